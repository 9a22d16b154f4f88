package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import kotlin.jvm.internal.Ref

import androidx.recyclerview.widget.RecyclerView

internal class TimeRangeScrollListener(
    private val willUseScrollListener: Ref.BooleanRef,
    private val fragment: ProgramGuideFragment,
    private val idleScrollRunnable: Runnable
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Setting the shared flag stops TimeRangeChildAttachListener from posting the idle
        // runnable later.
        willUseScrollListener.element = true
        // Cancels a runnable already posted by the child-attach listener, so that delayed call
        // does not also fire.
        fragment.binding?.programguideTimeRow?.removeCallbacks(idleScrollRunnable)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The listener removes itself before running, so later idle transitions never run the
            // runnable again.
            fragment.binding?.programguideTimeRow?.removeOnScrollListener(this)
            idleScrollRunnable.run()
        }
    }
}
