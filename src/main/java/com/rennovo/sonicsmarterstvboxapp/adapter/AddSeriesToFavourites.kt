/*
 * Saves a series as a favourite for the current user, either from a series poster row or from the
 * top picks row. The poster-row version writes on the calling thread. The top picks version writes
 * on the IO dispatcher and only then shows the ivAddToFav view and asks the dashboard to refresh
 * its rows.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.TopPicksAdapter.ViewHolder
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun SeriesPosterAdapter.addSeriesToFavourites(
    categoryId: String?,
    streamID: String,
    name: String,
    position: Int
) {
    val fGet = FavouriteDBModel()
    fGet.categoryID = categoryId
    fGet.streamID = streamID
    fGet.name = name
    // The number comes from the list item at position, not from a parameter. It is null when
    // seriesList is null.
    fGet.num = seriesList?.get(position)?.num
    fGet.userID = Common.getUserID(context)

    // Nothing is saved when repo is null.
    repo?.addToFavourite(fGet, "series")
}

internal suspend fun addSeriesToFavourites(holder: ViewHolder, adapter: TopPicksAdapter, position: Int,  streamID:String, name:String){
    withContext(Dispatchers.IO) {
        val favouriteDBModel = FavouriteDBModel()

        // The cast throws if the item at position is not a RecentMoviesInfoModel.
        favouriteDBModel.categoryID = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).categoryID
        favouriteDBModel.streamID = streamID
        favouriteDBModel.name = name
        favouriteDBModel.num = (adapter.recentlyAddedList[position] as RecentMoviesInfoModel).num.toString()
        favouriteDBModel.userID = Common.getUserID(adapter.context)
        adapter.repo?.addToFavourite(favouriteDBModel, "series")
    }
    // This runs after withContext returns, back on the caller's context, so the view changes only
    // once the write has finished.
    holder.ivAddToFav?.visibility = View.VISIBLE
    if(adapter.context is DashboardTVActivity){
        (adapter.context as DashboardTVActivity).notifyContinueWatchingSeriesAdapterAfterResume(ArrayList())
        (adapter.context as DashboardTVActivity).updateSeriesFavoritesInAdapterFromLocalDB((adapter.recentlyAddedList[position] as RecentMoviesInfoModel).categoryID,streamID,"top_picks", position)
    }
}
