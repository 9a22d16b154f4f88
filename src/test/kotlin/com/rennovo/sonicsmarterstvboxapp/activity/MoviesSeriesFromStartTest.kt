/*
 * Walks the Movies and Series sections of the TV dashboard by remote keys, under a 960 by 540 dp
 * landscape television configuration. dashboardFromStart logs in and declines the first parental
 * PIN dialog. sidebarOf then moves the focus across the tabs to a section and into its
 * quick-actions sidebar, where chooseCategoryByRemote and sortByRemote work the popups it opens.
 * rowPosters finds the poster titles of one headed row through the fragment views of the
 * dashboard's myAdapter, and poster and favouriteFromPopup build on it for the Favourites row.
 * Each step reads the focused view or the shown texts, so the checks follow what a viewer sees.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers

/** The Movies and Series sections from the launcher: the "all categories" popup chosen by the remote opens that category's view-all screen; the sort dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MoviesSeriesFromStartTest {

    /**
     * Collects, depth first in child order, the trimmed non-blank text of every shown TextView
     * under v. A null or hidden view is skipped with all its children, and isShown also needs
     * every ancestor to be visible. The same list is passed down and returned, so one call fills
     * it.
     */
    private fun texts(v: View?, out: MutableList<String> = ArrayList()): List<String> {
        if (v == null || !v.isShown) return out
        if (v is TextView) v.text?.toString()?.let { if (it.isNotBlank()) out += it.trim() }
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** From the launcher to the loaded dashboard; the first start's parental PIN question is answered No. */
    private fun dashboardFromStart(): DashboardTVActivity {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // Waits up to 300 rounds for the parental PIN dialog a first start shows. Its Cancel
        // button is the No answer.
        assertTrue(AppRun.runUntil(300) {
            ShadowDialog.getLatestDialog()?.isShowing == true
        })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        // The predicate never holds, so this only lets the dashboard settle for ten rounds after
        // the dialog closes.
        AppRun.runUntil(10) { false }
        return dashboard
    }

    /** From the launcher to [tab]'s section; Down into its slider and Right along it reach the quick-actions sidebar. */
    private fun sidebarOf(tab: String): DashboardTVActivity {
        val dashboard = dashboardFromStart()
        val focus = { dashboard.window.decorView.findFocus() }
        // Presses Right at most eight times, stopping once the view whose tag equals tab has the
        // focus. The assert fails if eight presses were not enough.
        repeat(8) { if (focus()?.tag != tab) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(tab, focus()?.tag)
        AppRun.runUntil(20) { false }
        // Down from the tab enters the section's slider. Right then runs along it, at most ten
        // presses, until the focus lands on either sidebar control.
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN)
        val sidebar = listOf(R.id.iv_view_all_categories, R.id.iv_sort)
        repeat(10) { if (focus()?.id !in sidebar) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertTrue(focus()?.id in sidebar)
        return dashboard
    }

    /** The sidebar's "view all categories" control opens the popup; the remote moves down its rows to [category] and opens it. */
    private fun chooseCategoryByRemote(tab: String, title: String, category: String, type: String, shows: String) {
        val dashboard = sidebarOf(tab)
        // The focus may reach Sort first, and Up moves it to the view-all control above Sort.
        if (dashboard.window.decorView.findFocus()?.id == R.id.iv_sort) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(R.id.iv_view_all_categories, dashboard.window.decorView.findFocus()?.id)
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_CENTER)

        val popup = ShadowDialog.getLatestDialog()
        val decor = popup.window!!.decorView
        // Waits for the popup's focus to settle on a category row. The first such row is
        // Favourites with a count of 0.
        assertTrue(AppRun.runUntil(50) { decor.findFocus()?.id == R.id.cl_live_category })
        val shown = texts(decor)
        // The failure message is everything the popup showed, so a failing run reports its
        // contents.
        assertTrue(shown.toString(), title in shown && "Favourites" in shown && category in shown)
        assertEquals(listOf("Favourites", "0"), texts(decor.findFocus()))
        var steps = 0
        // Presses Down at most five times, 200 ms apart, until the focused row's texts include
        // category.
        while (category !in texts(decor.findFocus()) && steps++ < 5) {
            Thread.sleep(200)
            AppRun.press(decor, KeyEvent.KEYCODE_DPAD_DOWN)
        }
        assertTrue(texts(decor.findFocus()).toString(), category in texts(decor.findFocus()))
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_CENTER)

        // nextStartedActivity takes the intent the popup started. Its class and extras are checked
        // before it is started.
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(ViewAllVODActivity::class.java.name, next?.component?.className)
        assertEquals(category, next.getStringExtra("category_name"))
        assertEquals(type, next.getStringExtra("type"))
        val viewAll = AppRun.start(next)
        // The view-all screen loads its titles. The named title must show, with the category name
        // on the same screen.
        assertTrue(AppRun.runUntil(50) { shows in texts(viewAll.window.decorView) })
        assertTrue(category in texts(viewAll.window.decorView))
    }

    @Test
    fun moviesCategoryChosenInThePopupByTheRemoteOpensItsTitles() {
        chooseCategoryByRemote("movies", "Movie categories", "Drama", "movie", "The Long Road")
    }

    /** The titles of the posters in the row of [page] headed [row], as laid out on the TV. */
    private fun rowTitles(dashboard: DashboardTVActivity, page: Int, row: String) = rowPosters(dashboard, page, row).map { it.text.toString() }

    /**
     * Lays out the dashboard and takes page's fragment view from myAdapter. Only rows attached to
     * rv_main_content are searched for a category_name equal to row, so a row scrolled out of view
     * gives an empty list rather than a failure, which callers poll on. Of that row's shown texts,
     * only the tv_movie_name ones are returned, in layout order.
     */
    private fun rowPosters(dashboard: DashboardTVActivity, page: Int, row: String): List<TextView> {
        layOut(dashboard)
        val rows = dashboard.myAdapter!!.getItem(page).view!!.findViewById<ViewGroup>(R.id.rv_main_content)
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.category_name)?.text?.toString() == row } ?: return emptyList()
        return shownTexts(shown.findViewById(R.id.mainRecyclerView)).filter { it.id == R.id.tv_movie_name }
    }

    /** In the sort dialog that the sidebar's Sort opens, the remote picks [option] (its row's tag), moves to Submit beside Cancel and closes it; returns the dialog's texts. */
    private fun sortByRemote(dashboard: DashboardTVActivity, option: String): List<String> {
        // One Down is sent when the focus is not on Sort, moving it from the view-all control
        // above.
        if (dashboard.window.decorView.findFocus()?.id != R.id.iv_sort) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.iv_sort, dashboard.window.decorView.findFocus()?.id)
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_CENTER)
        val dialog = ShadowDialog.getLatestDialog()
        val decor = dialog.window!!.decorView
        // The texts are read before any key is pressed, so they are returned as the dialog first
        // showed them.
        val shown = texts(decor)
        val tag = { decor.findFocus()?.tag }
        // Presses Up at most four times, then Down at most four times, until the focused row's tag
        // equals option. Scanning both ways finds it wherever the focus starts.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN)) repeat(4) { if (tag() != option) AppRun.press(decor, key) }
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_CENTER)
        // After the choice, Down moves on until one of the two buttons has the focus.
        repeat(4) { if (tag() != "btn_cancel" && tag() != "btn_submit") AppRun.press(decor, KeyEvent.KEYCODE_DPAD_DOWN) }
        // A key is sent only while Cancel has the focus, so Submit is reached whichever side of
        // Cancel it lies on. From Submit, no key is sent.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT)) if (tag() == "btn_cancel") AppRun.press(decor, key)
        assertEquals("btn_submit", tag())
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_CENTER)
        // Gives the dialog time to close after Submit.
        AppRun.runUntil(10) { false }
        assertTrue(!dialog.isShowing)
        return shown
    }

    /** A - Z picked in the sort dialog by the remote is kept and orders the series in their rows. */
    @Test
    fun seriesSortChosenByTheRemoteIsKeptAndOrdersTheRows() {
        val dashboard = sidebarOf("series")
        // The expected list is the dialog's texts from top to bottom. Choosing A - Z stores the
        // sort value "2".
        assertEquals(listOf("Sort", "Default", "Recently added", "A - Z", "Z - A", "Cancel", "Submit"), sortByRemote(dashboard, "container_ascending"))
        assertEquals("2", Common.getSeriesSubCatSort(dashboard))
        // Page 4 is the Series page. Under A - Z, Deep Current comes before Harbour Watch, and the
        // check polls until the row is redrawn.
        assertTrue(AppRun.runUntil(50) { rowTitles(dashboard, 4, "Crime (2)") == listOf("Deep Current", "Harbour Watch") })
    }

    /** Closing the series sort dialog takes away the shadow that dims the dashboard behind it. */
    @Test
    fun seriesSortDialogClosedLeavesNoShadow() {
        val dashboard = sidebarOf("series")
        sortByRemote(dashboard, "container_ascending")
        // The shadow must be GONE; INVISIBLE would not pass.
        assertEquals(View.GONE, dashboard.binding!!.viewDialogShadow.visibility)
    }

    /** Movies show newest first (the sort a new install labels Recently added); Default restores the panel's order. */
    @Test
    fun moviesDefaultSortRestoresThePanelsOrder() {
        val dashboard = sidebarOf("movies")
        // Page 3 is the Movies page. Newest first puts Quiet Harbour first, the reverse of the
        // Default order checked below.
        assertEquals(listOf("Quiet Harbour", "The Long Road"), rowTitles(dashboard, 3, "Drama (2)"))
        sortByRemote(dashboard, "container_default")
        assertTrue(AppRun.runUntil(50) { rowTitles(dashboard, 3, "Drama (2)") == listOf("The Long Road", "Quiet Harbour") })
    }

    /** The poster card titled [title] in the row headed [row] of [tab]'s section ([page]), the list moved to that row ([at]); the remote's focus moves to it. */
    private fun poster(dashboard: DashboardTVActivity, tab: View, page: Int, at: Int, row: String, title: String): View {
        // The tab gets the focus before its list is moved.
        tab.requestFocus()
        var poster: View? = null
        // Each round sets rv_main_content's selected row to at, so the wanted row is attached, and
        // then looks for the card. The check polls because the move and the row's layout happen
        // later.
        assertTrue(AppRun.runUntil(50) {
            dashboard.myAdapter!!.getItem(page).view?.findViewById<DpadRecyclerView>(R.id.rv_main_content)?.setSelectedPosition(at)
            poster = rowPosters(dashboard, page, row).firstOrNull { it.text.toString() == title }?.let { card(it) }
            poster != null
        })
        // The poster gets the focus so later keys, such as OK, act on it.
        poster!!.requestFocus()
        return poster!!
    }

    /** The long-press popup of [poster]: its favourites control reads [label] and is pressed. */
    private fun favouriteFromPopup(poster: View, label: String) {
        poster.performLongClick()
        // latestPopupWindow is the last PopupWindow the application showed, here the poster's
        // long-press popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Waiting for the label to read label tells adding from removing before the control is
        // pressed.
        assertTrue(AppRun.runUntil(20) { popup.findViewById<TextView>(R.id.tv_add_to_fav).text.toString() == label })
        popup.findViewById<View>(R.id.cl_add_to_fav).performClick()
    }

    /**
     * A favourite added from a poster's long-press popup shows at once in its section's Favourites row; removed in the
     * popup, from its category row or from the Favourites row, it takes the row away and leaves the category rows.
     */
    @Test
    fun favouriteAddedOrRemovedInAPostersPopupShowsInTheFavouritesRow() {
        val dashboard = dashboardFromStart()
        val b = dashboard.binding!!
        // Movies is on page 3 and Series on page 4, each given a category row and a title in it.
        for ((tab, page, rowAndTitle) in listOf(Triple(b.tabMovies, 3, "Drama (2)" to "The Long Road"), Triple(b.tabSeries, 4, "Crime (2)" to "Harbour Watch"))) {
            val (row, title) = rowAndTitle
            val rows = dashboard.myAdapter!!.getItem(page).view!!.findViewById<DpadRecyclerView>(R.id.rv_main_content)
            // The category row is the list's second while the Favourites row leads it.
            for ((from, at) in listOf(row to 1, "Favorites (1)" to 0)) {
                // Each round adds the title from its category row, finds it in Favorites (1), and
                // then removes it from the row named from. The first round removes it from the
                // category row, the second from the Favourites row.
                favouriteFromPopup(poster(dashboard, tab, page, 0, row, title), "Add to favorites")
                poster(dashboard, tab, page, 0, "Favorites (1)", title)
                favouriteFromPopup(poster(dashboard, tab, page, at, from, title), "Remove from favorites")
                // Once the last favourite is gone the Favourites row goes away, so the first
                // attached row is the category row again. from is the failure message.
                assertTrue(from, AppRun.runUntil(30) {
                    rows.setSelectedPosition(0)
                    layOut(dashboard)
                    rows.getChildAt(0)?.findViewById<TextView>(R.id.category_name)?.text?.toString() == row
                })
            }
        }
    }

    /** Series info's Add to favorites, on a series the remote opened from its row, shows it in the Series page's Favourites row on the way back. */
    @Test
    fun seriesFavouriteAddedInItsInfoShowsInTheFavouritesRowOnReturn() {
        val dashboard = dashboardFromStart()
        val tab = dashboard.binding!!.tabSeries
        // Puts the focus on the Harbour Watch poster, so OK opens its info screen.
        poster(dashboard, tab, 4, 0, "Crime (2)", "Harbour Watch")
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_CENTER)
        val info = AppRun.start(AppRun.nextScreen(dashboard, 50) ?: error("the poster opened no screen"))
        // The dashboard is paused and stopped while the info screen is in front and restarted
        // after Back, so it passes through restart and resume as on a device.
        AppRun.controller(dashboard).pause().stop()
        // The info screen is ready once its shimmer layout is GONE.
        assertTrue(AppRun.runUntil(100) { info.findViewById<View>(R.id.shimmer_layout).visibility == View.GONE })
        // Add to favorites is clicked, and its label must then switch to Remove from favorites.
        outsideRows(info.window.decorView, R.id.cl_add_to_fav)!!.performClick()
        assertTrue(AppRun.runUntil(30) { (outsideRows(info.window.decorView, R.id.tv_add_to_fav) as TextView).text.toString() == "Remove from favorites" })
        AppRun.press(info, KeyEvent.KEYCODE_BACK)
        AppRun.nextScreen(info, 1)
        AppRun.controller(dashboard).restart().resume()
        // Back on the dashboard, the title must be found in the Series page's Favorites (1) row.
        poster(dashboard, tab, 4, 0, "Favorites (1)", "Harbour Watch")
    }
}
