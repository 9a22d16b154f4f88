// Stand-in for the D-pad RecyclerView library (com.rubensousa.dpadrecyclerview): moves the selected item of a list with the D-pad.
package com.rubensousa.dpadrecyclerview.drag

import android.view.KeyEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class DpadDragHelper<T>(
    private val adapter: DragAdapter<T>,
    private val callback: DragCallback,
) {

    interface DragAdapter<T> {
        val mutableItems: MutableList<T>
    }

    interface DragCallback {
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {}
        fun onDragStopped(fromUser: Boolean) {}
    }

    private var recyclerView: DpadRecyclerView? = null

    var isDragging = false
        private set

    fun attachToRecyclerView(recyclerView: DpadRecyclerView) {
        this.recyclerView?.setOnKeyInterceptListener(null)
        this.recyclerView = recyclerView
        recyclerView.setOnKeyInterceptListener { event -> onKey(event) }
    }

    fun startDrag(position: Int) {
        val list = recyclerView ?: return
        val holder = list.findViewHolderForAdapterPosition(position) ?: return
        if (isDragging) return
        isDragging = true
        list.selectedPosition = position
        callback.onDragStarted(holder)
    }

    fun stopDrag() = stop(fromUser = false)

    private fun stop(fromUser: Boolean) {
        if (!isDragging) return
        isDragging = false
        callback.onDragStopped(fromUser)
    }

    private fun onKey(event: KeyEvent): Boolean {
        val list = recyclerView ?: return false
        if (!isDragging) return false
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                if (event.action == KeyEvent.ACTION_UP) stop(fromUser = true)
                return true
            }
        }
        val lm = list.layoutManager
        val vertical = (lm as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val spans = (lm as? GridLayoutManager)?.spanCount ?: 1
        // Along the list an item jumps a whole row; across it (grids only) it moves one span.
        val main = spans
        val side = if (spans > 1) 1 else 0
        val step = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> if (vertical) main else side
            KeyEvent.KEYCODE_DPAD_UP -> if (vertical) -main else -side
            KeyEvent.KEYCODE_DPAD_RIGHT -> if (vertical) side else main
            KeyEvent.KEYCODE_DPAD_LEFT -> if (vertical) -side else -main
            else -> return false
        }
        if (event.action == KeyEvent.ACTION_DOWN && step != 0) move(list, step)
        return true
    }

    private fun move(list: DpadRecyclerView, step: Int) {
        val items = adapter.mutableItems
        val from = list.selectedPosition
        val to = from + step
        if (from !in items.indices || to !in items.indices) return
        items.add(to, items.removeAt(from))
        list.adapter?.notifyItemMoved(from, to)
        list.setSelectedPositionSmooth(to)
    }
}
