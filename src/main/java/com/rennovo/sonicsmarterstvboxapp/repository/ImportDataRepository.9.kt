package com.rennovo.sonicsmarterstvboxapp.repository

import com.google.gson.JsonElement
import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetStreamsResponseModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class ImportDataRepository(
    private val dataSource: ImportStreamDataSource
) {
    internal lateinit var userRepo: UserRepository

    /**
     * These flags are shared across calls; each handler sets only its own flag and reports the
     * others as last set.
     */
    private var emptyLive = false
    private var emptyMovies = false
    private var emptySeries = false

    // For XtreamCodes API
    private var lastAddedMoviesListXtreamCodes = ArrayList<LiveStreamsDBModel>()
    private var lastAddedSeriesListXtreamCodes = ArrayList<SeriesDBModel>()

    // For OneStream API
    private var lastAddedMoviesListOneStream = ArrayList<VodStreamDBModelOneStream>()
    private var lastAddedSeriesListOneStream = ArrayList<SeriesDBModelOneStream>()

    /**
     * Emitting suspends until every current subscriber has taken the event, since this flow has no
     * replay or buffer.
     */
    private val _events = MutableSharedFlow<RepoEvent>()

    /**
     * Returns the saved-to-DB result with all three empty flags, so the caller sees the live and
     * series state from earlier runs alongside the movie outcome.
     */
    private suspend fun handleVodStreamsResponseSuccessOneStream(
        vodStreamsCallbackOneStream: VodStreamsCallbackOneStream?,
        userInfo: String, id: Int
    ): GetStreamsResponseModel {

        // Handle null response or vodStreams being null or empty
        if (vodStreamsCallbackOneStream == null || vodStreamsCallbackOneStream.vodStreamsList.isNullOrEmpty()) {
            // Null, a null list and an empty list all count as no movies; the stored VOD streams
            // are left untouched because the early return comes before makeEmptyVODStreams.
            emptyMovies = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        }
        // Create empty VOD streams in the user repository
        userRepo.makeEmptyVODStreams(id, userInfo, "user", false)
        emptyMovies = false
        // A throw from the add step is folded into false, so it reports "failed" with emptyMovies
        // set rather than propagating out of the repository.
        val addStreamResult = try {
            userRepo.addAllAvailableMoviesOneStreamAPI(
                vodStreamsCallbackOneStream.vodStreamsList,
                "user"
            )

        } catch (e: Exception) {
            false // Handle any errors during the add operation
        }

        return if (addStreamResult) {
            emptyMovies = false
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "successfully saved to DB",
                true,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        } else {
            emptyMovies = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        }
    }

    /**
     * Mirrors the OneStream handler for the XtreamCodes list; the same empty-flag and failure
     * rules apply.
     */
    private suspend fun handleVodStreamsResponseSuccessXtreamCodes(
        vodStreamsCallback: List<VodStreamsCallback>?,
        userInfo: String,
        id: Int
    ): GetStreamsResponseModel {
        if (vodStreamsCallback.isNullOrEmpty()) {
            emptyMovies = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        }
        // Emptying happens only once the new list is known to be non-empty, so an empty server
        // reply never wipes movies already stored.
        userRepo.makeEmptyVODStreams(id, userInfo, "user", false)
        emptyMovies = false

        val addStreamResult = try {
            userRepo.addAllAvailableMovies(vodStreamsCallback, "user")
        } catch (e: Exception) {
            false // Handle any errors during the add operation
        }
        return if (addStreamResult) {
            emptyMovies = false
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "successfully saved to DB",
                true,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        } else {
            emptyMovies = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        }
    }


    

    /**
     * Keeps the series info fetch going while the pending list for the current API type has
     * entries; at zero entries it emits the completion event. An apiType matching neither constant
     * does nothing and emits no event.
     */
    private suspend fun proceedFromSeriesInfo(
        userInfo: String, password: String, id: Int,
        serverUrl: String, apiType: String
    ) {
        if (apiType == AppConst.TYPE_API) {
            if (lastAddedSeriesListXtreamCodes.size > 0) {
                getNextSeriesInfo(userInfo, password, id, serverUrl, apiType)
            } else {
                _events.emit(RepoEvent.AllSeriesInfoFetchedSuccessfully) // Observable
            }
        } else if (apiType == AppConst.TYPE_ONESTREAM_API) {
            if (lastAddedSeriesListOneStream.size > 0) {
                getNextSeriesInfoOneStreamAPI(userInfo, password, id, serverUrl, apiType)
            } else {
                _events.emit(RepoEvent.AllSeriesInfoFetchedSuccessfully) // Observable
            }
        }
    }

    /**
     * Same rule for movie info; the completion event carries the credentials, id, apiType and
     * server URL so that an observer can start the next stage.
     */
    private suspend fun proceedFromVodInfo(
        userInfo: String, password: String, id: Int,
        serverUrl: String, apiType: String
    ) {
        if (apiType == AppConst.TYPE_API) {
            if (lastAddedMoviesListXtreamCodes.size > 0) {
                getNextMoviesInfo(userInfo, password, id, serverUrl, apiType)
            } else {
                _events.emit(RepoEvent.AllMoviesInfoFetchedSuccessfully(userInfo, password, id, apiType, serverUrl)) // Observable
            }
        } else if (apiType == AppConst.TYPE_ONESTREAM_API) {
            if (lastAddedMoviesListOneStream.size > 0) {
                getNextMoviesInfoOneStreamAPI(userInfo, password, id, serverUrl, apiType)
            } else {
                _events.emit(RepoEvent.AllMoviesInfoFetchedSuccessfully(userInfo, password, id, apiType, serverUrl)) // Observable
            }
        }
    }

    

    private suspend fun seriesEpisodeRequest(
        userInfo: String, password: String,
        serverUrl: String, seriesId: Int, streamType: String,
        seriesData: String
    ) {
            // This is assigned inside the IO block and read after it returns, so the call to the
            // data source runs off the caller's dispatcher.
            var result: APIResult<*>? = null
            withContext(Dispatchers.IO) {
                // The series id is not passed here; the last argument is always null.
                result = dataSource.fetchSeriesEpisodes(password, serverUrl, userInfo, null)
            }

            // The result is handled back on the caller's context
            when (result) {
                is APIResult.Error -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }

                is APIResult.Exception -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }

                is APIResult.Redirect -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }

                is APIResult.Success -> {
                    // The cast is unchecked because of type erasure, so the payload is trusted to
                    // be a JsonElement or null.
                    val data = (result as APIResult.Success<JsonElement?>).data
                    seriesInfoSuccess(
                        userInfo,
                        password,
                        serverUrl,
                        seriesId,
                        streamType,
                        seriesData,
                        data
                    )
                }

                null -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }

                else -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }
            }

    }


}
