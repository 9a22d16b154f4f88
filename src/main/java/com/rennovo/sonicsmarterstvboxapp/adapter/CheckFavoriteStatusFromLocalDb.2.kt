package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter.ViewHolder
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets either the popup's add/remove state or the row's favourite icon, depending on calledFrom.
 */
suspend fun ContinueWatchingMoviesSeriesAdapter.checkFavoriteStatusFromLocalDB(calledFrom: String, holder: ViewHolder, type: String, streamID: String, categoryID: String) {
    val checkFavourite = withContext(Dispatchers.IO) {
        try {
            // Movie favourites are stored as "vod", everything else as "series"
            when (type) {
                "movies", "movie", "vod" -> repo?.checkFavourite(streamID, categoryID, "vod", Common.getUserID(context))
                else -> repo?.checkFavourite(streamID, categoryID, "series", Common.getUserID(context))
            }
        } catch (_: Exception) {
            // Any lookup failure becomes null, which the branches below treat the same as "not a
            // favourite".
            null
        }
    }

    // A long press only sets the popup label and the pending action, and never touches the row
    // icon.
    if (calledFrom == "long_click") {
        if (checkFavourite.isNullOrEmpty()) {
            tv_add_to_fav?.text = context.getString(R.string.add_fav)
            addOrRemoveFavorite = "add"
        } else {
            tv_add_to_fav?.text = context.getString(R.string.remove_fav)
            addOrRemoveFavorite = "remove"
        }
    } else {
        if (checkFavourite.isNullOrEmpty()) {
            holder.ivFavorite?.visibility = View.GONE
        } else {
            holder.ivFavorite?.visibility = View.VISIBLE
        }
    }
}
