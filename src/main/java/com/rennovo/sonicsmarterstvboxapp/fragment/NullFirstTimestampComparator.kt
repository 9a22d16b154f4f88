package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass

/**
 * When the first entry is null, it compares as 0 against the second entry's timestamp, and a null
 * second entry also counts as 0.
 */
class NullFirstTimestampComparator :
    Comparator<ContinueWatchingMoviesSeriesClass?> {
    override fun compare(
        continueWatchingMoviesSeriesClass: ContinueWatchingMoviesSeriesClass?,
        continueWatchingMoviesSeriesClass2: ContinueWatchingMoviesSeriesClass?
    ): Int {
        return if (continueWatchingMoviesSeriesClass != null) {
            // For a non-null first entry, the result is that entry's timestamp as an Int, whatever
            // the second entry holds.
            continueWatchingMoviesSeriesClass.timestamp.toInt()
        } else {
            0.compareTo(continueWatchingMoviesSeriesClass2?.timestamp?.toInt() ?: 0)
        }
    }
}
