package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AllMoviesAdapter.checkFavoriteStatusFromLocalDb(
    calledFrom: String?,
    adapter: AllMoviesAdapter,
    holder: AllMoviesAdapter.ViewHolder,
    streamID: String?,
    categoryID: String?
) {
    // The query failing in any way yields null, which is treated the same as "not a favourite".
    val arrayList = withContext(Dispatchers.IO) {
        try {
            //check in local db whether an item is a favorite or not
            if (adapter.adapterType == "movie"){
                Common.repo?.checkFavourite(
                    streamID,
                    categoryID,
                    "vod",
                    Common.getUserID(adapter.context)
                )
            }else{
                Common.repo?.checkFavourite(
                    streamID,
                    categoryID,
                    "series",
                    Common.getUserID(adapter.context)
                )
            }



        } catch (e: Exception) {
            null

        } as java.util.ArrayList<FavouriteDBModel>?


    }
    // A long click only updates the menu label and the pending action; the star is left unchanged.
    if (calledFrom == "long_click") {
        if (arrayList != null && arrayList.size > 0) {
            adapter.tv_add_to_fav?.text = adapter.context.getString(
                R.string.remove_fav
            )
            // This flag tells the menu action whether to remove or add.
            adapter.addOrRemoveFavorite = "remove"
        } else {
            adapter.tv_add_to_fav?.text = adapter.context.getString(
                R.string.add_fav
            )
            adapter.addOrRemoveFavorite = "add"
        }
    } else {

        // show star icon if the item is a favorite, else hide it
        if (arrayList != null && arrayList.size > 0) {
            // A non-empty result list means a favourite.
            holder.ivFavorite?.visibility = View.VISIBLE
        } else {
            holder.ivFavorite?.visibility = View.GONE
        }


    }
}
