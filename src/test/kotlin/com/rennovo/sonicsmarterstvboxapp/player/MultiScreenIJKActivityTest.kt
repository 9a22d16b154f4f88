package com.rennovo.sonicsmarterstvboxapp.player

import android.content.Intent
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.MultiScreenIJKActivity
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The multi-screen opened from the live player keeps its channel in pane 1 and plays a second one chosen for pane 2 (API mode: no format gives /user/pass/id). */
@RunWith(RobolectricTestRunner::class)
class MultiScreenIJKActivityTest {
    @Test
    fun twoChannelsPlayAtOnce() {
        val requests = CopyOnWriteArrayList<String>()
        val server = startStreamPanel(requests)
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiScreenIJKActivity::class.java).putExtra("CHANNEL_NUM", 0)
            .putExtra(AppConst.URL, "http://127.0.0.1:${server.address.port}/live/u/p/1.ts")
        val activity = Robolectric.buildActivity(MultiScreenIJKActivity::class.java, intent).setup().get()

        activity.findViewById<View>(AppResources.id.app_video_box_2).requestFocus()
        activity.handleChannelClick("2", "2", "")

        val panes = listOf(AppResources.id.video_view_1, AppResources.id.video_view_2).map { activity.findViewById<SmartersPlayerIJKMultiscreen2>(it) }
        for (pane in panes) {
            val surface = (0 until pane.childCount).map { pane.getChildAt(it) }.filterIsInstance<SurfaceView>().first()
            shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (panes.any { !it.isPlaying } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        server.stop(0)
        assertEquals(setOf("/live/u/p/1.ts", "/u/p/2"), requests.toSet())
        assertEquals(listOf(true, true), panes.map { it.isPlaying })
        assertEquals(1, activity.selectedScreen)
    }
}
