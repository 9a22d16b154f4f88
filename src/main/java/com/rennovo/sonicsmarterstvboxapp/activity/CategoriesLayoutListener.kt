/*
 * Receives DpadRecyclerView's layout-completed callback and ignores it, since the handler body is
 * empty.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

internal class CategoriesLayoutListener :
    DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
    }
}
