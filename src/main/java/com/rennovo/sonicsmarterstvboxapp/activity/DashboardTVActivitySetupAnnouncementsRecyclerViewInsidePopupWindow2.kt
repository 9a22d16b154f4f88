/*
 * Gives every smooth scroll started through a DpadRecyclerView the same fixed duration and the
 * same injected linear interpolator.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class DashboardTVActivitySetupAnnouncementsRecyclerViewInsidePopupWindow2(
    private val linearInterpolator: LinearInterpolator
) : DpadRecyclerView.SmoothScrollByBehavior {
    /**
     * Returns 200 ms whatever the distance or screen size, so short and long scrolls take equally
     * long.
     */
    override fun configSmoothScrollByDuration(viewDistance: Int, screenSize: Int): Int {
        return 200
    }

    override fun configSmoothScrollByInterpolator(
        viewDistance: Int,
        screenSize: Int
    ): Interpolator {
        return linearInterpolator
    }
}
