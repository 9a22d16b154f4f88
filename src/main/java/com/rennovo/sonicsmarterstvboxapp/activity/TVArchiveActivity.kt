/*
 * Shows the catch-up (archive) programmes of one channel as a tab per day, with a paging list
 * under each tab, on a remote-driven TV screen. onCreate reads the saved login and the channel
 * details passed in the intent, then initialize asks TvArchivePresenter for the channel's listing,
 * and the presenter answers through the LiveStreamsEpgInterface methods. liveStreamsEpg keeps only
 * archived programmes, derives the day labels, and wires the tabs and the ViewPager2 together. The
 * focus and selection indexes it records there are read later by onKeyDown and onBackKeyPressed to
 * steer D-pad focus and the back key.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.TVArchiveViewPagerAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsEpgCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityTvarchiveBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.LiveStreamsEpgInterface
import com.rennovo.sonicsmarterstvboxapp.pojo.EpgListingPojo
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.presenter.TvArchivePresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as both the screen and the presenter's result listener, since it passes itself as the
 * interface argument to TvArchivePresenter.
 */
class TVArchiveActivity : BaseActivity(), LiveStreamsEpgInterface {

    /**
     * Login credentials read from the login preferences in onCreate and passed unchanged to the
     * presenter; a missing username becomes an empty string.
     */
    private var username: String? = null
    private var password: String? = null

    /**
     * Written by the tab-selected listener; no other code shown here reads it.
     */
    var currentlySelectedTabIndex = 0
    /**
     * Page shown by the ViewPager2, kept by onPageSelected and used to find which page fragment
     * gets focus on D-pad down or on back.
     */
    var currentlySelectedPage = 0

    /**
     * Channel details taken from the intent extras of the same names; any extra that is absent
     * leaves its field null.
     */
    private var openedStreamID: String? = null
    private var openedEpgChannelID: String? = null
    private var openedChannelNum: String? = null
    private var openedChannelName: String? = null
    private var openedStreamIcon: String? = null
    private var openedArchiveDuration: String? = null

    /**
     * Updated when a tab view gains focus, and read by the left and right D-pad handling to decide
     * whether to consume the key.
     */
    var currentlyFocusedTabIndex = 0
    /**
     * Set to 0 whenever a tab gains focus; onBackKeyPressed compares it with 7 to choose between
     * moving focus back to the list's first item and closing the screen.
     */
    var currentlyFocusedCatchupProgramItemIndex = 0



    /**
     * Null until onCreate inflates it, which is why most view access below is guarded or uses safe
     * calls.
     */
    private var binding: ActivityTvarchiveBinding? = null
    private var tvArchivePresenter: TvArchivePresenter? = null

    private var loginSharedPreferences: SharedPreferences? = null

    private var blockLeftDpadEvent = false
    private var blockRightDpadEvent = false

    /**
     * Time of the last accepted D-pad up or down press, used with DpadPauseTime to drop presses
     * that come too quickly.
     */
    private var DPADLastPressTime: Long = 0

    /**
     * Minimum gap in milliseconds between accepted vertical D-pad presses; a second press within
     * 150 ms is consumed and ignored.
     */
    private val DpadPauseTime: Int = 150

    /**
     * Shows the dim layer behind a dialog; hideShadowBehindDialog undoes it. Neither is called
     * from within this class.
     */
    fun showShadowBehindDialog() {
        if (binding != null) binding!!.viewDialogShadow?.visibility = View.VISIBLE

    }

    fun hideShadowBehindDialog() {
        if (binding != null) binding!!.viewDialogShadow?.visibility = View.GONE

    }


