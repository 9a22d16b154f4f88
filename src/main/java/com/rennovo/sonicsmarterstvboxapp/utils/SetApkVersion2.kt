/*
 * Deletes the app_name-plus-".apk" file from the activity's external files directory when present,
 * and logs either outcome.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import java.io.File

/**
 * Variant 2 of the APK-version cleanup — identical body to variant 1.
 */
internal fun setApkVersion2(context: Context?) {
    try {
        // A null or non-BaseActivity context makes the casts throw; the catch logs only the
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
