/*
 * Runs the series recent-watch repository update on the IO dispatcher and suspends until it is
 * done; a null repo skips it.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContinueWatchingMoviesSeriesAdapter.updateAllRecordsBySeriesRecentWatch(streamID:String) {
    withContext(Dispatchers.IO) {
        repo?.updateAllRecordsBySeriesNumRecentWatchDB(streamID)
    }
}