    /**
     * Setup order matters: the binding must be set as content before the logo and background are
     * styled, and the intent fields must be read before initialize hands them to the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvarchiveBinding.inflate(layoutInflater)

        setContentView(binding?.root)
        try {
            if (Common.getNightMode(this)) {
                // The night-mode logo and the light-mode dark logo are swapped so the logo stays
                // visible against either background; any failure here is swallowed and leaves the
                // layout's default.
                if (binding != null) binding!!.ivLogo?.setImageResource(R.drawable.logo_pop_up_dialog)

            } else {
                if (binding != null) binding!!.ivLogo?.setImageResource(R.drawable.logo_pop_up_dialog_dark)

            }
        } catch (e: Exception) {
        }


        if (AppConst.useCustomAppBackgrounds) {
            if (binding != null) binding!!.clTvArchive?.setBackgroundResource(R.drawable.custom_bg)

        }

        // Credentials come from private preferences written elsewhere; the same keys must be used
        // there for the archive request to authenticate.
        loginSharedPreferences = getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        username = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_USERNAME, "")
        password =
            loginSharedPreferences?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: null


        // Each extra is read only if present, so a caller can omit any of them and the presenter
        // then receives null for it.
        if (intent != null) {
            if (intent.hasExtra("OPENED_STREAM_ID")) {
                openedStreamID = intent.getStringExtra("OPENED_STREAM_ID")
            }

            if (intent.hasExtra("OPENED_EPG_CHANNEL_ID")) {
                openedEpgChannelID = intent.getStringExtra("OPENED_EPG_CHANNEL_ID")
            }

            if (intent.hasExtra("OPENED_CHANNEL_NUM")) {
                openedChannelNum = intent.getStringExtra("OPENED_CHANNEL_NUM")
            }

            if (intent.hasExtra("OPENED_CHANNEL_NAME")) {
                openedChannelName = intent.getStringExtra("OPENED_CHANNEL_NAME")
            }

            if (intent.hasExtra("OPENED_STREAM_ICON")) {
                openedStreamIcon = intent.getStringExtra("OPENED_STREAM_ICON")
            }
            if (intent.hasExtra("OPENED_ARCHIVE_DURATION")) openedArchiveDuration =
                intent.getStringExtra("OPENED_ARCHIVE_DURATION")

        }

        // Requests the listing first, then registers back handling.
        initialize()

        handleBackPress()
    }

    /**
     * Routes the back gesture or key into onBackKeyPressed on every API level: API 33 and later
     * use the platform OnBackInvokedDispatcher, older versions the AndroidX
     * OnBackPressedDispatcher.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { onBackKeyPressed() }
        } else {
            onBackPressedDispatcher.addCallback(this, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackKeyPressed()
                }
            })
        }
    }

    /**
     * Builds the presenter with this activity as both context and listener, then requests the
     * archive listing; the reply arrives in liveStreamsEpg or onFailed.
     */
    private fun initialize() {

        tvArchivePresenter = TvArchivePresenter(this, this)

        // Stays -1 if parsing throws; otherwise it is whatever Common.parseIntZero returns for the
        // stream ID, or for an empty string when the ID is null.
        var streamIdInt = -1
        try {
            streamIdInt = Common.parseIntZero(openedStreamID ?: "")
        } catch (e: Exception) {
        }

        tvArchivePresenter?.getTvArchive(
            username, password,
            streamIdInt, openedEpgChannelID, openedStreamID,
            openedChannelNum, openedChannelName, openedStreamIcon, openedArchiveDuration
        )
    }


