package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Every smooth scroll takes 150 ms at a constant speed, whatever the distance dx or dy.
 */
class SeriesSmoothScrollConfig(private val linearInterpolator: LinearInterpolator) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator = linearInterpolator
    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 150
}
