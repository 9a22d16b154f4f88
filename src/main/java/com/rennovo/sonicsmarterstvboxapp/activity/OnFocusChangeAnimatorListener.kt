/*
 * Animation listener that clears the poster palette view's background when an animation ends; a
 * null binding or view makes it do nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class OnFocusChangeAnimatorListener(private val activity: ViewAllVODActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        activity.binding?.posterBGColorPalleteView?.background = null
    }
}