    /**
     * Presenter callback with the channel's EPG listing. It filters, builds the day tabs and
     * pager, and shows the no-record view when the listing is empty or has no archived programme.
     * Any exception is swallowed, so a failure part way leaves the screen as far as it got.
     */
    override fun liveStreamsEpg(callback: LiveStreamsEpgCallback?, streamId: String?, epgChannelId: String?, channelNum: String?, channelName: String?, streamIcon: String?, archiveDuration: String?) {
        try {
            // A null callback or null listing counts as size 0 and goes to the no-record branch.
            if ((callback?.epgListingPojos?.size ?: 0) > 0) {
                var filteredDates = ArrayList<EpgListingPojo>()

                var catchupProgrammes = ArrayList<XMLTVProgrammePojo>()

                for (prog in callback?.epgListingPojos!!) {
                    // Only entries with hasArchive equal to 1 are kept; each is copied field by
                    // field into an XMLTVProgrammePojo, mapping end to stop and the timestamps
                    // across, for the pager adapter.
                    if (prog?.hasArchive == 1) {
                        filteredDates.add(prog)

                        var xmlTvProgramPojo = XMLTVProgrammePojo()
                        xmlTvProgramPojo.title = prog.title
                        xmlTvProgramPojo.start = prog.start
                        xmlTvProgramPojo.stop = prog.end
                        xmlTvProgramPojo.desc = prog.description
                        xmlTvProgramPojo.channel = prog.channelId
                        xmlTvProgramPojo.startTimeStamp = prog.startTimestamp
                        xmlTvProgramPojo.endTimeStamp = prog.stopTimestamp

                        catchupProgrammes.add(xmlTvProgramPojo)
                    }
                }

                if (!catchupProgrammes.isEmpty() && catchupProgrammes.size != 0) {

                    // Adding tabs
                    val todayCustomFormat =
                        SimpleDateFormat("dd MMM yyyy").format(
                            Date()
                        )

                    // Day labels in "dd MMM yyyy" form, one per distinct programme start day,
                    // ending at today.
                    val dates = ArrayList<String>()
                    val fmt = SimpleDateFormat("dd MMM yyyy")
                    // Insert position for the next label; it grows by one after each non-today
                    // label, so every insert lands at the end of the list.
                    var nextIndex = 0

                    for (catchupPrograms in catchupProgrammes) {
                        val startDate = catchupPrograms.start
                        // The start value is split on whitespace and its first token is parsed as
                        // yyyy-MM-dd, so a start such as a date followed by a time yields only the
                        // date part.
                        val list =
                            startDate!!.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Reformats the start day into the same pattern as todayCustomFormat so
                        // the two strings can be compared directly; a parse failure yields an
                        // empty label.
                        val dateReturned = try {
                            val sdf = SimpleDateFormat("yyyy-MM-dd")

                            val date = sdf.parse(list[0])
                            val simpleDateFormat = SimpleDateFormat("dd MMM yyyy")
                            simpleDateFormat.format(date as Date)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ""
                        }
                        // getDateDiff returns today minus the programme day in whole days, so a
                        // negative value means a future day, which gets no tab. Example: a
                        // programme starting tomorrow gives a difference of -1 and is skipped.
                        if (getDateDiff(fmt, dateReturned, todayCustomFormat) < 0) continue
                        // Several programmes share a day, so only the first programme of each day
                        // adds a label.
                        if (dates.contains(dateReturned)) continue
                        dates.add(nextIndex, dateReturned)
                        // The loop ends at the first programme dated today, so the labels run from
                        // the oldest day up to today. Example: programmes on the day before
                        // yesterday, yesterday, today and tomorrow give three labels, oldest
                        // first, and totalTabs is 2.
                        if (todayCustomFormat != dateReturned) {
                            nextIndex += 1
                            continue
                        } else break
                    }

                    // This is the index of the last added label, today's when today has programmes.
                    val totalTabs = dates.size - 1

                    // The adapter gets the day labels and the full list of archived programmes
                    // together with the channel details; the activity is passed as the last
                    // argument.
                    val adapter = TVArchiveViewPagerAdapter(
                        dates,
                        catchupProgrammes,
                        streamId ?: "",
                        channelNum,
                        channelName,
                        streamIcon,
                        epgChannelId,
                        archiveDuration,
                        this
                    )
                    binding?.viewpager?.adapter = adapter

                    binding?.tabLayout?.visibility = View.VISIBLE
                    binding?.tabLayout?.setTabGravity(TabLayout.GRAVITY_FILL)
                    // The mediator is built with auto-refresh and smooth scroll both off, so tab
                    // labels are set once from dates and tab clicks switch pages without
                    // animation.
                    TabLayoutMediator(
                        binding!!.tabLayout,
                        binding!!.viewpager,
                        false,
                        false
                    ) { tab: TabLayout.Tab, position: Int ->
                        tab.setText(dates[position])
                        // The "tabb" tag is how onFocusChange and onKeyDown tell a tab view apart
                        // from other focused views.
                        tab.view.tag = "tabb"
                        tab.view.isFocusable = true
                        tab.view.onFocusChangeListener =
                            OnFocusChangeListenerTabs(tab.view, position)
                    }.attach()

                    // Swaps the tab background between the two catch-up selectors so the selected
                    // day stands out, and records the selected tab index.
                    binding?.tabLayout?.addOnTabSelectedListener(object :
                        TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            try {
                                currentlySelectedTabIndex = tab?.position!!
                                tab.view.setBackgroundResource(R.drawable.selector_tab_catchup_2)
                            } catch (e: Exception) {
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            try {
                                tab?.view?.setBackgroundResource(R.drawable.selector_tab_catchup)
                            } catch (e: Exception) {
                            }
                        }


                        override fun onTabReselected(tab: TabLayout.Tab?) {}

                    })

                    // Only onPageSelected does work here: it keeps currentlySelectedPage in step
                    // with the pager for the D-pad and back handling.
                    binding?.viewpager?.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            currentlySelectedPage = position
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                        }
                    })

