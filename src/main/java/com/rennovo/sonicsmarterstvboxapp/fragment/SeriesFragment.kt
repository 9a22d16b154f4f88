/*
 * Runs the series screen of a TV dashboard: a top slider of posters over a vertical list of
 * category rows, each holding its own poster list, with an optional favourites row at position 0.
 * Category rows are read off the main thread in pages of chunkSize by traverseDataAndReturnList,
 * and the next page is requested when selection reaches the last loaded row. D-pad keys passed to
 * onKeyDown move between the states kept in screenNumber, swapping ConstraintSets on the root
 * layouts and animating row titles as focus moves. Favourites come either from the local
 * repository or from a Firebase listener that is attached and detached with the lifecycle. Two
 * inner dialogs pick a category or a sort order, and a changed sort order reloads every row.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSeriesBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.rennovo.sonicsmarterstvboxapp.activity.ViewAllVODActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomDialogCategoriesBinding
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import com.google.firebase.database.FirebaseDatabase
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesPosterAdapter
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.google.android.flexbox.FlexboxLayoutManager
import android.widget.LinearLayout
import android.widget.RadioButton
import com.rubensousa.dpadrecyclerview.ChildAlignment
import com.rubensousa.dpadrecyclerview.OnViewHolderSelectedListener
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieSeriesCategoryAdapter
import java.util.ArrayList
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat

class SeriesFragment : Fragment() {
    /**
     * Minimum gap in milliseconds between accepted Up or Down presses in onKeyDown. It shares the
     * DPADLastPressTimeVOD timestamp with the 150 ms left/right gap below, so a Left on a poster
     * at t=0 followed by Down at t=300 is swallowed, because 300 < 500.
     */
    private val DpadPauseTime = 500
    private val DpadPauseTimeLeftRight = 150
    private val DpadPauseTimeDialog = 150
    /**
     * Rebuilt by every mainContentRecyclerView run that finds rows, and null until the first load
     * finishes, which is why every caller goes through a safe call.
     */
    var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null
    /**
     * Categories that pagination walks by offset; every index in the range [0, totalCount) must
     * exist in this list when traverseDataAndReturnList runs.
     */
    var seriesCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    /**
     * Set in onAttach and used for resources, preferences and the many casts to
     * DashboardTVActivity below.
     */
    var contextt: Context? = null
    @JvmField
    var totalCount = 0
    private var seriesSliderAdapter: MoviesSliderAdapter? = null
    private var setSliderImages: ArrayList<RecentMoviesInfoModel> = ArrayList()
    private var binding: FragmentSeriesBinding? = null
    private var layoutManagerMoviesSlider: RecyclerView.LayoutManager? = null
    /**
     * Kept after showCategoriesPopup so onResume can refresh the popup if it is still showing.
     */
    private var customDialogSeriesCategories: CustomDialogSeriesCategories? = null
    private var fadeIn: Animation? = null
    private var slideDown: Animation? = null
    /**
     * Layout states for the root layouts: constraintSetMainContent comes from fragment_series_2
     * and is applied when focus enters the rows, constraintSetMainContent2 from fragment_series_3
     * when moving further down, constraintSetQuickActionSidebar from fragment_series_1 when the
     * sidebar opens, and constraintSetHeadertitles is cloned from the inflated layout. All four
     * are filled in onCreateView.
     */
    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetMainContent2 = ConstraintSet()
    private val constraintSetQuickActionSidebar = ConstraintSet()
    private val constraintSetHeadertitles = ConstraintSet()
    /**
     * Loaded once in initAnimations with RTL or LTR variants; the first-row-only zoom is used when
     * no row title is currently zoomed.
     */
    private var zoom_in_vod_title: Animation? = null
    private var zoom_in_vod_title_first_row_only: Animation? = null
    private var zoom_out_vod_title: Animation? = null
    private var zoom_in_categories_title: Animation? = null
    private var zoom_out_categories_title: Animation? = null
    private var finalSeriesList: ArrayList<SeriesModelClass> = ArrayList()
    /*region Field Declarations */
    private val seriesFavouritesListFromLocalDB: ArrayList<SeriesDBModel> = ArrayList()
    /**
     * Each load cancels the job left in its field before launching a new one.
     * fetchFavoritesFromLocalDB is shared by updateSeriesAdapterAfterResume,
     * updateSeriesAdapterFromMasterSearch and updateSeriesFavoritesInAdapterFromLocalDB, so a call
     * to any of them cancels a run of the others.
     */
    private var fetchCategoriesFromDBJob: Job? = null
    private var fetchFavoritesFromLocalDB: Job? = null
    private var seriesFavoriteValueEventListener: ValueEventListener? = null
    private var seriesFavoriteListenerJob: Job? = null
    /**
     * With rootNode, forms the Firebase path rootNode/PARENT_PATH_FAV/CHILD_PATH_SERIES on which
     * the favourites listener is added and removed.
     */
    private var firebaseDBReference: DatabaseReference? = null
    private var rootNode = ""
    /**
     * True while a sort reload runs; onKeyDown swallows Left and Right until
     * mainContentRecyclerView clears it.
     */
    private var isReLoadingContent = false
    /**
     * Gate for zoomInCategoriesTitle: cleared as soon as a row reports selection through
     * onReceiveRowIndex, and set again by screenNo0_dpadUP.
     */
    private var shouldWorkZoomInAnimationOnVODTopTiles = true
    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    /**
     * Set by handleCategoryClick; onPause then removes the Firebase listener, and onResume re-adds
     * it once and clears the flag if the category popup is still showing.
     */
    private var pauseAndActivateListenersFromResumePause = false
    /**
     * Navigation state read by onKeyDown: 0 after focus returns to the series tab, 1 on the
     * slider, 2 on the rows with the main-content layout, 3 after moving further down with the
     * second layout. Down adds to it and the screenNo*_dpadUP methods subtract.
     */
    var screenNumber = 0
    /**
     * Set when a sidebar button gains focus; if it is still set when screenNo0_dpadUP runs, the
     * menu fragment is reopened 400 ms later.
     */
    private var isSidebarOpened = false
    @JvmField
    var rowIndex = -1
    /**
     * Row whose title is zoomed, or -1 when none; screenNo1_dpadUP resets it, so the next entry
     * into the rows uses the first-row-only zoom.
     */
    private var currentlyZoomRecyclerViewIndex = -1
    /**
     * Last index reported by the slider adapter; onKeyDown compares it with itemCount - 1 to
     * detect the last slider item before opening the sidebar.
     */
    private var currentlySelectedFocusedItemIndexSliderAdapter = 0
    /**
     * Set when a load finds no series, so Down is swallowed while the empty-state message is
     * shown.
     */
    private var blockDPAD = false
    private var DPADLastPressTimeDialog: Long = 0
    private var DPADLastPressTimeVOD: Long = 0
    /**
     * Set by favoriteRowRemoved so the next screenNo2_dpadUP restores the layout whatever rowIndex
     * is; that call clears it.
     */
    private var isFavoritesRowRemoved = false

    //pagination
    private var totalLoadedItemsInRecyclerview = 0
    /**
     * The offset is the index into seriesCategoryList of the next row to page in. Reset it together
     * with that list.
     */
    private var offset = 0
    /**
     * Rows per page. The last page shrinks it to the rows that remain, and mainContentRecyclerView
     * resets it to 10.
     */
    private var chunkSize = 10
    /**
     * Written by traverseDataAndReturnList; only when true does the last-row check in
     * animateCurrentlySelectedRowIndexTitle request another page.
     */
    private var areMoreMoviesAvailableInDB: Boolean = false
    private var fetchMoreSeriesFromDBJob: Job? = null
    /**
     * Exclusive end of the page being built, offset + chunkSize clamped to totalCount.
     */
    private var tempRange = 0

    /**
     * Lets the first onResume after onCreateView skip the refresh work, since initFirstTimeCode
     * has just done that setup.
     */
    private var fromOnCreate = true
    /**
     * Display density, read in onCreateView and exposed through getScale.
     */
    private var scale = 0f

    /**
     * Highlights the title of the row at layout position selectedIndex with the theme colour, full
     * alpha and a bottom padding of convertPixeltoDp(15) in RTL or convertPixeltoDp(10) otherwise,
     * then records rowIndex as zoomed. The second block is the pagination trigger.
     */
    private fun animateCurrentlySelectedRowIndexTitle(selectedIndex: Int, rowIndex: Int) {
        try {
            if (layoutManagerMainContent != null && layoutManagerMainContent!!.findViewByPosition(
                    selectedIndex
                ) != null
            ) {
                if (layoutManagerMainContent!!.findViewByPosition(selectedIndex)
                        ?.findViewById<View>(
                            R.id.category_name
                        ) != null
                ) {
                    val header: TextView? =
                        layoutManagerMainContent!!.findViewByPosition(selectedIndex)
                            ?.findViewById(R.id.category_name)
                    if (contextt != null) {
                        header?.setTextColor(
                            Common.getColorAccordingToTheme(
                                contextt!!,
                                R.attr.categoryTitleColor
                            )
                        )
                        header?.alpha = 1.0f
                        val padding: Int = if (Common.isSelectedLocaleRTL(contextt!!)) {
                            Common.convertPixeltoDp(15, requireContext())
                        } else {
                            Common.convertPixeltoDp(10, requireContext())
                        }
                        header?.setPadding(0, 0, 0, padding)
                        // An index of -1 means nothing is zoomed yet, so the first title zoomed
                        // after entering the rows gets the first-row-only animation.
                        if (currentlyZoomRecyclerViewIndex == -1) {
                            header?.startAnimation(zoom_in_vod_title_first_row_only)
                        } else {
                            header?.startAnimation(zoom_in_vod_title)
                        }
                    }
                }
                // Updated only when the row view is attached; for a row that is off screen the
                // previous zoomed index stays.
                currentlyZoomRecyclerViewIndex = rowIndex
            }
        } catch (ignored: Exception) {
        }
        try {
            // Requests the next page when the selected row is the last loaded one and more remain.
            // For example, with one page of 10 rows the adapter holds 10 items and the request
            // fires for selectedIndex 9. If the adapter is null, the !! throws and the catch skips
            // the request.
            if (selectedIndex == seriesCategoriesAdapter?.itemCount!! - 1 && areMoreMoviesAvailableInDB) {
                binding?.let {
                    it.progressBar.visibility = View.VISIBLE
                }
                fetchMoreSeriesFromDB()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Dims the title after selectedIndex (alpha 0.5, no padding, animation cleared), but only once
     * some title is zoomed; onReceiveRowIndex calls it after
     * animateCurrentlySelectedRowIndexTitle, which records that index.
     */
    private fun animateNextRowIndexTitle(selectedIndex: Int) {
        try {
            if (currentlyZoomRecyclerViewIndex >= 0) {
                if (layoutManagerMainContent != null && layoutManagerMainContent!!.findViewByPosition(
                        selectedIndex + 1
                    ) != null
                ) {
                    if (layoutManagerMainContent!!.findViewByPosition(selectedIndex + 1)
                            ?.findViewById<View>(
                                R.id.category_name
                            ) != null
                    ) {
                        var header: TextView? = null
                        if (layoutManagerMainContent != null) {
                            header =
                                layoutManagerMainContent!!.findViewByPosition(selectedIndex + 1)
                                    ?.findViewById(R.id.category_name)
                        }
                        if (contextt != null) {
                            header?.setTextColor(
                                Common.getColorAccordingToTheme(
                                    contextt!!,
                                    R.attr.categoryTitleColor
                                )
                            )
                            header?.setPadding(0, 0, 0, 0)
                            header?.clearAnimation()
                            header?.alpha = 0.5f
                        }
                    }
                }
            }

        } catch (ignored: Exception) {
        }
    }

    /**
     * Dims the title before selectedIndex the same way; unlike the next-row version it runs even
     * when no title is zoomed yet.
     */
    private fun animatePreviousRowIndexTitle(selectedIndex: Int) {
        try {
            if (layoutManagerMainContent != null && layoutManagerMainContent!!.findViewByPosition(
                    selectedIndex - 1
                ) != null
            ) {
                if (layoutManagerMainContent!!.findViewByPosition(selectedIndex - 1)
                        ?.findViewById<View>(
                            R.id.category_name
                        ) != null
                ) {
                    var header: TextView? = null
                    if (layoutManagerMainContent != null) {
                        header =
                            layoutManagerMainContent!!.findViewByPosition(selectedIndex - 1)
                                ?.findViewById(R.id.category_name)
                    }
                    if (contextt != null) {
                        header?.setTextColor(
                            Common.getColorAccordingToTheme(
                                contextt!!,
                                R.attr.categoryTitleColor
                            )
                        )
                        header?.setPadding(0, 0, 0, 0)
                        header?.clearAnimation()
                        header?.alpha = 0.5f
                    }
                }
            }

        } catch (ignored: Exception) {
        }
    }

    /**
     * One of the two sidebar buttons carries the focused background at a time; the other is
     * cleared.
     */
    private fun currentFocusOnQuickActionsSort() {
        binding?.let {
            it.containerSort.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_quick_settings_item_focused
            )
        }
        binding?.let {
            it.containerViewAllCategories.background = null
        }
    }

    private fun currentFocusOnQuickActionsViewAllCategories() {
        binding?.let {
            it.containerViewAllCategories.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_quick_settings_item_focused
            )
        }
        binding?.let {
            it.containerSort.background = null
        }
    }

    /**
     * Clears the focused background from both sidebar buttons; the two zoom methods at the end of
     * the class call it after every title change.
     */
    private fun collapseQuickActionsSidebar() {
        try {
            binding?.let {
                it.containerSort.background = null
            }
            binding?.let {
                it.containerViewAllCategories.background = null
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The sidebar is shown only when the settings flag allows it and the stored preference is
     * "visible"; every other combination hides it.
     */
    private fun checkQuickActionsSidebarVisibilityStatus() {
        if (AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS) {
            if (Common.getCollapsibleSidebarMenuVisibilityStatus(contextt) == "visible") {
                showQuickActionsSidebar()
            } else {
                hideQuickActionsSidebar()
            }
        } else {
            hideQuickActionsSidebar()
        }
    }

    /**
     * Uses the same two conditions as above. When the sidebar is visible, focus may leave the
     * slider through its back edge, toward the sidebar; otherwise it may leave through neither
     * edge.
     */
    private fun checkSliderRecyclerviewFocusOutAllowedStatus() {
        if (AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS) {
            if (Common.getCollapsibleSidebarMenuVisibilityStatus(contextt) == "visible") {
                binding?.let {
                    it.rvSliderMovies.setFocusOutAllowed(false, true)
                }
            } else {
                binding?.let {
                    it.rvSliderMovies.setFocusOutAllowed(false, false)
                }
            }
        } else {
            binding?.let {
                it.rvSliderMovies.setFocusOutAllowed(false, false)
            }
        }
    }

    /**
     * Builds the favourites row with currentIndexPosition 0 and category ID "-1", while category
     * rows from traverseDataAndReturnList start at 1. The counter is the list size at this moment.
     * Calling it also sets AppConst.seriesFavoritesRowShowing, so it is called only where the row
     * is about to be inserted.
     */
    private fun createAndReturnFavoriteModel(): SeriesModelClass {
        AppConst.seriesFavoritesRowShowing = true
        val smc = SeriesModelClass()
        smc.currentIndexPosition = 0
        smc.liveStreamCategoryID = "-1"
        smc.liveStreamCategoryName = getString(R.string.favorites_camel_case)
        smc.seriesList = seriesFavouritesListFromLocalDB
        smc.liveStreamCounter = seriesFavouritesListFromLocalDB.size
        return smc
    }

    private fun fetchMoreSeriesFromDB() {
        try {
            // A cancelled request stops before addMoreData, so only the latest page request
            // appends rows.
            fetchMoreSeriesFromDBJob?.cancelChildren()
            fetchMoreSeriesFromDBJob?.cancel()
        } catch (ignored: Exception) {
        }
        // The job starts on the main thread, so the adapter is only touched from there. Only the
        // database traversal is moved to IO.
        fetchMoreSeriesFromDBJob = lifecycleScope.launch(Dispatchers.Main) {
            val list = ArrayList<SeriesModelClass>()
            withContext(Dispatchers.IO) {
                // Collects the next chunk of series rows starting at the current offset. The
                // traversal also sets the flag that gates the next page request.
                list.addAll(traverseDataAndReturnList())
            }
            if (seriesCategoriesAdapter != null) {
                seriesCategoriesAdapter?.addMoreData(list)
            }
        }
    }

    //Main Content Functionality
    companion object {
        /**
         * The favourites row is inserted at position 0, so the row list selects it.
         */
        private fun selectFirstRowAfterFavoriteInserted(fragment: SeriesFragment) {
            fragment.binding?.let {
                it.rvMainContent.setSelectedPosition(0)
            }
        }

        /**
         * Selects row 0 at once and, 150 ms later, restores the poster position inside the row
         * that holds focus at that time, then rechecks the layout through screenNo2_dpadUP(false).
         */
        private fun selectFirstRowAfterFavoriteRemoved(fragment: SeriesFragment, selectedPosition: Int) {
            fragment.binding?.let {
                it.rvMainContent.setSelectedPosition(0)
            }
            fragment.binding?.rvMainContent?.postDelayed({
                restoreFocusedRowSelection(
                    fragment,
                    selectedPosition
                )
            }, 150)
        }

        private fun restoreFocusedRowSelection(
            fragment: SeriesFragment,
            selectedPosition: Int
        ) {
            fragment.binding?.let {
                if (it.rvMainContent.focusedChild != null) {
                    it.rvMainContent.focusedChild.findViewById<DpadRecyclerView>(R.id.mainRecyclerView)
                        ?.setSelectedPosition(
                            selectedPosition
                        )
                }
            }
            fragment.screenNo2_dpadUP(false)
        }
        /**
         * Calls Common.animationCompleteCallback on layout2 and then applies the header
         * constraints to it.
         */
        private fun screenNo0DpadUpCallback(mFragment1: SeriesFragment) {
            try {
                Common.animationCompleteCallback(mFragment1.binding?.layout2)
                mFragment1.constraintSetHeadertitles.applyTo(mFragment1.binding?.layout2)
            } catch (_: Exception) {
            }
        }

        /**
         * Runs 50 ms after the RTL Left key opens the sidebar: it fades both labels in, focuses
         * View all categories and resets both labels to their default text.
         */
        private fun onKeyDownFocus(mFragment1: SeriesFragment) {
            try {
                mFragment1.showQuickActionsSidebarText()

                mFragment1.binding?.ivViewAllCategories?.requestFocus()

                // Reset the sidebar labels to their default text
                mFragment1.binding?.tvViewAllCategories?.text =
                    mFragment1.getString(R.string.view_all_categories)
                mFragment1.binding?.tvSort?.text =
                    mFragment1.getString(R.string.sort)
            } catch (_: Exception) {
            }
        }
    }
    /**
     * Returns the title at adapter position 0 to its resting look (categoryNameColor, full alpha)
     * with the zoom-out animation; isLastRequest picks a bottom padding of 0 instead of 12. It
     * does nothing until layoutManagerMainContent has been captured after the first layout.
     */
    private fun hideOverlayMainContentFirstRow(isLastRequest: Boolean) {
        try {
            if (layoutManagerMainContent != null) {
                if (layoutManagerMainContent!!.findViewByPosition(0) != null) {

                    val vod_category_title_main = layoutManagerMainContent!!.findViewByPosition(0)
                        ?.findViewById<View>(R.id.category_name)
                    if (vod_category_title_main != null) {
                        layoutManagerMainContent!!.findViewByPosition(0)?.findViewById<TextView>(
                            R.id.category_name
                        )?.let {
                            if (contextt != null) {
                                it.setTextColor(
                                    Common.getColorAccordingToTheme(
                                        contextt!!,
                                        R.attr.categoryNameColor
                                    )
                                )
                                it.alpha = 1.0f
                                if (isLastRequest) {
                                    it.setPadding(0, 0, 0, 0)
                                } else {
                                    it.setPadding(0, 0, 0, 12)
                                }
                                it.startAnimation(zoom_out_vod_title)
                            }
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Loads every view animation once; RTL locales get the mirrored _rtl resources. onCreateView
     * calls it only when activity is non-null, because loadAnimation uses it.
     */
    private fun initAnimations() {
        slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

        if (Common.isSelectedLocaleRTL(contextt)) {
            zoom_in_categories_title = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_in_categories_title_rtl
            )
            zoom_in_vod_title =
                AnimationUtils.loadAnimation(activity, R.anim.zoom_in_vod_title_rtl)
            zoom_in_vod_title_first_row_only = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_in_vod_title_rtl_first_row_only
            )
            zoom_out_categories_title = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_out_categories_title_rtl
            )
            zoom_out_vod_title =
                AnimationUtils.loadAnimation(activity, R.anim.zoom_out_vod_title_rtl)
        } else {
            zoom_in_categories_title = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_in_categories_title
            )
            zoom_in_vod_title =
                AnimationUtils.loadAnimation(activity, R.anim.zoom_in_vod_title)
            zoom_in_vod_title_first_row_only = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_in_vod_title_first_row_only
            )
            zoom_out_categories_title = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_out_categories_title
            )
            zoom_out_vod_title =
                AnimationUtils.loadAnimation(activity, R.anim.zoom_out_vod_title)
        }
    }

    /**
     * Hides the sidebar and sets both labels to alpha 0, the start value that
     * showQuickActionsSidebarText fades from.
     */
    private fun hideQuickActionsSidebar() {
        cancelQuickActionSidebarTextAnimationIfRunning()

        binding?.containerQuickActions?.visibility = View.GONE

        binding?.tvViewAllCategories?.alpha = 0f
        binding?.tvSort?.alpha = 0f
        binding?.containerQuickActions?.tag = null
    }

    /**
     * Mirrors showSeriesLoadingShimmer: the shimmer is started and stopped only when the flag is
     * false, and with true the layout is just hidden. performSorting reloads with false; the first
     * load passes true.
     */
    fun hideSeriesLoadingShimmer(showRecyclerViewAfterShimmer: Boolean) {
        if (!showRecyclerViewAfterShimmer) {
            binding?.shimmerLayout?.stopShimmer()
        }
        binding?.shimmerLayout?.visibility = View.GONE
    }

    /**
     * Slider items come from the activity's view model. The observer is bound to
     * viewLifecycleOwner, so it stops with this view, and each update replaces the slider
     * adapter's data.
     */
    private fun observeSliderRecyclerview() {
        (contextt as DashboardTVActivity).viewModelClass.seriesSliderList.observe(
            viewLifecycleOwner
        ) { movies ->
            seriesSliderAdapter?.updateDataSet(movies)
        }
    }

    /**
     * Both sidebar buttons share one listener; it tells them apart by view id.
     */
    private fun setupFocusChangeListeners() {
        binding?.ivViewAllCategories?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.ivSort?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Creates the slider adapter over the empty setSliderImages list; real items arrive later
     * through observeSliderRecyclerview. contextt and posterBGColorPalleteView must be non-null
     * here, or the !! throws.
     */
    private fun setSliderAdapter() {
        seriesSliderAdapter = MoviesSliderAdapter(
            contextt!!,
            setSliderImages,
            binding?.posterBGColorPalleteView!!,
            "series",
            lifecycleScope
        )
        if (binding?.rvSliderMovies != null) {
            binding?.rvSliderMovies?.apply {
                setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                    // Lay out half the slider width of extra items before the start
                    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                        return binding?.rvSliderMovies?.width!! / 2
                    }

                    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                        return 0 // Default end extra layout space
                    }
                })
            }

            // Align the focused item at 45% of the slider, with an offset of 35 converted by convertPixeltoDp
            val convertPixeltoDp = Common.convertPixeltoDp(35, requireContext())
            val focusStrategy = ParentAlignment(
                ParentAlignment.Edge.MIN_MAX,
                convertPixeltoDp,
                0.45f,
                true,
                false
            )

            binding?.rvSliderMovies?.setParentAlignment(focusStrategy, true)

            // Set custom smooth scroll behavior with a linear interpolator
            val interpolator = android.view.animation.LinearInterpolator()
            binding?.rvSliderMovies?.setSmoothScrollBehavior(object :
                DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    // UNDEFINED_DURATION lets RecyclerView derive the duration from the distance,
                    // so only the interpolator changes to linear.
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })

            binding?.rvSliderMovies?.setHasFixedSize(true)
            // The focus-out rules depend on the sidebar state, so they are set through the shared
            // check rather than fixed here.
            checkSliderRecyclerviewFocusOutAllowedStatus()
            binding?.rvSliderMovies?.adapter = seriesSliderAdapter
        }
    }

    /**
     * A substring test on each category ID, so any ID containing "-5" matches, for example "-5" or
     * "-50". An empty category list returns false.
     */
    internal fun isUncatCategoryAlreadyExists(): Boolean {
        seriesCategoryList.forEach { category ->
            if (category.liveStreamCategoryID?.contains("-5") == true) {
                return true
            }
        }
        return false
    }

    /**
     * Creates the listener only once, so later add and remove calls all refer to the same object.
     * Each data change cancels the task started by the previous change, so only the newest
     * snapshot is applied. A node that does not exist means no favourites, and the row is removed.
     */
    private fun initializeSeriesFavoriteValueEventListener() {
        if (seriesFavoriteValueEventListener == null) {
            seriesFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(rootSnapshot: DataSnapshot) {

                    try {
                        seriesFavoriteListenerJob?.cancel()
                        seriesFavoriteListenerJob?.cancelChildren()
                    } catch (_: Exception) {
                    }

                    try {
                        if (rootSnapshot.exists()) {
                            seriesFavoriteListenerJob = lifecycleScope.launch(
                                Dispatchers.Main
                            ) {
                                FavoriteDataChangeTask(
                                    this@SeriesFragment,
                                    rootSnapshot
                                ).run()
                            }
                        } else {
                            // Data doesn't exist - remove favorites row from adapter
                            removeFavoriteRowAndNotifyAdapter()
                        }
                    } catch (_: Exception) {
                    }
                }

                // Firebase errors are ignored, and the rows already shown stay as they are.
                override fun onCancelled(databaseError: DatabaseError) {
                }
            }
        }
    }

    private fun setupClickListeners() {
        // The popup needs DashboardTVActivity for its dialog shadow, so it opens only when hosted
        // there.
        binding?.ivViewAllCategories?.setOnClickListener {
            // Open the categories popup
            contextt?.let { ctx ->
                if (ctx is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                    showCategoriesPopup(ctx)
                }
            }
        }

        binding?.ivSort?.setOnClickListener {
            showSortingDialog()
        }
    }

    /**
     * Clears both the shared AppConst favourites list and the local one before asking the adapter
     * to drop the row at rowIndex. It then refreshes the views that show favourite state: the
     * focused row's posters for the stream IDs queued in seriesStreamIDsToNotify, then top picks
     * and continue watching with empty lists. Each step has its own try, so a failure in one does
     * not skip the rest.
     */
    internal fun removeFavoriteRowAndNotifyAdapter() {
        AppConst.seriesFavouritesList.clear()
        seriesFavouritesListFromLocalDB.clear()
        AppConst.seriesFavoritesRowShowing = false
        try {
            seriesCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, 0)
        } catch (_: Exception) {
        }

        try {
            val hasPlayerActivity =
                AppConst.seriesStreamIDsToNotify.isNotEmpty()
            if (hasPlayerActivity) {
                // The queued IDs are copied into a new list, so the poster adapter gets its own
                // list rather than AppConst's.
                val temp: ArrayList<String> = ArrayList()
                temp.addAll(AppConst.seriesStreamIDsToNotify)
                notifySubAdapterWithStreamIDAfterResume(temp)
            }
        } catch (_: Exception) {
        }

        try {
            if (contextt is DashboardTVActivity) {
                (contextt as DashboardTVActivity).notifyTopPicksAdapterAfterResume(ArrayList())
            }
        } catch (_: Exception) {
        }
        try {
            if (contextt is DashboardTVActivity) {
                (contextt as DashboardTVActivity).notifyContinueWatchingSeriesAdapterAfterResume(
                    ArrayList()
                )
            }
        } catch (_: Exception) {
        }
    }

    private fun resetSliderAdapterPosition() {
        // Move the slider back to its first item
        try {
            binding?.rvSliderMovies?.setSelectedPosition(0)
        } catch (_: Exception) {
        }
    }

    /**
     * Configures the row list once, from initFirstTimeCode: alignment at 40% of the parent, at
     * most one pending alignment, a retargeting smooth scroll, row spacing, and the adapter
     * current at call time. On the first call that adapter is still null, and
     * mainContentRecyclerView attaches the real one later.
     */
    private fun setupRecyclerviewOneTime() {
        if (binding?.rvMainContent != null) {
            val dpLocal = Common.convertPixeltoDp(1, requireContext())
            binding?.rvMainContent?.setParentAlignment(
                ParentAlignment(
                    ParentAlignment.Edge.MIN,
                    dpLocal,
                    0.4f,
                    true,
                    false
                ), true
            )
            binding?.rvMainContent?.setHasFixedSize(true)
            binding?.rvMainContent?.setSmoothScrollMaxPendingAlignments(1)
            binding?.rvMainContent?.setSmoothScrollBehavior(object :
                DpadRecyclerView.SmoothScrollBehavior {
                override fun onSmoothScrollStarted(
                    view: View,
                    state: RecyclerView.State,
                    scroller: RecyclerView.SmoothScroller,
                    fromPosition: Int,
                    toPosition: Int
                ) {
                    try {
                        // A jump of exactly 3 moves the target back by 3, which lands on
                        // fromPosition, and a jump of 4 or more is set to fromPosition directly.
                        // For example, a scroll from row 2 to row 5 or to row 9 is retargeted to
                        // row 2, while jumps of 1 or 2 keep their target.
                        val diff = Math.abs(toPosition - fromPosition)
                        val stepIncrement: Int
                        if (diff > 2 && diff < 4) {
                            stepIncrement = 3
                            scroller.setTargetPosition(
                                if (toPosition > fromPosition) toPosition - stepIncrement else toPosition + stepIncrement
                            )
                        } else {
                            if (diff >= 4) {
                                scroller.setTargetPosition(fromPosition)
                            }
                        }
                    } catch (ignored: Exception) {

                    }
                }

                override fun onSmoothScrollStopped(
                    view: View,
                    state: RecyclerView.State,
                    amountScrolledX: Int,
                    amountScrolledY: Int,
                    scroller: RecyclerView.SmoothScroller
                ) {
                }
            })
            // Focus may leave the row list through its front edge but not through its back edge.
            binding?.rvMainContent?.setFocusOutAllowed(true, false)
            binding?.rvMainContent?.addItemDecoration(DpadLinearSpacingDecoration.create(50, 0, 0))
            binding?.rvMainContent?.adapter = seriesCategoriesAdapter
            // layoutManagerMainContent is captured only after a layout completes; until then every
            // title helper finds it null and does nothing.
            binding?.rvMainContent?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    layoutManagerMainContent = binding?.rvMainContent?.layoutManager
                }

            })

        }
    }

    private fun registerObserverListenerFirstTimeOnly() {

    }
    /**
     * Public entry for a change to the sidebar preference; it re-applies both the slider focus-out
     * rules and the sidebar visibility.
     */
    fun collapsibleSidebarMenuStatusUpdatedByUser() {
        checkSliderRecyclerviewFocusOutAllowedStatus()
        checkQuickActionsSidebarVisibilityStatus()
    }
    private fun showQuickActionsSidebar() {
        binding?.containerQuickActions?.visibility = View.VISIBLE
    }

    /**
     * Fades both labels from 0 to 1 together over 300 ms; hideQuickActionsSidebar leaves them at 0
     * for this.
     */
    private fun showQuickActionsSidebarText() {
        val animation1 = ObjectAnimator.ofFloat(binding?.tvViewAllCategories, "alpha", 0f, 1f)
        val animation2 = ObjectAnimator.ofFloat(binding?.tvSort, "alpha", 0f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animation1, animation2)
        animatorSet.duration = 300
        animatorSet.start()
    }

    /**
     * Only clears the "text_showing" tag on the sidebar container; nothing else is stopped here.
     */
    fun cancelQuickActionSidebarTextAnimationIfRunning() {
        if (binding?.containerQuickActions?.tag == "text_showing") {
            binding?.containerQuickActions?.tag = null
        }
    }

    private fun isCollapsibleMenuFullyOpened(): Boolean {
        return (activity is DashboardTVActivity) && !(activity as DashboardTVActivity).isCollapsibleMenuFullyOpened
    }
    /*quick actions side bar*/

