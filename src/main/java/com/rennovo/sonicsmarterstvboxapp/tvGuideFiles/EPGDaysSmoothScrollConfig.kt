/*
 * Makes every smooth scroll on the EPG days list linear over a fixed 200 ms, ignoring the
 * distances dx and dy.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class EPGDaysSmoothScrollConfig(private val linearInterpolator: LinearInterpolator) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        // The same interpolator instance is returned for every scroll.
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        return 200
    }
}
