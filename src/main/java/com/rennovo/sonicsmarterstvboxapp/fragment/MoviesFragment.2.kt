package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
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
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMoviesBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class MoviesFragment : Fragment() {

    private var binding: FragmentMoviesBinding? = null
    var contextt: Context? = null


    //  -----------------------------------------------------------------------------
    //  animations
    //  -----------------------------------------------------------------------------
    private var fadeIn: Animation? = null
    private var slideDown: Animation? = null
    private var zoom_in_categories_title: Animation? = null
    private var zoom_in_vod_title: Animation? = null
    private var zoom_in_vod_title_first_row_only: Animation? = null
    private var zoom_out_categories_title: Animation? = null
    private var zoom_out_vod_title: Animation? = null

    private var setSliderImages = ArrayList<RecentMoviesInfoModel>()
    var movieCategoriesAdapter: MovieCategoriesAdapter? = null
    private var moviesSliderAdapter: MoviesSliderAdapter? = null

    var rowIndex: Int = 0
    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    lateinit var movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel>

    private var movieFavoriteValueEventListener: ValueEventListener? = null
    private var movieFavoriteListenerJob: Job? = null


    private val constraintSetHeadertitles: ConstraintSet = ConstraintSet()
    private lateinit var movieFavouritesListFromLocalDB: ArrayList<LiveStreamsDBModel>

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

    private fun initializeMovieFavoriteValueEventListener() {
        // The listener is created only once; later calls keep the same instance so it can be
        // detached with the same reference it was attached with.
        if (movieFavoriteValueEventListener == null) {
            movieFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        // A newer snapshot supersedes any still-running processing job, so the old
                        // one is cancelled before a new one starts; a failure while cancelling is
                        // ignored so the new snapshot is still handled.
                        movieFavoriteListenerJob?.cancel()
                        movieFavoriteListenerJob?.cancelChildren()
                    } catch (e: Exception) {
                    }

                    try {
                        // A missing snapshot means no favourites remain, so the favourites row is
                        // removed straight away on the calling thread instead of launching a job.
                        if (snapshot.exists()) {
                            // The job is tied to the fragment's lifecycleScope, so it is cancelled
                            // with the fragment and never outlives it.
                            movieFavoriteListenerJob =
                                this@MoviesFragment.lifecycleScope.launch(Dispatchers.Main) {
                                    onMovieFavoriteDataChange(snapshot)
                                }
                        } else {
                            removeFavoriteRowAndNotifyAdapter()
                        }
                    } catch (e: Exception) {
                    }
                }

                // Cancellation of the favourites query is ignored, and the current rows stay as
                // they are.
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
        // "-3" is the category ID this check treats as uncategorised; movieCategoryList must be
        // initialised before this is called or the lateinit access throws.
        return movieCategoryList.any { it.liveStreamCategoryID == "-3" }
    }

    private fun observeSliderRecyclerview() {
        // The cast throws if the fragment is hosted by any other activity, and this runs unguarded
        // unlike the click handlers.
        val activity = contextt as DashboardTVActivity
        val dashboardSliderListLiveData =
            activity.viewModelClass.movieSliderList
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // adapter never receives data for a dead binding.
        dashboardSliderListLiveData.observe(viewLifecycleOwner) {
            updateSliderAdapter(it)
        }
    }

    private fun updateSliderAdapter(sliderList: ArrayList<RecentMoviesInfoModel>?) {
        // A null list from the LiveData throws here; nothing is done while the adapter is not yet
        // created.
        moviesSliderAdapter?.updateDataSet(sliderList!!)
    }

    private fun refreshQuickActionLabels() {
        try {
            showQuickActionsSidebarText()
            // Focus moves to the view-all button once the sidebar text is shown, so the labels are
            // set on the view that has focus.
            binding?.ivViewAllCategories?.requestFocus()
            binding?.tvViewAllCategories?.text = getString(R.string.view_all_categories)
            binding?.tvSort?.text = getString(R.string.sort)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears both the shared and the local favourites lists and the showing flag before touching
     * the adapter, so any rebind already sees the row as gone.
     */
    internal fun removeFavoriteRowAndNotifyAdapter() {
        //  removing favourites from store and list
        AppConst.movieFavouritesList.clear()
        movieFavouritesListFromLocalDB.clear()

        //  updating global variable to false
        AppConst.movieFavoritesRowShowing = false

        //  notifying the adapter after removing favourites from list
        try {
            // Each notification step has its own try block, so one failing adapter does not stop
            // the later rows from being refreshed.
            movieCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, 0)
        } catch (e: Exception) {
        }

        //  update the sub-adapter of  specific category based on streamIDs
        try {
            if (AppConst.moviesStreamIDsToNotify.isNotEmpty()) {
                // The pending IDs are copied before being handed on, so clearing the shared list
                // afterwards does not empty the list the sub-adapter received.
                val streamIDList = ArrayList<String>()
                streamIDList.addAll(AppConst.moviesStreamIDsToNotify)
                notifySubAdapterWithStreamIDAfterResume(streamIDList)
                AppConst.moviesStreamIDsToNotify.clear()
            }
        } catch (e: Exception) {
        }

        //  notifying top picks row after updating top picks items in DB
        try {
            // The host may not be DashboardTVActivity, in which case the top picks and continue
            // watching rows are left alone.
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

    private fun resetSliderAdapterPosition() {
        try {
            binding?.rvSliderMovies?.setSelectedPosition(0)
        } catch (e: Exception) {
        }
    }

    private fun resetHeaderConstraints() {
        try {
            Common.animationCompleteCallback(binding?.layout)
            // Header constraints are reapplied only after the running animation's callback is
            // cleared; any failure leaves the layout unchanged.
            constraintSetHeadertitles.applyTo(binding?.layout)
        } catch (e: Exception) {
        }
    }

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
            // Example: a slider 1920 px wide lays out 960 px of extra items before the start, so
            // items scrolling in from the left are already bound.
            binding?.rvSliderMovies?.setExtraLayoutSpaceStrategy(object :
                ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    // Width is read when layout asks for it, not when the strategy is set, because
                    // the view may not be measured yet at setup.
                    val screenWidth = binding?.rvSliderMovies?.width!!
                    return (screenWidth / 2)
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    // No extra space is laid out past the end.
                    return (0)
                }
            })

            /*  ----------  Slider important settings ----------  */
            /*  Smooth Scrolling Settings  */
            val sliderSpacingPXStr = Common.convertPixeltoDp(35, requireContext())
            // Items are aligned at 45% of the slider's width, offset by 35 converted units;
            // MIN_MAX keeps the first and last items pinned to the edges instead of centring them.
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
            binding?.rvSliderMovies?.setSmoothScrollBehavior(object :
                DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    // UNDEFINED_DURATION lets RecyclerView work out the duration from the scroll
                    // distance, and only the interpolator is changed.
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

            binding?.rvSliderMovies?.adapter = moviesSliderAdapter
            binding?.rvSliderMovies?.addOnLayoutCompletedListener(object :
                DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                }
            })
        }
    }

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

    private fun setupFocusChangeListeners() {
        binding?.ivViewAllCategories?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.ivSort?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    private fun setupRecyclerviewFirstTime() {
        if (binding?.rvMainContent != null) {
            //  Smooth Scrolling Settings
            val rowSpacingDPStr =
                Common.convertPixeltoDp(1, requireContext())
            // Rows are aligned at 40% of the list's height with the MIN edge, so the first row
            // stays at the top rather than being pulled to the alignment line.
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

            // Only one pending alignment is queued, so holding a D-pad key does not pile up
            // scrolls that go on after the key is released.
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

            // Keeps five off-screen rows bound, so moving back onto a recently left row needs no
            // rebinding.
            binding?.rvMainContent?.setItemViewCacheSize(5)
            binding?.rvMainContent?.setFocusOutAllowed(true, false)
            binding?.rvMainContent?.setFocusOutSideAllowed(false, false)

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
                    // The layout manager is stored only after a layout pass finishes, so until
                    // then layoutManagerMainContent stays null.
                    layoutManagerMainContent = binding?.rvMainContent?.layoutManager
                }
            })
        }
    }

}
