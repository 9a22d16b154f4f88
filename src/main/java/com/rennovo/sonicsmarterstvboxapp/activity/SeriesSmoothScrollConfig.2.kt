package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Gives every smooth scroll in the series list the same linear speed curve and a fixed 150 ms
 * duration, whatever the distance.
 */
internal class SeriesSmoothScrollConfig(
    private val linearInterpolator: LinearInterpolator,
) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(vertical: Int, horizontal: Int): Interpolator =
        linearInterpolator

    override fun configSmoothScrollByDuration(vertical: Int, horizontal: Int): Int = 150
}
