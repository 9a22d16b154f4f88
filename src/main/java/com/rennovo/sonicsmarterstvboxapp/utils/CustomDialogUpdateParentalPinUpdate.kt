/*
 * Checks an entered old parental PIN against the PIN stored for the dialog's user and, when it
 * matches and the two new-PIN values agree, saves the new PIN and closes the dialog. Only the
 * stored-PIN lookup runs on the IO dispatcher. The comparison, the update call and the toasts run
 * afterwards in the caller's context.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import com.rennovo.sonicsmarterstvboxapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The new and confirm values are compared as Ints, but the String newPassword is what gets saved,
 * so the caller must pass matching forms of the same PIN.
 */
suspend fun updatePinInBackground(oldPassword: String, newPasswordFinal: Int, confirmNewPasswordFinal: Int, customDialogUpdateParentalPin: CustomDialogUpdateParentalPin, newPassword: String) {

    var isUserExist = false
    var userPasswordDB: String = ""

    // A null repository gives an empty list, and any exception here leaves the defaults in place;
    // both cases end in the old-PIN-incorrect toast.
    withContext(Dispatchers.IO) {
        try {
            val listPasswords = Common.getRepo()?.getAllPassword(Common.getUserID(customDialogUpdateParentalPin.context)) ?: ArrayList()

            // Every stored row whose userDetail equals the username is checked, so the last
            // non-empty match supplies the PIN.
            for (pass in listPasswords) {
                if (pass.userDetail == customDialogUpdateParentalPin.username) {
                    if (pass.userPassword?.isNotEmpty()!!) {
                        isUserExist = true
                        userPasswordDB = pass.userPassword!!
                    }
                }
            }
        } catch (ex: Exception) {

        }
    }

    if (isUserExist && oldPassword.isNotEmpty() && oldPassword != "" && userPasswordDB != "" && userPasswordDB == oldPassword) {
        if (newPasswordFinal == confirmNewPasswordFinal) {
            Common.getRepo()?.upDatePassword(customDialogUpdateParentalPin.username, newPassword, Common.getUserID(customDialogUpdateParentalPin.context))

            Common.showToast(customDialogUpdateParentalPin.context, customDialogUpdateParentalPin.context.getString(R.string.pin_code_updated_successfully))
            customDialogUpdateParentalPin.dismiss()
        } else {
            Common.showToast(customDialogUpdateParentalPin.context, customDialogUpdateParentalPin.context.getString(R.string.new_pin_code_and_confirm_pin_code_did_not_match))
        }
    } else {
        Common.showToast(customDialogUpdateParentalPin.context, customDialogUpdateParentalPin.context.getString(R.string.old_pin_is_incorrect))
    }
}
