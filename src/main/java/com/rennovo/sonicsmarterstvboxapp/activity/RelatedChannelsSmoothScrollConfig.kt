/*
 * Gives DpadRecyclerView's smooth scroll-by moves the injected linear interpolator and one fixed
 * duration, whatever the scroll distance.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

internal class RelatedChannelsSmoothScrollConfig(
    private val linearInterpolator: LinearInterpolator,
) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(vertical: Int, horizontal: Int): Interpolator =
        linearInterpolator

    /**
     * Returns 200 on every call, ignoring both offsets, so short and long scrolls take equally
     * long.
     */
    override fun configSmoothScrollByDuration(vertical: Int, horizontal: Int): Int = 200
}
