package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * Search screen hosted by DashboardTVActivity. contextt is cast to that activity wherever the
 * dashboard header is touched, and any failure of that cast is absorbed by the surrounding catch.
 */
class MasterSearchFragment : Fragment() {
    private var contextt: Context? = null
    private var binding: FragmentMasterSearchBinding? = null
    private var fadeIn: Animation? = null
    private var screenNumber = 0
    private var shouldAnimateLiveRecyclerview = true
    private var shouldAnimateMoviesRecyclerview = true
    private var shouldAnimateSeriesRecyclerview = true
    private var shouldAnimateProgramsRecyclerview = true

    private val constraintSetHeadertitles = ConstraintSet()

    // The currently selected search tab: "live", "movies", "series" or "programs".
    private lateinit var currentlySelectedTab: String

    override fun onResume() {
        // Any exception here, including a failed cast of contextt, is swallowed so that
        // super.onResume() below is still reached.
        try {
            if (AppConst.shouldAnimateFragmentOnResume) {
                // Fade in the search fragment content.
                binding?.layout?.startAnimation(fadeIn)
            }
            // The flag chooses between blocking and unblocking focus on the whole layout. Exactly
            // one of the two calls runs on each resume.
            if (AppConst.blockMasterSearchFocusFirstTime) {
                Common.blockFocus(binding?.layout)
            } else {
                Common.unBlockFocus(binding?.layout)
            }
        } catch (e: java.lang.Exception) {
        }
        // This runs after the try block, so it is called even when the animation or focus handling
        // throws.
        super.onResume()
    }

    /**
     * All four flags always end equal to !pause. Passing true stops animation for every list, and
     * false re-enables it for every list.
     */
    fun pauseRecyclerviewAnimation(pause: Boolean) {
        // Pause the recyclerview animation for each live/movies/series/programs recyclerviews....
        if (pause) {
            shouldAnimateLiveRecyclerview = false
            shouldAnimateMoviesRecyclerview = false
            shouldAnimateSeriesRecyclerview = false
            shouldAnimateProgramsRecyclerview = false
        } else {
            shouldAnimateLiveRecyclerview = true
            shouldAnimateMoviesRecyclerview = true
            shouldAnimateSeriesRecyclerview = true
            shouldAnimateProgramsRecyclerview = true
        }
    }

    /**
     * Going up from the first screen returns focus to the dashboard's search tab and restores its
     * header-title background.
     */
    fun screenNo0_dpadUP(){
        try {
            // The decrement happens before the cast, so screenNumber is still lowered if contextt
            // is not a DashboardTVActivity.
            screenNumber--
            (contextt as DashboardTVActivity).binding?.tabSearch?.setBackgroundResource(AppResources.drawable.selector_header_titles)
            (contextt as DashboardTVActivity).binding?.tabSearch?.requestFocus()
        } catch (e: java.lang.Exception) {
        }
    }

    fun screenNo1_dpadUP(){
        try {
            // The counter is lowered first, so it changes even if a later step throws and the rest
            // of the restore is skipped.
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            constraintSetHeadertitles.applyTo(binding?.layout)

            // Show only the results of the selected tab and highlight that tab...
            if (currentlySelectedTab == "live") {
                binding?.rvSearchedRecordsLive?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbLive?.setBackgroundResource(AppResources.drawable.shape_master_search_tab_selected)
            } else if (currentlySelectedTab == "movies") {
                binding?.rvSearchedRecordsMovies?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbMovies?.setBackgroundResource(AppResources.drawable.shape_master_search_tab_selected)
            } else if (currentlySelectedTab == "series") {
                binding?.rvSearchedRecordsSeries?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbSeries?.setBackgroundResource(AppResources.drawable.shape_master_search_tab_selected)
            } else if(currentlySelectedTab == "programs") {
                binding?.containerPrograms?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.tabbPrograms?.setBackgroundResource(AppResources.drawable.shape_master_search_tab_selected)
            }

            // This only ever shows containerTabs. If all four tabs are hidden, the container keeps
            // whatever visibility it already had.
            if (binding?.tabbLive?.visibility == View.VISIBLE
                || binding?.tabbMovies?.visibility == View.VISIBLE
                || binding?.tabbSeries?.visibility == View.VISIBLE
                || binding?.tabbPrograms?.visibility == View.VISIBLE) {
                binding?.containerTabs?.visibility = View.VISIBLE
            }
            (contextt as DashboardTVActivity).showHeaderSection()
            // Fade the dashboard header back in over one second...
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.containerHeader,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.ivLogo,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.cvProfile,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.cvAnnouncement,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.announcementDot,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.cvVpn,
                    "alpha",
                    0f,
                    1f
                )
            )
            // Duration is in milliseconds, so all six header views reach full opacity together
            // after one second.
            animatorSet.duration = 1000
            animatorSet.start()
            // Focus moves to the search field right away, while the header is still fading in.
            binding?.etSearch?.requestFocus()
        } catch (e: java.lang.Exception) {
        }
    }
}
