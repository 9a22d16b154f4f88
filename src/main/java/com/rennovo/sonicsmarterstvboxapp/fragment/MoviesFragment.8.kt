package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rubensousa.dpadrecyclerview.ChildAlignment
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieSeriesCategoryAdapter
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration

class MoviesFragment : Fragment() {
    private var zoom_in_categories_title: Animation? = null
    private var zoom_out_categories_title: Animation? = null
    var contextt: Context? = null
    var rowIndex: Int = 0
    var movieCategoriesAdapter: MovieCategoriesAdapter? = null
    private var shouldWorkZoomInAnimationOnVODTopTiles: Boolean = false
    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    private var fetchFavoritesFromLocalDB: Job? = null
    private var movieFavouritesListFromLocalDB: ArrayList<LiveStreamsDBModel> = arrayListOf()

    fun updateMoviesAdapterAfterResume(categoryID: String?, streamIDList: java.util.ArrayList<String?>){
        try {
            // Any earlier reload still running is cancelled first, so two reloads cannot clear and
            // refill movieFavouritesListFromLocalDB at the same time.
            fetchFavoritesFromLocalDB?.cancelChildren()
            fetchFavoritesFromLocalDB?.cancel()
        } catch (e: Exception) {
        }
        // Reload the favourites off the main thread, then refresh the rows on the main thread
        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            // The list is cleared on the main thread before the IO load. Every check below this
            // line therefore sees only the rows loaded by this call.
            movieFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                loadFavouritesFromLocalDB()
            }
            // A non-empty result updates the favourites row in place. An empty result removes the
            // row, and which screens are refreshed depends on where the fragment resumed from and
            // on rowIndex.
            if(movieFavouritesListFromLocalDB.isNotEmpty()) {
                val moviesModelClass = createAndReturnFavoriteModel()
                movieCategoriesAdapter?.updateAdapterAfterResume(moviesModelClass, rowIndex, categoryID, streamIDList)
            } else {
                // The flag is cleared before any branch runs, so other code sees the favourites
                // row as gone even when no branch below applies.
                AppConst.movieFavoritesRowShowing = false
                // The "search" and "Top_Picks_Adapter" origins take priority over rowIndex. For
                // them only the top picks and continue watching rows are refreshed.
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
                    // Unlike the other branches, this one does not check that contextt is a
                    // DashboardTVActivity. The cast throws if it is not. The !! also throws when
                    // categoryID is null.
                    removeFavoriteRowAndNotifyAdapter()
                    (contextt as DashboardTVActivity).notifyMoviesRowWithCategoryID(categoryID!!)
                } else if (rowIndex == 1) {
                    if (contextt is DashboardTVActivity) {
                        removeFavoriteRowAndNotifyAdapter()
                        (contextt as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                            streamIDList
                        )
                    }
                } else {
                    // When rowIndex is 2 or higher, the refresh runs only if no origin was
                    // recorded. Any other origin value leaves the screen as it is.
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
            // The origin is reset on every path, so the next resume cannot reuse a stale value.
            AppConst.isMoviesFragmentResumedFrom = ""
        }
    }

    fun zoomInCategoriesTitle(type: Int) {
        try {
            // The zoom only runs while this flag is set. collapseQuickActionsSidebar() below still
            // runs either way.
            if (shouldWorkZoomInAnimationOnVODTopTiles) {
                if (layoutManagerMainContent?.getChildAt(0)
                        ?.findViewById<View?>(R.id.category_name) != null
                ) {
                    val tvCategoryNameZoomed: TextView? = layoutManagerMainContent?.getChildAt(0)
                        ?.findViewById(R.id.category_name)
                    // A bottom padding of 0 means the title is not zoomed yet. Because of this
                    // check, repeated focus events do not start the animation again.
                    if (tvCategoryNameZoomed != null && tvCategoryNameZoomed.paddingBottom == 0) {
                        contextt?.let {
                            tvCategoryNameZoomed.setTextColor(
                                Common.getColorAccordingToTheme(it, R.attr.titleColor)
                            )
                            tvCategoryNameZoomed.alpha = 1f
                        }
                        tvCategoryNameZoomed.startAnimation(zoom_in_categories_title)

                        // The bottom padding grows from 0 to 12 over 300 ms, alongside the zoom-in
                        // animation. For example, about halfway through, the padding is near 6.
                        val anim = ValueAnimator.ofInt(0, 12)

                        anim.addUpdateListener { valueAnimator ->
                            val `val` = valueAnimator.animatedValue as Int
                            tvCategoryNameZoomed.setPadding(0, 0, 0, `val`)
                            // The same layoutParams object is set back on the view, which asks the
                            // view for a new layout after each padding change.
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

    fun zoomOutCategoriesTitle(type: Int) {
        try {
            if (layoutManagerMainContent?.getChildAt(0)
                    ?.findViewById<View?>(R.id.category_name) != null
            ) {
                val tvCategoryNameZoomed: TextView = layoutManagerMainContent?.getChildAt(0)
                    ?.findViewById(R.id.category_name)!!
                // The padding is only animated when it is above 0, which means a zoom-in has
                // already happened.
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

                // The title is dimmed whenever it is found, even if it was never zoomed.
                tvCategoryNameZoomed.alpha = 0.5f
            }
        } catch (e: Exception) {

        }
        collapseQuickActionsSidebar()
    }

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
         * The choice is stored as "0" to "3": default, recently added, A–Z and Z–A. An empty value
         * means nothing was picked in this dialog.
         */
        private var sorting = ""
        private var finalSortingSubtitleTextToUpdate = ""

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(com.rennovo.sonicsmarterstvboxapp.R.layout.layout_sort_subcat_list_item_movies_tv)
            val window = window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Removing the window background lets the layout draw its own backdrop over the full
            // screen.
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
            // Focus starts on the Default option, so the D-pad has a starting point when the
            // dialog opens.
            containerDefault?.requestFocus()
            containerDefault?.setOnClickListener { view ->
                sorting = "0"
                setSortingAsDefault()
                // finalSortingSubtitleTextToUpdate is set by each option, but the submit handler
                // shown here never reads it.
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
                    // Common.getVODSubCatSort(contextt) must not return null here, or the !!
                    // throws; the catch then swallows it and the dialog stays open, since
                    // dismiss() is never reached.
                    if (Common.getVODSubCatSort(contextt)!! != sorting) {
                        val sharedPreference: SharedPreferences? = contextt?.getSharedPreferences(
                            AppConst.SETTINGS_SHARED_PREFERENCE,
                            Context.MODE_PRIVATE
                        )
                        // The value is saved under "VODSort" before performSorting() runs, so the
                        // sort reads the new setting.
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
    }

    inner class CustomDialogMovieCategories(context: Activity) : Dialog(context) {
        var containerLoadingCategories: LinearLayout? = null
        var rvCategories: DpadRecyclerView? = null
        var tvNoLiveCategoryAvailable: TextView? = null
        var movieSeriesCategoryAdapter: MovieSeriesCategoryAdapter?= null
        private var tvTitle: TextView? = null

        private fun loadCategoriesFromDB() {
            lifecycleScope.launch(Dispatchers.Main) {
                // The dialog and the fragment are both passed along, so the loader can fill this
                // dialog while working on the fragment's state.
                loadCategoriesInBackground(this@CustomDialogMovieCategories, this@MoviesFragment)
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

            // Categories start loading when the dialog is created. setupCategoriesRecyclerView()
            // is not called here.
            loadCategoriesFromDB()
        }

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
            // The !! throws if rvCategories has not been found yet, because divider is then null.
            rvCategories?.addItemDecoration(divider!!)
            rvCategories?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    // The extra space at the end equals one full list height, so the rows past the
                    // visible end are laid out before focus reaches them.
                    return rvCategories?.height ?: 0
                }
            })

            // Aligning to the MIN edge with fraction 0.5 keeps the focused row near the middle of
            // the list.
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
                    // UNDEFINED_DURATION lets RecyclerView pick the scroll time from the distance,
                    // while the linear interpolator keeps the scroll speed steady.
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
                    return interpolator
                }
            })
            // setHasFixedSize(true) assumes that adapter changes never change the size of the list
            // view itself.
            rvCategories?.setHasFixedSize(true)
            rvCategories?.setFocusOutAllowed(true, true)
            rvCategories?.setFocusOutSideAllowed(true, true)

            rvCategories?.setAdapter(movieSeriesCategoryAdapter)
            rvCategories?.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }

        fun notifyCategoriesAdapter() {
            try {
                // Only position 0 is rebound, so changes to other categories are not shown until
                // something else refreshes them.
                movieSeriesCategoryAdapter?.notifyItemChanged(0)
            } catch (ignored: Exception) {
            }
        }
    }



}
