package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/**
 * Firebase [DatabaseReference.CompletionListener] for adding a movie to the favorites.
 *
 * - [onComplete]: shows the per-poster favorite badge once the write has completed.
 *   Does nothing if the holder has no favorite badge view.
 *
 * @param holder the [MoviePosterAdapter.PosterViewHolder] whose favorite badge is shown on completion.
 */
class FavoriteCompletionListener(
    private val holder: MoviePosterAdapter.PosterViewHolder,
) : DatabaseReference.CompletionListener {

    /**
     * The badge is shown whether or not the write failed, because error is never checked.
     */
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        // Safe-call: a holder laid out without the badge view leaves this a no-op.
        holder.ivFavorite?.visibility = View.VISIBLE
    }
}
