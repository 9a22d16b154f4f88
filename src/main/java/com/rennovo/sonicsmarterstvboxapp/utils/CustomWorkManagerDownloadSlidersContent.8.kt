package com.rennovo.sonicsmarterstvboxapp.utils

import retrofit2.Response
import retrofit2.Call

import android.content.Context
import android.text.TextUtils

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBMovieImageCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost

import java.io.IOException
import java.util.ArrayList

class CustomWorkManagerDownloadSlidersContent(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {
    var liveStreamDBHandler: LiveStreamDBHandler? = LiveStreamDBHandler(context)

    private var tempVodInfoCallback: VodInfoCallback? = null
    private var lastAddedMoviesListXtreamCodes = ArrayList<RecentMoviesInfoModel>()
    private var lastAddedSeriesListXtreamCodes = ArrayList<RecentMoviesInfoModel>()
    private var finalMoviesList = ArrayList<RecentMoviesInfoModel>()
    private var finalSeriesList = ArrayList<RecentMoviesInfoModel>()
    private var calledFrom = ""

    var currentlyCompletedLive_Movies_Series = ""

    //series data info
    var currentSeriesInfoSeriesID: String? = ""
    var currentSeriesInfoBackdrop: String? = null
    var currentSeriesInfoCast: String? = null
    var currentSeriesInfoCover: String? = null
    var currentSeriesInfoName: String? = null
    var currentSeriesInfoPlot: String? = null
    var currentSeriesInfoRating: String? = null
    var currentSeriesInfoTrailer: String? = null
    var currentSeriesInfoGenre: String? = null
    var currentSeriesInfoDirector: String? = null
    var currentSeriesReleaseDate: String? = null
    var currentSeriesInfoCategoryID: String? = null
    var currentSeriesInfoLastModified: String? = null
    var currentSeriesInfoTmdbIDOneStream: String? = null
    var currentSeriesInfoEpisodeRuntimeOneStream: String? = null
    var currentSeriesNum = 0

    //movie data info
    var currentMovieInfoName = ""
    var currentMovieURL = ""
    var currentMovieCover = ""
    var currentMovieInfoCategoryID = ""
    var currentMovieInfoStreamID = 0
    var currentMovieInfoLastModified = ""
    var currentMovieContainerExtension = ""
    var currentMovieNum = 0

    var currentMovieInfoStreamIDOneStream = ""
    var currentMovieInfoTMDBIDOneStream = ""
    var currentMovieInfoIsAdultOneStream = ""
    var currentMovieInfoRatingOneStream = ""

    /**
     * Fallback for a series whose details could not be fetched. It builds an entry only from the
     * currentSeriesInfo* fields already held, with seasons fixed at 0. The catch also calls
     * proceedFromSeriesInfo, so the run moves on whether or not the add succeeds.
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
            // Same continuation as the success path, so one bad entry never stops the run.
            proceedFromSeriesInfo()
        }
    }

    /**
     * Loads the stored series list and hands off to proceedFromSeriesInfo. Unlike
     * startMoviesInfoRequest, this clears neither result list, so series gathered earlier in the
     * run are kept.
     */
    private suspend fun startSeriesInfoRequest() {

        // If there is no database handler, an empty list is used, so the step still continues with
        // nothing to process.
        lastAddedSeriesListXtreamCodes =
            liveStreamDBHandler?.getLastAddedMoviesSeriesFromDB("series") ?: ArrayList()
        proceedFromSeriesInfo()
    }

    /**
     * Entry point for a run. Both result lists are cleared first, so results from a previous run
     * are never mixed into this one.
     */
    suspend fun startMoviesInfoRequest() {
        finalMoviesList.clear()
        finalSeriesList.clear()
        lastAddedMoviesListXtreamCodes =
            liveStreamDBHandler?.getLastAddedMoviesSeriesFromDB("movies") ?: ArrayList()
        proceedFromVodInfo()
    }

    /**
     * Looks up TMDB images only when a TMDB id can be read. If the info is missing or reading it
     * throws, tmdbID stays "" and the entry is built without images.
     */
    @Throws(IOException::class)
    private suspend fun vodInfo(
        tempVodInfoCallback: VodInfoCallback?
    ) {
        // This value is copied into categoryName in addMoviesDataToDB.
        calledFrom = "player_api"
        // Stored in the field because the image callbacks read tempVodInfoCallback from here, not
        // from a parameter.
        this.tempVodInfoCallback = tempVodInfoCallback

        var tmdbID = ""
        try {
            if (tempVodInfoCallback?.getInfo() != null) {
                tmdbID = tempVodInfoCallback.getInfo()?.getTmdb_id().toString()
            }
        } catch (e: Exception) {
        }

        // Kotlin's toString() on a null id gives the text "null", which is not empty, so that case
        // still takes the lookup branch.
        if (tmdbID.length > 0) {
            // retrofitObjectTMDB is called again below to make the request. This first call only
            // decides between the error and request paths.
            if (retrofitObjectTMDB(context) == null) {
                getMovieImagesResponseError()
            } else {
                val call: Call<TMDBMovieImageCallback?>? = retrofitObjectTMDB(context)?.create(
                    RetrofitPost::class.java
                )?.getMovieImages(tmdbID, AppConst.TMDB_API_KEY, "en")

                val response: Response<TMDBMovieImageCallback?>? = call?.execute()
                // A missing body goes to the error path just like a failed response. Both end in
                // vodInfoResponse with an empty string.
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
     * Movie fallback with only the basics: name, stream id, category, cover and url. Every
     * descriptive field is set to "" rather than null. The movieURL parameter is not read; url
     * comes from currentMovieURL.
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

            // The catch also calls proceedFromVodInfo, so the run continues even if building this
            // entry fails.
            finalMoviesList.add(recentMoviesInfoModel)
            proceedFromVodInfo()
        } catch (e: Exception) {
            proceedFromVodInfo()
        }
    }

    /**
     * Variant of vodInfoError that keeps the tmdb id, adult flag and rating from the
     * currentMovie*OneStream fields, and uses their string stream id.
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

    /**
     * Image lookup failed, so the entry goes back through vodInfoResponse with an empty string.
     * Nothing happens if no callback was stored.
     */
    private suspend fun getMovieImagesResponseError() {
        tempVodInfoCallback?.let { vodInfoResponse(it, "") }
    }

    /**
     * Each field starts as "" and is replaced only by a non-empty server value. Poster, latest
     * trailer and YouTube URL also reject the literal texts "n/a" and "null".
     */
    private suspend fun getMovieImagesResponseSuccess(movieImageCallback: TMDBMovieImageCallback?) {
        var voteAverage = ""
        var backdropMoviePath = ""
        var director = ""
        var posterPath = ""
        var trailerVideo = ""
        var youtubeTrailer = ""
        if (!TextUtils.isEmpty(movieImageCallback?.getVote_average())) {
            voteAverage = movieImageCallback?.getVote_average()!!
        }
        // The small backdrop image is preferred. If it is empty, the first element of the backdrop
        // list is used instead. A null or empty list throws inside the try and leaves "".
        if (!TextUtils.isEmpty(movieImageCallback?.getImage()?.getBackdropImgSmall())) {
            backdropMoviePath = movieImageCallback?.getImage()?.getBackdropImgSmall()!!
        } else {
            try {
                backdropMoviePath = movieImageCallback?.getBackdrop()?.get(0)!!
            } catch (e: Exception) {
            }
        }
        if (!TextUtils.isEmpty(movieImageCallback?.getDirector())) {
            director = movieImageCallback?.getDirector()!!
        }

        val getPosterPath = movieImageCallback?.getImage()?.getPosterImg()

        if (!TextUtils.isEmpty(getPosterPath) && !getPosterPath.equals("n/a") && !getPosterPath.equals(
                "null"
            )
        ) {
            posterPath = getPosterPath!!
        }

        // The latest trailer is preferred, with the plain trailer as a fallback. The plain trailer
        // is only checked for emptiness, not for "n/a" or "null".
        val getTrailerLatest = movieImageCallback?.getTrailerLatest()

        if (!TextUtils.isEmpty(getTrailerLatest) && !getTrailerLatest.equals("n/a") && !getTrailerLatest.equals(
                "null"
            )
        ) {
            trailerVideo = getTrailerLatest!!
        } else {
            if (!TextUtils.isEmpty(movieImageCallback?.getTrailer())) {
                trailerVideo = movieImageCallback?.getTrailer()!!
            }
        }

        // The YouTube URL is preferred, with the main file of the same trailer as a fallback.
        val getYoutubeVideoUrl = movieImageCallback?.getTrailerNew()?.getYoutubeVideoUrl()
        if (!TextUtils.isEmpty(getYoutubeVideoUrl) && !getYoutubeVideoUrl.equals("n/a") && !getYoutubeVideoUrl.equals(
                "null"
            )
        ) {
            youtubeTrailer = getYoutubeVideoUrl!!
        } else {
            if (!TextUtils.isEmpty(movieImageCallback?.getTrailerNew()?.getMainFile())) {
                youtubeTrailer = movieImageCallback?.getTrailerNew()?.getMainFile()!!
            }
        }

        // trailerVideo and youtubeTrailer are passed by position into the youtubeTrailer and
        // trailerLatest parameters.
        tempVodInfoCallback?.let { addMoviesDataToDB(it, voteAverage, backdropMoviePath, director, posterPath, trailerVideo, youtubeTrailer) }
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

        // Any null value read through toString() here is stored as the text "null", not as an
        // empty value.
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

        // cover is set again from the movie data further down, and the last assignment is the one
        // stored. The same happens to youtubeTrailer and tmdbId.
        recentMoviesInfoModel.cover = posterPath

        recentMoviesInfoModel.youtubeTrailer = youtubeTrailer

        recentMoviesInfoModel.trailerLatest = trailerLatest

        recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID

        // Example value: "player_api horizontal scroll metadata in application. Date: <formatted
        // date>. Time: <current time>".
        recentMoviesInfoModel.categoryName =
            (calledFrom
                    + " horizontal scroll metadata in application."
                    + " Date: "
                    + AppConst.getFormatedDate()
                    + ". Time: "
                    + AppConst.getCurrentTime())
        // String concatenation turns a missing codec into "null", e.g. "null: h264".
        recentMoviesInfoModel.videoQualityName = (tempVodInfoCallback?.getInfo()?.getAudio()?.getCodecName() + ": " + tempVodInfoCallback?.getInfo()?.getVideo()?.getCodecName())
        // Example: 2 channels at bit rate 128 give "Audio: 2/128".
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
        // A missing rating falls back to 0f, and a missing num falls back to 0 below.
        recentMoviesInfoModel.rating5Based = tempVodInfoCallback?.getInfo()?.getRating() ?: 0f
        recentMoviesInfoModel.formatedDate = ""
        recentMoviesInfoModel.tmdbId = tempVodInfoCallback?.getInfo()?.getTmdb_id().toString()
        recentMoviesInfoModel.adult = tempVodInfoCallback?.getInfo()?.getIs_adult().toString()
        recentMoviesInfoModel.type = "movies"

        recentMoviesInfoModel.num = tempVodInfoCallback?.getMovie_data()?.getNum() ?: 0
        recentMoviesInfoModel.tmdbMovieNameFilePath = ""
        recentMoviesInfoModel.lastModified = tempVodInfoCallback?.getMovie_data()?.getLastModified().toString()
        // The built entry is added, then the run continues through proceedFromVodInfo. No error
        // path is taken once this point is reached.
        finalMoviesList.add(recentMoviesInfoModel)
        proceedFromVodInfo()
    }

}
