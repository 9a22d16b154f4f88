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

class MoviesFragment : Fragment() {

    private var binding: FragmentMoviesBinding? = null


    /**
     * Offset of the row whose title is zoomed; -1 until the first one is.
     */
    private var currentlyZoomRecyclerViewIndex = -1
    private var zoom_in_vod_title_first_row_only: Animation? = null
    private var zoom_in_vod_title: Animation? = null
    private var zoom_out_vod_title: Animation? = null
    var movieCategoriesAdapter: MovieCategoriesAdapter? = null
    var contextt: Context? = null

    /**
     * Whether further chunks can still be loaded once the last row is reached.
     * */

    private var areMoreMoviesAvailableInDB = false
    private var DPADLastPressTimeVOD: Long = 0

    private var moviesSliderAdapter: MoviesSliderAdapter? = null
    private var setSliderImages: ArrayList<RecentMoviesInfoModel> =
        ArrayList<RecentMoviesInfoModel>()

    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    private var currentlySelectedFocusedItemIndexSliderAdapter = 0

    /**
     * Minimum gap in milliseconds between handled up/down D-pad presses; left/right uses the
     * shorter 150.
     */
    private val DpadPauseTime = 500
    private val DpadPauseTimeLeftRight = 150

    private var blockDPAD = false

    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetMainContent2 = ConstraintSet()
    private val constraintSetQuickActionSidebar = ConstraintSet()

    private var isSidebarOpened = false

    /**
     * Saved content row to go back to from the slider; -1 means none is saved.
     */
    var rowIndex: Int = -1
    private val constraintSetHeadertitles: ConstraintSet = ConstraintSet()
    private var tempRange = 0
    var totalCount = 0
    private var offset = 0
    private var screenNumber = 0
    private var pauseAndActivateListenersFromResumePause = false
    private var isReLoadingContent = false

    var movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    private var customDialogMovieCategories: CustomDialogMovieCategories? = null
    private var DPADLastPressTimeDialog: Long = 0
    private val DpadPauseTimeDialog = 150
    private var shouldWorkZoomInAnimationOnVODTopTiles = true
    private var zoom_in_categories_title: Animation? = null
    private var zoom_out_categories_title: Animation? = null
    private var slideDown: Animation? = null
    private var fadeIn: Animation? = null

    private var rootNode = ""
    private var firebaseDBReference: DatabaseReference? = null
    private var movieFavoriteValueEventListener: ValueEventListener? = null

    private var scale = 0f
    /**
     * Number of categories requested per paging load.
     */
    private var chunkSize = 10

    private var movieFavouritesListFromLocalDB: ArrayList<LiveStreamsDBModel> = ArrayList()
    private var movieFavoriteListenerJob: Job? = null
    private var fetchFavoritesFromLocalDB: Job? = null
    private var fetchCategoriesFromDBJob: Job? = null
    private var fromOnCreate = true

    private var isFavoritesRowRemoved = false

    private var fetchMoreMoviesFromDBJob: Job? = null

    /**
     * Only clears the item highlights; both containers stay visible. The catch covers a view that
     * is being torn down.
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
     * Only one quick-action item carries the focused background at a time; the other is cleared.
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
     * Slider focus may never leave horizontally through the first flag. The second flag is true
     * only when the collapsible-sidebar setting is enabled and its stored status is "visible".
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
     * Resets the first visible child's title to white at full alpha and plays the zoom-out.
     * resetPadding picks 0 or 12 for the bottom padding. Nothing happens when no child or title
     * view is attached.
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
     * Highlights the title of the row at rowIndex: full white, full alpha, bottom padding and a
     * zoom-in. It then records offset as the zoomed row and may start loading the next chunk. A
     * row scrolled off screen has no view, so only the paging check runs for it.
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


                        // RTL locales get 15 units of bottom padding instead of 10, passed through
                        // Common.convertPixeltoDp, so the zoomed title keeps clear of the row
                        // beneath it.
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

                        // -1 means no row title has been zoomed yet, so the first row gets its own
                        // zoom animation instead of the ordinary one.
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

                // The zoom index is stored only when the row view is attached. Until it stops
                // being -1, the first focused row uses the first-row-only zoom and
                // animateNextRowIndexTitle does nothing.
                currentlyZoomRecyclerViewIndex = offset
            }

        } catch (_: Exception) {
        }
        // Paging trigger: when the row just focused is the last adapter row (for example rowIndex
        // 9 with itemCount 10) and more chunks remain, the progress bar is shown and the next
        // chunk is requested. The `!!` throws while the adapter is null, and the catch turns that
        // into "no load".
        try {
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
     * Dims the title of the row below rowIndex to 0.5 alpha with no padding or animation. It runs
     * only once some row has been zoomed (index >= 0).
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
     * Dims the title of the row above rowIndex in the same way; for rowIndex 0 there is no row -1,
     * so nothing changes.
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
     * Adds the next chunk of categories to the adapter. A newer call replaces an earlier one that
     * has not finished.
     */
    private fun fetchMoreMoviesFromDB() {
        try {
            // Any load still running is cancelled first, so repeated presses on the last row leave
            // only one chunk request alive and the same chunk is not appended twice.
            fetchMoreMoviesFromDBJob?.cancelChildren()
            fetchMoreMoviesFromDBJob?.cancel()
        } catch (_: Exception) {
        }
        fetchMoreMoviesFromDBJob = lifecycleScope.launch(Dispatchers.Main) {
            val tempChunkList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
            // The chunk is filled off the main thread into a fresh local list; the adapter is
            // touched only after withContext returns, back on Dispatchers.Main.
            withContext(Dispatchers.IO) {
                fetchMoreMoviesChunk(tempChunkList, this@MoviesFragment)
            }
            // Cancelling the lifecycleScope job on destroy skips this append, so a chunk never
            // reaches an adapter whose view is gone.
            if (movieCategoriesAdapter != null) {
                movieCategoriesAdapter?.addMoreData(tempChunkList)
            }
        }
    }

