/*
 * Deletes a favourite off the main thread, then hides the item's favourite marker and, on the
 * dashboard, refreshes that item's favourite state under "top_picks".
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TopPicksAdapter.removeFavouriteFromPopup(
    holder: TopPicksAdapter.ViewHolder,
    position: Int,
    streamID: String
) {
    // withContext suspends until the deletion returns, so the view steps below run only after it
    // and back in the caller's context.
    withContext(Dispatchers.IO) {
        deleteFavourite(position, streamID)
    }
    holder.ivAddToFav?.visibility = View.GONE
    // With any other context there is no refresh, and the position must still index a
    // RecentMoviesInfoModel.
    if (context is DashboardTVActivity) {
        (context as DashboardTVActivity).updateMovieFavoritesInAdapterFromLocalDB(
            (recentlyAddedList[position] as RecentMoviesInfoModel).categoryID,
            streamID,
            "top_picks",
            position
        )
    }
}
