/*
 * Works with TimeRangeScrollListener through a shared flag and a shared idle runnable on the time
 * row. When a child view attaches, it removes whichever listener the shared reference holds from
 * the time row. If no scroll-state change has set the flag yet, it posts the idle runnable after
 * 50 ms, so the idle work still runs when no scroll happens. Each instance posts at most once.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import kotlin.jvm.internal.Ref

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog

internal class TimeRangeChildAttachListener(
    private val childAttachStateChangeListener: Ref.ObjectRef<RecyclerView.OnChildAttachStateChangeListener?>,
    private val willUseScrollListener: Ref.BooleanRef,
    private val fragment: ProgramGuideFragment,
    private val idleScrollRunnable: Runnable
) : RecyclerView.OnChildAttachStateChangeListener {

    // Only request a callback once.
    private var didPostCallback = false
    override fun onChildViewAttachedToWindow(view: View) {
        // The reference is read on every call, so whatever listener it holds at that moment is the
        // one removed; a null reference removes nothing.
        childAttachStateChangeListener.element?.let { fragment.binding?.programguideTimeRow?.removeOnChildAttachStateChangeListener(it) }
        // If the scroll listener will not fire, post the idle scroll runnable instead.
        if (!willUseScrollListener.element && !didPostCallback) {
            SmartersLog.v(ProgramGuideFragment.TAG, "Scroll listener will not fire, posting idle scroll runnable.")
            fragment.binding?.programguideTimeRow?.postDelayed(idleScrollRunnable, 50L)
            didPostCallback = true
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        /* Do nothing */
    }

}
