package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSeriesBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

// Handles D-pad and back key presses: moves focus between the header, sidebar, categories
// and slider, and runs the related animations.
class SeriesFragment : Fragment() {
    /**
     * Minimum gap in milliseconds between accepted up/down presses; compared against
     * DPADLastPressTimeVOD.
     */
    private val DpadPauseTime = 0

    private var DPADLastPressTimeVOD = (0).toLong()

    /**
     * The same gap for left/right presses on rl_outer items.
     */
    private val DpadPauseTimeLeftRight = 0

    private var isReLoadingContent = false

    var contextt: Context? = null

    private var binding: FragmentSeriesBinding? = null

    /**
     * Tracks vertical position. 0 is the header tabs, 1 the top slider, 2 the category list and 3
     * a lower category position. Up and down move it one step, except that down from 0 skips to 2
     * when the slider is empty.
     */
    private var screenNumber = 0

    private var isSidebarOpened = false

    /**
     * Compared with the slider's last index to detect when left or right is pressed on its final
     * item.
     */
    private var currentlySelectedFocusedItemIndexSliderAdapter = 0

    private val constraintSetMainContent: ConstraintSet = ConstraintSet()
    private val constraintSetMainContent2: ConstraintSet = ConstraintSet()
    private val constraintSetQuickActionSidebar: ConstraintSet = ConstraintSet()
    private val constraintSetHeadertitles: ConstraintSet = ConstraintSet()

    /**
     * While true, down presses are consumed without moving focus.
     */
    private var blockDPAD: Boolean = false

    var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null
    private var seriesSliderAdapter: MoviesSliderAdapter? = null

