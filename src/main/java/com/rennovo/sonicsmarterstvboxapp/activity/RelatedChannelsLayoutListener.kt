/*
 * Implements DpadRecyclerView's layout-completed callback with an empty body, so finishing a
 * layout in the related-channels list triggers nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

internal class RelatedChannelsLayoutListener : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) = Unit
}
