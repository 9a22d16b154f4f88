/*
 * Adds a master-search result to the current user's series favourites. The database write runs on
 * the IO dispatcher. Afterwards the row's favourite icon is shown, and a DashboardTVActivity host
 * refreshes its series list.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addFavouriteSeriesAction(
    adapter: MasterSearchAdapter,
    holder: MasterSearchAdapter.ViewHolder,
    categoryID: String?,
    streamID: String,
    name: String?,
    position: Int
) {
    withContext(Dispatchers.IO) {
        addFavouriteSeriesWork(adapter, categoryID, streamID, name, position)
    }
    // This line runs only after the write returns, because withContext suspends until its block
    // completes.
    holder.ivFavorite?.visibility = View.VISIBLE
    
    if (adapter.context is DashboardTVActivity) {
        (adapter.context as DashboardTVActivity).updateSeriesAdapterFromMasterSearch()
    }
}

private fun addFavouriteSeriesWork(
    adapter: MasterSearchAdapter,
    categoryID: String?,
    streamID: String,
    name: String?,
    position: Int
) {
    val favouriteDBModel = FavouriteDBModel()
    favouriteDBModel.categoryID = categoryID
    favouriteDBModel.streamID = streamID
    favouriteDBModel.name = name
    // If searchList or the item is null, num is null and toString() stores the text "null". An
    // out-of-range position throws from List.get inside the IO block, so the icon and list updates
    // are skipped.
    favouriteDBModel.num = adapter.searchList?.get(position)?.num.toString()
    favouriteDBModel.userID = Common.getUserID(adapter.context)
    adapter.repo?.addToFavourite(favouriteDBModel, "series")
}
