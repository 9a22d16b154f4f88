package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.JsonElement
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBMovieImageCallback
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

class CustomWorkManagerDownloadSlidersContent(
    private val context: Context,
    workerParams: WorkerParameters,
): CoroutineWorker(
    context,
    workerParams
) {

    private var lastAddedSeriesListXtreamCodes: ArrayList<RecentMoviesInfoModel> = ArrayList()
    private var currentSeriesInfoCategoryID: String? = ""
    private var currentSeriesInfoEpisodeRuntimeOneStream: String? = ""
    private var currentSeriesInfoLastModified: String? = ""
    private var currentSeriesInfoBackdrop: String? = ""
    private var currentSeriesInfoDirector: String? = ""
    private var currentSeriesInfoRating: String? = ""
    private var currentSeriesInfoCast: String? = ""
    private var currentSeriesReleaseDate: String? = ""
    private var currentSeriesInfoPlot: String? = ""
    private var currentSeriesInfoGenre: String? = ""
    private var currentSeriesInfoTrailer: String? = ""
    private var currentSeriesInfoCover: String? = ""
    private var currentSeriesInfoName: String? = ""
    private var currentSeriesNum: Int = 0
    private var currentSeriesInfoSeriesID: String? = ""

    private var oneStreamToken: String = ""
    private var calledFrom: String = ""

    private var currentSeriesInfoTmdbIDOneStream: String? = ""

    private var jsonElementResponse: JsonElement? = null

    private suspend fun getNextSeriesInfoOneStream() {
        // Reads element 0 without a size check, so the caller must ensure the queue is non-empty;
        // an empty list throws IndexOutOfBoundsException here.
        if (lastAddedSeriesListXtreamCodes[0].name != null) {
            // Each field is copied only when the head entry has it, so a null field keeps the
            // value left by the previous series rather than being reset.
            currentSeriesInfoName = lastAddedSeriesListXtreamCodes[0].name ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].num != null) {
            currentSeriesNum = lastAddedSeriesListXtreamCodes[0].num ?: 0
        }

        if (lastAddedSeriesListXtreamCodes[0].streamID != null) {
            currentSeriesInfoSeriesID = lastAddedSeriesListXtreamCodes[0].streamID ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].tmdbID != null) {
            currentSeriesInfoTmdbIDOneStream = lastAddedSeriesListXtreamCodes[0].tmdbID ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].cover != null) {
            currentSeriesInfoCover = lastAddedSeriesListXtreamCodes[0].cover ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].youtubeTrailer != null) {
            currentSeriesInfoTrailer = lastAddedSeriesListXtreamCodes[0].youtubeTrailer ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].genre != null) {
            currentSeriesInfoGenre = lastAddedSeriesListXtreamCodes[0].genre ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].releaseDate != null) {
            currentSeriesReleaseDate = lastAddedSeriesListXtreamCodes[0].releaseDate ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].description != null) {
            currentSeriesInfoPlot = lastAddedSeriesListXtreamCodes[0].description ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].cast != null) {
            currentSeriesInfoCast = lastAddedSeriesListXtreamCodes[0].cast ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].rating != null) {
            currentSeriesInfoRating = lastAddedSeriesListXtreamCodes[0].rating ?: "0"
        }

        if (lastAddedSeriesListXtreamCodes[0].director != null) {
            currentSeriesInfoDirector = lastAddedSeriesListXtreamCodes[0].director ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].backdropPath != null) {
            currentSeriesInfoBackdrop = lastAddedSeriesListXtreamCodes[0].backdropPath ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].lastModified != null) {
            currentSeriesInfoLastModified = lastAddedSeriesListXtreamCodes[0].lastModified ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].episodeRuntime != null) {
            currentSeriesInfoEpisodeRuntimeOneStream = lastAddedSeriesListXtreamCodes[0].episodeRuntime ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].categoryID != null) {
            currentSeriesInfoCategoryID = (lastAddedSeriesListXtreamCodes[0].categoryID ?: "")
        }

        // Without a token no request is made and the head series stays in the queue, so the next
        // call reads the same entry again.
        if (oneStreamToken.isNotEmpty()) {

            // The series just read is taken off the queue before its episodes are requested
            lastAddedSeriesListXtreamCodes.removeAt(0)

            var retrofitObject: Retrofit?
            try {
                // A throw while building the Retrofit client is reported through
                // seriesErrorOneStream, and the method returns at once.
                retrofitObject = retrofitObject(context)
            } catch (e: Exception) {
                seriesErrorOneStream()
                return
            }

            try {
                if (retrofitObject == null) {
                    seriesErrorOneStream()
                } else {
                    // A second client is built here rather than reusing the one checked above, so
                    // its creation runs twice per series.
                    val retrofitObject = retrofitObject(context)
                    val retrofitPost = retrofitObject?.create(RetrofitPost::class.java)
                    val call: Call<JsonElement>? =
                        retrofitPost?.seasonsEpisodeOneStream(currentSeriesInfoSeriesID, oneStreamToken)
                    // execute() blocks the current thread until the response arrives; any network
                    // or parsing exception is caught below and reported as a series error.
                    val responseBody: Response<JsonElement>? = call?.execute()
                    val jsonElementResponse: JsonElement? = responseBody?.body()
                    // Any of a null body, a non-2xx status or a missing response counts as
                    // failure, so only a successful response with a body reaches
                    // getSeriesEpisodeInfoOneStream.
                    if (jsonElementResponse == null || responseBody?.isSuccessful == false || responseBody == null) {
                        seriesErrorOneStream()
                    }else{
                        getSeriesEpisodeInfoOneStream(jsonElementResponse)
                    }
                }
            } catch (e: Exception) {
                // Every failure path ends in seriesErrorOneStream, and the series has already been
                // dequeued, so a failed series is not retried by this method.
                seriesErrorOneStream()
            }

        } else {
            seriesErrorOneStream()
        }
    }


    /**
     * Marks the call as player_api-sourced and saves the raw response in the field before any TMDB
     * lookup, so later handlers can read both.
     */
    @Throws(IOException::class)
    private suspend fun getSeriesEpisodeInfo(
        jsonElementResponse: JsonElement?
    ){
        calledFrom = "player_api"
        this@CustomWorkManagerDownloadSlidersContent.jsonElementResponse = jsonElementResponse
        // TMDB id of the series from its "info" object, empty when missing or unreadable
        val uri = if (jsonElementResponse != null) {
            try {
                // The element is re-parsed as an org.json object; a non-object or malformed
                // response lands in the catch and yields an empty id.
                val res = JSONObject(jsonElementResponse.toString())
                if (res.has("info")){
                    // The "info" value must be a JSON object; when it has another type, the id
                    // stays empty and the name search below is used.
                    if (res.get("info") is JSONObject) {
                        val info = res.getJSONObject("info") ?: JSONObject()
                        if (info.has("tmdb")) {
                            // getString also turns a numeric "tmdb" value into its text, e.g. 1399
                            // becomes "1399".
                            info.getString("tmdb")
                        } else {
                            ""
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
        var call: Call<TMDBMovieImageCallback>?
        var responseBody: Response<TMDBMovieImageCallback>?

        if (uri.isEmpty()){
            // retrofitObjectTMDB is called again on the next line, so the null check and the
            // client actually used come from separate calls.
            if (retrofitObjectTMDB(context) == null){
                getTVShowsInfoResponseFailed()
            }else{
                val retrofitInterface = retrofitObjectTMDB(context)?.create(
                    RetrofitPost::class.java)
                var call: Call<SearchTMDBTVShowsCallback>? = null
                call = retrofitInterface?.getTVShowsInfo(AppConst.TMDB_API_KEY, currentSeriesInfoName)
                val responseBody = call?.execute()
                val jsonElementResponse: SearchTMDBTVShowsCallback? = responseBody?.body()
                // The same null-body, non-2xx and missing-response checks as the series request
                // decide between the failure and success handlers.
                if (jsonElementResponse == null || responseBody?.isSuccessful == false || responseBody == null) {
                    getTVShowsInfoResponseFailed()
                }else{
                    getTVShowsInfoResponseSuccess(jsonElementResponse)
                }
            }
        }else{
            // When the TMDB client is null on this branch no handler runs at all, unlike the
            // name-search branch, which reports failure.
            if (retrofitObjectTMDB(context) != null){
                val retrofitObject = retrofitObjectTMDB(context)?.create(
                    RetrofitPost::class.java)
                // Images are requested with the "en" language code for the series id read from
                // "info".
                call = retrofitObject?.getSeriesImages(uri, AppConst.TMDB_API_KEY, "en")
                responseBody = call?.execute()
                val jsonElementResponse: TMDBMovieImageCallback? = responseBody?.body()
                if (jsonElementResponse == null || responseBody?.isSuccessful == false || responseBody == null) {
                    getSeriesImagesResponseFailed()
                }else{
                    getSeriesImagesResponseSuccess(jsonElementResponse)
                }
            }
        }
    }

}
