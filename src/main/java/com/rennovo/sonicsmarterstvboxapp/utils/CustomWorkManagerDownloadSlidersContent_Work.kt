package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import androidx.work.ListenableWorker.Result
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import kotlinx.coroutines.withContext

/**
 * Runs the slider download: loads login state into the worker's fields on the IO dispatcher, then
 * starts the movies info request.
 */
internal suspend fun CustomWorkManagerDownloadSlidersContent.runDownloadSlidersWork() {
    withContext(dispatcherIO) {

        try {

            loginPreferencesSharedPref =
                context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)


            loginType = Common.getCurrentAPPType(context) ?: ""
            // Missing preferences fall back to empty strings here, unlike the update work, which
            // asserts non-null.
            username = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
            password = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""
            if (Common.getCurrentAPPType(context).equals(AppConst.TYPE_ONESTREAM_API)) {
                oneStreamToken = Common.getOneStreamToken(context)
            }
            userID = Common.getUserID(context)

            liveStreamDBHandler = LiveStreamDBHandler(context.applicationContext)

            startMoviesInfoRequest()


        } catch (e: Exception) {
            // This result is discarded, so any exception is swallowed without logging.
            Result.failure()

        }
    }
}
