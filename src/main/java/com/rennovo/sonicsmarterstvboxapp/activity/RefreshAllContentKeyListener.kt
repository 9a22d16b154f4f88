/*
 * Dialog key listener that consumes the back key so it cannot dismiss the dialog; other keys pass
 * through.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.DialogInterface
import android.view.KeyEvent

class RefreshAllContentKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
