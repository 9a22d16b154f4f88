package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.google.gson.JsonElement

import okhttp3.OkHttpClient

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale
import java.util.concurrent.TimeUnit

class CustomWorkManagerDownloadSlidersContent(
    private val context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {

    internal lateinit var username: String
    internal lateinit var password: String

    private var retrofitGlobal: Retrofit? = null
    private var retrofitGlobalTMDB: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null

    internal var loginPreferencesSharedPref: SharedPreferences? = null

    //Series info episodes
    private var currentSeriesInfoCategoryID: String? = null
    private var currentSeriesInfoLastModified: String? = null
    private var currentSeriesInfoRating: String? = null
    private var currentSeriesInfoName: String? = null
    private var currentSeriesInfoCover: String? = null
    private var currentSeriesInfoPlot: String? = null
    private var currentSeriesInfoCast: String? = null
    private var currentSeriesInfoDirector: String? = null
    private var currentSeriesInfoGenre: String? = null
    private var currentSeriesInfoTrailer: String? = null
    private var currentSeriesInfoBackdrop: String? = null
    private var currentSeriesReleaseDate: String? = null
    private var currentSeriesInfoSeriesID: String? = null
    private var currentSeriesNum: Int = 0

    private var finalSeriesList: ArrayList<RecentMoviesInfoModel> =
        ArrayList()

    private var currentMovieURL: String = ""
    private val episdoeDetailsCallbacksList: ArrayList<GetEpisdoeDetailsCallback> = ArrayList()
    private val seasonsArray: ArrayList<Int> = ArrayList()
    private var currentlyCompletedLive_Movies_Series: String = ""


    private suspend fun requestVODInfo(vodStreamID: Int) {

        try {

            if (retrofitObject(context) == null) {
                vodInfoError("")
                return
            }

            val retrofitAPI =
                retrofitObject(context)?.create(
                    RetrofitPost::class.java
                )
            val call = retrofitAPI?.vodInfo(
                AppConst.CONTENT_TYPE, username, password,
                AppConst.ACTION_GET_VOD_INFO, vodStreamID
            )

            val response = call?.execute()

            val tempVodInfoCallback: VodInfoCallback? = response?.body()

            // A non-null body does not imply success, so isSuccessful is still checked; the !!
            // holds because tempVodInfoCallback can only be non-null if response was non-null.
            if (tempVodInfoCallback == null || !response!!.isSuccessful) {
                vodInfoError("")
                return
            }

            vodInfo(tempVodInfoCallback)
        } catch (_: Exception) {
            vodInfoError("")
        }
    }

    /**
     * Builds the server client once per worker and reuses it; after the first successful build,
     * later changes to the stored server URL are not picked up by this instance.
     */
    private suspend fun retrofitObject(context: Context?): Retrofit? {

        return if (context != null) {
            try {

                // A missing preference makes the !! throw, which the catch turns into a null
                // return, so callers treat it like any other connection failure.
                var serverURLPref =
                    loginPreferencesSharedPref?.getString(
                        AppConst.LOGIN_PREF_SERVER_URL_MAG,
                        ""
                    )!!.lowercase(
                        Locale.getDefault()
                    )

                if (!serverURLPref.startsWith("http://") && !serverURLPref.startsWith("https://")) {
                    serverURLPref = "http://".plus(serverURLPref)
                }

                // Retrofit rejects a base URL whose path does not end in "/", so one is appended
                // when absent.
                if (!serverURLPref.endsWith("/")) {
                    serverURLPref = serverURLPref.plus("/")
                }
                // The normalised URL is published globally on every call, even when the cached
                // Retrofit instance is returned.
                AppConst.SERVER_URL_FOR_MULTI_USER = serverURLPref

                // One OkHttpClient is shared by both the server and TMDB Retrofit instances, so
                // whichever builder runs first fixes the 30 second timeouts for both.
                if (okHttpClient == null) {
                    okHttpClient =
                        OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build()
                }
                if (retrofitGlobal == null) {
                    retrofitGlobal =
                        Retrofit.Builder()
                            .baseUrl(serverURLPref)
                            .client(okHttpClient!!)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                }
                retrofitGlobal

            } catch (_: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Same lazy build as retrofitObject but with the fixed TMDB base URL; returns null on a null
     * context or any builder failure.
     */
    private suspend fun retrofitObjectTMDB(context: Context?): Retrofit? {
        return if (context != null) {
            try {
                val serverURLPref =
                    AppConst.TMDB_BASE_URL

                if (okHttpClient == null) {
                    okHttpClient = OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build()
                }
                if (retrofitGlobalTMDB == null) {
                    retrofitGlobalTMDB = Retrofit.Builder()
                        .baseUrl(serverURLPref)
                        .client(okHttpClient!!)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
                retrofitGlobalTMDB
            } catch (_: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Tells the home movies and series screen to reload its slider; failures are swallowed so a
     * broadcast problem never fails the worker.
     */
    private suspend fun sendLocalBroadcast() {
        try {
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            val localIntent =
                Intent(AppConst.ACTION_UPDATE_SLIDER_CONTENT_ON_HOME_MOVIES_SERIES)
            localBroadcastManager.sendBroadcast(localIntent)
        } catch (_: Exception) {
        }
    }

    /**
     * Turns one series info response into a RecentMoviesInfoModel appended to finalSeriesList,
     * then always continues via proceedFromSeriesInfo, including when the response is null.
     */
    private suspend fun seriesEpisodeInfoResponse(
        response: JsonElement?,
        tmdbNamePath: String?
    ) {

        // Cleared first so the season count reflects only this series, not the one handled before.
        seasonsArray.clear()
        currentlyCompletedLive_Movies_Series = "series"

        if (response == null) {
            proceedFromSeriesInfo()
            return
        }

        // The response is reparsed from its string form; a parse failure leaves tempJsonObject
        // null, which skips every section below but still adds a model built from the current
        // fields.
        val tempJsonObject = try {
            JSONObject(response.toString())
        } catch (_: Exception) {
            null
        }

        val episodesString = try {
            if (tempJsonObject != null) {
                if (tempJsonObject.has("episodes")) {
                    tempJsonObject.getString("episodes")
                } else {
                    null
                }
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }

        try {

            var tempInfoObject: JSONObject? = null

            if (tempJsonObject != null) {
                if (tempJsonObject.has("info")) {
                    if (tempJsonObject.get("info") is JSONObject) {
                        tempInfoObject = tempJsonObject.getJSONObject("info")
                    }
                }
            }

            if (tempInfoObject != null) {
                if (tempInfoObject.has("releaseDate")) {
                    currentSeriesReleaseDate = tempInfoObject.getString("releaseDate")
                    // An empty release date is stored as "N/A"; when the key is absent the value
                    // from the previous series stays in place.
                    if (currentSeriesReleaseDate!!.isEmpty())
                        currentSeriesReleaseDate = "N/A"
                }
            }
        } catch (_: Exception) {
        }

        // ***************************  EPISODE DETAILS

        if (episodesString != null && episodesString != "[]") {

            try {

                if (tempJsonObject != null &&
                    tempJsonObject.get(
                        "episodes"
                    ) is JSONArray
                ) {

                    val tempJsonArray = tempJsonObject.getJSONArray("episodes")

                    val lengthArray = tempJsonArray.length()

                    episdoeDetailsCallbacksList.clear()

                    for (i in 0 until lengthArray) {

                        try {

                            if (tempJsonArray.get(i) is JSONArray) {
                                val tempJsonArrayEpisodes = JSONArray(
                                    tempJsonArray.get(i).toString()
                                )
                                episodeSetFromJson(
                                    tempJsonArrayEpisodes,
                                    tempJsonArrayEpisodes.length()
                                )
                            }
                        } catch (_: Exception) {
                            // A failure on one season stops reading the remaining seasons, keeping
                            // what was collected so far.
                            break
                        }
                    }
                }
            } catch (exception: Exception) {
            }

            try {

                if (tempJsonObject != null && tempJsonObject.get(
                        "episodes"
                    ) is JSONObject
                ) {

                    val tempJsonObject = tempJsonObject.getJSONObject("episodes")

                    episdoeDetailsCallbacksList.clear()

                    for (key in tempJsonObject.keys()) {
                        if (tempJsonObject.get(key) is JSONArray) {
                            val tempJsonArrayEpisodes = JSONArray(
                                tempJsonObject.get(key).toString()
                            )
                            episodeSetFromJson(
                                tempJsonArrayEpisodes,
                                tempJsonArrayEpisodes.length()
                            )
                        }
                    }
                }
            } catch (exception: Exception) {
            }
        }

        // Collects distinct season numbers, ignoring null and -1, so seasons counts unique seasons
        // rather than episodes; e.g. episodes in seasons 1, 1, 2 and -1 give 2.
        if (!episdoeDetailsCallbacksList.isEmpty()) {

            for (i in episdoeDetailsCallbacksList.indices) {

                if (episdoeDetailsCallbacksList[i].seasonNumber != null) {
                    if (episdoeDetailsCallbacksList[i].seasonNumber != -1) {
                        if (!seasonsArray.contains(episdoeDetailsCallbacksList[i].seasonNumber)) {
                            seasonsArray.add(episdoeDetailsCallbacksList[i].seasonNumber!!)
                        }
                    }
                }
            }
        }

        // Apart from releaseDate and tmdbNamePath, every field comes from the currentSeriesInfo*
        // members set elsewhere, so those must be filled for this series before this runs.
        val newSeries = RecentMoviesInfoModel()

        newSeries.name = currentSeriesInfoName
        newSeries.director = currentSeriesInfoDirector
        newSeries.backdropPath = currentSeriesInfoBackdrop

        newSeries.cast = currentSeriesInfoCast
        newSeries.streamID = currentSeriesInfoSeriesID
        newSeries.description = currentSeriesInfoPlot
        newSeries.genre = currentSeriesInfoGenre
        newSeries.categoryID = currentSeriesInfoCategoryID
        newSeries.releaseDate = currentSeriesReleaseDate
        newSeries.rating = currentSeriesInfoRating
        newSeries.type = "series"
        newSeries.url = currentMovieURL
        newSeries.seasons = seasonsArray.size
        newSeries.cover = currentSeriesInfoCover
        newSeries.youtubeTrailer = currentSeriesInfoTrailer
        newSeries.lastModified = currentSeriesInfoLastModified
        newSeries.num = currentSeriesNum
        newSeries.tmdbMovieNameFilePath = tmdbNamePath

        finalSeriesList.add(newSeries)

        proceedFromSeriesInfo()
    }
}
