/*
 * Shows the Top Picks name view only when the animator ends normally; the other callbacks are
 * empty, and a null binding skips the update.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.Animator
import android.view.View

class TopPicksSeriesPosterAndNameAnimatorListener(private val homeFragment: HomeFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        homeFragment.binding?.movieNameTopPics?.setVisibility(View.VISIBLE)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
