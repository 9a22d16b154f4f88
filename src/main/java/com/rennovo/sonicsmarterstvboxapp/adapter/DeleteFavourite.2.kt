package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * Position must index a RecentMoviesInfoModel in recentlyAddedList, or the cast throws; nothing
 * here catches it.
 */
fun TopPicksAdapter.deleteFavourite(position: Int, streamID: String) {
    val m = FavouriteDBModel().apply {
        categoryID = (recentlyAddedList[position] as RecentMoviesInfoModel).categoryID
        this.streamID = streamID
        name = (recentlyAddedList[position] as RecentMoviesInfoModel).name
        num = (recentlyAddedList[position] as RecentMoviesInfoModel).num.toString()
        userID = Common.getUserID(context)
    }
    // The delete matches by stream ID and user only, so the built model does not affect which row
    // goes.
    repo?.deleteFavourite(streamID, Common.getUserID(context))
}
