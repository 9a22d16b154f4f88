package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * A [DialogInterface.OnKeyListener] for the parental code setup confirmation dialog.
 *
 * This listener consumes the back button press (`KeyEvent.KEYCODE_BACK`) so that it does not
 * dismiss the dialog.
 */
class ParentalCodeKeyListener : DialogInterface.OnKeyListener {
    /**
     * Called when a key is pressed or released on the dialog.
     *
     * @param dialog The dialog in which the key was pressed.
     * @param keyCode The code of the key that was pressed.
     * @param event The event details.
     * @return `true` if the back button was pressed to consume the event and prevent it from
     *         being passed on to the dialog, `false` otherwise.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Return true if the back button was pressed, which consumes the event.
        // Otherwise, return false to allow the event to continue propagating.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
