/*
 * Removes a continue-watching series from favourites. The delete runs on the IO dispatcher; then,
 * back in the caller's context, the row icon is hidden and a DashboardTVActivity host refreshes
 * its series favourites for this row.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContinueWatchingMoviesSeriesAdapter.removeSeriesFavourite(
    holder: ContinueWatchingMoviesSeriesAdapter.ViewHolder,
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass,
    streamID: String?,
    position: Int
) {
    withContext(Dispatchers.IO) {
        deleteFavourite(recentMoviesInfoModel, streamID)
    }
    // GONE rather than INVISIBLE, so the hidden icon also gives up its layout space.
    holder.ivFavorite?.visibility = View.GONE
    if (context is DashboardTVActivity) {
        val activity = context as DashboardTVActivity
        activity.updateSeriesFavoritesInAdapterFromLocalDB(
            recentMoviesInfoModel.categoryID,
            streamID,
            "continue_watching",
            position
        )
    }
}
