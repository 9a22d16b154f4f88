/*
 * Tests the dashboard's sections against content set up in two ways. openDashboard writes a saved
 * login and one category per section with its items straight into preferences and the local
 * database, then builds the activity directly; dashboardFromStart goes through the launcher and
 * login with AppRun and answers No to the parental code question. Sections are switched by
 * focusing header tabs, and show with texts lays the window out at 1920 by 1080 and gathers the
 * page's texts until the wanted one appears. The focus tests steer the profile panel and exit
 * dialog with remote keys through AppRun.press, so they depend on the screens' focus order.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import android.view.KeyEvent
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.fragment.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers

/** The dashboard for a saved playlist and the items its home, movies, series and search sections show. */
@RunWith(RobolectricTestRunner::class)
class DashboardSectionsTest {

    private fun openDashboard(): DashboardTVActivity {
        val app = RuntimeEnvironment.getApplication()
        // The login as LoginValidationRepository saves it, local storage mode.
        Common.setUserID(1, app)
        app.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_USERNAME, "demo").putString(AppConst.LOGIN_PREF_PASSWORD, "demo123")
            .putString(AppConst.LOGIN_PREF_SERVER_URL, "http://127.0.0.1:8080").putString(AppConst.LOGIN_PREF_PLAYLIST_NAME, "Demo")
            .commit()
        Common.setCurrentAPPType(AppConst.TYPE_API, app)
        Common.setAppStoragePreferenceMode(app, AppConst.APP_STORAGE_PREF_MODE_LOCAL)
        // Each add call writes rows for "user"; the handler is closed before the activity opens
        // the database.
        LiveStreamDBHandler(app).run {
            addLiveCategories(listOf(mapOf("category_id" to "1", "category_name" to "News")), "user")
            addMovieCategories(listOf(mapOf("category_id" to "10", "category_name" to "Action")), "user")
            addSeriesCategories(listOf(mapOf("category_id" to "20", "category_name" to "Drama")), "user")
            addAllAvailableChannel(listOf(mapOf("stream_id" to "1", "name" to "News One", "category_id" to "1")), "user")
            // Two movies in category 10 give the Movies page its "Action (2)" row; the single
            // series gives "Drama (1)".
            addAllAvailableMovies(listOf(mapOf("stream_id" to "101", "name" to "Alpha Movie", "category_id" to "10",
                "added" to "1700000000", "stream_type" to "movie"),
                // Home top picks show the newest movies and series (category "-5").
                mapOf("stream_id" to "102", "name" to "Gamma Movie", "category_id" to "10", "added" to "1700000100", "stream_type" to "movie")), "user")
            addAllSeriesStreams(listOf(mapOf("series_id" to "201", "name" to "Beta Series", "category_id" to "20",
                "last_modified" to "1700000000")), "user")
            close()
        }
        // A TV has no touch mode: the header tabs take focus from the remote.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // setup() runs create through resume directly, without AppRun's focus listener, with touch
        // mode already off.
        val activity = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        // Both conditions must hold within 100 steps: five pages built and the shimmer gone.
        assertTrue("pager and shimmer", AppRun.runUntil(100) {
            activity.myAdapter?.itemCount == 5 && activity.binding!!.shimmerLayout.visibility == View.GONE
        })
        return activity
    }

    @Test
    fun switchesSections() {
        val activity = openDashboard()
        val b = activity.binding!!
        // Pairs each tab with its pager index (search 0, home 1, live 2, movies 3, series 4);
        // focusing a tab and running two steps is enough to switch pages.
        for ((tab, page) in listOf(b.tabLive to 2, b.tabMovies to 3, b.tabSeries to 4, b.tabSearch to 0, b.tabHome to 1)) {
            tab.requestFocus()
            AppRun.runUntil(2) { false }
            assertEquals(page, b.viewPager2.currentItem)
        }
    }

    private fun texts(v: View?, out: MutableList<String> = ArrayList()): List<String> {
        // Collects every non-blank TextView text, trimmed, in depth-first order, hidden views
        // included; the exit dialog test relies on this order.
        if (v is TextView) v.text?.toString()?.let { if (it.isNotBlank()) out += it.trim() }
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Focuses [tab], lays the window out and returns the texts that the page at [page] shows once [want] is among them. */
    private fun show(activity: DashboardTVActivity, tab: View, page: Int, want: String): List<String> {
        tab.requestFocus()
        var shown: List<String> = emptyList()
        AppRun.runUntil(30) {
            val decor = activity.window.decorView
            // Measuring and laying out on each step gives the lists a size so they bind rows;
            // without it no item texts appear. The last texts seen are returned even if want never
            // shows, so the asserts can print them.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1920, 1080)
            shown = texts(activity.myAdapter!!.getItem(page).view)
            want in shown
        }
        return shown
    }

    @Test
    fun sectionsShowPlaylistItems() {
        val activity = openDashboard()
        val b = activity.binding!!
        val home = show(activity, b.tabHome, 1, "Gamma Movie")
        val movies = show(activity, b.tabMovies, 3, "Alpha Movie")
        val series = show(activity, b.tabSeries, 4, "Beta Series")
        b.tabSearch.requestFocus()
        AppRun.runUntil(2) { false }
        // The query goes into the search page's field before the search tab is shown again, and
        // its results must include Alpha Movie.
        activity.myAdapter!!.getItem(0).view!!.findViewById<EditText>(com.rennovo.sonicsmarterstvboxapp.R.id.et_search).setText("Alpha")
        val search = show(activity, b.tabSearch, 0, "Alpha Movie")
        assertTrue(home.toString(), "Gamma Movie" in home)
        assertTrue(movies.toString(), "Action (2)" in movies && "Alpha Movie" in movies)
        assertTrue(series.toString(), "Drama (1)" in series && "Beta Series" in series)
        assertTrue(search.toString(), "Alpha Movie" in search)
    }

    /** From the launcher to the loaded dashboard; the first start's parental PIN question is answered "No" by the remote. */
    private fun dashboardFromStart(): DashboardTVActivity {
        StandInServers.start()
        val activity = AppRun.loginToDashboard()
        // Allows up to 300 steps after the dashboard loads for the parental code dialog to show.
        assertTrue("parental code question", AppRun.runUntil(300) {
            ShadowDialog.getLatestDialog()?.isShowing == true
        })
        val question = ShadowDialog.getLatestDialog()
        assertTrue(texts(question.window!!.decorView).toString(), "Parental code setup" in texts(question.window!!.decorView))
        val no = question.findViewById<View>(R.id.btn_cancel)
        // requestFocus returning true shows the No button can take the remote's focus before it is
        // clicked.
        assertTrue(no.requestFocus())
        no.performClick()
        AppRun.runUntil(10) { !question.isShowing }
        return activity
    }

    /** Presses [keyCode] until the focused view carries [tag] (at most [times] presses); returns that view. */
    private fun pressUntil(activity: DashboardTVActivity, keyCode: Int, tag: String, times: Int = 8): View? {
        // Checks before each press, so nothing is pressed once the focus carries the tag; after
        // the last press one final check returns the view or null.
        repeat(times) {
            if (activity.window.decorView.findFocus()?.tag == tag) return activity.window.decorView.findFocus()
            AppRun.press(activity, keyCode)
        }
        return activity.window.decorView.findFocus()?.takeIf { it.tag == tag }
    }

    /** Right along the tabs reaches the profile icon, which opens the profile panel with its rows' words inside the TV window and its first row focused; Down moves along it, Back closes it. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun profileMenuOpensByRemoteFromTheTabs() {
        val activity = dashboardFromStart()
        val b = activity.binding!!
        // Right is pressed until the profile fragment sits in its container, at most eight times;
        // once it does, the remaining rounds press nothing.
        repeat(8) {
            if (activity.supportFragmentManager.findFragmentById(R.id.profileFragmentContainer) !is ProfileFragment)
                AppRun.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        }
        val panel = activity.supportFragmentManager.findFragmentById(R.id.profileFragmentContainer)
        assertTrue("$panel", panel is ProfileFragment)
        val shown = texts(panel!!.view)
        for (word in listOf("demo", "My account", "Settings", "Update playlist", "Logout", "Multi-screen", "Catch up", "TV guide"))
            assertTrue("$word in $shown", word in shown)
        // getLocationInWindow fills x and y; the panel must fit horizontally within 960 and be
        // between 1 and 540 high, the qualifiers' size.
        val box = IntArray(2).also { b.profileFragmentContainer.getLocationInWindow(it) }
        assertTrue("panel at ${box.toList()} ${b.profileFragmentContainer.width}x${b.profileFragmentContainer.height}",
            box[0] >= 0 && box[0] + b.profileFragmentContainer.width <= 960 && b.profileFragmentContainer.height in 1..540)
        assertEquals("the profile row has the focus as the panel opens", R.id.cl_profile_name, activity.window.decorView.findFocus()?.id)
        AppRun.press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val row = activity.window.decorView.findFocus()
        assertTrue("Down moves along the panel: ${row?.tag}", row?.tag == "cl_announcements" && row.isShown)
        AppRun.press(activity, KeyEvent.KEYCODE_BACK)
        AppRun.runUntil(10) { false }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.profileFragmentContainer) !is ProfileFragment)
    }

    /** Back on the home tab asks to exit: the dialog shows its words, Exit takes the focus and Right reaches Cancel, which closes it. */
    @Test
    fun exitDialogShowsItsWordsAndItsButtonsTakeFocus() {
        val activity = dashboardFromStart()
        assertTrue("the home tab takes the focus", pressUntil(activity, KeyEvent.KEYCODE_DPAD_LEFT, "home") != null)
        AppRun.press(activity, KeyEvent.KEYCODE_BACK)
        val dialog = ShadowDialog.getLatestDialog()
        val decor = dialog.window!!.decorView
        // The title and the first button both read Exit, so the comparison is order-sensitive:
        // title, message, Exit, Cancel.
        assertEquals(listOf("Exit", "Are you sure you want to exit?", "Exit", "Cancel"), texts(decor))
        assertEquals(R.id.btn_exit, decor.findFocus()?.id)
        // Moves the focus with a direct focus search rather than press, so the dialog's own key
        // handling plays no part.
        decor.findFocus()!!.focusSearch(View.FOCUS_RIGHT)?.requestFocus(View.FOCUS_RIGHT)
        assertEquals(R.id.btn_cancel, decor.findFocus()?.id)
        decor.findFocus()!!.performClick()
        assertTrue(AppRun.runUntil(10) { !dialog.isShowing })
    }
}
