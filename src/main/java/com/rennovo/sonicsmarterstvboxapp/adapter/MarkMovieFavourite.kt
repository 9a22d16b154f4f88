/*
 * Marks a continue-watching movie as a favourite, following the series path. addMovieToFavourite
 * runs on the IO dispatcher, then the holder's icon becomes visible and a DashboardTVActivity host
 * refreshes its movie favourites with the "continue_watching" source and row position.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContinueWatchingMoviesSeriesAdapter.markMovieFavourite(
    holder: ContinueWatchingMoviesSeriesAdapter.ViewHolder,
    recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass,
    streamID: String?,
    position: Int,
    categoryID: String?,
    name: String?
) {
    withContext(Dispatchers.IO) {
        addMovieToFavourite(categoryID, streamID, name, recentMoviesInfoModel = recentMoviesInfoModel)
    }
    holder.ivFavorite?.visibility = View.VISIBLE
    if (context is DashboardTVActivity) {
        val activity = context as DashboardTVActivity
        // The refresh uses the row model's categoryID, not the categoryID argument that was
        // stored.
        activity.updateMovieFavoritesInAdapterFromLocalDB(
            recentMoviesInfoModel.categoryID,
            streamID,
            "continue_watching",
            position
        )
    }
}
