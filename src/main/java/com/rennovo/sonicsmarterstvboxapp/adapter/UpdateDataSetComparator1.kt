/*
 * Sorts items by timestamp, ascending, after toInt(); a null item or null timestamp throws
 * NullPointerException.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass

class UpdateDataSetComparator1 : Comparator<ContinueWatchingMoviesSeriesClass> {

    override fun compare(
        cwmsc: ContinueWatchingMoviesSeriesClass?,
        cwmsc1: ContinueWatchingMoviesSeriesClass?
    ): Int {

        // With timestamps 5 and 9 the result is negative, so 5 sorts first.
        return cwmsc?.timestamp?.toInt()!!.compareTo(cwmsc1?.timestamp?.toInt()!!)
    }
}
