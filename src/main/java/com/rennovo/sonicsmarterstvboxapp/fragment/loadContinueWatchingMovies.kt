/*
 * Appends to the caller's list every recently watched stream whose type is not "series", then
 * reverses that list in place.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun loadContinueWatchingMovies(finalContinueWatchingMoviesList: ArrayList<ContinueWatchingMoviesSeriesClass>) {
    try {
        val allStreamsFromRecentWatch =
            Common.repo?.getAllStreamsFromRecentWatchForContinueWatchingAdapter()

        // A null repo, a null result or an empty result adds nothing, but the reverse below still
        // runs.
        if (allStreamsFromRecentWatch?.isNotEmpty() == true) {

            for (content in allStreamsFromRecentWatch) {
                // Any type other than exactly "series", including null, is kept as a movie.
                if (content.streamType != "series") {
                    finalContinueWatchingMoviesList.add(content)
                }
            }
        }
        // This reverses the whole list, entries the caller passed in included. For example, repo
        // [A movie, B series, C movie] gives [A, C], which becomes [C, A].
        finalContinueWatchingMoviesList.reverse()
    } catch (e: Exception) {

    }
}
