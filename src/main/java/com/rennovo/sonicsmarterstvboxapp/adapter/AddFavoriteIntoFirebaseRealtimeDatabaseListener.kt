/*
 * A Firebase Realtime Database completion listener that reveals the favourite star on the row
 * holder it was built with once the write finishes, whatever the error argument holds.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

class AddFavoriteIntoFirebaseRealtimeDatabaseListener(holder: AllMoviesAdapter.ViewHolder) : DatabaseReference.CompletionListener{
    private var holder: AllMoviesAdapter.ViewHolder? =null
    init {
        this.holder = holder
    }

    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        holder?.ivFavorite?.visibility = View.VISIBLE
    }
}
