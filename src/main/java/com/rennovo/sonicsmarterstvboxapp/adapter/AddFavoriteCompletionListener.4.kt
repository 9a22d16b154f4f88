package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/**
 * Runs when the database write finishes; shows the favourite marker whether or not an error was
 * reported, and swallows any view exception.
 */
class AddFavoriteCompletionListener(
    private val holder: TopPicksAdapter.ViewHolder
) : DatabaseReference.CompletionListener {
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        try {
            holder.ivAddToFav?.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }
}
