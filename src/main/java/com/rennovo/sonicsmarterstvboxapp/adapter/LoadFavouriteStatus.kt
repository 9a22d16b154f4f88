package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

/**
 * Loads the favourite status for a channel.
 *
 * @param checkFavourite Output parameter to store the favourite status.
 * @param streamID The ID of the stream.
 * @param catID The category ID of the stream.
 * @param streamType The type of the stream.
 */
fun LiveTVChannelsAdapter.loadFavouriteStatus(
    checkFavourite: Ref.ObjectRef<ArrayList<FavouriteDBModel>?>,
    streamID: String,
    catID: String,
    streamType: String
) {
    try {
        // A null repo stores null here. If the lookup or getUserID throws, the element keeps
        // whatever value it held before, because the catch block swallows every exception.
        checkFavourite.element = repo?.checkFavourite(
            streamID,
            catID,
            streamType,
            Common.getUserID(context!!)
        )
    } catch (e: Exception) {
        // Ignore errors
    }
}
