/*
 * Consumes the Back key in a dialog so Back cannot dismiss it, while every other key passes
 * through.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.DialogInterface
import android.view.KeyEvent

class ProgressLoaderKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }
}
