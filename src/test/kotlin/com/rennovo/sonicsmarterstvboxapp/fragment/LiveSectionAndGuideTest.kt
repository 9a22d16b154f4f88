/*
 * Robolectric tests that fill the app's live-stream database with two categories, three channels
 * and guide programmes timed around the current moment, then check what the live fragment and the
 * TV guide show. The @Before step writes the login preference and puts the database handler into
 * Common.liveStreamDBHandler, where the screens read it. Each test drives a screen and polls with
 * waitUntil, since the results arrive from background threads. It reads the screen through texts
 * and rows, which bind every adapter position, not only the children on screen. A second class
 * opens the guide after logging in against StandInServers and moves through it with the remote.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK
import com.rennovo.sonicsmarterstvboxapp.activity.TVGuideActivity
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideFragment
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers

/** The live section and the TV guide of a saved playlist show the channels and programmes in its database. */
@RunWith(RobolectricTestRunner::class)
class LiveSectionAndGuideTest {
    /**
     * The application context, shared by the preferences, the database handler and the string
     * lookups below.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One hour in milliseconds; the programme times are offsets of it from now, so a "now"
     * programme exists whatever the clock reads.
     */
    private val hour = 3_600_000L

    @Before
    fun savePlaylistWithChannelsAndEpg() {
        // commit writes at once rather than in the background, so the user id is already stored
        // when the handler and the screens read the preferences.
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit().putInt("userID", 7).commit()
        val db = LiveStreamDBHandler(context)
        // The screens reach the database through this static field, so it must be set before any
        // fragment or activity is created.
        Common.liveStreamDBHandler = db
        // The categories are written in this order, News then Sports; the live section lists them
        // after its fixed entries.
        db.addLiveCategories(listOf(category("10", "News"), category("20", "Sports")), "user")
        db.addAllAvailableChannel(
            listOf(channel("101", "News One", "10", "news1.epg"), channel("102", "News Two", "10", ""), channel("201", "Sport One", "20", "sport1.epg")),
            "user"
        )
        // The programmes come from the playlist's guide, the default source.
        db.addEPGSource("user", AppConst.EPG_SOURCE_TYPE_PANEL, "http://panel.example/xmltv.php", "1")
        // One clock reading for all three programmes, so their edges line up exactly: Morning
        // Headlines ends at the instant Weather Hour starts.
        val now = System.currentTimeMillis()
        // Morning Headlines runs from now minus 30 min to now plus 30 min, so it is on now;
        // Weather Hour is next. Match of the Day spans an hour on either side of now. News Two has
        // an empty guide id, so it gets no programmes.
        db.addEPGTesting2(
            arrayListOf(
                programme("news1.epg", now - hour / 2, now + hour / 2, "Morning Headlines"),
                programme("news1.epg", now + hour / 2, now + 3 * hour / 2, "Weather Hour"),
                programme("sport1.epg", now - hour, now + hour, "Match of the Day")
            )
        )
    }

    @Test
    fun liveSectionShowsCategoriesChannelsAndTheFocusedChannelsProgrammes() {
        // A plain FragmentActivity hosts the fragment, and commitNow creates its view before the
        // next line asks for it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LiveFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()

        // Both parts are needed: the channel rows appear first, and the next-programme label fills
        // only once the focused channel's programmes have loaded.
        waitUntil { texts(view.findViewById(R.id.rv_channels)).contains("News One") && fragment.binding?.tvNextProgram?.text == "Weather Hour" }
        // Only tv_category_name views are read. The three fixed entries come before the database
        // categories, which keep their insertion order.
        assertEquals(listOf("All", "Favourites", "Recently watched", "News", "Sports"), texts(view.findViewById(R.id.rv_categories), R.id.tv_category_name))
        // The first database category (10) is selected, so Sport One is absent. Filtering by
        // tv_channel_name leaves out the programme titles that the rows also show.
        assertEquals(listOf("News One", "News Two"), texts(view.findViewById(R.id.rv_channels), R.id.tv_channel_name))
        assertEquals("Morning Headlines", fragment.binding?.tvCurrentProgram?.text.toString())
        // Each channel row also carries its current programme, so the unfiltered texts contain the
        // title.
        assertTrue(texts(view.findViewById(R.id.rv_channels)).contains("Morning Headlines"))

        // Position 0 of the fragment's channel list is News One, and it is passed to the click
        // handler with its position.
        val newsOne = fragment.liveListDetailAvailableChannelsPlayer[0]
        fragment.handleChannelClick(0, newsOne)
        // The Robolectric shadow records the intent that the click started; it is not actually
        // launched.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(LiveTVChannelPlayerActivityIJK::class.java.name, player.component?.className)
        assertEquals("101", player.getStringExtra("streamID"))

        // Switching to category 20 reloads the list in the background, so the next line waits for
        // it.
        fragment.loadLiveCategoryData("20")
        waitUntil { texts(view.findViewById(R.id.rv_channels), R.id.tv_channel_name) == listOf("Sport One") }
        assertEquals("20", fragment.getSelectedCategoryID())
    }

