package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.DialogInterface
import android.view.KeyEvent

/** Blocks back key while progress loader dialog is shown. */
class ProgressLoaderKeyListener : DialogInterface.OnKeyListener {
    /**
     * Returning true for back marks the event handled, so the dialog stays open; all other keys
     * return false.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
