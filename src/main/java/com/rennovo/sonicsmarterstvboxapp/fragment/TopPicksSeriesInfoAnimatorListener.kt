/*
 * Makes the Top Picks genre view visible when the animator either ends or is cancelled, so an
 * interrupted animation still leaves it shown; start and repeat do nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.Animator
import android.view.View

class TopPicksSeriesInfoAnimatorListener(private val homeFragment: HomeFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        homeFragment.binding?.movieGenreTopPics?.setVisibility(View.VISIBLE)
    }

    override fun onAnimationCancel(animation: Animator) {
        // Cancel is handled the same way as end.
        homeFragment.binding?.movieGenreTopPics?.setVisibility(View.VISIBLE)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
