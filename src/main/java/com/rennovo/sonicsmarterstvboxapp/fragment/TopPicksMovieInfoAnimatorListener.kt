/*
 * Shows the Top Picks title and genre views once an animator ends; start, cancel and repeat do
 * nothing, so a cancelled animation leaves both views unchanged.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.Animator
import android.view.View

class TopPicksMovieInfoAnimatorListener(private val homeFragment: HomeFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * The safe calls skip the update if the fragment's binding is gone.
     */
    override fun onAnimationEnd(animation: Animator) {
        homeFragment.binding?.movieNameTopPics?.setVisibility(View.VISIBLE)
        homeFragment.binding?.movieGenreTopPics?.setVisibility(View.VISIBLE)

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
