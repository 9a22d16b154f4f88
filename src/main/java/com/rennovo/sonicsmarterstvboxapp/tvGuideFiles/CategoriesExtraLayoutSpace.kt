/*
 * Reserves extra layout space before the start of the categories list, equal to half its current
 * width, and none after its end.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

import androidx.recyclerview.widget.RecyclerView

class CategoriesExtraLayoutSpace(val categories: ProgramGuideFragment.CustomDialogLiveCategories) : ExtraLayoutSpaceStrategy {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // The width is read at each layout pass with integer division, so 301 px gives 150, and a
        // null rvCategories throws on the assertion.
        return categories.rvCategories?.width!! / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }
}
