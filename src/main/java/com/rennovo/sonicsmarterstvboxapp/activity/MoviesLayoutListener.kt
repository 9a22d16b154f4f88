/*
 * Implements DpadRecyclerView's layout-completed callback with an empty body, so registering it
 * adds no work after layout.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class MoviesLayoutListener : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        // Nothing to do after layout
    }
}
