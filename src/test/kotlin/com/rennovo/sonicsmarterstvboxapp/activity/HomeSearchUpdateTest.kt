package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomWorkManagerClass_BG_Content_UPDATE
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Home, search, the Movies section's favourites and the background content update after a new user's import. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class HomeSearchUpdateTest {
    /**
     * The Robolectric application; shared preferences, the database handler and WorkManager are
     * all reached through it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun servers() {
        // This must run before the dashboard registers its receivers, so that receivers left by
        // earlier tests' screens never get this test's broadcasts.
        newProcessBroadcasts()
        StandInServers.start()
    }

    /** Focuses [tab] and returns the texts that the dashboard's page [index] shows once [want] is among them. */
    private fun page(dashboard: DashboardTVActivity, tab: View, index: Int, want: String): List<String> {
        // Focusing a tab is what makes the dashboard show its page. In this file index 0 goes with
        // Search, 1 with Home, 3 with Movies and 4 with Series.
        tab.requestFocus()
        var shown: List<String> = emptyList()
        // The loop runs up to 50 rounds. Laying out on each round lets rows that arrived since the
        // last round bind their views, so shownTexts can see them. The result of runUntil is not
        // checked: the last list is returned even if [want] never showed, and the caller's
        // assertion then prints what was on screen.
        AppRun.runUntil(50) {
            layOut(dashboard)
            // Texts are trimmed so that padded labels still compare equal to the plain strings the
            // callers look for.
            shown = shownTexts(dashboard.myAdapter?.getItem(index)?.view).map { it.text.toString().trim() }
            want in shown
        }
        return shown
    }

    @Test
    fun homeShowsTheNewestMoviesAndSeriesWithItsSlider() {
        val dashboard = AppRun.loginToDashboard()
        // The newest movie leads the top picks; the slider shows its plot (once its page has loaded).
        val home = page(dashboard, dashboard.binding!!.tabHome, 1, "A cafe owner enters a cooking contest by mistake.")
        assertTrue(home.toString(), "Pancake Tuesday" in home && "A cafe owner enters a cooking contest by mistake." in home)
        // rv_top_added is the top-picks row on Home's page. Its adapter counts every item,
        // including those scrolled out of view.
        val topPicks = dashboard.myAdapter!!.getItem(1).view!!.findViewById<RecyclerView>(R.id.rv_top_added)
        assertEquals("three movies and three series", 6, topPicks.adapter!!.itemCount)
    }

    @Test
    fun downFromTheSliderReachesTheTopPicksOnHome() {
        val dashboard = AppRun.loginToDashboard()
        // Waiting for the row's heading makes sure Home's page is laid out before any key is sent
        // to it.
        page(dashboard, dashboard.binding!!.tabHome, 1, "Top picks for you")
        val topPicks = dashboard.myAdapter!!.getItem(1).view!!.findViewById<RecyclerView>(R.id.rv_top_added)
        // Home takes one Up/Down each 300 ms of real time, as a hand on a remote gives.
        for (press in 1..2) { Thread.sleep(400); AppRun.press(dashboard, KeyEvent.KEYCODE_DPAD_DOWN); AppRun.runUntil(10) { false } }
        // Watch now, then the top picks: the slider's buttons are hidden only after the row took the focus.
        assertTrue(dashboard.currentFocus.toString(), topPicks.hasFocus())
        // The keys only moved focus inside Home: the pager still shows page 1 and did not move to
        // a neighbouring tab.
        assertEquals(1, dashboard.binding!!.viewPager2.currentItem)
    }

    @Test
    fun searchFindsChannelsMoviesAndSeries() {
        val dashboard = AppRun.loginToDashboard()
        val b = dashboard.binding!!
        b.tabSearch.requestFocus()
        // The search field lives in page 0's view, which exists only once the pager has created
        // that page.
        AppRun.runUntil(50) { dashboard.myAdapter?.getItem(0)?.view != null }
        dashboard.myAdapter!!.getItem(0).view!!.findViewById<EditText>(R.id.et_search).setText("ar")
        // page refocuses the search tab and polls until a matching result is laid out.
        val found = page(dashboard, b.tabSearch, 0, "Cartoon Corner")
        assertTrue(found.toString(), listOf("Cartoon Corner", "Live channels (1)", "Movies (1)", "Series (2)").all { it in found })
    }

    @Test
    fun aFavouriteShowsInTheMoviesSectionOnReturn() {
        val dashboard = AppRun.loginToDashboard()
        // The movies are found by their title on a poster, and each is saved under its stream id.
        for ((title, id) in listOf("The Long Road" to "201", "Quiet Harbour" to "202")) {
            addToFavouritesFromItsInfo(dashboard, title) { Common.repo!!.isMovieAddedToFavorite(id) == true }
        }
        // The heading's count, 2 here, is how the favourites row shows that both movies reached
        // it.
        val movies = moviesSectionFromItsFirstRow(dashboard, "Favorites (2)")
        assertTrue(movies.toString(), "Favorites (2)" in movies)
    }

    /** In cloud mode the section follows the cloud's favourites, also after the info screen stopped it. */
    @Test
    fun inCloudModeAFavouriteShowsInTheMoviesSectionOnReturn() {
        // cloudDashboardFromTheStart gives a dashboard whose favourites live in the cloud store
        // rather than in the local repo.
        val dashboard = cloudDashboardFromTheStart()
        // Saved once the cloud holds a node for movie 201 under the movie favourites.
        addToFavouritesFromItsInfo(dashboard, "The Long Road") { cloud("favourites/movies/201").exists() }
        val movies = moviesSectionFromItsFirstRow(dashboard, "Favorites (1)")
        assertTrue(movies.toString(), "Favorites (1)" in movies)
    }

    /** Opens [title]'s info from the movies section (the dashboard stops), adds it to the favourites until [saved], and goes back. */
    private fun addToFavouritesFromItsInfo(dashboard: DashboardTVActivity, title: String, saved: () -> Boolean) {
        // Page 3 is the Movies section; the helper returns the info screen that the poster's click
        // started.
        val info = openFromSection(dashboard, dashboard.binding!!.tabMovies, 3, title)
        // The dashboard is driven into the stopped state, as it would be behind the info screen,
        // so that its restart path runs on the way back.
        AppRun.controller(dashboard).pause().stop()
        // The director's text fills in only after the info has loaded; clicking the favourite
        // button earlier would act on an empty screen.
        assertTrue(AppRun.runUntil(100) { info.findViewById<TextView>(R.id.tv_movie_director).text.isNotBlank() })
        info.findViewById<View>(R.id.cl_add_to_fav).performClick()
        // Polls up to 30 rounds until the caller's store holds the favourite, so the dashboard is
        // not resumed before the save lands.
        assertTrue(AppRun.runUntil(30, saved))
        // Back finishes the info screen. nextScreen then runs the loop for a round so that the
        // finish completes.
        AppRun.press(info, KeyEvent.KEYCODE_BACK)
        AppRun.nextScreen(info, 1)
        // Restart and resume are where the dashboard must reload the Movies section and pick up
        // the new favourite.
        AppRun.controller(dashboard).restart().resume()
    }

    /** The movies section once the user moves up to its first row (the favourites row starts the section) and [want] shows. */
    private fun moviesSectionFromItsFirstRow(dashboard: DashboardTVActivity, want: String): List<String> {
        // "Drama (2)" shows once the section's category rows have loaded; the favourites row above
        // can only be selected after that.
        page(dashboard, dashboard.binding!!.tabMovies, 3, "Drama (2)")
        // Selecting position 0 moves the section to its first row, the favourites row, so that row
        // gets laid out and its heading shown.
        dashboard.myAdapter!!.getItem(3).view!!.findViewById<DpadRecyclerView>(R.id.rv_main_content).setSelectedPosition(0)
        return page(dashboard, dashboard.binding!!.tabMovies, 3, want)
    }

    @Test
    fun homeContinueWatchingRowsShowWhatWasJustWatched() {
        // Logs in as a new user, so any continue-watching item can only come from the watching
        // done below.
        val dashboard = AppRun.loginToDashboard()
        watchAMovieAndAnEpisode(dashboard)
        // Polls on the series heading; once it shows, the movie heading's page has loaded as well.
        val home = page(dashboard, dashboard.binding!!.tabHome, 1, "Continue watching series (1)")
        assertTrue(home.toString(), "Continue watching movies (1)" in home && "Continue watching series (1)" in home)
    }

    /** In cloud mode (see DashboardCloudTest) the two are kept in the cloud, where Home and the other screens read them. */
    @Test
    fun inCloudModeHomeContinueWatchingRowsShowWhatWasJustWatched() {
        val dashboard = cloudDashboardFromTheStart()
        watchAMovieAndAnEpisode(dashboard)
        // The movie's saved timeline must be a positive Long. A missing or non-Long value counts
        // as 0 and fails.
        assertTrue((cloud("recently_watched/movies/201/timeline").value as? Long ?: 0L) > 0)
        // The cloud keeps the episode's lastWatched flag as the string "true", under series 301,
        // then 1, then episode 3011.
        assertEquals("true", cloud("recently_watched/series/301/1/3011/lastWatched").value)
        // The episode, Low Tide, shows in the series row; each row's title counts its items.
        val home = page(dashboard, dashboard.binding!!.tabHome, 1, "Continue watching series (1)")
        assertTrue(home.toString(), "Continue watching movies (1)" in home && "Low Tide" in home)
    }

    private fun watchAMovieAndAnEpisode(dashboard: DashboardTVActivity) {
        // The same dashboard binding serves both the movie and the series, which are opened from
        // different tabs.
        val b = dashboard.binding!!
        // A movie watched twice from its info screen (short watches: earlier tests' apps still observe the process
        // lifecycle, and their kill after 30 minutes in the background would finish their screens here).
        val movie = openFromSection(dashboard, b.tabMovies, 3, "The Long Road")
        // The movie is played twice, but the Home row below still counts it as one item.
        repeat(2) {
            var next: Intent? = null
            // Watch now is clicked again on every round until a screen has started. Clicks made
            // before the info loads start nothing. outsideRows keeps the click off the
            // related-movie cards, which use the same id.
            AppRun.runUntil(100) { outsideRows(movie.window.decorView, R.id.cl_watch_now)!!.performClick(); next = shadowOf(movie).nextStartedActivity; next != null }
            // showPlaying creates the surface and waits for playback; five minutes of looper time
            // then pass before back is pressed.
            watchAndGoBack(showPlaying(AppRun.start(next!!) as SmartersPlayerIJK), Duration.ofMinutes(5))
        }
        AppRun.press(movie, KeyEvent.KEYCODE_BACK)
        AppRun.nextScreen(movie, 1)
        // An episode, played as its row plays it once the identity check has passed.
        val series = openFromSection(dashboard, b.tabSeries, 4, "Harbour Watch")
        // "S1:E1" shows once the episode list has loaded, and that is also when
        // Common.currentSeasonEpisodeList is filled.
        assertTrue(AppRun.runUntil(100) { series.findViewById<TextView>(R.id.tv_season_episode).text.toString() == "S1:E1" })
        val episode = Common.currentSeasonEpisodeList!!.first()
        // The call passes the episode's own list, links and series id, so the player has what it
        // needs to save progress under this series.
        Common.playWithPlayerSeries(series, "Harbour Watch", episode.id!!, "series", episode.containerExtension, "0", episode.title,
            Common.currentSeasonEpisodeList, episode.links, episode.seriesId)
        // The player started by playWithPlayerSeries is the next activity the series screen
        // launched.
        watchAndGoBack(showPlaying(AppRun.start(shadowOf(series).nextStartedActivity) as SmartersPlayerIJK), Duration.ofMinutes(5))
        AppRun.press(series, KeyEvent.KEYCODE_BACK)
        AppRun.nextScreen(series, 1)
    }

    @Test
    fun theContentUpdateRunsWhenItsIntervalIsDue() {
        AppRun.loginToDashboard()
        // Auto update every day, as its settings pane stores it; two days pass after the import.
        Common.setAutoUpdateContentStatus(app, true)
        Common.setAutoUpdateContentDuration(app, 1)
        Common.setAutoUpdateContentHoursOrDays(app, "day")
        val db = LiveStreamDBHandler(app)
        // Two days is 2 × 86,400,000 = 172,800,000 ms before now, written as day/month/year in the
        // US locale. That is more than the one-day interval, so the update is due.
        val twoDaysAgo = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date(System.currentTimeMillis() - 2 * 86_400_000L))
        // Every import_status row gets the old date, so there is no newer import row left that
        // could make the update look not yet due.
        db.writableDatabase.execSQL("UPDATE import_status SET date=?", arrayOf(twoDaysAgo))
        // The panel has since added a movie that the import did not get.
        db.writableDatabase.execSQL("DELETE FROM streams WHERE src='user' AND stream_id=?", arrayOf("203"))

        // A fresh launch from the launcher should still land on the dashboard while the update
        // runs in the background.
        val next = AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))
        assertEquals(DashboardTVActivity::class.java.name, next?.component?.className)
        // The worker is looked up by a tag equal to its class name.
        val work = WorkManager.getInstance(app)
        val tag = CustomWorkManagerClass_BG_Content_UPDATE::class.java.name
        // Polls up to 600 rounds. singleOrNull gives null when there are no jobs or more than one,
        // so a duplicate job fails the wait just as a missing one does.
        assertTrue(AppRun.runUntil(600) { work.getWorkInfosByTag(tag).get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED })
        assertEquals("downloaded", Common.getPlaylistUpdateStatusInBackground(app))
        // Counts only the rows the background update wrote, which are marked src='bg' and kept
        // apart from the user's rows.
        fun bgRows(table: String) = db.readableDatabase.rawQuery("SELECT COUNT(*) FROM $table WHERE src='bg'", null).use { it.moveToFirst(); it.getInt(0) }
        // 11 is the panel's full set of channels, movies and series, including movie 203 that was
        // deleted from the user rows.
        assertEquals("channels, movies and series", 11, bgRows("streams"))
        assertEquals("the slider's movies and series", 6, bgRows("recent_info"))
        // The next start swaps the update in before the dashboard: Home's top picks hold the panel's new movie.
        val dashboard = AppRun.start(AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))!!) as DashboardTVActivity
        page(dashboard, dashboard.binding!!.tabHome, 1, "Top picks for you")
        // Home again shows six top picks, now read from the rows that were swapped in.
        assertEquals(6, dashboard.myAdapter!!.getItem(1).view!!.findViewById<RecyclerView>(R.id.rv_top_added).adapter!!.itemCount)
    }

    @Test
    fun categoryIdsAnswerAsTheirCallersMeanThem() {
        // The logged-in user's id is stored the way a login would store it, before the handler is
        // opened.
        app.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit().putInt("userID", 1).commit()
        val db = LiveStreamDBHandler(app)
        // stream_id and series_id both get [id], so one map serves channels, movies and series
        // alike; added and last_modified share one value.
        fun row(id: String, name: String, cat: String, added: String) = mapOf("stream_id" to id, "series_id" to id, "name" to name,
            "category_id" to cat, "added" to added, "last_modified" to added)
        db.addLiveCategories(listOf(mapOf("category_id" to "1", "category_name" to "News")), "user")
        db.addMovieCategories(listOf(mapOf("category_id" to "10", "category_name" to "Drama")), "user")
        db.addSeriesCategories(listOf(mapOf("category_id" to "20", "category_name" to "Crime")), "user")
        // Channel 2 has an empty category_id, which makes it the uncategorised channel.
        db.addAllAvailableChannel(listOf(row("1", "News One", "1", "1"), row("2", "Loose Channel", "", "1")), "user")
        // Added times: 101 at 1700000000, 103 at 1700000100 and 102 at 1700000200. Newest first,
        // that gives 102, 103, 101.
        db.addAllAvailableMovies(listOf(row("101", "Old", "10", "1700000000"), row("102", "New", "10", "1700000200"),
            row("103", "Loose", "", "1700000100")), "user")
        // Movie 104 is the newest of all, but its src is 'bg', so the "-5" query must leave it
        // out.
        db.addAllAvailableMovies(listOf(row("104", "Not yet swapped in", "10", "1700000300")), "bg")
        db.addAllSeriesStreams(listOf(row("201", "Old Series", "20", "1700000000"), row("202", "New Series", "20", "1700000200"),
            row("203", "Loose Series", "", "1700000100")), "user")

        // "-5", Home's last added: the user's newest first, with or without a category; a background update's rows wait.
        assertEquals(listOf("102", "103", "101"), db.getAllLiveStreasWithCategoryId("-5", "movie", false).map { it.streamId })
        // The series follow the same order as the movies: 202, then the uncategorised 203, then
        // 201.
        assertEquals(listOf("202", "203", "201"), db.getAllSeriesStreamsWithCategoryId("-5", false).map { it.seriesID })
        // "-2" and "-3": the uncategorised channels and movies; the series' uncategorised count.
        assertEquals(listOf("2"), db.getAllLiveStreasWithCategoryId("-2", "live", false).map { it.streamId })
        // "-3" with type "movie" returns only 103; the empty-category channel is not counted among
        // movies.
        assertEquals(listOf("103"), db.getAllLiveStreasWithCategoryId("-3", "movie", false).map { it.streamId })
        // Of the three series only 203 has an empty category, so the count is 1.
        assertEquals(1, db.getUncatCountSeries("-5", false, AppConst.TYPE_API))
    }
}
