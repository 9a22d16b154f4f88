package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Smooth scrolling for the movie carousel: the given linear interpolator and a fixed 180 ms duration.
 */
class MoviesSliderScrollConfig(
    private val linearInterpolator: LinearInterpolator
) : DpadRecyclerView.SmoothScrollByBehavior {
    /**
     * The same interpolator is used for every scroll whatever its distance.
     */
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator =
        linearInterpolator

    /**
     * The duration is fixed at 180 ms, so long jumps move faster than short ones.
     */
    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 180
}
