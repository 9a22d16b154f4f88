/*
 * Lists live channel categories that have archive streams and lets the user open a full-screen
 * dialog listing the channels of one category, each optionally labelled with the programme airing
 * now. At creation, categories are loaded on the IO dispatcher, an "All" entry with id "0" is put
 * first, and only categories whose archive stream query returns rows are kept, each with its
 * stream count. When the channels dialog is created, it binds its own views into this activity's
 * fields and then calls loadChannelsFromDB. That method runs getAllChannelsFromDB off the main
 * thread and builds the channel adapter back on the main thread. DPAD up/down presses in both the
 * activity and the dialog share one timestamp, so fast repeats are dropped.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.MultiPlayerCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MultiPlayerChannelsAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityCatchUpBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import java.text.Format
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ChildAlignment

import org.joda.time.LocalDateTime

import com.rubensousa.dpadrecyclerview.spacing.DpadGridSpacingDecoration
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration

/**
 * The categories list uses views from the activity binding, while the channel list lives in a
 * dialog layout whose views are stored in plain fields.
 */
class CatchUpActivity : BaseActivity() {

    // Object of binding class
    private var binding: ActivityCatchUpBinding? = null

    // Array List
    var liveListDetailAvailable = ArrayList<LiveStreamCategoryIdDBModel>()
    /**
     * Scratch list during category loading: it first holds the repository result, is then cleared,
     * and finally collects the categories that have streams before they are copied into
     * liveListDetailAvailable.
     */
    var liveListDetail: java.util.ArrayList<LiveStreamCategoryIdDBModel> =
        java.util.ArrayList<LiveStreamCategoryIdDBModel>()
    /**
     * Channels for the category shown in the dialog. It is refilled on the IO dispatcher by
     * getAllChannelsFromDB and read on the main thread only after that work finishes.
     */
    private var liveListDetailAvailableChannels: java.util.ArrayList<LiveStreamsDBModel> =
        java.util.ArrayList<LiveStreamsDBModel>()

    // Adapters
    private var multiPlayerCategoriesAdapter: MultiPlayerCategoriesAdapter? = null
    private var multiPlayerChannelsAdapter: MultiPlayerChannelsAdapter? = null

    // Flags or Booleans
    private var isChannelsPopupShowing = false

    // Shared Pref variables
    private var loginSharedPreferences: SharedPreferences? = null

    // DPAD Pause
    private var DPADLastPressTime: Long = 0
    /**
     * Minimum gap in milliseconds between two accepted DPAD up/down presses. DPADLastPressTime
     * holds the time of the last accepted press.
     */
    private val DpadPauseTime: Int = 150

    // VIEWS
    private var tvNoLiveChannelAvailable: TextView? = null
    /**
     * Set only when a CustomDialogLiveChannels is created, so it is null until the first channels
     * dialog opens and it points at the newest dialog's list.
     */
    private var rvChannels: DpadRecyclerView? = null
    var context: Context? = null

    //Custom Dialog Class
    private var customDialogLiveChannels: CustomDialogLiveChannels? = null
    /**
     * Like rvChannels, this is assigned from the dialog layout and replaced each time a new dialog
     * is created.
     */
    private var containerLoadingChannels: LinearLayout? = null

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatchUpBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this

        // Picks the logo variant for the current night-mode setting. Any exception is swallowed so
        // a logo problem cannot stop the screen from opening.
        try {
            if (Common.getNightMode(this@CatchUpActivity)) {
                binding?.ivLogo?.setImageResource(R.drawable.logo_pop_up_dialog)
            } else {
                binding?.ivLogo?.setImageResource(R.drawable.logo_pop_up_dialog_dark)
            }
        } catch (e: Exception) {
        }

        // Applies the custom background only when the app-wide flag is on; otherwise the layout's
        // own background stays.
        if (AppConst.useCustomAppBackgrounds) {
            binding?.clRoot?.setBackgroundResource(R.drawable.custom_bg)
        }

        // Load Shared Preferences
        loginSharedPreferences =
            getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        // Disable fragment animation on resume
        AppConst.shouldAnimateFragmentOnResume = false

