/*
 * Removes a continue-watching item from the local favourites store and hides its favourite icon.
 * When the adapter's context is the dashboard activity, it also asks that activity to refresh its
 * favourite state for the item.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter.ViewHolder
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContinueWatchingMoviesSeriesAdapter.removeFavoriteFromPopup(holder: ViewHolder, recentMoviesInfoModel: ContinueWatchingMoviesSeriesClass, streamID: String, position: Int) {
    // The repository delete runs on the IO dispatcher, and the function then resumes on the
    // caller's dispatcher before it touches the view.
    withContext(Dispatchers.IO) {
        val favouriteDBModel = FavouriteDBModel()
        favouriteDBModel.categoryID = recentMoviesInfoModel.categoryID
        favouriteDBModel.streamID = streamID
        favouriteDBModel.name = recentMoviesInfoModel.name
        favouriteDBModel.num = recentMoviesInfoModel.num.toString()
        favouriteDBModel.userID = Common.getUserID(context)

        // If repo is null the delete is skipped, but the icon below is still hidden.
        repo?.deleteFavourite(streamID, Common.getUserID(context))
    }
    holder.ivFavorite?.visibility = View.GONE

    if (context is DashboardTVActivity) (context as DashboardTVActivity).updateMovieFavoritesInAdapterFromLocalDB(recentMoviesInfoModel.categoryID, streamID, "continue_watching", position)
}
