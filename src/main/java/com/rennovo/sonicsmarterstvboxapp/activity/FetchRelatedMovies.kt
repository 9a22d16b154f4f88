/*
 * Loads the "movie" streams of the activity's category into relatedMoviesList, then shuffles and
 * trims them. When isCategoryAvailable is false, the list keeps whatever it held before.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

suspend fun MoviesInfoActivity.fetchRelatedMovies(isCategoryAvailable: Boolean) {


    // Populate related data from cat list
    if (isCategoryAvailable) {
        relatedMoviesList =
            Common.repo!!.getRelatedLiveMoviesStreamsWithCategoryIdLimit(
                categoryID,
                "movie"
            )!!

        if (relatedMoviesList.isNotEmpty()) {
            relatedMoviesList.shuffle()

            // Only lists of more than 16 are trimmed, down to the first 15 after shuffling, so the
            // kept subset changes between calls.
            if (relatedMoviesList.size > 16) {
                relatedMoviesList = relatedMoviesList.take(15) as ArrayList<LiveStreamsDBModel>
            }
        }
    }
}
