/*
 * Robolectric tests for MultiScreenIJKActivity, reached from login through the dashboard's profile
 * menu. openMultiScreen declines the first-start parental code dialog, opens the profile menu and
 * starts the activity. channelsOf focuses a pane, presses OK, picks a category in the categories
 * popup and returns the list from the channels popup that opens next. The first test picks a
 * channel for each pane, streams them from the local panel that startStreamPanel serves, fires the
 * surface callbacks and checks which paths were requested. The second walks to an adult channel
 * and expects the PIN dialog instead of playback.
 */
package com.rennovo.sonicsmarterstvboxapp.player

import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.activity.MultiScreenIJKActivity
import java.util.concurrent.CopyOnWriteArrayList
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers

/** Multi-screen from the profile menu: each pane takes a channel chosen through the categories, then the channels popup, and plays it. */
@RunWith(RobolectricTestRunner::class)
class MultiScreenIJKActivityTest {
    @Test
    fun twoPanesPlayTheChannelsChosenForThem() {
        val activity = openMultiScreen()
        // The server's handler threads append to this list while the test thread reads it, hence a
        // concurrent list.
        val requests = CopyOnWriteArrayList<String>()
        // Also points the login preferences at this panel's port, so the panes request their
        // streams from it.
        val streams = startStreamPanel(requests)

        for ((pane, channel) in listOf(AppResources.id.app_video_box_1 to "City News", AppResources.id.app_video_box_2 to "World Report")) {
            // The popup comes from a category chosen for this pane, so each pass of the loop opens
            // it again.
            val channels = channelsOf(activity, pane, "News")
            assertEquals(listOf("City News", "World Report"), rows(channels).map { name(it, AppResources.id.tv_channel_name) })
            // City News's programme now (the guide repeats three shows, so which one depends on the hour).
            assertTrue(name(rows(channels)[0], AppResources.id.tv_program_info) in setOf("Morning Brief", "City Desk", "Market Hour"))
            rows(channels).first { name(it, AppResources.id.tv_channel_name) == channel }.performClick()
        }

        // Each pane's player view is looked up by id to reach its SurfaceView child and its
        // playing state.
        val panes = listOf(AppResources.id.video_view_1, AppResources.id.video_view_2).map { activity.findViewById<SmartersPlayerIJKMultiscreen2>(it) }
        for (pane in panes) {
            // The device creates each pane's surface once it is laid out.
            val surface = (0 until pane.childCount).map { pane.getChildAt(it) }.filterIsInstance<SurfaceView>().first()
            // Under Robolectric no real surface is created, so each registered callback is told
            // the surface exists. The callbacks are copied first, so the loop is not disturbed if
            // the list changes while they run.
            shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        }
        assertTrue(AppRun.runUntil(100) { panes.all { it.isPlaying } })
        // The stream responses run for far longer than a test, so the server is stopped at once,
        // with no grace period.
        streams.stop(0)
        // Each path is built from the panel login u/p and the stream id; only the two chosen
        // channels were requested.
        assertEquals(setOf("/live/u/p/101.ts", "/live/u/p/102.ts"), requests.toSet())
        assertEquals(1, activity.selectedScreen)
    }

    @Test
    fun anAdultChannelUnderAllAsksForTheParentalPin() {
        val activity = openMultiScreen()
        // The channels popup is still showing, so the latest dialog on the next line is that
        // popup.
        val channels = channelsOf(activity, AppResources.id.app_video_box_1, "All")
        // The remote goes down the list to Late Show, the fifth channel, and presses OK.
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        repeat(4) { AppRun.press(popup, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals("Late Show", name(popup.findFocus(), AppResources.id.tv_channel_name))
        AppRun.press(popup, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(ShadowDialog.getLatestDialog() is Common.CustomDialogAskParentalPin)
        // While the PIN is asked for, the first pane has not started playing.
        assertFalse(activity.findViewById<SmartersPlayerIJKMultiscreen2>(AppResources.id.video_view_1).isPlaying)
    }

    /** From the launcher, the profile menu's multi-screen; the first start's parental code question is declined (PIN 0000). */
    private fun openMultiScreen(): MultiScreenIJKActivity {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // Waits up to 300 steps for the parental code dialog of the first start.
        assertTrue(AppRun.runUntil(300) { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(AppResources.id.btn_cancel).performClick()
        dashboard.showProfileFragment() // what the profile icon's focus does
        AppRun.runUntil(5) { false }
        // The dashboard's click starts the activity only as an intent; AppRun.start launches it
        // from the recorded intent.
        dashboard.findViewById<View>(AppResources.id.cl_multiscreen).performClick()
        return AppRun.start(shadowOf(dashboard).nextStartedActivity) as MultiScreenIJKActivity
    }

    /** OK on [pane], then [category] in the categories popup: the channels popup's list. */
    private fun channelsOf(activity: MultiScreenIJKActivity, pane: Int, category: String): RecyclerView {
        activity.findViewById<View>(pane).requestFocus()
        AppRun.press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val categories = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(AppResources.id.rv_categories)
        // Waits until the categories popup has attached rows, since rows reads only attached
        // children.
        AppRun.runUntil(5) { categories.childCount > 0 }
        rows(categories).first { name(it, AppResources.id.tv_category_name) == category }.performClick()
        val channels = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(AppResources.id.rv_channels)
        AppRun.runUntil(5) { channels.childCount > 0 }
        return channels
    }

    /**
     * Only the attached children, the rows laid out on screen, are read.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun name(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
}
