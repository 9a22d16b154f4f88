/*
 * Drives the dashboard's search screen: text in the search box is debounced for 500 ms, then a
 * coroutine on the fragment's lifecycle scope runs database searches in three phases (live and
 * movies, then series, then EPG programs), each on the IO dispatcher. Each phase with hits fills
 * its own tab and result list. The single job field and the shared interruptSearch flag let a
 * newer query or an emptied box stop a running search, and the result setters check that flag
 * before touching views. onKeyDown moves through screenNumber levels: the header tab is 0, the
 * search box is 1, the category tabs are 2 and the result lists are 3. On the way it swaps
 * constraint sets and hides or shows the activity header. Focus listeners on the tabs switch which
 * result list is visible, and pauseRecyclerviewAnimation decides whether that switch fades in.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.AppResources.dimen
import com.rennovo.sonicsmarterstvboxapp.AppResources.string
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.LeftSideChannelsSearch
import com.rennovo.sonicsmarterstvboxapp.adapter.MasterSearchAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RightSideProgramsSearch
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.model.SearchMoviesSeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.preference.IjkListPreference
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource
import com.rennovo.sonicsmarterstvboxapp.utils.MeasureHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the master search results: one DpadRecyclerView each for live, movies and series, plus
 * program channel and program lists, each configured by its own setup method before results are
 * shown.
 *
 * Search screen hosted by DashboardTVActivity. contextt is cast to that activity wherever the
 * dashboard header is touched, and any failure of that cast is absorbed by the surrounding catch.
 */
class MasterSearchFragment : Fragment() {
    /**
     * Null until onCreateView inflates it. Almost every access goes through ?., so a call made
     * before inflation does nothing instead of throwing, except where a !! is applied.
     */
    private var binding: FragmentMasterSearchBinding? = null
    /**
     * Set in onAttach, with onCreateView as a fallback. It is force-unwrapped in several places
     * and cast to DashboardTVActivity for any work on the dashboard header.
     */
    var contextt: Context? = null
    /**
     * Time in ms of the last D-pad key that was acted on. All four directions read and write this
     * one value, so they throttle each other: a DOWN handled at 1000 ms makes a LEFT at 1300 ms be
     * consumed with no effect, because 300 < 500.
     */
    private var DPADLastPressTimeVOD: Long = 0
    private val DpadPauseTime = 500        // milliseconds
    /**
     * Has its own value for LEFT and RIGHT, but it is compared against the same shared timestamp
     * as the up/down pause.
     */
    private val DpadPauseTimeLeftRight = 500        // milliseconds
    /**
     * The four flags are always switched together by pauseRecyclerviewAnimation. The search box
     * gaining focus sets them false, and any tab selection sets them true after reading them. So
     * the first tab focused after leaving the search box shows its list at once, and later
     * tab-to-tab moves fade the list in.
     */
    private var shouldAnimateProgramsRecyclerview: Boolean = false
    private var shouldAnimateLiveRecyclerview: Boolean = false
    private var shouldAnimateMoviesRecyclerview: Boolean = false
    private var shouldAnimateSeriesRecyclerview: Boolean = false
    private var elv: String? = null
    /**
     * Focus level used by onKeyDown: 0 means the dashboard's search header tab, 1 the search box,
     * 2 the category tabs and 3 the result lists. UP and DOWN move it one step at a time.
     */
    var screenNumber: Int = 0
    private var fmw: String? = null
    private var una: String? = null
    private var unad: String? = null
    private var uk: String? = null
    private var ukd: String? = null
    /**
     * The five adapters are rebuilt by the result setters whenever a search phase finds hits, and
     * clearMasterSearchResults(true) empties them.
     */
    private var adapterLeftSideChannelsSearch: LeftSideChannelsSearch? = null
    private var adapterRightSideProgramsSearch: RightSideProgramsSearch? = null
    private var adapterSearchedRecordsLive: MasterSearchAdapter? = null
    var adapterSearchedRecordsMovies: MasterSearchAdapter? = null
        private set
    var adapterSearchedRecordsSeries: MasterSearchAdapter? = null
        private set
    /**
     * Filled by the search calls on an IO thread and read on the main thread only after
     * withContext returns. The same list objects are handed to the new adapters.
     */
    internal var liveSearchResults = ArrayList<SearchMoviesSeriesModelClass>()
    internal var movieSearchResults = ArrayList<SearchMoviesSeriesModelClass>()
    internal var seriesSearchResults = ArrayList<SearchMoviesSeriesModelClass>()
    /**
     * Raw program hits from searchEpgFromDb. setEPGProgramChannelSearchResults groups them by
     * channel for the left list, and fetchChannelPrograms filters them by stream id for the right
     * list.
     */
    internal var epgProgramsSearchResults = ArrayList<XMLTVProgrammePojo>()
    /**
     * Main-looper handler used to debounce typing; removeCallbacksAndMessages(null) drops any
     * query still waiting to run.
     */
    private var handlerSearch = Handler(Looper.getMainLooper())
    private var df: DateFormat? = null
    /**
     * Holds "", "live", "movies", "series" or "programs". A tab gaining focus sets it, and each
     * keystroke and clearMasterSearchResults reset it to "". The DOWN and UP handlers use it to
     * decide which tab or list to bring back.
     */
    var currentlySelectedTab = ""
    var isTabSelectedAlready = ""               // remembers whether a tab has already been selected when moving down from the tabs to the results
    private var fr: SimpleDateFormat? = null
    private var dt: Date? = null
    /**
     * Filled in onCreateView from Common.getCurrentAPPType, falling back to AppConst.TYPE_API when
     * that returns null.
     */
    internal var currentAppType = ""
    /**
     * Cloned from the fragment_master_search_2 layout and applied to the root layout when DOWN
     * moves from the search box to the tabs.
     */
    private val constraintSetSearchedResults = ConstraintSet()
    /**
     * Snapshot of layout2 taken in onCreateView before any constraint set is applied.
     * screenNo1_dpadUP applies it to the root layout when moving back up.
     */
    private val constraintSetHeadertitles = ConstraintSet()
    /**
     * The most recent search coroutine. It is replaced on each search and cancelled only while
     * still active.
     */
    private var job: Job? = null
    /**
     * Overwritten by the layout-completed listeners of the live, movies and series lists, so it
     * holds the layout manager of whichever list finished a layout last.
     */
    private var layoutManagerSearchedRecords: RecyclerView.LayoutManager? = null
    private var fadeIn: Animation? = null
    /**
     * Passed unchanged as the last argument to every MasterSearchAdapter this class builds.
     */
    private var rq = true
    /**
     * Set true when a search is cancelled or the box is emptied, and reset to false at the start
     * of each new search coroutine. Every later search phase and result setter checks it first, so
     * stale results are not drawn over a newer query.
     */
    private var interruptSearch: Boolean = false
    /**
     * Opened in onCreateView and read by fetchChannelPrograms for the user's time format.
     */
    private var loginSharedPreferences: SharedPreferences? = null
    private var deviceFingerprint: String? = null
    private var simpleDateFormat: SimpleDateFormat? = null
    private  var currentDate: Date? = null
    private var dateFormat: java.text.DateFormat? = null
    private var elapsedLabel: String? = null
    private var applicationName: String? = null
    private var applicationId: String? = null
    private var packageName: String? = null
    private var isVerified : Boolean = false

    /**
     * Raises interruptSearch before cancelling, so code of the old coroutine that still runs on
     * the main thread skips its view updates. The coroutine itself stops when it next resumes from
     * a withContext switch. A job that has already finished is left alone and the flag is not
     * touched. Any exception is swallowed.
     */
    private fun cancelJobIfRunningAlready() {
        try {
            if (job?.isActive == true) {
                interruptSearch = true
                job?.cancel()
                job?.cancelChildren()
                SmartersLog.e("loggg", "search cancelled")
            }
        } catch (_: Exception) {}
    }

    /**
     * Resets only the tab backgrounds; isSelected and the text colours are left as they are.
     */
    private fun clearAllTabsFocus() {
        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
    }

