/*
 * Runs a playlist import for a Hilt-injected screen. Public methods launch coroutines in
 * viewModelScope that call ImportDataRepository for categories, streams and movie or series info,
 * record per-type status through UserRepository, and reply as UiEvent values on one shared flow,
 * importAction. A collector started in init forwards each ImportDataRepository event into the same
 * flow, so the screen watches repository progress and view-model replies in one place. The
 * category and stream loaders branch first on a request type ("live", "vod", "series") and then on
 * the login type (AppConst.TYPE_API or AppConst.TYPE_ONESTREAM_API), and do nothing for any other
 * value. getImportTableCount seeds the status rows that the stream loaders later update, and
 * makeCurrentPlaylistEmpty removes a user's stored playlist data.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennovo.sonicsmarterstvboxapp.callback.ErrorType
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel
import com.rennovo.sonicsmarterstvboxapp.repository.ImportDataRepository
import com.rennovo.sonicsmarterstvboxapp.repository.ImportDataRepository.RepoEvent.*
import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository
import com.rennovo.sonicsmarterstvboxapp.repository.UserRepository
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetCategoriesResponseModel.getCategoriesResponse
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetStreamsResponseModel.onStreamsResponseSavedToDB
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImportDataViewModel @Inject constructor(
    private val loginSharedPrefs: SharedPreferences,
    private val settingsSharedPrefs: SharedPreferences,
    private val authRepo: AuthRepositoryInterface,
    private val userRepo: UserRepository,
    private val importRepo: ImportDataRepository,
    private val loginValidationRepository: LoginValidationRepository
) : ViewModel() {

    /**
     * Has no replay and the default zero buffer. An emit reaches only collectors subscribed at
     * that moment, and with none it returns at once and the event is lost. With collectors
     * present, emit can suspend until they are ready, so a slow screen also slows the coroutine
     * that emits.
     */
    private val _uiEventAction = MutableSharedFlow<UiEvent>()
    /**
     * Read-only view for the screen; only this class can emit into it.
     */
    val importAction = _uiEventAction.asSharedFlow()

    init {
        // Lives as long as viewModelScope. Because each forwarded emit may suspend on busy
        // collectors, the next repository event is not read until the screen has taken the current
        // one.
        viewModelScope.launch {
            // Maps each repository event one-to-one onto the UiEvent of the same name, copying its
            // fields, so a screen never needs the repository's event types.
            importRepo.events.collect { event ->
                when (event) {
                    is AllMoviesInfoFetchedSuccessfully -> {
                        // The repository event and the UiEvent list these fields in different
                        // orders (userID is third here), so the named event fields keep the
                        // mapping correct.
                        _uiEventAction.emit(
                            UiEvent.AllMoviesInfoFetchedSuccessfully(
                                event.username,
                                event.password,
                                event.userID,
                                event.oneStreamToken,
                                event.loginType
                            )
                        )
                    }

                    is AllSeriesInfoFetchedSuccessfully -> {
                        _uiEventAction.emit(
                            UiEvent.AllSeriesInfoFetchedSuccessfully)
                    }

                    is OnAPIResponseError -> {
                        // Only the error type crosses over; the screen decides what to show for
                        // it.
                        _uiEventAction.emit(UiEvent.OnAPIResponseError(event.errorType))
                    }

                    is OnRecentlyAddedMoviesListEmptyFound -> {
                        _uiEventAction.emit(
                            UiEvent.OnRecentlyAddedMoviesListEmptyFound(
                                event.username,
                                event.password,
                                event.oneStreamToken,
                                event.loginType,
                                event.currentAPPType,
                                event.userID
                            )
                        )

                    }

                    is OnRecentlyAddedSeriesListEmptyFound -> {
                        _uiEventAction.emit(
                            UiEvent.OnRecentlyAddedSeriesListEmptyFound(
                                event.username,
                                event.password,
                                event.oneStreamToken,
                                event.loginType,
                                event.currentAPPType,
                                event.userID
                            )
                        )
                    }

                    is SetCurrentAppType -> {
                        _uiEventAction.emit(UiEvent.SetCurrentAppType(event.type))
                    }

                    is SetUserID -> {
                        _uiEventAction.emit(UiEvent.SetUserID(event.userID))
                    }

                    is UpdateCurrentlyCompletedStreamTypeProgress -> {
                        // Forwards which stream type finished, the request count and the
                        // last-added list sizes for both login types, so the screen can compute
                        // progress without querying the repository.
                        _uiEventAction.emit(
                            UiEvent.UpdateCurrentlyCompletedStreamTypeProgress(
                                event.streamType,
                                event.requestCount,
                                event.lastAddedMoviesListXtreamCodesSize,
                                event.lastAddedSeriesListXtreamCodesSize,
                                event.lastAddedMoviesListOneStreamAPISize,
                                event.lastAddedSeriesListOneStreamAPISize,
                                event.loginType
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Closed set of messages on importAction, so a collector's when over it can be exhaustive.
     */
    sealed class UiEvent {
        data object ProceedToLogin : UiEvent() {
            override fun toString(): String {
                return "ProceedToLogin"
            }
        }

        data object ProceedToDashboard : UiEvent() {
            override fun toString(): String {
                return "ProceedToDashboard"
            }
        }

        data object onAddedImportStatusList : UiEvent() {
            override fun toString(): String {
                return "onAddedImportStatusList"
            }
        }

        data object CheckPlaylistImportStatus : UiEvent() {
            override fun toString(): String {
                return "CheckPlaylistImportStatus"
            }
        }

        data object OnDeletedCurrentPlaylistDataSuccess : UiEvent() {
            override fun toString(): String {
                return "OnDeletedCurrentPlaylistDataSuccess"
            }
        }

        /**
         * Returns the credentials, token and user ID the request used, plus responseType set to
         * "live", "vod" or "series", so the receiver knows which category group finished and can
         * build the next request from the event alone.
         */
        data class CategoriesResponse(
            val loginType: String,
            val username: String,
            val password: String,
            val oneStreamToken: String,
            val responseType: String,
            val userID: Int
        ) : UiEvent()

        /**
         * responseType is "live", "vod" or "series" even though import status rows use "movies"
         * for VOD. The three empty flags are real values only for series replies; live and VOD
         * replies leave them at the default true.
         */
        data class StreamsResponse(
            val loginType: String,
            val username: String,
            val password: String,
            val oneStreamToken: String,
            val responseType: String,
            val isStreamSavedToDB: Boolean,
            val emptyLive: Boolean,
            val emptyMovies: Boolean,
            val emptySeries: Boolean,
            val userID: Int
        ) : UiEvent()

        data class AllMoviesInfoFetchedSuccessfully(
            val username: String,
            val password: String,
            val userID: Int,
            val oneStreamToken: String,
            val loginType: String
        ) : UiEvent()

        data object AllSeriesInfoFetchedSuccessfully : UiEvent() {
            override fun toString(): String {
                return "AllSeriesInfoFetchedSuccessfully"
            }
        }

        /**
         * Carries only the error category from the repository.
         */
        data class OnAPIResponseError(val errorType: ErrorType) : UiEvent()

        data class OnRecentlyAddedMoviesListEmptyFound(
            val username: String,
            val password: String,
            val oneStreamToken: String,
            val responseType: String,
            val loginType: String,
            val userID: Int
        ) : UiEvent()

        data class OnRecentlyAddedSeriesListEmptyFound(
            val username: String,
            val password: String,
            val oneStreamToken: String,
            val responseType: String,
            val loginType: String,
            val userID: Int
        ) : UiEvent()

        data class SetCurrentAppType(val appType: String) : UiEvent()

        data class SetUserID(val userID: Int) : UiEvent()

        /**
         * Progress snapshot forwarded unchanged from the repository event of the same name.
         */
        data class UpdateCurrentlyCompletedStreamTypeProgress(
            val streamType: String,
            val requestCount: Int,
            val lastAddedMoviesListXtreamCodesSize: Int,
            val lastAddedSeriesListXtreamCodesSize: Int,
            val lastAddedMoviesListOneStreamAPISize: Int,
            val lastAddedSeriesListOneStreamAPISize: Int,
            val loginType: String
        ) : UiEvent()
    }

    /**
     * Adds a panel EPG source for the playlist only when the stored panel EPG source count for
     * userid is exactly 0. A null count or any positive count leaves the stored sources unchanged.
     * The lookup runs in viewModelScope, so the caller gets no completion signal.
     */
    fun addEPGSourceIfNotExists(
        currentAPPType : String?,urlEPG : String? , formattedURL : String, password: String,
        oneStreamToken : String,userid : Int,username : String,playlistName : String?
    ) {
        viewModelScope.launch {

            val epgSources = userRepo.getPanelEPGSource(userid)
            var epgURL: String
            // The null check is needed because getPanelEPGSource can return null; for the add to
            // run, both conditions must hold.
            if (epgSources != null && epgSources == 0) {
                // Worked example: with AppConst.TYPE_API, username "u" and password "p", the URL
                // is urlEPG followed by "xmltv.php?username=u&password=p". With
                // AppConst.TYPE_ONESTREAM_API and token "t" it is formattedURL followed by
                // "play/b2c/v1/xml-epg?token=t". Any other app type gives an empty string.
                epgURL = if (currentAPPType == AppConst.TYPE_API)
                    urlEPG + "xmltv.php?username=" + username + "&password=" + password
                else if (currentAPPType == AppConst.TYPE_ONESTREAM_API)
                    formattedURL + "play/b2c/v1/xml-epg?token=" + oneStreamToken
                else ""

                // The source is stored under playlistName with the panel source type; userid is
                // used only for the lookup above and is not passed here.
                userRepo.addEPGSource(
                    playlistName,
                    AppConst.EPG_SOURCE_TYPE_PANEL,
                    epgURL,
                    "1"
                )
            }
        }
    }

    /**
     * Each call starts its own coroutine. The reply arrives later as UiEvent.CategoriesResponse,
     * and only when the repository returns getCategoriesResponse.
     */
    fun getCategories(username: String, password: String, requestType : String, loginType: String,oneStreamToken : String,userID : Int) {
        viewModelScope.launch {
            // Only the exact strings "live", "vod" and "series" start a request; any other
            // requestType completes silently with no event.
            when (requestType) {
                "live" -> getLiveCategories(username, password, loginType, oneStreamToken, userID)
                "vod" -> getMovieCategories(username, password, loginType, oneStreamToken, userID)
                "series" -> getSeriesCategories(username, password, loginType, oneStreamToken, userID)
            }
        }
    }

    /**
     * Same dispatch as getCategories. Stream replies also update the import status row for the
     * type, and the reply arrives as UiEvent.StreamsResponse.
     */
    fun getStreams(username: String, password: String, requestType : String, loginType: String,oneStreamToken : String,userID : Int) {
        viewModelScope.launch {
            when (requestType) {
                "live" -> getLiveStreams(username, password, loginType, oneStreamToken, userID)
                "vod" -> getVodStreams(username, password, loginType, oneStreamToken, userID)
                "series" -> getSeriesStreams(username, password, loginType, oneStreamToken, userID)
            }
        }
    }


    /**
     * Creates the initial import status rows for type when none exist, then signals the screen.
     * The three row types "live", "movies" and "series" are the same keys that getLiveStreams,
     * getVodStreams and getSeriesStreams later pass to updateImportStatus.
     */
    fun getImportTableCount(type : String) {
        viewModelScope.launch {
            // A non-zero count skips seeding, so calling this again never adds duplicate rows; the
            // screen is still signalled.
            val size = userRepo.getImportTableCount(type)
            if (size == 0) {
                val importStatusList : ArrayList<ImportStatusModel> = ArrayList()
                val importStatusModel1 = ImportStatusModel().apply {
                    this.type = "live"
                    this.status = AppConst.NOT_DOWNLOADED_STATUS
                    this.date = ""
                    this.sourceRef = ""
                }

                val importStatusModel2 = ImportStatusModel().apply {
                    this.type = "movies"
                    this.status = AppConst.NOT_DOWNLOADED_STATUS
                    this.date = ""
                    this.sourceRef = ""
                }

                val importStatusModel3 = ImportStatusModel().apply {
                    this.type = "series"
                    this.status = AppConst.NOT_DOWNLOADED_STATUS
                    this.date = ""
                    this.sourceRef = ""
                }

                // The explicit indices 0, 1, 2 into an empty list give the same order as plain
                // appends: live, movies, series.
                importStatusList.add(0, importStatusModel1)
                importStatusList.add(1, importStatusModel2)
                importStatusList.add(2, importStatusModel3)
                // All three rows start with NOT_DOWNLOADED_STATUS and an empty date and sourceRef
                // until a stream load marks them downloaded or failed.
                userRepo.addImportDataStatusList(importStatusList, type)
                // Clears the recent movies info for "user" only on first seeding, not on later
                // calls that find rows already present.
                userRepo.clearRecentMoviesInfoTable("user")
            }
            // Emitted after the optional seeding so the observer sees the rows already written.
            // The request comes from onCreate and a quick count can come back before the screen
            // collects (from STARTED), so the reply waits for the collector instead of being lost.
            _uiEventAction.subscriptionCount.first { it > 0 }
            _uiEventAction.emit(UiEvent.onAddedImportStatusList)
        }
    }

    /**
     * Wraps the category result in UiEvent.CategoriesResponse; it must run inside a coroutine
     * because emit can suspend on collectors.
     */
    private suspend fun sendCategoriesResponseBackToCaller(loginType : String,
                                                           username: String, password: String,
                                                           oneStreamToken : String, responseType: String,userID : Int) {
        _uiEventAction.emit(UiEvent.CategoriesResponse(loginType, username, password,oneStreamToken, responseType,userID))
    }

    /**
     * The empty flags default to true. Because userID follows the defaulted parameters, callers
     * that skip the flags must pass userID by name.
     */
    private suspend fun sendStreamsResponseBackToCaller(loginType : String,
                                                        username: String, password: String,oneStreamToken : String,
                                                        responseType: String, isStreamSavedToDB: Boolean,
                                                        emptyLive : Boolean = true,
                                                        emptyMovies : Boolean = true,
                                                        emptySeries : Boolean = true,
                                                        userID : Int) {
        _uiEventAction.emit(UiEvent.StreamsResponse(loginType, username, password,oneStreamToken, responseType,
                isStreamSavedToDB, emptyLive, emptyMovies, emptySeries,userID)
        )
    }

    /**
     * Chooses the standard API or the OneStream API call by loginType; any other loginType makes
     * no request and emits nothing.
     */
    private suspend fun getLiveCategories(username: String, password: String, loginType : String,oneStreamToken : String,userID : Int) {
        when(loginType) {
            AppConst.TYPE_API -> {
                val response = importRepo.getLiveCategories(
                    username,
                    password, loginType,oneStreamToken,userID
                )

                // Only a getCategoriesResponse produces a reply; any other result type ends the
                // call with no event for the screen.
                if (response is getCategoriesResponse) {
                    println(response.message)
                    sendCategoriesResponseBackToCaller(loginType, username, password, oneStreamToken,"live",userID)
                }
            }
            // Same flow as the standard API branch; only the repository method differs, and the
            // reply still says "live".
            AppConst.TYPE_ONESTREAM_API -> {
                val response = importRepo.getLiveCategoriesOneStream(
                    username,
                    password, loginType,oneStreamToken,userID
                )

                if (response is getCategoriesResponse) {
                    println(response.message)
                    sendCategoriesResponseBackToCaller(loginType, username, password, oneStreamToken,"live",userID)
                }
            }
        }
    }

    /**
     * Same shape as getLiveCategories, but the reply's responseType is "vod".
     */
    private suspend fun getMovieCategories(username: String, password: String, loginType : String,oneStreamToken : String,userID : Int) {
        when(loginType) {
            AppConst.TYPE_API -> {
                val response = importRepo.getMovieCategories(
                    username,
                    password, loginType,oneStreamToken,userID
                )

                if (response is getCategoriesResponse) {
                    println(response.message)
                    sendCategoriesResponseBackToCaller(loginType, username, password, oneStreamToken,"vod",userID)
                }
            }
            AppConst.TYPE_ONESTREAM_API -> {
                val response = importRepo.getMovieCategoriesOneStreamAPI(
                    username,
                    password, loginType,oneStreamToken,userID
                )

                if (response is getCategoriesResponse) {
                    println(response.message)
                    sendCategoriesResponseBackToCaller(loginType, username, password,oneStreamToken,"vod",userID)
                }
            }
        }
    }

    /**
     * Same shape as getLiveCategories, but the reply's responseType is "series".
     */
    private suspend fun getSeriesCategories(username: String, password: String, loginType : String,oneStreamToken : String,userID : Int) {
        when(loginType) {
            AppConst.TYPE_API -> {
                val response = importRepo.getSeriesCategories(
                    username,
                    password, loginType,oneStreamToken,userID
                )

                if (response is getCategoriesResponse) {
                    println(response.message)
                    sendCategoriesResponseBackToCaller(loginType, username, password, oneStreamToken, "series",userID)
                }
            }
            AppConst.TYPE_ONESTREAM_API -> {
                val response = importRepo.getSeriesCategoriesOneStreamAPI(
                    username,
                    password, loginType,oneStreamToken,userID
                )

                if (response is getCategoriesResponse) {
                    println(response.message)
                    sendCategoriesResponseBackToCaller(loginType, username, password,oneStreamToken,"series",userID)
                }
            }
        }
    }


    /**
     * Loads live streams, then records the result in the "live" status row before telling the
     * screen, so a status query made after the event already sees the new value.
     */
    private suspend fun getLiveStreams(username: String, password: String,loginType: String,oneStreamToken : String,userID : Int) {
        when (loginType) {
            AppConst.TYPE_API -> {
                val response = importRepo.getLiveStreams(username, password,loginType,oneStreamToken,userID)

                // Any result other than onStreamsResponseSavedToDB leaves the status row unchanged
                // and emits nothing.
                if (response is onStreamsResponseSavedToDB) {
                    println(response.message)
                    // A saved result marks the row downloaded; anything else marks it failed, so
                    // the row never stays at its seeded not-downloaded value once a saved-to-DB
                    // response arrives.
                    if (response.isStreamSavedToDB) {
                        userRepo.updateImportStatus("live", AppConst.DOWNLOADED_STATUS)
                    } else {
                        userRepo.updateImportStatus("live", AppConst.FAILED_STATUS)
                    }

                    // The empty flags are not passed, so the screen receives true for all three on
                    // a live reply.
                    sendStreamsResponseBackToCaller(
                        loginType, username, password, oneStreamToken,"live",
                        response.isStreamSavedToDB,userID=userID)
                }
            }

            AppConst.TYPE_ONESTREAM_API -> {
                val response = importRepo.getLiveStreamsOneStreamAPI(username, password,loginType,oneStreamToken,userID)
                if (response is onStreamsResponseSavedToDB) {
                    println(response.message)
                    if (response.isStreamSavedToDB) {
                        userRepo.updateImportStatus("live", AppConst.DOWNLOADED_STATUS)
                    } else {
                        userRepo.updateImportStatus("live", AppConst.FAILED_STATUS)
                    }

                    sendStreamsResponseBackToCaller(
                        loginType, username, password, oneStreamToken,"live",
                        response.isStreamSavedToDB,userID=userID)
                }
            }
        }
    }

    /**
     * The only stream loader that forwards the repository's emptyLive, emptyMovies and emptySeries
     * flags, so the series reply is the one a screen can use to see which content types came back
     * empty.
     */
    private suspend fun getSeriesStreams(username: String, password: String,loginType : String,oneStreamToken : String,userID : Int) {
        when (loginType) {
            AppConst.TYPE_API -> {
                val response = importRepo.getSeriesStreams(username, password, loginType,oneStreamToken,userID)

                if (response is onStreamsResponseSavedToDB) {
                    println(response.message)
                    if (response.isStreamSavedToDB) {
                        userRepo.updateImportStatus("series", AppConst.DOWNLOADED_STATUS)
                    } else {
                        userRepo.updateImportStatus("series", AppConst.FAILED_STATUS)
                    }

                    // Passed positionally in the order of sendStreamsResponseBackToCaller, so
                    // userID needs no name here.
                    sendStreamsResponseBackToCaller(
                        loginType,
                        username, password,oneStreamToken, "series",
                        response.isStreamSavedToDB,
                        response.emptyLive,
                        response.emptyMovies,
                        response.emptySeries,
                        userID
                    )
                }
            }

            AppConst.TYPE_ONESTREAM_API -> {
                val response = importRepo.getSeriesStreamsOneStreamAPI(username, password,loginType,oneStreamToken,userID)
                if (response is onStreamsResponseSavedToDB) {
                    println(response.message)
                    if (response.isStreamSavedToDB) {
                        userRepo.updateImportStatus("series", AppConst.DOWNLOADED_STATUS)
                    } else {
                        userRepo.updateImportStatus("series", AppConst.FAILED_STATUS)
                    }

                    sendStreamsResponseBackToCaller(
                        loginType,
                        username, password,oneStreamToken, "series",
                        response.isStreamSavedToDB,
                        response.emptyLive,
                        response.emptyMovies,
                        response.emptySeries,
                        userID)

                }
            }
        }
    }

    /**
     * Loads VOD streams. The status row key is "movies", while the reply's responseType is "vod";
     * these two strings must stay in step with getImportTableCount and getStreams respectively.
     */
    private suspend fun getVodStreams(username: String, password: String,loginType : String,oneStreamToken : String,userID : Int) {
        when (loginType) {
            AppConst.TYPE_API -> {
                val response = importRepo.getVodStreams(username, password,loginType,oneStreamToken,userID)

                if (response is onStreamsResponseSavedToDB) {
                    println(response.message)
                    if (response.isStreamSavedToDB) {
                        // Example: a saved VOD result sets the "movies" row to
                        // AppConst.DOWNLOADED_STATUS and then emits StreamsResponse with
                        // responseType "vod" and all empty flags true.
                        userRepo.updateImportStatus("movies", AppConst.DOWNLOADED_STATUS)
                    } else {
                        userRepo.updateImportStatus("movies", AppConst.FAILED_STATUS)
                    }

                    sendStreamsResponseBackToCaller(
                        loginType, username, password,oneStreamToken,"vod",
                        response.isStreamSavedToDB,userID=userID)

                }
            }
            AppConst.TYPE_ONESTREAM_API -> {
                val response = importRepo.getVodStreamsOneStreamAPI(username, password,loginType,oneStreamToken,userID)
                if (response is onStreamsResponseSavedToDB) {
                    println(response.message)
                    if (response.isStreamSavedToDB) {
                        userRepo.updateImportStatus("movies", AppConst.DOWNLOADED_STATUS)
                    } else {
                        userRepo.updateImportStatus("movies", AppConst.FAILED_STATUS)
                    }

                    sendStreamsResponseBackToCaller(
                        loginType, username, password,oneStreamToken,"vod",
                        response.isStreamSavedToDB,userID=userID)

                }
            }
        }
    }

    /**
     * Deletes a user's stored playlist data in a fixed sequence, then signals the screen. Each
     * type's categories are cleared before its streams, and the user API record is removed last.
     */
    fun makeCurrentPlaylistEmpty(userID: Int,currentUserLoginType : String,updatedFrom : String) {
        viewModelScope.launch {
            try {
                // updatedFrom is passed to each category and stream step; the stream steps also
                // get a literal true whose meaning lies in UserRepository.
                userRepo.makeEmptyLiveCategory(userID,currentUserLoginType,updatedFrom)
                userRepo.makeEmptyLiveStreams(userID,currentUserLoginType,updatedFrom,true)

                userRepo.makeEmptyMovieCategory(userID,currentUserLoginType,updatedFrom)
                userRepo.makeEmptyVODStreams(userID,currentUserLoginType,updatedFrom,true)

                userRepo.makeEmptySeriesCategories(userID,currentUserLoginType,updatedFrom)
                userRepo.makeEmptySeriesStreams(userID, currentUserLoginType, updatedFrom,true)

                userRepo.makeEmptyEPGWithUserID(userID, currentUserLoginType)

                userRepo.deleteAllEPGSources(userID, currentUserLoginType)

                userRepo.deleteFromParentalPasswordSkipStatus(userID)

                // The sorting table is cleared as a whole rather than per user.
                userRepo.makeEmptySortingTable(true)

                userRepo.deleteDataForUser(userID)

                userRepo.deletePasswordDataForUser(userID, currentUserLoginType)

                //clearing import status of all types
                userRepo.deleteImportStatusForUser(userID, currentUserLoginType)

                // Runs last, after all data keyed to this user has been removed.
                userRepo.deleteUserAPI(userID)

            } catch (e: Exception) {}
            // Runs after the try block, so the event is sent whether every step finished or one
            // threw and the rest were skipped. As with the other emits here, only collectors
            // active at that moment receive it.
            _uiEventAction.emit(UiEvent.OnDeletedCurrentPlaylistDataSuccess)
        }
    }

    /**
     * Waits 500 ms, then has the repository begin fetching movie info. Progress and completion
     * arrive through importRepo.events and reach the screen via the init collector. requestType is
     * accepted but not used.
     */
    fun startMoviesInfoRequest(
        username: String, password: String, requestType: String,
        loginType: String,oneStreamToken: String,userID: Int
    ) {
        viewModelScope.launch {
            // The pause is cancellable: if viewModelScope is cancelled during it, the repository
            // request never starts.
            delay(500)
            importRepo.initializeMoviesInfoRequestFromImport(loginType,userID,username,password,oneStreamToken)
        }
    }

    /**
     * Same pattern as startMoviesInfoRequest, with a 200 ms pause; completion arrives as
     * AllSeriesInfoFetchedSuccessfully through the init collector, and the third parameter is not
     * used.
     */
    fun startSeriesInfoRequest(
        username: String, password: String, s: String,
        loginType: String,oneStreamToken: String,userID: Int) {
        viewModelScope.launch { delay(200)
            importRepo.initializeSeriesInfoRequestFromImport(loginType, userID, username, password, oneStreamToken)
        }
    }
}
