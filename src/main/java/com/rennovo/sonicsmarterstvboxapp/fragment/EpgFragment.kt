/*
 * Shows a programme guide grid for one live category, reading its channels and their XMLTV
 * programmes from the local database. newInstance stores the category in the arguments, and
 * onViewCreated reads them back together with the timeline option. startLoading then runs the load
 * in lifecycleScope and cancels any earlier load. Programmes collect in map, keyed by stream id.
 * setupResults turns liveListDetailAvailable and map into the grid's channels and passes them to
 * setData. loadEPGFromDBWithCondition reads channels in slices by advancing nextChannelToLoad, and
 * the scroll listener asks for more while isMoreEPGDataAvailable stays true.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK
import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideChannel
import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideSchedule
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideFragment
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/** The TV guide of one live category: its channels and their programmes from the local EPG. */
class EpgFragment : ProgramGuideFragment() {

    companion object {
        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_CATEGORY_NAME = "category_name"

        /**
         * Both values may be null. onViewCreated reads them back with the same keys, and a later
         * change of category goes through userChangedCategory.
         */
        fun newInstance(categoryID: String?, categoryName: String?): EpgFragment {
            val fragment = EpgFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_CATEGORY_ID, categoryID)
                putString(ARG_CATEGORY_NAME, categoryName)
            }
            return fragment
        }
    }

    /**
     * Adapts a stored stream to the guide's channel interface. position is the channel's row in
     * channels, which onScheduleClicked uses to find the stream again.
     */
    private class GuideChannel(val stream: LiveStreamsDBModel, private val position: Int) : ProgramGuideChannel {
        /**
         * A stream without an id gets the empty id instead of null.
         */
        override fun getId(): String = stream.streamId ?: ""
        override fun getHasTVArchive(): String? = stream.tvArchive?.toString()
        /**
         * An empty icon string becomes null, the same as having no icon.
         */
        override fun getImageUrl(): String? = stream.streamIcon?.ifEmpty { null }
        override fun getIndex(): Int = position
        override fun getName(): SpannedString = SpannedString(stream.name ?: "")
    }

    /**
     * The category's channels in database order; the chunked reader indexes into this list.
     */
    var liveListDetailAvailable = ArrayList<LiveStreamsDBModel>()
    /**
     * When it equals the default option, every channel is listed. Any other value lists only the
     * channels that have an entry in map.
     */
    var loadChannelsWithCondition: String = AppConst.default_EPG_TIMELINE_OPTION
    var isMoreEPGDataAvailable = true
    /**
     * Programmes per stream id, filled by the loaders and read by setupResults.
     */
    val map = HashMap<String, List<ProgramGuideSchedule<XMLTVProgrammePojo>>>()
    val tempMap = HashMap<String, List<ProgramGuideSchedule<XMLTVProgrammePojo>>>()
    var favIcon: ImageView? = null
    var tv_add_to_fav: TextView? = null
    var addOrRemoveFavorite = ""
    private var categoryID: String? = null
    private var categoryName: String? = null
    /**
     * Index of the first channel in liveListDetailAvailable that loadEPGFromDBWithCondition has
     * not read yet.
     */
    private var nextChannelToLoad = 0
    /**
     * Shared by every load and never reset, so each schedule gets a distinct id, even across
     * categories.
     */
    private var scheduleId = 0L
    private var channels = ArrayList<GuideChannel>()
    /**
     * The running load. Keeping it lets a new load cancel it and stops the scroll listener from
     * starting a second one.
     */
    private var loadJob: Job? = null
    /**
     * True until content is first shown for the current category, so the auto-scroll runs once per
     * category.
     */
    private var isFirstResult = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryID = arguments?.getString(ARG_CATEGORY_ID)
        categoryName = arguments?.getString(ARG_CATEGORY_NAME)
        // The saved choice is used if present. A missing or null value falls back to the default
        // option.
        loadChannelsWithCondition = requireContext().getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            .getString(AppConst.LOGIN_PREF_EPG_TIMELINE_OPTION, AppConst.default_EPG_TIMELINE_OPTION) ?: AppConst.default_EPG_TIMELINE_OPTION
        binding?.programguideCategoryFilter?.text = categoryName
        // With only the channels that have EPG, more of them are read when the list reaches its end.
        binding?.programguideGrid?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The isActive check stops a new load from starting while one is still running.
                if (isMoreEPGDataAvailable && !recyclerView.canScrollVertically(1) && loadJob?.isActive != true) {
                    loadJob = lifecycleScope.launch { loadAndSetupEPGInAdapter(false, selectedDate) }
                }
            }
        })
        startLoading()
    }

    private fun startLoading() {
        // Cancelling first means a slower load for an earlier category cannot finish after the new
        // one.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch { loadAndSetupEPGInAdapter(true, selectedDate) }
    }

    fun userChangedCategory(categoryID: String?, categoryName: String?) {
        dismissCategoriesDialog()
        this.categoryID = categoryID
        this.categoryName = categoryName
        binding?.programguideCategoryFilter?.text = categoryName
        // All paging state is reset before loading. Otherwise the new category would start reading
        // at the old nextChannelToLoad.
        liveListDetailAvailable.clear()
        map.clear()
        tempMap.clear()
        nextChannelToLoad = 0
        isMoreEPGDataAvailable = true
        isFirstResult = true
        startLoading()
    }

    override fun onDateChanged(date: LocalDate) {
        // A date change reuses the programmes already in map and does not read the database again.
        setupResults(date, false)
    }

    /** The category's channels; "-1" is the favourites. */
    fun loadChannelsFromDB() {
        val channels = if (categoryID == "-1") {
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                // Copies the in-memory favourites, so later changes to that list leave this one
                // unchanged.
                ArrayList(AppConst.liveFavouritesList)
            } else {
                val favourites = Common.repo?.getAllFavourites("live", Common.getUserID(requireContext())) ?: ArrayList()
                // Favourites whose stream is no longer found are dropped.
                favourites.mapNotNullTo(ArrayList()) { Common.repo?.getSingleLiveMovieInfoFromDB(it.streamID, "live") }
            }
        } else {
            Common.repo?.getAllLiveStreasWithCategoryId(categoryID, "live", false) ?: ArrayList()
        }
        liveListDetailAvailable = channels
    }

    private fun schedulesOf(channel: LiveStreamsDBModel): List<ProgramGuideSchedule<XMLTVProgrammePojo>> {
        // A channel without an EPG id has no programmes.
        if (channel.epgChannelId.isNullOrEmpty()) return emptyList()
        return (Common.repo?.getEPG(channel.epgChannelId) ?: ArrayList()).mapNotNull {
            val start = Common.epgTimeConverter(it.start, context)
            val end = Common.epgTimeConverter(it.stop, context)
            // A slot is dropped when its start is zero or less, or its end is not after its start.
            // For example, start 1000 with end 1000 gives no slot. Each kept slot takes the next
            // scheduleId.
            if (start <= 0 || end <= start) null else ProgramGuideSchedule(++scheduleId, start, end, it.title, it)
        }
    }

    /** Every channel's programmes at once. */
    fun loadEPGFromDBAllChannels(current: LocalDate) {
        for (channel in liveListDetailAvailable) {
            // Channels without a stream id are skipped. Every other channel gets an entry, which
            // may be an empty list.
            map[channel.streamId ?: continue] = schedulesOf(channel)
        }
        // Everything has been read, so reaching the end of the list starts no more loads.
        isMoreEPGDataAvailable = false
    }

    /** The programmes of the next chunk of channels, keeping only the channels that have some. */
    fun loadEPGFromDBWithCondition(): HashMap<String, List<ProgramGuideSchedule<XMLTVProgrammePojo>>> {
        val result = HashMap<String, List<ProgramGuideSchedule<XMLTVProgrammePojo>>>()
        // The slice stops at the list size. With 45 channels and a chunk size of 20, the calls
        // read 0–19, then 20–39, then 40–44.
        val end = minOf(nextChannelToLoad + Common.chunkSize, liveListDetailAvailable.size)
        for (i in nextChannelToLoad until end) {
            val channel = liveListDetailAvailable[i]
            val schedules = schedulesOf(channel)
            if (schedules.isNotEmpty()) result[channel.streamId ?: continue] = schedules
        }
        // The position moves on even past channels that had no programmes, so each channel is read
        // once per category.
        nextChannelToLoad = end
        if (nextChannelToLoad >= liveListDetailAvailable.size) isMoreEPGDataAvailable = false
        return result
    }

    fun setupResults(current: LocalDate, setStateLoading: Boolean) {
        // A new list is made each time, so the indices start again at 0.
        channels = ArrayList()
        for (stream in liveListDetailAvailable) {
            if (loadChannelsWithCondition == AppConst.default_EPG_TIMELINE_OPTION || map.containsKey(stream.streamId)) {
                // The index is the count so far, which keeps indices consecutive even when
                // channels are skipped.
                channels.add(GuideChannel(stream, channels.size))
            }
        }
        setData(channels, map, current)
        // An empty result shows the no-channel message and skips the auto-scroll.
        if (channels.isEmpty()) {
            setState(State.Error(getString(R.string.no_channel_available)))
            return
        }
        setState(State.Content)
        if (isFirstResult) {
            isFirstResult = false
            // Posted so the scroll runs later on the UI thread instead of inside this call.
            binding?.programguideGrid?.post { autoScrollToBestProgramme() }
        }
    }

    override fun describe(schedule: ProgramGuideSchedule<XMLTVProgrammePojo>): String? = schedule.program?.desc

    /** A programme opens its channel in the live player. */
    override fun onScheduleClicked(channelIndex: Int, schedule: ProgramGuideSchedule<XMLTVProgrammePojo>) {
        // An index outside channels ends the click with no action.
        val stream = channels.getOrNull(channelIndex)?.stream ?: return
        val intent = Intent(context, LiveTVChannelPlayerActivityIJK::class.java)
        intent.putExtra("channel_icon", stream.streamIcon)
        intent.putExtra("channel_name", stream.name)
        intent.putExtra("streamID", stream.streamId)
        intent.putExtra("categoryID", stream.categoryId)
        intent.putExtra("m3u8_link", stream.m3u8Link)
        intent.putExtra("ts_link", stream.tsLink)
        startActivity(intent)
    }

    /** The guide plays channels in the live player screen, never inside itself. */
    fun isPlayerInFullScreen(): Boolean = false

    fun onBackPress() {}

    /**
     * Returns false for every key, leaving it to other handlers.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = false
}
