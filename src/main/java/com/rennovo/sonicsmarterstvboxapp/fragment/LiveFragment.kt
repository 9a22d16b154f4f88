/*
 * Runs the live TV page: it reads the categories, then the chosen category's channels, and shows a
 * channel's current and next programmes in a side panel. onViewCreated restores the playing stream
 * id and connects the search fields to the adapters' filters. In cloud mode it also attaches
 * database listeners before fetchLiveTVCategoriesFromDB starts the chain. That method builds the
 * category list and calls loadChannels, which fills the channel list through showChannels and
 * starts a one-minute EPG refresh. handleChannelClick records the chosen channel and opens the
 * player activity. onDestroyView stops the refresh and removes the listeners before dropping the
 * binding.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK
import com.rennovo.sonicsmarterstvboxapp.adapter.LiveTVChannelsAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.PlayerLiveAllDataLeftSideCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentLiveBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The dashboard's live TV page: categories, the channels of the chosen one, and the chosen channel's short EPG. */
class LiveFragment : Fragment() {

    var binding: FragmentLiveBinding? = null
    /**
     * Set in onViewCreated. The EPG time helpers use it, so they receive null before then.
     */
    var contextt: Context? = null
    var loginPreferencesSharedPref: SharedPreferences? = null
    var currentAPPType: String? = ""

    /** 0: the lists; 1: a player in full screen, which this page never shows itself. */
    var screenNumber = 0

    var allLiveCategories = ArrayList<LiveStreamCategoryIdDBModel>()
    var liveListDetailAvailableCategories = ArrayList<LiveStreamCategoryIdDBModel>()
    /**
     * The list most recently given to the channel adapter; it may contain nulls.
     */
    var liveListDetailAvailableChannelsPlayer = ArrayList<LiveStreamsDBModel?>()
    var countUncat = 0
    var opened_cat_id = ""
    var catID = ""
    var catName = ""
    var firstplayedCatNumber = ""
    var selectedCatID = ""
    var choosedCatFromLeftList = ""
    /**
     * Position of selectedCatID among the categories, or 0 when it is not found.
     */
    var currentCategoryIndex = 0
    var selectedPositionOfLeftSideChannel = 0
    var opened_vlc_id = 0

    var leftSideCategoriesAdapter: PlayerLiveAllDataLeftSideCategoriesAdapter? = null
    var liveChannelsAdapter: LiveTVChannelsAdapter? = null

