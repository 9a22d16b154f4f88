package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.ValueEventListener
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviePosterAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMoviesBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoviesFragment : Fragment() {

    private var binding: FragmentMoviesBinding? = null
    private var contextt: Context? = null

    private var moviesSliderAdapter: MoviesSliderAdapter? = null
    private var movieCategoriesAdapter: MovieCategoriesAdapter? = null

    private var movieFavouritesListFromLocalDB: ArrayList<LiveStreamsDBModel> = ArrayList()

    var screenNumber = 3
    private var rowIndex = 0

    private var fetchFavoritesFromLocalDB: Job? = null
    private var isFavoritesRowRemoved = false
    var blockDPAD = false
    var fadeIn: Animation? = null
    var movieFavoriteValueEventListener: ValueEventListener? = null
    var scale = 0f

    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetHeadertitles = ConstraintSet()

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

    fun updateMovieFavoritesInAdapterFromLocalDB(calledFrom: String?, categoryID: String?, streamID: String?, position: Int) {
        try {
            fetchFavoritesFromLocalDB?.cancelChildren()
            fetchFavoritesFromLocalDB?.cancel()
        } catch (_: Exception) {
        }
        // Any earlier favorites job was cancelled above, so only the newest request rebuilds the
        // row and a stale one cannot overwrite it after the list is cleared.
        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            movieFavouritesListFromLocalDB.clear()
            // The favorites query runs on the IO dispatcher, while the adapter calls after it stay
            // on the main thread that this coroutine was launched on.
            withContext(Dispatchers.IO) {
                updateMovieFavouritesOnMainThread(this@MoviesFragment)
            }
            if (movieFavouritesListFromLocalDB.isNotEmpty()) {
                val favoritesModel = createAndReturnFavoriteModel()
                movieCategoriesAdapter?.addFavoritesInAdapter(favoritesModel, rowIndex, calledFrom, categoryID, streamID)
            } else {
                // An empty favorites list clears the shared flag before the row is removed, so
                // code reading it sees the row as gone.
                AppConst.isMovieFavoritesRowShowing = false
                movieCategoriesAdapter?.removeFavoritesRowFromAdapter(rowIndex, position)
                // Each caller refreshes the other dashboard rows rather than its own, and "popup"
                // refreshes both.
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

    fun screenNo2_dpadUP(isListFirstItem: Boolean) {
        try {
            if (moviesSliderAdapter != null && moviesSliderAdapter!!.itemCount != 0) {
                if (isListFirstItem) {
                    screenNumber = 3
                    binding?.rvMainContent?.setSelectedPosition(0)
                }
                // The row index at which the slider may reappear depends on whether the favorites
                // row is present: 1 with it, 2 without.
                val validRowIndex = if (AppConst.isMovieFavoritesRowShowing) 1 else 2
                if (rowIndex != validRowIndex) {
                    // Away from that row, the slider is shown only when focus left the first list
                    // item or the favorites row was just removed. Otherwise screenNumber is not
                    // lowered.
                    if (isListFirstItem || isFavoritesRowRemoved) {
                        if (isFavoritesRowRemoved) {
                            isFavoritesRowRemoved = false
                        }
                        binding?.rvSliderMovies?.visibility = View.VISIBLE
                        // Slides the slider down 40 pixels into place over 200 ms as it becomes
                        // visible.
                        val slideAnimation = ObjectAnimator.ofFloat(binding?.rvSliderMovies, "translationY", -40f, 0f)
                        slideAnimation.duration = 200
                        slideAnimation.start()
                        constraintSetMainContent.applyTo(binding?.layout2)
                        checkQuickActionsSidebarVisibilityStatus()
                        // Moving up lowers the screen level by one, after the layout has been
                        // restored to show the slider.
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
                constraintSetHeadertitles.applyTo(binding?.layout2)
                screenNumber = 2
            }
        } catch (_: Exception) {
        }
    }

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
        // The shadow shown behind the dialog is hidden on every dismissal, including cancel, since
        // the dialog is cancelable.
        dialogSorting.setOnDismissListener {
            try {
                if (contextt is DashboardTVActivity) {
                    (contextt as DashboardTVActivity).hideDialogShadow()
                }
            } catch (_: Exception) {
            }
        }
    }

    fun updateFavoriteStatusInPopUpWindow() {
        try {
            // The poster row to update is taken from whichever row currently holds focus. With no
            // focused row the cast fails and the exception is ignored.
            val rowView = binding?.rvMainContent?.focusedChild
            // Access child rv manually
            val childRv: DpadRecyclerView? = rowView?.findViewById(R.id.mainRecyclerView)
            val mainContentAdapter = childRv?.adapter

            (mainContentAdapter as MoviePosterAdapter).updateFavoriteStatusInPopUpWindow()
        } catch (_: Exception) {
        }
    }

    fun updateMovieAdapterFromMasterSearch() {
        try {
            fetchFavoritesFromLocalDB?.cancelChildren()
            fetchFavoritesFromLocalDB?.cancel()
        } catch (_: Exception) {
        }
        // Same flow as the favorites refresh, but it goes through the top-picks update and removal
        // calls on the adapter.
        fetchFavoritesFromLocalDB = lifecycleScope.launch(Dispatchers.Main) {
            movieFavouritesListFromLocalDB.clear()
            withContext(Dispatchers.IO) {
                updateMovieFavouritesOnMainThread(this@MoviesFragment)
            }
            if (movieFavouritesListFromLocalDB.isNotEmpty()) {
                val favoritesModel = createAndReturnFavoriteModel()
                movieCategoriesAdapter?.updateAdapterFromTopPicks(favoritesModel)
            } else {
                AppConst.isMovieFavoritesRowShowing = false
                movieCategoriesAdapter?.removeFavoritesRowFromTopPicks()
            }
            // The resume source is reset so a later resume is not treated as coming from master
            // search.
            AppConst.moviesFragmentResumedFrom = ""

            (context as DashboardTVActivity).notifyTopPicksAdapter()
            (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
        }
    }
}
