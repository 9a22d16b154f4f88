package com.rennovo.sonicsmarterstvboxapp.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennovo.sonicsmarterstvboxapp.callback.ErrorType
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface
import com.rennovo.sonicsmarterstvboxapp.layerresponses.DNSAvailabilityResultFromPanelResponse
import com.rennovo.sonicsmarterstvboxapp.layerresponses.DNSResponseFromSBPPanel
import com.rennovo.sonicsmarterstvboxapp.layerresponses.PlaylistAutoImportStatusResult
import com.rennovo.sonicsmarterstvboxapp.layerresponses.PlaylistValidationResult
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository
import com.rennovo.sonicsmarterstvboxapp.repository.UserRepository
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.OneStreamAuthTokenResult
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val loginSharedPrefs: SharedPreferences,
    private val settingsSharedPrefs: SharedPreferences,
    private val authRepo: AuthRepositoryInterface,
    private val userRepo: UserRepository,
    private val loginValidationRepository: LoginValidationRepository
) : ViewModel() {
    /**
     * Stays -1 until authorizeLastLoggedInUser stores the repository's auto ID for the last user.
     */
    private var loggedInUserID = -1
    /**
     * Holds the last logged-in user's magportal value. It is set only by
     * authorizeLastLoggedInUser, and handleDNSResponseFromPanel reads it, so calling that method
     * first passes an empty string.
     */
    private var serverURL = ""

    //region UI Events
    sealed class UiEvent {
        data class AuthorizeUser(val user: MultiUserDBModel) : UiEvent()
        data object ProceedToMultiUser : UiEvent()

        data object ProceedToLogin : UiEvent()

        data object ProceedToDashboard : UiEvent()

        data class CheckDNSAvailableInClientArea(val url: String) : UiEvent()
        data class OnAPIResponseError(val errorType: ErrorType) : UiEvent()
        data class SetCurrentAppType(val appType: String) : UiEvent()
        data class SetUserID(val userID: Int) : UiEvent()
        data object ShouldDisplayPlayListAuthorizingMessage  : UiEvent()
        data class ShowPlaylistExpiredStatusMessage(val status: String) : UiEvent()
        data class OneStreamAuthTokenResultSuccess(val authToken: String,
                                                   val playlistModel: MultiUserDBModel?,
                                                   val isMultiDNSRequest: Boolean,
                                                   val serverList:ArrayList<String>) : UiEvent()
        data object CheckPlaylistImportStatus : UiEvent()
        data object ProceedToImport : UiEvent()
    }
    //endregion UI Events

    private val _uiEventAction = MutableSharedFlow<UiEvent>()
    val loginAction = _uiEventAction.asSharedFlow()

    private suspend fun fetchDNSFromPanel(playlistModelUniqueCode: String?) {
        when(val panelResponse = loginValidationRepository.fetchDNSFromSBPPanel(playlistModelUniqueCode)) {
            is DNSResponseFromSBPPanel.OnDNSReceivedFromPanelSuccess -> {
                _uiEventAction.emit(UiEvent.CheckDNSAvailableInClientArea(panelResponse.finalDNS))
            }
            is DNSResponseFromSBPPanel.ONDNSResponseErrorFromPanel -> {
                _uiEventAction.emit(UiEvent.OnAPIResponseError(ErrorType.ERROR_TYPE_SBP_PANEL_API(panelResponse.messageRes)))
            }

        }
    }

    private suspend fun onPlaylistValidationError(errorMessageRes: Int) {
        _uiEventAction.emit(UiEvent.OnAPIResponseError(ErrorType.ERROR_TYPE_LOGIN_API(errorMessageRes)))
    }

    /**
     * Emits the app type first, then the user ID, then the next step. Collectors see them in that
     * order, so they can store type and ID before navigating.
     */
    private suspend fun onPlaylistValidationSuccess(playlistValidationResult: PlaylistValidationResult.OnPlaylistValidationSuccess) {
        _uiEventAction.emit(UiEvent.SetCurrentAppType(playlistValidationResult.playlistValidationSuccessParams.currentAppType))
        _uiEventAction.emit(UiEvent.SetUserID(playlistValidationResult.playlistValidationSuccessParams.playlistID))
        if (playlistValidationResult.playlistValidationSuccessParams.checkPlaylistAutoUpdateStatus){
            _uiEventAction.emit(UiEvent.CheckPlaylistImportStatus)
        } else {
            _uiEventAction.emit(UiEvent.ProceedToDashboard)
        }
    }

    private suspend fun validateLastLoggedInXtreamPlaylistFromSplash(playlistModel: MultiUserDBModel)  {
        // Called with multi-DNS off and an empty server list. The DNS and multi-DNS outcomes emit
        // nothing here.
        when(val playlistValidationResult = loginValidationRepository.validateLogin(playlistModel, false, arrayListOf())) {
            PlaylistValidationResult.FetchDNSFromPanel -> {
            }

            is PlaylistValidationResult.OnError -> {
                onPlaylistValidationError(playlistValidationResult.messageRes)
            }

            is PlaylistValidationResult.OnPlaylistValidationSuccess -> {
                onPlaylistValidationSuccess(playlistValidationResult)
            }

            is PlaylistValidationResult.SetCurrentAppType -> {
                _uiEventAction.emit(UiEvent.SetCurrentAppType(playlistValidationResult.appType))
            }

            is PlaylistValidationResult.SetUserID -> {
                _uiEventAction.emit(UiEvent.SetUserID(playlistValidationResult.userID))
            }

            is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> {
                _uiEventAction.emit(UiEvent.ShowPlaylistExpiredStatusMessage(playlistValidationResult.status))
            }
            is PlaylistValidationResult.magFailedToLoginMultiDNS -> {
            }
        }
    }

    private suspend fun validateOneStreamAuthToken(playlistModel: MultiUserDBModel?, isMultiDNSRequest: Boolean, serverList: ArrayList<String>) {
        when(val oneStreamApiResponse = loginValidationRepository.validateAndGetAuthTokenOneStream(playlistModel,
            isMultiDNSRequest, serverList)) {
            is OneStreamAuthTokenResult.validateOneStreamAuthTokenFailed -> {
                onPlaylistValidationError(oneStreamApiResponse.messageRes)
            }
            is OneStreamAuthTokenResult.validateOneStreamAuthTokenSuccess -> {
                // A missing response body gives an empty token. The result is still reported as
                // success, and the token is checked later by validatePlaylistOneStream.
                val authToken = oneStreamApiResponse.response?.authTokenOneStream ?: ""
                // Passes the playlist, the multi-DNS flag and the server list back unchanged, so
                // the screen can call validatePlaylistOneStream with the same arguments.
                _uiEventAction.emit(UiEvent.OneStreamAuthTokenResultSuccess(authToken, playlistModel, isMultiDNSRequest, serverList))
            }
            is OneStreamAuthTokenResult.magFailedToLoginMultiDNS -> {
            }
        }
    }

    private suspend fun validateXtreamLoginPlaylist(currentAPPType: String, requestedFrom: String, playlistModel: MultiUserDBModel) {
        // currentAPPType is not used here; only requestedFrom and the playlist reach the
        // repository.
        when(val playlistValidationResult =  loginValidationRepository.proceedToValidateXtreamLogin(requestedFrom, playlistModel)) {
            PlaylistValidationResult.FetchDNSFromPanel -> {
            }

            is PlaylistValidationResult.OnError -> {
                onPlaylistValidationError(playlistValidationResult.messageRes)
            }

            is PlaylistValidationResult.OnPlaylistValidationSuccess -> {
                onPlaylistValidationSuccess(playlistValidationResult)
            }

            is PlaylistValidationResult.SetCurrentAppType -> {
            }

            is PlaylistValidationResult.SetUserID -> {
            }

            is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> {
                _uiEventAction.emit(UiEvent.ShowPlaylistExpiredStatusMessage(playlistValidationResult.status))
            }
            is PlaylistValidationResult.magFailedToLoginMultiDNS -> {
            }
        }
    }

    fun authorizeLastLoggedInUser(lastLoggedInUser: MultiUserDBModel?, shouldDisplayPlayListAuthorizingMessage: Boolean, deviceUUID: String?, playlistActiveUser: String?) {
        viewModelScope.launch {
            loggedInUserID = userRepo.getLoggedInUserAutoID(lastLoggedInUser)
            serverURL = lastLoggedInUser?.magportal ?: ""
            // A null user passes this check, because both comparisons are false. Only an empty
            // username or password forces the login screen; anything else goes on to validation.
            if (lastLoggedInUser?.username?.isEmpty() == true || lastLoggedInUser?.password?.isEmpty() == true) {
                _uiEventAction.emit(UiEvent.ProceedToLogin)
                return@launch
            }
            if (shouldDisplayPlayListAuthorizingMessage) {
                _uiEventAction.emit(UiEvent.ShouldDisplayPlayListAuthorizingMessage)
            }
            // Code-based logins save their activation code and then run as the API app type. Every
            // other login reports its own loggedInUsing value, or an empty string when there is no
            // user.
            if(lastLoggedInUser?.loggedInUsing == AppConst.TYPE_CODES) {
                loginSharedPrefs.edit()?.putString(AppConst.LOGIN_PREF_ACTIVE_CODE, lastLoggedInUser.activationCode)?.apply()
                _uiEventAction.emit(UiEvent.SetCurrentAppType(AppConst.TYPE_API))
            } else {
                _uiEventAction.emit(UiEvent.SetCurrentAppType(lastLoggedInUser?.loggedInUsing ?: ""))
            }

            // Gives collectors of the earlier SetCurrentAppType and
            // ShouldDisplayPlayListAuthorizingMessage events a 250 ms head start before validation
            // results are emitted.
            delay(250)
            // With HARDCODED set, the saved portal URL is validated directly and the panel lookup
            // is skipped. Login types other than OneStream and API emit nothing further here.
            if (AppConst.HARDCODED) {
                loginSharedPrefs.edit()?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, serverURL)?.apply()
                if(lastLoggedInUser?.loggedInUsing == AppConst.TYPE_ONESTREAM_API) {
                    validateOneStreamAuthToken(lastLoggedInUser, false, arrayListOf())
                } else if(lastLoggedInUser?.loggedInUsing == AppConst.TYPE_API) {
                    validateLastLoggedInXtreamPlaylistFromSplash(lastLoggedInUser)
                }
            } else {
                // The device UUID is sent to the panel as the unique code. Success emits
                // CheckDNSAvailableInClientArea, and the screen is expected to pass that back
                // through handleDNSResponseFromPanel.
                fetchDNSFromPanel(deviceUUID)
            }
        }
    }

    fun checkPlaylistImportStatus(userID: Int, autoUpdateContentHoursOrDays: String, autoUpdateContentDuration: Int, checkAutoUpdateContentStatus: Boolean) {
        viewModelScope.launch {
            // Both NoContentDownloadedInPlaylist and ProceedToImport lead to the import screen.
            when(loginValidationRepository.checkPlaylistImportStatus(userID, autoUpdateContentHoursOrDays, autoUpdateContentDuration, checkAutoUpdateContentStatus)) {
                PlaylistAutoImportStatusResult.NoContentDownloadedInPlaylist.INSTANCE -> {
                    _uiEventAction.emit(UiEvent.ProceedToImport)
                }
                PlaylistAutoImportStatusResult.ProceedToDashboard.INSTANCE -> {
                    _uiEventAction.emit(UiEvent.ProceedToDashboard)
                }
                PlaylistAutoImportStatusResult.ProceedToImport.INSTANCE -> {
                    _uiEventAction.emit(UiEvent.ProceedToImport)
                }
            }
        }
    }

    fun checkUserAndProceed() {
        viewModelScope.launch {
            // This call runs outside the try, so a failure while loading users is not turned into
            // ProceedToLogin by the catch below.
            val getAllUsers = userRepo.getAllUsers()
            try {
                if (getAllUsers.isEmpty()) {
                    _uiEventAction.emit(UiEvent.ProceedToLogin)
                } else {
                    when {
                        // When multi-user mode is on, the user picks a playlist. When it is off,
                        // the first stored user is authorised automatically.
                        AppConst.MULTIUSER_ACTIVE -> {
                            _uiEventAction.emit(UiEvent.ProceedToMultiUser)
                        }
                        else -> {
                            val playlistModel = getAllUsers[0]
                            _uiEventAction.emit(UiEvent.AuthorizeUser(playlistModel))
                        }
                    }
                }
            } catch (e: Exception) {
                _uiEventAction.emit(UiEvent.ProceedToLogin)
            }
        }
    }

    fun handleDNSResponseFromPanel(url: String, currentAPPType: String?,
                                   playlistModel: MultiUserDBModel, requestedFrom: String) {
        viewModelScope.launch {
            when(val dnsStatusResponse = loginValidationRepository.checkDNSAvailableInClientArea(url, currentAPPType, serverURL, requestedFrom, playlistModel)) {
                is DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseFailed -> {
                    onPlaylistValidationError(dnsStatusResponse.messageRes)
                }
                is DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseSuccess -> {
                    // Only the OneStream type asks for an auth token first. API, codes and every
                    // other type take the Xtream validation path.
                    if (dnsStatusResponse.currentAppType == AppConst.TYPE_API) {
                        validateXtreamLoginPlaylist(dnsStatusResponse.currentAppType,
                            dnsStatusResponse.requestedFrom, dnsStatusResponse.playlistModel)
                    } else if (dnsStatusResponse.currentAppType == AppConst.TYPE_ONESTREAM_API) {
                        validateOneStreamAuthToken(dnsStatusResponse.playlistModel,
                            false, arrayListOf())
                    } else if (dnsStatusResponse.currentAppType == AppConst.TYPE_CODES) {
                        validateXtreamLoginPlaylist(dnsStatusResponse.currentAppType,
                            dnsStatusResponse.requestedFrom, dnsStatusResponse.playlistModel)
                    } else {
                        validateXtreamLoginPlaylist(dnsStatusResponse.currentAppType,
                            dnsStatusResponse.requestedFrom, dnsStatusResponse.playlistModel)
                    }
                }
            }
        }
    }

    fun validatePlaylistOneStream(authToken: String,
                                  playlistModel: MultiUserDBModel?,
                                  isMultiDNSRequest: Boolean,
                                  serverList: ArrayList<String>) {
        viewModelScope.launch {
            when(val playlistValidationResult = loginValidationRepository.validateLoginOneStream(
                playlistModel, isMultiDNSRequest, serverList, authToken, "splash")) {
                PlaylistValidationResult.FetchDNSFromPanel -> {
                }

                is PlaylistValidationResult.OnError -> {
                    onPlaylistValidationError(playlistValidationResult.messageRes)
                }

                is PlaylistValidationResult.OnPlaylistValidationSuccess -> {
                    onPlaylistValidationSuccess(playlistValidationResult)
                }

                is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> {
                    _uiEventAction.emit(UiEvent.ShowPlaylistExpiredStatusMessage(playlistValidationResult.status))
                }

                is PlaylistValidationResult.SetCurrentAppType -> {
                    _uiEventAction.emit(UiEvent.SetCurrentAppType(playlistValidationResult.appType))
                }
                is PlaylistValidationResult.SetUserID -> {
                    _uiEventAction.emit(UiEvent.SetUserID(playlistValidationResult.userID))
                }
                is PlaylistValidationResult.magFailedToLoginMultiDNS -> {
                }
            }
        }
    }

}
