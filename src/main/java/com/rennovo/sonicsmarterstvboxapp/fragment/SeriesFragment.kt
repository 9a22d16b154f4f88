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

class SeriesFragment : Fragment() {
    /**
     * Each of these values is a minimum gap in milliseconds between accepted D-pad presses.
     */
    private val DpadPauseTime = 500
    private val DpadPauseTimeLeftRight = 150
    private val DpadPauseTimeDialog = 150
    var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null
    var seriesCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    var contextt: Context? = null
    @JvmField
    var totalCount = 0
    private var seriesSliderAdapter: MoviesSliderAdapter? = null
    private var setSliderImages: ArrayList<RecentMoviesInfoModel> = ArrayList()
    private var binding: FragmentSeriesBinding? = null
    private var layoutManagerMoviesSlider: RecyclerView.LayoutManager? = null
    private var customDialogSeriesCategories: CustomDialogSeriesCategories? = null
    private var fadeIn: Animation? = null
    private var slideDown: Animation? = null
    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetMainContent2 = ConstraintSet()
    private val constraintSetQuickActionSidebar = ConstraintSet()
    private val constraintSetHeadertitles = ConstraintSet()
    private var zoom_in_vod_title: Animation? = null
    private var zoom_in_vod_title_first_row_only: Animation? = null
    private var zoom_out_vod_title: Animation? = null
    private var zoom_in_categories_title: Animation? = null
    private var zoom_out_categories_title: Animation? = null
    private var finalSeriesList: ArrayList<SeriesModelClass> = ArrayList()
    private val seriesFavouritesListFromLocalDB: ArrayList<SeriesDBModel> = ArrayList()
    private var fetchCategoriesFromDBJob: Job? = null
    private var fetchFavoritesFromLocalDB: Job? = null
    private var seriesFavoriteValueEventListener: ValueEventListener? = null
    private var seriesFavoriteListenerJob: Job? = null
    private var firebaseDBReference: DatabaseReference? = null
    private var rootNode = ""
    private var isReLoadingContent = false
    private var shouldWorkZoomInAnimationOnVODTopTiles = true
    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    private var pauseAndActivateListenersFromResumePause = false
    private var screenNumber = 0
    private var isSidebarOpened = false
    @JvmField
    var rowIndex = -1
    private var currentlyZoomRecyclerViewIndex = -1
    private var currentlySelectedFocusedItemIndexSliderAdapter = 0
    private var blockDPAD = false
    private var DPADLastPressTimeDialog: Long = 0
    private var DPADLastPressTimeVOD: Long = 0
    private var isFavoritesRowRemoved = false

    //pagination
    private var totalLoadedItemsInRecyclerview = 0
    /**
     * The offset is the index into finalSeriesList of the next row to page in. Reset it together
     * with that list.
     */
    private var offset = 0
    /**
     * Each page adds this many category rows to the adapter.
     */
    private var chunkSize = 10
    private var areMoreMoviesAvailableInDB: Boolean = false
    private var fetchMoreSeriesFromDBJob: Job? = null
    private var tempRange = 0

