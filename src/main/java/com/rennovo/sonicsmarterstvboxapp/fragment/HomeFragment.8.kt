package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * Home screen of the TV dashboard; D-pad keys walk focus through stacked rows (slider, top picks,
 * continue-watching movies, continue-watching series) tracked by screenNumber.
 */
class HomeFragment : Fragment(), CustomKeyboardCallbackListener {

    private var DPADLastPressTimeVOD: Long = 0
    var binding: FragmentHomeBinding? = null
    private var blockDPAD = false
    var contextt: Context? = null
    private var pauseChangePhotoEffect = false
    private var screenNumber = 0
    private var zoom_in: Animation? = null
    private var zoom_in_2: Animation? = null
    private var zoom_in_4: Animation? = null
    private val constraintSetSliderView = ConstraintSet()
    private val constraintSetRecentlyAdded = ConstraintSet()
    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetSeries = ConstraintSet()
    private var rowIndex = -1
    private val DpadPauseTime: Int
    private val DpadPauseTimeLeftRight: Int
    private var setSliderImages: ArrayList<RecentMoviesInfoModel>


    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                try {
                    val currentFocus = activity?.currentFocus
                    // LEFT on the trailer button: in right-to-left locales it moves to the next
                    // slide, otherwise focus goes back to the play button.
                    if (currentFocus?.id == AppResources.id.button_trailer) {
                        if (Common.isSelectedLocaleRTL(contextt)) {
                            // The header is blocked before changing slides so focus cannot jump up
                            // into it during the slide change.
                            Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                            nextSlide()
                        } else {
                            binding?.button?.requestFocus()
                        }
                        return true
                    } else if (currentFocus?.id == AppResources.id.button) {
                        // In right-to-left locales LEFT points toward the trailer button; if it is
                        // hidden the slider moves to the next slide instead.
                        if (Common.isSelectedLocaleRTL(contextt)) {
                            val bt = binding?.buttonTrailer
                            if (bt != null && bt.visibility == View.VISIBLE) {
                                bt.requestFocus()
                                return true
                            } else {
                                Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                                nextSlide()
                            }
                        } else {
                            Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                            previousSlide()
                        }
                        return true
                    } else if (currentFocus?.id == AppResources.id.rl_outer) {
                        // Inside rl_outer rows LEFT/RIGHT are throttled by DpadPauseTimeLeftRight;
                        // an accepted press returns false so the list handles the move itself.
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        }
                        DPADLastPressTimeVOD = System.currentTimeMillis()
                        return false
                    } else if ((contextt as DashboardTVActivity).binding?.containerHeader?.visibility == View.VISIBLE) {
                        Common.blockFocus(binding?.buttonContainer)
                        Common.blockFocus(binding?.rvTopAdded)
                        Common.blockFocus(binding?.rvMainContent)
                        // From the home tab, LEFT goes to the live tab in right-to-left locales
                        // and to the search tab otherwise, wrapping across the tab bar.
                        if (currentFocus?.id == AppResources.id.tab_home) {
                            if (Common.isSelectedLocaleRTL(contextt)) {
                                ((contextt as DashboardTVActivity).binding?.tabLive)?.requestFocus()
                            } else {
                                (contextt as DashboardTVActivity).binding?.tabSearch?.requestFocus()
                            }
                            try {
                                // Resets top picks to its first item so coming back down starts at
                                // the row start; failures are ignored.
                                binding?.rvTopAdded?.setSelectedPosition(0)
                            } catch (e: Exception) {
                            }
                            return true
                        }
                    } else {
                        // LEFT from the profile icon closes the profile fragment, and the key is
                        // still passed on by returning false.
                        if (currentFocus?.id == AppResources.id.iv_profile) {
                            val activity = activity as DashboardTVActivity?
                            activity?.hideProfileFragment()
                        }
                    }
                } catch (e: Exception) {
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                try {
                    val currentFocus = activity?.currentFocus
                    // RIGHT mirrors the LEFT handling: the play and trailer buttons swap sides and
                    // slide direction in right-to-left locales.
                    if (currentFocus?.id == AppResources.id.button) {
                        if (Common.isSelectedLocaleRTL(contextt)) {
                            Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                            previousSlide()
                        } else {
                            val bt = binding?.buttonTrailer
                            if (bt != null && bt.visibility == View.VISIBLE) {
                                bt.requestFocus()
                                return true
                            } else {
                                Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                                nextSlide()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == AppResources.id.button_trailer) {
                        if (Common.isSelectedLocaleRTL(contextt)) {
                            binding?.button?.requestFocus()
                        } else {
                            Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                            nextSlide()
                        }
                        return true
                    } else if (currentFocus?.id == AppResources.id.rl_outer) {
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        }
                        // Unlike LEFT there is no return here; the press falls through to return
                        // false after updating the timestamp.
                        DPADLastPressTimeVOD = System.currentTimeMillis()
                    } else if ((contextt as DashboardTVActivity).binding?.containerHeader?.visibility == View.VISIBLE) {
                        Common.blockFocus(binding?.buttonContainer)
                        Common.blockFocus(binding?.rvTopAdded)
                        Common.blockFocus(binding?.rvMainContent)
                        // From the home tab, RIGHT goes to the search tab in right-to-left locales
                        // and to the live tab otherwise.
                        if (currentFocus?.id == AppResources.id.tab_home ) {
                            if (Common.isSelectedLocaleRTL(contextt)) {
                                (contextt as DashboardTVActivity).binding?.tabSearch?.requestFocus()
                            } else {
                                ((contextt as DashboardTVActivity).binding?.tabLive)?.requestFocus()
                            }
                            try {
                                binding?.rvTopAdded?.setSelectedPosition(0)
                            } catch (e: Exception) {
                            }
                            return true
                        }
                    }
                } catch (e: Exception) {
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                // Shares one timestamp with DOWN and LEFT/RIGHT, so a press of any of them delays
                // the next UP by DpadPauseTime; held keys cannot skip several screens while layout
                // animations run.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                // Screen 0 is the top slider; UP is consumed so focus cannot leave the home
                // content upward from here.
                if (screenNumber == 0) {
                    return true
                } else if (screenNumber == 1) {
                    screenNo0_dpadUP()
                    return true
                } else if (screenNumber == 2) {
                    screenNo1_dpadUP()
                    return true
                } else if (screenNumber == 3) {
                    screenNo2_dpadUP(false)
                    return true
                } else if (screenNumber == 4) {
                    screenNo4_dpadUP(false)
                    return true
                } else {
                    // screenNumber above 4 with rowIndex 1 falls back to 4 without consuming the
                    // key, so the next UP is handled by the screen-4 branch.
                    if (rowIndex == 1) {
                        screenNumber = 4
                        return false
                    }
                }

                return false
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Throttle as for UP; a press arriving within DpadPauseTime of the last one is
                // swallowed and the screen stays put.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                // While blockDPAD is set every DOWN is consumed without moving, after the throttle
                // timestamp has been updated.
                if (blockDPAD) {
                    return true
                }
                if (screenNumber == 0) {
                    // With no slider items the slider screen cannot advance, but DOWN is still
                    // consumed.
                    if (setSliderImages.isNotEmpty()) {
                        try {
                            if (contextt != null && contextt is DashboardTVActivity) {
                                Common.animationCompleteCallback(binding?.layout2)
                                // Each screen switch first calls Common.animationCompleteCallback
                                // and then applies a prepared ConstraintSet through c() to
                                // layout2; the same order is kept on every transition below.
                                constraintSetSliderView.applyTo(binding?.layout2)
                                binding?.sliderMovieDescription?.alpha = 0.7f
                                Common.unBlockFocus(binding?.buttonContainer)
                                binding?.button?.requestFocus()
                                (contextt as DashboardTVActivity).binding?.tabHome?.setBackgroundResource(
                                    AppResources.drawable.shape_header_titles_active
                                )
                                binding?.tvTopPicks?.startAnimation(zoom_in)
                                // rowIndex 2 marks the slider buttons as the active row; it is the
                                // only place DOWN sets it.
                                rowIndex = 2
                                screenNumber++
                            }
                        } catch (e: Exception) {
                        }
                    }
                    return true
                } else if (screenNumber == 1) {
                    try {
                        if (contextt != null && contextt is DashboardTVActivity) {
                            Common.animationCompleteCallback(binding?.layout2)
                            constraintSetRecentlyAdded.applyTo(binding?.layout2)
                            Common.unBlockFocus(binding?.rvTopAdded)
                            Common.unBlockFocus(binding?.rvMainContent)
                            // The header is hidden here only when slider items exist; with an
                            // empty slider it is hidden on the next step instead (screen 2
                            // branch).
                            if (setSliderImages.isNotEmpty()) {
                                (contextt as DashboardTVActivity).hideHeaderSection()
                            }
                            binding?.tvTopPicks?.startAnimation(zoom_in_2)
                            // The movies preview is preferred; the series preview is shown only
                            // when there are no movie items, and each empty section is hidden so
                            // no blank row is left.
                            if (binding?.rvMainContent?.adapter != null && (binding?.rvMainContent?.adapter?.itemCount ?: 0) != 0){
                                showContinueWatchingMoviesRecyclerviewPreview()
                            } else{
                                hideContinueWatchingMoviesSection( )
                                if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) != 0){
                                    showContinueWatchingSeriesRecyclerviewPreview()
                                } else{
                                    hideContinueWatchingSeriesSection( )
                                }
                            }
                            binding?.rvTopAdded?.requestFocus()

                            val animatorSet = AnimatorSet()
                            val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(
                                binding?.containerTopPicks,
                                "alpha",
                                0f,
                                1f
                            )
                            val fadeOutImageView: ObjectAnimator =
                                ObjectAnimator.ofFloat(binding?.imageView2, "alpha", 0f, 1f)
                            // Both views fade from alpha 0 to 1 together over 500 ms, so the
                            // top-picks row appears with its background image.
                            animatorSet.duration = 500
                            animatorSet.playTogether(fadeOut, fadeOutImageView)
                            animatorSet.start()

                            screenNumber++
                        }
                    } catch (e: Exception) {
                    }
                    return true
                } else if (screenNumber == 2) {
                    try {
                        // Screen 2 moves to continue-watching movies when it has items, otherwise
                        // straight to series; with neither, DOWN is consumed and nothing changes.
                        if ((binding?.rvMainContent?.adapter?.itemCount ?: 0) > 0) {
                            // Set before the layout change so the photo-change effect stays off
                            // once focus leaves the slider rows.
                            pauseChangePhotoEffect = true
                            Common.animationCompleteCallback(binding?.layout2)
                            constraintSetMainContent.applyTo(binding?.layout2)
                            if (setSliderImages.isEmpty()) {
                                (contextt as DashboardTVActivity).hideHeaderSection()
                            }
                            binding?.imageView2?.visibility = View.GONE
                            binding?.tvContinueWatchingMovies?.startAnimation(zoom_in_4)
                            if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) != 0){
                                showContinueWatchingSeriesRecyclerviewPreview()
                            } else{
                                hideContinueWatchingSeriesSection( )
                            }
                            showContinueWatchingMoviesRecyclerviewPreview()
                            // With the color-picker effect the overlay fades in from 0 to 1
                            // alongside the title going 0.5 to 1 over 300 ms; without it the
                            // overlay is hidden and only the title fades.
                            if (AppConst.useColorPickerEffect) {
                                binding?.palleteOverlayView?.visibility = View.VISIBLE
                                val animatorSet = AnimatorSet()
                                val fadeInOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.palleteOverlayView,
                                    "alpha",
                                    0f,
                                    1f
                                )
                                val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.tvContinueWatchingMovies,
                                    "alpha",
                                    0.5f,
                                    1f
                                )
                                animatorSet.playTogether(fadeInOverlay, fadeOutImageViewOverlay)
                                animatorSet.duration = 300
                                animatorSet.start()
                            } else {
                                binding?.palleteOverlayView?.visibility = View.GONE
                                val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.tvContinueWatchingMovies, "alpha", 0.5f, 1f
                                )
                                fadeOutImageViewOverlay?.duration = 300
                                fadeOutImageViewOverlay?.start()
                            }
                            Common.unBlockFocus(binding?.rvMainContent)
                            binding?.rvMainContent?.requestFocus()
                            screenNumber++
                            return true
                        } else if ((binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {
                            pauseChangePhotoEffect = true
                            Common.animationCompleteCallback(binding?.layout2)
                            constraintSetSeries.applyTo(binding?.layout2)

                            if (setSliderImages.isEmpty()) {
                                (contextt as DashboardTVActivity).hideHeaderSection()
                            }

                            try {
                                // Clears all margins on rvTopAdded for the series layout; a failed
                                // cast of layoutParams is ignored and the transition continues.
                                val layoutParams =
                                    binding?.rvTopAdded?.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.setMargins(0, 0, 0, 0)
                                binding?.rvTopAdded?.layoutParams = layoutParams
                            } catch (_: Exception) {
                            }
                            binding?.imageView2?.visibility = View.GONE
                            showContinueWatchingSeriesRecyclerviewPreview()
                            binding?.tvContinueWatchingSeries?.startAnimation(zoom_in_4)
                            // This branch already knows movies are empty, so the movies section is
                            // hidden and rvTopAdded is forced visible above the series row.
                            if ((binding?.rvMainContent?.adapter?.itemCount ?: 0) == 0) {
                                hideContinueWatchingMoviesSection()
                                binding?.rvTopAdded?.visibility = View.VISIBLE
                            }
                            if (AppConst.useColorPickerEffect) {
                                binding?.palleteOverlayView?.visibility = View.VISIBLE
                                val animatorSet = AnimatorSet()
                                val fadeInOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.palleteOverlayView,
                                    "alpha",
                                    0f,
                                    1f
                                )
                                val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.tvContinueWatchingSeries,
                                    "alpha",
                                    0.5f,
                                    1f
                                )
                                animatorSet.playTogether(fadeInOverlay, fadeOutImageViewOverlay)
                                animatorSet.duration = 300
                                animatorSet.start()
                            } else {
                                binding?.palleteOverlayView?.visibility = View.GONE
                                val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.tvContinueWatchingSeries,
                                    "alpha",
                                    0.5f,
                                    1f
                                )
                                fadeOutImageViewOverlay?.duration = 300
                                fadeOutImageViewOverlay?.start()
                            }
                            Common.unBlockFocus(binding?.rvContinueWatchingSeries)
                            binding?.rvContinueWatchingSeries?.requestFocus()
                            // No movies row to show, so the series row is two screens further down
                            screenNumber += 2

                        }
                    } catch (e: Exception) {
                    }
                    return true
                } else if (screenNumber == 3) {
                    try {
                        // The !! throws when the series adapter is missing; the catch below
                        // swallows it and DOWN is still consumed.
                        if (binding?.rvContinueWatchingSeries?.adapter?.itemCount!! > 0) {
                            Common.animationCompleteCallback(binding?.layout2)
                            constraintSetSeries.applyTo(binding?.layout2)
                            binding?.imageView2?.visibility = View.GONE
                            if (AppConst.useColorPickerEffect) {
                                binding?.palleteOverlayView?.visibility = View.VISIBLE
                            } else {
                                binding?.palleteOverlayView?.visibility = View.GONE
                            }
                            binding?.tvContinueWatchingSeries?.startAnimation(zoom_in_4)
                            if (binding?.rvMainContent?.adapter != null && (binding?.rvMainContent?.adapter?.itemCount ?: 0) != 0){
                                showContinueWatchingMoviesRecyclerviewPreview()
                            } else{
                                hideContinueWatchingMoviesSection( )
                            }
                            showContinueWatchingSeriesRecyclerviewPreview()

                            val animatorSet = AnimatorSet()
                            val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                binding?.tvContinueWatchingSeries,
                                "alpha",
                                0.5f,
                                1f
                            )
                            animatorSet.playTogether(fadeOutImageViewOverlay)
                            animatorSet.duration = 300
                            animatorSet.start()

                            Common.unBlockFocus(binding?.rvContinueWatchingSeries)
                            binding?.rvContinueWatchingSeries?.requestFocus()
                            screenNumber++
                            return true
                        }
                    } catch (e: Exception) {
                    }
                    return true
                } else if (screenNumber == 4) {
                    // Screen 4 is the bottom row; DOWN is consumed so focus cannot leave the list.
                    return true
                }
            }

            // BACK is always consumed; it is forwarded to the activity only when the stored
            // context is a DashboardTVActivity.
            KeyEvent.KEYCODE_BACK -> {
                try {
                    if (contextt != null && contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity).backPressed()
                    }
                } catch (e: Exception) {
                }
                return true
            }

            else -> {
                return false
            }
        }
        // Reached when DOWN falls through with screenNumber outside 0..4, leaving the key
        // unhandled.
        return false
    }
}
