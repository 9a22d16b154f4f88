package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Gives category-list smooth scrolls a constant speed curve and a fixed time, whatever the
 * distance.
 */
class CategoriesSmoothScrollConfig(val linearInterpolator: LinearInterpolator) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // Every smooth scroll takes 150 ms, whether dx and dy are small or large.
        return 150
    }
}
