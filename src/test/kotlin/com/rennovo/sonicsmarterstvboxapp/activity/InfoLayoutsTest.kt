/*
 * Opens the movie and series info screens and the VPN screens in a 960x540 TV window with touch
 * mode off. For each one it checks that every control is shown whole, can take focus and carries
 * its label. It also walks the VPN profile list, its long-press menu, the credentials dialog, the
 * import screen and the launch screen with D-pad keys. savePlaylist writes the login preferences
 * and one movie and one series straight into the database. vpnProfile writes an .ovpn file and its
 * profile row, and openVpnList reaches the list from the dashboard's VPN icon. The document
 * chooser is imitated by registering a stream and a display-name cursor for a content URI with the
 * shadow resolver, then delivering that URI as the chooser's result.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.ImportVPNActivity
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.LaunchVPN
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.VPNProfileActivity
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The info and VPN screens in a 960x540 TV window: each control shows its word, takes focus and lies inside the window. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class InfoLayoutsTest {
    /**
     * The Robolectric application: it provides strings, resource names, preferences, the cache
     * directory and the content resolver.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every screen is built with touch mode already off.
     */
    @Before
    fun tv() {
        // A TV has no touch mode: controls take focus from the remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    /** Lays [activity]'s window out at 960x540 and checks that each control is shown whole inside it, focusable and holding its word (if given). */
    private fun assertShown(activity: Activity, vararg controls: Pair<Int, String?>) {
        // The whole window is measured, not just the control, so positions are checked as the user
        // would see them.
        val decor = activity.window.decorView
        // EXACTLY specs force the TV size whatever the layouts ask for.
        decor.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 960, 540)
        for ((id, word) in controls) {
            val view = decor.findViewById<View>(id)
            val name = app.resources.getResourceEntryName(id)
            // The position is taken in window coordinates, so it can be compared with the
            // 0,0–960,540 rectangle directly.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // Rect.contains needs the whole control inside the window. For example, a 200-wide
            // control at x=800 ends at 1000 and fails.
            assertTrue("$name shown", view.isShown && view.width > 0 && view.height > 0
                && Rect(0, 0, 960, 540).contains(Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)))
            assertTrue("$name focusable", view.isFocusable)
            // The word may sit in any TextView under the control, such as a label inside a
            // clickable layout.
            if (word != null) assertTrue("$name says $word", texts(view).contains(word))
        }
    }

    /**
     * Collects every TextView's text in depth-first child order. Unlike shownTexts, it also keeps
     * hidden and blank texts.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    private fun savePlaylist() {
        val base = StandInServers.start()
        // A logged-in user 7 with credentials is written with commit, which saves synchronously
        // before any screen reads it.
        app.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit().putInt("userID", 7)
            .putString(AppConst.LOGIN_PREF_USERNAME, "demo").putString(AppConst.LOGIN_PREF_PASSWORD, "demo123")
            .putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, base).commit()
        // The handler is given to Common before any screen is built.
        val db = LiveStreamDBHandler(app)
        Common.liveStreamDBHandler = db
        // The movie needs category 10, type movie and an extension, because the test reads it back
        // through category 10.
        db.addAllAvailableMovies(listOf(mapOf("stream_id" to "201", "name" to "The Long Road", "category_id" to "10",
            "stream_type" to "movie", "container_extension" to "mp4", "num" to "1")), "user")
        // The series is stored in category 20, which the series test reads back.
        db.addAllSeriesStreams(listOf(mapOf("series_id" to "301", "name" to "Harbour Watch", "category_id" to "20", "num" to "1")), "user")
    }

    private fun vpnProfile(needsPassword: Boolean): ServerListModel {
        // The file holds a minimal client config. The auth-user-pass line is added only when a
        // password is needed.
        val file = File(app.cacheDir, "office.ovpn").apply { writeText("client\nremote 127.0.0.1 1194\n" + if (needsPassword) "auth-user-pass\n" else "") }
        val profile = ServerListModel().apply {
            // The auth flag agrees with the file, and remember "0" keeps no credentials, so a
            // password profile has to ask for them on click.
            setAuthRequired(if (needsPassword) "1" else "0"); setRemember("0"); serverName = "office"; fileNameOVPN = "office.ovpn"
            serverFilePath = file.path; userId = "0"; type = "device"
        }
        // The profile goes straight into the VPN database, so the list finds it without any
        // import.
        VPNProfileDatabase(app).addVpnProfile(arrayListOf(profile))
        return profile
    }

    /** From the launcher: the dashboard's VPN icon opens the profile list, which settles once the panel has answered. */
    private fun openVpnList(): VPNProfileActivity {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // The dashboard's VPN icon starts the profile list as its next screen.
        dashboard.findViewById<View>(R.id.cv_vpn).performClick()
        // Waits up to 20 rounds for the started intent and then starts it.
        val list = AppRun.start(AppRun.nextScreen(dashboard, 20)!!) as VPNProfileActivity
        // The loading container goes away once the panel has answered; controls checked before
        // that could still be covered.
        AppRun.runUntil(50) { list.findViewById<View>(R.id.container_loading).visibility == View.GONE }
        return list
    }

    @Test
    fun movieInfoOpensOnWatchNowWithItsWord() {
        savePlaylist()
        // Index 0 is the single movie that savePlaylist stored in category 10.
        val movie = Common.repo!!.getAllLiveStreasWithCategoryId("10", "movie", false)[0]
        // The extras carry the values the info screen is opened with from a list.
        val intent = Intent(app, MoviesInfoActivity::class.java).putExtra("title", movie.name).putExtra("streamID", movie.streamId)
            .putExtra("streamType", movie.streamType).putExtra("categoryID", movie.categoryId).putExtra("num", movie.num)
        // setup runs the activity through create, start and resume, so the initial focus is
        // already set.
        val screen = Robolectric.buildActivity(MoviesInfoActivity::class.java, intent).setup().get()
        // Watch now holds the focus as soon as the screen opens, with no key pressed.
        assertTrue(screen.findViewById<View>(R.id.cl_watch_now).isFocused)
        assertShown(screen, R.id.cl_watch_now to app.getString(R.string.watch_now), R.id.cl_add_to_fav to app.getString(R.string.add_fav))
    }

    @Test
    fun seriesInfoOpensOnWatchNowWithItsWord() {
        savePlaylist()
        // Index 0 is the single series that savePlaylist stored in category 20.
        val series = Common.repo!!.getAllSeriesStreamsWithCategoryId("20", false)[0]
        val intent = Intent(app, SeriesInfoActivity::class.java).putExtra("num", series.num).putExtra("name", series.name)
            .putExtra("seriesID", series.seriesID).putExtra("categoryID", series.categoryId)
        // Built directly from an intent, like the movie screen, without going through the
        // dashboard.
        val screen = Robolectric.buildActivity(SeriesInfoActivity::class.java, intent).setup().get()
        assertTrue(screen.findViewById<View>(R.id.cl_watch_now).isFocused)
        assertShown(screen, R.id.cl_watch_now to app.getString(R.string.watch_now), R.id.cl_add_to_fav to app.getString(R.string.add_fav))
    }

    @Test
    fun vpnProfileListShowsTheProfileAndItsMenu() {
        vpnProfile(needsPassword = true)
        val screen = openVpnList()
        // The add control is checked while a profile exists.
        assertShown(screen, R.id.ll_add_profile to app.getString(R.string.add))
        // The first profile row. It exists only because the list has been laid out.
        val row = screen.findViewById<RecyclerView>(R.id.rv_vpn_profiles).findViewHolderForAdapterPosition(0)!!.itemView
        // The profile row, not the add control, holds the focus when the list opens.
        assertTrue(row.isFocused)
        // The row shows "Office" even though the profile was saved as "office".
        assertShown(screen, R.id.rl_outer to "Office")
        // The row lets focus out only through its start, where the add control stands.
        AppRun.press(screen, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(screen.findViewById<View>(R.id.ll_add_profile).isFocused)
        AppRun.press(screen, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(row.isFocused)
        // A long press on the row opens its popup menu.
        row.performLongClick()
        // The condition is always false, so all five rounds run and the popup gets time to show.
        AppRun.runUntil(5) { false }
        // The menu is a popup window, which Robolectric records on the application's shadow.
        val menu = shadowOf(app).latestPopupWindow.contentView
        // Exactly two entries, in this order, and nothing else with text.
        assertEquals(listOf(app.getString(R.string.edit_auth_credentials), app.getString(R.string.delete_vpn_profile)), texts(menu))
        // The first entry takes the focus, so the remote can act on the menu at once.
        assertTrue(menu.findViewById<View>(R.id.edit_profile).isFocused)
    }

    @Test
    fun profileWithoutCredentialsAsksForThem() {
        vpnProfile(needsPassword = true)
        val screen = openVpnList()
        // A plain click on a profile that needs a password and remembers none opens the
        // credentials dialog.
        screen.findViewById<RecyclerView>(R.id.rv_vpn_profiles).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.need_auth_credentials), dialog.findViewById<TextView>(R.id.container_top).text.toString())
        // The dialog reuses the et_source_name and et_source_url fields for username and password;
        // only their hints tell them apart.
        assertEquals(app.getString(R.string.username), dialog.findViewById<EditText>(R.id.et_source_name).hint.toString())
        assertEquals(app.getString(R.string.password), dialog.findViewById<EditText>(R.id.et_source_url).hint.toString())
        // single() fails if the button holds no text or more than one.
        assertEquals(app.getString(R.string.save), texts(dialog.findViewById(R.id.btn_save)).single())
        assertEquals(app.getString(R.string.cancel), texts(dialog.findViewById(R.id.btn_cancel)).single())
        // Both buttons must accept focus, or the remote could not leave the fields.
        assertTrue(dialog.findViewById<View>(R.id.btn_save).isFocusable && dialog.findViewById<View>(R.id.btn_cancel).isFocusable)
    }

    @Test
    fun importScreenOffersFileOrUrl() {
        // No profile is saved here, so the list shows its empty-state control.
        val list = openVpnList()
        // The empty-state control shows the no-profile text.
        assertShown(list, R.id.ll_add_new_profile to app.getString(R.string.no_profile_found))
        list.findViewById<View>(R.id.ll_add_new_profile).performClick()
        // Clicking the empty-state control starts the import screen.
        val screen = AppRun.start(shadowOf(list).nextStartedActivity)
        assertTrue(screen is ImportVPNActivity)
        assertShown(screen, R.id.rb_file to app.getString(R.string.file), R.id.rb_url to app.getString(R.string.url),
            R.id.btn_browse_file to app.getString(R.string.browse), R.id.btn_import to app.getString(R.string.import_),
            R.id.btn_back to app.getString(R.string.back))
        // Right to URL, OK, down to its field: an address typed there, down goes on to Import.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN)) AppRun.press(screen, key)
        // A null word checks only that the field is shown, inside the window and focusable.
        assertShown(screen, R.id.et_certificate to null)
        assertEquals(app.getString(R.string.enter_source_url), screen.findViewById<EditText>(R.id.et_certificate).hint.toString())
        // append adds to whatever the field already holds.
        screen.findViewById<EditText>(R.id.et_certificate).append("https://vpn.example.com/profiles/Europe.zip")
        AppRun.press(screen, KeyEvent.KEYCODE_DPAD_DOWN)
        // Down from the filled field moves focus to Import.
        assertEquals(R.id.btn_import, screen.window.decorView.findFocus()?.id)
    }

    @Test
    fun zipAndProfilePickedAsDocumentsByTheRemoteAreAdded() {
        val list = openVpnList()
        // With no profiles, the empty-state control has the focus, and OK opens the import screen.
        AppRun.press(list, KeyEvent.KEYCODE_DPAD_CENTER)
        // The intent is kept and started again for each document, so each round gets a fresh
        // import screen.
        val importScreen = AppRun.nextScreen(list, 20)!!
        // The archive holds office.ovpn and home.ovpn at its top level.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z -> for (name in listOf("office", "home")) { z.putNextEntry(ZipEntry("$name.ovpn")); z.write("client\nremote 127.0.0.1 1194\n".toByteArray()) } }
        }
        // The device's chooser hands back documents named by an id; their provider gives the file's name.
        for ((id, name, bytes) in listOf(Triple("msf:31", "Europe.zip", zip.toByteArray()), Triple("msf:32", "Oslo.ovpn", "client\n".toByteArray()))) {
            // A new import screen for each document, built from the same intent.
            val screen = AppRun.start(importScreen) as ImportVPNActivity
            // Down to the file field, right to Browse, OK.
            for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)) AppRun.press(screen, key)
            // The chooser's intent is captured so its result can be sent back to the right
            // request.
            val chooser = shadowOf(screen).nextStartedActivityForResult
            // The id is encoded, so the ":" in it becomes "%3A" in the URI.
            val uri = Uri.parse("content://com.android.providers.downloads.documents/document/" + Uri.encode(id))
            // The resolver will hand out these bytes when the URI is opened.
            shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
            // The cursor answers the display-name query; that name is the only source of
            // "Europe.zip" or "Oslo.ovpn".
            shadowOf(app.contentResolver).setCursor(uri, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf(name))) })
            // The result comes back as if the chooser had returned it, with the URI as its data.
            shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
            // Left to the field, which now holds the document; down from it to Import.
            for (key in listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN)) AppRun.press(screen, key)
            // Down from the file field reaches Import only once the field has taken the document.
            assertEquals(R.id.btn_import, screen.window.decorView.findFocus()?.id)
            AppRun.press(screen, KeyEvent.KEYCODE_DPAD_CENTER)
            // The screen finishes after importing. The document's name is printed if it never
            // does.
            assertTrue(name, AppRun.runUntil(50) { screen.isFinishing })
        }
        // One profile is added for each .ovpn, without the extension. Sorted, "Oslo" comes before
        // "home" because capital letters order before lowercase ones.
        assertEquals(listOf("Oslo", "home", "office"), VPNProfileDatabase(app).getAllVPNProfile().map { it.serverName }.sorted())
    }

    @Test
    fun zipWithItsProfilesInAFolderAddsThem() {
        val list = openVpnList()
        AppRun.press(list, KeyEvent.KEYCODE_DPAD_CENTER)
        // With no profile listed, the empty-state control takes OK and opens the import screen.
        val screen = AppRun.start(AppRun.nextScreen(list, 20)!!) as ImportVPNActivity
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z -> z.putNextEntry(ZipEntry("Europe/oslo.ovpn")); z.write("client\n".toByteArray()) }
        }
        // Down to the file field, right to Browse, then OK, the same path as in the test above.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)) AppRun.press(screen, key)
        val uri = Uri.parse("content://com.android.providers.downloads.documents/document/" + Uri.encode("msf:33"))
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(zip.toByteArray()))
        shadowOf(app.contentResolver).setCursor(uri, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf("Europe.zip"))) })
        // The result is sent back against the very intent the Browse button started.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Import is clicked directly, without moving focus to it.
        screen.findViewById<View>(R.id.btn_import).performClick()
        assertTrue(AppRun.runUntil(50) { screen.isFinishing })
        // The profile is named after its file alone; the folder part of the entry is dropped.
        assertEquals(listOf("oslo"), VPNProfileDatabase(app).getAllVPNProfile().map { it.serverName })
    }

    @Test
    fun launchScreenOffersConnectAndProfiles() {
        // This profile needs no password, so a click should start the launch screen instead of the
        // credentials dialog.
        vpnProfile(needsPassword = false)
        val list = openVpnList()
        list.findViewById<RecyclerView>(R.id.rv_vpn_profiles).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val screen = AppRun.start(shadowOf(list).nextStartedActivity)
        assertTrue(screen is LaunchVPN)
        // All five rounds run, which gives the launch screen time to settle.
        AppRun.runUntil(5) { false }
        // A null word checks only the progress container's place and focus.
        assertShown(screen, R.id.ll_manage_profile to app.getString(R.string.manage_profiles), R.id.circularProgressContainer to null)
    }
}
