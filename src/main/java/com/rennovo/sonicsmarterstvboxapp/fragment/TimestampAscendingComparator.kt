/*
 * Orders continue-watching entries by timestamp, smallest first, comparing each timestamp after
 * conversion to Int. A null entry or null timestamp throws instead of being sorted first or last.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass

class TimestampAscendingComparator :
    Comparator<ContinueWatchingMoviesSeriesClass?> {
    override fun compare(
        continueWatchingMoviesSeriesClass: ContinueWatchingMoviesSeriesClass?,
        continueWatchingMoviesSeriesClass2: ContinueWatchingMoviesSeriesClass?
    ): Int {
        return continueWatchingMoviesSeriesClass?.timestamp?.toInt()!!.compareTo(
            continueWatchingMoviesSeriesClass2?.timestamp?.toInt()!!
        )
    }
}
