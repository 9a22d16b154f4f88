package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMoviesBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class MoviesFragment : Fragment() {

    private var binding: FragmentMoviesBinding? = null
    private var moviesSliderAdapter: MoviesSliderAdapter? = null
    internal var movieCategoriesAdapter: MovieCategoriesAdapter? = null
    private var isReLoadingContent: Boolean = false
    private var screenNumber: Int = 0
    private var blockDPAD: Boolean = false
    private val constraintSetHeadertitles: ConstraintSet = ConstraintSet()
    private val constraintSetMainContent2: ConstraintSet = ConstraintSet()
    private val constraintSetMainContent: ConstraintSet = ConstraintSet()
    private val constraintSetQuickActionSidebar: ConstraintSet = ConstraintSet()
    private var currentlySelectedFocusedItemIndexSliderAdapter: Int = 0
    private val DpadPauseTime = 0
    private val DpadPauseTimeLeftRight = 0
    private var DPADLastPressTimeVOD: Long = 0
    private var isSidebarOpened: Boolean = false
    internal var contextt: Context? = null




    /**
     * Routes remote keys for this screen; returning true consumes the key, false lets the default
     * focus search run. screenNumber tracks depth: 0 is the header tab, 1 the top slider, 2 and 3
     * the category rows. Any exception inside a branch is swallowed and the key falls through as
     * unhandled.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var viewGroup: android.view.View? = null
        try {
            // The focused view is read once up front so every branch compares against the same
            // view id, even after focus moves inside the branch.
            viewGroup = activity?.currentFocus
            if (contextt != null && contextt is DashboardTVActivity) {
                (contextt as DashboardTVActivity).checkProfileFragmentIsOpen()
            }
        } catch (e: Exception) {

        }
        try {
            when (keyCode) {

                KeyEvent.KEYCODE_DPAD_UP -> {
                    val currentTime = System.currentTimeMillis()
                    // presses on the category and sort buttons are not throttled
                    if ((viewGroup == null || viewGroup.id != R.id.iv_view_all_categories) && (viewGroup == null || viewGroup.id != R.id.iv_sort)) {
                        // With DpadPauseTime at 0 this check only rejects presses whose timestamp
                        // is earlier than the last one; raising the value throttles repeated up
                        // presses.
                        if (currentTime - DPADLastPressTimeVOD < DpadPauseTime) {
                            return true
                        }
                        DPADLastPressTimeVOD = currentTime
                    }
                    // On screen 0 an up press while the movies tab itself is focused is consumed
                    // without moving anything, keeping focus inside the header.
                    if (screenNumber == 0) {
                        if (viewGroup == null || viewGroup.id != R.id.tab_movies)
                            screenNo0_dpadUP()


                        return true
                    } else if (screenNumber == 1) {
                        // From the sort button, up moves to the view-all-categories button instead
                        // of leaving the slider screen.
                        if (viewGroup != null && viewGroup.id == R.id.iv_sort) {
                            binding?.ivViewAllCategories?.requestFocus()
                        } else {
                            screenNo0_dpadUP()
                        }

                        return true
                    } else if (screenNumber == 2) {
                        screenNo1_dpadUP(false)


                        return true
                    } else if (screenNumber == 3) {
                        screenNo2_dpadUP(false)


                    }
                    // Screen 3 falls through to false after its handler so the default focus
                    // search can still move within the rows.
                    return false


                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {


                    if (contextt != null && contextt is DashboardTVActivity) {
                        // Down is swallowed entirely while the dashboard is still loading movie
                        // content or the fragment has blocked the D-pad, so screenNumber cannot
                        // advance past data that is not there yet.
                        if ((contextt as DashboardTVActivity).isLoadingMoviesContent || blockDPAD) {
                            return true
                        }
                        val currentTime = System.currentTimeMillis()
                        if ((viewGroup == null || viewGroup.id != R.id.iv_view_all_categories) && (viewGroup == null || viewGroup.id != R.id.iv_sort)) {
                            if (currentTime - DPADLastPressTimeVOD < DpadPauseTime) {
                                return true
                            }
                            DPADLastPressTimeVOD = currentTime
                        }
                        // Down from the slider (screen 1) moves to the category rows unless focus
                        // sits on view-all-categories; the slider is made unfocusable first so the
                        // request below lands in rvMainContent.
                        if (screenNumber == 1 && (viewGroup == null || viewGroup.id != R.id.iv_view_all_categories)) {
                            try {
                                Common.animationCompleteCallback(binding?.layout2)
                                constraintSetMainContent.applyTo(binding?.layout2)
                                (contextt as DashboardTVActivity).hideHeaderSection()

                                Common.blockFocus(binding?.rvSliderMovies)
                                Common.unBlockFocus(binding?.rvMainContent)
                                checkQuickActionsSidebarVisibilityStatus()
                                binding?.rvMainContent?.requestFocus()


                                //show shadows
                                val set = AnimatorSet()
                                val alphaAnimationTitle =
                                    ObjectAnimator.ofFloat(
                                        binding
                                            ?.viewParentTopShadow, "alpha",
                                        0f,
                                        1f
                                    )
                                val alphaAnimationAddress =
                                    ObjectAnimator.ofFloat(
                                        binding
                                            ?.viewParentBottomShadow, "alpha",
                                        0f,
                                        1f
                                    )
                                set.playTogether(
                                    alphaAnimationTitle,
                                    alphaAnimationAddress
                                )
                                set.duration =
                                    500
                                set.start()
                                // The screen only advances once every step above has run; an
                                // exception leaves screenNumber unchanged but still consumes the
                                // key.
                                screenNumber++
                            } catch (e: Exception) {
                            }


                            return true
                        } else if (screenNumber == 2) {

                            // With a single category row there is nowhere further down, so the key
                            // is consumed and screenNumber stays at 2.
                            if ((movieCategoriesAdapter != null && movieCategoriesAdapter!!.itemCount == 1)) {
                                return true
                            } else if ((moviesSliderAdapter == null || moviesSliderAdapter?.itemCount == null || moviesSliderAdapter?.itemCount == 0)) {
                                (contextt as DashboardTVActivity).hideHeaderSection()
                                Common.blockFocus(binding?.rvSliderMovies)
                            }
                            screenNumber++
                            constraintSetMainContent2.applyTo(binding?.layout2)



                            checkQuickActionsSidebarVisibilityStatus() //update sidebar visibilty
                            // Returns false so the default focus search moves to the next row
                            // after the layout change.
                            return false
                        }
                        if (screenNumber == 0) {
                            try {
                                // From the header, down goes to the slider when it has items;
                                // otherwise it skips straight to the category rows, which is why
                                // screenNumber jumps by 2 in that branch.
                                if (moviesSliderAdapter != null && moviesSliderAdapter?.itemCount != null && moviesSliderAdapter?.itemCount!! > 0) {
                                    Common.animationCompleteCallback(binding?.layout2)
                                    Common.blockFocus(binding?.rvMainContent)
                                    Common.unBlockFocus(binding?.rvSliderMovies)
                                    (contextt as DashboardTVActivity).binding?.tabMovies?.setBackgroundResource(
                                        R.drawable.shape_header_titles_active
                                    )
                                    binding?.rvSliderMovies?.requestFocus()






                                    screenNumber++
                                    return true
                                }
                                if (movieCategoriesAdapter != null && movieCategoriesAdapter!!.itemCount > 0) {
                                    Common.blockFocus(binding?.rvSliderMovies)
                                    Common.unBlockFocus(binding?.rvMainContent)
                                    val ItemPosition =
                                        binding?.rvMainContent?.getChildAt(0)
                                    // The first row child may not be laid out yet; then focus is
                                    // requested on the list itself instead of a child.
                                    if (ItemPosition != null) {
                                        binding?.rvMainContent?.setSelectedPosition(0)
                                        binding?.rvMainContent?.getChildAt(0)
                                            ?.requestFocus()
                                    } else {
                                        binding?.rvMainContent?.requestFocus()
                                    }
                                    screenNumber += 2
                                }
                            } catch (e: Exception) {
                            }
                            return true
                        }

                    }
                    return false

                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {

                    // While content is reloading, left and right are always consumed so focus
                    // cannot wander into half-built lists.
                    if (!isReLoadingContent) {
                        if (viewGroup != null && viewGroup.id == R.id.rl_outer) {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                                return true
                            }
                            DPADLastPressTimeVOD = currentTime
                            return false
                        } else if ((viewGroup != null && viewGroup.id == R.id.rl_outer_top_slider)) {

                            // Left on the last slider item opens the quick-action sidebar only in
                            // RTL layouts, where the sidebar sits on that side; with no slider
                            // items the index is compared against -1.
                            if (currentlySelectedFocusedItemIndexSliderAdapter == (moviesSliderAdapter?.itemCount
                                    ?: 0) - 1 && Common.getCollapsibleSidebarMenuVisibilityStatus(
                                    contextt
                                ) == "visible" && AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS
                            ) {
                                if (Common.isSelectedLocaleRTL(contextt)) {

                                    Common.animationCompleteCallback(binding?.layout2)
                                    constraintSetQuickActionSidebar.applyTo(binding?.layout2)
                                } else {
                                    return false
                                }
                            } else {
                                return false
                            }
                        } else if ((viewGroup != null && viewGroup.id == R.id.iv_view_all_categories) || (viewGroup != null && viewGroup.id == R.id.iv_sort)) {
                            // In LTR, left from the category or sort buttons restores the header
                            // layout and sends focus back to the slider.
                            if (!Common.isSelectedLocaleRTL(contextt)) {
                                Common.animationCompleteCallback(binding?.layout2)
                                constraintSetHeadertitles.applyTo(binding?.layout2)
                                binding?.rvSliderMovies?.requestFocus()
                                isSidebarOpened = false


                            }
                            return true
                        } else {
                            return false
                        }
                    } else {
                        return true
                    }
                    // Every branch above returns, so this delayed sidebar block is never reached
                    // as the code stands.
                    try {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                if (contextt != null) {
                                    // The 50 ms delay lets the preceding constraint change settle
                                    // before the sidebar is shown.
                                    if (!(contextt?.let {
                                            Common.isSelectedLocaleRTL(
                                                it
                                            )
                                        })!!
                                    ) {

                                        if (!isSidebarOpened
                                        ) {
                                            (contextt as DashboardTVActivity).showSidebar()
                                            showQuickActionsSidebarText() //to show texts

                                        }
                                    } else {

                                        // When the sidebar normally shows only icons,
                                        // isSidebarOpened guards against expanding it twice; an
                                        // always-expanded sidebar is simply re-shown.
                                        if (!AppConst.SHOW_COLLAPSIBLE_SIDEBAR_ALWAYS_EXPANDED) { //if  only icons has been shown
                                            if (!isSidebarOpened
                                            ) {
                                                (contextt as DashboardTVActivity).showSidebar()
                                                showQuickActionsSidebarText() //to show texts
                                                isSidebarOpened = true

                                            }
                                        } else {
                                            (contextt as DashboardTVActivity).showSidebar()
                                            showQuickActionsSidebarText() //to show texts
                                        }
                                    }

                                }
                            },
                            50
                        )
                    } catch (e: Exception) {
                    }

                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {

                    if (!isReLoadingContent) {

                        // Right from the movies tab blocks focus on both lists so the key moves
                        // along the header instead of dropping into the content.
                        if ((viewGroup != null && viewGroup.id == R.id.tab_movies)) {
                            Common.blockFocus(binding?.rvSliderMovies)
                            Common.blockFocus(binding?.rvMainContent)

                        } else if (viewGroup != null && viewGroup.id == R.id.rl_outer) {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                                return true
                            }
                            DPADLastPressTimeVOD = currentTime
                        } else if ((viewGroup != null && viewGroup.id == R.id.rl_outer_top_slider)) {
                            // Mirrors the left-key case: in LTR the sidebar lies to the right, so
                            // right on the last slider item opens it and moves focus to
                            // view-all-categories. In RTL this returns false.
                            if (currentlySelectedFocusedItemIndexSliderAdapter == (moviesSliderAdapter?.itemCount
                                    ?: 0) - 1 && Common.getCollapsibleSidebarMenuVisibilityStatus(
                                    contextt
                                ) == "visible" && AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS
                            ) {
                                return if (!Common.isSelectedLocaleRTL(contextt)) {
                                    Common.animationCompleteCallback(binding?.layout2)
                                    constraintSetQuickActionSidebar.applyTo(binding?.layout2)
                                    binding?.ivViewAllCategories?.requestFocus()
                                    showQuickActionsSidebarText() //to show texts
                                    true
                                } else
                                    false
                            }
                        } else if ((viewGroup != null && viewGroup.id == R.id.iv_view_all_categories) || (viewGroup != null && viewGroup.id == R.id.iv_sort)) {

                            // In RTL, right is the direction leading back from the category or
                            // sort buttons, so the header layout is restored here instead of on
                            // left.
                            if (Common.isSelectedLocaleRTL(contextt)) {
                                Common.animationCompleteCallback(binding?.layout2)
                                constraintSetHeadertitles.applyTo(binding?.layout2)
                                binding?.rvSliderMovies?.requestFocus()
                                isSidebarOpened = false

                            }
                            return true
                        }
                        // Reached for rl_outer after the timing check and for tab_movies, so the
                        // default focus search performs the move.
                        return false
                    }
                    return true

                }
                KeyEvent.KEYCODE_BACK -> {

                    // Back is always consumed; the dashboard decides what to close, and nothing
                    // happens when the context is not a DashboardTVActivity.
                    if (contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity?)?.backPressed()
                    }
                    return true
                }


                else -> return false

            }
        } catch (e: Exception) {
        }
        return false

    }




}
