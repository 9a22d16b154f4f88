/*
 * Saves a movie as a favorite from the poster popup on the IO dispatcher, then, back on the
 * caller's context, shows the poster's favorite icon and lets the dashboard reload its favorites.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View

import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MoviePosterAdapter.showAddToFavPopupAfterUpdate(
    holder: MoviePosterAdapter.PosterViewHolder,
    categoryID: String,
    STREAM_ID: String,
    position: Int,
    movie_Name:String
) {
    // Save the favorite off the main thread and wait for it before refreshing the UI
    withContext(Dispatchers.IO) {
        addFavouriteFromPopup(categoryID, STREAM_ID, movie_Name,this@showAddToFavPopupAfterUpdate,position)
    }

    holder.ivFavorite?.visibility = View.VISIBLE

    // Any other host context skips the local-database refresh.
    if (context is DashboardTVActivity)
        (context as DashboardTVActivity).updateMovieFavoritesInAdapterFromLocalDB(categoryID,STREAM_ID,"",position)
}
