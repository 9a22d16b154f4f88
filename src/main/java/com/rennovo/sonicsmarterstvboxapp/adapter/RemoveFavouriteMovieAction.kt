/*
 * Removes a movie from the current user's favourites, deleting by stream ID and user ID on the IO
 * dispatcher. It then hides the row's favourite icon and, on a DashboardTVActivity host, refreshes
 * its movie list. The UI steps wait for the delete, since withContext suspends until it finishes.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFavouriteMovieAction(
    adapter: MasterSearchAdapter,
    holder: MasterSearchAdapter.ViewHolder,
    categoryID: String?,
    streamID: String,
    name: String?,
    position: Int
) {
    withContext(Dispatchers.IO) {
        removeFavouriteMovieWork(adapter, categoryID, streamID, name, position)
    }
    // The icon is hidden here after removal, as the series removal does.
    holder.ivFavorite?.visibility = View.GONE
    // Update movies adapter if we're in TV mode
    if (adapter.context is DashboardTVActivity) {
        (adapter.context as DashboardTVActivity).updateMovieAdapterFromMasterSearch()
    }
}

private fun removeFavouriteMovieWork(
    adapter: MasterSearchAdapter,
    categoryID: String?,
    streamID: String,
    name: String?,
    position: Int
) {
    val favouriteDBModel = FavouriteDBModel()
    // categoryID, name and num are read from searchList at position, so position must point at the
    // item that owns streamID. An out-of-range index throws here, before the delete.
    favouriteDBModel.categoryID = adapter.searchList?.get(position)?.categoryID
    favouriteDBModel.streamID = streamID
    favouriteDBModel.name = adapter.searchList?.get(position)?.name
    favouriteDBModel.num = adapter.searchList?.get(position)?.num.toString()
    favouriteDBModel.userID = Common.getUserID(adapter.context)
    // Which favourite is removed depends only on streamID and Common.getUserID, not on the
    // categoryID or name arguments.
    adapter.repo?.deleteFavourite(streamID, Common.getUserID(adapter.context))
}
