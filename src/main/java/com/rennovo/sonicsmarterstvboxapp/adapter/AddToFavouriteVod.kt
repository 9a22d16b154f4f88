/*
 * Builds a favourite record for a movie chosen in the master search list and saves it through the
 * adapter's repository under the "vod" type, tagged with the current user.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SearchMoviesSeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun addToFavouriteVod(
    categoryID: String,
    streamID: String,
    name: String,
    adapter: MasterSearchAdapter,
    position: Int
){

    val favouriteDBModel = FavouriteDBModel()
    favouriteDBModel.categoryID = categoryID
    favouriteDBModel.streamID = streamID
    favouriteDBModel.name = name
    // If searchList is null, or the item or its num is null, this stores the string "null".
    favouriteDBModel.num = (adapter.searchList?.get(position) as SearchMoviesSeriesModelClass?)?.num.toString()
    favouriteDBModel.userID = Common.getUserID(adapter.context)
    // Nothing is saved when repo is null.
    adapter.repo?.addToFavourite(favouriteDBModel,"vod")
}
