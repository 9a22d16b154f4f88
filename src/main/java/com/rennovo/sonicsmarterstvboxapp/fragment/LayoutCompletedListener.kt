/*
 * Layout-completed callback for a DpadRecyclerView whose handler is empty, so finished layout
 * passes trigger nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class LayoutCompletedListener : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
    }
}
