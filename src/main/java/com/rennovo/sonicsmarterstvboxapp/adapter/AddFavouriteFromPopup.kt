/*
 * Builds a favourite record from the popup's IDs and name, the poster's list number and the
 * current user, then saves it through the adapter's repository as a "vod" favourite.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun addFavouriteFromPopup(
        categoryID: String,
        streamID: String,
        name: String,
        adapter: MoviePosterAdapter,
        position: Int
) {
    val favouriteDBModel = FavouriteDBModel()
    favouriteDBModel.categoryID = categoryID
    favouriteDBModel.streamID = streamID
    favouriteDBModel.name = name
    favouriteDBModel.num = adapter.moviesList?.get(position)?.num
    favouriteDBModel.userID = Common.getUserID(adapter.context)

    adapter.repo?.addToFavourite(favouriteDBModel, "vod")
}
