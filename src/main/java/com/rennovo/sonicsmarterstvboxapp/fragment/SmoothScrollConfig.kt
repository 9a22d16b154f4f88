/*
 * Smooth-scroll behavior for a DpadRecyclerView that ignores position and distance: every
 * scroll-by uses the supplied linear interpolator and a fixed 200 ms, so longer distances scroll
 * faster.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class SmoothScrollConfig(
    private val linearInterpolator: LinearInterpolator
) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(position: Int, distance: Int): Interpolator {
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(position: Int, distance: Int): Int {
        return 200
    }
}
