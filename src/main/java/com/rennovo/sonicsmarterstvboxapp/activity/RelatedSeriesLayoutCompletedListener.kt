/*
 * After each layout pass of the related-series row, hands that row's layout manager to the
 * activity.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class RelatedSeriesLayoutCompletedListener(
    private val activity: SeriesInfoActivity
) : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        val rvRelatedSeries = activity.binding?.rvRelatedSeries
        // If the binding is null, null is passed on.
        val layoutManager = rvRelatedSeries?.layoutManager
        activity.setLayoutManagerRelatedMovies(layoutManager)
    }
}
