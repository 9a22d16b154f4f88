package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MasterSearchFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.VPNConnectivityHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dashboard screen that hosts the home, live, movies, series and search pages in a ViewPager2
 * through DashboardTVAdapter. It reacts to one-shot flags in AppConst that other screens set
 * before the user returns here.
 */
class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {

    private var binding: ActivityDashboardTvBinding? = null
    var context: Context? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    var myAdapter: DashboardTVAdapter? = null
    private var vpnConnectivityHelper: VPNConnectivityHelper? = null

    private var isLoadingMoviesContent = true
    private var isLoadingSeriesContent = true

    /**
     * These are the page positions passed to myAdapter.getItem for each section.
     */
    private var homeTabIndex = 1
    private var liveTabIndex = 2
    private var moviesTabIndex = 3
    private var seriesTabIndex = 4

    private var loadedFragments = ArrayList<String>()

    private lateinit var localBroadcastReceiverSliderContentDownloadStatus: BroadcastReceiver

    /**
     * Each step here consumes a one-shot flag from AppConst. Nearly every flag is reset before
     * acting on it, so each change is handled on exactly one resume.
     */
    override fun onResume() {
        super.onResume()

        //Check whether VPN is still connected or not.
        vpnConnectivityHelper?.checkVPNConnectivityStatus()

        if (AppConst.shouldNotifyAboutPlaylistPictureChange) {
            AppConst.shouldNotifyAboutPlaylistPictureChange = false
            setupPlaylistIcon()
        }

        if (AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistory) {
            AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistory = false
            (myAdapter?.getItem(liveTabIndex) as? LiveFragment)?.
                                        notifyLeftSideCategoriesAdapter(2)
        }

        if (AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistoryLimitChanged) {
            AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistoryLimitChanged = false
            (myAdapter?.getItem(liveTabIndex) as? LiveFragment)?.
                                        channelsHistoryLimitChangedLive()
        }

        if (AppConst.shouldCheckFavoriteStatusInMovies) {
            AppConst.shouldCheckFavoriteStatusInMovies = false
            //Check whether app storage preference mode is set to local or not
            if (Common
                    .getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
            ) {
                //If resumed after a favorite change made from the slider
                if (AppConst.isMoviesFragmentResumedFrom == "slider") {
                    (myAdapter?.getItem(moviesTabIndex) as? MoviesFragment)?.
                                            updateMovieAdapterFromMasterSearch()
                } else {
                    (myAdapter?.getItem(moviesTabIndex) as? MoviesFragment)?.
                                            updateMoviesAdapterAfterResume(
                                                AppConst.moviesCategoryIDToNotify,
                                                ArrayList<String>().apply {
                                                    // The ID list is copied here because the shared list
                                                    // is cleared later in this block. Passing
                                                    // AppConst.moviesStreamIDsToNotify itself would
                                                    // leave the fragment holding a list that is emptied
                                                    // right after the call.
                                                    addAll(AppConst.moviesStreamIDsToNotify)
                                                }
                                            )
                }
            }

            try {
                // The current page is refreshed so its open pop-up shows the new favorite state.
                // Any exception here is swallowed, which lets the rest of onResume carry on.
                when (val fragmentToRefresh = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                    is MasterSearchFragment -> {
                        fragmentToRefresh.adapterSearchedRecordsMovies?.notifyDataSetChanged()
                        fragmentToRefresh.adapterSearchedRecordsMovies?.updateFavoriteStatusInPopUpWindow()
                    }

                    is HomeFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }

                    is MoviesFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }

                    is SeriesFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }
                }
            } catch(e: Exception) { }

            // The pending movie IDs are cleared only after the fragment and the current page have
            // used them.
            AppConst.moviesStreamIDsToNotify.clear()
        }

        if (AppConst.shouldCheckFavoriteStatusInSeries) {

            AppConst.shouldCheckFavoriteStatusInSeries = false
            //Check whether app storage preference mode is set to local or not
            if (Common
                    .getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
            ) {
                //If resumed after a favorite change made from the slider
                if (AppConst.isSeriesFragmentResumedFrom == "slider") {
                    (myAdapter?.getItem(seriesTabIndex) as? SeriesFragment)?.
                                            updateSeriesAdapterFromMasterSearch()
                } else {
                    (myAdapter?.getItem(seriesTabIndex) as? SeriesFragment)?.
                                            updateSeriesAdapterAfterResume(
                                                AppConst.seriesCategoryIDToNotify,
                                                ArrayList<String>().apply {
                                                    // The ID list is copied for the same reason as in
                                                    // the movies block: AppConst.seriesStreamIDsToNotify
                                                    // is cleared a few lines below.
                                                    addAll(AppConst.seriesStreamIDsToNotify)
                                                }
                                                )
                }
            }

            try {
                // This is the same refresh of the current page as in the movies block, this time
                // for series favorites.
                when (val fragmentToRefresh = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                    is MasterSearchFragment -> {
                        fragmentToRefresh.adapterSearchedRecordsSeries?.notifyDataSetChanged()
                        fragmentToRefresh.adapterSearchedRecordsSeries?.updateFavoriteStatusInPopUpWindow()
                    }

                    is HomeFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }

                    is MoviesFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }

                    is SeriesFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }
                }
            } catch(e: Exception) { }

            // The pending series IDs are cleared only after they have been used.
            AppConst.seriesStreamIDsToNotify.clear()
        }

        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            if (AppConst.shouldNotifyContinueWatchingMoviesAdapter) {
                AppConst.shouldNotifyContinueWatchingMoviesAdapter = false
                // A pending return-from-player mark is cleared while the continue-watching rows
                // are refreshed.
                if (AppConst.isBackPressedFromPlayerScreen) {
                    AppConst.isBackPressedFromPlayerScreen = false
                }
                (myAdapter?.getItem(homeTabIndex) as? HomeFragment)?.
                                                updateContinueWatchingMoviesAdapter("resume")
            }

            if (AppConst.shouldNotifyContinueWatchingSeriesAdapter) {
                AppConst.shouldNotifyContinueWatchingSeriesAdapter = false
                // This clears the same return-from-player mark as the movies branch, in case only
                // the series row changed.
                if (AppConst.isBackPressedFromPlayerScreen) {
                    AppConst.isBackPressedFromPlayerScreen = false
                }
                (myAdapter?.getItem(homeTabIndex) as? HomeFragment)?.
                                                updateContinueWatchingSeriesAdapter("resume")
            }
        }

        if (AppConst.shouldNotifyMoviesSectionForSorting ||
            AppConst.shouldNotifySeriesSectionForSorting) {
            // This must run before the movies and series sorting blocks below, because those
            // blocks reset the same flags. Moving it after them would mean it never runs.
            fetchLastAddedMoviesSeriesFromDB(false)
            // Clearing this list makes every page count as not yet loaded, so each page loads
            // again with the new sort order.
            loadedFragments.clear()
        }

        if (AppConst.shouldNotifyLiveSectionForSorting) {
            AppConst.shouldNotifyLiveSectionForSorting = false
            (myAdapter?.getItem(liveTabIndex) as? LiveFragment)?.fetchLiveTVCategoriesFromDB()
        }

        if (AppConst.shouldNotifyMoviesSectionForSorting ||
            AppConst.shouldNotifyMoviesIfDragged) {

            // The profile page is hidden first, and focus then goes back to the tab of the page
            // that is showing.
            hideProfileFragment()

            when(myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                is SeriesFragment -> {
                    binding?.tabSeries?.requestFocus()
                }

                is MoviesFragment -> {
                    binding?.tabMovies?.requestFocus()
                }

                is LiveFragment -> {
                    binding?.tabLive?.requestFocus()
                }
            }

            AppConst.shouldNotifyMoviesSectionForSorting = false
            AppConst.shouldNotifyMoviesIfDragged = false

            (myAdapter?.getItem(moviesTabIndex) as? MoviesFragment)?.apply {
                // The activity's own loading flag is set, not the fragment's, so the activity
                // treats movies as loading until sorting finishes.
                this@DashboardTVActivity.isLoadingMoviesContent = true

                // The sort runs only when the movies page exists in the adapter as a
                // MoviesFragment.
                performSorting()
            }
        }

        if (AppConst.shouldNotifySeriesSectionForSorting ||
            AppConst.shouldNotifySeriesIfDragged) {

            hideProfileFragment()

            when(myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                is SeriesFragment -> {
                    binding?.tabSeries?.requestFocus()
                }

                is MoviesFragment -> {
                    binding?.tabMovies?.requestFocus()
                }

                is LiveFragment -> {
                    binding?.tabLive?.requestFocus()
                }
            }

            AppConst.shouldNotifySeriesSectionForSorting = false
            AppConst.shouldNotifySeriesIfDragged = false

            (myAdapter?.getItem(seriesTabIndex) as? SeriesFragment)?.apply {
                // As with movies, the activity's series loading flag is set before the sort
                // starts.
                this@DashboardTVActivity.isLoadingSeriesContent = true

                performSorting()
            }
        }

        if (AppConst.shouldCheckCollapsibleSidebarMenuStatus) {
            // Both the movies and series pages are told about the sidebar change, because the
            // setting applies to both.
            AppConst.shouldCheckCollapsibleSidebarMenuStatus = false
            (myAdapter?.getItem(moviesTabIndex) as? MoviesFragment)?.
                                collapsibleSidebarMenuStatusUpdatedByUser()

            (myAdapter?.getItem(seriesTabIndex) as? SeriesFragment)?.
                                collapsibleSidebarMenuStatusUpdatedByUser()
        }

        // The block starts on the main thread, and the loader's database read is moved to IO by
        // withContext below.
        lifecycleScope.launch(Dispatchers.Main) {
            val userNameFromPref = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME,
                "") ?: ""
            // The IO-side loader writes its results through these Ref holders. The defaults are ""
            // for live TV and "false" for movies, and they remain if nothing is loaded.
            val fetchedLiveTvAdultBlockStatusFromDB = Ref.ObjectRef<String>()
            fetchedLiveTvAdultBlockStatusFromDB.element = ""
            val fetchedMoviesAdultBlockStatusFromDB = Ref.ObjectRef<String>()
            fetchedMoviesAdultBlockStatusFromDB.element = "false"

            //Load Adult block status
            withContext(Dispatchers.IO) {
                // When this returns, the Ref holders contain whatever the loader wrote for this
                // user name.
                loadAdultBlockStatus(this@DashboardTVActivity,
                    userNameFromPref,
                    fetchedLiveTvAdultBlockStatusFromDB,
                    fetchedMoviesAdultBlockStatusFromDB
                )
            }

            // The parental status is applied only when a live TV block status was actually loaded.
            // With the default "" nothing is changed.
            if (fetchedLiveTvAdultBlockStatusFromDB.element != "" &&
                fetchedLiveTvAdultBlockStatusFromDB.element.isNotEmpty()) {
                if (AppConst.needToCheckAdultBlockStatus) {
                    // The flag is reset before the work starts, so the adult-block refresh runs
                    // once for each change and not on every resume.
                    AppConst.needToCheckAdultBlockStatus = false

                    // The adult content map is emptied first, so blocking or notifying rebuilds it
                    // from the current status and drops stale entries.
                    AppConst.adultContentMap.clear()

                    if (fetchedMoviesAdultBlockStatusFromDB.element == "true") {
                        blockCategoriesAndNotifyAdapters(false)
                    } else {
                        notifyAllAdaptersForParentalStatusChanged()
                    }
                }
            }
        }

        //If slider content download work is completed successfully
        if (AppConst.isSliderContentDownloadedInWorkerSuccessfully == "true") {
            updateSliderContentInHomeMoviesSeries()
        }

        // The receiver is registered on every resume. Any exception during registration is ignored
        // so the resume still completes.
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                localBroadcastReceiverSliderContentDownloadStatus,
                IntentFilter(AppConst.ACTION_UPDATE_SLIDER_CONTENT_ON_HOME_MOVIES_SERIES)
            )
        } catch (e: Exception) {
        }
    }
}
