// Stand-in for the D-pad RecyclerView library (com.rubensousa.dpadrecyclerview): spacing between the rows and columns of a grid.
package com.rubensousa.dpadrecyclerview.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DpadGridSpacingDecoration private constructor(
    private val itemSpacing: Int,
    private val edgeSpacing: Int,
    private val perpendicularItemSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val grid = parent.layoutManager as? GridLayoutManager
        val spans = grid?.spanCount ?: 1
        val lookup = grid?.spanSizeLookup
        val span = lookup?.getSpanIndex(position, spans) ?: 0
        val row = lookup?.getSpanGroupIndex(position, spans) ?: position
        val lastRow = lookup?.getSpanGroupIndex(state.itemCount - 1, spans) ?: (state.itemCount - 1)
        val start = if (row == 0) edgeSpacing else 0
        val end = if (row == lastRow) edgeSpacing else itemSpacing
        // Each column gives up an equal share of the gaps between columns.
        val before = span * perpendicularItemSpacing / spans
        val after = perpendicularItemSpacing - (span + 1) * perpendicularItemSpacing / spans
        if (grid?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(start, before, end, after)
        } else {
            outRect.set(before, start, after, end)
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            itemSpacing: Int,
            edgeSpacing: Int = itemSpacing,
            perpendicularItemSpacing: Int = itemSpacing,
        ): DpadGridSpacingDecoration = DpadGridSpacingDecoration(itemSpacing, edgeSpacing, perpendicularItemSpacing)
    }
}
