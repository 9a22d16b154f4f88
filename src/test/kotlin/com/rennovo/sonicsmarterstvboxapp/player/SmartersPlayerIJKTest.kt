package com.rennovo.sonicsmarterstvboxapp.player

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MoviesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.activity.layOut
import com.rennovo.sonicsmarterstvboxapp.activity.newProcessBroadcasts
import com.rennovo.sonicsmarterstvboxapp.activity.openFromSection
import com.rennovo.sonicsmarterstvboxapp.activity.outsideRows
import com.rennovo.sonicsmarterstvboxapp.activity.seasonsPopup
import com.rennovo.sonicsmarterstvboxapp.activity.showPlaying
import com.rennovo.sonicsmarterstvboxapp.activity.shownTexts
import com.rennovo.sonicsmarterstvboxapp.activity.watchAndGoBack
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers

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

/** The movie and episode player as movie info and the dashboard's continue-watching hand-off start it. */
@RunWith(RobolectricTestRunner::class)
class SmartersPlayerIJKTest {

    @Before
    fun newProcess() = newProcessBroadcasts()

    private fun watchNow(info: MoviesInfoActivity): SmartersPlayerIJK {
        var next: Intent? = null
        AppRun.runUntil(100) { outsideRows(info.window.decorView, R.id.cl_watch_now)!!.performClick(); next = shadowOf(info).nextStartedActivity; next != null }
        return showPlaying(AppRun.start(next!!) as SmartersPlayerIJK)
    }

    @Test
    fun movieFromMovieInfoPlaysAndResumesWhereItWasLeft() {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        val info = openFromSection(dashboard, dashboard.binding!!.tabMovies, 3, "The Long Road") as MoviesInfoActivity
        val first = watchNow(info)
        assertTrue(first.mediaPlayer!!.isPlaying)
        assertTrue(first.videoUri.toString().endsWith("/movie/demo/demo123/201.mp4"))
        watchAndGoBack(first, Duration.ofSeconds(1380))

        // Kept in milliseconds played and seconds long: 1380 s of 5520 s, 25 %.
        val saved = Common.repo!!.getRecentWatchedByStreamID("201")!!.single()
        assertTrue(saved.movieElapsedTime >= 1_380_000)
        assertEquals(5520L, saved.movieDuration)
        val bar = outsideRows(info.window.decorView, R.id.pb_button_recent_watch) as ProgressBar
        assertTrue(AppRun.runUntil(30) { bar.progress == 25 })
        assertEquals("Resume", (outsideRows(info.window.decorView, R.id.tv_watch_now) as TextView).text.toString())
        assertTrue(watchNow(info).mediaPlayer!!.currentPosition >= 1_380_000)
    }

