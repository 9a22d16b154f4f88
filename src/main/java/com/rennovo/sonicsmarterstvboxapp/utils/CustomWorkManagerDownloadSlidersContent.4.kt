package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.JsonElement
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBMovieImageCallback
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import org.json.JSONObject
import retrofit2.Response

/**
 * Background worker that looks up TMDB artwork for a series and passes the chosen logo path, or ""
 * when none is found, to the series episode info handlers.
 */
class CustomWorkManagerDownloadSlidersContent(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    private var currentSeriesInfoName: String? = ""
    private var calledFrom = ""
    private var jsonElementResponse: JsonElement? = null

    /**
     * Stores the response and the "one_stream_api" source in fields so the failure and success
     * callbacks can route back to the matching episode handler.
     */
    private suspend fun getSeriesEpisodeInfoOneStream(jsonElementResponse: JsonElement?) {
        calledFrom = "one_stream_api"
        this.jsonElementResponse = jsonElementResponse

        var tempLanguageISO3code = "en"
        // Any parse problem, a missing "info" object or a missing "tmdb_id" yields "", which sends
        // the lookup to a name search instead of an image fetch.
        val tempTMDBImageIDSeries = if (jsonElementResponse != null) {
            try {
                val tempSeriesEpisodeLocalJsonString = jsonElementResponse.toString()
                val tempSeriesEpisodeLocalJsonObject = JSONObject(tempSeriesEpisodeLocalJsonString)
                if (tempSeriesEpisodeLocalJsonObject.has("info") && tempSeriesEpisodeLocalJsonObject["info"] is JSONObject) {
                    val tempSeriesEpisodeLocalInfoJsonObject = tempSeriesEpisodeLocalJsonObject.getJSONObject("info") ?: JSONObject()
                    if (tempSeriesEpisodeLocalInfoJsonObject.has("tmdb_id")) {
                        val tempTMDBIDElement = tempSeriesEpisodeLocalInfoJsonObject["tmdb_id"]
                        // Numeric ids are truncated to Int so a value parsed as 123.0 becomes
                        // "123" rather than "123.0"; other types are used as their string form.
                        if (tempTMDBIDElement is Number) {
                            "${tempTMDBIDElement.toInt()}"
                        } else {
                            tempSeriesEpisodeLocalInfoJsonObject["tmdb_id"].toString()
                        }
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }

        // A known TMDB id allows fetching images directly; without one the show is searched by
        // currentSeriesInfoName.
        if (tempTMDBImageIDSeries.isNotEmpty()) { // use TV show id from series episode info
            val tempRetrofitObjectTmdb = retrofitObjectTMDB(context)
            if (tempRetrofitObjectTmdb == null) {
                getSeriesImagesResponseFailed()
                return
            }
            // get images
            val tempRetrofitObject = retrofitObjectTMDB(context)
            val tempRetrofitPost = tempRetrofitObject?.create(RetrofitPost::class.java) as RetrofitPost?
            val tempCall = tempRetrofitPost?.getSeriesImages(tempTMDBImageIDSeries, AppConst.TMDB_API_KEY, tempLanguageISO3code)
            // execute() blocks the current thread until the HTTP call returns.
            val tempResponse: Response<TMDBMovieImageCallback>? = tempCall?.execute()
            val tempTMDBMoviesImageCallback = tempResponse?.body() as TMDBMovieImageCallback?
            if (tempResponse == null || tempTMDBMoviesImageCallback == null || !tempResponse.isSuccessful) {
                getSeriesImagesResponseFailed()
                return
            }
            getSeriesImagesResponseSuccess(tempTMDBMoviesImageCallback)
        } else {
            val tempRetrofitObjectTmdb = retrofitObjectTMDB(context)
            if (tempRetrofitObjectTmdb == null) {
                getTVShowsInfoResponseFailed()
                return
            }
            // get TV show info
            val tempRetrofitObject = retrofitObjectTMDB(context)
            val tempRetrofitPost = tempRetrofitObject?.create(RetrofitPost::class.java) as RetrofitPost?
            val tempCall = tempRetrofitPost?.getTVShowsInfo(AppConst.TMDB_API_KEY, currentSeriesInfoName)
            // Same blocking request as the image branch, so a missing or failed search still
            // reaches the episode handler.
            val tempResponse: Response<SearchTMDBTVShowsCallback>? = tempCall?.execute()
            val tempTMDBTVShowsCallback = tempResponse?.body() as SearchTMDBTVShowsCallback?
            if (tempResponse == null || tempTMDBTVShowsCallback == null || !tempResponse.isSuccessful) {
                getTVShowsInfoResponseFailed()
                return
            }
            getTVShowsInfoResponseSuccess(tempTMDBTVShowsCallback)
        }
    }

    private suspend fun getSeriesImagesResponseFailed() {
        printLog("called getSeriesImagesFailed()")
        // Any calledFrom other than "player_api" is treated as the one-stream source.
        if (calledFrom == "player_api") {
            seriesEpisodeInfoResponse(jsonElementResponse, "")
        } else {
            seriesEpisodeInfoResponseOneStream(jsonElementResponse, "")
        }
    }

    private suspend fun getSeriesImagesResponseSuccess(tmdbMovieImagesCallback: TMDBMovieImageCallback?) {
        printLog("called getSeriesImages()")
        try {
            // get logopath from response
            val tempSeriesImageDownloadFileName = if (tmdbMovieImagesCallback?.getLogos() != null && tmdbMovieImagesCallback.getLogos()?.size ?: 0 > 0) {
                "${tmdbMovieImagesCallback.getLogos()?.get(0)?.getFilePath()}"
            } else {
                ""
            }
            if (calledFrom == "player_api") {
                seriesEpisodeInfoResponse(jsonElementResponse, tempSeriesImageDownloadFileName)
            } else {
                seriesEpisodeInfoResponseOneStream(jsonElementResponse, tempSeriesImageDownloadFileName)
            }
        } catch (e: Exception) {
            if (calledFrom == "player_api") {
                seriesEpisodeInfoResponse(jsonElementResponse, "")
            } else {
                seriesEpisodeInfoResponseOneStream(jsonElementResponse, "")
            }
        }
    }

    private suspend fun getTVShowsInfoResponseFailed() {
        if (calledFrom == "player_api") {
            seriesEpisodeInfoResponse(jsonElementResponse, "")
        } else {
            seriesEpisodeInfoResponseOneStream(jsonElementResponse, "")
        }
    }

}
