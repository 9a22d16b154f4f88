package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.model.GetAppVersionCodeAndNameModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object Common {
    fun getAutoUpdateEPGDays(context: Context?): Int {
        return try {
            val pref =
                context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            pref?.getInt(
                AppConst.LOGIN_PREF_AUTOMATION_EPG_DAYS,
                AppConst.defaultAutoUpdateEPGTime
            )!!
        } catch (e: Exception) {
            1
        }
    }

    fun getAutoUpdateContentDuration(context: Context?): Int {
        return try {
            context?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                ?.getInt(
                    "auto_update_content_duration",
                    AppConst.DEFAULT_AUTO_UPDATE_CONTENT_DURATION
                )
                ?: AppConst.DEFAULT_AUTO_UPDATE_CONTENT_DURATION
        } catch (e: Exception) {
            AppConst.DEFAULT_AUTO_UPDATE_CONTENT_DURATION
        }
    }

    fun getAutoUpdateContentHoursOrDays(context: Context?): String {
        return try {
            context?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                ?.getString(
                    "auto_update_content_hours_or_days",
                    AppConst.DEFAULT_AUTO_UPDATE_CONTENT_HOURS_OR_DAYS
                )
                ?: AppConst.DEFAULT_AUTO_UPDATE_CONTENT_HOURS_OR_DAYS
        } catch (e: Exception) {
            AppConst.DEFAULT_AUTO_UPDATE_CONTENT_HOURS_OR_DAYS
        }
    }

    fun getApplicationName(context: Context?): String {
        val applicationInfo = context?.applicationInfo
        return context?.let { applicationInfo?.loadLabel(it.packageManager) }
            .toString()
    }

    fun getAppLanguage(context: Context?): String {
        return if (context != null) {
            context.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            ).getString(
                AppConst.LOGIN_PREF_SELECTED_LANGUAGE,
                AppConst.DEFAULT_LANGUAGE
            )
                ?: ""
        } else AppConst.DEFAULT_LANGUAGE
    }

    fun getCurrentAPPType(context: Context): String? {
        return context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        ).getString("current_app_type", AppConst.TYPE_API)
    }

    fun getBrightness(context: Context): Int {
        val pref = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        return pref.getInt(
            AppConst.LOGIN_PREF_BRIGTNESS,
            AppConst.defaultBrigthness
        )
    }

    fun getCatchUpPlayerPkgName(context: Context): String? {
        return context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        ).getString("CatchUpPkgName", "default")
    }

    fun getCatchUpPlayerAppName(context: Context): String? {
        return context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        ).getString("CatchUpAppName", "")
    }

    fun getAutoPlayNextEpisode(context: Context): Boolean {
        return context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        ).getBoolean(
            AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS,
            AppConst.defaultAutoPlayVideos
        )
    }

    fun getAutoPlayEpisodeTime(context: Context): String? {
        return context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        ).getString(
            AppConst.LOGIN_PREF_AUTOPLAY_EPISODE_SECONDS,
            AppConst.defaultAutoPlayEpisodeTime
        )
    }

    fun getCurrentDateTime(): String {
        val dFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Date())
        return dFormat
    }

    fun getDateDiff(format: SimpleDateFormat, oldDate: String?, newDate: String?): Long {
        var diff = 0L
        try {
            diff = TimeUnit.DAYS.convert(
                format.parse(newDate).time - format.parse(oldDate).time,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return diff
        }

        return diff
    }

    fun getDateDiffInHours(format: SimpleDateFormat, oldDate: String, newDate: String): Long {
        val startDate = parseDateFlexible(format, oldDate)
        val endDate = parseDateFlexible(format, newDate)
        val different = endDate.time - startDate.time
        return different / (1000 * 60 * 60)
    }

    fun getDateDifference(format: SimpleDateFormat, oldDate: String?, newDate: String?): Long {
        var diff = 0L
        try {
            diff = TimeUnit.DAYS.convert(
                format.parse(newDate).time - format.parse(oldDate).time,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return diff
        }

        return diff
    }

    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    fun getDeviceUUID(context: Context?): String? {
        return context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.getString("device_uuid", "")
    }

    fun getAutoClearCache(context: Context?): Boolean {
        val autoPlaySettings =
            context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        return autoPlaySettings?.getBoolean(
            AppConst.LOGIN_PREF_AUTO_CLEAR_CACHE,
            AppConst.defaultAutoClearCache
        )!!
    }

    fun getDrawOverOtherAppsPermissionStatus(context: Context?): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) false else true
        } catch (e: Exception) {
            false
        }
    }

    fun getDrawOverOtherAppsRuntimePermissionStatusPrefs(context: Context?): String {
        return context?.getSharedPreferences(
            AppConst.RUNTIME_PERMISSION_SHARED_PREFERENCE,
            0
        )?.getString("draw_over_other_apps_permission", "") ?: ""
    }

    fun getEPGPastDays(context: Context?): Int? {
        return context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.getInt(
            "past_days",
            AppConst.DEFAULT_EPG_PAST_DAYS
        )
    }

    fun getEPGFutureDays(context: Context?): Int? {
        return context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.getInt(
            "future_days",
            AppConst.DEFAULT_EPG_FUTURE_DAYS
        )
    }

    fun getCollapsibleSidebarMenuVisibilityStatus(context: Context?): String {
        return try {
            context?.getSharedPreferences(
                AppConst.SETTINGS_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )?.getString("quick_actions_sidebar_status", "visible") ?: "visible"
        } catch (e: Exception) {
            "visible"
        }
    }

    fun getEnableTextureView(context: Context): Boolean {
        return try {
            val sharedPreferences =
                context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            val prefKey = context.getString(R.string.pref_key_enable_texture_view)
            sharedPreferences.getBoolean(prefKey, false)
        } catch (e: Exception) {
            false
        }
    }

    fun getEnableSurfaceView(context: Context): Boolean {
        return try {
            val sharedPreferences =
                context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            val prefKey = context.getString(R.string.pref_key_enable_surface_view)
            sharedPreferences.getBoolean(prefKey, false)
        } catch (e: Exception) {
            false
        }
    }

    fun getEnableNoView(context: Context): Boolean {
        return try {
            val sharedPreferences =
                context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            val prefKey = context.getString(R.string.pref_key_enable_no_view)
            sharedPreferences.getBoolean(prefKey, false)
        } catch (e: Exception) {
            false
        }
    }

    fun getEnableBackgroundPlay(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val prefKey = context.getString(R.string.pref_key_enable_background_play)
        return sharedPreferences.getBoolean(prefKey, false)
    }

    fun getEnableDetachedSurfaceTextureView(context: Context?): Boolean {
        return try {
            val sharedPreferences =
                context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            val prefKey = context?.getString(R.string.pref_key_enable_detached_surface_texture)
            sharedPreferences?.getBoolean(prefKey, false)!!
        } catch (e: java.lang.Exception) {
            false
        }
    }

    fun getColorAccordingToTheme(context: Context?, theme: Int): Int {
        val value = TypedValue()
        context?.theme?.resolveAttribute(theme, value, true)
        return value.data
    }

    fun getCacheClearCount(
        context: Context?
    ): Int? {
        return context?.getSharedPreferences("cacheClearCount", Context.MODE_PRIVATE)
            ?.getInt("cacheClearCount", 0)
    }


    // Builds the node key from the stored user name, password and server address,
    // each reduced to letters and digits (address without dots), optionally MD5-hashed.
    fun getFirebaseRootNodeAddress(context: Context?, isEncryptionNeeded: Boolean): String {
        val pref = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val USER_NAME: String = pref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
        val PASSWORD: String = pref.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!
        val url: String = pref.getString(AppConst.LOGIN_PREF_SERVER_URL, "")!!
        val protocol: String = pref.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")!!
        val userNameFinal = USER_NAME.filter { it.isLetterOrDigit() }
        val passwordFinal = PASSWORD.filter { it.isLetterOrDigit() }
        var urlFinal = url.replace(".", "")
        if (protocol == AppConst.HTTP) {
            if (!urlFinal.startsWith("http:", false)) {
                urlFinal = "http:" + urlFinal
            }
        } else if (protocol == AppConst.HTTPS) {
            if (!urlFinal.startsWith("https:", false)) {
                urlFinal = "https:" + urlFinal
            }
        } else if (protocol == AppConst.RMTP) {
            if (!urlFinal.startsWith("rmtp:", false)) {
                urlFinal = "rmtp:" + urlFinal
            }
        } else {
            if (!urlFinal.startsWith("http:", false) && !urlFinal.startsWith(
                    "https:",
                    false
                )
            ) {
                urlFinal = "http:" + urlFinal
            }
        }


        if (isEncryptionNeeded) {
            val userNameEncrypted = md5(userNameFinal)
            val passwordEncrypted = md5(passwordFinal)
            val urlEncrypted = md5(urlFinal)
            val encryptedOneStream = md5("one-stream-panel")
            SmartersLog.e("loggg", "root node address encrypted")
            if (getCurrentAPPType(context!!)?.contains(AppConst.TYPE_ONESTREAM_API, false)!!) {
                return "$userNameEncrypted-$passwordEncrypted-$urlEncrypted-$encryptedOneStream"
            } else {
                return "$userNameEncrypted-$passwordEncrypted-$urlEncrypted"
            }
        } else {
            SmartersLog.e("loggg", "root node address no encryption")
            if (getCurrentAPPType(context!!)?.contains(AppConst.TYPE_ONESTREAM_API, false)!!) {
                return "$userNameFinal-$passwordFinal-$urlFinal-one-stream-panel"
            } else {
                return "$userNameFinal-$passwordFinal-$urlFinal"
            }

        }
    }


    fun getFinalPlaylistPictureDirectoryForCurrentUser(context: Context?): String {
        try {
            context?.filesDir?.let {
                val playlistPictureDirectory: File? =
                    it
                return if (playlistPictureDirectory?.exists()!!) {
                    playlistPictureDirectory.toString() + "/playlist_pictures/"
                } else {
                    ""
                }
            }
            return ""
        } catch (e: java.lang.Exception) {
            return ""
        }

    }

    fun getAppVersionCode(context: Context?): GetAppVersionCodeAndNameModel {
        var packageInfo: PackageInfo? = null
        var versionCode = 0
        val getAppVersionCodeAndNameModel = GetAppVersionCodeAndNameModel()
        try {
            packageInfo = context?.packageManager?.let {
                getPackageInfoCompat(
                    it, context.packageName, 0
                )
            }
            getAppVersionCodeAndNameModel.versionName = packageInfo?.versionName ?: ""
            versionCode = packageInfo?.versionCode ?: 0
            getAppVersionCodeAndNameModel.versionCode = versionCode
        } catch (e: java.lang.Exception) {

        }
        return getAppVersionCodeAndNameModel
    }

    fun getAppStoragePreferenceMode(context: Context?): String {
        return try {
            context?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                ?.getString("app_storage_preferences_mode", AppConst.APP_STORAGE_PREF_MODE_LOCAL)
                ?: AppConst.APP_STORAGE_PREF_MODE_LOCAL

        } catch (e: java.lang.Exception) {
            AppConst.APP_STORAGE_PREF_MODE_LOCAL
        }
    }

    fun getAppStoragePreferencesModifiedAndAcceptStatus(context: Context?): String {
        return try {
            context?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                ?.getString("app_storage_preferences_accept_status", "") ?: ""
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    var currentSeasonEpisodeList: List<GetEpisdoeDetailsCallback>? = null
    var episodeList: List<GetEpisdoeDetailsCallback>? = null
    var chunkSize: Int = 0

}
