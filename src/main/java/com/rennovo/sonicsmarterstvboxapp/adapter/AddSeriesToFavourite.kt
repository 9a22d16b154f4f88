/*
 * Does the same job as addMovieToFavourite for series. It copies the given category, stream ID and
 * name, plus the row's num and the current user ID, into a record saved under the "series" type.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun ContinueWatchingMoviesSeriesAdapter.addSeriesToFavourite(
    categoryID: String?,
    streamID: String?,
    name: String?,
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass
) {
    val model = FavouriteDBModel()
    model.categoryID = categoryID
    model.streamID = streamID
    model.name = name
    model.num = "${recentMoviesInfoModel.num}"
    model.userID = Common.getUserID(context)
    repo?.addToFavourite(model, "series")
}
