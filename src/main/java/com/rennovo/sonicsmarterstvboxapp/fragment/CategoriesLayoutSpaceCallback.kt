/*
 * Supplies a DpadRecyclerView extra layout space strategy that lays out half the categories list's
 * current width beyond the start edge and nothing beyond the end.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

// Category layout space callback
private class CategoriesLayoutSpaceCallback(
    private val categories: MoviesFragment.CustomDialogMovieCategories
) : ExtraLayoutSpaceStrategy {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // The width is read on every call, so a 600 px list gives 300 px; the !! throws if
        // rvCategories is still null when layout runs.
        return categories.rvCategories!!.getWidth() / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }
}
