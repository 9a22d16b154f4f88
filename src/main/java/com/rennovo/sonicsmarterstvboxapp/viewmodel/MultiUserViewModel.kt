/*
 * Drives the playlist-selection screen: each public call starts a coroutine in viewModelScope that
 * queries UserRepository or LoginValidationRepository and reports outcomes as UiEvent values on
 * one shared flow, which the screen collects. A typical login runs
 * setCurrentlySelectedPlaylistIDAndType, then authorizePlaylist; panel DNS results go through
 * handleDNSResponseFromPanel into Xtream or OneStream validation, and a successful validation ends
 * in CheckPlaylistImportStatus or ProceedToDashboard. Deletion wipes the user's stored data and
 * preferences, then reports how many users remain. Adapter building, authorization and picture
 * deletion are delegated to action classes that receive this view model.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennovo.sonicsmarterstvboxapp.callback.ErrorType
import com.rennovo.sonicsmarterstvboxapp.layerresponses.DNSAvailabilityResultFromPanelResponse
import com.rennovo.sonicsmarterstvboxapp.layerresponses.DNSResponseFromSBPPanel
import com.rennovo.sonicsmarterstvboxapp.layerresponses.PlaylistAutoImportStatusResult
import com.rennovo.sonicsmarterstvboxapp.layerresponses.PlaylistValidationResult
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel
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
class MultiUserViewModel @Inject constructor(
    private val loginSharedPrefs: SharedPreferences,
    private val settingsSharedPrefs: SharedPreferences,
    internal val userRepo: UserRepository,
    private val loginValidationRepository: LoginValidationRepository
) : ViewModel() {

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector takes
     * the event, and an event emitted while nothing collects is lost. Internal visibility lets
     * other code in the same module emit on it.
     */
    internal val _uiEventAction = MutableSharedFlow<UiEvent>()
    /**
     * Read-only view of the same stream; the screen must be collecting before a call is made or
     * the events it triggers are missed.
     */
    val multiUserAction = _uiEventAction.asSharedFlow()

    private var currentPlaylist = MultiUserDBModel()

    /**
     * Although marked suspend, the body only launches a new coroutine, so the function returns
     * before the panel answers; the result arrives later as either OnAPIResponseError or
     * OnDNSReceivedFromPanel.
     */
    internal suspend fun fetchDNSFromSBPPanel(deviceUUID: String?, playlistModel: MultiUserDBModel) {
        viewModelScope.launch {
            currentPlaylist = playlistModel
            when (val fetchDNSResponseFromSBPPanel =
                loginValidationRepository.fetchDNSFromSBPPanel(deviceUUID)) {
                is DNSResponseFromSBPPanel.ONDNSResponseErrorFromPanel -> {
                    // Panel failures are wrapped as the SBP panel error type, keeping them apart
                    // from login API errors.
                    _uiEventAction.emit(
                        UiEvent.OnAPIResponseError(
                            errorType = ErrorType.ERROR_TYPE_SBP_PANEL_API(
                                fetchDNSResponseFromSBPPanel.messageRes
                            )
                        )
                    )
                }
                is DNSResponseFromSBPPanel.OnDNSReceivedFromPanelSuccess -> {
                    // The given playlist travels with the DNS so the screen can pass both on, for
                    // example to handleDNSResponseFromPanel.
                    _uiEventAction.emit(UiEvent.OnDNSReceivedFromPanel(fetchDNSResponseFromSBPPanel.finalDNS,playlistModel))
                }
            }
        }
    }

    /**
     * Starts login for a tapped playlist: it resolves the user ID, announces the selection, and
     * continues to authorization only if at least one import-status row for that user has the
     * downloaded status.
     */
    fun setCurrentlySelectedPlaylistIDAndType(
        playlist: MultiUserDBModel,
        calledFrom: String,
        deviceUUID: String?
    ) {
        viewModelScope.launch {
            currentPlaylist = playlist
            // The playlist's auto ID is resolved first because the import-status lookup below is
            // keyed by it.
            val userID = userRepo.getLoggedInUserAutoID(playlist)
            _uiEventAction.emit(UiEvent.SetUserID(userID))
            _uiEventAction.emit(UiEvent.SelectedLoginType(playlist, calledFrom))
            // Holds the coroutine for 400 ms after the two selection events are emitted and before
            // the import-status lookup begins.
            val DELAY_UI_UPDATE_LOADER = 400L
            delay(DELAY_UI_UPDATE_LOADER)
            val listOfImportStatus: ArrayList<ImportStatusModel?> = arrayListOf()

            // A null result from the repository becomes an empty list, which leads to the
            // no-content branch.
            listOfImportStatus.addAll(
                loginValidationRepository.getDateDBStatus(
                    userID
                ) ?: arrayListOf()
            )

            // The list is never null here, so this is only an emptiness check; the loader is
            // dismissed before the dialog is shown.
            if (listOfImportStatus.isNullOrEmpty()) {
                _uiEventAction.emit(UiEvent.DismissProgressLoader)
                _uiEventAction.emit(UiEvent.ShowNoContentAvailableDialog)
            } else {
                // For example, statuses of not-downloaded and downloaded still pass, because any
                // single downloaded entry is enough; all entries failing ends in the no-content
                // dialog.
                if (listOfImportStatus.any { it?.status == AppConst.DOWNLOADED_STATUS }) {
                    // The playlist icon and name are saved to the login preferences before
                    // authorization starts, so they are stored even if authorization later fails.
                    loginSharedPrefs.edit()?.putString(
                        AppConst.LOGIN_PREF_PLAYLIST_ICON,
                        playlist.playlistIcon
                    )?.apply()
                    loginSharedPrefs.edit()?.putString(
                        AppConst.LOGIN_PREF_PLAYLIST_NAME,
                        playlist.name
                    )?.apply()
                    // Authorization runs in its own coroutine, so this coroutine ends here without
                    // waiting for it.
                    authorizePlaylist(playlist, deviceUUID)
                } else {
                    _uiEventAction.emit(UiEvent.DismissProgressLoader)
                    _uiEventAction.emit(UiEvent.ShowNoContentAvailableDialog)
                }
            }
        }
    }

    /**
     * Runs AuthorizePlaylistAction, passing this view model so the action can use its repository
     * and event flow.
     */
    fun authorizePlaylist(
        playlist: MultiUserDBModel,
        currentPlaylistHardWareID: String?
    ) {
        viewModelScope.launch {
            AuthorizePlaylistAction(playlist, this@MultiUserViewModel, currentPlaylistHardWareID).run()
        }
    }

    /**
     * Every message the screen can receive from this view model; several are emitted in fixed
     * pairs, such as SetUserID followed by SelectedLoginType.
     */
    sealed class UiEvent {
        /**
         * Carries the text "true" or "false" rather than a Boolean.
         */
        data class IsPlaylistPictureUpdatedForTheUser(val isPlaylistPictureAvailableForCurrentPlaylist: String) :
            UiEvent()

        data class SelectedLoginType(
            val playlist: MultiUserDBModel,
            val calledFrom: String
        ) : UiEvent()

        data object DismissProgressLoader : UiEvent()
        data object ShowNoContentAvailableDialog : UiEvent()
        data object ProceedToLogin : UiEvent()
        data object ProceedToImport : UiEvent()
        data object ProceedToDashboard : UiEvent()
        data object OnPlaylistPictureDeleted : UiEvent()
        data object CheckPlaylistImportStatus : UiEvent()
        data class SetUserID(val userID: Int) : UiEvent()
        data class SetCurrentAppType(val appType: String) : UiEvent()
        data class ShowPlaylistExpiredStatusMessage(val message: String) : UiEvent()
        data class OnAPIResponseError(val errorType: ErrorType) : UiEvent()
        data class SetAdapter(
            val multiuserList: ArrayList<MultiUserDBModel>,
            val isFirstTime: Boolean,
            val calledFrom: String
        ) :
            UiEvent()

        data class OnDNSReceivedFromPanel(val url: String,val playlistModel: MultiUserDBModel) : UiEvent()
        /**
         * Carries the same four values validatePlaylistOneStream takes, with the token set to an
         * empty string when none was returned.
         */
        data class OneStreamAuthTokenResultSuccess(
            val authToken: String,
            val playlistModel: MultiUserDBModel?,
            val isMultiDNSRequest: Boolean,
            val serverList: ArrayList<String>
        ) : UiEvent()
        /**
         * Holds the count from checkUserExists for the deleted user ID.
         */
        data class OnVerifyCountAfterPlaylistDeletion(val count: Int) : UiEvent()
    }

    /**
     * Emits app type, then user ID, then exactly one next-step event; when the auto-update check
     * is required the screen is told to check import status, otherwise it goes straight to the
     * dashboard.
     */
    private suspend fun onPlaylistValidationSuccess(response: PlaylistValidationResult.OnPlaylistValidationSuccess) {
        _uiEventAction.emit(UiEvent.SetCurrentAppType(response.playlistValidationSuccessParams.currentAppType))
        _uiEventAction.emit(UiEvent.SetUserID(response.playlistValidationSuccessParams.playlistID))
        if (response.playlistValidationSuccessParams.checkPlaylistAutoUpdateStatus) {
            _uiEventAction.emit(UiEvent.CheckPlaylistImportStatus)
        } else {
            _uiEventAction.emit(UiEvent.ProceedToDashboard)
        }
    }

    /**
     * All validation failures in this class are reported as login API errors carrying a string
     * resource ID.
     */
    private suspend fun onPlaylistValidationError(messageRes: Int) {
        _uiEventAction.emit(UiEvent.OnAPIResponseError(errorType = ErrorType.ERROR_TYPE_LOGIN_API(messageRes)))
    }

    /**
     * New empty lists are built on every call, so no earlier adapter contents carry into
     * SetMultiUserAdapterAction.
     */
    fun setMultiUserAdapter(isFirstTime: Boolean, calledFrom: String) {
        val multiUserList: ArrayList<MultiUserDBModel> = arrayListOf()
        val userDetailsFilteredList: ArrayList<MultiUserDBModel> = arrayListOf()
        viewModelScope.launch {
            SetMultiUserAdapterAction(
                userDetailsFilteredList,
                this@MultiUserViewModel,
                multiUserList,
                isFirstTime,
                calledFrom
            ).run()
        }
    }

    /**
     * Maps the repository's import verdict to navigation; both "import needed" and "nothing
     * downloaded yet" send the user to import.
     */
    fun checkPlaylistImportStatus(
        userID: Int, autoUpdateContentHoursOrDays: String,
        autoUpdateContentDuration: Int, checkAutoUpdateContentStatus: Boolean
    ) {
        viewModelScope.launch {
            val response = loginValidationRepository.checkPlaylistImportStatus(
                userID, autoUpdateContentHoursOrDays, autoUpdateContentDuration,
                checkAutoUpdateContentStatus
            )
            when (response) {
                is PlaylistAutoImportStatusResult.ProceedToImport, is PlaylistAutoImportStatusResult.NoContentDownloadedInPlaylist -> {
                    _uiEventAction.emit(UiEvent.ProceedToImport)
                }
                is PlaylistAutoImportStatusResult.ProceedToDashboard -> {
                    _uiEventAction.emit(UiEvent.ProceedToDashboard)
                }
            }
        }
    }

    /**
     * Second OneStream step: validates the login using the token from validateOneStreamAuthToken,
     * tagging the request with the fixed feature name "multi-user".
     */
    fun validatePlaylistOneStream(
        authToken: String,
        playlistModel: MultiUserDBModel?,
        isMultiDNSRequest: Boolean,
        serverList: ArrayList<String>
    ) {
        viewModelScope.launch {
            when (val result = loginValidationRepository.validateLoginOneStream(
                playlistModel,
                isMultiDNSRequest,
                serverList,
                authToken,
                fromFeature = "multi-user"
            )) {
                is PlaylistValidationResult.OnPlaylistValidationSuccess -> onPlaylistValidationSuccess(
                    result
                )
                is PlaylistValidationResult.OnError -> onPlaylistValidationError(result.messageRes)
                is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> {
                    // An expired or limited playlist produces only this message event, with no
                    // navigation.
                    _uiEventAction.emit(
                        UiEvent.ShowPlaylistExpiredStatusMessage(
                            result.status
                        )
                    )
                }
                is PlaylistValidationResult.SetUserID -> {
                    // Here the repository's intermediate SetUserID and SetCurrentAppType results
                    // are forwarded to the screen, unlike in validateXtreamLoginPlaylist, where
                    // they produce no event.
                    _uiEventAction.emit(UiEvent.SetUserID(result.userID))
                }
                is PlaylistValidationResult.SetCurrentAppType -> {
                    _uiEventAction.emit(UiEvent.SetCurrentAppType(result.appType))
                }
                is PlaylistValidationResult.magFailedToLoginMultiDNS, is PlaylistValidationResult.FetchDNSFromPanel -> {
                }
            }
        }
    }

    /**
     * Runs in the caller's coroutine rather than launching its own; only success, error and expiry
     * produce events, and every other result ends with no event.
     */
    internal suspend fun validateXtreamLoginPlaylist(
        currentAppType: String,
        requestedFrom: String,
        playlistModel: MultiUserDBModel?
    ) {
        when (val result = loginValidationRepository.proceedToValidateXtreamLogin(
            fromFeature = requestedFrom,
            multiUserDBModel = playlistModel
        )) {
            is PlaylistValidationResult.OnPlaylistValidationSuccess -> onPlaylistValidationSuccess(
                result
            )
            is PlaylistValidationResult.magFailedToLoginMultiDNS -> {
            }
            is PlaylistValidationResult.OnError -> onPlaylistValidationError(result.messageRes)
            is PlaylistValidationResult.FetchDNSFromPanel -> {
            }
            is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> {
                _uiEventAction.emit(
                    UiEvent.ShowPlaylistExpiredStatusMessage(
                        result.status
                    )
                )
            }
            is PlaylistValidationResult.SetUserID -> {
            }
            is PlaylistValidationResult.SetCurrentAppType -> {
            }
        }
    }

    /**
     * Checks the panel's DNS list against the client area, then picks the validation path by the
     * app type returned in the result, not by the currentAPPType argument.
     */
    fun handleDNSResponseFromPanel(
        urls: String, currentAPPType: String?,
        playlistModel: MultiUserDBModel, requestedFrom: String
    ) {
        viewModelScope.launch {
            // A playlist with a null magportal is checked with an empty portal string.
            when (val result = loginValidationRepository.checkDNSAvailableInClientArea(
                urls, currentAPPType, playlistModel.magportal ?: "", requestedFrom, playlistModel
            )) {
                is DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseFailed -> {
                    // A DNS that the client area rejects is reported as a login API error, not as
                    // a panel error.
                    onPlaylistValidationError(result.messageRes)
                }
                is DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseSuccess -> {
                    // Only TYPE_ONESTREAM_API takes a different path; TYPE_API, TYPE_CODES and any
                    // other type all go to Xtream validation with the same arguments.
                    when (result.currentAppType) {
                        AppConst.TYPE_API -> {
                            validateXtreamLoginPlaylist(
                                result.currentAppType,
                                result.requestedFrom,
                                result.playlistModel
                            )
                        }
                        AppConst.TYPE_CODES -> {
                            validateXtreamLoginPlaylist(
                                result.currentAppType,
                                result.requestedFrom,
                                result.playlistModel
                            )
                        }
                        AppConst.TYPE_ONESTREAM_API -> {
                            // Panel-derived OneStream logins always start as a single-DNS request
                            // with an empty server list.
                            validateOneStreamAuthToken(
                                result.playlistModel, false,
                                ArrayList()
                            )
                        }
                        else -> {
                            validateXtreamLoginPlaylist(
                                result.currentAppType,
                                result.requestedFrom,
                                result.playlistModel
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * First OneStream step: asks the repository for an auth token and, on success, hands the
     * screen everything needed to call validatePlaylistOneStream.
     */
    internal suspend fun validateOneStreamAuthToken(
        playlistModel: MultiUserDBModel?,
        isMultiDNSRequest: Boolean,
        serverList: ArrayList<String>
    ) {
        when (val response = loginValidationRepository.validateAndGetAuthTokenOneStream(
            playlistModel,
            isMultiDNSRequest,
            serverList
        )) {
            is OneStreamAuthTokenResult.validateOneStreamAuthTokenSuccess -> {
                // A null response or a null token both become an empty string instead of failing.
                val authToken: String = response.response?.authTokenOneStream ?: ""
                _uiEventAction.emit(
                    UiEvent.OneStreamAuthTokenResultSuccess(
                        authToken,
                        playlistModel,
                        isMultiDNSRequest,
                        serverList
                    )
                )
            }
            is OneStreamAuthTokenResult.validateOneStreamAuthTokenFailed -> {
                onPlaylistValidationError(response.messageRes)
            }
            is OneStreamAuthTokenResult.magFailedToLoginMultiDNS -> {
            }
        }
    }

    /**
     * Prepares a long-press menu by emitting the user ID and selection, then whether a playlist
     * picture is available for that user.
     */
    fun onLongClickPerformedOnPlaylist(
        playlist: MultiUserDBModel,
        calledFrom: String
    ) {
        viewModelScope.launch {
            val loggedInUserID = userRepo.getLoggedInUserAutoID(
                playlist
            )
            _uiEventAction.emit(UiEvent.SetUserID(loggedInUserID))
            _uiEventAction.emit(UiEvent.SelectedLoginType(playlist, calledFrom))
            // With the picture feature turned off the answer is always "false" and no file check
            // is made.
            if (!AppConst.ENABLE_PROFILE_PICTURE_FEATURE) {
                _uiEventAction.emit(
                    UiEvent.IsPlaylistPictureUpdatedForTheUser("false")
                )
                return@launch
            }

            try {
                // A null username is looked up as an empty string.
                val playlistPictureFilePathExists = userRepo.checkPlaylistPictureExists(
                    playlist.username ?: "", loggedInUserID
                )
                // Both the repository's flag and a real regular file at the path are required; a
                // directory or a missing file yields "false".
                if (playlistPictureFilePathExists.isFileExists && playlistPictureFilePathExists.filePath.isFile) {
                    _uiEventAction.emit(
                        UiEvent.IsPlaylistPictureUpdatedForTheUser("true")
                    )
                } else {
                    _uiEventAction.emit(
                        UiEvent.IsPlaylistPictureUpdatedForTheUser("false")
                    )
                }
            } catch (e: Exception) {
                // Any failure during the check is reported as no picture rather than surfacing an
                // error.
                _uiEventAction.emit(
                    UiEvent.IsPlaylistPictureUpdatedForTheUser("false")
                )
            }
        }
    }

    /**
     * Removes a playlist's data in a fixed order, clears preferences, then reports how many users
     * remain for that ID.
     */
    fun deletePlaylistInvoked(
        currentUserLoginType: String, userID: Int,
        playlist: MultiUserDBModel?
    ) {
        viewModelScope.launch {
            // All removal calls share one try block, so the first one that throws skips the rest;
            // the exception is caught and the preference steps below still run.
            try {
                userRepo.makeEmptyLiveCategory(userID, currentUserLoginType, "user")
                userRepo.makeEmptyLiveStreams(userID, currentUserLoginType, "user", true)
                userRepo.makeEmptyMovieCategory(userID, currentUserLoginType, "user")
                userRepo.makeEmptyVODStreams(userID, currentUserLoginType, "user", true)
                userRepo.makeEmptySeriesCategories(userID, currentUserLoginType, "user")
                userRepo.makeEmptySeriesStreams(userID, currentUserLoginType, "user", true)
                userRepo.makeEmptyEPGWithUserID(userID, currentUserLoginType)
                userRepo.deleteAllEPGSources(userID, currentUserLoginType)
                userRepo.deleteFromParentalPasswordSkipStatus(userID)
                userRepo.makeEmptySortingTable(true)
                userRepo.deleteDataForUser(userID)
                userRepo.deletePasswordDataForUser(userID, currentUserLoginType)
                userRepo.deleteImportStatusForUser(userID, currentUserLoginType)
                userRepo.deleteFromRecentMoviesSeriesInfoTable(userID)
                userRepo.deleteFromRecentMoviesSeriesInfoTableOneStream(userID)
                // This launches a separate coroutine, so the picture removal is not awaited before
                // the user record is deleted.
                deletePlaylistPictureIfExists(playlist?.username ?: "", userID, false)
                userRepo.deleteUserAPI(userID)
            } catch (e: java.lang.Exception) {

            }
            // The saved login is cleared only when the deleted playlist is the one currently logged in
            if (playlist?.name != null && playlist.username != null &&
                playlist.password != null && playlist.magportal != null &&
                playlist.name == loginSharedPrefs.getString(AppConst.LOGIN_PREF_PLAYLIST_NAME, "") &&
                playlist.magportal?.contains(
                    loginSharedPrefs.getString(
                        AppConst.LOGIN_PREF_SERVER_URL_MAG, ""
                    ) ?: ""
                ) == true &&
                playlist.username == loginSharedPrefs.getString(
                    AppConst.LOGIN_PREF_USERNAME, ""
                ) &&
                playlist.password == loginSharedPrefs.getString(
                    AppConst.LOGIN_PREF_PASSWORD, ""
                )
            ) {
                // For example, stored name "Home", matching username and password, and a stored
                // MAG URL "portal-a" with magportal "portal-a/c" pass every test; a name "Home"
                // against a stored "Work" leaves the login untouched. An empty stored URL matches
                // any portal, because every string contains the empty string.
                loginSharedPrefs.edit()?.clear()?.apply()
            }
            // Settings are cleared after every deletion, whether or not the deleted playlist was
            // the logged-in one.
            settingsSharedPrefs.edit()?.clear()?.apply()
            // Runs after the wipe, so the emitted count reflects the state left by the deletion
            // steps above.
            val multiUserListData = userRepo.checkUserExists(userID)
            _uiEventAction.emit(UiEvent.OnVerifyCountAfterPlaylistDeletion(multiUserListData))
        }
    }

    /**
     * Runs DeletePlaylistPictureAction in its own coroutine and returns at once; callers cannot
     * wait for it to finish.
     */
    fun deletePlaylistPictureIfExists(
        pictureID: String, userID: Int,
        isNewProfileSelected: Boolean
    ) {
        viewModelScope.launch {
            DeletePlaylistPictureAction(pictureID, this@MultiUserViewModel, userID, isNewProfileSelected).run()
        }
    }
}
