/*
 * Moves focus into the font-size list once, after its first layout has finished, using the
 * dialog's string flag isLoadedFirstTime.
 */
package com.rennovo.sonicsmarterstvboxapp.player

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class SmartersPlayerIJKMultiscreen2FontSizeLayoutCompleted(private val dialog: SmartersPlayerIJKMultiscreen2.CustomDialogFontSize) : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        if (dialog.isLoadedFirstTime == "true") {
            // The flag is cleared before focus is requested, so later layout passes don't pull
            // focus back to the list.
            dialog.isLoadedFirstTime = "false"
            dialog.rvFontSize?.requestFocus()
        }
    }
}
