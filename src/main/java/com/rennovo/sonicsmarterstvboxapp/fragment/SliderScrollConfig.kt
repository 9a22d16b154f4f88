package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/** Slider smooth scroll behaviour: fixed 180 ms duration with the given linear interpolator. */
class SliderScrollConfig(
    private val linearInterpolator: LinearInterpolator
) : DpadRecyclerView.SmoothScrollByBehavior {

    /**
     * The same interpolator instance is returned for every scroll, whatever the distance.
     */
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator =
        linearInterpolator

    /**
     * Every scroll takes 180 ms, so long scrolls move faster than short ones.
     */
    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 180
}
