package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter.ViewHolder

/**
 * Hides the favourite icon once the database delete completes, whether or not it failed, since the
 * error is never checked.
 */
class DeleteFavoriteCompletionListener(private val holder: ViewHolder) : DatabaseReference.CompletionListener {
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        holder.ivFavorite?.visibility = View.GONE
    }
}
