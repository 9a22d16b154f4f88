package com.rennovo.sonicsmarterstvboxapp.utils

import kotlin.jvm.internal.Ref

/**
 * Looks up the stored password for [username] in the repository.
 * Every matching entry with a non-empty password overwrites the result,
 * so the last such match wins.
 */
internal fun lookupUserPassword(
    dialog: Common.CustomDialogAskParentalPin,
    username: String,
    userPasswordDB: Ref.ObjectRef<String>
) {
    // Any exception, including a !! on a null repo, list or field, is swallowed and leaves the ref
    // at its prior value.
    try {
        val allPassword = Common.repo!!.getAllPassword(
            Common.getUserID(dialog.c)
        )

        for (passwordDBModel in allPassword!!) {
            // This is an exact match on userDetail, not a substring match.
            if (passwordDBModel.userDetail!! == username) {
                if (passwordDBModel.userPassword!!.length > 0) {
                    userPasswordDB.element = passwordDBModel.userPassword!!
                }
            }
        }
    } catch (e: Exception) {
    }
}
