/*
 * Makes the related-series row lay out extra space before its start equal to half its width, and
 * none after its end.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

class RelatedSeriesExtraLayoutSpace(
    private val activity: SeriesInfoActivity
) : ExtraLayoutSpaceStrategy {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // A 1080-pixel-wide row gives 540; `binding!!` throws if the binding is null.
        return activity.binding!!.rvRelatedSeries.width / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }
}
