/*
 * Runs the recent-watch repository update on the IO dispatcher and suspends until it is done; a
 * null repo skips it.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContinueWatchingMoviesSeriesAdapter.updateAllRecordsRecentWatch(streamID: String?) {
    withContext(Dispatchers.IO) {

        // A null streamID is passed on as the text "null" through toString().
        repo?.updateAllRecordsRecentWatchDB(streamID.toString())
    } }
