package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.LeftSideChannelsSearch
import com.rennovo.sonicsmarterstvboxapp.adapter.MasterSearchAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RightSideProgramsSearch
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.model.SearchMoviesSeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MasterSearchFragment : Fragment() {

    private var contextt: Context? = null
    var binding: FragmentMasterSearchBinding? = null
        private set
    var fr: SimpleDateFormat? = null
        private set
    var df: DateFormat? = null
        private set
    var dt: Date? = null
        private set
    var elv: String? = null
        private set
    var fadeIn: Animation? = null
        private set
    var fmw: String? = null
        private set
    private var interruptSearch = false
    private lateinit var handlerSearch: Handler
    var layoutManagerSearchedRecords: RecyclerView.LayoutManager? = null
        private set
    var adapterSearchedRecordsLive: MasterSearchAdapter? = null
        private set
    var adapterSearchedRecordsMovies: MasterSearchAdapter? = null
        private set
    var adapterSearchedRecordsSeries: MasterSearchAdapter? = null
        private set
    var adapterLeftSideChannelsSearch: LeftSideChannelsSearch? = null
        private set
    var adapterRightSideProgramsSearch: RightSideProgramsSearch? = null
        private set

    internal lateinit var liveSearchResults: ArrayList<SearchMoviesSeriesModelClass>
    internal lateinit var movieSearchResults: ArrayList<SearchMoviesSeriesModelClass>
    internal lateinit var seriesSearchResults: ArrayList<SearchMoviesSeriesModelClass>
    internal lateinit var epgProgramsSearchResults: ArrayList<XMLTVProgrammePojo>

    private var rq: Boolean = false
    private var loginSharedPreferences: SharedPreferences? = null

    private lateinit var isTabSelectedAlready: String
    private lateinit var currentlySelectedTab: String


    /**
     * Skipped once a search is interrupted so late results do not repaint a cleared screen.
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
        // Tab label shows the result count, e.g. "Series (12)".
        binding?.tabbSeries?.text = "${getString(R.string.series)} ($resultsSize)"
        binding?.tabbSeries?.visibility = View.VISIBLE
        binding?.containerTabs?.visibility = View.VISIBLE
    }


    private fun setupClickListeners() {

        binding?.searchOrb?.setOnClickListener {

            // Voice search is refused on devices whose model contains "AFT", case-insensitive.
            if (Build.MODEL.contains("AFT", ignoreCase = true)) {
                Common.showToast(
                    contextt,
                    getString(R.string.action_not_supported)
                )
            } else {
                //speak
                try {
                    // Speech input is only started when the context is a DashboardTVActivity;
                    // errors, including null bindings, are ignored.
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

    private fun showRecyclerviewWithAnimation(rv: DpadRecyclerView?) {
        rv?.visibility = View.VISIBLE
        // Alpha fades from 0 to 1 over 400 ms; with a null view the animator has no target.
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
     * Reads install time via contextt's package manager but for the package of the passed context;
     * 0 when contextt is null, info is null or the package is not found.
     */
    fun cit(context: Context): Long {
        return try {
            contextt?.packageManager?.let { pm ->
                val packageInfo =
                    getPackageInfoCompat(pm, context.packageName, 0)
                packageInfo?.firstInstallTime ?: 0L
            } ?: 0L
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L // Return 0 if the package is not found
        }
    }


    /**
     * callFromExit also stops pending search callbacks, cancels the running job, empties all
     * result lists and adapters and clears the query; otherwise only tab and panel state is reset.
     * Any exception is swallowed, so a failure part-way leaves later views unchanged.
     */
    fun clearMasterSearchResults(callFromExit: Boolean) {
        try {
            isTabSelectedAlready = ""
            currentlySelectedTab = ""
            if (callFromExit) {
                try {
                    // handlerSearch is lateinit; the catch covers the case where it was never
                    // assigned.
                    handlerSearch.removeCallbacksAndMessages(null)
                } catch (_: Exception) {
                }
                cancelJobIfRunningAlready()
                binding?.etSearch?.text?.clear()
                // These lateinit lists throw if uninitialized, which the outer catch absorbs and
                // skips the view resets below.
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


    fun df(
        format: SimpleDateFormat,
        startDate: String?, endDate: String?
    ): Long {
        var temp = 0L
        try {
            // Whole days between the two dates, truncated toward zero; any parse failure or null
            // input yields 0.
            temp = TimeUnit.DAYS.convert(
                format.parse(endDate!!)!!.time - format.parse(startDate!!)!!.time,
                TimeUnit.MILLISECONDS
            )
        } catch (_: Exception) {
        }
        return temp
    }


    fun fetchChannelPrograms(liveStreamID: String?, isCategoryAdult: String) {
        if (interruptSearch) return

        val programsList = ArrayList<XMLTVProgrammePojo>()
        if (epgProgramsSearchResults.isNotEmpty()) {
            val isM3U = Common.getCurrentAPPType(contextt!!) == AppConst.TYPE_M3U
            // M3U playlists never get programme matches, so programsList stays empty and the side
            // box is not filled.
            if (!isM3U) {
                epgProgramsSearchResults.forEach { it ->
                    if (it.liveStreamID.contains(liveStreamID.orEmpty())) {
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

                // The first matching programme drives the description box; order follows
                // epgProgramsSearchResults.
                val epgDataModel = programsList[0]

                var desc = ""
                var descriptionn: String = epgDataModel.title ?: ""
                desc = epgDataModel.desc ?: ""

                // Trim leading/trailing spaces
                var start = 0
                var end = descriptionn.length - 1
                var startFound = false

                // Two-phase trim: first advances start past characters with code <= 32, then once
                // a non-blank is found switches to moving end back. All-blank or empty titles
                // leave start > end, so the substring below is empty rather than throwing.
                while (start <= end) {

                    // Check condition based on flag
                    val charToCheck = if (!startFound) descriptionn[start] else descriptionn[end]

                    // Covers every control character as well as space, so tabs and newlines around
                    // the title are trimmed too. For "  News\n": start stops at 2, end stops at 5,
                    // giving "News".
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
                if (Common.isEventVisible(startTime, endTime, context)) {
                    percentageLeft = Common.getPercentageLeft(startTime, endTime, context)
                    // A zero from getPercentageLeft hides the time range entirely; otherwise the
                    // value is inverted, e.g. 30 becomes 70, and a result of 0 after inversion
                    // also hides it.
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


                    // Compares only the day of month, so an event exactly one month away on the
                    // same day number is treated as today and shown without a date.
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


}
