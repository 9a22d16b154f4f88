package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers

/** The movie info, series info and live player screens open for items of a saved playlist and show their titles. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun savePlaylist() {
        val base = StandInServers.start()
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit().putInt("userID", 7)
            .putString(AppConst.LOGIN_PREF_USERNAME, "demo").putString(AppConst.LOGIN_PREF_PASSWORD, "demo123")
            .putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, base).commit()
        val db = LiveStreamDBHandler(context)
        Common.liveStreamDBHandler = db
        db.addAllAvailableMovies(listOf(mapOf("stream_id" to "201", "name" to "The Long Road", "category_id" to "10",
            "stream_type" to "movie", "container_extension" to "mp4", "num" to "1")), "user")
        db.addAllSeriesStreams(listOf(mapOf("series_id" to "301", "name" to "Harbour Watch", "category_id" to "20", "num" to "1")), "user")
        db.addAllAvailableChannel(listOf(mapOf("stream_id" to "101", "name" to "City News", "category_id" to "1",
            "stream_type" to "live", "num" to "5", "epg_channel_id" to "citynews.local")), "user")
    }

    @Test
    fun movieInfoShowsTheTitleAndThePanelsDetails() {
        val movie = Common.repo!!.getAllLiveStreasWithCategoryId("10", "movie", false)[0]
        val intent = Intent(context, MoviesInfoActivity::class.java).putExtra("title", movie.name).putExtra("streamID", movie.streamId)
            .putExtra("streamType", movie.streamType).putExtra("categoryID", movie.categoryId).putExtra("num", movie.num)
        val activity = Robolectric.buildActivity(MoviesInfoActivity::class.java, intent).setup().get()
        assertEquals("The Long Road", activity.findViewById<TextView>(R.id.tv_movie_name).text.toString())
        waitUntil { activity.findViewById<TextView>(R.id.tv_movie_director).text.toString() == "Rosa Lind" }
    }

    @Test
    fun seriesInfoShowsTheTitleAndTheFirstSeasonFromThePanel() {
        val series = Common.repo!!.getAllSeriesStreamsWithCategoryId("20", false)[0]
        val intent = Intent(context, SeriesInfoActivity::class.java).putExtra("num", series.num).putExtra("name", series.name)
            .putExtra("seriesID", series.seriesID).putExtra("categoryID", series.categoryId)
        val activity = Robolectric.buildActivity(SeriesInfoActivity::class.java, intent).setup().get()
        assertEquals("Harbour Watch", activity.findViewById<TextView>(R.id.tv_movie_name).text.toString())
        waitUntil { activity.findViewById<TextView>(R.id.tv_season_episode).text.toString() == "S1:E1" }
    }

    @Test
    fun livePlayerShowsTheChannelsNumberAndName() {
        val channel = Common.repo!!.getAllLiveStreasWithCategoryId("1", "live", false)[0]
        val intent = Intent(context, LiveTVChannelPlayerActivityIJK::class.java).putExtra("channel_name", channel.name)
            .putExtra("streamID", channel.streamId).putExtra("categoryID", channel.categoryId)
        val activity = Robolectric.buildActivity(LiveTVChannelPlayerActivityIJK::class.java, intent).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_episode_name)?.text?.toString() == "5 - City News" }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }
}