                    // Opens on the last tab, which is today when today has archived programmes,
                    // with no scroll animation, then gives that tab focus so the remote starts
                    // there.
                    binding?.viewpager?.setCurrentItem(totalTabs, false)
                    try {
                        binding?.tabLayout?.getTabAt(totalTabs)?.view?.requestFocus()
                    } catch (e: Exception) {
                    }

                } else {
                    // Archived programmes exist but none were kept as catch-up entries, so the
                    // empty view is shown instead of tabs.
                    noCatchupAvailable()
                }

                onFinish()
            } else {
                noCatchupAvailable()
            }
        } catch (e: Exception) {
        }
    }

    override fun liveStreamsEpgNew(
        callback: LiveStreamsEpgCallback?,
        streamId: String?,
        channelNum: Int,
        epgChannelId: String?,
        channelName: String?,
        streamIcon: String?,
        description: String?,
        startTime: String?,
        endTime: String?,
        title: String?,
        nowPlaying: String?,
        hasArchive: String?,
        next: String?,
        archiveDuration: String?,
        categoryId: String?,
        startTimestamp: Long?,
        stopTimestamp: Long?
    ) {
    }

    override fun atStart() {

    }

    /**
     * Hides the loading view once a non-empty listing has been handled; the presenter may also
     * call it.
     */
    override fun onFinish() {
        try {
            if (binding?.containerLoadingArchive != null) {
                if (binding?.containerLoadingArchive != null && binding?.containerLoadingArchive?.visibility == View.VISIBLE) {
                    binding?.containerLoadingArchive?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A failed request shows the same empty state as a listing with no archived programmes.
     */
    override fun onFailed(message: String?) {
        noCatchupAvailable()
    }

    /**
     * Hides the pager and tabs and shows the no-record text; the loading view is left as it is
     * here.
     */
    private fun noCatchupAvailable() {
        try {
            if (binding != null)
                binding!!.viewpager?.visibility = View.GONE

            if (binding != null)
                binding!!.tabLayout?.visibility = View.GONE

            if (binding != null)
                binding!!.tvNoRecordFound?.visibility = View.VISIBLE

        } catch (e: Exception) {
        }
    }

    /**
     * Focus listener for each tab, created with that tab's view and position so the focused index
     * can be recorded without looking it up.
     */
    inner class OnFocusChangeListenerTabs(private val view: View?, private val position: Int) :
        View.OnFocusChangeListener {

        /**
         * Animates scaleX of the view to the given value over 300 ms; performScaleYAnimation does
         * the same for scaleY. Neither is called within this class.
         */
        private fun performScaleXAnimation(to: Float, view: View) {
            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", to)
            scaleXAnimator.duration = 300
            scaleXAnimator.start()
        }

        private fun performScaleYAnimation(to: Float, view: View) {
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", to)
            scaleYAnimator.duration = 300
            scaleYAnimator.start()
        }

        /**
         * Assumes the tab view's child at index 1 is its MaterialTextView; if that cast fails the
         * colour change is skipped silently.
         */
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {

            if (hasFocus) {
                try {
                    if (v.tag == "tabb") {
                        // Focusing a tab resets the item index, so a back press from the tab row
                        // closes the screen.
                        currentlyFocusedCatchupProgramItemIndex = 0
                        currentlyFocusedTabIndex = position
                        ((view as TabLayout.TabView).getChildAt(1) as MaterialTextView).setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            } else {

                // The unfocused text colour is resolved from the current theme's default text
                // colour attribute, so it matches light and dark themes.
                val customThemeFontColor = Common.getColorAccordingToTheme(
                    this@TVArchiveActivity,
                    R.attr.defaultTextColor
                )

                try {
                    ((view as TabLayout.TabView).getChildAt(1) as MaterialTextView).setTextColor(customThemeFontColor)
                } catch (e: Exception) {
                }
                blockLeftDpadEvent = false
                blockRightDpadEvent = false
            }
        }
    }


    /**
     * D-pad handling for the tab row. Returning true consumes the key; returning false lets the
     * default focus search move focus.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {


            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Both vertical keys share this debounce: a press within DpadPauseTime of the last
                // accepted one is consumed and does nothing.
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime) return true
                DPADLastPressTime = System.currentTimeMillis()

                try {
                    if (currentFocus == null) return false
                    val v: View? = currentFocus
                    // Down from a tab hands focus to the first list item of the page now shown,
                    // rather than leaving it to the default focus search.
                    if (v?.tag == "tabb") {
                        if (binding?.viewpager?.adapter != null) {
                            (binding?.viewpager?.adapter as TVArchiveViewPagerAdapter).getFragmentAtPosition(
                                currentlySelectedPage
                            ).setFocusOnFirstItemRecyclerView()
                            return true
                        }
                    }
                } catch (e: Exception) {
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_UP -> {

                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime) return true
                DPADLastPressTime = System.currentTimeMillis()
                return false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {


                // On the first tab the key pointing outward (left in left-to-right layouts, right
                // in right-to-left ones) is consumed so focus stays on the tab row. The else
                // branch compares the index with the tab layout's direct child count minus one.
                if (currentlyFocusedTabIndex == 0) {
                    if (!Common.isSelectedLocaleRTL(this)) {
                        return true
                    }
                } else if (currentlyFocusedTabIndex == binding?.tabLayout?.childCount!! - 1) {
                    if (Common.isSelectedLocaleRTL(this)) {
                        return true
                    }
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {


                // Mirror of the left-key rule, with the text direction reversed.
                if (currentlyFocusedTabIndex == 0) {
                    if (Common.isSelectedLocaleRTL(this)) {
                        return true
                    }
                } else if (currentlyFocusedTabIndex == binding?.tabLayout?.childCount!! - 1) {
                    if (!Common.isSelectedLocaleRTL(this)) {
                        return true
                    }
                }
                return false
            }

        }

        return super.onKeyDown(keyCode, event)
    }


    /**
     * Back handler reached through handleBackPress on every API level.
     */
    private fun onBackKeyPressed() {
        // Once the focused list item index is past 7, back moves focus to the first item of the
        // current page instead of leaving; the next back press then closes the screen if that
        // index has been brought to 7 or below.
        if (currentlyFocusedCatchupProgramItemIndex > 7) {

            try {
                if (binding?.viewpager?.adapter != null) (binding?.viewpager?.adapter as TVArchiveViewPagerAdapter).getFragmentAtPosition(
                    currentlySelectedPage
                ).resetFocusOnFirstItemRecyclerview()
            } catch (e: Exception) {
            }
        } else {
            finish()
        }
    }


    override fun onResume() {
        super.onResume()


    }

    // Difference in days
    fun getDateDiff(
        format: SimpleDateFormat,
        oldDate: String?,
        newDate: String?
    ): Long {
        // Both strings are parsed with the given format and the millisecond gap is converted to
        // whole days, truncated toward zero; if either string fails to parse the exception is
        // caught and 0 is returned.
        return try {
            TimeUnit.DAYS.convert(
                format.parse(newDate)!!.time - format.parse(oldDate)!!.time,
                TimeUnit.MILLISECONDS
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
    }

}
