package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Gives every D-pad smooth scroll the same linear interpolator and a fixed duration, whatever the
 * scroll distance.
 */
class SmoothScrollConfig(
    private val linearInterpolator: LinearInterpolator
) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // The duration is in milliseconds and stays the same for any dx or dy.
        return 250
    }
}
