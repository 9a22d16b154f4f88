/*
 * Removes the app_name-plus-".apk" file from the activity's external files directory if it exists,
 * and logs whether it was deleted or absent.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import java.io.File

/**
 * Deletes a leftover `<app_name>.apk` file from the app's external
 * files dir, logging the outcome.
 */
internal fun setApkVersion1(context: Context?) {
    try {
        // The context must be a BaseActivity; a null or other context throws, and only the
        // exception message is logged.
        val apkFile = File(
            (context as BaseActivity?)!!.getExternalFilesDir(null),
            (context as BaseActivity).getString(R.string.app_name) + ".apk"
        )
        if (apkFile.exists()) {
            apkFile.delete()
            SmartersLog.e("apk status: ", "file deleted")
        } else {
            SmartersLog.e("apk status: ", "file not exists")
        }
    } catch (ex: Exception) {
        SmartersLog.e("apk status: ", "ex: " + ex.message)
    }
}
