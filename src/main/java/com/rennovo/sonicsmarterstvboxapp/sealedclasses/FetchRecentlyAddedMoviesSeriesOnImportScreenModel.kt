/*
 * Bundles the recently added movies and series lists into one sealed result. Each case holds the
 * lists for a different stream source, so a `when` over this type can cover every case.
 */
package com.rennovo.sonicsmarterstvboxapp.sealedclasses

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream

sealed class FetchRecentlyAddedMoviesSeriesOnImportScreenModel {

    /**
     * Both lists use the OneStream database models.
     */
    data class OnFetchedRecentlyAddedMovieSeriesOneStreamAPI(
        val recentlyAddedMoviesList: ArrayList<VodStreamDBModelOneStream>,
        val recentlyAddedSeriesList: ArrayList<SeriesDBModelOneStream>
    ): FetchRecentlyAddedMoviesSeriesOnImportScreenModel()


    /**
     * Both lists use the Xtream Codes database models.
     */
    data class OnFetchedRecentlyAddedMovieSeriesXtreamCodes(
        val recentlyAddedMoviesList: ArrayList<LiveStreamsDBModel>,
        val recentlyAddedSeriesList: ArrayList<SeriesDBModel>
    ): FetchRecentlyAddedMoviesSeriesOnImportScreenModel()
}
