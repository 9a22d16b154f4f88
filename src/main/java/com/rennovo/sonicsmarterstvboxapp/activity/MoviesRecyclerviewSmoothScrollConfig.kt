/*
 * Smooth-scroll behavior for a DpadRecyclerView that ignores dx and dy. Every scroll uses the
 * injected linear interpolator and a fixed 150 ms duration, whatever its length.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

internal  class MoviesRecyclerviewSmoothScrollConfig(private val linearInterpolator: LinearInterpolator) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator =  linearInterpolator
    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 150
}
