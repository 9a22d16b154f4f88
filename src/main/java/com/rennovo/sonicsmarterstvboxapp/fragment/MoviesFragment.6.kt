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
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMoviesBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.R

class MoviesFragment : Fragment() {
    private var binding: FragmentMoviesBinding? = null
    var contextt: Context? = null
    private var fadeIn: Animation? = null

    private var movieFavoriteValueEventListener: ValueEventListener? = null
    private var moviesSliderAdapter: MoviesSliderAdapter? = null
    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    private var isSidebarOpened = false
    private var currentlySelectedFocusedItemIndexSliderAdapter: Int = 0

    override fun onPause() {
        super.onPause()
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
            && pauseAndActivateListenersFromResumePause) {
            try {
                if (movieFavoriteValueEventListener != null) {
                    // The listener is only detached on pause when the resume path is due to
                    // re-attach it; otherwise it stays live until onStop.
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun onReceiveFocusedItemIndexFromSliderAdapter(currentlySelectedFocusedItemIndexSliderAdapter: Int) {
        this.currentlySelectedFocusedItemIndexSliderAdapter = currentlySelectedFocusedItemIndexSliderAdapter
    }

    var rowIndex = 0
    private var fromOnCreate: Boolean = false
    fun onReceiveRowIndex(rowIndex: Int) {
        SmartersLog.e("rowIndex", "onReceiveRowIndex index: $rowIndex")
        // Any row selection ends top-tile zoom; only screenNo0_dpadUP turns it back on.
        shouldWorkZoomInAnimationOnVODTopTiles = false
        this.rowIndex = rowIndex
        // Re-selecting the row that is already zoomed does nothing, so titles are not animated
        // twice.
        if (rowIndex != currentlyZoomRecyclerViewIndex) {
            var finalIndex = rowIndex

            if (contextt != null && contextt is DashboardTVActivity) {
                if (!AppConst.isMovieFavoritesRowShowing) {
                    // When the favorites row is hidden, adapter row positions sit one ahead of the
                    // title rows, so the index is shifted down by one before animating titles.
                    finalIndex = rowIndex - 1
                }
            }
            SmartersLog.e("rowIndex", "onReceiveRowIndex finalIndex: $${finalIndex}")

            animatePreviousRowIndexTitle(finalIndex)
            animateCurrentlySelectedRowIndexTitle(finalIndex, rowIndex)
            animateNextRowIndexTitle(finalIndex)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation is skipped, so the fade-in and the dialog refresh only
        // run when returning to the fragment.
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
                if (customDialogMovieCategories != null && customDialogMovieCategories?.isShowing == true) {
                    customDialogMovieCategories?.notifyCategoriesAdapter()
                    if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
                        && pauseAndActivateListenersFromResumePause) {
                        // The flag is cleared before re-attaching, so a later resume will not
                        // re-register the listener again unless a pause path sets the flag once
                        // more.
                        pauseAndActivateListenersFromResumePause = false
                        try {
                            // Removing before adding keeps a single registration of the same
                            // listener, since Firebase would otherwise deliver each change once
                            // per registration.
                            if (movieFavoriteValueEventListener != null) {
                                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
                            }
                        } catch (e: Exception) {
                        }

                        try {
                            // This throws if the listener is still null; the surrounding catch
                            // swallows it, so the categories dialog stays without live favorite
                            // updates.
                            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.addValueEventListener(movieFavoriteValueEventListener!!)
                        } catch (e: Exception) {
                        }
                    }
                    // The flag is a string that is reset to empty after one use, so the local
                    // reload runs once per change made in the all-movies adapter.
                    if (AppConst.favoriteStatusUpdatedInAllMoviesAdapter == "true") {
                        AppConst.favoriteStatusUpdatedInAllMoviesAdapter = ""
                        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                            // A row index of -1 marks that no content row is selected while
                            // favorites are reloaded.
                            rowIndex = -1
                            updateMovieFavoritesInAdapterFromLocalDB("popup", "", "", 0)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Unlike onPause, onStop always detaches the favorites listener in Firebase mode, so no
        // updates arrive while the fragment is not visible.
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                if (movieFavoriteValueEventListener != null) {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun performSorting() {
        // Sorting sends focus back to the top tabs and rebuilds the main content while the
        // activity shows its loading state.
        isReLoadingContent = true
        screenNo0_dpadUP()
        if (contextt != null && contextt is DashboardTVActivity) {
            (contextt as DashboardTVActivity).setLoadingMoviesContent(true)
        }
        mainContentRecyclerView(false)
    }

    private var shouldWorkZoomInAnimationOnVODTopTiles = false
    private var currentlyZoomRecyclerViewIndex = 0
    fun resetAnimationOnCurrentlySelectedRowIndexTitleAsBackKeyPressedByUser() {
        try {
            // After screenNo1_dpadUP the index is -1, and then no title is reset.
            if (currentlyZoomRecyclerViewIndex >= 0) {
                if (layoutManagerMainContent != null) {
                    var categoryNameHeader: TextView? = null
                    if (layoutManagerMainContent?.findViewByPosition(rowIndex) != null) {
                        val categoryName = layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById<View>(AppResources.id.category_name)
                        if (categoryName != null) {
                            if(layoutManagerMainContent != null){
                                categoryNameHeader = layoutManagerMainContent?.findViewByPosition(rowIndex)?.findViewById(AppResources.id.category_name)
                            }
                            if (contextt != null) {
                                categoryNameHeader?.setTextColor(Common.getColorAccordingToTheme(contextt!!, R.attr.textColor))
                                categoryNameHeader?.setPadding(0, 0, 0, 0)
                                categoryNameHeader?.clearAnimation()
                                // A title that is not selected is shown at half opacity with no
                                // padding and no running animation.
                                categoryNameHeader?.alpha = 0.5f
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun resetFocus() {
        // Past the first content row, the inner row goes back to position 1; otherwise focus moves
        // up to the slider.
        if (rowIndex >= 1) {
            try {
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(AppResources.id.mainRecyclerView)?.setSelectedPosition(1)
            } catch (e: Exception) {
            }
        } else {
            screenNo1_dpadUP(false)
        }
    }

    fun resetRowIndex() {
        // The reset runs only when the slider has items; with an empty slider rowIndex keeps its
        // value.
        if (moviesSliderAdapter != null && moviesSliderAdapter?.itemCount != null && (moviesSliderAdapter?.itemCount ?: 0) > 0) {
            rowIndex = -1
            resetSliderAdapterPosition()
        }
    }

    private val constraintSetHeadertitles = ConstraintSet()
    fun screenNo0_dpadUP() {
        try {
            // Going up to the tabs marks the movie adapters for a refresh and re-enables top-tile
            // zoom.
            AppConst.shouldRefreshMovieFragmentAdapters = true
            shouldWorkZoomInAnimationOnVODTopTiles = true
            (contextt as DashboardTVActivity).binding?.tabMovies?.setBackgroundResource(AppResources.drawable.selector_header_titles)
            (contextt as DashboardTVActivity).binding?.tabMovies?.requestFocus()
            Common.setDefaultThemeBackgroundColor(binding?.posterBGColorPalleteView!!)
            checkQuickActionsSidebarVisibilityStatus()
            screenNumber = 0
            if (AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS) {
                if (Common.getCollapsibleSidebarMenuVisibilityStatus(
                        contextt
                    ) == "visible"
                ) {
                    if (isSidebarOpened) {
                        // The 400 ms delay lets the tab take focus before focus moves to the
                        // collapsible sidebar; the sidebar only gets focus if it was open.
                        Handler(Looper.getMainLooper()).postDelayed({
                            (contextt as DashboardTVActivity).setFocusOnSideBarCollapsible()
                        }, 400)
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    private var screenNumber = 0
    fun screenNo1_dpadUP(shouldPerformSeeAllClick: Boolean) {
        try {
            // With an empty slider there is nothing to focus at level 1, so this falls through to
            // the tab level.
            if (moviesSliderAdapter != null
                && moviesSliderAdapter?.itemCount != null
                && moviesSliderAdapter?.itemCount!! > 0
            ) {
                Common.animationCompleteCallback(binding?.layout2)
                constraintSetHeadertitles.applyTo(binding?.layout2)
                Common.unBlockFocus(binding?.rvSliderMovies)
                checkQuickActionsSidebarVisibilityStatus()
                (contextt as DashboardTVActivity).showHeaderSection()

                // The header fades in over 1000 ms while the row shadows fade out over 500 ms, so
                // the shadows are gone before the header is fully shown.
                val headerTitleViewsAnimatorSet = AnimatorSet()
                headerTitleViewsAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.containerHeader, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.ivLogo, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.cvProfile, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.cvAnnouncement, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.announcementDot, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.cvVpn, "alpha", 0f, 1f)
                )
                headerTitleViewsAnimatorSet.duration = 1000
                headerTitleViewsAnimatorSet.start()

                val overlayViewsAnimatorSet = AnimatorSet()
                overlayViewsAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(binding?.viewParentTopShadow, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(binding?.viewParentBottomShadow, "alpha", 1f, 0f)
                )
                overlayViewsAnimatorSet.duration = 500
                overlayViewsAnimatorSet.start()

                hideOverlayMainContentFirstRow(shouldPerformSeeAllClick)

                // -1 means no content row is zoomed, so the next row selection always passes the
                // check in onReceiveRowIndex.
                currentlyZoomRecyclerViewIndex = -1

                binding?.rvSliderMovies?.requestFocus()


                // screenNumber goes down by one level here, while screenNo0_dpadUP sets it to 0
                // outright.
                screenNumber--
            } else {
                currentlyZoomRecyclerViewIndex = -1
                screenNo0_dpadUP()
            }
        } catch (e: Exception) {
        }
    }

    private var customDialogMovieCategories: CustomDialogMovieCategories? = null

    private var rootNode: String = ""
    private var firebaseDBReference: DatabaseReference? = null
    private var isReLoadingContent = false
    private var pauseAndActivateListenersFromResumePause = false
}
