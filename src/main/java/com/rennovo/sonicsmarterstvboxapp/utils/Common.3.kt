package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.database.MultiUserDBHandler
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.model.ParamsGetter
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass

import java.net.NetworkInterface
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Job

import org.joda.time.LocalDateTime
import org.json.JSONObject

object Common {

    var liveCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>? = null

    var liveStreamDBHandler: LiveStreamDBHandler? = null

    var multiUserDBHandler: MultiUserDBHandler? = null


    fun getFirebaseToken(cxt: Context?): String? {
        val myPrefs = cxt?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
        return myPrefs?.getString("firebase_token", "")

    }

    fun getFormattedURL(cxt: Context?): String {
        var checkedUrl: String?
        val myPrefs = cxt?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        checkedUrl = myPrefs?.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, "")?.lowercase(Locale.getDefault())
        SmartersLog.e("URl before formatting", "=== $checkedUrl ===")
        if (!checkedUrl!!.startsWith("http://") && !checkedUrl.startsWith("https://")) {
            checkedUrl = "http://$checkedUrl"
        }
        if (!checkedUrl.endsWith("/")) {
            checkedUrl = "$checkedUrl/"
        }
        SmartersLog.e("URl after formatting", "=== $checkedUrl ===")
        return checkedUrl
    }

    fun getFormattedUrl(url: String): String? {
        var formattedUrl: String? = ""
        // Only spaces are encoded; other characters pass through unchanged.
        formattedUrl = url.replace(" ".toRegex(), "%20")
        return formattedUrl
    }

    fun getLanguageAccordingToSelectedLocale(selectedlang: String): String {
        // Any name not listed, including an empty string, falls back to "en".
        var lang = "en"
        when (selectedlang) {
            "English" -> lang = "en"
            "Albanian" -> lang = "sq"
            "Arabic" -> lang = "ar"
            "German" -> lang = "de"
            "Spanish" -> lang = "es"
            "French" -> lang = "fr"
            "Hungary" -> lang = "hu"
            "Italian" -> lang = "it"
            "Malay" -> lang = "ms"
            "Dutch" -> lang = "nl"
            "Portuguese" -> lang = "pt"
            "Polish" -> lang = "pl"
            "Turkish" -> lang = "tr"
            "Indonesian" -> lang = "in"
            "Romanian" -> lang = "ro"
            "Swedish" -> lang = "sv"
            "Croatian" -> lang = "hr"
            "Hebrew" -> lang = "he"
            "Korean" -> lang = "ko"
            "Ukrainian" -> lang = "uk"
        }
        return lang
    }

    fun getLastDirectory(context: Context): String? {
        val myPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val lastDir = context.getString(R.string.pref_key_last_directory)
        // "/" is the starting directory when none has been saved.
        return myPrefs.getString(lastDir, "/")
    }

    fun getLastUpdateTime(cxt: Context?): String? {
        val myPrefs = cxt?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
        return myPrefs?.getString("last_publish_panel", "")
    }

    fun getLastUpdatedSBPPanelTimeInMillis(cxt: Context?): Long {
        return try {
            val myPrefs = cxt?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
            // Missing context, missing value or a read error all give 0.
            myPrefs?.getLong("last_update_time_in_millis", 0) ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun getLiveSubCatSort(cxt: Context?): String? {
        val myPrefs = cxt?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, 0)
        return myPrefs?.getString("LiveSort", "0")
    }

    fun getMacAddr(context: Context): String? {
        var macAdd: String? = ""
        try {
            var uniqueID = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // ANDROID_ID is preferred; the wlan0 hardware address is read only when it is null or
            // empty.
            if (uniqueID == null || uniqueID == "") {
                val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
                // No wlan0 interface returns "" at once, without trying the Wi-Fi manager below.
                val nif = all.firstOrNull { it.name.equals("wlan0", ignoreCase = true) } ?: return ""
                val macBytes = nif.hardwareAddress
                if (macBytes != null) {
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two upper-case hex digits plus a colon; the final
                        // colon is removed, giving the usual "AA:BB:CC:DD:EE:FF" form.
                        res1.append(String.format("%02X:", b))
                    }
                    if (res1.isNotEmpty()) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
            } else {
                return uniqueID
            }
        } catch (ex: Exception) {
            // Any failure while reading ANDROID_ID or the interfaces returns "" and also skips the
            // Wi-Fi manager fallback.
            return ""
        }

        // wlan0 has no hardware address: fall back to the Wi-Fi manager
        try {
            val manager = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = manager.connectionInfo
            macAdd = info.macAddress
        } catch (e: Exception) {
            // do nothing
        }
        return macAdd
    }

    fun getMediaCodecHandleResolutionChange(context: Context): Boolean {
        val myPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val keyHandleResolutionChange =
            context.getString(R.string.pref_key_media_codec_handle_resolution_change)
        return myPrefs.getBoolean(keyHandleResolutionChange, false)
    }

    fun getMilliSeconds(str: String?): Int {
        var midnight = 0
        try {
            // Turns a zone suffix into an offset in milliseconds, whole hours only: "GMT+5" gives
            // 5*60*60*1000 = 18000000. Anything after the sign that is not a plain integer, such
            // as "5:30", yields 0 through parseIntZero.
            if (str!!.isNotEmpty()) {
                if (str.contains("+")) {
                    midnight = parseIntZero(
                        str.split("\\+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    ) * 60 * 60 * 1000
                } else if (str.contains("-")) {
                    midnight = parseIntZero(
                        str.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    ) * 60 * 60 * 1000
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
        return midnight
    }

    fun getNewTime(date: String?, context: Context?): String {
        var formateTO = ""
        return try {
            val sharedPreferences = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            val format = sharedPreferences?.getString(AppConst.LOGIN_PREF_TIME_FORMAT, AppConst.defaultTimeFormat)
            val format1: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val format2: DateFormat = SimpleDateFormat(format, Locale.US)
            // The input is read as "yyyy-MM-dd HH:mm:ss" in the zone from getTimeZoneName, while
            // format2 keeps the device default zone, so the output is converted into local time.
            format1.timeZone = TimeZone.getTimeZone(getTimeZoneName(context))
            val oldDate = format1.parse(date)
            val milliseconds: Long? = oldDate?.time
            formateTO = format2.format(Date(milliseconds.toString().toLong()))
            formateTO
        } catch (exp: Exception) {
            // An unparsable date, or a null format preference, returns an empty string rather than
            // throwing.
            formateTO
        }
    }

    fun getNextRequestTimeInHoursFromPanel(cxt: Context?): String {
        return try {
            val myPrefs = cxt?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
            // Kept as a string; "0" is returned whenever the value cannot be read.
            myPrefs?.getString("last_updated_next_request", "0") ?: "0"
        } catch (e: Exception) {
            "0"
        }
    }


    fun getNightMode(cxt: Context?): Boolean {
        return try {
            val myPrefs = cxt?.getSharedPreferences(
                "theme_data", 0 // 0 - for private mode
            )
            // Night mode is on by default, both when unset and when the lookup fails.
            myPrefs?.getBoolean("night_mode", true)!!
        } catch (e: Exception) {
            true
        }
    }

    fun getOneStreamToken(cxt: Context?): String {
        var oneStreamToken = ""
        val myPrefs = cxt?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        if (myPrefs != null)
            // A null context or a missing value gives "".
            oneStreamToken = myPrefs.getString("one_stream_token", "") ?: ""

        return oneStreamToken
    }

    fun getOngoingContentUpdateProgressInBackground(cxt: Context?): String {
        return try {
            val myPrefs = cxt?.getSharedPreferences(
                AppConst.CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE, 0
            )
            myPrefs?.getString("content_update_status_progress_background", "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getOngoingContentUpdateTextInBackground(cxt: Context?): String {
        return try {
            val myPrefs = cxt?.getSharedPreferences(
                AppConst.CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE, 0
            )
            myPrefs?.getString("content_update_status_text_background", "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }



    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
        // From API 33 the flags must be wrapped in PackageInfoFlags; older levels use the int
        // overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }
    }

    var globalScopeJob: Job? = null

    fun getPercentageLeft(startEpoch: Long, endEpoch: Long,context: Context?): Int {
        var percentageLeft: Int
        try {

            if(context!=null){
                // The multiplication by 100 is done on Long before the division, so integer
                // division keeps two-digit precision without overflow for epoch millis.
                val currentTime = LocalDateTime.now().toDateTime().millis+ getTimeShiftMilliSeconds(context)
                // Percentage of the programme still to run, using device time plus the time shift.
                // Example: start 1000, end 2000, now 1250 gives (750*100)/1000 = 75. Before the
                // start it is 100; after the end, for an empty or reversed range, or with no
                // context it is 0.
                percentageLeft = if(startEpoch<endEpoch && currentTime<endEpoch){
                    if(currentTime>startEpoch){
                        (((endEpoch - currentTime)*100)/(endEpoch- startEpoch)).toInt()
                    }else{
                        100
                    }
                }else{
                    0
                }
            }else{
                percentageLeft = 0
            }

        } catch (e: Exception) {
            percentageLeft = 0
        }
        return percentageLeft
    }

    fun getPixelFormat( context: Context):String?{
        val myPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val keyOpenGl =
            myPrefs.getString(AppConst.LOGIN_PREF_OPENGL,"")
        return keyOpenGl

    }



    fun getPlayer( context: Context):Int{

        val myPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val keyMediaCodec =
            myPrefs.getString(AppConst.LOGIN_PREF_MEDIA_CODEC, AppConst.defaultDecoder)
        val player: Int
        if (keyMediaCodec != null) {
            // The returned ids line up with PV_PLAYER__ constants below: both decoder choices and
            // unknown values give 2, "Native" gives 3.
            when (keyMediaCodec) {
                "Hardware Decoder" -> {
                    2
                }

                "Software Decoder" -> {
                    2
                }

                "Native" -> {
                    3
                }

                else -> 2
            }.also { player = it }
        } else {
            player = 2
        }

        return player
    }

    private var repo: MyCustomRepositoryClass? = null

    /**
     * Reads and also updates the stored "playlist_icon_index", so calling this twice gives two
     * different results.
     */
    fun getPlaylistIconForCurrentUser(cxt: Context?): String {

        val myPrefs = cxt?.getSharedPreferences(AppConst.PLAYLIST_ICON_PREFERENCES, 0)
        var index: Int? = null
        if (myPrefs != null) {
            index = myPrefs.getInt("playlist_icon_index", -1)
        }

        var usersList: ArrayList<MultiUserDBModel>? = ArrayList<MultiUserDBModel>()
        val playlistIconIndex: Int
        // With no stored index (-1), numbering starts at the count of known users, or 0 when the
        // repository is unset or has none, and that start is saved.
        if (index == -1) {
            if (this.repo != null) {
                usersList = repo!!.allUsers
                if (usersList == null) {
                    usersList = ArrayList()
                }
            } else {
                usersList = ArrayList()
            }
            if (usersList!!.isNotEmpty()) {
                playlistIconIndex = usersList.size
                if (myPrefs != null) {
                    val editor = myPrefs.edit()
                    editor?.putInt("playlist_icon_index", playlistIconIndex)?.apply()
                }
            } else {
                playlistIconIndex = 0
                if (myPrefs != null) {
                    val editor = myPrefs.edit()
                    editor?.putInt("playlist_icon_index", playlistIconIndex)?.apply()
                }
            }
        } else {
            // Every call with a stored index advances it by one and saves it, so consecutive calls
            // hand out consecutive icons.
            playlistIconIndex = (myPrefs?.getInt("playlist_icon_index", -1) ?: -1) + 1
            if (myPrefs != null) {
                val editor = myPrefs.edit()
                editor?.putInt("playlist_icon_index", playlistIconIndex)?.apply()
            }
        }
        var icon = ""
        // Indices of 100 or more fall back to the fixed icon "1" instead of indexing the list.
        icon = if (playlistIconIndex < 100) {
            if (playlistIconIndex.toString().length > 1) {
                val array = playlistIconIndex.toString().toCharArray()
                // For a two-digit index only the second digit picks the image, so 23 selects
                // playlistImagesList[3]; single digits index directly, which assumes the list
                // holds at least ten entries.
                playlistImagesList[(array[1]).digitToInt()]
            } else {
                playlistImagesList[playlistIconIndex]
            }
        } else {
            "1"
        }



        return icon

    }

    var jsonObj: JSONObject? = null

    var moviesLimit=15

    val PV_PLAYER__IjkMediaPlayer = 1
    val PV_PLAYER__AndroidMediaPlayer = 2
    val PV_PLAYER__IjkExoMediaPlayer = 3

    val LastAddedSeriesInfoCountOnImportScreen = 0
    val LastAddedMoviesInfoCountOnImportScreen = 0

    var moviesPoster = ""

    fun parseLongZero(data: String?): Long {
        return try {
            // Non-numeric text gives 0; the catch covers only NumberFormatException.
            data!!.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
    }

    fun parseIntZero(data: String): Int {
        return try {
            // Non-numeric or empty text gives 0.
            data.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun saveMoviesSelectedPoster(cxt: Context?, state: String) {
        val outState = cxt?.getSharedPreferences(
            AppConst.MOVIE_POSTER_PREFERENCE, 0) // 0 - for private mode
        val editor = outState?.edit()
        // The key comes from MoviesPosterSelected.isSelected; apply() writes asynchronously.
        editor?.putString(MoviesPosterSelected.isSelected, state)
        editor?.apply()
    }

    var getterList: ArrayList<ParamsGetter> = ArrayList()

    /**
     * getPlaylistIconForCurrentUser indexes this list directly, so it must be filled before that
     * is called.
     */
    var playlistImagesList: ArrayList<String> = ArrayList<String>()

}