    @Test
    fun tvGuideShowsTheFirstCategorysChannelsWithTheirProgrammesAndFollowsACategoryChange() {
        // TVGuideActivity adds its EpgFragment under the tag "epg_fragment"; the test waits for
        // that fragment's view before casting.
        val activity = Robolectric.buildActivity(TVGuideActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("epg_fragment")?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.programguide_grid)

        // The programme on now is on today's grid whatever the time of day (the next one may start tomorrow).
        waitUntil { texts(grid, R.id.programguide_channel_name) == listOf("News One", "News Two") && texts(grid).contains("Morning Headlines") }
        // News Two has no guide id, so its row shows the no-programme placeholder.
        assertTrue(texts(grid, R.id.tv_program_title).contains(context.getString(R.string.no_program_found)))

        // The first bound guide row is News One's; its nested list R.id.row holds one cell per
        // programme.
        val newsOneRow = rows(grid).first()
        rows(newsOneRow.findViewById(R.id.row)).first { it.findViewById<TextView>(R.id.tv_program_title).text == "Morning Headlines" }.performClick()
        // The programme cell starts the player for its channel, here stream 101.
        assertEquals("101", shadowOf(activity).nextStartedActivity.getStringExtra("streamID"))

        // The day after tomorrow: the programmes around now reach no further than tomorrow.
        fragment.setCurrentlySelectedEPGDaysFilterIndex(AppConst.DEFAULT_EPG_PAST_DAYS + 2)
        // applyDaysFilter reloads the grid for the index set on the line before, so the wait below
        // sees the new day.
        fragment.applyDaysFilter()
        waitUntil { !texts(grid).contains("Morning Headlines") }
        // After the day change every channel shows only the placeholder, so the set of titles has
        // exactly one element.
        assertEquals(setOf(context.getString(R.string.no_program_found)), texts(grid, R.id.tv_program_title).toSet())

        // The category change goes through the activity, and the grid then loads category 20's
        // single channel and its programme.
        activity.handleCategoryClick("20", "Sports")
        waitUntil { texts(grid, R.id.programguide_channel_name) == listOf("Sport One") && texts(grid).contains("Match of the Day") }
    }

    @Test
    fun backLeavesTheTvGuideOfAnM3uPlaylist() {
        // The app type is set before the activity is built, so the guide starts in M3U mode.
        Common.setCurrentAPPType(AppConst.TYPE_M3U, context)
        val activity = Robolectric.buildActivity(TVGuideActivity::class.java).setup().get()
        // Idling runs the work posted during startup before the key is sent.
        shadowOf(Looper.getMainLooper()).idle()
        AppRun.press(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isFinishing)
    }

    /**
     * The map keys are the field names that addLiveCategories reads.
     */
    private fun category(id: String, name: String) = mapOf("category_id" to id, "category_name" to name)

    /**
     * The stream id is also used as the channel number "num".
     */
    private fun channel(id: String, name: String, categoryId: String, epgId: String) =
        mapOf("stream_id" to id, "name" to name, "category_id" to categoryId, "epg_channel_id" to epgId, "stream_type" to "live", "num" to id)

