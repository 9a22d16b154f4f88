package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.R

/**
 * A "long_click" caller gets the popup label and addOrRemoveFavorite set; any other caller only
 * toggles the row's favourite icon.
 */
internal suspend fun TopPicksAdapter.checkFavoriteStatusFromLocalDB(
    calledFrom: String,
    holder: TopPicksAdapter.ViewHolder,
    type: String,
    streamID: String,
    categoryID: String
) {
    val list = queryFavourite(type, streamID, categoryID)
    if (calledFrom == "long_click") {
        // A null or empty result counts as not favourited, so the popup offers "add".
        if (list != null && list.size > 0) {
            tv_add_to_fav?.text = context.getString(R.string.remove_fav)
            addOrRemoveFavorite = "remove"
        } else {
            tv_add_to_fav?.text = context.getString(R.string.add_fav)
            addOrRemoveFavorite = "add"
        }
    } else {
        if (list != null && list.size > 0) {
            holder.ivAddToFav?.visibility = View.VISIBLE
        } else {
            holder.ivAddToFav?.visibility = View.GONE
        }
    }
}
