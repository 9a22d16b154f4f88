/*
 * A Firebase Realtime Database completion listener for favourite deletions; its onComplete takes
 * no action, so completion changes no view.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

class DeleteFavoriteFromFirebaseRealtimeDatabaseListener : DatabaseReference.CompletionListener{

    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
    }
}
