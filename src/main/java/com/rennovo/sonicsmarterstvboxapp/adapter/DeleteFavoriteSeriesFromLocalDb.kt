/*
 * Constructing an instance removes a series from the current user's favourites at once; the series
 * ID is passed as the stream key together with the user ID from Common.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class DeleteFavoriteSeriesFromLocalDb(val series: SeriesDBModel?, val adapter: AllMoviesAdapter) {

    init {
        deleteFavourite()
    }

     private fun deleteFavourite() {
        val favouriteDBModel = FavouriteDBModel()
        favouriteDBModel.categoryID = series?.categoryId
        favouriteDBModel.streamID = series?.seriesID
        favouriteDBModel.name = series?.name
        favouriteDBModel.num = series?.num.toString()
        favouriteDBModel.userID = Common.getUserID(adapter.context)
        // A null series still reaches the repository, with a null ID.
        Common.repo?.deleteFavourite(
            series?.seriesID,
            Common.getUserID(adapter.context)
        )
    }

}
