/*
 * Consumes the Back key on a dialog so that Back cannot dismiss it.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.DialogInterface
import android.view.KeyEvent

class DashboardTVActivitySetupParentalCodeFirstTimeDialog2: DialogInterface.OnKeyListener{
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // True for both the down and up Back events stops the dialog's own Back handling; every
        // other key returns false and passes through.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
