/*
 * Makes each smooth scroll-by of a DpadRecyclerView last 200 ms with the supplied interpolator,
 * regardless of the position or distance the library passes in.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class SetProgramsRecyclerViewScrollConfig(val linearInterpolator: LinearInterpolator) :
    DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByDuration(position: Int, distance: Int): Int {
        return 200
    }

    override fun configSmoothScrollByInterpolator(position: Int, distance: Int): Interpolator {
        return linearInterpolator
    }
}
