/*
 * Firebase completion listener with an empty onComplete, so write results and errors are dropped.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

class DashboardTVActivityCompletionListener4 : DatabaseReference.CompletionListener {
    override fun onComplete(databaseError: DatabaseError?, ref: DatabaseReference) {

    }
}
