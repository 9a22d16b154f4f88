package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSeriesBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

class SeriesFragment : Fragment() {

    var contextt: Context? =null
    private var binding: FragmentSeriesBinding? = null
    private var layoutManagerMainContent: RecyclerView.LayoutManager? =null
    var rowIndex=0
    private var currentlySelectedFocusedItemIndexSliderAdapter=0
    private var seriesSliderAdapter: MoviesSliderAdapter? =null
    private var fadeIn: Animation? =null
    private var currentlyZoomRecyclerViewIndex=0
    private val constraintSetHeadertitles = ConstraintSet()
    private var firebaseDBReference: DatabaseReference? = null
    private var rootNode: String = ""
    private var pauseAndActivateListenersFromResumePause = false
    private var seriesFavoriteValueEventListener: ValueEventListener? = null
    private var isReLoadingContent = false
    private var shouldWorkZoomInAnimationOnVODTopTiles=false

    private var screenNumber = 0
    private var isSidebarOpened = false
    private var fromOnCreate = false

    override fun onPause() {
        super.onPause()
        // The listener is removed only when the resume/pause flag is set; onStop removes it
        // regardless of the flag.
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE && pauseAndActivateListenersFromResumePause) {
            try {
                if (seriesFavoriteValueEventListener != null) {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)?.removeEventListener(seriesFavoriteValueEventListener!!)
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation skips the fade-in and refresh work, and only clears the
        // flag.
        if (fromOnCreate) {
            fromOnCreate = false
        } else {
            try {
                if (AppConst.shouldAnimateFragmentOnResume) {
                    binding?.layout2?.startAnimation(fadeIn)
                }
            } catch (e: Exception) {
            }
            checkQuickActionsSidebarVisibilityStatus()
            try {
                if (customDialogSeriesCategories != null && customDialogSeriesCategories?.isShowing == true) {
                    customDialogSeriesCategories?.notifyCategoriesAdapter()
                    if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE && pauseAndActivateListenersFromResumePause) {
                        // Cleared before re-adding so that a later resume does not attach the
                        // listener a second time while the dialog stays open.
                        pauseAndActivateListenersFromResumePause = false
                        try {
                            // The listener is removed before it is added, so the favourites path
                            // never holds two copies of it.
                            if (seriesFavoriteValueEventListener != null) {
                                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)?.removeEventListener(seriesFavoriteValueEventListener!!)
                            }
                        } catch (e: java.lang.Exception) {
                        }
                        try {
                            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                                ?.child(AppConst.CHILD_PATH_SERIES)
                                ?.addValueEventListener(seriesFavoriteValueEventListener!!)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                    // The flag is a string, not a boolean, and is cleared before the reload so a
                    // second resume does not reload again.
                    if (AppConst.favoriteStatusUpdatedInAllSeriesAdapter == "true") {
                        AppConst.favoriteStatusUpdatedInAllSeriesAdapter = ""
                        // -1 means no row is selected, so the favourites refresh is not tied to a
                        // row position.
                        rowIndex=-1
                        updateSeriesFavoritesInAdapterFromLocalDB("popup", "", "", 0)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private var customDialogSeriesCategories: CustomDialogSeriesCategories? =null

    fun onReceiveFocusedItemIndexFromSliderAdapter(focusedItemIndex: Int) {
        currentlySelectedFocusedItemIndexSliderAdapter=focusedItemIndex
    }

    fun onReceiveRowIndex(rowIndex: Int) {
        shouldWorkZoomInAnimationOnVODTopTiles=false
        this.rowIndex=rowIndex
        // Titles are re-animated only when the selected row differs from the row that is already
        // zoomed.
        if (rowIndex!=currentlyZoomRecyclerViewIndex) {
            var rowI=rowIndex
            if (contextt!=null && contextt is DashboardTVActivity) {
                // When the favourites row is hidden, the row indices seen here are one higher than
                // the title indices, so one is subtracted before animating the neighbouring
                // titles.
                if (!AppConst.isSeriesFavoritesRowShowing) {
                    rowI -= 1
                }
            }
            animatePreviousRowIndexTitle(rowI)
            animateCurrentlySelectedRowIndexTitle(rowI, rowIndex)
            animateNextRowIndexTitle(rowI)
        }
    }

    fun resetAnimationOnCurrentlySelectedRowIndexTitleAsBackKeyPressedByUser() {
        try {
            // -1 means no title is zoomed, so nothing is reset.
            if (currentlyZoomRecyclerViewIndex>=0) {
                var view:View?=null
                if (layoutManagerMainContent!=null && layoutManagerMainContent?.findViewByPosition(rowIndex)!=null) {
                    view = layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById(AppResources.id.category_name)
                }
                if (view!=null) {
                    val categoryName = layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById<TextView>(AppResources.id.category_name)
                    val context = contextt
                    if (categoryName!=null && context!=null) {
                        categoryName.setTextColor(Common.getColorAccordingToTheme(context, R.attr.categoryTitleColor))
                        categoryName.setPadding(0,0,0,0)
                        categoryName.clearAnimation()
                        // 0.5 alpha, no padding and the theme colour match an unselected title.
                        categoryName.alpha = 0.5f
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
    }
    override fun onStop() {
        super.onStop()
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                if (seriesFavoriteValueEventListener != null) {
                    // Removed on every stop in Firebase mode so that favourites updates are not
                    // received while the fragment is not visible.
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)?.removeEventListener(seriesFavoriteValueEventListener!!)
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }
    fun resetRowIndex() {
        // The !! is reached only after the null check; an empty slider leaves the row index as it
        // is.
        if (seriesSliderAdapter != null && seriesSliderAdapter?.itemCount!! > 0) {
            rowIndex = -1
            resetSliderAdapterPosition()
        }
    }


    fun performSorting() {
        // Set before the focus moves to the header and the list is rebuilt, so the reload in
        // progress can be seen.
        isReLoadingContent=true
        screenNo0_dpadUP()
        if (contextt!=null && contextt is DashboardTVActivity) {
            (contextt as DashboardTVActivity).loadingSeriesContent = true
        }
        mainContentRecyclerView(false)
    }
    fun resetFocus() {
        // From row 1 or lower the focus moves up to the slider instead of selecting position 1 in
        // the focused row.
        if (rowIndex>=1) {
            try {
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(AppResources.id.mainRecyclerView)?.setSelectedPosition(1)
            } catch (e: Exception) {
            }
        } else {
            screenNo1_dpadUP(false)
        }
    }
    // Moves focus back to the series tab in the header.
    fun screenNo0_dpadUP() {
        try {
            AppConst.shouldRefreshSeriesFragmentAdapters=true
            shouldWorkZoomInAnimationOnVODTopTiles=true
            (contextt as DashboardTVActivity).binding?.tabSeries?.setBackgroundResource(
                AppResources.drawable.selector_header_titles
            )
            (contextt as DashboardTVActivity).binding?.tabSeries?.requestFocus()
            // The !! throws when the binding is gone; the catch then skips the remaining steps,
            // including screenNumber = 0.
            Common.setDefaultThemeBackgroundColor(binding?.posterBGColorPalleteView!!)
            checkQuickActionsSidebarVisibilityStatus()
            screenNumber = 0
            if(AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS && Common.getCollapsibleSidebarMenuVisibilityStatus(
                    contextt) == "visible" && isSidebarOpened) {
                // The 400 ms delay lets the header tab take focus before the sidebar menu opens.
                Handler(Looper.getMainLooper()).postDelayed({
                    (contextt as DashboardTVActivity?)?.openMenuFragment()
                }, 400)
            }
        } catch (_: Exception) {
        }
    }
    // Shows the header again, fades out the shadows and moves focus back to the slider.
    fun screenNo1_dpadUP(visibleFirstRow: Boolean) {
        try {
            // The layout constraints are changed only after the pending animation on layout2 is
            // completed.
            Common.animationCompleteCallback(binding?.layout2)
            constraintSetHeadertitles.applyTo(binding?.layout2)
            Common.unBlockFocus(binding?.rvSliderMovies)
            checkQuickActionsSidebarVisibilityStatus()
            (contextt as DashboardTVActivity).showHeaderSection()

            // Header items fade in over 1000 ms while the shadows fade out in 500 ms, so the
            // shadows are gone before the header is fully shown.
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.containerHeader, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.ivLogo, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.cvProfile, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.cvAnnouncement, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.announcementDot, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.cvVpn, "alpha", 0f, 1f)
                   )
            set.duration = 1000
            set.start()

            val set2 = AnimatorSet()
            set2.playTogether(
                ObjectAnimator.ofFloat(binding?.viewParentTopShadow, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding?.viewParentBottomShadow, "alpha", 1f, 0f)
            )
            set2.duration = 500
            set2.start()
            hideOverlayMainContentFirstRow(visibleFirstRow)
            // -1 marks that no row title is zoomed, so the next onReceiveRowIndex call sees any
            // row as a change and animates it.
            currentlyZoomRecyclerViewIndex=-1
            // Focus returns to the slider once the header is visible again.
            binding?.rvSliderMovies?.requestFocus()
            // screenNumber is only decremented here, not clamped, so repeated calls can push it
            // below zero; screenNo0_dpadUP resets it to 0.
            --screenNumber
        } catch (e: Exception) {
        }
    }

}
