package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.MenuItem
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.database.ExternalPlayerDataBase
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.fragment.EPGSourceFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJKLiveTv
import com.rennovo.sonicsmarterstvboxapp.player.startStreamPanel
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import standin.StandInServers
import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import java.util.Locale

/** From the launcher: the live player, the TV guide's days, the EPG sources pane and catch-up (multi-screen: MultiScreenIJKActivityTest). */
@RunWith(RobolectricTestRunner::class)
class LiveTvFromStartTest {
    @Before
    fun startServers() {
        // Runs before every test: each one signs in or loads guides against these servers.
        StandInServers.start()
    }

    @Test
    fun aChannelClickStopsAtTheIdentityCheckAndBehindItChannelUpPlaysTheNextChannel() {
        val dashboard = AppRun.loginToDashboard()
        // The dashboard's adapter holds five pages; the tests below take Search at index 0, Live
        // at 2 and Series at 4.
        assertTrue(AppRun.runUntil(100) { dashboard.myAdapter?.itemCount == 5 })
        // Focusing the tab shows the Live page, whose channel list is then polled until rows are
        // attached.
        dashboard.binding!!.tabLive.requestFocus()
        val live = dashboard.myAdapter!!.getItem(2) as LiveFragment
        assertTrue(AppRun.runUntil(100) { rows(live.requireView().findViewById(R.id.rv_channels)).isNotEmpty() })
        rows(live.requireView().findViewById(R.id.rv_channels)).first().findViewById<View>(R.id.cl_live_channel).performClick()
        // The recording stream server starts only now, so every path the player asks for lands in
        // requests.
        val requests = CopyOnWriteArrayList<String>()
        val streams = startStreamPanel(requests)
        // The click only recorded a start; the player screen is built from that intent here.
        val player = AppRun.start(shadowOf(dashboard).nextStartedActivity) as LiveTVChannelPlayerActivityIJK
        val video = player.findViewById<SmartersPlayerIJKLiveTv>(R.id.video_view)
        // Without these callbacks the player has no surface to draw on.
        createSurfaces(video)
        // The condition is never true, so this only lets queued work run for its whole budget.
        AppRun.runUntil(20) { false }

        // The check refuses here: the video is replaced by its status and nothing is asked for.
        assertEquals(View.GONE, video.visibility)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.app_video_status).visibility)
        // An empty list proves the refused check kept the player from asking for any stream.
        assertEquals(emptyList<String>(), requests)

        // Behind the check: navigation on, channel up zaps to the next channel of the category and plays it.
        LiveTVChannelPlayerActivityIJK::class.java.getDeclaredField("channelNavigationEnabled").apply { isAccessible = true }.set(player, true)
        // Reflection above opens the private navigation flag, standing in for a check that passed.
        AppRun.press(player, KeyEvent.KEYCODE_CHANNEL_UP)
        assertTrue(AppRun.runUntil(50) { video.isPlaying })
        // Its engine takes the player settings' buffer size (5 MB unless chosen).
        val engine = SmartersPlayerIJKLiveTv::class.java.getDeclaredField("mMediaPlayer").apply { isAccessible = true }.get(video)
        // Reads the engine's private buffer field; 5L shl 20 is 5 × 1,048,576 = 5,242,880 bytes.
        assertEquals(5L shl 20, AbstractMediaPlayer::class.java.getDeclaredField("maxBufferSize").apply { isAccessible = true }.get(engine))
        // Stopping the server first keeps the list from growing while it is compared.
        streams.stop(0)
        // distinct collapses repeat requests for one stream; 102 is the channel after the clicked
        // one.
        assertEquals(listOf("/live/u/p/102.ts"), requests.distinct())
        // The title joins the channel's number and name with " - ".
        assertEquals("2 - World Report", video.title)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun upFromTheTopOfTheLiveListsReachesTheSearchFieldsAndThenTheLiveTab() {
        val dashboard = liveTabByTheRemote()
        fun focused() = focused(dashboard)
        fun up(times: Int = 1) = repeat(times) { AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_UP) }
        // Down enters the categories on the chosen one (News, after All, Favourites and Recently watched).
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN)
        // Each category row shows its name and count; trim drops any padding around them.
        assertEquals(listOf("News", "2"), texts(focused()).map { it.trim() })
        // News is the fourth row (after All, Favourites and Recently watched), so three presses
        // reach All, whose count is 5.
        up(3)
        assertEquals(listOf("All", "5"), texts(focused()).map { it.trim() })
        up()
        // Up from the first category leaves the list for the category search field.
        assertEquals(R.id.et_search_categories, focused().id)
        up()
        assertEquals(R.id.tab_live, focused().id)

        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN)
        // Down returns to the categories; right crosses into the channel list on its first row.
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("City News", focused().findViewById<TextView>(R.id.tv_channel_name).text.toString())
        up()
        assertEquals(R.id.et_search_channels, focused().id)
        up()
        assertEquals(R.id.tab_live, focused().id)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun okOnACategoryOrChannelKeepsItsFocusAndTheWatchedChannelCountsInRecentlyWatched() {
        val dashboard = liveTabByTheRemote()
        // The first Down enters the categories on News, the second moves to Sports, and OK picks
        // it.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)) AppRun.press(dashboard, key)
        // OK keeps the focus on the row it picked, so the focused row still reads Sports with
        // count 1.
        assertTrue(AppRun.runUntil(30) { texts(focused(dashboard)).map { it.trim() } == listOf("Sports", "1") })
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT)
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_CENTER)
        // Lets the click's work run before the focus and the started screen are read.
        AppRun.runUntil(10) { false }
        assertEquals("Stadium One", focused(dashboard).findViewById<TextView>(R.id.tv_channel_name).text.toString())
        // The player is only recorded as started; this test never builds it.
        assertEquals(LiveTVChannelPlayerActivityIJK::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)

        // Back from the player, the Live page counts the channel under Recently watched.
        AppRun.controller(dashboard).pause().stop()
        // Stopping and restarting the dashboard stands in for coming back from the player, which
        // makes the Live page read its counts again.
        AppRun.controller(dashboard).restart().resume()
        val categories = (dashboard.myAdapter!!.getItem(2) as LiveFragment).requireView().findViewById<RecyclerView>(R.id.rv_categories)
        assertTrue(AppRun.runUntil(30) { rows(categories).any { texts(it) == listOf("Recently watched", "1") } })
        // Rebound twice before the favourites and recent counts are read, each row keeps its own count.
        val before = rows(categories).map { texts(it) }
        // Index 2 of the adapter is the Live page; its categories adapter rebinds every row.
        repeat(2) { (dashboard.myAdapter!!.getItem(2) as LiveFragment).leftSideCategoriesAdapter!!.notifyDataSetChanged(); layOut(dashboard) }
        AppRun.runUntil(30) { false }
        // Any row that took another row's count would make the lists differ.
        assertEquals(before, rows(categories).map { texts(it) })
    }

    /** From the launcher to the Live tab by the remote (the first start's parental code question declined), its lists filled. */
    private fun liveTabByTheRemote(): DashboardTVActivity {
        val dashboard = AppRun.loginToDashboard()
        // The first start's parental code question can take a while to appear, so the wait is
        // long.
        assertTrue(AppRun.runUntil(300) {
            ShadowDialog.getLatestDialog()?.isShowing == true
        })
        // The first start offers a parental code; the user declines it.
        val question = ShadowDialog.getLatestDialog()
        // Focus comes first, as the remote would give it, then the button is clicked.
        question.findViewById<View>(R.id.btn_cancel).run { requestFocus(); performClick() }
        AppRun.runUntil(10) { !question.isShowing }
        val live = dashboard.myAdapter!!.getItem(2) as LiveFragment
        // The channel list is filled before the remote walks, so later presses find rows to land
        // on.
        assertTrue(AppRun.runUntil(100) { rows(live.requireView().findViewById(R.id.rv_channels)).isNotEmpty() })
        // The remote walks right along the tabs from Home to Live.
        repeat(3) { if (focused(dashboard).id != R.id.tab_live) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT) }
        // The walk above stops once the Live tab holds the focus, so fewer than three presses may
        // be used.
        assertEquals(R.id.tab_live, focused(dashboard).id)
        return dashboard
    }

    /**
     * Fails with a plain message instead of a null error when focus was lost.
     */
    private fun focused(activity: Activity) = activity.window.decorView.findFocus() ?: error("nothing has the focus")

    /** Settings from the profile menu, its EPG row, then the EPG pane's row titled [row]; returns the settings screen. */
    private fun epgSettingsRow(dashboard: DashboardTVActivity, row: Int): FragmentActivity {
        // Settings lists its sections in rv_settings; focusing the EPG one fills the second
        // container.
        val settings = openFromProfileMenu(dashboard, R.id.cl_settings) as FragmentActivity
        focusRow(settings.findViewById(R.id.rv_settings), settings.getString(R.string.epg))
        // The second container holds the EPG pane, whose first list carries the rows matched by
        // [row].
        val epgSettings = settings.supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)!!
        // Focusing the chosen row opens its pane in the third container, where the callers look
        // for it.
        focusRow(list(epgSettings.requireView()), settings.getString(row))
        return settings
    }

    @Test
    fun theGuideListsTheSavedPastAndFutureDaysAndShowsTheFirstOne() {
        val dashboard = AppRun.loginToDashboard()
        val settings = epgSettingsRow(dashboard, R.string.epg_days)
        val days = settings.supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)!!.requireView()
        // The assertion below expects three past and four future days, the choices clicked in each
        // dialog.
        for ((button, choice) in listOf(R.id.btn_past_days to R.id.container_three, R.id.btn_future_days to R.id.container_four)) {
            days.findViewById<View>(button).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(choice).performClick()
            dialog.findViewById<View>(R.id.btn_submit).performClick()
            // Lets each dialog's save run before the next button is clicked.
            AppRun.runUntil(3) { false }
        }
        // Closes settings so the guide is opened from the dashboard with the saved days.
        settings.finish()

        val guide = openFromProfileMenu(dashboard, R.id.cl_tv_guide)
        assertTrue(AppRun.runUntil(100) { guide.findViewById<View>(R.id.programguide_day_filter) != null })
        guide.findViewById<View>(R.id.programguide_day_filter).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val dayList = dialog.findViewById<RecyclerView>(R.id.rv_categories)
        AppRun.runUntil(3) { false }
        // Labels look like "Mon, 1 Jan", in the host's default locale.
        val label = DateTimeFormatter.ofPattern("EEE, d MMM", Locale.getDefault())
        val today = LocalDate.now()
        // (-3..4) gives eight labels, today − 3 through today + 4; bound builds every row, also
        // those the dialog's window leaves out.
        assertEquals((-3..4).map { today.plusDays(it.toLong()).format(label) }, bound(dayList).map { it.findViewById<TextView>(R.id.tv_name).text.toString() })

        // The first row is the earliest day, today minus three.
        rows(dayList).first().findViewById<View>(R.id.cl_days_list).performClick()
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        AppRun.runUntil(3) { false }
        // After submit, the guide's day title shows the chosen day.
        assertEquals(today.minusDays(3).format(label), guide.findViewById<TextView>(R.id.programguide_filter_title_day).text.toString())
    }

    @Test
    fun cancelInTheFutureDaysDialogKeepsThePastDays() {
        val settings = epgSettingsRow(AppRun.loginToDashboard(), R.string.epg_days)
        val days = settings.supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)!!.requireView()
        days.findViewById<View>(R.id.btn_future_days).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // A future-days choice is made, then dropped by Cancel.
        dialog.findViewById<View>(R.id.container_six).performClick()
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        // Lets the cancel run before the past days' subtitle is read.
        AppRun.runUntil(3) { false }
        // The past days stay at their default, 1, as stored and as shown.
        assertEquals("1 ", days.findViewById<TextView>(R.id.tv_past_days_subtitle).text.toString())
    }

    @Test
    fun theEpgSourcesPaneCountsChannelsAndDeletesASource() {
        val dashboard = AppRun.loginToDashboard()
        val settings = epgSettingsRow(dashboard, R.string.epg_source)
        val pane = settings.supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments) as EPGSourceFragment
        val sources = pane.requireView().findViewById<RecyclerView>(R.id.rv_epg_sources)

        // Refresh downloads the panel's guide: three channels have programmes.
        pane.requireView().findViewById<View>(R.id.btn_refresh_epg_source).performClick()
        // Confirms the refresh in its dialog, which downloads the panel's guide.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_refresh).performClick()
        val count = pane.requireView().findViewById<TextView>(R.id.tv_epg_channel_count)
        // The pane's count string with "3" filled in, the text the pane should show.
        val three = settings.getString(R.string.epg_found_for_channels, "3")
        // The download can take long, so the wait is large; the text reports the wrong value on
        // failure.
        assertTrue(count.text.toString(), AppRun.runUntil(200) { count.isShown && count.text.toString() == three })

        pane.requireView().findViewById<View>(R.id.btn_add_epg_source).performClick()
        ShadowDialog.getLatestDialog().run {
            // The URL only has to be stored: nothing here downloads it.
            findViewById<TextView>(R.id.et_add_epg_source).text = "http://guide.example/epg.xml"
            findViewById<View>(R.id.btn_save).performClick()
        }
        // Two rows: the panel's own source and the one just added.
        assertTrue(AppRun.runUntil(30) { rows(sources).size == 2 })
        // A click on the row opens its menu, whose delete entry asks for confirmation.
        rows(sources).first { texts(it).contains("http://guide.example/epg.xml") }.findViewById<View>(R.id.container_epg_source).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete_source).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains(settings.getString(R.string.are_you_sure_you_want_to_delete_this_epg_source)))
        // In this confirm dialog btn_refresh is the button that carries out the delete.
        confirm.findViewById<View>(R.id.btn_refresh).performClick()
        assertTrue(AppRun.runUntil(30) { rows(sources).size == 1 })
        assertFalse(texts(sources).contains("http://guide.example/epg.xml"))
        // Only the panel's source, with id 1, stays stored.
        assertEquals(listOf("1"), Common.repo!!.getAllEPGSources()!!.map { it.idAuto.toString() })
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aCustomSourceMadeTheDefaultIsDownloadedAndTheLivePageShowsItsProgrammesOnceABadOneFails() {
        // Reached by the remote, so the later Back and D-pad presses start from the Live tab.
        val dashboard = liveTabByTheRemote()
        val settings = epgSettingsRow(dashboard, R.string.epg_source)
        val pane = settings.supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments) as EPGSourceFragment
        val sources = pane.requireView().findViewById<RecyclerView>(R.id.rv_epg_sources)
        /** Adds the source, makes it the default in its edit dialog and waits for its row to show [status]. */
        fun makeDefault(url: String, status: Int) {
            // Each call adds a row, opens its edit dialog, turns on the default switch and saves.
            pane.requireView().findViewById<View>(R.id.btn_add_epg_source).performClick()
            ShadowDialog.getLatestDialog().run { findViewById<TextView>(R.id.et_add_epg_source).text = url; findViewById<View>(R.id.btn_save).performClick() }
            assertTrue(AppRun.runUntil(30) { rows(sources).any { url in texts(it) } })
            rows(sources).first { url in texts(it) }.findViewById<View>(R.id.container_epg_source).performClick()
            ShadowDialog.getLatestDialog().run { findViewById<View>(R.id.switch_default).performClick(); findViewById<View>(R.id.btn_save).performClick() }
            // The row's status text says whether its download failed or finished; downloads are
            // slow, hence the long wait.
            assertTrue(url, AppRun.runUntil(200) { rows(sources).any { url in texts(it) && settings.getString(status) in texts(it) } })
        }
        // A wrong password makes the panel refuse the guide, so this source is expected to fail.
        makeDefault(StandInServers.baseUrl + "xmltv.php?username=demo&password=wrong", R.string.d_failed)
        // The Live page's own refresh reads the failed default's guide: its channel rows show no programme.
        val channels = (dashboard.myAdapter!!.getItem(2) as LiveFragment).binding!!.rvChannels
        val none = dashboard.getString(R.string.no_program_found)
        // Every channel row must show the no-programme text, not only some of them.
        assertTrue(AppRun.runUntil(700) { rows(channels).isNotEmpty() && rows(channels).all { it.findViewById<TextView>(R.id.tv_program_info).text == none } })
        // The right credentials, with the parameters in swapped order; the same panel now returns
        // a guide.
        makeDefault(StandInServers.baseUrl + "xmltv.php?password=demo123&username=demo", R.string.downloaded)
        settings.finish()

        // Back closes the profile menu; the remote goes down to the categories and right to City News.
        for (key in listOf(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) AppRun.press(dashboard, key)
        assertEquals("City News", focused(dashboard).findViewById<TextView>(R.id.tv_channel_name).text.toString())
        val live = (dashboard.myAdapter!!.getItem(2) as LiveFragment).binding!!
        // Now and next are two programmes in a row of City News (each programme stored twice would show one as both).
        val shows = listOf("Morning Brief", "City Desk", "Market Hour")
        // Lets the focused channel's now and next be filled in.
        AppRun.runUntil(10) { false }
        assertTrue(live.tvCurrentProgram.text.toString() in shows)
        // The next programme follows the current one in the cycle: if "Market Hour" (index 2) is
        // current, (2 + 1) % 3 = 0 gives "Morning Brief".
        assertEquals(shows[(shows.indexOf(live.tvCurrentProgram.text.toString()) + 1) % 3], live.tvNextProgram.text.toString())

        // Search counts each programme of the default source once.
        dashboard.binding!!.tabSearch.requestFocus()
        // Focusing the Search tab builds its page, index 0 of the adapter.
        assertTrue(AppRun.runUntil(50) { dashboard.myAdapter!!.getItem(0).view != null })
        val search = dashboard.myAdapter!!.getItem(0).requireView()
        search.findViewById<TextView>(R.id.et_search).text = "Match Day"
        val programs = search.findViewById<TextView>(R.id.tabb_programs)
        // The programmes tab appears once the search finds matches.
        assertTrue(AppRun.runUntil(100) { programs.isShown })
        val starts = bound(search.findViewById(R.id.rv_programs)).map { it.findViewById<TextView>(R.id.tv_program_start_date).text.toString() }
        // A programme stored twice would add a row with a start already seen, so the tab's count
        // would exceed the distinct starts.
        assertEquals("Programs (${starts.distinct().size})", programs.text.toString())
    }

    @Test
    fun catchUpListsAChannelsArchiveByDayAndStartsAProgramme() {
        val dashboard = AppRun.loginToDashboard()
        // The catch-up screen lists only the channels that have an archive.
        val catchUp = openFromProfileMenu(dashboard, R.id.cl_catchup)
        val categories = catchUp.findViewById<RecyclerView>(R.id.rv_categories)
        assertTrue(AppRun.runUntil(100) { rows(categories).isNotEmpty() })
        // The channels with an archive: City News (News) and Stadium One (Sports).
        assertEquals(listOf("All 2", "News 1", "Sports 1"), rows(categories).map {
            it.findViewById<TextView>(R.id.tv_category_name).text.toString() + " " + it.findViewById<TextView>(R.id.tv_category_count).text
        })
        // Row 0 is All; row 1 is News.
        categories.getChildAt(1).performClick()
        // Picking a category opens a dialog listing its channels.
        val channels = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_channels)
        assertTrue(AppRun.runUntil(50) { rows(channels).isNotEmpty() })
        assertEquals(listOf("City News"), rows(channels).map { it.findViewById<TextView>(R.id.tv_channel_name).text.toString() })
        channels.getChildAt(0).performClick()

        // Picking the channel starts its archive screen, with a tab per day.
        val archive = AppRun.start(shadowOf(catchUp).nextStartedActivity)
        val tabs = archive.findViewById<TabLayout>(R.id.tab_layout)
        assertTrue(AppRun.runUntil(100) { tabs.tabCount > 0 })
        // The panel keeps City News' programmes since yesterday: a tab for each day, the last one shown (just after
        // midnight no programme of today has ended yet).
        val label = java.text.SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        // 24 × 60 × 60 × 1000 ms, one day.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // take keeps only as many labels as tabs: with one tab the expected list is yesterday's
        // label alone.
        assertEquals(listOf(label.format(now - day), label.format(now)).take(tabs.tabCount), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(tabs.tabCount - 1, tabs.selectedTabPosition)
        // Each day's page has its own rv_catchup, so the one that is shown is picked.
        val programmes = shownList(archive, R.id.rv_catchup)
        assertTrue(AppRun.runUntil(30) { rows(programmes).isNotEmpty() })
        // In these rows tv_channel_name holds the programme's title.
        assertTrue(rows(programmes).all { it.findViewById<TextView>(R.id.tv_channel_name).text.toString() in setOf("Morning Brief", "City Desk", "Market Hour") })

        val requests = CopyOnWriteArrayList<String>()
        val streams = startStreamPanel(requests)
        programmes.getChildAt(0).performClick()
        val player = AppRun.start(shadowOf(archive).nextStartedActivity) as SmartersPlayerIJK
        createSurfaces(player.findViewById(R.id.video_view))
        // The click starts the player, which must reach playing on the recording server.
        assertTrue(AppRun.runUntil(50) { player.mediaPlayer?.isPlaying == true })
        streams.stop(0)
        // One distinct stream is asked for, matched below.
        assertEquals(1, requests.distinct().size)
        // The path is a number, a date and time in yyyy-mm-dd:hh-mm form, then channel 101.
        assertTrue(requests[0], Regex("/timeshift/u/p/\\d+/\\d{4}-\\d{2}-\\d{2}:\\d{2}-\\d{2}/101\\.ts").matches(requests[0]))
    }

    @Test
    fun aCatchUpProgrammeOpensInTheExternalPlayerPickedInItsMenu() {
        val dashboard = AppRun.loginToDashboard()
        // An external player row is written straight into the players table, as if the user had
        // added it.
        ExternalPlayerDataBase(dashboard).writableDatabase.execSQL("INSERT INTO players(app_name, package_name) VALUES(?, ?)", arrayOf("Other Player", "com.example.player"))
        val catchUp = openFromProfileMenu(dashboard, R.id.cl_catchup)
        val categories = catchUp.findViewById<RecyclerView>(R.id.rv_categories)
        assertTrue(AppRun.runUntil(100) { rows(categories).isNotEmpty() })
        categories.getChildAt(1).performClick()
        val channels = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_channels)
        assertTrue(AppRun.runUntil(50) { rows(channels).isNotEmpty() })
        channels.getChildAt(0).performClick()
        val archive = AppRun.start(shadowOf(catchUp).nextStartedActivity)
        // Waits until some shown rv_catchup has rows, whichever day's page it is.
        assertTrue(AppRun.runUntil(100) { all(archive.window.decorView).any { it.id == R.id.rv_catchup && it.isShown && (it as RecyclerView).childCount > 0 } })
        // A click on a programme opens its menu here rather than playing it.
        shownList(archive, R.id.rv_catchup).getChildAt(0).performClick()

        // The programme's menu offers the app's player and the external one; the external one is picked.
        val menu = all(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
        val entries = (0 until menu.adapter.count).map { (menu.adapter.getItem(it) as MenuItem).title.toString() }
        assertEquals(listOf("Play", "Play with Other Player"), entries)
        // Position 1 is the second entry, the external player.
        menu.performItemClick(null, 1, 0)
        val opened = shadowOf(archive).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("com.example.player", opened!!.`package`)
        // The external player gets a full URL with the account in its path, ending in the catch-up
        // segments for channel 101.
        assertTrue(opened.dataString!!, Regex(".*/timeshift/demo/demo123/\\d+/\\d{4}-\\d{2}-\\d{2}:\\d{2}-\\d{2}/101\\.ts").matches(opened.dataString!!))
    }

    @Test
    fun theEpgCountIsTheChannelsWithProgrammesOfASourceAndDeletingASourceDropsItsProgrammes() {
        val app = RuntimeEnvironment.getApplication()
        // User id 1 is set before the handler is built.
        Common.setUserID(1, app)
        val db = LiveStreamDBHandler(app)
        // Start and stop are equal, each with the "+0000" zone suffix the guide's times carry.
        fun programme(channel: String, start: String, source: String) = XMLTVProgrammePojo().apply {
            this.channel = channel; this.start = "$start +0000"; stop = "$start +0000"; title = channel; sourceRef = source
        }
        // Source 1 has channel a twice and b once; source 2 has a once.
        db.addEPGTesting2(arrayListOf(programme("a", "20240101000000", "1"), programme("a", "20240101010000", "1"),
            programme("b", "20240101000000", "1"), programme("a", "20240101000000", "2")))
        db.addEPGSource("one", "custom", "http://one", "0")
        db.addEPGSource("two", "custom", "http://two", "0")
        // Counts are of channels, not programmes: source 1 has a and b, so 2 from three
        // programmes; source 2 has 1; source 3 has none, so 0.
        assertEquals(listOf(2, 1, 0), listOf("1", "2", "3").map { db.getEPGCountWithSourceRef(it) })

        // Deleting the source with id 2 removes its programmes too, so ref 2 drops to 0.
        db.deleteEPGSource(2)
        assertEquals(listOf(2, 0), listOf("1", "2").map { db.getEPGCountWithSourceRef(it) })
        // Only the first source's row stays.
        assertEquals(listOf("one"), db.getAllEPGSources().map { it.name })
    }

    /** The profile menu's entry [entry] (the dashboard opens the menu when its profile icon takes focus) and the screen it starts. */
    private fun openFromProfileMenu(dashboard: DashboardTVActivity, entry: Int): Activity {
        // Shows the menu straight away, as the profile icon's focus would.
        dashboard.showProfileFragment()
        AppRun.runUntil(5) { false }
        dashboard.findViewById<View>(entry).performClick()
        // The menu entry's start is built and given time to load.
        return AppRun.start(shadowOf(dashboard).nextStartedActivity).also { AppRun.runUntil(10) { false } }
    }

    /** Gives the settings row showing [title] the focus, as the D-pad does; its pane opens. */
    private fun focusRow(list: RecyclerView, title: String) {
        val row = rows(list).first { title in texts(it) }
        val container = row.findViewById<View>(R.id.ll_container)
        // Calls the focus listener directly, as a D-pad move onto the row would.
        container.onFocusChangeListener.onFocusChange(container, true)
        AppRun.runUntil(10) { false }
    }

    /**
     * The first RecyclerView found, in depth-first order.
     */
    private fun list(root: View): RecyclerView = all(root).filterIsInstance<RecyclerView>().first()

    /**
     * Only a shown list matches, when several share the id.
     */
    private fun shownList(activity: Activity, id: Int): RecyclerView =
        all(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.id == id && it.isShown }

    /**
     * Only attached children: rows beyond the window are left out.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** Every row the list's adapter binds, those beyond the window too. */
    private fun bound(list: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh holder is made and bound for each position, so off-window rows are built too;
        // these views are never attached.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
    }

    /**
     * Depth-first, each view before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * Shown TextViews only, which takes in buttons and edit fields too.
     */
    private fun texts(v: View): List<String> = all(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The device creates a video view's surface once it is laid out. */
    private fun createSurfaces(video: View) {
        for (surface in all(video).filterIsInstance<SurfaceView>()) {
            // The callbacks are copied first, so one that adds or removes callbacks during the
            // call does not disturb the loop.
            shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        }
    }
}
