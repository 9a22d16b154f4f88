/*
 * Moves a list item with the d-pad. startDrag puts a key listener on the item's focused view, and
 * each arrow press swaps the item with its neighbour in the adapter's list and notifies the
 * RecyclerView. Stopping removes the listener and calls back once. attachToRecyclerView must come
 * first, or startDrag does nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * D-pad drag and drop for a list: after startDrag the focused item moves with the arrow keys,
 * and OK or back drops it.
 */
class DpadDragHelper<T>(
    private val adapter: DragAdapter<T>,
    private val callback: DragCallback
) {
    interface DragAdapter<T> {
        val mutableItems: MutableList<T>
    }

    interface DragCallback {
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
        fun onDragStopped(isCancelled: Boolean)
    }

    private var recyclerView: RecyclerView? = null
    private var draggedPosition = RecyclerView.NO_POSITION
    private var keyView: View? = null

    private val keyListener = View.OnKeyListener { _, keyCode, event -> onKey(keyCode, event) }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun startDrag(position: Int) {
        // A second startDrag while dragging ends the drag instead, so one key can both pick up and
        // drop.
        if (draggedPosition != RecyclerView.NO_POSITION) {
            stopDrag()
            return
        }
        val rv = recyclerView ?: return
        val holder = rv.findViewHolderForAdapterPosition(position) ?: return
        draggedPosition = position
        keyView = (holder.itemView.findFocus() ?: holder.itemView).also { it.setOnKeyListener(keyListener) }
        callback.onDragStarted(holder)
    }

    fun stopDrag() {
        stopDrag(false)
    }

    private fun stopDrag(cancelled: Boolean) {
        // Repeated stops are ignored, so onDragStopped fires once per drag.
        if (draggedPosition == RecyclerView.NO_POSITION) return
        draggedPosition = RecyclerView.NO_POSITION
        keyView?.setOnKeyListener(null)
        keyView = null
        callback.onDragStopped(cancelled)
    }

    private fun onKey(keyCode: Int, event: KeyEvent): Boolean {
        if (draggedPosition == RecyclerView.NO_POSITION) return false
        val step = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT -> -1
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            // Back is consumed on both key down and key up, but it cancels only on key up.
            KeyEvent.KEYCODE_BACK -> {
                if (event.action == KeyEvent.ACTION_UP) stopDrag(true)
                return true
            }
            else -> return false
        }
        // Only key down moves the item, so a held key repeats moves; up and left step back, and
        // down and right step forward.
        if (event.action == KeyEvent.ACTION_DOWN) move(draggedPosition + step)
        return true
    }

    private fun move(target: Int) {
        val items = adapter.mutableItems
        // There is no wrap at either end, and swapping with the neighbour amounts to a one-step
        // move.
        if (target < 0 || target >= items.size) return
        Collections.swap(items, draggedPosition, target)
        recyclerView?.adapter?.notifyItemMoved(draggedPosition, target)
        recyclerView?.scrollToPosition(target)
        draggedPosition = target
    }
}
