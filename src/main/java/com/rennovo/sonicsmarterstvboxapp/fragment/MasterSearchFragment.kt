package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.LeftSideChannelsSearch
import com.rennovo.sonicsmarterstvboxapp.adapter.MasterSearchAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RightSideProgramsSearch
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.model.SearchMoviesSeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MasterSearchFragment : Fragment() {
    private var binding: FragmentMasterSearchBinding? = null
    private var contextt: Context? = null
    private var DPADLastPressTimeVOD: Long = 0
    private val DpadPauseTime = 300
    private val DpadPauseTimeLeftRight = 150
    private var shouldAnimateProgramsRecyclerview: Boolean = false
    private var shouldAnimateLiveRecyclerview: Boolean = false
    private var shouldAnimateMoviesRecyclerview: Boolean = false
    private var shouldAnimateSeriesRecyclerview: Boolean = false
    private var elv: String? = null
    private var screenNumber = 0
    private var fmw: String? = null
    private var una: String? = null
    private var unad: String? = null
    private var uk: String? = null
    private var ukd: String? = null
    private var adapterLeftSideChannelsSearch: LeftSideChannelsSearch? = null
    private var adapterRightSideProgramsSearch: RightSideProgramsSearch? = null
    private var adapterSearchedRecordsLive: MasterSearchAdapter? = null
    private var adapterSearchedRecordsMovies: MasterSearchAdapter? = null
    private var adapterSearchedRecordsSeries: MasterSearchAdapter? = null
    internal var liveSearchResults = ArrayList<SearchMoviesSeriesModelClass>()
    internal var movieSearchResults = ArrayList<SearchMoviesSeriesModelClass>()
    internal var seriesSearchResults = ArrayList<SearchMoviesSeriesModelClass>()
    internal var epgProgramsSearchResults = ArrayList<XMLTVProgrammePojo>()
    private var handlerSearch = Handler(Looper.getMainLooper())
    private var df: DateFormat? = null
    private var currentlySelectedTab = ""
    private var isTabSelectedAlready = ""
    private var fr: SimpleDateFormat? = null
    private var dt: Date? = null
    internal var currentAppType = ""
    private val constraintSetSearchedResults = ConstraintSet()
    private val constraintSetHeadertitles = ConstraintSet()
    private var job: Job? = null
    private var layoutManagerSearchedRecords: RecyclerView.LayoutManager? = null
    private var fadeIn: Animation? = null
    private var rq = true
    private var interruptSearch: Boolean = false

    private var loginSharedPreferences: SharedPreferences? = null

    /**
     * Sets interruptSearch before cancelling so stages already past a suspension point skip their
     * view updates; any exception during cancellation is swallowed and the search simply continues
     * to its next check.
     */
    private fun cancelJobIfRunningAlready() {
        try {
            if (job?.isActive == true) {
                // Only acts when a job is active, so calling this with no search running, or with
                // job null, does nothing.
                interruptSearch = true
                job?.cancel()
                job?.cancelChildren()
                SmartersLog.e("loggg", "search cancelled")
            }
        } catch (_: Exception) {}
    }

    /**
     * Resets all four tabs to the unfocused background so exactly one can be highlighted
     * afterwards.
     */
    private fun clearAllTabsFocus() {
        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
    }

    /**
     * Empties the detail box and hides the progress bar so values from a previously focused item
     * are not shown for the next one.
     */
    private fun clearDescriptionBoxValues() {
        binding?.tvProgramNameRightSide?.text = ""
        binding?.tvProgramStartDateRight?.text = ""
        binding?.tvProgramStopDateRight?.text = ""
        binding?.tvDescription?.text = ""
        binding?.pbRecentWatch?.progress = 0
        binding?.pbRecentWatch?.visibility = View.GONE
    }

    companion object {
        private const val SPEECH_REQUEST_CODE = 0
    }

    private fun getSearchRecordsFromDB(query: String) {
        clearMasterSearchResults(false)

        // The launched job is kept so cancelJobIfRunningAlready can stop a previous search before
        // a new one starts; the flag is reset inside the coroutine so a cancel from an earlier run
        // does not block this one.
        job = lifecycleScope.launch(Dispatchers.Main) {
            interruptSearch = false
            liveSearchResults.clear()
            movieSearchResults.clear()
            seriesSearchResults.clear()
            epgProgramsSearchResults.clear()
            // This check runs right after interruptSearch was set to false, so it only matters if
            // a cancel lands between those lines on the main thread.
            if (interruptSearch) {
                cancelJobIfRunningAlready()
                clearMasterSearchResults(false)
            } else {
                /*** Search in Live and Movies collections */

                withContext(Dispatchers.IO) {
                    searchLiveRecords(query, this@MasterSearchFragment)
                    searchMoviesRecords(query, this@MasterSearchFragment)
                }
                // Each category hides its own tab and list when empty, so the final tab choice
                // below can rely on tab visibility alone.
                if (!liveSearchResults.isEmpty()) {
                    // hideShimmer may be called by several stages in one search; repeating it only
                    // hides an already hidden view.
                    hideShimmer()
                    setLiveSearchResults()
                } else {
                    SmartersLog.e("loggg", "Empty search live")
                    getBinding()?.tabbLive?.visibility = View.GONE
                    getBinding()?.rvSearchedRecordsLive?.visibility = View.GONE
                }

                if (!movieSearchResults.isEmpty()) {
                    hideShimmer()
                    setMoviesSearchResults()
                } else {
                    SmartersLog.e("loggg", "Empty search movies")
                    getBinding()?.tabbMovies?.visibility = View.GONE
                    getBinding()?.rvSearchedRecordsMovies?.visibility = View.GONE
                }
            }

            /*** Search in Series collection */

            if (!interruptSearch) {
                withContext(Dispatchers.IO) {
                    searchSeriesRecords(query, this@MasterSearchFragment)
                }
                if (!seriesSearchResults.isEmpty()) {
                    hideShimmer()
                    setSeriesSearchResults()
                } else {
                    getBinding()?.tabbSeries?.visibility = View.GONE
                    getBinding()?.rvSearchedRecordsSeries?.visibility = View.GONE
                }
            }

            /*** Search programs collection */

            if (!interruptSearch) {
                withContext(Dispatchers.IO) {
                    searchProgramRecords(
                        this@MasterSearchFragment,
                        query
                    )
                }
                if (!epgProgramsSearchResults.isEmpty()) {
                    hideShimmer()
                    // The second argument is passed as zero for the first display of program
                    // results.
                    setEPGProgramChannelSearchResults(epgProgramsSearchResults, 0)
                } else {
                    getBinding()?.tabbPrograms?.visibility = View.GONE
                }
            }

            // Tabs are tried in a fixed order, live, movies, series, then programs, and the first
            // visible one is selected; if all four are hidden the no content view replaces the tab
            // bar.
            if (!interruptSearch) {

                if (getBinding()?.tabbLive?.visibility == View.VISIBLE) {
                    searchCompletedSelectTab("live")
                } else if (getBinding()?.tabbMovies?.visibility == View.VISIBLE) {
                    searchCompletedSelectTab("movies")
                } else if (getBinding()?.tabbSeries?.visibility == View.VISIBLE) {
                    searchCompletedSelectTab("series")
                } else if (getBinding()?.tabbPrograms?.visibility == View.VISIBLE) {
                    searchCompletedSelectTab("programs")
                } else {
                    getBinding()?.containerTabs?.visibility = View.GONE
                    hideShimmer()
                    getBinding()?.containerNoContent?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides every result list, including both program lists, so the caller can show just the one
     * for the selected tab.
     */
    private fun hideAllRecycleviews() {
        binding?.rvPrograms?.visibility = View.GONE
        binding?.rvProgramChannel?.visibility = View.GONE
        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE
    }

    private fun hideShimmer() {
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE
    }

}
