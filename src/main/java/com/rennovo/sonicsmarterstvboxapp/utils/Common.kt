package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetApkVersionCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.database.MultiUserDBHandler
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.ParamsGetter
import com.rennovo.sonicsmarterstvboxapp.model.PlaylistPictureFilePathExistsModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass

import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus

import java.io.File
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job

import okhttp3.OkHttpClient

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Common {
    private var progressDialog: CustomDialogProgressLoader? = null

    @JvmStatic
    fun animationCompleteCallback(layout1: ConstraintLayout?) {
        try {
            val transition = p1.c_2()
            p1.n_2.a(layout1!!, transition)
        } catch (e: Exception) {
        }
    }

    class CustomDialogProgressLoader(
        c: Activity,
        val message: String
    ) :
        Dialog(c) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_progress_loader)
            val tv_progress_message = findViewById<TextView>(R.id.progress_message)
            // A blank message leaves the layout's default text in place.
            if (message.isNotEmpty() || message != "") {
                tv_progress_message.text = message
            }
        }
    }

    private var currentSeasonEpisodeList: List<GetEpisdoeDetailsCallback>? = null
    private var episodeList: List<GetEpisdoeDetailsCallback>? = null
    private var seasonsList: ArrayList<SeasonsDetailCallback>? = null
    private var globalScopeJob: Job? = null

    /**
     * Uppercases the first letter after the start or after any whitespace and leaves every other
     * character unchanged, e.g. "hello  world" becomes "Hello  World". An empty string is returned
     * as is.
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val arr = s.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            // After a word starts, later letters in that word are copied unchanged until the next
            // whitespace character.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    private fun parseDateFlexible(format: SimpleDateFormat, s: String): Date? {
        return try {
            format.parse(s)
        } catch (e: ParseException) {
            // This runs only when the given format fails. If "dd/MM/yyyy" also fails, its
            // ParseException reaches the caller.
            SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(s)
        }
    }

    private var moviesLimit = 15
    private var relatedMoviesLimit = 100
    private var relatedSeriesLimit = 100
    private var sourceRefEPG: String? = null
    private var liveStreamDBHandler: LiveStreamDBHandler? = null
    private var multiUserDBHandler: MultiUserDBHandler? = null

    private var playlistImagesList = ArrayList<String>()
    private var repo: MyCustomRepositoryClass? = null
    private var liveCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>? = null
    private var vodList: ArrayList<LiveStreamsDBModel>? = null
    private val LastAddedMoviesInfoCountOnImportScreen = 6
    private val LastAddedSeriesInfoCountOnImportScreen = 6
    private var moviesPoster = ""

    fun disconnectVPNIfRunning(mContext: Context?) {
        try {
            // Only acts while a VPN is active. The profile is marked disconnected before the
            // service is asked to disconnect.
            if (VpnStatus.isVPNActive()) {
                ProfileManager.setConntectedVpnProfileDisconnected(mContext)
                val intent = Intent(mContext, OpenVPNService::class.java)
                // OpenVPNService checks this action string to tell a disconnect request from a
                // start.
                intent.action = "de.blinkt.openvpn.DISCONNECT_VPN"
                mContext?.startService(intent)
            }
        } catch (ex: Exception) {
        }
    }

    fun getApkVersionData(mContext: Context?): GetApkVersionCallback.ApkVersionPreference? {
        var versionDataPreference: GetApkVersionCallback.ApkVersionPreference? = null
        val getApkVersionSharedPreference: SharedPreferences? =
            mContext?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
        val apkVersionJson: String? =
            getApkVersionSharedPreference?.getString("apkversion", null)
        // A stored literal "null" or an empty string is treated the same as no data, so the method
        // returns null without calling Gson.
        if (apkVersionJson != null && apkVersionJson.isNotEmpty() && !apkVersionJson.equals(
                "null",
                ignoreCase = true
            )
        ) {
            try {
                val gson = Gson()
                versionDataPreference =
                    gson.fromJson(apkVersionJson, GetApkVersionCallback.ApkVersionPreference::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return versionDataPreference
    }

    fun GetRandomNumber() {
        // nextInt(8378600) returns 0 to 8378599, so after adding 10000 the stored value is always
        // a decimal string from 10000 to 8388599.
        RandomNumber = (Random().nextInt(8378600) + 10000).toString()
    }

    fun P(key: String?, value: String?): ParamsGetter {
        return ParamsGetter(key, value, null)
    }

    fun S(value: String): String? {
        try {
            // Missing keys, a null jsonObj, the literal text "null" and an empty value all end up
            // as "". getString throws on a missing key, and the catch handles that.
            if (jsonObj?.getString(value) != null && jsonObj?.getString(value) != "null" && jsonObj?.getString(
                    value
                ) != ""
            )
                return jsonObj?.getString(value)
        } catch (e: Exception) {
        }
        return ""
    }

    private var jsonObj: JSONObject? = null

    fun arrangePlaylistImagesArray() {
        playlistImagesList.clear()
        // Fills the list with the strings "0" to "10", giving 11 entries. It is cleared first so
        // repeated calls do not add duplicates.
        playlistImagesList.add("0")
        playlistImagesList.add("1")
        playlistImagesList.add("2")
        playlistImagesList.add("3")
        playlistImagesList.add("4")
        playlistImagesList.add("5")
        playlistImagesList.add("6")
        playlistImagesList.add("7")
        playlistImagesList.add("8")
        playlistImagesList.add("9")
        playlistImagesList.add("10")
    }


    fun blockFocus(v: ViewGroup?) {
        try {
            // FOCUS_BLOCK_DESCENDANTS stops every child view from taking focus. A null group is
            // ignored.
            if (v != null) v.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        } catch (e: Exception) {
        }
    }

    fun checkAutoUpdateContentStatus(mContext: Context?): Boolean {
        // This default is kept if the context is null or reading the preference throws.
        var updateContentStatus: Boolean = AppConst.DEFAULT_AUTO_UPDATE_CONTENT_STATUS
        try {
            val loginPreferencesAutoUpdateContent: SharedPreferences? =
                mContext?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, 0)
            updateContentStatus = loginPreferencesAutoUpdateContent?.getBoolean(
                AppConst.LOGIN_PREF_AUTOUPDATE_CONTENT,
                AppConst.DEFAULT_AUTO_UPDATE_CONTENT_STATUS
            ) ?: AppConst.DEFAULT_AUTO_UPDATE_CONTENT_STATUS
        } catch (ignored: Exception) {
        }
        return updateContentStatus
    }

    fun checkEPGAutomation(mContext: Context?): Boolean {
        var checkingAutomationEPGStatus = ""
        val preferences: SharedPreferences? =
            mContext?.getSharedPreferences(AppConst.LOGIN_PREF_AUTOMATION_EPG, 0)
        // toString() on a null result gives the text "null", which does not match "checked".
        checkingAutomationEPGStatus = preferences?.getString(
            AppConst.LOGIN_PREF_AUTOMATION_EPG,
            ""
        ).toString()
        // Only the exact string "checked" enables automation. A missing preference or a null
        // context gives false.
        val isEpgAutomationChecked = checkingAutomationEPGStatus == "checked"
        return isEpgAutomationChecked
    }

    fun checkGooglePlayServicesAvailability(context: Context?): Boolean {
        var isGoogleApiAvailable = false
        try {
            val googleAPI = GoogleApiAvailability.getInstance()
            // A null context makes !! throw. The catch then returns false.
            val result = googleAPI.isGooglePlayServicesAvailable(context!!)
            // Only SUCCESS counts as available. The result of isUserResolvableError is not used,
            // so every other code returns false.
            if (result == ConnectionResult.SUCCESS) {
                isGoogleApiAvailable = true
            } else {
                googleAPI.isUserResolvableError(result)
            }
        } catch (ignored: Exception) {
        }
        return isGoogleApiAvailable
    }

    fun checkPlaylistPictureFileExists(
        mContext: Context?,
        oldChecksum: String?,
        index: Int
    ): PlaylistPictureFilePathExistsModel {
        var actualChecksum: Any = ""
        try {
            // The file name has the form "<checksum>_<index>_playlist_pic.jpg", e.g.
            // "abc_3_playlist_pic.jpg". A null checksum becomes the text "null".
            actualChecksum = oldChecksum + "_" + index + "_playlist_pic.jpg"
        } catch (ignored: Exception) {
            try {
                // the file name then becomes the text of Unit
                actualChecksum = Unit
            } catch (ignored1: Exception) {
                return PlaylistPictureFilePathExistsModel(
                    File(""),
                    false
                )
            }
        }
        try {
            // The name is appended straight after the directory string, with no separator added.
            val f = File(getFinalPlaylistPictureDirectoryForCurrentUser(mContext) + actualChecksum)
            // The model carries the File even when it does not exist, so callers get the expected
            // path in both cases.
            return if (f.exists() && f.isFile()) {
                PlaylistPictureFilePathExistsModel(f, true)
            } else {
                PlaylistPictureFilePathExistsModel(f, false)
            }
        } catch (ignored: Exception) {
            return PlaylistPictureFilePathExistsModel(File(""), false)
        }
    }

    fun clearBackupTables() {
        repo?.clearBackupTables()
    }

    fun convertDateToTimeStamp(date: Date?): Long? {
        return try {
            // Integer division by 1000 and then multiplying by 1000 drops the milliseconds, e.g.
            // 1700000000123 becomes 1700000000000. A null date gives 0.
            java.lang.Long.parseLong(((date?.time ?: 0L) / 1000L).toString()) * 1000
        } catch (ignored: Exception) {
            return 0L
        }

    }

    fun convertOneStreamDateTimeStringToHumanReadableDate(dateTime: String?): Date? {
        var date: Date? = null
        try {
            // The layout has no zone part, so the text is read in the device's default zone.
            // Unparseable or null input returns null.
            date = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                if (Locale.getDefault() != null) Locale.getDefault() else null
            ).parse(
                dateTime
            )
        } catch (ignored: Exception) {
        }
        return date
    }


    fun convertPixeltoDp(px: Int, mContext: Context?): Int {
        val density: Float = when (val host: Any? = mContext) {
            is e.c_2 -> {
                host.resources.displayMetrics.density
            }
            is Fragment -> {
                host.resources.displayMetrics.density
            }
            else -> {
                0f
            }
        }
        // Adding 0.5 before truncation rounds to the nearest integer, e.g. 10 px at density 1.5
        // gives 15. For a context matching neither branch the density is 0, so the result is
        // always 0.
        return (px * density + 0.5f).toInt()
    }

    fun convertTimeStampValue(nS: Long, showSeconds: Boolean): String {
        // Date.toString() gives text in the "EEE MMM dd HH:mm:ss z yyyy" layout, which df parses
        // back before it is reformatted. If parsing fails the result is an empty string.
        val date = Date(nS).toString()
        val df: DateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)
        return try {
            val strDate = df.parse(date)
            val sdf1 = if (showSeconds) SimpleDateFormat(
                "dd-MMM-yyyy HH:mm:ss",
                Locale.US
            ) else SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.US)
            sdf1.format(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun copyAllDownloadedContentFromBackupTables() {
        // Clears the original tables first and then copies the backups into them. The order
        // matters: reversing it would wipe the copied data.
        repo?.clearOriginalTables()
        repo?.copyPlaylistContentFromBackupTables()
    }

    fun currentDateValue(): String? {
        return parseDateToddMMyyyy(Calendar.getInstance().time.toString())
    }

    fun currentTimeValue(): String {
        // The same round trip as convertTimeStampValue, with seconds always shown, e.g.
        // "05-Jan-2020 10:30:00".
        val date = Calendar.getInstance().time.toString()
        val df: DateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)
        try {
            val strDate = df.parse(date)
            val sdf1 = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US)
            return sdf1.format(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
    }

    fun deleteCache(mContext: Context?) {
        try {
            deleteDir(mContext?.cacheDir)
        } catch (ignored: Exception) {
        }
    }

    fun deleteDir(dir: File?): Boolean {
        return try {
            when {
                dir != null && dir.isDirectory -> {
                    // list() returns null for a directory that cannot be read. The !! then throws,
                    // and the catch makes the result false.
                    val children: Array<String> = dir.list()!!
                    for (i in children.indices) {
                        val success = deleteDir(File(dir, children[i]))
                        // Stops at the first child that cannot be removed, so the parent directory
                        // is left in place and false is returned.
                        if (!success) {
                            return false
                        }
                    }
                    // The directory can be deleted only after all its children are gone.
                    dir.delete()
                }
                dir != null && dir.isFile -> {
                    dir.delete()
                }
                else -> {
                    false
                }
            }
        } catch (ignored: Exception) {
            false
        }
    }

    fun dismissProgressLoader() {
        try {
            // Both checks test the same thing. Dismissing only while the dialog is showing avoids
            // acting on a dialog that is not visible.
            if (progressDialog != null && progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog?.dismiss()
                }
            }
        } catch (ignored: Exception) {
        }
    }


    private val PV_PLAYER__AndroidMediaPlayer = 1
    private val PV_PLAYER__IjkMediaPlayer = 2
    private val PV_PLAYER__IjkExoMediaPlayer = 3
    private var RandomNumber = ""
    private var getterList = ArrayList<ParamsGetter>()
    private var chunkSize = 50
    private var storage_permissions_33_notification = arrayOf("android.permission.POST_NOTIFICATIONS")
    private var storage_permissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    fun epgTimeConverter(sTime: String?, mContext: Context?): Long {
        if (sTime == null) return 0
        return try {
            val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
            // The zone decides which absolute instant the wall-clock text maps to, so the same EPG
            // string gives different epoch values under different zone settings.
            format.timeZone = TimeZone.getTimeZone(getTimeZoneName(mContext))
            // Only the first 14 characters are parsed, in the "yyyyMMddHHmmss" layout, so a
            // trailing offset such as " +0000" is dropped and the zone from getTimeZoneName is
            // used instead. A string shorter than 14 characters throws and the method returns 0.
            val properSTime = sTime.substring(0, 14)
            val date = format.parse(properSTime) as Date
            date.time
        } catch (e: NumberFormatException) {
            SmartersLog.e("XMLTVReader", "Exception")
            0
        } catch (e: Exception) {
            SmartersLog.e("XMLTVReader", "Exception")
            0
        }
    }

    fun epgTimeConverterNew(sTime: String?, mContext: Context?): Long {
        var newTime: Long = 0
        try {
            if (sTime != null) {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                format.timeZone = TimeZone.getTimeZone(getTimeZoneName(mContext))
                // Only the first 19 characters are parsed, e.g. "2020-01-05 10:30:00"; anything
                // after them is ignored. A null or shorter string leaves the result at 0.
                val properSTime = sTime.substring(0, 19)
                val date = format.parse(properSTime) as Date
                newTime = date.time
            }

        } catch (ignored: java.lang.Exception) {
        }
        return newTime
    }

    fun getActivationRetrofit(mContext: Context?): Retrofit? {
        var retrofit: Retrofit? = null
        try {
            // A null context gives a null Retrofit, so callers must handle null.
            if (mContext != null) {
                val httpClient = OkHttpClient.Builder()
                httpClient.e(30, TimeUnit.SECONDS)
                httpClient.S(30, TimeUnit.SECONDS)
                httpClient.K(30, TimeUnit.SECONDS)
                httpClient.f(true)
                val client = httpClient.build()
                // Retrofit requires the base URL to end with "/", otherwise build() throws. The
                // catch then returns null.
                retrofit = Retrofit.Builder()
                    .baseUrl(AppConst.ACTIVATION_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
        } catch (ignored: Exception) {
        }
        return retrofit
    }

    fun getActiveSubtitle(context: Context): Boolean {
        val loginPreferencesActiveSubtitle =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val isSubtitleActive = loginPreferencesActiveSubtitle.getBoolean(
            AppConst.LOGIN_PREF_ACTIVE_SUBTITLES,
            AppConst.defaultActiveSubtitles
        )
        return isSubtitleActive

    }

    fun getAdultBlockCategoryNamesToBlock(): String {
        // Returns one comma-separated string: "adult,xxx,porn,sex,adults,+18,18+". Callers split
        // it on commas.
        return "adult" + "," + "xxx" + "," + "porn" + "," + "sex" + "," + "adults" + "," + "+18" + "," + "18+"
    }

    fun getAnnouncementsList(mContext: Context?): ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo> {
        val preferences: SharedPreferences? =
            mContext?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
        var announcementsData = ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo>()
        try {
            val gson = Gson()
            val strObj = preferences?.getString("announcements", null)
            // Absent, empty or "null" data leaves the list empty. Malformed JSON is caught, and
            // the empty list is returned then as well.
            if (strObj != null && !strObj.equals("null", ignoreCase = true) && strObj.isNotEmpty()) {
                val type: Type = object :
                    TypeToken<ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo>>() {}.type
                // The TypeToken keeps the element type, so Gson builds
                // GetAnnouncementsSBPPanelPojo items.
                announcementsData = gson.fromJson(strObj, type)
            }
        } catch (ignored: Exception) {

        }
        return announcementsData

    }

    fun getAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress(
        mContext: Context?,
        loginPreferencesIndex: Int
    ): Boolean {
        return try {
            val importPlaylistContentStatusOnHomePressAppKilledPref = mContext?.getSharedPreferences(
                AppConst.SETTINGS_SHARED_PREFERENCE,
                0
            )
            val status =
                importPlaylistContentStatusOnHomePressAppKilledPref?.getBoolean(
                    "app_import_playlist_content_status_on_home_press_app_killed_" + loginPreferencesIndex,
                    false
                ) ?: false
            status
        } catch (ex: Exception) {
            false
        }
    }

}
