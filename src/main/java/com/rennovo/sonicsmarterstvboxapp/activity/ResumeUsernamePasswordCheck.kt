/*
 * Finds the first stored password entry of the current user whose userDetail contains the username
 * and whose password is non-empty. It writes that entry's userDetail and, if non-empty, its
 * password status back through the Ref holders. The search stops at the first such match. Holders
 * for unmatched fields keep their incoming values. Exceptions are swallowed.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.PasswordDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList

internal fun DashboardTVActivity.resumeUsernamePasswordCheck(
    username: String,
    usernameDB: kotlin.jvm.internal.Ref.ObjectRef<String>,
    passwordStatus: kotlin.jvm.internal.Ref.ObjectRef<String>
) {

    try {
        val allPassword: ArrayList<PasswordDBModel> =
            Common.repo?.getAllPassword(Common.getUserID(context!!)) ?: ArrayList()
        if (allPassword.isNotEmpty()) {
            for (element in allPassword) {
                if (element.userDetail?.contains(username) == true) {
                    // Entries with a null or empty password are skipped and the search continues.
                    if (element.userPassword?.isNotEmpty() == true && element.userPassword!!.isNotEmpty()) {
                        usernameDB.element = element.userDetail ?: ""

                        // An empty status leaves the caller's passwordStatus as it was, while
                        // usernameDB is still updated.
                        if (element.passwordStatus?.isNotEmpty() == true && element.passwordStatus!!.isNotEmpty())
                            passwordStatus.element = element.passwordStatus ?: ""

                        break
                    }
                }
            }
        }
    } catch (ignored: Exception) {
    }
}
