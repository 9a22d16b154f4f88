/*
 * UI work waits until the IO-dispatcher delete has finished, then resumes on the caller's context.
 * When the adapter is the favourites row itself, the poster leaves its list and the dashboard rows
 * refresh; otherwise only the poster's badge is hidden and the dashboard resyncs.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the stream from the local favourites on the IO dispatcher, then refreshes the
 * favourites row (or the poster's badge) and the dashboard rows.
 */
suspend fun updateAfterFavouriteChange(
        adapter: MoviePosterAdapter,
        position: Int,
        categoryID: String,
        streamId: String,
        holder: MoviePosterAdapter.PosterViewHolder
) {
    withContext(Dispatchers.IO) {
        val favouriteDBModel = FavouriteDBModel()
        favouriteDBModel.categoryID = adapter.moviesList?.get(position)?.categoryId
        favouriteDBModel.streamID = streamId
        favouriteDBModel.name = adapter.moviesList?.get(position)?.name
        favouriteDBModel.num = adapter.moviesList?.get(position)?.num
        favouriteDBModel.userID = Common.getUserID(adapter.context)
        // The delete is keyed only by stream ID and user ID.
        adapter.repo?.deleteFavourite(streamId, Common.getUserID(adapter.context))
    }

    // Row index 0 with the movie favourites row showing means this adapter is that row, so the
    // item must leave its list.
    if (adapter.rowIndex == 0 && AppConst.isMovieFavoritesRowShowing()) {
        try {
            val contextRef = adapter.context
            // The list shrinks before notifying, so the item count already matches; removing
            // position 1 of 3 leaves 2 items.
            adapter.moviesList?.removeAt(position)
            val currentList = adapter.moviesList

            if (currentList != null && currentList.isNotEmpty()) {
                adapter.notifyItemRemoved(position)
                // Rebinds the shifted items from this position onward so their positions stay
                // current.
                adapter.notifyItemRangeChanged(position, adapter.itemCount)

                if (contextRef is DashboardTVActivity) {
                    contextRef.notifyFavoriteRowTitleMovies(currentList.size)
                    contextRef.notifyMoviesRowWithCategoryID(categoryID)
                    contextRef.notifyTopPicksAdapter()
                    contextRef.notifyContinueWatchingMoviesAdapterAfterResume(ArrayList())
                }
            } else {
                // An empty or null list skips per-item notifications; the dashboard rebuilds
                // favourites from the local DB and resets focus after the row's removal.
                if (contextRef is DashboardTVActivity) {
                    contextRef.notifyMoviesRowWithCategoryID(categoryID)
                    contextRef.notifyTopPicksAdapter()
                    contextRef.notifyContinueWatchingMoviesAdapterAfterResume(ArrayList())
                    contextRef.updateMovieFavoritesInAdapterFromLocalDB(categoryID, streamId, "", 0)

                    contextRef.resetFocusOnFavoritesRowRemovalMovies()
                }
            }
        } catch (ignored: Exception) { }
    } else {
        holder.ivFavorite?.visibility = View.GONE

        val contextRef = adapter.context
        if (contextRef is DashboardTVActivity) {
            contextRef.notifyTopPicksAdapter()
            contextRef.notifyContinueWatchingMoviesAdapterAfterResume(ArrayList())
            // The real position is passed here, where the emptied-row branch passes 0.
            contextRef.updateMovieFavoritesInAdapterFromLocalDB(categoryID, streamId, "", position)
        }
    }
}
