package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the favourite lookup on the IO dispatcher, then updates views back on the caller's context.
 */
suspend fun SeriesPosterAdapter.checkFavoriteStatusFromLocalDB(
    calledFrom: String,
    holder: SeriesPosterAdapter.PosterViewHolder, streamID: String, categoryID: String
) {
    var favouriteList: ArrayList<FavouriteDBModel>? = null
    withContext(Dispatchers.IO) {
        try {
            favouriteList = repo?.checkFavourite(
                streamID,
                categoryID,
                "series",
                Common.getUserID(context)
            )
        } catch (_: Exception) {
        }
    }
    val l: ArrayList<FavouriteDBModel>? = favouriteList
    // A "long_click" caller only sets the popup label and the add/remove action; any other caller
    // toggles the poster's favourite badge.
    if (calledFrom == "long_click") {
        // An empty list means not a favourite, so the label offers "add".
        if (l != null && l.size > 0) {
            tv_add_to_fav?.text =
                context.getString(AppResources.string.remove_fav)
            addOrRemoveFavorite = "remove"
        } else {
            tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
            addOrRemoveFavorite = "add"
        }
    } else {
        if (l != null && l.size > 0) {
            holder.ivFavorite?.visibility =
                View.VISIBLE
        } else {
            holder.ivFavorite?.visibility =
                View.GONE
        }
    }
}
