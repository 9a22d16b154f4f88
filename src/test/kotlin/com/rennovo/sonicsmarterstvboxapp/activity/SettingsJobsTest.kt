/*
 * Runs the Settings screen's jobs the way a viewer would, by remote. Each test starts
 * StandInServers, logs in to the dashboard through AppRun, opens Settings from the profile panel
 * and moves the focus by keys. press spaces keys 160 ms apart because Settings takes a key only
 * 150 ms after the one before, and focused, downTo and okInDialog read and move the focus. Several
 * tests follow a setting past Settings into a fresh launch, the live section or the player.
 * settled first brings a newly launched dashboard to its Live tab.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.AppRun
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.DragAndDropCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import tv.danmaku.ijk.media.player.AbstractMediaPlayer

/** The settings jobs, each from the launcher: login, import, the profile menu's Settings, then the remote. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SettingsJobsTest {

    /**
     * Set by settingsFromTheStart, and read by tests that pause and resume the dashboard while
     * Settings is in front.
     */
    private lateinit var dashboard: DashboardTVActivity

    /** The launcher, the login and import, then the profile panel's Settings row. */
    private fun settingsFromTheStart(): SettingsActivity {
        StandInServers.start()
        dashboard = AppRun.loginToDashboard()
        // The panel the profile icon opens (the dashboard's and panel's layouts are mended apart), and its Settings row.
        dashboard.showProfileFragment()
        // The predicate never holds, so this only gives the profile panel five rounds to attach.
        AppRun.runUntil(5) { false }
        dashboard.findViewById<View>(R.id.cl_settings).performClick()
        // The cast fails the test if the screen opened is not SettingsActivity.
        return AppRun.start(AppRun.nextScreen(dashboard) ?: error("no settings screen")) as SettingsActivity
    }

    /** A remote's key; Settings takes a key only 150 ms after the one before. */
    private fun press(screen: Activity, keyCode: Int, times: Int = 1) = repeat(times) {
        // 160 ms keeps every key past the 150 ms window, with 10 ms to spare.
        Thread.sleep(160)
        AppRun.press(screen, keyCode)
    }

    /**
     * The !! fails at once when nothing has the focus.
     */
    private fun focused(screen: Activity): View = screen.window.decorView.findFocus()!!

    /** Moves down the focused list until its focused row reads [title]. */
    private fun downTo(screen: Activity, title: String, titleId: Int) {
        // At most 20 rows. The focused row is checked before any key, so a row that already
        // matches costs no press, and the error names the title that was never reached.
        repeat(20) {
            if (focused(screen).findViewById<TextView>(titleId)?.text?.toString() == title) return
            press(screen, KeyEvent.KEYCODE_DPAD_DOWN)
        }
        error("no row reads $title")
    }

    /** OK on the focused control of the dialog shown last (its window takes the remote's keys). */
    private fun okInDialog(): android.app.Dialog = ShadowDialog.getLatestDialog().also { AppRun.press(it.window!!.decorView, KeyEvent.KEYCODE_DPAD_CENTER) }

    /** The dashboard once it has settled, the first start's parental code question declined. */
    private fun settled(dashboard: DashboardTVActivity): DashboardTVActivity {
        // AppRun.loaded runs first. The code then waits up to 300 rounds for the parental code
        // dialog.
        AppRun.loaded(dashboard)
        assertTrue(AppRun.runUntil(300) {
            ShadowDialog.getLatestDialog()?.isShowing == true
        })
        // Cancel gets the focus before the click, as the remote would leave it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).run { requestFocus(); performClick() }
        AppRun.runUntil(10) { false }
        // Right at most three times, until tab_live has the focus.
        repeat(3) { if (focused(dashboard).id != R.id.tab_live) press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(R.id.tab_live, focused(dashboard).id)
        return dashboard
    }

    /**
     * The trimmed texts shownTexts finds under v, in the order it finds them.
     */
    private fun texts(v: View): List<String> = shownTexts(v).map { it.text.toString().trim() }

    @Test
    fun aboutOpensItsPrivacyAndTermsPages() {
        val settings = settingsFromTheStart()
        downTo(settings, settings.getString(R.string.about), R.id.tv_settings_name)
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.btn_privacy_policy, focused(settings).id)
        // The first pass presses OK on the already focused privacy button. The second presses Down
        // to the terms button first. Each page's WebView must have loaded the URL paired with it.
        for ((key, url) in listOf(null to "https://abc.com/privacy", KeyEvent.KEYCODE_DPAD_DOWN to "https://abc.com/terms/")) {
            if (key != null) press(settings, key)
            press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
            // nextStartedActivity is the intent the button started, and starting it gives the page
            // activity.
            val page = AppRun.start(shadowOf(settings).nextStartedActivity)
            assertTrue(page is WebViewActivity)
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        }
    }

    @Test
    fun autoUpdatePaneShowsTheLastUpdateTime() {
        val settings = settingsFromTheStart()
        // Right moves the focus from the sections column into the General list.
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        downTo(settings, settings.getString(R.string.auto_update_content), R.id.tv_settings_title)
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.container_enabled, focused(settings).id)
        // OK on Enabled turns auto update on and fills tv_last_updated, which is polled.
        press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
        val shown = settings.findViewById<TextView>(R.id.tv_last_updated)
        assertTrue(AppRun.runUntil(20) { shown.text.isNotEmpty() })
        // The import's own time, as the pane formats it.
        val time = LiveStreamDBHandler(settings).getdateDBStatus(Common.getUserID(settings)).first { it.status == AppConst.DOWNLOADED_STATUS }.time!!
        assertEquals(Common.convertTimeStampValue(time.toLong(), false), shown.text.toString())
        assertTrue(settings.findViewById<View>(R.id.container_last_updated_duration).isShown)
        AppRun.runUntil(10) { false }
        // The general list's auto update row shows the new value; the row below it keeps its own.
        val rows = settings.findViewById<RecyclerView>(R.id.rv_general_settings).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }
        assertEquals(listOf(settings.getString(R.string.auto_update_content), settings.getString(R.string.enabled)),
            rows.first { it[0] == settings.getString(R.string.auto_update_content) })
        // Enabled must not appear on the row below, so the value cannot have landed on the wrong
        // row.
        assertTrue(settings.getString(R.string.enabled) !in rows.first { it[0] == "Collapsible Sidebar Menu" })
    }

    @Test
    fun autoplayTurnedOffAndOnAgainShowsOnItsOwnRow() {
        val settings = settingsFromTheStart()
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        val list = settings.findViewById<RecyclerView>(R.id.rv_general_settings)
        // Each call reads the list afresh, so it sees the rows as redrawn.
        fun row(title: Int) = (0 until list.childCount).map { texts(list.getChildAt(it)) }.first { it[0] == settings.getString(title) }
        // Auto update's row before any change, compared at the end to show it was left untouched.
        val autoUpdate = row(R.string.auto_update_content)
        downTo(settings, settings.getString(R.string.autoplay_next_episode), R.id.tv_settings_title)
        // Right to the pane (Down from Enabled leads to the seconds, Up from them to Disabled), OK on Disabled (back to the
        // list), then Right and OK on Enabled.
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(settings, KeyEvent.KEYCODE_DPAD_DOWN)
        press(settings, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(R.id.container_disabled, focused(settings).id)
        // OK on Disabled saves it and returns the focus to the list.
        press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
        AppRun.runUntil(10) { false }
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.container_enabled, focused(settings).id)
        press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
        AppRun.runUntil(10) { false }
        // After Disabled and then Enabled, autoplay's row reads Enabled.
        assertEquals(listOf(settings.getString(R.string.autoplay_next_episode), settings.getString(R.string.enabled)), row(R.string.autoplay_next_episode))
        assertEquals(autoUpdate, row(R.string.auto_update_content))
    }

    @Test
    fun theChosenBufferSizeGoesToThePlayersEngine() {
        val settings = settingsFromTheStart()
        downTo(settings, settings.getString(R.string.player_settings), R.id.tv_settings_name)
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        downTo(settings, settings.getString(R.string.buffer_size_limit), R.id.tv_settings_title)
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        // Picks the row titled 20 among the buffer size options.
        downTo(settings, "20", R.id.tv_title)
        press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
        // The next launch plays a movie from its info screen: the engine takes 20 MB.
        val dashboard = AppRun.loaded(AppRun.start(AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))!!) as DashboardTVActivity)
        // Page 3 is the Movies page.
        val info = openFromSection(dashboard, dashboard.binding!!.tabMovies, 3, "The Long Road")
        var next: Intent? = null
        // Watch now is clicked every round until the info screen has started an intent, since an
        // early click may start nothing.
        AppRun.runUntil(100) { outsideRows(info.window.decorView, R.id.cl_watch_now)!!.performClick(); next = shadowOf(info).nextStartedActivity; next != null }
        val engine = showPlaying(AppRun.start(next!!) as SmartersPlayerIJK).mediaPlayer
        // 20L shl 20 is 20 × 1,048,576 = 20,971,520 bytes. It is compared with the engine's
        // maxBufferSize field, read by reflection.
        assertEquals(20L shl 20, AbstractMediaPlayer::class.java.getDeclaredField("maxBufferSize").apply { isAccessible = true }.get(engine))
    }

    @Test
    fun upgradePaneReadsAsASentence() {
        val settings = settingsFromTheStart()
        downTo(settings, settings.getString(R.string.check_app_update), R.id.tv_settings_name)
        // The expected message uses the versionName from package info, so it follows the installed
        // package.
        val version = settings.packageManager.getPackageInfo(settings.packageName, 0).versionName
        assertEquals("Version $version is up to date", settings.findViewById<TextView>(R.id.tvMessage).text.toString())
    }

    @Test
    fun leavingWhileTheUpdateCheckRunsKeepsTheAppRunning() {
        val settings = settingsFromTheStart()
        downTo(settings, settings.getString(R.string.check_app_update), R.id.tv_settings_name)
        // Check for update, then leave Settings before the server answers.
        settings.findViewById<View>(R.id.tv_later).performClick()
        settings.finish()
        // Settings is destroyed while the update answer may still be on its way.
        AppRun.controller(settings).pause().stop().destroy()
        // The answer comes to the closed screen.
        AppRun.runUntil(30) { false }
    }

    @Test
    fun hidingAfterADragHidesTheChosenCategory() {
        val settings = settingsFromTheStart()
        downTo(settings, settings.getString(R.string.customize_categories), R.id.tv_settings_name)
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.container_reorder_categories, focused(settings).id)
        press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
        val screen = AppRun.start(AppRun.nextScreen(settings) ?: error("no reorder screen")) as DragAndDropActivity
        val list = screen.findViewById<RecyclerView>(R.id.rv_categories_live)
        // The screen is ready once the Live tab shows its hidden count; it then takes the focus to that tab.
        assertTrue(AppRun.runUntil(50) { list.childCount > 1 && screen.findViewById<TextView>(R.id.tv_hidden_itens_count).text.isNotEmpty() })
        // Right moves into the Live tab's list, onto its first row's title control.
        press(screen, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.container_title, focused(screen).id)
        // This is the adapter's own list, so a move shows in it at once.
        val categories = (list.adapter as DragAndDropCategoriesAdapter).categoryList!!
        // The first category's ID, taken before the move.
        val chosen = categories[0].liveStreamCategoryID
        // OK picks the first category up, down moves it one place, OK drops it; right to its eye, OK hides it.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_RIGHT))
            press(screen, key)
        // The move puts the chosen category at index 1.
        assertEquals(chosen, categories[1].liveStreamCategoryID)
        // Right after the drop lands on the moved row's eye control.
        assertEquals(R.id.container_eye, focused(screen).id)
        press(screen, KeyEvent.KEYCODE_DPAD_CENTER)
        // hiddenCategoriesListTemp holds only the chosen category, matched by
        // passwordStatusCategoryId.
        assertEquals(listOf(chosen), screen.hiddenCategoriesListTemp.map { it.passwordStatusCategoryId })
    }

    /** General > Sort by > Live: Z - A picked by the remote orders the live section's channels once Back returns to it. */
    @Test
    fun liveSortChosenInSettingsOrdersTheChannels() {
        val settings = settingsFromTheStart()
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        downTo(settings, settings.getString(R.string.sort_by), R.id.tv_settings_title)
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        // The Live button is the Sort by pane's first control.
        assertEquals(R.id.btn_live, focused(settings).id)
        press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
        val decor = ShadowDialog.getLatestDialog().window!!.decorView
        val tag = { decor.findFocus()?.tag }
        // Down at most four times to the Z - A row, whose tag is container_descending.
        repeat(4) { if (tag() != "container_descending") AppRun.press(decor, KeyEvent.KEYCODE_DPAD_DOWN) }
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_CENTER)
        // Down to Cancel, then Right to Submit beside it.
        repeat(2) { if (tag() != "btn_cancel") AppRun.press(decor, KeyEvent.KEYCODE_DPAD_DOWN) }
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("btn_submit", tag())
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_CENTER)
        // The dashboard is paused and stopped while Settings is in front and brought back after
        // Back, so it runs its restart path.
        AppRun.controller(dashboard).pause().stop()
        press(settings, KeyEvent.KEYCODE_BACK)
        AppRun.nextScreen(settings, 1)
        AppRun.controller(dashboard).restart().resume()
        dashboard.binding!!.tabLive.requestFocus()
        // Page 2 is the live section.
        val live = dashboard.myAdapter!!.getItem(2) as LiveFragment
        // The section's first category, News: its channels as the TV shows them.
        assertTrue(AppRun.runUntil(50) {
            layOut(dashboard)
            shownTexts(live.view?.findViewById(R.id.rv_channels)).filter { it.id == R.id.tv_channel_name }.map { it.text.toString() } == listOf("World Report", "City News")
        })
    }

    @Test
    fun myAccountOfTheTokenKindShowsActiveAndItsExpiryDate() {
        // LOGIN_TYPE is static and shared. It is saved here and restored in finally, so other
        // tests keep the earlier value even when this one fails.
        val loginType = AppConst.LOGIN_TYPE
        AppConst.LOGIN_TYPE = AppConst.TYPE_ONESTREAM_API
        try {
            StandInServers.start()
            val dashboard = AppRun.loginToDashboard()
            dashboard.showProfileFragment()
            AppRun.runUntil(5) { false }
            dashboard.findViewById<View>(R.id.cl_profile_name).performClick()
            val account = AppRun.start(AppRun.nextScreen(dashboard) ?: error("no account screen")) as MyAccountActivity
            assertEquals(account.getString(R.string.active), account.findViewById<TextView>(R.id.account_status).text.toString())
            // Both the status text and the radio button's tint must use the active colour.
            assertEquals(account.getColor(R.color.active_color), account.findViewById<RadioButton>(R.id.rb_account_status).buttonTintList?.defaultColor)
            // The demo account runs 365 days from the panel's start.
            val expiry = SimpleDateFormat("MMMM dd, yyyy", Locale.US).parse(account.findViewById<TextView>(R.id.expiry_date).text.toString())!!
            // The shown date has no time of day, and toDays truncates, so the day count comes out
            // a little under 365. The range 363 to 365 allows for that and for the time the run
            // takes.
            assertTrue(TimeUnit.MILLISECONDS.toDays(expiry.time - System.currentTimeMillis()) in 363L..365L)
        } finally {
            AppConst.LOGIN_TYPE = loginType
        }
    }

    @Test
    fun aCustomCategoryShowsOnceOnTheReorderScreenWhoseSaveOkConfirmsAndWithItsChannelInTheLivePage() {
        val settings = settingsFromTheStart()
        downTo(settings, settings.getString(R.string.customize_categories), R.id.tv_settings_name)
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(settings, KeyEvent.KEYCODE_DPAD_UP)
        // Up from the reorder entry reaches the add/edit categories entry above it.
        assertEquals(R.id.container_add_edit_categories, focused(settings).id)
        press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
        val edit = AppRun.start(AppRun.nextScreen(settings) ?: error("no custom categories screen"))
        AppRun.runUntil(10) { false }
        // Four presses of Right land on the add button.
        repeat(4) { press(edit, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(R.id.btn_add_custom_category, focused(edit).id)
        press(edit, KeyEvent.KEYCODE_DPAD_CENTER)
        // The name typed, Down to Submit, OK; Down to the new category, OK, Down to Sports in the popup, OK.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_source_name).run { setText("Weekend"); setSelection(7) }
        // Down moves from the name field to Submit.
        AppRun.press(ShadowDialog.getLatestDialog().window!!.decorView, KeyEvent.KEYCODE_DPAD_DOWN)
        okInDialog()
        // The toast confirms the category was added.
        assertEquals(settings.getString(R.string.category_added_successfully), ShadowToast.getTextOfLatestToast())
        press(edit, KeyEvent.KEYCODE_DPAD_DOWN)
        press(edit, KeyEvent.KEYCODE_DPAD_CENTER)
        AppRun.runUntil(10) { false }
        AppRun.press(ShadowDialog.getLatestDialog().window!!.decorView, KeyEvent.KEYCODE_DPAD_DOWN)
        okInDialog()
        // Stadium One chosen by OK; Left to the controls' column and down it to Save OK.
        val channels = AppRun.start(AppRun.nextScreen(edit) ?: error("no channels screen"))
        // The channels load in the background. Read before the screen's first frame, the list loses the focus to the search
        // field as the window leaves touch mode, and the remote's Right takes it to the list.
        val picks = channels.findViewById<RecyclerView>(R.id.rv_categories_movies)
        assertTrue(AppRun.runUntil(50) { picks.childCount > 0 && !picks.isFocused })
        // Right is sent only if no row holds the focus yet.
        if (picks.focusedChild == null) press(channels, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(channels, KeyEvent.KEYCODE_DPAD_CENTER)
        press(channels, KeyEvent.KEYCODE_DPAD_LEFT)
        // Down at most three times, until btn_save has the focus.
        repeat(3) { if (focused(channels).id != R.id.btn_save) press(channels, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(R.id.btn_save, focused(channels).id)
        press(channels, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(AppRun.runUntil(50) { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.updated_successfully) })
        // Back closes the channels screen and then the editor, each given five rounds, which
        // returns to Settings.
        for (screen in listOf(channels, edit)) { press(screen, KeyEvent.KEYCODE_BACK); AppRun.nextScreen(screen, 5) }

        // The reorder screen lists it once; News moved below Sports (OK, Down, OK) is saved by Save and OK on Yes, and it is still listed once.
        press(settings, KeyEvent.KEYCODE_DPAD_DOWN)
        press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
        val reorder = AppRun.start(AppRun.nextScreen(settings) ?: error("no reorder screen")) as DragAndDropActivity
        val list = reorder.findViewById<RecyclerView>(R.id.rv_categories_live)
        fun names() = (list.adapter as DragAndDropCategoriesAdapter).categoryList!!.map { it.liveStreamCategoryName }
        assertTrue(AppRun.runUntil(50) { list.childCount > 1 && reorder.findViewById<TextView>(R.id.tv_hidden_itens_count).text.isNotEmpty() })
        // Weekend is listed once, after the panel's own categories.
        assertEquals(listOf("News", "Sports", "Kids", "Adult XXX", "Weekend"), names())
        // Right into the list, OK picks News up, Down moves it, OK drops it, and Left goes to the
        // tabs.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_LEFT))
            press(reorder, key)
        // Left to the tabs, down them to Save.
        repeat(4) { if (focused(reorder).id != R.id.btn_save) press(reorder, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(R.id.btn_save, focused(reorder).id)
        press(reorder, KeyEvent.KEYCODE_DPAD_CENTER)
        // OK on the confirmation's focused control, its Yes.
        val confirmation = okInDialog()
        assertTrue(AppRun.runUntil(30) { !confirmation.isShowing })
        AppRun.runUntil(20) { false }
        // News and Sports have swapped places, and Weekend is still listed once.
        assertEquals(listOf("Sports", "News", "Kids", "Adult XXX", "Weekend"), names())

        // After a restart the Live page lists them in that order, the custom one with its channel count; OK on it shows its channel.
        val dashboard = settled(AppRun.start(AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))!!) as DashboardTVActivity)
        val live = (dashboard.myAdapter!!.getItem(2) as LiveFragment).requireView()
        // The remote goes down the categories from the first one the panel holds.
        press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN)
        // Each step records the focused category's texts: its name, then its count.
        val seen = mutableListOf(texts(focused(dashboard)))
        // Down at most six more times, stopping once Weekend has the focus.
        repeat(6) { if (seen.last()[0] != "Weekend") { press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN); seen += texts(focused(dashboard)) } }
        assertEquals(listOf("Sports", "News", "Kids", "Adult XXX", "Weekend"), seen.map { it[0] })
        // Weekend must show a count of 1. The check polls in case the count is filled later.
        val shown = AppRun.runUntil(50) { texts(focused(dashboard)) == listOf("Weekend", "1") }
        assertTrue(texts(focused(dashboard)).toString(), shown)
        press(dashboard, KeyEvent.KEYCODE_DPAD_CENTER)
        val rows = live.findViewById<RecyclerView>(R.id.rv_channels)
        // OK on Weekend lists a single channel, Stadium One.
        assertTrue(AppRun.runUntil(20) { rows.childCount == 1 && texts(rows.getChildAt(0))[0] == "Stadium One" })
    }

    @Test
    fun aColourThemeChosenByTheRemoteColoursTheFocusedTab() {
        val settings = settingsFromTheStart()
        downTo(settings, settings.getString(R.string.switch_theme), R.id.tv_settings_name)
        press(settings, KeyEvent.KEYCODE_DPAD_RIGHT)
        downTo(settings, "Pink", R.id.tv_title)
        press(settings, KeyEvent.KEYCODE_DPAD_CENTER)
        // OK on the dialog's focused control confirms the theme and opens a new dashboard.
        okInDialog()
        val dashboard = settled(AppRun.start(AppRun.nextScreen(settings) ?: error("no restart")) as DashboardTVActivity)
        // The focused Live tab's background is a GradientDrawable, and its colour is compared as
        // the ARGB int 0xFFE80074.
        assertEquals(0xFFE80074.toInt(), (dashboard.binding!!.tabLive.background.current as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun bothImportStatusUpdatesStoreTheTimeAsEpochMilliseconds() {
        // The readers (auto update pane, the login's auto import, the EPG sources list) parse it with toLong().
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // User 1, so getdateDBStatus(1) below reads these rows.
        Common.setUserID(1, app)
        val db = LiveStreamDBHandler(app)
        // Both rows start as not downloaded. The epg row carries "3" in its last field, and the
        // same value is passed to its update below.
        db.importDataStatusArrayList(arrayListOf(ImportStatusModel(null, "live", AppConst.NOT_DOWNLOADED_STATUS, "", "", ""),
            ImportStatusModel(null, "epg", AppConst.NOT_DOWNLOADED_STATUS, "", "", "3")), null)
        // Taken before the updates, so every stored time must fall between this and the moment it
        // is checked.
        val before = System.currentTimeMillis()
        db.updateImportStatus("live", AppConst.DOWNLOADED_STATUS)
        // The epg row is updated through the overload that also takes "3".
        db.updateImportStatus("epg", AppConst.DOWNLOADED_STATUS, "3")
        for (row in db.getdateDBStatus(1)) {
            assertEquals(AppConst.DOWNLOADED_STATUS, row.status)
            // toLong throws on a time that is not a whole number. The range check fails a value in
            // seconds, which would fall below before.
            assertTrue(row.time!!.toLong() in before..System.currentTimeMillis())
        }
    }
}