    /**
     * Returns true when the key was handled here and must not reach default focus handling.
     * Returns false to let the system move focus normally. Exceptions in most branches are
     * swallowed and reported as not handled.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var currentFocus: View? = null

        try {
            // Read before the switch so that every branch compares against the view focused when
            // the key arrived.
            currentFocus = activity?.currentFocus

            if (contextt is DashboardTVActivity) {
                (contextt as DashboardTVActivity).checkProfileFragmentIsOpen()
            }

        } catch (ignored: Exception) {
        }

        when (keyCode) {

            KeyEvent.KEYCODE_DPAD_UP -> {

                try {
                    // The sort and "view all categories" buttons are exempt from the press
                    // throttle, so moving between them is never delayed.
                    if((currentFocus == null) || !((currentFocus.id == R.id.iv_view_all_categories) ||(currentFocus.id == R.id.iv_sort))){
                        // Pause the DPAD for some time
                        val milliSeconds = System.currentTimeMillis()
                        // A press is swallowed only if it comes sooner than DpadPauseTime after
                        // the last accepted one. Up, down, left and right share one timestamp, so
                        // a press on one key also throttles the others.
                        if ((milliSeconds - DPADLastPressTimeVOD) < DpadPauseTime) {
                            return true
                        } else {
                            DPADLastPressTimeVOD = milliSeconds
                        }
                    }

                    if(screenNumber == 0) {
                        // On screen 0 with the series tab itself focused, up is swallowed so focus
                        // cannot leave the header row.
                        if((currentFocus != null) && (currentFocus.id == R.id.tab_series)){
                            return true
                        }
                        screenNo0_dpadUP()
                        return true
                    }
                    if(screenNumber == 1) {
                        // On screen 1, up from sort moves to its neighbour "view all categories"
                        // instead of changing screens.
                        if((currentFocus != null) &&(currentFocus.id == R.id.iv_sort)){
                            binding?.ivViewAllCategories?.requestFocus()
                            return true
                        }
                        screenNo0_dpadUP()
                        return true
                    }
                    if(screenNumber == 2) {
                        screenNo1_dpadUP(false)
                        return true
                    }
                    if(screenNumber == 3) {
                        screenNo2_dpadUP(false)
                    }
                }catch (ignored: Exception) {
                    return false
                }

                return false
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {

                try {
                    // Without the dashboard activity none of the downward transitions apply, so
                    // the key is left to the system.
                    if(contextt !is DashboardTVActivity){
                        return false
                    }
                    // Ignore the key while series content is loading or the D-pad is blocked
                    if((contextt as DashboardTVActivity).isLoadingSeriesContent || blockDPAD){
                        return true
                    }

                    if((currentFocus == null) || !((currentFocus.id == R.id.iv_view_all_categories) ||(currentFocus.id == R.id.iv_sort))){
                        // Pause the DPAD for some time
                        val milliSeconds = System.currentTimeMillis()
                        if ((milliSeconds - DPADLastPressTimeVOD) < DpadPauseTime) {
                            return true
                        } else {
                            DPADLastPressTimeVOD = milliSeconds
                        }
                    }

                    if(screenNumber == 0){
                        try {
                            // Going down from screen 0 lands on the slider when it has items
                            // (screen becomes 1). Otherwise it skips straight to the category list
                            // (screen becomes 2). With both adapters empty or null, screenNumber
                            // stays 0 and the key is still consumed.
                            if(seriesSliderAdapter?.itemCount != null && seriesSliderAdapter?.itemCount!! > 0){
                                Common.animationCompleteCallback(binding?.layout)
                                Common.blockFocus(binding?.rvMainContent)
                                Common.unBlockFocus(binding?.rvSliderMovies)
                                (contextt as DashboardTVActivity).binding?.tabSeries?.setBackgroundResource(R.drawable.shape_header_titles_active)
                                // The series tab keeps its active background so the header still
                                // shows which section is open after focus leaves it.
                                binding?.rvSliderMovies?.requestFocus()
                                screenNumber += 1
                                return true
                            }
                            if(seriesCategoriesAdapter?.itemCount != null && seriesCategoriesAdapter?.itemCount!! > 0) {
                                Common.blockFocus(binding?.rvSliderMovies)
                                Common.unBlockFocus(binding?.rvMainContent)
                                // A row that has not been laid out yet has no child 0; in that
                                // case the list itself is given focus instead.
                                if(binding?.rvMainContent?.getChildAt(0) != null) {
                                    binding?.rvMainContent?.selectedPosition = 0
                                    binding?.rvMainContent?.getChildAt(0)?.requestFocus()
                                } else {
                                    binding?.rvMainContent?.requestFocus()
                                }
                                screenNumber += 2
                            }
                        } catch (ignored: Exception) {
                        }
                        return true
                    }

                    // Pressing down from the "view all categories" button on screen 1 skips this
                    // transition and falls through to the screenNumber != 2 check, which returns
                    // false.
                    if((screenNumber == 1) && (currentFocus?.id != R.id.iv_view_all_categories)){
                        try {
                            Common.animationCompleteCallback(binding?.layout)
                            // This runs before the header is hidden and focus moves, so the layout
                            // change and the shadow fade start together.
                            constraintSetMainContent.applyTo(binding?.layout)
                            (contextt as DashboardTVActivity).hideHeaderSection()
                            Common.blockFocus(binding?.rvSliderMovies)
                            Common.unBlockFocus(binding?.rvMainContent)
                            checkQuickActionsSidebarVisibilityStatus()

                            val set = AnimatorSet()
                            set.playTogether(
                                ObjectAnimator.ofFloat(binding?.viewParentTopShadow, "alpha", 0f, 1f),
                                ObjectAnimator.ofFloat(binding?.viewParentBottomShadow, "alpha", 0f, 1f),
                            )
                            set.duration = 500
                            set.start()
                            binding?.rvMainContent?.requestFocus()
                            screenNumber += 1
                        } catch (ignored: Exception) {
                        }
                        return true
                    }

                    if(screenNumber != 2){
                        return false
                    }
                } catch (ignored: Exception) {
                    return false
                }

                try {
                    // With a single category row there is nothing below to scroll to, so the press
                    // is consumed and screenNumber is not advanced past 2.
                    if (seriesCategoriesAdapter?.itemCount == 1){
                        return true
                    }
                    constraintSetMainContent2.applyTo(binding?.layout)
                    checkQuickActionsSidebarVisibilityStatus()
                    screenNumber += 1
                } catch (ignored: Exception) {
                }
                // Returning false after advancing lets the framework move focus down within the
                // category list itself.
                return false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                try {

                    // While content reloads, left is consumed and right is consumed too, so focus
                    // cannot move sideways.
                    if(isReLoadingContent) {
                        return true
                    }
                    else if(currentFocus != null && currentFocus.id == R.id.rl_outer) {
                        // Pause the DPAD for some time
                        val milliSeconds = System.currentTimeMillis()
                        if ((milliSeconds - DPADLastPressTimeVOD) < DpadPauseTimeLeftRight) {
                            return true
                        } else {
                            DPADLastPressTimeVOD = milliSeconds
                        }
                        // After the throttle check, false lets the system move focus to the
                        // neighbouring item.
                        return false
                    }
                    else if(currentFocus != null && currentFocus.id == R.id.rl_outer_top_slider){
                        // Dashboard ka last item hai phir aage jane ki koi jarurat nai hai
                        if (currentlySelectedFocusedItemIndexSliderAdapter == (seriesSliderAdapter?.itemCount ?: 0) - 1){
                            if(Common.getCollapsibleSidebarMenuVisibilityStatus(contextt) == "visible" && AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS){
                                if(Common.isSelectedLocaleRTL(contextt)){
                                    Common.animationCompleteCallback(binding?.layout)
                                    constraintSetQuickActionSidebar.applyTo(binding?.layout)
                                    try {
                                        // The 50 ms delay lets the constraint change start before
                                        // the right-arrow handling runs.
                                        Handler(Looper.getMainLooper()).postDelayed(
                                            { mRightArrowPressed(this@SeriesFragment) },
                                            50
                                        )
                                    } catch (ignored: Exception) {
                                    }
                                    return true
                                }else{
                                    return false
                                }
                            }
                        }
                    }

                    if((currentFocus != null && currentFocus.id == R.id.iv_view_all_categories) || (currentFocus != null && currentFocus.id == R.id.iv_sort)){

                        // The sidebar closes toward the slider with left in LTR and with right in
                        // RTL. The opposite key is consumed so focus stays in the sidebar.
                        if(!Common.isSelectedLocaleRTL(contextt)){
                            Common.animationCompleteCallback(binding?.layout)
                            constraintSetHeadertitles.applyTo(binding?.layout)
                            binding?.rvSliderMovies?.requestFocus()
                            isSidebarOpened = false
                        }
                        return true
                    }else if(currentFocus != null && currentFocus.id == R.id.cv_announcement){
                        // Left from the announcement card follows the header order. In RTL it goes
                        // to the profile card. In LTR it goes to the VPN card when VPN is enabled,
                        // otherwise to the series tab.
                        if(Common.isSelectedLocaleRTL(contextt)){
                            (activity as DashboardTVActivity?)?.hideProfileFragment()
                            (contextt as DashboardTVActivity).binding?.cvProfile?.requestFocus()
                            return true
                        }else{
                           if (AppConst.ENABLE_VPN) {
                               (contextt as DashboardTVActivity).binding?.cvVpn?.requestFocus()
                               return true
                           } else {
                               try {
                                   (contextt as DashboardTVActivity).binding?.tabSeries?.setBackgroundResource(R.drawable.selector_header_titles)
                                   (contextt as DashboardTVActivity).binding?.tabSeries?.requestFocus()
                               } catch (ignored: Exception) {
                                   return false
                               }
                               return true
                           }
                        }
                    }else if(currentFocus != null && currentFocus.id == R.id.cv_vpn){
                        // From the VPN card, LTR goes back to the series tab. RTL goes to the
                        // announcement card, or to the profile card when AppConst.HARDCODED is
                        // set.
                        if(!Common.isSelectedLocaleRTL(contextt)){

                            (contextt as DashboardTVActivity).binding?.tabSeries?.setBackgroundResource(R.drawable.selector_header_titles)

                            (contextt as DashboardTVActivity).binding?.tabSeries?.requestFocus()

                            return true
                        }else if(!AppConst.HARDCODED){
                            (contextt as DashboardTVActivity).binding?.cvAnnouncement?.requestFocus()
                            return true
                        }else{
                            (activity as DashboardTVActivity?)?.hideProfileFragment()
                            (contextt as DashboardTVActivity).binding?.cvProfile?.requestFocus()
                            return true
                        }
                    }else{
                        return false
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                try {
                    if(!isReLoadingContent) {

                        // Moving right from the series tab to the movies tab blocks focus in both
                        // lists, so the key cannot land inside this fragment's content. The system
                        // still performs the move.
                        if((currentFocus != null && currentFocus.id == R.id.tab_movies)){
                            Common.blockFocus(binding?.rvSliderMovies)
                            Common.blockFocus(binding?.rvMainContent)
                            return false
                        }else if(currentFocus != null && currentFocus.id == R.id.rl_outer) {
                            // Pause the DPAD for some time
                            val milliSeconds = System.currentTimeMillis()
                            if ((milliSeconds - DPADLastPressTimeVOD) < DpadPauseTimeLeftRight) {
                                return true
                            } else {
                                DPADLastPressTimeVOD = milliSeconds
                            }
                        }
                        else if(currentFocus != null && currentFocus.id == R.id.rl_outer_top_slider){
                            // Dashboard ka last item hai phir aage jane ki koi jarurat nai hai
                            if (currentlySelectedFocusedItemIndexSliderAdapter == (seriesSliderAdapter?.itemCount ?: 0) - 1){
                                if(Common.getCollapsibleSidebarMenuVisibilityStatus(contextt) == "visible" && AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS){
                                    if(!Common.isSelectedLocaleRTL(contextt)){
                                        Common.animationCompleteCallback(binding?.layout)
                                        constraintSetQuickActionSidebar.applyTo(binding?.layout)
                                        binding?.ivViewAllCategories?.requestFocus()
                                        showQuickActionsSidebarText()
                                        return true
                                    }else{
                                        return false
                                    }
                                }
                            }
                        }

                        if((currentFocus != null && currentFocus.id == R.id.iv_view_all_categories) || (currentFocus != null && currentFocus.id == R.id.iv_sort) ){

                            if(Common.isSelectedLocaleRTL(contextt)){
                                Common.animationCompleteCallback(binding?.layout)
                                constraintSetHeadertitles.applyTo(binding?.layout)
                                binding?.rvSliderMovies?.requestFocus()
                                isSidebarOpened = false
                            }
                            return true

                        }else{
                            return false
                        }
                    } else {
                        return true
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }

            // Back is always consumed here, even without a dashboard activity, so the default back
            // handling never runs from this fragment.
            KeyEvent.KEYCODE_BACK -> {
                var mActivity: DashboardTVActivity? = null
                if(contextt is DashboardTVActivity){
                    mActivity = contextt as DashboardTVActivity?
                }
                if(mActivity != null) {
                    mActivity.backPressed()
                }
                return true
            }
        }
        return false
    }
}
