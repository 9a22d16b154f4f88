/*
 * Removes a series from the current user's favourites by stream ID and user ID on the IO
 * dispatcher. It then hides the row's favourite icon and asks a DashboardTVActivity host to
 * refresh its series list.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFavouriteSeriesAction(
    adapter: MasterSearchAdapter,
    holder: MasterSearchAdapter.ViewHolder,
    position: Int,
    streamID: String
) {
    withContext(Dispatchers.IO) {
        removeFavouriteSeriesWork(adapter, position, streamID)
    }
    holder.ivFavorite?.visibility = View.GONE
    
    if (adapter.context is DashboardTVActivity) {
        (adapter.context as DashboardTVActivity).updateSeriesAdapterFromMasterSearch()
    }
}

private fun removeFavouriteSeriesWork(
    adapter: MasterSearchAdapter,
    position: Int,
    streamID: String
) {
    val favouriteDBModel = FavouriteDBModel()
    // An out-of-range position throws IndexOutOfBoundsException inside the IO block. The exception
    // leaves removeFavouriteSeriesAction before the icon or list is touched, and no delete
    // happens.
    favouriteDBModel.categoryID = adapter.searchList?.get(position)?.categoryID
    favouriteDBModel.streamID = streamID
    favouriteDBModel.name = adapter.searchList?.get(position)?.name
    favouriteDBModel.num = adapter.searchList?.get(position)?.num.toString()
    favouriteDBModel.userID = Common.getUserID(adapter.context)
    adapter.repo?.deleteFavourite(streamID, Common.getUserID(adapter.context))
}
