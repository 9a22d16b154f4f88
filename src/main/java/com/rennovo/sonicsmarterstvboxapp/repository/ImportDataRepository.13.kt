package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * Holds per-run import state (last-added lists, request counter, details of the current movie) and
 * reports progress through _events. The mutable state is not synchronized, so calls are expected
 * to run one at a time.
 */
class ImportDataRepository(private val userRepo: UserRepository) {

    private val _events = MutableSharedFlow<RepoEvent>()
    private var lastAddedMoviesListXtreamCodes: ArrayList<LiveStreamsDBModel> = ArrayList()
    private var lastAddedSeriesListXtreamCodes: ArrayList<SeriesDBModel> = ArrayList()
    private var lastAddedMoviesListOneStream: ArrayList<VodStreamDBModelOneStream> = ArrayList()
    private var lastAddedSeriesListOneStream: ArrayList<SeriesDBModelOneStream> = ArrayList()
    private var moviesRequestCountNumber = 0
    private var currentMovieInfoName = ""
    private var currentMovieURL = ""
    private var currentMovieCover = ""
    private var currentMovieInfoStreamID = 0
    private var currentMovieInfoCategoryID = ""
    private var currentMovieContainerExtension = ""
    private var currentMovieNum = 0

    private var currentMovieInfoNameOneStream = ""
    private var currentMovieInfoLinksOneStream = ""
    private var currentMovieCoverOneStream = ""
    private var currentMovieInfoStreamIDOneStream = ""
    private var currentMovieInfoCategoryIDOneStream = ""
    private var currentMovieInfoTMDBIDOneStream = ""
    private var currentMovieInfoIsAdultOneStream = ""
    private var currentMovieInfoRatingOneStream = ""
    private var currentMovieNumOneStream = 0

    private suspend fun vodInfoError(
        movieName: String,
        movieURL: String,
        streamID: Int,
        num: Int,
        catName: String,
        tmdbCover: String
    ) {
        // The counter is shared by the Xtream Codes and OneStream error paths, so the progress
        // event reports failed movie lookups from both sources together.
        moviesRequestCountNumber += 1
        _events.emit(
            RepoEvent.UpdateCurrentStreamTypeResponse(
                "movies",
                moviesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                catName
            )
        )
        // The pause runs after the progress event is emitted and before the fallback record is
        // written, so each failed movie lookup holds this coroutine about 700 ms.
        delay(700)
        try {
            // The fallback record is built from the currentMovie* fields, not from the parameters,
            // so it describes whichever movie last set those fields. Fields with no source are set
            // to empty strings.
            val currentMovie = RecentMoviesInfoModel()
            currentMovie.name = currentMovieInfoName
            currentMovie.director = ""
            currentMovie.backdropPath = ""
            currentMovie.cast = ""
            currentMovie.streamID = currentMovieInfoStreamID.toString()
            currentMovie.description = ""
            currentMovie.genre = ""
            currentMovie.categoryID = currentMovieInfoCategoryID
            currentMovie.releaseDate = ""
            currentMovie.rating = ""
            currentMovie.duration = ""
            currentMovie.containerExtension = currentMovieContainerExtension
            currentMovie.type = "movies"
            currentMovie.videoQualityName = ""
            currentMovie.audioQualityName = ""
            currentMovie.cover = currentMovieCover
            currentMovie.url = currentMovieURL
            currentMovie.num = currentMovieNum

            userRepo.addToRecentMoviesSeriesInfoTable(currentMovie, "user", num)
        } catch (_: Exception) {
            // When the fallback record cannot be saved, proceedFromVodInfo is skipped and the
            // import does not continue from this movie.
            return
        }
        try {
            // A failure here is swallowed so a single movie cannot end the caller's import run.
            proceedFromVodInfo(movieName, movieURL, num, tmdbCover, catName)
        } catch (_: Exception) {
        }

    }

    /**
     * OneStream variant of vodInfoError. Stream IDs are strings and tmdbID, adult and rating are
     * kept, but the record type is "movie" instead of "movies".
     */
    private suspend fun vodInfoErrorOneStream(
        movieName: String,
        movieURL: String,
        streamID: String,
        num: Int,
        catName: String,
        tmdbCover: String
    ) {
        moviesRequestCountNumber += 1
        _events.emit(
            RepoEvent.UpdateCurrentStreamTypeResponse(
                "movies",
                moviesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                catName
            )
        )
        delay(700)
        try {
            val currentMovie = RecentMoviesInfoModel()
            currentMovie.name = currentMovieInfoNameOneStream
            currentMovie.director = ""
            currentMovie.backdropPath = ""
            currentMovie.cast = ""
            currentMovie.streamID = currentMovieInfoStreamIDOneStream
            currentMovie.description = ""
            currentMovie.genre = ""
            currentMovie.tmdbID = currentMovieInfoTMDBIDOneStream
            currentMovie.adult = currentMovieInfoIsAdultOneStream
            currentMovie.categoryID = currentMovieInfoCategoryIDOneStream
            currentMovie.releaseDate = ""
            currentMovie.youtubeTrailer = ""
            currentMovie.rating = currentMovieInfoRatingOneStream
            currentMovie.duration = ""
            // The type string differs from the "movies" used on the Xtream Codes path, so anything
            // reading the recent-info table sees two values.
            currentMovie.type = "movie"
            currentMovie.cover = currentMovieCoverOneStream
            currentMovie.url = currentMovieInfoLinksOneStream
            currentMovie.num = currentMovieNumOneStream

            userRepo.addToRecentMoviesSeriesInfoTableOneStream(currentMovie)
        } catch (_: Exception) {
            // As on the Xtream Codes path, a failed save stops the import from moving on to the
            // next step.
            return
        }
        try {
            proceedFromVodInfo(movieName, movieURL, num, tmdbCover, catName)
        } catch (_: Exception) {
        }

    }


    /**
     * The request runs on the IO dispatcher. Error, Exception and any other non-Success result all
     * go to the same fallback path.
     */
    private suspend fun vodInfoRequest(
        streamID: Int,
        movieName: String,
        movieUrl: String,
        movieNum: Int,
        catName: String,
        tmdbCover: String
    ) {
        when (val response = withContext(Dispatchers.IO) {
            requestVodInfo(movieName, movieUrl, streamID)
        }) {
            is APIResult.Error, is APIResult.Exception -> vodInfoError(
                movieName,
                movieUrl,
                streamID,
                movieNum,
                catName,
                tmdbCover
            )

            is APIResult.Success -> {
                val movieInfo = response.data
                // Only Success carries data, so this is the one branch that reaches
                // vodInfoSuccess.
                vodInfoSuccess(streamID, movieName, movieUrl, movieNum, catName, tmdbCover, movieInfo)
            }

            else -> vodInfoError(
                movieName,
                movieUrl,
                streamID,
                movieNum,
                catName,
                tmdbCover
            )
        }
    }

}
