package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/**
 * Hides the favourite marker once the delete completes, even on error; view exceptions are
 * swallowed.
 */
class DeleteFavoriteCompletionListener(
    private val holder: TopPicksAdapter.ViewHolder
) : DatabaseReference.CompletionListener {
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        try {
            holder.ivAddToFav?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }
}
