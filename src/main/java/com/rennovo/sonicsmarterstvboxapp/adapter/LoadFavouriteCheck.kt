package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

/**
 * Loads the favourite check status from the repository.
 *
 * @param checkFavourite Output parameter to store the favourite check status.
 * @param streamID The ID of the stream.
 * @param position The position of the item in the filtered data.
 */
fun LiveTVChannelsAdapter.loadFavouriteCheck(
    checkFavourite: Ref.ObjectRef<Any?>,
    streamID: String,
    position: Int
) {
    // A null filteredData sends null category and type. An out-of-range position throws from
    // get(), and nothing here catches it.
    checkFavourite.element = repo?.checkFavourite(
        streamID,
        filteredData?.get(position)?.categoryId,
        filteredData?.get(position)?.streamType,
        Common.getUserID(context!!)
    )
}