    private var fromOnCreate = true
    private var scale = 0f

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
                        // RTL locales get a larger bottom padding, 15 instead of 10, under the
                        // focused title. Unfocused titles are reset to zero padding.
                        val padding: Int = if (Common.isSelectedLocaleRTL(contextt!!)) {
                            Common.convertPixeltoDp(15, requireContext())
                        } else {
                            Common.convertPixeltoDp(10, requireContext())
                        }
                        header?.setPadding(0, 0, 0, padding)
                        // The value -1 means no row title has been zoomed yet, so the first
                        // focused row gets its own zoom animation. After that, every row uses the
                        // regular zoom.
                        if (currentlyZoomRecyclerViewIndex == -1) {
                            header?.startAnimation(zoom_in_vod_title_first_row_only)
                        } else {
                            header?.startAnimation(zoom_in_vod_title)
                        }
                    }
                }
                // The row is recorded as zoomed even when the title view was not found. This also
                // switches later rows to the regular animation.
                currentlyZoomRecyclerViewIndex = rowIndex
            }
        } catch (ignored: Exception) {
        }
        try {
            // A page load starts only when focus reaches the adapter's last row and more rows
            // remain. If the adapter is null, the `!!` throws and is swallowed, so nothing loads.
            if (selectedIndex == seriesCategoriesAdapter?.itemCount!! - 1 && areMoreMoviesAvailableInDB) {
                binding?.let {
                    it.progressBar.visibility = View.VISIBLE
                }
                fetchMoreSeriesFromDB()
            }
        } catch (ignored: Exception) {
        }
    }

    private fun animateNextRowIndexTitle(selectedIndex: Int) {
        try {
            // Nothing is dimmed until some row title has been zoomed, so on the first focus the
            // next row stays untouched.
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
                            // Titles of neighbouring rows are dimmed to half alpha and lose their
                            // zoom. The focused title is set back to full alpha in
                            // animateCurrentlySelectedRowIndexTitle.
                            header?.alpha = 0.5f
                        }
                    }
                }
            }

        } catch (ignored: Exception) {
        }
    }

    /**
     * This mirrors animateNextRowIndexTitle for the row above. Unlike that method, it does not
     * wait for a first zoom.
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
     * Exactly one quick action is highlighted at a time, so focusing one clears the other.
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
     * Collapsing only clears the focus backgrounds. It does not change the sidebar's visibility.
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
     * The sidebar shows only when the app config allows it and the stored preference is "visible".
     * Any other value hides it.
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
     * Focus may leave the slider toward the side only while the collapsible sidebar is both
     * enabled and set to visible. This matches checkQuickActionsSidebarVisibilityStatus.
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
     * Calling this marks the favourites row as shown in the shared AppConst flag. Only call it
     * when the row is really added.
     */
    private fun createAndReturnFavoriteModel(): SeriesModelClass {
        AppConst.seriesFavoritesRowShowing = true
        val smc = SeriesModelClass()
        smc.currentIndexPosition = 0
        // The category ID "-1" marks the favourites row, apart from real category IDs.
        smc.liveStreamCategoryID = "-1"
        smc.liveStreamCategoryName = getString(R.string.favorites_camel_case)
        // The row holds the same list instance as seriesFavouritesListFromLocalDB, not a copy, so
        // later changes to that list show up in this row.
        smc.seriesList = seriesFavouritesListFromLocalDB
        smc.liveStreamCounter = seriesFavouritesListFromLocalDB.size
        return smc
    }

    private fun fetchMoreSeriesFromDB() {
        try {
            // Any pending page load is cancelled first, so two quick arrivals at the last row
            // can't both read the same offset and append the same rows twice.
            fetchMoreSeriesFromDBJob?.cancelChildren()
            fetchMoreSeriesFromDBJob?.cancel()
        } catch (ignored: Exception) {
        }
        // The job starts on the main thread, so the adapter is only touched from there. Only the
        // slicing of the list is moved to IO.
        fetchMoreSeriesFromDBJob = lifecycleScope.launch(Dispatchers.Main) {
            val list = ArrayList<SeriesModelClass>()
            withContext(Dispatchers.IO) {
                // Collects the next chunk of series rows starting at the current offset
                val end = minOf(offset + chunkSize, finalSeriesList.size)
                if (offset < end) {
                    list.addAll(ArrayList(finalSeriesList.subList(offset, end)))
                    offset = end
                }
                // This flag gates the next page request. It goes false once the offset reaches the
                // list size, so scrolling to the last row stops asking for more.
                areMoreMoviesAvailableInDB = offset < finalSeriesList.size
            }
            // The list may be empty when no rows remain. The adapter still gets the call in that
            // case.
            if (seriesCategoriesAdapter != null) {
                seriesCategoriesAdapter?.addMoreData(list)
            }
        }
    }

    //Main Content Functionality
    companion object {
        /**
         * After the favourites row is inserted at index 0, selecting position 0 puts focus on it.
         */
        private fun selectFirstRowAfterFavoriteInserted(fragment: SeriesFragment) {
            fragment.binding?.let {
                it.rvMainContent.setSelectedPosition(0)
            }
        }

        /**
         * First the outer list is moved to the top row. After 150 ms, once the layout has settled
         * following the removal, the inner selection is restored.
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
                // The inner position is applied only if a row currently holds focus. If none does,
                // the saved selection is dropped.
                if (it.rvMainContent.focusedChild != null) {
                    it.rvMainContent.focusedChild.findViewById<DpadRecyclerView>(R.id.mainRecyclerView)
                        ?.setSelectedPosition(
                            selectedPosition
                        )
                }
            }
            // The fragment's up-navigation handler always runs here, whether or not the selection
            // was restored.
            fragment.screenNo2_dpadUP(false)
        }
    }
}