    @Test
    fun leavingBeforeTheStreamPreparedOrAfterItFailedKeepsThePositionReached() {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        val info = openFromSection(dashboard, dashboard.binding!!.tabMovies, 3, "The Long Road") as MoviesInfoActivity
        watchAndGoBack(watchNow(info), Duration.ofSeconds(1380))
        // Resumed from a panel that takes the request and never answers, then from one that is gone; left each time.
        val silent = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val gone = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).apply { close() }
        for (port in listOf(silent.localPort, gone.localPort)) {
            RuntimeEnvironment.getApplication().getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0).edit()
                .putString(AppConst.LOGIN_PREF_SERVER_PORT, "$port").commit()
            val player = watchNow(info)
            assertFalse(player.mediaPlayer!!.isPlaying)
            watchAndGoBack(player, Duration.ofSeconds(5))
            assertTrue(Common.repo!!.getRecentWatchedByStreamID("201")!!.single().movieElapsedTime >= 1_380_000)
        }
        silent.close()
    }

    private fun handOff(dashboard: DashboardTVActivity, payload: String, maxSteps: Int = 300): Intent? {
        // The dashboard listens for hand-offs once it has loaded its content (then its tabs are set up).
        assertTrue(AppRun.runUntil(300) { dashboard.myAdapter?.itemCount == 5 })
        LocalBroadcastManager.getInstance(dashboard).sendBroadcast(
            Intent(AppConst.ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO).putExtra(AppConst.EVENT_MESSAGE, payload))
        return AppRun.nextScreen(dashboard, maxSteps)
    }

    @Test
    fun handOffStartsTheMovieWhereItWasLeft() {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        val player = showPlaying(AppRun.start(handOff(dashboard, "202:-1:45000:")!!) as SmartersPlayerIJK)
        // No recently-watched row: the movie's own extension.
        assertTrue(player.videoUri.toString().endsWith("/movie/demo/demo123/202.mkv"))
        assertTrue(player.mediaPlayer!!.currentPosition >= 45_000)
    }

    @Test
    fun handOffPayloads() {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // An episode: id, season, episode, icon, -, position, -, series name.
        val episode = handOff(dashboard, "3021:2:1::x:60000:y:Harbour Watch")!!
        assertEquals("3021", episode.getStringExtra(AppConst.INTENT_EXTRA_SERIES_STREAM_ID))
        assertEquals("60000", episode.getStringExtra(AppConst.INTENT_EXTRA_SERIES_EPISODE_POSITION))
        assertEquals("Harbour Watch", episode.getStringExtra(AppConst.INTENT_EXTRA_SERIES_NAME))
        val played = showPlaying(AppRun.start(episode) as SmartersPlayerIJK)
        assertTrue(played.mediaPlayer!!.currentPosition >= 60_000)
        // No fields, or too few: nothing starts.
        assertNull(handOff(dashboard, "202", 10))
        assertNull(handOff(dashboard, "202:-1", 10))
        // Played before any series info was shown, the episode is kept with no extension; handed off again once
        // Harbour Watch's info has loaded its episodes, it plays with its own.
        watchAndGoBack(played, Duration.ofSeconds(5))
        openFromSection(dashboard, dashboard.binding!!.tabSeries, 4, "Harbour Watch")
        assertTrue(AppRun.runUntil(100) { Common.episodeList?.any { it.id == "3021" } == true })
        val again = AppRun.start(handOff(dashboard, "3021:2:1::x:60000:y:Harbour Watch")!!) as SmartersPlayerIJK
        assertTrue(again.videoUri.toString(), again.videoUri.toString().endsWith("/series/demo/demo123/3021.mkv"))
    }

    /** From the start, the remote opens Garden Days' series info from the Series page. */
    private fun gardenDaysInfo(): SeriesInfoActivity {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        AppRun.runUntil(100) { dashboard.myAdapter?.itemCount == 5 }
        dashboard.binding!!.tabSeries.requestFocus()
        assertTrue(AppRun.runUntil(300) { layOut(dashboard); dashboard.binding!!.viewPager2.currentItem == 4
            && shownTexts(dashboard.myAdapter?.getItem(4)?.view).any { it.text.toString() == "Crime (2)" } })
        // The remote goes down past the slider and the Crime row to the Family row's Garden Days; OK opens it.
        fun card() = dashboard.window.decorView.findFocus()
        for (step in 0 until 5) {
            if (card().id == R.id.rl_outer && shownTexts(card()).first().text.toString() == "Garden Days") break
            AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN); AppRun.runUntil(10) { false }
        }
        assertEquals(R.id.rl_outer, card().id)
        assertEquals("Garden Days", shownTexts(card()).first().text.toString())
        AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_CENTER)
        val info = AppRun.start(AppRun.nextScreen(dashboard, 50)!!) as SeriesInfoActivity
        assertTrue(AppRun.runUntil(100) { Common.episodeList?.any { it.id == "3121" } == true })
        return info
    }

    @Test
    fun anEpisodesEndPlaysTheNextOneOfItsSeasonWithAutoplayOn() {
        val info = gardenDaysInfo()
        // Season 2's first episode (2 s long), played as its row plays it once the identity check has passed;
        // autoplay is on from the start, after 10 s.
        val season = Common.episodeList!!.filter { it.seasonNumber == 2 }
        val first = season.first()
        Common.playWithPlayerSeries(info, "Garden Days", first.id!!, "series", first.containerExtension, "0", first.title, season, first.links, first.seriesId)
        val player = showPlaying(AppRun.start(shadowOf(info).nextStartedActivity) as SmartersPlayerIJK)
        assertTrue(AppRun.runUntil(300) { player.mediaPlayer?.isPlaying != true })
        assertFalse(player.isFinishing)
        val next = AppRun.nextScreen(player, 120)!!
        assertEquals("3122", next.getStringExtra("OPENED_STREAM_ID"))
        assertTrue(showPlaying(AppRun.start(next) as SmartersPlayerIJK).videoUri.toString().endsWith("/series/demo/demo123/3122.mkv"))
    }

    @Test
    fun watchNowsEpisodeEndPlaysTheNextOneOfTheSeasonShown() {
        val info = gardenDaysInfo()
        // OK on Watch now, focused once the info has loaded, plays season 1's first episode.
        val watchNow = info.findViewById<View>(R.id.cl_watch_now)
        assertTrue(AppRun.runUntil(100) { info.findViewById<View>(R.id.shimmer_layout).visibility == View.GONE && watchNow.isFocused })
        AppRun.press(info, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("3111", AppRun.nextScreen(info, 30)?.getStringExtra("OPENED_STREAM_ID"))
        // The seasons button opens the row of seasons; season 2 is chosen, and Watch now plays its first episode (2 s long);
        // autoplay is on from the start.
        info.findViewById<View>(R.id.cl_seasons).performClick()
        seasonsPopup().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_seasons_popup).performClick()
        assertTrue(AppRun.runUntil(30) { info.play_resume_button_episodeID == "3121" })
        // The focus is on the season's episodes; Up returns to Watch now.
        AppRun.runUntil(10) { false }
        AppRun.press(info, KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(watchNow.isFocused)
        AppRun.press(info, KeyEvent.KEYCODE_DPAD_CENTER)
        val player = showPlaying(AppRun.start(AppRun.nextScreen(info, 30)!!) as SmartersPlayerIJK)
        assertTrue(AppRun.runUntil(300) { player.mediaPlayer?.isPlaying != true })
        assertEquals("3122", AppRun.nextScreen(player, 120)?.getStringExtra("OPENED_STREAM_ID"))
    }
}
