/*
 * A horizontal RecyclerView for one channel's programme cells that keeps its scroll position in
 * step with a shared pixel offset read from a ProgramGuideHolder. resetScroll turns that offset
 * into an item position plus an inner offset by walking the cell widths. updateChildVisibleArea
 * reapplies it after a layout pass.
 */
package com.rennovo.sonicsmarterstvboxapp.row

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideChannel
import com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideHolder
import com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideListAdapter

/** The horizontal list of one channel's programme cells in the guide, scrolled in line with the time row. */
class ProgramGuideRowGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var programGuideHolder: ProgramGuideHolder<*>? = null
    var channel: ProgramGuideChannel? = null
    /**
     * Last offset asked for; updateChildVisibleArea falls back to it when no holder has been set.
     */
    private var pendingScrollOffset = 0

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        itemAnimator = null
    }

    fun setProgramGuideFragment(holder: ProgramGuideHolder<*>) {
        programGuideHolder = holder
    }

    /** Scrolls so that the pixel offset scrollOffset of the row is at its left edge. */
    fun resetScroll(scrollOffset: Int) {
        pendingScrollOffset = scrollOffset
        val adapter = adapter as? ProgramGuideListAdapter<*> ?: return
        stopScroll()
        var start = 0
        // Sums cell widths until reaching the one that holds scrollOffset: with widths 300 and 150
        // and an offset of 350, it stops at position 1 with start 300 and scrolls it to -50. Past
        // the end, the last cell is used, and a position with no schedule adds no width.
        for (position in 0 until adapter.itemCount) {
            val width = adapter.widthOf(adapter.getSchedule(position) ?: continue)
            if (scrollOffset < start + width || position == adapter.itemCount - 1) {
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, start - scrollOffset)
                return
            }
            start += width
        }
    }

    /** Lines the row up again with the time row after a layout pass. */
    @JvmName("updateChildVisibleArea\$app_release")
    fun updateChildVisibleArea() {
        resetScroll(programGuideHolder?.timelineRowScrollOffset ?: pendingScrollOffset)
    }
}
