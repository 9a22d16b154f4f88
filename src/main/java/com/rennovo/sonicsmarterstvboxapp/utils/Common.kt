/*
 * Gathers app-wide helpers in one singleton: typed getters and setters over several
 * SharedPreferences files, date and time conversions for EPG and on-screen text, stream, timeshift
 * and EPG URL builders that work from the stored login fields, Retrofit/OkHttp client factories,
 * and launchers for the built-in player. It also holds shared mutable state that other code sets
 * and reads directly: the repository, database handlers, cached lists, the current progress dialog
 * and the EPG import job. EPG work runs from installEPGIfRequired, which reads the import status
 * kept in the repository, into installEPGProcess, which replaces globalScopeJob. The exit dialog
 * cancels that job and marks its source failed. The dialog classes defined here (progress, exit,
 * storage-mode change, push notification and parental PIN) are opened through the show* methods.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SplashActivity
import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetApkVersionCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.database.ExternalPlayerDataBase
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.database.MultiUserDBHandler
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutAskParentalPinNewLayoutBinding
import com.rennovo.sonicsmarterstvboxapp.model.EPGSourcesModel
import com.rennovo.sonicsmarterstvboxapp.model.GetAppVersionCodeAndNameModel
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.model.ParamsGetter
import com.rennovo.sonicsmarterstvboxapp.model.PlaylistPictureFilePathExistsModel
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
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
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import java.io.File
import java.io.Serializable
import java.lang.reflect.Type
import java.net.NetworkInterface
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.joda.time.LocalDateTime
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Kotlin object has one instance per process, so every var below is global mutable state with no
 * locking. Any thread that reads a field sees whatever another caller last wrote there.
 */
object Common {
    /**
     * Holds the one loader opened by showProgressLoader. dismissProgressLoader reads it, and a
     * later showProgressLoader call replaces it.
     */
    private var progressDialog: CustomDialogProgressLoader? = null

    /**
     * Animates the next layout change inside the given ConstraintLayout with a ChangeBounds
     * transition, so constraint changes made right after this call are animated rather than
     * applied at once. A null layout fails the !! and the exception is swallowed, so nothing is
     * animated.
     */
    @JvmStatic
    fun animationCompleteCallback(layout1: ConstraintLayout?) {
        try {
            val transition = ChangeBounds()
            TransitionManager.beginDelayedTransition(layout1!!, transition)
        } catch (e: Exception) {
        }
    }

