/*
 * Exercises the local stores through Common.repo, the repository the screens use. Tests switch the
 * current playlist with Common.setUserID to show that channels, counts, favourites and deletions
 * are scoped to the playlist id. importLive seeds categories and channels by parsing JSON with
 * Gson into the callback types the import receives. Other tests cover the recently-watched limit,
 * which is read from the login preferences, and categories hidden by password-status rows. The
 * last two cover saved-playlist registration and lookup, and VPN profile removal through
 * VPNProfileDatabase directly.
 */
package com.rennovo.sonicsmarterstvboxapp.database

import android.content.Context
import com.google.gson.Gson
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PasswordStatusDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local stores as the screens reach them through MyCustomRepositoryClass: each playlist keeps its own content. */
@RunWith(RobolectricTestRunner::class)
class LocalDatabasesTest {
    /**
     * The application context is used for setUserID, the preferences and the VPN database.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is built; the !! fails every test in the class at once if
     * Common.repo is null.
     */
    private val repo: MyCustomRepositoryClass = Common.repo!!

    /** Saves categories and channels the way the import does, for the logged-in playlist. */
    private fun importLive(vararg streams: Pair<String, String>) {
        // Two categories, with ids "1" and "2".
        repo.addLiveCategories(Gson().fromJson("""[{"category_id":"1","category_name":"News"},{"category_id":"2","category_name":"Sport"}]""",
            Array<LiveStreamCategoriesCallback>::class.java).toList(), "user")
        // Builds one JSON object per pair. For example, "10" to "1" becomes stream_id "10", name
        // "Channel 10", category_id "1" and stream_type "live".
        val json = streams.joinToString(",", "[", "]") { (id, cat) -> """{"stream_id":"$id","name":"Channel $id","category_id":"$cat","stream_type":"live"}""" }
        repo.addAllAvailableChannel(Gson().fromJson(json, Array<LiveStreamsCallback>::class.java).toList(), "user")
    }

    /**
     * As the assertions below use it, "0" returns all live channels of the current playlist, "-1"
     * its favourites, and any other id one category.
     */
    private fun liveIds(categoryId: String) = repo.getAllLiveStreasWithCategoryId(categoryId, "live", false).map { it.streamId }

    @Test
    fun contentAndFavouritesBelongToTheirPlaylist() {
        Common.setUserID(1, context)
        importLive("10" to "1", "11" to "2")
        Common.setUserID(2, context)
        importLive("20" to "1")
        // Playlist 2 sees only the channel it imported, not playlist 1's.
        assertEquals(listOf("20"), liveIds("0"))
        Common.setUserID(1, context)
        assertEquals(listOf("10", "11"), liveIds("0"))
        assertEquals(listOf("11"), liveIds("2"))
        // The count covers only the current playlist: two channels, not three.
        assertEquals(2, repo.getStreamsCount("live"))

        // The favourite row carries playlist id 1, so the same stream is not a favourite for
        // playlist 2.
        repo.addToFavourite(FavouriteDBModel(0, "10", "live", "1", "Channel 10", 1, "1", ""), "live")
        assertEquals(1, repo.checkFavourite("10", "1", "live", 1)!!.size)
        assertTrue(repo.checkFavourite("10", "1", "live", 2)!!.isEmpty())
        assertEquals(listOf("10"), liveIds("-1"))
        // Removed by stream id and playlist id. Afterwards the check returns empty and the count
        // for playlist 1 is zero.
        repo.deleteFavourite("10", 1)
        assertTrue(repo.checkFavourite("10", "1", "live", 1)!!.isEmpty())
        assertEquals(0, repo.getFavouriteCount("live", 1))

        // Wipes playlist 1's content only; playlist 2's channel survives.
        repo.deleteDataForUser(1)
        assertTrue(liveIds("0").isEmpty())
        Common.setUserID(2, context)
        assertEquals(listOf("20"), liveIds("0"))
    }

