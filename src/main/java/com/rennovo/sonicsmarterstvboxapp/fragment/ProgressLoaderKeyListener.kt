package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes the back key so the progress dialog cannot be dismissed with it.
class ProgressLoaderKeyListener : DialogInterface.OnKeyListener {
    /**
     * Returning true for the back key consumes it; every other key is passed on.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
