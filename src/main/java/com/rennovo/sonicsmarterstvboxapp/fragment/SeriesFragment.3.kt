package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.ViewAllVODActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomDialogCategoriesBinding
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSeriesBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration

class SeriesFragment : Fragment() {

    private lateinit var rootNode: String
    internal var totalCount: Int = 0
    private var offset: Int = 0
    private var tempRange: Int = 0
    private var chunkSize = 0
    private var areMoreMoviesAvailableInDB: Boolean = false
    internal var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null
    internal var seriesCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    internal var contextt: Context? = null
    private var seriesFavoriteValueEventListener: ValueEventListener? = null

    private var binding: FragmentSeriesBinding? = null
    private var firebaseDBReference: DatabaseReference? = null
    private var isFavoritesRowRemoved = false

    private var customDialogSeriesCategories: CustomDialogSeriesCategories? = null
    private val DpadPauseTimeDialog = 0
    private var DPADLastPressTimeDialog: Long = 0
    private var scale = 0f
    private var screenNumber = 0

    private val seriesFavouritesListFromLocalDB = ArrayList<SeriesDBModel>()

    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null

    private var fadeIn: Animation? = null
    private var pauseAndActivateListenersFromResumePause = false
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
                DpadRecyclerView.SmoothScrollByBehavior {
                override fun onSmoothScrollStarted(
                    view: View,
                    state: RecyclerView.State,
                    scroller: RecyclerView.SmoothScroller,
                    fromPosition: Int,
                    toPosition: Int
                ) {
                    try {
                        // The scroll target is rewritten by distance: a jump of exactly 3 rows is
                        // pulled back by 3, which lands on fromPosition, and a jump of 4 or more
                        // is also sent to fromPosition. Only jumps of 0 to 2 rows scroll as asked.
                        // For example from 5 to 8 the target becomes 5, and from 5 to 10 it also
                        // becomes 5.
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
            binding?.rvMainContent?.setFocusOutAllowed(true, false)
            binding?.rvMainContent?.addItemDecoration(DpadLinearSpacingDecoration.create(50, 0, 0))
            binding?.rvMainContent?.adapter = seriesCategoriesAdapter
            binding?.rvMainContent?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    layoutManagerMainContent = binding?.rvMainContent?.layoutManager
                }

            })

        }
    }

    private fun registerObserverListenerFirstTimeOnly() {

    }
    /*collapsible menu*/
    private fun checkSliderRecyclerviewFocusOutAllowedStatus() {
        // Only one of the two lists can take focus at a time. The slider keeps focus when it is at
        // position 0, or at position 1 while the collapsible menu is not fully opened. In every
        // other case focus goes to the main content.
        if ((AppConst.sliderRVSelectedPosition == 1 && (activity is DashboardTVActivity) && !(activity as DashboardTVActivity).isCollapsibleMenuFullyOpened)
            || AppConst.sliderRVSelectedPosition == 0
        ) {
            binding?.rvMainContent?.isFocusable = false
            binding?.rvSliderMovies?.isFocusable = true
        } else {
            binding?.rvSliderMovies?.isFocusable = false
            binding?.rvMainContent?.isFocusable = true
        }
    }

    fun collapsibleSidebarMenuStatusUpdatedByUser() {
        checkSliderRecyclerviewFocusOutAllowedStatus()
        checkQuickActionsSidebarVisibilityStatus()
    }
    /*collapsible menu*/


    /*quick actions side bar*/
    private fun checkQuickActionsSidebarVisibilityStatus() {
        if (AppConst.sliderRVSelectedPosition == 1) {
            hideQuickActionsSidebar()
            binding?.containerQuickActions?.tag = null
        } else {
            showQuickActionsSidebar() // this function = quick sidebar is trying to show
            // A non-null tag means the sidebar text state is already set, so the fade-in is not
            // run again.
            if (binding?.containerQuickActions?.tag != null) return
            if (isCollapsibleMenuFullyOpened()) showQuickActionsSidebarText()
        }
    }

    private fun hideQuickActionsSidebar() {
        cancelQuickActionSidebarTextAnimationIfRunning()

        binding?.containerQuickActions?.visibility = View.GONE

        binding?.tvViewAllCategories?.alpha = 0f
        binding?.tvSort?.alpha = 0f
        binding?.containerQuickActions?.tag = null
    }

    private fun showQuickActionsSidebar() {
        binding?.containerQuickActions?.visibility = View.VISIBLE
    }

    private fun showQuickActionsSidebarText() {
        val animation1 = ObjectAnimator.ofFloat(binding?.tvViewAllCategories, "alpha", 0f, 1f)
        val animation2 = ObjectAnimator.ofFloat(binding?.tvSort, "alpha", 0f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animation1, animation2)
        animatorSet.duration = 300
        animatorSet.start()
    }

    fun cancelQuickActionSidebarTextAnimationIfRunning() {
        if (binding?.containerQuickActions?.tag == "text_showing") {
            binding?.containerQuickActions?.tag = null
        }
    }

    private fun isCollapsibleMenuFullyOpened(): Boolean {
        // This returns true when the activity's menu is NOT fully opened, which is the opposite of
        // what the name says. Callers rely on this value as it stands.
        return (activity is DashboardTVActivity) && !(activity as DashboardTVActivity).isCollapsibleMenuFullyOpened
    }
    /*quick actions side bar*/

