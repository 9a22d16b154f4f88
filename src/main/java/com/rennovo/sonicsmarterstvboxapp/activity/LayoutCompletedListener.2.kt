package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Accepts layout-completed callbacks and ignores them.
 */
class LayoutCompletedListener : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {}
}
