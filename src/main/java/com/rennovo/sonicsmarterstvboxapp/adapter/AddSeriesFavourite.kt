/*
 * Marks a continue-watching series as a favourite. The record is written on the IO dispatcher,
 * then the row's icon is shown, and a dashboard host is told to refresh its series favourites for
 * this position.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContinueWatchingMoviesSeriesAdapter.addSeriesFavourite(
    holder: ContinueWatchingMoviesSeriesAdapter.ViewHolder,
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass,
    streamID: String?,
    position: Int,
    categoryID: String?,
    name: String?
) {
    // withContext suspends until the write returns, so the icon change and the dashboard refresh
    // below run only after the repository call has finished.
    withContext(Dispatchers.IO) {
        addSeriesToFavourite(categoryID, streamID, name, recentMoviesInfoModel)
    }
    holder.ivFavorite?.visibility = View.VISIBLE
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