private fun zoomInCategoriesTitle(textView: TextView) {
    // Animates the bottom padding from 0 to half of AppConst.tvChannelZoomOutPixelSize with the
    // default duration, so a size of 20 gives padding 0 to 10. Each animated Int is read back
    // through its string form.
    val valueAnimator = ValueAnimator.ofInt(0, AppConst.tvChannelZoomOutPixelSize / 2)
    valueAnimator.addUpdateListener { valueAnimator ->
        textView.setPadding(
            0,
            0,
            0,
            Integer.parseInt(valueAnimator.animatedValue.toString())
        )
    }
    valueAnimator.start()
}

    private fun zoomOutCategoriesTitle(textView: TextView) {
        // The reverse of the zoom above: the padding goes from half of
        // AppConst.tvChannelZoomOutPixelSize back down to 0.
        val valueAnimator = ValueAnimator.ofInt(AppConst.tvChannelZoomOutPixelSize / 2, 0)
        valueAnimator.addUpdateListener { valueAnimator ->
            textView.setPadding(
                0,
                0,
                0,
                Integer.parseInt(valueAnimator.animatedValue.toString())
            )
        }
        valueAnimator.start()
    }

    /**
     * Creates a new dialog on each call and keeps it so onResume can refresh it. The activity dims
     * the background while it shows, and the dismiss listener undoes that.
     */
    private fun showCategoriesPopup(activity: Activity) {
        customDialogSeriesCategories = CustomDialogSeriesCategories(activity)
        customDialogSeriesCategories?.show()
        if (activity is DashboardTVActivity) {
            activity.showDialogShadow()
        }
        customDialogSeriesCategories?.setOnDismissListener { dialogInterface -> if (activity is DashboardTVActivity) activity.hideDialogShadow() }
        customDialogSeriesCategories?.setOnKeyListener { dialog, keyCode, event ->

            //disabling dpad events pause time b/w presses
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event != null && event.action == KeyEvent.ACTION_DOWN
                ||
                keyCode == KeyEvent.KEYCODE_DPAD_UP && event != null && event.action == KeyEvent.ACTION_DOWN
            ) {
                // Up or down presses closer together than DpadPauseTimeDialog are swallowed; an
                // accepted press records its time.
                if (System.currentTimeMillis() - DPADLastPressTimeDialog < DpadPauseTimeDialog) {
                    return@setOnKeyListener true
                } else {
                    DPADLastPressTimeDialog = System.currentTimeMillis()
                }
            }

            false
        }

    }

    /**
     * Hides both lists while rows load; with hideContentAsWell true the shimmer layout is visible
     * but not animated.
     */
    private fun showSeriesLoadingShimmer(hideContentAsWell: Boolean) {
        binding?.rvSliderMovies?.visibility = View.GONE
        binding?.rvMainContent?.visibility = View.GONE
        binding?.shimmerLayout?.visibility = View.VISIBLE
        if (!hideContentAsWell) binding?.shimmerLayout?.startShimmer()
    }

    /**
     * Each call first removes the listener from the favourites node and adds it again 400 ms later
     * on the main looper. The delayed add reads seriesFavoriteValueEventListener when it runs, not
     * when it is posted.
     */
    @Suppress("DEPRECATION")
    private fun startSeriesFavoriteFirebaseListener() {

        try {
            if (seriesFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)
                    ?.removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (ignored: java.lang.Exception) {
        }

        try {
            Handler(Looper.getMainLooper()).postDelayed({
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)
                    ?.addValueEventListener(seriesFavoriteValueEventListener!!)

            }, 400)
        } catch (ignored: java.lang.Exception) {

        }
    }

    /**
     * Runs on the IO dispatcher from updateSeriesFavoritesInAdapterFromLocalDB. Each favourite
     * stream ID is looked up as a series, and rows that come back null or without a name are
     * skipped. The result is reversed, so favourites returned as A, B, C are shown as C, B, A. Any
     * failure leaves whatever was collected up to that point.
     */
    fun getFavouritesFromDB() {
        try {
            seriesFavouritesListFromLocalDB.clear()
            val favouritesDBList =
                Common.repo?.getAllFavourites("series", Common.getUserID(requireContext())) ?: arrayListOf()
            for (favouriteIndividualItem in favouritesDBList) {
                val seriesDBModel = Common.repo?.getSeriesStreamsWithSeriesId(
                    favouriteIndividualItem.streamID.toString())
                if (seriesDBModel != null && !seriesDBModel.name.isNullOrEmpty()) {
                    seriesFavouritesListFromLocalDB.add(seriesDBModel)
                }
            }
            seriesFavouritesListFromLocalDB.reverse()
        } catch (ignored: java.lang.Exception) {
        }

    }

    /**
     * Whichever button closes the dialog, the dismiss listener hides the shadow, detaches the row
     * adapter and re-attaches it 1 ms later so every row is bound again. It then focuses the
     * poster two places after the first visible one in the focused row's Flexbox list, so with
     * first visible 4 the poster at 6 is focused.
     */
    fun showSortingDialog() {
        val dialog: CustomDialogSorting = CustomDialogSorting(requireActivity())
        dialog.setCancelable(true)
        dialog.show()

        try {
            if(contextt is DashboardTVActivity)
            {
                ((contextt as DashboardTVActivity).showDialogShadow())
            }
        } catch (e: Exception) {
        }
        //region Set Dismiss Listener
        dialog.setOnDismissListener { di ->
                if (contextt is DashboardTVActivity) {
                    (contextt as DashboardTVActivity).hideDialogShadow()
                }
                if (di.javaClass == CustomDialogSorting::class.java) {
                    binding?.rvMainContent?.layoutManager?.removeAllViews()
                    binding?.rvMainContent?.adapter = null
                    Handler().postDelayed({
                        binding?.rvMainContent?.adapter = seriesCategoriesAdapter
                        val mainRec = binding?.rvMainContent?.focusedChild
                            ?.findViewById<DpadRecyclerView>(AppResources.id.mainRecyclerView)

                        val subRec = (mainRec?.layoutManager as? FlexboxLayoutManager)
                        if (subRec != null) {
                            val focusedView: View? =  subRec.findViewByPosition(subRec.findFirstVisibleItemPosition()+2)
                            if (focusedView != null) {
                                focusedView.requestFocus()
                            }
                        }
                    }, 1)
                }
            }
        //endregion
    }

    /**
     * Builds the next page of rows from offset up to offset + chunkSize and updates the
     * page-request flag. With totalCount 25 and chunkSize 10, the calls return rows 0-9 and 10-19
     * with the flag true, then rows 20-24 with chunkSize cut to 5 and the flag false. With
     * totalCount exactly 20, the second call keeps the flag true and the third returns an empty
     * list and clears it.
     */
    internal fun traverseDataAndReturnList(): ArrayList<SeriesModelClass> {
        val consolidatedListWithCategory = ArrayList<SeriesModelClass>()
        var seriesModelClass: SeriesModelClass
        var movieAgainstCategoryTempList: ArrayList<SeriesDBModel>
        var index: Int
        if (seriesCategoryList.isNotEmpty()) {
            if (offset < totalCount) {
                tempRange = offset + chunkSize
                if (tempRange > totalCount) {
                    tempRange = totalCount
                    chunkSize = totalCount - offset
                    areMoreMoviesAvailableInDB = false
                } else {
                    areMoreMoviesAvailableInDB = true
                }
                while (offset < tempRange) {
                    seriesModelClass = SeriesModelClass()
                    // Positions start at 1; the favourites row built by
                    // createAndReturnFavoriteModel uses 0.
                    index = offset + 1
                    seriesModelClass.currentIndexPosition = index
                    seriesModelClass.liveStreamCategoryID =
                        seriesCategoryList[offset].liveStreamCategoryID
                    seriesModelClass.liveStreamCounter =
                        seriesCategoryList[offset].liveStreamCounter
                    seriesModelClass.liveStreamCategoryName =
                        seriesCategoryList[offset].liveStreamCategoryName

                    movieAgainstCategoryTempList =
                        Common.repo?.getAllSeriesStreamsWithCategoryId(
                            seriesCategoryList[offset].liveStreamCategoryID,
                            true
                        ) ?: arrayListOf()

                    try {
                        // A row that reaches Common.moviesLimit gets one extra item of type
                        // POSTER_TYPE_VIEW_ALL at its end; a shorter row gets none.
                        if (movieAgainstCategoryTempList.size == Common.moviesLimit) {
                            movieAgainstCategoryTempList.add(
                                SeriesDBModel(
                                    0,
                                    "",
                                    "",
                                    AppConst.POSTER_TYPE_VIEW_ALL,
                                    "0",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""
                                )
                            )
                        }
                    } catch (ignored: java.lang.Exception) {
                    }
                    seriesModelClass.seriesList = movieAgainstCategoryTempList
                    consolidatedListWithCategory.add(seriesModelClass)
                    // offset advances one row at a time, so the next call starts where this one
                    // stopped.
                    offset++
                }
            } else {
                areMoreMoviesAvailableInDB = false
            }
        }
        return consolidatedListWithCategory
    }

    fun getSeriesFavoriteValueEventListener(): ValueEventListener? {
        return seriesFavoriteValueEventListener
    }

    fun getScale(): Float {
        return scale
    }

    fun favoriteRowInsertedFirstTime(eventType: String?) {
        // An empty event type means the favourites row was just inserted at position 0 (the
        // adapter has announced it). Any other value rebuilds the whole adapter.
        if (eventType == "") {
            try {
                binding?.rvMainContent?.postDelayed({

                    seriesCategoriesAdapter?.notifyEmbededAdapters(AppConst.POSTER_TYPE_FAVOURITES)
                    (contextt as DashboardTVActivity).showHideMoviesShimmer(false, "s")

                    // Position 1 is the first category row after the inserted favourites row.
                    binding?.rvMainContent?.scrollToPosition(1)
                }, 100)
            } catch (ignored: java.lang.Exception) {
            }
        } else {
            seriesCategoriesAdapter?.notifyDataSetChanged()
        }
    }

    fun favoriteRowRemoved(index: Int) {
        try {
            // Makes the next screenNo2_dpadUP restore the layout whatever rowIndex is.
            isFavoritesRowRemoved = true

            // The adapter has already removed the row and announced it; 150 ms later the embedded
            // favourites adapters are refreshed.
            binding?.rvMainContent?.postDelayed({
                seriesCategoriesAdapter?.notifyEmbededAdapters(AppConst.POSTER_TYPE_FAVOURITES)
            }, 150)

        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Opens the full list of one category in ViewAllVODActivity with type "series"; a null or
     * empty ID does nothing. The flag set first makes onPause remove the Firebase listener while
     * that activity is in front.
     */
    fun handleCategoryClick(
        categoryID: String?,
        categoryName: String?,
        shouldLockCategory: String
    ) {
        if (!categoryID.isNullOrEmpty()) {
            pauseAndActivateListenersFromResumePause = true
            contextt?.startActivity(
                Intent(
                    contextt,
                    ViewAllVODActivity::class.java
                )
                    .putExtra(
                        "category_id", categoryID
                    )
                    .putExtra(
                        "is_adult", shouldLockCategory
                    )
                    .putExtra(
                        "category_name", categoryName
                    )
                    .putExtra(
                        "type", "series"
                    )
            )
        }
    }

    fun getFadeIn(): Animation? {
        return fadeIn
    }

    /**
     * Hides the progress bar that the pagination trigger showed.
     */
    fun hideLoader() {
        if (binding?.progressBar != null && binding?.progressBar?.visibility == View.VISIBLE) {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Full-screen category picker. Its categories are loaded in the fragment's lifecycleScope when
     * the dialog is created, and onResume refreshes its first item while it is showing.
     */
    inner class CustomDialogSeriesCategories(context: Activity) : Dialog(context) {
        private var isSeriesClickedFirstTime = true
        @Suppress("unused")
    var notifyAdapterThatDataHasBeenChanged = true
        lateinit var binding: CustomDialogCategoriesBinding
        lateinit var adapter: SeriesCategoriesAdapter
        var seriesList: ArrayList<LiveStreamCategoryIdDBModel> = arrayListOf()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.categories_popup_tv_guide)
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the window, and a
            // null background removes the default frame.
            window?.setLayout(-1, -1)
            window?.setBackgroundDrawable(null)
            containerLoadingCategories = findViewById(R.id.container_loading_categories)
            rvCategories = findViewById(R.id.rv_categories)
            tvNoLiveCategoryAvailable = findViewById(R.id.tv_no_record_found)
            val view: TextView? = findViewById(R.id.tv_title)
            tvTitle = view
            view?.text = getString(R.string.series_categories)
            // Loading starts after the lookups above, so the views exist when it finishes.
            loadCategoriesFromDB()
        }
        /**
         * These initialisers run during construction, before show() calls onCreate, so the views
         * found in onCreate are not reset to null.
         */
        var containerLoadingCategories: LinearLayout? = null
        var movieSeriesCategoryAdapter: MovieSeriesCategoryAdapter? = null
        var rvCategories: DpadRecyclerView? = null
        var tvNoLiveCategoryAvailable: TextView? = null
        private var tvTitle: TextView? = null

        private fun loadCategoriesFromDB() {
            // Runs in the fragment's scope, so it lives with the fragment's lifecycle rather than
            // the dialog's. The loading container is hidden only after load() returns.
            lifecycleScope.launch(Dispatchers.Main) {
                SeriesCategoriesLoadFromDbOuter(this@CustomDialogSeriesCategories, this@SeriesFragment).load()
                containerLoadingCategories?.visibility = View.GONE
            }
        }

        /**
         * Centres the selected category with parent and child alignment both at 0.5, and lays out
         * extra space equal to the list height past the end. Focus may leave the list through
         * every edge.
         */
        fun setupCategoriesRecyclerView() {
            rvCategories?.addItemDecoration(
                DpadLinearSpacingDecoration.create(
                    rvCategories?.resources?.getDimensionPixelOffset(R.dimen.horizontal_item_spacing)!!,
                    rvCategories?.resources?.getDimensionPixelOffset(R.dimen.perpendicular_item_spacing_player_channel_list)!!,
                    rvCategories?.resources?.getDimensionPixelOffset(R.dimen.horizontal_edge_spacing_player_channel_list)!!
                )
            )
            rvCategories?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return rvCategories?.height ?: 0
                }
            })
            val parentAlignment = ParentAlignment(
                edge = ParentAlignment.Edge.MIN,
                fraction = 0.5f
            )
            val childAlignment = ChildAlignment(fraction = 0.5f)
            rvCategories?.setParentAlignment(parentAlignment, true)
            rvCategories?.setChildAlignment(childAlignment, true)
            val interpolator = LinearInterpolator()
            rvCategories?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })
            rvCategories?.setHasFixedSize(true)
            rvCategories?.setFocusOutAllowed(true, true)
            rvCategories?.setFocusOutSideAllowed(true, true)
            rvCategories?.adapter = movieSeriesCategoryAdapter
            rvCategories?.addOnViewHolderSelectedListener(object : OnViewHolderSelectedListener {})
        }

        fun notifyCategoriesAdapter() {
            try {
                // Only the first item is rebound.
                movieSeriesCategoryAdapter?.notifyItemChanged(0)
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Order matters: Firebase setup comes before mainContentRecyclerView, so the listener exists
     * when the first load finishes and starts it. The row list is configured before the load
     * attaches its adapter.
     */
    fun initFirstTimeCode() {
        checkQuickActionsSidebarVisibilityStatus()
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                firebaseDBReference = FirebaseDatabase.getInstance().reference
                rootNode = Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
                initializeSeriesFavoriteValueEventListener()
            }
            catch (e:Exception){}
        }
        setupRecyclerviewOneTime()
        setSliderAdapter()
        mainContentRecyclerView(true)
        setupClickListeners()
        setupFocusChangeListeners()
        observeSliderRecyclerview()
    }

    /**
     * Resets all pagination state and cancels any load in progress, then reloads on the main
     * thread, with only the loader moved to the IO dispatcher. If the loader leaves rows in
     * tempSeriesList, a new adapter is built over them; otherwise the empty state is shown and
     * Down is blocked. shouldNotifyDashboard is true for the first load and false for a sort
     * reload.
     */
    fun mainContentRecyclerView(shouldNotifyDashboard: Boolean) {
        chunkSize = 10
        rowIndex = -1
        currentlyZoomRecyclerViewIndex = -1
        offset = 0
        totalCount = 0
        tempRange = 0
        areMoreMoviesAvailableInDB = false
        val tempSeriesList: ArrayList<SeriesModelClass> = arrayListOf()

        try {
            fetchCategoriesFromDBJob?.cancelChildren()
            fetchCategoriesFromDBJob?.cancel()
        } catch (e: Exception) {}

        fetchCategoriesFromDBJob = lifecycleScope.launch(Dispatchers.Main) {
            showSeriesLoadingShimmer(shouldNotifyDashboard)

            withContext(Dispatchers.IO) {
                MainContentLoader(this@SeriesFragment, tempSeriesList).run()
            }

            if (tempSeriesList.isNotEmpty()) {

                // In Firebase mode the favourites row comes from the listener, started only once
                // there are rows. In local mode the row is inserted at 0 if the favourites list
                // already holds items at this point.
                if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    //Start the Firebase listener that observes the series favorites
                    startSeriesFavoriteFirebaseListener()
                }

                else if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    if (seriesFavouritesListFromLocalDB.isNotEmpty()) {
                        //Add favorites at 0th position in the list
                        val seriesFavoritesModel = createAndReturnFavoriteModel()
                        tempSeriesList.add(0, seriesFavoritesModel)
                    }
                    else {
                        //Favorites list is empty
                        AppConst.seriesFavoritesRowShowing = false
                    }
                }

                binding?.rvMainContent?.visibility = View.VISIBLE
                binding?.rvSliderMovies?.visibility = View.VISIBLE
                binding?.containerNoContent?.visibility = View.GONE
                binding?.tvEmptyTitle?.text = ""
                blockDPAD = false

                // A new adapter over the loaded rows; fetchMoreSeriesFromDB and every notify
                // method reach it through this field.
                seriesCategoriesAdapter = SeriesCategoriesAdapter(
                    requireContext(),
                    tempSeriesList,
                    binding?.posterBGColorPalleteView!!,
                    lifecycleScope,
                    firebaseDBReference,
                    rootNode,
                    Common.repo
                )

                binding?.let {
                    it.rvMainContent.adapter = seriesCategoriesAdapter
                    totalLoadedItemsInRecyclerview = tempSeriesList.size
                }
            } else {
                // If no series are available, show the no content container and set blockDPAD
                binding?.containerNoContent?.visibility = View.VISIBLE
                binding?.rvMainContent?.visibility = View.GONE
                binding?.rvSliderMovies?.visibility = View.GONE
                blockDPAD = true // Block DPAD interactions

                try { binding?.tvEmptyTitle?.text = getString(R.string.no_series_available) }catch (_:Exception){}
            }

            // Both branches end here: clearing isReLoadingContent and the activity's
            // isLoadingSeriesContent releases Left, Right and Down in onKeyDown.
            hideSeriesLoadingShimmer(shouldNotifyDashboard)
            isReLoadingContent = false

            (contextt as DashboardTVActivity).isLoadingSeriesContent = false
            // The first load reports completion to the dashboard, while a sort reload moves the
            // slider back to its first item instead.
            if (shouldNotifyDashboard) {
                (contextt as DashboardTVActivity).isFragmentLoadedCompletely("series_frag")
            }
            else {
                //Set first position in slider
                binding?.rvSliderMovies?.setSelectedPosition(0)
            }
        }
    }

    fun notifyFavoriteRowOnly() {
        seriesCategoriesAdapter?.notifyItemChanged(0)
    }

    fun notifyFavoriteRowTitle(size: Int) {
        try {
            // Rewrites the title of the row that holds focus, so 4 favourites gives the favourites
            // label followed by "(4)". If no row is focused, the cast throws and nothing changes.
            val view: View? = binding?.rvMainContent?.getFocusedChild()?.findViewById(R.id.category_name)
            (view as TextView).text = getString(R.string.favorites_camel_case) + "(" + size + ")"
        }
        catch (_:Exception){}
    }

    fun notifyFullAdapter() {
        seriesCategoriesAdapter?.notifyDataSetChanged()
    }

    fun notifyRowWithCategoryID(categoryID: String) {
        seriesCategoriesAdapter?.notifyRowWithCategoryID(categoryID)
    }

    fun notifySliderAdapter() {
        seriesSliderAdapter?.notifyDataSetChanged()
    }

    fun notifySubAdapterWithStreamID(seriesIndexPositionToNotify: String) {
        try {
            // Acts only on the row that holds focus; if none does, or its inner adapter is not a
            // SeriesPosterAdapter, the cast throws and nothing happens.
            val view: View? = binding?.rvMainContent?.getFocusedChild()?.findViewById(R.id.mainRecyclerView)
            val seriesAdapter: SeriesPosterAdapter = (view as DpadRecyclerView?)?.getAdapter() as SeriesPosterAdapter
            seriesAdapter.notifyItemPosition(seriesIndexPositionToNotify)
        }
        catch (_:Exception){}
    }

    fun notifySubAdapterWithStreamIDAfterResume(streamIDList: ArrayList<String>) {
        try {
            val view: View? = binding?.rvMainContent?.getFocusedChild()?.findViewById(R.id.mainRecyclerView)
            val seriesAdapter: SeriesPosterAdapter = (view as DpadRecyclerView?)?.getAdapter() as SeriesPosterAdapter
            seriesAdapter.notifyStreamIDs(streamIDList)
        } catch (_: Exception) {}
    }

    /**
     * contextt is kept from here so later code has a context even where requireContext() would
     * throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try { contextt = context }catch (e:Exception) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSeriesBinding.inflate(inflater, container, false)
        try {
            if (contextt == null && context != null) {
                contextt = context //To prevent NPE
            }
        }
        catch (e:Exception) {}

        // Reset for each new view, so the next onResume skips its refresh work.
        fromOnCreate = true
        // Cloned from the inflated layout before the other sets are loaded, so
        // constraintSetHeadertitles holds the header constraints.
        binding?.layout?.let { constraintSetHeadertitles.clone(it) }
        // The other three sets are loaded from alternate layouts, and the animations need the
        // activity, so both steps wait for a non-null activity.
        if(activity!=null) {
            constraintSetMainContent.load(activity, R.layout.fragment_series_2)
            constraintSetMainContent2.load(activity, R.layout.fragment_series_3)
            constraintSetQuickActionSidebar.load(activity, R.layout.fragment_series_1)
            initAnimations()
        }

        // Read before initFirstTimeCode so the setup code sees the current density.
        scale=resources.displayMetrics.density
        initFirstTimeCode()
        return binding?.root
    }

    /**
     * Returns true to consume a key and false to leave it to default handling. Up and Down are
     * throttled to one press per 500 ms except on the sidebar buttons, and Left and Right to one
     * per 150 ms on posters.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var currentFocus: View? = null

        try {
            currentFocus = activity?.currentFocus

            if (contextt is DashboardTVActivity) {
                (contextt as DashboardTVActivity).checkProfileFragmentIsOpen()
            }

        } catch (ignored: Exception) {
        }

        when (keyCode) {

            KeyEvent.KEYCODE_DPAD_UP -> {

                try {
                    if((currentFocus == null) || !((currentFocus.id == R.id.iv_view_all_categories) ||(currentFocus.id == R.id.iv_sort))){
                        // Pause the DPAD for some time
                        val milliSeconds = System.currentTimeMillis()
                        if ((milliSeconds - DPADLastPressTimeVOD) < DpadPauseTime) {
                            return true
                        } else {
                            DPADLastPressTimeVOD = milliSeconds
                        }
                    }

                    // On screen 0, Up from the series tab is consumed so focus stays there; from
                    // anywhere else focus returns to the tab.
                    if(screenNumber == 0) {
                        if((currentFocus != null) && (currentFocus.id == R.id.tab_series)){
                            return true
                        }
                        screenNo0_dpadUP()
                        return true
                    }
                    if(screenNumber == 1) {
                        // On the slider screen, Up from Sort moves to View all categories instead
                        // of leaving the sidebar.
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
                    // From screen 3 the layout is restored only in the cases screenNo2_dpadUP
                    // checks, and the key is still returned unhandled so the row list moves its
                    // selection.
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

                    // From screen 0, Down goes to the slider when it has items, making
                    // screenNumber 1; if the slider is empty it goes straight to the first row,
                    // making screenNumber 2.
                    if(screenNumber == 0){
                        try {
                            if(seriesSliderAdapter?.itemCount != null && seriesSliderAdapter?.itemCount!! > 0){
                                Common.animationCompleteCallback(binding?.layout)
                                Common.blockFocus(binding?.rvMainContent)
                                Common.unBlockFocus(binding?.rvSliderMovies)
                                (contextt as DashboardTVActivity).binding?.tabSeries?.setBackgroundResource(R.drawable.shape_header_titles_active)
                                binding?.rvSliderMovies?.requestFocus()
                                screenNumber += 1
                                return true
                            }
                            if(seriesCategoriesAdapter?.itemCount != null && seriesCategoriesAdapter?.itemCount!! > 0) {
                                Common.blockFocus(binding?.rvSliderMovies)
                                Common.unBlockFocus(binding?.rvMainContent)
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

                    // From the slider, except on View all categories, Down switches to the
                    // main-content layout, hides the header, fades the shadows in over 500 ms and
                    // focuses the rows, making screenNumber 2.
                    if((screenNumber == 1) && (currentFocus?.id != R.id.iv_view_all_categories)){
                        try {
                            Common.animationCompleteCallback(binding?.layout)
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

                    // Any state other than 2 is left to default handling.
                    if(screenNumber != 2){
                        return false
                    }
                } catch (ignored: Exception) {
                    return false
                }

                try {
                    // With a single row there is nowhere to move, so the key is consumed and the
                    // layout stays. Otherwise the second layout is applied, screenNumber becomes
                    // 3, and the key still goes on to the list.
                    if (seriesCategoriesAdapter?.itemCount == 1){
                        return true
                    }
                    constraintSetMainContent2.applyTo(binding?.layout)
                    checkQuickActionsSidebarVisibilityStatus()
                    screenNumber += 1
                } catch (ignored: Exception) {
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                try {

                    // During a sort reload Left is swallowed.
                    if(isReLoadingContent) {
                        return true
                    }
                    else if(currentFocus != null && currentFocus.id == R.id.rl_outer) {
                        // Pause the DPAD for some time
                        val milliSeconds = System.currentTimeMillis()
                        // On a poster, a Left press within 150 ms of the last accepted press is
                        // swallowed; an accepted one is left to the row list.
                        if ((milliSeconds - DPADLastPressTimeVOD) < DpadPauseTimeLeftRight) {
                            return true
                        } else {
                            DPADLastPressTimeVOD = milliSeconds
                        }
                        return false
                    }
                    else if(currentFocus != null && currentFocus.id == R.id.rl_outer_top_slider){
                        // Dashboard ka last item hai phir aage jane ki koi jarurat nai hai
                        if (currentlySelectedFocusedItemIndexSliderAdapter == (seriesSliderAdapter?.itemCount ?: 0) - 1){
                            // On the last slider item with the sidebar enabled, Left in RTL opens
                            // the sidebar: it applies the sidebar constraints, and 50 ms later
                            // onKeyDownFocus focuses and labels it. In LTR the key goes to default
                            // handling.
                            if(Common.getCollapsibleSidebarMenuVisibilityStatus(contextt) == "visible" && AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS){
                                if(Common.isSelectedLocaleRTL(contextt)){
                                    Common.animationCompleteCallback(binding?.layout)
                                    constraintSetQuickActionSidebar.applyTo(binding?.layout)
                                    try {
                                        Handler(Looper.getMainLooper()).postDelayed(
                                            { onKeyDownFocus(this@SeriesFragment) },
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

                    // Left from either sidebar button closes the sidebar in LTR and returns focus
                    // to the slider; in RTL it is consumed without moving.
                    if((currentFocus != null && currentFocus.id == R.id.iv_view_all_categories) || (currentFocus != null && currentFocus.id == R.id.iv_sort)){

                        if(!Common.isSelectedLocaleRTL(contextt)){
                            Common.animationCompleteCallback(binding?.layout)
                            constraintSetHeadertitles.applyTo(binding?.layout)
                            binding?.rvSliderMovies?.requestFocus()
                            isSidebarOpened = false
                        }
                        return true
                    }else if(currentFocus != null && currentFocus.id == R.id.cv_announcement){
                        // From the announcement button, RTL moves to the profile button after
                        // hiding the profile fragment. LTR goes to the VPN button when ENABLE_VPN
                        // is set, and otherwise to the series tab.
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
                        // From the VPN button, LTR returns to the series tab; RTL goes to the
                        // announcement button, or to profile when AppConst.HARDCODED is set.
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

                        // Right from the movies tab blocks focus on both lists before passing the
                        // key on.
                        if((currentFocus != null && currentFocus.id == R.id.tab_movies)){
                            Common.blockFocus(binding?.rvSliderMovies)
                            Common.blockFocus(binding?.rvMainContent)
                            return false
                        }else if(currentFocus != null && currentFocus.id == R.id.rl_outer) {
                            // Pause the DPAD for some time
                            val milliSeconds = System.currentTimeMillis()
                            // On a poster, a Right press within 150 ms of the last accepted press
                            // is swallowed; an accepted one falls through to the checks below and
                            // ends unhandled.
                            if ((milliSeconds - DPADLastPressTimeVOD) < DpadPauseTimeLeftRight) {
                                return true
                            } else {
                                DPADLastPressTimeVOD = milliSeconds
                            }
                        }
                        else if(currentFocus != null && currentFocus.id == R.id.rl_outer_top_slider){
                            // Dashboard ka last item hai phir aage jane ki koi jarurat nai hai
                            if (currentlySelectedFocusedItemIndexSliderAdapter == (seriesSliderAdapter?.itemCount ?: 0) - 1){
                                // The LTR counterpart of the Left case: on the last slider item,
                                // Right opens the sidebar, focuses View all categories and fades
                                // the labels in, while RTL leaves the key to default handling.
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

                            // Right from a sidebar button closes it only in RTL; in LTR it is
                            // consumed without moving.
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
                        // During a sort reload Right is swallowed.
                        return true
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }

            // Back always goes to the activity's backPressed and is always consumed.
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
    override fun onPause() {
        super.onPause()
        // Removes the listener only after a category was opened from this fragment, so a pause for
        // any other reason keeps it attached.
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
        // The first resume after onCreateView skips everything below.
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
                // While the category popup is showing, its first item is refreshed, and a listener
                // removed in onPause is added back at once.
                if (customDialogSeriesCategories != null && customDialogSeriesCategories?.isShowing == true) {
                    customDialogSeriesCategories?.notifyCategoriesAdapter()
                    if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE && pauseAndActivateListenersFromResumePause) {
                        pauseAndActivateListenersFromResumePause = false
                        try {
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
                    // A favourite change made in the all-series list is flagged in AppConst by the
                    // string "true". The flag is cleared and favourites are reloaded as "popup",
                    // which updates top picks and continue watching if the favourites row ends up
                    // empty.
                    if (AppConst.favoriteStatusUpdatedInAllSeriesAdapter == "true") {
                        AppConst.favoriteStatusUpdatedInAllSeriesAdapter = ""
                        rowIndex=-1
                        updateSeriesFavoritesInAdapterFromLocalDB("popup", "", "", 0)
                    }
                }
            } catch (e: Exception) {
            }
            // Re-adds the Firebase listener that onStop removed, once a listener and an adapter
            // both exist.
            if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
                && seriesFavoriteValueEventListener != null && seriesCategoriesAdapter != null) {
                startSeriesFavoriteFirebaseListener()
            }
        }
    }

    fun onReceiveFocusedItemIndexFromSliderAdapter(focusedItemIndex: Int) {
        currentlySelectedFocusedItemIndexSliderAdapter=focusedItemIndex
    }

    /**
     * Called with each row selection. It turns off the top-tile zoom gate and re-styles the titles
     * around the new row, skipping the work when that row is already zoomed.
     */
    fun onReceiveRowIndex(rowIndex: Int) {
        shouldWorkZoomInAnimationOnVODTopTiles=false
        this.rowIndex=rowIndex
        if (rowIndex!=currentlyZoomRecyclerViewIndex) {
            var rowI=rowIndex
            if (contextt!=null && contextt is DashboardTVActivity) {
                // Without the favourites row the layout position is one less, so rowIndex 3
                // highlights the title at position 2 and dims those at 1 and 3.
                // currentlyZoomRecyclerViewIndex still stores the unadjusted 3.
                if (!AppConst.isSeriesFavoritesRowShowing) {
                    rowI -= 1
                }
            }
            animatePreviousRowIndexTitle(rowI)
            animateCurrentlySelectedRowIndexTitle(rowI, rowIndex)
            animateNextRowIndexTitle(rowI)
        }
    }

    /**
     * Dims the title at rowIndex, as the dimming helpers do, but only while some title is zoomed.
     */
    fun resetAnimationOnCurrentlySelectedRowIndexTitleAsBackKeyPressedByUser() {
        try {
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
        // Removes the listener while stopped; onResume adds it back.
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                if (seriesFavoriteValueEventListener != null) {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)?.removeEventListener(seriesFavoriteValueEventListener!!)
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }
    fun resetRowIndex() {
        // Does nothing while the slider is empty.
        if (seriesSliderAdapter != null && seriesSliderAdapter?.itemCount!! > 0) {
            rowIndex = -1
            resetSliderAdapterPosition()
        }
    }

    /**
     * Order matters: the reload flag and the activity's loading flag block Left, Right and Down,
     * focus moves to the series tab, and only then does the reload start with the shimmer
     * animating.
     */
    fun performSorting() {
        isReLoadingContent=true
        screenNo0_dpadUP()
        if (contextt!=null && contextt is DashboardTVActivity) {
            (contextt as DashboardTVActivity).isLoadingSeriesContent = true
        }
        mainContentRecyclerView(false)
    }
    fun resetFocus() {
        // From a row past the first, the row that holds focus selects its poster 1; otherwise
        // focus goes back to the slider through screenNo1_dpadUP.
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
            // Flags the series adapters for refresh, re-enables the top-tile zoom, resets the
            // background palette and sets screenNumber to 0. If the sidebar was opened and is
            // enabled, the menu fragment opens 400 ms later.
            AppConst.shouldRefreshSeriesFragmentAdapters=true
            shouldWorkZoomInAnimationOnVODTopTiles=true
            (contextt as DashboardTVActivity).binding?.tabSeries?.setBackgroundResource(
                AppResources.drawable.selector_header_titles
            )
            (contextt as DashboardTVActivity).binding?.tabSeries?.requestFocus()
            Common.setDefaultThemeBackgroundColor(binding?.posterBGColorPalleteView!!)
            checkQuickActionsSidebarVisibilityStatus()
            screenNumber = 0
            if(AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS && Common.getCollapsibleSidebarMenuVisibilityStatus(
                    contextt) == "visible" && isSidebarOpened) {
                Handler(Looper.getMainLooper()).postDelayed({
                    (contextt as DashboardTVActivity?)?.openMenuFragment()
                }, 400)
            }
        } catch (_: Exception) {
        }
    }
    // Shows the header again, fades out the shadows and moves focus back to the slider.
    fun screenNo1_dpadUP(visibleFirstRow: Boolean) {
        // Leaves the rows for the slider: it restores the header constraints on layout2, fades the
        // activity header in over 1000 ms and the shadows out over 500 ms, un-zooms the first-row
        // title, and resets the zoomed index. screenNumber drops from 2 to 1.
        try {
            Common.animationCompleteCallback(binding?.layout2)
            constraintSetHeadertitles.applyTo(binding?.layout2)
            Common.unBlockFocus(binding?.rvSliderMovies)
            checkQuickActionsSidebarVisibilityStatus()
            (contextt as DashboardTVActivity).showHeaderSection()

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
            currentlyZoomRecyclerViewIndex=-1
            binding?.rvSliderMovies?.requestFocus()
            --screenNumber
        } catch (e: Exception) {
        }
    }

    /*endregion*/

    fun setSeriesFavoriteValueEventListener(seriesFavoriteValueEventListener: ValueEventListener?) {
        this.seriesFavoriteValueEventListener = seriesFavoriteValueEventListener
    }

    fun setFadeIn(fadeIn: Animation?) {
        this.fadeIn = fadeIn
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    /**
     * responsible for managing the screenNumber variable, part of the D-pad navigation. The function
     * adjusts the screenNumber and may also change the visibility of certain UI elements based on the
     * current state of the application.
     */
    fun screenNo2_dpadUP(check:Boolean)
    {
        try {
            if (check)
                screenNumber=3

            // With the favourites row shown, the restore happens when the row being left is 1,
            // otherwise when it is 2. check forces the restore and first sets screenNumber to 3,
            // so the decrement below lands on 2.
            var rowtoSet=2
            if(AppConst.isSeriesFavoritesRowShowing)
                rowtoSet=1

            //UI elements are only modified on the row given by rowtoSet, when check is set, or after the favorites row was removed.
            if(check ||  rowIndex==rowtoSet || isFavoritesRowRemoved)
            {
                if(check)
                    binding?.rvMainContent?.setSelectedPosition(0)

                if (isFavoritesRowRemoved)
                {
                    isFavoritesRowRemoved=false
                }

                /*region ANIMATING Top_Picks_HEADER */
                binding?.rvSliderMovies?.visibility = View.VISIBLE
                // The slider becomes visible and slides 40 px down into place over 200 ms.
                val animator = ObjectAnimator.ofFloat(binding?.rvSliderMovies, "translationY", -40f, 0f)
                animator.duration = 200
                animator.start()

                constraintSetMainContent.applyTo(binding?.layout)

                checkQuickActionsSidebarVisibilityStatus()

                screenNumber -= 1
            }
        }
        catch (ex:Exception)
        {

        }
    }

    fun updateFavoriteStatusInPopUpWindow() {
        try {
            // Acts only on the focused row's poster adapter; a missing row or another adapter type
            // ends in the catch.
            var smpa = ((binding?.rvMainContent?.focusedChild?.
            findViewById<DpadRecyclerView>(AppResources.id.mainRecyclerView)?.
            adapter)) as SeriesPosterAdapter
            smpa.updateFavoriteStatusInPopUpWindow()
        }
        catch (ex:Exception)
        {

        }
    }

    /**
     * Reloads favourites through AfterResumeTask on the IO dispatcher, then either updates the
     * favourites row in the adapter or, when none remain, removes it in a way that depends on
     * where the fragment resumed from and on rowIndex. isSeriesFragmentResumedFrom is cleared at
     * the end in every case.
     */
    fun updateSeriesAdapterAfterResume(categoryID: String?, streamIDList: ArrayList<String>) {
        try {
            if (fetchFavoritesFromLocalDB != null)
                fetchFavoritesFromLocalDB!!.cancelChildren()
        } catch (e: Exception) {
        }
        try {
            if (fetchFavoritesFromLocalDB != null)
                fetchFavoritesFromLocalDB!!.cancel()
        } catch (e: Exception) {
        }
        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            seriesFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                AfterResumeTask(this@SeriesFragment).run()
            }

            if (!seriesFavouritesListFromLocalDB.isEmpty()) {
                val favoriteModel = createAndReturnFavoriteModel()
                if (seriesCategoriesAdapter != null) {
                    seriesCategoriesAdapter!!.updateAdapterAfterResume(
                        favoriteModel,
                        rowIndex,
                        categoryID,
                        streamIDList
                    )
                }
            } else {
                AppConst.isSeriesFavoritesRowShowing = false
                // After a resume from search or top picks with no favourites left, the favourites
                // row is removed in the top-picks way and both dashboard lists are refreshed.
                if (AppConst.isSeriesFragmentResumedFrom == "search" || AppConst.isSeriesFragmentResumedFrom == "Top_Picks_Adapter") {
                    if (contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity).notifyTopPicksAdapterAfterResume(streamIDList)
                        (contextt as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                        if (seriesCategoriesAdapter != null) {
                            seriesCategoriesAdapter!!.removeFavoritesRowFromTopPicks()
                        }
                    }
                } else {
                    // rowIndex 0 removes the row and refreshes the category row by ID; rowIndex 1
                    // removes it and refreshes the focused posters by stream ID.
                    if (rowIndex == 0) {
                        removeFavoriteRowAndNotifyAdapter()
                        (contextt as DashboardTVActivity).notifySeriesRowWithCategoryID(categoryID!!)
                    } else if (rowIndex == 1) {
                        if (contextt is DashboardTVActivity) {
                            removeFavoriteRowAndNotifyAdapter()
                            (contextt as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(
                                streamIDList
                            )
                        }
                    } else {
                        // For any other row, the adapter's removeFavoriteRow runs only when no
                        // resume source is recorded.
                        if (AppConst.isSeriesFragmentResumedFrom == "") {
                            if (contextt is DashboardTVActivity) {
                                if (seriesCategoriesAdapter != null) {
                                    seriesCategoriesAdapter!!.removeFavoriteRow()
                                }
                                (contextt as DashboardTVActivity).notifyTopPicksAdapter()
                                (contextt as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                                (contextt as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(
                                    streamIDList
                                )
                            }
                        }
                    }
                }
            }
            AppConst.isSeriesFragmentResumedFrom = ""
        }
    }

    fun updateSeriesAdapterFromMasterSearch() {
        try {
            if (fetchFavoritesFromLocalDB != null) fetchFavoritesFromLocalDB!!.cancelChildren()
        } catch (e: Exception) {
        }

        try {
            if (fetchFavoritesFromLocalDB != null) fetchFavoritesFromLocalDB!!.cancel()
        } catch (e: Exception) {
        }
        // Same flow as updateSeriesAdapterAfterResume, using MasterSearchTask and the top-picks
        // adapter calls. Top picks and continue watching are refreshed in both branches.
        fetchFavoritesFromLocalDB = (lifecycleScope.launch(Dispatchers.Main) {
            seriesFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                MasterSearchTask(this@SeriesFragment).run()
            }

            if (!seriesFavouritesListFromLocalDB.isEmpty()) {
                val favoriteModel = createAndReturnFavoriteModel()
                if (seriesCategoriesAdapter != null) {
                    seriesCategoriesAdapter!!.updateAdapterFromTopPicks(favoriteModel)
                }
            } else {
                AppConst.isSeriesFavoritesRowShowing = false
                if (seriesCategoriesAdapter != null) {
                    seriesCategoriesAdapter!!.removeFavoritesRowFromTopPicks()
                }
            }
            AppConst.isSeriesFragmentResumedFrom = ""
            (context as DashboardTVActivity).notifyTopPicksAdapter()
            (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
        })
    }

    // Reloads the favourites and then adds or removes the favourites row in the adapter.
    fun updateSeriesFavoritesInAdapterFromLocalDB(
        calledFrom: String?, categoryID: String?, streamID: String?, position: Int
    ) {
        try {
            fetchFavoritesFromLocalDB?.cancelChildren()
            fetchFavoritesFromLocalDB?.cancel()
        } catch (e: Exception) {
        }

        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            seriesFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                getFavouritesFromDB()
            }

            if (seriesFavouritesListFromLocalDB.isNotEmpty()) {
                val favoriteModel = createAndReturnFavoriteModel()

                seriesCategoriesAdapter?.addFavoritesInAdapter(
                    favoriteModel, rowIndex, calledFrom, categoryID, streamID
                )
            } else {
                AppConst.setSeriesFavoritesRowShowing(false)
                seriesCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, position)
                // Which dashboard lists are refreshed depends on the caller: "top_picks" refreshes
                // continue watching, "continue_watching" refreshes top picks, and "popup"
                // refreshes both. Any other value refreshes neither.
                if (calledFrom == "top_picks") {
                    if (contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                    }
                } else if (calledFrom == "continue_watching") {
                    if (contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity).notifyTopPicksAdapter()
                    }

                }else if(calledFrom == "popup"){
                    if (contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity).notifyTopPicksAdapter()

                        (contextt as DashboardTVActivity).notifySeriesContinueWatchingAdapter()

                    }
                }
            }
        }

    }

    private fun loadSeriesFavouritesFromLocalDB() {
    }

    /**
     * Acts on getChildAt(0), the first attached child, which after scrolling need not be adapter
     * position 0. A bottom padding of 0 means the title is at rest, so the zoom runs only from
     * that state, and the padding then grows to 12 over 300 ms.
     */
    fun zoomInCategoriesTitle(i: Int) {
        try {
            if (shouldWorkZoomInAnimationOnVODTopTiles) {
                val tvCategory: View? =
                    layoutManagerMainContent?.getChildAt(0)?.findViewById(R.id.category_name)
                if (tvCategory != null) {
                    val textView: TextView?
                    textView = layoutManagerMainContent?.getChildAt(0)?.findViewById(R.id.category_name)
                    if (textView != null) {
                        if (textView.paddingBottom == 0) {
                            contextt?.let { context ->
                                textView.setTextColor(
                                    Common.getColorAccordingToTheme(context, R.attr.textColor)
                                )
                                textView.alpha = 1.0f
                                textView.startAnimation(zoom_in_categories_title)
                            }

                            val animator = ValueAnimator.ofInt(0, 12)
                            animator.duration = 300
                            animator.addUpdateListener { valueAnimator ->
                                textView.setPadding(
                                    0,
                                    0,
                                    0,
                                    valueAnimator.animatedValue.toString().toInt()
                                )
                                textView.invalidate()
                                textView.requestLayout()
                            }
                            animator.start()
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
        collapseQuickActionsSidebar()
    }

    /**
     * The reverse of zoomInCategoriesTitle: padding above 0 animates back to 0 over 300 ms. The
     * title is dimmed to 0.5 alpha even when it was not zoomed.
     */
    fun zoomOutCategoriesTitle(i: Int) {
        try {
            val view: View? =
                layoutManagerMainContent?.getChildAt(0)?.findViewById(R.id.category_name)
            if (view != null) {
                val textView: TextView? =
                    layoutManagerMainContent?.getChildAt(0)
                        ?.findViewById(R.id.category_name)
                if (textView != null) {
                    if (textView.paddingBottom > 0) {
                        contextt?.let { context ->
                            textView.setTextColor(
                                Common.getColorAccordingToTheme(context, R.attr.textColor)
                            )
                            textView.startAnimation(zoom_out_categories_title)
                        }

                        val animator = ValueAnimator.ofInt(textView.paddingBottom, 0)
                        animator.duration = 300
                        animator.addUpdateListener { valueAnimator ->
                            textView.setPadding(
                                0,
                                0,
                                0,
                                valueAnimator.animatedValue.toString().toInt()
                            )
                            textView.invalidate()
                            textView.requestLayout()
                        }
                        animator.start()
                    }
                }
                textView?.alpha = 0.5f
            }

        } catch (e: Exception) {

        }
        collapseQuickActionsSidebar()
    }

    /**
     * Sort picker. The choice is held in sorting as "0" to "3" and written to preferences only on
     * submit, and only when it differs from the stored value.
     */
    inner class CustomDialogSorting(context: Context) : Dialog(context) {
        private var rbDefault: RadioButton? = null
        private var rbRecentlyAdded: RadioButton? = null
        private var rbAscending: RadioButton? = null
        private var rbDescending: RadioButton? = null
        private var btnSubmit: LinearLayout? = null
        private var btnCancel: LinearLayout? = null
        private var sorting: String = ""
        private var containerRecentlyAdded: LinearLayout? = null
        private var containerDefault: LinearLayout? = null
        private var containerAscending: LinearLayout? = null
        private var containerDescending: LinearLayout? = null
        private var tvRecentlyAdded: TextView? = null
        private var tvDefault: TextView? = null
        private var tvAscending: TextView? = null
        private var tvDescending: TextView? = null
        private var containerTitle: TextView? = null
        private var finalSortingSubtitleTextToUpdate: String = ""

        private fun onDefaultClicked() {
            // Picking an option only updates the radio buttons and sorting; nothing is saved until
            // submit.
            sorting = "0"
            setSortingAsDefault()
            finalSortingSubtitleTextToUpdate = getString(R.string.defaultt)
        }

        private fun onRecentlyAddedClicked() {
            sorting = "1"
            setSortingAsRecentlyAdded()
            finalSortingSubtitleTextToUpdate = getString(R.string.recently_added)
        }

        private fun onAscendingClicked() {
            sorting = "2"
            setSortingAsAscendingOrder()
            finalSortingSubtitleTextToUpdate = "A - Z"
        }

        private fun onDescendingClicked() {
            sorting = "3"
            setSortingAsDescendingOrder()
            finalSortingSubtitleTextToUpdate = "Z - A"
        }

        // Stores the chosen sort order and re-sorts only when it changed.
        private fun onSubmitClicked() {
            try {
                // With "0" stored and Ascending picked, "2" differs, so it is saved under
                // "SeriesSort" and performSorting reloads the rows. Picking the stored option only
                // closes the dialog.
                if (Common.getSeriesSubCatSort(contextt) != sorting) {
                    contextt?.getSharedPreferences(
                        AppConst.SETTINGS_SHARED_PREFERENCE,
                        Context.MODE_PRIVATE
                    )?.edit()?.putString("SeriesSort", sorting)?.apply()
                    performSorting()
                }
                dismiss()
            } catch (e: Exception) {
            }
        }

        private fun onCancelClicked() {
            try {
                dismiss()
            } catch (e: Exception) {
            }
        }

        private fun setSortingAsAscendingOrder() {
            rbRecentlyAdded?.isChecked = false
            rbDefault?.isChecked = false
            rbAscending?.isChecked = true
            rbDescending?.isChecked = false
        }

        private fun setSortingAsDefault() {
            rbRecentlyAdded?.isChecked = false
            rbDefault?.isChecked = true
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false
        }

        private fun setSortingAsDescendingOrder() {
            rbRecentlyAdded?.isChecked = false
            rbDefault?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = true
        }

        private fun setSortingAsRecentlyAdded() {
            rbRecentlyAdded?.isChecked = true
            rbDefault?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_sorting)
            btnSubmit = findViewById(AppResources.id.btn_submit)
            btnCancel = findViewById(AppResources.id.btn_cancel)
            containerTitle = findViewById(AppResources.id.container_top)
            containerDefault = findViewById(AppResources.id.container_default)
            rbDefault = findViewById(AppResources.id.rb_default)
            tvDefault = findViewById(AppResources.id.tv_default)
            containerRecentlyAdded = findViewById(AppResources.id.container_recently_added)
            rbRecentlyAdded = findViewById(AppResources.id.rb_recently_added)
            tvRecentlyAdded = findViewById(AppResources.id.tv_recently_added)
            containerAscending = findViewById(AppResources.id.container_ascending)
            rbAscending = findViewById(AppResources.id.rb_ascending)
            tvAscending = findViewById(AppResources.id.tv_ascending)
            containerDescending = findViewById(AppResources.id.container_descending)
            rbDescending = findViewById(AppResources.id.rb_descending)
            tvDescending = findViewById(AppResources.id.tv_descending)

            // Right from submit and Left from cancel stay on the same button in LTR; in RTL the
            // same holds for Right from cancel and Left from submit.
            if (Common.isSelectedLocaleRTL(contextt)) {
                btnCancel?.nextFocusRightId = AppResources.id.btn_cancel
                btnSubmit?.nextFocusLeftId = AppResources.id.btn_submit
            } else {
                btnSubmit?.nextFocusRightId = AppResources.id.btn_submit
                btnCancel?.nextFocusLeftId = AppResources.id.btn_cancel
            }

            containerTitle?.text = getString(AppResources.string.sort)
            // Stored sort order: "1" recently added, "2" ascending, "3" descending, anything else default
            sorting = Common.getSeriesSubCatSort(contextt)!!
            if (sorting == "1") {
                setSortingAsRecentlyAdded()
            } else if (sorting == "2") {
                setSortingAsAscendingOrder()
            } else if (sorting == "3") {
                setSortingAsDescendingOrder()
            } else {
                setSortingAsDefault()
            }
            // One listener serves all four options and tells them apart by their view tags.
            containerDefault?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerRecentlyAdded?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerAscending?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerDescending?.onFocusChangeListener = OnFocusChangeAccountListener()

            containerDefault?.setOnClickListener {
                onDefaultClicked()
            }

            containerRecentlyAdded?.setOnClickListener {
                onRecentlyAddedClicked()
            }

            containerAscending?.setOnClickListener {
                onAscendingClicked()
            }

            containerDescending?.setOnClickListener {
                onDescendingClicked()
            }

            btnSubmit?.setOnClickListener {
                onSubmitClicked()
            }

            btnCancel?.setOnClickListener {
                onCancelClicked()
            }
        }

        /**
         * Identifies options by the tag strings set on their containers. A focused option turns
         * its radio button and label white; on focus loss they take the theme's defaultTextColor.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v != null && v.tag == "container_default") {
                            rbDefault?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            tvDefault?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag == "container_recently_added") {
                            rbRecentlyAdded?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            tvRecentlyAdded?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag == "container_ascending") {
                            rbAscending?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            tvAscending?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag == "container_descending") {
                            rbDescending?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            tvDescending?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        }
                    } catch (_: Exception) {

                    }
                } else {
                    try {
                        val color = Common.getColorAccordingToTheme(
                            contextt,
                            R.attr.defaultTextColor
                        )

                        if (v != null && v.tag == "container_default") {
                            rbDefault?.buttonTintList =
                                ColorStateList.valueOf(color)
                            tvDefault?.setTextColor(color)
                        } else if (v != null && v.tag == "container_recently_added") {
                            rbRecentlyAdded?.buttonTintList =
                                ColorStateList.valueOf(color)
                            tvRecentlyAdded?.setTextColor(color)
                        } else if (v != null && v.tag == "container_ascending") {
                            rbAscending?.buttonTintList =
                                ColorStateList.valueOf(color)
                            tvAscending?.setTextColor(color)
                        } else if (v != null && v.tag == "container_descending") {
                            rbDescending?.buttonTintList =
                                ColorStateList.valueOf(color)
                            tvDescending?.setTextColor(color)
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Gaining focus on either sidebar button shows both labels, marks the sidebar as opened for
     * screenNo0_dpadUP and moves the focused background onto that button. Losing focus changes
     * nothing.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (v != null) {
                        v.id
                        if (v.id == AppResources.id.iv_view_all_categories) {
                            binding?.tvViewAllCategories?.visibility = View.VISIBLE
                            binding?.tvSort?.visibility = View.VISIBLE
                            isSidebarOpened = true
                            currentFocusOnQuickActionsViewAllCategories()
                            return
                        }
                    }
                    if (v != null) {
                        v.id
                        if (v.id == AppResources.id.iv_sort) {
                            isSidebarOpened = true
                            binding?.tvViewAllCategories?.visibility = View.VISIBLE
                            binding?.tvSort?.visibility = View.VISIBLE
                            currentFocusOnQuickActionsSort()
                        }
                    }
                } catch (e: Exception) {

                }

            }
        }
    }

}
