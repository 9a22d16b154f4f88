/*
 * Orders continue-watching items by ascending timestamp. RecentMoviesDataHandler reverses the
 * result to get newest first.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass

import java.util.Comparator

class TimestampComparator : Comparator<ContinueWatchingMoviesSeriesClass?> {
    override fun compare(
        o1: ContinueWatchingMoviesSeriesClass?,
        o2: ContinueWatchingMoviesSeriesClass?
    ): Int {
        // A null item or null timestamp throws from !! instead of being ordered.
        return o1?.timestamp?.toInt()!!.compareTo(o2?.timestamp?.toInt()!!)
    }
}
