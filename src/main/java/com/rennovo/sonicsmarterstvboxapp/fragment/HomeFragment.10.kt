package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList

class HomeFragment : Fragment(), CustomKeyboardCallbackListener {

    var contextt : Context? = null
    internal var binding: FragmentHomeBinding? = null
    private var onCreate=false
    private lateinit var setSliderImages : ArrayList<RecentMoviesInfoModel>
    private var pauseChangePhotoEffect = false
    private val constraintSetHeadertitles = ConstraintSet()
    private val constraintSetSliderView = ConstraintSet()
    private val constraintSetRecentlyAdded = ConstraintSet()
    private val constraintSetEmptyHomeSlider = ConstraintSet()
    var screenNumber=0
    private var zoom_out: Animation? = null
    private var zoom_out_4: Animation? = null
    private var zoom_out_2: Animation? = null
    private var rowIndex=-1
    private val posterAutoScrollTime = 0
    private var currentlyZoomRecyclerViewIndex = 0
    private var runnable : Runnable? = null
    private lateinit var handler: Handler

    /**
     * Checking alpha 0 of layout_2 tells callers whether the home screen is currently faded out.
     */
    fun isScreenAlphaIsZero() : Boolean {
        try {
            return binding?.layout_2?.alpha == 0.0f
        }catch (ex : UninitializedPropertyAccessException) {
            return false
        }
    }


    fun resumeSliderHandler() {
        try {
            if (!onCreate) {
                // Only screen 0 with at least one slider image restarts the auto-scroll; on other
                // screens or with an empty list nothing is posted.
                if (screenNumber == 0 && !setSliderImages.isEmpty()) {
                    // The flag is a string compared with "true" and is reset to "false" before
                    // posting, so an instant resume happens once and later calls fall back to the
                    // delayed post.
                    if (AppConst.resumeHomeSliderInstantly == "true") {
                        AppConst.resumeHomeSliderInstantly = "false"
                        runnable?.let {
                            handler.post(
                                it
                            )
                        }
                    } else {
                        runnable?.let {
                            handler.postDelayed(
                                it,
                                posterAutoScrollTime.toLong()
                            )
                        }
                    }

                }
            } else {
                // The first call after onCreate is consumed only to clear the flag and posts
                // nothing, so the slider does not restart twice on creation.
                onCreate=false
            }
        }catch (_:Exception){}
    }

    private fun hideContinueWatchingMoviesSection() {
        binding?.scrollViewTopPostersContainer?.setVisibility(View.GONE)
        binding?.shimmerMoviesContinueWatching?.setVisibility(View.GONE)
        binding?.shimmerMoviesContinueWatching?.shimmerRecycler()
        binding?.tvContinueWatchingMovies?.setVisibility(View.GONE)
        binding?.buttonContainer?.setVisibility(View.VISIBLE)
    }

    private fun hideContinueWatchingSeriesSection() {
        binding?.scrollViewTopPostersContainer?.setVisibility(View.GONE)
        binding?.shimmerSeriesContinueWatching?.setVisibility(View.GONE)
        binding?.shimmerSeriesContinueWatching?.shimmerRecycler()
        binding?.tvContinueWatchingSeries?.setVisibility(View.GONE)
        binding?.buttonContainer?.setVisibility(View.VISIBLE)
    }






    fun removeAlphaFromTVContinueWatching() {
        binding?.tvContinueWatchingSeries?.clearAnimation()
        binding?.tvContinueWatchingMovies?.clearAnimation()
        binding?.palleteOverlayView?.setVisibility(View.GONE)
        binding?.tvContinueWatchingSeries?.alpha = 1f
        binding?.tvContinueWatchingMovies?.alpha = 1f
    }

    /**
     * On D-pad down from screen 0 the recently added row takes focus only when it is visible and
     * has items; otherwise the handling of screen 2 going up is reused with fromSlider false.
     */
    private val screenNo0_dpadDOWN = TimeCheckRunnable {
        val rvTopAdded = binding?.rvTopAdded
        if (rvTopAdded?.adapter !=null && rvTopAdded.adapter?.itemCount!=0 && rvTopAdded.visibility==View.VISIBLE) {
            binding?.tvTopPicks?.startAnimation(zoom_out_2)
            removeAlphaFromTVContinueWatching()
            Common.animationCompleteCallback(binding?.layout_2)
            constraintSetRecentlyAdded.applyTo(binding?.layout_2)
            Common.unBlockFocus(binding?.rvTopAdded)
            // The header is blocked from focus while the row is active, so the D-pad cannot jump
            // back to the tabs.
            Common.blockFocus((contextt as DashboardTVActivity).getBinding()?.containerHeader)
            displayLeafAdapterHomeScreen(0,2)
            rowIndex=0
            screenNumber = 2
            // Photo changes pause while the row is active; screenNo2_dpadUP sets the flag back to
            // false.
            pauseChangePhotoEffect=true
        } else {
            screenNo2_dpadUP(false)
        }
    }

