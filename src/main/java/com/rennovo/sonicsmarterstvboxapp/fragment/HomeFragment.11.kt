package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class HomeFragment : Fragment(), CustomKeyboardCallbackListener {
    private var binding: FragmentHomeBinding? = null

    private var ukd: String? = null

    private var unad: String? = null

    fun setUkd(ukd: String?) {
        this.ukd = ukd
    }

    fun setUnad(unad: String?) {
        this.unad = unad
    }

    private var screenNumber: Int = 0

    private var df: DateFormat? = null

    private var dt: Date? = null

    private var elv: String? = null

    private var fr: SimpleDateFormat? = null

    private var fmw: String? = null

    private var scale: Float = 0F

    private var pauseChangePhotoEffect = false

    private var MovieRecentlyWatchedValueEventListener: ValueEventListener? = null

    private var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null

    private val constraintSetRecentlyAdded = ConstraintSet()
    private val constraintSetMainContent = ConstraintSet()

    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null

    private var blockDPAD = false

    private var handlerMovieNameFade:Handler = Handler(Looper.getMainLooper())
    private var handlerSeriesInfo:Handler = Handler(Looper.getMainLooper())
    private lateinit var handler: Handler

    private var currentlyZoomRecyclerViewIndex = 0


    /**
     * Each handler is cleared in its own try. The lateinit "handler" throws if it was never
     * assigned, and the separate blocks keep that from skipping the other two.
     */
    fun stopSliderHandler(){
        try {
            handler.removeCallbacksAndMessages(null)
        }catch (e:Exception){
        }
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        }catch (e:Exception){
        }
        try {
            handlerSeriesInfo.removeCallbacksAndMessages(null)
        }catch (e:Exception){
        }
    }

    fun startSlider(){
        headerSlider()
    }

    fun setDf(df: DateFormat?){
        this.df = df
    }

    fun setDt(dt: Date?){
        this.dt = dt
    }

    fun setElv(elv:String?){
        this.elv = elv
    }

    fun setFr(fr: SimpleDateFormat?){
        this.fr = fr
    }

    fun setFmw(fmw:String?){
        this.fmw = fmw
    }

    // D-pad up from the series row: goes to the movies row, or to the top-added row when the movies row is empty.
    fun screenNo4_dpadUP(boolean: Boolean) {
        // Every view access is null-safe and any exception is swallowed, so a call made while
        // binding is null or before the animations are set does nothing instead of crashing.
        try {
            if (boolean) {
                screenNumber = 4
                if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {
                    binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                }
            }
            // An absent adapter counts as empty: the null check and the "?: 0" fallback both send
            // an unset movies row down the same path as a row with zero items.
            if (binding?.rvMainContent?.adapter == null || (binding?.rvMainContent?.adapter?.itemCount ?: 0) <= 0) {
                // Subtracts two rather than one because the empty movies row is skipped. From
                // screen 4 this lands on 2, the top-added row; from any other start it moves two
                // steps down just the same.
                screenNumber -= 2
                Common.animationCompleteCallback(binding?.layout_2)
                constraintSetRecentlyAdded.applyTo(binding?.layout_2)
                pauseChangePhotoEffect = false
                binding?.posterBGColorPalleteView?.visibility = View.GONE
                // -1 marks that no row is zoomed while the top-added row has focus.
                currentlyZoomRecyclerViewIndex = -1
                ObjectAnimator.ofFloat(binding?.imageView2, "alpha", 0f, 1f).setDuration(500)
                    .start()

                // Inside this branch the movies row was just found empty, so this condition is
                // always false and only the else branch runs.
                if (binding?.rvMainContent?.adapter != null && (binding?.rvMainContent?.adapter?.itemCount ?: 0) > 0) {

                    showContinueWatchingMoviesRecyclerviewPreview()
                    binding?.tvContinueWatchingMovies?.startAnimation(zoom_out_4)

                    var set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(binding?.palleteOverlayView, "alpha", 1f, 0f),
                        ObjectAnimator.ofFloat(
                            binding?.tvContinueWatchingMovies,
                            "alpha",
                            1f,
                            0.5f
                        )
                    )
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            // The overlay is hidden only when the fade ends, so it stays visible
                            // while its alpha goes from 1 to 0.
                            binding?.palleteOverlayView?.visibility = View.GONE

                        }
                    })
                    set.duration = 300
                    set.start()

                } else {
                    hideContinueWatchingMoviesSection()
                    if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {

                        showContinueWatchingSeriesRecyclerviewPreview()
                        binding?.tvContinueWatchingSeries?.startAnimation(zoom_out_4)

                        var set = AnimatorSet()
                        set.playTogether(
                            ObjectAnimator.ofFloat(binding?.palleteOverlayView, "alpha", 1f, 0f),
                            ObjectAnimator.ofFloat(
                                binding?.tvContinueWatchingSeries,
                                "alpha",
                                1f,
                                0.5f
                            )
                        )
                        set.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)

                                binding?.palleteOverlayView?.visibility = View.GONE

                            }
                        })
                        set.duration = 300
                        set.start()

                    } else {
                        hideContinueWatchingSeriesSection()
                    }
                }
                binding?.rvTopAdded?.requestFocus()
            } else {
                // The movies row has items, so focus moves one row up, for example from 4 to 3.
                screenNumber--
                Common.animationCompleteCallback(binding?.layout_2)
                constraintSetMainContent.applyTo(binding?.layout_2)
                // Opposite of the top-added branch: the photo effect is paused while a
                // continue-watching row is in view.
                pauseChangePhotoEffect = true
                binding?.tvContinueWatchingMovies?.startAnimation(zoom_in_4)
                showContinueWatchingMoviesRecyclerviewPreview()

                // Undoes the 0.5 dimming applied when this label lost focus, bringing it back to
                // full opacity.
                ObjectAnimator.ofFloat(binding?.tvContinueWatchingMovies, "alpha", 0.5f, 1f)
                    .setDuration(300).start()
                if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {

                    showContinueWatchingSeriesRecyclerviewPreview()
                    binding?.tvContinueWatchingSeries?.startAnimation(zoom_out_4)

                    var set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(
                            binding?.tvContinueWatchingSeries,
                            "alpha",
                            1f,
                            0.5f
                        )
                    )
                    set.duration = 300
                    set.start()

                } else {
                    hideContinueWatchingSeriesSection()
                }
                binding?.rvMainContent?.requestFocus()
            }
        } catch (e: Exception) {
        }
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun setScreenNumber(screenNumber: Int) {
        this.screenNumber = screenNumber
    }

    fun setMovieRecentlyWatchedValueEventListener(valueEventListener: ValueEventListener?) {
        this.MovieRecentlyWatchedValueEventListener = valueEventListener
    }


    fun setSeriesRecentlyWatchedValueEventListener(valueEventListener: ValueEventListener?) {
        this.SeriesRecentlyWatchedValueEventListener = valueEventListener
    }
    /**
     * When screen 3 is active, selection of the first item is posted 250 ms later on the main
     * thread, presumably so the list is laid out first. On any other screen only the preview is
     * shown. An empty or missing list hides the section.
     */
    fun setFocusOnContinueWatchingRecyclerviewMovies() {
        if (binding?.rvMainContent?.adapter != null && (binding?.rvMainContent?.adapter?.itemCount ?: 0) > 0) {
            if(screenNumber == 3){

                Handler(Looper.getMainLooper()).postDelayed({

                    binding?.rvMainContent?.setSelectedPosition(0)
                }, 250)
            }else {
                showContinueWatchingMoviesRecyclerviewPreview()
            }
        } else {
            hideContinueWatchingMoviesSection()
        }
    }
    /**
     * Same rule as the movies version, for screen 4 and the series row.
     */
    fun setFocusOnContinueWatchingRecyclerviewSeries() {
        if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {
            if(screenNumber == 4){

                Handler(Looper.getMainLooper()).postDelayed({

                    binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                }, 250)
            }else {
                showContinueWatchingSeriesRecyclerviewPreview()
            }
        } else {
            hideContinueWatchingSeriesSection()
        }
    }
    /**
     * Sets blockDPAD and hides every row and header. Nothing here clears the flag again or
     * restores the hidden views.
     */
    fun showNoContentAvailable() {
        blockDPAD = true
        binding?.containerNoContent?.visibility = View.VISIBLE
        binding?.containerSliderText?.visibility = View.GONE
        binding?.indicatorGroup?.visibility = View.GONE
        binding?.buttonContainer?.visibility = View.GONE
        binding?.tvTopPicks?.visibility = View.GONE
        // The labels are cleared as well as hidden, so making them visible again shows no old
        // title.
        binding?.tvContinueWatchingMovies?.text = ""
        binding?.tvContinueWatchingSeries?.text = ""
        binding?.tvContinueWatchingMovies?.visibility = View.GONE
        binding?.tvContinueWatchingSeries?.visibility = View.GONE
        binding?.rvMainContent?.visibility = View.GONE
        binding?.rvTopAdded?.visibility = View.GONE
        binding?.rvContinueWatchingSeries?.visibility = View.GONE
    }
}
