/*
 * Starts the app from its launcher intent under Robolectric and checks which screen it routes to,
 * based on the playlists saved through Common.multiUserDBHandler and the global
 * AppConst.MULTIUSER_ACTIVE flag. Each test saves playlists that point at the address returned by
 * StandInServers.start(). It then follows AppRun.launcherIntent, AppRun.start and
 * AppRun.nextScreen to read the class name of the activity the launcher asked for. The flag is
 * captured when each test instance is built and restored afterwards, because AppConst is shared by
 * every test in the process. The last two tests drive the multi-user list with remote keys, a
 * popup menu and a dialog, reading the visible text through texts.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServers
import android.content.Context

/** The launcher routes by the saved playlists: login, re-authorised playlist (or its expired status), or the multi-user list. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    /**
     * Set in setUp before each test body runs, and used as both server addresses when a playlist
     * is saved.
     */
    private lateinit var server: String
    /**
     * Read at construction, before the test body changes it, so tearDown can put back the value
     * that was in force when this test began.
     */
    private val multiUser = AppConst.MULTIUSER_ACTIVE

    @Before
    fun setUp() {
        // This must run first, because savePlaylist reads server and would otherwise hit an
        // uninitialised lateinit.
        server = StandInServers.start()
    }

    @After
    fun tearDown() {
        // Restores the shared static flag, so a test that turns multi-user on does not change
        // routing for later tests.
        AppConst.MULTIUSER_ACTIVE = multiUser
    }

    /**
     * Saves an API-type playlist that uses the same address for both server fields and empty
     * strings for the last two; the !! fails with a NullPointerException if the handler is null.
     */
    private fun savePlaylist(name: String, username: String, password: String) =
        Common.multiUserDBHandler!!.addmultiusers(name, username, password, server, server, AppConst.TYPE_API, "", "")

    /**
     * Multi-user is switched on before saving, so both playlists exist when the launcher decides
     * between re-authorising and showing the list.
     */
    private fun saveTwoPlaylistsWithMultiUser() {
        AppConst.MULTIUSER_ACTIVE = true
        savePlaylist("Home", "demo", "demo123")
        savePlaylist("Trial", "trial", "trial123")
    }

    /**
     * Starts a fresh launcher activity and returns the class name of the screen it started, or
     * null if it started none.
     */
    private fun landing(): String? = AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))?.component?.className

    @Test
    fun noPlaylistOpensLoginWithItsInjectedPartsSet() {
        val next = AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))
        assertEquals(LoginActivity::class.java.name, next?.component?.className)

        // Starting LoginActivity runs its injection. assertSame then checks identity, so the prefs
        // fields must be the very instances the application returns for those names, not just
        // equal copies.
        val login = AppRun.start(next!!) as LoginActivity
        val app = RuntimeEnvironment.getApplication()
        assertSame(app.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE), login.loginSharedPrefs)
        assertSame(app.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE), login.settingsSharedPrefs)
        assertNotNull(ViewModelProvider(login)[LoginViewModel::class.java])
    }

    @Test
    fun aSecondLaunchAfterALoginThroughTheFieldsReauthorisesIntoTheDashboard() {
        // With multi-user off, the single saved login is re-authorised instead of being shown in a
        // list.
        AppConst.MULTIUSER_ACTIVE = false
        AppRun.loginToDashboard()
        assertEquals(DashboardTVActivity::class.java.name, landing())
    }

    @Test
    fun anExpiredSavedPlaylistEndsOnTheLoginScreenWithItsStatus() {
        AppConst.MULTIUSER_ACTIVE = false
        savePlaylist("Old", "lapsed", "lapsed123")
        assertEquals(LoginActivity::class.java.name, landing())
        val app = RuntimeEnvironment.getApplication()
        // Built from the string resource plus the literal suffix, so the check follows whatever
        // text the resource holds.
        assertEquals(app.getString(R.string.account_status) + " : Expired", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun severalPlaylistsWithMultiUserOpenTheList() {
        saveTwoPlaylistsWithMultiUser()
        // With two playlists and multi-user on, the launcher goes to MultiUserActivity instead of
        // re-authorising either playlist.
        assertEquals(MultiUserActivity::class.java.name, landing())
    }

    /** The list reads the saved playlists in onCreate; read before the screen starts, they still show. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun playlistsReadBeforeTheListStartsShow() {
        saveTwoPlaylistsWithMultiUser()
        // Only create() runs here, so onCreate reads the saved playlists while the activity has
        // not yet started.
        val list = Robolectric.buildActivity(MultiUserActivity::class.java, AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))).create()
        // The predicate is always false, so this simply lets pending work run for AppRun's bound
        // of 50 before the remaining lifecycle steps.
        AppRun.runUntil(50) { false }
        list.start().postCreate(null).resume().visible()
        // Waits, within AppRun's default bound, until the RecyclerView holds three child views;
        // assertTrue fails if that never happens.
        assertTrue(AppRun.runUntil { list.get().findViewById<ViewGroup>(R.id.rv_multiuser).childCount == 3 })
    }

    /** The list's playlists by the remote: Right reaches the second, a long press opens its menu, whose Login asks to download the playlist first and opens its import. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aSavedPlaylistsMenuLoginAsksForItsImport() {
        saveTwoPlaylistsWithMultiUser()
        // Launcher, then its next screen, started and cast; the cast fails if routing lands
        // anywhere else.
        val list = AppRun.start(AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))!!) as MultiUserActivity
        assertTrue(AppRun.runUntil { list.findViewById<ViewGroup>(R.id.rv_multiuser).childCount == 3 })
        // Lets pending work run a little longer before the key press, again with a predicate that
        // is always false.
        AppRun.runUntil(20) { false }
        AppRun.press(list, KeyEvent.KEYCODE_DPAD_RIGHT)
        // Right moves focus to the second card. findFocus returns that view, and the !! fails the
        // test if nothing holds focus.
        val card = list.window.decorView.findFocus()!!
        assertEquals(listOf("Trial", "Player API"), texts(card))
        card.performLongClick()
        val app = RuntimeEnvironment.getApplication()
        // The long press must show a popup window within AppRun's bound of 10.
        assertTrue(AppRun.runUntil(10) { shadowOf(app).latestPopupWindow?.isShowing == true })
        val menu = shadowOf(app).latestPopupWindow
        // The three menu entries are compared, in order, against their resolved strings.
        assertEquals(listOf(R.string.login_user, R.string.update_playlist_picture, R.string.delete_playlist).map { app.getString(it) }, texts(menu.contentView))
        menu.contentView.findViewById<View>(R.id.login_user).performClick()
        // Never imported on this device: the list asks to download it, and Retry opens the import.
        assertTrue(AppRun.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_retry)?.isShown == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf(R.string.playlist_is_empty, R.string.need_todownload_playlists, R.string.retry, R.string.cancel).map { app.getString(it) },
            texts(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.btn_retry).performClick()
        // Retry makes the list ask for ImportDataActivity, read through AppRun.nextScreen.
        assertEquals(ImportDataActivity::class.java.name, AppRun.nextScreen(list)?.component?.className)
    }

    /**
     * Walks depth first and keeps only shown views. A group contributes its visible children's
     * texts in child order, a TextView contributes its text, and any other view contributes
     * nothing. For example, a card with a visible name and a hidden label yields just the name.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) }.filter { it.isShown }.flatMap { texts(it) }
        else listOfNotNull((v as? TextView)?.text?.toString())
}
