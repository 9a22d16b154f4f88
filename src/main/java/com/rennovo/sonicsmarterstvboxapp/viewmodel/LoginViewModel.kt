/*
 * Runs the login screen's checks and reports every outcome as a one-shot event on a shared flow.
 * There are two login paths: standard API logins go straight to the repository's login check,
 * while OneStream logins first fetch an auth token and then run a second check with that token.
 * When several server URLs are known, the first URL is saved to login preferences and removed from
 * the list. The list is then passed to the repository, and each multi-DNS failure that returns the
 * remaining URLs retries with the next one. When the list is empty, the failure's error is
 * emitted. The server list, the last chosen URL and the saved preference are shared by all entry
 * points, and validateLoginOneStream depends on the saved URL.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.ErrorType
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface
import com.rennovo.sonicsmarterstvboxapp.layerresponses.DNSResponseFromSBPPanel
import com.rennovo.sonicsmarterstvboxapp.layerresponses.PlaylistValidationResult
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.OneStreamAuthTokenResult
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Manages UI state and business logic for the Login screen.
 * Handles playlist validation for API and OneStream login types, including multi-DNS fallback.
 *
 * @property loginSharedPrefs SharedPreferences for login session data.
 * @property loginValidationRepository Repository for handling different login-specific validation flows.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginSharedPrefs: SharedPreferences,
    private val settingsSharedPrefs: SharedPreferences,
    private val authRepo: AuthRepositoryInterface,
    private val loginValidationRepository: LoginValidationRepository
) : ViewModel() {

    /** Represents discrete UI events triggered by the ViewModel logic. */
    sealed class UiEvent {
        /**
         * Carries the DNS string that the UI passes back into handleDNSResponseFromPanel.
         */
        data class OnDNSReceivedFromPanel(val url: String) : UiEvent()
        data class ShowToast(val messageRes: Int) : UiEvent()
        data class SetCurrentAppType(val appType: String) : UiEvent()
        data class SetUserID(val userID: Int) : UiEvent()
        data class ShowPlaylistExpiredStatusMessage(val message: String) : UiEvent()
        data class OnAPIResponseError(val errorType: ErrorType) : UiEvent()
        data object DismissProgressLoader : UiEvent()
        data object ProceedToImport : UiEvent()
        data object ProceedToDashboard : UiEvent()
        /**
         * Holds the token plus the playlist, multi-DNS flag and server list the token request
         * used, which are the same values validateLoginOneStream takes back.
         */
        data class OneStreamAuthTokenResultSuccess(
            val authToken: String,
            val playlistModel: MultiUserDBModel?,
            val isMultiDNSRequest: Boolean,
            val serverList: ArrayList<String>
        ) : UiEvent()
    }

    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped, and emit suspends until current collectors take the value.
     */
    private val _uiEventAction = MutableSharedFlow<UiEvent>()

    /** Stream of UI events for the login screen. */
    val loginAction: SharedFlow<UiEvent> = _uiEventAction.asSharedFlow()

    private var loggedInUserID: Int = -1
    /**
     * The most recently chosen server URL as given, before trimming. validateLoginOneStream uses
     * it when the preference has no value.
     */
    internal var serverURL = ""
    /**
     * Records the playlist given to fetchDNSFromSBPPanel.
     */
    private var currentPlaylist = MultiUserDBModel()
    /**
     * The server URLs filled by storeServerUrls. It is the default list for the hardcoded and
     * single-DNS entry points, and it shrinks by one each time
     * selectNextUrlAndProceedWithValidation gets this same object.
     */
    private var serverList = ArrayList<String>()

    /** Internal helper to emit error events. */
    private suspend fun onPlaylistValidationError(messageRes: Int) {
        // Every repository login failure is wrapped as ERROR_TYPE_LOGIN_API. Panel failures use a
        // different error type.
        _uiEventAction.emit(UiEvent.OnAPIResponseError(ErrorType.ERROR_TYPE_LOGIN_API(messageRes)))
    }

    /** Internal helper to handle successful validation and emit navigation events. */
    private suspend fun onPlaylistValidationSuccess(playlistValidationResult: PlaylistValidationResult.OnPlaylistValidationSuccess) {
        // Emitted in a fixed order: app type, user ID, toast, then navigation. A collector
        // therefore sees the playlist identity before being routed.
        _uiEventAction.emit(UiEvent.SetCurrentAppType(playlistValidationResult.playlistValidationSuccessParams.currentAppType))
        _uiEventAction.emit(UiEvent.SetUserID(playlistValidationResult.playlistValidationSuccessParams.playlistID))

        _uiEventAction.emit(UiEvent.ShowToast(playlistValidationResult.playlistValidationSuccessParams.playlistAddedFirstTimeAddedMessageRes))
        // Only the exact string "import" leads to the import screen. Any other value, including an
        // empty one, goes to the dashboard.
        when (playlistValidationResult.playlistValidationSuccessParams.routeToScreen) {
            "import" -> _uiEventAction.emit(UiEvent.ProceedToImport)
            else -> _uiEventAction.emit(UiEvent.ProceedToDashboard)
        }
    }

    /**
     * Chooses the next available server URL from the list and retries the login validation.
     */
    private suspend fun selectNextUrlAndProceedWithValidation(nextURL: String?, serverList: ArrayList<String>, playlistModel: MultiUserDBModel?) {
        try {
            loginSharedPrefs?.edit()?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, nextURL?.trim())?.apply()
            serverURL = nextURL ?: ""

            // Removes the chosen URL from the caller's own list object. For example, ["a","b"]
            // becomes ["b"], so the next multi-DNS failure can offer "b". If the list is empty
            // this throws, and the catch below swallows it, so callers check for emptiness first.
            serverList.removeAt(0)
            // Retries carry isMultiDNSRequest = true. A login type other than these two saves the
            // URL but starts no validation.
            if (AppConst.LOGIN_TYPE == AppConst.TYPE_API) {
                validatePlaylist(playlistModel, true, serverList)
            } else if (AppConst.LOGIN_TYPE == AppConst.TYPE_ONESTREAM_API) {
                validateAndGetAuthTokenOneStream(playlistModel, true, serverList)
            }
        } catch (ex: Exception) {
            // Errors while switching to the next URL are ignored
        }
    }

    /** Executes authentication token retrieval for OneStream playlists. */
    private suspend fun validateAndGetAuthTokenOneStream(
        playlistModel: MultiUserDBModel?,
        isMultiDNSRequest: Boolean,
        serverList: ArrayList<String>
    ) {
        // Starts a new coroutine and returns at once, so exceptions inside it are not caught by
        // the try in selectNextUrlAndProceedWithValidation.
        viewModelScope.launch {
            when (val authTokenResult = loginValidationRepository.validateAndGetAuthTokenOneStream(
                playlistModel,
                isMultiDNSRequest,
                serverList
            )) {
                is OneStreamAuthTokenResult.validateOneStreamAuthTokenFailed -> {
                    onPlaylistValidationError(authTokenResult.messageRes)
                }

                is OneStreamAuthTokenResult.validateOneStreamAuthTokenSuccess -> {
                    // A null response or token produces an empty auth token, and the success event
                    // is still emitted.
                    val response = authTokenResult.response

                    _uiEventAction.emit(
                        UiEvent.OneStreamAuthTokenResultSuccess(
                            authToken = response?.authTokenOneStream ?: "",
                            playlistModel = playlistModel,
                            isMultiDNSRequest = isMultiDNSRequest,
                            serverList = serverList
                        )
                    )
                }

                is OneStreamAuthTokenResult.magFailedToLoginMultiDNS -> {
                    // This local list shadows the parameter. Retries use the URLs that the
                    // repository returned, and a null list counts as empty and ends the retries
                    // with an error.
                    val serverList = authTokenResult.serverList ?: ArrayList<String>()
                    try {
                        // call login with the next url
                        if (serverList.isEmpty()) {
                            onPlaylistValidationError(authTokenResult.errorMessageRes)
                        } else {
                            // Passes the first URL together with the list that still contains it,
                            // so the helper saves that URL and then removes it.
                            selectNextUrlAndProceedWithValidation(
                                serverList[0],
                                serverList,
                                playlistModel
                            )
                        }
                    } catch (ex: Exception) {
                        // Errors while retrying are ignored
                    }
                }
            }
        }
    }

    /** Main login validation logic for standard API types. */
    private suspend fun validatePlaylist(
        playlistModel: MultiUserDBModel?,
        isMultiDNSRequest: Boolean,
        serverList: ArrayList<String>
    ) {
        // Runs asynchronously like the OneStream token request. Results reach the UI only through
        // emitted events.
        viewModelScope.launch {
            when (val result = loginValidationRepository.validateLogin(
                playlistModel,
                isMultiDNSRequest,
                serverList
            )) {
                is PlaylistValidationResult.OnError -> {
                    onPlaylistValidationError(result.messageRes)
                }

                is PlaylistValidationResult.OnPlaylistValidationSuccess -> {
                    onPlaylistValidationSuccess(result)
                }

                is PlaylistValidationResult.SetCurrentAppType -> {
                    // No UI event for this result here
                }

                is PlaylistValidationResult.SetUserID -> {
                    // No UI event for this result here
                }

                is PlaylistValidationResult.magFailedToLoginMultiDNS -> {

                    // A null URL list is treated as empty, which ends the fallback with the
                    // failure's message.
                    val urlList = result.urlList ?: ArrayList<String>()

                    // Each round consumes one URL. With ["b","c"], "b" is tried next and "c" stays
                    // for a later failure.
                    if (urlList.isNotEmpty()) {
                        selectNextUrlAndProceedWithValidation(
                            urlList[0],
                            urlList,
                            playlistModel
                        )
                    } else {
                        _uiEventAction.emit(
                            UiEvent.OnAPIResponseError(
                                ErrorType.ERROR_TYPE_LOGIN_API(
                                    result.errorMessageRes
                                )
                            )
                        )
                    }
                }

                is PlaylistValidationResult.FetchDNSFromPanel -> {
                    // No UI event for this result here
                }

                is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> {
                    _uiEventAction.emit(
                        UiEvent.ShowPlaylistExpiredStatusMessage(
                            result.status
                        )
                    )
                }
            }
        }
    }

    /** Main login validation logic for OneStream API. */
    internal suspend fun validatePlaylistOneStream(
        playlistModel: MultiUserDBModel?,
        isMultiDNSRequest: Boolean,
        serverList: ArrayList<String>,
        authToken: String
    ) {
        // The final argument is the fixed string "login", and the rest are passed on unchanged.
        viewModelScope.launch {
            when (val result = loginValidationRepository.validateLoginOneStream(
                playlistModel,
                isMultiDNSRequest,
                serverList,
                authToken,
                "login"
            )) {
                is PlaylistValidationResult.OnError -> {
                    onPlaylistValidationError(result.messageRes)
                }

                is PlaylistValidationResult.OnPlaylistValidationSuccess -> {
                    onPlaylistValidationSuccess(result)
                }

                is PlaylistValidationResult.SetCurrentAppType -> {
                    // Unlike validatePlaylist, this path forwards the app type and user ID results
                    // to the UI.
                    _uiEventAction.emit(UiEvent.SetCurrentAppType(result.appType))
                }

                is PlaylistValidationResult.SetUserID -> {
                    _uiEventAction.emit(UiEvent.SetUserID(result.userID))
                }

                is PlaylistValidationResult.magFailedToLoginMultiDNS -> {
                    // Same fallback as validatePlaylist. Retries go through
                    // selectNextUrlAndProceedWithValidation, which starts the OneStream token step
                    // again when the login type is OneStream.
                    val urlList = result.urlList ?: ArrayList<String>()

                    if (urlList.isNotEmpty()) {
                        selectNextUrlAndProceedWithValidation(
                            urlList[0],
                            urlList,
                            playlistModel
                        )
                    } else {
                        _uiEventAction.emit(
                            UiEvent.OnAPIResponseError(
                                ErrorType.ERROR_TYPE_LOGIN_API(
                                    result.errorMessageRes
                                )
                            )
                        )
                    }
                }

                is PlaylistValidationResult.FetchDNSFromPanel -> {
                    // No UI event for this result here
                }

                is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> {
                    _uiEventAction.emit(
                        UiEvent.ShowPlaylistExpiredStatusMessage(
                            result.status
                        )
                    )
                }
            }
        }
    }

    /** Fetches dynamic DNS information from a remote SBP panel. */
    fun fetchDNSFromSBPPanel(deviceUUID: String?, playlistModel: MultiUserDBModel) {
        // Stored before the request starts, whatever result the panel later gives.
        currentPlaylist = playlistModel
        viewModelScope.launch {
            when (val result = loginValidationRepository.fetchDNSFromSBPPanel(deviceUUID)) {
                is DNSResponseFromSBPPanel.OnDNSReceivedFromPanelSuccess -> {
                    // The UI receives the panel's DNS string and is expected to hand it to
                    // handleDNSResponseFromPanel.
                    _uiEventAction.emit(UiEvent.OnDNSReceivedFromPanel(result.finalDNS))
                }

                is DNSResponseFromSBPPanel.ONDNSResponseErrorFromPanel -> {
                    // Panel failures use ERROR_TYPE_SBP_PANEL_API so they stay distinct from login
                    // API errors.
                    _uiEventAction.emit(
                        UiEvent.OnAPIResponseError(
                            ErrorType.ERROR_TYPE_SBP_PANEL_API(
                                result.messageRes
                            )
                        )
                    )
                }
            }
        }
    }

    /** Processes the DNS response and triggers login or selection logic. */
    fun handleDNSResponseFromPanel(finalDNS: String, playlistModel: MultiUserDBModel?) {
        viewModelScope.launch {
            // Saved untrimmed, unlike URLs chosen from a list. A later call to
            // selectNextUrlAndProceedWithValidation overwrites it.
            loginSharedPrefs?.edit()?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, finalDNS)
                ?.apply()
            // With both multi-user and multi-DNS off, the single saved DNS is validated directly
            // with isMultiDNSRequest = false. Here any login type other than TYPE_API takes the
            // OneStream token path.
            if (!AppConst.MULTIUSER_ACTIVE && !AppConst.MULTIDNS_ACTIVE) {
                if (AppConst.LOGIN_TYPE == AppConst.TYPE_API) {
                    validatePlaylist(playlistModel, false, serverList)
                } else {
                    validateAndGetAuthTokenOneStream(playlistModel, false, serverList)
                }
            } else {
                // The DNS string may hold several comma-separated server URLs
                storeServerUrls(finalDNS, playlistModel)
            }
        }
    }

    /** Splits and stores multiple server URLs for fallback purposes. */
    fun storeServerUrls(urls: String?, playlistModel: MultiUserDBModel?) {
        viewModelScope.launch {
            // Clears the shared list, so URLs from an earlier call never mix with the new set.
            if (serverList.isNotEmpty()) {
                serverList.clear()
            }

            if (!urls.isNullOrEmpty()) {
                serverList.addAll(urls.split(Regex(",")).dropLastWhile { it.isEmpty() })
            }

            if (serverList.isNotEmpty()) {
                // Passes the shared field itself, so after the first attempt serverList holds only
                // the URLs not yet tried.
                selectNextUrlAndProceedWithValidation(
                    serverList[0],
                    serverList,
                    playlistModel
                )
            } else {
                // With no usable URL, the loader is closed before the toast asking the user to
                // check the portal is shown.
                _uiEventAction.emit(UiEvent.DismissProgressLoader)
                _uiEventAction.emit(UiEvent.ShowToast(R.string.please_check_portal))
            }
        }
    }

    /** Requests a OneStream auth token for a hardcoded user playlist. */
    fun validateAndGetAuthTokenOneStreamHardcodedUser(playlistModel: MultiUserDBModel?) {
        viewModelScope.launch {
            // Always a single-server request (isMultiDNSRequest = false) that uses whatever the
            // shared server list currently holds.
            validateAndGetAuthTokenOneStream(playlistModel, false, serverList)
        }
    }

    /** Triggers final OneStream login validation after retrieving the auth token. */
    fun validateLoginOneStream(
        authToken: String,
        playlistModel: MultiUserDBModel?,
        isMultiDNSRequest: Boolean,
        serverList: ArrayList<String>,
    ) {
        viewModelScope.launch {
            // The playlist portal is set to the saved server that the token request went to (the
            // one chosen most recently), so the final OneStream check and later launches use it.
            playlistModel?.magportal = loginSharedPrefs.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, serverURL) ?: serverURL
            // Uses the list the caller passes in, normally the one carried by the token success
            // event, rather than the shared field.
            validatePlaylistOneStream(playlistModel, isMultiDNSRequest, serverList, authToken)
        }
    }

    /** Final validation for hardcoded credentials. */
    fun validatePlaylistHardcoded(playlistModel: MultiUserDBModel) {
        viewModelScope.launch {
            // Runs the standard API check with isMultiDNSRequest = false and the shared list,
            // whatever the current login type is.
            validatePlaylist(playlistModel, false, serverList)
        }
    }

}
