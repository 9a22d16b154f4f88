// Stand-in for the D-pad RecyclerView library (com.rubensousa.dpadrecyclerview): spacing between the items of a list.
package com.rubensousa.dpadrecyclerview.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DpadLinearSpacingDecoration private constructor(
    private val itemSpacing: Int,
    private val edgeSpacing: Int,
    private val perpendicularEdgeSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val start = if (position == 0) edgeSpacing else 0
        val end = if (position == last) edgeSpacing else itemSpacing
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(start, perpendicularEdgeSpacing, end, perpendicularEdgeSpacing)
        } else {
            outRect.set(perpendicularEdgeSpacing, start, perpendicularEdgeSpacing, end)
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            itemSpacing: Int,
            edgeSpacing: Int = itemSpacing,
            perpendicularEdgeSpacing: Int = 0,
        ): DpadLinearSpacingDecoration = DpadLinearSpacingDecoration(itemSpacing, edgeSpacing, perpendicularEdgeSpacing)
    }
}
