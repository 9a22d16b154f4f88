package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

class AddFavoriteCompletionListener(private val holder: MasterSearchAdapter.ViewHolder) :
    DatabaseReference.CompletionListener {

    override fun onComplete(
        error: DatabaseError?,
        ref: DatabaseReference
    ) {
        // The icon is shown whether or not the write failed, since the error is never checked.
        holder.ivFavorite?.visibility = View.VISIBLE

    }
}
