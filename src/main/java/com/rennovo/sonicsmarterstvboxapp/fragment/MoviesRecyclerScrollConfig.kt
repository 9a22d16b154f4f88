/*
 * Makes D-pad smooth scrolls ease in and out over a distance-based time: dy 600 with dx 0 gives
 * 100 + 120 = 220 ms, while dy 2000 hits the 500 ms cap.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

import kotlin.math.abs

class MoviesRecyclerScrollConfig : DpadRecyclerView.SmoothScrollByBehavior {
    // Duration grows with the scroll distance, capped at 500 ms
    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int =
            (100 + abs(dx + dy) * 0.2).toInt().coerceAtMost(
                    500
            )

    /**
     * A new interpolator is created on each call.
     */
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator =
            AccelerateDecelerateInterpolator()
}
