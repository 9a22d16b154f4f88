package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintSet
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import androidx.core.content.res.ResourcesCompat

// Handles D-pad key presses: moves focus between the cast and crew, related movies and
// action buttons, and animates the section that gains focus.
class MoviesInfoActivity : BaseActivity() , VodInterface , SearchMoviesInterface {
    var binding: ActivityMoviesInfoBinding? = null
    var context: Context? = null
    
    private var isAllInfoLoaded: Boolean = false
    
    /**
     * screenNumber tracks the focused section: 0 for the action buttons, 1 for cast and crew, 2
     * for related movies. Only down moves it forward, only up moves it back, and left and right
     * act only at 0.
     */
    private var screenNumber = 0

    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null

    private var constraintSetCastAndCrew: ConstraintSet = ConstraintSet()
    private var constraintSetRelatedMovies: ConstraintSet = ConstraintSet()

    private val DpadPauseTime: Int
    private val DpadPauseTimeLeftRight: Int
    private var DPADLastPressTimeVOD = 0.toLong()
    /**
     * Swallows every key until isAllInfoLoaded is true, so none reaches super and focus cannot
     * land on a section before its content is set up.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if(!isAllInfoLoaded){
            return true
        }
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Key repeats arriving within DpadPauseTime of the last accepted press are
                // consumed and do nothing, and they do not reset the timer. Every D-pad branch
                // shares DPADLastPressTimeVOD, so an up press also throttles a down press that
                // follows it.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (screenNumber == 1) {
                    screenNo1_dpadUP()
                    return true
                } else if(screenNumber == 2){
                    // On screen 2 with no cast and crew adapter, up behaves as if from screen 1,
                    // so the empty cast and crew section is skipped.
                    if (binding?.rvCastAndCrew?.adapter != null) {
                        screenNo2_dpadUP()
                    } else {
                        screenNumber = 1
                        screenNo1_dpadUP()
                    }

                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                // This step is taken only while cast and crew is visible. The focus blocks make
                // rvCastAndCrew the only focus target before requestFocus is called.
                if (binding?.rvCastAndCrew?.visibility==View.VISIBLE &&  screenNumber == 0) {
                    screenNumber++
                    Common.animationCompleteCallback(binding?.layout)
                    // The cast and crew constraints are applied after animationCompleteCallback is
                    // registered on the layout, so that callback sees the transition this change
                    // starts.
                    constraintSetCastAndCrew.applyTo(binding?.layout)
                    Common.unBlockFocus(binding?.rvCastAndCrew)
                    Common.blockFocus(binding?.clWatchNow)
                    Common.blockFocus(binding?.clWatchTrailer)
                    Common.blockFocus(binding?.clAddToFav)
                    binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
                    binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity , R.attr.blackAndWhiteText))
                    binding?.rvCastAndCrew?.requestFocus()
                    binding?.viewParentTopShadow?.visibility = View.VISIBLE
                    // The top shadow is made visible before it fades from 0 to 1, because a fade
                    // on an invisible view would not show.
                    val set = AnimatorSet()
                    val anim1 =
                        ObjectAnimator.ofFloat(binding?.viewParentTopShadow,
                            "alpha",
                            0f,
                            1f)
                    val anim2 =
                        ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1f)
                    set.playTogether(anim1, anim2)
                    set.duration = 300
                    set.start()
                    return true
                }else if (binding?.rvCastAndCrew?.visibility==View.VISIBLE && screenNumber == 1) {
                    screenNumber++
                    Common.animationCompleteCallback(binding?.layout)
                    constraintSetRelatedMovies.applyTo(binding?.layout)
                    Common.blockFocus(binding?.rvCastAndCrew)
                    Common.blockFocus(binding?.clWatchNow)
                    Common.blockFocus(binding?.clWatchTrailer)
                    Common.blockFocus(binding?.clAddToFav)
                    Common.unBlockFocus(binding?.rvRelatedMovies)
                    binding?.tvRelatedMovies?.startAnimation(zoom_in_4)
                    binding?.tvRelatedMovies?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity , R.attr.blackAndWhiteText))
                    binding?.tvCastAndCrew?.startAnimation(zoom_out_4)
                    binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity , R.attr.blackAndWhiteText))
                    binding?.rvRelatedMovies?.requestFocus()
                    val set = AnimatorSet()
                    val anim =
                        ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 0.7f, 1f)
                    set.playTogether(anim)
                    set.duration = 300
                    set.start()
                    return true
                }
                // Reached when cast and crew is not visible, or when already on screen 2. From
                // screen 0 it jumps straight to related movies (screenNumber 2). On screen 2
                // nothing matches, and the key falls through to super.
                if (screenNumber == 0) {
                    screenNumber = 2
                    Common.animationCompleteCallback(binding?.layout)
                    constraintSetRelatedMovies.applyTo(binding?.layout)
                    Common.blockFocus(binding?.rvCastAndCrew)
                    Common.blockFocus(binding?.clWatchNow)
                    Common.blockFocus(binding?.clWatchTrailer)
                    Common.blockFocus(binding?.clAddToFav)
                    Common.unBlockFocus(binding?.rvRelatedMovies)
                    binding?.tvRelatedMovies?.startAnimation(zoom_in_4)
                    binding?.tvRelatedMovies?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity , R.attr.blackAndWhiteText))
                    binding?.tvCastAndCrew?.startAnimation(zoom_out_4)
                    // Unlike the path through screen 1, the cast and crew title is made
                    // transparent here, because that section is hidden.
                    binding?.tvCastAndCrew?.setTextColor(ResourcesCompat.getColor(resources, R.color.transparent, null))
                    binding?.rvRelatedMovies?.requestFocus()
                    val set = AnimatorSet()
                    val anim =
                        ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 0.7f, 1f)
                    set.playTogether(anim)
                    set.duration = 300
                    set.start()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Left and right use DpadPauseTimeLeftRight instead of DpadPauseTime but write the
                // same timestamp, so a vertical press can still throttle a horizontal one.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                // Horizontal moves between the action buttons apply only on screen 0. Cast and
                // crew focus is blocked again and the buttons are unblocked, so focus cannot leak
                // downward.
                if (screenNumber == 0) {
                    Common.blockFocus(binding?.rvCastAndCrew)
                    Common.unBlockFocus(binding?.clWatchNow)
                    Common.unBlockFocus(binding?.clWatchTrailer)
                    Common.unBlockFocus(binding?.clAddToFav)
                    // In left-to-right order the buttons are watch now, trailer, add to
                    // favourites, and RTL reverses it. Left from add to favourites steps back to
                    // the trailer, or to watch now if the trailer is hidden. In RTL it is the end
                    // of the row and is consumed without moving.
                    if (currentFocus?.id == R.id.cl_add_to_fav) {
                        if (!Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchTrailer?.visibility == View.VISIBLE) {
                                binding?.clWatchTrailer?.requestFocus()
                            } else if (binding?.clWatchNow?.visibility == View.VISIBLE) {
                                binding?.clWatchNow?.requestFocus()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == R.id.cl_watch_trailer) {
                        if (Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clAddToFav?.visibility == View.VISIBLE) {
                                binding?.clAddToFav?.requestFocus()
                            }
                        } else {
                            if (binding?.clWatchNow?.visibility == View.VISIBLE) {
                                binding?.clWatchNow?.requestFocus()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == R.id.cl_watch_now) {
                        // Left from watch now only moves in RTL, where it steps toward the trailer
                        // or add to favourites. In left-to-right it is the row start, and the key
                        // is consumed.
                        if (Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchTrailer?.visibility == View.VISIBLE) {
                                binding?.clWatchTrailer?.requestFocus()
                            } else if (binding?.clAddToFav?.visibility == View.VISIBLE) {
                                binding?.clAddToFav?.requestFocus()
                            }
                        }
                        return true
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (screenNumber == 0) {
                    Common.blockFocus(binding?.rvCastAndCrew)
                    Common.unBlockFocus(binding?.clWatchNow)
                    Common.unBlockFocus(binding?.clWatchTrailer)
                    Common.unBlockFocus(binding?.clAddToFav)
                    if (currentFocus?.id == R.id.cl_add_to_fav) {
                        // This mirrors left: right from add to favourites only moves in RTL.
                        if (Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchTrailer?.visibility == View.VISIBLE) {
                                binding?.clWatchTrailer?.requestFocus()
                            } else if (binding?.clWatchNow?.visibility == View.VISIBLE) {
                                binding?.clWatchNow?.requestFocus()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == R.id.cl_watch_trailer) {
                        if (Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchNow?.visibility == View.VISIBLE) {
                                binding?.clWatchNow?.requestFocus()
                            }
                        } else {
                            if (binding?.clAddToFav?.visibility == View.VISIBLE) {
                                binding?.clAddToFav?.requestFocus()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == R.id.cl_watch_now) {
                        // Right from watch now moves to the trailer, or to add to favourites if
                        // the trailer is hidden, only in left-to-right. In RTL watch now is the
                        // row end.
                        if (!Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchTrailer?.visibility == View.VISIBLE) {
                                binding?.clWatchTrailer?.requestFocus()
                            } else if (binding?.clAddToFav?.visibility == View.VISIBLE) {
                                binding?.clAddToFav?.requestFocus()
                            }
                        }
                        return true
                    }
                }
            }
        }
        // Unhandled keys, and D-pad cases that match no branch, go to the default handling.
        return super.onKeyDown(keyCode, event)
    }

}
