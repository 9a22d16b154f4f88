/*
 * Consumes Back key events sent to a dialog so that Back cannot dismiss it.
 */
package com.rennovo.sonicsmarterstvboxapp.helper;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ProgressLoaderKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent)
    {
        // True for both Back down and up events; other keys fall through.
        return i == KeyEvent.KEYCODE_BACK;
    }
}
