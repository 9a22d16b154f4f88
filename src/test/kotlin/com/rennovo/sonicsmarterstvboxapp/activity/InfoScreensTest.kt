/*
 * Helpers shared by the activity tests: resetting broadcasts, laying a window out, collecting
 * shown texts, opening a poster, reading the seasons popup, playing and leaving the player, and
 * finding a view outside list rows. After them come tests of movie and series info reached from
 * the dashboard, and of the live player. The helpers build on one another: openFromSection uses
 * layOut, shownTexts and card, and watchAndGoBack takes the player that showPlaying has brought to
 * playback. The season-two test goes from choosing the season, through ten minutes of playback, to
 * a fresh launch whose continue-watching row shows the progress.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import java.time.Duration

/**
 * A new process starts with no local broadcast receivers: the manager is a process-wide singleton, which the host keeps
 * from one test's app to the next, with the receivers of screens that earlier tests left open.
 */
internal fun newProcessBroadcasts() =
    LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)

/** The poster card ([R.id.rl_outer]) that holds [v], if any. */
internal fun card(v: View): View? = generateSequence(v) { it.parent as? View }.firstOrNull { it.id == R.id.rl_outer }

/** Lays [activity]'s window out on a 960x540 TV screen. */
internal fun layOut(activity: Activity) {
    val decor = activity.window.decorView
    // EXACTLY specs give the decor view exactly 960x540, whatever its children ask for.
    decor.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
    // Layout is what binds list rows that have new data, so polling helpers call this on every
    // round.
    decor.layout(0, 0, 960, 540)
}

/** The texts shown under [v], in order. */
internal fun shownTexts(v: View?, out: MutableList<TextView> = ArrayList()): List<TextView> {
    // Only texts that are shown and not blank are kept, so hidden labels and empty placeholders
    // never match.
    if (v is TextView && v.isShown && !v.text.isNullOrBlank()) out += v
    // Children are visited in index order, which gives the texts in a pre-order walk of the tree.
    if (v is ViewGroup) for (i in 0 until v.childCount) shownTexts(v.getChildAt(i), out)
    // The same list gathers results through the recursion and is returned at the top.
    return out
}

/** From the dashboard: shows [tab]'s section ([page]) and clicks the poster titled [title]; returns the screen it opens. */
internal fun openFromSection(dashboard: DashboardTVActivity, tab: View, page: Int, title: String): Activity {
    // Focusing the tab brings up its section page.
    tab.requestFocus()
    var poster: View? = null
    // Polls up to 50 rounds while the section's rows arrive.
    AppRun.runUntil(50) {
        layOut(dashboard)
        // The poster card's title (the section's slider shows the same titles outside the cards).
        poster = shownTexts(dashboard.myAdapter?.getItem(page)?.view).firstOrNull { it.text.toString() == title && card(it) != null }
        // If the title never appears, poster stays null and the !! below fails.
        poster != null
    }
    // The click goes to the card, because the text view found is only the title inside it.
    card(poster!!)!!.performClick()
    // Waits up to 50 rounds for the screen the card starts. If none starts, the error names the
    // title.
    return AppRun.start(AppRun.nextScreen(dashboard, 50) ?: error("$title opened no screen"))
}

/** The list of seasons that series info's seasons button opened, laid out on a 960x540 TV screen once it holds two. */
internal fun seasonsPopup(): RecyclerView {
    // The popup is the latest one Robolectric recorded for the application, so it must be read
    // right after the button's click.
    val seasons = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_seasons)
    // Builds an EXACTLY measure spec of the given size.
    val tv = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
    // A holder for position 1 exists only once at least two seasons are bound and laid out, which
    // is why the list is measured on every round.
    assertTrue(AppRun.runUntil(20) { seasons.measure(tv(960), tv(540)); seasons.layout(0, 0, 960, 540); seasons.findViewHolderForAdapterPosition(1) != null })
    return seasons
}

