package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallbackOneStreamAPI
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetCategoriesResponseModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetStreamsResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend functions that load live and movie categories and live streams, then
// turn each API result into a response model.
class ImportDataRepository {

    //************************************************ For API Type
    // XTREAM_CODES ************************************************//

    //********* Live Categories **********//
    private var emptyLive: Boolean = false

    suspend fun getLiveCategories(
        username: String,
        password: String,
        baseUrl: String,
        action: String,
        categoriesMode: Int
    ): GetCategoriesResponseModel {
        // Reset so a previous run's empty flag does not leak into this import; the streams calls
        // set it back to true on failure.
        emptyLive = false
        var apiResult: Any? = null
        // The network call runs on the IO dispatcher; the result is copied out through a captured
        // var and handled on the caller's context.
        withContext(Dispatchers.IO) {
            apiResult = getLiveStreamCategoriesAPI(
                username.trim(),
                password.trim()
            )
        }
        // If apiResult is null, the let block is skipped and the fallback return below yields
        // "failed".
        apiResult?.let { apiresult ->
            return when (val result = apiresult as APIResult) {
                is APIResult.Success -> {
                    // The data is cast to a list without checking elements; a payload of another
                    // shape fails later when elements are read, not here.
                    handleLiveCategoriesResponseSuccessXtreamCodes(
                        result.data as List<LiveStreamCategoriesCallback>,
                        baseUrl,
                        categoriesMode
                    )

                }
                is APIResult.Error -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.message.toString()
                    )
                }
                is APIResult.Exception -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.throwable.message.toString()
                    )
                }
                is APIResult.Redirect -> {
                    // Redirect is reported with an empty message, which callers must not treat as
                    // success; only Success goes through the handler.
                    GetCategoriesResponseModel.getCategoriesResponse(
                        ""
                    )
                }
                else -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        "failed"
                    )
                }
            }

        }
        // Reached only when apiResult is null, since every branch inside let returns.
        return GetCategoriesResponseModel.getCategoriesResponse(
            "failed"
        )
    }

    suspend fun getLiveCategoriesOneStream(
        username: String,
        password: String,
        baseUrl: String,
        stream: String,
        categoriesMode: Int
    ): GetCategoriesResponseModel {
        // Reset for the same reason as the Xtream Codes variant; the flag is shared across all
        // live calls on this instance.
        emptyLive = false
        var apiResult: Any? = null
        withContext(Dispatchers.IO) {
            // Only the stream value is sent; username and password are accepted but unused for
            // this API.
            apiResult = getLiveStreamCategoriesAPI(
                stream.trim()
            )
        }
        apiResult?.let { apiresult ->
            return when (val result = apiresult as APIResult) {
                is APIResult.Success -> {
                    // This API returns a single wrapper object, not a list, so the cast differs
                    // from the Xtream Codes path.
                    handleLiveCategoriesResponseSuccessOneStreamAPI(
                        result.data as LiveStreamCategoriesCallbackOneStream,
                        baseUrl,
                        categoriesMode
                    )

                }
                is APIResult.Error -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.message.toString()
                    )
                }
                is APIResult.Exception -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.throwable.message.toString()
                    )
                }
                is APIResult.Redirect -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        ""
                    )
                }
                else -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        "failed"
                    )
                }
            }

        }
        // Reached only when the IO call left apiResult null.
        return GetCategoriesResponseModel.getCategoriesResponse(
            "failed"
        )
    }

    //********* Live Streams **********//
    suspend fun getLiveStreams(
        username: String,
        password: String,
        baseUrl: String,
        liveCategoryId: String,
        action: Int
    ): GetStreamsResponseModel {
        var apiResult: Any? = null
        withContext(Dispatchers.IO) {
            apiResult = getLiveStreamsAPI(
                username.trim(),
                password.trim()
            )
        }
        // A null result means the IO call produced nothing; it is reported as "failed" with
        // emptyLive set, so callers can tell live import yielded no data.
        if (apiResult == null) {
            emptyLive = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries,
            )
        } else {
            // The cast is unchecked beyond the type: a non-null result that is not an APIResult
            // throws ClassCastException here, and the else branch only catches APIResult subtypes
            // not listed above.
            return when (val result = apiResult as APIResult) {//receiving streams from API and save data to database
                is APIResult.Success -> {
                    // Success delegates saving and the empty flags to the handler; this method
                    // itself leaves emptyLive as it was.
                    handleLiveStreamsResponseSuccessXtreamCodes(
                        result.data as List<LiveStreamsCallback>,
                        baseUrl,
                        action
                    )
                }
                is APIResult.Error -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        result.message.toString(),
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                is APIResult.Exception -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        result.throwable.message.toString(),
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                is APIResult.Redirect -> {
                    // Redirect leaves emptyLive unchanged, unlike Error and Exception, so the flag
                    // keeps whatever earlier calls set; message is empty rather than "failed".
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        "",
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                else -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        "failed",
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
            }
        }
    }

    /**
     * Same flow as getLiveStreams but for the one-stream API, whose success payload is a single
     * wrapper object.
     */
    suspend fun getLiveStreamsOneStreamAPI(
        username: String,
        password: String,
        baseUrl: String,
        liveCategoryId: String,
        action: Int
    ): GetStreamsResponseModel {
        var apiResult: Any? = null
        withContext(Dispatchers.IO) {
            // The category id is passed as the only argument; username and password are ignored
            // here.
            apiResult = getLiveStreamsAPI(
                liveCategoryId.trim()
            )
        }
        if (apiResult == null) {
            emptyLive = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries,
            )
        } else {
            return when (val result = apiResult as APIResult) {//receiving streams from API and save data to database
                is APIResult.Success -> {
                    // On success emptyLive is not changed here; whether it is set depends on the
                    // handler.
                    handleLiveStreamsResponseSuccessOneStream(
                        result.data as LiveStreamsCallbackOneStreamAPI,
                        baseUrl,
                        action
                    )
                }
                is APIResult.Error -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        result.message.toString(),
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                is APIResult.Exception -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        result.throwable.message.toString(),
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                is APIResult.Redirect -> {
                    // Redirect leaves emptyLive untouched, so the flag reflects earlier calls;
                    // only Error, Exception, null and unknown results force it true.
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        "",
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                else -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        "failed",
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
            }
        }
    }

    //********* Movie Categories **********//
    private var emptyMovies: Boolean = false
    /**
     * Passed to every streams response but never assigned true in this class.
     */
    private var emptySeries: Boolean = false
    suspend fun getMovieCategories(
        username: String,
        password: String,
        baseUrl: String,
        action: String,
        categoriesMode: Int
    ): GetCategoriesResponseModel {
        // Reset the movie flag only; emptySeries is never reset in this class, so it carries over
        // between calls.
        emptyMovies = false
        var apiResult: Any? = null
        withContext(Dispatchers.IO) {
            apiResult = getVodStreamCategoriesAPI(
                username.trim(),
                password.trim()
            )
        }
        // Null result falls through to the "failed" return at the end.
        apiResult?.let { apiresult ->
            return when (val result = apiresult as APIResult) {
                is APIResult.Success -> {
                    handleVodCategoriesResponseSuccessXtreamCodes(
                        result.data as List<VodCategoriesCallback>,
                        baseUrl,
                        categoriesMode
                    )
                }
                is APIResult.Error -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.message.toString()
                    )
                }
                is APIResult.Exception -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.throwable.message.toString()
                    )
                }
                is APIResult.Redirect -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        ""
                    )
                }
                else -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        "failed"
                    )
                }
            }

        }
        // Fallback for a null API result; all APIResult cases return inside let.
        return GetCategoriesResponseModel.getCategoriesResponse(
            "failed"
        )
    }

}
