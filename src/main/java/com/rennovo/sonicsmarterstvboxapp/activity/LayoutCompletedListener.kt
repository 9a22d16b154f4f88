package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Supplies a listener that deliberately does nothing when a layout pass completes.
 */
class LayoutCompletedListener: DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        // Nothing to do once the layout has completed.
    }
}
