package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import java.text.SimpleDateFormat
import java.util.ArrayList

// Shared-preference readers, timeshift and EPG URL builders, time helpers and a progress dialog.
object Common {

    var progressDialog: CustomDialogProgressLoader? = null
    var repo: MyCustomRepositoryClass? = null
    var seasonsList: ArrayList<SeasonsDetailCallback>? = null
    var sourceRefEPG: String? = null
    lateinit var RandomNumber: String
    var storage_permissions_33_notification = arrayOf<String>(
        android.Manifest.permission.BLUETOOTH_CONNECT,
        android.Manifest.permission.POST_NOTIFICATIONS
    )
    var storage_permissions = arrayOf<String>(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
    )

    var relatedMoviesLimit: Int = 100
    var relatedSeriesLimit: Int = 100

    class CustomDialogProgressLoader(c: Activity, val message: String) : Dialog(c) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_progress_loader)
            val progressMessage = findViewById<TextView>(R.id.progress_message)
            // An empty message leaves the layout's own text in place.
            if (message.length > 0 || message != "") {
                progressMessage.setText(message)
            }
        }
    }

    /**
     * Returns "" on failure, but null if the context is null.
     */
    fun getSeqURL(context: Context?): String? {
        try {
            val sharedPreferences = context?.getSharedPreferences(
                "shared_prefs_aws", MODE_PRIVATE)
            return sharedPreferences?.getString("seq_url", "")

        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Returns "" if the lookup throws. A null returned from Settings.Secure would fail the
     * non-null assignment and is also caught here.
     */
    fun getUniqueDeviceID(context: Context?): String {
        var id = ""
        try {
            id = Settings.Secure.getString(
                context?.getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {

        }
        return id
    }

    fun getUrlEPG(context: Context?): String? {
        val sharedPreferences =
            context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)

        var str = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_URL, "")
        val protocol = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")
        val httpsPort = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")
        val port = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")
        val rtmpPort = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")

        // The port key is chosen by protocol: HTTP uses the port key, HTTPS uses the https port
        // key, and RMTP uses the rtmp port key. Any other protocol falls back to http with the
        // plain port. The stored server URL must be non-null, or the !! calls throw.
        return if (protocol == AppConst.HTTP) {
            getFormattedUrl("${if (!str!!.startsWith("http://")) "http://" + str else str}:$port/")

        } else {
            if (protocol == AppConst.HTTPS) {
                getFormattedUrl("${if (!str!!.startsWith("https://")) "https://" + str else str}:$httpsPort/")

            } else {
                if (protocol == AppConst.RMTP) {
                    getFormattedUrl("${if (!str!!.startsWith("rmtp://")) "rmtp://" + str else str}:$rtmpPort/")

                } else {
                    if (!str!!.startsWith("http://") && !str.startsWith("https://")) {
                        str = "http://" + str
                    }
                    getFormattedUrl("$str:$port/")

                }
            }
        }
    }

    /**
     * Returns 0 when the preferences are unavailable or the stored shift cannot be parsed.
     */
    fun getTimeShiftMilliSeconds(context: Context?): Long {
        try {
            val sharedPreferences = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            val timeZone = sharedPreferences!!.getString(
                AppConst.LOGIN_PREF_SELECTED_EPG_SHIFT,
                AppConst.defaultEPGTimeShift
            )
            return getMilliSeconds(timeZone).toLong()

        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Each unit is truncated from the one below it. For example, 119999 ms gives 119 seconds and 1
     * minute. An unknown unit string returns 0.
     */
    fun getTimeDifference(futureTime: Long, currentTime: Long, differenceIn: String): Long {
        try {
            val timeDiffInMilliseconds = futureTime - currentTime
            val timeDiffInSeconds = timeDiffInMilliseconds / 1000
            val timeDiffInMinutes = timeDiffInSeconds / 60
            val timeDiffInHours = timeDiffInMinutes / 60
            val timeDiffInDays = timeDiffInHours / 24

            when (differenceIn) {
                "seconds" -> {
                    return timeDiffInSeconds;
                }

                "minutes" -> {
                    return timeDiffInMinutes;
                }

                "hours" -> {
                    return timeDiffInHours;
                }

                "days" -> {
                    return timeDiffInDays;
                }

                else -> {
                    return 0;
                }
            }

        } catch (e: Exception) {
            return 0;
        }
    }

    /**
     * Both dates must match "dd-MMM-yyyy HH:mm:ss". Only the hours component after removing whole
     * days is returned, never the total. For example, 1 day 3 hours apart returns 3, and 27 hours
     * apart also returns 3.
     */
    fun getTimeDifferenceBetweenTwoDates(def: String?, abc: String?): Long {
        try {

            // SimpleDateFormat without a locale uses the device default locale for month names, so
            // parsing an English "MMM" can fail on other locales and return 0.
            val sdf = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss")
            val past = sdf.parse(def)
            val future = sdf.parse(abc)

            // diff is in whole seconds. If abc is before def, the components come out negative.
            val diff = (future.time - past.time) / 1000

            val day = diff / 60 / (60 * 24)
            val hours = (diff / 60 / 60) % 24
            val minutes = diff / 60 % 60

            val output = "Difference: $day days, $hours hours, $minutes minutes"
            println(output)
            return hours

        } catch (e: Exception) {
            return 0;
        }
    }

    /**
     * Builds base:port/timeshift/user/pass/stop/start/id.format. Stop comes before start in the
     * path, so callers must pass the arguments in this order. Returns null only when no protocol
     * has been stored.
     */
    fun getTimeshiftUrl(
        context: Context,
        streamId: Int,
        stream_start_time: String,
        stream_stop_time: String,
    ): String? {
        val sharedPreferences =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        val sharedPreferencesSettings =
            context.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
        var username = sharedPreferences.getString(AppConst.LOGIN_PREF_USERNAME, "")
        var password = sharedPreferences.getString(AppConst.LOGIN_PREF_PASSWORD, "")
        var str1 = sharedPreferencesSettings.getString(
            AppConst.LOGIN_PREF_ALLOWED_FORMAT,
            ""
        )
        var str3 = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_URL, "")
        var str4 = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")
        var str5 = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")
        var str6 = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")
        var str7 = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")

        // A "default" format is sent to the server as the "ts" extension.
        if (str1 != null && str1.equals("default")) {
            str1 = "ts"
        }
        if (str4 != null) {
            if (str4.equals(AppConst.HTTP)) {
                return getFormattedUrl("${if (str3 != null && !str3!!.startsWith("http://")) "http://" + str3 else str3}:$str6/" + "timeshift/" + "$username/" + "$password/" + "$stream_stop_time/" + "$stream_start_time/" + "$streamId" + "." + "$str1")
            } else {
                if (str4.equals(AppConst.HTTPS)) {
                    return getFormattedUrl("${if (str3 != null && !str3!!.startsWith("https://")) "https://" + str3 else str3}:$str5/" + "timeshift/" + "$username/" + "$password/" + "$stream_stop_time/" + "$stream_start_time/" + "$streamId" + "." + "$str1")

                } else {
                    if (str4.equals(AppConst.RMTP)) {
                        return getFormattedUrl("${if (str3 != null && !str3!!.startsWith("rmtp://")) "rmtp://" + str3 else str3}:$str7/" + "timeshift/" + "$username/" + "$password/" + "$stream_stop_time/" + "$stream_start_time/" + "$streamId" + "." + "$str1")

                    } else {
                        // With an unknown protocol, any http or https URL is kept as stored and
                        // the plain port is used.
                        str3 =
                            if (str3 != null && !str3.startsWith("http://") && !str3.startsWith("https://")) "http://" + str3 else str3
                        return getFormattedUrl("$str3:$str6/" + "timeshift/" + "$username/" + "$password/" + "$stream_stop_time/" + "$stream_start_time/" + "$streamId" + "." + "$str1")

                    }
                }
            }
        } else {
            return null
        }
    }

    fun getAspectRatio(context: Context?): Int {
        try {

            val sharedPreferences = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            // The !! turns a null context into an exception, which the catch block turns into the
            // default ratio.
            return sharedPreferences!!.getInt(
                AppConst.LOGIN_PREF_VIDEO_RATIO,
                AppConst.defaultVideoRatio
            )
        } catch (e: java.lang.Exception) {
            return AppConst.defaultVideoRatio

        }
    }

    fun getSmartersEPGStatus(context: Context?): Boolean {
        try {
            val sharedPreferences = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences!!.getBoolean(
                AppConst.LOGIN_PREF_SMARTERS_EPG,
                AppConst.useSmartersEPG
            )

        } catch (e: Exception) {
            return AppConst.useSmartersEPG

        }
    }

    fun getType(context: Context): String? {
        return context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            .getString("type", "")
    }

    //PlayerName//PackageName
    fun getLivePlayerPkgName(context: Context?): String? {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        // Package-name keys default to "default", while app-name keys default to "". Callers can
        // test for "default" to mean that no external player has been chosen.
        return sharedPreferences!!.getString("LivePkgName", "default")
    }

    fun getLivePlayerAppName(context: Context?): String? {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        // Unlike the try-wrapped readers, this throws when the context is null.
        return sharedPreferences!!.getString("LiveAppName", "")
    }

    fun getMoviesPlayerAppName(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        return sharedPreferences.getString("MoviesAppName", "")
    }

    //PlayerName//PackageName
    fun getMoviesPlayerPkgName(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        return sharedPreferences.getString("MoviesPkgName", "default")
    }

    fun getSeriesPlayerAppName(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        return sharedPreferences.getString("SeriesAppName", "")
    }

    //PlayerName//PackageName
    fun getSeriesPlayerPkgName(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        return sharedPreferences.getString("SeriesPkgName", "default")
    }

    fun getShowEPGInChannelsList(context: Context?): Boolean {
        try {
            val sharedPreferences = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences!!.getBoolean(
                AppConst.LOGIN_PREF_SHOW_EPG_IN_CHANNELS_LIST,
                AppConst.defaultShowEPGInChannelsList
            )
        } catch (e: Exception) {
            return AppConst.defaultShowEPGInChannelsList

        }
    }

    /**
     * Parses an EPG shift label such as "-6:30hrs+" into an unsigned offset in milliseconds.
     * Labels without ":00" or ":30" give 0, as does any parse failure or a null input.
     */
    fun getMilliSeconds(str: String?): Int {
        var str1: String? = null
        //mins-6:30hrs+
        var str = str
        var num = 0
        try {
            if (str!!.contains(":00") || str!!.contains(":30")) {
                str = str.replace("hrs+", "")
                // The minus sign is dropped, so "-6:30hrs+" and "6:30hrs+" give the same positive
                // value. The direction of the shift is not carried in the result.
                str = str.replace("-", "")
                val strArr = str.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var valueOf = strArr[0]
                if (strArr.size > 1) {
                    str1 = strArr[1]
                }
                // For "5:30" this gives (5*60+30)*60000 = 19800000 ms. For "5:00" it gives
                // 5*3600000 = 18000000 ms. Any other minute part is ignored, so only whole and
                // half hours are represented.
                num =
                    if (str1 == "30") java.lang.String.valueOf((Integer.valueOf(valueOf) * 60 + 30) * 60000)
                        .toInt() else java.lang.Long.valueOf(Integer.valueOf(valueOf)).toInt() * 60 * 60 * 1000

            }
        } catch (e: Exception) {
            return 0
        }
        return num
    }

    fun getTimeZoneName(context: Context?): String? {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        val timeZone = sharedPreferences?.getString(
            AppConst.LOGIN_PREF_SERVER_TIME_ZONE,
            AppConst.defaultTimeZone
        )
        return timeZone
    }

    fun getRecentlyAddedLimit(context: Context): Int {
        val sharedPreferences =
            context.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
        return sharedPreferences.getInt(
            AppConst.LOGIN_PREF_RECENTLY_ADDED_LIMIT,
            AppConst.recentlyAddedLimit
        )
    }

    fun getRecentlyWatchedLimitLive(context: Context?): Int {
        return try {
            val prefs = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            // A null context makes !! throw, and the result falls back to the configured default.
            prefs?.getInt(
                AppConst.LOGIN_PREF_RECENTLY_WATCHED_LIMIT_LIVE,
                AppConst.recentlyWatchedLimitLive
            )!!
        } catch (e: Exception) {
            AppConst.recentlyWatchedLimitLive
        }
    }

    fun getSeriesSubCatSort(context: Context?): String? {
        val prefs =
            context?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
        return prefs?.getString("SeriesSort", "1")
    }

    fun getShowPopup(context: Context?): Boolean? {
        return try {
            val prefs = context?.getSharedPreferences("showPopup", MODE_PRIVATE)
            // Returns null rather than true when the context is null, because the elvis fallback
            // is absent here.
            prefs?.getBoolean("popshow", true)
        } catch (e: Exception) {
            true
        }
    }

    fun getScreenTypeMultiScreen(context: Context?): String {
        return try {
            val prefs = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            // A null context falls back to "screen1" through the caught exception.
            prefs?.getString("screenType", "screen1")!!
        } catch (e: Exception) {
            "screen1"
        }
    }

    fun getRateUsCount(context: Context?): Int {
        val prefs = context?.getSharedPreferences("SplashAppUpdate", MODE_PRIVATE)
        return prefs?.getInt("RateUsCount", 0) ?: 0
    }

    fun getRateUsDontAskAgain(context: Context?): Boolean {
        val prefs = context?.getSharedPreferences("SplashAppUpdate", MODE_PRIVATE)
        return prefs?.getBoolean("RateUsDontask", false) ?: false
    }

    fun getPlaylistUpdateStatusInBackground(context: Context?): String {
        return try {
            val prefs = context?.getSharedPreferences(
                AppConst.CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE, MODE_PRIVATE)
            prefs?.getString("playlist_update_status", "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getTheme(context: Context?): Int {
        return try {
            val prefs = context?.getSharedPreferences("theme_data", MODE_PRIVATE)
            // The stored value is a style resource id, so it is only meaningful within this same
            // build's R.
            prefs?.getInt("theme", R.style.AppTheme)!!
        } catch (e: Exception) {
            R.style.AppTheme
        }
    }

    fun getThemeName(context: Context?): String {
        return try {
            val prefs = context?.getSharedPreferences("theme_data", MODE_PRIVATE)
            prefs?.getString("themeName", "")!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getTextSequenceFromHTML(text: String?): Spanned? {
        return try {
            // FROM_HTML_MODE_LEGACY is passed from API 24 onward. Older devices use the deprecated
            // one-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                getSpannedText(text)
            }
        } catch (e: Exception) {
            null
        }
    }

    // Pre-Nougat HTML parsing; a null text is parsed as empty
    @Suppress("DEPRECATION")
    private fun getSpannedText(text: String?): Spanned? {
        return Html.fromHtml(text ?: "")
    }

    fun getSBPPanelAnnouncementsToken(context: Context?): String? {
        val prefs =
            context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        return prefs?.getString("announcementsTokenSBP", "")
    }

    fun getSBPPanelAPIUpdateStatus(context: Context?): Boolean {
        val prefs =
            context?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, MODE_PRIVATE)
        // Defaults to true, so the refresh runs until the flag is explicitly stored as false.
        return prefs?.getBoolean("refresh_sbp_panel_apis_status", true) ?: true
    }

}
