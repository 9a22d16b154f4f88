/*
 * Looks up the stored password entries of the current user to find one tied to a username. Results
 * go back through Ref holders, so the caller sees them after the call. Every matching entry with a
 * non-empty password overwrites usernameDB, so the last match wins. If none is found, the skip
 * flag is turned off. Any exception is swallowed, and the holders keep whatever was set before it.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.PasswordDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList

internal fun DashboardTVActivity.hideShimmerUsernameCheck(
    username: String,
    usernameDB: kotlin.jvm.internal.Ref.ObjectRef<String>,
    parentalPasswordSkipStatus: kotlin.jvm.internal.Ref.BooleanRef
) {

    try {
        val allPassword: ArrayList<PasswordDBModel> =
            Common.repo?.getAllPassword(Common.getUserID(context!!)) ?: ArrayList()

        for (element in allPassword) {
            // contains is a substring match, so username "ab" also matches an entry whose
            // userDetail is "xabc".
            if (element.userDetail?.contains(username) == true) {
                if (!element.userPassword?.isEmpty()!!) {
                    usernameDB.element = element.userDetail!!
                }
            }
        }

        // Clears the skip flag only when no entry was found, so the caller must pass usernameDB
        // empty for this test to mean anything.
        if (usernameDB.element.isEmpty() && usernameDB.element.isEmpty()) {
            parentalPasswordSkipStatus.element = false
        }
    } catch (ignored: Exception) {
    }

}
