/*
 * Implements a DpadRecyclerView layout-completed listener whose callback ignores the RecyclerView
 * state and does nothing when a layout pass finishes.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

// Category layout completed listener
private class CategoriesLayoutCompletedListener : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        // not used
    }
}
