package com.rennovo.sonicsmarterstvboxapp.utils

import com.google.gson.JsonElement
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBMovieImageCallback
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import retrofit2.Call
import retrofit2.Response

/**
 * This background worker walks the recently added movies, then the series, fetching info and TMDB
 * images for the sliders.
 */
class CustomWorkManagerDownloadSlidersContent(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * These lateinit fields have to be set before the chain starts, because every step reads them.
     */
    private lateinit var loginType: String
    private lateinit var username: String
    private lateinit var password: String
    private lateinit var lastAddedMoviesListXtreamCodes: ArrayList<RecentMoviesInfoModel>
    private lateinit var lastAddedSeriesListXtreamCodes: ArrayList<RecentMoviesInfoModel>
    private var jsonElementResponse: JsonElement? = null
    private var currentSeriesInfoName: String? = null


    private suspend fun proceedFromSeriesInfo() {
        // The loop runs while the list still has items. The login type picks the request flavour
        // for each step.
        if (lastAddedSeriesListXtreamCodes.size > 0) {
            if (loginType == AppConst.TYPE_API) {
                getNextSeriesInfo()
            } else {
                getNextSeriesInfoOneStream()
            }
        } else {
            allSeriesInfoFetchedSuccessfully()
        }
    }


    private suspend fun proceedFromVodInfo() {
        // The vod stage comes first. Once the movies list is empty, work moves on to the series
        // stage, and an empty series list ends the whole run.
        if (lastAddedMoviesListXtreamCodes.size > 0) {
            if (loginType == AppConst.TYPE_API) {
                getNextMoviesInfo()
            } else {
                getNextMoviesInfoOneStreamAPI()
            }
        } else {
            startSeriesInfoRequest()
        }
    }


    private suspend fun requestSeriesInfo(series_id: String) {
        try {
            if (retrofitObject(context) == null) {
                seriesError()
                return
            }

            val retrofitPost: RetrofitPost? = retrofitObject(context)?.create(RetrofitPost::class.java)


            val callRequest: Call<JsonElement>? = retrofitPost?.seasonsEpisode(
                AppConst.CONTENT_TYPE,
                username,
                password,
                AppConst.ACTION_GET_SERIES_INFO,
                series_id
            )

            // execute() is a synchronous call that blocks the worker's thread until the server
            // answers, so this step finishes before any of the handlers below run.
            val response: Response<JsonElement>? = callRequest?.execute()

            // A response only counts as usable when it has a body and a 2xx status. Anything else
            // is treated the same as a failed request.
            if (response?.body() != null && response.isSuccessful) {
                getSeriesEpisodeInfo(response.body())
            } else {
                seriesError()
            }

        } catch (e: Exception) {
            // Any thrown exception, including network and parsing errors, goes to the same error
            // path as an HTTP failure.
            seriesError()
        }
    }


    private suspend fun getTVShowsInfoResponseSuccess(response: SearchTMDBTVShowsCallback?) {
        printLog("called getTVShowsInfo()")
        try {
            // if response contains only one movie
            if (response?.totalResults != null && response.totalResults == 1 && response.results != null && response.results?.get(0) != null) {
                val tvShowImageId: Int? = response.results?.get(0)?.id
                val movieImageId = tvShowImageId.toString()
                // get movie images request
                if (retrofitObjectTMDB(context) == null) {
                    return
                }

                val retrofitPost: RetrofitPost? = retrofitObjectTMDB(context)?.create(RetrofitPost::class.java)

                val callRequest: Call<TMDBMovieImageCallback>? = retrofitPost?.getSeriesImages(movieImageId, AppConst.TMDB_API_KEY, "en")

                val imagesResponse: Response<TMDBMovieImageCallback>? = callRequest?.execute()

                if (imagesResponse?.body() != null && imagesResponse.isSuccessful) {
                    getSeriesImagesResponseSuccess(imagesResponse.body())
                } else {
                    getSeriesImagesResponseFailed()
                }
            } else if (response?.totalResults != null && response.totalResults!! > 1 && response.results != null) {
                // else if response contains more than one movie
                val resultsSize: Int = response.results?.size!!

                // An empty id means no result matched, which the check after the loop relies on.
                var resultImageId = ""
                // check movie name and original name is equals to results name
                for (i in 0 until resultsSize) {
                    // Matching is exact and case-sensitive on either the name or the original
                    // name. The first match wins.
                    if (response.results?.get(i)?.name.equals(currentSeriesInfoName) || response.results?.get(i)?.originalName.equals(currentSeriesInfoName)) {
                        resultImageId = response.results?.get(i)?.id.toString()
                        break
                    }
                }

                if (resultImageId.isNotEmpty()) {
                    // get movie images request
                    if (retrofitObjectTMDB(context) == null) {
                        return
                    }

                    val retrofitPost: RetrofitPost? = retrofitObjectTMDB(context)?.create(RetrofitPost::class.java)

                    val callRequest: Call<TMDBMovieImageCallback>? = retrofitPost?.getSeriesImages(resultImageId, AppConst.TMDB_API_KEY, "en")

                    val imagesResponse: Response<TMDBMovieImageCallback>? = callRequest?.execute()

                    if (imagesResponse?.body() != null && imagesResponse.isSuccessful) {
                        getSeriesImagesResponseSuccess(imagesResponse.body())
                    } else {
                        getSeriesImagesResponseFailed()
                    }
                } else {
                    // The value of calledFrom picks the episode handler. The empty string means no
                    // image was found.
                    if (calledFrom == "player_api") {
                        seriesEpisodeInfoResponse(jsonElementResponse, "")
                    } else {
                        seriesEpisodeInfoResponseOneStream(jsonElementResponse, "")
                    }
                }

            } else {
                if (calledFrom == "player_api") {
                    seriesEpisodeInfoResponse(jsonElementResponse, "")
                } else {
                    seriesEpisodeInfoResponseOneStream(jsonElementResponse, "")
                }
            }
        } catch (ignore: Exception) {
            // Any failure while looking up images still hands the episode data on, just without an
            // image.
            if (calledFrom == "player_api") {
                seriesEpisodeInfoResponse(jsonElementResponse, "")
            } else {
                seriesEpisodeInfoResponseOneStream(jsonElementResponse, "")
            }
        }
    }

    /**
     * This must be assigned before any response handler runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var calledFrom: String
}
