package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.firebase.database.ValueEventListener
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesPosterAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSeriesBinding
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesFragment : Fragment() {
    /*region Field Declarations */
    private val seriesFavouritesListFromLocalDB = arrayListOf<SeriesDBModel>()
    var contextt: Context? = null
    private var isFavoritesRowRemoved = false
    private var binding : FragmentSeriesBinding? = null
    private var seriesFavoriteValueEventListener: ValueEventListener? = null
    private var fadeIn: Animation? = null
    private var fetchFavoritesFromLocalDB: Job? = null
    private var screenNumber = 0
    private var scale = 0f
    var rowIndex = 0
    var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null
    private val constraintSetMainContent = ConstraintSet()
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

    fun setScreenNumber(screenNumber: Int) {
        this.screenNumber = screenNumber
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

            // The top picks slider is restored from the row that sits just below it. That is row 1
            // when the favourites row is shown, and row 2 otherwise.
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
                    // The flag is used once, letting one dpad-up restore the header right after
                    // the favourites row disappears.
                    isFavoritesRowRemoved=false
                }

                /*region ANIMATING Top_Picks_HEADER */
                binding?.rvSliderMovies?.visibility = View.VISIBLE
                // The slider slides 40px down into place over 200 ms as it becomes visible again.
                val animator = ObjectAnimator.ofFloat(binding?.rvSliderMovies, "translationY", -40f, 0f)
                animator.duration = 200
                animator.start()

                // The saved constraint set is applied again so the main content moves back below
                // the visible slider.
                constraintSetMainContent.applyTo(binding?.layout)

                checkQuickActionsSidebarVisibilityStatus()

                screenNumber -= 1
            }
        }
        catch (ex:Exception)
        {

        }
    }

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
                if (di.javaClass == CustomDialogSorting::class.java) {
                    // The adapter is detached and re-attached on the next loop turn so every row
                    // rebinds with the new sort order.
                    binding?.rvMainContent?.layoutManager?.removeAllViews()
                    binding?.rvMainContent?.adapter = null
                    Handler().postDelayed({
                        binding?.rvMainContent?.adapter = seriesCategoriesAdapter
                        // Focus is looked up again after re-attaching, because the old child views
                        // were removed.
                        val mainRec = binding?.rvMainContent?.focusedChild
                            ?.findViewById<DpadRecyclerView>(AppResources.id.mainRecyclerView)

                        val subRec = (mainRec?.layoutManager as FlexboxLayoutManager)
                        if (subRec != null) {
                            // Focus goes to the item two positions after the first visible poster
                            // in the focused row.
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

    fun updateFavoriteStatusInPopUpWindow() {
        try {
            // The cast throws if no row is focused or its adapter is not a SeriesPosterAdapter.
            // The catch then skips the popup update.
            var smpa = ((binding?.rvMainContent?.focusedChild?.
            findViewById<DpadRecyclerView>(AppResources.id.mainRecyclerView)?.
            adapter)) as SeriesPosterAdapter
            smpa.updateFavoriteStatusInPopUpWindow()
        }
        catch (ex:Exception)
        {

        }
    }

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
        // Any earlier favourites load is cancelled before this one starts, so two jobs never clear
        // and fill seriesFavouritesListFromLocalDB at the same time.
        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            seriesFavouritesListFromLocalDB.clear()
            // The local database read runs on the IO dispatcher; the rest of the block resumes on
            // Main, so adapter and view updates stay on the UI thread.
            withContext(Dispatchers.IO) {
                this@SeriesFragment.loadFavoritesAfterResume()
            }

            // A non-empty list means the favourites row is rebuilt from the reloaded data. An
            // empty list means the row is dropped, and the screens tied to where the fragment
            // resumed from are refreshed instead.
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
                // The resume source decides which adapters are refreshed. "search" and
                // "Top_Picks_Adapter" refresh top picks and continue-watching; any other source
                // falls through to the rowIndex checks.
                if (AppConst.isSeriesFragmentResumedFrom == "search" || AppConst.isSeriesFragmentResumedFrom == "Top_Picks_Adapter") {
                    if (contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity).notifyTopPicksAdapterAfterResume(streamIDList)
                        (contextt as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                        if (seriesCategoriesAdapter != null) {
                            seriesCategoriesAdapter!!.removeFavoritesRowFromTopPicks()
                        }
                    }
                } else {
                    // With rowIndex 0 this path casts contextt without an is-check, so contextt
                    // must be a DashboardTVActivity and categoryID must be non-null here.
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
                        // For rows past 1, the dashboard is refreshed only when no resume source
                        // was recorded.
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
            // The resume source is reset after every reload, so the next resume starts with no
            // source unless a caller sets one again.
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
        // Same flow as the resume path: favourites are reloaded on IO, and the row is updated or
        // removed. Top picks and continue-watching are always refreshed afterwards.
        fetchFavoritesFromLocalDB = (lifecycleScope.launch(Dispatchers.Main) {
            seriesFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                this@SeriesFragment.loadFavoritesForMasterSearch()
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

}
