/*
 * Builds a favourite record for a movie from a continue-watching row and passes it to the
 * repository under the "vod" type, tagged with the current user's ID.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun ContinueWatchingMoviesSeriesAdapter.addMovieToFavourite(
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
    // If repo is null, nothing is saved and no error is raised; num is stored as its
    // string-template text.
    repo?.addToFavourite(model, "vod")
}
