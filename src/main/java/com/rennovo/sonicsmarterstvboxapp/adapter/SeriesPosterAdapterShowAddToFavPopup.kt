/*
 * Saves a series as a favourite off the calling thread, then shows the poster's favourite icon and
 * asks a hosting DashboardTVActivity to refresh its favourites.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View

import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeriesPosterAdapter.showAddToFavPopupFavoriteUpdate(
    holder: SeriesPosterAdapter.PosterViewHolder,
    categoryId: String,
    streamId: String,
    position: Int,
    name: String
) {
    withContext(Dispatchers.IO) {
        addSeriesToFavourites(
            categoryId = categoryId,
            streamID = streamId,
            name = name,
            position = position
        )
    }
    // This runs only after the IO write returns, because withContext suspends until its block
    // finishes.
    holder.ivFavorite?.visibility = View.VISIBLE
    if (context is DashboardTVActivity) {
        (context as DashboardTVActivity).updateSeriesFavoritesInAdapterFromLocalDB(
            categoryId,
            streamId,
            "",
            position
        )
    }
}
