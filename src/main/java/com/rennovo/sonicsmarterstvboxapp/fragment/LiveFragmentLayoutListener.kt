package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Layout-completed listener for the related channels list; nothing is done on completion.
 */
class LiveFragmentLayoutListener : DpadRecyclerView.OnLayoutCompletedListener {
    /**
     * The body is left empty, so finishing a layout pass triggers nothing on the related channels
     * list.
     */
    override fun onLayoutCompleted(state: RecyclerView.State) {
    }
}
