package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers

/** The Movies and Series sections from the launcher: the "all categories" popup chosen by the remote opens that category's view-all screen; the sort dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MoviesSeriesFromStartTest {

    private fun texts(v: View?, out: MutableList<String> = ArrayList()): List<String> {
        if (v == null || !v.isShown) return out
        if (v is TextView) v.text?.toString()?.let { if (it.isNotBlank()) out += it.trim() }
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** From the launcher to [tab]'s section; Down into its slider and Right along it reach the quick-actions sidebar. */
    private fun sidebarOf(tab: String): DashboardTVActivity {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        assertTrue(AppRun.runUntil(300) {
            dashboard.myAdapter?.itemCount == 5 && dashboard.binding!!.shimmerLayout.visibility == View.GONE && ShadowDialog.getLatestDialog()?.isShowing == true
        })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        AppRun.runUntil(10) { false }
        val focus = { dashboard.window.decorView.findFocus() }
        repeat(8) { if (focus()?.tag != tab) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(tab, focus()?.tag)
        AppRun.runUntil(20) { false }
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN)
        val sidebar = listOf(R.id.iv_view_all_categories, R.id.iv_sort)
        repeat(10) { if (focus()?.id !in sidebar) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertTrue(focus()?.id in sidebar)
        return dashboard
    }

    /** The sidebar's "view all categories" control opens the popup; the remote moves down its rows to [category] and opens it. */
    private fun chooseCategoryByRemote(tab: String, title: String, category: String, type: String, shows: String) {
        val dashboard = sidebarOf(tab)
        if (dashboard.window.decorView.findFocus()?.id == R.id.iv_sort) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(R.id.iv_view_all_categories, dashboard.window.decorView.findFocus()?.id)
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_CENTER)

        val popup = ShadowDialog.getLatestDialog()
        val decor = popup.window!!.decorView
        assertTrue(AppRun.runUntil(50) { decor.findFocus()?.id == R.id.cl_live_category })
        val shown = texts(decor)
        assertTrue(shown.toString(), title in shown && "Favourites" in shown && category in shown)
        assertEquals(listOf("Favourites", "0"), texts(decor.findFocus()))
        var steps = 0
        while (category !in texts(decor.findFocus()) && steps++ < 5) {
            Thread.sleep(200)
            AppRun.press(decor, KeyEvent.KEYCODE_DPAD_DOWN)
        }
        assertTrue(texts(decor.findFocus()).toString(), category in texts(decor.findFocus()))
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_CENTER)

        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(ViewAllVODActivity::class.java.name, next?.component?.className)
        assertEquals(category, next.getStringExtra("category_name"))
        assertEquals(type, next.getStringExtra("type"))
        val viewAll = AppRun.start(next)
        assertTrue(AppRun.runUntil(50) { shows in texts(viewAll.window.decorView) })
        assertTrue(category in texts(viewAll.window.decorView))
    }

    @Test
    fun moviesCategoryChosenInThePopupByTheRemoteOpensItsTitles() {
        chooseCategoryByRemote("movies", "Movie categories", "Drama", "movie", "The Long Road")
    }

    /** In the sort dialog that the sidebar's Sort opens, the remote picks A - Z, moves to Submit and closes it, and the order is kept. */
    @Test
    fun seriesSortChosenByTheRemoteIsKept() {
        val dashboard = sidebarOf("series")
        if (dashboard.window.decorView.findFocus()?.id != R.id.iv_sort) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.iv_sort, dashboard.window.decorView.findFocus()?.id)
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_CENTER)
        val dialog = ShadowDialog.getLatestDialog()
        val decor = dialog.window!!.decorView
        assertEquals(listOf("Sort", "Default", "Recently added", "A - Z", "Z - A", "Cancel", "Submit"), texts(decor))
        val tag = { decor.findFocus()?.tag }
        repeat(4) { if (tag() != "container_ascending") AppRun.press(decor, KeyEvent.KEYCODE_DPAD_DOWN) }
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(3) { if (tag() != "btn_cancel" && tag() != "btn_submit") AppRun.press(decor, KeyEvent.KEYCODE_DPAD_DOWN) }
        if (tag() == "btn_cancel") AppRun.press(decor, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("btn_submit", tag())
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals("btn_cancel", tag())
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_RIGHT)
        AppRun.press(decor, KeyEvent.KEYCODE_DPAD_CENTER)
        AppRun.runUntil(10) { false }
        assertTrue(!dialog.isShowing)
        assertEquals("2", Common.getSeriesSubCatSort(dashboard))
    }
}
