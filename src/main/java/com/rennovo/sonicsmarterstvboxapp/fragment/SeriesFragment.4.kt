package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MoviesSliderAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesPosterAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSeriesBinding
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

    private var contextt: Context? = null
    private var firebaseDBReference: DatabaseReference? = null
    private var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null
    private var seriesSliderAdapter: MoviesSliderAdapter? = null
    private var blockDPAD = false
    private var binding: FragmentSeriesBinding? = null
    private var scale = 0f
    private var rowIndex: Int = 0
    private var rootNode: String = ""
    private var fromOnCreate: Boolean = false
    private var chunkSize: Int = 0
    private var offset: Int = 0
    private var totalCount: Int = 0
    private var totalLoadedItemsInRecyclerview: Int = 0
    private var tempRange: Int = 0
    private var fetchCategoriesFromDBJob: Job? = null
    private var isReLoadingContent: Boolean = false
    private var areMoreMoviesAvailableInDB: Boolean = false
    private var currentlyZoomRecyclerViewIndex: Int = 0
    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetMainContent2 = ConstraintSet()
    private val constraintSetQuickActionSidebar = ConstraintSet()
    private val constraintSetHeadertitles = ConstraintSet()
    private val seriesFavouritesListFromLocalDB: ArrayList<SeriesDBModel> = ArrayList()

    /**
     * Firebase setup happens before the first load, so the reference and root node passed to the
     * adapter are already set. Any exception there is swallowed, leaving the reference null.
     */
    fun initFirstTimeCode() {
        checkQuickActionsSidebarVisibilityStatus()
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                firebaseDBReference = FirebaseDatabase.getInstance().reference
                rootNode = Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
                initializeSeriesFavoriteValueEventListener()
            }
            catch (e:Exception){}
        }
        setupRecyclerviewOneTime()
        setSliderAdapter()
        mainContentRecyclerView(true)
        setupClickListeners()
        setupFocusChangeListeners()
        observeSliderRecyclerview()
    }

    /**
     * Resets paging state and rebuilds the whole category list from scratch. When
     * shouldNotifyDashboard is true the dashboard is told the fragment finished loading; when
     * false the slider is moved back to its first position.
     */
    fun mainContentRecyclerView(shouldNotifyDashboard: Boolean) {
        chunkSize = 10
        rowIndex = -1
        currentlyZoomRecyclerViewIndex = -1
        offset = 0
        totalCount = 0
        tempRange = 0
        areMoreMoviesAvailableInDB = false
        val tempSeriesList: ArrayList<SeriesModelClass> = arrayListOf()

        try {
            // Cancelling the previous load first means only the latest call can install an
            // adapter; otherwise an older, slower load could finish last and overwrite newer rows.
            fetchCategoriesFromDBJob?.cancelChildren()
            fetchCategoriesFromDBJob?.cancel()
        } catch (e: Exception) {}

        fetchCategoriesFromDBJob = lifecycleScope.launch(Dispatchers.Main) {
            showSeriesLoadingShimmer(shouldNotifyDashboard)

            // Runs on the IO dispatcher so filling the list does not block the main thread; the
            // coroutine resumes on Main before any view is touched.
            withContext(Dispatchers.IO) {
                populateSeriesList(tempSeriesList)
            }

            // An empty result hides both lists and blocks DPAD input; a non-empty one re-enables
            // it, so blockDPAD always matches what is on screen after each load.
            if (tempSeriesList.isNotEmpty()) {

                if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    //Start the Firebase listener that observes the series favorites
                    startSeriesFavoriteFirebaseListener()
                }

                else if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    if (seriesFavouritesListFromLocalDB.isNotEmpty()) {
                        //Add favorites at 0th position in the list
                        val seriesFavoritesModel = createAndReturnFavoriteModel()
                        // Favourites are inserted at index 0 only after the list has been filled,
                        // so notifyFavoriteRowOnly can rely on position 0 being that row in local
                        // mode.
                        tempSeriesList.add(0, seriesFavoritesModel)
                    }
                    else {
                        //Favorites list is empty
                        AppConst.seriesFavoritesRowShowing = false
                    }
                }

                binding?.rvMainContent?.visibility = View.VISIBLE
                binding?.rvSliderMovies?.visibility = View.VISIBLE
                binding?.containerNoContent?.visibility = View.GONE
                binding?.tvEmptyTitle?.text = ""
                blockDPAD = false

                // The binding is force-unwrapped here, so this throws if the view has been
                // destroyed before the IO work returns.
                seriesCategoriesAdapter = SeriesCategoriesAdapter(
                    requireContext(),
                    tempSeriesList,
                    binding?.posterBGColorPalleteView!!,
                    lifecycleScope,
                    firebaseDBReference,
                    rootNode,
                    Common.repo
                )

                binding?.let {
                    it.rvMainContent.adapter = seriesCategoriesAdapter
                    // Counts only the rows handed to the adapter, including the favourites row
                    // when it was added.
                    totalLoadedItemsInRecyclerview = tempSeriesList.size
                }
            } else {
                // If no series are available, show the no content container and set blockDPAD
                binding?.containerNoContent?.visibility = View.VISIBLE
                binding?.rvMainContent?.visibility = View.GONE
                binding?.rvSliderMovies?.visibility = View.GONE
                blockDPAD = true // Block DPAD interactions

                try { binding?.tvEmptyTitle?.text = getString(R.string.no_series_available) }catch (_:Exception){}
            }

            hideSeriesLoadingShimmer(shouldNotifyDashboard)
            isReLoadingContent = false

            (contextt as DashboardTVActivity).setLoadingSeriesContent(false)
            if (shouldNotifyDashboard) {
                (contextt as DashboardTVActivity).isFragmentLoadedCompletely("series_frag")
            }
            else {
                //Set first position in slider
                binding?.rvSliderMovies?.setSelectedPosition(0)
            }
        }
    }

    /**
     * Rebinds only row 0, which is the favourites row only when one was inserted at the top of the
     * list.
     */
    fun notifyFavoriteRowOnly() {
        seriesCategoriesAdapter?.notifyItemChanged(0)
    }

    fun notifyFavoriteRowTitle(size: Int) {
        try {
            // Looks up the title inside the currently focused row, so the text changes only if the
            // favourites row has focus; any failure is ignored.
            val view: View? = binding?.rvMainContent?.getFocusedChild()?.findViewById(R.id.category_name)
            (view as TextView).text = getString(R.string.favorites_camel_case) + "(" + size + ")"
        }
        catch (_:Exception){}
    }

    fun notifyFullAdapter() {
        seriesCategoriesAdapter?.notifyDataSetChanged()
    }

    fun notifyRowWithCategoryID(categoryID: String) {
        seriesCategoriesAdapter?.notifyRowWithCategoryID(categoryID)
    }

    fun notifySliderAdapter() {
        seriesSliderAdapter?.notifyDataSetChanged()
    }

    /**
     * Works on the poster adapter of the focused row only; if nothing is focused or the cast
     * fails, the update is silently skipped.
     */
    fun notifySubAdapterWithStreamID(seriesIndexPositionToNotify: String) {
        try {
            val view: View? = binding?.rvMainContent?.getFocusedChild()?.findViewById(R.id.mainRecyclerView)
            val seriesAdapter: SeriesPosterAdapter = (view as DpadRecyclerView?)?.getAdapter() as SeriesPosterAdapter
            seriesAdapter.notifyItemPosition(seriesIndexPositionToNotify)
        }
        catch (_:Exception){}
    }

    fun notifySubAdapterWithStreamIDAfterResume(streamIDList: ArrayList<String>) {
        try {
            val view: View? = binding?.rvMainContent?.getFocusedChild()?.findViewById(R.id.mainRecyclerView)
            val seriesAdapter: SeriesPosterAdapter = (view as DpadRecyclerView?)?.getAdapter() as SeriesPosterAdapter
            seriesAdapter.notifyStreamIDs(streamIDList)
        } catch (_: Exception) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try { contextt = context }catch (e:Exception) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSeriesBinding.inflate(inflater, container, false)
        try {
            // Fills contextt in case onAttach did not set it, since initFirstTimeCode and the
            // loading code read it.
            if (contextt == null && context != null) {
                contextt = context //To prevent NPE
            }
        }
        catch (e:Exception) {}

        fromOnCreate = true
        // Applied before the other sets are loaded, so this uses whatever constraints
        // constraintSetHeadertitles holds at that moment.
        constraintSetHeadertitles.applyTo(binding?.layout)
        if(activity!=null) {
            constraintSetMainContent.load(activity, R.layout.fragment_series_2)
            constraintSetMainContent2.load(activity, R.layout.fragment_series_3)
            constraintSetQuickActionSidebar.load(activity, R.layout.fragment_series_1)
            initAnimations()
        }

        scale=resources.displayMetrics.density
        // Runs after the binding and constraint sets exist, because setup and loading use the
        // views right away.
        initFirstTimeCode()
        return binding?.root
    }

}
