/*
 * Wires four identical panes at creation, each from entry i of every id table in the companion
 * object, and keeps the pane views in players and boxes under the same index. selectedScreen is
 * the shared state. Box focus and clicks set it, mute handling reads it, and handleChannelClick
 * uses it to pick the pane to play in and to fill with guide data. The channel list of the open
 * category lives in liveListDetailAvailableChannels. The loaders refill it, showChannelsPopup adds
 * guide data and hands it to the channels adapter, and handleChannelClick searches it for the EPG
 * id. Popups go through one helper that shows the shadow view behind them and hides it on dismiss.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.AppResources.id
import com.rennovo.sonicsmarterstvboxapp.adapter.MultiPlayerCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MultiPlayerChannelsAdapter
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJKMultiscreen2
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJKMultiscreen3
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Plays up to four live channels at once. Each pane starts empty with an "add channel" button that
 * opens the categories, then the channels of one category; the chosen channel plays in that pane.
 * The channel handed in with [AppConst.URL] plays in the first pane. Only the selected pane is heard.
 */
class MultiScreenIJKActivity : BaseActivity() {
    var context: Context? = null
    var liveListDetail: ArrayList<LiveStreamCategoryIdDBModel>? = null
    /**
     * Categories shown in the categories popup; a null value is shown as an empty list with the
     * no-record text.
     */
    var liveListDetailAvailable: ArrayList<LiveStreamCategoryIdDBModel>? = null
    /**
     * getAllChannelsFromDB and getFavouriteChannels clear this list before refilling it, so it
     * never accumulates entries across loads.
     */
    private val liveListDetailAvailableChannels = ArrayList<LiveStreamsDBModel>()

    /** The pane whose channel is heard and which the next chosen channel replaces (0 to 3). */
    var selectedScreen = 0
        private set
    /**
     * Set from outside through setBlockLeftRightDPADEvent; while it is true, onKeyDown swallows
     * left and right presses.
     */
    private var blockLeftRightDPADEvent = false
    private var viewDialogShadow: View? = null
    private var categoriesDialog: Dialog? = null
    private var channelsDialog: Dialog? = null
    /**
     * Indexed by pane number 0 to 3; an entry stays null when the layout has no view for that
     * pane's id.
     */
    private val players = arrayOfNulls<View>(4)
    private val boxes = arrayOfNulls<LinearLayout>(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        setContentView(AppResources.layout.activity_multi_screen)
        viewDialogShadow = findViewById(AppResources.id.viewDialogShadow)
        // Panes must be wired before play below, because play looks the player view up in players.
        for (i in 0 until 4) setupPane(i)
        val url = intent.getStringExtra(AppConst.URL)
        if (!url.isNullOrEmpty()) play(0, url)
        // If the first box takes focus, its focus listener sets selectedScreen to 0 and mutes the
        // other panes.
        boxes[0]?.requestFocus()
    }