    private fun programme(channel: String, start: Long, stop: Long, title: String): XMLTVProgrammePojo {
        // The pattern is the XMLTV timestamp layout. The date is formatted in the zone that
        // Common.getTimeZoneName returns, and then the fixed " +0000" offset is appended.
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        format.timeZone = TimeZone.getTimeZone(Common.getTimeZoneName(context))
        return XMLTVProgrammePojo().apply {
            this.channel = channel
            this.start = format.format(Date(start)) + " +0000"
            this.stop = format.format(Date(stop)) + " +0000"
            this.title = title
            this.desc = "$title, the programme"
            // The same "1" given as the last argument of addEPGSource in the setup.
            this.sourceRef = "1"
        }
    }

    /** Runs the main looper until the condition holds; the database reads run on background threads. */
    private fun waitUntil(condition: () -> Boolean) {
        // A 10 s limit; past it the loop ends and the failure below is raised.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Idling runs the main-thread work, including results that background threads have
            // posted back, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The short sleep gives the background threads time to finish before the next idle.
            Thread.sleep(20)
        }
        // Thrown as an AssertionError, so JUnit reports a timeout as a test failure rather than an
        // error.
        throw AssertionError("condition not met in time")
    }

    /** The item views of every row the list's adapter binds, so rows beyond the test window count too. */
    private fun rows(list: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        // A fresh holder is created and bound for each position. The returned views are detached
        // copies, not the ones on screen, so rows outside the window are included.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /** The texts that the view shows, in order (a list: those of all its rows); with an id, only the views with it. */
    private fun texts(root: View, id: Int = View.NO_ID): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // Hidden or gone views and everything under them are skipped, so a TextView that is
            // present but not visible is never read.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && (id == View.NO_ID || v.id == id)) out.add(v.text.toString())
            // Lists are expanded through rows rather than their attached children, so nested lists
            // such as the guide's programme rows are fully read.
            if (v is RecyclerView) rows(v).forEach { walk(it) } else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}

/** The TV guide from the launcher: the profile menu's TV guide, then the remote picks another category in its popup. */
@RunWith(RobolectricTestRunner::class)
class TvGuideFromStartTest {
    @Test
    fun theRemotePicksAGuideCategoryInItsPopup() {
        // The app logs in against the servers started here; the expected channel names come from
        // their data.
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        dashboard.showProfileFragment()
        // The condition never holds, so this only lets pending work run out its budget and the
        // profile menu settle.
        AppRun.runUntil(5) { false }
        dashboard.findViewById<View>(R.id.cl_tv_guide).performClick()
        val guide = AppRun.start(shadowOf(dashboard).nextStartedActivity)
        // Also requires a focused view, because the key presses below move focus from wherever it
        // sits.
        assertTrue(AppRun.runUntil(100) { channels(guide) == listOf("City News", "World Report") && guide.window.decorView.findFocus() != null })
        val filter = guide.findViewById<TextView>(R.id.programguide_category_filter)

        // Back from the programmes goes up to the filters; Left is the category filter, which opens the popup.
        AppRun.press(guide, KeyEvent.KEYCODE_BACK)
        AppRun.press(guide, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(filter.isFocused)
        AppRun.press(guide, KeyEvent.KEYCODE_DPAD_CENTER)
        val popup = ShadowDialog.getLatestDialog()
        AppRun.runUntil(5) { false }
        // Reads the category name in the popup's focused row. If no row is focused, the null text
        // becomes the string "null", so the assertions fail rather than throw.
        val focused = { popup.window!!.decorView.findFocus()?.findViewById<TextView>(R.id.tv_category_name)?.text.toString() }
        assertEquals("All", focused())
        // Three presses down from All reach Sports in the popup's list.
        repeat(3) { AppRun.press(popup.window!!.decorView, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals("Sports", focused())
        AppRun.press(popup.window!!.decorView, KeyEvent.KEYCODE_DPAD_CENTER)

        // Choosing a category closes the popup before the grid reloads.
        assertFalse(popup.isShowing)
        assertTrue(AppRun.runUntil(50) { channels(guide) == listOf("Stadium One") })
        assertEquals("Sports", filter.text.toString())
    }

    /**
     * Unlike texts, only the grid's attached children are read, and a grid that is hidden gives an
     * empty list, so the wait keeps polling.
     */
    private fun channels(guide: android.app.Activity): List<String> {
        val grid = guide.findViewById<RecyclerView>(R.id.programguide_grid) ?: return emptyList()
        if (!grid.isShown) return emptyList()
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.programguide_channel_name).text.toString() }
    }
}
