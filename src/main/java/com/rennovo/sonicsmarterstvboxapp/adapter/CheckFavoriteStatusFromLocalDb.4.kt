package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether the given stream is in the local favourites database and updates the
 * UI accordingly. Runs the `checkFavourite` query on the IO dispatcher, then touches the
 * views back in the caller's context.
 *
 * @param calledFrom  `"long_click"` → updates the "Add/Remove Favourite" label and sets
 *                    [MoviePosterAdapter.addOrRemoveFavorite];
 *                    anything else → shows/hides the per-poster favourite badge.
 * @param adapter     source [MoviePosterAdapter]; accessed for [MoviePosterAdapter.context],
 *                    [MoviePosterAdapter.repo], [MoviePosterAdapter.tv_add_to_fav],
 *                    and [MoviePosterAdapter.addOrRemoveFavorite].
 * @param holder      [MoviePosterAdapter.PosterViewHolder] whose favourite badge is updated;
 *                    no-op if the holder has no badge view.
 * @param streamId    stream id used to look up the favourite entry.
 * @param categoryId  category id passed to `checkFavourite` to narrow the query.
 */
suspend fun checkFavoriteStatusFromLocalDb(
    calledFrom: String,
    adapter: MoviePosterAdapter,
    holder: MoviePosterAdapter.PosterViewHolder,
    streamId: String,
    categoryId: String
) {
    // Stays null if the query throws or repo is null, and every branch below reads that as "not a
    // favourite".
    var favourites: Any? = null
    // The query runs off the main thread; the views below are touched only after this block
    // returns, back in the caller's context.
    withContext(Dispatchers.IO) {
        try {
            // The "vod" type and the current user ID narrow the lookup to this user's movie
            // favourites.
            favourites = adapter.repo?.checkFavourite(
                streamId, categoryId, "vod",
                Common.getUserID(adapter.context)
            )
        } catch (_: Exception) {
        }
    }
    // Any value other than exactly "long_click" falls through to the badge branch.
    if (calledFrom == "long_click") {
        // A non-list result fails the safe cast and counts the same as an empty one.
        val list = favourites as? ArrayList<*>
        if (list != null && list.size > 0) {
            adapter.tv_add_to_fav?.text = adapter.context.getString(R.string.remove_fav)
            // This flag is what a later popup action reads to decide between adding and removing.
            adapter.addOrRemoveFavorite = "remove"
        } else {
            adapter.tv_add_to_fav?.text = adapter.context.getString(R.string.add_fav)
            adapter.addOrRemoveFavorite = "add"
        }
    } else {
        val list = favourites as? ArrayList<*>
        if (list != null && list.size > 0) {
            holder.ivFavorite?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a poster that is not a favourite reserves no space
            // for the badge.
            holder.ivFavorite?.visibility = View.GONE
        }
    }
}
