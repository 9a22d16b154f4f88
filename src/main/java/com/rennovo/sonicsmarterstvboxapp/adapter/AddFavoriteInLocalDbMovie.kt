/*
 * Saves a movie as a favourite in the local database under the "vod" type. The insert runs on the
 * IO dispatcher and any exception is swallowed, then the row's star icon is shown back in the
 * caller's context.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AllMoviesAdapter.addFavoriteInLocalDbMovie(
    holder: AllMoviesAdapter.ViewHolder,
    movie: LiveStreamsDBModel?,
    adapter: AllMoviesAdapter
) {
    withContext(Dispatchers.IO) {
        //add into local db
        try {
            val favouriteDMModel = FavouriteDBModel()
            favouriteDMModel.categoryID = movie?.categoryId
            favouriteDMModel.streamID = movie?.streamId
            favouriteDMModel.name = movie?.name
            // If movie or its num is null, toString() on the null gives the literal text "null"
            // rather than throwing.
            favouriteDMModel.num = movie?.num.toString()
            favouriteDMModel.userID = Common.getUserID(adapter.context)
            Common.repo?.addToFavourite(favouriteDMModel, "vod")
        } catch (e: Exception) {
        }
    }
    //show star icon
    holder.ivFavorite?.visibility = View.VISIBLE

}
