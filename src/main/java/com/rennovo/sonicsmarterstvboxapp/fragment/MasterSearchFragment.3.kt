package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.LeftSideChannelsSearch
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class MasterSearchFragment : Fragment() {

    private var adapterLeftSideChannelsSearch: LeftSideChannelsSearch? = null
    private var binding: FragmentMasterSearchBinding? = null
    private var contextt: Context? = null
    private lateinit var currentlySelectedTab: String
    private lateinit var isTabSelectedAlready: String
    private var shouldAnimateSeriesRecyclerview = false
    private var interruptSearch = false

    /**
     * Used once results exist: the chosen tab gets the "selected" background, the others get
     * "unfocused", and the other result lists are hidden. An unknown tab string changes nothing.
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

                // The programs tab shows two lists side by side, the channel list and the program
                // list, so both are animated in.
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
     * Marks series as the current tab. isSelected and the "focused" background are set here, while
     * searchCompletedSelectTab uses the "selected" background instead.
     */
    private fun seriesTabSelected() {
        // Cleared so a later check does not treat the series tab as already chosen.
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
        // Shows the series list only when its adapter has at least one item. A missing adapter or
        // zero items falls through to the empty-title text.
        if (recyclerView != null && recyclerView.adapter != null && (recyclerView.adapter?.itemCount ?: 0) > 0) {
            // The animation runs only when shouldAnimateSeriesRecyclerview is set; otherwise the
            // list just becomes visible.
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
        // Runs on both branches, including the empty case.
        pauseRecyclerviewAnimation(false)
    }

    private fun setEPGProgramChannelSearchResults(epgPrograms: ArrayList<XMLTVProgrammePojo>?, programCount: Int) {
        // Does nothing while interruptSearch is set, so a search that was cancelled does not
        // overwrite the tab and list state.
        if (!interruptSearch) {
            val epgProgramChannelList: ArrayList<XMLTVProgrammePojo> = ArrayList()
            val channelIDsList: ArrayList<String> = ArrayList()
            epgPrograms?.let {
                try {
                    // Keep only the first program of each channel
                    for (epgPojo in it) {
                        // Dedup is by liveName, but a null name is stored as "", so contains(null)
                        // never matches it and every null-named program is kept; one with an empty
                        // name blocks later null-named ones. Example: names A, A, B, null, null
                        // give 4 channel rows.
                        if (!channelIDsList.contains(epgPojo.liveName)) {
                            channelIDsList.add(epgPojo.liveName ?: "")
                            epgProgramChannelList.add(epgPojo)
                        }
                    }
                } catch (e: Exception) {

                }
            }
            // An empty or null input leaves the programs tab, container and adapter untouched.
            if (!epgProgramChannelList.isNullOrEmpty()) {
                adapterLeftSideChannelsSearch = LeftSideChannelsSearch(
                    contextt, epgProgramChannelList,
                    0, lifecycleScope
                )
                binding?.rvProgramChannel?.adapter = adapterLeftSideChannelsSearch
                // Only the first channel row has its programs loaded up front; nothing is fetched
                // if its liveStreamID is null or empty.
                if (!epgProgramChannelList[0].liveStreamID.isNullOrEmpty()) {
                    // fetchChannelPrograms takes the adult flag as the strings "true" or "false",
                    // not a Boolean.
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
}