    /**
     * The favourites row uses category id "-1" with the localised title. It shares
     * movieFavouritesListFromLocalDB by reference, so the counter is the size at this moment. It
     * also sets the global flag that favourites are on show.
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
     * Returns focus from the slider to the content rows and builds a new slider adapter over
     * setSliderImages. With a saved rowIndex it reselects that row and scrolls its inner list by
     * offset. Otherwise it selects the slider's focused index and highlights row 0. In both cases
     * the slider is reset to item 0.
     */
    fun screenNo2_dpadUP(leftToRightFocus: Boolean = false) {
        binding?.containerSort?.visibility = View.GONE
        binding?.containerViewAllCategories?.visibility = View.GONE
        binding?.imageViewMoviesSliderForward?.visibility = View.GONE
        binding?.imageViewMoviesSliderBackward?.visibility = View.GONE
        moviesSliderAdapter = MoviesSliderAdapter(
            setSliderImages,
            requireContext(),
            this@MoviesFragment.contextt
        )
        binding?.rvSliderMovies?.adapter = moviesSliderAdapter

        if (rowIndex != -1) {
            binding?.rvMainContent?.setSelectedPosition(rowIndex)
            val rowView: View? =
                binding?.rvMainContent?.getViewByPosition(rowIndex)
            if (rowView != null) {
                val cancelButton = rowView.findViewById<DpadRecyclerView>(R.id.mainRecyclerView)
                if (cancelButton != null) {
                    try {
                        cancelButton.smoothScrollBy(offset, 0)
                    } catch (_: Exception) {
                    }
                }

            }
        } else {
            binding?.rvMainContent?.setSelectedPosition(currentlySelectedFocusedItemIndexSliderAdapter)

            // With leftToRightFocus set, row 0's dim step is skipped; row 0 is highlighted just
            // after in either case.
            if (!leftToRightFocus) {
                animatePreviousRowIndexTitle(0)
            }

            animateCurrentlySelectedRowIndexTitle(0, 0)
            // The `!!` throws if the binding or slider is gone; this call is not wrapped in a
            // catch.
            selectedSliderItemOpacityEffects(
                binding?.rvSliderMovies?.selectedPosition!!
            )


        }

        binding?.rvSliderMovies?.selectedPosition = 0
        // The forward arrow's content description holds the slider position as text and is reset
        // together with selectedPosition.
        binding?.imageViewMoviesSliderForward?.contentDescription = "0"
    }

    private fun hideSideBarViewAllCategories() {
        binding?.containerViewAllCategories?.visibility = View.GONE
        binding?.containerQuickActions?.visibility = View.GONE
    }

    private fun hideSideBarSort() {
        binding?.containerSort?.visibility = View.GONE
        binding?.containerQuickActions?.visibility = View.GONE
    }

    /**
     * The same portrait status value is read for both orientations. "islive" shows the button in
     * landscape and hides it in portrait. Any unknown value shows it.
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
         * A favourites row inserted for the first time becomes position 0, so selection moves
         * there.
         */
        private fun favoriteRowInsertedFirstTime(movFragment: MoviesFragment) {
            movFragment.binding?.rvMainContent?.setSelectedPosition(0)
        }

        /**
         * Reselects row 0 straight away. After 150 ms, once the layout has settled, the inner list
         * of the focused row is moved to rowIndex and focus is returned as from the slider.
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
}
