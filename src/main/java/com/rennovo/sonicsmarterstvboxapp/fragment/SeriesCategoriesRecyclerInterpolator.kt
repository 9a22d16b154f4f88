/*
 * Gives the D-pad recycler a fixed smooth-scroll behaviour: every smooth scroll uses the supplied
 * linear interpolator and a duration of 150, whatever dx and dy are.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class SeriesCategoriesRecyclerInterpolator(
    private val linearInterpolator: LinearInterpolator
) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(
        dx: Int,
        dy: Int
    ): Interpolator {
        return this.linearInterpolator
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // The duration does not depend on distance, so longer scrolls move proportionally faster.
        return 150
    }
}
