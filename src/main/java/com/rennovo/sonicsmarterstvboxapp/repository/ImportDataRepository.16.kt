package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.FetchRecentlyAddedMoviesSeriesOnImportScreenModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetCategoriesResponseModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetStreamsResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coordinates category, stream and recently-added fetches for the import screen; the empty* flags
 * carry per-type emptiness between calls, so one instance should serve one import run.
 */
class ImportDataRepository constructor(val userRepo: UserRepository) {

    /**
     * Set to true only by the failure paths of a fetch for that type, and reported back in every
     * streams result alongside the other two flags.
     */
    private var emptyLive = false
    private var emptyMovies = false
    private var emptySeries = false

    /**
     * Resets the movie flag first so a failure from an earlier import does not leak into this one;
     * username, password and seriesId are not sent, only streamType.
     */
    suspend fun getMovieCategoriesOneStreamAPI(username: String, password: String, playlistId: String, streamType: String, seriesId: Int): GetCategoriesResponseModel {
        emptyMovies = false
        var result: APIResult? = null
        withContext(Dispatchers.IO) {
            result = userRepo.fetchMovieCategoriesOneStreamAPI(streamType)
        }
        // Redirect maps to an empty message rather than "failed", so callers can tell it apart
        // from an unknown result.
        return when (result) {
            is APIResult.Success -> handleVodCategoriesResponseSuccessOneStreamAPI((result as APIResult.Success<LiveStreamCategoriesCallbackOneStream>).data, playlistId, seriesId)
            is APIResult.Error -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Error).message.toString())
            is APIResult.Exception -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Exception).throwable.message.toString())
            is APIResult.Redirect -> GetCategoriesResponseModel.getCategoriesResponse("")
            else -> GetCategoriesResponseModel.getCategoriesResponse("failed")
        }
    }

    /**
     * A null list from either lookup becomes an empty list, so the model never carries null and
     * both lookups always run.
     */
    suspend fun getRecentlyAddedMoviesAndSeriesOneStreamAPI(playlistId: Int, seriesId: String): FetchRecentlyAddedMoviesSeriesOnImportScreenModel {
        val recentlyAddedMovies = userRepo.getLastAddedMoviesOneStreamAPI(seriesId, playlistId) ?: ArrayList()
        val recentlyAddedSeries = userRepo.getLastAddedSeriesOneStreamAPI(seriesId, playlistId) ?: ArrayList()
        return FetchRecentlyAddedMoviesSeriesOnImportScreenModel.OnFetchedRecentlyAddedMovieSeriesOneStreamAPI(recentlyAddedMovies, recentlyAddedSeries)
    }

    /**
     * Same flow as the movie categories call but sends the credentials; streamType is unused here.
     */
    suspend fun getSeriesCategories(username: String, password: String, playlistId: String, streamType: String, seriesId: Int): GetCategoriesResponseModel {
        emptySeries = false
        var result: APIResult? = null
        withContext(Dispatchers.IO) {
            result = userRepo.fetchSeriesCategories(username, password)
        }
        return when (result) {
            is APIResult.Success -> handleSeriesCategoriesResponseSuccessXtreamCodes((result as APIResult.Success<List<GetSeriesStreamCategoriesCallback>>).data, playlistId, seriesId)
            is APIResult.Error -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Error).message.toString())
            is APIResult.Exception -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Exception).throwable.message.toString())
            is APIResult.Redirect -> GetCategoriesResponseModel.getCategoriesResponse("")
            else -> GetCategoriesResponseModel.getCategoriesResponse("failed")
        }
    }

    /**
     * A redirect here falls through to live categories with the same arguments, so the result may
     * describe live rather than series categories.
     */
    suspend fun getSeriesCategoriesOneStreamAPI(username: String, password: String, playlistId: String, streamType: String, seriesId: Int): GetCategoriesResponseModel {
        emptySeries = false
        var result: APIResult? = null
        withContext(Dispatchers.IO) {
            result = userRepo.fetchSeriesCategoriesOneStreamAPI(streamType)
        }
        // Kept in a local so the redirect branch, which suspends, resolves before returning.
        val response = when (result) {
            is APIResult.Success -> handleSeriesCategoriesResponseSuccessOneStreamAPI((result as APIResult.Success<LiveStreamCategoriesCallbackOneStream>).data, playlistId, seriesId)
            is APIResult.Error -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Error).message.toString())
            is APIResult.Exception -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Exception).throwable.message.toString())
            is APIResult.Redirect -> getLiveCategories(username, password, playlistId, streamType, seriesId)
            else -> GetCategoriesResponseModel.getCategoriesResponse("failed")
        }
        return response
    }

    /**
     * Does not reset emptySeries; only a failure sets it, so a successful fetch keeps whatever
     * value the categories call left.
     */
    suspend fun getSeriesStreams(username: String, password: String, playlistId: String, streamType: String, seriesId: Int): GetStreamsResponseModel {
        var result: APIResult? = null
        withContext(Dispatchers.IO) {
            result = userRepo.fetchSeriesStream(username, password)
        }
        // A null result means the fetch never assigned a value; it is reported as failed with the
        // series flag forced true.
        if (result==null) {
            emptySeries = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, emptyLive, emptyMovies, true)
        }
        return when (result) {
            is APIResult.Success -> handleSeriesStreamsResponseSuccessXtreamCodes((result as APIResult.Success<List<GetSeriesStreamCallback>>).data, playlistId, seriesId)
            is APIResult.Error -> {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB((result as APIResult.Error).message.toString(), false, emptyLive, emptyMovies, emptySeries)
            }
            is APIResult.Exception -> {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB((result as APIResult.Exception).throwable.message.toString(), false, emptyLive, emptyMovies, emptySeries)
            }
            is APIResult.Redirect -> GetStreamsResponseModel.onStreamsResponseSavedToDB("", false, emptyLive, emptyMovies, emptySeries)
            else -> {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, emptyLive, emptyMovies, true)
            }
        }
    }

}