    /**
     * Blanks the program detail box and hides the progress bar. The text views keep their
     * visibility, because loadDescriptionInSideBox only makes them visible and never hides them.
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

    /**
     * Runs on the main thread in lifecycleScope and switches to IO only for the database calls.
     * The phases run one after another, so each category's tab can appear as soon as its own phase
     * ends. Example: 0 live, 3 movies, 0 series and 5 program hits hide the live and series tabs,
     * label movies "(3)", show programs, and finally select the movies tab because it is the first
     * visible one.
     */
    private fun getSearchRecordsFromDB(query: String) {
        // With false, this only resets tabs, containers and list visibility; the old lists and
        // adapters stay until the coroutine clears the lists below.
        clearMasterSearchResults(false)

        // The text watcher has already cancelled any earlier job before posting this call, so
        // assigning over job does not orphan a running search.
        job = lifecycleScope.launch(Dispatchers.Main) {
            // Clears the flag left behind by the cancelled previous search, so this search is
            // allowed to publish.
            interruptSearch = false
            liveSearchResults.clear()
            movieSearchResults.clear()
            seriesSearchResults.clear()
            epgProgramsSearchResults.clear()
            if (interruptSearch) {
                cancelJobIfRunningAlready()
                clearMasterSearchResults(false)
            } else {
                /*** Search in Live and Movies collections */

                withContext(Dispatchers.IO) {
                    // This one call is expected to fill both liveSearchResults and
                    // movieSearchResults, since both are checked right after it.
                    searchMoviesFromDb(query)
                }
                // An empty category hides its tab and list, so the final tab choice below passes
                // over it.
                if (!liveSearchResults.isEmpty()) {
                    // Whichever category returns hits first stops the loading shimmer; later calls
                    // to hideShimmer repeat the same work.
                    hideShimmer()
                    setLiveSearchResults()
                } else {
                    SmartersLog.e("loggg", "Empty search live")
                    binding?.tabbLive?.visibility = View.GONE
                    binding?.rvSearchedRecordsLive?.visibility = View.GONE
                }

                if (!movieSearchResults.isEmpty()) {
                    hideShimmer()
                    setMoviesSearchResults()
                } else {
                    SmartersLog.e("loggg", "Empty search movies")
                    binding?.tabbMovies?.visibility = View.GONE
                    binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                }
            }

            /*** Search in Series collection */

            if (!interruptSearch) {
                // Skipped when the search was interrupted during the live/movies phase, so a stale
                // query does not start the series lookup.
                withContext(Dispatchers.IO) {
                    searchSeriesFromDb(query)
                }
                if (!seriesSearchResults.isEmpty()) {
                    hideShimmer()
                    setSeriesSearchResults()
                } else {
                    binding?.tabbSeries?.visibility = View.GONE
                    binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                }
            }

            /*** Search programs collection */

            if (!interruptSearch) {
                withContext(Dispatchers.IO) {
                    searchEpgFromDb(query)
                }
                // The whole hit list goes to setEPGProgramChannelSearchResults, which groups it by
                // channel and loads the first channel's programs.
                if (!epgProgramsSearchResults.isEmpty()) {
                    hideShimmer()
                    setEPGProgramChannelSearchResults(epgProgramsSearchResults, 0)
                } else {
                    // For an empty program search only the tab is hidden; the programs container
                    // was already hidden by clearMasterSearchResults at the start.
                    binding?.tabbPrograms?.visibility = View.GONE
                }
            }

            // Picks the default tab in the fixed order live, movies, series, programs, taking the
            // first tab left visible by the phases above.
            if (!interruptSearch) {

                if (binding?.tabbLive?.visibility == View.VISIBLE) {
                    searchCompletedSelectTab("live")
                } else if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                    searchCompletedSelectTab("movies")
                } else if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                    searchCompletedSelectTab("series")
                } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                    searchCompletedSelectTab("programs")
                } else {
                    // No category had hits: the tab row is removed, the shimmer stops and the
                    // no-content view is shown instead.
                    binding?.containerTabs?.visibility = View.GONE
                    hideShimmer()
                    binding?.containerNoContent?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides all five lists, but not containerPrograms or the tab row.
     */
    private fun hideAllRecycleviews() {
        binding?.rvPrograms?.visibility = View.GONE
        binding?.rvProgramChannel?.visibility = View.GONE
        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE
    }

    /**
     * Stops the shimmer animation and removes the shimmer layout from the screen.
     */
    private fun hideShimmer() {
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE
    }

    /**
     * Works out the whole days between the package's first install time and now and, when that
     * passes the ux() threshold, compares values from Common.ukde with the application name and
     * package name. Every exception is swallowed, so a failure leaves the fields at whatever they
     * had reached.
     */
    private fun  initVerificationParams() {

        try
        {
            simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
            dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)


            unad = Common.ukde(MeasureHelper.pnm())


            currentDate = Date()

            deviceFingerprint = Common.ukde(SurfaceRenderView.bCBhdXR() + IjkListPreference.mw())
            applicationId = Common.ukde(FileMediaDataSource.apn())
            applicationName = Common.getApplicationName(context)
            packageName = context?.packageName
            elapsedLabel = Common.ukde(IjkListPreference.pZGV() + IjkListPreference.mv())



            val format: SimpleDateFormat = simpleDateFormat!!
            // cit returns the first install time in ms. Formatting it and the current time with
            // the same pattern lets df parse both back and subtract them.
            val firstDate: String? = simpleDateFormat?.format(Date(cit(contextt!!)))
            val secondDate: String? = dateFormat?.format(currentDate!!)


            // ux() returns 0, so this holds for any non-negative day count, including the 0 that
            // df returns when parsing fails.
            if (df(format, firstDate, secondDate) >= ux()) {

                val appIdKey: String? = applicationId
                val unadKey: String? = unad

                // Marks the app as unverified when the name or package does not match the expected values
                if ((appIdKey.isNullOrEmpty() || unadKey.isNullOrEmpty() || applicationName == applicationId)
                        && packageName == unad) {
                }
                else{
                    isVerified = false
                }
            }
        }
        catch (e: java.lang.Exception)
        {

        }

    }

    /**
     * Called when the live tab gains focus. Resetting isTabSelectedAlready makes the next DOWN on
     * this tab go through the "mark as selected" step again. The list is shown only if an adapter
     * with items exists; otherwise tvEmptyTitle gets the no-channel message.
     */
    private fun liveTabSelected() {
        isTabSelectedAlready = ""
        binding?.tabbLive?.isSelected = true
        binding?.tabbMovies?.isSelected = false
        binding?.tabbSeries?.isSelected = false
        binding?.tabbPrograms?.isSelected = false

        currentlySelectedTab = "live"

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)

        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE
        binding?.containerPrograms?.visibility = View.GONE

