/*
 * Sorts items by timestamp, ascending, after toInt(); a null item or null timestamp throws
 * NullPointerException.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass

class UpdateDataSetComparator2 : Comparator<ContinueWatchingMoviesSeriesClass>{
    override fun compare(
        cwmsc: ContinueWatchingMoviesSeriesClass?,
        cwmsc1: ContinueWatchingMoviesSeriesClass?
    ): Int {

        // Equal timestamps return 0, so their order is left to the sort that uses this comparator.
        return cwmsc?.timestamp?.toInt()!!.compareTo(cwmsc1?.timestamp?.toInt()!!)
    }
}