/** The player's window is drawn: its surface is created, as Android does; then the player runs until it plays. */
internal fun showPlaying(player: SmartersPlayerIJK): SmartersPlayerIJK {
    // The player's surface is taken to be the first child of video_view.
    val surface = player.findViewById<ViewGroup>(R.id.video_view).getChildAt(0) as SurfaceView
    // Each callback gets surfaceCreated, standing in for what Android sends when the window is
    // drawn. The callbacks are copied to a list first, so a callback that changes the holder's
    // list does not disturb the loop.
    shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
    // Polls up to 100 rounds until the player's media player reports that it is playing.
    AppRun.runUntil(100) { player.mediaPlayer?.isPlaying == true }
    return player
}

/** Watches for [time], then presses back: the player closes as Android closes it. */
internal fun watchAndGoBack(player: SmartersPlayerIJK, time: Duration) {
    // idleFor moves the main looper's clock forward by [time] and runs every task that comes due
    // on the way, so progress updates happen as they would in real play.
    shadowOf(Looper.getMainLooper()).idleFor(time)
    // Back goes to the player itself, so its own exit path saves the position.
    AppRun.press(player, android.view.KeyEvent.KEYCODE_BACK)
    // Up to 10 rounds for the player to finish.
    AppRun.nextScreen(player, 10)
}

/** The view with [id] under [v] that no list row holds (rows of posters carry views with the screen's ids). */
internal fun outsideRows(v: View, id: Int): View? = when {
    // The search returns the first match in child order, starting with [v] itself.
    v.id == id -> v
    // The search never descends into a RecyclerView, so views inside list rows are never returned.
    v is ViewGroup && v !is RecyclerView -> (0 until v.childCount).firstNotNullOfOrNull { outsideRows(v.getChildAt(it), id) }
    else -> null
}