    /**
     * Callers report these indexes through the setters; this page only stores them.
     */
    private var focusedCategoryIndex = 0
    private var focusedChannelIndex = 0
    /**
     * Stream id of the channel last started. It is kept in preferences so it outlasts this view.
     */
    private var playingChannelStreamID = ""
    /**
     * The channel shown in the side panel; null until the first channel list arrives.
     */
    private var focusedChannel: LiveStreamsDBModel? = null
    /**
     * Holds the string "false" or "true", which isChannelsRecyclerviewLoadedSuccessfully returns
     * unchanged.
     */
    private var channelsLoaded = "false"
    /**
     * Set by shouldBlockLeftRightDPADEvent and read by onKeyDown.
     */
    private var blockLeftRightDPAD = false
    private var firebaseDBReference: DatabaseReference? = null
    /**
     * Path under the database root; stays empty when the Firebase setup fails or cloud mode is
     * off.
     */
    private var rootNode = ""
    private var favoriteListener: ValueEventListener? = null
    private var recentListener: ValueEventListener? = null
    /**
     * Posts to the main looper. removeCallbacks on it cancels a pending refresh.
     */
    private val epgHandler = Handler(Looper.getMainLooper())
    private val epgRefresh = object : Runnable {
        override fun run() {
            fetchLatestEPGAndRestartEPGHandler()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contextt = context
        loginPreferencesSharedPref = requireContext().getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        currentAPPType = Common.getCurrentAPPType(requireContext())
        // Restores the stream id that handleChannelClick saved.
        playingChannelStreamID = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO, "") ?: ""
        binding?.rvCategories?.setSmoothScrollBehavior(LiveFragmentSmoothScrollConfig(LinearInterpolator()))
        binding?.rvChannels?.setSmoothScrollBehavior(SetLiveRecyclerviewScrollConfig(LinearInterpolator()))
        binding?.rvChannels?.addOnLayoutCompletedListener(LiveFragmentLayoutListener())
        // Up from the first category or channel leaves its list for the search field above it (and from there the Live tab).
        binding?.rvCategories?.setFocusOutAllowed(true, false)
        binding?.rvChannels?.setFocusOutAllowed(true, false)
        // Each edit filters the matching list. Until that list's adapter exists, the text is
        // ignored.
        binding?.etSearchCategories?.addTextChangedListener(SearchWatcher { leftSideCategoriesAdapter?.filter?.filter(it) })
        binding?.etSearchChannels?.addTextChangedListener(SearchWatcher { liveChannelsAdapter?.filter?.filter(it) })
        // Clicking the preview area plays the channel in the side panel, at the index last set
        // through setCurrentlyFocusedChannelIndex.
        binding?.clPlayer?.setOnClickListener {
            focusedChannel?.let { handleChannelClick(focusedChannelIndex, it) }
        }
        // The listeners are attached synchronously before the first load. This way
        // firebaseDBReference and rootNode are already set when showChannels creates the channel
        // adapter.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            listenToFirebaseFavoritesAndRecents()
        }
        fetchLiveTVCategoriesFromDB()
    }

    override fun onDestroyView() {
        // The refresh is stopped first, because a pending run would update the channel adapter.
        stopEPGHandler()
        val live = firebaseDBReference?.child(rootNode)
        // Listeners are removed from the same paths they were added to. Without the Firebase setup
        // both are null and nothing happens.
        favoriteListener?.let { live?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_LIVE)?.removeEventListener(it) }
        recentListener?.let { live?.child(AppConst.PARENT_PATH_RECENT)?.child(AppConst.CHILD_PATH_LIVE)?.removeEventListener(it) }
        binding = null
        super.onDestroyView()
    }

    private class SearchWatcher(private val onText: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null text is passed on as the empty string, which is also what a cleared field
            // sends.
            onText(s?.toString() ?: "")
        }
    }

    /** In cloud storage mode the favourites and recently watched channels follow the database. */
    private fun listenToFirebaseFavoritesAndRecents() {
        // If the database or the root node cannot be obtained, no listeners are attached, and
        // onDestroyView has nothing to remove.
        try {
            firebaseDBReference = FirebaseDatabase.getInstance().reference
            rootNode = Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
        } catch (e: Exception) {
            return
        }
        favoriteListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The snapshot is handled in lifecycleScope, which ties its work to the fragment's
                // lifecycle.
                lifecycleScope.launch { applyFavoriteSnapshot(snapshot) }
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        recentListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                lifecycleScope.launch { applyRecentSnapshot(snapshot) }
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        val live = firebaseDBReference?.child(rootNode)
        live?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_LIVE)?.addValueEventListener(favoriteListener!!)
        live?.child(AppConst.PARENT_PATH_RECENT)?.child(AppConst.CHILD_PATH_LIVE)?.addValueEventListener(recentListener!!)
    }

    /** Reads the categories (with All, Favourites, Recently watched) and then the chosen category's channels. */
    fun fetchLiveTVCategoriesFromDB() {
        // Runs on the main thread and switches to IO only for the read, so views are only touched
        // on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.containerLoadingCategories?.visibility = View.VISIBLE
            // Both lists are cleared before the read, so a repeat call does not append duplicates.
            allLiveCategories.clear()
            liveListDetailAvailableCategories.clear()
            val countAll = Ref.IntRef()
            withContext(Dispatchers.IO) { fetchLiveTVCategoriesFromDB(countAll) }
            binding?.containerLoadingCategories?.visibility = View.GONE
            // A new adapter is built on every call, starting from selectedCatID.
            leftSideCategoriesAdapter = PlayerLiveAllDataLeftSideCategoriesAdapter(
                context, selectedCatID, "live", "false", Common.repo, lifecycleScope
            )
            binding?.rvCategories?.setAdapter(leftSideCategoriesAdapter)
            // Restores the row of the selected category.
            binding?.rvCategories?.setSelectedPosition(currentCategoryIndex)
            if (liveListDetailAvailableCategories.isEmpty()) noCategoryFound() else hideNoCategoryFound()
            // Channels load only after the categories, once the chosen category is known.
            loadChannels()
        }
    }

    /**
     * True when allLiveCategories already holds a category with id "-2".
     */
    fun isUncatCategoryAlreadyExists(): Boolean = allLiveCategories.any { it.liveStreamCategoryID == "-2" }

    fun loadLiveCategoryData(catID: String) {
        this.catID = catID
        selectedCatID = catID
        choosedCatFromLeftList = catID
        // An id that is not in the list gives -1, which becomes 0, the first category.
        currentCategoryIndex = liveListDetailAvailableCategories.indexOfFirst { it.liveStreamCategoryID == catID }.coerceAtLeast(0)
        loadChannels()
    }

    private fun loadChannels() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The loader stays visible for the whole fetch, and checkLoaderisVisible reports it.
            binding?.containerLoadingChannels?.visibility = View.VISIBLE
            fetchSelectedCategoryChannels()
            binding?.containerLoadingChannels?.visibility = View.GONE
            // The one-minute refresh is restarted after every channel load.
            startEPGHandler()
        }
    }

    suspend fun allChannelsWithCatLeftSideAsync() {
        val channels = withContext(Dispatchers.IO) {
            Common.repo?.getAllLiveStreasWithCategoryId(catID, "live", false) ?: ArrayList()
        }
        // The result is copied into a list of nullable channels, the type that showChannels keeps.
        showChannels(ArrayList(channels))
    }

    suspend fun getFavouritesLeftSideAsync() {
        val favourites = ArrayList<LiveStreamsDBModel?>()
        // Cloud mode takes the favourites from the in-memory list. Otherwise their stream ids are
        // read from the database on IO and resolved into the favourites list.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            favourites.addAll(AppConst.liveFavouritesList)
        } else {
            val userID = Common.getUserID(requireContext())
            withContext(Dispatchers.IO) {
                val ids = Common.repo?.getAllFavourites("live", userID)?.mapTo(ArrayList<String?>()) { it.streamID } ?: ArrayList()
                liveFavoriteDataChange(ids, favourites)
            }
        }
        showChannels(favourites)
    }

    suspend fun allRecentlyWatchedAsync() {
        val recents = ArrayList<LiveStreamsDBModel?>()
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            recents.addAll(AppConst.liveRecentList)
        } else {
            // Local mode reads the database on IO; cloud mode uses the in-memory list as it is.
            recents.addAll(withContext(Dispatchers.IO) { Common.repo?.getAllRecentlyWatchedLiveStreams() ?: ArrayList() })
        }
        showChannels(recents)
    }

    suspend fun fillFavoriteChannels(streamIDs: ArrayList<String>, favourites: ArrayList<LiveStreamsDBModel>) {
        val found = ArrayList<LiveStreamsDBModel?>()
        liveFavoriteDataChange(ArrayList<String?>(streamIDs), found)
        // Ids that match no channel add nothing, because nulls are filtered out.
        favourites.addAll(found.filterNotNull())
    }

    private fun showChannels(channels: ArrayList<LiveStreamsDBModel?>) {
        // Kept even when empty, so other callers see the list that is on screen.
        liveListDetailAvailableChannelsPlayer = channels
        val adapter = liveChannelsAdapter
        // The adapter is made once, with the Firebase reference and root node known at that time.
        // Later lists only replace its data.
        if (adapter == null) {
            liveChannelsAdapter = LiveTVChannelsAdapter(
                context, channels, "live", lifecycleScope, firebaseDBReference, rootNode, Common.repo
            )
            binding?.rvChannels?.setAdapter(liveChannelsAdapter)
        } else {
            adapter.updateDataSet(channels)
        }
        if (channels.isEmpty()) noChannelFound() else hideNoChannelFound()
        // Set even for an empty list, since loading has still finished.
        channelsLoaded = "true"
        // The side panel starts on the first channel only when nothing has been shown yet. A later
        // category keeps the panel as it was.
        if (focusedChannel == null) channels.firstOrNull()?.let { updateCurrentChannelStatusInSmallEPGWindow(it) }
    }

    /** A channel plays in the live player screen; it is remembered as playing and recently watched. */
    fun handleChannelClick(position: Int, live: LiveStreamsDBModel?) {
        // A null channel does nothing.
        val stream = live ?: return
        selectedPositionOfLeftSideChannel = position
        playingChannelStreamID = stream.streamId ?: ""
        // Saved before the player starts, so onViewCreated can restore it next time.
        loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO, playingChannelStreamID)?.apply()
        // This shared flag is set on every click, in both storage modes.
        AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistory = true
        if (Common.getAppStoragePreferenceMode(context) != AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // Adding and trimming run in order in one IO coroutine, so the trim sees the new
            // entry.
            lifecycleScope.launch(Dispatchers.IO) {
                Common.repo?.addLiveRecentlyWatched(stream.streamId)
                Common.repo?.deleteExtraLiveRecentlyWatched()
            }
        } else {
            // In the cloud the channel is kept under its stream id with the time watched in seconds, as Live's reader reads it.
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)?.child(AppConst.CHILD_PATH_LIVE)
                ?.updateChildren(mapOf<String, Any>(playingChannelStreamID to System.currentTimeMillis() / 1000))
        }
        // Sends the same extras as EpgFragment's onScheduleClicked.
        val intent = Intent(context, LiveTVChannelPlayerActivityIJK::class.java)
        intent.putExtra("channel_icon", stream.streamIcon)
        intent.putExtra("channel_name", stream.name)
        intent.putExtra("streamID", stream.streamId)
        intent.putExtra("categoryID", stream.categoryId)
        intent.putExtra("m3u8_link", stream.m3u8Link)
        intent.putExtra("ts_link", stream.tsLink)
        startActivity(intent)
    }

    /** The short EPG window shows the focused channel: logo, name, favourite mark, now and next. */
    fun updateCurrentChannelStatusInSmallEPGWindow(model: LiveStreamsDBModel?) {
        val channel = model ?: return
        // Kept so that the preview click and later favourite updates act on this channel.
        focusedChannel = channel
        binding?.tvChannelNameEpgSection?.text = channel.name
        binding?.ivChannelLogoEpgSection?.let {
            // Image loading errors are ignored, so a failed logo does not stop the rest of the
            // panel update.
            try {
                Glide.with(it).load(channel.streamIcon).into(it)
            } catch (e: Exception) {
            }
        }
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // Cloud mode checks the in-memory favourites by stream id; "available" shows the
            // filled heart.
            updateFavoriteHeart(if (AppConst.liveFavouritesList.any { it.streamId == channel.streamId }) "available" else "")
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                // Local mode gets the status through updateFavoriteHeartStatus, starting from an
                // empty status.
                updateFavoriteHeartStatus(Ref.ObjectRef(), Ref.ObjectRef<Any?>().apply { element = "" }, channel)
            }
        }
        // A channel without an EPG id passes the empty id, which yields no programmes.
        fetchEPGFromDB(channel.epgChannelId ?: "")
    }

    fun fetchEPGFromDB(epgChannelID: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val epg = Ref.ObjectRef<HashMap<String, XMLTVProgrammePojo>?>()
            // The read fills epg off the main thread. If epg stays null, both slots are shown as
            // empty.
            withContext(Dispatchers.IO) { fetchEPGFromDB(epg, this@LiveFragment, epgChannelID) }
            showShortEPG(epg.element?.get("now"), epg.element?.get("next"))
        }
    }

    /** The programme running now and the next one of the channel ("now", "next"). */
    fun showEPGAsync(epgChannelID: String): HashMap<String, XMLTVProgrammePojo> {
        val result = HashMap<String, XMLTVProgrammePojo>()
        // The empty id gives an empty map, and showShortEPG then shows the no-programme text.
        if (epgChannelID.isEmpty()) return result
        val programmes = Common.repo?.getEPG(epgChannelID) ?: return result
        // The clock is shifted by the configured time shift so that it matches the converted
        // programme times.
        val now = System.currentTimeMillis() + Common.getTimeShiftMilliSeconds(contextt)
        // Finds the first programme that starts at or before now and stops after now. With slots
        // 10:00–11:00 and 11:00–12:00 and now at 11:00, the second slot is picked.
        val index = programmes.indexOfFirst {
            Common.epgTimeConverter(it.start, contextt) <= now && Common.epgTimeConverter(it.stop, contextt) > now
        }
        if (index >= 0) {
            result["now"] = programmes[index]
            // "next" is simply the following entry in the list as read. The last entry has no
            // next.
            programmes.getOrNull(index + 1)?.let { result["next"] = it }
        }
        return result
    }

    private fun showShortEPG(now: XMLTVProgrammePojo?, next: XMLTVProgrammePojo?) {
        // Times are shown in 24-hour HH:mm, in the time zone named by the settings.
        val format = SimpleDateFormat("HH:mm", Locale.US)
        format.timeZone = TimeZone.getTimeZone(Common.getTimeZoneName(contextt))
        fun times(p: XMLTVProgrammePojo?) = if (p == null) "" else
            format.format(Date(Common.epgTimeConverter(p.start, contextt))) + " - " + format.format(Date(Common.epgTimeConverter(p.stop, contextt)))
        // A missing current programme shows the no-programme text, while a missing next programme
        // stays blank.
        binding?.tvCurrentProgram?.text = now?.title ?: getString(R.string.no_program_found)
        binding?.tvCurrentTime?.text = times(now)
        binding?.tvNextProgram?.text = next?.title ?: ""
        binding?.tvNextProgramTime?.text = times(next)
    }

    fun updateFavoriteHeart(status: String?) {
        // "available" and "added" both mean favourite. Any other value, including null, means not
        // a favourite.
        val favourite = status == "available" || status == "added"
        val icon = when {
            favourite -> R.drawable.add_to_fav_heart
            // The empty heart follows night mode.
            Common.getNightMode(context) -> R.drawable.icon_heart_livetv_favorite
            else -> R.drawable.icon_heart_livetv_favorite_black
        }
        binding?.ivFavourite?.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, null))
    }

    fun updateFavoriteIconSmallWindow(isFavorite: String) {
        updateFavoriteHeart(isFavorite)
    }

    fun updateFavoriteStatusInTopRightCorner(favourites: ArrayList<LiveStreamsDBModel>) {
        // Does nothing until a channel is shown in the side panel.
        val channel = focusedChannel ?: return
        updateFavoriteHeart(if (favourites.any { it.streamId == channel.streamId }) "available" else "")
    }

    fun removeFavoriteRowAndNotifyAdapter() {
        leftSideCategoriesAdapter?.allFavoritesRemoved()
        focusedChannel?.let { updateFavoriteHeart("") }
        // The on-screen list is emptied only while category "-1" is selected.
        if (getSelectedCategoryID() == "-1") allChannelsRemovedFromAdapter()
    }

    fun removeRecentRowAndNotifyAdapter() {
        leftSideCategoriesAdapter?.allRecentChannelsRemoved()
        // The same rule applies to the recent list while "-6" is selected.
        if (getSelectedCategoryID() == "-6") allChannelsRemovedFromAdapter()
    }

    fun allChannelsRemovedFromAdapter() {
        liveChannelsAdapter?.updateDataSet(ArrayList())
        noChannelFound()
    }

    fun notifyAllLiveAdapters() {
        leftSideCategoriesAdapter?.notifyDataSetChanged()
        liveChannelsAdapter?.notifyDataSetChanged()
    }

    fun notifyLeftSideCategoriesAdapter(categoryIndex: Int) {
        leftSideCategoriesAdapter?.notifyItemChanged(categoryIndex)
        // The favourites and recently watched lists are read again when they are on screen.
        if ((categoryIndex == 1 && getSelectedCategoryID() == "-1") || (categoryIndex == 2 && getSelectedCategoryID() == "-6")) {
            loadChannels()
        }
    }

    fun channelsHistoryLimitChangedLive() {
        // Goes through row 2, so the channels are read again if "-6" is selected.
        notifyLeftSideCategoriesAdapter(2)
    }

    fun noChannelFound() {
        binding?.noChannelFound?.visibility = View.VISIBLE
        binding?.rvChannels?.visibility = View.GONE
    }

    fun hideNoChannelFound() {
        binding?.noChannelFound?.visibility = View.GONE
        binding?.rvChannels?.visibility = View.VISIBLE
    }

    fun noCategoryFound() {
        binding?.noCategoryFound?.visibility = View.VISIBLE
        binding?.rvCategories?.visibility = View.GONE
    }

    fun hideNoCategoryFound() {
        binding?.noCategoryFound?.visibility = View.GONE
        binding?.rvCategories?.visibility = View.VISIBLE
    }

    fun setFocusOnFirstCategoryIndex() {
        binding?.rvCategories?.setSelectedPosition(0)
        binding?.rvCategories?.requestFocus()
    }

    fun setFocusOnFirstChannelIndex() {
        binding?.rvChannels?.setSelectedPosition(0)
        binding?.rvChannels?.requestFocus()
    }

    fun getCurrentlyFocusedCategoryIndex(): Int = focusedCategoryIndex

    fun setCurrentlyFocusedCategoryIndex(index: Int) {
        focusedCategoryIndex = index
    }

    fun getCurrentlyFocusedChannelIndex(): Int = focusedChannelIndex

    fun setCurrentlyFocusedChannelIndex(index: Int) {
        focusedChannelIndex = index
    }

    fun getSelectedCategoryID(): String = selectedCatID

    fun setSelectedCategoryID(catID: String) {
        selectedCatID = catID
    }

    fun getCurrrentlyPlayingChannelStreamID(): String? = playingChannelStreamID

    fun setSelectedChannelStreamID(streamID: String) {
        playingChannelStreamID = streamID
    }

    fun isChannelsRecyclerviewLoadedSuccessfully(): String = channelsLoaded

    fun checkLoaderisVisible(): Boolean =
        binding?.containerLoadingCategories?.visibility == View.VISIBLE || binding?.containerLoadingChannels?.visibility == View.VISIBLE

    fun shouldBlockLeftRightDPADEvent(shouldBlock: Boolean) {
        blockLeftRightDPAD = shouldBlock
    }

    /** Left and right are swallowed while the dashboard asks for it; other keys go on as usual. */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        blockLeftRightDPAD && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)

    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = false

    /** Channels play in the live player screen, so this page never holds a full-screen player. */
    fun isPlayerInFullScreen(): Boolean = false

    fun onBackPress() {
        // Always returns to the list screen.
        screenNumber = 0
    }

    /** Nothing plays inside this page; the request to release is taken as done. */
    fun releasePlayer() {
        // Only the flag is cleared; nothing is released here.
        AppConst.shouldReleaseLiveFragmentPlayer = false
    }

    /** The channel list's "now" programmes are read again every minute while the page is shown. */
    private fun startEPGHandler() {
        // Removing first keeps at most one refresh pending, however often channels load.
        epgHandler.removeCallbacks(epgRefresh)
        // 60_000 ms is one minute.
        epgHandler.postDelayed(epgRefresh, 60_000L)
    }

    fun stopEPGHandler() {
        epgHandler.removeCallbacks(epgRefresh)
    }

    fun fetchLatestEPGAndRestartEPGHandler() {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) { fetchLatestEPGFromDB() }
            // The list is redrawn on the main thread after the IO read, and only then is the next
            // refresh scheduled.
            liveChannelsAdapter?.notifyDataSetChanged()
            startEPGHandler()
        }
    }
}
