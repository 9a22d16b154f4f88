package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * Builds the favourite record for the current user and stores it under the "series" type.
 */
fun SeriesPosterAdapter.addSeriesToFavourites(
    categoryId: String?,
    streamID: String,
    name: String,
    position: Int
) {
    val fGet = FavouriteDBModel()
    fGet.categoryID = categoryId
    fGet.streamID = streamID
    fGet.name = name
    // Only num is read from the list, so the position must be valid for seriesList.
    fGet.num = seriesList?.get(position)?.num
    fGet.userID = Common.getUserID(context)

    repo?.addToFavourite(fGet, "series")
}
