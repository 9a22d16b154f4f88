package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

class DeleteFavoriteCompletionListener(private val holder: MasterSearchAdapter.ViewHolder) :
    DatabaseReference.CompletionListener {

    override fun onComplete(
        error: DatabaseError?,
        ref: DatabaseReference
    ) {
        // The icon is hidden even when the delete reports an error; the error argument is ignored.
        holder.ivFavorite?.visibility = View.GONE

    }
}
