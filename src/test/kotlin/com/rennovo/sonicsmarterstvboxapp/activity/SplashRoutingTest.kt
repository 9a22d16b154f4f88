package com.rennovo.sonicsmarterstvboxapp.activity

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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.StandInServers
import android.content.Context

/** The launcher routes by the saved playlists: login, re-authorised playlist (or its expired status), or the multi-user list. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private lateinit var server: String
    private val multiUser = AppConst.MULTIUSER_ACTIVE

    @Before
    fun setUp() {
        server = StandInServers.start()
    }

    @After
    fun tearDown() {
        AppConst.MULTIUSER_ACTIVE = multiUser
    }

    private fun savePlaylist(name: String, username: String, password: String) =
        Common.multiUserDBHandler!!.addmultiusers(name, username, password, server, server, AppConst.TYPE_API, "", "")

    private fun landing(): String? = AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))?.component?.className

    @Test
    fun noPlaylistOpensLoginWithItsInjectedPartsSet() {
        val next = AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))
        assertEquals(LoginActivity::class.java.name, next?.component?.className)

        val login = AppRun.start(next!!) as LoginActivity
        val app = RuntimeEnvironment.getApplication()
        assertSame(app.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE), login.loginSharedPrefs)
        assertSame(app.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE), login.settingsSharedPrefs)
        assertNotNull(ViewModelProvider(login)[LoginViewModel::class.java])
    }

    @Test
    fun aSecondLaunchAfterALoginThroughTheFieldsReauthorisesIntoTheDashboard() {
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
        assertEquals(app.getString(R.string.account_status) + " : Expired", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun severalPlaylistsWithMultiUserOpenTheList() {
        AppConst.MULTIUSER_ACTIVE = true
        savePlaylist("Home", "demo", "demo123")
        savePlaylist("Trial", "trial", "trial123")
        assertEquals(MultiUserActivity::class.java.name, landing())
    }
}
