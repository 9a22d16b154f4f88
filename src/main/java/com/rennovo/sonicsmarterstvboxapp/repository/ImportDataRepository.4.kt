package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.utils.Common

// Series-info fields are copied from the first queued series entry, for both the
// Xtream Codes source and the OneStream API source, and then the next request is started.
class ImportDataRepository() {
    //Series Info
    private var currentSeriesNum = 0
    private var lastAddedSeriesListXtreamCodes: ArrayList<SeriesDBModel> = ArrayList()

    //Series Info One Stream
    private var currentSeriesNumOneStream = 0
    private var lastAddedSeriesListOneStream: ArrayList<SeriesDBModelOneStream> = ArrayList()
    private lateinit var currentSeriesInfoLastModified: String
    private lateinit var currentSeriesInfoRating: String
    private lateinit var currentSeriesInfoCategoryID: String
    private lateinit var currentSeriesInfoGenre: String
    private lateinit var currentSeriesInfoPlot: String
    private lateinit var currentSeriesInfoSeriesID: String
    private lateinit var currentSeriesInfoCast: String
    private lateinit var currentSeriesInfoBackdrop: String
    private lateinit var currentSeriesInfoDirector: String
    private lateinit var currentSeriesInfoName: String
    private lateinit var currentSeriesInfoCover: String
    private lateinit var currentSeriesInfoTrailer: String

    //Series Info OneStream
    private lateinit var currentSeriesInfoLastModifiedOneStream: String
    private lateinit var currentSeriesInfoEpisodeRuntimeOneStream: String
    private lateinit var currentSeriesReleaseDateOneStream: String
    private lateinit var currentSeriesInfoRatingOneStream: String
    private lateinit var currentSeriesInfoCategoryIDOneStream: String
    private lateinit var currentSeriesInfoGenreOneStream: String
    private lateinit var currentSeriesInfoPlotOneStream: String
    private lateinit var currentSeriesInfoSeriesIDOneStream: String
    private lateinit var currentSeriesInfoTmdbIDOneStream: String
    private lateinit var currentSeriesInfoCastOneStream: String
    private lateinit var currentSeriesInfoBackdropOneStream: String
    private lateinit var currentSeriesInfoDirectorOneStream: String
    private lateinit var currentSeriesInfoNameOneStream: String
    private lateinit var currentSeriesInfoCoverOneStream: String
    private lateinit var currentSeriesInfoTrailerOneStream: String

