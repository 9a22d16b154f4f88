package com.rennovo.sonicsmarterstvboxapp.repository

import android.content.Context
import com.google.gson.JsonElement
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

class ImportDataRepository(private val context: Context, val userRepo: UserRepository) {


    /**
     * The series number stored with the recent-info entry built in seriesInfoError. It must be set
     * before that runs.
     */
    var currentSeriesNum = 0
    /**
     * Counts series responses handled, including failed ones. It is reported in each progress
     * event and never reset here.
     */
    private var seriesRequestCountNumber = 0


    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has the
     * event. With no collector, the event is dropped.
     */
    private val _events = MutableSharedFlow<RepoEvent>()

    private var lastAddedMoviesListXtreamCodes = ArrayList<LiveStreamsDBModel>()
    private var lastAddedSeriesListXtreamCodes = ArrayList<SeriesDBModel>()
    private var lastAddedMoviesListOneStream = ArrayList<VodStreamDBModelOneStream>()
    private var lastAddedSeriesListOneStream = ArrayList<SeriesDBModelOneStream>()

    /**
     * These fields are read when a failed info request is recorded. Anything not set beforehand is
     * stored as an empty string.
     */
    var currentMovieURL = ""
    var currentSeriesInfoLastModified = ""
    var currentSeriesReleaseDate = ""
    var currentSeriesInfoRating = ""
    var currentSeriesInfoCategoryID = ""
    var currentSeriesInfoGenre = ""
    var currentSeriesInfoPlot = ""
    var currentSeriesInfoSeriesID = ""
    var currentSeriesInfoCast = ""
    var currentSeriesInfoBackdrop = ""
    var currentSeriesInfoDirector = ""
    var currentSeriesInfoName = ""
    var currentSeriesInfoCover = ""


    /**
     * Records the series from the current* fields when its info request failed, then continues the
     * import so one bad series does not stop the run.
     */
    private suspend fun seriesInfoError(
        xtreamUiUrl: String,
        xtreamUsername: String,
        xtreamPassword: String,
        sStreamId: Int,
        strCoverUrl: String,
        movieIDTemp: String
    ) {


        // update progress for info
        seriesRequestCountNumber++
        _events.emit(
            RepoEvent.UpdateCurrentStreamTypeResponse(
                "series",
                seriesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                strCoverUrl
            )
        )

        // Every error path waits 700 ms after reporting progress, so each failed series adds at
        // least that much time.
        delay(700)

        try{

            // build a recent-info entry from the current series info
            val seriesItem = RecentMoviesInfoModel()
            seriesItem.name = currentSeriesInfoName
            seriesItem.director = currentSeriesInfoDirector
            seriesItem.backdropPath = currentSeriesInfoBackdrop
            seriesItem.cast = currentSeriesInfoCast
            seriesItem.streamID = currentSeriesInfoSeriesID
            seriesItem.description = currentSeriesInfoPlot
            seriesItem.genre = currentSeriesInfoGenre
            seriesItem.categoryID = currentSeriesInfoCategoryID
            seriesItem.releaseDate = currentSeriesReleaseDate
            seriesItem.rating = currentSeriesInfoRating
            seriesItem.type = "series"
            seriesItem.url = currentMovieURL
            // Season data is unknown on this path, so zero is stored.
            seriesItem.seasons = 0
            seriesItem.cover = currentSeriesInfoCover
            seriesItem.lastModified = currentSeriesInfoLastModified
            seriesItem.num = currentSeriesNum


            // add to movies db
            userRepo.addToRecentMoviesSeriesInfoTable(seriesItem, "user", sStreamId)

        }
        catch (e: Exception) {
            // If the entry cannot be saved, the import chain stops here for this series and
            // proceedFromSeriesInfo is not called.
            return
        }



        // Failures while continuing are swallowed so they do not surface to the caller.
        try{
            // proceed
            proceedFromSeriesInfo(
                xtreamUiUrl,
                xtreamUsername,
                sStreamId,
                movieIDTemp,
                strCoverUrl
            )
        }
        catch (e: Exception) {

        }


    }

    /**
     * The OneStream error path. proceedFromSeriesInfo runs whether or not the follow-up request
     * succeeds.
     */
    private suspend fun seriesInfoErrorOneStreamAPI(
        xtreamUiUrl: String,
        xtreamUsername: String,
        xtreamPassword: String,
        sStreamId: Int,
        strCoverUrl: String,
        movieIDTemp: String
    ) {


        // update progress for info
        seriesRequestCountNumber++
        _events.emit(
            RepoEvent.UpdateCurrentStreamTypeResponse(
                "series",
                seriesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                strCoverUrl
            )
        )

        delay(700)

        try{
            // The blocking request runs on the IO dispatcher, off the caller's thread.
            withContext(Dispatchers.IO) {
                seriesInfoErrorOneStreamAPIRequest()
            }


            // proceed
            proceedFromSeriesInfo(
                xtreamUiUrl,
                xtreamUsername,
                sStreamId,
                movieIDTemp,
                strCoverUrl
            )

        }
        catch (e: Exception) {
            // proceed anyway
            proceedFromSeriesInfo(
                xtreamUiUrl,
                xtreamUsername,
                sStreamId,
                movieIDTemp,
                strCoverUrl
            )
        }


    }


    /**
     * Fetches episodes for one series and sends the result to the success or error handler.
     */
    private suspend fun seriesEpisodeRequestOneStreamAPI(
        xtreamUiUrl: String,
        xtreamUsername: String,
        xtreamPassword: String,
        sStreamId: Int,
        strCoverUrl: String,
        movieIDTemp: String
    ){
        // Typed as Any? because it is assigned inside the withContext lambda. The success branch
        // therefore needs an explicit cast rather than a smart cast.
        var finalApiResult20: Any? = null

        // get response
        withContext(Dispatchers.IO) {
            finalApiResult20 = seriesEpisodeOneStreamRequest(
                context,
                xtreamUiUrl,
                movieIDTemp
            )
        }


        // Anything other than APIResult.Success, including null, goes to the error path.
        when (finalApiResult20) {
            // success
            is APIResult.Success<*> -> {
                // get data from request
                val model = (finalApiResult20 as APIResult.Success<JsonElement?>).data



                // proceed to series info
                seriesInfoSuccessOneStreamAPI(
                    xtreamUiUrl,
                    xtreamUsername,
                    xtreamPassword,
                    sStreamId,
                    strCoverUrl,
                    movieIDTemp,
                    model
                )
            }

            // error
            else -> {
                seriesInfoErrorOneStreamAPI(
                    xtreamUsername,
                    xtreamPassword,
                    xtreamUiUrl,
                    sStreamId,
                    strCoverUrl,
                    movieIDTemp
                )
            }

        }

    }




}
