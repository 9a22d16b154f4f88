package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.JsonElement
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBMovieImageCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import org.json.JSONArray
import retrofit2.Retrofit

class CustomWorkManagerDownloadSlidersContent(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private var oneStreamToken = ""
    private var loginType = ""

    private var liveStreamDBHandler: LiveStreamDBHandler? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var okHttpClient: OkHttpClient? = null

    private var username = ""
    private var password = ""
    private var userID: Int = -1

    private var retrofitGlobal: Retrofit? = null
    private var retrofitGlobalTMDB: Retrofit? = null

    private var lastAddedMoviesListXtreamCodes: ArrayList<RecentMoviesInfoModel> = ArrayList()
    private var lastAddedSeriesListXtreamCodes: ArrayList<RecentMoviesInfoModel> = ArrayList()

    private var finalMoviesList: ArrayList<RecentMoviesInfoModel> = ArrayList()
    private var finalSeriesList: ArrayList<RecentMoviesInfoModel> = ArrayList()

    private var currentMovieInfoName: String = ""
    private var currentMovieInfoStreamID: Int = 0
    private var currentMovieURL: String = ""
    private var currentMovieCover: String = ""
    private var currentMovieInfoCategoryID: String = ""
    private var currentMovieContainerExtension: String = ""
    private var currentMovieNum: Int = 0

    private var currentMovieInfoStreamIDOneStream = ""
    private var currentMovieInfoTMDBIDOneStream = ""
    private var currentMovieInfoIsAdultOneStream = ""
    private var currentMovieInfoRatingOneStream = ""
    private var currentMovieInfoGenreOneStream = ""
    private var currentMovieInfoLastModified = ""

    private val episdoeDetailsCallbacksList: ArrayList<GetEpisdoeDetailsCallback> = ArrayList()
    private val seasonsArray: ArrayList<Int> = ArrayList()
    private var jsonElementResponse: JsonElement? = null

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
    private var currentSeriesInfoEpisodeRuntimeOneStream: String? = null
    private var currentSeriesInfoTmdbIDOneStream: String? = null


    private var episodeCover: String = ""


    private var calledFrom: String = ""

    private var tempVodInfoCallback: VodInfoCallback? = null

    private var currentlyCompletedLive_Movies_Series = ""

    private var tempVodInfoCallbackOneStream: VODSingleStreamInfoCallback? = null


    /**
     * Builds one GetEpisdoeDetailsCallback per episode, keeping only the season number, and
     * appends it to episdoeDetailsCallbacksList.
     */
    private suspend fun episodeSetFromJson(episodeElementJson: JSONArray, episodesCount: Int) {
        // episodesCount is trusted as the element count. An index past the array's end throws, and
        // the loop ends.
        for (i in 0 until episodesCount) {
            try {
                val wholeEpisodeElementJson = episodeElementJson.getJSONObject(i)
                try {
                    val episdoeDetailsCallback = GetEpisdoeDetailsCallback()

                    // getInt throws when "season" is missing or not numeric, and the break then
                    // drops that episode and all after it. Entries added before are kept.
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
     * A failed image lookup still finishes the current movie with an empty logo, so the chain of
     * requests continues.
     */
    private suspend fun getMovieImagesResponseError() {
        // calledFrom selects the callback path: "player_api" uses tempVodInfoCallback, and
        // anything else uses tempVodInfoCallbackOneStream.
        if (calledFrom == "player_api") {
            vodInfoResponse(tempVodInfoCallback, "")
        } else {
            vodInfoResponseOneStream(tempVodInfoCallbackOneStream, "")
        }
    }

    /**
     * Uses the filePath of the first logo as the logo cover. With no logos, or on any exception,
     * the same callback path runs with an empty logo.
     */
    private suspend fun getMovieImagesResponseSuccess(tmdbMovieImageCallback: TMDBMovieImageCallback?) {
        try {
            if (!tmdbMovieImageCallback?.logos.isNullOrEmpty()) {
                var logoCover =
                    if ((tmdbMovieImageCallback?.logos?.size ?: 0) < 0) {
                        ""
                    } else {
                        // A null filePath becomes the text "null" through toString(), not an empty
                        // string.
                        tmdbMovieImageCallback?.logos?.get(0)?.filePath.toString()
                    }
                if (calledFrom == "player_api") {
                    // Exactly one of the two response handlers runs per image result, matching the
                    // path chosen for the request.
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
     * Replaces this user's recent movies/series rows: it deletes them first, then inserts
     * finalMoviesList followed by finalSeriesList.
     */
    private suspend fun allSeriesInfoFetchedSuccessfully() {
        // Each step has its own try, so a failed delete or insert does not stop the later steps or
        // the broadcast.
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
            // The success flag is set before the broadcast, so a receiver that checks it on
            // arrival already sees "true".
            AppConst.setSliderContentDownloadedInWorkerSuccessfully("true")
        } catch (e: Exception) {
        }
        // Always reached, even if every database step above failed.
        sendLocalBroadcast()
    }


    /**
     * Takes the head of lastAddedMoviesListXtreamCodes as the current movie, so the list must not
     * be empty. streamID and categoryID must be non-null, or the `!!` throws.
     */
    private suspend fun getNextMoviesInfo() {
        // Common.parseIntZero turns the stream ID string into the Int used for the info request.
        currentMovieInfoStreamID = Common.parseIntZero(
            lastAddedMoviesListXtreamCodes[0].streamID!!
        )

        currentMovieInfoCategoryID = lastAddedMoviesListXtreamCodes[0].categoryID!!

        // Optional fields are assigned only when present, so a null field leaves the value from
        // the previous movie in place.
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

        // With an empty username or password, the head is neither removed nor requested, and the
        // movie chain stops here.
        if (username.length > 0 && password.length > 0) {
            // The ID is copied before removeAt(0), so the request still targets this movie while
            // the next call reads the following one.
            val streamID = currentMovieInfoStreamID
            lastAddedMoviesListXtreamCodes.removeAt(0)
            // Short pause before requesting the next movie's info
            delay(250)
            requestVODInfo(streamID)
        }
    }

}
