/*
 * Saves one list item as a "vod" favourite: the stream ID and name come from the caller, the
 * category and number come from the item at that position, and the user comes from Common.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun TopPicksAdapter.addFavourite(
    position: Int,
    streamID: String,
    name: String
) {
    // An index out of range or an item that is not a RecentMoviesInfoModel throws here, and
    // nothing is saved.
    try {
        val m = FavouriteDBModel().apply {
            categoryID = (recentlyAddedList[position] as RecentMoviesInfoModel).categoryID
            this.streamID = streamID
            this.name = name
            num = (recentlyAddedList[position] as RecentMoviesInfoModel).num.toString()
            userID = Common.getUserID(context)
        }
        repo?.addToFavourite(m, "vod")
    } catch (e: Exception) {
    }
}
