/*
 * Gives the related-movies DpadRecyclerView a smooth-scroll behavior that ignores position and
 * distance, so each scroll uses the injected linear interpolator over a fixed 200 ms duration.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class RelatedMoviesSmoothScroll(
    private val linearInterpolator: LinearInterpolator
) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(position: Int, distance: Int): Interpolator {
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(position: Int, distance: Int): Int {
        return 200
    }

}
