/*
 * Turns remote login replies and DNS-panel replies into sealed result objects for the UI layer,
 * and records the logged-in session. Each network call goes through authRepo on Dispatchers.IO and
 * returns an APIResult variant. A handle* method maps that variant to a result. On Success, a
 * validate* method checks the payload, and then a handle*ValidAuthResponse method writes session
 * fields to loginSharedPrefs, fills missing defaults in settingsSharedPrefs and registers or looks
 * up the playlist row through repo. The Xtream and OneStream login paths run side by side, next to
 * a OneStream auth-token request and a panel DNS fetch gated by an md5 comparison. When
 * isFromMultiDNS is true, every failure becomes magFailedToLoginMultiDNS carrying mDNSList and
 * could_not_connect instead of a specific message.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import android.content.Context
import android.content.SharedPreferences
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.GetAppDNSCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStreamAuthToken
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface
import com.rennovo.sonicsmarterstvboxapp.layerresponses.DNSAvailabilityResultFromPanelResponse
import com.rennovo.sonicsmarterstvboxapp.layerresponses.DNSResponseFromSBPPanel
import com.rennovo.sonicsmarterstvboxapp.layerresponses.PlaylistAutoImportStatusResult
import com.rennovo.sonicsmarterstvboxapp.layerresponses.PlaylistValidationResult
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PlaylistValidationSuccessParams
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.OneStreamAuthTokenResult
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds what every flow needs. repo serves the local playlist records and authRepo the remote
 * requests. context supplies the current user's playlist icon. loginSharedPrefs receives the
 * session fields written after a valid login, and settingsSharedPrefs receives the output and time
 * format defaults. The only mutable state is activationCode.
 */