    /**
     * Returns focus to the header tabs: content rows and buttons are blocked and only the header
     * is unblocked, so the tabs are the only focus target.
     */
    fun screenNo0_dpadUP() {
        try {
            Common.animationCompleteCallback(binding?.layout_2)
            constraintSetHeadertitles.applyTo(binding?.layout_2)
            Common.unBlockFocus((contextt as DashboardTVActivity).getBinding()?.containerHeader)
            Common.blockFocus(binding?.rvMainContent)
            Common.blockFocus(binding?.rvTopAdded)
            Common.blockFocus(binding?.buttonContainer)
            Common.blockFocus(binding?.containerTopPicks)
            (contextt as DashboardTVActivity).getBinding()?.tabHome?.setBackgroundResource(AppResources.drawable.selector_header_titles)
            (contextt as DashboardTVActivity).getBinding()?.tabHome?.requestFocus()
            // Marks the section adapters for rebuilding the next time home is shown.
            AppConst.shouldRefreshHomeSectionAdapters=true
            if(AppConst.useColorPickerEffect) {
                Common.setDefaultThemeBackgroundColor(binding?.posterBGColorPalleteView!!)
            }
            binding?.tvTopPicks?.startAnimation(zoom_out)
            rowIndex=1
            screenNumber = 0
        }catch (_:Exception){}
    }