    @Test
    fun recentlyWatchedKeepsNewestFirstWithinItsLimit() {
        Common.setUserID(1, context)
        // Seven channels in category "1", ids "1" to "7".
        importLive(*(1..7).map { "$it" to "1" }.toTypedArray())
        // commit() writes synchronously, so the limit of 5 is in place before the first add.
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putInt(AppConst.LOGIN_PREF_RECENTLY_WATCHED_LIMIT_LIVE, 5).commit()
        // Each add is followed by the trim. After "1" to "7" the list holds 7, 6, 5, 4, 3.
        // Re-adding "3" moves it to the front instead of duplicating it, giving 3, 7, 6, 5, 4 at
        // the limit of 5.
        listOf("1", "2", "3", "4", "5", "6", "7", "3").forEach { repo.addLiveRecentlyWatched(it); repo.deleteExtraLiveRecentlyWatched() }
        assertEquals(listOf("3", "7", "6", "5", "4"), repo.getAllRecentlyWatchedLiveStreams()!!.map { it.streamId })
        assertEquals(5, repo.liveRecentlyWatchedCount())

        // Adding "e1" again does not create a second entry, so three adds leave two entries.
        listOf("e1", "e2", "e1").forEach { id ->
            repo.addStreamIntoRecentWatch(ContinueWatchingMoviesSeriesClass().apply { this.id = id; seriesID = "s"; streamType = "series" })
        }
        assertEquals(listOf("e1", "e2"), repo.getAllStreamsFromRecentWatch("all")!!.map { it.id })
    }

    @Test
    fun aHiddenCategoryIsLeftOutOfTheListsButNotOutOfTheParentalChoice() {
        Common.setUserID(1, context)
        importLive("10" to "1", "11" to "2")
        // One password-status row for category "1" of playlist 1 removes that category from the
        // normal list only.
        repo.addPasswordStatus(arrayListOf(PasswordStatusDBModel(0, "1", "", "1", 1)))
        assertEquals(listOf("2"), repo.getAllLiveCategories()!!.map { it.liveStreamCategoryID })
        assertEquals(listOf("1", "2"), repo.getAllliveCategoriesForParental()!!.map { it.liveStreamCategoryID })
        // Clearing the hidden set returns both categories to the normal list.
        repo.makeEmptyHiddenCategories()
        assertEquals(2, repo.getAllLiveCategories()!!.size)
    }

    @Test
    fun savedPlaylistsAreFoundAndDeletedOneByOne() {
        // The two playlists differ only in name and portal.
        val home = MultiUserDBModel(name = "Home", username = "u", password = "p", magportal = "http://a/")
        val office = MultiUserDBModel(name = "Office", username = "u", password = "p", magportal = "http://b/")
        assertFalse(repo.checkRegistration(home))
        repo.addMultiUser(home)
        // The same playlist is added twice. getAllUsers then lists two Home rows, and the lookup
        // returns the later id, 2, with Office at 3.
        repo.addMultiUser(home)
        repo.addMultiUser(office)
        assertTrue(repo.checkRegistration(home))
        val homeId = repo.getLoggedInUserAutoID(home)
        val officeId = repo.getLoggedInUserAutoID(office)
        assertEquals(listOf(2, 3), listOf(homeId, officeId))
        assertEquals("http://b/", repo.getUserDetails(officeId)!!.magportal)

        repo.deleteUserAPI(officeId)
        // checkUserExists returns a row count: 0 once deleted, 1 for the remaining id.
        assertEquals(0, repo.checkUserExists(officeId))
        assertEquals(1, repo.checkUserExists(homeId))
        assertEquals(listOf("Home", "Home"), repo.getAllUsers().map { it.name })
    }

    @Test
    fun aRemovedVpnProfileIsGone() {
        // Built on the application context directly rather than through the repository.
        val db = VPNProfileDatabase(context)
        // One profile of type "sbp" and one of type "device".
        db.addVpnProfile(arrayListOf(ServerListModel().apply { serverName = "panel"; fileNameOVPN = "a.ovpn"; type = "sbp" },
            ServerListModel().apply { serverName = "mine"; fileNameOVPN = "b.ovpn"; type = "device" }))
        assertTrue(db.checkProfile("a.ovpn", "panel", "", true))
        // Deleted by the id read back from the stored list, since the test does not assign ids.
        db.deleteVpnProfile(db.getAllVPNProfile().first { it.serverName == "mine" }.id)
        assertEquals(listOf("panel"), db.getAllVPNProfile().map { it.serverName })
        // Only the "sbp" profile remains at this point, so removing those leaves the table empty.
        db.deleteAllSBPVpnProfiles()
        assertTrue(db.getAllVPNProfile().isEmpty())
    }
}
