package com.rennovo.sonicsmarterstvboxapp.utils

import com.rennovo.sonicsmarterstvboxapp.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Compares [firstPassword] with the stored password for [username],
 * which is looked up on the IO dispatcher. On a match the listener is
 * notified and the dialog dismissed; otherwise the "incorrect pin"
 * string from [R.string.incorrect_pin] is shown as a toast.
 */
internal suspend fun checkParentalPin(
    dialog: Common.CustomDialogAskParentalPin,
    firstPassword: String,
    username: String
) {
    val userPasswordDB: Ref.ObjectRef<String> = Ref.ObjectRef()
    userPasswordDB.element = ""
    // The repository read runs off the main thread. The comparison, listener call and dismiss run
    // back on the caller's context once withContext returns.
    withContext(Dispatchers.IO) {
        lookupUserPassword(dialog, username, userPasswordDB)
    }
    if (firstPassword == userPasswordDB.element) {
        // The listener is notified before dismiss, and a null listener still leads to dismiss.
        dialog.listener?.onSubmitButtonPressed()
        dialog.dismiss()
    } else {
        Common.showToast(
            dialog.c,
            dialog.c.getString(R.string.incorrect_pin)
        )
    }
}
