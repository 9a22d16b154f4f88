package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import com.google.gson.JsonElement
import org.json.JSONArray
import org.json.JSONObject

class ImportDataRepository {

    private lateinit var _events: MutableSharedFlow<RepoEvent>
    private lateinit var lastAddedMoviesListXtreamCodes: ArrayList<LiveStreamsDBModel>
    private lateinit var lastAddedSeriesListXtreamCodes: ArrayList<SeriesDBModel>
    private lateinit var lastAddedMoviesListOneStream: ArrayList<VodStreamDBModelOneStream>
    private lateinit var lastAddedSeriesListOneStream: ArrayList<SeriesDBModelOneStream>
    private var seriesRequestCountNumber = 0
    private lateinit var episdoeDetailsCallbacksList: ArrayList<GetEpisdoeDetailsCallback>
    internal lateinit var seasonsArray: ArrayList<Int>
    internal lateinit var currentSeriesReleaseDate: String


    /**
     * Handles one series-info response. It emits progress, rebuilds seasonsArray and the episode
     * callbacks from the JSON, then continues the import. Every lateinit field read here must be
     * set before the first call, or reading it throws.
     */
    private suspend fun seriesInfoSuccess(
        seriesTitle: String,
        seriesId: String,
        categoryId: String,
        catPosition: Int,
        streamName: String,
        categoryName: String,
        liveStreamPojo: JsonElement?
    ) {

        // This is incremented before the emit, so the first event reports a count of 1.
        seriesRequestCountNumber++

        _events.emit(
            RepoEvent.UpdateCurrentStreamTypeResponse(
                message = "series",
                count = seriesRequestCountNumber,
                liveStreamsCount = lastAddedMoviesListXtreamCodes.size,
                seriesStreamsCount = lastAddedSeriesListXtreamCodes.size,
                moviesStreamsOsCount = lastAddedMoviesListOneStream.size,
                seriesStreamsOsCount = lastAddedSeriesListOneStream.size,
                currentStreamName = streamName
            )
        )
        // This pauses the coroutine for 700 ms per series, so importing N series takes at least N
        // × 0.7 s. For example, 100 series take at least 70 s.
        delay(700L)
        // This is cleared even when the payload is null, so a null response leaves no seasons.
        seasonsArray.clear()

        try {


            if (liveStreamPojo != null) {

                var liveStreamsObject: JSONObject? = try {
                    JSONObject(liveStreamPojo.toString())
                } catch (e: Exception) {
                    null
                }

                try {
                    if (liveStreamsObject != null && liveStreamsObject.has("seasons")) liveStreamsObject.getString("seasons") else null
                } catch (e: Exception) {
                    null
                }

                var episodesData: String ? = try {
                    if (liveStreamsObject != null && liveStreamsObject.has("episodes")) liveStreamsObject.getString("episodes") ?: "" else null
                } catch (e: Exception) {
                    null
                }

                try {
                    // Only an "info" value that is itself a JSON object is read. A string or array
                    // under "info" gives null, and the previous release date is kept.
                    val infoObject = if (liveStreamsObject != null && liveStreamsObject.has("info") && liveStreamsObject["info"] is JSONObject
                    ) liveStreamsObject.getJSONObject("info")
                        ?: JSONObject() else null

                    if (infoObject != null && infoObject.has("releaseDate")) {
                        currentSeriesReleaseDate =
                            infoObject.getString("releaseDate") ?: ""
                        // A present but empty "releaseDate" is stored as "N/A", so callers never
                        // get an empty date for this series.
                        if (currentSeriesReleaseDate.isEmpty()) {
                            currentSeriesReleaseDate = "N/A"
                        }
                    }
                } catch (e: Exception) {
                }


                // Episodes can arrive as an array of season arrays or as an object keyed by
                // season. The literal "[]" is treated as having no episodes and skips parsing.
                if (episodesData != null && episodesData != "[]") {
                    when (liveStreamsObject?.get("episodes")) {
                        is JSONArray -> {
                            val episodesObject =
                                liveStreamsObject?.getJSONArray("episodes") ?: JSONArray()
                            val episodesObjectLength: Int = episodesObject.length()

                            // The callback list is cleared only when episodes will be parsed. If
                            // "episodes" is missing or "[]", entries from the previous series
                            // remain and feed the season scan below.
                            episdoeDetailsCallbacksList?.clear()
                            try {
                                for (seasonNumber in 0 until episodesObjectLength) {
                                    // Non-array entries are skipped. An exception inside the loop
                                    // stops parsing of the remaining seasons, but seasons already
                                    // parsed are kept.
                                    if (episodesObject.get(seasonNumber) is JSONArray) {
                                        val currentSeasonArray =
                                            JSONArray(episodesObject.get(seasonNumber).toString())
                                        val currentSeasonArrayCount: Int =
                                            currentSeasonArray.length()
                                        episodeSetFromJson(
                                            currentSeasonArray,
                                            currentSeasonArrayCount
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                            }

                        }

                        is JSONObject -> {
                            try {
                                val episodesObjectForLoop =
                                    liveStreamsObject?.getJSONObject("episodes")
                                        ?: JSONObject()
                                episdoeDetailsCallbacksList?.clear()
                                val episodesObject = episodesObjectForLoop

                                try {
                                    val keys = episodesObject.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        // Keys are visited in the order of the JSON object's
                                        // iterator, so seasons are added in that order, not sorted
                                        // by key.
                                        if (episodesObject.get(key) is JSONArray) {

                                            val seasonArrayObject =
                                                JSONArray(episodesObject.get(key).toString())
                                            val arrayLength: Int = seasonArrayObject.length()
                                            episodeSetFromJson(seasonArrayObject, arrayLength)

                                        }

                                    }

                                } catch (e: Exception) {
                                }

                            } catch (e: Exception) {
                            }
                        }
                        else -> {

                        }
                    }


                }



                // This builds the distinct season numbers in first-seen order. Null and -1 season
                // numbers are left out, and the contains check keeps duplicates out. The check is
                // a linear scan, so the cost grows with episodes times seasons.
                if (episdoeDetailsCallbacksList.isNotEmpty()) {

                    for (i in 0 until episdoeDetailsCallbacksList.size) {
                        if (episdoeDetailsCallbacksList[i].seasonNumber != null) {
                            if (episdoeDetailsCallbacksList[i].seasonNumber != -1 &&
                                !seasonsArray.contains(episdoeDetailsCallbacksList[i].seasonNumber)
                            ) {
                                seasonsArray.add(episdoeDetailsCallbacksList[i].seasonNumber!!)
                            }
                        }
                    }
                }
                // The success block runs on the IO dispatcher, and this function waits for it to
                // finish before moving on.
                withContext(Dispatchers.IO) {
                    this@ImportDataRepository.seriesInfoSuccessBlock(catPosition)
                }

            }
            // proceedFromSeriesInfo runs once on normal completion, including when the payload is
            // null. It also runs from the catch below, so a failure in parsing or in the success
            // block never halts the import chain.
            proceedFromSeriesInfo(
                seriesId,
                categoryId,
                catPosition,
                categoryName,
                streamName
            )
        } catch (e: Exception) {

            proceedFromSeriesInfo(
                seriesId,
                categoryId,
                catPosition,
                categoryName,
                streamName
            )

        }
    }
}
