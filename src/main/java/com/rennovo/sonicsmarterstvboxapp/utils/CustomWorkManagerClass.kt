/*
 * Runs as a background worker that fetches published data from the panel service and stores parts
 * of it in app preferences through Common. doWork builds a signed JSON request and sends it
 * synchronously through the Retrofit client from retrofitObjectFirebase. A usable response goes to
 * allPublishedDataResponseFromPanel, which passes its announcement, storage-preference and
 * next-request-time parts to their own handlers. The panel update status flag is set true when the
 * response body is missing or unsuccessful. It is set false once a successful response with a
 * non-empty sc is processed.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import retrofit2.Retrofit
import retrofit2.Call
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.GetAllPublishedDataFromSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetAppStoragePreferencesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetLastUpdatedTimeCallback
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class CustomWorkManagerClass(val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Needs a case-insensitive "success" result and a non-empty sc. Only then does it record the
     * current time, clear the status flag and apply the three sub-responses in this order.
     * Exceptions are swallowed, so a failure in a later handler leaves the earlier ones applied.
     */
    private fun allPublishedDataResponseFromPanel(response: GetAllPublishedDataFromSBPPanelCallback?) {
        try {
            if (response?.result?.equals("success", ignoreCase = true) == true && response.sc != null && response.sc!!.isNotEmpty()) {
                Common.setLastUpdatedSBPPanelTimeInMillis(context, Date().time)
                SmartersLog.e("Work Manager", "setSBPPanelAPIUpdateStatus = false")
                Common.setSBPPanelAPIUpdateStatus(context, false)

                newAnnouncementsReceivedFromPanel(response.announcements)

                appStoragePreferencesResponseFromPanel(response.appStoragePreferences)

                lastUpdatedTimeResponseFromPanel(response.lastUpdatedTime)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * On success, the modified-and-accept status is first cleared to an empty string. The mode is
     * rewritten only when it differs from the stored one, and a null mode in the data is stored as
     * APP_STORAGE_PREF_MODE_LOCAL.
     */
    private fun appStoragePreferencesResponseFromPanel(newStoragePreference: GetAppStoragePreferencesCallback?) {
        try {
            if (newStoragePreference?.result?.equals("success", ignoreCase = true) == true) {
                Common.setAppStoragePreferencesModifiedAndAcceptStatus(context, "")

                if (Common.getAppStoragePreferenceMode(context) != newStoragePreference.data?.mode) {
                    Common.setAppStoragePreferenceMode(context, newStoragePreference.data?.mode
                            ?: AppConst.APP_STORAGE_PREF_MODE_LOCAL)
                }
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * It has no try/catch, so an exception here reaches the catch in
     * allPublishedDataResponseFromPanel.
     */
    private fun lastUpdatedTimeResponseFromPanel(response: GetLastUpdatedTimeCallback?) {
        if (response?.result?.equals("success", ignoreCase = true) == true) {
            if (response.nextRequestTime != null && response.nextRequestTime!!.isNotEmpty()) {
                SmartersLog.e("Work Manager", "setNextRequestTimeInHoursFromPanel - " + response.nextRequestTime + " ")
                Common.setNextRequestTimeInHoursFromPanel(context, response.nextRequestTime)
            }
        }
    }

    /**
     * A successful result with a null or empty data list clears the stored announcements by
     * passing null. A non-success result leaves them unchanged.
     */
    private fun newAnnouncementsReceivedFromPanel(response: GetAnnouncementsSBPPanelCallback?) {
        try {
            if (response?.result?.equals("success", ignoreCase = true) == true) {
                if (response.data != null && response.data!!.isNotEmpty()) {
                    Common.setAnnouncementsList(context, response.data)
                } else
                    Common.setAnnouncementsList(context, null)
            }
        } catch (ex: Exception) {
        }
    }

    override suspend fun doWork(): Result = coroutineScope {
        SmartersLog.e("Work Manager", "doWork() started")

        withContext(Dispatchers.IO) {
            try {
                Common.GetRandomNumber()

                // formattedDate is used in both sc and the "d" field, and getRandomNumber() in
                // both sc and "r", so these inputs must stay consistent with each other.
                val formatter = SimpleDateFormat("yyyy-MM")
                val cDate = Date()
                val formattedDate = formatter.format(cDate)
                // Request signature: md5 of user name, salt, random number and current month
                val sc = Common.md5(AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "*" + Common.getRandomNumber() + "*" + formattedDate)


                val apiService = retrofitObjectFirebase(context)
                if (apiService == null) {
                    Result.failure()
                    return@withContext
                }

                val retrofitPost = apiService.create(RetrofitPost::class.java)

                val callAllPublishedDataFromSBPPanel: JsonObject = JsonObject()
                callAllPublishedDataFromSBPPanel.addProperty("a", AppConst.SBP_PANEL_API_USERNAME)
                callAllPublishedDataFromSBPPanel.addProperty("s", AppConst.SBP_PANEL_API_PASSWORD)
                callAllPublishedDataFromSBPPanel.addProperty("r", Common.getRandomNumber())
                callAllPublishedDataFromSBPPanel.addProperty("d", formattedDate)
                callAllPublishedDataFromSBPPanel.addProperty("sc", sc)
                callAllPublishedDataFromSBPPanel.addProperty("action", AppConst.ACTION_GET_PUBLISHED_DATA)
                callAllPublishedDataFromSBPPanel.addProperty("deviceid", Common.getDeviceUUID(context))

                val call: Call<GetAllPublishedDataFromSBPPanelCallback>? = retrofitPost.getAllPublishedDataFromSBPPanel(callAllPublishedDataFromSBPPanel)

                // execute() blocks the thread, which is why this runs inside Dispatchers.IO. A
                // null call gives a null response and takes the status-flag branch below.
                val response = call?.execute()

                try {
                    if (response?.body() != null && response.isSuccessful()) {
                        allPublishedDataResponseFromPanel(response.body())
                    } else {
                        Common.setSBPPanelAPIUpdateStatus(context, true)
                    }
                } catch (e: Exception) {
                }
            } catch (throwable: Exception) {
                Result.failure()
            }
        }

        Result.success()
    }

    /**
     * Builds a new Retrofit instance on each call. An interceptor sets the User-Agent header to
     * the app name followed by "TV". Connect, write and read timeouts are 60 seconds each, with no
     * retry on connection failure, and Gson conversion is used against SBP_PANEL_BASE_URL. A null
     * context or any builder exception returns null.
     */
    fun retrofitObjectFirebase(context: Context?): Retrofit? {
        try {
            if (context != null) {
                val httpClient = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
                    val request = chain.request()
                    val builder = request.newBuilder().header("User-Agent", context.getString(R.string.app_name) + "TV")
                    chain.proceed(builder.build())
                })

                val client = httpClient.connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).retryOnConnectionFailure(false).build()

                return Retrofit.Builder().baseUrl(AppConst.SBP_PANEL_BASE_URL).client(client).addConverterFactory(GsonConverterFactory.create()).build()
            } else {
                return null
            }
        } catch (ex: Exception) {
            return null
        }
    }


}