/** Movie info and series info as a user reaches them from the dashboard, and the live player for a saved playlist. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    /**
     * The Robolectric application, used for strings and preferences.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each test begins with no local broadcast receivers, as a new process would.
     */
    @Before
    fun newProcess() = newProcessBroadcasts()

    private fun movieInfo(): MoviesInfoActivity {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // Page 3 is Movies; the cast is safe because the poster opens movie info.
        val info = openFromSection(dashboard, dashboard.binding!!.tabMovies, 3, "The Long Road") as MoviesInfoActivity
        // "Rosa Lind" as director shows that the panel's info for the movie has loaded.
        assertTrue("info loaded", AppRun.runUntil(100) { info.findViewById<TextView>(R.id.tv_movie_director).text.toString() == "Rosa Lind" })
        return info
    }

    @Test
    fun movieInfoOffersThePanelsTrailer() {
        val info = movieInfo()
        // The screen's own trailer button, not a related card's.
        val trailer = outsideRows(info.window.decorView, R.id.cl_watch_trailer)!!
        // The button shows only because the panel sent a trailer.
        assertEquals(View.VISIBLE, trailer.visibility)
        trailer.performClick()
        // The trailer button starts the player screen as its next activity.
        val screen = AppRun.start(shadowOf(info).nextStartedActivity) as YouTubePlayerActivity
        // The private field videoID is read by reflection; it must hold the trailer id the panel
        // sent.
        assertEquals("tLongRoad01", YouTubePlayerActivity::class.java.getDeclaredField("videoID").apply { isAccessible = true }.get(screen))
    }

    @Test
    fun favouriteToggleKeepsItsLabel() {
        val info = movieInfo()
        // The screen's own button and label: the related-movie cards in their row hold views with the same ids.
        val button = outsideRows(info.window.decorView, R.id.cl_add_to_fav)!!
        val label = outsideRows(info.window.decorView, R.id.tv_add_to_fav) as TextView
        button.performClick()
        // The label turns within 30 rounds of the click.
        assertTrue(AppRun.runUntil(30) { label.text.toString() == "Remove from favorites" })
        // The favourite is stored under the movie's stream id, 201.
        assertTrue(Common.repo!!.isMovieAddedToFavorite("201") == true)
        button.performClick()
        // A second click removes the favourite and brings the first label back.
        assertTrue(AppRun.runUntil(30) { label.text.toString() == "Add to favorites" })
    }

    @Test
    fun seriesFavouriteToggleTurnsItsLabel() {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // Page 4 is Series.
        val info = openFromSection(dashboard, dashboard.binding!!.tabSeries, 4, "Harbour Watch") as SeriesInfoActivity
        // The shimmer placeholder is gone once the info has loaded.
        assertTrue(AppRun.runUntil(100) { info.findViewById<View>(R.id.shimmer_layout).visibility == View.GONE })
        // The screen's own label, read again after each click.
        val label = outsideRows(info.window.decorView, R.id.tv_add_to_fav) as TextView
        // The first click adds the favourite and the second removes it, each turning the label.
        for (want in listOf("Remove from favorites", "Add to favorites")) {
            outsideRows(info.window.decorView, R.id.cl_add_to_fav)!!.performClick()
            // On failure, the label's current text is printed.
            assertTrue(label.text.toString(), AppRun.runUntil(30) { label.text.toString() == want })
        }
    }

    @Test
    fun episodeOfSeasonTwoIsKeptUnderItsSeriesWithItsProgress() {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        val info = openFromSection(dashboard, dashboard.binding!!.tabSeries, 4, "Harbour Watch") as SeriesInfoActivity
        // Loaded: the episode is named and the placeholder has made way for the info (the screen takes keys from then on).
        assertTrue(AppRun.runUntil(100) { info.findViewById<TextView>(R.id.tv_season_episode).text.toString() == "S1:E1"
            && info.findViewById<View>(R.id.shimmer_layout).visibility == View.GONE })
        // The remote moves from Watch now to the seasons button, which shows its focus as the other buttons do.
        AppRun.press(info, KeyEvent.KEYCODE_DPAD_RIGHT)
        // The seasons button is found by its id directly.
        val seasonsButton = info.findViewById<View>(R.id.cl_seasons)
        assertTrue(seasonsButton.isFocused)
        // Drawables from the same resource share a constant state, so equality shows the focused
        // background is thumbnail_watch_now_space.
        assertEquals(ResourcesCompat.getDrawable(info.resources, R.drawable.thumbnail_watch_now_space, info.theme)!!.constantState,
            seasonsButton.background.constantState)
        // The seasons button (two seasons: its arrow shows) opens the row of seasons; season 2 is chosen.
        seasonsButton.performClick()
        // The popup holds the series' two seasons.
        val seasons = seasonsPopup()
        // The season label is built from the string resource and the season's number.
        val season = context.getString(R.string.season_number)
        // Only the two season labels are shown in the popup.
        assertEquals(listOf("$season 1", "$season 2"), shownTexts(seasons).map { it.text.toString() })
        // The click goes to the season item's own view, cl_seasons_popup, inside the row.
        seasons.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_seasons_popup).performClick()
        // The episode list belongs to the info screen, not to the popup.
        val episodes = info.findViewById<RecyclerView>(R.id.rv_episodes)
        // Layout on each round binds season 2's episodes. "New Cargo" first means the list has
        // switched seasons.
        assertTrue(AppRun.runUntil(30) { layOut(info); shownTexts(episodes).firstOrNull()?.text?.toString() == "New Cargo" })
        // Up from the episodes returns to the info, which the loading placeholder no longer covers. The screen takes Up
        // only 300 ms (by the wall clock) after the key before, the Right above; a quick run came sooner and Up was eaten.
        AppRun.runUntil(10) { false }
        // The wall-clock wait that the screen needs before it takes Up, as the comment above
        // explains.
        Thread.sleep(300)
        AppRun.press(info, KeyEvent.KEYCODE_DPAD_UP)
        // Up lands on Watch now at the top of the info.
        assertTrue(info.findViewById<View>(R.id.cl_watch_now).isFocused)
        assertEquals(View.GONE, info.findViewById<View>(R.id.shimmer_layout).visibility)

        // The episode is played as its row plays it once the identity check has passed.
        val episode = Common.currentSeasonEpisodeList!!.single()
        // Season 2 has a single episode, the one played here.
        Common.playWithPlayerSeries(info, "Harbour Watch", episode.id!!, "series", episode.containerExtension, "0", episode.title,
            Common.currentSeasonEpisodeList, episode.links, episode.seriesId)
        // Ten minutes, that is 600 s, pass in the player before back is pressed.
        watchAndGoBack(showPlaying(AppRun.start(shadowOf(info).nextStartedActivity) as SmartersPlayerIJK), Duration.ofMinutes(10))

        // 600 s of 2820 s: 21 %.
        assertTrue(AppRun.runUntil(30) { Common.currentSeasonEpisodeList?.firstOrNull()?.episode_watched_percentage == 21 })
        // The info now points at the season 2 episode.
        assertEquals("S2:E1", info.findViewById<TextView>(R.id.tv_season_episode).text.toString())
        // The watched episode turns Watch now into Resume.
        assertEquals("Resume", info.findViewById<TextView>(R.id.tv_watch_now).text.toString())

        // The app's next launch lists the episode in continue watching, under its series, with its progress.
        val next = AppRun.start(AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))!!) as DashboardTVActivity
        // The row is found inside Home's page once its adapter has items.
        var row: RecyclerView? = null
        // Polls up to 100 rounds, laying out each time, until the continue-watching row has items.
        AppRun.runUntil(100) {
            layOut(next)
            row = next.myAdapter?.getItem(1)?.view?.findViewById(R.id.rv_continue_watching_series)
            (row?.adapter?.itemCount ?: 0) > 0
        }
        assertTrue(shownTexts(next.myAdapter!!.getItem(1).view).any { it.text.toString() == "Continue watching series (1)" })
        // One series item.
        assertEquals(1, row!!.adapter!!.itemCount)
        // The card's bar shows the same 21 as the percentage above: 600 of 2820 s is 21.3 %, kept
        // as 21.
        assertEquals(21, row!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SeekBar>(R.id.progress_continue_watching).progress)
        // Episode 3021 is saved under series 301, not under a series of its own.
        assertEquals("301", Common.repo!!.getRecentWatchedByEpisodeID("3021")!!.single().seriesID)
    }

    @Test
    fun livePlayerShowsTheChannelsNumberAndName() {
        // The start result is stored below as the server URL.
        val base = StandInServers.start()
        // A logged-in user 7, committed synchronously before the player reads it.
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit().putInt("userID", 7)
            .putString(AppConst.LOGIN_PREF_USERNAME, "demo").putString(AppConst.LOGIN_PREF_PASSWORD, "demo123")
            .putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, base).commit()
        // The handler is given to Common before any screen is built.
        val db = LiveStreamDBHandler(context)
        Common.liveStreamDBHandler = db
        // The channel's num is 5; the player shows it before the name.
        db.addAllAvailableChannel(listOf(mapOf("stream_id" to "101", "name" to "City News", "category_id" to "1",
            "stream_type" to "live", "num" to "5", "epg_channel_id" to "citynews.local")), "user")
        // Index 0 is the single channel stored in category 1.
        val channel = Common.repo!!.getAllLiveStreasWithCategoryId("1", "live", false)[0]
        // The extras name the channel, its stream id and its category.
        val intent = Intent(context, LiveTVChannelPlayerActivityIJK::class.java).putExtra("channel_name", channel.name)
            .putExtra("streamID", channel.streamId).putExtra("categoryID", channel.categoryId)
        // setup runs create, start and resume.
        val activity = Robolectric.buildActivity(LiveTVChannelPlayerActivityIJK::class.java, intent).setup().get()
        // Polls up to 100 rounds until the title shows the number and name joined with " - ".
        assertTrue(AppRun.runUntil(100) { activity.findViewById<TextView>(R.id.tv_episode_name)?.text?.toString() == "5 - City News" })
    }
}
