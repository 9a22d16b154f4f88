/*
 * Four Firebase Realtime Database completion listeners, one for each adapter view holder type,
 * make that holder's favourite icon visible once a favourite write finishes. Each keeps the holder
 * it was built with, so the icon it changes belongs to the row that was bound when the write
 * started.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter.ViewHolder

class AddFavoriteCompletionListener(private val holder: ViewHolder) : DatabaseReference.CompletionListener {
    /**
     * The error argument is not read, so the icon is shown whether the write succeeded or failed.
     */
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        holder.ivFavorite?.visibility = View.VISIBLE
    }
}

class MasterSearchAddFavoriteCompletionListener(private val holder: MasterSearchAdapter.ViewHolder) :
    DatabaseReference.CompletionListener {

    override fun onComplete(
        error: DatabaseError?,
        ref: DatabaseReference
    ) {
        holder.ivFavorite?.visibility = View.VISIBLE

    }
}

class SeriesPosterAddFavoriteCompletionListener(private val holder: SeriesPosterAdapter.PosterViewHolder) :
    DatabaseReference.CompletionListener {
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        holder.ivFavorite?.visibility = View.VISIBLE
    }
}

class TopPicksAddFavoriteCompletionListener(
    private val holder: TopPicksAdapter.ViewHolder
) : DatabaseReference.CompletionListener {
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        // Exceptions from the view update are caught and dropped here, unlike in the other three
        // listeners.
        try {
            holder.ivAddToFav?.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }
}
