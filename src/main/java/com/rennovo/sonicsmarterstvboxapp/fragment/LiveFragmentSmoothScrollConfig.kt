package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Smooth-scroll behavior for the related channels list: the given linear
 * interpolator with a fixed 200 ms duration.
 */
class LiveFragmentSmoothScrollConfig(
    private val linearInterpolator: LinearInterpolator,
) : DpadRecyclerView.SmoothScrollByBehavior {
    /**
     * The dx and dy distances are ignored, so every smooth scroll uses the same interpolator
     * whatever its length.
     */
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator =
        linearInterpolator

    /**
     * The duration is fixed in milliseconds and does not scale with dx or dy, so long and short
     * scrolls take equally long.
     */
    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 200
}
