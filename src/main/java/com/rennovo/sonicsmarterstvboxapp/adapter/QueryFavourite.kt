/*
 * Checks on the IO dispatcher whether a stream is a favourite for the current user and returns the
 * repository's result list.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TopPicksAdapter.queryFavourite(
    type: String,
    streamID: String,
    categoryID: String
): ArrayList<*>? {
    // A null repository or any thrown error both yield null, so the caller cannot tell them apart.
    return withContext(Dispatchers.IO) {
        try {
            // Movies are stored under "vod", everything else under "series"
            if (type == "movies") {
                repo?.checkFavourite(streamID, categoryID, "vod", Common.getUserID(context))
            } else {
                repo?.checkFavourite(streamID, categoryID, "series", Common.getUserID(context))
            }
        } catch (e: Exception) {
            null
        }
    }
}