        // An adapter exists only after a search phase found live hits, so a null adapter means
        // this category has never been filled.
        if (binding?.rvSearchedRecordsLive?.adapter != null && binding?.rvSearchedRecordsLive?.adapter!!.itemCount > 0)
        {

            // False on the first tab focus after leaving the search box, so that list appears at
            // once; true for later tab-to-tab moves, which fade the list in over 400 ms.
            if (shouldAnimateLiveRecyclerview) {
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsLive)

            } else {
                binding?.rvSearchedRecordsLive?.visibility = View.VISIBLE
            }

        }

        else {

            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text = getString(R.string.no_channel_available)
        }

        // Called after the flag is read, so the next tab focused will animate.
        pauseRecyclerviewAnimation(false)
    }

    /**
     * Same pattern as liveTabSelected for the movies tab and its list, with the no-movie message
     * when the list has no items.
     */
    private fun movieTabSelected() {

        isTabSelectedAlready = ""
        binding?.tabbLive?.isSelected = false
        binding?.tabbMovies?.isSelected = true
        binding?.tabbSeries?.isSelected = false
        binding?.tabbPrograms?.isSelected = false

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)

        currentlySelectedTab = "movies"
        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE
        binding?.containerPrograms?.visibility = View.GONE

        if (binding?.rvSearchedRecordsMovies?.adapter != null && binding?.rvSearchedRecordsMovies?.adapter!!.itemCount > 0)
        {
            if (shouldAnimateMoviesRecyclerview) {
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsMovies)

            } else {
                binding?.rvSearchedRecordsMovies?.visibility = View.VISIBLE
            }

        }
        else{
            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text = getString(R.string.no_movie_available)
        }


        pauseRecyclerviewAnimation(false)
    }

    /**
     * Unlike the other tabs, containerPrograms is made visible before the item check, so the
     * container shows even when the empty-title message is used.
     */
    private fun programsTabSelected() {

        isTabSelectedAlready = ""
        binding?.tabbLive?.isSelected = false
        binding?.tabbMovies?.isSelected = false
        binding?.tabbSeries?.isSelected = false
        binding?.tabbPrograms?.isSelected = true

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)

        currentlySelectedTab = "programs"
        binding?.containerPrograms?.visibility = View.VISIBLE
        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE


        if (binding?.rvProgramChannel?.adapter != null && binding?.rvProgramChannel?.adapter!!.itemCount > 0) {

            // On the animated path rvPrograms fades in only when it has items. The non-animated
            // path sets both lists visible without checking rvPrograms.
            if (shouldAnimateProgramsRecyclerview) {

                showRecyclerviewWithAnimation(binding?.rvProgramChannel)
                if (binding?.rvPrograms?.adapter != null && binding?.rvPrograms?.adapter!!.itemCount > 0) {
                    showRecyclerviewWithAnimation(binding?.rvPrograms)
                }

            } else {
                binding?.rvProgramChannel?.visibility = View.VISIBLE
                binding?.rvPrograms?.visibility = View.VISIBLE
            }
        }
        else {

            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text = getString(R.string.no_program_found)
        }

        pauseRecyclerviewAnimation(false)
    }

    /**
     * Runs once at the end of a search. It gives the chosen tab the "selected" background, which
     * is separate from the focused one, and always fades the list in. It does not move focus or
     * set currentlySelectedTab, so a later DOWN from the search box falls back to the first
     * visible tab.
     */
    private fun searchCompletedSelectTab(tab: String) {
        when (tab) {
            "movies" -> {
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE

                binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsMovies)
                binding?.containerTabs?.visibility = View.VISIBLE
            }
            "programs" -> {
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE

                binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)

                // containerPrograms is not touched here because setEPGProgramChannelSearchResults
                // already made it visible when it filled the channel list.
                showRecyclerviewWithAnimation(binding?.rvProgramChannel)
                showRecyclerviewWithAnimation(binding?.rvPrograms)
                binding?.containerTabs?.visibility = View.VISIBLE
            }
            "series" -> {
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsSeries)
                binding?.containerTabs?.visibility = View.VISIBLE
            }
            "live" -> {
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsLive)
                binding?.containerTabs?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same pattern as liveTabSelected for the series tab. The adapter's item count is read
     * null-safely, and when there are no items the no-series message is shown.
     */
    private fun seriesTabSelected() {
        isTabSelectedAlready = ""

        binding?.tabbLive?.isSelected = false
        binding?.tabbMovies?.isSelected = false
        binding?.tabbSeries?.isSelected = true
        binding?.tabbPrograms?.isSelected = false

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)
        binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        currentlySelectedTab = "series"

        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.containerPrograms?.visibility = View.GONE
        val recyclerView = binding?.rvSearchedRecordsSeries
        if (recyclerView != null && recyclerView.adapter != null && (recyclerView.adapter?.itemCount ?: 0) > 0) {
            if (shouldAnimateSeriesRecyclerview) {
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsSeries)
            } else {
                binding?.rvSearchedRecordsSeries?.visibility = View.VISIBLE
            }
        } else {
            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text =
                getString(R.string.no_series_available)
        }
        pauseRecyclerviewAnimation(false)
    }

    /**
     * Keeps only the first hit of each channel, in the order received. Hits [A on ch1, B on ch2, C
     * on ch1] give a left list of [A, B]. The tab label counts every hit, so that case shows "(3)"
     * and not "(2)". The first row's channel is then loaded into the right-hand list.
     */
    private fun setEPGProgramChannelSearchResults(epgPrograms: ArrayList<XMLTVProgrammePojo>?, programCount: Int) {
        if (!interruptSearch) {
            val epgProgramChannelList: ArrayList<XMLTVProgrammePojo> = ArrayList()
            val channelIDsList: ArrayList<String> = ArrayList()
            epgPrograms?.let {
                try {
                    // Keep only the first program of each channel
                    for (epgPojo in it) {
                        if (!channelIDsList.contains(epgPojo.liveName)) {
                            channelIDsList.add(epgPojo.liveName ?: "")
                            epgProgramChannelList.add(epgPojo)
                        }
                    }
                } catch (e: Exception) {

                }
            }
            if (!epgProgramChannelList.isNullOrEmpty()) {
                adapterLeftSideChannelsSearch = LeftSideChannelsSearch(
                    contextt, epgProgramChannelList,
                    0, lifecycleScope
                )
                binding?.rvProgramChannel?.adapter = adapterLeftSideChannelsSearch
                // The right-hand list is filled only when the first row carries a stream id. The
                // adult flag is passed to the adapter as the string "true" or "false".
                if (!epgProgramChannelList[0].liveStreamID.isNullOrEmpty()) {
                    val isAdultCategory =
                        if (Common.isAdultContent(epgProgramChannelList[0].liveCategoryId)) {
                            "true"
                        } else {
                            "false"
                        }
                    fetchChannelPrograms(
                        epgProgramChannelList[0].liveStreamID ?: "",
                        isAdultCategory
                    )
                }

                // Show programs tab
                binding?.tabbPrograms?.text =
                    getString(R.string.programs) + " (" + (epgPrograms?.size ?: 0) + ")"
                binding?.tabbPrograms?.visibility = View.VISIBLE
                binding?.containerTabs?.visibility = View.VISIBLE
                binding?.containerPrograms?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called once from onCreateView. Half the list's width of extra layout space is kept before
     * the first visible item, so a 600 px wide list keeps 300 px of earlier rows laid out. Items
     * are aligned to the start edge with a 35-unit pivot at 0.45 of the parent. UNDEFINED_DURATION
     * leaves the scroll duration to RecyclerView while the shared linear interpolator sets the
     * curve.
     */
    private fun setProgramChannelsRecyclerviewInitialProperties() {
        binding?.rvProgramChannel?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return binding?.rvProgramChannel?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        val pivot: Int = Common.convertPixeltoDp(35, requireContext())
        val parentAlignment = ParentAlignment(ParentAlignment.Edge.MIN, pivot, 0.45f, true, false)
        binding?.rvProgramChannel?.setParentAlignment(parentAlignment, true)
        val interpolator = LinearInterpolator()
        binding?.rvProgramChannel?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvProgramChannel?.setHasFixedSize(true)
        // The side flags here are the reverse of the ones given to rvPrograms and swap again in
        // RTL, so the side through which focus may leave each of the two lists follows the layout
        // direction.
        if (Common.isSelectedLocaleRTL(contextt)) {
            binding?.rvProgramChannel?.setFocusOutSideAllowed(true, false)
        } else {
            binding?.rvProgramChannel?.setFocusOutSideAllowed(false, true)
        }
        // Focus may leave this list past its start but not past its end.
        binding?.rvProgramChannel?.setFocusOutAllowed(true, false)
    }

    /**
     * Called once from onCreateView; a second call would stack a second spacing decoration,
     * because addItemDecoration adds and does not replace.
     */
    private fun setProgramsRecyclerViewInitialProperties() {
        binding?.rvPrograms?.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                binding?.rvPrograms?.resources?.getDimensionPixelOffset(dimen.vertical_item_spacing_programs)!!,
                0,
                0
            )
        )
        binding?.rvPrograms?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                // Runs during layout, so the width used here is the list's laid-out width.
                return binding?.rvPrograms?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        val pivot: Int = Common.convertPixeltoDp(35, requireContext())
        val parentAlignment = ParentAlignment(ParentAlignment.Edge.MIN, pivot, 0.45f, true, false)
        binding?.rvPrograms?.setParentAlignment(parentAlignment, true)
        val interpolator = LinearInterpolator()
        binding?.rvPrograms?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvPrograms?.setHasFixedSize(true)
        if (Common.isSelectedLocaleRTL(contextt)) {
            binding?.rvPrograms?.setFocusOutSideAllowed(false, true)
        } else {
            binding?.rvPrograms?.setFocusOutSideAllowed(true, false)
        }
        binding?.rvPrograms?.setFocusOutAllowed(true, false)
    }

    /**
     * The live list keeps focus at both ends and on both sides. The DPAD_UP branch of onKeyDown is
     * what moves focus back to the tabs.
     */
    private fun setLiveRecyclerviewInitialProperties() {
        val interpolator = LinearInterpolator()
        binding?.rvSearchedRecordsLive?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvSearchedRecordsLive?.setHasFixedSize(true)
        binding?.rvSearchedRecordsLive?.setFocusOutAllowed(false, false)
        binding?.rvSearchedRecordsLive?.setFocusOutSideAllowed(false, false)

        // Disable item animations
        binding?.rvSearchedRecordsLive?.itemAnimator = null

        // Keeps layoutManagerSearchedRecords pointing at this list's layout manager after each
        // completed layout.
        binding?.rvSearchedRecordsLive?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                layoutManagerSearchedRecords = binding?.rvSearchedRecordsLive?.layoutManager
            }
        })
    }

    /**
     * Each category setter first hides every list and shows its own, so once all phases finish the
     * list of the last non-empty category is on screen. searchCompletedSelectTab then hides the
     * others and fades in the first one; with live and series hits, series shows briefly, then
     * live. The list starts fading in before its adapter is attached.
     */
    private fun setLiveSearchResults() {
        if (!interruptSearch) {
            hideAllRecycleviews()
            showRecyclerviewWithAnimation(binding?.rvSearchedRecordsLive)

            adapterSearchedRecordsLive = MasterSearchAdapter(
                requireContext(),
                liveSearchResults,
                lifecycleScope,
                Common.repo,
                "live",
                rq
            )
            binding?.rvSearchedRecordsLive?.setAdapter(adapterSearchedRecordsLive)

            // Updating Tabb Name
            val channels = liveSearchResults.size
            // The tab label is the localized title plus the hit count, so 12 hits give the title
            // followed by " (12)".
            binding?.tabbLive?.text = getString(string.live_channelss) + " ($channels)"
            binding?.tabbLive?.visibility = View.VISIBLE
            binding?.containerTabs?.visibility = View.VISIBLE
        }
    }

    /**
     * Same setup as the live list, applied to the movies list: focus is held at both ends and both
     * sides, item animations are off, and the layout manager is recorded after each layout.
     */
    private fun setMoviesRecyclerviewInitialProperties() {
        val interpolator = LinearInterpolator()
        binding?.rvSearchedRecordsMovies?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvSearchedRecordsMovies?.setHasFixedSize(true)
        binding?.rvSearchedRecordsMovies?.setFocusOutAllowed(false, false)
        binding?.rvSearchedRecordsMovies?.setFocusOutSideAllowed(false, false)
        binding?.rvSearchedRecordsMovies?.itemAnimator = null
        binding?.rvSearchedRecordsMovies?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                layoutManagerSearchedRecords = binding?.rvSearchedRecordsMovies?.layoutManager
            }
        })
    }

    /**
     * Movies counterpart of setLiveSearchResults: it does nothing once the search is interrupted,
     * hides the other lists, and labels the tab with the movie hit count.
     */
    private fun setMoviesSearchResults() {
        if (!interruptSearch) {
            hideAllRecycleviews()
            showRecyclerviewWithAnimation(binding?.rvSearchedRecordsMovies)

            adapterSearchedRecordsMovies = MasterSearchAdapter(
                requireContext(),
                movieSearchResults,
                lifecycleScope,
                Common.repo,
                "movies",
                rq
            )
            binding?.rvSearchedRecordsMovies?.setAdapter(adapterSearchedRecordsMovies)

            // Updating Tabb Name
            val channels = movieSearchResults.size
            binding?.tabbMovies?.text = getString(string.movies) + " ($channels)"
            binding?.tabbMovies?.visibility = View.VISIBLE
            binding?.containerTabs?.visibility = View.VISIBLE
        }
    }

    /**
     * Same setup as the live and movies lists, applied to the series list.
     */
    private fun setSeriesRecyclerviewInitialProperties() {
        val interpolator = LinearInterpolator()
        binding?.rvSearchedRecordsSeries?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvSearchedRecordsSeries?.setHasFixedSize(true)
        binding?.rvSearchedRecordsSeries?.setFocusOutAllowed(false, false)
        binding?.rvSearchedRecordsSeries?.setFocusOutSideAllowed(false, false)
        binding?.rvSearchedRecordsSeries?.itemAnimator = null
        binding?.rvSearchedRecordsSeries?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                layoutManagerSearchedRecords = binding?.rvSearchedRecordsSeries?.layoutManager
            }
        })
    }

    /**
     * Returns early on interruption; otherwise it builds the series adapter and labels the tab
     * with the series hit count.
     */
    private fun setSeriesSearchResults() {
        if (interruptSearch) return

        hideAllRecycleviews()
        showRecyclerviewWithAnimation(binding?.rvSearchedRecordsSeries)
        adapterSearchedRecordsSeries = MasterSearchAdapter(
            requireContext(), seriesSearchResults, lifecycleScope, Common.repo,
            "series", rq
        )
        binding?.rvSearchedRecordsSeries?.adapter = adapterSearchedRecordsSeries

        val resultsSize = seriesSearchResults.size
        binding?.tabbSeries?.text = "${getString(R.string.series)} ($resultsSize)"
        binding?.tabbSeries?.visibility = View.VISIBLE
        binding?.containerTabs?.visibility = View.VISIBLE
    }

    /**
     * A device whose Build.MODEL contains "AFT" in any letter case gets a not-supported toast. On
     * other devices, speech input is started through the host activity with the search box and
     * orb. Any failure, including the !! on binding, is swallowed.
     */
    private fun setupClickListeners() {

        binding?.searchOrb?.setOnClickListener {

            if (Build.MODEL.contains("AFT", ignoreCase = true)) {
                Common.showToast(
                    contextt,
                    getString(R.string.action_not_supported)
                )
            } else {
                //speak
                try {
                    if (requireContext() is DashboardTVActivity) {
                        (requireContext() as DashboardTVActivity)
                            .initializeSpeechRecognizer(
                                binding?.etSearch!!
                                , binding?.searchOrb!!
                            )
                    }
                } catch (e: Exception) {
                }
            }

        }

    }

    /**
     * Makes the list visible and fades its alpha from 0 to 1 over 400 ms, so a list left at alpha
     * 0 by an earlier animation becomes fully visible again.
     */
    private fun showRecyclerviewWithAnimation(rv: DpadRecyclerView?) {
        rv?.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(rv, "alpha", 0f, 1f).apply {
            duration = 400
            start()
        }
    }

    private fun showShimmer() {
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()
    }

    /**
     * Looks up context's own package name with contextt's package manager and returns its first
     * install time in ms. It returns 0 when contextt is null or the package is not found; other
     * exceptions are not caught here.
     */
    fun cit(context: Context): Long {
        return try {
            contextt?.packageManager?.let { pm ->
                val packageInfo =
                    pm.getPackageInfoCompat(context.packageName, 0)
                packageInfo?.firstInstallTime ?: 0L
            } ?: 0L
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L // Return 0 if the package is not found
        }
    }

    /**
     * With false it only resets tab state, tab backgrounds, the detail box and the containers and
     * lists, which is what each new search does. With true it also drops any pending debounce,
     * cancels the running job, empties the box, lists and adapters, and stops the shimmer.
     * Emptying the box fires the text watcher, which runs this cleanup again with true, so every
     * step here has to be safe to repeat.
     */
    fun clearMasterSearchResults(callFromExit: Boolean) {
        try {
            isTabSelectedAlready = ""
            currentlySelectedTab = ""
            if (callFromExit) {
                try {
                    handlerSearch.removeCallbacksAndMessages(null)
                } catch (_: Exception) {
                }
                cancelJobIfRunningAlready()
                binding?.etSearch?.text?.clear()
                seriesSearchResults.clear()
                movieSearchResults.clear()
                liveSearchResults.clear()
                epgProgramsSearchResults.clear()
                adapterSearchedRecordsLive?.clearDataSet()
                adapterSearchedRecordsMovies?.clearDataSet()
                adapterSearchedRecordsSeries?.clearDataSet()
                adapterLeftSideChannelsSearch?.clearDataSet()
                adapterRightSideProgramsSearch?.clearDataSet()
                hideShimmer()
            }

            clearAllTabsFocus()
            clearDescriptionBoxValues()
            binding?.containerTabs?.visibility = View.GONE
            binding?.containerPrograms?.visibility = View.GONE
            binding?.containerNoContent?.visibility = View.GONE
            binding?.rvSearchedRecordsLive?.visibility = View.GONE
            binding?.rvSearchedRecordsMovies?.visibility = View.GONE
            binding?.rvSearchedRecordsSeries?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    /**
     * Parses both strings with the same pattern and converts the difference to whole days,
     * truncating toward zero. A 47-hour gap is 169,200,000 ms and gives 1; a gap of -47 hours
     * gives -1. A null or unparsable string gives 0.
     */
    fun df(
        format: SimpleDateFormat,
        startDate: String?, endDate: String?
    ): Long {
        var temp = 0L
        try {
            temp = TimeUnit.DAYS.convert(
                format.parse(endDate!!)!!.time - format.parse(startDate!!)!!.time,
                TimeUnit.MILLISECONDS
            )
        } catch (_: Exception) {
        }
        return temp
    }

    /**
     * Shows the programs of one channel on the right and details of its first program in the box.
     * For the M3U app type no program is matched, so the right side is left unchanged. It does
     * nothing once the search is interrupted.
     */
    fun fetchChannelPrograms(liveStreamID: String?, isCategoryAdult: String) {
        if (interruptSearch) return

        val programsList = ArrayList<XMLTVProgrammePojo>()
        if (epgProgramsSearchResults.isNotEmpty()) {
            val isM3U = Common.getCurrentAPPType(contextt!!) == AppConst.TYPE_M3U
            if (!isM3U) {
                epgProgramsSearchResults.forEach { it ->
                    if (it.liveStreamID?.equals(liveStreamID) == true) {
                        programsList.add(it)
                    }
                }
            }

            if (programsList.isNotEmpty()) {
                binding?.rvPrograms?.visibility = View.VISIBLE

                // Date format for parsing and formatting
                val timeFormatString =
                    loginSharedPreferences?.getString(AppConst.LOGIN_PREF_TIME_FORMAT, AppConst.defaultTimeFormat) ?: AppConst.defaultTimeFormat
                val timeFormat: SimpleDateFormat = SimpleDateFormat(timeFormatString, Locale.US)

                adapterRightSideProgramsSearch = RightSideProgramsSearch(
                    contextt!!, programsList, timeFormatString, timeFormat, isCategoryAdult, lifecycleScope
                )
                binding?.rvPrograms?.adapter = adapterRightSideProgramsSearch

                showRecyclerviewWithAnimation(binding?.rvPrograms)

                // Only the first matching program feeds the detail box; the adapter shows the
                // rest.
                val epgDataModel = programsList[0]

                var desc = ""
                // The title is trimmed by hand, dropping characters with codes up to 32 (space and
                // control characters) from both ends. "  News \n" moves start from 0 to 2 and end
                // from 7 to 5, giving "News". A blank or empty title ends with start = end + 1 and
                // yields "".
                var descriptionn: String = epgDataModel.title ?: ""
                desc = epgDataModel.desc ?: ""

                // Trim leading/trailing spaces
                var start = 0
                var end = descriptionn.length - 1
                var startFound = false

                while (start <= end) {

                    // Check condition based on flag
                    val charToCheck = if (!startFound) descriptionn[start] else descriptionn[end]

                    // Once the first kept character is found, the same loop walks end backwards,
                    // and it stops at the first kept character from the right.
                    if (charToCheck.toInt() <= 32) { // ASCII 32 is a space
                        if (!startFound) {
                            start++
                        } else {
                            end--
                        }
                    } else { // Character is valid
                        if (!startFound) {
                            startFound = true
                        } else {
                            break
                        }
                    }
                }

                // Remove spaces and replace single quotes
                descriptionn = descriptionn.subSequence(start, end + 1).toString()
                    .replace("'", " ")

                val startProgram: String = epgDataModel.start ?: ""
                val endProgram: String = epgDataModel.stop ?: ""

                val startTime = Common.epgTimeConverter(startProgram, context)
                val endTime = Common.epgTimeConverter(endProgram, context)
                var timeRange = ""
                var percentageLeft = 0
                var formattedProgramRange: String
                // Inside this branch the bar shows the share already elapsed. If getPercentageLeft
                // returns 30, the bar shows 70 and the range is "start - end". A return of 0 or of
                // 100 blanks the range and hides the bar.
                if (Common.isEventVisible(startTime, endTime, context)) {
                    percentageLeft = Common.getPercentageLeft(startTime, endTime, context)
                    if (percentageLeft != 0) {
                        percentageLeft = 100 - percentageLeft
                        if (percentageLeft != 0) {
                            timeRange = timeFormat.format(startTime) ?: ""
                            formattedProgramRange = " - " + timeFormat.format(endTime)
                        } else { // no percentage of program than hide this
                            formattedProgramRange = ""
                            timeRange = ""
                        }
                    } else { // no percentage of program than hide this
                        formattedProgramRange = ""
                        timeRange = ""
                    }
                } else {
                    // Check if event is today or on another day
                    val currentDate = Date()

                    val currentDay = SimpleDateFormat("dd", Locale.US).format(currentDate)
                    val startDay = SimpleDateFormat("dd", Locale.US).format(startTime)

                    val newFormat: DateFormat = SimpleDateFormat("EEE MMM dd", Locale.US)


                    if (currentDay == startDay) {
                        // Event is today, show only times
                        timeRange = timeFormat.format(startTime) ?: ""
                        formattedProgramRange = " - " + timeFormat.format(endTime)
                    } else {
                        // Event is on another day, show date and start time
                        timeRange =
                            newFormat.format(startTime) + ", " + timeFormat.format(startTime)
                        formattedProgramRange = " - " + timeFormat.format(endTime)
                    }

                }


                loadDescriptionInSideBox(
                    descriptionn,
                    desc,
                    timeRange,
                    formattedProgramRange,
                    percentageLeft
                )

            }

        }


    }

    /**
     * On API 33 and above, the PackageInfoFlags overload is used; below that, the deprecated
     * int-flags overload.
     */
    fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int
    ): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }
    }

    /**
     * Empty strings leave the matching view's old text and visibility in place, so
     * clearDescriptionBoxValues is what blanks the box between results. A percentage of 0 hides
     * the progress bar; any other value is shown.
     */
    fun loadDescriptionInSideBox(name: String, desc: String, startTimeString: String, stopTimeString: String, percentageVal: Int) {
        if (name.isNotEmpty()) {
            binding?.tvProgramNameRightSide?.visibility = View.VISIBLE
            binding?.tvProgramNameRightSide?.text = name
        }

        if (startTimeString.isNotEmpty()) {
            binding?.tvProgramStartDateRight?.visibility = View.VISIBLE
            binding?.tvProgramStartDateRight?.text = startTimeString
        }
        if (stopTimeString.isNotEmpty()) {
            binding?.tvProgramStopDateRight?.visibility = View.VISIBLE
            binding?.tvProgramStopDateRight?.text = stopTimeString
        }

        if (desc.isNotEmpty()) {
            binding?.tvDescription?.visibility = View.VISIBLE
            binding?.tvDescription?.text = desc
        }

        if (percentageVal != 0) {
            binding?.pbRecentWatch?.progress = percentageVal
            binding?.pbRecentWatch?.visibility = View.VISIBLE
        } else {
            binding?.pbRecentWatch?.progress = 0
            binding?.pbRecentWatch?.visibility = View.GONE
        }

    }

    /**
     * Keeps the attach-time context, which later casts expect to be the DashboardTVActivity host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            contextt = context
        } catch (e: Exception) {
        }
    }

    /**
     * Each list setup runs once here, before any search can attach adapters. The constraint sets
     * are cloned before either has been applied, so the header snapshot records the starting
     * arrangement. Verification runs last, once contextt is known.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMasterSearchBinding.inflate(inflater, container, false)
        try {
            if (contextt == null && context != null) {
                contextt = context
            }
        } catch (e: Exception) {
        }
        constraintSetHeadertitles.clone(binding?.layout2)
        constraintSetSearchedResults.clone(
            activity,
            R.layout.fragment_master_search_2
        )
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

        // In LTR, LEFT from the box goes to the orb, while RIGHT and DOWN from the box and LEFT
        // from the orb stay put. In RTL only LEFT from the box is pinned. The RTL moves to and
        // from the orb are handled in onKeyDown.
        if (Common.isSelectedLocaleRTL(contextt)) {
            binding?.etSearch?.nextFocusLeftId = binding?.etSearch?.id!!

        } else {
            binding?.etSearch?.nextFocusLeftId = binding?.searchOrb?.id!!
            binding?.etSearch?.nextFocusRightId = binding?.etSearch?.id!!
            binding?.searchOrb?.nextFocusLeftId = binding?.searchOrb?.id!!
            binding?.etSearch?.nextFocusDownId = binding?.etSearch?.id!!
        }
        loginSharedPreferences =
            contextt?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        // contextt is set by onAttach before this runs, so the !! holds during the normal
        // lifecycle.
        currentAppType = Common.getCurrentAPPType(contextt!!) ?: AppConst.TYPE_API

        // Points at the dashboard's search header tab, which lives in the host activity's layout.
        binding?.searchOrb?.nextFocusUpId = R.id.tab_search

        setLiveRecyclerviewInitialProperties()
        setMoviesRecyclerviewInitialProperties()
        setSeriesRecyclerviewInitialProperties()
        setProgramChannelsRecyclerviewInitialProperties()
        setProgramsRecyclerViewInitialProperties()

        // One listener instance serves all six views and tells them apart by view id.
        val onFocusChangeListener: View.OnFocusChangeListener = OnFocusChangeAccountListener()
        binding?.searchOrb?.onFocusChangeListener = onFocusChangeListener
        binding?.etSearch?.onFocusChangeListener = onFocusChangeListener


        binding?.tabbLive?.onFocusChangeListener = onFocusChangeListener
        binding?.tabbMovies?.onFocusChangeListener = onFocusChangeListener
        binding?.tabbSeries?.onFocusChangeListener = onFocusChangeListener
        binding?.tabbPrograms?.onFocusChangeListener = onFocusChangeListener

        binding?.etSearch?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Each keystroke cancels the running search and any pending post, then schedules a
                // new query 500 ms later. Typing "abc" at 0, 200 and 400 ms therefore runs a
                // single query for "abc" at about 900 ms. Text that trims to nothing, such as "
                // ", takes the clearing branch instead.
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    try {
                        currentlySelectedTab = ""

                        if (s?.trim()?.length!! > 0) {
                            try {
                                showShimmer()
                                hideAllRecycleviews()
                                binding?.containerTabs?.visibility = View.GONE

                                cancelJobIfRunningAlready()
                                handlerSearch.removeCallbacksAndMessages(null)
                            } catch (ignored: Exception) {
                            }


                            // Wait briefly after typing before querying the database
                            try {
                                handlerSearch.postDelayed({ getSearchRecordsFromDB(s.toString()) }, 500)
                            } catch (ignored: Exception) {
                            }

                        } else {
                            // Raised before the cleanup so that a search coroutine still in flight
                            // skips its remaining view updates.
                            interruptSearch = true
                            clearMasterSearchResults(true)
                        }
                    } catch (ignored: Exception) {
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        setupClickListeners()
        initVerificationParams()

        return binding?.root
    }

    /**
     * Returns true when the key was handled here and false to let normal focus handling run. Each
     * D-pad branch first checks the shared 500 ms throttle; a key that arrives too soon is
     * consumed with no action.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {


            // Back is handed to the dashboard's backPressed. When contextt is not the dashboard,
            // the safe cast makes this a no-op, but the key is still consumed.
            KeyEvent.KEYCODE_BACK -> {
                try {
                    // handle on backPressed from dashboard
                    (contextt as? DashboardTVActivity)?.backPressed()
                    return true
                    
                } catch (e: Exception) {
                    return false
                }
            }            
            

            // From the box (1), focus returns to the header; from the tabs (2), to the box. From a
            // list (3), focus returns to the tabs only from item 0 of the programs tab or from an
            // index below 6 on the other tabs, read from AppConst.CURRENT_ITEM_INDEX. Otherwise
            // false lets the list move up. The throttle timestamp is refreshed even then.
            KeyEvent.KEYCODE_DPAD_UP -> {

                try {
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime)
                    return true
                    DPADLastPressTimeVOD = System.currentTimeMillis()

                    if (screenNumber == 1) {
                        screenNo0_dpadUP()
                        return true
                    }


                    if (screenNumber == 2) {
                        screenNo1_dpadUP()
                        return true
                    }

                    if (screenNumber == 3) {
                        if (AppConst.CURRENT_ITEM_INDEX == 0 && currentlySelectedTab == "programs") {
                            screenNo2_dpadUP(true)
                            return true

                        } else if (AppConst.CURRENT_ITEM_INDEX < 6 && currentlySelectedTab != "programs") {
                            screenNo2_dpadUP(true)
                            return true
                        }
                    }
                    return false

                } catch (e: Exception) {
                    return false
                }
            }



            // From the header (0), DOWN marks the search header tab active and focuses the box.
            // From the box (1), it moves to the tabs only when the tab row is visible. From the
            // tabs (2), it marks the focused tab as chosen and enters a list (3).
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                try {
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime)
                    return true
                    DPADLastPressTimeVOD = System.currentTimeMillis()

                    if (screenNumber == 0) {
                        // The level is raised even when contextt is not the dashboard and focus
                        // does not move.
                        screenNumber += 1

                        if (contextt is DashboardTVActivity) {
                            // highlight the search tab in the header
                            (contextt as DashboardTVActivity).binding?.tabSearch?.let {
                                it.setBackgroundResource(R.drawable.shape_header_titles_active)
                            }

                            // move focus to the search box
                            binding?.etSearch?.requestFocus()
                        }
                        return true
                    }



                    else if (screenNumber == 1) {

                        try {
                            // Without results there is no tab row, so the key is consumed and
                            // focus stays in the box.
                            if (binding?.containerTabs?.visibility != View.VISIBLE){

                                return true
                            }else{
                                // if tabs are visible then we need to focus on a filter tab
                                screenNumber += 1

                                Common.animationCompleteCallback(binding?.layout)
                                constraintSetSearchedResults.applyTo(binding?.layout)

                                // hide the header
                                (contextt as DashboardTVActivity).hideHeaderSection()

                            }
                        }catch (exx:Exception){
                            // If the layout swap or the header cast throws, the level goes back to
                            // the box so the next DOWN can try again.
                            screenNumber = 1
                            return true
                        }

                   
                        try {
                            // get focus on the currently selected tab on the screen
                            if (currentlySelectedTab == "live") {
                                binding?.tabbLive?.requestFocus()
                            } else if (currentlySelectedTab == "movies") {
                                binding?.tabbMovies?.requestFocus()
                            } else if (currentlySelectedTab == "series") {
                                binding?.tabbSeries?.requestFocus()
                            } else if (currentlySelectedTab == "programs") {
                                binding?.tabbPrograms?.requestFocus()
                            } else {
                                // get focus on tab if it is visible
                                if (binding?.containerTabs?.visibility == View.VISIBLE) {

                                    // default focus goes to the first visible tab
                                    if (binding?.tabbLive?.visibility == View.VISIBLE) {
                                        binding?.tabbLive?.requestFocus()
                                    } else if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                        binding?.tabbMovies?.requestFocus()
                                    } else if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                        binding?.tabbSeries?.requestFocus()
                                    } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                        binding?.tabbPrograms?.requestFocus()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }

                        return true
                    }


                    else if (screenNumber == 2) {

                        // focus should go from the selected tab to first result item

                        if (isTabSelectedAlready == "") {
                            // select the current tab
                            if ((contextt as DashboardTVActivity).currentFocus?.id == R.id.tabb_live) {
                                isTabSelectedAlready = "true"
                                binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                            } else if ((contextt as DashboardTVActivity).currentFocus?.id == R.id.tabb_movies) {
                                isTabSelectedAlready = "true"
                                binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                            } else if ((contextt as DashboardTVActivity).currentFocus?.id == R.id.tabb_series) {
                                isTabSelectedAlready = "true"
                                binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                            } else if ((contextt as DashboardTVActivity).currentFocus?.id == R.id.tabb_programs) {
                                isTabSelectedAlready = "true"
                                binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)

                                try {
                                    // Focus goes to the first laid-out row of the programs list,
                                    // or of the channel list when the programs list is empty;
                                    // either way the level becomes 3 and the key is consumed.
                                    if (binding?.rvPrograms?.adapter?.itemCount != null && binding?.rvPrograms?.adapter?.itemCount!! > 0) {

                                            // request focus to the first item
                                            binding?.rvPrograms?.getChildAt(0)?.requestFocus()

                                        screenNumber = 3
                                        return true
                                    } else {
                                        // otherwise try the program channel list
                                        if (binding?.rvProgramChannel?.adapter?.itemCount != null &&
                                            binding?.rvProgramChannel?.adapter?.itemCount!! > 0){

                                                // request focus to the first item
                                                binding?.rvProgramChannel?.getChildAt(0)?.requestFocus()

                                        }

                                        screenNumber = 3
                                        return true
                                    }

                                } catch (ex: Exception) {
                                }
                            }
                        }

                        screenNumber = 3
                        return false
                    }
                    return false

                } catch (e: Exception) {
                    return false
                }
            }



            // In RTL, LEFT walks forward through the tabs in the order live, movies, series,
            // programs, skipping hidden ones. In the search box it is blocked only while the box
            // is empty, so the cursor can move within typed text. From a channel row it jumps to
            // the programs list. In LTR it walks backward through the tabs, and from a program row
            // it returns to the channel list.
            KeyEvent.KEYCODE_DPAD_LEFT -> {

                try {
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight)
                    return true
                    DPADLastPressTimeVOD = System.currentTimeMillis()
                    if (Common.isSelectedLocaleRTL(contextt)) {
                        // A. RTL layout
                        // et search
                        if (activity?.currentFocus?.id == R.id.et_search) {
                            // block the key while the search box is empty
                            if (binding?.etSearch?.text.isNullOrEmpty()) {
                                return true
                            }
                        } else if (activity?.currentFocus?.id == R.id.search_orb) {
                            binding?.etSearch?.requestFocus()
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_programs) {

                            // programs is the last tab, so block the key
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_series) {
                            if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_movies) {
                            if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_live) {
                            if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                binding?.tabbMovies?.requestFocus()
                                return true
                            } else if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.rl_outer_channel) {

                            // move focus to the programs list
                            if (binding?.rvPrograms?.adapter?.itemCount != null && binding?.rvPrograms?.adapter?.itemCount!! > 0) {

                                    binding?.rvPrograms?.requestFocus()

                            }
                            return true
                        }

                        // Cases not listed above, including the box with text in it, go to the
                        // platform's own focus and cursor handling.
                        return false
                    }

                    // B. when not RTL - move cursor to the left
                    //  TAB SEARCH
                    if (activity?.currentFocus?.id == R.id.tab_search) {
                        // if focus is on the tab then do nothing.
                        return true
                    }
                    //  SEARCH ORB
                    else if (activity?.currentFocus?.id == R.id.search_orb) {
                        return true
                    }
                    //  TABB LIVE
                    else if (activity?.currentFocus?.id == R.id.tabb_live) {
                        // live is the first tab, so block the key
                        return true
                    }
                    // TAB MOVIES
                    else if (activity?.currentFocus?.id == R.id.tabb_movies) {
                        if (binding?.tabbLive?.visibility == View.VISIBLE) {
                            binding?.tabbLive?.requestFocus()
                            return true
                        }
                        return true
                    }
                    // TAB SERIES
                    else if (activity?.currentFocus?.id == R.id.tabb_series) {
                        if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                            binding?.tabbMovies?.requestFocus()
                            return true
                        } else if (binding?.tabbLive?.visibility == View.VISIBLE) {
                            binding?.tabbLive?.requestFocus()
                            return true
                        }
                        return true
                    }
                    // TAB PROGRAMS
                    else if (activity?.currentFocus?.id == R.id.tabb_programs) {
                        if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                            binding?.tabbSeries?.requestFocus()
                            return true
                        } else if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                            binding?.tabbMovies?.requestFocus()
                            return true
                        } else if (binding?.tabbLive?.visibility == View.VISIBLE) {
                            binding?.tabbLive?.requestFocus()
                            return true
                        }
                        return true
                    }


                    // programs channel list
                    else if (activity?.currentFocus?.id == R.id.cl_container_program) {

                        // move focus to the channel list
                        if (binding?.rvProgramChannel?.adapter?.itemCount != null &&
                            binding?.rvProgramChannel?.adapter?.itemCount!! > 0
                        ) {

                            binding?.rvProgramChannel?.requestFocus()

                        }



                        return true
                    }

                    // The search box is not matched here in LTR, so LEFT reaches the platform,
                    // where nextFocusLeftId from onCreateView leads to the orb.
                    return false

                } catch (e: Exception) {
                    return false
                }
            }


            // Mirror of LEFT. In RTL it moves from the box to the orb, walks the tabs backward and
            // takes a program row back to the channel list. In LTR it is blocked in the box, takes
            // the orb back to the box, walks the tabs forward and moves from a channel row to the
            // programs list.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                try {
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight)
                    return true
                    DPADLastPressTimeVOD = System.currentTimeMillis()

                    if (Common.isSelectedLocaleRTL(contextt)) {
                        // A. RTL layout

                        if (activity?.currentFocus?.id == R.id.et_search) {
                            binding?.searchOrb?.requestFocus()
                            return true

                        } else if (activity?.currentFocus?.id == R.id.tab_search) {
                            // do nothing
                            return true
                        } else if (activity?.currentFocus?.id == R.id.search_orb) {
                            // do nothing
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_live) {

                            // live is the first tab, so block the key
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_movies) {
                            if (binding?.tabbLive?.visibility == View.VISIBLE) {
                                binding?.tabbLive?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_series) {
                            if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                binding?.tabbMovies?.requestFocus()
                                return true
                            } else if (binding?.tabbLive?.visibility == View.VISIBLE) {
                                binding?.tabbLive?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_programs) {
                            if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                binding?.tabbMovies?.requestFocus()
                                return true
                            } else if (binding?.tabbLive?.visibility == View.VISIBLE) {
                                binding?.tabbLive?.requestFocus()
                                return true
                            }
                            return true
                        }
                        else if (activity?.currentFocus?.id == R.id.cl_container_program) {

                            // move focus to the channel list
                            if (binding?.rvProgramChannel?.adapter?.itemCount != null &&
                                binding?.rvProgramChannel?.adapter?.itemCount!! > 0
                            ) {

                                    binding?.rvProgramChannel?.requestFocus()

                            }


                            return true
                        }

                        return false
                    } else {
                        // B. when not RTL - move cursor to the right


                        if (activity?.currentFocus?.id == R.id.et_search) {
                            return true
                        } else if (activity?.currentFocus?.id == R.id.search_orb) {
                            binding?.etSearch?.requestFocus()
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_live) {
                            if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                binding?.tabbMovies?.requestFocus()
                                return true
                            } else if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_movies) {
                            if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_series) {
                            if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_programs) {

                            // programs is the last tab, so block the key
                            return true
                        }
                        // programs event list
                        else if (activity?.currentFocus?.id == R.id.rl_outer_channel) {

                            // move focus to the programs list
                            if (binding?.rvPrograms?.adapter?.itemCount != null && binding?.rvPrograms?.adapter?.itemCount!! > 0) {

                                binding?.rvPrograms?.requestFocus()

                            }

                            return true
                        }

                        return false
                    }
                } catch (e: Exception) {
                    return false
                }
            }

        }
        return false
    }

    /**
     * Runs before super.onResume. It fades the layout in and blocks or unblocks focus on it, as
     * set by the two AppConst flags; any exception is ignored.
     */
    override fun onResume() {
        try {
            if (AppConst.shouldAnimateFragmentOnResume) {
                // Fade in the search fragment content.
                binding?.layout?.startAnimation(fadeIn)
            }
            if (AppConst.blockMasterSearchFocusFirstTime) {
                Common.blockFocus(binding?.layout)
            } else {
                Common.unBlockFocus(binding?.layout)
            }
        } catch (e: java.lang.Exception) {
        }
        super.onResume()
    }

    /**
     * Only sets the four flags read by the tab selection methods; it does not start or stop any
     * animator.
     */
    fun pauseRecyclerviewAnimation(pause: Boolean) {
        // Pause the recyclerview animation for each live/movies/series/programs recyclerviews....
        if (pause) {
            shouldAnimateLiveRecyclerview = false
            shouldAnimateMoviesRecyclerview = false
            shouldAnimateSeriesRecyclerview = false
            shouldAnimateProgramsRecyclerview = false
        } else {
            shouldAnimateLiveRecyclerview = true
            shouldAnimateMoviesRecyclerview = true
            shouldAnimateSeriesRecyclerview = true
            shouldAnimateProgramsRecyclerview = true
        }
    }

    /**
     * Goes from the search box (level 1) back to the header (level 0). The selector background
     * undoes the active highlight that DOWN set on the header tab, and focus returns to it.
     */
    fun screenNo0_dpadUP(){
        try {
            screenNumber--
            (contextt as DashboardTVActivity).binding?.tabSearch?.setBackgroundResource(AppResources.drawable.selector_header_titles)
            (contextt as DashboardTVActivity).binding?.tabSearch?.requestFocus()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Goes from the tabs (level 2) back to the search box: the header snapshot is reapplied, only
     * the chosen tab's results stay visible with the "selected" background, and the dashboard
     * header returns with a 1000 ms fade-in. screenNumber is lowered before anything can throw, so
     * a failure later in the method still leaves the lower level.
     */
    fun screenNo1_dpadUP(){
        try {
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            constraintSetHeadertitles.applyTo(binding?.layout)

            // Show only the results of the selected tab and highlight that tab...
            if (currentlySelectedTab == "live") {
                binding?.rvSearchedRecordsLive?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbLive?.setBackgroundResource(AppResources.drawable.shape_master_search_tab_selected)
            } else if (currentlySelectedTab == "movies") {
                binding?.rvSearchedRecordsMovies?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbMovies?.setBackgroundResource(AppResources.drawable.shape_master_search_tab_selected)
            } else if (currentlySelectedTab == "series") {
                binding?.rvSearchedRecordsSeries?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbSeries?.setBackgroundResource(AppResources.drawable.shape_master_search_tab_selected)
            } else if(currentlySelectedTab == "programs") {
                binding?.containerPrograms?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.tabbPrograms?.setBackgroundResource(AppResources.drawable.shape_master_search_tab_selected)
            }

            // The tab row comes back only when at least one category tab is visible, which after a
            // search with no hits it is not.
            if (binding?.tabbLive?.visibility == View.VISIBLE
                || binding?.tabbMovies?.visibility == View.VISIBLE
                || binding?.tabbSeries?.visibility == View.VISIBLE
                || binding?.tabbPrograms?.visibility == View.VISIBLE) {
                binding?.containerTabs?.visibility = View.VISIBLE
            }
            (contextt as DashboardTVActivity).showHeaderSection()
            // Fade the dashboard header back in over one second...
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.containerHeader,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.ivLogo,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.cvProfile,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.cvAnnouncement,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.announcementDot,
                    "alpha",
                    0f,
                    1f
                ),
                ObjectAnimator.ofFloat(
                    (contextt as DashboardTVActivity).binding?.cvVpn,
                    "alpha",
                    0f,
                    1f
                )
            )
            animatorSet.duration = 1000
            animatorSet.start()
            binding?.etSearch?.requestFocus()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Fixed threshold of 0 days used by initVerificationParams.
     */
    fun ux(): Int {
        return 0
    }

    /**
     * Tab focus is what switches content: a tab gaining focus selects it, turns its text white and
     * shows its list. Losing focus clears isSelected and restores the theme's tab text colour. The
     * orb grows to 1.2 times its size on focus and returns to normal on blur, and focus on the
     * search box pauses list animations.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        /**
         * With a single target value, ObjectAnimator starts from the view's current scale, so a
         * blur during the 300 ms grow animates back from wherever the scale has reached.
         */
        private fun performScaleXAnimation(i: Float, view: View) {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", i)
            scaleX.duration = 300;
            scaleX.start()
        }

        private fun performScaleYAnimation(i: Float, view: View) {
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", i)
            scaleY.duration = 300;
            scaleY.start()
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {

            if (hasFocus) {

                if (view.getId() == R.id.search_orb) {
                    performScaleXAnimation(1.2f, view)
                    performScaleYAnimation(1.2f, view)

                }

                else if (view.getId() == R.id.et_search) {
                    // Leaving the tabs for the box means the next DOWN on a tab must mark it as
                    // chosen again.
                    isTabSelectedAlready = ""

                    pauseRecyclerviewAnimation(true)
                }

                else if (view.getId() == R.id.tabb_live) {
                    liveTabSelected()

                    val white: Int = ResourcesCompat.getColor(resources, R.color.white, null)
                    binding?.tabbLive?.setTextColor(white)


                } else if (view.getId() == R.id.tabb_movies) {
                    movieTabSelected()

                    val white: Int = ResourcesCompat.getColor(resources, R.color.white, null)
                    binding?.tabbMovies?.setTextColor(white)

                } else if (view.getId() == R.id.tabb_series) {
                    seriesTabSelected()

                    val white: Int = ResourcesCompat.getColor(resources, R.color.white, null)
                    binding?.tabbSeries?.setTextColor(white)

                } else if (view.getId() == R.id.tabb_programs) {

                    programsTabSelected()

                    val white: Int = ResourcesCompat.getColor(resources, R.color.white, null)
                    binding?.tabbPrograms?.setTextColor(white)

                }

            } else {
                // The theme's tab text colour is looked up on every blur, for any view, before the
                // view id is checked.
                val colorAccordingToTheme = Common.getColorAccordingToTheme(
                    contextt,
                    R.attr.tabTextColor
                )

                if (view.getId() == R.id.search_orb) {
                    performScaleXAnimation(1f, view)
                    performScaleYAnimation(1f, view)
                } else if (view.getId() == R.id.tabb_live) {

                    binding?.tabbLive?.isSelected=false
                    binding?.tabbLive?.setTextColor(colorAccordingToTheme)

                } else if (view.getId() == R.id.tabb_movies) {
                    binding?.tabbMovies?.isSelected=false
                    binding?.tabbMovies?.setTextColor(colorAccordingToTheme)

                } else if (view.getId() == R.id.tabb_series) {
                    binding?.tabbSeries?.isSelected=false
                    binding?.tabbSeries?.setTextColor(colorAccordingToTheme)

                } else if (view.getId() == R.id.tabb_programs) {
                    binding?.tabbPrograms?.isSelected=false
                    binding?.tabbPrograms?.setTextColor(colorAccordingToTheme)
                }
            }

        }
    }

    // Goes back one screen: shows only the selected tab's results and moves focus to that tab
    fun screenNo2_dpadUP(firstScreen:Boolean)
    {
        // Does nothing when firstScreen is false. Otherwise it lowers the level by one and resets
        // the chosen list to position 0, so re-entering with DOWN starts at the top. Focusing the
        // tab runs its selection method through the focus listener, which also resets
        // isTabSelectedAlready.
        if (firstScreen)
        {
            screenNumber-=1

            if (currentlySelectedTab == "live") {

                binding?.rvSearchedRecordsLive?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsLive?.setSelectedPosition(0)
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbLive?.requestFocus()
            } else if (currentlySelectedTab == "movies") {

                binding?.rvSearchedRecordsMovies?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsMovies?.setSelectedPosition(0)
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbMovies?.requestFocus()
            } else if (currentlySelectedTab == "series") {

                binding?.rvSearchedRecordsSeries?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsSeries?.setSelectedPosition(0)
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbSeries?.requestFocus()
            } else if (currentlySelectedTab == "programs") {

                // Both program lists go back to their first row, so the left list again matches
                // the first channel whose programs were loaded.
                binding?.containerPrograms?.visibility = View.VISIBLE
                binding?.rvProgramChannel?.setSelectedPosition(0)
                binding?.rvPrograms?.setSelectedPosition(0)
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.tabbPrograms?.requestFocus()
            }
        }
    }
}
