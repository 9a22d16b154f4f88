/*
 * Runs on the IO dispatcher: it loads the login type, saved credentials, user id and, for one
 * login type, a token into the worker's fields. It then opens a database handler, clears the
 * backup tables, resets the background update status and starts the live TV category fetch. Any
 * exception is logged and rethrown.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import androidx.work.ListenableWorker.Result
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomWorkManagerClass_BG_Content_UPDATE.runUpdateWork() {
    withContext(Dispatchers.IO) {

        try {

            SmartersLog.e("Work Manager", "entered in withContext()")


            // A missing app type becomes an empty string, so the field is never null.
            loginType = Common.getCurrentAPPType(context) ?: ""

            loginSharedPreferences =
                context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            settingsPreferencesSharedPref =
                context.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)

            // If the preferences object is null, the !! throws, which reaches the catch below and
            // is rethrown.
            username = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
            password = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!

            if (Common.getCurrentAPPType(context)
                    .equals(AppConst.TYPE_ONESTREAM_API)
            ) {
                // Other login types leave this field unchanged.
                oneStreamToken = Common.getOneStreamToken(context)
            }
            userID = Common.getUserID(context)

            liveStreamDBHandlerActivity = LiveStreamDBHandler(context)

            SmartersLog.e("Work Manager", "clearing recent movies info table")
            Common.clearBackupTables()

            Common.setPlaylistUpdateStatusInBackground(context, "")

            // Runs last, after every field above has been set and the backup tables and status
            // have been reset.
            fetchLiveTVCategories()

        } catch (e: Exception) {
            SmartersLog.e("Work Manager", "in exception " + e.message)
            SmartersLog.e("Work Manager", "result failure")
            // This result is discarded, so the exception is rethrown for the caller to see the
            // failure.
            Result.failure()
            throw e
        }
    }
}
