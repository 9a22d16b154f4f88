/*
 * Holds the callback interface a PIN keyboard uses to report typed letters and digits, a text edit
 * and a password-visibility toggle.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

// Key callbacks of the on-screen keyboard in Common.CustomDialogAskParentalPin.
object Common_Listener {
    interface PinActionListener {
        fun onPinAlphabetEnteredListener(value: String)
        fun onPinNumberEnteredListener(value: String)
        fun onEditPinText()
        fun onTogglePassword()
    }
}
