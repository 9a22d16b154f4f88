/*
 * Tells DpadRecyclerView how to animate smooth scroll-by moves. Every move uses the injected
 * linear interpolator and a fixed duration of 150, whatever the dx and dy.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

internal class CategoriesSmoothScrollConfig(private val linearInterpolator: LinearInterpolator) :
    DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        return 150
    }
}