private fun zoomInCategoriesTitle(textView: TextView) {
    // The bottom padding grows from 0 to half of tvChannelZoomOutPixelSize. zoomOutCategoriesTitle
    // runs the same range in reverse.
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
                // DpadPauseTimeDialog is 0, so the elapsed time is never below it and no up or
                // down press is swallowed. The only effect is that the time of the last press is
                // recorded.
                if (System.currentTimeMillis() - DPADLastPressTimeDialog < DpadPauseTimeDialog) {
                    return@setOnKeyListener true
                } else {
                    DPADLastPressTimeDialog = System.currentTimeMillis()
                }
            }

            // Returning false lets the dialog go on handling the key in its usual way.
            false
        }


    }

    private fun showSeriesLoadingShimmer(hideContentAsWell: Boolean) {
        binding?.rvSliderMovies?.visibility = View.GONE
        binding?.rvMainContent?.visibility = View.GONE
        binding?.shimmerLayout?.visibility = View.VISIBLE
        // The shimmer animation is started only when hideContentAsWell is false. The slider and
        // main content lists are hidden in both cases.
        if (!hideContentAsWell) binding?.shimmerLayout?.startShimmer()
    }

    @Suppress("DEPRECATION")
    private fun startSeriesFavoriteFirebaseListener() {

        try {
            if (seriesFavoriteValueEventListener != null) {
                // The removal goes through the same rootNode, favourites and series path that the
                // add below uses. If that path changes in one place, the old listener is no longer
                // removed.
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)
                    ?.removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (ignored: java.lang.Exception) {
        }

        try {
            // The listener is attached 400 ms later on the main thread, after any earlier
            // registration on the same path has been removed above. Calling this again first
            // detaches the current listener, so repeated calls do not stack listeners. The !!
            // throws if no listener was ever set, and that exception is raised inside the posted
            // task, where the surrounding try does not catch it.
            Handler(Looper.getMainLooper()).postDelayed({
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)
                    ?.addValueEventListener(seriesFavoriteValueEventListener!!)

            }, 400)
        } catch (ignored: java.lang.Exception) {

        }
    }

    fun getFavouritesFromDB() {
        try {
            // The list is cleared first so that reloading never duplicates entries. Favourites
            // whose series can no longer be found, or whose name is empty, are skipped.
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

    private fun showSortingDialog() {
        try {
            if (binding?.rvMainContent != null) {
                showCategoriesPopup(contextt as Activity)
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    internal fun traverseDataAndReturnList(): ArrayList<SeriesModelClass> {
        val consolidatedListWithCategory = ArrayList<SeriesModelClass>()
        var seriesModelClass: SeriesModelClass
        var movieAgainstCategoryTempList: ArrayList<SeriesDBModel>
        var index: Int
        if (seriesCategoryList.isNotEmpty()) {
            // Paging over seriesCategoryList: each call builds at most chunkSize rows starting at
            // offset and moves offset forward, so repeated calls walk the list once and then
            // return an empty list.
            if (offset < totalCount) {
                tempRange = offset + chunkSize
                // The last chunk is clipped to the list end and chunkSize shrinks to what is left.
                // For example with totalCount 10, offset 8 and chunkSize 5, tempRange becomes 10,
                // chunkSize becomes 2 and no further rows are reported.
                if (tempRange > totalCount) {
                    tempRange = totalCount
                    chunkSize = totalCount - offset
                    areMoreMoviesAvailableInDB = false
                } else {
                    areMoreMoviesAvailableInDB = true
                }
                while (offset < tempRange) {
                    seriesModelClass = SeriesModelClass()
                    // currentIndexPosition is one-based, so the category at offset 0 gets index 1.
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
                        // A row whose query returned exactly Common.moviesLimit items gets one
                        // extra placeholder item of type POSTER_TYPE_VIEW_ALL appended at its end.
                        // Rows with fewer items get no placeholder.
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

    fun getScreenNumber(): Int {
        return screenNumber
    }

    fun getScale(): Float {
        return scale
    }

    fun favoriteRowInsertedFirstTime(eventType: String?) {
        // An empty event type means the favourites row is being inserted for the first time, so
        // that row is animated in at position 0. Any other value rebuilds the whole adapter.
        if (eventType == "") {
            try {
                binding?.rvMainContent?.postDelayed({

                    seriesCategoriesAdapter?.notifyEmbededAdapters(AppConst.POSTER_TYPE_FAVOURITES)
                    seriesCategoriesAdapter?.notifyItemInserted(0)
                    (contextt as DashboardTVActivity).showHideMoviesShimmer(false, "s")

                    // The view scrolls to position 1 after the favourites row is inserted at 0,
                    // which keeps the previously visible first row in place.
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
            isFavoritesRowRemoved = true

            // The removal notice is posted 150 ms later so the embedded favourites adapter is
            // refreshed before the outer row is removed.
            binding?.rvMainContent?.postDelayed({
                seriesCategoriesAdapter?.notifyEmbededAdapters(AppConst.POSTER_TYPE_FAVOURITES)

                seriesCategoriesAdapter?.notifyItemRemoved(index)
            }, 150)

        } catch (ignored: java.lang.Exception) {
        }
    }

    fun handleCategoryClick(
        categoryID: String?,
        categoryName: String?,
        shouldLockCategory: String
    ) {
        if (!categoryID.isNullOrEmpty()) {
            // Setting this flag marks that the fragment is leaving for ViewAllVODActivity, and the
            // pause and resume handling reads it.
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

    fun hideLoader() {
        // The progress bar is changed only when it is showing, so calling this again has no
        // further effect.
        if (binding?.progressBar != null && binding?.progressBar?.visibility == View.VISIBLE) {
            binding?.progressBar?.visibility = View.GONE
        }
    }


    inner class CustomDialogSeriesCategories(var activity: Activity) : Dialog(activity) {
        private var isSeriesClickedFirstTime = true
        @Suppress("unused")
    var notifyAdapterThatDataHasBeenChanged = true
        lateinit var binding: CustomDialogCategoriesBinding
        lateinit var adapter: SeriesCategoriesAdapter
        var seriesList: ArrayList<LiveStreamCategoryIdDBModel> = arrayListOf()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = CustomDialogCategoriesBinding.inflate(LayoutInflater.from(activity))
            setContentView(binding.root)
            window?.setBackgroundDrawableResource(R.color.primary_color_background)
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            @Suppress("DEPRECATION") window?.decorView?.systemUiVisibility =
                SYSTEM_UI_FLAG_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window!!.setLayout(
                AppConst.requiredSeriesCategoryDialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setCancelable(true)
            window!!.setGravity(Gravity.CENTER_VERTICAL or Gravity.END)

            binding.apply {

                rvVodCategories.apply {

                    layoutManager = LinearLayoutManager(context)
                    seriesList = Common.repo?.allSeriesCategories ?: arrayListOf()
                    this@CustomDialogSeriesCategories.adapter = SeriesCategoriesAdapter(seriesList, this, null, null,
                        object : SeriesCategoriesAdapter.OnVODCategoryClicked {
                            override fun onCategoryClicked(
                                categoryID: String,
                                categoryName: String
                            ) {

                                // The first category callback is taken as the loader finishing
                                // rather than as a user tap, so it only hides the series loader.
                                // Each later callback with a category id closes the dialog and
                                // opens that category.
                                if (isSeriesClickedFirstTime) {
                                    isSeriesClickedFirstTime = false
                                    try {
                                        if (contextt is DashboardTVActivity) {
                                            (contextt as DashboardTVActivity).hideSeriesLoader()
                                        }
                                    } catch (ignored: java.lang.Exception) {
                                    }
                                    return
                                }
                                if (!categoryID.isNullOrEmpty()) {
                                    dismiss()
                                    (contextt as DashboardTVActivity).handleCategoryClick(
                                        categoryID,
                                        categoryName, "no",
                                        "series"
                                    )
                                }
                            }
                        })
                    this@CustomDialogSeriesCategories.adapter.setHasStableIds(true)
                    adapter = this@CustomDialogSeriesCategories.adapter

                    setItemViewCacheSize(50)
                    isDrawingCacheEnabled = true
                    drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    setHasFixedSize(true)
                    // A change duration of 0 makes item updates redraw at once without a
                    // cross-fade.
                    if (itemAnimator != null) (itemAnimator as SimpleItemAnimator).changeDuration =
                        0
                }
            }
        }
    }


}
