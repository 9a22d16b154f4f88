/*
 * Extra layout space strategy for the categories recycler: it lays out extra room before the start
 * and none after the end.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import androidx.recyclerview.widget.RecyclerView

class SeriesCategoriesRecyclerLayoutSpace(
    private val dialog: SeriesFragment.CustomDialogSeriesCategories
) : ExtraLayoutSpaceStrategy {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // The extra space is half the list's current width, so 800 gives 400. This throws if
        // rvCategories is null.
        val width = this.dialog.rvCategories!!.getWidth()
        return width / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }
}
