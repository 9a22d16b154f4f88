package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetStreamsResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Series and VOD stream fetches that run a request off the main thread and map its result
// to a GetStreamsResponseModel.
class ImportDataRepository {
    /**
     * Sticky per-instance flags: once set to true they are never reset here, so every later
     * response from this repository reports that category as empty, even after a successful fetch.
     */
    private var emptyLive = false
    private var emptySeries = false
    private var emptyMovies = false
    suspend fun getVodStreams(
        baseUrl: String, username: String, password: String,
        timezone: String, categoryId: Int,
    ): GetStreamsResponseModel {
        // Held as Any? because the result is assigned inside the withContext lambda; null after
        // the block means the network call produced no result at all.
        var vodReponse: Any? = null
        withContext(Dispatchers.IO) {
            // The request runs on Dispatchers.IO; the mapping below runs back on the caller's
            // dispatcher.
            vodReponse = networkCallXtreamCodes<List<VodStreamsCallback>>(context,
                Status(sharedViewModel.getVodStreams(baseUrl, username)
                ) { callback: APIResult<List<VodStreamsCallback>> ->
                    sharedViewModel.getVodStreamsCallXtreamCodes(callback)
                }
            )
        }
        if (vodReponse == null) {
            emptyMovies = true
            // The literal true matches emptyMovies just set, so the result reports movies as empty
            // with the generic "failed" message.
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, true, emptySeries
            )
        }
        // Unchecked cast: the call is made with List<VodStreamsCallback>, so the erased type is
        // assumed to match; a different payload type would fail later, at first use of the data.
        val response: APIResult<List<VodStreamsCallback>> =
            vodReponse as APIResult<List<VodStreamsCallback>>
        when (response) {
            is APIResult.Success -> {
                // Only Success delegates to the handler; every other branch returns a response
                // whose second argument is false.
                return handleVodStreamsResponseSuccessXtreamCodes(response.data, password, categoryId)
            }
            is APIResult.Error -> {
                emptyMovies = true
                // message.toString() yields "null" when the error carries no message, so the
                // returned text is never empty on this path.
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Redirect -> {
                // Redirect is not treated as empty: no flag is set and the message is the empty
                // string, so callers see a failure without an empty-category marker.
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "", false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Exception -> {
                emptyMovies = true
                // A throwable without a message gives the text "null" here.
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.throwable.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            else -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, true, emptySeries
                )
            }
        }
    }
    /**
     * Same flow as getVodStreams but sets emptySeries; baseUrl and username are not used, the
     * request goes only to streamCategoryUrl.
     */
    suspend fun getSeriesStreamsOneStreamAPI(
        baseUrl: String,
        username: String,
        password: String,
        streamCategoryUrl: String,
        categoryId: Int,
    ): GetStreamsResponseModel {
        var vodReponse: Any? = null

        withContext(Dispatchers.IO) {
            vodReponse = networkCallOneStreamJson<GetSeriesStreamCallbackOneStream>(context,
                Status(sharedViewModel.getSeriesStreamsOneStreamAPI(streamCategoryUrl)
                ) { callback: APIResult<GetSeriesStreamCallbackOneStream> ->
                    sharedViewModel.getSeriesStreamsCallOneStreamAPI(callback)
                }
            )
        }
        if (vodReponse == null) {
            emptySeries = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, emptySeries
            )
        }

        // Unchecked cast to the type the OneStream series call was made with.
        val response: APIResult<GetSeriesStreamCallbackOneStream> =
            vodReponse as APIResult<GetSeriesStreamCallbackOneStream>
        when (response) {
            is APIResult.Success -> {
                return handleSeriesStreamsResponseSuccessOneStream(
                    response.data,
                    password, categoryId
                )
            }
            is APIResult.Error -> {
                emptySeries = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Redirect -> {
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "", false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Exception -> {
                emptySeries = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.throwable.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            else -> {
                emptySeries = true
                // Passes true for the series flag, matching emptySeries just set.
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, emptyMovies, true
                )
            }
        }
    }

    /**
     * OneStream movie fetch: the request uses only url; baseUrl and username are unused, and
     * failures mark emptyMovies.
     */
    suspend fun getVodStreamsOneStreamAPI(
        baseUrl: String, username: String, password: String, url: String, categoryId: Int,
    ): GetStreamsResponseModel {
        var vodReponse: Any? = null

        withContext(Dispatchers.IO) {
            vodReponse = networkCallOneStreamJson<VodStreamsCallbackOneStream>(context,
                Status(sharedViewModel.getVodStreamsOneStreamAPI(url)
                ) { callback: APIResult<VodStreamsCallbackOneStream> ->
                    sharedViewModel.getVodStreamsCallOneStreamAPI(callback)
                }
            )
        }
        if (vodReponse == null) {
            emptyMovies = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, true, emptySeries
            )
        }
        // Unchecked cast to the type the OneStream VOD call was made with.
        val response: APIResult<VodStreamsCallbackOneStream> =
            vodReponse as APIResult<VodStreamsCallbackOneStream>
        when (response) {
            is APIResult.Success -> {
                return handleVodStreamsResponseSuccessOneStream(
                    response.data,
                    password, categoryId
                )
            }
            is APIResult.Error -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Redirect -> {
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "", false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Exception -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.throwable.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            else -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, true, emptySeries
                )
            }
        }
    }
}
