package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.DialogInterface
import android.view.KeyEvent

internal class ConfirmationKeyListener : DialogInterface.OnKeyListener {
    // Consumes the back key so it does not dismiss the dialog.
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false for every other key lets the dialog handle them normally.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
