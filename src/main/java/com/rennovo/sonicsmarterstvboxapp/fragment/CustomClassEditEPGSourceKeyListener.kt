/*
 * Dismisses the dialog on the back key and consumes that event; any other key returns false so
 * normal handling continues.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.DialogInterface
import android.view.KeyEvent

class CustomClassEditEPGSourceKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog?.dismiss()
            return true
        }
        return false
    }
}