    private fun setupPane(i: Int) {
        // Picks the i-th id from a per-pane id table, so BOX gives app_video_box_1 for pane 0 and
        // app_video_box_4 for pane 3.
        fun <T : View> view(ids: IntArray): T? = findViewById(ids[i])
        val box = view<LinearLayout>(BOX)
        val addChannel = view<LinearLayout>(ADD_CHANNEL)
        val player = view<View>(VIDEO)
        boxes[i] = box
        players[i] = player
        val status = view<LinearLayout>(STATUS)
        val statusText = view<TextView>(STATUS_TEXT)
        val loading = view<ProgressBar>(LOADING)
        val play = view<ImageView>(PLAY)
        val pause = view<ImageView>(PAUSE)
        val headerFooter = view<LinearLayout>(HEADER_FOOTER)
        // Only the two multiscreen player types receive the pane's status, controls and shadow
        // view; any other view type is left unconfigured and is later skipped by play, muting and
        // release.
        when (player) {
            is SmartersPlayerIJKMultiscreen2 -> player.setActivity(this, player, status, play, pause, statusText, loading, addChannel, box, headerFooter,
                null, null, null, null, null, null, null, null, null, null, viewDialogShadow, null)
            is SmartersPlayerIJKMultiscreen3 -> player.setActivity(this, player, status, play, pause, statusText, loading, addChannel, box, headerFooter,
                null, null, null, null, null, null, null, null, null, null, viewDialogShadow, null)
        }
        // Keeping the player out of focus leaves the box as the focus target, so focus moves are
        // what drive pane selection.
        player?.isFocusable = false
        box?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectedScreen = i
                checkCurrentBoxFocusAndMuteUmute()
            }
        }
        // A click selects the pane before the popup opens, so the channel picked later replaces
        // this pane even if focus did not land on it.
        box?.setOnClickListener {
            selectedScreen = i
            showCategoriesPopup()
        }
    }

    private fun play(i: Int, url: String) {
        // play is the only place in this class that changes a player view's visibility.
        players[i]?.visibility = View.VISIBLE
        when (val player = players[i]) {
            is SmartersPlayerIJKMultiscreen2 -> { player.setVideoPath(url, false, ""); player.start() }
            is SmartersPlayerIJKMultiscreen3 -> { player.setVideoPath(url, false, ""); player.start() }
        }
    }

    /** The selected pane is heard, every other one is muted. */
    fun checkCurrentBoxFocusAndMuteUmute() {
        // Entries that are null or of another type are skipped, so such a pane is neither muted
        // nor unmuted.
        players.forEachIndexed { i, player ->
            when (player) {
                is SmartersPlayerIJKMultiscreen2 -> if (i == selectedScreen) player.unMutePlayer() else player.mutePlayer()
                is SmartersPlayerIJKMultiscreen3 -> if (i == selectedScreen) player.unMutePlayer() else player.mutePlayer()
            }
        }
    }

    fun setBlockLeftRightDPADEvent(block: Boolean) {
        blockLeftRightDPADEvent = block
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true marks the key as handled, so super never receives left or right while the
        // block is on; all other keys pass through.
        if (blockLeftRightDPADEvent && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) return true
        return super.onKeyDown(keyCode, event)
    }

    /** Plays the channel chosen in the channels popup in the selected pane. */
    fun handleChannelClick(streamId: String, streamNum: String, streamLink: String) {
        // A non-empty stream link is played as given. Otherwise a URL is built from the numeric
        // stream id and the stored format suffix. If that build returns null, the method returns
        // with both popups still open and nothing played.
        val url = streamLink.ifEmpty { Common.getUrlLive(this, Common.parseIntZero(streamId), allowedFormat(), "live") ?: return }
        // Both popups close before playback starts; each dismissal also hides the shadow through
        // the dismiss listener set in popup.
        channelsDialog?.dismiss()
        categoriesDialog?.dismiss()
        play(selectedScreen, url)
        // The pane index is captured here so the coroutine below fills the views of the pane that
        // received the stream, even if the selection changes before it runs.
        val i = selectedScreen
        // The EPG id comes from the list shown in the channels popup; a stream id not found in it
        // gives null.
        val epgChannelId = liveListDetailAvailableChannels.firstOrNull { it.streamId == streamId }?.epgChannelId
        lifecycleScope.launch {
            applyEpgToViews(findViewById(EPG_PROGRESS[i]), findViewById(CURRENT_PROGRAM[i]), findViewById(CURRENT_TIME[i]),
                findViewById(NEXT_PROGRAM[i]), findViewById(NEXT_PROGRAM_TIME[i]), epgChannelId)
        }
    }

    /**
     * Maps the stored allowed-format setting to a URL suffix: "ts" gives ".ts", "m3u8" gives
     * ".m3u8", and any other or missing value gives an empty string. It is read from the settings
     * preferences, not the login ones.
     */
    private fun allowedFormat(): String =
        when (getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE).getString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "")) {
            "ts" -> ".ts"
            "m3u8" -> ".m3u8"
            else -> ""
        }

    private fun showCategoriesPopup() {
        // The category list is reloaded every time the popup opens, so the adapter gets the
        // current liveListDetailAvailable.
        loadCategoriesFromDb()
        categoriesDialog = popup(AppResources.layout.categories_popup).apply {
            val rv = findViewById<DpadRecyclerView>(AppResources.id.rv_categories)
            val categories = liveListDetailAvailable ?: ArrayList()
            // The no-record text shows exactly when there are no categories, including when the
            // list is null.
            findViewById<View>(AppResources.id.tv_no_record_found)?.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
            rv?.adapter = MultiPlayerCategoriesAdapter(this@MultiScreenIJKActivity, categories,
                getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE), lifecycleScope)
        }
    }

    fun showChannelsPopup(catID: String) {
        loadChannelsFromDb(catID)
        // Each row shows the programme on now, its time and how far it has run.
        for (channel in liveListDetailAvailableChannels) {
            // All guide lookups run one after another and finish before the popup is built.
            val now = showEPGAsync(channel.epgChannelId)
            channel.programName = now["0"]?.get(0) ?: ""
            channel.programTime = now["0"]?.get(1) ?: ""
            // A channel with no visible programme gets an empty name and time and 0 percent; for
            // example, "3" holding "70" sets 70.
            channel.epgPercentage = now["3"]?.get(0)?.toIntOrNull() ?: 0
        }
        channelsDialog = popup(AppResources.layout.live_channels_popup_multiscreen).apply {
            // The loading container is hidden because the list is already complete when the popup
            // is built.
            findViewById<View>(AppResources.id.container_loading_channels)?.visibility = View.GONE
            findViewById<View>(AppResources.id.tv_no_record_found)?.visibility =
                if (liveListDetailAvailableChannels.isEmpty()) View.VISIBLE else View.GONE
            findViewById<DpadRecyclerView>(AppResources.id.rv_channels)?.adapter = MultiPlayerChannelsAdapter(this@MultiScreenIJKActivity,
                liveListDetailAvailableChannels, catID.startsWith("custom") || catID == "0" || catID == "-1" || catID == "-6", lifecycleScope)
        }
    }

    /**
     * Every popup fills the screen. Showing the shadow before show() and hiding it in the dismiss
     * listener ties the shadow to the popup however the popup is closed.
     */
    private fun popup(layout: Int) = Dialog(this).apply {
        setContentView(layout)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setOnDismissListener { hideShadowBehindDialog() }
        showShadowBehindDialog()
        show()
    }

    fun getAllChannelsFromDB(catID: String?) {
        liveListDetailAvailableChannels.clear()
        // A null category id is read as "0"; if the repository is unavailable or returns null, the
        // list stays empty.
        Common.repo?.getAllLiveStreasWithCategoryId(catID ?: "0", "live", false)?.let { liveListDetailAvailableChannels.addAll(it) }
    }

    fun getFavouriteChannels() {
        liveListDetailAvailableChannels.clear()
        // In the APP_STORAGE_PREF_MODE_FIREBASE mode, favourites are copied from the in-memory
        // AppConst.liveFavouritesList. In any other mode each stored favourite is looked up by
        // stream id, and those not found are skipped.
        if (Common.getAppStoragePreferenceMode(this) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            liveListDetailAvailableChannels.addAll(AppConst.liveFavouritesList)
        } else {
            Common.repo?.getAllFavourites("live", Common.getUserID(this))?.forEach { favourite ->
                Common.repo?.getSingleLiveMovieInfoFromDB(favourite?.streamID, "live")?.let { liveListDetailAvailableChannels.add(it) }
            }
        }
    }

    /**
     * Now/next of a channel for applyEpgToViews: "0" holds the current title, its time, an unused
     * entry, the next title and its time; "3" the elapsed percentage.
     */
    fun showEPGAsync(currentEpgChannelID: String?): HashMap<String, ArrayList<String?>> {
        val result = HashMap<String, ArrayList<String?>>()
        // With no repository, or nothing returned for the id, the result is an empty map, which
        // showChannelsPopup reads as an empty title and 0 percent.
        val programmes = Common.repo?.getEPG(currentEpgChannelID) ?: return result
        // The time pattern comes from the login preferences and falls back to
        // AppConst.defaultTimeFormat when absent or null; Locale.US fixes the digits and AM/PM
        // text.
        val timeFormat = SimpleDateFormat(getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
            .getString(AppConst.LOGIN_PREF_TIME_FORMAT, AppConst.defaultTimeFormat) ?: AppConst.defaultTimeFormat, Locale.US)
        // Programmes are scanned in repository order and the first one isEventVisible accepts is
        // used; the break then stops the scan, so later visible programmes are ignored.
        for ((index, programme) in programmes.withIndex()) {
            val start = Common.epgTimeConverter(programme.start, this)
            val stop = Common.epgTimeConverter(programme.stop, this)
            if (!Common.isEventVisible(start, stop, this)) continue
            // The next entry is simply the following list element, whether or not it is visible;
            // for the last programme next is null and both next fields are null.
            val next = programmes.getOrNull(index + 1)
            val nextStart = next?.let { Common.epgTimeConverter(it.start, this) }
            val nextStop = next?.let { Common.epgTimeConverter(it.stop, this) }
            result["0"] = arrayListOf(programme.title, "${timeFormat.format(Date(start))} - ${timeFormat.format(Date(stop))}", null, next?.title,
                if (nextStart != null && nextStop != null) "${timeFormat.format(Date(nextStart))} - ${timeFormat.format(Date(nextStop))}" else null)
            // Elapsed share is 100 minus the share left: 30 percent left gives "70".
            result["3"] = arrayListOf((100 - Common.getPercentageLeft(start, stop, this)).toString())
            break
        }
        return result
    }

    fun showShadowBehindDialog() {
        viewDialogShadow?.visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        viewDialogShadow?.visibility = View.GONE
    }

    override fun onDestroy() {
        // Each multiscreen player is released before super.onDestroy; entries of any other type
        // are skipped.
        for (player in players) {
            when (player) {
                is SmartersPlayerIJKMultiscreen2 -> player.release(true)
                is SmartersPlayerIJKMultiscreen3 -> player.release(true)
            }
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Every table holds one id per pane in pane order, and setupPane and handleChannelClick
         * index them by pane number, so each table must keep exactly four entries.
         */
        private val VIDEO = intArrayOf(id.video_view_1, id.video_view_2, id.video_view_3, id.video_view_4)
        private val BOX = intArrayOf(id.app_video_box_1, id.app_video_box_2, id.app_video_box_3, id.app_video_box_4)
        private val ADD_CHANNEL = intArrayOf(id.ll_add_channel_1, id.ll_add_channel_2, id.ll_add_channel_3, id.ll_add_channel_4)
        private val STATUS = intArrayOf(id.app_video_status_1, id.app_video_status_2, id.app_video_status_3, id.app_video_status_4)
        private val STATUS_TEXT = intArrayOf(id.app_video_status_text_1, id.app_video_status_text_2, id.app_video_status_text_3, id.app_video_status_text_4)
        private val LOADING = intArrayOf(id.app_video_loading_1, id.app_video_loading_2, id.app_video_loading_3, id.app_video_loading_4)
        private val PLAY = intArrayOf(id.iv_play_1, id.iv_play_2, id.iv_play_3, id.iv_play_4)
        private val PAUSE = intArrayOf(id.iv_pause_1, id.iv_pause_2, id.iv_pause_3, id.iv_pause_4)
        private val HEADER_FOOTER = intArrayOf(id.ll_player_header_footer_1, id.ll_player_header_footer_2, id.ll_player_header_footer_3, id.ll_player_header_footer_4)
        private val EPG_PROGRESS = intArrayOf(id.progressBar_1, id.progressBar_2, id.progressBar_3, id.progressBar_4)
        private val CURRENT_PROGRAM = intArrayOf(id.tv_current_program_1, id.tv_current_program_2, id.tv_current_program_3, id.tv_current_program_4)
        private val CURRENT_TIME = intArrayOf(id.tv_current_time_1, id.tv_current_time_2, id.tv_current_time_3, id.tv_current_time_4)
        private val NEXT_PROGRAM = intArrayOf(id.tv_next_program_1, id.tv_next_program_2, id.tv_next_program_3, id.tv_next_program_4)
        private val NEXT_PROGRAM_TIME = intArrayOf(id.tv_next_program_time_1, id.tv_next_program_time_2, id.tv_next_program_time_3, id.tv_next_program_time_4)
    }
}
