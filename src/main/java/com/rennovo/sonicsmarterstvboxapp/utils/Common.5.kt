package com.rennovo.sonicsmarterstvboxapp.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.database.ExternalPlayerDataBase
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.model.EPGSourcesModel
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime

object Common {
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

        // A null protocol means no context or no stored preferences, so no URL can be built; a
        // stored empty string instead falls into the default branch.
        if (server_protocol != null) {
            finalUrl = when (server_protocol) {
                AppConst.HTTP -> {
                    // The scheme is added only when missing, so a stored URL that already carries
                    // it is not prefixed twice.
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
                    // Unknown protocols keep an existing http or https scheme and default to http
                    // with the plain server port.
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

        // Every branch result passes through getFormattedUrl before being returned.
        finalUrl = getFormattedUrl(finalUrl)
        return finalUrl
    }


    fun getUserID(context: Context): Int {
        val userPrefs = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        return userPrefs.getInt("userID", -1)
    }

    fun getUsingInfBuf(context: Context): Boolean {
        val userPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        return userPrefs.getString(AppConst.LOGIN_PREF_INF_BUF, "unchecked") == "checked"
    }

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

    fun getUsingSubtitleSize(context: Context): String? {
        val userPrefs =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        return userPrefs.getString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, AppConst.defaultSubtitleFontSize)
    }

    fun getVODPlayerAppName(context: Context?): String? {
        return context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)?.getString("VODAppName", "")
    }

