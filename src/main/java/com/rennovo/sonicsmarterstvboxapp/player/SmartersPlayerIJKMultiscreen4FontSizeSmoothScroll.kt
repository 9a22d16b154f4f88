/*
 * Smooth scroll-by calls here always use the injected linear interpolator and always take 200 ms.
 */
package com.rennovo.sonicsmarterstvboxapp.player

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class SmartersPlayerIJKMultiscreen4FontSizeSmoothScroll(private val linearInterpolator: LinearInterpolator) : DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // Because the duration doesn't depend on dx or dy, the scroll speed grows with the
        // distance.
        return 200
    }
}