    fun screenNo1_dpadUP() {
        try {
            // With slider images present the slider layout is restored and the header fades back
            // in; with none the empty slider layout is used and focus goes straight to the header
            // tab.
            if(!setSliderImages.isEmpty()){
                Common.animationCompleteCallback(binding?.layout_2)
                constraintSetSliderView.applyTo(binding?.layout_2)
                Common.unBlockFocus(binding?.buttonContainer)
                binding?.button?.requestFocus()
                (contextt as DashboardTVActivity).showHeaderSection()
                val animatorSet = AnimatorSet()
                val title = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).getBinding()?.containerHeader, "alpha", 0f, 1f)
                val logo = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).getBinding()?.ivLogo, "alpha", 0f, 1f)
                val profile = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).getBinding()?.cvProfile, "alpha", 0f, 1f)
                val vpn = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).getBinding()?.cvVpn, "alpha", 0f, 1f)
                val announcement = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).getBinding()?.cvAnnouncement, "alpha", 0f, 1f)
                val dot = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).getBinding()?.announcementDot, "alpha", 0f, 1f)
                animatorSet.playTogether(title, logo, profile, vpn, announcement, dot)
                // All six header views fade from 0 to 1 together over 1000 ms.
                animatorSet.duration = 1000
                animatorSet.start()
                binding?.tvTopPicks?.startAnimation(zoom_out_2)
                // handler is lateinit and never null, so this block always runs once initialised;
                // when it is not, the access throws and the outer catch ends the call.
                if (handler != null) {
                    binding?.imageView2?.setVisibility(View.GONE)
                    val animator = ObjectAnimator.ofFloat(binding?.sliderImageView1, "alpha", 0f, 1f)
                    animator.duration = 400
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (binding != null) {
                                // The slider image is made visible only after the fade ends and
                                // only if it was GONE, so an image already visible is left as is.
                                if (binding?.sliderImageView1 != null && binding?.sliderImageView1?.getVisibility() == View.GONE) {
                                    if (binding != null) {
                                        binding?.sliderImageView1?.setVisibility(View.VISIBLE)
                                    }
                                }
                            }
                        }
                    })
                    animator.start()
                    // posterAutoScrollTime is 0, so the delayed post runs on the next loop pass.
                    runnable?.let {
                        handler.postDelayed(
                            it,
                            posterAutoScrollTime.toLong()
                        )
                    }
                }
                rowIndex=2
                // Steps back one screen rather than assigning a fixed value, so the resulting
                // screen depends on the caller's current screenNumber.
                -- screenNumber
            } else {
                Common.animationCompleteCallback(binding?.layout_2)
                constraintSetEmptyHomeSlider.applyTo(binding?.layout_2)
                Common.unBlockFocus((contextt as DashboardTVActivity).getBinding()?.containerHeader)
                binding?.tvTopPicks?.startAnimation(zoom_out_2)
                (contextt as DashboardTVActivity).getBinding()?.tabHome?.setBackgroundResource(AppResources.drawable.selector_header_titles)
                (contextt as DashboardTVActivity).getBinding()?.tabHome?.requestFocus()
                AppConst.shouldRefreshHomeSectionAdapters=true
                Common.setDefaultThemeBackgroundColor(binding?.posterBGColorPalleteView!!)
                try {
                    val adapter = binding?.rvMainContent?.adapter
                    val adapter2 = binding?.rvMainContent?.adapter
                    // Continue watching movies is shown if its row has items; otherwise the series
                    // section is tried, and with neither both are hidden.
                    if (adapter != null && adapter2 != null && adapter2.itemCount != 0) {
                        showContinueWatchingMoviesRecyclerviewPreview()
                    } else {
                        hideContinueWatchingMoviesSection()
                        val adapter3 = binding?.rvContinueWatchingSeries?.adapter
                        val adapter4 = binding?.rvContinueWatchingSeries?.adapter
                        if (adapter3 != null && adapter4 != null && adapter4.itemCount != 0) {
                            showContinueWatchingSeriesRecyclerviewPreview()
                        } else {
                            hideContinueWatchingSeriesSection()
                        }
                    }
                }catch (_:Exception){}
                binding?.imageView2?.setVisibility(View.GONE)
                rowIndex=1
                screenNumber = 1
            }
        }catch (_:Exception){}
    }

    fun screenNo2_dpadUP(fromSlider: Boolean) {
        try {
            if(fromSlider) {
                // Forcing 3 before the shared decrement below makes a call from the slider land on
                // screen 2; any other caller moves down by exactly one, for example 2 becomes 1.
                screenNumber = 3
                if(binding?.rvMainContent?.adapter!=null && (binding?.rvMainContent?.adapter?.itemCount ?: 0)>0)
                    binding?.rvMainContent?.setSelectedPosition(0)
            }
            -- screenNumber
            Common.animationCompleteCallback(binding?.layout_2)
            constraintSetRecentlyAdded.applyTo(binding?.layout_2)
            pauseChangePhotoEffect=false
            binding?.posterBGColorPalleteView?.setVisibility(View.GONE)
            // -1 marks that no recycler view is zoomed.
            currentlyZoomRecyclerViewIndex=-1
            ObjectAnimator.ofFloat(binding?.imageView2, "alpha", 0f, 1f).setDuration(500).start()
            val adapter = binding?.rvMainContent?.adapter
            val adapter2 = binding?.rvMainContent?.adapter
            if (adapter != null && adapter2 != null && adapter2.itemCount > 0) {
                showContinueWatchingMoviesRecyclerviewPreview()
                binding?.tvContinueWatchingSeries?.clearAnimation()
                binding?.tvContinueWatchingMovies?.startAnimation(zoom_out_4)
                val animatorSet = AnimatorSet()
                val fadeOut = ObjectAnimator.ofFloat(binding?.palleteOverlayView, "alpha", 1f, 0f)
                // The movies title drops to half alpha while the overlay fades out, and the
                // overlay is made GONE at the end so it does not capture the screen.
                val fadeIn = ObjectAnimator.ofFloat(binding?.tvContinueWatchingMovies, "alpha", 1f, 0.5f)
                animatorSet.playTogether(fadeOut, fadeIn)
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding?.palleteOverlayView?.setVisibility(View.GONE)
                    }
                })
                animatorSet.setDuration(300)
                animatorSet.start()
            } else {
                hideContinueWatchingMoviesSection()
            }
            val adapter3 = binding?.rvContinueWatchingSeries?.adapter
            val adapter4 = binding?.rvContinueWatchingSeries?.adapter
            // The series section is hidden whenever it has no adapter or no items, whatever the
            // movies result was.
            if (adapter3 == null || adapter4 == null || adapter4.itemCount == 0) {
                hideContinueWatchingSeriesSection()
            }
            binding?.rvTopAdded?.requestFocus()
            // With no slider images there is no slider screen to return to, so the header is
            // shown.
            if (setSliderImages.isEmpty()) {
                showHeaderSectionWithAnimation()
            }
        }catch (_:Exception){}
    }

}
