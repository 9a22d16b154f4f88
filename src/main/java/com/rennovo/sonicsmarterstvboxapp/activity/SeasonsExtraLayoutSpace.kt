/*
 * Makes the seasons row lay out extra space before its start equal to half its width, and none
 * after its end.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

class SeasonsExtraLayoutSpace(private val rvSeasons: DpadRecyclerView) : ExtraLayoutSpaceStrategy {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // A 960-pixel row gives 480; integer division means 961 also gives 480.
        return rvSeasons.width / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }
}
