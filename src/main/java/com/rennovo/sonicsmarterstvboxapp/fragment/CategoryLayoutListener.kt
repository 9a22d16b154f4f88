/*
 * Supplies a layout-completed listener for a DpadRecyclerView whose callback ignores the state and
 * does nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

private class CategoryLayoutListener : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) = Unit
}
