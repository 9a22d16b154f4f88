package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSeriesBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class SeriesFragment : Fragment() {

    private var binding: FragmentSeriesBinding? = null
    internal var contextt: Context? = null
    private var seriesSliderAdapter: MoviesSliderAdapter? = null

    internal var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null

    private var zoom_in_categories_title: Animation? = null
    private var zoom_in_vod_title: Animation? = null
    private var zoom_in_vod_title_first_row_only: Animation? = null
    private var zoom_out_categories_title: Animation? = null
    private var zoom_out_vod_title: Animation? = null
    private var slideDown: Animation? = null
    private var fadeIn: Animation? = null

    private var setSliderImages: ArrayList<RecentMoviesInfoModel> = ArrayList()

    internal var rowIndex: Int = 0

    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null

    internal var seriesCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()

    private val seriesFavouritesListFromLocalDB: ArrayList<SeriesDBModel> = ArrayList()

    private val constraintSetHeadertitles: ConstraintSet = ConstraintSet()

    private var seriesFavoriteValueEventListener: ValueEventListener? = null
    private var seriesFavoriteListenerJob: Job? = null

    private fun hideOverlayMainContentFirstRow(isLastRequest: Boolean) {
        try {
            if (layoutManagerMainContent != null) {
                // Position 0 may not be laid out or may be recycled, so a missing view leaves the
                // first row untouched.
                if (layoutManagerMainContent!!.findViewByPosition(0) != null) {

                    val vod_category_title_main = layoutManagerMainContent!!.findViewByPosition(0)
                        ?.findViewById<View>(R.id.category_name)
                    if (vod_category_title_main != null) {
                        layoutManagerMainContent!!.findViewByPosition(0)?.findViewById<TextView>(
                            R.id.category_name
                        )?.let {
                            // The theme colour needs a context; without one the title keeps its
                            // current colour, alpha and padding and is not animated.
                            if (contextt != null) {
                                it.setTextColor(
                                    Common.getColorAccordingToTheme(
                                        contextt!!,
                                        R.attr.categoryNameColor
                                    )
                                )
                                it.alpha = 1.0f
                                // The last request clears the bottom padding; otherwise 12 px of
                                // bottom padding is kept under the first row's title.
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

    private fun initAnimations() {
        slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

        // Right-to-left locales load mirrored zoom animations so titles scale toward the reading
        // start edge.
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

    private fun hideQuickActionsSidebar() {
        binding?.containerQuickActions?.visibility = View.GONE
    }

    private fun hideSeriesLoadingShimmer(showRecyclerViewAfterShimmer: Boolean) {
        // The shimmer effect is stopped only when the list will not be shown afterwards; the
        // layout is hidden in both cases.
        if (!showRecyclerViewAfterShimmer) {
            binding?.shimmerLayout?.stopShimmer()
        }
        binding?.shimmerLayout?.visibility = View.GONE
    }

    private fun observeSliderRecyclerview() {
        (contextt as DashboardTVActivity).viewModelClass.seriesSliderList.observe(
            viewLifecycleOwner
        ) { movies ->
            seriesSliderAdapter?.updateDataSet(movies)
        }
    }

    private fun setupFocusChangeListeners() {
        binding?.ivViewAllCategories?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.ivSort?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    companion object {
        /**
         * Errors are swallowed so a key event arriving after the view is destroyed cannot crash
         * the host.
         */
        private fun screenNo0DpadUpCallback(mFragment1: SeriesFragment) {
            try {
                Common.animationCompleteCallback(mFragment1.binding?.layout_2)
                mFragment1.constraintSetHeadertitles.applyTo(mFragment1.binding?.layout_2)
            } catch (_: Exception) {
            }
        }

        private fun onKeyDownFocus(mFragment1: SeriesFragment) {
            try {
                mFragment1.showQuickActionsSidebarText()

                // Focus moves to the first sidebar action before the labels are reset, so the
                // sidebar text is shown when focus lands.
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
                        // Starting extra layout space is half the slider's current width, so a
                        // 1920 px slider keeps 960 px of items laid out before the first visible
                        // one; the !! throws if the binding or view is gone, since this runs from
                        // a layout pass and not under a try.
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
                    // UNDEFINED_DURATION lets RecyclerView pick the duration from the scroll
                    // distance; only the interpolator is fixed to linear.
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })

            binding?.rvSliderMovies?.setHasFixedSize(true)
            // Focus-out rules are applied before the adapter is attached so the first bound items
            // already follow them.
            checkSliderRecyclerviewFocusOutAllowedStatus()
            binding?.rvSliderMovies?.adapter = seriesSliderAdapter
        }
    }

    internal fun isUncatCategoryAlreadyExists(): Boolean {
        seriesCategoryList.forEach { category ->
            if (category.liveStreamCategoryID.contains("-5")) {
                return true
            }
        }
        return false
    }

    private fun initializeSeriesFavoriteValueEventListener() {
        // The listener is created once and reused; a later call leaves the existing instance in
        // place so it can be detached with the same reference.
        if (seriesFavoriteValueEventListener == null) {
            seriesFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(rootSnapshot: DataSnapshot) {

                    try {
                        // A newer snapshot cancels the previous processing job before launching a
                        // new one, so only the latest favourites state is applied and an older,
                        // slower pass cannot overwrite it.
                        seriesFavoriteListenerJob?.cancel()
                        seriesFavoriteListenerJob?.cancelChildren()
                    } catch (_: Exception) {
                    }


                    try {
                        // A missing node means there are no favourites, so the row is removed
                        // instead of being rebuilt from an empty snapshot.
                        if (rootSnapshot.exists()) {
                            // Processing runs in the fragment's lifecycleScope on Main, so it is
                            // cancelled with the fragment and may touch adapters directly.
                            seriesFavoriteListenerJob = lifecycleScope.launch(
                                Dispatchers.Main
                            ) {
                                seriesFavoriteDataChange(
                                    this@SeriesFragment,
                                    rootSnapshot
                                )
                            }
                        } else {
                            // Data doesn't exist - remove favorites row from adapter
                            removeFavoriteRowAndNotifyAdapter()
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            }
        }
    }

    private fun setupClickListeners() {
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

    internal fun removeFavoriteRowAndNotifyAdapter() {
        // The shared AppConst list, the local copy and the showing flag are all reset before the
        // adapter call, so other screens read "no favourites" even if the row removal below
        // throws.
        AppConst.seriesFavouritesList.clear()
        seriesFavouritesListFromLocalDB.clear()
        AppConst.seriesFavoritesRowShowing = false
        try {
            // Row index and position 0 identify the favourites row; a failed removal still leaves
            // the cleared state above in effect.
            seriesCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, 0)
        } catch (_: Exception) {
        }

        try {
            // Only when stream IDs are queued is there anything to refresh in the sub adapters; an
            // empty list skips the call.
            val hasPlayerActivity =
                AppConst.seriesStreamIDsToNotify.isNotEmpty()
            if (hasPlayerActivity) {
                // A copy of the shared ID list is passed so the notify call cannot be affected by
                // changes made to AppConst.seriesStreamIDsToNotify while it runs.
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
            // Position 0 returns the slider to its first item; errors are ignored when the view is
            // not ready.
            binding?.rvSliderMovies?.setSelectedPosition(0)
        } catch (_: Exception) {
        }
    }

}
