/*
 * Refreshes the stored live TV, movie and series catalogue in the background as a WorkManager
 * CoroutineWorker, fetching each content type through Retrofit and rewriting the local tables
 * through LiveStreamDBHandler. The download is one strict chain of suspend calls that starts at
 * fetchLiveTVCategories: each fetch step passes its response to a get step that stores it, which
 * calls a proceedFrom step that records import status and progress and then starts the next fetch.
 * The order is live categories, live streams, movie categories, movie streams, one detail request
 * per newly added movie, series categories, series streams, then one info request per newly added
 * series. Mutable instance fields carry the credentials, the queues of newly added titles, the
 * current title's fields and the empty-content flags from step to step. The chain ends by marking
 * the playlist as downloaded, or by clearing the backup tables when live, movies and series all
 * came back empty.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import com.google.gson.JsonElement
import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import java.util.ArrayList
import java.util.Random

/**
 * Every step reads loginType, username, password and the database handler from the public fields
 * below, so they need values before fetchLiveTVCategories is called. If loginType is not
 * AppConst.TYPE_API or a credential is empty, the API steps return without making a request and
 * the chain stops.
 */
class CustomWorkManagerClass_BG_Content_UPDATE(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Compared with AppConst.TYPE_API and AppConst.TYPE_ONESTREAM_API. TYPE_API runs the request
     * chain over the ...XtreamCodes queues, and TYPE_ONESTREAM_API only changes which queue the
     * detail steps read. Any other value makes every fetch step a no-op.
     */
    var loginType = ""
    /**
     * Only checked for emptiness: the OneStream queue readers remove the item they have just read
     * only when this is non-empty.
     */
    var oneStreamToken = ""
    /**
     * The three empty flags are set true when a content type's stream step fails or returns
     * nothing, and false once its streams are stored. proceedFromSeriesStreamsResponse clears the
     * backup tables only when all three are true at that moment.
     */
    private var emptyLive = false
    private var emptyMovies = false
    private var emptySeries = false
    /**
     * Every database call goes through ?. on this handler. When it is null the writes are skipped,
     * and an add result of null compares unequal to true, so each stream step's status becomes
     * false. startSeriesInfoRequest differs: it asserts the handler's result with !!.
     */
    var liveStreamDBHandlerActivity: LiveStreamDBHandler? = null
    var loginSharedPreferences: SharedPreferences? = null
    var username = ""
    var password = ""
    /**
     * Passed to the makeEmpty calls that clear old rows before new ones are added. The per-title
     * detail records use Common.getUserID(context) instead.
     */
    var userID = -1
    var settingsPreferencesSharedPref: SharedPreferences? = null
    /**
     * Work queue of newly added movies loaded from the database. getNextMoviesInfo reads element 0
     * and removes it before each detail request, so the queue shrinks by one per request and the
     * loop ends when it is empty.
     */
    private var lastAddedMoviesListXtreamCodes = arrayListOf<LiveStreamsDBModel>()
    private var lastAddedSeriesListXtreamCodes = arrayListOf<SeriesDBModel>()
    /**
     * OneStream queues, loaded by the two OneStream starters. Their heads are read by
     * getNextMoviesInfoOneStreamAPI and getNextSeriesInfoOneStream.
     */
    private var lastAddedMoviesListOneStream = arrayListOf<VodStreamDBModelOneStream>()
    private var lastAddedSeriesListOneStream = arrayListOf<SeriesDBModelOneStream>()
    /**
     * State of the movie whose details are being requested. getNextMoviesInfo copies it from the
     * queue head, and vodInfo or vodInfoError reads it back when the detail record is written.
     * Optional fields are overwritten only when the head has a value; otherwise they keep what the
     * previous movie set.
     */
    private var currentMovieInfoStreamID = 0
    private var currentMovieInfoName = ""
    private var currentMovieURL = ""
    private var currentMovieCover = ""
    private var currentMovieNum = 0
    private var currentMovieInfoCategoryID = ""
    private var currentMovieContainerExtension = ""
    /**
     * OneStream counterpart of the current-movie fields, filled from the head of
     * lastAddedMoviesListOneStream.
     */
    private var currentMovieInfoNameOneStream = ""
    private var currentMovieInfoLinksOneStream = ""
    private var currentMovieCoverOneStream = ""
    private var currentMovieInfoStreamIDOneStream = ""
    private var currentMovieNumOneStream = 0
    private var currentMovieInfoCategoryIDOneStream = ""
    private var currentMovieInfoTMDBIDOneStream = ""
    private var currentMovieInfoIsAdultOneStream = ""
    private var currentMovieInfoRatingOneStream = ""
    private var currentMovieInfoGenreOneStream = ""
    /**
     * State of the series whose info is being requested. getNextSeriesInfo fills it from the queue
     * head, and getSeriesEpisodeInfo or seriesError turns it into a detail record.
     * currentSeriesReleaseDate comes from the info response rather than from the queue.
     */
    private var currentSeriesInfoName: String? = null
    private var currentSeriesInfoCover: String? = null
    private var currentSeriesInfoTrailer: String? = null
    private var currentSeriesInfoDirector: String? = null
    private var currentSeriesInfoRating: String? = null
    private var currentSeriesNum: Int = 0
    private var currentSeriesInfoSeriesID: String? = null
    private var currentSeriesInfoCategoryID: String? = null
    private var currentSeriesInfoPlot: String? = null
    private var currentSeriesInfoCast: String? = null
    private var currentSeriesInfoBackdrop: String? = null
    private var currentSeriesInfoGenre: String? = null
    private var currentSeriesInfoLastModified: String? = null
    private var currentSeriesReleaseDate: String? = null
    /**
     * OneStream counterpart of the current-series fields, filled from the head of
     * lastAddedSeriesListOneStream.
     */
    private var currentSeriesNumOneStream = 0
    private var currentSeriesInfoNameOneStream: String? = null
    private var currentSeriesInfoCoverOneStream: String? = null
    private var currentSeriesInfoTmdbIDOneStream: String? = null
    private var currentSeriesInfoTrailerOneStream: String? = null
    private var currentSeriesInfoGenreOneStream: String? = null
    private var currentSeriesInfoRatingOneStream: String? = null
    private var currentSeriesInfoDirectorOneStream: String? = null
    private var currentSeriesInfoPlotOneStream: String? = null
    private var currentSeriesInfoSeriesIDOneStream: String? = null
    private var currentSeriesInfoCategoryIDOneStream: String? = null
    private var currentSeriesInfoBackdropOneStream: String? = null
    private var currentSeriesInfoLastModifiedOneStream: String? = null
    private var currentSeriesInfoEpisodeRuntimeOneStream: String? = null
    private var currentSeriesInfoCastOneStream: String? = null
    private var currentSeriesReleaseDateOneStream: String? = null
    /**
     * Holds "live", "movies" or "series" for the stage most recently reached. Each proceed and
     * detail step overwrites it.
     */
    private var currentlyCompletedLive_Movies_Series = ""
    /**
     * Count of finished detail requests, successful or failed, used to pick the progress
     * percentage. Neither counter is reset in this class, so after six requests the progress text
     * stops changing.
     */
    private var moviesRequestCountNumber = 0
    private var seriesRequestCountNumber = 0
    /**
     * Episodes parsed from the current series response, one entry per episode with only the season
     * number set. It is cleared before either episodes layout is parsed and then reduced to
     * distinct seasons.
     */
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * Distinct season numbers of the current series, excluding -1. Its size becomes the record's
     * season count, and it is cleared at the start of every getSeriesEpisodeInfo call.
     */
    private val seasonsArray = ArrayList<Int>()
    private var episodeCover = ""
    
    /**
     * Accessors that let other code read or preset the empty flags; the chain itself writes the
     * private fields directly.
     */
    fun getEmptyLive(): Boolean {
        return emptyLive
    }

    fun setEmptyLive(emptyLive: Boolean) {
        this.emptyLive = emptyLive
    }

    fun getEmptyMovies(): Boolean {
        return emptyMovies
    }

    fun setEmptyMovies(emptyMovies: Boolean) {
        this.emptyMovies = emptyMovies
    }

    fun getEmptySeries(): Boolean {
        return emptySeries
    }

    fun setEmptySeries(emptySeries: Boolean) {
        this.emptySeries = emptySeries
    }
    
    fun getEpisodeCover(): String {
        return episodeCover
    }

    fun setEpisodeCover(episodeCover: String) {
        this.episodeCover = episodeCover
    }

    /**
     * Runs runUpdateWork on Dispatchers.IO, which suits the blocking Retrofit execute calls the
     * fetch steps make. Once it returns, the worker always reports Result.success(). Download
     * failures are recorded through updateImportStatus rather than in the worker result.
     */
    override suspend fun doWork(): Result {
        return coroutineScope {
            SmartersLog.e("Work Manager", "doWork() started for content downloading in bg")
            withContext(Dispatchers.IO) {
                runUpdateWork()
            }
            // Indicate whether the work finished successfully with the Result
            SmartersLog.e("Work Manager", "result success")
            Result.success()
        }
    }

    /**
     * First step of the chain; it runs only for TYPE_API logins with both credentials set and
     * starts progress at "Live TV" 0%. A non-null body goes to getLiveStreamCategories to be
     * stored. A null body, a null Retrofit instance or any exception goes straight to
     * proceedFromLiveCategoryResponse, so a failure here does not stop the live streams download.
     */
    internal suspend fun fetchLiveTVCategories() {
        if (loginType == AppConst.TYPE_API) {
            if (username.isNotEmpty() && password.isNotEmpty() && username != "" && password != "") {
                SmartersLog.e("Work Manager", "starting download live categories")
                updateProgress("Live TV", "0%")

                try {
                    // Common.retrofitObject may return null; every fetch step treats that like a
                    // failed request.
                    val retrofitBuilder = Common.retrofitObject(context)
                    if(retrofitBuilder != null) {
                        val api = retrofitBuilder.create(RetrofitPost::class.java)
                        val call: Call<List<LiveStreamCategoriesCallback>>? =
                            api.liveStreamCategories(
                                AppConst.CONTENT_TYPE,
                                username, password, AppConst.ACTION_GET_LIVE_CATEGORIES
                            )
                        // execute() is synchronous, so this suspend function holds its thread for
                        // the whole request. The call itself is nullable, so a null call gives a
                        // null response and takes the failure branch.
                        val response = call?.execute()
                        // The null check on body() comes before the !! on the next line, and
                        // isSuccessful limits this branch to 2xx responses.
                        if(response?.body() != null && response.isSuccessful) {
                            getLiveStreamCategories(response.body()!!)
                        }else{
                            if(response?.body() == null) {
                                proceedFromLiveCategoryResponse()
                            }
                        }
                    }else{
                        proceedFromLiveCategoryResponse()
                    }
                } catch (e: Exception) {
                    proceedFromLiveCategoryResponse()
                }
            }
        }
    }

    /**
     * Downloads every live channel. A body goes to getLiveStreams. A null body, a null Retrofit
     * instance or an exception calls proceedFromLiveStreamsResponse(false), which marks live as
     * failed and still moves on to movie categories.
     */
    private suspend fun fetchLiveStreams() {
        try {
            val retrofitBuilder = Common.retrofitObject(context)
            if(retrofitBuilder != null) {
                val api = retrofitBuilder.create(RetrofitPost::class.java)
                val call: Call<List<LiveStreamsCallback>>? = api.liveStreams(
                    AppConst.CONTENT_TYPE,
                    username,
                    password,
                    AppConst.ACTION_GET_LIVE_STREAMS
                )
                val response = call?.execute()
                if(response?.body() != null && response.isSuccessful) {
                    getLiveStreams(response.body()!!)
                }else{
                    if(response?.body() == null){
                        proceedFromLiveStreamsResponse(false)
                    }
                }
            }else{
                proceedFromLiveStreamsResponse(false)
            }
        } catch (e: Exception) {
            proceedFromLiveStreamsResponse(false)
        }
    }

    /**
     * Downloads every series. A body goes to getSeriesStreams. A null body, a null Retrofit
     * instance or an exception calls proceedFromSeriesStreamsResponse(false), which marks series
     * as failed and ends the update.
     */
    private suspend fun fetchSeriesStreams() {
        try {
            val retrofitBuilder = Common.retrofitObject(context)
            if(retrofitBuilder != null) {
                val api = retrofitBuilder.create(RetrofitPost::class.java)
                val call: Call<List<GetSeriesStreamCallback>>? = api.allSeriesStreams(
                    AppConst.CONTENT_TYPE,
                    username,
                    password,
                    AppConst.ACTION_GET_SERIES_STREAMS
                )
                val response = call?.execute()
                if(response?.body() != null && response.isSuccessful) {
                    getSeriesStreams(response.body()!!)
                }else{
                    if(response?.body() == null){
                        proceedFromSeriesStreamsResponse(false)
                    }
                }
            }else{
                proceedFromSeriesStreamsResponse(false)
            }
        } catch (e: Exception) {
            proceedFromSeriesStreamsResponse(false)
        }
    }

    /**
     * Reached whether series categories were stored, were empty or failed. It sets progress to
     * Series 79%, waits half a second, then requests series streams for TYPE_API logins with
     * credentials.
     */
    private suspend fun proceedFromSeriesCategoryResponse() {
        updateProgress("Series", "79%")
        try {
            delay(500L)
        } catch (e: Exception) {
        }

        if (loginType == AppConst.TYPE_API) {
            if (username.isNotEmpty() && password.isNotEmpty()) {
                SmartersLog.e("Work Manager", "starting download series streams")
                fetchSeriesStreams()
            }
        }
    }

    /**
     * Fetches series categories. Success goes through getSeriesCategories(response); a null body,
     * a null Retrofit instance or an exception skips storing and continues directly with
     * proceedFromSeriesCategoryResponse.
     */
    private suspend fun fetchSeriesCategories() {
        try {
            val retrofitBuilder = Common.retrofitObject(context)
            if(retrofitBuilder != null) {
                val api = retrofitBuilder.create(RetrofitPost::class.java)
                val call: Call<List<GetSeriesStreamCategoriesCallback>>? = api.seriesCategories(
                    AppConst.CONTENT_TYPE,
                    username, password, AppConst.ACTION_GET_SERIES_CATEGORIES
                )
                val response = call?.execute()
                if(response?.body() != null && response.isSuccessful) {
                    getSeriesCategories(response.body()!!)
                }else{
                    if(response?.body() == null) {
                        proceedFromSeriesCategoryResponse()
                    }
                }
            }else{
                proceedFromSeriesCategoryResponse()
            }
        } catch (e: Exception) {
            proceedFromSeriesCategoryResponse()
        }
    }

    /**
     * Branch point after the movie stream step. With status true, movies are marked downloaded and
     * the detail loop starts: startMoviesInfoRequest for TYPE_API, or
     * startMoviesInfoRequestOneStreamAPI for TYPE_ONESTREAM_API. Of these, only the TYPE_API path
     * goes on to series. With status false, movies are marked failed, emptyMovies is set, and the
     * chain skips the detail loop and goes straight to series categories.
     */
    private suspend fun proceedFromMovieStreamsResponse(status: Boolean) {
        updateProgress("Movies", "60%")
        currentlyCompletedLive_Movies_Series = "movies"
        try {
            delay(700L)
        } catch (e: Exception) {
        }

        if (status) {
            liveStreamDBHandlerActivity?.updateImportStatus(
                "movies", AppConst.DOWNLOADED_STATUS
            )
            emptyMovies = false

            if (loginType == AppConst.TYPE_API) {
                if (username.isNotEmpty() && password.isNotEmpty()) {
                    startMoviesInfoRequest()
                }
            } else if (loginType == AppConst.TYPE_ONESTREAM_API) {
                startMoviesInfoRequestOneStreamAPI()
            }

        } else {
            liveStreamDBHandlerActivity?.updateImportStatus("movies", AppConst.FAILED_STATUS)
            emptyMovies = true
            getSeriesCategories()
        }
    }

    /**
     * Loop step after a movie detail response: it waits 700 ms, then requests the next queued
     * movie or, once the queue is empty, moves on to series. The loop is recursive
     * (getNextMoviesInfo → vodInfo → proceedFromVodInfo → getNextMoviesInfo), so every queued
     * movie adds nested calls until the queue drains.
     */
    private suspend fun proceedFromVodInfo() {
        try {
            delay(700L)
        } catch (e: Exception) {
        }

        if (lastAddedMoviesListXtreamCodes.size > 0) {
            getNextMoviesInfo()
        } else {
            allMoviesInfoFetchedSuccessfully()
        }
    }

    /**
     * Fallback when a movie's detail request fails. It counts the request for progress, then
     * stores a record built only from the queue data (name, ids, number, cover, url and
     * container), with empty descriptive fields, so the movie still gets a detail row. Whether or
     * not the insert throws, it continues the loop exactly as proceedFromVodInfo does.
     */
    private suspend fun vodInfoError(path: String) {
        moviesRequestCountNumber += 1
        currentlyCompletedLive_Movies_Series = "movies"
        updateProgressBarForMoviesInfo()
        try {
            delay(500L)
        } catch (e: Exception) {
        }
        try {
            val recentMoviesInfoModel = RecentMoviesInfoModel()
            recentMoviesInfoModel.name = currentMovieInfoName
            recentMoviesInfoModel.director = ""
            recentMoviesInfoModel.backdropPath = ""
            recentMoviesInfoModel.cast = ""
            recentMoviesInfoModel.streamID = currentMovieInfoStreamID.toString()
            recentMoviesInfoModel.description = ""
            recentMoviesInfoModel.genre = ""
            recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
            recentMoviesInfoModel.releaseDate = ""
            recentMoviesInfoModel.rating = ""
            recentMoviesInfoModel.duration = ""
            recentMoviesInfoModel.containerExtension = currentMovieContainerExtension
            recentMoviesInfoModel.type = "movies"
            recentMoviesInfoModel.videoQualityName = ""
            recentMoviesInfoModel.audioQualityName = ""
            recentMoviesInfoModel.cover = currentMovieCover
            recentMoviesInfoModel.url = currentMovieURL
            recentMoviesInfoModel.num = currentMovieNum
            liveStreamDBHandlerActivity?.addToRecentMoviesSeriesInfoTable(
                recentMoviesInfoModel, "bg", Common.getUserID(
                    context
                ),
            )

            if (lastAddedMoviesListXtreamCodes.size > 0) {
                getNextMoviesInfo()
            } else {
                allMoviesInfoFetchedSuccessfully()
            }
        } catch (e: Exception) {
            if (lastAddedMoviesListXtreamCodes.size > 0) {
                getNextMoviesInfo()
            } else {
                allMoviesInfoFetchedSuccessfully()
            }
        }
    }

    /**
     * End of the movie detail loop, also reached directly when no new movies were queued. After a
     * short pause it hands over to the series part of the chain.
     */
    private suspend fun allMoviesInfoFetchedSuccessfully() {
        try {
            delay(500L)
        } catch (e: Exception) {
        }

        getSeriesCategories()
    }

    /**
     * Last step of the TYPE_API chain once every queued series has been processed, or when none
     * were queued.
     */
    private suspend fun allSeriesInfoFetchedSuccessfully() {
        try {
            delay(200L)
        } catch (e: Exception) {
        }
        copyAllNewlyDownloadedContent()
    }

    /**
     * Marks the background playlist update as "downloaded" through Common. This is the final call
     * on every TYPE_API path that does not end in clearBackupTables.
     */
    private fun copyAllNewlyDownloadedContent() {
        Common.setPlaylistUpdateStatusInBackground(
            context,"downloaded"
        )
    }

    /**
     * Replaces the stored series with the downloaded list: existing rows are emptied first, and
     * status is true only if addAllSeriesStreams returns true. The import status is set to
     * downloaded here in every non-empty case, but proceedFromSeriesStreamsResponse(false)
     * overwrites it with failed, so a failed insert still ends as failed. An empty list skips the
     * database entirely and counts as failed.
     */
    private suspend fun getSeriesStreams(response: List<GetSeriesStreamCallback>) {
        SmartersLog.e("Work Manager", "series streams response received")
        if (response.isNotEmpty()) {
            liveStreamDBHandlerActivity?.makeEmptySeriesStreams(
                userID, loginType, "bg",
                false
            )
            SmartersLog.e("Work Manager", "adding series streams to database")

            val status = try {
                emptySeries = false
                // The cast assumes the deserialized list is an ArrayList. If it is not, the
                // ClassCastException is caught below and status becomes false.
                if (liveStreamDBHandlerActivity?.addAllSeriesStreams(
                        response as ArrayList<GetSeriesStreamCallback>?,
                        "bg"
                    ) == true
                ) {
                    SmartersLog.e("Work Manager", "series streams added to database successfully")
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }

            liveStreamDBHandlerActivity?.updateImportStatus(
                "series", AppConst.DOWNLOADED_STATUS
            )
            proceedFromSeriesStreamsResponse(status)
        } else {
            proceedFromSeriesStreamsResponse(false)
        }
    }

    /**
     * Records the live result, either downloaded with emptyLive false or failed with emptyLive
     * true, and sets progress to Live TV 33%. It then starts movie categories for TYPE_API logins
     * with credentials, so movies are attempted even when live failed.
     */
    private suspend fun proceedFromLiveStreamsResponse(status: Boolean) {
        updateProgress("Live TV", "33%")
        delay(700L)

        if (status) {
            liveStreamDBHandlerActivity?.updateImportStatus(
                "live", AppConst.DOWNLOADED_STATUS
            )
            emptyLive = false
        } else {
            liveStreamDBHandlerActivity?.updateImportStatus("live", AppConst.FAILED_STATUS)
            emptyLive = true
        }

        currentlyCompletedLive_Movies_Series = "live"
        SmartersLog.e("Work Manager", "starting download movie categories")
        if (loginType == AppConst.TYPE_API) {
            if (username.isNotEmpty() && password.isNotEmpty()) {
                fetchVodCategories()
            }
        }

    }

    /**
     * Reached after live categories were stored, were empty or failed. It sets progress to Live TV
     * 15% and then starts the live stream download.
     */
    private suspend fun proceedFromLiveCategoryResponse() {
        updateProgress("Live TV", "15%")
        delay(500L)

        if (loginType == AppConst.TYPE_API) {
            if (username.isNotEmpty() && password.isNotEmpty()) {
                SmartersLog.e("Work Manager", "starting download live streams")
                fetchLiveStreams()
            }
        }
    }

    /**
     * Fetches movie categories. Success goes through getVODStreamCategories; a null body, a null
     * Retrofit instance or an exception continues directly with proceedFromMovieCategoryResponse.
     */
    private suspend fun fetchVodCategories() {
        try {
            val retrofitBuilder = Common.retrofitObject(context)
            if(retrofitBuilder != null) {
                val api = retrofitBuilder.create(RetrofitPost::class.java)
                val call: Call<List<VodCategoriesCallback>>? = api.vodCategories(
                    AppConst.CONTENT_TYPE,
                    username, password, AppConst.ACTION_GET_VOD_CATEGORIES
                )
                val response = call?.execute()
                if(response?.body() != null && response.isSuccessful) {
                    getVODStreamCategories(response.body()!!)
                }else{
                    if(response?.body() == null) {
                        proceedFromMovieCategoryResponse()
                    }
                }
            }else{
                proceedFromMovieCategoryResponse()
            }
        } catch (e: Exception) {
            proceedFromMovieCategoryResponse()
        }
    }

    /**
     * Reached whether movie categories were stored or not. It sets progress to Movies 46% and then
     * starts the movie stream download.
     */
    private suspend fun proceedFromMovieCategoryResponse() {
        updateProgress("Movies", "46%")
        try {
            delay(700L)
        } catch (e: Exception) {
        }

        if (loginType == AppConst.TYPE_API) {
            if (username.isNotEmpty() && password.isNotEmpty()) {
                SmartersLog.e("Work Manager", "starting download movie streams")
                fetchVODStreams()
            }
        }
    }

    /**
     * An empty list leaves the stored categories untouched. Otherwise the old categories for this
     * user and login type are emptied before the new ones are added, so the table holds just this
     * response. The chain continues either way.
     */
    private suspend fun getLiveStreamCategories(response: List<LiveStreamCategoriesCallback>) {
        SmartersLog.e("Work Manager", "live categories response received")
        if (response.isNotEmpty()) {
            liveStreamDBHandlerActivity?.makeEmptyLiveCategory(userID, loginType, "bg")
            SmartersLog.e("Work Manager", "adding live categories to database")
            liveStreamDBHandlerActivity?.addLiveCategories(response, "bg")
            SmartersLog.e("Work Manager", "live categories added to database successfully")
        }
        proceedFromLiveCategoryResponse()
    }

    /**
     * Replaces stored channels with the response. status is true only when addAllAvailableChannel
     * returns true, so a null handler or a thrown exception gives false. As with series, the
     * downloaded status written here is overwritten with failed when status is false.
     */
    private suspend fun getLiveStreams(response: List<LiveStreamsCallback>) {
        SmartersLog.e("Work Manager", "live streams response received")
        if (response.isNotEmpty()) {
            liveStreamDBHandlerActivity?.makeEmptyLiveStreams(userID, loginType, "bg", false)
            emptyLive = false

            val status = try {
                liveStreamDBHandlerActivity?.addAllAvailableChannel(
                    response, "bg"
                ) == true
            } catch (e: Exception) {
                false
            }
            liveStreamDBHandlerActivity?.updateImportStatus(
                "live", AppConst.DOWNLOADED_STATUS
            )
            proceedFromLiveStreamsResponse(status)
        }else{
            proceedFromLiveStreamsResponse(false)
        }
    }

    /**
     * With status true, series are marked downloaded and the detail loop starts:
     * startSeriesInfoRequest for TYPE_API, startSeriesInfoRequestOneStream for TYPE_ONESTREAM_API.
     * With status false the update ends here. If live, movies and series were all flagged empty,
     * Common.clearBackupTables() runs; otherwise the playlist is marked downloaded. Example: live
     * stored, movies empty, series failed → emptyLive false → copyAllNewlyDownloadedContent.
     */
    private suspend fun proceedFromSeriesStreamsResponse(status: Boolean) {
        updateProgress("Series", "94%")
        currentlyCompletedLive_Movies_Series = "series"
        try {
            delay(500L)
        } catch (e: Exception) {
        }

        if (status) {
            emptySeries = false
            liveStreamDBHandlerActivity?.updateImportStatus(
                "series", AppConst.DOWNLOADED_STATUS
            )

            if (loginType == AppConst.TYPE_API) {
                if (username.isNotEmpty() && password.isNotEmpty()) {
                    startSeriesInfoRequest()
                }
            } else if (loginType == AppConst.TYPE_ONESTREAM_API) {
                startSeriesInfoRequestOneStream()
            }
        } else {
            emptySeries = true
            liveStreamDBHandlerActivity?.updateImportStatus("series", AppConst.FAILED_STATUS)

            if (emptyLive && emptyMovies && emptySeries) {
                Common.clearBackupTables()
            } else {
                copyAllNewlyDownloadedContent()
            }
        }
    }

    /**
     * No-argument overload that starts the series part of the chain. It requests anything only for
     * TYPE_API logins and does not check the credentials itself.
     */
    private suspend fun getSeriesCategories() {
        SmartersLog.e("Work Manager", "starting download series categories")
        if (loginType == AppConst.TYPE_API) {
            fetchSeriesCategories()
        }
    }

    /**
     * Same store-then-continue pattern as the live categories step. An empty list keeps the old
     * series categories; a non-empty one replaces them. proceedFromSeriesCategoryResponse follows
     * in both cases.
     */
    private suspend fun getSeriesCategories(response: List<GetSeriesStreamCategoriesCallback>) {
        SmartersLog.e("Work Manager", "series categories response received")
        if (response.isNotEmpty()) {
            liveStreamDBHandlerActivity?.makeEmptySeriesCategories(userID, loginType, "bg")
            SmartersLog.e("Work Manager", "adding series categories to database")
            liveStreamDBHandlerActivity?.addSeriesCategories(
                response as ArrayList<GetSeriesStreamCategoriesCallback>?, "bg"
            )
            SmartersLog.e("Work Manager", "series categories added to database successfully")
        }
        proceedFromSeriesCategoryResponse()
    }

    /**
     * An empty list keeps the old movie categories; a non-empty one empties and refills the table.
     * proceedFromMovieCategoryResponse follows in both cases.
     */
    private suspend fun getVODStreamCategories(response: List<VodCategoriesCallback>) {
        SmartersLog.e("Work Manager", "movie categories response received")
        if (response.isNotEmpty()) {
            liveStreamDBHandlerActivity?.makeEmptyMovieCategory(userID, loginType, "bg")
            SmartersLog.e("Work Manager", "adding movie categories to database")
            liveStreamDBHandlerActivity?.addMovieCategories(response, "bg")
            SmartersLog.e("Work Manager", "movie categories added to database successfully")
        }
        proceedFromMovieCategoryResponse()
    }

    /**
     * Downloads every movie. A body goes to getVODStreams. A null body, a null Retrofit instance
     * or an exception calls proceedFromMovieStreamsResponse(false), which skips the detail loop
     * and moves to series.
     */
    private suspend fun fetchVODStreams() {
        try {
            val retrofitBuilder = Common.retrofitObject(context)
            if(retrofitBuilder != null) {
                val api = retrofitBuilder.create(RetrofitPost::class.java)
                val call: Call<List<VodStreamsCallback>>? = api.allVODStreams(
                    AppConst.CONTENT_TYPE,
                    username,
                    password,
                    AppConst.ACTION_GET_VOD_STREAMS
                )
                val response = call?.execute()
                if(response?.body() != null && response.isSuccessful){
                    getVODStreams(response.body()!!)
                }else{
                    if(response?.body() == null){
                        proceedFromMovieStreamsResponse(false)
                    }
                }
            }else{
                proceedFromMovieStreamsResponse(false)
            }
        } catch (e: Exception) {
            proceedFromMovieStreamsResponse(false)
        }
    }

    /**
     * Replaces stored movies with the response. status is true only if addAllAvailableMovies
     * returns true. The downloaded status set here is overwritten with failed by
     * proceedFromMovieStreamsResponse(false), and an empty list counts as failed.
     */
    private suspend fun getVODStreams(response: List<VodStreamsCallback>) {
        SmartersLog.e("Work Manager", "movie streams response received")
        if (response.isNotEmpty()) {
            liveStreamDBHandlerActivity?.makeEmptyVODStreams(userID, loginType, "bg", false)
            emptyMovies = false
            SmartersLog.e("Work Manager", "adding movie streams to database")
            val status = try {
                if (liveStreamDBHandlerActivity?.addAllAvailableMovies(response, "bg") == true) {
                    SmartersLog.e("Work Manager", "added movie streams to database")
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }

            liveStreamDBHandlerActivity?.updateImportStatus(
                "movies", AppConst.DOWNLOADED_STATUS
            )
            proceedFromMovieStreamsResponse(status)
        } else {
            proceedFromMovieStreamsResponse(false)
        }
    }

    /**
     * Loads the queue of newly added movies, using an empty list when the handler is null. It
     * either starts the detail loop or, when nothing was added, goes straight to series.
     */
    private suspend fun startMoviesInfoRequest() {
        lastAddedMoviesListXtreamCodes =
            liveStreamDBHandlerActivity?.getLastAddedMovies("bg", Common.getUserID(
                context
            )) ?: arrayListOf()
        if (lastAddedMoviesListXtreamCodes.size > 0) {
            getNextMoviesInfo()
        } else {
            allMoviesInfoFetchedSuccessfully()
        }
    }

    /**
     * Series counterpart of startMoviesInfoRequest. Here the result is asserted with !!, so a null
     * handler throws instead of being treated as an empty queue.
     */
    private suspend fun startSeriesInfoRequest() {
        lastAddedSeriesListXtreamCodes =
            liveStreamDBHandlerActivity?.getLastAddedSeries("bg", Common.getUserID(
                context
            ))!!

        if (lastAddedSeriesListXtreamCodes.size > 0) {
            getNextSeriesInfo()
        } else {
            allSeriesInfoFetchedSuccessfully()
        }
    }

    /**
     * Loads the OneStream movie queue and, if it has entries, reads its first one into the
     * OneStream fields. An empty queue ends this branch with no further call.
     */
    private fun startMoviesInfoRequestOneStreamAPI() {
        lastAddedMoviesListOneStream =
            liveStreamDBHandlerActivity?.getLastAddedMoviesOneStreamAPI("bg", Common.getUserID(
                context
            )) ?: arrayListOf()

        if (lastAddedMoviesListOneStream.size > 0) {
            getNextMoviesInfoOneStreamAPI()
        }
    }

    /**
     * Loads the OneStream series queue and, if it has entries, reads its first one into the
     * OneStream series fields.
     */
    private fun startSeriesInfoRequestOneStream() {
        lastAddedSeriesListOneStream =
            liveStreamDBHandlerActivity?.getLastAddedSeriesOneStream("bg", Common.getUserID(
                context
            )) ?: arrayListOf()
        if (lastAddedSeriesListOneStream.size > 0) {
            getNextSeriesInfoOneStream()
        }
    }

    /**
     * Writes the stage label and percentage string through the two Common setters. Checkpoints
     * along the chain are Live TV 0/15/33%, Movies 46/60% then 61–66%, and Series 79/94% then
     * 95–100%.
     */
    private fun updateProgress(text: String, progress: String) {
        Common.setOngoingContentUpdateTextInBackground(context, text)
        Common.setOngoingContentUpdateProgressInBackground(context, progress)
    }

    /**
     * Maps the number of finished movie detail requests to 61–66%. The queue head is removed
     * before each request, so an empty queue here means the last movie was just handled, and the
     * bar jumps to 66%. Example: third request with movies still queued → 63%; third request with
     * the queue now empty → 66%. Counts above six match no branch and leave the last value in
     * place.
     */
    private suspend fun updateProgressBarForMoviesInfo() {
        if (lastAddedMoviesListXtreamCodes.isEmpty()) {
            when (moviesRequestCountNumber) {
                1 -> updateProgress("Movies", "66%")
                2 -> updateProgress("Movies", "66%")
                3 -> updateProgress("Movies", "66%")
                4 -> updateProgress("Movies", "66%")
                5 -> updateProgress("Movies", "66%")
                6 -> updateProgress("Movies", "66%")
            }
        }else{
            when (moviesRequestCountNumber) {
                1 -> updateProgress("Movies", "61%")
                2 -> updateProgress("Movies", "62%")
                3 -> updateProgress("Movies", "63%")
                4 -> updateProgress("Movies", "64%")
                5 -> updateProgress("Movies", "65%")
                6 -> updateProgress("Movies", "66%")
            }
        }
    }

    /**
     * Same scheme for series, from 95% to 100%. Example: second request with series still queued →
     * 96%. An empty queue always shows 100%.
     */
    private fun updateProgressBarForSeriesInfo() {
        if (lastAddedSeriesListXtreamCodes.isEmpty()) {
            when (seriesRequestCountNumber) {
                1 -> updateProgress("Series", "100%")
                2 -> updateProgress("Series", "100%")
                3 -> updateProgress("Series", "100%")
                4 -> updateProgress("Series", "100%")
                5 -> updateProgress("Series", "100%")
                6 -> updateProgress("Series", "100%")
            }
        }else{
            when (seriesRequestCountNumber) {
                1 -> updateProgress("Series", "95%")
                2 -> updateProgress("Series", "96%")
                3 -> updateProgress("Series", "97%")
                4 -> updateProgress("Series", "98%")
                5 -> updateProgress("Series", "99%")
                6 -> updateProgress("Series", "100%")
            }
        }
    }

    /**
     * Reads the head of the movie queue into the current-movie fields, removes it and requests its
     * details with AppConst.ACTION_GET_VOD_INFO. streamId and categoryId are asserted non-null,
     * and streamId is parsed with Common.parseIntZero. A body goes to vodInfo; anything else goes
     * to vodInfoError. vodInfo and the rest of the loop run inside this try, so an exception
     * further down the loop is also caught here and handled as vodInfoError.
     */
    private suspend fun getNextMoviesInfo() {
        currentMovieInfoStreamID = Common.parseIntZero(
            lastAddedMoviesListXtreamCodes[0].streamId!!
        )
        currentMovieInfoCategoryID = lastAddedMoviesListXtreamCodes[0].categoryId!!

        if (lastAddedMoviesListXtreamCodes[0].name != null) {
            currentMovieInfoName = lastAddedMoviesListXtreamCodes[0].name!!
        }

        if (lastAddedMoviesListXtreamCodes[0].num != null) {
            currentMovieNum = Common.parseIntZero(
                lastAddedMoviesListXtreamCodes[0].num!!
            )
        }

        if (lastAddedMoviesListXtreamCodes[0].url != null) {
            currentMovieURL = lastAddedMoviesListXtreamCodes[0].url!!
        }

        if (lastAddedMoviesListXtreamCodes[0].streamIcon != null) {
            currentMovieCover = lastAddedMoviesListXtreamCodes[0].streamIcon!!
        }

        if (lastAddedMoviesListXtreamCodes[0].contaiinerExtension != null) {
            currentMovieContainerExtension = lastAddedMoviesListXtreamCodes[0].contaiinerExtension!!
        }

        // Removal happens only when credentials are present. Without them the head stays queued,
        // no request is made and the loop ends here.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            lastAddedMoviesListXtreamCodes.removeAt(0)
            try {
                val retrofitBuilder = Common.retrofitObject(context)
                if(retrofitBuilder != null) {
                    val api = retrofitBuilder.create(RetrofitPost::class.java)
                    val call: Call<VodInfoCallback>? = api.vodInfo(
                        AppConst.CONTENT_TYPE,
                        username,
                        password,
                        AppConst.ACTION_GET_VOD_INFO,
                        currentMovieInfoStreamID
                    )
                    val response = call?.execute()
                    if(response?.body() != null && response.isSuccessful){
                        vodInfo(response.body())
                    }else{
                        vodInfoError("")
                    }
                }else{
                    vodInfoError("")
                }
            } catch (e: Exception) {
                vodInfoError("")
            }
        }
    }

    /**
     * Builds and stores the detail record for the current movie from the vod info response, then
     * continues the loop. Every call counts toward progress, including a response without info,
     * which skips the record. Each optional field is read in its own try: when the value is null,
     * !! throws and the catch supplies "", so one missing field does not abort the record.
     */
    private suspend fun vodInfo(response: VodInfoCallback?) {
        var duration = ""
        moviesRequestCountNumber += 1
        currentlyCompletedLive_Movies_Series = "movies"
        updateProgressBarForMoviesInfo()
        if (response?.info != null) {
            // Placeholders that are neither Int nor Double, so if the width lookup throws, the
            // quality name below becomes "".
            var width: Any? = Any()
            var codedWidth: Any? = Any()
            try {
                width = response.info?.video?.width!!
            } catch (e: Exception) {
            }

            var youtubeTrailer: String?
            try {
                youtubeTrailer = response.info?.youTubeTrailer!!
            } catch (e: Exception) {
                youtubeTrailer = ""
            }
            try {
                codedWidth = response.info?.video?.codedWidth!!
            } catch (e: Exception) {
            }

            // A zero width falls back to the coded width, and if that is zero too, width becomes
            // null and the quality name is empty. Example: width 0 and codedWidth 1920 → the
            // quality is looked up for 1920.
            if (width == 0 || width == 0.0) {
                width = if (codedWidth == 0 || codedWidth == 0.0) {
                    null
                } else {
                    codedWidth
                }
            }

            // Width is untyped and may hold an Int or a Double, so both are handled. A Double is
            // truncated before lookup, for example 1280.0 → 1280.
            val videoQualityName = if (width is Double) {
                Common.getVideoQualityName(width.toInt())
            } else if (width is Int) {
                Common.getVideoQualityName(width)
            } else {
                ""
            }

            var channelLayout: String?
            try {
                channelLayout = response.info?.audio?.channelLayout!!
            } catch (e: Exception) {
                channelLayout = ""
            }

            var durationSec = 0
            try {
                durationSec = response.info?.durationSec!!
            } catch (ignored: Exception) {
            }

            // Splits durationSec into whole hours and rounded minutes. Example: 5430 s → hours 1,
            // remainder 1830 s → 30.5 min → Math.round gives 31 → "1h 31m". 2700 s gives "45m",
            // and a missing duration stays 0 and gives "0m".
            val hours = (durationSec / 3600f).toInt()
            val minutes = durationSec % 3600f
            duration = try {
                "${if (hours == 0) {
                    "${Math.round(minutes / 60f)}m"
                } else {
                    "${hours}h ${Math.round(minutes / 60f)}m"
                }}"
            } catch (e: Exception) {
                durationSec.toString()
            }

            var director: String?

            try {
                director = response.info?.director!!
            } catch (e: Exception) {
                director = ""
            }

            var cast: String?

            try {
                cast = response.info?.cast!!
            } catch (e: Exception) {
                cast = ""
            }

            var releaseDate: String?

            try {
                releaseDate = response.info?.releasedate!!
            } catch (e: Exception) {
                releaseDate = ""
            }

            var rating: String?

            try {
                rating = response.info?.rating!!
            } catch (e: Exception) {
                rating = ""
            }

            var plot: String?


            try {
                plot = response.info?.plot!!
            } catch (e: Exception) {
                plot = ""
            }

            var genre: String?

            try {
                genre = response.info?.genre!!
            } catch (e: Exception) {
                genre = ""
            }

            var backdrop: String?

            // Pick one backdrop at random from the list returned for the movie
            try {
                val backdropPaths = response.info?.backdropPath
                // An empty list gives "". A null list makes the !! throw and the catch gives "",
                // and so does a null entry at the chosen index.
                backdrop = if (backdropPaths?.isNotEmpty()!!) {
                    backdropPaths[Random().nextInt(backdropPaths.size)]!!
                } else {
                    ""
                }
            } catch (e: Exception) {
                backdrop = ""
            }

            val recentMoviesInfoModel = RecentMoviesInfoModel()
            recentMoviesInfoModel.name = currentMovieInfoName
            recentMoviesInfoModel.director = director
            recentMoviesInfoModel.backdropPath = backdrop
            recentMoviesInfoModel.cast = cast
            recentMoviesInfoModel.streamID = currentMovieInfoStreamID.toString()
            recentMoviesInfoModel.description = plot
            recentMoviesInfoModel.genre = genre
            recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
            recentMoviesInfoModel.releaseDate = releaseDate
            recentMoviesInfoModel.youtubeTrailer = youtubeTrailer
            recentMoviesInfoModel.rating = rating
            recentMoviesInfoModel.duration = duration
            recentMoviesInfoModel.lastModified = durationSec.toString()
            recentMoviesInfoModel.containerExtension = currentMovieContainerExtension
            recentMoviesInfoModel.type = "movies"
            recentMoviesInfoModel.videoQualityName = videoQualityName
            recentMoviesInfoModel.audioQualityName = channelLayout
            recentMoviesInfoModel.cover = currentMovieCover
            recentMoviesInfoModel.url = currentMovieURL
            recentMoviesInfoModel.num = (currentMovieNum)

            liveStreamDBHandlerActivity?.addToRecentMoviesSeriesInfoTable(
                recentMoviesInfoModel, "bg", Common.getUserID(
                    context
                ),
            )
            proceedFromVodInfo()
        } else {
            proceedFromVodInfo()
        }
    }

    /**
     * Series counterpart of getNextMoviesInfo. It reads the queue head into the current-series
     * fields, removes it and requests the series info as a raw JsonElement so that either episodes
     * layout can be parsed. seriesID and categoryId default to "" when missing; other fields keep
     * the previous series' values when the head has none. A body goes to getSeriesEpisodeInfo,
     * anything else to seriesError, and exceptions from deeper iterations also land in this catch.
     */
    private suspend fun getNextSeriesInfo() {
        if (lastAddedSeriesListXtreamCodes[0].name != null) {
            currentSeriesInfoName = lastAddedSeriesListXtreamCodes[0].name
        }

        if (lastAddedSeriesListXtreamCodes[0].num != null) {
            currentSeriesNum = Common.parseIntZero(lastAddedSeriesListXtreamCodes[0].num ?: "")
        }

        if (lastAddedSeriesListXtreamCodes[0].cover != null) {
            currentSeriesInfoCover = lastAddedSeriesListXtreamCodes[0].cover
        }

        if (lastAddedSeriesListXtreamCodes[0].youTubeTrailer != null) {
            currentSeriesInfoTrailer = lastAddedSeriesListXtreamCodes[0].youTubeTrailer
        }

        if (lastAddedSeriesListXtreamCodes[0].director != null) {
            currentSeriesInfoDirector = lastAddedSeriesListXtreamCodes[0].director
        }

        if (lastAddedSeriesListXtreamCodes[0].backdrop != null) {
            currentSeriesInfoBackdrop = lastAddedSeriesListXtreamCodes[0].backdrop
        }

        if (lastAddedSeriesListXtreamCodes[0].cast != null) {
            currentSeriesInfoCast = lastAddedSeriesListXtreamCodes[0].cast
        }

        currentSeriesInfoSeriesID = if (lastAddedSeriesListXtreamCodes[0].seriesID != null) {
            lastAddedSeriesListXtreamCodes[0].seriesID
        } else {
            ""
        }

        if (lastAddedSeriesListXtreamCodes[0].plot != null) {
            currentSeriesInfoPlot = lastAddedSeriesListXtreamCodes[0].plot
        }

        if (lastAddedSeriesListXtreamCodes[0].genre != null) {
            currentSeriesInfoGenre = lastAddedSeriesListXtreamCodes[0].genre
        }

        currentSeriesInfoCategoryID = lastAddedSeriesListXtreamCodes[0].categoryId ?: ""

        if (lastAddedSeriesListXtreamCodes[0].rating != null) {
            currentSeriesInfoRating = lastAddedSeriesListXtreamCodes[0].rating
        }

        if (lastAddedSeriesListXtreamCodes[0].last_modified != null) {
            currentSeriesInfoLastModified = lastAddedSeriesListXtreamCodes[0].last_modified
        }

        // Without credentials nothing is removed or requested, and the series loop ends here.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            lastAddedSeriesListXtreamCodes.removeAt(0)
            try {
                val retrofitBuilder = Common.retrofitObject(context)
                if(retrofitBuilder != null) {
                    val api = retrofitBuilder.create(RetrofitPost::class.java)
                    val call: Call<JsonElement>? = api.seasonsEpisode(
                        AppConst.CONTENT_TYPE,
                        username,
                        password,
                        AppConst.ACTION_GET_SERIES_INFO,
                        currentSeriesInfoSeriesID
                    )
                    val response = call?.execute()
                    if(response?.body() != null && response.isSuccessful) {
                        getSeriesEpisodeInfo(response.body())
                    }else{
                        seriesError("")
                    }
                }else{
                    seriesError("")
                }
            }catch (e: Exception){
                seriesError("")
            }
        }
    }

    /**
     * Reads the OneStream movie queue head into the OneStream movie fields and removes it when
     * oneStreamToken is non-empty. No request is made in this method.
     */
    private fun getNextMoviesInfoOneStreamAPI() {
        if (lastAddedMoviesListOneStream[0].streamId != null) {
            currentMovieInfoStreamIDOneStream = lastAddedMoviesListOneStream[0].streamId ?: ""
        }

        currentMovieInfoCategoryIDOneStream = lastAddedMoviesListOneStream[0].categoryId ?: ""

        if (lastAddedMoviesListOneStream[0].name != null) {
            currentMovieInfoNameOneStream = lastAddedMoviesListOneStream[0].name ?: ""
        }

        if (lastAddedMoviesListOneStream[0].num != null) {
            currentMovieNumOneStream = Common.parseIntZero(lastAddedMoviesListOneStream[0].num ?: "")
        }

        if (lastAddedMoviesListOneStream[0].links != null) {
            currentMovieInfoLinksOneStream = lastAddedMoviesListOneStream[0].links ?: ""
        }

        if (lastAddedMoviesListOneStream[0].movieImage != null) {
            currentMovieCoverOneStream = lastAddedMoviesListOneStream[0].movieImage ?: ""
        }

        if (lastAddedMoviesListOneStream[0].tmdbID != null) {
            currentMovieInfoTMDBIDOneStream = lastAddedMoviesListOneStream[0].tmdbID ?: ""
        }

        if (lastAddedMoviesListOneStream[0].isAdult != null) {
            currentMovieInfoIsAdultOneStream = lastAddedMoviesListOneStream[0].isAdult ?: ""
        }

        if (lastAddedMoviesListOneStream[0].rating != null) {
            currentMovieInfoRatingOneStream = lastAddedMoviesListOneStream[0].rating ?: ""
        }

        if (lastAddedMoviesListOneStream[0].genre != null) {
            currentMovieInfoGenreOneStream = lastAddedMoviesListOneStream[0].genre ?: ""
        }


        // With an empty token the head is not removed, so a later call reads the same item again.
        if (oneStreamToken.isNotEmpty()) {
            lastAddedMoviesListOneStream.removeAt(0)
        }
    }

    /**
     * Reads the OneStream series queue head into the OneStream series fields and removes it when
     * oneStreamToken is non-empty. No request is made here.
     */
    private fun getNextSeriesInfoOneStream() {
        if (lastAddedSeriesListOneStream[0].name != null) {
            currentSeriesInfoNameOneStream = lastAddedSeriesListOneStream[0].name ?: ""
        }

        if (lastAddedSeriesListOneStream[0].num != null) {
            currentSeriesNumOneStream = Common.parseIntZero(lastAddedSeriesListOneStream[0].num ?: "")
        }

        if (lastAddedSeriesListOneStream[0].seriesID != null) {
            currentSeriesInfoSeriesIDOneStream = lastAddedSeriesListOneStream[0].seriesID ?: ""
        }

        if (lastAddedSeriesListOneStream[0].tmdbID != null) {
            currentSeriesInfoTmdbIDOneStream = lastAddedSeriesListOneStream[0].tmdbID ?: ""
        }

        if (lastAddedSeriesListOneStream[0].cover != null) {
            currentSeriesInfoCoverOneStream = lastAddedSeriesListOneStream[0].cover ?: ""
        }

        if (lastAddedSeriesListOneStream[0].youTubeTrailer != null) {
            currentSeriesInfoTrailerOneStream = lastAddedSeriesListOneStream[0].youTubeTrailer ?: ""
        }

        if (lastAddedSeriesListOneStream[0].genre != null) {
            currentSeriesInfoGenreOneStream = lastAddedSeriesListOneStream[0].genre ?: ""
        }

        if (lastAddedSeriesListOneStream[0].releaseDate != null) {
            currentSeriesReleaseDateOneStream = lastAddedSeriesListOneStream[0].releaseDate ?: ""
        }

        if (lastAddedSeriesListOneStream[0].plot != null) {
            currentSeriesInfoPlotOneStream = lastAddedSeriesListOneStream[0].plot ?: ""
        }

        if (lastAddedSeriesListOneStream[0].cast != null) {
            currentSeriesInfoCastOneStream = lastAddedSeriesListOneStream[0].cast ?: ""
        }

        if (lastAddedSeriesListOneStream[0].rating != null) {
            currentSeriesInfoRatingOneStream = lastAddedSeriesListOneStream[0].rating ?: "0"
        }

        if (lastAddedSeriesListOneStream[0].director != null) {
            currentSeriesInfoDirectorOneStream = lastAddedSeriesListOneStream[0].director ?: ""
        }

        if (lastAddedSeriesListOneStream[0].backdrop != null) {
            currentSeriesInfoBackdropOneStream = lastAddedSeriesListOneStream[0].backdrop ?: ""
        }

        if (lastAddedSeriesListOneStream[0].last_modified != null) {
            currentSeriesInfoLastModifiedOneStream =
                lastAddedSeriesListOneStream[0].last_modified ?: ""
        }

        if (lastAddedSeriesListOneStream[0].episodeRunTime != null) {
            currentSeriesInfoEpisodeRuntimeOneStream =
                lastAddedSeriesListOneStream[0].episodeRunTime ?: ""
        }

        if (lastAddedSeriesListOneStream[0].categoryId != null) {
            currentSeriesInfoCategoryIDOneStream = lastAddedSeriesListOneStream[0].categoryId ?: ""

        }


        if (oneStreamToken.isNotEmpty()) {
            lastAddedSeriesListOneStream.removeAt(0)
        }
    }

    /**
     * Turns one series info response into a detail record whose seasons value is the number of
     * distinct season numbers across its episodes. The response is reparsed with org.json so that
     * both shapes of "episodes" can be walked: an array of per-season arrays, or an object whose
     * values are per-season arrays. Example: {"1":[{"season":1},{"season":1}],"2":[{"season":2}]}
     * gives seasonsArray [1, 2] and seasons 2. Each parsing stage has its own catch, so a
     * malformed part drops only that part.
     */
    private suspend fun getSeriesEpisodeInfo(response: JsonElement?) {
        seasonsArray.clear()
        seriesRequestCountNumber += 1
        currentlyCompletedLive_Movies_Series = "series"
        updateProgressBarForSeriesInfo()
        if (response == null) {
            proceedFromSeriesInfo()
            return
        }
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(response.toString())
        } catch (ignored: Exception) {
        }

        try {
            if (jsonObject != null) {
                if (jsonObject.has("seasons")) {
                    jsonObject.getString("seasons")
                }
            }
        } catch (ignored: Exception) {
        }

        var episodes: String? = null

        try {
            if (jsonObject != null) {
                if (jsonObject.has("episodes")) {
                    episodes = jsonObject.getString("episodes")
                }
            }
        } catch (ignored: Exception) {
        }

        var info: JSONObject? = null

        try {
            if (jsonObject != null) {
                if (jsonObject.has("info")) {
                    if (jsonObject.get("info") is JSONObject) {
                        info = jsonObject.getJSONObject("info")
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        // An empty releaseDate is stored as "N/A". If info or the key is missing,
        // currentSeriesReleaseDate is left as it was.
        try {
            if (info != null) {
                if (info.has("releaseDate")) {
                    currentSeriesReleaseDate = info.getString("releaseDate")
                    if (currentSeriesReleaseDate?.length == 0) {
                        currentSeriesReleaseDate = "N/A"
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        if (episodes != null) {
            // An "episodes" value of "[]" skips both parsers. Only one of the two try blocks can
            // match, because the value is either an array or an object, and whichever matches
            // clears the list before filling it.
            if (episodes != "[]") {
                try {
                    if (jsonObject != null) {
                        if (jsonObject.get("episodes") is JSONArray) {
                            val jsonTempEpisode = jsonObject.getJSONArray("episodes")
                            val sizeTemp = jsonTempEpisode.length()
                            episdoeDetailsCallbacksList.clear()
                            for (i in 0 until sizeTemp) {
                                // Only elements that are themselves arrays are parsed, so episode
                                // objects placed directly in the top-level array add nothing.
                                if (jsonTempEpisode.get(i) is JSONArray) {
                                    val jsonArrayEpisode = JSONArray(jsonTempEpisode[i].toString())
                                    episodeSetFromJson(jsonArrayEpisode, jsonArrayEpisode.length())
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }

                try {
                    if (jsonObject != null) {
                        if (jsonObject.get("episodes") is JSONObject) {
                            val allEpisodesObj = jsonObject.getJSONObject("episodes")
                            episdoeDetailsCallbacksList.clear()

                            val keys = allEpisodesObj.keys()

                            while (keys.hasNext()) {
                                val currentKey = keys.next()
                                if (allEpisodesObj.get(currentKey) is JSONArray) {
                                    val jsonArrayEpisode =
                                        JSONArray(allEpisodesObj[currentKey].toString())
                                    episodeSetFromJson(
                                        jsonArrayEpisode,
                                        jsonArrayEpisode.length()
                                    )
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }

        // Season -1 is left out of the count, and contains keeps each season number only once.
        if (episdoeDetailsCallbacksList.isNotEmpty()) {
            for (i in episdoeDetailsCallbacksList.indices) {
                if (episdoeDetailsCallbacksList[i].seasonNumber != null) {
                    if (episdoeDetailsCallbacksList[i].seasonNumber?.toInt() != -1) {
                        if (!seasonsArray.contains(episdoeDetailsCallbacksList[i].seasonNumber)) {
                            seasonsArray.add(episdoeDetailsCallbacksList[i].seasonNumber!!)
                        }
                    }
                }
            }
        }

        val recentMoviesInfoModel = RecentMoviesInfoModel()
        recentMoviesInfoModel.name = currentSeriesInfoName
        recentMoviesInfoModel.director = currentSeriesInfoDirector
        recentMoviesInfoModel.backdropPath = currentSeriesInfoBackdrop
        recentMoviesInfoModel.cast = currentSeriesInfoCast
        recentMoviesInfoModel.streamID = currentSeriesInfoSeriesID
        recentMoviesInfoModel.description = currentSeriesInfoPlot
        recentMoviesInfoModel.genre = currentSeriesInfoGenre
        recentMoviesInfoModel.categoryID = currentSeriesInfoCategoryID
        recentMoviesInfoModel.releaseDate = currentSeriesReleaseDate
        recentMoviesInfoModel.rating = currentSeriesInfoRating
        recentMoviesInfoModel.type = "series"
        recentMoviesInfoModel.url = currentMovieURL
        recentMoviesInfoModel.seasons = seasonsArray.size
        recentMoviesInfoModel.cover = currentSeriesInfoCover
        recentMoviesInfoModel.youtubeTrailer = currentSeriesInfoTrailer
        recentMoviesInfoModel.lastModified = currentSeriesInfoLastModified
        recentMoviesInfoModel.num = (currentSeriesNum)

        liveStreamDBHandlerActivity?.addToRecentMoviesSeriesInfoTable(
            recentMoviesInfoModel, "bg", Common.getUserID(
                context
            ),
        )
        proceedFromSeriesInfo()
    }

    /**
     * Loop step after each series: it waits 700 ms, then continues with the next queued series or
     * finishes the update through allSeriesInfoFetchedSuccessfully.
     */
    private suspend fun proceedFromSeriesInfo() {
        try {
            delay(700L)
        } catch (e: Exception) {
        }

        if (lastAddedSeriesListXtreamCodes.size > 0) {
            getNextSeriesInfo()
        } else {
            allSeriesInfoFetchedSuccessfully()
        }
    }

    /**
     * Fallback when a series info request fails. The record is written from the queue data with
     * seasons set to 0, and the loop continues whether or not the insert throws.
     */
    private suspend fun seriesError(path: String) {
        seriesRequestCountNumber += 1
        currentlyCompletedLive_Movies_Series = "series"
        updateProgressBarForSeriesInfo()
        try {
            delay(500L)
        } catch (e: Exception) {
        }
        try {
            val recentMoviesInfoModel = RecentMoviesInfoModel()
            recentMoviesInfoModel.name = currentSeriesInfoName
            recentMoviesInfoModel.director = currentSeriesInfoDirector
            recentMoviesInfoModel.backdropPath = currentSeriesInfoBackdrop
            recentMoviesInfoModel.cast = currentSeriesInfoCast
            recentMoviesInfoModel.streamID = currentSeriesInfoSeriesID.toString()
            recentMoviesInfoModel.description = currentSeriesInfoPlot
            recentMoviesInfoModel.genre = currentSeriesInfoGenre
            recentMoviesInfoModel.categoryID = currentSeriesInfoCategoryID
            recentMoviesInfoModel.releaseDate = currentSeriesReleaseDate
            recentMoviesInfoModel.rating = currentSeriesInfoRating
            recentMoviesInfoModel.type = "series"
            recentMoviesInfoModel.url = currentMovieURL
            recentMoviesInfoModel.seasons = 0
            recentMoviesInfoModel.cover = currentSeriesInfoCover
            recentMoviesInfoModel.lastModified = currentSeriesInfoLastModified
            recentMoviesInfoModel.num = (currentSeriesNum)
            liveStreamDBHandlerActivity?.addToRecentMoviesSeriesInfoTable(
                recentMoviesInfoModel,
                "bg",
                Common.getUserID(context)
            )

            if (lastAddedSeriesListXtreamCodes.size > 0) {
                getNextSeriesInfo()
            } else {
                allSeriesInfoFetchedSuccessfully()
            }
        } catch (ignored: Exception) {
            if (lastAddedSeriesListXtreamCodes.size > 0) {
                getNextSeriesInfo()
            } else {
                allSeriesInfoFetchedSuccessfully()
            }
        }

    }

    /**
     * Appends one GetEpisdoeDetailsCallback per episode object, holding only its season number;
     * size is the array length the callers pass. The first element that is not an object, or that
     * lacks an integer "season", throws, and the break skips the rest of that array, so its later
     * episodes are not counted.
     */
    fun episodeSetFromJson(jsonArrayEpisode: JSONArray, size: Int) {
        for (i in 0 until size) {
            try {
                val jsonObjectEpisode = jsonArrayEpisode.getJSONObject(i)
                val episdoeDetailsCallback = GetEpisdoeDetailsCallback()

                // A season of -1 is stored as -1 and filtered out later when distinct seasons are
                // counted.
                if (jsonObjectEpisode.getInt("season") != -1) {
                    episdoeDetailsCallback.seasonNumber = jsonObjectEpisode.getInt("season")
                } else {
                    episdoeDetailsCallback.seasonNumber = -1
                }

                episdoeDetailsCallbacksList.add(episdoeDetailsCallback)
            } catch (e: Exception) {
                break
            }
        }
    }
}
