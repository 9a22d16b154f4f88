package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkFavoriteStatusFromLocalDb(
    calledFrom:String,
    adapter: MasterSearchAdapter,
    holder: MasterSearchAdapter.ViewHolder,
    type:String,
    streamID:String,
    categoryID:String
) {

    var favouritesArrayList:ArrayList<FavouriteDBModel>? = null

    // Any repository failure is swallowed, leaving the list null, which is treated the same as not
    // favourited below.
    withContext(Dispatchers.IO) {

        try {
            if (type == "live" || type == "created_live") {

                // Live types keep their own type string; movie aliases collapse to "vod" and
                // anything else is stored as "series".
                favouritesArrayList = adapter.repo?.checkFavourite(streamID!!,categoryID!!,type!!,Common.getUserID(adapter.context))

            } else if (type == "movie" || type == "movies" || type == "vod") {

                favouritesArrayList = adapter.repo?.checkFavourite(streamID!!,categoryID!!,"vod",Common.getUserID(adapter.context))

            } else {

                favouritesArrayList = adapter.repo?.checkFavourite(streamID!!,categoryID!!,"series",Common.getUserID(adapter.context))

            }
        }catch (e:Exception){

        }
    }

    // A long click updates the popup's add/remove label; otherwise the favourite icon is toggled
    if (calledFrom == "long_click") {
        if (favouritesArrayList != null && favouritesArrayList!!.size>0) {
            adapter.tv_add_to_fav?.text = adapter.context.getString(AppResources.string.remove_fav)
            adapter.addOrRemoveFavorite = "remove"
        } else {

            adapter.tv_add_to_fav?.text = adapter.context.getString(AppResources.string.add_fav)
            adapter.addOrRemoveFavorite = "add"
        }
    } else {
        if (favouritesArrayList != null && favouritesArrayList!!.isNotEmpty()) {
            holder.ivFavorite?.visibility = View.VISIBLE

        } else {

            holder.ivFavorite?.visibility = View.GONE
        }
    }
}
