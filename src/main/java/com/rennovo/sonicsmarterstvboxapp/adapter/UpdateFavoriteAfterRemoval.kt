/*
 * Deletes a series from the current user's favourites on the IO dispatcher, then updates the UI
 * according to the row the poster belongs to. In the favourites row (row index 0 while the series
 * favourites row is showing), the item is removed from seriesList. If that empties the list, the
 * dashboard rebuilds the related rows and resets focus. Otherwise only the removal is notified and
 * the row title gets the new count. In any other row, the holder's favourite marker is hidden and
 * the top picks, continue watching and favourites data are refreshed.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeriesPosterAdapter.updateFavoriteAfterRemoval(
    position: Int,
    categoryId: String?,
    streamID: String,
    holder: SeriesPosterAdapter.PosterViewHolder
) {
    withContext(Dispatchers.IO) {
        val fGet = FavouriteDBModel()
        fGet.categoryID = seriesList?.get(position)?.categoryId
        fGet.streamID = streamID
        fGet.name = seriesList?.get(position)?.name
        fGet.num = seriesList?.get(position)?.num
        fGet.userID = Common.getUserID(context)
        // The deletion is keyed only by streamID and the user ID.
        repo?.deleteFavourite(
            streamID,
            Common.getUserID(context)
        )
    }

    // Remove from favorites row
    if (getRowIndex() == 0 && AppConst.isSeriesFavoritesRowShowing()) {
        // Any exception in this block, such as an out-of-range position or a null categoryId, is
        // caught and ignored.
        try {
            seriesList?.removeAt(position)
            // This checks the list after removal, so taking away the last item takes this branch.
            if (seriesList.isNullOrEmpty()) {
                // No series left in the Favorites row
                if (context is DashboardTVActivity) {
                    (context as DashboardTVActivity).notifySeriesRowWithCategoryID(categoryId!!)
                    (context as DashboardTVActivity).notifyTopPicksAdapter()
                    (context as DashboardTVActivity).notifyContinueWatchingSeriesAdapterAfterResume(
                        ArrayList()
                    )
                    (context as DashboardTVActivity).updateSeriesFavoritesInAdapterFromLocalDB(
                        categoryId,
                        streamID,
                        "",
                        0
                    )
                    (context as DashboardTVActivity).resetFocusOnFavoritesRowRemovalSeries()
                }
            } else {
                // Remove the series from the Favorites row
                notifyItemRemoved(position)
                // itemCount is already the reduced size here, so removing one of 5 items at
                // position 2 rebinds from position 2 with a count of 4.
                notifyItemRangeChanged(position, itemCount)
                if (context is DashboardTVActivity) {
                    (context as DashboardTVActivity).notifyFavoriteRowTitleSeries(seriesList!!.size)
                    (context as DashboardTVActivity).notifySeriesRowWithCategoryID(categoryId!!)
                    (context as DashboardTVActivity).notifyTopPicksAdapter()
                    (context as DashboardTVActivity).notifyContinueWatchingSeriesAdapterAfterResume(
                        ArrayList()
                    )
                }
            }

        } catch (_: Exception) {
        }
    } else { // Remove from any other row
        // In this row the item stays in the list, and only its marker is hidden.
        holder.ivFavorite?.visibility = View.GONE
        // Refresh Top picks and continue watching
        if (context is DashboardTVActivity) {
            (context as DashboardTVActivity).notifyTopPicksAdapter()
            (context as DashboardTVActivity).notifyContinueWatchingSeriesAdapterAfterResume(
                ArrayList()
            )
            (context as DashboardTVActivity).updateSeriesFavoritesInAdapterFromLocalDB(
                categoryId,
                streamID,
                "",
                position
            )
        }
    }
}