class LoginValidationRepository(internal val repo: MyCustomRepositoryClass,
                                internal val authRepo: AuthRepositoryInterface,
                                private val context: Context,
                                private val loginSharedPrefs: SharedPreferences,
                                private val settingsSharedPrefs: SharedPreferences) {
    /**
     * Copied into the LOGIN_PREF_ACTIVE_CODE preference on successful logins and into the
     * activationCode column of newly added playlist records.
     */
    private var activationCode: String = ""

    // Fetches the app DNS from the SBP panel
    suspend fun fetchDNSFromSBPPanel(deviceId: String?): DNSResponseFromSBPPanel {
        Common.GetRandomNumber()
        // Year-month stamp. dnsResponseSuccess rebuilds the same pattern, so the request and the
        // reply check agree only while both run in the same calendar month.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM")
        val date = Date()
        val currentDate = dateFormat.format(date)
        // Request signature: md5 over the username, SBP_PANEL_SALT, Common.getRandomNumber() and
        // the month stamp, joined with asterisks in that order. The same random number and month
        // are also sent as "r" and "d", so changing the order or separator here changes the value
        // carried in "sc".
        val keyVal = Common.md5(AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "*" + Common.getRandomNumber() + "*" +
                currentDate)
        // Gson JsonObject body whose keys go out exactly as written. Gson's addProperty stores a
        // null deviceId as a JSON null rather than dropping the key.
        val params = com.google.gson.JsonObject()
        params.addProperty("a", AppConst.SBP_PANEL_API_USERNAME)
        params.addProperty("s", AppConst.SBP_PANEL_API_PASSWORD)
        params.addProperty("r", Common.getRandomNumber())
        params.addProperty("d", currentDate)
        params.addProperty("sc", keyVal)
        params.addProperty("action", AppConst.ACTION_GET_APP_DNS)
        params.addProperty("deviceid", deviceId)
        var result: APIResult<GetAppDNSCallback>? = null
        // The request runs on the IO pool while this coroutine suspends. result is read only after
        // withContext returns, so the mapping below always sees the finished reply.
        withContext(Dispatchers.IO) {
            result = authRepo.requestAppDns(params)
        }
        return handleDNSResponseFromPanel(result)
    }

    /**
     * Carries a string resource id, not message text, so the UI resolves the wording.
     */
    private fun dnsResponseError(string: Int): DNSResponseFromSBPPanel {
       return DNSResponseFromSBPPanel.ONDNSResponseErrorFromPanel(string)

    }
    /**
     * Turns a successful HTTP reply into a DNS string only after two checks. First, the payload
     * must hold at least one DNS entry, otherwise the result is status_suspend. Second, its sc
     * value must equal an md5 built like the request signature but with FIREBASE_SALT_RETURNED in
     * place of the request salt, otherwise could_not_connect. Any exception thrown while checking
     * also becomes could_not_connect.
     */
    private fun dnsResponseSuccess(getAppDNSCallback : APIResult.Success<GetAppDNSCallback>): DNSResponseFromSBPPanel {
        return try {
            val getAppDNSCallback = getAppDNSCallback.data
            if (getAppDNSCallback != null && !getAppDNSCallback.dns.isNullOrEmpty()) {
                // A reply with no sc is compared as an empty string.
                val scKey = getAppDNSCallback.sc ?: ""
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM")
                val date = Date()
                val currentDate = dateFormat.format(date)
                // Passes only when Common.getRandomNumber() returns the same value it gave when
                // the request was built and the month has not rolled over in between.
                if (Common.md5(AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.FIREBASE_SALT_RETURNED + "*" + Common.getRandomNumber() + "*" + currentDate) == scKey) {
                    val dnsList = getAppDNSCallback.dns
                    val dnsListSize = dnsList?.size ?: 0
                    // Example: with multi-user or multi-DNS active and dns
                    // ["a.example","b.example"], the result is "a.example,b.example". With a
                    // single entry, or with both flags off, only "a.example" is kept. get(0)
                    // cannot fail here because the emptiness check above already ran.
                    val dnsString =
                        if (AppConst.MULTIUSER_ACTIVE || AppConst.MULTIDNS_ACTIVE) {
                            if (dnsList != null && dnsListSize > 1) {
                                dnsList.joinToString(",")
                            } else {
                                dnsList?.get(0) ?: ""
                            }
                        } else {
                            dnsList?.get(0) ?: ""
                        }
                    DNSResponseFromSBPPanel.OnDNSReceivedFromPanelSuccess(dnsString)
                }else{
                    dnsResponseError(R.string.could_not_connect)
                }
            } else {
                dnsResponseError(R.string.status_suspend)
            }
        } catch (e: Exception) {
            dnsResponseError(R.string.could_not_connect)
        }
    }
    /**
     * Only Success reaches the signature check. Error, Exception, Redirect and a null result all
     * collapse to something_wrong, so a redirect is not followed on this path.
     */
    private fun handleDNSResponseFromPanel(
        result: APIResult<GetAppDNSCallback>?
    ): DNSResponseFromSBPPanel =
            when (result) {
                is APIResult.Success ->
                    dnsResponseSuccess(
                        result
                    )
                is APIResult.Error -> dnsResponseError(R.string.something_wrong)
                is APIResult.Exception -> dnsResponseError(R.string.something_wrong)
                is APIResult.Redirect -> dnsResponseError(R.string.something_wrong)
                else -> dnsResponseError(R.string.something_wrong)
            }
    fun checkDNSAvailableInClientArea(urls: String, actualActiveDNS: String?, serverURL: String, requestedFrom: String, playlistModel : MultiUserDBModel
    ): DNSAvailabilityResultFromPanelResponse {
        // Saves the first panel DNS contained in the server URL

        var dnsList = ArrayList<String>()
        // An empty urls skips the split, leaving dnsList empty, so the method falls through to
        // invalid_playlist_credentials.
        if (urls != "" && urls.isNotEmpty()) {
            dnsList = ArrayList(
                listOf(
                    *urls.lowercase(
                        Locale.getDefault()
                    ).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        }
        if (dnsList.isNotEmpty()) {
            for (i in dnsList) {
                if(serverURL.contains(i)){
                    // apply() writes asynchronously, and the loop returns on the first match, so a
                    // later entry that also matches is never saved.
                    loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, i).apply()
                    return DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseSuccess(actualActiveDNS ?: "", requestedFrom, playlistModel)
                }
            }
        }
        return DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseFailed(R.string.invalid_playlist_credentials)
    }
    // Checks the playlist auto import status from the last downloaded record
    suspend fun checkPlaylistImportStatus(loginPlaylistID: Int, intervalType: String, intervalValue: Int,isAutoImport: Boolean): PlaylistAutoImportStatusResult {
        // The loop below takes the first record with DOWNLOADED_STATUS, so the order in which repo
        // returns records decides which download counts as the last one.
        val mReportArrListDownload: ArrayList<ImportStatusModel> =  getDateDBStatus(loginPlaylistID)
        var lastDateKey = ""
        var lastTimeKey = ""
        var isUpToDateAvailable = false
        for (i in mReportArrListDownload.indices) {
            val downloadStatus = mReportArrListDownload[i].status
            if (downloadStatus == AppConst.DOWNLOADED_STATUS) {
                lastDateKey = mReportArrListDownload[i].date ?: ""
                lastTimeKey = mReportArrListDownload[i].time ?: ""
                isUpToDateAvailable = true
                break
            }
        }
        // Example: intervalType "days" with intervalValue 3 compares the stored date against
        // today, and "hours" compares the stored timestamp against now. Any other type, or no
        // downloaded record at all, gives NoContentDownloadedInPlaylist. The match is exact and
        // case-sensitive, so "Days" falls to the else branch.
        return if(isUpToDateAvailable){
            when(intervalType){
                "day","days" -> verifyLastUpdatedDate(lastDateKey,intervalValue,isAutoImport)
                "hour","hours" -> verifyLastUpdatedTime(lastTimeKey,intervalValue,isAutoImport)
                else -> noContentDownloadedInPlaylist()
            }
        }else noContentDownloadedInPlaylist()
    }
    /**
     * Returns the shared singleton instance rather than a new object.
     */
    private fun noContentDownloadedInPlaylist(): PlaylistAutoImportStatusResult {
       return PlaylistAutoImportStatusResult.NoContentDownloadedInPlaylist.INSTANCE
    }
    /**
     * The gap that Common.getDateDifference measures between the stored dd/MM/yyyy date and
     * Common.currentDateValue() must reach dateValue. Example: with dateValue 3, a gap of 3 or
     * more imports and a gap of 2 goes to the dashboard. With importValue false the result is
     * always ProceedToDashboard.
     */
    private fun verifyLastUpdatedDate(lastDateValue: String, dateValue: Int, importValue: Boolean): PlaylistAutoImportStatusResult {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val dateDifferenceValue = Common.getDateDifference(dateFormat, lastDateValue, Common.currentDateValue())
        return if (importValue && dateDifferenceValue >= dateValue) {
            PlaylistAutoImportStatusResult.ProceedToImport.INSTANCE
        } else {
            PlaylistAutoImportStatusResult.ProceedToDashboard.INSTANCE
        }
    }
    /**
     * lastTimeValue must hold a whole number, since toLong() throws NumberFormatException for an
     * empty or non-numeric string and nothing here catches it. The parsed value is converted by
     * Common.convertTimeStampValue and measured against Common.currentTimeValue(). With timeValue
     * 6, a difference of 6 or more imports when importValue is true.
     */
    private fun verifyLastUpdatedTime(lastTimeValue: String, timeValue: Int, importValue: Boolean): PlaylistAutoImportStatusResult {
        val timeDifferenceValue = Common.getTimeDifferenceBetweenTwoDates(Common.convertTimeStampValue(lastTimeValue.toLong(), true), Common.currentTimeValue())
        return if (importValue && timeDifferenceValue >= timeValue) {
            PlaylistAutoImportStatusResult.ProceedToImport.INSTANCE
        } else {
            PlaylistAutoImportStatusResult.ProceedToDashboard.INSTANCE
        }
    }
    /**
     * Runs the database read on Dispatchers.IO and returns the list to the caller's coroutine. It
     * is public, so callers can read the same records that checkPlaylistImportStatus uses.
     */
    suspend fun getDateDBStatus(loginPlaylistID: Int): ArrayList<ImportStatusModel> {
        return withContext(Dispatchers.IO) {
            repo.getDateDBStatus(loginPlaylistID)
        }
     }

    /**
     * Shared failure wrapper. The Int is a string resource id for the message, whatever failure it
     * describes.
     */
    private fun loginFailedOnSuccessRsponse(invalidPlaylistCredentials: Int): PlaylistValidationResult {
        return PlaylistValidationResult.OnError(invalidPlaylistCredentials)
    }
    /**
     * First gate on a successful Xtream reply. userLoginInfo and serverInfo must both be present
     * and auth must equal 1 before anything is saved. A missing block yields
     * invalid_server_response and a wrong auth yields invalid_details. In multi-DNS mode both
     * become magFailedToLoginMultiDNS, so the list travels back with the failure. A null callback
     * takes the outer failure branch.
     */
    private suspend fun validateLoginResponseSuccess(callback: LoginCallback?,
                                                     fromFeature : String,
                                                     multiUserDBModel :MultiUserDBModel?,
                                                     isFromMultiDNS: Boolean,
                                                     mDNSList: ArrayList<String>
    ): PlaylistValidationResult {
        return if (callback?.userLoginInfo != null && callback.serverInfo != null) {
            if (callback.userLoginInfo != null) {
                val authentication = callback.userLoginInfo?.auth
                if (authentication != null && authentication == 1) {
                  handleValidAuthResponse( callback, fromFeature,multiUserDBModel,isFromMultiDNS, mDNSList)
                } else {
                    if (isFromMultiDNS) {
                        PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                     } else {
                        loginFailedOnSuccessRsponse( R.string.invalid_details)
                    }
                }
            } else {
                if (isFromMultiDNS) {
                    PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                 } else {
                    loginFailedOnSuccessRsponse(R.string.invalid_server_response)
                }
            }
        } else {
            if (isFromMultiDNS) {
                PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
             } else {
                loginFailedOnSuccessRsponse( R.string.invalid_server_response)
            }
        }
    }

    /**
     * Runs only after auth == 1. It rejects any status other than exactly "Active", copies the
     * account and server fields into loginSharedPrefs, fills format defaults, then resolves the
     * playlist id through repo. fromFeature picks the flow. Any value other than "login" only
     * looks up an existing row. "login" checks registration and either reuses the row (route
     * dashboard) or adds a new one (route import).
     */
    private suspend fun handleValidAuthResponse(callback: LoginCallback,
                                              fromFeature: String,
                                              multiUserDBModel :MultiUserDBModel?,
                                              isFromMultiDNS: Boolean,
                                              mDNSList: ArrayList<String>): PlaylistValidationResult {

        val userStatus = callback.userLoginInfo?.status
        // The comparison is exact and case-sensitive, so a null or "active" status also fails.
        // Outside multi-DNS mode, the raw status (or an empty string when null) is handed on for
        // display.
        if (userStatus != "Active") {
            return if (isFromMultiDNS) {
                PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
            } else {
                PlaylistValidationResult.ShowPlaylistStatusExpiresStatus(userStatus ?: "")
            }

        }
        val username = callback.userLoginInfo?.username
        val playlistPassword = callback.userLoginInfo?.password ?: ""
        val playlistServerPort = callback.serverInfo?.port
        val playlistServerUrl = callback.serverInfo?.url
        val playlistServerExpire = callback.userLoginInfo?.expDate
        val playlistServerIsTrial = callback.userLoginInfo?.isTrial
        val playlistServerActiveCons = callback.userLoginInfo?.activeCons
        val playlistServerCreateAt = callback.userLoginInfo?.createdAt
        val playlistServerMaxConnections = callback.userLoginInfo?.maxConnections
        val playlistServerAllowedOutputFormat = callback.userLoginInfo?.allowedOutputFormats
        val playlistServerServerProtocol = callback.serverInfo?.serverProtocal
        val playlistServerHttpsPort = callback.serverInfo?.httpsPort
        val playlistServerRtmpPort = callback.serverInfo?.rtmpPort
        val playlistServerTimezone = callback.serverInfo?.timezone

        // All session fields go through one editor and a single apply(), so they land together.
        // SharedPreferences treats putString with a null value as remove, so a field missing from
        // the reply clears its key.
        loginSharedPrefs.edit().apply {
            putString(AppConst.LOGIN_PREF_USERNAME, username)
            putString(AppConst.LOGIN_PREF_PASSWORD, playlistPassword)
            putString(AppConst.LOGIN_PREF_ACTIVE_CODE, activationCode)
            putString(AppConst.LOGIN_PREF_SERVER_PORT, playlistServerPort)
            putString(AppConst.LOGIN_PREF_SERVER_URL, playlistServerUrl)
            putString(AppConst.LOGIN_PREF_EXP_DATE, playlistServerExpire)
            putString(AppConst.LOGIN_PREF_IS_TRIAL, playlistServerIsTrial)
            putString(AppConst.LOGIN_PREF_ACTIVE_CONS, playlistServerActiveCons)
            putString(AppConst.LOGIN_PREF_CREATE_AT, playlistServerCreateAt)
            putString(AppConst.LOGIN_PREF_MAX_CONNECTIONS, playlistServerMaxConnections)
            putString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, playlistServerServerProtocol)
            putString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, playlistServerHttpsPort)
            putString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, playlistServerRtmpPort)
            putString(AppConst.LOGIN_PREF_SERVER_TIME_ZONE, playlistServerTimezone)
        }.apply()
        // The default output format "ts" is written only when the stored value is missing or
        // empty, so a format the user already chose is kept.
        if (settingsSharedPrefs.getString(AppConst.LOGIN_PREF_ALLOWED_FORMAT,"") == "") {
            settingsSharedPrefs.edit().putString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "ts").apply()
        }
        // Because the getString default is defaultTimeFormat, a missing key never equals "" here.
        // Only a key explicitly stored as an empty string is rewritten with the default.
        if (settingsSharedPrefs.getString(AppConst.LOGIN_PREF_TIME_FORMAT,AppConst.defaultTimeFormat) == "") {
            settingsSharedPrefs.edit().putString(AppConst.LOGIN_PREF_TIME_FORMAT, AppConst.defaultTimeFormat).apply()
        }
        // Stays -1 only until repo.getLoggedInUserAutoID assigns it in whichever branch runs. The
        // returned id is what the success result carries.
        var userPlaylistId = -1
        if(fromFeature != "login"){
            // Lookup key built from the reply: magportal and magportal2 both take the server URL
            // returned by the server, not the one the user typed. name and loggedInUsing are
            // copied from the caller's model.
            val playlistModeDB = MultiUserDBModel().apply {
                name = multiUserDBModel?.name
                this.username = username
                password = playlistPassword
                magportal = playlistServerUrl
                magportal2 = playlistServerUrl
                loggedInUsing = multiUserDBModel?.loggedInUsing
            }
            var savedPlaylist = MultiUserDBModel()
            // userPlaylistId is read only after withContext returns, so the id is set before the
            // result is built.
            withContext(Dispatchers.IO) {
                userPlaylistId = repo.getLoggedInUserAutoID(playlistModeDB)
                savedPlaylist = playlistModeDB
            }
            // Password, activation code and username were already in the batch above and are
            // written again here. Playlist name and icon are added, each with its own apply().
            loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PASSWORD, playlistPassword)
                .apply()
            loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_ACTIVE_CODE, activationCode)
                .apply()
            loginSharedPrefs.edit()
                .putString(AppConst.LOGIN_PREF_PLAYLIST_NAME, multiUserDBModel?.name)
                .apply()
            loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_USERNAME, username)
                .apply()
            loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PLAYLIST_ICON, savedPlaylist.playlistIcon)
                .apply()
            // checkPlaylistAutoUpdateStatus is true only on this non-login path. It passes 0 as
            // the message resource instead of a string id and gives no routeToScreen, so the
            // default declared by PlaylistValidationSuccessParams applies.
            return PlaylistValidationResult.OnPlaylistValidationSuccess(
                PlaylistValidationSuccessParams(
                playlistID = userPlaylistId,
                currentAppType = AppConst.TYPE_API,
                checkPlaylistAutoUpdateStatus = true,
                playlistAddedFirstTimeAddedMessageRes = 0
            ))
        }else{
            // Read before the database work so it can be stored with a new row, or used as the
            // fallback when an existing row has no icon.
            val playlistIcon = Common.getPlaylistIconForCurrentUser(context)
            // Registration probe with the same fields as the stored row, except that magportal2 is
            // SERVER_URL_FOR_MULTI_USER rather than the server URL. How the fields are matched is
            // decided inside repo.checkRegistration.
            val checkmUserRegistered = MultiUserDBModel().apply {
                name = multiUserDBModel?.name
                this.username = username
                password = playlistPassword
                magportal = playlistServerUrl
                magportal2 = AppConst.SERVER_URL_FOR_MULTI_USER
                loggedInUsing = multiUserDBModel?.loggedInUsing
            }
            var isRegistered = false
            withContext(Dispatchers.IO) {
                isRegistered = repo.checkRegistration(checkmUserRegistered)
            }
            // Existing row: the id is looked up with magportal2 set to the server URL. The icon
            // preference falls back to the current user's icon when the model has none. The user
            // is routed to the dashboard with the logged_in message.
            if (isRegistered) {
                val mMultiUserDBModel = MultiUserDBModel().apply {
                    name = multiUserDBModel?.name
                    this.username = username
                    password = playlistPassword
                    magportal = playlistServerUrl
                    magportal2 = playlistServerUrl
                    loggedInUsing = multiUserDBModel?.loggedInUsing
                }
                var savedPlaylist = MultiUserDBModel()
                withContext(Dispatchers.IO) {
                    userPlaylistId = repo.getLoggedInUserAutoID(mMultiUserDBModel)
                    savedPlaylist = mMultiUserDBModel
                }
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PASSWORD, playlistPassword)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_ACTIVE_CODE, activationCode)
                    .apply()
                loginSharedPrefs.edit()
                    .putString(AppConst.LOGIN_PREF_PLAYLIST_NAME, multiUserDBModel?.name)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_USERNAME, username)
                    .apply()
                loginSharedPrefs.edit()
                    .putString(AppConst.LOGIN_PREF_PLAYLIST_ICON, savedPlaylist.playlistIcon
                        ?: playlistIcon).apply()
                return PlaylistValidationResult.OnPlaylistValidationSuccess(
                    PlaylistValidationSuccessParams(
                    playlistID = userPlaylistId,
                    currentAppType = AppConst.TYPE_API,
                    checkPlaylistAutoUpdateStatus = false,
                    playlistAddedFirstTimeAddedMessageRes = R.string.logged_in,
                    routeToScreen = "dashboard"
                ))
            } else {
                // New row: magportal2 keeps SERVER_URL_FOR_MULTI_USER, and the icon and this
                // repository's activationCode are stored with it. this@LoginValidationRepository
                // is needed because MultiUserDBModel has its own activationCode property inside
                // apply.
                val mMultiUserDBModel = MultiUserDBModel().apply {
                    name = multiUserDBModel?.name
                    this.username = username
                    password = playlistPassword
                    magportal = playlistServerUrl
                    magportal2 = AppConst.SERVER_URL_FOR_MULTI_USER
                    loggedInUsing = multiUserDBModel?.loggedInUsing
                    this.playlistIcon = playlistIcon
                    this.activationCode = this@LoginValidationRepository.activationCode
                }

                // addMultiUser must finish before getLoggedInUserAutoID so the lookup can find the
                // row just inserted. Both run in the same IO block, and the result then routes to
                // import with the user_added message.
                withContext(Dispatchers.IO) {
                    repo.addMultiUser(mMultiUserDBModel)
                    userPlaylistId = repo.getLoggedInUserAutoID(mMultiUserDBModel)
                }
                loginSharedPrefs.edit()
                    .putString(AppConst.LOGIN_PREF_PLAYLIST_NAME, multiUserDBModel?.name)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_USERNAME, username)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PASSWORD, playlistPassword)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_ACTIVE_CODE, activationCode)
                    .apply()
                loginSharedPrefs.edit()
                    .putString(AppConst.LOGIN_PREF_PLAYLIST_ICON, playlistIcon ?: "")
                    .apply()
                return PlaylistValidationResult.OnPlaylistValidationSuccess(
                    PlaylistValidationSuccessParams(
                    playlistID = userPlaylistId,
                    currentAppType = AppConst.TYPE_API,
                    checkPlaylistAutoUpdateStatus = false,
                    playlistAddedFirstTimeAddedMessageRes =  R.string.user_added,
                    routeToScreen = "import"
                ))
            }
        }
    }



    /**
     * Success passes its possibly-null data to validateLoginResponseSuccess. Redirect sends the
     * same model to requestXtreamLogin again and feeds the answer back into this method, so each
     * redirect costs one more request. A null answer there becomes invalid_playlist_credentials.
     * Outside multi-DNS mode, an HTTP error means invalid_playlist_credentials, while an exception
     * or any other variant means something_wrong.
     */
    private suspend fun handleXtreamAPILoginResponse(
        result: APIResult<LoginCallback>,
        fromFeature: String,
        multiUserDBModel :MultiUserDBModel?,
        isFromMultiDNS: Boolean,
        mDNSList: ArrayList<String>
    ): PlaylistValidationResult =
        when (result) {
            is APIResult.Success -> validateLoginResponseSuccess(result.data,fromFeature,multiUserDBModel,isFromMultiDNS, mDNSList)
            is APIResult.Redirect -> withContext(Dispatchers.IO) {
                authRepo.requestXtreamLogin(multiUserDBModel)
            }?.let { handleXtreamAPILoginResponse(it, fromFeature, multiUserDBModel, isFromMultiDNS, mDNSList) }
                ?: PlaylistValidationResult.OnError(R.string.invalid_playlist_credentials)
            is APIResult.Error -> {
                // Handle errors
                val statusCode = result.code
                val message = result.message
                // Only the status code and message are logged; the failure result below does not
                // carry them.
                SmartersLog.e("API", "Error $statusCode: $message")
                if (isFromMultiDNS) {
                    PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                 } else {
                    loginFailedOnSuccessRsponse( R.string.invalid_playlist_credentials)
                }
            }
            is APIResult.Exception -> {
                // Handle exceptions like network issues
                SmartersLog.e("API", "Exception: ${result.throwable.message}")
                if (isFromMultiDNS) {
                    PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                 } else {
                    loginFailedOnSuccessRsponse( R.string.something_wrong)
                }
            }
            else -> {
                if (isFromMultiDNS) {
                    PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                } else {
                    loginFailedOnSuccessRsponse( R.string.something_wrong)
                }
            }
        }
    /**
     * Entry for flows other than the login screen, with the flow named by fromFeature. A null
     * reply returns OnError before any parsing. isFromMultiDNS is fixed to false with an empty
     * list, so failures here always carry a specific message rather than the multi-DNS form.
     */
    suspend fun proceedToValidateXtreamLogin(
        fromFeature: String,
        multiUserDBModel :MultiUserDBModel?,
    ): PlaylistValidationResult {
        val result = withContext(Dispatchers.IO) {
            authRepo.requestXtreamLogin(multiUserDBModel)
        } ?: return PlaylistValidationResult.OnError(R.string.invalid_playlist_credentials)

        return handleXtreamAPILoginResponse(result, fromFeature, multiUserDBModel, false, arrayListOf())
    }
    /**
     * OneStream counterpart of validateLoginResponseSuccess. userInfo and serverInfo must both
     * exist and auth must compare equal to 1. Otherwise the result is invalid_server_response or
     * invalid_details, or the multi-DNS failure when isFromMultiDNS is set.
     */
    private suspend fun validateOneStreamLoginResponseSuccess(callback : LoginCallbackOneStream?, fromFeature: String,
                                             multiUserDBModel :MultiUserDBModel?,
                                             isFromMultiDNS: Boolean,
                                             mDNSList: ArrayList<String>): PlaylistValidationResult{

        return  if (callback?.userInfo != null && callback.serverInfo != null) {
            val authentication = callback.userInfo?.auth
            if (authentication != null && authentication == 1) {
                handleOneStreamValidAuthResponse( callback, fromFeature, multiUserDBModel, isFromMultiDNS, mDNSList)
            } else {
                if (isFromMultiDNS) {
                    PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList, R.string.could_not_connect)
                 } else {
                    loginFailedOnSuccessRsponse(R.string.invalid_details)
                }
            }
        } else {
            if (isFromMultiDNS) {
                PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList, R.string.could_not_connect)
             } else {
                loginFailedOnSuccessRsponse( R.string.invalid_server_response)
            }
        }
    }
    /**
     * Persists a verified OneStream login. Unlike the Xtream path, password and server URL come
     * from the caller's model rather than the reply, and the trial flag is stored as "N/A". The
     * fromFeature branch mirrors handleValidAuthResponse. Non-login looks up the row and routes to
     * the dashboard with auto-update checking on. Login either reuses a registered row or adds a
     * new one tagged TYPE_ONESTREAM_API and routes to import.
     */
    private suspend fun handleOneStreamValidAuthResponse(
        callback: LoginCallbackOneStream,
        fromFeature: String,
        multiUserDBModel :MultiUserDBModel?,
        isFromMultiDNS: Boolean,
        mDNSList: ArrayList<String>
    ): PlaylistValidationResult {
        val authentication = callback.userInfo?.auth
        // auth is checked again with a looser parse: a Number goes through toInt() and anything
        // else through its string form, so both 1 and "1" pass. A failure here yields
        // invalid_playlist_credentials rather than the invalid_details used by the first check.
        if ((if (authentication is Number) authentication.toInt() else authentication.toString().toInt()) != 1) {
            return if (isFromMultiDNS){
                PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
            } else {
                loginFailedOnSuccessRsponse(R.string.invalid_playlist_credentials)
            }
        }

        val userStatus = callback.userInfo?.status
        // Same exact, case-sensitive "Active" rule as the Xtream path.
        if (userStatus != "Active") {
            return if (isFromMultiDNS) {
                PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
            } else {
                PlaylistValidationResult.ShowPlaylistStatusExpiresStatus(userStatus ?: "")
            }

        }

        val username = callback.userInfo?.username
        val message = callback.userInfo?.message
        val playlistServerExpire = callback.userInfo?.expireAt
        val playlistServerActiveCons = callback.userInfo?.activeConnections
        val playlistServerCreateAtTimeStamp = callback.userInfo?.createdAt
        val playlistServerMaxConnections = callback.userInfo?.maxConnections
        val playlistServerAllowedOutputFormat = callback.userInfo?.allowedOutputFormats
        val playlistServerTimeZone = callback.serverInfo?.timeZone

        // Common converts the OneStream created-at string to a Date. It is then rendered with a
        // full month name, a two-digit day and a four-digit year in the device's default locale.
        val timesStampDate = Common.convertOneStreamDateTimeStringToHumanReadableDate(
            playlistServerCreateAtTimeStamp)
        val format: DateFormat = SimpleDateFormat("MMMM dd, yyyy")
        // Falls back to the raw value when the date can't be parsed
        val playlistServerCreateAt = if (timesStampDate != null) {
            format.format(timesStampDate).toString()
        } else {
            playlistServerCreateAtTimeStamp
        }
        // One batched write of the session. The server port, protocol and other port keys written
        // by the Xtream path are not touched, so values from an earlier Xtream login stay in
        // place.
        loginSharedPrefs.edit().apply {
            putString(AppConst.LOGIN_PREF_USERNAME, username)
            putString(AppConst.LOGIN_PREF_PASSWORD, multiUserDBModel?.password)
            putString(AppConst.LOGIN_PREF_SERVER_URL, multiUserDBModel?.magportal)
            putString(AppConst.LOGIN_PREF_EXP_DATE, playlistServerExpire)
            putString(AppConst.LOGIN_PREF_ACTIVE_CONS, playlistServerActiveCons)
            putString(AppConst.LOGIN_PREF_CREATE_AT, playlistServerCreateAt)
            putString(AppConst.LOGIN_PREF_MAX_CONNECTIONS, playlistServerMaxConnections)
            putString(AppConst.LOGIN_PREF_SERVER_TIME_ZONE,playlistServerTimeZone)
            putString(AppConst.LOGIN_PREF_IS_TRIAL,  "N/A")
        }.apply()
        if (settingsSharedPrefs.getString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "") == "") {
            settingsSharedPrefs.edit().putString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "ts")
                .apply()
        }
        if (settingsSharedPrefs.getString(
                AppConst.LOGIN_PREF_TIME_FORMAT,
                AppConst.defaultTimeFormat
            ) == ""
        ) {
            settingsSharedPrefs.edit()
                .putString(AppConst.LOGIN_PREF_TIME_FORMAT, AppConst.defaultTimeFormat)
                .apply()
        }
        var userPlaylistId = -1
        // The lookup row uses the model's own portal for both magportal fields. The result routes
        // to the dashboard with auto-update checking on and the logged_in message.
        if(fromFeature != "login"){
            val playlistModeDB = MultiUserDBModel().apply {
                name = multiUserDBModel?.name
                this.username = username
                password = multiUserDBModel?.password
                magportal = multiUserDBModel?.magportal
                magportal2 = multiUserDBModel?.magportal
                loggedInUsing = multiUserDBModel?.loggedInUsing
            }

            var savedPlaylist = MultiUserDBModel()
            withContext(Dispatchers.IO) {
                userPlaylistId = repo.getLoggedInUserAutoID(playlistModeDB)
                savedPlaylist = playlistModeDB
            }
            loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PASSWORD, multiUserDBModel?.password)
                .apply()
            loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_ACTIVE_CODE, activationCode)
                .apply()
            loginSharedPrefs.edit()
                .putString(AppConst.LOGIN_PREF_PLAYLIST_NAME, multiUserDBModel?.name)
                .apply()
            loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_USERNAME, username)
                .apply()
            loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PLAYLIST_ICON, savedPlaylist.playlistIcon)
                .apply()
            return PlaylistValidationResult.OnPlaylistValidationSuccess(
                PlaylistValidationSuccessParams(
                playlistID = userPlaylistId,
                currentAppType = AppConst.TYPE_ONESTREAM_API,
                checkPlaylistAutoUpdateStatus = true,
                playlistAddedFirstTimeAddedMessageRes = R.string.logged_in,
                routeToScreen = "dashboard"
            ))
        }else {
            val userPlaylistIcon = Common.getPlaylistIconForCurrentUser(context)
            // Empties the shared homeFragmentPosterList in AppConst on every OneStream login from
            // the login flow, before the registration check.
            AppConst.homeFragmentPosterList.clear()
            val checkmUserRegistered = MultiUserDBModel().apply {
                name = multiUserDBModel?.name
                this.username = username
                password = multiUserDBModel?.password
                magportal = multiUserDBModel?.magportal
                magportal2 = AppConst.SERVER_URL_FOR_MULTI_USER
                loggedInUsing = AppConst.TYPE_ONESTREAM_API
            }

            // checkRegistration is called here directly, without the Dispatchers.IO switch the
            // Xtream path uses, so it runs on whichever dispatcher the calling coroutine is on.
            if (repo.checkRegistration(checkmUserRegistered)) {
                ///Exists
                val mMultiUserDBModel = MultiUserDBModel().apply {
                    name = multiUserDBModel?.name
                    this.username = username
                    password = multiUserDBModel?.password
                    magportal = multiUserDBModel?.magportal
                    magportal2 = multiUserDBModel?.magportal
                    loggedInUsing = multiUserDBModel?.loggedInUsing
                }
                var savedPlaylist = MultiUserDBModel()
                withContext(Dispatchers.IO) {
                    userPlaylistId = repo.getLoggedInUserAutoID(mMultiUserDBModel)
                    savedPlaylist = mMultiUserDBModel
                }
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PASSWORD, multiUserDBModel?.password)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_ACTIVE_CODE, activationCode)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PLAYLIST_NAME, multiUserDBModel?.name)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_USERNAME, username)
                    .apply()
                // For an existing row, the icon preference falls back to userPlaylistIcon when the
                // model carries none.
                loginSharedPrefs.edit()
                    .putString(AppConst.LOGIN_PREF_PLAYLIST_ICON, savedPlaylist.playlistIcon ?: userPlaylistIcon).apply()
                return PlaylistValidationResult.OnPlaylistValidationSuccess(
                    PlaylistValidationSuccessParams(
                    playlistID = userPlaylistId,
                    currentAppType = AppConst.TYPE_ONESTREAM_API,
                    checkPlaylistAutoUpdateStatus = false,
                    playlistAddedFirstTimeAddedMessageRes =  R.string.logged_in,
                    routeToScreen = "dashboard"
                ))
            } else {
                //Not Exists
                val mMultiUserDBModel = MultiUserDBModel().apply {
                    name = multiUserDBModel?.name
                    this.username = username
                    password = multiUserDBModel?.password
                    magportal = multiUserDBModel?.magportal
                    // magportal2 equals the model's own portal here, unlike the registration probe
                    // above, which used SERVER_URL_FOR_MULTI_USER. A null icon is stored as an
                    // empty string.
                    magportal2 = multiUserDBModel?.magportal
                    loggedInUsing = AppConst.TYPE_ONESTREAM_API
                    this.playlistIcon = userPlaylistIcon ?: ""
                    this.activationCode = this@LoginValidationRepository.activationCode
                }
                // Insert, then look up, in that order and on IO, so the returned id belongs to the
                // row just added.
                withContext(Dispatchers.IO) {
                    repo.addMultiUser(mMultiUserDBModel)
                    userPlaylistId = repo.getLoggedInUserAutoID(mMultiUserDBModel)
                }
                loginSharedPrefs.edit()
                    .putString(AppConst.LOGIN_PREF_PLAYLIST_NAME, multiUserDBModel?.name)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_USERNAME, username)
                    .apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PASSWORD, multiUserDBModel?.password)
                    .apply()
                loginSharedPrefs.edit()
                    .putString(AppConst.LOGIN_PREF_PLAYLIST_ICON, userPlaylistIcon)
                    .apply()
                return PlaylistValidationResult.OnPlaylistValidationSuccess(
                    PlaylistValidationSuccessParams(
                    playlistID = userPlaylistId,
                    currentAppType = AppConst.TYPE_ONESTREAM_API,
                    checkPlaylistAutoUpdateStatus = false,
                    playlistAddedFirstTimeAddedMessageRes =  R.string.user_added,
                    routeToScreen = "import"
                ))
            }
        }
    }
    /**
     * Login-screen Xtream validation, with fromFeature fixed to "login". requestXtreamLogin must
     * return a non-null result, since the !! throws NullPointerException otherwise.
     * proceedToValidateXtreamLogin, by contrast, turns null into OnError.
     */
    suspend fun validateLogin(multiUserDBModel: MultiUserDBModel?,
                              isFromMultiDNS: Boolean,
                              mDNSList: ArrayList<String>
    ): PlaylistValidationResult {
        var result: APIResult<LoginCallback>? = null
        withContext(Dispatchers.IO) {
            result = authRepo.requestXtreamLogin(multiUserDBModel)
        }
        return handleXtreamAPILoginResponse(result!!, "login", multiUserDBModel, isFromMultiDNS, mDNSList)
    }
    /**
     * Only serverUrl is sent in the request. multiUserDBModel is used afterwards for the stored
     * credentials and the playlist row. The !! has the same non-null requirement as in
     * validateLogin.
     */
    suspend fun validateLoginOneStream(multiUserDBModel: MultiUserDBModel?,
                                       isFromMultiDNS: Boolean,
                                       mDNSList: ArrayList<String>,serverUrl: String, fromFeature: String
    ): PlaylistValidationResult {
        var result: APIResult<LoginCallbackOneStream>? = null
        withContext(Dispatchers.IO) {
            result = authRepo.requestOneStreamLogin(serverUrl)
        }
        return handleOneStreamAPILoginResponse(result!!, fromFeature, multiUserDBModel, isFromMultiDNS, mDNSList, serverUrl)
    }

    /**
     * Same variant mapping as the Xtream handler, except that Redirect calls
     * validateLoginOneStream again. That issues a new request to the same serverUrl and comes back
     * here with its answer.
     */
    private suspend fun handleOneStreamAPILoginResponse(result : APIResult<LoginCallbackOneStream>,
                                                fromFeature: String, multiUserDBModel: MultiUserDBModel?, isFromMultiDNS: Boolean, mDNSList: ArrayList<String>,serverUrl: String): PlaylistValidationResult {
        return when (result) {
            is APIResult.Success -> validateOneStreamLoginResponseSuccess(result.data, fromFeature, multiUserDBModel,isFromMultiDNS, mDNSList)
            is APIResult.Redirect -> validateLoginOneStream(multiUserDBModel, isFromMultiDNS, mDNSList, serverUrl, fromFeature)
            is APIResult.Error -> {
                val statusCode = result.code
                val message = result.message
                SmartersLog.e("API", "Error $statusCode: $message")
                if (isFromMultiDNS) {
                    PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                } else {
                    loginFailedOnSuccessRsponseOneStream(R.string.invalid_playlist_credentials)
                }
            }
            is APIResult.Exception -> {
                SmartersLog.e("API", "Exception: ${result.throwable.message}")
                if (isFromMultiDNS) {
                    PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                } else {
                    loginFailedOnSuccessRsponseOneStream(R.string.something_wrong)
                }
            }
            else -> {
                if (isFromMultiDNS) {
                    PlaylistValidationResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                } else {
                    loginFailedOnSuccessRsponseOneStream(R.string.something_wrong)
                }
            }
        }
    }

    /**
     * Identical to loginFailedOnSuccessRsponse; both wrap the resource id in OnError.
     */
    private fun loginFailedOnSuccessRsponseOneStream(invalidPlaylistCredentials: Int): PlaylistValidationResult {
        return PlaylistValidationResult.OnError( invalidPlaylistCredentials)
    }

    /**
     * Requests a OneStream auth token for the model on Dispatchers.IO and passes the possibly-null
     * reply on. A null reply lands in the else branch of the handler.
     */
    suspend fun validateAndGetAuthTokenOneStream(multiUserDBModel: MultiUserDBModel?, isFromMultiDNS: Boolean, mDNSList: ArrayList<String>): OneStreamAuthTokenResult{
        var authToken: APIResult<LoginCallbackOneStreamAuthToken>? = null
        withContext(Dispatchers.IO) {
            authToken = authRepo.requestOneStreamAuthToken(multiUserDBModel)
        }
        return handleOneStreamAuthTokenResponse(authToken, isFromMultiDNS, mDNSList, multiUserDBModel)
    }
    /**
     * Success passes the token payload straight to OneStreamAuthTokenResult with no further checks
     * here. Redirect starts a fresh token request through validateAndGetAuthTokenOneStream.
     * Outside multi-DNS mode, Error, Exception and null all give invalid_playlist_credentials, so
     * unlike the login handlers an exception is not reported as something_wrong.
     */
    private suspend fun handleOneStreamAuthTokenResponse(authToken : APIResult<LoginCallbackOneStreamAuthToken>?, isFromMultiDNS: Boolean, mDNSList: ArrayList<String>,multiUserDBModel: MultiUserDBModel?): OneStreamAuthTokenResult{
        return when (authToken) {
            is APIResult.Success -> OneStreamAuthTokenResult.validateOneStreamAuthTokenSuccess((authToken as APIResult.Success<LoginCallbackOneStreamAuthToken>).data)
            is APIResult.Redirect -> validateAndGetAuthTokenOneStream(multiUserDBModel, isFromMultiDNS, mDNSList)
            is APIResult.Error -> {
                val statusCode = authToken.code
                val message = authToken.message
                SmartersLog.e("API", "Error $statusCode: $message")
                if (isFromMultiDNS) {
                    OneStreamAuthTokenResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                } else {
                    OneStreamAuthTokenResult.validateOneStreamAuthTokenFailed(R.string.invalid_playlist_credentials
                    )
                }
            }
            is APIResult.Exception -> {
                SmartersLog.e("API", "Exception: ${authToken.throwable.message}")
                if (isFromMultiDNS) {
                    OneStreamAuthTokenResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                } else {
                    OneStreamAuthTokenResult.validateOneStreamAuthTokenFailed(R.string.invalid_playlist_credentials
                    )
                }
            }
            else -> {
                if (isFromMultiDNS) {
                    OneStreamAuthTokenResult.magFailedToLoginMultiDNS(mDNSList,R.string.could_not_connect)
                } else {
                    OneStreamAuthTokenResult.validateOneStreamAuthTokenFailed(R.string.invalid_playlist_credentials
                    )
                }
            }
        }
    }
}
