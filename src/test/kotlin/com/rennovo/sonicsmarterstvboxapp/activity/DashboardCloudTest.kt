package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.notifications.MyFirebaseMessagingService
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import standin.StandInServers
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * From the launcher: a new user's dashboard, then cloud storage as the storage reply's "Restart now" sets it (the maker's
 * panel, which sends that reply, refuses here); returns the dashboard the restart opens, its tabs set up.
 */
internal fun cloudDashboardFromTheStart(): DashboardTVActivity {
    val first = AppRun.loginToDashboard()
    // The first dashboard's Live page is built in local mode, as a user reaches the storage setting long after it was
    // (built after the switch, it would listen to the cloud too and count each favourite and watched channel twice).
    assertTrue("live page", AppRun.runUntil(100) { first.myAdapter?.getItem(2)?.view != null })
    Common.showAppStoragePreferenceChangedDialog(first, AppConst.APP_STORAGE_PREF_MODE_FIREBASE)
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
    val splash = AppRun.start(AppRun.nextScreen(first)!!)
    val dashboard = AppRun.start(AppRun.nextScreen(splash)!!) as DashboardTVActivity
    return AppRun.loaded(dashboard)
}

/** What the cloud holds at [path] under the playlist's root that the app's screens read. */
internal fun cloud(path: String): DataSnapshot {
    var found: DataSnapshot? = null
    FirebaseDatabase.getInstance().reference.child(Common.getFirebaseRootNodeAddress(RuntimeEnvironment.getApplication(), true)).child(path)
        .addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { found = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
    AppRun.runUntil(10) { found != null }
    return found!!
}

/**
 * The dashboard's joins to the cloud: device registration with the messaging token, the move of a cloud library from
 * the old root to the new one, and the Live page's writes under the new one. All stand behind the maker's panel (it
 * refuses here): the tests start where its reply would have led. And a pushed message, shown over the app.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardCloudTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun deviceIsAddedWithItsMessagingToken() {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // In place of the maker's panel: it refuses too, and notes what it was asked.
        val asked = CopyOnWriteArrayList<String>()
        val panel = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { x -> asked += x.requestURI.path + " " + String(x.requestBody.readBytes()); x.sendResponseHeaders(403, -1); x.close() }
            start()
        }
        val panelUrl = AppConst.SBP_PANEL_BASE_URL
        AppConst.SBP_PANEL_BASE_URL = "http://127.0.0.1:${panel.address.port}/"
        try {
            // Google Play services are missing on this host, so the dashboard's start does not reach this step by itself.
            dashboard.registerDeviceOnSBPPanel()
            assertTrue(AppRun.runUntil(50) { asked.size == 2 })
        } finally {
            AppConst.SBP_PANEL_BASE_URL = panelUrl
            panel.stop(0)
        }
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(asked.toString(), asked.any { it.startsWith("/api ") && "\"action\":\"add-device\"" in it && "\"deviceid\":\"$token\"" in it })
        assertTrue(asked.toString(), asked.any { it.startsWith("/register-device ") && "token=$token" in it })
        // Refused: the token is not kept, so the next start asks again.
        assertTrue(Common.getFirebaseToken(dashboard).isNullOrEmpty())
    }

    @Test
    fun pushedMessageOverlayOpensOnOkWhichShowsItInTheApp() {
        newProcessBroadcasts()
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // The user has let the app draw over other apps; a message comes while the app is in front.
        ShadowSettings.setCanDrawOverlays(true)
        val message = Intent(app, MyFirebaseMessagingService::class.java).putExtra("gcm.notification.title", "Maintenance")
            .putExtra("gcm.notification.body", "Servers down at 2am").putExtra("custombody", "Servers down at 2am")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1).get()
        AppRun.runUntil(5) { false }
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE))
        val overlay = windows.views.single { it.findViewById<View>(R.id.btn_ok) != null }
        assertEquals(R.id.btn_ok, overlay.findFocus()?.id)
        AppRun.press(overlay, KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(overlay in windows.views)
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        assertEquals("Maintenance", shown.findViewById<TextView>(R.id.container_title).text.toString())
    }

    /** A saved playlist of [user] in cloud storage mode (as the maker's panel sets it); the dashboard starts and sets up its tabs. */
    private fun cloudDashboard(user: String, old: Map<String, Any> = emptyMap(), new: Map<String, Any> = emptyMap()): DataSnapshot {
        Common.setUserID(1, app)
        app.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_USERNAME, user).putString(AppConst.LOGIN_PREF_PASSWORD, "pw")
            .putString(AppConst.LOGIN_PREF_SERVER_URL, "127.0.0.1").putString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, AppConst.HTTP).commit()
        Common.setCurrentAPPType(AppConst.TYPE_API, app)
        Common.setAppStoragePreferenceMode(app, AppConst.APP_STORAGE_PREF_MODE_FIREBASE)
        val ref = FirebaseDatabase.getInstance().reference
        val oldRoot = Common.getFirebaseRootNodeAddress(app, false)
        val newRoot = Common.getFirebaseRootNodeAddress(app, true)
        if (old.isNotEmpty()) ref.child(oldRoot).updateChildren(old)
        if (new.isNotEmpty()) ref.child(newRoot).updateChildren(new)
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        assertTrue("tabs", AppRun.runUntil(100) { dashboard.myAdapter?.itemCount == 5 })
        var root: DataSnapshot? = null
        ref.child(newRoot).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { root = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        AppRun.runUntil(10) { root != null }
        return root!!
    }

    @Test
    fun cloudLibraryMovesUnderTheNewRoot() {
        val root = cloudDashboard("mover", mapOf("favourites/movies/201" to 1700000000L, "recently_watched/movies/202/timeline" to 95L))
        assertEquals("true", root.child("migrated").value)
        assertTrue(root.child("favourites/movies/201").exists())
        assertEquals(95L, root.child("recently_watched/movies/202/timeline").value)
        assertTrue(AppConst.useMD5forFirebaseEncryption)
    }

    /** The Live page in cloud mode: a favourite added by the remote's long press and a channel watched go under the root the other screens read, and its categories count them. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun liveFavouritesAndWatchedChannelsAreKeptUnderTheSharedRoot() {
        StandInServers.start()
        val dashboard = cloudDashboardFromTheStart()
        dashboard.binding!!.tabLive.requestFocus()
        val live = dashboard.myAdapter!!.getItem(2) as LiveFragment
        val channels = live.requireView().findViewById<RecyclerView>(R.id.rv_channels)
        assertTrue(AppRun.runUntil(100) { channels.childCount > 0 })
        val cityNews = channels.getChildAt(0).findViewById<View>(R.id.cl_live_channel)
        cityNews.performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.cl_add_to_fav).performClick()
        cityNews.performClick()
        assertTrue(cloud("favourites/live/101").exists())
        assertTrue(cloud("recently_watched/live/101").value is Long)
        val categories = live.requireView().findViewById<RecyclerView>(R.id.rv_categories)
        fun count(name: String) = (0 until categories.childCount).map { categories.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_category_name).text == name }?.findViewById<TextView>(R.id.tv_category_count)?.text?.toString()
        assertTrue(AppRun.runUntil(50) { count("Favourites") == "1" && count("Recently watched") == "1" })
    }

    /** A series favourite kept in the cloud that the playlist no longer has: a series category chosen in the popup still opens its view-all screen. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun seriesViewAllOpensWithACloudFavouriteGoneFromThePlaylist() {
        StandInServers.start()
        val dashboard = cloudDashboardFromTheStart()
        FirebaseDatabase.getInstance().reference.child(Common.getFirebaseRootNodeAddress(app, true)).updateChildren(mapOf("favourites/series/999" to 1700000000L))
        dashboard.binding!!.tabSeries.requestFocus()
        val series = dashboard.myAdapter!!.getItem(4).requireView()
        assertTrue(AppRun.runUntil(100) { series.findViewById<View>(R.id.iv_view_all_categories).isShown })
        series.findViewById<View>(R.id.iv_view_all_categories).performClick()
        val categories = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_categories)
        assertTrue(AppRun.runUntil(50) { categories.childCount > 1 })
        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_category_name).text == "Crime" }.findViewById<View>(R.id.cl_live_category).performClick()
        // Android ends the app on an exception that nothing catches on its main thread; the host only prints it.
        val crashes = ArrayList<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val viewAll = AppRun.start(shadowOf(dashboard).nextStartedActivity) as ViewAllVODActivity
        val shown = AppRun.runUntil(50) { viewAll.allMoviesAdapter?.itemCount == 2 }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertTrue(crashes.toString(), shown && crashes.isEmpty())
    }

    @Test
    fun oldRootIsReadOnlyWhenTheNewOneIsEmpty() {
        // Nothing under either root: only the flag is written.
        val fresh = cloudDashboard("fresh")
        assertEquals(listOf("migrated"), fresh.children.map { it.key })
        // A library already under the new root stays as it is; the old root is not read.
        val kept = cloudDashboard("keeper", mapOf("favourites/movies/201" to 1L), mapOf("favourites/series/301" to 2L))
        assertFalse(kept.child("migrated").exists())
        assertFalse(kept.child("favourites/movies").exists())
    }
}
