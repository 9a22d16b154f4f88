/*
 * Deletes a series from the current user's favourites on the IO dispatcher. Then it hides the
 * holder's favourite icon and refreshes the dashboard activity's continue-watching series and
 * favourite series lists.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.TopPicksAdapter.ViewHolder
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun removeSeriesFromFavourites(holder: ViewHolder, adapter: TopPicksAdapter, position: Int, streamID:String){
    withContext(Dispatchers.IO) {
        val favouriteDBModel = FavouriteDBModel()

        // The item at position must be a RecentMoviesInfoModel, or this cast throws inside the IO
        // block before anything is deleted.
        favouriteDBModel.categoryID = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).categoryID
        favouriteDBModel.streamID = streamID
        favouriteDBModel.name = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).name
        favouriteDBModel.num = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).num.toString()
        favouriteDBModel.userID = Common.getUserID(adapter.context)
        // The delete is keyed only by stream ID and user ID. A null repo skips it, but the icon
        // and activity updates below still run.
        adapter.repo?.deleteFavourite(streamID, Common.getUserID(adapter.context))
    }
    holder.ivAddToFav?.visibility = View.GONE
    // The continue-watching refresh gets an empty list, and the favourites update reuses the same
    // category, stream, "top_picks" source and position.
    if(adapter.context is DashboardTVActivity){
        (adapter.context as DashboardTVActivity).notifyContinueWatchingSeriesAdapterAfterResume(ArrayList())
        (adapter.context as DashboardTVActivity).updateSeriesFavoritesInAdapterFromLocalDB((adapter.recentlyAddedList[position] as RecentMoviesInfoModel).categoryID,streamID ,"top_picks", position)
    }
}
