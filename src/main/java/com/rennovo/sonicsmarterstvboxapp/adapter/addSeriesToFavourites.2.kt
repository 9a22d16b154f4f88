package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.TopPicksAdapter.ViewHolder
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The name comes from the caller rather than the list item; categoryID and num still come from
 * recentlyAddedList[position], which must be a RecentMoviesInfoModel.
 */
private suspend fun addSeriesToFavourites(holder: ViewHolder, adapter: TopPicksAdapter, position: Int,  streamID:String, name:String){
    withContext(Dispatchers.IO) {
        val favouriteDBModel = FavouriteDBModel()

        favouriteDBModel.categoryID = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).categoryID
        favouriteDBModel.streamID = streamID
        favouriteDBModel.name = name
        favouriteDBModel.num = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).num.toString()
        favouriteDBModel.userID = Common.getUserID(adapter.context)
        // The "series" type tag separates series favourites from "vod" movie favourites stored for
        // the same user.
        adapter.repo?.addToFavourite(favouriteDBModel, "series")
    }
    holder.ivAddToFav?.visibility = View.VISIBLE
    // The dashboard refresh only happens when the adapter's context is a DashboardTVActivity;
    // elsewhere only the icon changes.
    if(adapter.context is DashboardTVActivity){
        (adapter.context as DashboardTVActivity).notifyContinueWatchingSeriesAdapterAfterResume(ArrayList())
        (adapter.context as DashboardTVActivity).updateSeriesFavoritesInAdapterFromLocalDB((adapter.recentlyAddedList[position] as RecentMoviesInfoModel).categoryID,streamID,"top_picks", position)
    }
}