        // Load the categories
        loadCategoriesFromDB()
    }

    /**
     * Rebuilds liveListDetailAvailableChannels for one category. It fetches the archive streams
     * for the current app type, sorts them by channel number unless the id is "0", copies each
     * into a new model and attaches the first matching EPG entry when EPG display is enabled. It
     * is called from loadChannelsFromDB inside Dispatchers.IO, and nothing in it switches threads.
     */
    fun getAllChannelsFromDB(catID: String?) {
        // The pattern comes from the login preferences and falls back to
        // AppConst.defaultTimeFormat. It is used only to print programme start and end times.
        @SuppressLint("SimpleDateFormat") val outputFormat: Format =
            SimpleDateFormat(
                loginSharedPreferences?.getString(
                    AppConst.LOGIN_PREF_TIME_FORMAT,
                    AppConst.defaultTimeFormat
                )!!,
                Locale.US
            )

        // Modify name and add program names
        val tempList = java.util.ArrayList<LiveStreamsDBModel>()

        // Cleared first so an app type without a matching branch, or an empty repository result,
        // leaves an empty list rather than the previous category's channels.
        liveListDetailAvailableChannels.clear()

        context?.let {
            val repo: ArrayList<LiveStreamsDBModel>? = when {
                // Both branches query archive streams by category id and differ only in the
                // repository method. Any other app type gives null, so no channels are added.
                Common.getCurrentAPPType(context!!).equals(AppConst.TYPE_API) -> {
                    Common.repo?.getAllLiveStreamsArchive(catID)
                }
                // ONS API
                Common.getCurrentAPPType(context!!).equals(AppConst.TYPE_ONESTREAM_API) -> {
                    Common.repo?.getAllLiveStreamsArchiveOneStream(catID)
                }

                else -> {
                    null
                }
            }

            if (repo != null && repo.isNotEmpty()) {
                liveListDetailAvailableChannels.addAll(repo)
            }
        }

        // SORTING LIST BY NUM
        try {
            // Sorting is skipped for the "All" category (id "0"). Otherwise each channel is keyed
            // by num parsed as an Int, with a null num counting as 0; for nums "10", "2" and null
            // the order becomes null, "2", "10". A non-numeric num throws, and the catch keeps the
            // load going.
            if (catID != "0") {
                Collections.sort(liveListDetailAvailableChannels, compareBy(nullsLast()) {
                    it.num?.toInt() ?: 0
                })
            }
        } catch (ignored: java.lang.Exception) {
        }

        // Current Time
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        // The current time is formatted as yyyyMMddHHmmss in the configured time zone, after
        // adding the user time shift; a shift of 3600000 ms moves the query point one hour ahead.
        sdf.timeZone = TimeZone.getTimeZone(Common.getTimeZoneName(context))
        val time = sdf.format(LocalDateTime.now().toDateTime().millis + Common.getTimeShiftMilliSeconds(context))

        // The EPG list is fetched only when the setting is on, so with it off no repository EPG
        // query is made and no programme fields are filled.
        val showEPGInChannelsList = Common.getShowEPGInChannelsList(context)
        val epgListFromRepository = if (showEPGInChannelsList) {
            Common.repo?.getEPGTesting(null, time)
        } else {
            null
        }

        if (liveListDetailAvailableChannels.isNotEmpty()) {

            for (i in liveListDetailAvailableChannels.indices) {

                // Streams Model
                val streamsDBModel = LiveStreamsDBModel().apply {
                    this.num = liveListDetailAvailableChannels[i].num
                    this.name = liveListDetailAvailableChannels[i].name
                    this.streamType = liveListDetailAvailableChannels[i].streamType
                    this.streamId = liveListDetailAvailableChannels[i].streamId
                    this.streamIcon = liveListDetailAvailableChannels[i].streamIcon
                    this.epgChannelId = liveListDetailAvailableChannels[i].epgChannelId
                    this.added = liveListDetailAvailableChannels[i].added
                    this.categoryId = liveListDetailAvailableChannels[i].categoryId
                    this.customSid = liveListDetailAvailableChannels[i].customSid
                    this.tvArchive = liveListDetailAvailableChannels[i].tvArchive
                    this.directSource = liveListDetailAvailableChannels[i].directSource
                    this.tvArchiveDuration = liveListDetailAvailableChannels[i].tvArchiveDuration
                    this.typeName = liveListDetailAvailableChannels[i].typeName
                    this.categoryName = liveListDetailAvailableChannels[i].categoryName
                    this.seriesNo = liveListDetailAvailableChannels[i].seriesNo
                    this.live = liveListDetailAvailableChannels[i].live
                    this.contaiinerExtension = liveListDetailAvailableChannels[i].contaiinerExtension
                    this.url = liveListDetailAvailableChannels[i].url
                    this.tsLink = liveListDetailAvailableChannels[i].tsLink
                    this.m3u8Link = liveListDetailAvailableChannels[i].m3u8Link
                    this.links = liveListDetailAvailableChannels[i].links
                    this.isAdult = liveListDetailAvailableChannels[i].isAdult
                    this.genre = liveListDetailAvailableChannels[i].genre
                }

                // Fetch epg
                if (showEPGInChannelsList
                    && epgListFromRepository != null && epgListFromRepository.size > 0
                ) {
                    // Linear scan of the whole EPG list for every channel, so the cost grows with
                    // channels times EPG entries.
                    for (ix in epgListFromRepository.indices) {

                        // Match by EPG channel id
                        val checkingEPGChannelId = epgListFromRepository[ix].channel
                        val liveChannelEpgChannelId = liveListDetailAvailableChannels[i].epgChannelId

                        // Matches on the EPG channel id. The first matching entry decides what is
                        // shown for this channel.
                        if (liveChannelEpgChannelId.equals(checkingEPGChannelId)) {

                            // Convert time to mobile time zone
                            @SuppressLint("SimpleDateFormat")
                            val epgStartTime =
                                Common.epgTimeConverter(epgListFromRepository[ix].start, context)

                            @SuppressLint("SimpleDateFormat")
                            val epgEndTime =
                                Common.epgTimeConverter(epgListFromRepository[ix].stop, context)

                            // Common.isEventVisible decides whether this entry's converted start
                            // and end times qualify it for display. If it returns false, the
                            // channel keeps empty programme fields.
                            val isEpgVisible = Common.isEventVisible(epgStartTime, epgEndTime, context)

                            if (isEpgVisible) {

                                // percentage left
                                var epgPercentage =
                                    Common.getPercentageLeft(epgStartTime, epgEndTime, context)

                                // The value from getPercentageLeft is replaced by 100 minus it,
                                // except that 0 is kept as 0. For example, 30 becomes 70 and 0
                                // stays 0.
                                epgPercentage = if (epgPercentage != 0) {
                                    100 - epgPercentage
                                } else {
                                    epgPercentage
                                }

                                streamsDBModel.epgPercentage = epgPercentage
                                streamsDBModel.programName = epgListFromRepository[ix].title
                                // Shown as "start - end", with both times formatted by the
                                // preference-based outputFormat.
                                streamsDBModel.programTime = "${outputFormat.format(epgStartTime)} - ${
                                    outputFormat.format(
                                        epgEndTime
                                    )
                                }"
                            }
                            // The search stops at the first id match even when that entry was not
                            // visible, so later entries for the same channel are never checked.
                            break
                        }
                    }
                }

                // Add to temp List
                tempList.add(streamsDBModel)
            }
        }

        // Swaps in the enriched copies. Every fetched channel is in tempList, with or without EPG
        // data, so the count is unchanged.
        liveListDetailAvailableChannels.clear()
        liveListDetailAvailableChannels.addAll(tempList)
    }

    /**
     * Loads categories on the IO dispatcher, keeping only those with archive streams and recording
     * their counts. Back on the main thread, it shows them or the empty-state text. It is only
     * called from onCreate.
     */
    private fun loadCategoriesFromDB() {
        lifecycleScope.launch(Dispatchers.Main) {

            // The loading indicator is shown on the main thread before the IO work starts.
            binding?.containerLoadingCategories?.visibility = View.VISIBLE

            withContext(Dispatchers.IO) {
                // Any failure while reading categories is swallowed. The counting loop below then
                // works on whatever liveListDetailAvailable holds, which may be empty.
                try {
                    liveListDetailAvailable.clear()
                    // Get Live Stream categories
                    liveListDetail = Common.repo?.getAllLiveCategories()
                        ?: java.util.ArrayList<LiveStreamCategoryIdDBModel>()

                    // A pseudo-category named by R.string.all with id "0" is inserted at index 0.
                    // It goes through the same stream-count check as the real categories.
                    val allModel = LiveStreamCategoryIdDBModel()
                    allModel.liveStreamCategoryID = "0"
                    allModel.liveStreamCategoryName = resources.getString(R.string.all)
                    liveListDetail.add(0, allModel)

                    // The copy is taken before liveListDetail is cleared, because the loop below
                    // reuses liveListDetail to collect the surviving categories.
                    liveListDetailAvailable.addAll(liveListDetail)
                    liveListDetail.clear()
                } catch (e: Exception) {
                }

                // Runs one archive-stream query per category. A category is dropped when the
                // result is null or empty, for example when context is null or the app type
                // matches neither branch.
                if (liveListDetailAvailable.isNotEmpty()) {
                    for (i in liveListDetailAvailable.indices) {

                        val streams: ArrayList<LiveStreamsDBModel>? = context?.let {
                            when {
                                Common.getCurrentAPPType(context!!).equals(AppConst.TYPE_API) -> {
                                    Common.repo
                                        ?.getAllLiveStreamsArchive(liveListDetailAvailable[i].liveStreamCategoryID)
                                }

                                Common.getCurrentAPPType(context!!).equals(AppConst.TYPE_ONESTREAM_API) -> {
                                    Common.repo
                                        ?.getAllLiveStreamsArchiveOneStream(liveListDetailAvailable[i].liveStreamCategoryID)
                                }

                                else -> {
                                    null
                                }
                            }
                        }

                        if (streams != null && streams.size != 0) {
                            // A new model carries only the count, name and id. Other fields of the
                            // original category model are not copied.
                            val model = LiveStreamCategoryIdDBModel()
                            model.liveStreamCounter = streams.size
                            model.liveStreamCategoryName = liveListDetailAvailable[i].liveStreamCategoryName
                            model.liveStreamCategoryID = liveListDetailAvailable[i].liveStreamCategoryID
                            liveListDetail.add(model)
                        }
                    }
                }

                // The filtered list replaces the full one, so the adapter sees only categories
                // with at least one archive stream.
                liveListDetailAvailable.clear()
                liveListDetailAvailable.addAll(liveListDetail)

            }

            // Only for non-M3U app types
            if (Common.getCurrentAPPType(context!!) != AppConst.TYPE_M3U) {

                // This runs only for non-M3U app types; for TYPE_M3U the loading indicator stays
                // visible and no adapter or empty-state text is set.
                binding?.containerLoadingCategories?.visibility = View.GONE

                // If no category survived, for example when the repository is null, the "no
                // records" text is shown instead of the list.
                if (liveListDetailAvailable.isNotEmpty()) {

                    // Apply categories Adapter
                    multiPlayerCategoriesAdapter = MultiPlayerCategoriesAdapter(
                        context,
                        liveListDetailAvailable,
                        loginSharedPreferences,
                        lifecycleScope
                    )

                    // The adapter is created first because setupCategoriesRecyclerView attaches
                    // multiPlayerCategoriesAdapter.
                    setupCategoriesRecyclerView()

                    // Now We are showing results, hence Hide No Results Found Text View
                    binding?.tvNoRecordFound?.visibility = View.GONE

                    // Request Focus
                    binding?.rvCategories?.requestFocus()

                } else {
                    binding?.tvNoRecordFound?.visibility = View.VISIBLE
                }

            }
        }
    }

    // Load channels from DB
    private fun loadChannelsFromDB(catID: String?) {
        // Shows the dialog's loading indicator, fills the channel list on the IO dispatcher, and
        // then sets up the channel list on the main thread. It relies on the dialog having already
        // set containerLoadingChannels, rvChannels and tvNoLiveChannelAvailable.
        lifecycleScope.launch(Dispatchers.Main) {

            containerLoadingChannels?.visibility = View.VISIBLE

            withContext(Dispatchers.IO) {
                // Exceptions from the fetch are swallowed. A partly or fully empty channel list
                // then leads to the empty-state text below.
                try {
                    // Get Live Streams Details from DB
                    getAllChannelsFromDB(catID)
                } catch (e: Exception) {
                }
            }


            // Only for non-M3U app types
            if (Common.getCurrentAPPType(context!!) != AppConst.TYPE_M3U) {
                containerLoadingChannels?.visibility = View.GONE

                // A category counts as custom when its id starts with "custom" or equals "-1". The
                // flag is passed to the channels adapter.
                if (liveListDetailAvailableChannels.isNotEmpty()) {

                    // Whether a custom category is selected
                    val isCustomCategory = (catID != null && catID.startsWith("custom")) || (catID == "-1")

                    // Apply Live Adapter
                    multiPlayerChannelsAdapter = MultiPlayerChannelsAdapter(
                        this@CatchUpActivity,
                        liveListDetailAvailableChannels,
                        isCustomCategory,
                        lifecycleScope
                    )

                    setupChannelsRecyclerView()

                } else {
                    // The empty-state view is the one found in the current dialog's layout.
                    tvNoLiveChannelAvailable?.visibility = View.VISIBLE
                }
                // The flag is set once loading finishes in this branch, whether or not channels
                // were found. The dialog's dismiss listener clears it.
                isChannelsPopupShowing = true
            }
        }
    }

    /**
     * Configures the categories list. It adds grid spacing, extra layout space at the start equal
     * to half the list width, centre alignment of the focused item, linear 150 ms smooth scrolls
     * and focus that may leave the list, and only then attaches the adapter.
     */
    private fun setupCategoriesRecyclerView() {
        val itemDecoration = DpadGridSpacingDecoration
        binding?.rvCategories?.addItemDecoration(
            itemDecoration.create(
                resources.getDimensionPixelOffset(R.dimen.horizontal_item_spacing),
                resources.getDimensionPixelOffset(R.dimen.perpendicular_item_spacing_player_channel_list),
                resources.getDimensionPixelOffset(R.dimen.horizontal_edge_spacing_player_channel_list)
            )
        )
        binding?.rvCategories?.setExtraLayoutSpaceStrategy(object :
            ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                // Evaluated on each layout pass. A 1200 px wide list lays out 600 px of extra
                // items before its start edge and none after its end.
                return binding?.rvCategories!!.width / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        // The focused item is aligned to half of the parent's size, using the Edge.MIN setting.
        // Child alignment at 0.5 uses each item's centre as its anchor.
        val scrollConfig = ParentAlignment(
            ParentAlignment.Edge.MIN,
            fraction = 0.5f
        )
        val focusConfig = ChildAlignment(
            fraction = 0.5f
        )
        binding?.rvCategories?.setParentAlignment(scrollConfig, true)
        binding?.rvCategories?.setChildAlignment(focusConfig, true)
        val interpolator = LinearInterpolator()
        binding?.rvCategories?.setSmoothScrollBehavior(object :
            DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
                return interpolator
            }

            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return 150
            }
        })
        binding?.rvCategories?.setHasFixedSize(true)
        // Unlike the channel list, focus may leave this list past either end and sideways, so DPAD
        // can move to other views on the screen.
        binding?.rvCategories?.setFocusOutAllowed(true, true)
        binding?.rvCategories?.setFocusOutSideAllowed(true, true)
        binding?.rvCategories?.adapter = multiPlayerCategoriesAdapter
        binding?.rvCategories?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {

            }
        })
    }

    /**
     * Configures the channel list of the current dialog in the same way as the categories list,
     * with a linear spacing decoration. It is called once per dialog load, and each dialog
     * inflates its own list, so decorations are not stacked on one view.
     */
    private fun setupChannelsRecyclerView() {
        val itemDecoration = DpadLinearSpacingDecoration
        rvChannels?.addItemDecoration(
            itemDecoration.create(
                resources.getDimensionPixelOffset(R.dimen.horizontal_item_spacing),
                resources.getDimensionPixelOffset(R.dimen.horizontal_edge_spacing_player_channel_list),
                resources.getDimensionPixelOffset(R.dimen.perpendicular_item_spacing_player_channel_list)
            )
        )
        rvChannels?.setExtraLayoutSpaceStrategy(object :
            ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return rvChannels!!.width / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        val scrollConfig = ParentAlignment(
            ParentAlignment.Edge.MIN,
            fraction = 0.5f
        )
        rvChannels?.setParentAlignment(scrollConfig, true)
        val interpolator = LinearInterpolator()
        rvChannels?.setSmoothScrollBehavior(object :
            DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
                return interpolator
            }

            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return 150
            }
        })
        rvChannels?.setHasFixedSize(true)
        // Focus is locked inside the channel list at both ends and sideways, so DPAD input stays
        // within the dialog's list.
        rvChannels?.setFocusOutAllowed(false, false)
        rvChannels?.setFocusOutSideAllowed(false, false)
        rvChannels?.adapter = multiPlayerChannelsAdapter
        rvChannels?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
            }
        })
    }

    /**
     * Builds a new dialog on every call. show() runs the dialog's onCreate, which binds views and
     * starts loading the channels.
     */
    fun showChannelsPopup(catID: String?, title: String?) {
        customDialogLiveChannels = CustomDialogLiveChannels(this@CatchUpActivity, catID, title)

        showShadowBehindDialog()
        customDialogLiveChannels?.show()

        // On dismiss, the popup flag is cleared and the shadow view behind the dialog is hidden
        // again.
        customDialogLiveChannels?.setOnDismissListener {
            isChannelsPopupShowing = false
            hideShadowBehindDialog()
        }

        // Throttles DPAD up/down inside the dialog using the same timestamp as onKeyDown. Presses
        // at 1000, 1100 and 1160 ms are accepted, consumed and accepted, because 100 < 150 and 160
        // >= 150.
        this@CatchUpActivity.customDialogLiveChannels?.setOnKeyListener(
            DialogInterface.OnKeyListener { _, keyCode, event ->

                if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event != null && event.action == KeyEvent.ACTION_DOWN)
                    || (keyCode == KeyEvent.KEYCODE_DPAD_UP && event != null && event.action == KeyEvent.ACTION_DOWN)
                ) {
                    if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime) {
                        // If the duration since the last press is less than the pause time, return
                        return@OnKeyListener true
                    } else {
                        // If the duration since the last press is greater than the pause time, update the last press time
                        DPADLastPressTime = System.currentTimeMillis()
                        // Returning false lets the dialog handle an accepted press normally.
                        // Returning true above swallows the too-early press.
                        return@OnKeyListener false
                    }
                }

                // Every other key, and key-up events, pass through unchanged.
                return@OnKeyListener false
            })
    }

    /**
     * Pairs with showShadowBehindDialog. The shadow view is part of the activity layout, so it
     * sits under the dialog.
     */
    fun hideShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    fun showShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    /**
     * A full-screen dialog for one category's channels. It writes its views into the outer
     * activity's fields, which is why it is an inner class.
     */
    inner class CustomDialogLiveChannels(
        private val c: Activity,
        private val catID: String?,
        title: String?
    ) : Dialog(c) {

        private var clRoot: ConstraintLayout? = null

        @SuppressLint("ResourceType")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.live_channels_popup_multiscreen)

            // Full-screen size plus a null window background, so only the layout's own
            // transparent_light root colour shows over the activity.
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            window?.setBackgroundDrawable(null)

            // Initializing Views
            clRoot = findViewById<ConstraintLayout>(R.id.cl_root)

            // These assignments must come before loadChannelsFromDB at the end of onCreate,
            // because that method and setupChannelsRecyclerView read these fields.
            containerLoadingChannels = findViewById(R.id.container_loading_channels)
            rvChannels = findViewById(R.id.rv_channels)
            tvNoLiveChannelAvailable = findViewById(R.id.tv_no_record_found)

            clRoot?.setBackgroundResource(R.color.transparent_light)

            // Same logo choice as the activity, using the night-mode setting of the owning
            // activity; failures are ignored.
            try {
                val ivLogo = findViewById<ImageView>(R.id.iv_logo)
                if (Common.getNightMode(c)) {
                    ivLogo?.setImageResource(R.drawable.logo_pop_up_dialog)
                } else {
                    ivLogo?.setImageResource(R.drawable.logo_pop_up_dialog_dark)
                }
            } catch (e: Exception) {
            }

            // Loading starts from onCreate, so it runs when show() first creates the dialog.
            loadChannelsFromDB(catID)
        }
    }

    // Dpad Controller
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Throttles DPAD up/down at activity level. A press within DpadPauseTime ms of the last
        // accepted one returns true and is consumed. Otherwise the timestamp is updated and false
        // is returned so normal handling continues.
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime) {
                    // If the duration since the last press is less than the pause time, return
                    return true
                } else {
                    // If the duration since the last press is greater than the pause time, update the last press time
                    DPADLastPressTime = System.currentTimeMillis()
                    return false
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime) {
                    // If the duration since the last press is less than the pause time, return
                    return true
                } else {
                    // If the duration since the last press is greater than the pause time, update the last press time
                    DPADLastPressTime = System.currentTimeMillis()
                    return false
                }
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Only defers to the superclass; no refresh happens on resume.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens TVArchiveActivity for one channel. Each argument is passed as a string extra under a
     * fixed OPENED_* key, and null values are passed along as they are.
     */
    fun showTVArchivePopup(
        epgChannelId: String?,
        streamId: String?,
        channelNum: String?,
        channelName: String?,
        streamIcon: String?,
        archiveDuration: String?
    ) {
        // Open TV archive
        startActivity(
            Intent(this@CatchUpActivity, TVArchiveActivity::class.java)
                .putExtra("OPENED_STREAM_ID", streamId)
                .putExtra("OPENED_EPG_CHANNEL_ID", epgChannelId)
                .putExtra("OPENED_CHANNEL_NUM", channelNum)
                .putExtra("OPENED_CHANNEL_NAME", channelName)
                .putExtra("OPENED_STREAM_ICON", streamIcon)
                .putExtra("OPENED_ARCHIVE_DURATION", archiveDuration)
        )
    }

}