    /**
     * Dialog that shows the custom progress layout with an optional message. The message is
     * applied in onCreate, so it is fixed when the dialog is built and cannot be changed while it
     * is showing.
     */
    class CustomDialogProgressLoader(
        c: Activity,
        val message: String
    ) :
        Dialog(c) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_progress_loader)
            val tv_progress_message = findViewById<TextView>(R.id.progress_message)
            // An empty message leaves the text that the layout itself defines.
            if (message.isNotEmpty() || message != "") {
                tv_progress_message.text = message
            }
        }
    }

    /**
     * Upper-cases the first letter of the string and the first letter after each whitespace
     * character. All other characters pass through unchanged, and an empty or null-equivalent
     * string is returned as given. Example: "smart box" becomes "Smart Box". For "3d tv", the
     * first letter still counts as first even after a digit, so the result is "3D Tv".
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val arr = s.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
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

    /**
     * Tries the caller's format first and falls back to dd/MM/yyyy in Locale.US. If the fallback
     * also fails, its ParseException propagates to the caller, because only the first attempt is
     * inside the try. A slash-separated day/month/year string therefore parses even when the
     * caller's pattern uses dashes.
     */
    private fun parseDateFlexible(format: SimpleDateFormat, s: String): Date {
        return try {
            format.parse(s)
        } catch (e: ParseException) {
            SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(s)
        }
    }

    /**
     * Icon names used by getPlaylistIconForCurrentUser. The list is empty until
     * arrangePlaylistImagesArray fills it, and indexing it before then throws.
     */
    private var playlistImagesList = ArrayList<String>()
    /**
     * Shared repository that other code assigns. Every database helper here reaches it through ?.,
     * so while it is null those calls do nothing or return their defaults.
     */
    @JvmField
    var repo: MyCustomRepositoryClass? = null

    fun getRepo(): MyCustomRepositoryClass? = repo
    private val LastAddedMoviesInfoCountOnImportScreen = 6
    private val LastAddedSeriesInfoCountOnImportScreen = 6

    /**
     * Acts only when the VPN library reports an active tunnel. It first marks the connected
     * profile as disconnected, then sends the disconnect action to OpenVPNService. A null context
     * starts no service, and any exception is swallowed.
     */
    fun disconnectVPNIfRunning(mContext: Context?) {
        try {
            if (VpnStatus.isVPNActive()) {
                ProfileManager.setConntectedVpnProfileDisconnected(mContext)
                val intent = Intent(mContext, OpenVPNService::class.java)
                intent.action = "de.blinkt.openvpn.DISCONNECT_VPN"
                mContext?.startService(intent)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Reads the JSON that setApkVersion stores under "apkversion" and parses it with Gson. Returns
     * null when the key is missing, empty or holds the text "null", when the context is null, or
     * when parsing fails (the stack trace is printed).
     */
    fun getApkVersionData(mContext: Context?): GetApkVersionCallback.ApkVersionPreference? {
        var versionDataPreference: GetApkVersionCallback.ApkVersionPreference? = null
        val getApkVersionSharedPreference: SharedPreferences? =
            mContext?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
        val apkVersionJson: String? =
            getApkVersionSharedPreference?.getString("apkversion", null)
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

    /**
     * Stores a new decimal string in randomNumber. nextInt(8378600) yields 0 to 8378599, so after
     * adding 10000 the stored value lies between 10000 and 8388599. getRandomNumber reads it back.
     */
    fun GetRandomNumber() {
        randomNumber = (Random().nextInt(8378600) + 10000).toString()
    }

    /**
     * Builds a ParamsGetter from a key and a value, passing null as its third argument.
     */
    fun P(key: String?, value: String?): ParamsGetter {
        return ParamsGetter(key, value, null)
    }

    /**
     * Looks up a key in jsonObj and returns its string value. Returns "" when jsonObj is null,
     * when the key is missing (getString throws and the throw is caught), or when the value is the
     * text "null" or empty.
     */
    fun S(value: String): String? {
        try {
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

    /**
     * Resets playlistImagesList to the eleven names "0" through "10", in that order, so index i
     * holds the text of i. getPlaylistIconForCurrentUser indexes into this list, so this method
     * must run before it.
     */
    fun arrangePlaylistImagesArray() {
        playlistImagesList.clear()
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


    /**
     * Stops every child of the group from taking focus, which keeps D-pad focus out of that
     * container. unBlockFocus reverses it, and a null group is ignored.
     */
    fun blockFocus(v: ViewGroup?) {
        try {
            if (v != null) v.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the stored auto-update flag from the settings file. It falls back to the AppConst
     * default when the context is null, the key is missing or the read throws.
     */
    fun checkAutoUpdateContentStatus(mContext: Context?): Boolean {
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

    /**
     * True only when the stored value is exactly the string "checked". The preferences file and
     * the key share one name. A null context yields the text "null" from toString(), so the result
     * is false.
     */
    fun checkEPGAutomation(mContext: Context?): Boolean {
        var checkingAutomationEPGStatus = ""
        val preferences: SharedPreferences? =
            mContext?.getSharedPreferences(AppConst.LOGIN_PREF_AUTOMATION_EPG, 0)
        checkingAutomationEPGStatus = preferences?.getString(
            AppConst.LOGIN_PREF_AUTOMATION_EPG,
            ""
        ).toString()
        val isEpgAutomationChecked = checkingAutomationEPGStatus == "checked"
        return isEpgAutomationChecked
    }

    /**
     * True only when Play services report SUCCESS. Any other result code gives false, as do a null
     * context (the !! throws) and any exception.
     */
    fun checkGooglePlayServicesAvailability(context: Context?): Boolean {
        var isGoogleApiAvailable = false
        try {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(context!!)
            if (result == ConnectionResult.SUCCESS) {
                isGoogleApiAvailable = true
            } else {
                googleAPI.isUserResolvableError(result)
            }
        } catch (ignored: Exception) {
        }
        return isGoogleApiAvailable
    }

    /**
     * Builds the name "<checksum>_<index>_playlist_pic.jpg" inside the playlist picture directory
     * and reports whether it exists as a regular file. Example: checksum "ab" with index 3 gives
     * "ab_3_playlist_pic.jpg". A null checksum gives "null_3_playlist_pic.jpg". The returned model
     * carries the File even when the file is absent, so callers get the path to write to.
     */
    fun checkPlaylistPictureFileExists(
        mContext: Context?,
        oldChecksum: String?,
        index: Int
    ): PlaylistPictureFilePathExistsModel {
        var actualChecksum: Any = ""
        try {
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
            // When the directory helper returns "", the path is relative, and exists() resolves it
            // against the process working directory.
            val f = File(getFinalPlaylistPictureDirectoryForCurrentUser(mContext) + actualChecksum)
            return if (f.exists() && f.isFile()) {
                PlaylistPictureFilePathExistsModel(f, true)
            } else {
                PlaylistPictureFilePathExistsModel(f, false)
            }
        } catch (ignored: Exception) {
            return PlaylistPictureFilePathExistsModel(File(""), false)
        }
    }

    /**
     * Passes straight to the repository and does nothing while repo is null.
     */
    fun clearBackupTables() {
        repo?.clearBackupTables()
    }

    /**
     * Truncates the date to whole seconds and returns that as milliseconds, so 1234567 ms becomes
     * 1234000. A null date gives 0.
     */
    fun convertDateToTimeStamp(date: Date?): Long? {
        return try {
            java.lang.Long.parseLong(((date?.time ?: 0L) / 1000L).toString()) * 1000
        } catch (ignored: Exception) {
            return 0L
        }

    }

    /**
     * Parses "yyyy-MM-dd'T'HH:mm:ss" in the device's default zone and locale. Returns null for
     * null input or on any parse failure. DateFormat.parse stops after the pattern, so trailing
     * text such as a zone suffix is ignored rather than applied.
     */
    fun convertOneStreamDateTimeStringToHumanReadableDate(dateTime: String?): Date? {
        var date: Date? = null
        try {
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


    /**
     * Multiplies by the display density and rounds half up, so 10 px at density 2.0 gives 20. Only
     * an AppCompatActivity context supplies a density. Any other Context falls to the else branch,
     * where density is 0 and the result is 0.
     */
    fun convertPixeltoDp(px: Int, mContext: Context?): Int {
        val density: Float = when (val host: Any? = mContext) {
            is AppCompatActivity -> {
                host.resources.displayMetrics.density
            }
            is Fragment -> {
                host.resources.displayMetrics.density
            }
            else -> {
                0f
            }
        }
        return (px * density + 0.5f).toInt()
    }

    /**
     * Formats epoch milliseconds as "dd-MMM-yyyy HH:mm" (with ":ss" when showSeconds is true) in
     * Locale.US. It goes through Date.toString() and parses that text back, so the result is in
     * the device's default zone. Returns "" if that reparse fails.
     */
    fun convertTimeStampValue(nS: Long, showSeconds: Boolean): String {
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

    /**
     * Order matters here: the original tables are cleared before the backup content is copied into
     * them. With a null repo neither step runs.
     */
    fun copyAllDownloadedContentFromBackupTables() {
        repo?.clearOriginalTables()
        repo?.copyPlaylistContentFromBackupTables()
    }

    /**
     * Today's date as dd/MM/yyyy, derived from Date.toString() through parseDateToddMMyyyy.
     * Returns "" rather than null if the reparse fails.
     */
    fun currentDateValue(): String? {
        return parseDateToddMMyyyy(Calendar.getInstance().time.toString())
    }

    /**
     * Current local time as dd-MMM-yyyy HH:mm:ss, built the same way as convertTimeStampValue with
     * seconds shown. Returns "" if the reparse fails.
     */
    fun currentTimeValue(): String {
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

    /**
     * Recursively deletes the app's cache directory, including the directory itself. Failures are
     * ignored, and a null context deletes nothing.
     */
    fun deleteCache(mContext: Context?) {
        try {
            deleteDir(mContext?.cacheDir)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Deletes depth first: every child is removed before its parent. The walk stops at the first
     * child that cannot be deleted and returns false, leaving that child and any siblings not yet
     * visited. Returns false for null, for a path that is neither a directory nor a file, and on
     * any exception, including list() returning null under the !!.
     */
    fun deleteDir(dir: File?): Boolean {
        return try {
            when {
                dir != null && dir.isDirectory -> {
                    val children: Array<String> = dir.list()!!
                    for (i in children.indices) {
                        val success = deleteDir(File(dir, children[i]))
                        if (!success) {
                            return false
                        }
                    }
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

    /**
     * Dismisses the tracked loader only if it is showing. The reference is kept afterwards, so a
     * second call finds it not showing and does nothing.
     */
    fun dismissProgressLoader() {
        try {
            if (progressDialog != null && progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog?.dismiss()
                }
            }
        } catch (ignored: Exception) {
        }
    }


    /**
     * Player kind codes that are compared with the result of getPlayer.
     */
    val PV_PLAYER__AndroidMediaPlayer = 1
    val PV_PLAYER__IjkMediaPlayer = 2
    val PV_PLAYER__IjkExoMediaPlayer = 3
    // Gap in milliseconds that screens leave between two short D-pad presses.
    val timeIntervalBWShortPressesOfLeftRightKeysDpad = 150
    /**
     * The same 150 ms gap, applied to up and down presses.
     */
    val timeIntervalBWShortPressesOfUpDownKeysDpad = 150
    /**
     * Written by GetRandomNumber; it stays empty until that is called.
     */
    @JvmField
    var randomNumber = ""

    fun getRandomNumber(): String = randomNumber
    var chunkSize = 50

    /**
     * Parses the first 14 characters of an XMLTV-style timestamp as yyyyMMddHHmmss in the stored
     * server time zone and returns epoch milliseconds. Any offset after those 14 characters is cut
     * off, so the stored zone alone decides the result. Returns 0 for null input, for input
     * shorter than 14 characters (substring throws), for unparseable text, and for a null context,
     * whose null zone id makes TimeZone.getTimeZone throw.
     */
    fun epgTimeConverter(sTime: String?, mContext: Context?): Long {
        if (sTime == null) return 0
        return try {
            val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
            format.timeZone = TimeZone.getTimeZone(getTimeZoneName(mContext))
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

    /**
     * Counterpart for "yyyy-MM-dd HH:mm:ss" timestamps. It takes the first 19 characters, parses
     * them in the stored server zone and returns epoch milliseconds. Returns 0 for null, short or
     * unparseable input and for any other exception.
     */
    fun epgTimeConverterNew(sTime: String?, mContext: Context?): Long {
        var newTime: Long = 0
        try {
            if (sTime != null) {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                format.timeZone = TimeZone.getTimeZone(getTimeZoneName(mContext))
                val properSTime = sTime.substring(0, 19)
                val date = format.parse(properSTime) as Date
                newTime = date.time
            }

        } catch (ignored: java.lang.Exception) {
        }
        return newTime
    }

    /**
     * Builds a Retrofit client for AppConst.ACTIVATION_URL with 30-second connect, write and read
     * timeouts, retry on connection failure, and Gson conversion. A new OkHttpClient is built on
     * every call. Returns null for a null context or when building throws, for example on a base
     * URL Retrofit rejects.
     */
    fun getActivationRetrofit(mContext: Context?): Retrofit? {
        var retrofit: Retrofit? = null
        try {
            if (mContext != null) {
                val httpClient = OkHttpClient.Builder()
                httpClient.connectTimeout(30, TimeUnit.SECONDS)
                httpClient.writeTimeout(30, TimeUnit.SECONDS)
                httpClient.readTimeout(30, TimeUnit.SECONDS)
                httpClient.retryOnConnectionFailure(true)
                val client = httpClient.build()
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

    /**
     * Subtitle flag from the login preferences; setActiveSubtitle writes the same key.
     */
    fun getActiveSubtitle(context: Context): Boolean {
        val loginPreferencesActiveSubtitle =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val isSubtitleActive = loginPreferencesActiveSubtitle.getBoolean(
            AppConst.LOGIN_PREF_ACTIVE_SUBTITLES,
            AppConst.defaultActiveSubtitles
        )
        return isSubtitleActive

    }

    /**
     * Returns one string of seven terms joined by commas with no spaces between them.
     */
    fun getAdultBlockCategoryNamesToBlock(): String {
        return "adult" + "," + "xxx" + "," + "porn" + "," + "sex" + "," + "adults" + "," + "+18" + "," + "18+"
    }

    /**
     * Deserializes the JSON list saved by setAnnouncementsList. A null context, a missing, empty
     * or "null" value, and a parse error all give an empty list. A new list is returned on each
     * call.
     */
    fun getAnnouncementsList(mContext: Context?): ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo> {
        val preferences: SharedPreferences? =
            mContext?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
        var announcementsData = ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo>()
        try {
            val gson = Gson()
            val strObj = preferences?.getString("announcements", null)
            if (strObj != null && !strObj.equals("null", ignoreCase = true) && strObj.isNotEmpty()) {
                val type: Type = object :
                    TypeToken<ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo>>() {}.type
                announcementsData = gson.fromJson(strObj, type)
            }
        } catch (ignored: Exception) {

        }
        return announcementsData

    }

    /**
     * The flag is stored per playlist: the key ends with the given index, so index 4 reads the key
     * ending in "_killed_4". setAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress writes
     * under the same scheme. Returns false when the key is unset or on any error.
     */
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

    /**
     * Number of days between EPG refreshes. installEPGIfRequired compares it with the days passed
     * since the last download. A null context makes the !! throw, so the result is 1 rather than
     * the AppConst default.
     */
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

    /**
     * Paired with getAutoUpdateContentHoursOrDays: this value is the count, and that one says
     * whether the count is in hours or days. Both fall back to their AppConst defaults on a null
     * context or an error.
     */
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

    /**
     * Application label from the manifest. A null context gives the text "null", because
     * toString() is called on a null result.
     */
    fun getApplicationName(context: Context?): String {
        val applicationInfo = context?.applicationInfo
        return context?.let { applicationInfo?.loadLabel(it.packageManager) }
            .toString()
    }

    /**
     * Stored display name of the chosen language; isSelectedLocaleRTL compares it with "Arabic"
     * and "Hebrew". The default applies when the context is null or the key is missing.
     */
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

    /**
     * Stored login type, or AppConst.TYPE_API until setCurrentAPPType stores another.
     * getFirebaseRootNodeAddress and installEPGIfRequired read it.
     */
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

    /**
     * Returns "default" when nothing is saved. playWithPlayerArchive compares the result with
     * AppConst.DEFAULT_PACKAGE_NAME to decide whether the built-in player is used.
     */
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

    /**
     * Kept as a string rather than a number; setAutoPlayEpisodeTime writes it.
     */
    fun getAutoPlayEpisodeTime(context: Context): String? {
        return context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        ).getString(
            AppConst.LOGIN_PREF_AUTOPLAY_EPISODE_SECONDS,
            AppConst.defaultAutoPlayEpisodeTime
        )
    }

    /**
     * Current time as dd/MM/yyyy HH:mm:ss in the device's default zone.
     */
    fun getCurrentDateTime(): String {
        val dFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Date())
        return dFormat
    }

    /**
     * Whole days from oldDate to newDate, truncated toward zero, so a 47-hour gap gives 1. A
     * newDate earlier than oldDate gives a negative count. Returns 0 when either string is null or
     * does not parse.
     */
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

    /**
     * Whole hours between the two strings. Each is parsed with the given format or, failing that,
     * dd/MM/yyyy. Integer division truncates, so 90 minutes gives 1. Unlike getDateDiff, a string
     * that fits neither format throws ParseException to the caller.
     */
    fun getDateDiffInHours(format: SimpleDateFormat, oldDate: String, newDate: String): Long {
        val startDate = parseDateFlexible(format, oldDate)
        val endDate = parseDateFlexible(format, newDate)
        val different = endDate.time - startDate.time
        return different / (1000 * 60 * 60)
    }

    /**
     * Performs the same computation as getDateDiff: whole days truncated, 0 on null or unparseable
     * input.
     */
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

    /**
     * Avoids naming the maker twice. If the model already starts with the manufacturer string
     * (case-sensitive), only the capitalized model is returned. Otherwise the result is the
     * capitalized manufacturer, a space, and the model as stored. Example: maker "acme" with model
     * "Box 2" gives "Acme Box 2".
     */
    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Value saved by setDeviceUUID. Returns "" when unset and null only for a null context.
     */
    fun getDeviceUUID(context: Context?): String? {
        return context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.getString("device_uuid", "")
    }

    /**
     * Requires a non-null context: for null, the !! throws a NullPointerException to the caller,
     * since there is no catch here.
     */
    fun getAutoClearCache(context: Context?): Boolean {
        val autoPlaySettings =
            context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        return autoPlaySettings?.getBoolean(
            AppConst.LOGIN_PREF_AUTO_CLEAR_CACHE,
            AppConst.defaultAutoClearCache
        )!!
    }

    /**
     * Below API 23 the overlay permission is granted at install, so the answer is true. From API
     * 23 the result comes from Settings.canDrawOverlays. Any exception gives false.
     */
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

    /**
     * Returns null only for a null context. Otherwise it returns the stored count, or the AppConst
     * default, which is also what setEPGPastDays writes for a null input.
     */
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

    /**
     * A missing value, a null context or any failure all read as "visible".
     */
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

    /**
     * The player view options share one pattern: the preference key is a string resource, so
     * renaming that resource changes which stored flag is read. A missing key reads as false, and
     * so does any exception.
     */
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

    /**
     * Unlike its neighbours this has no try, so a missing resource or another read failure throws
     * to the caller.
     */
    fun getEnableBackgroundPlay(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val prefKey = context.getString(R.string.pref_key_enable_background_play)
        return sharedPreferences.getBoolean(prefKey, false)
    }

    /**
     * A null context makes the !! throw inside the try, so false is returned.
     */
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

    /**
     * Resolves a theme attribute to its data value. When the attribute is absent or the context is
     * null, the TypedValue keeps its initial data of 0, which as a colour is fully transparent.
     */
    fun getColorAccordingToTheme(context: Context?, theme: Int): Int {
        val value = TypedValue()
        context?.theme?.resolveAttribute(theme, value, true)
        return value.data
    }

    /**
     * The file and the key are both named "cacheClearCount". Returns 0 when unset and null for a
     * null context.
     */
    fun getCacheClearCount(
        context: Context?
    ): Int? {
        return context?.getSharedPreferences("cacheClearCount", Context.MODE_PRIVATE)
            ?.getInt("cacheClearCount", 0)
    }


    // Builds the node key from the stored user name, password and server address,
    // each reduced to letters and digits (address without dots), optionally MD5-hashed.
    fun getFirebaseRootNodeAddress(context: Context?, isEncryptionNeeded: Boolean): String {
        // Requires a non-null context: pref?. would yield null, and the !! on the first read
        // throws.
        val pref = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val USER_NAME: String = pref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
        val PASSWORD: String = pref.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!
        val url: String = pref.getString(AppConst.LOGIN_PREF_SERVER_URL, "")!!
        val protocol: String = pref.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")!!
        // Only letters and digits survive, so user "user_1" becomes "user1".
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
            // An unrecognized protocol falls back to "http:" unless an http or https prefix is
            // already there.
            if (!urlFinal.startsWith("http:", false) && !urlFinal.startsWith(
                    "https:",
                    false
                )
            ) {
                urlFinal = "http:" + urlFinal
            }
        }


        // In the hashed form each part is hashed separately with md5, and the hex digests are
        // joined with dashes. For the one-stream app type, the digest of the fixed label is
        // appended as a fourth part, just as the label itself is appended in plain form.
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


    /**
     * Returns the app files directory with "/playlist_pictures/" appended. Only the parent
     * directory's existence is checked, not the subfolder's. Returns "" for a null context, a
     * missing files directory or any exception, and checkPlaylistPictureFileExists then builds a
     * relative path.
     */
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

    /**
     * Fills a fresh model from the package info for this app. With a null context the name becomes
     * "" and the code 0. If the lookup throws, the model keeps the values it was constructed with.
     */
    fun getAppVersionCode(context: Context?): GetAppVersionCodeAndNameModel {
        var packageInfo: PackageInfo? = null
        var versionCode = 0
        val getAppVersionCodeAndNameModel = GetAppVersionCodeAndNameModel()
        try {
            packageInfo = context?.packageManager?.let {
                it.getPackageInfoCompat(
                    context.packageName, 0
                )
            }
            getAppVersionCodeAndNameModel.versionName = packageInfo?.versionName ?: ""
            versionCode = packageInfo?.versionCode ?: 0
            getAppVersionCodeAndNameModel.versionCode = versionCode
        } catch (e: java.lang.Exception) {

        }
        return getAppVersionCodeAndNameModel
    }

    /**
     * Storage mode, local unless setAppStoragePreferenceMode has stored another.
     * CustomDialogAppStoragePreferenceUpdated writes it when the user accepts the restart.
     */
    fun getAppStoragePreferenceMode(context: Context?): String {
        return try {
            context?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                ?.getString("app_storage_preferences_mode", AppConst.APP_STORAGE_PREF_MODE_LOCAL)
                ?: AppConst.APP_STORAGE_PREF_MODE_LOCAL

        } catch (e: java.lang.Exception) {
            AppConst.APP_STORAGE_PREF_MODE_LOCAL
        }
    }

    /**
     * Holds "later" after the user postpones the restart in the storage dialog and "" after they
     * accept. Returns "" when unset.
     */
    fun getAppStoragePreferencesModifiedAndAcceptStatus(context: Context?): String {
        return try {
            context?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                ?.getString("app_storage_preferences_accept_status", "") ?: ""
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    /**
     * Shared lists that other screens assign and read; nothing in this object fills them.
     */
    var currentSeasonEpisodeList: List<GetEpisdoeDetailsCallback>? = null
    var episodeList: List<GetEpisdoeDetailsCallback>? = null

    var liveCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>? = null

    /**
     * Created lazily by initLiveStreamDBHandler and reused afterwards.
     */
    var liveStreamDBHandler: LiveStreamDBHandler? = null

    var multiUserDBHandler: MultiUserDBHandler? = null


    /**
     * Token saved by setFirebaseToken. Returns "" when unset and null for a null context.
     */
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

    /**
     * Escapes only spaces, as %20; all other characters are left untouched. Example: "a b c" gives
     * "a%20b%20c".
     */
    fun getFormattedUrl(url: String): String {
        var formattedUrl: String? = ""
        formattedUrl = url.replace(" ".toRegex(), "%20")
        return formattedUrl
    }

    /**
     * Maps a stored language display name to its code. Any unlisted name, including a different
     * spelling, gives "en". The key "Hungary", not "Hungarian", maps to "hu", and Indonesian maps
     * to the legacy Java code "in".
     */
    fun getLanguageAccordingToSelectedLocale(selectedlang: String): String {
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

    /**
     * Defaults to "/" when unset. The key comes from a string resource shared with
     * setLastDirectory.
     */
    fun getLastDirectory(context: Context): String? {
        val myPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val lastDir = context.getString(R.string.pref_key_last_directory)
        return myPrefs.getString(lastDir, "/")
    }

    fun getLastUpdateTime(cxt: Context?): String? {
        val myPrefs = cxt?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
        return myPrefs?.getString("last_publish_panel", "")
    }

    /**
     * The stored unit depends on the writer: setLastUpdatedSBPPanelTimeInMillis stores seconds
     * when given null. Returns 0 when unset or on error.
     */
    fun getLastUpdatedSBPPanelTimeInMillis(cxt: Context?): Long {
        return try {
            val myPrefs = cxt?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
            myPrefs?.getLong("last_update_time_in_millis", 0) ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Live sorting defaults to "0", while series and VOD sorting default to "1".
     */
    fun getLiveSubCatSort(cxt: Context?): String? {
        val myPrefs = cxt?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, 0)
        return myPrefs?.getString("LiveSort", "0")
    }

    /**
     * Returns the Android ID when one is present. Only when it is null or empty does the method
     * look for the wlan0 interface and format its hardware address as colon-separated hex pairs.
     * If no wlan0 interface exists, or any exception occurs, it returns "".
     */
    fun getMacAddr(context: Context): String? {
        var macAdd: String? = ""
        try {
            var uniqueID = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            if (uniqueID == null || uniqueID == "") {
                val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
                // With no wlan0 interface the method returns "" at once, without trying the Wi-Fi
                // manager.
                val nif = all.firstOrNull { it.name.equals("wlan0", ignoreCase = true) } ?: return ""
                val macBytes = nif.hardwareAddress
                if (macBytes != null) {
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // %02X with a byte writes two upper-case digits and treats the byte as
                        // unsigned, so byte -1 gives "FF". The trailing colon is removed
                        // afterwards.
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

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the stored server zone and formats it with the user's chosen
     * time pattern in the device zone, so server time becomes local clock time. Returns "" for a
     * null or unparseable date, an invalid pattern, or a null context, because the null pattern
     * makes SimpleDateFormat throw.
     */
    fun getNewTime(date: String?, context: Context?): String {
        var formateTO = ""
        return try {
            val sharedPreferences = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            val format = sharedPreferences?.getString(AppConst.LOGIN_PREF_TIME_FORMAT, AppConst.defaultTimeFormat)
            val format1: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val format2: DateFormat = SimpleDateFormat(format, Locale.US)
            format1.timeZone = TimeZone.getTimeZone(getTimeZoneName(context))
            val oldDate = format1.parse(date)
            val milliseconds: Long? = oldDate?.time
            formateTO = format2.format(Date(milliseconds.toString().toLong()))
            formateTO
        } catch (exp: Exception) {
            formateTO
        }
    }

    /**
     * Stored as a string. Returns "0" when unset or on error.
     */
    fun getNextRequestTimeInHoursFromPanel(cxt: Context?): String {
        return try {
            val myPrefs = cxt?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, 0)
            myPrefs?.getString("last_updated_next_request", "0") ?: "0"
        } catch (e: Exception) {
            "0"
        }
    }


    /**
     * Defaults to true, so night mode is on until setNightMode stores false. A null context also
     * gives true.
     */
    fun getNightMode(cxt: Context?): Boolean {
        return try {
            val myPrefs = cxt?.getSharedPreferences(
                "theme_data", 0 // 0 - for private mode
            )
            myPrefs?.getBoolean("night_mode", true)!!
        } catch (e: Exception) {
            true
        }
    }

    fun getOneStreamToken(cxt: Context?): String {
        var oneStreamToken = ""
        val myPrefs = cxt?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        if (myPrefs != null)
            oneStreamToken = myPrefs.getString("one_stream_token", "") ?: ""

        return oneStreamToken
    }

    /**
     * Progress and status text of a background content update live under two separate keys in
     * their own preferences file. The matching set* methods write them, and each getter returns ""
     * when unset.
     */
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



    /**
     * Uses the PackageInfoFlags overload from API 33 (TIRAMISU) and the int overload below it; the
     * same flag bits are passed either way. An unknown package throws NameNotFoundException.
     */
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }
    }

    /**
     * Share of the programme still to run, as a whole percentage of the range from start to end,
     * measured against the current time plus the EPG shift. Example: start 0, end 1000 and a
     * shifted time of 250 give (750 × 100) / 1000 = 75. At or before the start it is 100. At or
     * after the end, for an empty or reversed range, or with a null context, it is 0.
     */
    fun getPercentageLeft(startEpoch: Long, endEpoch: Long,context: Context?): Int {
        var percentageLeft: Int
        try {

            if(context!=null){
                val currentTime = LocalDateTime.now().toDateTime().millis+ getTimeShiftMilliSeconds(context)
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

    /**
     * OpenGL pixel-format preference, or "" when unset.
     */
    fun getPixelFormat( context: Context):String?{
        val myPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val keyOpenGl =
            myPrefs.getString(AppConst.LOGIN_PREF_OPENGL,"")
        return keyOpenGl

    }



    /**
     * Maps the stored decoder name to a player code. "Native" gives 3,
     * PV_PLAYER__IjkExoMediaPlayer. Every other value gives 2, PV_PLAYER__IjkMediaPlayer; that
     * includes "Hardware Decoder", "Software Decoder", unknown names and null.
     */
    fun getPlayer( context: Context):Int{

        val myPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val keyMediaCodec =
            myPrefs.getString(AppConst.LOGIN_PREF_MEDIA_CODEC, AppConst.defaultDecoder)
        val player: Int
        if (keyMediaCodec != null) {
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

    /**
     * Hands out a playlist icon name from a counter stored in preferences and advances the counter
     * on each call. On first use, with no stored counter, it starts at the number of users in the
     * repository, or 0 when there are none or repo is null. Later calls store the previous value
     * plus one. A null context gives 0. arrangePlaylistImagesArray must run first, or the list
     * lookup throws.
     */
    fun getPlaylistIconForCurrentUser(cxt: Context?): String {

        val myPrefs = cxt?.getSharedPreferences(AppConst.PLAYLIST_ICON_PREFERENCES, 0)
        var index: Int? = null
        if (myPrefs != null) {
            index = myPrefs.getInt("playlist_icon_index", -1)
        }

        var usersList: ArrayList<MultiUserDBModel>? = ArrayList<MultiUserDBModel>()
        val playlistIconIndex: Int
        if (index == -1) {
            if (this.repo != null) {
                // allUsers may return null; it is replaced by an empty list.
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
            playlistIconIndex = (myPrefs?.getInt("playlist_icon_index", -1) ?: -1) + 1
            if (myPrefs != null) {
                val editor = myPrefs.edit()
                editor?.putInt("playlist_icon_index", playlistIconIndex)?.apply()
            }
        }
        var icon = ""
        // Single-digit values index the list directly, values 10 to 99 use their second digit, and
        // 100 and above give "1". Example: 7 gives "7", 23 gives "3", 10 gives "0". This keeps
        // every index within the eleven-entry list.
        icon = if (playlistIconIndex < 100) {
            if (playlistIconIndex.toString().length > 1) {
                val array = playlistIconIndex.toString().toCharArray()
                playlistImagesList[(array[1]).digitToInt()]
            } else {
                playlistImagesList[playlistIconIndex]
            }
        } else {
            "1"
        }



        return icon

    }

    var moviesLimit=15

    var moviesPoster = ""

    /**
     * Returns 0 for text that is not a whole number. A null input makes the !! throw a
     * NullPointerException, which this catch does not cover.
     */
    fun parseLongZero(data: String?): Long {
        return try {
            data!!.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
    }

    /**
     * Stores the poster state in the movie poster preferences under the key named by
     * MoviesPosterSelected.isSelected.
     */
    fun saveMoviesSelectedPoster(cxt: Context?, state: String) {
        val outState = cxt?.getSharedPreferences(
            AppConst.MOVIE_POSTER_PREFERENCE, 0) // 0 - for private mode
        val editor = outState?.edit()
        editor?.putString(MoviesPosterSelected.isSelected, state)
        editor?.apply()
    }

    var getterList: ArrayList<ParamsGetter> = ArrayList()

    var seasonsList: ArrayList<SeasonsDetailCallback>? = null

    var relatedMoviesLimit: Int = 100
    var relatedSeriesLimit: Int = 100

    /**
     * Returns "" when unset or on an exception, and null for a null context.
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
     * Android ID of the device, or "" if the lookup throws.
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

        var serverUrl = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_URL, "")
        val protocol = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")
        val httpsPort = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")
        val port = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")
        val rtmpPort = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")

        return if (protocol == AppConst.HTTP) {
            getFormattedUrl("${if (!serverUrl!!.startsWith("http://")) "http://" + serverUrl else serverUrl}:$port/")

        } else {
            if (protocol == AppConst.HTTPS) {
                getFormattedUrl("${if (!serverUrl!!.startsWith("https://")) "https://" + serverUrl else serverUrl}:$httpsPort/")

            } else {
                if (protocol == AppConst.RMTP) {
                    getFormattedUrl("${if (!serverUrl!!.startsWith("rmtp://")) "rmtp://" + serverUrl else serverUrl}:$rtmpPort/")

                } else {
                    if (!serverUrl!!.startsWith("http://") && !serverUrl.startsWith("https://")) {
                        serverUrl = "http://" + serverUrl
                    }
                    getFormattedUrl("$serverUrl:$port/")

                }
            }
        }
    }

    /**
     * Converts the stored EPG shift label to milliseconds through getMilliSeconds. Returns 0 when
     * the context is null or the label is not converted.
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
     * Each unit is derived from the previous one by integer division, so every value truncates
     * toward zero. Example: 125000 ms gives 125 seconds, 2 minutes or 0 hours. Unit names are
     * matched exactly and in lower case, and any other name returns 0.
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
     * Parses both strings as dd-MMM-yyyy HH:mm:ss, with month names in the default locale. It
     * returns only the hours part of the gap left after whole days are removed, not the total
     * hours. Example: a gap of 1 day, 5 hours and 10 minutes returns 5. The full breakdown is only
     * printed. Parse failures give 0.
     */
    fun getTimeDifferenceBetweenTwoDates(def: String?, abc: String?): Long {
        try {

            val sdf = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss")
            val past = sdf.parse(def)
            val future = sdf.parse(abc)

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
     * Builds ".../timeshift/<user>/<password>/<stop>/<start>/<streamId>.<format>" on the stored
     * server, choosing scheme and port by protocol as getUrlEPG does. The stop-time argument is
     * written into the path before the start-time argument. Spaces are escaped. Returns null only
     * when the stored protocol reads back as null.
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
        var format = sharedPreferencesSettings.getString(
            AppConst.LOGIN_PREF_ALLOWED_FORMAT,
            ""
        )
        var serverUrl = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_URL, "")
        var protocol = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")
        var httpsPort = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")
        var port = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")
        var rtmpPort = sharedPreferences.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")

        // Only the exact stored value "default" becomes "ts". An empty format stays empty, and the
        // URL then ends with a bare dot after the stream id.
        if (format != null && format.equals("default")) {
            format = "ts"
        }
        if (protocol != null) {
            if (protocol.equals(AppConst.HTTP)) {
                return getFormattedUrl("${if (serverUrl != null && !serverUrl!!.startsWith("http://")) "http://" + serverUrl else serverUrl}:$port/" + "timeshift/" + "$username/" + "$password/" + "$stream_stop_time/" + "$stream_start_time/" + "$streamId" + "." + "$format")
            } else {
                if (protocol.equals(AppConst.HTTPS)) {
                    return getFormattedUrl("${if (serverUrl != null && !serverUrl!!.startsWith("https://")) "https://" + serverUrl else serverUrl}:$httpsPort/" + "timeshift/" + "$username/" + "$password/" + "$stream_stop_time/" + "$stream_start_time/" + "$streamId" + "." + "$format")

                } else {
                    if (protocol.equals(AppConst.RMTP)) {
                        return getFormattedUrl("${if (serverUrl != null && !serverUrl!!.startsWith("rmtp://")) "rmtp://" + serverUrl else serverUrl}:$rtmpPort/" + "timeshift/" + "$username/" + "$password/" + "$stream_stop_time/" + "$stream_start_time/" + "$streamId" + "." + "$format")

                    } else {
                        serverUrl =
                            if (serverUrl != null && !serverUrl.startsWith("http://") && !serverUrl.startsWith("https://")) "http://" + serverUrl else serverUrl
                        return getFormattedUrl("$serverUrl:$port/" + "timeshift/" + "$username/" + "$password/" + "$stream_stop_time/" + "$stream_start_time/" + "$streamId" + "." + "$format")

                    }
                }
            }
        } else {
            return null
        }
    }

    /**
     * Falls back to AppConst.defaultVideoRatio when unset, when the context is null (the !!
     * throws) or on any other error.
     */
    fun getAspectRatio(context: Context?): Int {
        try {

            val sharedPreferences = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences!!.getInt(
                AppConst.LOGIN_PREF_VIDEO_RATIO,
                AppConst.defaultVideoRatio
            )
        } catch (e: java.lang.Exception) {
            return AppConst.defaultVideoRatio

        }
    }

    /**
     * Same fallback rule as the aspect ratio: the AppConst default is returned for a null context
     * or any error.
     */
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
        // A null context makes the !! throw to the caller. The app-name getter below behaves the
        // same way.
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        return sharedPreferences!!.getString("LivePkgName", "default")
    }

    fun getLivePlayerAppName(context: Context?): String? {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        return sharedPreferences!!.getString("LiveAppName", "")
    }

    /**
     * Each content kind (live, movies, series, VOD, catch-up) stores an app name and a package
     * name for its player. The package defaults to "default" and the name to "".
     */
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

    /**
     * The AppConst default is returned when unset, for a null context or on error.
     */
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
     * Turns a shift label such as "6:30hrs+" into milliseconds. Only labels that contain ":00" or
     * ":30" are converted. The "hrs+" suffix and every "-" are removed first, so "-6:30hrs+" gives
     * the same (6 × 60 + 30) × 60000 = 23400000 as "6:30hrs+". Example: "2:00hrs+" gives 2 ×
     * 3600000 = 7200000. Any minutes other than 30 count as 0. A label with other text before the
     * hours fails Integer.valueOf and gives 0.
     */
    fun getMilliSeconds(str: String?): Int {
        var minutes: String? = null
        //mins-6:30hrs+
        var str = str
        var num = 0
        try {
            if (str!!.contains(":00") || str!!.contains(":30")) {
                str = str.replace("hrs+", "")
                str = str.replace("-", "")
                val strArr = str.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var hours = strArr[0]
                if (strArr.size > 1) {
                    minutes = strArr[1]
                }
                num =
                    if (minutes == "30") java.lang.String.valueOf((Integer.valueOf(hours) * 60 + 30) * 60000)
                        .toInt() else java.lang.Long.valueOf(Integer.valueOf(hours).toLong()).toInt() * 60 * 60 * 1000

            }
        } catch (e: Exception) {
            return 0
        }
        return num
    }

    /**
     * Zone id from the login preferences. The EPG converters and getNewTime pass it to
     * TimeZone.getTimeZone, which resolves an unknown id to GMT. Returns null for a null context.
     */
    fun getTimeZoneName(context: Context?): String? {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        val timeZone = sharedPreferences?.getString(
            AppConst.LOGIN_PREF_SERVER_TIME_ZONE,
            AppConst.defaultTimeZone
        )
        return timeZone
    }

    /**
     * Returns the AppConst limit until setRecentlyAddedLimit stores another value.
     */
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
            prefs?.getInt(
                AppConst.LOGIN_PREF_RECENTLY_WATCHED_LIMIT_LIVE,
                AppConst.recentlyWatchedLimitLive
            )!!
        } catch (e: Exception) {
            AppConst.recentlyWatchedLimitLive
        }
    }

    /**
     * Series sorting defaults to "1". Returns null for a null context.
     */
    fun getSeriesSubCatSort(context: Context?): String? {
        val prefs =
            context?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
        return prefs?.getString("SeriesSort", "1")
    }

    /**
     * Defaults to true, so the popup shows until setShowPop stores false.
     */
    fun getShowPopup(context: Context?): Boolean? {
        return try {
            val prefs = context?.getSharedPreferences("showPopup", MODE_PRIVATE)
            prefs?.getBoolean("popshow", true)
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Defaults to "screen1", which is also returned for a null context or on error.
     */
    fun getScreenTypeMultiScreen(context: Context?): String {
        return try {
            val prefs = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            prefs?.getString("screenType", "screen1")!!
        } catch (e: Exception) {
            "screen1"
        }
    }

    fun getSearchWidgetVisibilityStatusPortrait_liveTV(context: Context?): String {
        return try {
            context?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                ?.getString("search_widget_visibility_status_portrait_live_tv", AppConst.visible) ?: AppConst.visible
        } catch (e: Exception) {
            AppConst.visible
        }
    }

    /**
     * Both rate-us values live in the "SplashAppUpdate" file. The count defaults to 0 and the
     * don't-ask flag to false.
     */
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

    /**
     * Style resource id saved by setTheme, or AppTheme when unset, for a null context or on error.
     * Resource ids can change between builds, so a stored id is valid only for the build that
     * wrote it.
     */
    fun getTheme(context: Context?): Int {
        return try {
            val prefs = context?.getSharedPreferences("theme_data", MODE_PRIVATE)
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

    /**
     * Uses the legacy HTML mode on API 24 and above and the single-argument call below that. Any
     * exception gives null.
     */
    fun getTextSequenceFromHTML(text: String?): Spanned? {
        return try {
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

    /**
     * Defaults to true, so the panel APIs refresh until setSBPPanelAPIUpdateStatus stores false.
     */
    fun getSBPPanelAPIUpdateStatus(context: Context?): Boolean {
        val prefs =
            context?.getSharedPreferences(AppConst.SBP_SHARED_PREFERENCE, MODE_PRIVATE)
        return prefs?.getBoolean("refresh_sbp_panel_apis_status", true) ?: true
    }

    /**
     * Builds a stream URL from the stored login fields, with scheme and port following the
     * protocol as in getUrlEPG. An empty TYPE gives "<base>:<port>/<user>/<password>/<id>".
     * Otherwise the result is "<base>:<port>/<LIVE>/<user>/<password>/<id><TYPE>", so TYPE must
     * carry its own leading dot. Example: LIVE "live", TYPE ".ts" and id 12 end in
     * "/live/u/p/12.ts". A null TYPE is not "" and takes the second form with the text "null".
     * Spaces are escaped. A null context or null stored protocol gives null.
     */
    fun getUrlLive(dialogCall: Context?, stream_ID: Int?, TYPE: String?, LIVE: String?): String? {
        val sharedPreferences = dialogCall?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val username = sharedPreferences?.getString(AppConst.LOGIN_PREF_USERNAME, "")
        val password = sharedPreferences?.getString(AppConst.LOGIN_PREF_PASSWORD, "")
        val server_url = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_URL, "")
        val server_protocol = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")
        val https_port = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")
        val server_port = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")
        val rtmp_port = sharedPreferences?.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")
        var finalUrl: String

        if (server_protocol != null) {
            finalUrl = when (server_protocol) {
                AppConst.HTTP -> {
                    val updatedServerUrl = if (server_url != null && !server_url.startsWith("http://")) {
                        "http://$server_url"
                    } else {
                        server_url
                    }
                    if (TYPE == "") {
                        "$updatedServerUrl:$server_port/$username/$password/$stream_ID$TYPE"
                    } else {
                        "$updatedServerUrl:$server_port/$LIVE/$username/$password/$stream_ID$TYPE"
                    }
                }

                AppConst.HTTPS -> {
                    val updatedServerUrl = if (server_url != null && !server_url.startsWith("https://")) {
                        "https://$server_url"
                    } else {
                        server_url
                    }
                    if (TYPE == "") {
                        "$updatedServerUrl:$https_port/$username/$password/$stream_ID$TYPE"
                    } else {
                        "$updatedServerUrl:$https_port/$LIVE/$username/$password/$stream_ID$TYPE"
                    }
                }

                AppConst.RMTP -> {
                    val updatedServerUrl = if (server_url != null && !server_url.startsWith("rmtp://")) {
                        "rmtp://$server_url"
                    } else {
                        server_url
                    }
                    if (TYPE == "") {
                        "$updatedServerUrl:$rtmp_port/$username/$password/$stream_ID$TYPE"
                    } else {
                        "$updatedServerUrl:$rtmp_port/$LIVE/$username/$password/$stream_ID$TYPE"
                    }
                }

                else -> {
                    val updatedServerUrl =
                        if (server_url != null && !server_url.startsWith("http://") && !server_url.startsWith("https://")) {
                            "http://$server_url"
                        } else {
                            server_url
                        }
                    if (TYPE == "") {
                        "$updatedServerUrl:$server_port/$username/$password/$stream_ID$TYPE"
                    } else {
                        "$updatedServerUrl:$server_port/$LIVE/$username/$password/$stream_ID$TYPE"
                    }
                }
            }
        } else {
            return null
        }

        finalUrl = getFormattedUrl(finalUrl)
        return finalUrl
    }


    /**
     * Returns -1 when no user id has been stored.
     */
    fun getUserID(context: Context): Int {
        val userPrefs = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        return userPrefs.getInt("userID", -1)
    }

    /**
     * These options are stored as the strings "checked" or "unchecked" rather than as booleans,
     * and only an exact "checked" counts as true.
     */
    fun getUsingInfBuf(context: Context): Boolean {
        val userPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        return userPrefs.getString(AppConst.LOGIN_PREF_INF_BUF, "unchecked") == "checked"
    }

    /**
     * True only for the exact name "Hardware Decoder". getPlayer maps that name to the same code
     * as the software decoder.
     */
    fun getUsingMediaCodec(context: Context): Boolean {
        val userPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        return userPrefs.getString(AppConst.LOGIN_PREF_MEDIA_CODEC, AppConst.defaultDecoder) == "Hardware Decoder"
    }

    fun getUsingMediaCodecAutoRotate(context: Context): Boolean {
        val userPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        val key = context.getString(R.string.pref_key_using_media_codec_auto_rotate)
        return userPrefs.getBoolean(key, false)
    }

    fun getUsingMediaDataSource(context: Context): Boolean {
        val userPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        val key = context.getString(R.string.pref_key_using_mediadatasource)
        return userPrefs.getBoolean(key, false)
    }

    fun getUsingOpenSLES(context: Context): Boolean {
        val userPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        return userPrefs.getString(AppConst.LOGIN_PREF_OPENSL_ES, "") == "checked"
    }

    /**
     * Subtitle size is kept as a string, with the AppConst default when unset.
     */
    fun getUsingSubtitleSize(context: Context): String? {
        val userPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        return userPrefs.getString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, AppConst.defaultSubtitleFontSize)
    }

    /**
     * Returns null for a null context; otherwise the name defaults to "" and the package to
     * "default".
     */
    fun getVODPlayerAppName(context: Context?): String? {
        return context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)?.getString("VODAppName", "")
    }

    fun getVODPlayerPkgName(context: Context?): String? {
        return context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)?.getString("VODPkgName", "default")
    }

    /**
     * Labels a pixel dimension by range: 1280–1919 "720p", 1920–2047 "HD", 2048–2879 "2K",
     * 2880–3071 "3K/HD", 3072–3839 "3K", 3840–4095 "4K/UHD", 4096–5119 "4K", 5120–6143 "5K",
     * 6144–7679 "6K", 7680–8190 "8K/UHD", and 8192 or more "8K". Values below 1280, and 8191, give
     * "".
     */
    fun getVideoQualityName(dimension: Int): String {
        return if (dimension in 1280..1919) {
            "720p"
        } else if (dimension in 1920..2047) {
            "HD"
        } else if (dimension in 2048..2879) {
            "2K"
        } else if (dimension in 2880..3071) {
            "3K/HD"
        } else if (dimension in 3072..3839) {
            "3K"
        } else if (dimension in 3840..4095) {
            "4K/UHD"
        } else if (dimension in 4096..5119) {
            "4K"
        } else if (dimension in 5120..6143) {
            "5K"
        } else if (dimension in 6144..7679) {
            "6K"
        } else if (dimension in 7680..8190) {
            "8K/UHD"
        } else if (dimension >= 8192) {
            "8K"
        } else {
            ""
        }
    }


    var vodList: ArrayList<LiveStreamsDBModel>? = null


    fun getVODSubCatSort(context: Context?): String? {
        return context?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, 0)?.getString("VODSort", "1")
    }

    /**
     * Requested from API 33, where the media-images and notification permissions take the place of
     * the storage pair.
     */
    var storage_permissions_33_notification = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES ,
        Manifest.permission.POST_NOTIFICATIONS
    )

    var storage_permissions= arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE ,
    )

    /**
     * Chooses the permission set by API level: the media-images and notification pair from API 33
     * (TIRAMISU), and the external storage read/write pair below that. The arrays are shared vars,
     * so a caller that modifies one changes it for every later caller.
     */
    fun permissionsNotification() : Array<String>{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return storage_permissions_33_notification
        }else{
            return storage_permissions
        }

    }

    /**
     * Reads the same key as getAutoPlayNextEpisode, with the same default.
     */
    fun getisAutoPlayVideos(context: Context): Boolean {
        val userPrefs =
            context.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
        return userPrefs.getBoolean(
            AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS,
            AppConst.defaultAutoPlayVideos
        )

    }


    /**
     * Creates the handler once and reuses it. A later call with another context keeps the first
     * handler, and construction errors are swallowed, which leaves the field null.
     */
    fun initLiveStreamDBHandler(context: Context?) {
        try {
            if (liveStreamDBHandler == null)
                liveStreamDBHandler = LiveStreamDBHandler(context)
        } catch (ex: Exception) {
        }
    }



    /**
     * Decides whether to start or restart the EPG import for the first active source. With no
     * active source (id "0") nothing happens. If the repository has no status for the source, a
     * NOT_DOWNLOADED row is written and used. The status then picks the action: FAILED does
     * nothing; NOT_DOWNLOADED starts the import; DOWNLOADED restarts it once the days since its
     * date reach getAutoUpdateEPGDays; a stalled PROCESSING import is started again.
     */
    fun installEPGIfRequired(context: Context?) {

        initLiveStreamDBHandler(context)

        val activeEPGSource = repo?.getActiveEPGSource() ?: ArrayList<EPGSourcesModel>()

        var epg_id = "0"

        if (activeEPGSource.isNotEmpty()) {
            // Only the first active source is considered, and its auto id becomes the source
            // reference used in every status call below.
            epg_id = activeEPGSource[0].idAuto.toString()

        }



        if (epg_id != "0") {
            var importEPGStatus: ImportStatusModel?


            importEPGStatus = repo?.getDateDBStatus("epg", epg_id) ?: ImportStatusModel()

            // A status counts as stored when any of status, time or type is non-empty. Only when
            // all three equal "" is a fresh NOT_DOWNLOADED row built.
            if (importEPGStatus.status != "" || importEPGStatus.time != "" || importEPGStatus.type != "") {
                //Do nothing
            } else {
                importEPGStatus = ImportStatusModel()
                importEPGStatus.type = "epg"
                importEPGStatus.status = AppConst.NOT_DOWNLOADED_STATUS
                importEPGStatus.date = ""
                importEPGStatus.time = ""
                importEPGStatus.sourceRef = epg_id

                val epgList = ArrayList<ImportStatusModel>()
                epgList.add(0, importEPGStatus)

                // The new row is saved only when there is a context, because the app type read
                // from it is saved with the row.
                context?.let {
                    val currentAPPType = getCurrentAPPType(it)!!
                    repo?.importDataStatusArrayList(epgList, currentAPPType)
                }
            }
            // The branches use contains, and FAILED is tested first, so a failed source is never
            // restarted by this method; it needs another caller to change its status.
            if (importEPGStatus.status != null && importEPGStatus.status!!
                    .contains(AppConst.FAILED_STATUS)
            ) {
                //Do nothing
            } else if (importEPGStatus.status != null && importEPGStatus.status!!
                    .contains(AppConst.NOT_DOWNLOADED_STATUS)
            ) {
                installEPGProcess(epg_id, context)
            } else if (importEPGStatus.status != null && importEPGStatus.status!!
                    .contains(AppConst.DOWNLOADED_STATUS)
            ) {
                // Day difference between the stored dd/MM/yyyy date and today. An empty or
                // unparseable stored date makes getDateDiff return 0, so the import waits unless
                // the configured interval is 0 or less.
                val dateDiff = getDateDiff(SimpleDateFormat("dd/MM/yyyy", Locale.US),importEPGStatus.date,currentDateValue())
                val autoUpdateEpgDays = getAutoUpdateEPGDays(context)
                if (dateDiff >= autoUpdateEpgDays) {
                    installEPGProcess(epg_id, context)
                }
            } else if (importEPGStatus.status != null && importEPGStatus.status!!
                    .contains(AppConst.PROCESSING_STATUS)
            ) {
                try {
                    val currentTime = System.currentTimeMillis()
                    // The stored time is compared as epoch milliseconds. A null or non-numeric
                    // value throws, and the import is then left as it is.
                    val uploadTime = java.lang.Long.valueOf(importEPGStatus.time!!)
                    val difference = currentTime - uploadTime
                    // restart an import that has been processing for over 15 minutes
                    if (difference > 900000L) {
                        installEPGProcess(epg_id, context)
                    }
                } catch (e: Exception) {
                    //Ignore this exception
                }

            }
        }

    }


    /**
     * Marks the source PROCESSING, cancels any running import job, and launches a new lazy job on
     * the IO dispatcher that runs installEpgProcess with fresh holder refs. Only one job is
     * tracked, so the latest call replaces the earlier one. If launching throws, the source is
     * marked FAILED. The XML_Process_running flag is cleared before the new run.
     */
    fun installEPGProcess(sourceRef: String, context: Context?) {
                // Kotlin Ref holders give the import routine mutable slots it can read and update
                // while it runs.
                val schedulerRow = Ref.ObjectRef<ArrayList<Any>?>()
                val rowsInserted = Ref.ObjectRef<XMLHelper?>()
                val lastSyncedRow = Ref.BooleanRef()

                if (AppConst.XML_Process_running) {
                    AppConst.XML_Process_running = false
                }

                repo?.updateImportStatus("epg", AppConst.PROCESSING_STATUS, sourceRef)
                try {
                    // The running job is cancelled before the new one is stored, so the replaced
                    // job is told to stop and is no longer reachable through globalScopeJob.
                    if (globalScopeJob != null && globalScopeJob?.isActive == true) {
                        globalScopeJob?.cancel()
                    }
                } catch (ignored: Exception) {
                }
                try {
                    // Started once stored: installEpgProcess goes on only while globalScopeJob is active.
                    globalScopeJob = GlobalScope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
                        installEpgProcess(
                            context,
                            sourceRef,
                            rowsInserted,
                            schedulerRow,
                            lastSyncedRow
                        )
                    }
                    globalScopeJob?.start()
                } catch (e: Exception) {
                    try {
                        repo?.updateImportStatus(
                            "epg",
                            AppConst.FAILED_STATUS,
                            sourceRef
                        )
                    } catch (ignored: Exception) {
                    }
                }
    }


    /**
     * The exit dialog uses this when it cancels a running import, so the source does not stay
     * PROCESSING. Errors are swallowed.
     */
    fun makeEPGStatusFailed(sourceRef: String) {
        try {
            repo?.updateImportStatus(
                "epg",
                AppConst.FAILED_STATUS,
                sourceRef
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset (UTF-8 on
     * Android) as 32 lower-case hex characters. Returns "" only if MD5 is unavailable.
     */
    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest =
                MessageDigest
                    .getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF reads each signed byte as 0 to 255, and the loop pads single
                // digits, so byte 10 becomes "0a".
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * Returns 0 for empty or non-integer text, including values beyond the Int range such as
     * "3000000000".
     */
    fun parseIntZero(id: String): Int {
        var long_stream_id = 0
        if (id.isEmpty()) {
            return long_stream_id
        }
        try {
            long_stream_id = Integer.parseInt(id)
        } catch (e: Exception) {

        }

        return long_stream_id
    }

    /**
     * Expects the Date.toString() form and writes dd/MM/yyyy. Returns "" on a parse failure. A
     * null time makes parse throw a NullPointerException, which this catch does not cover.
     */
    fun parseDateToddMMyyyy(time: String?): String {
        val inputPattern = "EEE MMM dd HH:mm:ss z yyyy"
        val outputPattern = "dd/MM/yyyy"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
        val outputFormat = SimpleDateFormat(outputPattern)

        var date: Date? = null
        var str: String? = null

        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        return str ?: ""
    }

    fun printLogError(message: String?) {
        SmartersLog.e(AppConst.LOG_TAG, message)
    }

    /**
     * Starts the built-in player for catch-up playback. If a non-default catch-up app is saved but
     * ExternalPlayerDataBase no longer lists it, the choice is reset to the default package first.
     * Only when the package is then the default one is SmartersPlayerIJK launched. The extras map
     * epgChannelID to STREAM_START_TIME, lastPlayedID to STREAM_STOP_TIME and BackUrl to
     * CATCHUP_PROG_POS. A null num throws at the !!, and the catch drops the launch.
     */
    fun playWithPlayerArchive(context: Context?, streamType: String?, streamId: String,
        num: String?, name: String?, description: String?, streamIcon: String?,
        epgChannelID: String?, currentPlayingLiveURL: String?, lastPlayedID: String?,
        BackUrl: Int, from: String?, currentPosition: Int) {


        if (context != null) {
            try {
                val VODAppName = context?.let { getCatchUpPlayerAppName(it) }
                val VODPkgName = context?.let { getCatchUpPlayerPkgName(it) }

                if (VODPkgName != AppConst.DEFAULT_PACKAGE_NAME) {
                    // The check looks up the saved app name, while the reset writes the default
                    // package together with the name "default".
                    if (!ExternalPlayerDataBase(context).CheckPlayerExistense(VODAppName)) {
                        setCatchUpPlayer(AppConst.DEFAULT_PACKAGE_NAME, "default", context)
                    }
                }

                val VODAPPName = getCatchUpPlayerPkgName(context!!)
                if (VODAPPName == AppConst.DEFAULT_PACKAGE_NAME) {
                    val intent: Intent
                    if (getPlayer(context) == PV_PLAYER__IjkExoMediaPlayer) {
                        intent = Intent(context, SmartersPlayerIJK::class.java)
                    } else {
                        intent = Intent(context, SmartersPlayerIJK::class.java)
                    }
                    intent.putExtra("OPENED_STREAM_ID", streamId)
                    intent.putExtra("type", "catch_up")
                    intent.putExtra("VIDEO_NUM", parseIntZero(num!!))
                    intent.putExtra("VIDEO_TITLE", name)
                    intent.putExtra("STREAM_START_TIME", epgChannelID)
                    intent.putExtra("STREAM_STOP_TIME", lastPlayedID)

                    intent.putExtra("CATCHUP_PROG_POS", BackUrl)
                    intent.putExtra("REDIRECT_FROM", from)
                    intent.putExtra("position", currentPosition.toString())


                    context.startActivity(intent)
                }
            } catch (ignored: Exception) {
            }
        }

    }

    /**
     * Looks up the group name as a key in AppConst.adultContentMap, with a null name looked up as
     * "". Returns false while the map is empty.
     */
    fun isAdultContent(groupName: String?): Boolean {
        if (!AppConst.adultContentMap.isEmpty()) {
            return AppConst.adultContentMap.containsKey(groupName ?: "")
        }
        return false
    }

    /**
     * True when the shifted current time lies between startTime and endTime with both ends
     * included. Unlike getPercentageLeft, the end instant itself still counts. A null context or
     * an exception gives false.
     */
    fun isEventVisible(startTime: Long, endTime: Long, context: Context?): Boolean {
        if (context != null) {
            try {
                val currentTime =
                    LocalDateTime.now().toDateTime().millis + getTimeShiftMilliSeconds(
                        context
                    )
                if (startTime <= currentTime && endTime >= currentTime) {
                    return true
                }
            } catch (ignored: Exception) {
            }
        }

        return false
    }

    /**
     * Compares the stored display name, not a locale code, so only "Arabic" and "Hebrew" give
     * true.
     */
    fun isSelectedLocaleRTL(context: Context?): Boolean {
        var isRTL = false
        try {
            if (getAppLanguage(context) == "Arabic" || getAppLanguage(context) == "Hebrew") {
                isRTL = true
            }
        } catch (ignored: Exception) {
        }
        return isRTL

    }

    /**
     * Launches the built-in player for an episode only when the series player package is the
     * default one; otherwise nothing is started here. A null or empty videoNum sends 0, and any
     * other text goes through parseIntZero. seriesID defaults to null.
     */
    fun playWithPlayerSeries(context: Context?, seriesName: String?, streamId: String, streamType: String?, containerExtension: String?, videoNum: String?, videoTitle: String?, episodeDetailsCallbackList: List<GetEpisdoeDetailsCallback>?, videoUrl: String?, seriesID: String? = null) {
        if (context != null) {
            if (getSeriesPlayerPkgName(context)!! == AppConst.DEFAULT_PACKAGE_NAME) {
                val intent = Intent(context, SmartersPlayerIJK::class.java)
                intent.putExtra("type", "series")
                intent.putExtra("OPENED_STREAM_ID", streamId)
                intent.putExtra("STREAM_TYPE", streamType)
                intent.putExtra("STREAM_TOTAL_DURATION", 0)
                intent.putExtra("VIDEO_NUM", if (videoNum != null && videoNum != "") parseIntZero(videoNum) else 0)
                intent.putExtra("VIDEO_TITLE", videoTitle)
                intent.putExtra("CONTAINER_EXTENSION", containerExtension)
                // The list is cast to Serializable, so its runtime type must be serializable or
                // the cast throws before the activity starts.
                intent.putExtra("EPISODES", episodeDetailsCallbackList as Serializable?)
                intent.putExtra("VIDEO_URL", videoUrl)
                // The episode is kept in the recently watched list under its series.
                intent.putExtra("SERIES_ID", seriesID)
                intent.putExtra(AppConst.INTENT_EXTRA_SERIES_NAME, seriesName)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Launches the built-in player for a movie only when the VOD player package is the default
     * one. STREAM_TOTAL_DURATION is passed as given, whereas the series launcher always sends 0.
     * calledFrom travels as an extra for the player to read.
     */
    fun playWithPlayerVOD(context: Context?, name: String?, streamId: String?, streamType: String?, containerExtension: String?, videoNum: String?, videoTitle: String?, videoUrl: String?, streamTotalDuration: Int, calledFrom: String) {
        if (context != null) {
            val appName = getVODPlayerAppName(context)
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
                if (base.endsWith("/").not()) base = "$base/"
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

    /**
     * Registers this device's push token and name with the panel. Informational: the reply is not
     * read, and a failure is only logged.
     */
    fun registerDeviceServer(token: String?, deviceName: String?, url: String) {
        // A null token or device name is sent as an empty form field.
        val body = okhttp3.FormBody.Builder().add("token", token ?: "").add("device_name", deviceName ?: "").build()
        try {
            // A new OkHttpClient is created for each call. enqueue runs the request on OkHttp's
            // own threads, so this method returns at once.
            OkHttpClient().newCall(okhttp3.Request.Builder().url(url).post(body).build()).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                    SmartersLog.e("registerDeviceServer", e.message ?: "")
                }

                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    // The body is not read, but the response is closed so its connection is
                    // released.
                    response.close()
                }
            })
        } catch (e: Exception) {
            SmartersLog.e("registerDeviceServer", e.message ?: "")
        }
    }

    /**
     * Client for AppConst.SBP_PANEL_BASE_URL with the interceptor built from the context, 30 s
     * timeouts and no retry on connection failure. Returns null for a null context or when
     * building throws.
     */
    fun retrofitObjectFirebase(context: Context?): Retrofit? {
        if (context != null) {
            try {
                val okHttpClient =
                    OkHttpClient.Builder().addInterceptor(FirebaseUserAgentInterceptor(context)).connectTimeout(30, TimeUnit.SECONDS).writeTimeout(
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
     * Same settings as the panel client, without the interceptor, for AppConst.TMDB_BASE_URL.
     * Returns null for a null context or when building throws.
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
     * Runs a Retrofit call and wraps the outcome in APIResult. A 200 with a body is Success, and a
     * 200 without one is Error(200). Any other code becomes Error with its code and message. Any
     * thrown exception, coroutine cancellation included, becomes Exception instead of propagating.
     */
    suspend fun <T> safeApiCall(
        checkResponse: (retrofit2.Response<T>) -> Boolean = { false },
        apiCall: suspend () -> retrofit2.Response<T>?
    ): APIResult<T> {
        return try {
            var response = apiCall()
            when (response?.code()) {
                200 -> {
                    val body = response.body()
                    if (body != null) APIResult.Success(body)
                    else APIResult.Error(200, "Empty response body")
                }
                // If checkResponse returns false, the raw 3xx response goes back to the caller to
                // handle. If it returns true, the same call runs exactly once more. A second
                // redirect is not followed and ends as Error.
                301, 302 -> {
                    if (!checkResponse(response!!)) {
                        APIResult.Redirect(response)
                    } else {
                        // The caller accepted the redirect: retry the call once
                        response = apiCall()
                        if (response?.code() == 200 && (response.body() != null)) {
                            APIResult.Success(response.body()!!)
                        } else {
                            APIResult.Error(response?.code(), "Redirect retry failed")
                        }
                    }
                }
                else -> {
                    // This branch covers codes such as 204, 404 and 500. A null response also
                    // lands here and gives Error(null, null).
                    APIResult.Error(response?.code(), response?.message())
                }
            }
        } catch (e: Exception) {
            APIResult.Exception(e)
        }
    }


    fun setActiveSubtitle(context: Context, isActive: Boolean) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        sp.edit().putBoolean(LOGIN_PREF_ACTIVE_SUBTITLES, isActive).apply()
    }

    /**
     * A null or empty list is stored as "", which getAnnouncementsList reads back as an empty
     * list.
     */
    fun setAnnouncementsList(context: Context?, announcements: ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo?>?) {
        val sp = context?.getSharedPreferences(SBP_SHARED_PREFERENCE, MODE_PRIVATE)
        val gson = Gson()
        if (announcements != null && announcements.isNotEmpty()) {
            val announcements_serializer = gson.toJson(announcements)
            sp?.edit()?.putString("announcements", announcements_serializer)?.apply()
        } else {
            sp?.edit()?.putString("announcements", "")?.apply()
        }
    }

    /**
     * Saves the panel's APK version info as JSON under "apkversion" after comparing it with what
     * is stored. When both version and name are present and both differ, it logs an update and,
     * for a BaseActivity, runs setApkVersion2 on the main thread. When either field is missing it
     * runs setApkVersion1, and for null input it runs setApkVersion3 and stores "". The comparison
     * reads the stored value before this call overwrites it.
     */
    fun setApkVersion(context: Context?, apkVersions: GetApkVersionCallback.ApkVersionPreference?) {
        val sp = context?.getSharedPreferences(SBP_SHARED_PREFERENCE, MODE_PRIVATE)
        val gson = Gson()
        if (apkVersions != null) {
            if (apkVersions.appversion.isNullOrEmpty().not() && apkVersions.apkversionname.isNullOrEmpty().not()) {
                // Both fields must differ: a new version with an unchanged name is logged as the
                // same APK, and none of the update path runs.
                if ((apkVersions.appversion ?: "") != (getApkVersionData(context)?.appversion ?: "") && (apkVersions.apkversionname ?: "") != (getApkVersionData(
                                context
                        )?.apkversionname ?: "")
                ) {
                    SmartersLog.e("apk status: ", "Updated Apk file found in Panel with version: " + (apkVersions.appversion ?: ""))
                    if (context is BaseActivity) {
                        // The main-thread work starts from the activity's lifecycle scope, so it
                        // is cancelled if the activity is destroyed first. The preference write
                        // below does not wait for it.
                        context.lifecycleScope.launch(Dispatchers.IO) {
                            launch(Dispatchers.Main)
                            {
                                setApkVersion2(context)
                                setApkVersion2(context)
                            }
                        }
                    }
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
            sp?.edit()?.putString("apkversion", "")?.apply()
        }
    }

    /**
     * The key ends with the playlist id, which must match the index later passed to the getter.
     * Errors are swallowed.
     */
    fun setAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress(context: Context?, importPlaylistContent: Boolean, selectedPlaylistIdForImport: Int) {
        try {
            val sp = context?.getSharedPreferences(SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
            sp?.edit()
                    ?.putBoolean("app_import_playlist_content_status_on_home_press_app_killed_" + (selectedPlaylistIdForImport), importPlaylistContent)
                    ?.apply()
        } catch (_: Exception) {
        }
    }

    /**
     * Written when the user accepts the restart in CustomDialogAppStoragePreferenceUpdated. Errors
     * are swallowed.
     */
    fun setAppStoragePreferenceMode(context: Context?, status: String) {
        try {
            val sp = context?.getSharedPreferences(SBP_SHARED_PREFERENCE, MODE_PRIVATE)
            sp?.edit()
                    ?.putString("app_storage_preferences_mode", status)
                    ?.apply()
        } catch (_: Exception) {
        }
    }

    /**
     * "later" postpones the restart, and "" clears the pending state after acceptance.
     */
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

    fun setAutoPlayEpisodeTime(context: Context, duration: String?) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        sp.edit().putString(LOGIN_PREF_AUTOPLAY_EPISODE_SECONDS, duration).apply()
    }

    fun setAutoPlayNextEpisode(context: Context, isActive: Boolean) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        sp.edit().putBoolean(LOGIN_PREF_AUTOPLAY_VIDEOS, isActive).apply()
    }

    /**
     * Count half of the auto-update interval; the hours-or-days setter below writes its unit.
     */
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
        val preference = context?.getSharedPreferences("cacheClearCount", MODE_PRIVATE)
        preference?.edit()?.putInt("cacheClearCount", count)?.apply()
    }

    /**
     * Package and app name are written in one edit, so a reader never sees one of them changed
     * without the other.
     */
    fun setCatchUpPlayer(pkgName: String?, appName: String?, context: Context) {
        val sp = context.getSharedPreferences(LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("CatchUpPkgName", pkgName)
        editor.putString("CatchUpAppName", appName)
        editor.apply()
    }

    fun setCollapsibleSidebarMenuVisibilityStatus(context: Context?, status: String) {
        try {
            val editor = context?.getSharedPreferences(
                AppConst.SETTINGS_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putString("quick_actions_sidebar_status", status)
                ?.apply()
        } catch (e: Exception) {
        }
    }

    fun setCurrentAPPType(app_type: String?, context: Context) {
        val editor = context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putString("current_app_type", app_type)?.apply()
    }

    /**
     * Fades the view's background from its current solid colour to 0, fully transparent, over one
     * second with ARGB interpolation. The animator sets the value through setBackgroundColor,
     * which replaces any drawable background with a plain colour.
     */
    fun setDefaultThemeBackgroundColor(view: View) {
        try {
            val background = view.background
            // Only a ColorDrawable background has a known start colour. Any other background
            // counts as 0, so the animation runs from transparent to transparent.
            val colorFrom = if (background is ColorDrawable) background.color else 0
            val colorTo = 0
            val colorAnimation = ObjectAnimator.ofObject(
                view as Any,
                "backgroundColor",
                ArgbEvaluator(),
                colorFrom,
                colorTo
            )
            colorAnimation.duration =
                1000 // milliseconds
            colorAnimation.start()
        } catch (e: Exception) {
        }
    }


    fun setDeviceUUID(deviceUUID: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putString("device_uuid", deviceUUID)?.apply()
    }

    fun setDrawOverOtherAppsRuntimePermissionStatusPrefs(context: Context?, status: String) {
        val editor = context?.getSharedPreferences(
            AppConst.RUNTIME_PERMISSION_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putString("draw_over_other_apps_permission", status)?.apply()
    }

    /**
     * A null value stores the AppConst default instead of removing the key; setEPGPastDays does
     * the same.
     */
    fun setEPGFutureDays(context: Context?, epg_future_days: Int?) {
        val editor = context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putInt(
            "future_days",
            epg_future_days ?: AppConst.DEFAULT_EPG_FUTURE_DAYS
        )
            ?.apply()
    }

    fun setEPGPastDays(context: Context?, epg_past_days: Int?) {
        val editor = context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putInt(
            "past_days",
            epg_past_days ?: AppConst.DEFAULT_EPG_PAST_DAYS
        )
            ?.apply()
    }

    fun setFirebaseToken(deviceUUID: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putString("firebase_token", deviceUUID)?.apply()
    }

    fun setLastDirectory(context: Context, lastdirectory: String?) {
        val sharedPref = context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val lastDirectoryPref = context.getString(R.string.pref_key_last_directory)
        sharedPref.edit().putString(lastDirectoryPref, lastdirectory).apply()
    }

    fun setLastUpdateTime(lastUpdateTime: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor
            ?.putString("last_publish_panel", lastUpdateTime)
            ?.apply()
    }

    /**
     * A null value stores the current time in seconds since the epoch, while a value passed in is
     * stored unchanged, so readers get whichever unit the writer used.
     */
    fun setLastUpdatedSBPPanelTimeInMillis(context: Context?, lastupdatetime: Long?) {
        try {
            val currentTimeInSeconds = System.currentTimeMillis() / 1000
            val sharedPreferences = context?.getSharedPreferences(
                AppConst.SBP_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
            val editor = sharedPreferences?.edit()
            editor
                ?.putLong("last_update_time_in_millis", lastupdatetime ?: currentTimeInSeconds)
                ?.apply()
        } catch (e: Exception) {
        }
    }

    fun setLiveSubCatSort(livesubsort: String?, context: Context?) {
        val editor = context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putString("LiveSort", livesubsort)?.apply()
    }

    fun setNextRequestTimeInHoursFromPanel(context: Context?, hours: String?) {
        try {
            val sharedPreferences = context?.getSharedPreferences(
                AppConst.SBP_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
            val editor = sharedPreferences?.edit()
            editor?.putString("last_updated_next_request", hours)?.apply()

        } catch (e: Exception) {
        }
    }

    fun setNightMode(context: Context?, status: Boolean) {
        try {
            val editor = context?.getSharedPreferences(
                "theme_data",
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putBoolean("night_mode", status)?.apply()
        } catch (e: Exception) {
        }
    }

    fun setOneStreamToken(deviceUUID: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putString("one_stream_token", deviceUUID)?.apply()
    }

    fun setOngoingContentUpdateProgressInBackground(context: Context?, progress: String) {
        try {
            val editor = context?.getSharedPreferences(
                AppConst.CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE,
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putString("content_update_status_progress_background", progress)?.apply()
        } catch (e: Exception) {
        }
    }

    fun setOngoingContentUpdateTextInBackground(context: Context?, status: String) {
        try {
            val editor = context?.getSharedPreferences(
                AppConst.CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE,
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putString("content_update_status_text_background", status)?.apply()
        } catch (e: Exception) {
        }
    }

    fun setPlaylistUpdateStatusInBackground(context: Context?, updateStatus: String) {
        try {
            val editor = context?.getSharedPreferences(
                AppConst.CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE,
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putString("playlist_update_status", updateStatus)?.apply()
        } catch (e: Exception) {
        }
    }

    fun setRateUsCount(rateuscount: Int, context: Context?) {
        val editor = context?.getSharedPreferences(
            "SplashAppUpdate",
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putInt("RateUsCount", rateuscount)?.apply()
    }

    fun setRateUsDontAskAgain(isDontAskAgain: Boolean, context: Context?) {
        val editor = context?.getSharedPreferences(
            "SplashAppUpdate",
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putBoolean("RateUsDontask", isDontAskAgain)?.apply()
    }

    fun setRecentlyAddedLimit(context: Context, limit: Int) {
        try {
            context.getSharedPreferences(
                AppConst.SETTINGS_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            ).edit().putInt(AppConst.LOGIN_PREF_RECENTLY_ADDED_LIMIT, limit).apply()
        } catch (e: Exception) {
        }
    }

    fun setSBPPanelAPIUpdateStatus(context: Context?, status: Boolean) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putBoolean("refresh_sbp_panel_apis_status", status)?.apply()
    }

    fun setSBPPanelAnnouncementsToken(deviceUUID: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putString("announcementsTokenSBP", deviceUUID)?.apply()
    }

    fun setScreenTypeMultiScreen(ScreenType: String?, context: Context?) {
        try {
            val sharedPreferences = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
            val editor = sharedPreferences?.edit()
            editor?.putString("screenType", ScreenType)?.apply()
        } catch (e: Exception) {
        }
    }

    fun setSeriesSubCatSort(seriessubsort: String?, context: Context?) {
        val editor = context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putString("SeriesSort", seriessubsort)?.apply()
    }

    fun setShowPop(showpop: Boolean, context: Context?) {
        val editor = context?.getSharedPreferences("showPopup", Context.MODE_PRIVATE)?.edit()
        editor?.putBoolean("popshow", showpop)?.apply()
    }

    fun setVODSubCatSort(sort: String?, context: Context?) {
        context?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, 0)?.edit()
            ?.putString("VODSort", sort)?.apply()
    }

    fun setisAutoPlayVideos(isaptylogi: Boolean, context: Context) {
        val preferences = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val editor = preferences.edit()
        editor.putBoolean(AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS, isaptylogi).apply()
    }

    /**
     * Style id and name are written in two separate edits, so a reader between them can see the
     * new id with the old name.
     */
    fun setTheme(context: Context?, intTheme: Int, themeName: String) {
        try {
            context?.getSharedPreferences("theme_data", 0)?.edit()?.putInt("theme", intTheme)
                ?.apply()
            context?.getSharedPreferences("theme_data", 0)?.edit()
                ?.putString("themeName", themeName)?.apply()
        }catch(_: Exception) {

        }
    }

    /** Save the EPG status flag to the login preferences */
    fun setSmartersEPGStatus(context: Context?, status: Boolean) {
        try {
            context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
                ?.edit()?.putBoolean(AppConst.LOGIN_PREF_SMARTERS_EPG, status)?.apply()
        } catch (_: Exception) {

        }
    }

    fun setUserID(id: Int, context: Context) {
        try {
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
                ?.edit()
                ?.putInt("userID", id)
                ?.apply()
        } catch (e: Exception) {
            println(e.message.toString())
        }
    }

    fun setType(type: String?, context: Context) {
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            ?.edit()
            ?.putString("type", type)
            ?.apply()
    }

    /**
     * Opens the exit dialog with back-cancel and outside-touch cancel both disabled. A null
     * activity throws at the !!.
     */
    fun showAppExitDialog(activity: Activity?, callbackListener: OnBackClickListenerFromDialog) {
        val dialog = CustomDialogExitApp(activity!!, callbackListener)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The listener is attached after show(). A back key-down closes the dialog directly
        // without calling either callback method, and every other key passes through.
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            dialog?.dismiss()
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * Non-cancelable dialog for a storage mode change. Its dismiss listener hides the shadow that
     * the dialog showed in onCreate when the activity is a BaseActivity. A null activity throws at
     * the !!.
     */
    fun showAppStoragePreferenceChangedDialog(activity: Activity?, mode: String?) {
        val dialog = CustomDialogAppStoragePreferenceUpdated(activity!!, mode)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener {
            try {
                if (activity is BaseActivity) {
                    activity.hideShadowBehindNotificationDialog()
                }
            } catch (_: Exception) {}
        }
        dialog.show()
    }

    /**
     * Does nothing unless the context is an Activity, because the dialog's constructor takes an
     * Activity.
     */
    fun showProgressLoader(context: Context, message: String) {
        if (context is Activity) {
            // Only one loader is tracked. Calling this again dismisses the earlier dialog before
            // replacing the reference.
            dismissProgressLoader()
            progressDialog = CustomDialogProgressLoader(context, message)
            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
            progressDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                // The loader is not cancelable, so the back key is consumed
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    return keyCode == KeyEvent.KEYCODE_BACK
                }
            })
        }
    }

    fun showPasswordDialog(
        context: Context?,
        listener: CustomKeyboardCallbackListener?,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // The dialog only opens for an AppCompatActivity, and it is created with that context cast to
        // an Activity.
        if (context != null && context is AppCompatActivity) {
            // The scope passed in is kept by the dialog and later runs the PIN check on the main
            // dispatcher.
            CustomDialogAskParentalPin(context as Activity, listener, lifecycleScope).show()
        }
    }

    /**
     * Unlike the other dialogs here, this one can be closed with back or by touching outside.
     * Either way, the dismiss listener hides the shadow for a BaseActivity.
     */
    fun showPushNotificationDataDialog(
        activity: Activity?,
        intentTitle: String,
        intentMessage: String,
        intentImageUrl: String
    ) {
        val dialog = CustomDialogPushNotificationData(activity!!, intentTitle, intentMessage, intentImageUrl)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener {
            try {
                if (activity is BaseActivity) {
                    activity.hideShadowBehindNotificationDialog()
                }
            } catch (_: Exception) {}
        }
        dialog.show()
    }

    /**
     * Describes an elapsed duration by its largest unit only, with a 365-day year and a 30-day
     * month. Units are tried from largest to smallest, and the first with a non-zero whole count
     * is used. Example: 90000 ms gives "1 min ago" and 7200000 gives "2 hours ago". Anything under
     * one second, or negative input, gives "0 sec ago".
     */
    fun toDuration(durationMilli: Long): String? = try {
        val day = TimeUnit.DAYS.toMillis(365)
        val month = TimeUnit.DAYS.toMillis(30)
        val day1 = TimeUnit.DAYS.toMillis(1)
        val hour = TimeUnit.HOURS.toMillis(1)
        val minutes = TimeUnit.MINUTES.toMillis(1)
        val sec = TimeUnit.SECONDS.toMillis(1)
        var res: Long
        val temp: Array<Long?> = arrayOf(day, month, day1, hour, minutes, sec)
        val timeArr: List<Long?> = listOf(*temp)
        val time: List<String?> = listOf("year", "month", "day", "hour", "min", "sec")
        val sb = StringBuffer()
        for (i in timeArr.indices) {
            res = durationMilli / timeArr[i]!!
            if (res > 0) {
                sb.append(res)
                sb.append(" ")
                sb.append(time[i])
                sb.append(if (res != 1L) "s" else "")
                sb.append(
                    " ago"
                )
                break
            }
        }
        if ("" == sb.toString()) "0 sec ago" else sb.toString()

    } catch (error: Exception) {
        "0 sec ago"
    }


    fun logFirebaseAnalytics(screenName: String, screenClass: String) {
    }

    /**
     * Reuses the exit-app layout to tell the user the storage mode changed and to offer an
     * immediate restart. "Restart now" saves the mode, clears the accept status, and after 500 ms
     * dismisses the dialog and, for a BaseActivity, opens SplashActivity in a new task with
     * CLEAR_TOP. "Later" stores the accept status "later" and dismisses.
     */
    class  CustomDialogAppStoragePreferenceUpdated(private val activity: Activity, private val mode: String?): Dialog(activity) {
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_exit_app)

            // Shows the shadow behind the dialog; the dismiss listener set in
            // showAppStoragePreferenceChangedDialog hides it again.
            try {
                if (activity is BaseActivity) {
                    activity.showShadowBehindNotificationDialog()
                }
            } catch (_: Exception) {}

            btnExit = findViewById<LinearLayout>(AppResources.id.btn_exit)
            btnCancel = findViewById<LinearLayout>(AppResources.id.btn_cancel)
            tvPositiveButton = findViewById<TextView>(AppResources.id.tv_positive_button)
            tvNegativeButton = findViewById<TextView>(AppResources.id.tv_negative_button)
            tvTitle = findViewById<TextView>(AppResources.id.container_top)
            tvMessage = findViewById<TextView>(AppResources.id.title_exit_app)

            tvTitle?.text = context.getString(AppResources.string.alertt)

            // Any mode other than the cloud constant, null included, shows the local-storage
            // message.
            if(mode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                tvMessage?.text = context.getString(AppResources.string.app_storage_preferences_have_been_updated_favorites_recently_watched_and_continue_watching_will_sync_across_all_logged_in_devices_using_cloud_storage_please_restart_the_app_to_apply_changes)
            } else {
                tvMessage?.text = context.getString(AppResources.string.app_storage_preferences_have_been_updated_favorites_recently_watched_and_continue_watching_will_save_directly_to_your_device_s_local_storage_please_restart_the_app_to_apply_changes)
            }

            tvNegativeButton?.text = context.getString(AppResources.string.later)
            tvPositiveButton?.text = context.getString(AppResources.string.restart_now)

            btnExit?.setOnFocusChangeListener(OnFocusChangeAccountListener())
            btnCancel?.setOnFocusChangeListener(OnFocusChangeAccountListener())

            // Focus starts on the restart button, so a D-pad OK press accepts straight away.
            btnExit?.requestFocus()

            btnExit?.setOnClickListener {
                try {
                    // The mode is saved only here, on acceptance. A null mode is saved as local.
                    setAppStoragePreferenceMode(activity, mode ?: AppConst.APP_STORAGE_PREF_MODE_LOCAL)
                    setAppStoragePreferencesModifiedAndAcceptStatus(activity, "")
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            dismiss()
                        } catch (_: Exception) {}

                        if (activity is BaseActivity) {
                            val intent = Intent(activity, SplashActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(Intent(intent))
                        }
                    }, 500)
                } catch (_: Exception) {}
            }

            btnCancel?.setOnClickListener {
                setAppStoragePreferencesModifiedAndAcceptStatus(activity, "later")
                dismiss()
            }
        }

        /**
         * Matches buttons by their view tag, so the layout must tag them "btn_exit" and
         * "btn_cancel". Focused labels turn white, and unfocused ones take the theme's
         * unfocusedText colour.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (view?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(ResourcesCompat.getColor(context.resources, AppResources.color.white, null))
                        } else if (view?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(ResourcesCompat.getColor(context.resources, AppResources.color.white, null))
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    try {
                        val defaultColor = getColorAccordingToTheme(context, R.attr.unfocusedText)
                        if (view?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(defaultColor)
                        } else if (view?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(defaultColor)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Full-screen dialog that collects a four-character PIN through an on-screen keyboard.
     * currentlySelectedField, 1 to 4, names the field the next key fills. Each key writes one
     * character and moves forward, backspace clears and moves back, and Save joins the four fields
     * and passes them with the stored username to checkParentalPin in the caller's scope.
     */
    class CustomDialogAskParentalPin(
        internal val c: Activity,
        internal val listener: CustomKeyboardCallbackListener?,
        private val lifecycleScope: LifecycleCoroutineScope
    ) : Dialog(c, AppResources.style.CustomDialogAnimation) {
        /**
         * Assigned in onCreate. Before that it is null, and every ?. call on it does nothing.
         */
        private var bindingAskParentalPinDialog: CustomLayoutAskParentalPinNewLayoutBinding? = null
        /**
         * Ranges 1 to 4. It starts at 1 and is changed only through selectedField.
         */
        private var currentlySelectedField = 1
        /**
         * Flipped by togglePasswordVisibility; false means the fields are masked.
         */
        private var isPasswordVisible = false
        private val activity: Activity get() = c

        /**
         * Records the field and gives only that field the focused background. A value outside 1 to
         * 4 is stored but leaves every background unchanged.
         */
        private fun selectedField(currentlySelectedField: Int) {
            this.currentlySelectedField = currentlySelectedField
            val b = bindingAskParentalPinDialog
            when (currentlySelectedField) {
                1 -> {
                    b?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                    b?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                }

                2 -> {
                    b?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                    b?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                }

                3 -> {
                    b?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                    b?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                }

                4 -> {
                    b?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                }

                else -> {}
            }
        }

        /**
         * Requires all four fields to be non-empty; otherwise it shows a toast and the dialog
         * stays open. The PIN is the four texts joined in field order.
         */
        private fun onCreateConfirm(
            pin: CustomDialogAskParentalPin,
            mView: View
        ) {

              val settings = pin.c.getSharedPreferences(
                  AppConst.LOGIN_SHARED_PREFERENCE,
                  Context.MODE_PRIVATE
              )
            val epgTs = settings?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
            val b = pin.bindingAskParentalPinDialog
            if (b?.et1?.text.toString().isNotEmpty() && b?.et2?.text.toString()
                    .isNotEmpty() && b?.et3?.text.toString().isNotEmpty() && b?.et4?.text.toString()
                    .isNotEmpty()
            ) {
                val pwd = "" + b?.et1?.text + b?.et2?.text + b?.et3?.text + b?.et4?.text
                // The check runs in the scope the caller passed, on the main dispatcher, so its
                // lifetime follows that scope rather than this dialog.
                pin.lifecycleScope.launch(Dispatchers.Main) { checkParentalPin(pin, pwd, epgTs) }
            } else {
                showToast(
                    pin.c,
                    pin.c.getString(AppResources.string.please_fill_all_fields)
                )
            }
        }

        /**
         * Closes the dialog; nothing in this path calls the listener.
         */
        private fun onCreateDismiss(
            pin: CustomDialogAskParentalPin,
            mView: View
        ) {
            pin.dismiss()
        }

        /**
         * Writes the character into the current field and moves to the next one. In field 4 it
         * overwrites the character and stays. Example: keys 1, 2, 3, 4, 5 leave "1", "2", "3",
         * "5".
         */
        private fun keyboardKeyPressed(value: String) {
            when (currentlySelectedField) {
                1 -> {
                    bindingAskParentalPinDialog?.et1?.setText(value)
                    selectedField(2)
                }

                2 -> {
                    bindingAskParentalPinDialog?.et2?.setText(value)
                    selectedField(3)
                }

                3 -> {
                    bindingAskParentalPinDialog?.et3?.setText(value)
                    selectedField(4)
                }

                4 -> {
                    bindingAskParentalPinDialog?.et4?.setText(value)
                }
            }
        }

        // Attaches focus handling to every key of the on-screen keyboard.
        private fun setOnFocusChangeListeners() {
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.btnSave?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.btnCancel?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetB?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetC?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetD?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetE?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetF?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetG?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetH?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetI?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetJ?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetK?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetL?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetM?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetN?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetO?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetP?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetQ?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetR?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetS?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetT?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetU?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetV?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetW?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetX?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetY?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetZ?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number0?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number1?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number2?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number3?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number4?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number5?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number6?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number7?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number8?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number9?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.backspace?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
        }

        /**
         * False masks all four fields with password dots, and true shows them as plain text.
         */
        private fun setTextTransformation(showText: Boolean) {
            if (!showText) {
                bindingAskParentalPinDialog?.et1?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et2?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et3?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et4?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            } else {
                bindingAskParentalPinDialog?.et1?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et2?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et3?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et4?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            }
        }

        /**
         * Assigned in init, before onCreate attaches any click handler, so every key lambda finds
         * it set.
         */
        private lateinit var pinActionListener: Common_Listener.PinActionListener

        init {
            // Keys reach the companion handlers; letters in lower case, as the setup dialog stores them.
            pinActionListener = object : Common_Listener.PinActionListener {
                override fun onPinAlphabetEnteredListener(value: String) = keyboardKeyPressed(value.lowercase())
                override fun onPinNumberEnteredListener(value: String) = keyboardKeyPressed(value)
                override fun onEditPinText() = clearSelectedField(this@CustomDialogAskParentalPin, window!!.decorView)
                override fun onTogglePassword() = togglePasswordVisibility(this@CustomDialogAskParentalPin, window!!.decorView)
            }
        }

        // Wires every key of the on-screen keyboard to its handler.
        private fun setupClickListeners() {
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("A") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetB?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("B") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetC?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("C") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetD?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("D") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetE?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("E") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetF?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("F") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetG?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("G") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetH?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("H") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetI?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("I") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetJ?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("J") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetK?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("K") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetL?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("L") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetM?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("M") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetN?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("N") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetO?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("O") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetP?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("P") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetQ?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("Q") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetR?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("R") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetS?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("S") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetT?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("T") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetU?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("U") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetV?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("V") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetW?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("W") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetX?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("X") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetY?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("Y") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetZ?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("Z") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number1?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("1") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number2?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("2") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number3?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("3") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number4?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("4") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number5?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("5") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number6?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("6") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number7?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("7") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number8?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("8") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number9?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("9") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number0?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("0") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.backspace?.setOnClickListener { pinActionListener.onEditPinText() }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setOnClickListener { pinActionListener.onTogglePassword() }
        }

        /**
         * Builds the keyboard dialog. Focus listeners are attached before focus is requested, so
         * key A gets its focused colour at once. Field 1 is selected and the fields are masked
         * before any key handler can run.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            bindingAskParentalPinDialog = CustomLayoutAskParentalPinNewLayoutBinding.inflate(layoutInflater)
            setContentView(bindingAskParentalPinDialog?.root!!)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A null background drawable removes the default dialog frame, so only the layout's
            // own background shows.
            window?.setBackgroundDrawable(null)
            // Descendants of the second container cannot take focus while the dialog is open.
            blockFocus(bindingAskParentalPinDialog?.clSecondContainer)
            setOnFocusChangeListeners()
            // Focus starts on key A, so D-pad navigation begins on the keyboard.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.requestFocus()
            selectedField(1)
            setTextTransformation(false)
            setupClickListeners()
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.btnSave?.setOnClickListener{onCreateConfirm(this,it)}
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.btnCancel?.setOnClickListener{onCreateDismiss(this,it)}
        }

        /**
         * Static helpers that act on a given dialog instance. As companion code they can reach its
         * private fields and methods.
         */
        companion object {
            private fun keyA(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("a")}
            private fun keyB(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("b")}
            private fun keyC(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("c")}
            private fun keyD(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("d")}
            private fun keyE(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("e")}
            private fun keyF(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("f")}
            private fun keyG(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("g")}
            private fun keyH(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("h")}
            private fun keyI(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("i")}
            private fun keyJ(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("j")}
            private fun keyK(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("k")}
            private fun keyL(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("l")}
            private fun keyM(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("m")}
            private fun keyN(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("n")}
            private fun keyO(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("o")}
            private fun keyP(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("p")}
            private fun keyQ(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("q")}
            private fun keyR(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("r")}
            private fun keyS(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("s")}
            private fun keyT(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("t")}
            private fun keyU(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("u")}
            private fun keyV(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("v")}
            private fun keyW(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("w")}
            private fun keyX(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("x")}
            private fun keyY(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("y")}
            private fun keyZ(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("z")}

            private fun key1(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("1")}
            private fun key2(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("2")}
            private fun key3(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("3")}
            private fun key4(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("4")}
            private fun key5(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("5")}
            private fun key6(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("6")}
            private fun key7(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("7")}
            private fun key8(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("8")}
            private fun key9(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("9")}
            private fun key0(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("0")}

            /**
             * Backspace: empties the current field and selects the previous one; in field 1 it
             * only clears. Example: after "1", "2", "3" the cursor is on the empty field 4. A
             * first press selects field 3 without clearing, and a second press clears "3" and
             * selects field 2.
             */
            private fun clearSelectedField(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) {
                val field = customDialogAskParentalPin.currentlySelectedField

                if (field == 4) {
                    if(customDialogAskParentalPin.bindingAskParentalPinDialog?.et4?.text?.isNotEmpty() == true)
                        customDialogAskParentalPin.bindingAskParentalPinDialog?.et4?.text = ""
                    customDialogAskParentalPin.selectedField(3)

                } else if (field == 3) {
                    if(customDialogAskParentalPin.bindingAskParentalPinDialog?.et3?.text?.isNotEmpty() == true)
                        customDialogAskParentalPin.bindingAskParentalPinDialog?.et3?.text = ""
                    customDialogAskParentalPin.selectedField(2)

                } else if (field == 2) {
                    if(customDialogAskParentalPin.bindingAskParentalPinDialog?.et2?.text?.isNotEmpty() == true)
                        customDialogAskParentalPin.bindingAskParentalPinDialog?.et2?.text = ""
                    customDialogAskParentalPin.selectedField(1)

                } else if (field == 1) {
                    if(customDialogAskParentalPin.bindingAskParentalPinDialog?.et1?.text?.isNotEmpty() == true)
                        customDialogAskParentalPin.bindingAskParentalPinDialog?.et1?.text = ""
                }
            }

            /**
             * Flips isPasswordVisible and sets the eye icon, the input type and the transformation
             * for all four fields together, so the fields never disagree.
             */
            private fun togglePasswordVisibility(customDialogAskParentalPin : CustomDialogAskParentalPin, view: View) {
                if (!customDialogAskParentalPin.isPasswordVisible) {
                    customDialogAskParentalPin.isPasswordVisible = true
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setImageResource(AppResources.drawable.eye1_open)
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et1?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et2?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et3?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et4?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    customDialogAskParentalPin.setTextTransformation(true)
                } else {
                    customDialogAskParentalPin.isPasswordVisible = false
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setImageResource(AppResources.drawable.eye1_closed)
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et1?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et2?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et3?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et4?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    customDialogAskParentalPin.setTextTransformation(false)
                }
            }

        }

        /**
         * Colours keys by view tag. Focus turns the label white, or tints the icon white for the
         * toggle and backspace keys. Losing focus restores the colour resolved from themeColorKey.
         * A view whose tag is not listed keeps its colour, so a new key needs a tag and a branch
         * in both halves.
         */
        inner class OnFocusChangeAccountListener: View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasfocus: Boolean) {
                if(hasfocus)
                {
                    try {

                        if(view?.tag=="btn_save") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.tvSave?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="btn_cancel") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.tvCancel?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_a") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_b") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetB?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_c") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetC?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_d") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetD?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_e") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetE?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_f") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetF?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_g") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetG?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_h") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetH?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_i") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetI?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_j") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetJ?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_k") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetK?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_l") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetL?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_m") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetM?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_n") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetN?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_o") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetO?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_p") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetP?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_q") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetQ?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_r") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetR?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_s") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetS?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_t") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetT?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_u") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetU?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_v") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetV?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_w") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetW?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_x") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetX?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_y") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetY?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_z") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetZ?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="number_1") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number1?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_2") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number2?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_3") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number3?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_4") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number4?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="number_5") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number5?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_6") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number6?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_7") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number7?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="number_8") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number8?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_9") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number9?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_0") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number0?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }



                        else if(view?.tag=="toggle_password") {
                            // Icon keys are tinted with SRC_IN because they are images, not text.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setColorFilter(
                                ResourcesCompat.getColor(context.resources, R.color.white, null), android.graphics.PorterDuff.Mode.SRC_IN
                            )
                        }
                        else if(view?.tag=="backspace") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.backspace?.setColorFilter(
                                ResourcesCompat.getColor(context.resources, R.color.white, null), android.graphics.PorterDuff.Mode.SRC_IN
                            )
                        }

                    } catch (e: Exception) {
                    }
                }
                else
                {
                    try {
                        val themeColor = getColorAccordingToTheme(activity, R.attr.themeColorKey)
                        // Restores the resting colour of the save label. Changes to
                        // R.attr.themeColorKey take effect on the next focus loss, not at
                        // once.
                        if(view?.tag=="btn_save") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.tvSave?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="btn_cancel") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.tvCancel?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_a") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_b") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetB?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_c") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetC?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_d") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetD?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_e") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetE?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_f") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetF?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_g") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetG?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_h") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetH?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_i") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetI?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_j") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetJ?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_k") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetK?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_l") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetL?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_m") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetM?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_n") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetN?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_o") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetO?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_p") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetP?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_q") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetQ?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_r") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetR?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_s") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetS?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_t") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetT?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_u") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetU?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_v") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetV?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_w") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetW?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_x") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetX?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_y") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetY?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_z") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetZ?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="number_1") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number1?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_2") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number2?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_3") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number3?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_4") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number4?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="number_5") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number5?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_6") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number6?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_7") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number7?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="number_8") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number8?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_9") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number9?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_0") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number0?.setTextColor(
                                themeColor
                            )
                        }



                        else if(view?.tag=="toggle_password") {
                            // setColorFilter(int) uses SRC_ATOP, whereas the focus branch tints
                            // with SRC_IN.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setColorFilter(
                                themeColor
                            )
                        }
                        else if(view?.tag=="backspace") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.backspace?.setColorFilter(
                                themeColor
                            )
                        }

                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Shows a short toast. A null context or an empty message shows nothing.
     */
    fun showToast(context: Context?, message: String) {
        if (context != null && message != "" && message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same checks as showToast, with the long duration.
     */
    fun showLongToast(context: Context?, message: String) {
        if (context != null && message != "" && message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Lets the group's children take focus again after the group itself declines it, undoing
     * blockFocus. A null group is ignored.
     */
    fun unBlockFocus(v: ViewGroup?) {
        try {
            v?.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
        } catch (e: Exception) {
        }
    }

    /** Decodes a Base64 string into UTF-8 text */
    fun ukde(encoded: String?): String {
        // Base64.DEFAULT accepts line breaks in the input. Malformed input throws
        // IllegalArgumentException to the caller.
        val decodedBytes: ByteArray = Base64.decode(encoded, Base64.DEFAULT)
        return String(decodedBytes, StandardCharsets.UTF_8)
    }

    /**
     * With isFreshInstance set, the dashboard starts in a cleared new task, so no earlier activity
     * stays behind it. Any failure is swallowed, including one caused by a null context.
     */
    fun startDashboardAsFreshInstance(context: Context?, isFreshInstance: Boolean) {
        try {
            val intent = Intent(context, DashboardTVActivity::class.java)
            if (isFreshInstance) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                if (context is Activity) {
                    context.overridePendingTransition(0, 0)
                }
            }
            context?.startActivity(intent)
        } catch (_: Exception) {
        }
    }







    /**
     * The single tracked EPG import job. installEPGProcess cancels and replaces it, and the exit
     * dialog cancels it.
     */
    @SuppressLint("StaticFieldLeak")
    var globalScopeJob: Job? = null

    /**
     * When set and non-empty, the exit dialog marks this source FAILED after it cancels an active
     * import.
     */
    var sourceRefEPG: String? = null

    /**
     * Exit confirmation dialog. Exit cancels an active EPG import and marks sourceRefEPG failed,
     * then calls onPositiveButtonClickedFromDialog 500 ms later without dismissing itself. Cancel
     * calls onCancelButtonClickedFromDialog and then dismisses.
     */
    class CustomDialogExitApp(c: Activity, callback: OnBackClickListenerFromDialog) :
        Dialog(c) {

        private val c = c
        private val callback: OnBackClickListenerFromDialog = callback
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null

        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null

        @SuppressLint("SetTextI18n")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            btnExit = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)

            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)

            /* OnFocusChange Listener */
            btnExit?.setOnFocusChangeListener(OnFocusChangeAccountListener())

            btnCancel?.setOnFocusChangeListener(OnFocusChangeAccountListener())

            btnExit?.requestFocus()

            btnExit?.setOnClickListener {

                try {
                    // The FAILED mark runs only when a job was still active, so the status of an
                    // import that already ended is left as it is.
                    if (globalScopeJob != null && globalScopeJob?.isActive!!) {
                        globalScopeJob?.cancel()
                        if (sourceRefEPG != null && sourceRefEPG!!.isNotEmpty()) {
                            makeEPGStatusFailed(sourceRef = sourceRefEPG!!)
                        }
                    }
                } catch (_: Exception) {
                }

                // The positive callback runs 500 ms later on the main looper. The dialog stays
                // open here, so the callback decides what happens to it.
                Handler(Looper.getMainLooper()).postDelayed({
                    callback.onPositiveButtonClickedFromDialog()
                }, 500)
            }

            btnCancel?.setOnClickListener {
                callback.onCancelButtonClickedFromDialog()
                dismiss()
            }
        }

        /**
         * Unfocused labels take SELECTED_THEME_COLOR_ID, unlike the storage dialog, which uses
         * unfocusedText.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, b: Boolean) {
                try {
                    if (b) {
                        if (view != null && view.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        } else if (view != null && view.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        }
                    } else {
                        val unSelectedColor: Int =
                            getColorAccordingToTheme(context, R.attr.SELECTED_THEME_COLOR_ID)

                        if (view != null && view.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(unSelectedColor)
                        } else if (view != null && view.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(unSelectedColor)
                        }
                    }
                } catch (_: Exception) {
                }

            }
        }
    }

    /**
     * Shows a push notification's title, an HTML message with clickable links, and an optional
     * image loaded with Coil. The spinner is visible only while the image loads. On a load error
     * the image and spinner are hidden and focus moves to Dismiss. Dismiss clears the notification
     * fields in AppConst and hides the shadow when the host is a BaseActivity, then closes.
     */
    class CustomDialogPushNotificationData(
        private val c: Activity,
        private val intentTitle: String,
        private val intentMessage: String,
        private val intentImageUrl: String
    ) :
        Dialog(c, R.style.CustomDialogPushNotifications) {

        private var btnDismiss: LinearLayout? = null
        private var tvDismiss: TextView? = null
        private var tvTitle: TextView? = null
        private var tvMessage: TextView? = null
        private var ivImage: ImageView? = null
        private var loader: ProgressBar? = null

        @SuppressLint("SetTextI18n")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_push_notification_content)
            btnDismiss = findViewById(R.id.btn_dismiss)
            tvDismiss = findViewById(R.id.tv_dismiss)
            tvTitle = findViewById(R.id.container_title)
            tvMessage = findViewById(R.id.notification_message)
            ivImage = findViewById(R.id.notification_image)
            loader = findViewById(R.id.loader)
            // The spinner starts hidden and is shown only when there is an image URL to load.
            loader?.setVisibility(View.GONE)
            btnDismiss?.setOnFocusChangeListener(OnFocusChangeAccountListener())
            try {
                if (c is BaseActivity) {
                    val baseActivity: BaseActivity = c
                    baseActivity.showShadowBehindNotificationDialog()
                }
            } catch (_: Exception) {
            }
            tvTitle?.text = intentTitle
            tvMessage?.setMovementMethod(LinkMovementMethod.getInstance());
            // LinkMovementMethod makes links in the HTML message respond to clicks. If parsing
            // fails, getTextSequenceFromHTML returns null and the message view stays empty.
            tvMessage?.text = getTextSequenceFromHTML(intentMessage)

            try {
                // An empty URL hides the image view and skips loading altogether.
                if (intentImageUrl != "") {
                    loader?.setVisibility(View.VISIBLE)
                    ivImage?.apply {
                        val loaders = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context)
                            .data(intentImageUrl)
                            .target(this)
                            .scale(Scale.FILL)
                            .crossfade(750)
                            .allowHardware(false)
                            .allowConversionToBitmap(true)
                            .listener(
                                onError = { _, _ ->
                                    val mainHandler = Handler(Looper.getMainLooper())
                                    mainHandler.post {
                                        // This runs on the main thread through the posted handler.
                                        // With the image hidden, focus moves to Dismiss.
                                        try {
                                            loader?.setVisibility(View.GONE)
                                            ivImage?.setVisibility(View.GONE)
                                            btnDismiss?.requestFocus()
                                        } catch (_: Exception) {
                                        }
                                    }
                                },
                                onSuccess = { _, _ ->
                                    try {
                                        loader?.setVisibility(View.GONE)
                                    } catch (_: Exception) {
                                    }
                                },
                            )
                            .build()
                        loaders.enqueue(request)
                    }
                } else {
                    ivImage?.setVisibility(View.GONE)
                }
            } catch (_: Exception) {
            }

            btnDismiss?.setOnClickListener {
                try {
                    if (c is BaseActivity) {
                        // The notification fields are cleared only when the host is a
                        // BaseActivity; for any other host they keep their values.
                        AppConst.NOTIFICATION_TITLE = ""
                        AppConst.NOTIFICATION_MESSAGE = ""
                        AppConst.NOTIFICATION_IMAGE = ""
                        val baseActivity: BaseActivity = c
                        baseActivity.hideShadowBehindNotificationDialog()
                    }
                } catch (_: Exception) {
                }
                dismiss()
            }
        }

        /**
         * Handles only the dismiss button: its label turns white on focus and takes
         * SELECTED_THEME_COLOR_ID when focus leaves.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, b: Boolean) {
                try {
                    if (b) {
                        try {
                            if (view != null && view.tag == "btn_dismiss") {
                                tvDismiss?.setTextColor(
                                    ResourcesCompat.getColor(
                                        context.resources,
                                        R.color.white, null
                                    )
                                )
                            }
                        } catch (_: Exception) {
                        }
                    } else {
                            val unSelectedColor: Int =
                                getColorAccordingToTheme(
                                    context,
                                    R.attr.SELECTED_THEME_COLOR_ID
                                )
                            if (view != null && view.tag == "btn_dismiss") {
                                tvDismiss?.setTextColor(unSelectedColor)
                            }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
