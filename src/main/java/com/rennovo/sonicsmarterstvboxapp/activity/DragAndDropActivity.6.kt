package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.ChildAlignment
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.DragAndDropCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDragAndDropBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PasswordStatusDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.DpadDragHelper
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class DragAndDropActivity : BaseActivity() {
    var binding: ActivityDragAndDropBinding? = null


    private var showHideAllJob: Job? = null
    private var dragHelperLive: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    private var dragAndDropCategoriesAdapterLive: DragAndDropCategoriesAdapter? = null
    private var totalHiddenCategoriesLive: ArrayList<PasswordStatusDBModel> = ArrayList()
    private var totalHiddenCategoriesMovies: ArrayList<PasswordStatusDBModel> = ArrayList()
    private var totalHiddenCategoriesSeries: ArrayList<PasswordStatusDBModel> = ArrayList()
    private var liveCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    private var movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    private var seriesCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    private var currentlyFocusedTabIndex: Int = 0
    private var areAllCategoriesHiddenInLive: Boolean = false
    private var areAllCategoriesHiddenInMovies: Boolean = false
    private var areAllCategoriesHiddenInSeries: Boolean = false
    private var isLiveContentUpdatedByUser = false
    private var isMoviesContentUpdatedByUser = false
    private var isSeriesContentUpdatedByUser = false
    /** Show all shows --> Hide All and Vice-Versa */
    internal fun setShowHideButtonText() {
        // Each tab's "all hidden" flag is recomputed here from list sizes. Index 0 is Live, 1 is
        // Movies, and any other value falls to Series.
        when (currentlyFocusedTabIndex) {
            0 -> {
                // "All hidden" means the hidden count equals the category count. So two empty
                // lists (0 == 0) also show "show all" and set the flag to true.
                if (totalHiddenCategoriesLive.size != liveCategoryList.size) {
                    binding?.tvShowHideAll?.text = getString(R.string.hide_all)
                    areAllCategoriesHiddenInLive = false
                } else {
                    binding?.tvShowHideAll?.text = getString(R.string.show_all)
                    areAllCategoriesHiddenInLive = true
                }
            }

            1 -> {
                if (totalHiddenCategoriesMovies.size != movieCategoryList.size) {
                    binding?.tvShowHideAll?.text = getString(R.string.hide_all)
                    areAllCategoriesHiddenInMovies = false
                } else {
                    binding?.tvShowHideAll?.text = getString(R.string.show_all)
                    areAllCategoriesHiddenInMovies = true
                }
            }

            else -> {
                if (totalHiddenCategoriesSeries.size != seriesCategoryList.size) {
                    binding?.tvShowHideAll?.text = getString(R.string.hide_all)
                    areAllCategoriesHiddenInSeries = false
                } else {
                    binding?.tvShowHideAll?.text = getString(R.string.show_all)
                    areAllCategoriesHiddenInSeries = true
                }
            }
        }
    }

    private fun setupCLickListeners() {
        binding?.btnResetOrder?.setOnClickListener {
            showConfirmationDialog(
                action = "reset"
            )
        }
        binding?.btnShowHideAll?.setOnClickListener {
            // Only the active tab is marked as changed by the user. An index outside 0..2 clears
            // all three flags instead.
            when (currentlyFocusedTabIndex) {
                0 -> {
                    isLiveContentUpdatedByUser = true
                }

                1 -> {
                    isMoviesContentUpdatedByUser = true
                }

                2 -> {
                    isSeriesContentUpdatedByUser = true
                }

                else -> {
                    isLiveContentUpdatedByUser = false
                    isMoviesContentUpdatedByUser = false
                    isSeriesContentUpdatedByUser = false
                }
            }
            // Made unclickable before the launch, so a second press cannot start another run from
            // this listener.
            binding?.btnShowHideAll?.isClickable = false
            try {
                // The previous run is cancelled before its reference is replaced. That way at most
                // one show/hide job is tracked at a time.
                showHideAllJob?.cancelChildren()
                showHideAllJob?.cancel()
            } catch (_: Exception) {
            }
            try {
                // Runs on the IO dispatcher and is tied to the activity's lifecycle, so it is
                // cancelled when the activity is destroyed.
                showHideAllJob = lifecycleScope.launch(Dispatchers.IO) {
                    showHideAllCategories(this@DragAndDropActivity)
                }
            } catch (_: Exception) {
            }
        }
        binding?.btnSave?.setOnClickListener {
            showConfirmationDialog(
                action = "save"
            )
        }


        binding?.tabbLive?.setOnClickListener {
            currentFocusLiveTab()
            setShowHideButtonText()
        }
        binding?.tabbMovies?.setOnClickListener {
            currentFocusMoviesTab()
            setShowHideButtonText()
        }
        binding?.tabbSeries?.setOnClickListener {
            currentFocusSeriesTab()
            setShowHideButtonText()
        }
    }

    private var selectedViewHolder: DragAndDropCategoriesAdapter.DragAndDropViewHolder? = null

    /** Live List Drag Helper */
    private fun setupLiveDragHelper() {
        // Needs dragAndDropCategoriesAdapterLive and binding.rvCategoriesLive set before this
        // call; the !! throws otherwise.
        dragHelperLive = DpadDragHelper(
            adapter = dragAndDropCategoriesAdapterLive!!, callback = object :
                DpadDragHelper.DragCallback() {

                override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
                    setDragging(true)
                    try {
                        // Only DragAndDropViewHolder items get the arrow and scale effect. The
                        // holder is kept so onDragStopped can undo both on the same item.
                        if (viewHolder is DragAndDropCategoriesAdapter.DragAndDropViewHolder) {
                            selectedViewHolder = viewHolder
                            selectedViewHolder?.dragArrow?.visibility = View.VISIBLE
                            // The item grows more vertically (7%) than horizontally (3%) while
                            // dragged.
                            performScaleXAnimation(1.03f, selectedViewHolder?.container)
                            performScaleYAnimation(1.07f, selectedViewHolder?.container)
                            makeCurrentViewSelectedFully(true)
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onDragStopped(isCancelled: Boolean) {
                    setDragging(false)
                    try {
                        selectedViewHolder?.dragArrow?.visibility = View.GONE
                        // Scales back to 1.0 and returns focus to the category container, so D-pad
                        // focus stays on the moved item.
                        performScaleXAnimation(1.0f, selectedViewHolder?.container)
                        performScaleYAnimation(1.0f, selectedViewHolder?.container)
                        selectedViewHolder?.containerCategory?.requestFocus()
                        makeCurrentViewSelectedFully(isSelected = false)
                    } catch (_: Exception) {
                    }
                }
            }
        )
        dragHelperLive!!.attachToRecyclerView(binding?.rvCategoriesLive!!)
    }

    /**
     * Each call adds another spacing decoration, so calling this more than once stacks the
     * offsets.
     */
    private fun setupLiveRecyclerviewForOneTime() {
        binding?.rvCategoriesLive?.let { itRecyclerView ->
            /** 1. Recycler View Item Offset Decoration */
            val spacingSmall =
                itRecyclerView.resources.getDimensionPixelOffset(R.dimen.horizontal_item_spacing)!!
            val spaceDecoration = binding?.rvCategoriesLive?.resources?.getDimensionPixelOffset(
                R.dimen.horizontal_edge_spacing_player_channel_list
            )!!
            itRecyclerView.addItemDecoration(
                DpadLinearSpacingDecoration.create(
                    spacingSmall,
                    spaceDecoration
                )
            )

            itRecyclerView.setExtraLayoutSpaceStrategy(object :
                ExtraLayoutSpaceStrategy {

                // Lays out extra items before the start equal to half the list width. For example,
                // a 1000 px wide list gets 500 px extra at the start and none at the end.
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    return binding?.rvCategoriesLive?.width!!.div(
                        2
                    )
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return 0
                }
            })

            // 2. Parent Alignment
            val scrollPolicy = ParentAlignment(edge = ParentAlignment.Edge.MIN, fraction = 0.5f)
            // Together with the 0.5 child alignment below, this keeps the focused item's center at
            // the middle of the list.
            itRecyclerView.setParentAlignment(scrollPolicy, true)


            // 3. Item Alignment Configuration - Center
            val itemAlignmentConfig = ChildAlignment(fraction = 0.5f)
            itRecyclerView.setChildAlignment(itemAlignmentConfig, true)

            // 5. Smooth Scrolling Across Items
            val interpolator = LinearInterpolator()
            itRecyclerView.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    // UNDEFINED_DURATION lets RecyclerView derive the duration from the scroll
                    // distance. Only the interpolator is fixed, and the same LinearInterpolator is
                    // reused for every scroll.
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })

            itRecyclerView.setHasFixedSize(true)
            itRecyclerView.setFocusOutAllowed(false, false)
            // The two flags passed to c0 are swapped when the selected locale is right-to-left.
            if (!Common.isSelectedLocaleRTL(this)) {
                itRecyclerView.setFocusOutSideAllowed(true, false)
            } else {
                itRecyclerView.setFocusOutSideAllowed(false, true)
            }

            itRecyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                }
            )
        }
    }

}
