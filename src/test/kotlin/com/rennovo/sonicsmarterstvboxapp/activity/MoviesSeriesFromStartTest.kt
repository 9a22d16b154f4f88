package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers

/** The Movies and Series sections from the launcher: the "all categories" popup chosen by the remote opens that category's view-all screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MoviesSeriesFromStartTest {

    private fun texts(v: View?, out: MutableList<String> = ArrayList()): List<String> {
        if (v == null || !v.isShown) return out
        if (v is TextView) v.text?.toString()?.let { if (it.isNotBlank()) out += it.trim() }
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Sends a remote key to [decor] (a dialog's window), moving the focus as the view root does when no view takes it. */
    private fun press(decor: View, keyCode: Int, direction: Int? = null) {
        val handled = decor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        decor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        if (!handled && direction != null) decor.findFocus()?.focusSearch(direction)?.requestFocus(direction)
        AppRun.runUntil(3) { false }
    }

    /**
     * From the launcher to [tab]'s section; Down into its slider and Right along it reach the quick-actions sidebar, whose
     * "view all categories" control opens the popup; the remote moves down its rows to [category] and opens it.
     */
    private fun chooseCategoryByRemote(tab: String, title: String, category: String, type: String, shows: String) {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        assertTrue(AppRun.runUntil(300) {
            dashboard.myAdapter?.itemCount == 5 && dashboard.binding!!.shimmerLayout.visibility == View.GONE && ShadowDialog.getLatestDialog()?.isShowing == true
        })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        // A TV has no touch screen: no window, the popup's included, is in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        AppRun.runUntil(10) { false }
        val focus = { dashboard.window.decorView.findFocus() }
        repeat(8) { if (focus()?.tag != tab) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(tab, focus()?.tag)
        AppRun.runUntil(20) { false }
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN)
        val sidebar = listOf(R.id.iv_view_all_categories, R.id.iv_sort)
        repeat(10) { if (focus()?.id !in sidebar) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_RIGHT) }
        if (focus()?.id == R.id.iv_sort) AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_UP)
        AppRun.runUntil(10) { focus()?.id == R.id.iv_view_all_categories }
        assertEquals(R.id.iv_view_all_categories, focus()?.id)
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
            press(decor, KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN)
        }
        assertTrue(texts(decor.findFocus()).toString(), category in texts(decor.findFocus()))
        press(decor, KeyEvent.KEYCODE_DPAD_CENTER)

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

    @Test
    fun seriesCategoryChosenInThePopupByTheRemoteOpensItsTitles() {
        chooseCategoryByRemote("series", "Series categories", "Crime", "series", "Harbour Watch")
    }
}
