package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.ChildAlignment
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.OnViewHolderSelectedListener
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieSeriesCategoryAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesFragment : Fragment() {

    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    private var zoom_in_categories_title: Animation? = null
    private var zoom_out_categories_title: Animation? = null
    private val seriesFavouritesListFromLocalDB = ArrayList<SeriesDBModel>()

    var contextt: Context? = null
    var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null
    var rowIndex = 0
    private var fetchFavoritesFromLocalDB: Job? = null
    private var shouldWorkZoomInAnimationOnVODTopTiles: Boolean = false

    // Reloads the favourites and then adds or removes the favourites row in the adapter.
    fun updateSeriesFavoritesInAdapterFromLocalDB(
        calledFrom: String?, categoryID: String?, streamID: String?, position: Int
    ) {
        try {
            // Cancels any earlier reload still in flight so two launches cannot clear and fill the
            // shared favourites list at the same time and leave it in a mixed state.
            fetchFavoritesFromLocalDB?.cancelChildren()
            fetchFavoritesFromLocalDB?.cancel()
        } catch (e: Exception) {
        }

        // Runs on Main so the favourites list is only read and the adapter only touched on the UI
        // thread; just the loading step is moved to IO. The job is kept so a later call can cancel
        // this one before it finishes.
        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            // The list is cleared before loading so the empty check below reflects only this load,
            // not leftovers from an earlier call.
            seriesFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                loadSeriesFavouritesFromLocalDB()
            }

            // A non-empty list adds or refreshes the favourites row; an empty list removes it and
            // records that the row is no longer showing.
            if (seriesFavouritesListFromLocalDB.isNotEmpty()) {
                val favoriteModel = createAndReturnFavoriteModel()

                seriesCategoriesAdapter?.addFavoritesInAdapter(
                    favoriteModel, rowIndex, calledFrom, categoryID, streamID
                )
            } else {
                AppConst.setSeriesFavoritesRowShowing(false)
                seriesCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, position)
                // Which sibling adapters are refreshed depends on where the change came from: a
                // change from top picks refreshes continue watching, one from continue watching
                // refreshes top picks, and one from the popup refreshes both. Any other caller
                // refreshes neither.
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

    fun zoomInCategoriesTitle(i: Int) {
        try {
            // The zoom-in only runs while this flag is set; otherwise the method just collapses
            // the sidebar.
            if (shouldWorkZoomInAnimationOnVODTopTiles) {
                val tvCategory: View? =
                    layoutManagerMainContent?.getChildAt(0)?.findViewById(R.id.category_name)
                if (tvCategory != null) {
                    val textView: TextView?
                    textView = layoutManagerMainContent?.getChildAt(0)?.findViewById(R.id.category_name)
                    if (textView != null) {
                        // A bottom padding of zero marks the title as not yet zoomed, so a
                        // repeated call while it is already zoomed does not restart the animation.
                        if (textView.paddingBottom == 0) {
                            contextt?.let { context ->
                                textView.setTextColor(
                                    Common.getColorAccordingToTheme(context, R.attr.textColor)
                                )
                                textView.alpha = 1.0f
                                textView.startAnimation(zoom_in_categories_title)
                            }

                            // Grows the bottom padding from 0 to 12 px over 300 ms. Each frame
                            // sets the padding and requests a layout so the row below moves down
                            // with it.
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
        // The sidebar is collapsed on every call, even when no title was found or an exception was
        // swallowed above.
        collapseQuickActionsSidebar()
    }

    fun zoomOutCategoriesTitle(i: Int) {
        try {
            val view: View? =
                layoutManagerMainContent?.getChildAt(0)?.findViewById(R.id.category_name)
            if (view != null) {
                val textView: TextView? =
                    layoutManagerMainContent?.getChildAt(0)
                        ?.findViewById(R.id.category_name)
                if (textView != null) {
                    // Only a zoomed title, one with padding above zero, is animated back; the
                    // alpha is dimmed to 0.5 either way.
                    if (textView.paddingBottom > 0) {
                        contextt?.let { context ->
                            textView.setTextColor(
                                Common.getColorAccordingToTheme(context, R.attr.textColor)
                            )
                            textView.startAnimation(zoom_out_categories_title)
                        }

                        // Shrinks from whatever padding is current, not from 12, so a zoom-in cut
                        // short still returns cleanly to 0.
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

    inner class CustomDialogSeriesCategories(context: Activity) : Dialog(context) {
        var containerLoadingCategories: LinearLayout? = null
        var movieSeriesCategoryAdapter: MovieSeriesCategoryAdapter? = null
        var rvCategories: DpadRecyclerView? = null
        var tvNoLiveCategoryAvailable: TextView? = null
        private var tvTitle: TextView? = null

        private fun loadCategoriesFromDB() {
            lifecycleScope.launch(Dispatchers.Main) {
                setupCategoriesRecyclerView()
                // The loading container is hidden only after the list is set up, on the main
                // thread.
                containerLoadingCategories?.visibility = View.GONE
            }
        }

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
                    // Lays out an extra viewport's height past the end so rows are ready before
                    // focus scrolls onto them; this gives 0 until the view has been measured.
                    return rvCategories?.height ?: 0
                }
            })
            // The selected row's centre (child fraction 0.5) is kept at the middle of the list
            // (parent fraction 0.5 from the min edge). The true flags keep this alignment applied
            // at the list edges too.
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
                    // UNDEFINED_DURATION lets RecyclerView choose the duration from the distance,
                    // while the linear interpolator gives a constant scroll speed.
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
                movieSeriesCategoryAdapter?.notifyItemChanged(0)
            } catch (e: Exception) {
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.categories_popup_tv_guide)
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen; the
            // background is cleared so the layout's own background shows instead.
            window?.setLayout(-1, -1)
            window?.setBackgroundDrawable(null)
            containerLoadingCategories = findViewById(R.id.container_loading_categories)
            rvCategories = findViewById(R.id.rv_categories)
            tvNoLiveCategoryAvailable = findViewById(R.id.tv_no_record_found)
            val view: TextView? = findViewById(R.id.tv_title)
            tvTitle = view
            view?.text = getString(R.string.series_categories)
            // Called last, after the views are bound, so setup finds rvCategories and the loading
            // container already set.
            loadCategoriesFromDB()
        }
    }

    inner class CustomDialogSorting (private val activity: Activity) :
        Dialog(activity) {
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
            // The sort codes "0" to "3" are the values written under "SeriesSort" and compared
            // with Common.getSeriesSubCatSort on submit.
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
                // Writing and re-sorting are skipped when the choice matches the stored value, so
                // pressing submit without a change does no work. The dialog is dismissed in either
                // case, unless an exception is thrown first.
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

    }

}
