/*
 * Orders continue-watching items by timestamp, tolerating null items and null timestamps instead
 * of throwing.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass

import java.util.Comparator

/**
 * Null-safe comparator.
 * Null entries are treated as timestamp 0. Ascending order.
 */
class NullableTimestampComparator : Comparator<ContinueWatchingMoviesSeriesClass?> {
    override fun compare(
        cwmsc1: ContinueWatchingMoviesSeriesClass?,
        cwmsc2: ContinueWatchingMoviesSeriesClass?
    ): Int {
        // toInt keeps only the low 32 bits of the Long, so the comparison is on those bits.
        val t1 = cwmsc1?.timestamp?.toInt() ?: 0
        val t2 = cwmsc2?.timestamp?.toInt() ?: 0
        return t1.compareTo(t2)
    }
}
