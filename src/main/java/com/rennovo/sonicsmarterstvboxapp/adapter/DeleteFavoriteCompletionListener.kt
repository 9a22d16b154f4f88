/*
 * Firebase Realtime Database completion listeners hide the favourite icon in the captured view
 * holder once a favourite removal write completes. They cover three holder types:
 * continue-watching, master search and top picks.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter.ViewHolder

class DeleteFavoriteCompletionListener(private val holder: ViewHolder) : DatabaseReference.CompletionListener {
    /**
     * This runs whether or not error is set, so the icon is hidden even when the removal failed.
     */
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        holder.ivFavorite?.visibility = View.GONE
    }
}

class MasterSearchDeleteFavoriteCompletionListener(private val holder: MasterSearchAdapter.ViewHolder) :
    DatabaseReference.CompletionListener {

    override fun onComplete(
        error: DatabaseError?,
        ref: DatabaseReference
    ) {
        holder.ivFavorite?.visibility = View.GONE

    }
}

class TopPicksDeleteFavoriteCompletionListener(
    private val holder: TopPicksAdapter.ViewHolder
) : DatabaseReference.CompletionListener {
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        try {
            holder.ivAddToFav?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }
}
