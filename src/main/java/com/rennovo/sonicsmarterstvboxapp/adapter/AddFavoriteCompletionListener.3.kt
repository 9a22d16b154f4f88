package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/**
 * Shows the favourite badge once the write completes, whether or not the database reported an
 * error.
 */
class AddFavoriteCompletionListener(private val holder: SeriesPosterAdapter.PosterViewHolder) :
    DatabaseReference.CompletionListener {
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        holder.ivFavorite?.visibility = View.VISIBLE
    }
}
