/*
 * Builds the home screen slider content in the background. Recently added movies and then series
 * are read from the local database, each one is filled in from the login's server and a TMDB logo,
 * and the results replace the user's rows in the recent movies/series table. Items are taken one
 * at a time from the head of a queue. Every success or error handler ends by calling
 * proceedFromVodInfo or proceedFromSeriesInfo, which takes the next item, so each pass is a chain
 * of nested suspend calls rather than a loop. loginType picks the player_api or One Stream
 * requests, calledFrom routes the shared TMDB handlers back, and a local broadcast marks the end.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.JsonElement
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBMovieImageCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This background worker walks the recently added movies, then the series, fetching info and TMDB
 * images for the sliders.
 * Worker that collects movie details one response at a time into finalMoviesList; the per-movie
 * fields hold state between responses.
 * Worker that turns series info responses into RecentMoviesInfoModel entries in finalSeriesList.
 * The currentSeriesInfo fields are per-series state that must be set before each series is
 * processed, since the response only fills the ones still null or empty.
 * Background worker that looks up TMDB artwork for a series and passes the chosen logo path, or ""
 * when none is found, to the series episode info handlers.
 */
class CustomWorkManagerDownloadSlidersContent(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Token for the One Stream API. doWorkOnBackground loads it only when the app type is
     * AppConst.TYPE_ONESTREAM_API. While it is empty, the One Stream movie and series steps send
     * no request and record each item through their error handlers.
     */
    private var oneStreamToken = ""
    /**
     * proceedFromVodInfo and proceedFromSeriesInfo compare this with AppConst.TYPE_API. That value
     * selects the player_api steps; any other value, including the empty default, selects the One
     * Stream steps.
     */
    private var loginType = ""

    /**
     * Created in doWorkOnBackground before the chain starts. The ?. calls on it do nothing while
     * it is null, so the queues load as empty lists and no rows are written.
     */
    private var liveStreamDBHandler: LiveStreamDBHandler? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    /**
     * Shared by both Retrofit instances. It is built with 30-second connect, read and write
     * timeouts on the first call to either retrofitObject or retrofitObjectTMDB.
     */
    private var okHttpClient: OkHttpClient? = null

    /**
     * Read from the login preferences. getNextMoviesInfo and getNextSeriesInfo send player_api
     * requests only when both username and password are non-empty.
     */
    private var username = ""
    private var password = ""
    private var userID: Int = -1

    /**
     * Built once, with the base URL current at the first retrofitObject call, and reused
     * afterwards. Later calls recompute the URL and store it in AppConst but keep this instance.
     */
    private var retrofitGlobal: Retrofit? = null
    /**
     * TMDB counterpart of retrofitGlobal, built once with AppConst.TMDB_BASE_URL as its base URL.
     */
    private var retrofitGlobalTMDB: Retrofit? = null

    /**
     * Queue of recently added movies read from the database. Index 0 is the item being started;
     * the next-step methods remove it before sending its request, and proceedFromVodInfo switches
     * to series once the list is empty.
     */
    private var lastAddedMoviesListXtreamCodes: ArrayList<RecentMoviesInfoModel> = ArrayList()
    /**
     * Series queue, filled in startSeriesInfoRequest with the database's "series" rows and
     * consumed from index 0 in the same way as the movie queue.
     */
    private var lastAddedSeriesListXtreamCodes: ArrayList<RecentMoviesInfoModel> = ArrayList()

    /**
     * Movie entries built during the movie pass, through both the success and the error handlers.
     * A response without an info object adds no entry. allSeriesInfoFetchedSuccessfully writes
     * these to the database before the series entries.
     */
    private var finalMoviesList: ArrayList<RecentMoviesInfoModel> = ArrayList()
    /**
     * Series entries built during the series pass. startMoviesInfoRequest clears this together
     * with finalMoviesList, so each run starts from empty lists.
     */
    private var finalSeriesList: ArrayList<RecentMoviesInfoModel> = ArrayList()

    /**
     * Values of the movie being handled, copied from the queue head by the next-step methods. The
     * response and error handlers read them to build the entry, since those handlers receive only
     * the server response.
     */
    private var currentMovieInfoName: String = ""
    private var currentMovieInfoStreamID: Int = 0
    private var currentMovieURL: String = ""
    private var currentMovieCover: String = ""
    private var currentMovieInfoCategoryID: String = ""
    private var currentMovieContainerExtension: String = ""
    private var currentMovieNum: Int = 0

    /**
     * One Stream values of the current movie. getNextMoviesInfoOneStreamAPI resets the TMDB id,
     * adult flag, rating and genre to "" and then copies them from the queue row.
     * vodInfoResponseOneStream fills any that are still empty from the stream info response.
     */
    private var currentMovieInfoStreamIDOneStream = ""
    private var currentMovieInfoTMDBIDOneStream = ""
    private var currentMovieInfoIsAdultOneStream = ""
    private var currentMovieInfoRatingOneStream = ""
    private var currentMovieInfoGenreOneStream = ""
    /**
     * Last-modified value of the current movie, used by both request families. It is overwritten
     * only when the queue head has a value.
     */
    private var currentMovieInfoLastModified = ""

    /**
     * Episode entries parsed from the latest series response. Each holds only a season number, and
     * the series handlers count distinct seasons from them.
     */
    private val episdoeDetailsCallbacksList: ArrayList<GetEpisdoeDetailsCallback> = ArrayList()
    /**
     * Distinct season numbers of the current series. Each series handler clears it first, and its
     * size becomes the entry's season count.
     */
    private val seasonsArray: ArrayList<Int> = ArrayList()
    /**
     * Series response held while the TMDB requests run. The image and search handlers receive only
     * TMDB data and pass this value on to the series episode handler.
     */
    private var jsonElementResponse: JsonElement? = null

    /**
     * Values of the series being handled, copied from the queue head. On the One Stream path they
     * are completed from the series response. seriesEpisodeInfoResponse, its One Stream variant
     * and both series error handlers read them to build the entry.
     */
    private var currentSeriesInfoCategoryID: String? = null
    private var currentSeriesInfoName: String? = null
    private var currentSeriesNum: Int = 0
    private var currentSeriesInfoLastModified: String? = null
    private var currentSeriesInfoSeriesID: String? = null

    private var currentSeriesInfoCover: String? = null
    private var currentSeriesInfoPlot: String? = null
    private var currentSeriesInfoCast: String? = null
    private var currentSeriesInfoDirector: String? = null
    private var currentSeriesInfoGenre: String? = null
    private var currentSeriesInfoTrailer: String? = null
    private var currentSeriesReleaseDate: String? = null
    private var currentSeriesInfoBackdrop: String? = null
    private var currentSeriesInfoRating: String? = null
    /**
     * One Stream only: the episode runtime and TMDB id of the current series, copied into the
     * series entry.
     */
    private var currentSeriesInfoEpisodeRuntimeOneStream: String? = null
    private var currentSeriesInfoTmdbIDOneStream: String? = null


    private var episodeCover: String = ""


    /**
     * Holds "player_api" in the player_api family and "one_stream_api" in the One Stream family.
     * The shared TMDB handlers read it to decide whether vodInfoResponse/seriesEpisodeInfoResponse
     * or their One Stream variants receive the result.
     */
    private var calledFrom: String = ""

    /**
     * Movie info response stored by vodInfo while TMDB images are fetched, so the image handlers
     * can pass it to vodInfoResponse.
     */
    private var tempVodInfoCallback: VodInfoCallback? = null

    /**
     * Set to "movies" or "series" by each handler. vodInfoResponseOneStream copies it into the
     * entry's type, and by then it holds "movies" because that handler sets it first.
     */
    private var currentlyCompletedLive_Movies_Series = ""

    /**
     * One Stream counterpart of tempVodInfoCallback, stored by vodInfoOneStream.
     */
    private var tempVodInfoCallbackOneStream: VODSingleStreamInfoCallback? = null

    /**
     * Appends one GetEpisdoeDetailsCallback per episode object, carrying only its "season" value.
     * episodesCount is the array length, so every index exists. An element without an integer
     * "season" throws, and the break stops reading the rest of that array while keeping the
     * episodes already added. Example: [{"season":2},{"title":"x"},{"season":2}] adds one entry,
     * because the second element ends the loop.
     */
    private suspend fun episodeSetFromJson(episodeElementJson: JSONArray, episodesCount: Int) {
        for (i in 0 until episodesCount) {
            try {
                // getJSONObject throws on an element that is not an object, and the outer catch
                // turns that into the same break.
                val wholeEpisodeElementJson = episodeElementJson.getJSONObject(i)
                try {
                    val episdoeDetailsCallback = GetEpisdoeDetailsCallback()

                    // Both branches end with the season number that was read. A -1 is kept here
                    // and skipped later, when seasons are counted.
                    if (wholeEpisodeElementJson.getInt("season") != -1) {
                        episdoeDetailsCallback.setSeasonNumber(
                            wholeEpisodeElementJson.getInt("season")
                        )
                    } else {
                        episdoeDetailsCallback.setSeasonNumber(-1)
                    }

                    episdoeDetailsCallbacksList.add(episdoeDetailsCallback)
                } catch (ex: Exception) {
                    break
                }
            } catch (ex: Exception) {
                break
            }
        }
    }

    /**
     * Records the current movie with an empty logo path after a failed TMDB image request, using
     * the handler of the family named in calledFrom.
     */
    private suspend fun getMovieImagesResponseError() {
        if (calledFrom == "player_api") {
            vodInfoResponse(tempVodInfoCallback, "")
        } else {
            vodInfoResponseOneStream(tempVodInfoCallbackOneStream, "")
        }
    }

    /**
     * Passes the first logo's file path to the movie handler of the current family when the image
     * result has logos. If there are no logos, or reading them throws, it passes "" instead, so
     * the movie still reaches its handler.
     */
    private suspend fun getMovieImagesResponseSuccess(tmdbMovieImageCallback: TMDBMovieImageCallback?) {
        try {
            if (!tmdbMovieImageCallback?.logos.isNullOrEmpty()) {
                var logoCover =
                    if ((tmdbMovieImageCallback?.logos?.size ?: 0) < 0) {
                        ""
                    } else {
                        tmdbMovieImageCallback?.logos?.get(0)?.filePath.toString()
                    }
                if (calledFrom == "player_api") {
                    vodInfoResponse(tempVodInfoCallback, logoCover)
                } else {
                    vodInfoResponseOneStream(tempVodInfoCallbackOneStream, logoCover)
                }
            } else {
                if (calledFrom == "player_api") {
                    vodInfoResponse(tempVodInfoCallback, "")
                } else {
                    vodInfoResponseOneStream(tempVodInfoCallbackOneStream, "")
                }
            }
        } catch (e: Exception) {
            if (calledFrom == "player_api") {
                vodInfoResponse(tempVodInfoCallback, "")
            } else {
                vodInfoResponseOneStream(tempVodInfoCallbackOneStream, "")
            }
        }
    }

    /**
     * End of the chain. It deletes the user's rows from the recent movies/series table, inserts
     * every movie entry and then every series entry tagged "user", sets the downloaded flag and
     * broadcasts. Each stage has its own try: a failed delete still lets the inserts run, and a
     * failed insert stops only the rest of its own list. The user ID is read from Common on each
     * call, not from the userID field.
     */
    private suspend fun allSeriesInfoFetchedSuccessfully() {
        try {
            liveStreamDBHandler?.deleteFromRecentMoviesSeriesInfoTable(
                Common.getUserID(
                    context
                )
            )
        } catch (e: Exception) {
        }
        try {
            if(!finalMoviesList.isEmpty()) {
                for (movies in finalMoviesList) {
                    liveStreamDBHandler?.addToRecentMoviesSeriesInfoTable(
                        movies, "user", Common.getUserID(
                            context
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }
        try {
            if(!finalSeriesList.isEmpty()) {
                for (series in finalSeriesList) {
                    liveStreamDBHandler?.addToRecentMoviesSeriesInfoTable(
                        series, "user", Common.getUserID(
                            context
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }
        try {
            // The flag is stored as the string "true" and is set even when an earlier stage threw.
            AppConst.setSliderContentDownloadedInWorkerSuccessfully("true")
        } catch (e: Exception) {
        }
        // Sent only after the table calls above have returned.
        sendLocalBroadcast()
    }

    /**
     * Copies the head movie into the current fields, then removes it and requests its player_api
     * info. streamID and categoryID must be non-null, or the !! throws NullPointerException to the
     * caller. Any other field that is null on the head keeps its previous value. Example: a
     * streamID of "1234" gives currentMovieInfoStreamID 1234 through Common.parseIntZero.
     */
    private suspend fun getNextMoviesInfo() {
        currentMovieInfoStreamID = Common.parseIntZero(
            lastAddedMoviesListXtreamCodes[0].streamID!!
        )

        currentMovieInfoCategoryID = lastAddedMoviesListXtreamCodes[0].categoryID!!

        if (lastAddedMoviesListXtreamCodes[0].name != null)
            currentMovieInfoName = lastAddedMoviesListXtreamCodes[0].name ?: ""

        if (lastAddedMoviesListXtreamCodes[0].num != null)
            currentMovieNum = lastAddedMoviesListXtreamCodes[0].num ?: 0

        if (lastAddedMoviesListXtreamCodes[0].lastModified != null)
            currentMovieInfoLastModified = lastAddedMoviesListXtreamCodes[0].lastModified ?: ""

        if (lastAddedMoviesListXtreamCodes[0].url != null)
            currentMovieURL = lastAddedMoviesListXtreamCodes[0].url ?: ""


        if (lastAddedMoviesListXtreamCodes[0].cover != null)
            currentMovieCover = lastAddedMoviesListXtreamCodes[0].cover ?: ""

        if (lastAddedMoviesListXtreamCodes[0].containerExtension != null)
            currentMovieContainerExtension =
                lastAddedMoviesListXtreamCodes[0].containerExtension ?: ""

        // The head is removed and requested only when both credentials are non-empty.
        if (username.length > 0 && password.length > 0) {
            // Copied into a local so the request uses the id of the movie being removed from the
            // queue.
            val streamID = currentMovieInfoStreamID
            lastAddedMoviesListXtreamCodes.removeAt(0)
            // Short pause before requesting the next movie's info
            delay(250)
            // requestVODInfo waits for the call, and its handlers end in proceedFromVodInfo, which
            // starts the next movie.
            requestVODInfo(streamID)
        }
    }

    /**
     * Copies the head movie into the current fields, removes it and fetches its details from the
     * One Stream API with the token. A successful body goes to vodInfoOneStream; every other
     * outcome goes to vodInfoErrorOneStream. The category ID falls back to "" when missing. The
     * URL, TMDB id, adult flag, rating and genre are cleared before being read, so no value from
     * the previous movie is reused.
     */
    private suspend fun getNextMoviesInfoOneStreamAPI() {

        if (lastAddedMoviesListXtreamCodes[0].streamID != null) {

            currentMovieInfoStreamIDOneStream = lastAddedMoviesListXtreamCodes[0].streamID ?: ""

        }

        if (lastAddedMoviesListXtreamCodes[0].categoryID == null) {

            currentMovieInfoCategoryID = ""

        } else {

            currentMovieInfoCategoryID = lastAddedMoviesListXtreamCodes[0].categoryID!!

        }

        if (lastAddedMoviesListXtreamCodes[0].name != null) {

            currentMovieInfoName = lastAddedMoviesListXtreamCodes[0].name ?: ""

        }

        if (lastAddedMoviesListXtreamCodes[0].num != null) {

            currentMovieNum = lastAddedMoviesListXtreamCodes[0].num ?: 0

        }

        if (lastAddedMoviesListXtreamCodes[0].lastModified != null) {

            currentMovieInfoLastModified = lastAddedMoviesListXtreamCodes[0].lastModified ?: ""

        }

        // vodInfoResponseOneStream fills these only when they are empty, so each movie must start
        // with them empty.
        currentMovieURL = ""
        currentMovieInfoTMDBIDOneStream = ""
        currentMovieInfoIsAdultOneStream = ""
        currentMovieInfoRatingOneStream = ""
        currentMovieInfoGenreOneStream = ""

        if (lastAddedMoviesListXtreamCodes[0].url != null) {

            currentMovieURL = lastAddedMoviesListXtreamCodes[0].url ?: ""

        }

        if (lastAddedMoviesListXtreamCodes[0].cover != null) {

            currentMovieCover = lastAddedMoviesListXtreamCodes[0].cover ?: ""

        }

        if (lastAddedMoviesListXtreamCodes[0].tmdbID != null) {

            currentMovieInfoTMDBIDOneStream = lastAddedMoviesListXtreamCodes[0].tmdbID ?: ""

        }

        if (lastAddedMoviesListXtreamCodes[0].isAdult != null) {

            currentMovieInfoIsAdultOneStream = lastAddedMoviesListXtreamCodes[0].isAdult ?: ""

        }

        if (lastAddedMoviesListXtreamCodes[0].rating != null) {

            currentMovieInfoRatingOneStream = lastAddedMoviesListXtreamCodes[0].rating ?: ""

        }

        if (lastAddedMoviesListXtreamCodes[0].genre != null) {

            currentMovieInfoGenreOneStream = lastAddedMoviesListXtreamCodes[0].genre ?: ""

        }

        // The head is removed on both paths; without a token it is recorded through the error path
        // and the chain moves on to the next entry.
        if (oneStreamToken.isNotEmpty()) {

            lastAddedMoviesListXtreamCodes.removeAt(0)
            delay(250)

        } else {

            lastAddedMoviesListXtreamCodes.removeAt(0)
            vodInfoErrorOneStream("")
            return

        }

        try {

            // A null Retrofit (missing context, or building it threw) records the movie without
            // details.
            if (retrofitObject(context) == null) {

                vodInfoErrorOneStream("")
                return

            }

            val retrofitObject: Retrofit? = retrofitObject(context)

            // The cast only restates the nullable type of the created interface.
            val retrofitPost: RetrofitPost? = retrofitObject?.create(RetrofitPost::class.java) as RetrofitPost?

            val vodInfo: Call<VODSingleStreamInfoCallback>? = retrofitPost?.vodInfoOneStreamAPI(
                currentMovieInfoStreamIDOneStream,
                oneStreamToken
            )

            // execute() blocks the IO thread until the response arrives, which keeps the chain
            // sequential.
            val vodInfoResponse: Response<VODSingleStreamInfoCallback>? = vodInfo?.execute()

            // Both a 2xx status and a parsed body are needed. A 2xx response with an empty body
            // also takes the error path.
            val tempVODInfoCallbackOneStream = vodInfoResponse?.body() as VODSingleStreamInfoCallback?

            if (vodInfoResponse?.isSuccessful() == true && tempVODInfoCallbackOneStream != null) {

                vodInfoOneStream(tempVODInfoCallbackOneStream)

            } else {

                vodInfoErrorOneStream("")

            }

        } catch (e: Exception) {

            vodInfoErrorOneStream("")

        }

    }

    /**
     * player_api counterpart for series. It copies the head series into the current series fields,
     * and any null field keeps its previous value, except the series ID and category ID, which
     * become "". With credentials it removes the head, waits 250 ms and calls requestSeriesInfo.
     * Without credentials it goes straight to seriesError.
     */
    private suspend fun getNextSeriesInfo() {


        if (lastAddedSeriesListXtreamCodes[0].name != null) {

            currentSeriesInfoName = lastAddedSeriesListXtreamCodes[0].name ?: ""

        }

        if (lastAddedSeriesListXtreamCodes[0].num != null) {

            currentSeriesNum = lastAddedSeriesListXtreamCodes[0].num ?: 0

        }

        if (lastAddedSeriesListXtreamCodes[0].cover != null) {

            currentSeriesInfoCover = lastAddedSeriesListXtreamCodes[0].cover ?: ""

        }

        if (lastAddedSeriesListXtreamCodes[0].youtubeTrailer != null) {

            currentSeriesInfoTrailer = lastAddedSeriesListXtreamCodes[0].youtubeTrailer ?: ""

        }

        if (lastAddedSeriesListXtreamCodes[0].director != null) {

            currentSeriesInfoDirector = lastAddedSeriesListXtreamCodes[0].director ?: ""

        }

        if (lastAddedSeriesListXtreamCodes[0].backdropPath != null) {

            currentSeriesInfoBackdrop = lastAddedSeriesListXtreamCodes[0].backdropPath ?: ""

        }

        if (lastAddedSeriesListXtreamCodes[0].cast != null) {

            currentSeriesInfoCast = lastAddedSeriesListXtreamCodes[0].cast ?: ""

        }

        // Kept in a local too, so the request uses this series' ID after the head is removed.
        val seriesID = lastAddedSeriesListXtreamCodes[0].streamID ?: ""
        currentSeriesInfoSeriesID = seriesID

        if (lastAddedSeriesListXtreamCodes[0].description != null) {

            currentSeriesInfoPlot = lastAddedSeriesListXtreamCodes[0].description ?: ""

        }

        if (lastAddedSeriesListXtreamCodes[0].genre != null) {

            currentSeriesInfoGenre = lastAddedSeriesListXtreamCodes[0].genre ?: ""

        }

        if (lastAddedSeriesListXtreamCodes[0].categoryID == null) {

            currentSeriesInfoCategoryID = ""

        } else {

            currentSeriesInfoCategoryID = lastAddedSeriesListXtreamCodes[0].categoryID!!

        }

        if (lastAddedSeriesListXtreamCodes[0].rating != null) {

            currentSeriesInfoRating = lastAddedSeriesListXtreamCodes[0].rating ?: ""

        }

        if (lastAddedSeriesListXtreamCodes[0].lastModified != null) {

            currentSeriesInfoLastModified = lastAddedSeriesListXtreamCodes[0].lastModified ?: ""

        }

        if (username.isNotEmpty() && password.isNotEmpty()) {

            lastAddedSeriesListXtreamCodes.removeAt(0)
            delay(250)

            requestSeriesInfo(seriesID)

        } else {

            seriesError()

        }

    }

    /**
     * One Stream counterpart for series. It copies the head into the current series fields, and a
     * null field keeps its previous value. With a token, it removes the head and requests the
     * series' seasons and episodes with the series ID and the token. A usable body goes to
     * getSeriesEpisodeInfoOneStream; anything else goes to seriesErrorOneStream.
     */
    private suspend fun getNextSeriesInfoOneStream() {
        if (lastAddedSeriesListXtreamCodes[0].name != null) {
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

        // Without a token no request is made; the head series is dequeued and recorded through
        // the error path.
        if (oneStreamToken.isNotEmpty()) {

            // The series just read is taken off the queue before its episodes are requested
            lastAddedSeriesListXtreamCodes.removeAt(0)

            // retrofitObject catches its own exceptions and returns null, so both this catch and
            // the null check below lead to seriesErrorOneStream.
            var retrofitObject: Retrofit?
            try {
                retrofitObject = retrofitObject(context)
            } catch (e: Exception) {
                seriesErrorOneStream()
                return
            }

            try {
                if (retrofitObject == null) {
                    seriesErrorOneStream()
                } else {
                    val retrofitObject = retrofitObject(context)
                    val retrofitPost = retrofitObject?.create(RetrofitPost::class.java)
                    val call: Call<JsonElement>? =
                        retrofitPost?.seasonsEpisodeOneStream(currentSeriesInfoSeriesID, oneStreamToken)
                    // A synchronous call, so the whole series step, including TMDB lookups,
                    // finishes before this method returns.
                    val responseBody: Response<JsonElement>? = call?.execute()
                    val jsonElementResponse: JsonElement? = responseBody?.body()
                    // A missing response, a non-2xx status or an empty body each take the error
                    // path.
                    if (jsonElementResponse == null || responseBody?.isSuccessful == false || responseBody == null) {
                        seriesErrorOneStream()
                    }else{
                        getSeriesEpisodeInfoOneStream(jsonElementResponse)
                    }
                }
            } catch (e: Exception) {
                seriesErrorOneStream()
            }

        } else {
            lastAddedSeriesListXtreamCodes.removeAt(0)
            seriesErrorOneStream()
        }
    }


    /**
     * Looks up a TMDB logo for a player_api series response. If the response's info object has a
     * "tmdb" id, it asks TMDB for that series' images. Without an id, it searches TMDB TV shows by
     * currentSeriesInfoName and lets getTVShowsInfoResponseSuccess pick a match. The image
     * handlers then pass the stored response to seriesEpisodeInfoResponse with the logo path, or
     * "" when none was found.
     */
    @Throws(IOException::class)

    private suspend fun getSeriesEpisodeInfo(
        jsonElementResponse: JsonElement?
    ){
        // Set before any TMDB call so the shared image and search handlers route back to the
        // player_api series handler.
        calledFrom = "player_api"
        // Stored in the field because the TMDB handlers receive only TMDB data.
        this@CustomWorkManagerDownloadSlidersContent.jsonElementResponse = jsonElementResponse
        // TMDB id of the series from its "info" object, empty when missing or unreadable
        val uri = if (jsonElementResponse != null) {
            try {
                val res = JSONObject(jsonElementResponse.toString())
                if (res.has("info")){
                    // An "info" value that is not an object, such as an array, gives "", which
                    // leads to the name search.
                    if (res.get("info") is JSONObject) {
                        val info = res.getJSONObject("info") ?: JSONObject()
                        if (info.has("tmdb")) {
                            // getString turns a numeric id into text, so 1399 becomes "1399".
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
            // Without a TMDB client no search is sent, and the series is recorded with an empty
            // logo path.
            if (retrofitObjectTMDB(context) == null){
                getTVShowsInfoResponseFailed()
            }else{
                val retrofitInterface = retrofitObjectTMDB(context)?.create(
                    RetrofitPost::class.java)
                var call: Call<SearchTMDBTVShowsCallback>? = null
                call = retrofitInterface?.getTVShowsInfo(AppConst.TMDB_API_KEY, currentSeriesInfoName)
                val responseBody = call?.execute()
                val jsonElementResponse: SearchTMDBTVShowsCallback? = responseBody?.body()
                if (jsonElementResponse == null || responseBody?.isSuccessful == false || responseBody == null) {
                    getTVShowsInfoResponseFailed()
                }else{
                    getTVShowsInfoResponseSuccess(jsonElementResponse)
                }
            }
        }else{
            if (retrofitObjectTMDB(context) != null){
                val retrofitObject = retrofitObjectTMDB(context)?.create(
                    RetrofitPost::class.java)
                // Images are requested with the language "en".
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


    /**
     * One Stream counterpart of getSeriesEpisodeInfo that reads info's "tmdb_id". A numeric id
     * becomes whole-number text, so 1399 and 1399.0 both become "1399"; any other value is used
     * through toString. With an id it fetches TMDB images directly, and without one it searches TV
     * shows by name. Each failure goes to the matching failed handler, which records the series
     * with an empty logo path.
     */
    private suspend fun getSeriesEpisodeInfoOneStream(jsonElementResponse: JsonElement?) {
        calledFrom = "one_stream_api"
        this.jsonElementResponse = jsonElementResponse

        // Language sent with the images request.
        var tempLanguageISO3code = "en"
        val tempTMDBImageIDSeries = if (jsonElementResponse != null) {
            try {
                val tempSeriesEpisodeLocalJsonString = jsonElementResponse.toString()
                val tempSeriesEpisodeLocalJsonObject = JSONObject(tempSeriesEpisodeLocalJsonString)
                if (tempSeriesEpisodeLocalJsonObject.has("info") && tempSeriesEpisodeLocalJsonObject["info"] is JSONObject) {
                    val tempSeriesEpisodeLocalInfoJsonObject = tempSeriesEpisodeLocalJsonObject.getJSONObject("info") ?: JSONObject()
                    if (tempSeriesEpisodeLocalInfoJsonObject.has("tmdb_id")) {
                        val tempTMDBIDElement = tempSeriesEpisodeLocalInfoJsonObject["tmdb_id"]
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
            val tempResponse: Response<SearchTMDBTVShowsCallback>? = tempCall?.execute()
            val tempTMDBTVShowsCallback = tempResponse?.body() as SearchTMDBTVShowsCallback?
            if (tempResponse == null || tempTMDBTVShowsCallback == null || !tempResponse.isSuccessful) {
                getTVShowsInfoResponseFailed()
                return
            }
            getTVShowsInfoResponseSuccess(tempTMDBTVShowsCallback)
        }
    }

    /**
     * Passes the stored series response on without a logo, to the handler of the family in
     * calledFrom.
     */
    private suspend fun getSeriesImagesResponseFailed() {
        printLog("called getSeriesImagesFailed()")
        if (calledFrom == "player_api") {
            seriesEpisodeInfoResponse(jsonElementResponse, "")
        } else {
            seriesEpisodeInfoResponseOneStream(jsonElementResponse, "")
        }
    }

    /**
     * Uses the first logo's file path when the result holds at least one logo, and "" otherwise.
     * An exception while reading it also falls back to "", so the series is still passed on.
     */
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

    /**
     * Same fallback as getSeriesImagesResponseFailed, used after a failed TV show search.
     */
    private suspend fun getTVShowsInfoResponseFailed() {
        if (calledFrom == "player_api") {
            seriesEpisodeInfoResponse(jsonElementResponse, "")
        } else {
            seriesEpisodeInfoResponseOneStream(jsonElementResponse, "")
        }
    }


    /**
     * With a non-empty queue, starts the next series through the family chosen by loginType. With
     * an empty queue, ends the run through allSeriesInfoFetchedSuccessfully. Every series handler
     * ends by calling this, which is what moves the queue forward.
     */
    private suspend fun proceedFromSeriesInfo() {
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

    /**
     * Movie counterpart of proceedFromSeriesInfo: starts the next movie from the queue, or
     * switches to the series pass through startSeriesInfoRequest once the queue is empty.
     */
    private suspend fun proceedFromVodInfo() {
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

    /**
     * Sends the player_api get-series-info request for series_id with the stored credentials and
     * waits for it. A 2xx response with a body goes to getSeriesEpisodeInfo. A missing Retrofit, a
     * non-2xx status, an empty body or an exception records the series through seriesError.
     */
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

            val response: Response<JsonElement>? = callRequest?.execute()

            if (response?.body() != null && response.isSuccessful) {
                getSeriesEpisodeInfo(response.body())
            } else {
                seriesError()
            }

        } catch (e: Exception) {
            seriesError()
        }
    }

    /**
     * Picks a TMDB TV show from a search result and fetches its images. With exactly one result,
     * that result's id is used. With more, it uses the first result whose name or original name
     * equals currentSeriesInfoName exactly, case included. Zero results or no match pass the
     * series on without a logo. Example: a search for "Dark" returning "Dark Matter", "Dark" and
     * "Dark Shadows" picks the second result's id.
     */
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

                var resultImageId = ""
                // check movie name and original name is equals to results name
                for (i in 0 until resultsSize) {
                    // The match is against the name taken from the local queue, so any difference
                    // in spelling or case prevents it.
                    if (response.results?.get(i)?.name.equals(currentSeriesInfoName) || response.results?.get(i)?.originalName.equals(currentSeriesInfoName)) {
                        resultImageId = response.results?.get(i)?.id.toString()
                        break
                    }
                }

                // A matched id triggers the same images request as the single-result case.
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
            // An exception while reading the result, such as indexing an empty results list, still
            // passes the series on without a logo.
            if (calledFrom == "player_api") {
                seriesEpisodeInfoResponse(jsonElementResponse, "")
            } else {
                seriesEpisodeInfoResponseOneStream(jsonElementResponse, "")
            }
        }
    }

    /**
     * Sends the player_api get-vod-info request for one stream ID and waits for it. A parsed body
     * with a 2xx status goes to vodInfo. Anything else, including an exception, records the movie
     * with defaults through vodInfoError.
     */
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

            // tempVodInfoCallback can be non-null only when response is non-null, so the !! is
            // never reached with a null response.
            if (tempVodInfoCallback == null || !response!!.isSuccessful) {
                vodInfoError("")
                return
            }

            vodInfo(tempVodInfoCallback)
        } catch (_: Exception) {
            vodInfoError("")
        }
    }

    private suspend fun retrofitObject(context: Context?): Retrofit? {

        return if (context != null) {
            try {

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

                if (!serverURLPref.endsWith("/")) {
                    serverURLPref = serverURLPref.plus("/")
                }
                // Written to AppConst on every call, even after retrofitGlobal already exists.
                AppConst.SERVER_URL_FOR_MULTI_USER = serverURLPref

                if (okHttpClient == null) {
                    okHttpClient =
                        OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build()
                }
                // Retrofit needs a base URL that ends in "/", which the steps above make sure of.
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
     * Returns the shared TMDB Retrofit instance, building it and the shared OkHttp client on first
     * use. It returns null when context is null or building throws.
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
     * Sends the slider-update action through LocalBroadcastManager, so only receivers registered
     * in this app process get it. Exceptions are swallowed, so the run still ends normally.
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
     * Builds the player_api series entry from the series info response and the TMDB logo path,
     * then moves to the next series. The release date comes from info's "releaseDate", and an
     * empty value becomes "N/A". The season count is the number of distinct season numbers, other
     * than -1, found in "episodes". A null response moves on without adding an entry.
     */
    private suspend fun seriesEpisodeInfoResponse(
        response: JsonElement?,
        tmdbNamePath: String?
    ) {

        seasonsArray.clear()
        currentlyCompletedLive_Movies_Series = "series"

        if (response == null) {
            proceedFromSeriesInfo()
            return
        }

        val tempJsonObject = try {
            JSONObject(response.toString())
        } catch (_: Exception) {
            null
        }

        // The text form is used only to recognise a literal empty array "[]". An object or a
        // non-empty array goes on to parsing.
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
                    if (currentSeriesReleaseDate!!.isEmpty())
                        currentSeriesReleaseDate = "N/A"
                }
            }
        } catch (_: Exception) {
        }

        // ***************************  EPISODE DETAILS

        if (episodesString != null && episodesString != "[]") {

            try {

                // Only one of the two parse blocks applies to a response, depending on whether
                // "episodes" is an array of episode arrays or an object of them.
                if (tempJsonObject != null &&
                    tempJsonObject.get(
                        "episodes"
                    ) is JSONArray
                ) {

                    val tempJsonArray = tempJsonObject.getJSONArray("episodes")

                    val lengthArray = tempJsonArray.length()

                    // Cleared when parsing starts, so this response's episodes replace those of
                    // the previous series.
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
                            // A malformed element stops reading the remaining season arrays;
                            // seasons already read still count.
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

                    // Example: {"1":[{"season":1},{"season":1}],"2":[{"season":2}]} yields three
                    // entries here and seasons 1 and 2 below, so the entry gets seasons = 2.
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

        if (!episdoeDetailsCallbacksList.isEmpty()) {

            for (i in episdoeDetailsCallbacksList.indices) {

                // Null and -1 season numbers are not counted, and a number already in seasonsArray
                // is added only once.
                if (episdoeDetailsCallbacksList[i].seasonNumber != null) {
                    if (episdoeDetailsCallbacksList[i].seasonNumber != -1) {
                        if (!seasonsArray.contains(episdoeDetailsCallbacksList[i].seasonNumber)) {
                            seasonsArray.add(episdoeDetailsCallbacksList[i].seasonNumber!!)
                        }
                    }
                }
            }
        }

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
        // The TMDB logo file path, or "" when none was found.
        newSeries.tmdbMovieNameFilePath = tmdbNamePath

        finalSeriesList.add(newSeries)

        // Moves the queue forward. The call is nested, so this method returns only after the rest
        // of the series pass has finished.
        proceedFromSeriesInfo()
    }


    /**
     * One Stream counterpart of seriesEpisodeInfoResponse. It completes the current series fields
     * from the response's info object, counts seasons from "episodes" as the player_api handler
     * does, and adds an entry that also carries the episode runtime and TMDB id before moving on.
     * A null response moves on without an entry.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun seriesEpisodeInfoResponseOneStream(
        seriesEpisodeInfo: JsonElement?,
        filePathTmdbInfo: String?
    ) {

        try {
            seasonsArray.clear()
            currentlyCompletedLive_Movies_Series = "series"
            if (seriesEpisodeInfo == null) {
                proceedFromSeriesInfo()
                return
            }
        } catch (ignore: Exception) {
            proceedFromSeriesInfo()
            return
        }

        val jsonObj = try {
            JSONObject(seriesEpisodeInfo.toString())
        } catch (ignore: Exception) {
            null
        }


        val seriesArrayJson: String? = try {
            if (jsonObj != null) {
                if (jsonObj.has("episodes")) {
                    jsonObj.getString("episodes")
                } else {
                    null
                }
            } else {
                null
            }
        } catch (ignore: Exception) {
            null
        }

        val info: JSONObject? = if (jsonObj != null) {
            try {
                if (jsonObj.has("info") && jsonObj.get("info") is JSONObject) {
                    jsonObj.getJSONObject("info")
                } else {
                    null
                }
            } catch (ignore: Exception) {
                null
            }
        } else {
            null
        }

        try {
            // Only fields that the queue row left null or empty are taken from info, so values
            // from the row are never overwritten. Each key has its own try, so one unreadable key
            // leaves the others unaffected.
            if (currentSeriesInfoCover.isNullOrEmpty() && info != null) {
                // getString throws when "cover" is missing, and the catch then leaves the cover
                // unchanged.
                if (info.getString("cover") != null) {
                    val myLogoURL = info.getString("cover")
                    if (myLogoURL.isNotEmpty()) {
                        currentSeriesInfoCover = myLogoURL
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (currentSeriesInfoTrailer.isNullOrEmpty() && info != null) {
                if (info.has("youtube_trailer")) {
                    val myGenre = info.getString("youtube_trailer")
                    if (myGenre.isNotEmpty()) {
                        currentSeriesInfoTrailer = myGenre
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (currentSeriesInfoGenre.isNullOrEmpty() && info != null) {
                if (info.has("genre")) {
                    val myGenre = info.getString("genre")
                    if (myGenre.isNotEmpty()) {
                        currentSeriesInfoGenre = myGenre
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesReleaseDate.isNullOrEmpty() && info != null) {
                if (info.has("release_date")) {
                    val myReleaseDate = info.getString("release_date")
                    if (myReleaseDate.isNotEmpty()) {
                        currentSeriesReleaseDate = myReleaseDate
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoPlot.isNullOrEmpty() && info != null) {
                if (info.has("plot")) {
                    val myPlot = info.getString("plot")
                    if (myPlot.isNotEmpty()) {
                        currentSeriesInfoPlot = myPlot
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoCast.isNullOrEmpty() && info != null) {
                if (info.has("cast")) {
                    val myCast = info.getString("cast")
                    if (myCast.isNotEmpty()) {
                        currentSeriesInfoCast = myCast
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoRating.isNullOrEmpty() && info != null) {
                if (info.has("rating")) {
                    // A numeric rating is cut to a whole number, so 7.8 becomes "7"; text is kept
                    // as it is.
                    val myRating = when (val rating =
                        info.get("rating")) {
                        is Int -> rating.toString()
                        is Number -> {
                            rating.toInt().toString()
                        }

                        else -> {
                            rating.toString()
                        }
                    }
                    if (myRating.isNotEmpty()) {
                        currentSeriesInfoRating = myRating
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoDirector.isNullOrEmpty() && info != null) {
                if (info.has("director")) {
                    val myDirector = info.getString("director")
                    if (myDirector.isNotEmpty()) {
                        currentSeriesInfoDirector = myDirector
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoBackdrop.isNullOrEmpty() && info != null) {
                if (info.has("backdrop_path")) {
                    // If the value cannot be cast to a list, the catch leaves the backdrop
                    // unchanged.
                    val backdropArray = info.get("backdrop_path") as ArrayList<String>
                    if (backdropArray.isNotEmpty()) {
                        currentSeriesInfoBackdrop = backdropArray[0]
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoTmdbIDOneStream.isNullOrEmpty() && info != null) {
                if (info.has("tmdb_id")) {
                    // Converted like the rating: a numeric id becomes whole-number text.
                    val myTmdbID = when (val myTmdbIDMine =
                        info.get("tmdb_id")) {
                        is Int -> myTmdbIDMine.toString()
                        is Number -> {
                            myTmdbIDMine.toInt().toString()
                        }

                        else -> {
                            myTmdbIDMine.toString()
                        }
                    }
                    if (myTmdbID.isNotEmpty()) {
                        currentSeriesInfoTmdbIDOneStream = myTmdbID
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        if (seriesArrayJson != null) {
            val isEpisodesEmpty = try {
                seriesArrayJson == "[]"
            } catch (ignore: Exception) {
                proceedFromSeriesInfo()
                return
            }

            if (!isEpisodesEmpty) {
                if (jsonObj != null) {
                    try {
                        val isEpisodesArray = jsonObj.get("episodes")
                        // An array holds one episode array per season. An object holds episode
                        // arrays under keys that are walked in iteration order.
                        if (isEpisodesArray is JSONArray) {
                            val seriesEpisodesSet = jsonObj.getJSONArray("episodes")
                            val episodesLength = seriesEpisodesSet.length()
                            episdoeDetailsCallbacksList.clear()
                            for (categoryPosition in 0 until episodesLength) {

                                if (seriesEpisodesSet.get(categoryPosition) is JSONArray) {
                                    val episodesSet =
                                        JSONArray(seriesEpisodesSet.get(categoryPosition).toString())
                                    episodeSetFromJson(episodesSet, episodesSet.length())
                                }
                            }

                        } else if (isEpisodesArray is JSONObject) {
                            val seriesAllEpisodesSet = jsonObj.getJSONObject("episodes")
                            episdoeDetailsCallbacksList.clear()
                            val iterator: Iterator<String> = seriesAllEpisodesSet.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next() as String


                                if (seriesAllEpisodesSet.get(key) is JSONArray) {
                                    val episodesSet =
                                        JSONArray(seriesAllEpisodesSet.get(key).toString())
                                    episodeSetFromJson(episodesSet, episodesSet.length())
                                }

                            }
                        }
                    } catch (ignore: Exception) {
                    }
                }

            }

        }


        try {
            if (episdoeDetailsCallbacksList.isNotEmpty()) {
                for (i in episdoeDetailsCallbacksList.indices) {
                    // Entries without a season number are skipped by the continue.
                    val seasonNumberListSaved: Int =
                        episdoeDetailsCallbacksList[i].seasonNumber ?: continue
                    if (seasonNumberListSaved != -1) {
                        if (!seasonsArray.contains(seasonNumberListSaved)) {
                            seasonsArray.add(seasonNumberListSaved)
                        }
                    }
                }
            }


            // Built inside the try, so if building the entry throws, the catch still moves to the
            // next series.
            val seriesInfoModel = RecentMoviesInfoModel()
            seriesInfoModel.name = currentSeriesInfoName
            seriesInfoModel.director = currentSeriesInfoDirector
            seriesInfoModel.backdropPath = currentSeriesInfoBackdrop
            seriesInfoModel.cast = currentSeriesInfoCast
            seriesInfoModel.streamID = currentSeriesInfoSeriesID
            seriesInfoModel.description = currentSeriesInfoPlot
            seriesInfoModel.genre = currentSeriesInfoGenre
            seriesInfoModel.categoryID = currentSeriesInfoCategoryID
            seriesInfoModel.releaseDate = currentSeriesReleaseDate
            seriesInfoModel.rating = currentSeriesInfoRating
            seriesInfoModel.type = "series"
            seriesInfoModel.seasons = seasonsArray.size
            seriesInfoModel.cover = currentSeriesInfoCover
            seriesInfoModel.youtubeTrailer = currentSeriesInfoTrailer
            seriesInfoModel.lastModified = currentSeriesInfoLastModified
            seriesInfoModel.tmdbID = currentSeriesInfoTmdbIDOneStream
            seriesInfoModel.duration = currentSeriesInfoEpisodeRuntimeOneStream
            seriesInfoModel.num = this@CustomWorkManagerDownloadSlidersContent.currentSeriesNum
            seriesInfoModel.tmdbMovieNameFilePath = filePathTmdbInfo
            finalSeriesList.add(seriesInfoModel)
            proceedFromSeriesInfo()

        } catch (ignore: Exception) {
            proceedFromSeriesInfo()
        }

    }

    /**
     * Records the current player_api series with only the values copied from the queue row and
     * zero seasons, then moves on. proceedFromSeriesInfo runs inside the try, so an exception from
     * later in the chain is also caught here and leads to another proceedFromSeriesInfo call.
     */
    private suspend fun seriesError() {
        currentlyCompletedLive_Movies_Series = "series"

        try {
            val seriesInfoModel = RecentMoviesInfoModel()
            seriesInfoModel.name = currentSeriesInfoName
            seriesInfoModel.director = currentSeriesInfoDirector
            seriesInfoModel.backdropPath = currentSeriesInfoBackdrop
            seriesInfoModel.cast = currentSeriesInfoCast
            seriesInfoModel.streamID = currentSeriesInfoSeriesID.toString()
            seriesInfoModel.description = currentSeriesInfoPlot
            seriesInfoModel.genre = currentSeriesInfoGenre
            seriesInfoModel.categoryID = currentSeriesInfoCategoryID
            seriesInfoModel.releaseDate = currentSeriesReleaseDate
            seriesInfoModel.rating = currentSeriesInfoRating
            seriesInfoModel.type = "series"
            seriesInfoModel.url = currentMovieURL
            seriesInfoModel.seasons = 0
            seriesInfoModel.cover = currentSeriesInfoCover
            seriesInfoModel.lastModified = currentSeriesInfoLastModified
            seriesInfoModel.num = this@CustomWorkManagerDownloadSlidersContent.currentSeriesNum
            finalSeriesList.add(seriesInfoModel)
            proceedFromSeriesInfo()

        } catch (ignore: Exception) {
            proceedFromSeriesInfo()
        }

    }

    /**
     * One Stream counterpart of seriesError. It also keeps the trailer, TMDB id and episode
     * runtime from the queue row, and stores the runtime as episodeRuntime rather than duration.
     */
    private suspend fun seriesErrorOneStream() {
        currentlyCompletedLive_Movies_Series = "series"
        try {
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
            recentMoviesInfoModel.seasons = 0
            recentMoviesInfoModel.cover = currentSeriesInfoCover
            recentMoviesInfoModel.youtubeTrailer = currentSeriesInfoTrailer
            recentMoviesInfoModel.lastModified = currentSeriesInfoLastModified
            recentMoviesInfoModel.tmdbID = currentSeriesInfoTmdbIDOneStream
            recentMoviesInfoModel.episodeRuntime = currentSeriesInfoEpisodeRuntimeOneStream
            recentMoviesInfoModel.num = currentSeriesNum

            finalSeriesList.add(recentMoviesInfoModel)
            proceedFromSeriesInfo()
        } catch (e: Exception) {
            proceedFromSeriesInfo()
        }
    }

    /**
     * Replaces the series queue with the database's recently added "series" rows and starts the
     * series pass. An empty result goes straight to allSeriesInfoFetchedSuccessfully.
     */
    private suspend fun startSeriesInfoRequest() {

        lastAddedSeriesListXtreamCodes =
            liveStreamDBHandler?.getLastAddedMoviesSeriesFromDB("series") ?: ArrayList()
        proceedFromSeriesInfo()
    }

    /**
     * Starts the chain. It clears both result lists, loads the recently added "movies" rows as the
     * queue and starts the movie pass. Every later step is nested inside this call, so it returns
     * only once the chain has ended.
     */
    suspend fun startMoviesInfoRequest() {
        finalMoviesList.clear()
        finalSeriesList.clear()
        lastAddedMoviesListXtreamCodes =
            liveStreamDBHandler?.getLastAddedMoviesSeriesFromDB("movies") ?: ArrayList()
        proceedFromVodInfo()
    }

    /**
     * Handles a player_api movie info response. It stores the response for the image handlers and
     * reads the TMDB id from info. When there is an id, it requests the movie's TMDB images in
     * "en"; without one, the movie is recorded at once with no logo path.
     */
    @Throws(IOException::class)

    private suspend fun vodInfo(
        tempVodInfoCallback: VodInfoCallback?
    ) {
        calledFrom = "player_api"
        this.tempVodInfoCallback = tempVodInfoCallback

        var tmdbID = ""
        try {
            if (tempVodInfoCallback?.getInfo() != null) {
                tmdbID = tempVodInfoCallback.getInfo()?.getTmdb_id().toString()
            }
        } catch (e: Exception) {
        }

        if (tmdbID.length > 0) {
            if (retrofitObjectTMDB(context) == null) {
                getMovieImagesResponseError()
            } else {
                val call: Call<TMDBMovieImageCallback?>? = retrofitObjectTMDB(context)?.create(
                    RetrofitPost::class.java
                )?.getMovieImages(tmdbID, AppConst.TMDB_API_KEY, "en")

                val response: Response<TMDBMovieImageCallback?>? = call?.execute()
                // A failed image request still records the movie, with an empty logo path.
                if (response?.body() == null || !response.isSuccessful()) {
                    getMovieImagesResponseError()
                } else {
                    getMovieImagesResponseSuccess(response.body())
                }
            }
        } else {
            vodInfoResponse(tempVodInfoCallback, "")
        }
    }

    /**
     * Records the current player_api movie with empty details and only the values copied from the
     * queue row: name, ID, category, cover, URL, container extension, last-modified and number.
     * proceedFromVodInfo runs inside the try, so an exception later in the chain is also caught
     * here and calls proceedFromVodInfo again on the queue as it then stands.
     */
    private suspend fun vodInfoError(movieURL: String?) {
        currentlyCompletedLive_Movies_Series = "movies"
        try {
            val recentMoviesInfoModel = RecentMoviesInfoModel()
            recentMoviesInfoModel.name = currentMovieInfoName
            recentMoviesInfoModel.director = ("")
            recentMoviesInfoModel.backdropPath = ("")
            recentMoviesInfoModel.cast = ("")
            recentMoviesInfoModel.streamID = currentMovieInfoStreamID.toString()
            recentMoviesInfoModel.description = ("")
            recentMoviesInfoModel.genre = ("")
            recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
            recentMoviesInfoModel.releaseDate = ("")
            recentMoviesInfoModel.rating = ("")
            recentMoviesInfoModel.duration = ("")
            recentMoviesInfoModel.lastModified = currentMovieInfoLastModified
            recentMoviesInfoModel.containerExtension = currentMovieContainerExtension
            recentMoviesInfoModel.type = "movies"
            recentMoviesInfoModel.videoQualityName = ("")
            recentMoviesInfoModel.audioQualityName = ("")
            recentMoviesInfoModel.cover = currentMovieCover
            recentMoviesInfoModel.url = currentMovieURL
            recentMoviesInfoModel.num = currentMovieNum
            recentMoviesInfoModel.tmdbMovieNameFilePath = ("")

            finalMoviesList.add(recentMoviesInfoModel)
            proceedFromVodInfo()
        } catch (e: Exception) {
            proceedFromVodInfo()
        }
    }

    /**
     * One Stream counterpart of vodInfoError. It also keeps the TMDB id, adult flag and rating
     * copied from the queue row.
     */
    private suspend fun vodInfoErrorOneStream(movieURL: String?) {
        currentlyCompletedLive_Movies_Series = "movies"

        try {
            val recentMoviesInfoModel = RecentMoviesInfoModel()
            recentMoviesInfoModel.name = currentMovieInfoName
            recentMoviesInfoModel.director = ("")
            recentMoviesInfoModel.backdropPath = ("")
            recentMoviesInfoModel.cast = ("")
            recentMoviesInfoModel.streamID = currentMovieInfoStreamIDOneStream
            recentMoviesInfoModel.description = ("")
            recentMoviesInfoModel.genre = ("")
            recentMoviesInfoModel.tmdbID = currentMovieInfoTMDBIDOneStream
            recentMoviesInfoModel.adult = currentMovieInfoIsAdultOneStream
            recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
            recentMoviesInfoModel.releaseDate = ("")
            recentMoviesInfoModel.youtubeTrailer = ("")
            recentMoviesInfoModel.rating = currentMovieInfoRatingOneStream
            recentMoviesInfoModel.lastModified = currentMovieInfoLastModified
            recentMoviesInfoModel.duration = ("")
            recentMoviesInfoModel.type = "movies"
            recentMoviesInfoModel.cover = currentMovieCover
            recentMoviesInfoModel.url = currentMovieURL
            recentMoviesInfoModel.num = currentMovieNum

            finalMoviesList.add(recentMoviesInfoModel)
            proceedFromVodInfo()
        } catch (e: Exception) {
            proceedFromVodInfo()
        }
    }

    private suspend fun addMoviesDataToDB(
        tempVodInfoCallback: VodInfoCallback?,
        voteAverage: String,
        backdropPath: String,
        director: String?,
        posterPath: String,
        youtubeTrailer: String,
        trailerLatest: String?
    ) {

        val recentMoviesInfoModel = RecentMoviesInfoModel()

        recentMoviesInfoModel.cast = tempVodInfoCallback?.getInfo()?.getCast().toString()

        recentMoviesInfoModel.description = tempVodInfoCallback?.getInfo()?.getDescription().toString()

        recentMoviesInfoModel.episodeRunTime = tempVodInfoCallback?.getInfo()?.getEpisode_run_time().toString()

        recentMoviesInfoModel.genre = tempVodInfoCallback?.getInfo()?.getGenre().toString()

        recentMoviesInfoModel.releaseDate = tempVodInfoCallback?.getInfo()?.getReleaseDate().toString()

        recentMoviesInfoModel.tmdbId = tempVodInfoCallback?.getInfo()?.getTmdb_id().toString()

        recentMoviesInfoModel.youtubeTrailer = tempVodInfoCallback?.getInfo()?.getYoutubeTrailer().toString()

        recentMoviesInfoModel.movieImage = tempVodInfoCallback?.getMovie_image().toString()

        recentMoviesInfoModel.duration = tempVodInfoCallback?.getInfo()?.getDuration().toString()

        recentMoviesInfoModel.backdropPath = backdropPath

        recentMoviesInfoModel.director = director

        recentMoviesInfoModel.rating = voteAverage

        recentMoviesInfoModel.cover = posterPath

        recentMoviesInfoModel.youtubeTrailer = youtubeTrailer

        recentMoviesInfoModel.trailerLatest = trailerLatest

        recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID

        recentMoviesInfoModel.categoryName =
            (calledFrom
                    + " horizontal scroll metadata in application."
                    + " Date: "
                    + AppConst.getFormatedDate()
                    + ". Time: "
                    + AppConst.getCurrentTime())
        recentMoviesInfoModel.videoQualityName = (tempVodInfoCallback?.getInfo()?.getAudio()?.getCodecName() + ": " + tempVodInfoCallback?.getInfo()?.getVideo()?.getCodecName())
        recentMoviesInfoModel.audioQualityName =
            (
                    "Audio: " + tempVodInfoCallback?.getInfo()
                        ?.getAudio()
                        ?.getChannels() + "/" + tempVodInfoCallback?.getInfo()
                        ?.getAudio()
                        ?.getBitRate())
        recentMoviesInfoModel.name = tempVodInfoCallback?.getMovie_data()?.getName().toString()
        recentMoviesInfoModel.streamID = tempVodInfoCallback?.getMovie_data()?.getStreamID().toString()

        recentMoviesInfoModel.cover = tempVodInfoCallback?.getMovie_data()?.getCover().toString()
        recentMoviesInfoModel.containerExtension = tempVodInfoCallback?.getMovie_data()?.getContainerExtension()
        recentMoviesInfoModel.url = ""
        recentMoviesInfoModel.added = tempVodInfoCallback?.getInfo()?.getAdded().toString()
        recentMoviesInfoModel.categoryId = tempVodInfoCallback?.getMovie_data()?.getCategoryID().toString()
        recentMoviesInfoModel.streamId = tempVodInfoCallback?.getMovie_data()?.getStreamID().toString()
        recentMoviesInfoModel.rating5Based = tempVodInfoCallback?.getInfo()?.getRating()?.toFloatOrNull() ?: 0f
        recentMoviesInfoModel.formatedDate = ""
        recentMoviesInfoModel.tmdbId = tempVodInfoCallback?.getInfo()?.getTmdb_id().toString()
        recentMoviesInfoModel.adult = tempVodInfoCallback?.getInfo()?.getIs_adult().toString()
        recentMoviesInfoModel.type = "movies"

        recentMoviesInfoModel.num = tempVodInfoCallback?.getMovie_data()?.getNum() ?: 0
        recentMoviesInfoModel.tmdbMovieNameFilePath = ""
        recentMoviesInfoModel.lastModified = tempVodInfoCallback?.getMovie_data()?.getLastModified().toString()
        finalMoviesList.add(recentMoviesInfoModel)
        proceedFromVodInfo()
    }

    // Worker that fetches VOD and movie information and image data for the sliders.

    private suspend fun vodInfoOneStream(tempVodInfoCallbackOneStream: VODSingleStreamInfoCallback?)
    {
        // One Stream counterpart of vodInfo. It sets calledFrom and stores the response so
        // getMovieImagesResponseSuccess and getMovieImagesResponseError route back to
        // vodInfoResponseOneStream. The TMDB id comes from info.tmdbID, and an exception while
        // reading it counts as no id.
        calledFrom = "one_stream_api"
        this.tempVodInfoCallbackOneStream = tempVodInfoCallbackOneStream
        val tempTmdbID : String = try
        {
            if (tempVodInfoCallbackOneStream?.info != null)
            {
                tempVodInfoCallbackOneStream.info?.tmdbID.toString()
            }
            else
            {
                ""
            }
        }
        catch (e: Exception)
        {
            ""
        }

        if(tempTmdbID.isNotEmpty())
        {
            if (retrofitObjectTMDB(context) == null)
            {
                getMovieImagesResponseError()
                return
            }
            val retrofit = retrofitObjectTMDB(context)
            val getMovieImages: Call<TMDBMovieImageCallback>? = retrofit?.create(RetrofitPost::class.java)?.getMovieImages(tempTmdbID, AppConst.TMDB_API_KEY, "en")
            val response = getMovieImages?.execute()

            // A missing body or a non-2xx status records the movie with an empty logo path.
            if (response?.body() == null || !response.isSuccessful)
            {
                getMovieImagesResponseError()
            }
            else
            {
                getMovieImagesResponseSuccess(response.body())
            }
        }
        else
        {
            vodInfoResponseOneStream(tempVodInfoCallbackOneStream, "")
        }
    }

    /**
     * Builds the player_api movie entry from the info response and the TMDB logo path, then moves
     * on. A response without info moves on without an entry. Video quality is named by
     * Common.getVideoQualityName from the video width, with the coded width used when the width is
     * 0. Duration is formatted from durationSec, and the backdrop is one path picked at random
     * from the list, so two runs can store different backdrops.
     */
    private suspend fun vodInfoResponse(callback: VodInfoCallback?, tmdbPath :String)
    {
        currentlyCompletedLive_Movies_Series = "movies"
        try
        {
            if(callback?.info == null)
            {
                proceedFromVodInfo()
                return
            }

            var tempBackDropPath : ArrayList<String?> = ArrayList()
            // Any() is a placeholder that is neither Int nor Double, so a missing width ends up as
            // an empty quality name.
            var tempU_hd_video_width : Any
            tempU_hd_video_width = Any()

            var tempU_video_video_width : Any
            tempU_video_video_width = Any()

            val youtubeTrailer = callback.info?.youTubeTrailer ?: ""
            try
            {
                tempU_hd_video_width = callback.info?.video?.width ?: Any()
            }
            catch (e: Exception)
            {
                // keeps the default value
            }
            try
            {
                tempU_video_video_width = callback.info?.video?.codedWidth ?: Any()
            }
            catch (e: Exception)
            {
                // keeps the default value
            }
            // Example: width 0 with coded width 1920 gives 1920. A width of 1280.0 gives 1280
            // after toInt below. A width of any other type gives null and an empty quality name.
            val tempVideoWidth : Any? = if(tempU_hd_video_width == 0 || tempU_hd_video_width == 0.0)
            {
                if(tempU_video_video_width == 0 || tempU_video_video_width == 0.0){
                    null
                }
                else if(tempU_video_video_width is Double)
                {
                    tempU_video_video_width
                }
                else if(tempU_video_video_width is Int)
                {
                    tempU_video_video_width
                }
                else
                {
                    null
                }
            }
            else if(tempU_hd_video_width is Double)
            {
                tempU_hd_video_width
            }
            else if(tempU_hd_video_width is Int)
            {
                tempU_hd_video_width
            }
            else
            {
                null
            }

            val videoQuality  = if(tempVideoWidth is Double)
            {
                val temptempVideoWidth = tempVideoWidth as Double
                Common.getVideoQualityName(temptempVideoWidth.toInt())
            }
            else if(tempVideoWidth is Int)
            {
                val temptempVideoWidth = tempVideoWidth as Int
                Common.getVideoQualityName(temptempVideoWidth)
            }
            else
            {
                ""
            }
            val audioQuality = callback.info?.audio?.channelLayout ?: ""
            val mDurationSeconds :Int = (callback.info?.durationSec) ?: 0

            // Example: 5400 seconds gives h = 1, rest = 1800 and m = 30, so "1h 30m". 2700 gives
            // "45m" because h is 0, and a missing duration gives "0m".
            val movieDuration : String = mDurationSeconds.toFloat().run {
                val h = (this / 3600).toInt()
                val rest = this % 3600
                try
                {
                    val m = Math.round(rest / 60)
                    if (h == 0) "${m}m" else "${h}h ${m}m"
                }
                catch (e: Exception)
                {
                    mDurationSeconds.toString()
                }
            }
            val director : String = callback.info?.director ?: ""
            val cast : String = callback.info?.cast ?: ""
            val releaseDate = callback.info?.releasedate ?: ""
            val rating = callback.info?.rating ?: ""
            val plot = callback.info?.plot ?: ""
            val genre = callback.info?.genre ?: ""
            val backDropPath  = try
            {
                if(callback.info?.backdropPath != null)
                {
                    // A backdrop value that is not an ArrayList throws here, and the catch stores
                    // "".
                    tempBackDropPath = callback.info?.backdropPath as ArrayList<String?>
                }
                if(tempBackDropPath.size<=0)
                {
                    ""
                }
                else
                {
                    // Random picks any index from 0 to size - 1. A null element fails the !! and
                    // also gives "".
                    tempBackDropPath[Random().nextInt(tempBackDropPath.size)]!!
                }
            }
            catch (e: Exception)
            {
                ""
            }
            val temprecentMoviesInfoModel = RecentMoviesInfoModel()
            temprecentMoviesInfoModel.name  = currentMovieInfoName
            temprecentMoviesInfoModel.director = director
            temprecentMoviesInfoModel.backdropPath = backDropPath
            temprecentMoviesInfoModel.cast = cast
            temprecentMoviesInfoModel.streamID = currentMovieInfoStreamID.toString()
            temprecentMoviesInfoModel.description =   plot
            temprecentMoviesInfoModel.genre =genre
            temprecentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
            temprecentMoviesInfoModel.releaseDate  =   releaseDate
            temprecentMoviesInfoModel.youtubeTrailer = youtubeTrailer
            temprecentMoviesInfoModel.rating = rating
            temprecentMoviesInfoModel.duration = movieDuration
            temprecentMoviesInfoModel.lastModified = currentMovieInfoLastModified
            temprecentMoviesInfoModel.containerExtension  =   currentMovieContainerExtension
            temprecentMoviesInfoModel.type = "movies"
            temprecentMoviesInfoModel.videoQualityName = videoQuality
            temprecentMoviesInfoModel.audioQualityName = audioQuality
            temprecentMoviesInfoModel.cover = currentMovieCover
            temprecentMoviesInfoModel.url =   currentMovieURL
            temprecentMoviesInfoModel.num = currentMovieNum
            temprecentMoviesInfoModel.tmdbMovieNameFilePath = tmdbPath

            finalMoviesList.add(temprecentMoviesInfoModel)
            proceedFromVodInfo()
        }
        catch (e: Exception)
        {
            proceedFromVodInfo()
        }
    }


    /***** RECENT ADDED MOVIES STARTS *****/
    private suspend fun vodInfoResponseOneStream(callback : VODSingleStreamInfoCallback?, tmdbMovieNameFilePath: String) {
        // Builds the One Stream movie entry from the stream info response and the TMDB logo path.
        // Cover, TMDB id, genre, rating, adult flag, category, stream ID, name and URL come from
        // the response only where the queue row left them empty. Backdrop, trailer, plot, cast,
        // director, release date and duration are always taken from the response. A null response
        // or info moves on without an entry.
        try{
            currentlyCompletedLive_Movies_Series = "movies"
            if (callback == null) {
                proceedFromVodInfo()
                return
            }
            if (callback.getInfo() == null) {
                proceedFromVodInfo()
                return
            }
        } catch (e:Exception) {
           //proceed
            proceedFromVodInfo()
            return
        }
        //COVER
        try {
            if ((currentMovieCover.isEmpty())) {
                val tempM = callback.getInfo()?.movieImage ?: ""
                if (tempM.isNotEmpty()) {
                    currentMovieCover = tempM
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //TMDB
        try {
            if ((currentMovieInfoTMDBIDOneStream.isEmpty())) {
                val tempM = (callback.getInfo()?.tmdbID ?: "").toString()
                if (tempM.isNotEmpty()) {
                    currentMovieInfoTMDBIDOneStream = tempM
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //BACKDROP_COVER
        var backdropCover = ""
        try{
            // The single backdrop value wins, and the first backdropPath entry is only a fallback.
            backdropCover = callback.getInfo()?.backdrop ?: ""
            if (backdropCover.isEmpty()) {
                val backdropPaths = callback.getInfo()?.backdropPath?: ArrayList()
                if (backdropPaths.isNotEmpty()) {
                    backdropCover = backdropPaths[0]
                }
            }
        }  catch (e: java.lang.Exception) {
        }
        //YOUTUBE_TRAILER
        var youtubeTrailer = ""
        try{
            youtubeTrailer = callback.getInfo()?.youtubeTrailer ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //GENRE
        try {
            if (currentMovieInfoGenreOneStream.isEmpty()) {
                val tem = callback.getInfo()?.genre ?: ""
                if (tem.isNotEmpty()) {
                    currentMovieInfoGenreOneStream = tem
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //PLOT
        var plot = ""
        try{
            plot = callback.getInfo()?.plot ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //CAST
        var cast = ""
        try{
            cast = callback.getInfo()?.cast ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //RATING
        try {
            if (currentMovieInfoRatingOneStream.isEmpty()) {
                val tempR = callback.getInfo()?.rating ?: ""
                if (tempR.isNotEmpty()) {
                    currentMovieInfoRatingOneStream = tempR
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //DIRECTOR
        var director = ""
        try{
            director = callback.getInfo()?.director ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //RELEASEDATE
        var releaseDate = ""
        try{
            releaseDate = callback.getInfo()?.releaseDate ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //DURATION
        var duration = ""
        try{
            // Kept as text here and turned into hours and minutes below.
            duration = (callback.getInfo()?.durationSecs ?: "").toString()
        }  catch (e: java.lang.Exception) {
        }
        //ISADULT
        try {
            if (currentMovieInfoIsAdultOneStream.isEmpty()) {
                val ad = (callback.getInfo()?.isAdult ?: "").toString()
                if (ad.isNotEmpty()) {
                    currentMovieInfoIsAdultOneStream = ad
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //CATEGORYID
        try {
            if (currentMovieInfoCategoryID.isEmpty()) {
                if ((callback.getInfo()?.categories?.isNotEmpty())==true) {
                    // The first category is used, and its toString is stored as the category ID.
                    currentMovieInfoCategoryID = callback.getInfo()?.categories?.get(0).toString()
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //URL_ID
        try {
            if (currentMovieInfoStreamIDOneStream.isEmpty()) {
                val tempId = callback.getVod()?.streamID ?: ""
                if (tempId.isNotEmpty()) {
                    currentMovieInfoStreamIDOneStream = tempId
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //NAME
        try {
            if (currentMovieInfoName.isEmpty()) {
                val gg = callback.getVod()?.name ?: ""
                if (gg.isNotEmpty()) {
                    currentMovieInfoName = gg
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //FORMAT DURATION
        try{
            // Example: "5400" gives 1 hour and 30 minutes, so "1h 30m"; "600" gives "10m". Text
            // that is not a number throws, which leaves duration as read, for example "".
            val durationGG = (duration.toFloat()/3600).toInt()
            var tempStr1 = "${durationGG}h "
            val tems = Math.round((duration.toFloat()%3600)/60)
            if(durationGG == 0) {
                tempStr1 = ""
            }
            val tempStr2 = "${tems}m"
            duration = "$tempStr1$tempStr2"
        }
        catch (e: Exception) {
        }
        //URL
        var url = ""
        try {
            if (currentMovieURL.isEmpty()) {
                // An mp4 link is preferred over mkv. With neither, currentMovieURL stays empty.
                if(callback.getVod()?.links?.mp4!=null && (callback.getVod()?.links?.mp4?.isNotEmpty())==true) {
                    url = callback.getVod()?.links?.mp4?:""
                } else if(callback.getVod()?.links?.mkv!=null && (callback.getVod()?.links?.mkv?.isNotEmpty())==true) {
                    url = callback.getVod()?.links?.mkv?:""
                }
                if (url.isNotEmpty()) {
                    currentMovieURL = url
                }
            }
        } catch (e: java.lang.Exception) {
        }

        //PUT DATA
        try {
            val recentMoviesInfoModel = RecentMoviesInfoModel()
            recentMoviesInfoModel.name = currentMovieInfoName
            recentMoviesInfoModel.director = director
            recentMoviesInfoModel.backdropPath = backdropCover
            recentMoviesInfoModel.cast = cast
            recentMoviesInfoModel.streamID = currentMovieInfoStreamIDOneStream
            recentMoviesInfoModel.description = plot
            recentMoviesInfoModel.genre = currentMovieInfoGenreOneStream
            recentMoviesInfoModel.tmdbID = currentMovieInfoTMDBIDOneStream
            recentMoviesInfoModel.isAdult = currentMovieInfoIsAdultOneStream
            recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
            recentMoviesInfoModel.lastModified = currentMovieInfoLastModified
            recentMoviesInfoModel.releaseDate = releaseDate
            recentMoviesInfoModel.youtubeTrailer = youtubeTrailer
            recentMoviesInfoModel.rating = currentMovieInfoRatingOneStream
            recentMoviesInfoModel.duration = duration
            // Holds "movies" here, because this method sets it at the top.
            recentMoviesInfoModel.type = currentlyCompletedLive_Movies_Series
            recentMoviesInfoModel.cover = currentMovieCover
            recentMoviesInfoModel.url = currentMovieURL
            recentMoviesInfoModel.num = currentMovieNum
            recentMoviesInfoModel.tmdbMovieNameFilePath = tmdbMovieNameFilePath
            finalMoviesList.add(recentMoviesInfoModel)
            // Inside the try, like the other handlers, so an exception later in the chain leads to
            // another proceedFromVodInfo call from the catch.
            proceedFromVodInfo()
        } catch (e : Exception) {
            //proceed
            proceedFromVodInfo()
        }
    }

    /***** RECENT ADDED MOVIES ENDS *****/

    //FUNCTION_DO_WORK
    override suspend fun doWork(): Result {
        // Runs the whole download on the IO dispatcher and reports success once it returns. Every
        // request in the chain is executed synchronously, so the work is done by then.
        return coroutineScope {
            // The download itself runs on the IO dispatcher
            withContext(Dispatchers.IO) {
                doWorkOnBackground()
            }
            Result.success()
        }
    }

    private fun printLog(error: String) {
    }

    /**
     * Loads the login type, the credentials, the One Stream token (for that app type only) and the
     * user ID, and opens the database handler with the application context. It then starts the
     * movie pass. This must come before any other step, since every step reads these fields.
     */
    private suspend fun doWorkOnBackground() {
        withContext(Dispatchers.IO) {

            try {

                loginPreferencesSharedPref =
                    context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)


                loginType = Common.getCurrentAPPType(context) ?: ""
                username = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
                password = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""
                // The app type is read again here and compared with the One Stream type, so the
                // token stays empty for every other login type.
                if (Common.getCurrentAPPType(context).equals(AppConst.TYPE_ONESTREAM_API)) {
                    oneStreamToken = Common.getOneStreamToken(context)
                }
                userID = Common.getUserID(context)

                liveStreamDBHandler = LiveStreamDBHandler(context.applicationContext)

                startMoviesInfoRequest()


            } catch (e: Exception) {
                Result.failure()

            }
        }
    }
}
