/*
 * Drives a TV movies screen built from a horizontal slider above a vertical list of category rows,
 * each row holding its own poster list, with a quick-action sidebar for sorting and for browsing
 * all categories. Category rows come from the local repository in chunks on an IO coroutine, and
 * the next chunk is appended when the highlighted row is the last one loaded. The favourites row
 * is rebuilt either from a Firebase value listener or from the local database and placed at
 * position 0. onKeyDown moves the integer screenNumber between header, slider and content states
 * and applies the ConstraintSet for each. onReceiveRowIndex takes the focused row position,
 * highlights that row's title and dims its neighbours, which only works after a layout pass has
 * stored layoutManagerMainContent.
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
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMoviesBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.MoviesModelClass
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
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
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import com.google.firebase.database.FirebaseDatabase
import com.rennovo.sonicsmarterstvboxapp.activity.ViewAllVODActivity
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviePosterAdapter
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rubensousa.dpadrecyclerview.ChildAlignment
import android.app.Dialog
import android.content.SharedPreferences
import android.widget.LinearLayout
import android.widget.RadioButton
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieSeriesCategoryAdapter
import java.util.ArrayList
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat

/**
 * Every view access goes through the nullable binding with safe calls, so work that runs after the
 * view is gone does nothing instead of failing. Most helpers also cast contextt to
 * DashboardTVActivity, so the fragment expects to be hosted by that activity.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class MoviesFragment : Fragment() {
    /**
     * Inflated in onCreateView. Coroutines launched on lifecycleScope read it after their IO step,
     * so they check it again through safe calls.
     */
    private var binding: FragmentMoviesBinding? = null

    /**
     * Raw adapter position of the row whose title is zoomed. A value of -1 means no row is zoomed.
     * In that state animateCurrentlySelectedRowIndexTitle picks the first-row zoom variant, and
     * animateNextRowIndexTitle and the back-key reset do nothing.
     */
    private var currentlyZoomRecyclerViewIndex = -1
    /**
     * The three title animations are loaded once in initAnimations, in either their LTR or their
     * RTL variant. A later locale change is only picked up when the view is created again.
     */
    private var zoom_in_vod_title_first_row_only: Animation? = null
    private var zoom_in_vod_title: Animation? = null
    private var zoom_out_vod_title: Animation? = null
    /**
     * Adapter for rvMainContent. A new one is built on every run of mainContentRecyclerView, so
     * code holding an older reference sees stale rows.
     */
    var movieCategoriesAdapter: MovieCategoriesAdapter? = null
    /**
     * Set in onAttach, with onCreateView as a fallback. Most code casts it to DashboardTVActivity,
     * and the cast throws for any other host; most callers catch that.
     */
    var contextt: Context? = null

    /**
     * Whether further chunks can still be loaded once the last row is reached.
     * */

    private var areMoreMoviesAvailableInDB = false
    /**
     * One timestamp shared by Up, Down, Left and Right throttling. It is only moved forward when a
     * press is accepted, so swallowed presses do not extend the wait.
     */
    private var DPADLastPressTimeVOD: Long = 0

    private var moviesSliderAdapter: MoviesSliderAdapter? = null
    /**
     * Starts empty. The slider adapter receives this list at construction, and later data arrives
     * through updateSliderAdapter from the activity's LiveData.
     */
    private var setSliderImages: ArrayList<RecentMoviesInfoModel> =
        ArrayList<RecentMoviesInfoModel>()

    /**
     * Taken from rvMainContent after each completed layout. It stays null until the first layout
     * pass, and until then every title animation helper finds no views and does nothing.
     */
    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    /**
     * Slider position last reported by the slider adapter. Left and Right compare it with
     * itemCount - 1 to tell whether focus is on the last slider item.
     */
    private var currentlySelectedFocusedItemIndexSliderAdapter = 0

    /**
     * Minimum gap in milliseconds between accepted Up or Down presses. The gap for Left and Right
     * on a poster is 150 ms.
     */
    private val DpadPauseTime = 500
    private val DpadPauseTimeLeftRight = 150

    /**
     * Set when no categories were found. Down presses are then consumed, so focus cannot move into
     * hidden lists.
     */
    private var blockDPAD = false

    /**
     * The three sets are cloned from the layout files fragment_movies_2, fragment_movies_3 and
     * fragment_movies_1 in onCreateView, and are applied to layout2 as focus moves between areas.
     */
    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetMainContent2 = ConstraintSet()
    private val constraintSetQuickActionSidebar = ConstraintSet()

    /**
     * True once a quick-action icon has taken focus. Left/Right and screenNo0_dpadUP read it to
     * decide whether to reopen the collapsible sidebar or return to the header layout.
     */
    private var isSidebarOpened = false

    /**
     * Last position reported through onReceiveRowIndex, or -1 after a reload. resetFocus, the
     * favourites row helpers and updateMoviesAdapterAfterResume branch on its value, and 0 and 1
     * have their own cases there.
     */
    var rowIndex: Int = -1
    /**
     * Cloned from binding.layout as it was inflated. This is the baseline arrangement restored
     * whenever focus goes back to the slider or the header.
     */
    private val constraintSetHeadertitles: ConstraintSet = ConstraintSet()
    /**
     * tempRange, totalCount and offset form the pagination window used by
     * traverseDataAndReturnList. offset is the next category index to turn into a row.
     * mainContentRecyclerView resets all three to 0.
     */
    private var tempRange = 0
    var totalCount = 0
    private var offset = 0
    /**
     * Focus state used by onKeyDown. 0 means the header tab has focus and 1 means the slider does.
     * 2 and 3 are the content states that Down enters from 1 and from 2, and Up walks back down
     * through them.
     */
    var screenNumber: Int=0
    /**
     * Set by handleCategoryClick before another activity opens. It makes onPause detach the
     * Firebase favourites listener and lets onResume attach it again.
     */
    private var pauseAndActivateListenersFromResumePause = false
    /**
     * True while performSorting reloads the rows. Left and Right presses are consumed until
     * mainContentRecyclerView finishes and clears it.
     */
    private var isReLoadingContent = false

    /**
     * Category source indexed directly by traverseDataAndReturnList, so totalCount must not be
     * larger than its size. An entry with ID "-3" is the one isUncatCategoryAlreadyExists looks
     * for.
     */
    var movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    private var customDialogMovieCategories: CustomDialogMovieCategories? = null
    /**
     * Timestamp and 150 ms gap used to throttle Up and Down inside the categories popup, separate
     * from the fragment's own throttle.
     */
    private var DPADLastPressTimeDialog: Long = 0
    private val DpadPauseTimeDialog = 150
    /**
     * Gate for zoomInCategoriesTitle. screenNo0_dpadUP sets it to true and onReceiveRowIndex sets
     * it to false, so the top-tile zoom only runs before a content row has reported focus.
     */
    private var shouldWorkZoomInAnimationOnVODTopTiles = true
    private var zoom_in_categories_title: Animation? = null
    private var zoom_out_categories_title: Animation? = null
    private var slideDown: Animation? = null
    //  -----------------------------------------------------------------------------
    //  animations
    //  -----------------------------------------------------------------------------
    private var fadeIn: Animation? = null

    /**
     * The Firebase path used for favourites is rootNode / AppConst.PARENT_PATH_FAV /
     * AppConst.CHILD_PATH_MOVIES. rootNode is only filled in Firebase storage mode.
     */
    private var rootNode = ""
    private var firebaseDBReference: DatabaseReference? = null
    private var movieFavoriteValueEventListener: ValueEventListener? = null

    private var scale = 0f
    /**
     * Number of categories turned into rows per chunk. traverseDataAndReturnList shrinks it for
     * the final partial chunk, and mainContentRecyclerView sets it back to 10.
     */
    private var chunkSize = 10

    /**
     * Favourite movies for the favourites row. createAndReturnFavoriteModel hands it to the row
     * model and its count becomes the row's counter, so refresh code clears and refills it before
     * building that model.
     */
    private var movieFavouritesListFromLocalDB: ArrayList<LiveStreamsDBModel> = ArrayList()
    /**
     * Each job field is cancelled before a new job is stored in it, so only the latest load of
     * each kind reaches the adapter. The three favourites refresh methods share
     * fetchFavoritesFromLocalDB, so any one of them cancels the others.
     */
    private var movieFavoriteListenerJob: Job? = null
    private var fetchFavoritesFromLocalDB: Job? = null
    private var fetchCategoriesFromDBJob: Job? = null
    /**
     * Lets the first onResume after onCreateView skip its refresh work, because initFirstTimeCode
     * has just done the same setup.
     */
    private var fromOnCreate = true

    /**
     * Set by favoriteRowRemoved so that the delayed screenNo2_dpadUP call restores the slider
     * layout even though it is not called for the list's first item. screenNo2_dpadUP clears it.
     */
    private var isFavoritesRowRemoved = false

    private var fetchMoreMoviesFromDBJob: Job? = null

    /**
     * Removes the focus highlight from both quick-action items. Both zoom methods call it last, so
     * the highlight is dropped whenever the top row title zooms in or out.
     */
    private fun collapseQuickActionsSidebar() {
        try {
            binding?.containerSort?.background = null
            binding?.containerViewAllCategories?.background = null
        } catch (e: Exception) {
        }
    }

    private fun hideQuickActionsSidebar() {
        binding?.containerQuickActions?.visibility = View.GONE
    }

    /**
     * Highlights Sort and clears View all categories, so at most one item carries the focused
     * drawable. The next method does the reverse.
     */
    private fun currentFocusOnQuickActionsSort() {
        binding?.containerSort?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_quick_settings_item_focused)
        binding?.containerViewAllCategories?.background = null
    }

    private fun currentFocusOnQuickActionsViewAllCategories() {
        binding?.containerViewAllCategories?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_quick_settings_item_focused)
        binding?.containerSort?.background = null
    }

    /**
     * Lets focus leave the slider past its last item only when the collapsible sidebar is enabled
     * in settings and its stored status is "visible". That is the way into the quick-action icons.
     * Focus may never leave through the first item.
     */
    private fun checkSliderRecyclerviewFocusOutAllowedStatus() {
        if (AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS) {
            if (Common.getCollapsibleSidebarMenuVisibilityStatus(contextt) == "visible") {
                binding?.rvSliderMovies?.setFocusOutAllowed(
                    false,
                    true
                )
            } else {
                binding?.rvSliderMovies?.setFocusOutAllowed(
                    false,
                    false
                )
            }
        } else {
            binding?.rvSliderMovies?.setFocusOutAllowed(
                false,
                false
            )
        }
    }

    /**
     * Resets the title of the first laid-out row to white at full opacity and plays the zoom-out
     * animation on it. resetPadding chooses a bottom padding of 0 or 12 px. It only acts when a
     * child with a category_name view exists.
     */
    private fun hideOverlayMainContentFirstRow(resetPadding: Boolean) {
        try {
            // first row animation
            if (layoutManagerMainContent?.getChildAt(0) != null && layoutManagerMainContent?.getChildAt(
                    0
                )?.findViewById<View>(R.id.category_name) != null
            ) {
                layoutManagerMainContent?.getChildAt(0)
                    ?.findViewById<TextView>(R.id.category_name)
                    ?.setTextColor(
                        Common.getColorAccordingToTheme(
                            this@MoviesFragment.contextt!!,
                            R.attr.White
                        )
                    )
                layoutManagerMainContent?.getChildAt(0)
                    ?.findViewById<TextView>(R.id.category_name)?.alpha = 1.0f

                if (resetPadding) {
                    layoutManagerMainContent?.getChildAt(0)
                        ?.findViewById<TextView>(R.id.category_name)?.setPadding(
                            0, 0, 0,
                            0
                        )
                } else {
                    layoutManagerMainContent?.getChildAt(0)
                        ?.findViewById<TextView>(R.id.category_name)?.setPadding(
                            0, 0, 0,
                            12
                        )
                }
                layoutManagerMainContent?.getChildAt(0)
                    ?.findViewById<TextView>(R.id.category_name)
                    ?.startAnimation(zoom_out_vod_title)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Highlights the title of the row at rowIndex, then records offset (the raw position) in
     * currentlyZoomRecyclerViewIndex. A second step asks for the next chunk of categories when
     * rowIndex is the last adapter item. Both steps swallow their own exceptions, so a failed
     * highlight still allows paging.
     */
    private fun animateCurrentlySelectedRowIndexTitle(rowIndex: Int, offset: Int) {

        try {
            if (layoutManagerMainContent?.findViewByPosition(rowIndex) != null) {
                if (layoutManagerMainContent?.findViewByPosition(
                        rowIndex
                    )?.findViewById<View>(R.id.category_name) != null
                ) {
                    contextt?.let { context ->
                        layoutManagerMainContent?.findViewByPosition(rowIndex)
                            ?.findViewById<TextView>(R.id.category_name)
                            ?.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    R.attr.White
                                )
                            )
                        layoutManagerMainContent?.findViewByPosition(rowIndex)
                            ?.findViewById<TextView>(R.id.category_name)?.alpha = 1.0f

                        // The bottom padding differs by direction: Common.convertPixeltoDp's
                        // result for 15 in RTL and for 10 in LTR, applied as pixels.
                        if (Common.isSelectedLocaleRTL(contextt)) {
                            val paddingInPx = Common.convertPixeltoDp(15, requireContext())

                            layoutManagerMainContent?.findViewByPosition(rowIndex)
                                ?.findViewById<TextView>(R.id.category_name)?.setPadding(
                                    0, 0, 0,
                                    paddingInPx
                                )

                        } else {
                            val paddingInPx = Common.convertPixeltoDp(10, requireContext())
                            layoutManagerMainContent?.findViewByPosition(rowIndex)
                                ?.findViewById<TextView>(R.id.category_name)?.setPadding(
                                    0, 0, 0,
                                    paddingInPx
                                )
                        }

                        // While no row has been zoomed yet (-1), the first-row variant runs. Every
                        // later row change uses the regular zoom-in animation.
                        if (currentlyZoomRecyclerViewIndex == -1) {
                            layoutManagerMainContent?.findViewByPosition(rowIndex)
                                ?.findViewById<TextView>(R.id.category_name)
                                ?.startAnimation(zoom_in_vod_title_first_row_only)
                        } else {
                            layoutManagerMainContent?.findViewByPosition(rowIndex)
                                ?.findViewById<TextView>(R.id.category_name)
                                ?.startAnimation(zoom_in_vod_title)
                        }
                    }
                }

                // Only updated when the row view was found, so an off-screen row leaves the
                // previous index in place.
                currentlyZoomRecyclerViewIndex = offset
            }

        } catch (_: Exception) {
        }
        try {
            // Paging trigger. With 11 rows loaded (itemCount 11), reaching index 10 shows the
            // progress bar and fetches the next chunk if traverseDataAndReturnList reported more.
            // An adapter that is still null throws on !! and the catch skips paging.
            if (rowIndex == movieCategoriesAdapter?.itemCount!! - 1) {
                if (areMoreMoviesAvailableInDB) {
                    binding?.progressBar?.visibility = View.VISIBLE
                    fetchMoreMoviesFromDB()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Dims the title below the current row: theme White, no padding, animation cleared, alpha 0.5.
     * It acts only once a row has been zoomed, and onReceiveRowIndex calls it after the current
     * row has been handled.
     */
    private fun animateNextRowIndexTitle(rowIndex: Int) {
        try {
            if (currentlyZoomRecyclerViewIndex >= 0) {
                if (layoutManagerMainContent?.findViewByPosition(rowIndex + 1) != null && layoutManagerMainContent?.findViewByPosition(
                        rowIndex + 1
                    )?.findViewById<View>(R.id.category_name) != null
                ) {
                    layoutManagerMainContent?.findViewByPosition(rowIndex + 1)
                        ?.findViewById<TextView>(R.id.category_name)
                        ?.setTextColor(
                            Common.getColorAccordingToTheme(
                                this@MoviesFragment.contextt!!,
                                R.attr.White
                            )
                        )

                    layoutManagerMainContent?.findViewByPosition(rowIndex + 1)
                        ?.findViewById<TextView>(R.id.category_name)?.setPadding(0, 0, 0, 0)
                    layoutManagerMainContent?.findViewByPosition(rowIndex + 1)
                        ?.findViewById<TextView>(R.id.category_name)?.clearAnimation()

                    layoutManagerMainContent?.findViewByPosition(rowIndex + 1)
                        ?.findViewById<TextView>(R.id.category_name)?.alpha = 0.5f

                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Same dimming as for the next row, for the row above. For row 0 the position -1 has no view,
     * so nothing happens.
     */
    private fun animatePreviousRowIndexTitle(rowIndex: Int) {
        try {
            if (layoutManagerMainContent?.findViewByPosition(rowIndex - 1) != null && layoutManagerMainContent?.findViewByPosition(
                    rowIndex - 1
                )?.findViewById<View>(R.id.category_name) != null
            ) {

                layoutManagerMainContent?.findViewByPosition(rowIndex - 1)
                    ?.findViewById<TextView>(R.id.category_name)
                    ?.setTextColor(
                        Common.getColorAccordingToTheme(
                            this@MoviesFragment.contextt!!,
                            R.attr.White
                        )
                    )

                layoutManagerMainContent?.findViewByPosition(rowIndex - 1)
                    ?.findViewById<TextView>(R.id.category_name)?.setPadding(0, 0, 0, 0)
                layoutManagerMainContent?.findViewByPosition(rowIndex - 1)
                    ?.findViewById<TextView>(R.id.category_name)?.clearAnimation()

                layoutManagerMainContent?.findViewByPosition(rowIndex - 1)
                    ?.findViewById<TextView>(R.id.category_name)?.alpha = 0.5f

            }

        } catch (_: Exception) {
        }
    }

    /**
     * Fetches the next chunk of category rows and appends it to the current adapter. The old job
     * is cancelled first so two overlapping fetches cannot append the same chunk twice.
     */
    private fun fetchMoreMoviesFromDB() {
        try {
            fetchMoreMoviesFromDBJob?.cancelChildren()
            fetchMoreMoviesFromDBJob?.cancel()
        } catch (_: Exception) {
        }
        fetchMoreMoviesFromDBJob = lifecycleScope.launch(Dispatchers.Main) {
            val tempChunkList: ArrayList<MoviesModelClass> = ArrayList()
            // The list handed to fetchMoreMovies is the one appended afterwards. The append runs
            // back on the main thread because it changes the adapter.
            withContext(Dispatchers.IO) {
                fetchMoreMovies(tempChunkList, this@MoviesFragment)
            }
            // The adapter may have been replaced or not yet built while the IO step ran. A null
            // adapter means the fetched chunk is dropped.
            if (movieCategoriesAdapter != null) {
                movieCategoriesAdapter?.addMoreData(tempChunkList)
            }
        }
    }

    /**
     * Builds the pseudo-category for favourites with category ID "-1" and index 0, so it sorts
     * before the 1-based category rows. It also marks the favourites row as showing in
     * AppConst.movieFavoritesRowShowing as a side effect.
     */
    private fun createAndReturnFavoriteModel(): MoviesModelClass {
        AppConst.movieFavoritesRowShowing = true
        val mmc = MoviesModelClass()
        mmc.currentIndexPosition = 0
        mmc.liveStreamCategoryID = "-1"
        mmc.liveStreamCategoryName = getString(R.string.favorites_camel_case)
        mmc.moviesList = movieFavouritesListFromLocalDB
        mmc.liveStreamCounter = movieFavouritesListFromLocalDB.size
        return mmc
    }

    /**
     * Handles Up in state 3. When the slider has items and focus reaches the row just below the
     * slider, the slider reappears with a 200 ms slide from -40 px, the main-content layout is
     * applied and screenNumber drops by one. Without slider items it falls back to the header
     * layout and state 2.
     */
    fun screenNo2_dpadUP(isListFirstItem: Boolean) {
        try {
            if (moviesSliderAdapter != null && moviesSliderAdapter!!.itemCount != 0) {
                // A call for the list's first item forces state 3 and selects row 0 before the
                // check below, so the decrement lands on 2.
                if (isListFirstItem) {
                    screenNumber = 3
                    binding?.rvMainContent?.setSelectedPosition(0)
                }
                // The row right under the slider is position 1 when a favourites row is counted
                // and 2 otherwise. For example, with favourites showing and rowIndex 1, the slider
                // is restored straight away.
                val validRowIndex = if (AppConst.isMovieFavoritesRowShowing) 1 else 2
                // For any other row the slider only comes back for a first-item call or right
                // after the favourites row was removed. Otherwise Up just moves within the list.
                if (rowIndex != validRowIndex) {
                    if (isListFirstItem || isFavoritesRowRemoved) {
                        if (isFavoritesRowRemoved) {
                            isFavoritesRowRemoved = false
                        }
                        binding?.rvSliderMovies?.visibility = View.VISIBLE
                        val slideAnimation = ObjectAnimator.ofFloat(binding?.rvSliderMovies, "translationY", -40f, 0f)
                        slideAnimation.duration = 200
                        slideAnimation.start()
                        constraintSetMainContent.applyTo(binding?.layout2)
                        checkQuickActionsSidebarVisibilityStatus()
                        screenNumber--
                    }
                } else {
                    if (isFavoritesRowRemoved) {
                        isFavoritesRowRemoved = false
                    }
                    binding?.rvSliderMovies?.visibility = View.VISIBLE
                    val slideAnimation = ObjectAnimator.ofFloat(binding?.rvSliderMovies, "translationY", -40f, 0f)
                    slideAnimation.duration = 200
                    slideAnimation.start()
                    constraintSetMainContent.applyTo(binding?.layout2)
                    checkQuickActionsSidebarVisibilityStatus()
                    screenNumber--
                }
            } else {
                (contextt as DashboardTVActivity).showHeaderSection()
                // No slider items: the header comes back and the header constraint set is applied.
                // State is set to 2, not decremented, because the slider state 1 has nothing to
                // show.
                constraintSetHeadertitles.applyTo(binding?.layout2)
                screenNumber = 2
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Both hide helpers also hide the quick-actions container, so the sidebar disappears along
     * with either item.
     */
    private fun hideSideBarViewAllCategories() {
        binding?.containerViewAllCategories?.visibility = View.GONE
        binding?.containerQuickActions?.visibility = View.GONE
    }

    private fun hideSideBarSort() {
        binding?.containerSort?.visibility = View.GONE
        binding?.containerQuickActions?.visibility = View.GONE
    }

    /**
     * Sets the search button from the portrait status value in both orientations. "hidden" hides
     * it and "visible" or any unknown value shows it. "islive" shows it in landscape but hides it
     * in portrait.
     */
    private fun showHideSearchWidget() {
        if (binding?.btnSearch != null) {
            if (AppConst.isLandscapeOrientation) {
                when {
                    Common.getSearchWidgetVisibilityStatusPortrait_liveTV(contextt) == AppConst.hidden -> {
                        binding?.btnSearch?.visibility = View.GONE
                    }

                    Common.getSearchWidgetVisibilityStatusPortrait_liveTV(contextt) == AppConst.visible -> {
                        binding?.btnSearch?.visibility = View.VISIBLE
                    }

                    Common.getSearchWidgetVisibilityStatusPortrait_liveTV(contextt) == AppConst.islive -> {
                        binding?.btnSearch?.visibility = View.VISIBLE
                    }

                    else -> {
                        binding?.btnSearch?.visibility = View.VISIBLE
                    }

                }
            } else {
                when {
                    Common.getSearchWidgetVisibilityStatusPortrait_liveTV(contextt) == AppConst.hidden -> {
                        binding?.btnSearch?.visibility = View.GONE
                    }

                    Common.getSearchWidgetVisibilityStatusPortrait_liveTV(contextt) == AppConst.visible -> {
                        binding?.btnSearch?.visibility = View.VISIBLE
                    }

                    Common.getSearchWidgetVisibilityStatusPortrait_liveTV(contextt) == AppConst.islive -> {
                        binding?.btnSearch?.visibility = View.GONE
                    }

                    else -> {
                        binding?.btnSearch?.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Selects the first row of rvMainContent. The instance method of the same name posts this
         * call 100 ms later.
         */
        private fun favoriteRowInsertedFirstTime(movFragment: MoviesFragment) {
            movFragment.binding?.rvMainContent?.setSelectedPosition(0)
        }

        /**
         * Selects row 0 straight away, then 150 ms later selects `rowIndex` inside the focused
         * row's inner list and runs the Up handler. Together with the caller's own 150 ms delay,
         * that final step runs about 300 ms after favoriteRowRemoved.
         */
        private fun favoriteRowRemoved(movFragment: MoviesFragment, rowIndex: Int) {
            movFragment.binding?.rvMainContent?.setSelectedPosition(
                0
            )
            movFragment.binding?.rvMainContent?.postDelayed({
                movFragment.binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView?>(
                    R.id.mainRecyclerView
                )
                    ?.setSelectedPosition(rowIndex)
                movFragment.screenNo2_dpadUP(false)
            }, 150)
        }

    }
    /**
     * Loads every animation from resources once, choosing the _rtl files when the selected locale
     * is right-to-left. The row and title helpers only start these shared instances and never load
     * them again.
     */
    private fun initAnimations() {
        //  resource file regarding specific animations
        slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

        //  resource file regarding rtl specific animations
        if (Common.isSelectedLocaleRTL(contextt)) {
            zoom_in_categories_title =
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.zoom_in_categories_title_rtl
                )
            zoom_in_vod_title = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_in_vod_title_rtl
            )
            zoom_in_vod_title_first_row_only =
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.zoom_in_vod_title_rtl_first_row_only
                )
            zoom_out_categories_title = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_out_categories_title_rtl
            )
            zoom_out_vod_title = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_out_vod_title_rtl
            )
        } else {
            zoom_in_categories_title = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_in_categories_title
            )
            zoom_in_vod_title = AnimationUtils.loadAnimation(
                activity,
                R.anim.zoom_in_vod_title
            )
            zoom_in_vod_title_first_row_only =
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.zoom_in_vod_title_first_row_only
                )
            zoom_out_categories_title =
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.zoom_out_categories_title
                )
            zoom_out_vod_title =
                AnimationUtils.loadAnimation(activity, R.anim.zoom_out_vod_title)
        }
    }

    /**
     * Creates the favourites listener only once, so later registrations always add and remove the
     * same object and a removal matches the earlier add.
     */
    private fun initializeMovieFavoriteValueEventListener() {
        if (movieFavoriteValueEventListener == null) {
            movieFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        // A newer snapshot cancels the rebuild of the previous one, so only the
                        // latest favourites state is applied.
                        movieFavoriteListenerJob?.cancel()
                        movieFavoriteListenerJob?.cancelChildren()
                    } catch (e: Exception) {
                    }

                    try {
                        // A missing node means no favourites, and the row is removed at once. An
                        // existing node is rebuilt in a main-thread coroutine through
                        // updateFavouritesFromSnapshot.
                        if (snapshot.exists()) {
                            movieFavoriteListenerJob =
                                this@MoviesFragment.lifecycleScope.launch(Dispatchers.Main) {
                                    updateFavouritesFromSnapshot(snapshot)
                                }
                        } else {
                            removeFavoriteRowAndNotifyAdapter()
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            }
        }
    }

    /**
     * this method checks if the 'uncategorised' category already exists in the list of categories
     * @return Boolean true/false which tells fun caller that the 'uncat' category already exists
     * of does not exists
     */
    internal fun isUncatCategoryAlreadyExists(): Boolean {
        // Checks every category and stops at the first match. An empty list gives false.
        return movieCategoryList.any { it.liveStreamCategoryID == "-3" }
    }

    /**
     * Forwards each slider list emitted by the activity's view model to the slider adapter.
     * Because it observes with viewLifecycleOwner, updates stop once the view is destroyed.
     */
    private fun observeSliderRecyclerview() {
        val activity = contextt as DashboardTVActivity
        val dashboardSliderListLiveData =
            activity.viewModelClass.movieSliderList
        dashboardSliderListLiveData.observe(viewLifecycleOwner) {
            updateSliderAdapter(it)
        }
    }

    private fun updateSliderAdapter(sliderList: ArrayList<RecentMoviesInfoModel>?) {
        // A null emission throws on !!, and nothing here catches it.
        moviesSliderAdapter?.updateDataSet(sliderList!!)
    }

    /**
     * Fades in the quick-action labels, moves focus to the View all categories icon and resets
     * both label texts from resources.
     */
    private fun refreshQuickActionLabels() {
        try {
            showQuickActionsSidebarText()
            binding?.ivViewAllCategories?.requestFocus()
            binding?.tvViewAllCategories?.text = getString(R.string.view_all_categories)
            binding?.tvSort?.text = getString(R.string.sort)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears favourites everywhere and drops the row from the adapter. It then refreshes the rows
     * that may still show favourite marks: the focused row for pending stream IDs, then the top
     * picks and continue watching rows with empty ID lists. Each step has its own try, so one
     * failure does not stop the rest.
     */
    internal fun removeFavoriteRowAndNotifyAdapter() {
        //  removing favourites from store and list
        AppConst.movieFavouritesList.clear()
        movieFavouritesListFromLocalDB.clear()

        //  updating global variable to false
        AppConst.movieFavoritesRowShowing = false

        //  notifying the adapter after removing favourites from list
        try {
            // The position argument is 0 here, unlike updateMovieFavoritesInAdapterFromLocalDB,
            // which passes the caller's position.
            movieCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, 0)
        } catch (e: Exception) {
        }

        //  update the sub-adapter of  specific category based on streamIDs
        try {
            // The pending IDs are copied before the shared list is cleared, so the list handed to
            // the sub-adapter is not emptied by the clear that follows.
            if (AppConst.moviesStreamIDsToNotify.isNotEmpty()) {
                val streamIDList = ArrayList<String>()
                streamIDList.addAll(AppConst.moviesStreamIDsToNotify)
                notifySubAdapterWithStreamIDAfterResume(streamIDList)
                AppConst.moviesStreamIDsToNotify.clear()
            }
        } catch (e: Exception) {
        }

        //  notifying top picks row after updating top picks items in DB
        try {
            if (contextt is DashboardTVActivity) {
                (contextt as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                    ArrayList()
                )
            }
        } catch (e: Exception) {
        }

        //  notifying continue watching row
        try {
            if (contextt is DashboardTVActivity) {
                (contextt as DashboardTVActivity).notifyContinueWatchingMoviesAdapterAfterResume(
                    ArrayList()
                )
            }
        } catch (error: Exception) {
        }
    }

    /**
     * Returns the slider to its first item. resetRowIndex uses it together with rowIndex = -1.
     */
    private fun resetSliderAdapterPosition() {
        try {
            binding?.rvSliderMovies?.setSelectedPosition(0)
        } catch (e: Exception) {
        }
    }

    /**
     * Waits for Common.animationCompleteCallback on the outer layout, then restores the header
     * arrangement on it.
     */
    private fun resetHeaderConstraints() {
        try {
            Common.animationCompleteCallback(binding?.layout)
            constraintSetHeadertitles.applyTo(binding?.layout)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the slider adapter around setSliderImages and the palette background view, then sets
     * up alignment, scrolling and focus rules on rvSliderMovies before attaching the adapter. The
     * palette view is dereferenced with !!, so this needs the inflated binding.
     */
    private fun setSliderAdapter() {
        moviesSliderAdapter =
            MoviesSliderAdapter(
                requireContext(),
                setSliderImages,
                binding?.posterBGColorPalleteView!!,
                "movies",
                lifecycleScope
            )
        //  extra layout space at the start: half of the slider width
        if (binding?.rvSliderMovies != null) {
            binding?.rvSliderMovies?.setExtraLayoutSpaceStrategy(object :
                ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    // On a slider 1920 px wide this returns 960, so about half a screen of items
                    // is laid out ahead at the start edge.
                    val screenWidth = binding?.rvSliderMovies?.width!!
                    return (screenWidth / 2)
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return (0)
                }
            })

            /*  ----------  Slider important settings ----------  */
            /*  Smooth Scrolling Settings  */
            val sliderSpacingPXStr = Common.convertPixeltoDp(35, requireContext())
            // Items align against the parent edge using the value Common.convertPixeltoDp gives
            // for 35 as the offset and 0.45 of the width as the fraction.
            val setSliderItemScaleConfiguration = ParentAlignment(
                ParentAlignment.Edge.MIN_MAX,
                sliderSpacingPXStr,
                0.45F,
                true,
                false,
            )

            binding?.rvSliderMovies?.setParentAlignment(
                setSliderItemScaleConfiguration,
                true
            )

            val interpolator =
                LinearInterpolator() //this method used to make the scrolling animation linear
            // UNDEFINED_DURATION leaves the scroll length to RecyclerView, while the shared
            // LinearInterpolator keeps the speed constant instead of easing.
            binding?.rvSliderMovies?.setSmoothScrollBehavior(object :
                DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
                    return interpolator
                }
            })

            //  recyclerview optimization settings for slider recyclerview
            binding?.rvSliderMovies?.setHasFixedSize(true)

            /*  Slider item onFocusListener configuration  */
            checkSliderRecyclerviewFocusOutAllowedStatus()

            // The adapter is attached only after all the settings above, so the first layout
            // already uses them.
            binding?.rvSliderMovies?.adapter = moviesSliderAdapter
            binding?.rvSliderMovies?.addOnLayoutCompletedListener(object :
                DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                }
            })
        }
    }

    /**
     * View all categories opens the popup only when the host is DashboardTVActivity. Sort always
     * opens the sorting dialog.
     */
    private fun setupClickListeners() {
        binding?.ivViewAllCategories?.setOnClickListener {
            if (contextt != null && contextt is DashboardTVActivity) {
                val activity = contextt as DashboardTVActivity
                showCategoriesPopup(activity)
            }
        }

        binding?.ivSort?.setOnClickListener {
            showSortingDialog()
        }
    }

    /**
     * One listener class serves both quick-action icons. It only reacts to gaining focus.
     */
    private fun setupFocusChangeListeners() {
        binding?.ivViewAllCategories?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.ivSort?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Configures rvMainContent once: top-aligned rows at 0.4 of the height, fixed size, smooth
     * linear scrolling and 50 px spacing. Focus may leave through the top but not the bottom or
     * the sides, which is how Up from the first row reaches the slider.
     */
    private fun setupRecyclerviewFirstTime() {
        if (binding?.rvMainContent != null) {
            //  Smooth Scrolling Settings
            val rowSpacingDPStr =
                Common.convertPixeltoDp(1, requireContext())
            val setItemScaleConfiguration = ParentAlignment(
                ParentAlignment.Edge.MIN,
                rowSpacingDPStr,
                0.4F,
                true,
                false
            )
            binding?.rvMainContent?.setParentAlignment(
                setItemScaleConfiguration,
                true
            )

            // RecyclerView optimization settings
            binding?.rvMainContent?.setHasFixedSize(true)

            // Keeps at most one pending alignment, so rapid presses do not pile up queued scrolls.
            binding?.rvMainContent?.setSmoothScrollMaxPendingAlignments(1)

            binding?.rvMainContent?.setSmoothFocusChangesEnabled(true)

            //this method used to make the scrolling animation linear
            binding?.rvMainContent?.setSmoothScrollBehavior(object :
                DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
                    return LinearInterpolator()
                }
            })

            // Keeps 5 row views in the cache for quick reuse when scrolling back.
            binding?.rvMainContent?.setItemViewCacheSize(5)
            binding?.rvMainContent?.setFocusOutAllowed(true, false)
            binding?.rvMainContent?.setFocusOutSideAllowed(false, false)

            // The 50 passed to the spacing decoration is the space between rows.
            binding?.rvMainContent?.addItemDecoration(
                DpadLinearSpacingDecoration.create(
                    50,
                    0,
                    0
                )
            )

            //  keeps the main content layout manager once a layout pass is done
            binding?.rvMainContent?.addOnLayoutCompletedListener(object :
                DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    layoutManagerMainContent = binding?.rvMainContent?.layoutManager
                }
            })
        }
    }

    /**
     * Opens the categories popup and dims the dashboard behind it through the activity's dialog
     * shadow. The shadow is removed on dismiss.
     */
    private fun showCategoriesPopup(mContext:Activity){
        customDialogMovieCategories = CustomDialogMovieCategories(mContext)
        customDialogMovieCategories?.show()
        if(mContext is DashboardTVActivity){
            mContext.showDialogShadow()
        }
        customDialogMovieCategories?.setOnDismissListener {
            if(mContext is DashboardTVActivity){
                mContext.hideDialogShadow()
            }
        }
        // Throttles Up and Down inside the popup. Returning true consumes the press. Presses at 0,
        // 100 and 200 ms give: 0 accepted, 100 swallowed (100 < 150), 200 accepted, because a
        // swallowed press does not move the timestamp.
        customDialogMovieCategories?.setOnKeyListener { di, i, ke ->
            if(i==KeyEvent.KEYCODE_DPAD_DOWN && ke!=null && ke.action==KeyEvent.ACTION_DOWN ||
                i==KeyEvent.KEYCODE_DPAD_UP && ke!=null && ke.action==KeyEvent.ACTION_DOWN){
                val now = System.currentTimeMillis()
                if (now - DPADLastPressTimeDialog < DpadPauseTimeDialog)
                    true // it's spam click, ignore this event
                else {
                    DPADLastPressTimeDialog = now
                    false
                }
            }else{
                false
            }
        }
    }

    private fun showQuickActionsSidebar(){
        binding?.containerQuickActions?.visibility = View.VISIBLE
    }

    /**
     * Fades both quick-action labels from transparent to opaque over 100 ms.
     */
    private fun showQuickActionsSidebarText(){
        val animSet = AnimatorSet()
        animSet.playTogether(
            ObjectAnimator.ofFloat(binding?.tvViewAllCategories, "alpha",  0f, 1f),
            ObjectAnimator.ofFloat(binding?.tvSort, "alpha",  0f, 1f),

        )
        animSet.duration = 100

        animSet.start()
    }

    private fun showSortingDialogLambda12(fragment: MoviesFragment,di: DialogInterface)
    {
        try {
            if (fragment.contextt is DashboardTVActivity) {
                (fragment.contextt as DashboardTVActivity).hideDialogShadow()
            }
        }catch (e:Exception){

        }
    }

    /**
     * Re-registers the favourites listener: it removes the current registration, then adds it
     * again on the main thread 400 ms later. A newly added Firebase value listener receives the
     * current data, so this also rebuilds the favourites row.
     */
    private fun startMovieFavoriteFirebaseListener() {
        try {
            if (movieFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                    AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }

        // Add a delay of 0.4 seconds before adding the Firebase listener again
        try {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                    AppConst.CHILD_PATH_MOVIES)?.addValueEventListener(movieFavoriteValueEventListener!!)
            }, 400) // 400 milliseconds = 0.4 seconds
        } catch (e: Exception) {
        }
    }

    /**
     * Turns the next chunk of categories into row models, advancing offset by one per row. Example
     * with totalCount 23 and chunkSize 10: the calls return rows 0–9, then 10–19, then 20–22
     * (chunkSize shrinks to 3 and no more are available), then nothing. Each model gets
     * currentIndexPosition i + 1 and the movies of its category from the repository, which must be
     * set, since !! throws otherwise.
     */
    internal fun traverseDataAndReturnList(): ArrayList<MoviesModelClass> {

        val moviesList: ArrayList<MoviesModelClass> = ArrayList()

        if(movieCategoryList.isNotEmpty()) { // list is not empty
            // With offset equal to totalCount everything has been handed out, and the else branch
            // turns off further paging.
            if (offset<totalCount) {
                tempRange = offset + chunkSize // tempRange is advanced by chunkSize
                // Clamps the last chunk. For offset 20, tempRange 30 is cut to 23 and chunkSize to
                // 3. Because areMoreMoviesAvailableInDB becomes false here, the last row no longer
                // triggers fetches.
                if (tempRange > totalCount) { // tempRange out of range
                    tempRange = totalCount // tempRange set to maximum possible limit
                    chunkSize = totalCount - offset // chunkSize readjusts with respect to tempRange
                    areMoreMoviesAvailableInDB = false
                }
                else{ // chunkSize is proper
                    areMoreMoviesAvailableInDB = true
                }

                for (i in offset until tempRange) {// categories of this chunk
                    var mmc = MoviesModelClass()
                    mmc.currentIndexPosition = i + 1
                    mmc.liveStreamCategoryID =  movieCategoryList[i].liveStreamCategoryID
                    mmc.liveStreamCounter =  movieCategoryList[i].liveStreamCounter
                    mmc.liveStreamCategoryName =  movieCategoryList[i].liveStreamCategoryName

                    // Movies are read per category, synchronously, so the caller must run this off
                    // the main thread.
                    val moviesListInLoopIterationLevel: ArrayList<LiveStreamsDBModel> =
                        Common.repo?.getAllLiveStreasWithCategoryId(movieCategoryList[i].liveStreamCategoryID, "movie", true)!!

                    try {
                        // When the repository returned fewer movies than the category's counter,
                        // or than Common.moviesLimit when the counter is null, a placeholder
                        // poster whose fourth field is AppConst.POSTER_TYPE_VIEW_ALL is appended.
                        // For a counter of 40 and 20 movies read, the row ends with that poster. A
                        // failed conversion skips it.
                        if (moviesListInLoopIterationLevel.size < (movieCategoryList[i].liveStreamCounter?.toInt() ?:
                            Common.moviesLimit)) {
                            moviesListInLoopIterationLevel.add(
                                LiveStreamsDBModel(
                                    0,
                                    "",
                                    "",
                                    AppConst.POSTER_TYPE_VIEW_ALL,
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
                                    0,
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
                                    0,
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
                                    ""
                                ))
                            }
                    }catch (e:Exception){}

                    mmc.moviesList  = moviesListInLoopIterationLevel
                    moviesList.add(mmc)

                    offset++
                }
            }

            else{
                areMoreMoviesAvailableInDB = false
            }
        }

        return moviesList
    }
    private fun zoomInCategoriesTitleLambda5(view: TextView,valueAnimator: ValueAnimator){
        view.setPadding(0, 0, 0, (valueAnimator.animatedValue.toString()).toInt())
    }
    private fun zoomOutCategoriesTitleLambda6(view: TextView,valueAnimator: ValueAnimator){
        view.setPadding(0, 0, 0, (valueAnimator.animatedValue.toString()).toInt())
    }

    /**
     * The quick-actions container is shown only when the sidebar setting is enabled and its stored
     * status is "visible". Every other combination hides it.
     */
    fun checkQuickActionsSidebarVisibilityStatus(){
        if( AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS){
            if(Common.getCollapsibleSidebarMenuVisibilityStatus(contextt)=="visible") {
                showQuickActionsSidebar()
            }
            else{
                hideQuickActionsSidebar()
            }
        }
        else {
            hideQuickActionsSidebar()
        }
    }
    /**
     * Called after the user changes the sidebar setting: recomputes both the slider's exit rule
     * and the sidebar's visibility, since both read the same status.
     */
    fun collapsibleSidebarMenuStatusUpdatedByUser(){
        checkSliderRecyclerviewFocusOutAllowedStatus()
        checkQuickActionsSidebarVisibilityStatus()
    }

    /**
     * Opens ViewAllVODActivity for a category with type "movie". A null or empty ID does nothing.
     * Setting the pause flag first lets onPause detach the Firebase listener while the other
     * screen is in front.
     */
    fun handleCategoryClick(categoryID: String?, categoryName: String?,shouldLockCategory:String) {

        if(!categoryID.isNullOrEmpty()) {
            pauseAndActivateListenersFromResumePause = true
            if(contextt!=null){
                contextt!!.startActivity(
                    Intent(contextt, ViewAllVODActivity::class.java)
                        .putExtra("category_id", categoryID)
                        .putExtra("is_adult", shouldLockCategory)
                        .putExtra("category_name", categoryName)
                        .putExtra("type", "movie")
                )
            }

        }
    }

    fun favoriteRowInsertedFirstTime(eventType: String?) {
        // An empty event type means the favourites row was just created, so row 0 is selected
        // after 100 ms to give the adapter time to lay it out. Any other value only redraws all
        // rows.
        if (eventType == "") {
            try {
                binding?.rvMainContent?.postDelayed({
                    favoriteRowInsertedFirstTime(this)
                }, 100)
            }catch (e:Exception){

            }
        } else {
            movieCategoriesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Marks the removal, then runs the companion's two-step reselection 150 ms later, which ends
     * in screenNo2_dpadUP restoring the slider.
     */
    fun favoriteRowRemoved(position: Int) {
        try {
            isFavoritesRowRemoved = true
            binding?.rvMainContent?.postDelayed({
                favoriteRowRemoved(this, position)
            }, 150)
        }catch (e:Exception){

        }
    }

    /**
     * Rebuilds the local favourites list for the current user's "vod" favourites. Each one is
     * resolved to its stream row and kept only when that row has a non-empty name. Runs
     * synchronously on the caller's thread. An exception leaves whatever part of the list was
     * already built.
     */
    fun getFavouritesFromDB() {
        try {
            movieFavouritesListFromLocalDB.clear()
            val list: ArrayList<FavouriteDBModel> =
                Common.repo?.getAllFavourites(
                    "vod",
                    Common.getUserID(requireContext())
                ) ?: ArrayList()
            for (favourite in list) {
                val favouriteRow = if (Common.repo != null) Common.repo?.getLiveStreamFavouriteRow(
                    favourite.categoryID,
                    favourite.streamID.toString()
                ) else null
                if (favouriteRow != null && !favouriteRow.name.isNullOrEmpty()) {
                    movieFavouritesListFromLocalDB.add(favouriteRow)
                }
            }
            // Reverses the repository order: favourites returned as A, B, C are shown as C, B, A.
            movieFavouritesListFromLocalDB.reverse()
        } catch (e: Exception) {

        }
    }

    /**
     * One-time setup from onCreateView. It sets sidebar visibility, prepares Firebase in Firebase
     * mode, configures both lists, starts the first content load with dashboard notification, and
     * wires listeners and the slider observer.
     */
    fun initFirstTimeCode(){
        checkQuickActionsSidebarVisibilityStatus()
        if (Common.getAppStoragePreferenceMode(contextt)==
            AppConst.APP_STORAGE_PREF_MODE_FIREBASE
        ) {
            try {
                // The listener has to exist before mainContentRecyclerView finishes, because in
                // Firebase mode that load registers it through startMovieFavoriteFirebaseListener.
                firebaseDBReference = FirebaseDatabase.getInstance().reference
                rootNode = Common.getFirebaseRootNodeAddress(
                    context,
                    AppConst.useMD5forFirebaseEncryption
                )
                initializeMovieFavoriteValueEventListener()
            }catch (e:Exception){}
        }

        // The list setup must come before mainContentRecyclerView attaches an adapter, and
        // setSliderAdapter before observeSliderRecyclerview pushes data into the slider adapter.
        setupRecyclerviewFirstTime()
        setSliderAdapter()
        mainContentRecyclerView(true)
        setupClickListeners()
        setupFocusChangeListeners()
        observeSliderRecyclerview()
    }

    fun hideMoviesLoadingShimmer(directExecute:Boolean){
        // The shimmer's stopShimmer() call is skipped on a direct execute, and the layout is hidden in both
        // cases.
        if(!directExecute) {
            binding?.shimmerLayout?.stopShimmer()
        }
        binding?.shimmerLayout?.visibility = View.GONE
    }

    /**
     * Hides the paging progress bar that animateCurrentlySelectedRowIndexTitle shows when a fetch
     * starts.
     */
    fun hideLoader() {
        if (binding?.progressBar?.visibility == View.VISIBLE) {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Reloads all category rows from scratch. It resets pagination and highlight state, cancels an
     * earlier load, loads categories on IO, adds the favourites row by storage mode and then
     * either builds a new adapter or shows the empty state. shouldNotifyDashboard is true on the
     * first load, which reports completion to the activity; otherwise the slider goes back to its
     * first item.
     */
    fun mainContentRecyclerView(shouldNotifyDashboard: Boolean) {
        val tempMoviesList = ArrayList<MoviesModelClass>()
        // Pagination restarts at offset 0 with full 10-category chunks, and -1 indexes mean no row
        // is focused or zoomed.
        chunkSize = 10
        rowIndex = -1
        currentlyZoomRecyclerViewIndex = -1
        offset = 0
        totalCount = 0
        tempRange = 0
        areMoreMoviesAvailableInDB = false
        try {
            fetchCategoriesFromDBJob?.cancelChildren()
            fetchCategoriesFromDBJob?.cancel()
        } catch (e: Exception) {
        }

        fetchCategoriesFromDBJob = lifecycleScope.launch(Dispatchers.Main) {

            // On the first load (true) the shimmer layout is shown without starting its animation.
            // On a sorting reload it animates.
            showMoviesLoadingShimmer(shouldNotifyDashboard)

            // Categories are read from the database off the main thread.
            withContext(Dispatchers.IO) {
                loadMovieCategories(tempMoviesList)
            }

            // The favourites row is only added when there is at least one category row.
            if (tempMoviesList.isNotEmpty()) {

                // In Firebase mode the favourites row is left to the listener registered here. In
                // local mode it is placed at index 0 from whatever the local list already holds.
                if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    startMovieFavoriteFirebaseListener()
                } else if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    if (movieFavouritesListFromLocalDB.isNotEmpty()) {
                        val mmc = createAndReturnFavoriteModel()
                        tempMoviesList.add(0, mmc)
                    } else {
                        AppConst.movieFavoritesRowShowing = false
                    }
                }

                binding?.rvMainContent?.visibility = View.VISIBLE
                binding?.rvSliderMovies?.visibility = View.VISIBLE
                binding?.containerNoContent?.visibility = View.GONE
                binding?.tvEmptyTitle?.text = ""
                // D-pad input is allowed again because there is content to move through.
                blockDPAD = false

                try {
                    // The adapter receives the Firebase reference, root node and repository so its
                    // rows can work with favourites themselves. In local mode the reference is
                    // null and rootNode is empty.
                    movieCategoriesAdapter = MovieCategoriesAdapter(
                        requireContext(),
                        tempMoviesList,
                        binding?.posterBGColorPalleteView!!,
                        lifecycleScope,
                        firebaseDBReference,
                        rootNode,
                        Common.repo
                    )
                    binding?.rvMainContent?.adapter = movieCategoriesAdapter

                } catch (ignore: Exception) {
                }

            } else {
                // Empty state: both lists are hidden, Down is blocked and the no-movies message is
                // shown.
                binding?.containerNoContent?.visibility = View.VISIBLE
                binding?.rvMainContent?.visibility = View.GONE
                binding?.rvSliderMovies?.visibility = View.GONE
                blockDPAD = true

                hideMoviesLoadingShimmer(shouldNotifyDashboard)

                try {
                    binding?.tvEmptyTitle?.text = getString(R.string.no_movie_available)
                } catch (ignore: Exception) {
                }

            }

            // Both loading flags are cleared for either outcome, which lets Left/Right and Down
            // work again after a sort.
            isReLoadingContent = false
            (contextt as DashboardTVActivity).isLoadingMoviesContent = false
            hideMoviesLoadingShimmer(shouldNotifyDashboard)
            if (shouldNotifyDashboard) {
                (contextt as DashboardTVActivity).isFragmentLoadedCompletely("movies_frag")
            } else {
                binding?.rvSliderMovies?.setSelectedPosition(0)
            }
        }
    }
    
     /**
      * Writes the favourites title with its count into the focused row, for example the
      * favorites_camel_case text followed by "(5)". It assumes the focused row is the favourites
      * row, and it does nothing when no row has focus.
      */
     fun notifyFavoriteRowTitle(favListSize: Int) {
        try {
            val recyclerView = binding?.rvMainContent
            val itemCountRv = recyclerView?.focusedChild
            val tvCatTitle: TextView = itemCountRv!!.findViewById(R.id.category_name)
            tvCatTitle.text = getString(R.string.favorites_camel_case) + "(" + favListSize + ")"

        } catch (e: Exception) {
        }
    }
    
    /**
     * Notify all the data which is linked/inserted into adapter dynamically from outside the fragment.
     */
     fun notifyFullAdapter() {
        try {
            movieCategoriesAdapter?.notifyDataSetChanged()
        } catch (ignore: Exception) {
        }
    }
    
    /**
     * Notify Row with it's category ID.
     */
     fun notifyRowWithCategoryID(categoryID: String) {
        // Forwards to the adapter, which finds the row by category ID. Nothing happens before an
        // adapter exists.
        movieCategoriesAdapter?.notifyRowWithCategoryID(categoryID)
    }
    
    
    /**
     * Notify all the data which is linked/inserted into adapter dynamically from outside the fragment.
     */
     fun notifySliderAdapter() {
        moviesSliderAdapter?.notifyDataSetChanged()
    }
    
    
    /**
     * Notify all the Stream id for the current being Zoom Category's Recycler view Position.
     */
     fun notifySubAdapterWithStreamIDAfterResume(streamIDList: ArrayList<String>) {
        // Passes the stream IDs to the poster adapter of the focused category row. Nothing happens
        // when no row has focus or when that row's inner adapter is not a MoviePosterAdapter.
        var itemCount: View? = null

        try {
            val recyclerView = binding?.rvMainContent
            itemCount = recyclerView?.focusedChild

            val rvFocusedSubCatRecyclerView: DpadRecyclerView = itemCount!!.findViewById(R.id.mainRecyclerView)

            (rvFocusedSubCatRecyclerView.adapter as MoviePosterAdapter).notifyStreamIDs(streamIDList)

        } catch (ignore: Exception) {
        }
        
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Keeps the context for use by code that runs without a view.
            contextt = context
        } catch (ignore: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding must exist before anything below, because the ConstraintSet clone and
        // initFirstTimeCode read its views.
        binding = FragmentMoviesBinding.inflate(inflater,container, false)

        try {
            if (contextt == null && context != null)
                contextt = context
        } catch (ignore: Exception) {
        }

        fromOnCreate=true;

        // The header set is taken from the inflated outer layout, while the other three come from
        // separate layout files. That is why they are applied to layout2 and layout rather than
        // inflated.
        constraintSetHeadertitles.clone(binding?.layout)
        if (activity != null) {
            constraintSetQuickActionSidebar.clone(activity, R.layout.fragment_movies_1)
            constraintSetMainContent.clone(activity, R.layout.fragment_movies_2)
            constraintSetMainContent2.clone(activity, R.layout.fragment_movies_3)
            // Animations are only loaded when an activity is attached, otherwise the zoom fields
            // stay null and the animation starts are skipped.
            initAnimations()
        }
        scale = resources.displayMetrics.density
        initFirstTimeCode()

        return binding?.root
    }

    /**
     * Central D-pad handler, called by the host with each key. It returns true when the press is
     * consumed here and false to let normal focus handling run. The element holding focus and
     * screenNumber together pick the action. Any exception gives false.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var viewGroup: android.view.View? = null
        try {
            // The focused view decides the branch below. The profile check runs on every key
            // before any branch.
            viewGroup = activity?.currentFocus
            if (contextt != null && contextt is DashboardTVActivity) {
                (contextt as DashboardTVActivity).checkProfileFragmentIsOpen()
            }
        } catch (e: Exception) {

        }
        try {
            when (keyCode) {

                // Up is throttled at 500 ms except on the two quick-action icons. Presses at 0,
                // 300 and 600 ms: 300 is swallowed, 600 is accepted, because the swallowed press
                // left the timestamp at 0.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val currentTime = System.currentTimeMillis()
                    // presses on the category and sort buttons are not throttled
                    if ((viewGroup == null || viewGroup.id != R.id.iv_view_all_categories) && (viewGroup == null || viewGroup.id != R.id.iv_sort)) {
                        // Up presses closer together than DpadPauseTime are swallowed.
                        if (currentTime - DPADLastPressTimeVOD < DpadPauseTime) {
                            return true
                        }
                        DPADLastPressTimeVOD = currentTime
                    }
                    // In state 0, Up from anywhere but the movies tab re-anchors on the tab. Up
                    // from the tab itself is just consumed.
                    if (screenNumber == 0) {
                        if (viewGroup == null || viewGroup.id != R.id.tab_movies)
                            screenNo0_dpadUP()

                        return true
                    } else if (screenNumber == 1) {
                        // In state 1 on Sort, Up moves to View all categories inside the sidebar.
                        // From the slider it goes back to the header.
                        if (viewGroup != null && viewGroup.id == R.id.iv_sort) {
                            binding?.ivViewAllCategories?.requestFocus()
                        } else {
                            screenNo0_dpadUP()
                        }

                        return true
                    } else if (screenNumber == 2) {
                        // In states 2 and 3 the screen-specific Up handlers choose the target.
                        // State 3 returns false so the list can still move focus up itself.
                        screenNo1_dpadUP(false)

                        return true
                    } else if (screenNumber == 3) {
                        screenNo2_dpadUP(false)

                    }
                    return false

                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {

                    if (contextt != null && contextt is DashboardTVActivity) {
                        // Down is consumed while content is loading or the empty state is showing.
                        // Throttling then works the same as for Up.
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
                        // Down from the slider in state 1 switches to the content layout: the
                        // header is hidden, slider focus is blocked and list focus unblocked, and
                        // the edge shadows fade in over 500 ms. Focus goes to the category list
                        // and the state becomes 2.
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
                                screenNumber++
                            } catch (e: Exception) {
                            }

                            return true
                        } else if (screenNumber == 2) {

                            // In state 2 a list with only one row has no row below, so Down is
                            // consumed. Without slider items the header is hidden and slider focus
                            // blocked, because Up cannot go back to it.
                            if ((movieCategoriesAdapter != null && movieCategoriesAdapter!!.itemCount == 1)) {
                                return true
                            } else if ((moviesSliderAdapter == null || moviesSliderAdapter?.itemCount == null || moviesSliderAdapter?.itemCount == 0)) {
                                (contextt as DashboardTVActivity).hideHeaderSection()
                                Common.blockFocus(binding?.rvSliderMovies)
                            }
                            // Moves to state 3 with the deeper-content layout and returns false,
                            // so the list itself handles the move to the next row.
                            screenNumber++
                            constraintSetMainContent2.applyTo(binding?.layout2)

                            checkQuickActionsSidebarVisibilityStatus() //update sidebar visibilty
                            return false
                        }
                        if (screenNumber == 0) {
                            try {
                                // Down from the header goes to the slider (state 1) when it has
                                // items. Otherwise it goes straight to the first category row and
                                // the state jumps by 2.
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
                                    // Position 0 is selected before the first child takes focus,
                                    // so the top row gets focus even if the list had been
                                    // scrolled. Without laid-out children the list itself asks for
                                    // focus.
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

                    // All Left handling is skipped and the press consumed while a sort reload
                    // runs.
                    if (!isReLoadingContent) {
                        // Left between posters is throttled at 150 ms and otherwise passed on for
                        // normal focus movement.
                        if (viewGroup != null && viewGroup.id == R.id.rl_outer) {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                                return true
                            }
                            DPADLastPressTimeVOD = currentTime
                            return false
                        } else if ((viewGroup != null && viewGroup.id == R.id.rl_outer_top_slider)) {

                            // On the last slider item, with the sidebar enabled and visible, RTL
                            // applies the quick-action layout and continues to the delayed sidebar
                            // code below. LTR passes the press on. For a slider of 8 items the
                            // last index is 7.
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
                            // In LTR, Left from a quick-action icon leaves the sidebar: the header
                            // layout is applied and focus returns to the slider. In RTL the press
                            // is only consumed.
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
                    // Reached only from the RTL branch above for the last slider item. After 50 ms
                    // the sidebar is opened through the activity and the labels fade in. With
                    // AppConst.SHOW_COLLAPSIBLE_SIDEBAR_ALWAYS_EXPANDED off, isSidebarOpened
                    // prevents a second open; with it on, the sidebar is shown on every press.
                    try {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                if (contextt != null) {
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
                // Right mirrors Left: in LTR the sidebar opens from the last slider item, and in
                // RTL Right from a quick-action icon returns to the slider. It is also consumed
                // while a sort reload runs.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {

                    if (!isReLoadingContent) {

                        // Right from the movies tab blocks focus on both lists and then returns
                        // false. Other focus handling still runs, but it cannot land in either
                        // list.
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
                            // In LTR, Right on the last slider item opens the quick-action layout,
                            // focuses View all categories and fades in the labels. If the sidebar
                            // conditions fail, the press passes on.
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

                            if (Common.isSelectedLocaleRTL(contextt)) {
                                Common.animationCompleteCallback(binding?.layout2)
                                constraintSetHeadertitles.applyTo(binding?.layout2)
                                binding?.rvSliderMovies?.requestFocus()
                                isSidebarOpened = false

                            }
                            return true
                        }
                        return false
                    }
                    return true

                }
                // Back always goes to the activity's own back handling and is always consumed
                // here.
                KeyEvent.KEYCODE_BACK -> {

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

    /**
     * Detaches the Firebase favourites listener only after a category click. onStop detaches it in
     * Firebase mode anyway.
     */
    override fun onPause() {
        super.onPause()
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
            && pauseAndActivateListenersFromResumePause) {
            try {
                if (movieFavoriteValueEventListener != null) {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Stores the focused slider position for the last-item checks in onKeyDown.
     */
    fun onReceiveFocusedItemIndexFromSliderAdapter(currentlySelectedFocusedItemIndexSliderAdapter: Int) {
        this.currentlySelectedFocusedItemIndexSliderAdapter = currentlySelectedFocusedItemIndexSliderAdapter
    }

    /**
     * Called with the focused row position. It disables the top-tile zoom and stores the position,
     * then restyles three titles when the position differs from the zoomed one. Without a
     * favourites row the position is shifted by one first: rowIndex 3 becomes 2, so positions 1
     * and 3 are dimmed, 2 is highlighted and 3 is stored as the zoomed index.
     */
    fun onReceiveRowIndex(rowIndex: Int) {
        SmartersLog.e("rowIndex", "onReceiveRowIndex index: $rowIndex")
        shouldWorkZoomInAnimationOnVODTopTiles = false
        this.rowIndex = rowIndex
        if (rowIndex != currentlyZoomRecyclerViewIndex) {
            var finalIndex = rowIndex

            if (contextt != null && contextt is DashboardTVActivity) {
                if (!AppConst.isMovieFavoritesRowShowing) {
                    finalIndex = rowIndex - 1
                }
            }
            SmartersLog.e("rowIndex", "onReceiveRowIndex finalIndex: $${finalIndex}")

            // Order matters: the current row must be handled before the next one, because
            // animateNextRowIndexTitle only acts after currentlyZoomRecyclerViewIndex has been
            // set.
            animatePreviousRowIndexTitle(finalIndex)
            animateCurrentlySelectedRowIndexTitle(finalIndex, rowIndex)
            animateNextRowIndexTitle(finalIndex)
        }
    }

    /**
     * Every resume except the first after onCreateView fades the layout in when AppConst allows it
     * and rechecks the sidebar. It refreshes an open categories popup and, in Firebase mode with
     * an adapter built, re-registers the favourites listener.
     */
    override fun onResume() {
        super.onResume()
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
                // With the categories popup open, its first item is refreshed. A listener detached
                // by onPause after a category click is attached again right away, and the flag is
                // cleared.
                if (customDialogMovieCategories != null && customDialogMovieCategories?.isShowing == true) {
                    customDialogMovieCategories?.notifyCategoriesAdapter()
                    if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
                        && pauseAndActivateListenersFromResumePause) {
                        pauseAndActivateListenersFromResumePause = false
                        try {
                            if (movieFavoriteValueEventListener != null) {
                                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
                            }
                        } catch (e: Exception) {
                        }

                        try {
                            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.addValueEventListener(movieFavoriteValueEventListener!!)
                        } catch (e: Exception) {
                        }
                    }
                    // When the all-movies adapter flagged a favourite change, the flag is reset
                    // and local favourites are reloaded with rowIndex -1 and the "popup" caller,
                    // which refreshes both top picks and continue watching rows.
                    if (AppConst.favoriteStatusUpdatedInAllMoviesAdapter == "true") {
                        AppConst.favoriteStatusUpdatedInAllMoviesAdapter = ""
                        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                            rowIndex = -1
                            updateMovieFavoritesInAdapterFromLocalDB("popup", "", "", 0)
                        }
                    }
                }
            } catch (e: Exception) {
            }
            if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
                && movieFavoriteValueEventListener != null && movieCategoriesAdapter != null) {
                // Runs after any direct re-add above. It removes the listener and adds it again
                // 400 ms later, so the listener is registered once with a fresh snapshot.
                startMovieFavoriteFirebaseListener()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * In Firebase mode the favourites listener is always detached when the fragment stops, so no
     * snapshot updates arrive in the background.
     */
    override fun onStop() {
        super.onStop()
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                if (movieFavoriteValueEventListener != null) {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reloads the rows after the sort order changed. Both loading flags are set first, so
     * Left/Right and Down are consumed during the reload. Focus moves to the header state, and the
     * reload does not notify the dashboard.
     */
    fun performSorting() {
        isReLoadingContent = true
        screenNo0_dpadUP()
        if (contextt != null && contextt is DashboardTVActivity) {
            (contextt as DashboardTVActivity).isLoadingMoviesContent = true
        }
        mainContentRecyclerView(false)
    }

    /**
     * Restores the zoomed title to the theme text colour with no padding, no animation and alpha
     * 0.5. It uses the raw rowIndex, not the shifted index used by onReceiveRowIndex, and only
     * acts while some row is zoomed.
     */
    fun resetAnimationOnCurrentlySelectedRowIndexTitleAsBackKeyPressedByUser() {
        try {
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
                                categoryNameHeader?.alpha = 0.5f
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * From row 1 or deeper, the focused row's inner list goes to its second item (position 1).
     * Above that, focus returns to the slider state.
     */
    fun resetFocus() {
        if (rowIndex >= 1) {
            try {
                binding?.rvMainContent?.focusedChild?.findViewById<DpadRecyclerView>(AppResources.id.mainRecyclerView)?.setSelectedPosition(1)
            } catch (e: Exception) {
            }
        } else {
            screenNo1_dpadUP(false)
        }
    }

    /**
     * Forgets the focused row and rewinds the slider, but only when the slider has items.
     */
    fun resetRowIndex() {
        if (moviesSliderAdapter != null && moviesSliderAdapter?.itemCount != null && (moviesSliderAdapter?.itemCount ?: 0) > 0) {
            rowIndex = -1
            resetSliderAdapterPosition()
        }
    }

    /**
     * Returns focus to the movies header tab and sets state 0. Setting the top-tile zoom gate and
     * the AppConst refresh flag first means the first row can zoom again. If the sidebar was open
     * and is visible, focus moves to it after 400 ms.
     */
    fun screenNo0_dpadUP() {
        try {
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
                        Handler(Looper.getMainLooper()).postDelayed({
                            (contextt as DashboardTVActivity).setFocusOnSideBarCollapsible()
                        }, 400)
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Goes back from content to the slider. The header layout and header views return with a 1000
     * ms fade, the edge shadows fade out over 500 ms and the first row title is reset. Zoom
     * tracking is cleared so the next highlight uses the first-row variant, and the state drops by
     * one. Without slider items it goes straight to the header state.
     */
    fun screenNo1_dpadUP(shouldPerformSeeAllClick: Boolean) {
        try {
            if (moviesSliderAdapter != null
                && moviesSliderAdapter?.itemCount != null
                && moviesSliderAdapter?.itemCount!! > 0
            ) {
                Common.animationCompleteCallback(binding?.layout2)
                constraintSetHeadertitles.applyTo(binding?.layout2)
                Common.unBlockFocus(binding?.rvSliderMovies)
                checkQuickActionsSidebarVisibilityStatus()
                (contextt as DashboardTVActivity).showHeaderSection()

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

                // The caller's flag chooses whether the first row title keeps its 12 px bottom
                // padding (false) or loses it (true).
                hideOverlayMainContentFirstRow(shouldPerformSeeAllClick)

                currentlyZoomRecyclerViewIndex = -1

                binding?.rvSliderMovies?.requestFocus()

                screenNumber--
            } else {
                currentlyZoomRecyclerViewIndex = -1
                screenNo0_dpadUP()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hides both lists behind the shimmer layout. The shimmer animation only starts when
     * shouldStop is false, matching hideMoviesLoadingShimmer, which only stops it in that case.
     */
    fun showMoviesLoadingShimmer(shouldStop: Boolean) {
        binding?.apply {
            rvSliderMovies.visibility = View.GONE
            rvMainContent.visibility = View.GONE
            shimmerLayout.visibility = View.VISIBLE
            if (!shouldStop) {
                shimmerLayout.startShimmer()
            }
        }
    }

    /**
     * Reloads favourites from the local database on IO, then either inserts or updates the
     * favourites row, or removes it and refreshes other dashboard rows. Which rows are refreshed
     * depends on calledFrom, and the calling row is left out.
     */
    fun updateMovieFavoritesInAdapterFromLocalDB(calledFrom: String?, categoryID: String?, streamID: String?, position: Int) {
        try {
            fetchFavoritesFromLocalDB?.cancelChildren()
            fetchFavoritesFromLocalDB?.cancel()
        } catch (_: Exception) {
        }
        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            movieFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                reloadFavouritesFromLocalDb()
            }
            // A non-empty list becomes the favourites row model. The adapter gets rowIndex and the
            // caller details to place it and refresh the changed stream.
            if (movieFavouritesListFromLocalDB.isNotEmpty()) {
                val favoritesModel = createAndReturnFavoriteModel()
                movieCategoriesAdapter?.addFavoritesInAdapter(favoritesModel, rowIndex, calledFrom, categoryID, streamID)
            } else {
                AppConst.isMovieFavoritesRowShowing = false
                movieCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, position)
                // "top_picks" refreshes continue watching, "continue_watching" refreshes top
                // picks, and "popup" refreshes both. Any other value refreshes neither.
                when (calledFrom) {
                    "top_picks" -> if (contextt is DashboardTVActivity) (contextt as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                    "continue_watching" -> if (contextt is DashboardTVActivity) (contextt as DashboardTVActivity).notifyTopPicksAdapter()
                    "popup" -> if (contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity).notifyTopPicksAdapter()
                        (contextt as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                    }
                }
            }
        }
    }

    /**
     * The dialog shadow is shown when the dialog opens and hidden on dismiss. A sort is applied
     * only from the dialog's submit button.
     */
    fun showSortingDialog() {
        val dialogSorting = CustomDialogSorting(requireActivity())
        dialogSorting.setCancelable(true)
        dialogSorting.show()
        try {
            if (contextt is DashboardTVActivity) {
                (contextt as DashboardTVActivity).showDialogShadow()
            }
        } catch (_: Exception) {
        }
        dialogSorting.setOnDismissListener {
            try {
                if (contextt is DashboardTVActivity) {
                    (contextt as DashboardTVActivity).hideDialogShadow()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Asks the poster adapter of the focused row to refresh its popup's favourite state. It does
     * nothing when no row has focus or the inner adapter is of another type.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        try {
            val rowView = binding?.rvMainContent?.focusedChild
            // Access child rv manually
            val childRv: DpadRecyclerView? = rowView?.findViewById(R.id.mainRecyclerView)
            val mainContentAdapter = childRv?.adapter

            (mainContentAdapter as MoviePosterAdapter).updateFavoriteStatusInPopUpWindow()
        } catch (_: Exception) {
        }
    }

    /**
     * After a master search it reloads favourites and updates or removes the favourites row
     * through the top-picks paths. It then clears the resume origin and always refreshes top picks
     * and continue watching.
     */
    fun updateMovieAdapterFromMasterSearch() {
        try {
            fetchFavoritesFromLocalDB?.cancelChildren()
            fetchFavoritesFromLocalDB?.cancel()
        } catch (_: Exception) {
        }
        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            movieFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                reloadFavouritesAfterMasterSearch()
            }
            if (movieFavouritesListFromLocalDB.isNotEmpty()) {
                val favoritesModel = createAndReturnFavoriteModel()
                movieCategoriesAdapter?.updateAdapterFromTopPicks(favoritesModel)
            } else {
                AppConst.isMovieFavoritesRowShowing = false
                movieCategoriesAdapter?.removeFavoritesRowFromTopPicks()
            }
            // The origin is reset for both outcomes, so the next resume is not treated as coming
            // from search.
            AppConst.moviesFragmentResumedFrom = ""

            (context as DashboardTVActivity).notifyTopPicksAdapter()
            (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
        }
    }
    /**
     * Reloads favourites after returning from another screen, then updates the favourites row when
     * some remain. When none remain, the refresh depends on where the user came from and on
     * rowIndex: row 0, row 1, or deeper. The resume origin is always cleared at the end.
     */
    fun updateMoviesAdapterAfterResume(categoryID: String?, streamIDList: java.util.ArrayList<String>){
        try {
            fetchFavoritesFromLocalDB?.cancelChildren()
            fetchFavoritesFromLocalDB?.cancel()
        } catch (e: Exception) {
        }
        // Reload the favourites off the main thread, then refresh the rows on the main thread
        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            movieFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                reloadFavouritesAfterResume()
            }
            if(movieFavouritesListFromLocalDB.isNotEmpty()) {
                val moviesModelClass = createAndReturnFavoriteModel()
                movieCategoriesAdapter?.updateAdapterAfterResume(moviesModelClass, rowIndex, categoryID, streamIDList)
            } else {
                AppConst.movieFavoritesRowShowing = false
                // Coming from search or the top picks adapter, top picks (with the changed IDs)
                // and continue watching are refreshed, and the favourites row goes through the
                // top-picks removal path.
                if (AppConst.isMoviesFragmentResumedFrom == "search" ||
                    AppConst.isMoviesFragmentResumedFrom == "Top_Picks_Adapter"
                ) {
                    if (contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                            streamIDList
                        )
                        (contextt as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                        movieCategoriesAdapter?.removeFavoritesRowFromTopPicks()
                    }
                } else if (rowIndex == 0) {
                    // On row 0 the row is removed and the category row is refreshed by ID.
                    // categoryID must not be null here.
                    removeFavoriteRowAndNotifyAdapter()
                    (contextt as DashboardTVActivity).notifyMoviesRowWithCategoryID(categoryID!!)
                } else if (rowIndex == 1) {
                    // On row 1 the row is removed and the focused row is told which stream IDs
                    // changed.
                    if (contextt is DashboardTVActivity) {
                        removeFavoriteRowAndNotifyAdapter()
                        (contextt as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                            streamIDList
                        )
                    }
                } else {
                    // For deeper rows the removal only happens when there is no resume origin. The
                    // other dashboard rows and the changed stream IDs are refreshed along with it.
                    if (AppConst.isMoviesFragmentResumedFrom == "") {
                        if (contextt is DashboardTVActivity) {
                            movieCategoriesAdapter?.removeFavoriteRow()
                            (contextt as DashboardTVActivity).notifyTopPicksAdapter()
                            (contextt as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                            (contextt as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                                streamIDList
                            )
                        }
                    }
                }
            }
            AppConst.isMoviesFragmentResumedFrom = ""
        }
    }

    /**
     * Zooms the first laid-out row's title while the top-tile gate is open. It runs only when the
     * title's bottom padding is 0, so a title already zoomed is left alone. The quick-action
     * highlights are cleared either way.
     */
    fun zoomInCategoriesTitle(type: Int) {
        try {
            if (shouldWorkZoomInAnimationOnVODTopTiles) {
                if (layoutManagerMainContent?.getChildAt(0)
                        ?.findViewById<View?>(R.id.category_name) != null
                ) {
                    val tvCategoryNameZoomed: TextView? = layoutManagerMainContent?.getChildAt(0)
                        ?.findViewById(R.id.category_name)
                    if (tvCategoryNameZoomed != null && tvCategoryNameZoomed.paddingBottom == 0) {
                        contextt?.let {
                            tvCategoryNameZoomed.setTextColor(
                                Common.getColorAccordingToTheme(it, R.attr.titleColor)
                            )
                            tvCategoryNameZoomed.alpha = 1f
                        }
                        tvCategoryNameZoomed.startAnimation(zoom_in_categories_title)

                        // The bottom padding grows from 0 to 12 px over 300 ms next to the view
                        // animation. Assigning the same layoutParams again asks for a new layout
                        // on each step, so the row height follows.
                        val anim = ValueAnimator.ofInt(0, 12)

                        anim.addUpdateListener { valueAnimator ->
                            val `val` = valueAnimator.animatedValue as Int
                            tvCategoryNameZoomed.setPadding(0, 0, 0, `val`)
                            val layoutParams = tvCategoryNameZoomed.layoutParams
                            tvCategoryNameZoomed.layoutParams = layoutParams
                        }
                        anim.duration = 300
                        anim.start()
                    }
                }
            }
        } catch (e: Exception) {

        }
        collapseQuickActionsSidebar()
    }

    /**
     * Reverses the zoom on the first laid-out row's title: the padding shrinks from its current
     * value to 0 over 300 ms. The title is set to alpha 0.5 even when it was not zoomed.
     */
    fun zoomOutCategoriesTitle(type: Int) {
        try {
            if (layoutManagerMainContent?.getChildAt(0)
                    ?.findViewById<View?>(R.id.category_name) != null
            ) {
                val tvCategoryNameZoomed: TextView = layoutManagerMainContent?.getChildAt(0)
                    ?.findViewById(R.id.category_name)!!
                if (tvCategoryNameZoomed.paddingBottom > 0) {
                    contextt?.let {
                        tvCategoryNameZoomed.setTextColor(
                            Common.getColorAccordingToTheme(it, R.attr.titleColor)
                        )
                        tvCategoryNameZoomed.startAnimation(zoom_out_categories_title)
                    }
                    val anim =
                        ValueAnimator.ofInt(tvCategoryNameZoomed.paddingBottom, 0)
                    anim.addUpdateListener { valueAnimator ->
                        val `val` = valueAnimator.animatedValue as Int
                        tvCategoryNameZoomed.setPadding(0, 0, 0, `val`)
                        val layoutParams = tvCategoryNameZoomed.layoutParams
                        tvCategoryNameZoomed.layoutParams = layoutParams
                    }
                    anim.duration = 300
                    anim.start()
                }

                tvCategoryNameZoomed.alpha = 0.5f
            }
        } catch (e: Exception) {

        }
        collapseQuickActionsSidebar()
    }

    /**
     * Sorting dialog with four mutually exclusive options stored as codes "0" to "3". Clicking an
     * option only records it and ticks its radio button. Submit stores a changed code under
     * "VODSort" and reloads the rows.
     */
    inner class CustomDialogSorting(c: Activity) : Dialog(c) {
        private val c: Activity
        private var containerDefault: LinearLayout? = null
        private var tvDefault: TextView? = null
        private var rbDefault: RadioButton? = null
        private var containerRecentlyAdded: LinearLayout? = null
        private var tvRecentlyAdded: TextView? = null
        private var rbRecentlyAdded: RadioButton? = null
        private var containerAscending: LinearLayout? = null
        private var tvAscending: TextView? = null
        private var rbAscending: RadioButton? = null
        private var containerDescending: LinearLayout? = null
        private var containerTitle: TextView? = null
        private var tvDescending: TextView? = null
        private var rbDescending: RadioButton? = null
        private var btnSubmit: LinearLayout? = null
        private var btnCancel: LinearLayout? = null
        /**
         * Holds the code of the last clicked option and starts empty. Without a click, the empty
         * value is what submit compares and stores.
         */
        private var sorting = ""
        private var finalSortingSubtitleTextToUpdate = ""

        /**
         * Fills the whole window with a null background, looks up every option view and puts
         * initial focus on the default option.
         */
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(com.rennovo.sonicsmarterstvboxapp.R.layout.layout_sort_subcat_list_item_movies_tv)
            val window = window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(null)
            containerDefault = findViewById(R.id.container_default)
            tvDefault = findViewById(R.id.tv_default)
            rbDefault = findViewById(R.id.rb_default)
            containerRecentlyAdded = findViewById(R.id.container_recently_added)
            tvRecentlyAdded = findViewById(R.id.tv_recently_added)
            rbRecentlyAdded = findViewById(R.id.rb_recently_added)
            containerAscending = findViewById(R.id.container_ascending)
            tvAscending = findViewById(R.id.tv_ascending)
            rbAscending = findViewById(R.id.rb_ascending)
            containerDescending = findViewById(R.id.container_descending)
            containerTitle = findViewById(R.id.container_title)
            tvDescending = findViewById(R.id.tv_descending)
            rbDescending = findViewById(R.id.rb_descending)
            btnSubmit = findViewById(R.id.btn_submit)
            btnCancel = findViewById(R.id.btn_cancel)
            containerDefault?.requestFocus()
            containerDefault?.setOnClickListener { view ->
                sorting = "0"
                setSortingAsDefault()
                finalSortingSubtitleTextToUpdate = getString(R.string.defaultt)
            }
            containerRecentlyAdded?.setOnClickListener { view ->
                sorting = "1"
                setSortingAsRecentlyAdded()
                finalSortingSubtitleTextToUpdate = getString(R.string.recently_added)
            }
            containerAscending?.setOnClickListener { view ->
                sorting = "2"
                setSortingAsAscendingOrder()
                finalSortingSubtitleTextToUpdate = "A - Z"
            }
            containerDescending?.setOnClickListener { view ->
                sorting = "3"
                setSortingAsDescendingOrder()
                finalSortingSubtitleTextToUpdate = "Z - A"
            }
            // Persist the chosen order and re-sort only when it changed
            btnSubmit?.setOnClickListener { v: View? ->
                try {
                    // The stored order is read again and compared, so submitting the same order
                    // dismisses without a reload. A changed order is written with apply() before
                    // performSorting, so the reload reads the new value.
                    if (Common.getVODSubCatSort(contextt)!! != sorting) {
                        val sharedPreference: SharedPreferences? = contextt?.getSharedPreferences(
                            AppConst.SETTINGS_SHARED_PREFERENCE,
                            Context.MODE_PRIVATE
                        )
                        sharedPreference?.edit()?.putString("VODSort", sorting)?.apply()
                        performSorting()
                    }
                    dismiss()
                } catch (ignored: Exception) {
                }
            }
        }

        init {
            this.c = c
        }
        /**
         * Tints the radio button and label of the option in focus white and returns them to the
         * theme icon colour when focus leaves. Options are matched by view tag, not ID.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        when {
                            v!!.tag == "container_default" -> {
                                rbDefault?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                                tvDefault?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            }
                            v.tag == "container_recently_added" -> {
                                rbRecentlyAdded?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                                tvRecentlyAdded?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            }
                            v.tag == "container_ascending" -> {
                                rbAscending?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                                tvAscending?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            }
                            v.tag == "container_descending" -> {
                                rbDescending?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                                tvDescending?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            }
                        }
                    }catch (_: Exception){}

                } else {
                    try {
                        val iconColor = Common.getColorAccordingToTheme(contextt, R.attr.iconColor)
                        when {
                            v!!.tag == "container_default" -> {
                                rbDefault?.buttonTintList = ColorStateList.valueOf(iconColor)
                                tvDefault?.setTextColor(iconColor)
                            }
                            v.tag == "container_recently_added" -> {
                                rbRecentlyAdded?.buttonTintList = ColorStateList.valueOf(iconColor)
                                tvRecentlyAdded?.setTextColor(iconColor)
                            }
                            v.tag == "container_ascending" -> {
                                rbAscending?.buttonTintList = ColorStateList.valueOf(iconColor)
                                tvAscending?.setTextColor(iconColor)
                            }
                            v.tag == "container_descending" -> {
                                rbDescending?.buttonTintList = ColorStateList.valueOf(iconColor)
                                tvDescending?.setTextColor(iconColor)
                            }
                        }
                    }catch (_: Exception){}

                }
            }
        }

        /**
         * Radio buttons in separate containers are not grouped, so each of these four helpers sets
         * all four states by hand to keep exactly one ticked.
         */
        private fun setSortingAsDefault() {
            rbDefault?.isChecked = true
            rbRecentlyAdded?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false

        }

        private fun setSortingAsRecentlyAdded() {
            rbDefault?.isChecked = false
            rbRecentlyAdded?.isChecked = true
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false

        }

        private fun setSortingAsAscendingOrder() {
            rbDefault?.isChecked = false
            rbRecentlyAdded?.isChecked = false
            rbAscending?.isChecked = true
            rbDescending?.isChecked = false

        }

        private fun setSortingAsDescendingOrder() {
            rbDefault?.isChecked = false
            rbRecentlyAdded?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = true

        }

    }

    /**
     * Popup listing movie categories. onCreate starts the asynchronous category load, and the list
     * is set up in setupCategoriesRecyclerView. notifyCategoriesAdapter refreshes only the first
     * item.
     */
    inner class CustomDialogMovieCategories(context: Activity) : Dialog(context) {
        var containerLoadingCategories: LinearLayout? = null
        var rvCategories: DpadRecyclerView? = null
        var tvNoLiveCategoryAvailable: TextView? = null
        var movieSeriesCategoryAdapter: MovieSeriesCategoryAdapter?= null
        private var tvTitle: TextView? = null

        private fun loadCategoriesFromDB() {
            // Launched on the fragment's lifecycleScope, not the dialog's, so the load is tied to
            // the fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.Main) {
                loadCategoriesFromDb(this@CustomDialogMovieCategories, this@MoviesFragment)
            }
        }

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(com.rennovo.sonicsmarterstvboxapp.R.layout.categories_popup_tv_guide)

            val window = window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(null)
            containerLoadingCategories = findViewById(R.id.container_loading_categories)
            rvCategories = findViewById(R.id.rv_categories)
            tvNoLiveCategoryAvailable = findViewById(R.id.tv_no_record_found)
            tvTitle = findViewById(R.id.tv_title)
            tvTitle?.text = getString(R.string.movie_categories)

            loadCategoriesFromDB()
        }

        /**
         * Adds spacing from dimension resources, lays out an extra list height beyond the end,
         * centres both the focused item and its alignment point at 0.5, and lets focus leave in
         * every direction. movieSeriesCategoryAdapter must be assigned before this runs, otherwise
         * the list gets a null adapter.
         */
        fun setupCategoriesRecyclerView() {
            var divider: DpadLinearSpacingDecoration? = rvCategories?.let {
                DpadLinearSpacingDecoration.create(
                    it.resources.getDimensionPixelOffset(
                        com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_item_spacing
                    ),
                    it.resources.getDimensionPixelOffset(
                        com.rennovo.sonicsmarterstvboxapp.R.dimen.perpendicular_item_spacing_player_channel_list
                    ),
                    it.resources.getDimensionPixelOffset(
                        com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_edge_spacing_player_channel_list
                    )
                )
            }
            rvCategories?.addItemDecoration(divider!!)
            rvCategories?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return rvCategories?.height ?: 0
                }
            })

            val verticalLayoutConfig = ParentAlignment(
                edge = ParentAlignment.Edge.MIN,
                fraction = 0.5f
            )
            val gridLayoutConfig: ChildAlignment = ChildAlignment(
                fraction = 0.5f
            )
            rvCategories?.setParentAlignment(verticalLayoutConfig, true)
            rvCategories?.setChildAlignment(gridLayoutConfig, true)
            val interpolator: Interpolator = LinearInterpolator()
            rvCategories?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
                    return interpolator
                }
            })
            rvCategories?.setHasFixedSize(true)
            rvCategories?.setFocusOutAllowed(true, true)
            rvCategories?.setFocusOutSideAllowed(true, true)

            rvCategories?.setAdapter(movieSeriesCategoryAdapter)
            rvCategories?.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }

        fun notifyCategoriesAdapter() {
            try {
                // Only position 0 is redrawn. onResume calls this when the popup is showing.
                movieSeriesCategoryAdapter?.notifyItemChanged(0)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Listener for the two quick-action icons. On gaining focus it reveals both labels, marks the
     * sidebar as open and highlights the focused item. Losing focus changes nothing here; the
     * highlight is cleared later by collapseQuickActionsSidebar.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus){
                try {

                    if (v?.id != null && v.id == AppResources.id.iv_view_all_categories) {
                        binding?.tvViewAllCategories?.visibility = View.VISIBLE
                        binding?.tvSort?.visibility = View.VISIBLE
                        isSidebarOpened = true
                        currentFocusOnQuickActionsViewAllCategories()
                        return
                    }

                    if (v?.id != null && v.id == AppResources.id.iv_sort) {
                        isSidebarOpened = true
                        binding?.tvViewAllCategories?.visibility = View.VISIBLE
                        binding?.tvSort?.visibility = View.VISIBLE
                        currentFocusOnQuickActionsSort()
                    }
                }catch (_: Exception){}
            }
        }
    }
}
