package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetApkVersionCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_ACTIVE_SUBTITLES
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_AUTOPLAY_EPISODE_SECONDS
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_AUTOUPDATE_CONTENT
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_AUTO_CLEAR_CACHE
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_BRIGTNESS
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_SERVER_URL_MAG
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_SHARED_PREFERENCE
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.SBP_SHARED_PREFERENCE
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.SERVER_URL_FOR_MULTI_USER
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.SETTINGS_SHARED_PREFERENCE
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Common {
    fun playWithPlayerSeries(context: Context?, seriesName: String?, streamId: String, streamType: String?, containerExtension: String?, videoNum: String?, videoTitle: String?, episodeDetailsCallbackList: List<GetEpisdoeDetailsCallback>?, videoUrl: String?) {
        if (context != null) {
            // The built-in player starts only when the chosen series player is the app's default
            // package. For any other package, nothing is launched here.
            if (getSeriesPlayerPkgName(context)!! == AppConst.DEFAULT_PACKAGE_NAME) {
                val intent = Intent(context, SmartersPlayerIJK::class.java)
                intent.putExtra("type", "series")
                intent.putExtra("OPENED_STREAM_ID", streamId)
                intent.putExtra("STREAM_TYPE", streamType)
                // Series playback always starts with a total duration of 0. The VOD path passes
                // the real duration instead.
                intent.putExtra("STREAM_TOTAL_DURATION", 0)
                // A null or empty episode number is sent as 0 instead of being parsed.
                intent.putExtra("VIDEO_NUM", if (videoNum != null && videoNum != "") parseIntZero(videoNum) else 0)
                intent.putExtra("VIDEO_TITLE", videoTitle)
                intent.putExtra("CONTAINER_EXTENSION", containerExtension)
                // The cast makes putExtra use its Serializable overload. At runtime the list must
                // actually be Serializable, or the cast throws.
                intent.putExtra("EPISODES", episodeDetailsCallbackList as Serializable?)
                intent.putExtra("VIDEO_URL", videoUrl)
                context.startActivity(intent)
            }
        }
    }

    fun playWithPlayerVOD(context: Context?, name: String?, streamId: String?, streamType: String?, containerExtension: String?, videoNum: String?, videoTitle: String?, videoUrl: String?, streamTotalDuration: Int, calledFrom: String) {
        if (context != null) {
            val appName = getVODPlayerAppName(context)
            // Only the built-in player is launched. The app name is read but does not affect which
            // branch runs.
            if (getVODPlayerPkgName(context) == AppConst.DEFAULT_PACKAGE_NAME) {
                val intent = Intent(context, SmartersPlayerIJK::class.java)
                intent.putExtra("type", "movies")
                intent.putExtra("OPENED_STREAM_ID", streamId)
                intent.putExtra("calledFrom", calledFrom)
                intent.putExtra("STREAM_TYPE", streamType)
                intent.putExtra("STREAM_TOTAL_DURATION", streamTotalDuration)
                intent.putExtra("VIDEO_NUM", if (videoNum != null && videoNum != "") parseIntZero(videoNum) else 0)
                intent.putExtra("VIDEO_TITLE", videoTitle)
                intent.putExtra("CONTAINER_EXTENSION", containerExtension)
                intent.putExtra("VIDEO_URL", videoUrl)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Builds a Retrofit client for the login server URL saved in preferences. Any failure while
     * reading or normalising that URL, or while building the client, returns null instead of
     * throwing.
     */
    fun retrofitObject(context: Context?): Retrofit? {
        if (context != null) {
            try {
                val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
                var base: String? = sp.getString(LOGIN_PREF_SERVER_URL_MAG, "")
                base = base?.lowercase(Locale.getDefault())
                SmartersLog.e("URl from Back", ">>>>>>>>$base")
                if (base?.startsWith("http://")!!.not() && base.startsWith("https://")
                        .not()
                ) base = "http://$base"
                // Retrofit rejects a base URL that does not end in "/" by throwing
                // IllegalArgumentException. The slash is added here so the build does not fail
                // into the catch and return null.
                if (base.endsWith("/").not()) base = "$base/"
                // The normalised URL is also published globally, so other code reads the same
                // scheme and trailing slash that this client uses.
                SERVER_URL_FOR_MULTI_USER = base
                val okHttpClient =
                    OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(
                            30, TimeUnit.SECONDS
                    ).readTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true).build()
                return Retrofit.Builder().baseUrl(base).client(okHttpClient).addConverterFactory(
                        GsonConverterFactory.create()).build()
            } catch (_: Exception) {
            }
        }
        return null
    }

    fun retrofitObjectFirebase(context: Context?): Retrofit? {
        if (context != null) {
            try {
                val okHttpClient =
                    OkHttpClient.Builder().addInterceptor(RetrofitObjectFirebaseClient(context)).connectTimeout(30, TimeUnit.SECONDS).writeTimeout(
                            30, TimeUnit.SECONDS
                    ).readTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(false).build()
                return Retrofit.Builder().baseUrl(AppConst.SBP_PANEL_BASE_URL).client(okHttpClient).addConverterFactory(
                        GsonConverterFactory.create()).build()
            } catch (e: java.lang.Exception) {
            }
        }
        return null
    }

    /**
     * The TMDB base URL is a constant, so unlike the login client, no normalisation is done here.
     */
    fun retrofitObjectTMDB(context: Context?): Retrofit? {
        if (context != null) {
            try {
                val base = AppConst.TMDB_BASE_URL
                val okHttpClient =
                    OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(
                            30, TimeUnit.SECONDS
                    ).readTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(false).build()
                return Retrofit.Builder().baseUrl(base).client(okHttpClient).addConverterFactory(
                        GsonConverterFactory.create()).build()
            } catch (e: java.lang.Exception) {
            }
        }
        return null
    }

    /**
     * Runs a Retrofit call and maps its outcome to an APIResult. Only a 200 with a non-null body
     * counts as Success.
     */
    suspend fun <T> safeApiCall(
        call: suspend () -> retrofit2.Response<T>?,
        isRedirect: (retrofit2.Response<T>?) -> Boolean
    ): APIResult<T> {
        return try {
            var response = call()
            // A null response gives a null code. It falls through to the else branch as
            // Error(null, null).
            when (response?.code()) {
                200 -> {
                    val body = response.body()
                    if (body != null) APIResult.Success(body)
                    else APIResult.Error(200, "Empty response body")
                }
                // If isRedirect returns false, the raw 3xx response goes back to the caller to
                // handle. If it returns true, the same call runs exactly once more. A second
                // redirect is not followed and ends as Error.
                301, 302 -> {
                    if (!isRedirect(response)) {
                        APIResult.Redirect(response)
                    } else {
                        // The caller accepted the redirect: retry the call once
                        response = call()
                        if (response?.code() == 200 && (response.body() != null)) {
                            APIResult.Success(response.body()!!)
                        } else {
                            APIResult.Error(response?.code(), "Redirect retry failed")
                        }
                    }
                }
                else -> {
                    APIResult.Error(response?.code(), response?.message())
                }
            }
        } catch (e: Exception) {
            // Exceptions from either the first or the retried call end up here. This includes
            // coroutine cancellation, because it is also an Exception.
            APIResult.Exception(e)
        }
    }


    fun setActiveSubtitle(context: Context, isActive: Boolean) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        sp.edit().putBoolean(LOGIN_PREF_ACTIVE_SUBTITLES, isActive).apply()
    }

    fun setAnnouncementsList(context: Context?, announcements: ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo?>?) {
        val sp = context?.getSharedPreferences(SBP_SHARED_PREFERENCE, MODE_PRIVATE)
        val gson = Gson()
        // A null list and an empty list are stored the same way, as an empty string.
        if (announcements != null && announcements.isNotEmpty()) {
            val announcements_serializer = gson.toJson(announcements)
            sp?.edit()?.putString("announcements", announcements_serializer)?.apply()
        } else {
            sp?.edit()?.putString("announcements", "")?.apply()
        }
    }

    fun setApkVersion(context: Context?, apkVersions: GetApkVersionCallback.ApkVersionPreference?) {
        val sp = context?.getSharedPreferences(SBP_SHARED_PREFERENCE, MODE_PRIVATE)
        val gson = Gson()
        if (apkVersions != null) {
            if (apkVersions.appversion.isNullOrEmpty().not() && apkVersions.apkversionname.isNullOrEmpty().not()) {
                // The panel version counts as new only when both appversion and apkversionname
                // differ from the stored copy. If either one matches, the else branch treats it as
                // the same APK.
                if ((apkVersions.appversion ?: "") != (getApkVersionData(context)?.appversion ?: "") && (apkVersions.apkversionname ?: "") != (getApkVersionData(
                                context
                        )?.apkversionname ?: "")
                ) {
                    SmartersLog.e("apk status: ", "Updated Apk file found in Panel with version: " + (apkVersions.appversion ?: ""))
                    if (context is BaseActivity) {
                        // The dialogs need the activity's lifecycleScope and the main thread, so
                        // this only runs when the context is a BaseActivity. Any other context
                        // just skips it and still saves the data.
                        context.lifecycleScope.launch(Dispatchers.IO) {
                            launch(Dispatchers.Main)
                            {
                                setApkVersion2(context)
                                setApkVersion2(context)
                            }
                        }
                    }
                    // The panel data is stored in every branch, so the next comparison always runs
                    // against the latest panel response.
                    gson.toJson(apkVersions).let { sp?.edit()?.putString("apkversion", it)?.apply() }
                } else {
                    SmartersLog.e("apk status: ", "same Apk file found in Panel with version: " + (getApkVersionData(context)?.appversion ?: ""))
                    gson.toJson(apkVersions).let { sp?.edit()?.putString("apkversion", it)?.apply() }
                }
            } else {
                if (context != null && context is BaseActivity) {
                    context.lifecycleScope.launch(Dispatchers.IO) {
                        launch(Dispatchers.Main)
                        {
                            setApkVersion1(context)
                            setApkVersion1(context)
                        }
                    }
                }
                gson.toJson(apkVersions).let { sp?.edit()?.putString("apkversion", it)?.apply() }
            }
        } else {
            if (context != null && context is BaseActivity) {
                context.lifecycleScope.launch(Dispatchers.IO) {
                    launch(Dispatchers.Main)
                    {
                        setApkVersion3(context)
                        setApkVersion3(context)
                    }
                }
            }
            // A null response clears the stored version to an empty string rather than removing
            // the key.
            sp?.edit()?.putString("apkversion", "")?.apply()
        }
    }

    fun setAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress(context: Context?, importPlaylistContent: Boolean, selectedPlaylistIdForImport: Int) {
        try {
            val sp = context?.getSharedPreferences(SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
            sp?.edit()
                    ?.putBoolean("app_import_playlist_content_status_on_home_press_app_killed_" + (selectedPlaylistIdForImport), importPlaylistContent)
                    ?.apply()
        } catch (_: Exception) {
        }
    }

    fun setAppStoragePreferenceMode(context: Context?, status: String) {
        try {
            val sp = context?.getSharedPreferences(SBP_SHARED_PREFERENCE, MODE_PRIVATE)
            sp?.edit()
                    ?.putString("app_storage_preferences_mode", status)
                    ?.apply()
        } catch (_: Exception) {
        }
    }

    fun setAppStoragePreferencesModifiedAndAcceptStatus(context: Context?, acceptStatus: String) {
        try {
            val sp = context?.getSharedPreferences(SBP_SHARED_PREFERENCE, MODE_PRIVATE)
            sp?.edit()
                    ?.putString("app_storage_preferences_accept_status", acceptStatus)
                    ?.apply()
        } catch (_: Exception) {
        }
    }

    fun setAutoClearCache(context: Context, isActive: Boolean) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        sp.edit().putBoolean(LOGIN_PREF_AUTO_CLEAR_CACHE, isActive).apply()
    }

    /**
     * Passing a null duration to putString removes the key, which is different from storing an
     * empty value.
     */
    fun setAutoPlayEpisodeTime(context: Context, duration: String?) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        sp.edit().putString(LOGIN_PREF_AUTOPLAY_EPISODE_SECONDS, duration).apply()
    }

    fun setAutoPlayNextEpisode(context: Context, isActive: Boolean) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        sp.edit().putBoolean(LOGIN_PREF_AUTOPLAY_VIDEOS, isActive).apply()
    }

    fun setAutoUpdateContentDuration(context: Context?, duration: Int) {
        try {
            val sp = context?.getSharedPreferences(SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
            sp
                    ?.edit()
                    ?.putInt("auto_update_content_duration", duration)
                    ?.apply()
        } catch (_: Exception) {
        }
    }

    fun setAutoUpdateContentHoursOrDays(context: Context?, hoursOrDays: String?) {
        try {
            val sp = context?.getSharedPreferences(SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
            sp
                    ?.edit()
                    ?.putString("auto_update_content_hours_or_days", hoursOrDays)
                    ?.apply()
        } catch (_: Exception) {
        }
    }

    fun setAutoUpdateContentStatus(context: Context?, status: Boolean) {
        try {
            val sp = context?.getSharedPreferences(SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
            sp
                    ?.edit()
                    ?.putBoolean(LOGIN_PREF_AUTOUPDATE_CONTENT, status)
                    ?.apply()
        } catch (_: Exception) {
        }
    }

    fun setBrightness(context: Context, progress: Int) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        sp.edit().putInt(LOGIN_PREF_BRIGTNESS, progress).apply()
    }

    fun setCacheClearCount(count: Int, context: Context?) {
        // The count is kept in its own preferences file, also named "cacheClearCount", not in the
        // login or settings files.
        val preference = context?.getSharedPreferences("cacheClearCount", MODE_PRIVATE)
        preference?.edit()?.putInt("cacheClearCount", count)?.apply()
    }

    fun setCatchUpPlayer(pkgName: String?, appName: String?, context: Context) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        val editor = sp.edit()
        // Package name and app name are written in one edit and applied together, so the two
        // values stay paired.
        editor.putString("CatchUpPkgName", pkgName)
        editor.putString("CatchUpAppName", appName)
        editor.apply()
    }

}
