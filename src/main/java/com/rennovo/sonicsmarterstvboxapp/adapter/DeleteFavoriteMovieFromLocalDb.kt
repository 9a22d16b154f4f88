/*
 * Removes a movie from the user's favourites as soon as an instance is constructed, keyed by the
 * movie's stream ID and the current user ID from Common, through the shared repository.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class DeleteFavoriteMovieFromLocalDb(val movie: LiveStreamsDBModel?, val adapter: AllMoviesAdapter) {

    init {
        deleteFavourite()
    }

     private fun deleteFavourite() {
        val favouriteDBModel = FavouriteDBModel()
        favouriteDBModel.categoryID = movie?.categoryId
        favouriteDBModel.streamID = movie?.streamId
        favouriteDBModel.name = movie?.name
        favouriteDBModel.num = movie?.num.toString()
        favouriteDBModel.userID = Common.getUserID(adapter.context)
        // If Common.repo is null, the call is skipped and nothing is removed.
        Common.repo?.deleteFavourite(
            movie?.streamId,
            Common.getUserID(adapter.context)
        )
    }

}
