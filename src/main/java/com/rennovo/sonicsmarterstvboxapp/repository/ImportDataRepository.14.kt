package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import java.util.ArrayList

class ImportDataRepository {

    /**
     * These flags are read through the getters below. Nothing in this class sets them.
     */
    private var emptyLive = false
    private var emptyMovies = false
    private var emptySeries = false
    private var moviesRequestCountNumber = 0
    private val _events = MutableSharedFlow<RepoEvent>()
    val events: SharedFlow<RepoEvent> = _events.asSharedFlow()
    private var lastAddedMoviesListXtreamCodes = ArrayList<LiveStreamsDBModel>()
    private var lastAddedSeriesListXtreamCodes = ArrayList<SeriesDBModel>()
    private var lastAddedMoviesListOneStream = ArrayList<VodStreamDBModelOneStream>()
    private var lastAddedSeriesListOneStream = ArrayList<SeriesDBModelOneStream>()
    private var episodeCover: String = ""

    private suspend fun vodInfoRequestOneStream(
        baseUrl: String,
        username: String,
        password: String,
        streamId: Int,
        streamType: String,
        categoryId: String
    ) {
        // The result is held in a local var because it is assigned inside the withContext block.
        // It is copied to a val at 47 so the smart cast in the when works.
        var result: APIResult<VODSingleStreamInfoCallback?>? = null
        // Fetch the VOD info off the main thread
        withContext(Dispatchers.IO) {
            result = fetchVodInfoOneStream(baseUrl, categoryId)
        }

        val apiResult = result
        if (apiResult != null) {
            // Every outcome other than Success, including Redirect and any unlisted subtype, goes
            // to the same error path. This means each request always ends in exactly one follow-up
            // call.
            when (apiResult) {
                is APIResult.Error -> vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
                is APIResult.Exception -> vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
                is APIResult.Redirect -> vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
                is APIResult.Success -> vodInfoSuccessOneStreamAPI(
                    baseUrl, username, password, streamId, streamType, categoryId, apiResult.data
                )
                else -> vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
            }
        } else {
            // A null result, when the IO block produced nothing, is handled the same way as an API
            // error.
            vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
        }
    }

    private suspend fun vodInfoSuccess(
        position: Int,
        username: String,
        password: String,
        streamId: Int,
        streamType: String,
        categoryId: String,
        callback: VodInfoCallback?
    ) {
        // The counter is incremented before it is emitted, so the first movie response reports 1,
        // the second 2, and so on. The four sizes are snapshots of the last-added lists at emit
        // time.
        _events.emit(
            RepoEvent.UpdateCurrentStreamTypeResponse(
                "movies",
                ++moviesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                streamType
            )
        )
        // Fixed pause before continuing, so successive VOD info requests go out at most about once
        // every 700 ms plus request time.
        delay(700L)

        // A missing callback or missing info skips the save but still continues the chain.
        // Skipping proceedFromVodInfo here would stop the import at this stream.
        if (callback?.info == null) {
            proceedFromVodInfo(username, password, streamId, categoryId, streamType)
            return
        }

        // The save runs on the IO dispatcher, and proceedFromVodInfo is called only after it
        // completes.
        withContext(Dispatchers.IO) {
            saveVodInfo(callback, streamId)
        }
        proceedFromVodInfo(username, password, streamId, categoryId, streamType)
    }

    private suspend fun vodInfoSuccessOneStreamAPI(
        baseUrl: String,
        username: String,
        password: String,
        streamId: Int,
        streamType: String,
        categoryId: String,
        callback: VODSingleStreamInfoCallback?
    ) {
        _events.emit(
            RepoEvent.UpdateCurrentStreamTypeResponse(
                "movies",
                ++moviesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                streamType
            )
        )
        delay(700L)

        // Same rule as vodInfoSuccess: the chain continues whether or not there is info to save.
        if (callback?.info == null) {
            proceedFromVodInfo(username, password, streamId, categoryId, streamType)
            return
        }

        withContext(Dispatchers.IO) {
            saveVodInfoOneStream(callback)
        }
        proceedFromVodInfo(username, password, streamId, categoryId, streamType)
    }

    fun getEmptyLive(): Boolean { return emptyLive }

    fun getEmptyMovies(): Boolean { return emptyMovies }

    fun getEmptySeries(): Boolean { return emptySeries }

    fun getEpisodeCover(): String { return episodeCover }

}
