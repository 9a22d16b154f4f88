/*
 * Removes a favourite for the current user, either for a continue-watching row or for a top-picks
 * entry chosen by list position. In both cases the repository deletes by stream ID and user ID
 * only.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel

fun ContinueWatchingMoviesSeriesAdapter.deleteFavourite(
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass,
    streamID: String?
) {
    val model = FavouriteDBModel()
    model.categoryID = recentMoviesInfoModel.categoryID
    model.streamID = streamID
    model.name = recentMoviesInfoModel.name
    model.num = "${recentMoviesInfoModel.num}"
    model.userID = Common.getUserID(context)
    // Neither category nor content type reaches the delete, so the same call serves movies and
    // series; a null repo skips it.
    repo?.deleteFavourite(streamID, Common.getUserID(context))
}

/**
 * position must index an element of recentlyAddedList that is a RecentMoviesInfoModel; otherwise
 * the index or cast throws before any delete runs.
 */
fun TopPicksAdapter.deleteFavourite(position: Int, streamID: String) {
    val m = FavouriteDBModel().apply {
        categoryID = (recentlyAddedList[position] as RecentMoviesInfoModel).categoryID
        this.streamID = streamID
        name = (recentlyAddedList[position] as RecentMoviesInfoModel).name
        num = (recentlyAddedList[position] as RecentMoviesInfoModel).num.toString()
        userID = Common.getUserID(context)
    }
    repo?.deleteFavourite(streamID, Common.getUserID(context))
}
