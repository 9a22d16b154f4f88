/*
 * Flips the favourite state of the activity's current "vod" stream for the current user. On the IO
 * dispatcher it checks for an existing row and then deletes it or inserts a new FavouriteDBModel.
 * Back on the caller's context it updates the heart icon and label, then asks the related-movies
 * adapter to refresh that stream ID.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MoviesInfoActivity.toggleFavourite() {
    val s = withContext(Dispatchers.IO) {
        val status = Common.repo?.checkFavourite(
            streamID,
            categoryID,
            "vod",
            Common.getUserID(context!!)
        )

        if (!status.isNullOrEmpty() && status.size > 0) {
            val favouriteDBModel = FavouriteDBModel()
            favouriteDBModel.categoryID = categoryID
            favouriteDBModel.streamID = streamID
            favouriteDBModel.name = title
            favouriteDBModel.num = num
            favouriteDBModel.userID = Common.getUserID(context!!)
            // Deletion is keyed only by stream ID and user, not by category.
            Common.repo?.deleteFavourite(streamID, Common.getUserID(context!!))
            return@withContext "removed"
        } else {
            val favouriteDBModel = FavouriteDBModel()
            favouriteDBModel.categoryID = categoryID
            favouriteDBModel.streamID = streamID
            favouriteDBModel.name = title
            favouriteDBModel.num = num
            favouriteDBModel.userID = Common.getUserID(context!!)
            Common.repo?.addToFavourite(favouriteDBModel, "vod")
            return@withContext "added"
        }
    }

    // Any result other than "added" shows the add-state icon and text. A null repo still yields
    // "added", because the insert is skipped by the safe call.
    binding?.apply {
        if (s == "added") {
            ivAddToFav.setImageResource(R.drawable.add_to_fav_heart)
            tvAddToFav.text = getString(R.string.remove_fav)
        } else {
            ivAddToFav.setImageResource(R.drawable.icon_add_to_fav)
            tvAddToFav.text = getString(R.string.add_fav)
        }
    }

    adapterRelatedMovies?.notifySingleStreamID(
        streamID.toString()
    )
}
