/*
 * Configures DpadRecyclerView's smooth scroll-by to use the injected linear interpolator and a
 * fixed 150 millisecond duration, ignoring the scroll distance and item count it is given.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class SmoothScrollConfig(private val linearInterpolator: LinearInterpolator):
    DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dy: Int, numberOfItems: Int): Interpolator
            = linearInterpolator

    override fun configSmoothScrollByDuration(dy: Int, numberOfItems: Int): Int
            = 150
}
