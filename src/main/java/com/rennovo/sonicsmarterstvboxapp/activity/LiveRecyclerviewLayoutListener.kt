/*
 * Layout-completed listener for a DpadRecyclerView whose callback is empty, so a finished layout
 * triggers nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

internal class LiveRecyclerviewLayoutListener : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {}
}
