package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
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
import java.util.ArrayList

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {

    private var binding: ActivityDashboardTvBinding? = null

    var myAdapter: DashboardTVAdapter? = null

    var context: Context? = null
    /**
     * The tabs are found by their position in the adapter: home at 1, live at 2, movies at 3 and
     * series at 4. Position 0 holds another page. If the adapter's page order changes, these
     * numbers must change with it, or every call below will reach the wrong fragment.
     */
    private var homeTabIndex = 1
    private var liveTabIndex = 2
    private var moviesTabIndex = 3
    private var seriesTabIndex = 4

    fun notifyContinueWatchingMoviesAdapter() {
        // getItem is checked with an is test before the cast, so a missing adapter or a different
        // page at this index makes the call do nothing instead of throwing.
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            // The resume mode refreshes the continue-watching movies row on the home tab.
            fragment.updateContinueWatchingMoviesAdapter("resume")
        }
    }

    fun notifyItemRemoveFromContinueWatchingAdapter(position: Int) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyItemRemoveFromContinueWatchingAdapter(position)
        }
    }

    fun notifyItemRemoveFromSeriesContinueWatchingAdapter(position: Int) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyItemRemoveFromSeriesContinueWatchingAdapter(position)
        }
    }

    fun notifyContinueWatchingSeriesAdapter() {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.updateContinueWatchingSeriesAdapter("resume")
        }
    }

    fun notifyFavoriteRowTitleMovies(position: Int) {
        // Any exception from the fragment is caught and discarded, so a failed favorite-title
        // refresh never reaches the caller.
        try {
            if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
                val fragment = myAdapter?.getItem(moviesTabIndex) as MoviesFragment
                fragment.notifyFavoriteRowTitle(position)
            }
        } catch (e: Exception) {
        }
    }

    fun notifyFavoriteRowTitleSeries(position: Int) {
        // Errors are swallowed here, as they are for the movies favorite title.
        try {
            if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
                val fragment = myAdapter?.getItem(seriesTabIndex) as SeriesFragment
                fragment.notifyFavoriteRowTitle(position)
            }
        } catch (e: Exception) {
        }
    }

    fun notifyMoviesRowWithCategoryID(categoryID: String) {
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
            val fragment = myAdapter?.getItem(moviesTabIndex) as MoviesFragment
            fragment.notifyRowWithCategoryID(categoryID)
        }
    }

    fun notifySeriesRowWithCategoryID(categoryID: String) {
        if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
            val fragment = myAdapter?.getItem(seriesTabIndex) as SeriesFragment
            fragment.notifyRowWithCategoryID(categoryID)
        }
    }

    fun notifyMoviesContinueWatchingAdapterFavorites(categoryID: String?) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyMoviesContinueWatchingAdapterFavoritesItem(categoryID)
        }
    }

    fun notifySeriesContinueWatchingAdapterFavorites(categoryID: String?) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifySeriesContinueWatchingAdapterFavoritesItem(categoryID)
        }
    }

    fun notifyMoviesContinueWatchingAdapter() {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyMoviesContinueWatchingAdapterFull()
        }
    }

    fun notifySeriesContinueWatchingAdapter() {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifySeriesContinueWatchingAdapterFull()
        }
    }

    fun notifyMoviesAdapterFull() {
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
            val fragment = myAdapter?.getItem(moviesTabIndex) as MoviesFragment
            fragment.notifyFullAdapter()
        }
    }

    fun notifySeriesAdapterFull() {
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
            val fragment = myAdapter?.getItem(moviesTabIndex) as MoviesFragment
            fragment.notifyFullAdapter()
        }
    }

    fun loadTopPicksMovieInfo(id: String?, categoryID: String?, isParentalControlEnabled: Boolean) {
        // Category IDs are numeric for this app type, so the ID is parsed to an Int. If categoryID
        // is null, the !! throws inside the try and vodID stays 0, just as when parsing fails. A
        // missing ID therefore becomes category 0 instead of aborting the lookup. The context!!
        // check throws if context was never assigned.
        if (Common.getCurrentAPPType(context!!) == AppConst.TYPE_API) {
            var vodID = 0
            try {
                vodID = Common.parseIntZero(categoryID!!)
            } catch (e: java.lang.Exception) {
            }
            fetchMovieInfo(vodID, id, isParentalControlEnabled)
        } else if (Common.getCurrentAPPType(context!!) == AppConst.TYPE_ONESTREAM_API) {
            fetchMovieInfoOneStream(
                categoryID ?: "",
                id,
                isParentalControlEnabled
            )
        }
    }

    fun notifySubAdapterWithStreamIDAfterResumeMovies(streamIDList: ArrayList<String>) {
        try {
            // The stream IDs are the items whose resume state changed. Failures are ignored so
            // that playback return is not interrupted.
            if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
                val fragment = myAdapter?.getItem(moviesTabIndex) as MoviesFragment
                fragment.notifySubAdapterWithStreamIDAfterResume(streamIDList)
            }
        } catch (e: Exception) {
        }
    }

    fun notifyContinueWatchingMoviesAdapterAfterResume(streamIDList: ArrayList<String>) {
        // The home tab's movie continue-watching row is updated only at the positions for the
        // given stream IDs.
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyMoviesContinueWatchingAtPositionAfterResume(streamIDList)
        }
    }

    fun loadTopPicksSeriesInfo(
        id: String?,
        categoryID: String?,
        categoryName: String?,
        isParentalControlEnabled: Boolean
    ) {
        // Same rule as loadTopPicksMovieInfo: a null or unparseable categoryID is sent as vodID 0
        // for this app type.
        if (Common.getCurrentAPPType(context!!) == AppConst.TYPE_API) {
            var vodID = 0
            try {
                vodID = Common.parseIntZero(categoryID!!)
            } catch (e: java.lang.Exception) {
            }
            fetchSeriesInfo(
                vodID,
                id,
                categoryName,
                isParentalControlEnabled
            )
        } else if (Common.getCurrentAPPType(context!!) == AppConst.TYPE_ONESTREAM_API) {
            fetchSeriesInfoOneStream(
                categoryID ?: "",
                id,
                categoryName,
                isParentalControlEnabled
            )
        }
    }

    fun notifyContinueWatchingSeriesAdapterAfterResume(streamIDList: ArrayList<String>) {
        // The home tab's series continue-watching row is updated only at the positions for the
        // given stream IDs.
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifySeriesContinueWatchingAtPositionAfterResume(streamIDList)
        }
    }

    /**
     * The live tab is told that its channel list is now empty, so it can show the empty state.
     */
    fun notifyLiveTVChannelsAdapterForAllChannelsRemoved() {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.allChannelsRemovedFromAdapter()
        }
    }

    /**
     * categoryIndex is passed through unchanged as a position in the live tab's category list.
     */
    fun notifyLeftSideCategoriesAdapter(categoryIndex: Int) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.notifyLeftSideCategoriesAdapter(categoryIndex)
        }
    }

    fun loadDescriptionInSideBox(
        name: String,
        desc: String,
        startTimeString: String,
        stopTimeString: String,
        adapterPosition: Int
    ) {
        // This uses the page currently shown in viewPager2, not a fixed index, so it only acts
        // while the search page is in front. The !! throws if binding or viewPager2 is null, so
        // this must not be called before the binding is set.
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) {
            val fragment = myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment
            fragment.loadDescriptionInSideBox(
                name,
                desc,
                startTimeString,
                stopTimeString,
                adapterPosition
            )
        }
    }

    /**
     * The no-channel state is shown on the live tab only while that tab's fragment sits at
     * liveTabIndex.
     */
    fun noChannelFound() {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.noChannelFound()
        }
    }

    fun noCategoryFound() {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.noCategoryFound()
        }
    }

    /**
     * catID is forwarded as given, and the live fragment loads that category's channels.
     */
    fun loadLiveCategoryData(catID: String) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.loadLiveCategoryData(catID)
        }
    }
}
