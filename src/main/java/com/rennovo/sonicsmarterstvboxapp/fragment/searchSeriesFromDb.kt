/*
 * Maps series rows that match a search term into SearchMoviesSeriesModelClass items and appends
 * them to the fragment's seriesSearchResults. The series id is stored in streamID and the plot in
 * description. Any exception stops the loop silently, keeping the items already added.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.SearchMoviesSeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.Common

suspend fun MasterSearchFragment.searchSeriesFromDb(it: String) {
    try {
        // A null repo gives an empty list, so no results are added.
        val searchRecordsSeries = Common.repo?.getSearchRecordsSeries(it) ?: ArrayList()
        searchRecordsSeries.forEach { liveStreamsDBModel ->
            val smsmc = SearchMoviesSeriesModelClass()

            // A null num throws, and the catch then drops this row and every one after it.
            smsmc.num = Common.parseIntZero(liveStreamsDBModel.num!!)
            smsmc.name = liveStreamsDBModel.name
            smsmc.streamID = liveStreamsDBModel.seriesID
            smsmc.refCatID = liveStreamsDBModel.refCatId

            smsmc.cover = liveStreamsDBModel.cover
            smsmc.description = liveStreamsDBModel.plot
            smsmc.cast = liveStreamsDBModel.cast
            smsmc.director = liveStreamsDBModel.director
            smsmc.genre = liveStreamsDBModel.genre
            smsmc.releaseDate = liveStreamsDBModel.releaseDate
            smsmc.lastModified = liveStreamsDBModel.last_modified
            smsmc.rating = liveStreamsDBModel.rating
            smsmc.categoryID = liveStreamsDBModel.categoryId
            smsmc.youtubeTrailer = liveStreamsDBModel.youTubeTrailer
            smsmc.backdropPath = liveStreamsDBModel.backdrop
            smsmc.tmdbID = liveStreamsDBModel.tmdbID

            // The type is always set to "series", whatever the row holds, so these items can be
            // told apart from live and movie results.
            smsmc.type = "series"
            seriesSearchResults.add(smsmc)
        }
    } catch (e: Exception) {
    }
}
