/*
 * Removes a search-list item from the user's favourites on the IO dispatcher. It then hides the
 * item's favourite icon and, when hosted by the dashboard activity, asks that activity to refresh
 * its movie list. The UI steps come after withContext returns, so they run on the caller's
 * dispatcher once the IO block has finished.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SearchMoviesSeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFavouriteAndRefresh(
    holder: MasterSearchAdapter.ViewHolder,
    adapter: MasterSearchAdapter,
    position: Int,
    streamID: String
) {

    withContext(Dispatchers.IO) {

        val favouriteDBModel = FavouriteDBModel()
        favouriteDBModel.categoryID = (adapter.searchList?.get(position) as SearchMoviesSeriesModelClass?)?.categoryID
        favouriteDBModel.streamID = streamID
        favouriteDBModel.name = (adapter.searchList?.get(position) as SearchMoviesSeriesModelClass?)?.name
        favouriteDBModel.num = (adapter.searchList?.get(position) as SearchMoviesSeriesModelClass?)?.num.toString()
        favouriteDBModel.userID = Common.getUserID(adapter.context)

        // The delete is keyed only by stream ID and user ID, and it is skipped when repo is null.
        adapter.repo?.deleteFavourite(streamID,Common.getUserID(adapter.context))

    }

    // This touches a view, so the coroutine must be launched from the main thread.
    holder.ivFavorite?.visibility = View.GONE

    // calling updateMovieAdapterFromMasterSearch() of DashboardTVActivity
    if (adapter.context is DashboardTVActivity) {
        (adapter.context as DashboardTVActivity).updateMovieAdapterFromMasterSearch()
    }

}
