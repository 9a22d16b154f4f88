/*
 * Answers DpadRecyclerView's layout-completed callback with an empty body, so a finished layout in
 * the series list triggers no work.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

internal class SeriesLayoutCompletedListener : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) = Unit
}
