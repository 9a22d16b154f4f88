/*
 * Gives the language list a smooth-scroll setting: the injected linear interpolator and a fixed
 * duration for every scroll.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class LanguageFragmentSetLanguagesAdapter2(private val linearInterpolator: LinearInterpolator) :
    DpadRecyclerView.SmoothScrollByBehavior {

    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // The same 200 for any dx or dy.
        return 200
    }
}
