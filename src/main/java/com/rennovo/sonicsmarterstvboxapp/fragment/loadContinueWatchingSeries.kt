/*
 * Appends to the caller's list every recently watched stream whose type is exactly "series", then
 * reverses that list in place.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun loadContinueWatchingSeries(finalContinueWatchingSeriesList: ArrayList<ContinueWatchingMoviesSeriesClass>) {
    try {
        val allStreamsFromRecentWatch =
            Common.repo?.getAllStreamsFromRecentWatchForContinueWatchingAdapter()

        // A null repo, a null result or an empty result adds nothing, but the reverse below still
        // runs.
        if (allStreamsFromRecentWatch?.isNotEmpty() == true) {

            for (content in allStreamsFromRecentWatch) {
                // Only an exact "series" match is taken. This is the reverse of the movie filter,
                // so each stream goes to one of the two lists.
                if (content.streamType == "series") {
                    finalContinueWatchingSeriesList.add(content)
                }
            }
        }

        // This reverses the whole list. For example, repo [A series, B movie, C series] gives [A,
        // C], which becomes [C, A]. Exceptions are swallowed, so a failed read leaves the list as
        // it was.
        finalContinueWatchingSeriesList.reverse()
    } catch (e: Exception) {
    }
}
