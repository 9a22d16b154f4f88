package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviePosterAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMoviesBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.MoviesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class MoviesFragment : Fragment() {
    
    private var binding: FragmentMoviesBinding? = null
    internal var contextt: Context? = null
    internal var movieCategoriesAdapter: MovieCategoriesAdapter? = null
    private var moviesSliderAdapter: MoviesSliderAdapter? = null
    private var areMoreMoviesAvailableInDB = false
    private var tempRange = 0
    private var offset = 0
    private var scale = 0f
    internal var totalCount = 0
    internal var rowIndex = 0
    private var currentlyZoomRecyclerViewIndex = 0
    private var chunkSize = 10
    private var isReLoadingContent = false
    private var fromOnCreate = false
    private var rootNode: String = ""
    private var firebaseDBReference: DatabaseReference? = null
    private var fetchCategoriesFromDBJob: Job? = null
    private var movieFavouritesListFromLocalDB = ArrayList<LiveStreamsDBModel>()
    private val constraintSetHeadertitles = ConstraintSet()
    private val constraintSetQuickActionSidebar = ConstraintSet()
    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetMainContent2 = ConstraintSet()

    fun mainContentRecyclerView(shouldNotifyDashboard: Boolean) {
        val tempMoviesList = ArrayList<MoviesModelClass>()
        chunkSize = 10
        // Minus one means no row is selected or zoomed yet; every counter is reset here so a
        // reload starts from the first chunk rather than continuing from where the last list
        // stopped.
        rowIndex = -1
        currentlyZoomRecyclerViewIndex = -1
        offset = 0
        totalCount = 0
        tempRange = 0
        areMoreMoviesAvailableInDB = false
        try {
            // Cancelling the previous load first keeps an earlier, slower database read from
            // filling the adapter after this one, so only the most recent call to this method
            // updates the rows.
            fetchCategoriesFromDBJob?.cancelChildren()
            fetchCategoriesFromDBJob?.cancel()
        } catch (e: Exception) {
        }

        fetchCategoriesFromDBJob = lifecycleScope.launch(Dispatchers.Main) {

            showMoviesLoadingShimmer(shouldNotifyDashboard)

            // Categories are read from the database off the main thread.
            withContext(Dispatchers.IO) {
                createMovieCategories(tempMoviesList)
            }

            if (tempMoviesList.isNotEmpty()) {

                if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    startMovieFavoriteFirebaseListener()
                } else if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // In local storage mode the favourites row only exists when the cached list
                    // has entries; it is placed at index 0 so it shows above every category row.
                    if (movieFavouritesListFromLocalDB.isNotEmpty()) {
                        val mmc = createAndReturnFavoriteModel()
                        tempMoviesList.add(0, mmc)
                    } else {
                        // The shared flag is cleared so other code does not treat row 0 as the
                        // favourites row when that row was never added.
                        AppConst.movieFavoritesRowShowing = false
                    }
                }

                binding?.rvMainContent?.visibility = View.VISIBLE
                binding?.rvSliderMovies?.visibility = View.VISIBLE
                binding?.containerNoContent?.visibility = View.GONE
                binding?.tvEmptyTitle?.text = ""
                // Directional-pad navigation is unblocked only when rows exist; the empty branch
                // blocks it so focus cannot move into hidden lists.
                setBlockDPAD(false)

                try {
                    // The non-null assertion on the palette view throws if the binding is gone,
                    // for example after the view was destroyed; the catch then leaves the previous
                    // adapter in place.
                    movieCategoriesAdapter = MovieCategoriesAdapter(
                        requireContext(),
                        tempMoviesList,
                        binding?.posterBGColorPalleteView!!,
                        lifecycleScope,
                        firebaseDBReference,
                        rootNode,
                        Common.repo
                    )
                    binding?.rvMainContent?.adapter = movieCategoriesAdapter

                } catch (ignore: Exception) {
                }

            } else {
                binding?.containerNoContent?.visibility = View.VISIBLE
                binding?.rvMainContent?.visibility = View.GONE
                binding?.rvSliderMovies?.visibility = View.GONE
                setBlockDPAD(true)

                // The shimmer is also hidden again after this branch, so calling hide twice must
                // have no side effect.
                hideMoviesLoadingShimmer(shouldNotifyDashboard)

                try {
                    binding?.tvEmptyTitle?.text = getString(R.string.no_movie_available)
                } catch (ignore: Exception) {
                }

            }

            // This runs on both branches, so the dashboard's loading flag is cleared whether or
            // not any categories were found.
            isReLoadingContent = false
            (contextt as DashboardTVActivity).setLoadingMoviesContent(false)
            hideMoviesLoadingShimmer(shouldNotifyDashboard)
            // On the first load the dashboard is told the fragment finished loading; on a reload
            // the slider is sent back to its first item instead.
            if (shouldNotifyDashboard) {
                (contextt as DashboardTVActivity).isFragmentLoadedCompletely("movies_frag")
            } else {
                binding?.rvSliderMovies?.setSelectedPosition(0)
            }
        }
    }
    
     fun notifyFavoriteRowTitle(favListSize: Int) {
        try {
            val recyclerView = binding?.rvMainContent
            // The focused child of the main list is taken to be the favourites row; if nothing has
            // focus the assertion throws and the title is left as it was.
            val itemCountRv = recyclerView?.focusedChild
            val tvCatTitle: TextView = itemCountRv!!.findViewById(R.id.category_name)
            // For example, with three favourites the title becomes the favourites label followed
            // by "(3)".
            tvCatTitle.text = getString(R.string.favorites_camel_case) + "(" + favListSize + ")"

        } catch (e: Exception) {
        }
    }
    
    /**
     * Notify all the data which is linked/inserted into adapter dynamically from outside the fragment.
     */
     fun notifyFullAdapter() {
        try {
            movieCategoriesAdapter?.notifyDataSetChanged()
        } catch (ignore: Exception) {
        }
    }
    
    /**
     * Notify Row with it's category ID.
     */
     fun notifyRowWithCategoryID(categoryID: String) {
        movieCategoriesAdapter?.notifyRowWithCategoryID(categoryID)
    }
    
    
    /**
     * Notify all the data which is linked/inserted into adapter dynamically from outside the fragment.
     */
     fun notifySliderAdapter() {
        moviesSliderAdapter?.notifyDataSetChanged()
    }
    
    
    /**
     * Notify all the Stream id for the current being Zoom Category's Recycler view Position.
     */
     fun notifySubAdapterWithStreamIDAfterResume(streamIDList: ArrayList<String>) {
        var itemCount: View? = null

        try {
            val recyclerView = binding?.rvMainContent
            // Only the row that currently has focus gets the new stream IDs; other rows keep their
            // data until they are rebound.
            itemCount = recyclerView?.focusedChild

            val rvFocusedSubCatRecyclerView: DpadRecyclerView = itemCount!!.findViewById(R.id.mainRecyclerView)

            (rvFocusedSubCatRecyclerView.adapter as MoviePosterAdapter).notifyStreamIDs(streamIDList)

        } catch (ignore: Exception) {
        }
        
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The context is cached so that code running after the coroutine resumes can cast it
            // to the dashboard activity.
            contextt = context
        } catch (ignore: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentMoviesBinding.inflate(inflater,container, false)


        try {
            // This falls back to the fragment's context when onAttach did not set the cached
            // field.
            if (contextt == null && context != null)
                contextt = context
        } catch (ignore: Exception) {
        }

        fromOnCreate=true;

        constraintSetHeadertitles.applyTo(binding?.layout)
        if (activity != null) {
            // The three alternate layouts are cloned into constraint sets that initAnimations can
            // switch between; this needs an attached activity, so it is skipped without one.
            constraintSetQuickActionSidebar.clone(activity, R.layout.fragment_movies_1)
            constraintSetMainContent.clone(activity, R.layout.fragment_movies_2)
            constraintSetMainContent2.clone(activity, R.layout.fragment_movies_3)
            initAnimations()
        }
        // The screen density is stored so dp values can be converted to pixels, for example 8dp at
        // density 2.0 gives 16px.
        scale = resources.displayMetrics.density
        initFirstTimeCode()

        return binding?.root
    }


}