    fun getVODPlayerPkgName(context: Context?): String? {
        return context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)?.getString("VODPkgName", "default")
    }

    /**
     * Expects the larger pixel dimension of the frame, e.g. 1920 gives "HD" and 3840 gives
     * "4K/UHD"; anything below 1280 gives an empty string, and 8191 falls between ranges and also
     * gives an empty string.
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

    var storage_permissions_33_notification = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES ,
        Manifest.permission.POST_NOTIFICATIONS
    )

    var storage_permissions= arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE ,
    )

    fun permissionsNotification() : Array<String>{
        // Android 13 (TIRAMISU) and later request media-image and notification permissions; older
        // versions request the external storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return storage_permissions_33_notification
        }else{
            return storage_permissions
        }

    }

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


    var liveStreamDBHandler: LiveStreamDBHandler? = null

    fun initLiveStreamDBHandler(context: Context?) {
        try {
            // The handler is created once and reused; a constructor exception leaves it null so a
            // later call will retry.
            if (liveStreamDBHandler == null)
                liveStreamDBHandler = LiveStreamDBHandler(context)
        } catch (ex: Exception) {
        }
    }


    var repo: MyCustomRepositoryClass? = null


    private var globalScopeJob: Job? = null

    fun installEPGIfRequired(context: Context?) {

        initLiveStreamDBHandler(context)

        val activeEPGSource = repo?.getActiveEPGSource() ?: ArrayList<EPGSourcesModel>()

        var epg_id = "0"

        if (activeEPGSource.isNotEmpty()) {
            // Only the first active source is considered, even if several are returned.
            epg_id = activeEPGSource[0].idAuto.toString()

        }



        // "0" means no active EPG source, either because the repo is null or it returned an empty
        // list; nothing is checked or imported then.
        if (epg_id != "0") {
            var importEPGStatus: ImportStatusModel?


            importEPGStatus = repo?.getDateDBStatus("epg", epg_id) ?: ImportStatusModel()

            // A row with any of status, time or type set counts as existing; only a fully blank
            // model (also what a null repo result becomes) is replaced by a fresh NOT_DOWNLOADED
            // row and persisted, which then falls through to the install branch below.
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

                context?.let {
                    val currentAPPType = getCurrentAPPType(it)!!
                    repo?.importDataStatusArrayList(epgList, currentAPPType)
                }
            }
            // The checks use contains and run in this order, so a status string holding the failed
            // marker never restarts an import even if it also holds another marker.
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
                // Days elapsed since the stored download date, in dd/MM/yyyy; a refresh runs once
                // this reaches the configured auto-update day count, e.g. downloaded 01/03 with a
                // 2-day setting refreshes on 03/03.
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


    fun installEPGProcess(sourceRef: String, context: Context?) {
                val schedulerRow = Ref.ObjectRef<Any>()
                val rowsInserted = Ref.ObjectRef<Any>()
                val lastSyncedRow = Ref.BooleanRef()

                // The flag is only ever cleared here, never set.
                if (AppConst.XML_Process_running) {
                    AppConst.XML_Process_running = false
                }

                // The row is marked processing before the coroutine starts, so a check within the
                // next 15 minutes will not start a duplicate import.
                repo?.updateImportStatus("epg", AppConst.PROCESSING_STATUS, sourceRef)
                try {
                    // Only one import coroutine is kept; a newer request cancels the running one
                    // before launching its own.
                    if (globalScopeJob != null && globalScopeJob?.isActive == true) {
                        globalScopeJob?.cancel()
                    }
                } catch (ignored: Exception) {
                }
                try {
                    globalScopeJob = GlobalScope.launch(Dispatchers.IO) {
                        installEPGProcess1(
                            context,
                            sourceRef,
                            rowsInserted,
                            schedulerRow,
                            lastSyncedRow
                        )
                    }
                } catch (e: Exception) {
                    // Reached only if launching itself throws; failures inside the coroutine are
                    // not caught here.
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
                // Masking with 0xFF turns a negative signed byte into 0..255, and the padding
                // keeps each byte two hex digits, so the result is always 32 characters.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // Returned only if MD5 is unavailable, which callers cannot tell apart from a real hash
        // except by its emptiness.
        return ""
    }


    /**
     * Any non-integer text, including overflow beyond Int range, yields 0 rather than throwing.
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

    fun parseDateToddMMyyyy(time: String?): String {
        val inputPattern = "EEE MMM dd HH:mm:ss z yyyy"
        val outputPattern = "dd/MM/yyyy"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
        val outputFormat = SimpleDateFormat(outputPattern)

        var date: Date? = null
        var str: String? = null

        // Input like "Tue Mar 05 10:00:00 GMT 2024" becomes "05/03/2024"; unparseable input,
        // including null, returns an empty string instead.
        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        return str ?: ""
    }

    private val PV_PLAYER__IjkExoMediaPlayer = 3

    fun playWithPlayerArchive(context: Context?, streamType: String?, streamId: String,
        num: String?, name: String?, description: String?, streamIcon: String?,
        epgChannelID: String?, currentPlayingLiveURL: String?, lastPlayedID: String?,
        BackUrl: Int, from: String?, currentPosition: Int) {


        if (context != null) {
            try {
                // Both values are read from the catch-up app name preference; the package name is
                // read separately below.
                val VODAppName = context?.let { getCatchUpPlayerAppName(it) }
                val VODPkgName = context?.let { getCatchUpPlayerAppName(it) }

                if (VODPkgName != AppConst.DEFAULT_PACKAGE_NAME) {
                    if (!ExternalPlayerDataBase(context).CheckPlayerExistense(VODAppName)) {
                        setCatchUpPlayer(AppConst.DEFAULT_PACKAGE_NAME, "default", context)
                    }
                }

                val VODAPPName = getCatchUpPlayerPkgName(context!!)
                // Only the built-in player is launched here; with an external package selected
                // this method starts nothing.
                if (VODAPPName == AppConst.DEFAULT_PACKAGE_NAME) {
                    val intent: Intent
                    // Both branches start the same activity.
                    if (getPlayer(context) == PV_PLAYER__IjkExoMediaPlayer) {
                        intent = Intent(context, SmartersPlayerIJK::class.java)
                    } else {
                        intent = Intent(context, SmartersPlayerIJK::class.java)
                    }
                    intent.putExtra("OPENED_STREAM_ID", streamId)
                    intent.putExtra("type", "catch_up")
                    // num must be non-null; a null throws and is swallowed by the catch below, so
                    // nothing is launched.
                    intent.putExtra("VIDEO_NUM", parseIntZero(num!!))
                    intent.putExtra("VIDEO_TITLE", name)
                    // The start and stop times are carried in the epgChannelID and lastPlayedID
                    // parameters.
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

    fun isAdultContent(groupName: String?): Boolean {
        if (!AppConst.adultContentMap.isEmpty()) {
            // A null group name is looked up as an empty string.
            return AppConst.adultContentMap.containsKey(groupName ?: "")
        }
        return false
    }

    fun isEventVisible(startTime: Long, endTime: Long, context: Context?): Boolean {
        if (context != null) {
            try {
                // Current time is shifted by the user's time-shift offset so that event bounds
                // given in the provider's time compare correctly; both bounds are inclusive.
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

    fun isSelectedLocaleRTL(context: Context?): Boolean {
        var isRTL = false
        try {
            // Only these two language names switch layout to right-to-left; any error reading the
            // language leaves it left-to-right.
            if (getAppLanguage(context) == "Arabic" || getAppLanguage(context) == "Hebrew") {
                isRTL = true
            }
        } catch (ignored: Exception) {
        }
        return isRTL

    }




}