    /**
     * Precondition: lastAddedSeriesListXtreamCodes must be non-empty, because index 0 is read with
     * no size check and an empty list throws IndexOutOfBoundsException.
     */
    private suspend fun getNextSeriesInfo(
        username: String, password: String, pageIndex: Int, host: String, apiKey: String,
    ) {
        // A null field is skipped rather than cleared, so it keeps the value from the previous
        // series. For the first series, a skipped lateinit field stays uninitialized and throws if
        // read.
        if (lastAddedSeriesListXtreamCodes[0].name != null){
            currentSeriesInfoName = lastAddedSeriesListXtreamCodes[0].name ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].num != null){
            // Common.parseIntZero turns the num string into the series number. It runs only when
            // num is non-null, so otherwise the previous number stays.
            currentSeriesNum = Common.parseIntZero(lastAddedSeriesListXtreamCodes[0].num ?: "")
        }
        if (lastAddedSeriesListXtreamCodes[0].cover != null){
            currentSeriesInfoCover = lastAddedSeriesListXtreamCodes[0].cover ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].youTubeTrailer != null){
            currentSeriesInfoTrailer = lastAddedSeriesListXtreamCodes[0].youTubeTrailer ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].director != null){
            currentSeriesInfoDirector = lastAddedSeriesListXtreamCodes[0].director ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].backdrop != null){
            currentSeriesInfoBackdrop = lastAddedSeriesListXtreamCodes[0].backdrop ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].cast != null){
            currentSeriesInfoCast = lastAddedSeriesListXtreamCodes[0].cast ?: ""
        }
        // Unlike most fields, seriesID is always overwritten, with "" when null, so the episode
        // request below never reuses an earlier series' ID.
        currentSeriesInfoSeriesID = lastAddedSeriesListXtreamCodes[0].seriesID ?: ""
        if (lastAddedSeriesListXtreamCodes[0].plot != null){
            currentSeriesInfoPlot = lastAddedSeriesListXtreamCodes[0].plot ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].genre != null){
            currentSeriesInfoGenre = lastAddedSeriesListXtreamCodes[0].genre ?: ""
        }
        // categoryId is also always overwritten, falling back to "".
        currentSeriesInfoCategoryID = lastAddedSeriesListXtreamCodes[0].categoryId ?: ""
        if (lastAddedSeriesListXtreamCodes[0].rating != null){
            currentSeriesInfoRating = lastAddedSeriesListXtreamCodes[0].rating ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].last_modified != null){
            currentSeriesInfoLastModified = lastAddedSeriesListXtreamCodes[0].last_modified ?: ""
        }

        // The head entry is removed only when both credentials are non-empty. On the other path it
        // stays at index 0, so the next call reads the same series again unless something else
        // removes it.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            // This is safe to remove before the request because the series ID was already copied
            // into currentSeriesInfoSeriesID.
            lastAddedSeriesListXtreamCodes.removeAt(0)
            seriesEpisodeRequest(
                currentSeriesInfoSeriesID,
                username,
                password,
                pageIndex,
                apiKey,
                host
            )
        } else {
            proceedFromSeriesInfo(username, password, pageIndex, host, apiKey)
        }
    }

    /**
     * Precondition: lastAddedSeriesListOneStream must be non-empty, because index 0 is read
     * without a size check.
     */
    private suspend fun getNextSeriesInfoOneStreamAPI(
        username: String, password: String, pageIndex: Int, host: String, apiKey: String,
    ) {
        // As with the Xtream Codes path, null fields keep their previous values. Unlike that path,
        // seriesID and categoryId here are also skipped when null instead of being reset to "".
        if (lastAddedSeriesListOneStream[0].name != null){
            currentSeriesInfoNameOneStream = lastAddedSeriesListOneStream[0].name ?: ""
        }

        if (lastAddedSeriesListOneStream[0].num != null){
            currentSeriesNumOneStream = Common.parseIntZero(lastAddedSeriesListOneStream[0].num ?: "")
        }
        // A null seriesID leaves the ID of the previous series in place, and that ID is what the
        // episode request below sends.
        if (lastAddedSeriesListOneStream[0].seriesID != null){
            currentSeriesInfoSeriesIDOneStream = lastAddedSeriesListOneStream[0].seriesID ?: ""
        }
        if (lastAddedSeriesListOneStream[0].tmdbID != null){
            currentSeriesInfoTmdbIDOneStream = lastAddedSeriesListOneStream[0].tmdbID ?: ""
        }
        if (lastAddedSeriesListOneStream[0].cover != null){
            currentSeriesInfoCoverOneStream = lastAddedSeriesListOneStream[0].cover ?: ""
        }
        if (lastAddedSeriesListOneStream[0].youTubeTrailer != null){
            currentSeriesInfoTrailerOneStream = lastAddedSeriesListOneStream[0].youTubeTrailer ?: ""
        }
        if (lastAddedSeriesListOneStream[0].genre != null){
            currentSeriesInfoGenreOneStream = lastAddedSeriesListOneStream[0].genre ?: ""
        }
        if (lastAddedSeriesListOneStream[0].releaseDate != null){
            currentSeriesReleaseDateOneStream = lastAddedSeriesListOneStream[0].releaseDate ?: ""
        }
        if (lastAddedSeriesListOneStream[0].plot != null){
            currentSeriesInfoPlotOneStream = lastAddedSeriesListOneStream[0].plot ?: ""
        }
        if (lastAddedSeriesListOneStream[0].cast != null){
            currentSeriesInfoCastOneStream = lastAddedSeriesListOneStream[0].cast ?: ""
        }
        if (lastAddedSeriesListOneStream[0].rating != null){
            currentSeriesInfoRatingOneStream = lastAddedSeriesListOneStream[0].rating ?: "0"
        }
        if (lastAddedSeriesListOneStream[0].director != null){
            currentSeriesInfoDirectorOneStream = lastAddedSeriesListOneStream[0].director ?: ""
        }
        if (lastAddedSeriesListOneStream[0].backdrop != null){
            currentSeriesInfoBackdropOneStream = lastAddedSeriesListOneStream[0].backdrop ?: ""
        }
        if (lastAddedSeriesListOneStream[0].last_modified != null){
            currentSeriesInfoLastModifiedOneStream = lastAddedSeriesListOneStream[0].last_modified ?: ""
        }
        if (lastAddedSeriesListOneStream[0].episodeRunTime != null){
            currentSeriesInfoEpisodeRuntimeOneStream = lastAddedSeriesListOneStream[0].episodeRunTime ?: ""
        }
        if (lastAddedSeriesListOneStream[0].categoryId != null){
            currentSeriesInfoCategoryIDOneStream = lastAddedSeriesListOneStream[0].categoryId ?: ""
        }
        // This path is gated on host, not on username and password, so the OneStream request can
        // run with empty credentials. The head entry is removed only in this branch.
        if (host.isNotEmpty()) {
            lastAddedSeriesListOneStream.removeAt(0)
            // The ID passed here was captured before removeAt(0), so dropping the entry does not
            // affect the request.
            seriesEpisodeRequestOneStreamAPI(
                currentSeriesInfoSeriesIDOneStream,
                username,
                password,
                pageIndex,
                apiKey,
                host
            )
        } else {
            // When host is empty, the OneStream entry stays at index 0 and control goes to
            // proceedFromSeriesInfo.
            proceedFromSeriesInfo(username, password, pageIndex, host, apiKey)
        }
    }
}
