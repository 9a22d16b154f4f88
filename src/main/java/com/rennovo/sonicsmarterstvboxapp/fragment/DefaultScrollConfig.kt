/*
 * Supplies DpadRecyclerView smooth-scroll settings: a duration that scales with distance and an
 * accelerate-decelerate curve.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class DefaultScrollConfig : DpadRecyclerView.SmoothScrollByBehavior {
    // Duration grows with the scroll distance, capped at 500 ms.
    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // For dx=1000, dy=0: 1000*0.2+100 = 300 ms; any combined distance of 2000 or more hits the
        // 500 ms cap.
        return (Math.abs(dx + dy) * 0.2 + 100).toInt().coerceAtMost(500)
    }

    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        return AccelerateDecelerateInterpolator()
    }
}
