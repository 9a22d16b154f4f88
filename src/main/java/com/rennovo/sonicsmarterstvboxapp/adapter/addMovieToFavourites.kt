/*
 * Saves a movie as a favourite on the IO dispatcher. Then it shows the holder's favourite icon. If
 * the adapter's context is the dashboard activity, it refreshes that activity's movie favourites
 * for the item's category.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.TopPicksAdapter.ViewHolder
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addMovieToFavourites(holder: ViewHolder, adapter: TopPicksAdapter, position: Int, streamID:String, name:String){
    withContext(Dispatchers.IO) {

        adapter.addFavourite(position, streamID, name)

    }
    // This runs only after the IO write has finished, back on the caller's dispatcher.
    holder.ivAddToFav?.visibility = View.VISIBLE
    if(adapter.context is DashboardTVActivity)
        (adapter.context as DashboardTVActivity).updateMovieFavoritesInAdapterFromLocalDB((adapter.recentlyAddedList[position] as  RecentMoviesInfoModel).categoryID,streamID,"top_picks",position)
}
