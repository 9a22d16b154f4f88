package com.rennovo.sonicsmarterstvboxapp.utils

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.Call
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import java.util.ArrayList
import kotlinx.coroutines.delay

class CustomWorkManagerDownloadSlidersContent(
    internal val context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {
    private var currentSeriesInfoCover: String? = null

    private var currentSeriesInfoLastModified: String? = null

    private var currentMovieNum: Int = 0
    private var currentSeriesNum: Int = 0


    private var currentSeriesInfoName: String? = null
    private var currentSeriesInfoGenre: String? = null
    private var currentSeriesInfoCast: String? = null
    private var currentSeriesInfoRating: String? = null
    private var currentSeriesInfoTrailer: String? = null
    private var currentSeriesInfoBackdrop: String? = null
    private var currentSeriesInfoSeriesID: String? = null
    private var currentSeriesInfoDirector: String? = null
    private var currentSeriesInfoPlot: String? = null
    private var currentSeriesInfoCategoryID: String? = null


    private lateinit var lastAddedMoviesListXtreamCodes: ArrayList<RecentMoviesInfoModel>
    internal lateinit var username: String
    internal lateinit var password: String
    private lateinit var lastAddedSeriesListXtreamCodes: ArrayList<RecentMoviesInfoModel>
    private lateinit var currentMovieInfoName: String
    private lateinit var currentMovieURL: String
    private lateinit var currentMovieCover: String
    private lateinit var currentMovieInfoCategoryID: String
    internal lateinit var oneStreamToken: String
    private lateinit var currentMovieInfoStreamIDOneStream: String
    private lateinit var currentMovieInfoTMDBIDOneStream: String
    private lateinit var currentMovieInfoIsAdultOneStream: String
    private lateinit var currentMovieInfoRatingOneStream: String
    private lateinit var currentMovieInfoGenreOneStream: String
    private lateinit var currentMovieInfoLastModified: String


    private suspend fun getNextMoviesInfoOneStreamAPI() {

        // Reads only the head of the queue, so the list must be initialised and non-empty before
        // the call, or index 0 throws.
        if (lastAddedMoviesListXtreamCodes[0].streamID != null) {

            // When the entry has no stream id, the value from the previous entry is kept and sent
            // with the request.
            currentMovieInfoStreamIDOneStream = lastAddedMoviesListXtreamCodes[0].streamID ?: ""

        }

        // Category id is always reset, to empty when missing, so it never carries over from the
        // previous entry, unlike the fields above and below.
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

        // The head is removed only when a token exists; on the error path it stays in the list, so
        // a caller that loops until the list is empty would fetch the same entry again.
        if (oneStreamToken.isNotEmpty()) {

            lastAddedMoviesListXtreamCodes.removeAt(0)
            // A 250 ms pause between entries spaces out the per-item info requests.
            delay(250)

        } else {

            vodInfoErrorOneStream("")
            return

        }

        try {

            // A null client ends this entry as an error instead of letting the later safe calls
            // quietly yield no request.
            if (retrofitObject(context) == null) {

                vodInfoErrorOneStream("")
                return

            }

            val retrofitObject: Retrofit? = retrofitObject(context)

            val retrofitPost: RetrofitPost? = retrofitObject?.create(RetrofitPost::class.java) as RetrofitPost?

            val vodInfo: Call<VODSingleStreamInfoCallback>? = retrofitPost?.vodInfoOneStreamAPI(
                currentMovieInfoStreamIDOneStream,
                oneStreamToken
            )

            val vodInfoResponse: Response<VODSingleStreamInfoCallback>? = vodInfo?.execute()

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
     * Same head-of-queue pattern as the movie path, driven by username and password instead of a
     * token; the list must be non-empty.
     */
    private suspend fun getNextSeriesInfo() {


        // Fields whose entry value is null keep what the previous series set, so stale values can
        // mix with the current entry.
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

        // The series id is always overwritten, to empty when missing, and this same value is the
        // one passed to the request below.
        val seriesID = lastAddedSeriesListXtreamCodes[0].streamID ?: ""
        currentSeriesInfoSeriesID = seriesID

        if (lastAddedSeriesListXtreamCodes[0].description != null) {

            currentSeriesInfoPlot = lastAddedSeriesListXtreamCodes[0].description ?: ""

        }

        if (lastAddedSeriesListXtreamCodes[0].genre != null) {

            currentSeriesInfoGenre = lastAddedSeriesListXtreamCodes[0].genre ?: ""

        }

        // Category id is reset to empty when missing, so it never carries over between entries.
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

        // Both credentials must be non-empty; otherwise the head entry is not removed and only the
        // error path runs.
        if (username.isNotEmpty() && password.isNotEmpty()) {

            // Removing the head before the request means the next call moves on to the following
            // series, whatever the request returns.
            lastAddedSeriesListXtreamCodes.removeAt(0)
            delay(250)

            requestSeriesInfo(seriesID)

        } else {

            seriesError()

        }

    }
}
