/*
 * Checks the activity's external files directory for the app_name-plus-".apk" file, deletes it if
 * found, and logs the result.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import java.io.File

/**
 * Variant 3 of the APK-version cleanup — identical body to variant 1.
 */
internal fun setApkVersion3(context: Context?) {
    try {
        // The casts require a non-null BaseActivity; otherwise the catch logs the exception
        // message.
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
