/*
 * Sets the extra layout space for a DpadRecyclerView: half the width of the dialog's rvFontSize
 * before the first item, and none after the last.
 */
package com.rennovo.sonicsmarterstvboxapp.player

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import androidx.recyclerview.widget.RecyclerView

class SmartersPlayerIJKMultiscreen2FontSizeExtraLayoutSpace(private val dialog: SmartersPlayerIJKMultiscreen2.CustomDialogFontSize) : ExtraLayoutSpaceStrategy {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // The !! needs rvFontSize to exist when layout runs, or this throws. For example, a width
        // of 601 gives 300, because integer division rounds down.
        return dialog.rvFontSize?.width!! / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }
}
