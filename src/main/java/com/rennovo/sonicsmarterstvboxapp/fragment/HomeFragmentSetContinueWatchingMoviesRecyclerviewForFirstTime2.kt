/*
 * Gives a DpadRecyclerView a smooth-scroll setting: the injected linear interpolator and a fixed
 * duration for every scroll, whatever its distance.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class HomeFragmentSetContinueWatchingMoviesRecyclerviewForFirstTime2(private val linearInterpolator: LinearInterpolator) :
    DpadRecyclerView.SmoothScrollByBehavior {

    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // dx and dy are ignored, so a short scroll and a long one both take 200.
        return 200
    }
}
