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
            // For a non-null first entry, its timestamp as an Int is compared against the second
            // entry's timestamp.
            continueWatchingMoviesSeriesClass.timestamp.toInt()
                .compareTo(continueWatchingMoviesSeriesClass2?.timestamp?.toInt() ?: 0)
        } else {
            0.compareTo(continueWatchingMoviesSeriesClass2?.timestamp?.toInt() ?: 0)
        }
    }
}
