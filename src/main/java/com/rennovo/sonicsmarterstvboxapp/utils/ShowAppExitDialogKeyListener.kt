/*
 * Makes a dialog ignore the Back key by consuming it, while every other key gets default handling.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.DialogInterface
import android.view.KeyEvent

class ShowAppExitDialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // KEYCODE_BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return false
    }
}
