/*
 * Makes each smooth scroll of a DpadRecyclerView linear and 60 ms long regardless of distance; a
 * new LinearInterpolator is created on every call.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

private class ChannelScrollConfig : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        return LinearInterpolator()
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 60
}
