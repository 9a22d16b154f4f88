package com.rennovo.sonicsmarterstvboxapp.player

import android.app.Activity
import android.os.Looper
import android.view.SurfaceView
import android.view.ViewGroup
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A panel on 127.0.0.1 (logged in as u/p) whose streams last longer than a test; it notes each path asked for. */
internal fun startStreamPanel(requests: MutableList<String>): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { x ->
        requests += x.requestURI.path
        x.sendResponseHeaders(200, 0)
        runCatching { repeat(400) { x.responseBody.write(ByteArray(4096)); x.responseBody.flush(); Thread.sleep(50) } }
        x.close()
    }
    executor = Executors.newCachedThreadPool()
    start()
    RuntimeEnvironment.getApplication().getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0).edit()
        .putString(AppConst.LOGIN_PREF_USERNAME, "u").putString(AppConst.LOGIN_PREF_PASSWORD, "p")
        .putString(AppConst.LOGIN_PREF_SERVER_URL, "127.0.0.1").putString(AppConst.LOGIN_PREF_SERVER_PORT, "${address.port}")
        .putString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, AppConst.HTTP).commit()
}

/** A movie handed on by the info screen (after its identity check) plays from the panel and resumes where it was left. */
@RunWith(RobolectricTestRunner::class)
class SmartersPlayerIJKTest {
    private fun playMovie(): org.robolectric.android.controller.ActivityController<SmartersPlayerIJK> {
        val infoScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        Common.playWithPlayerVOD(infoScreen, "", "123", "movie", "mp4", "1", "A movie", "", 0, "movie_info")
        val controller = Robolectric.buildActivity(SmartersPlayerIJK::class.java, shadowOf(infoScreen).nextStartedActivity).setup()
        val surface = controller.get().findViewById<ViewGroup>(AppResources.id.video_view).getChildAt(0) as SurfaceView
        shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.get().mediaPlayer?.isPlaying != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return controller
    }

    @Test
    fun movieFromTheInfoScreenPlaysAndResumesWhereItWasLeft() {
        val requests = CopyOnWriteArrayList<String>()
        val server = startStreamPanel(requests)
        try {
            val first = playMovie()
            assertTrue(first.get().mediaPlayer!!.isPlaying)
            assertEquals(listOf("/movie/u/p/123.mp4"), requests.distinct())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            first.pause().stop().destroy()
            assertTrue(Common.repo!!.getRecentWatchedByStreamID("123")!![0].movieElapsedTime >= 30_000)
            assertTrue(playMovie().get().mediaPlayer!!.currentPosition >= 30_000)
        } finally {
            server.stop(0)
        }
    }
}
