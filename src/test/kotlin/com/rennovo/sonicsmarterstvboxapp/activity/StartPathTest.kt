/*
 * Follows the login path from the launcher under Robolectric. Most tests call
 * AppRun.loginToDashboard and then read what the import stored through Common.liveStreamDBHandler,
 * or check where the next launch goes. Two tests drive the login screen itself: one with remote
 * keys and a TV-code result from the mobile screen, the other by watching the slider's indicator.
 * The TV-code test reaches LoginViewModel's private event flow by reflection, so it depends on
 * that field's name and type. AppConst.LOGIN_TYPE is global, so it is captured per instance and
 * restored after each test.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.KeyEvent
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeVerifyCallBack
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.viewmodel.LoginViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServers

/** From the launcher: login through the fields, the import into the dashboard, and the login screen's other ways in. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    /**
     * Captured before any test body switches the login type, so tearDown can restore it.
     */
    private val loginType = AppConst.LOGIN_TYPE

    @Before
    fun setUp() {
        // The returned address is not kept; the TV-code test reads StandInServers.baseUrl instead.
        StandInServers.start()
    }

    @After
    fun tearDown() {
        AppConst.LOGIN_TYPE = loginType
    }

    /**
     * Launcher, then the screen it routes to, started and cast; the cast fails unless nothing is
     * saved and routing reaches login.
     */
    private fun loginScreen() = AppRun.start(AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))!!) as LoginActivity

    @Test
    fun loginThroughTheFieldsImportsThePanelIntoTheDashboard() {
        AppRun.loginToDashboard()
        val db = Common.liveStreamDBHandler!!
        // Stream counts per type after the import, in the order live, movie, series.
        assertEquals(listOf(5, 3, 3), listOf("live", "movie", "series").map { db.getStreamsCount(it) })
    }

    /** The import asks for its status in onCreate; a reply that comes before the screen starts still leads on to the dashboard. */
    @Test
    fun anImportWhoseFirstReplyComesBeforeItsScreenStartsEndsOnTheDashboard() {
        AppRun.loginToDashboard()
        // Only create() runs, so the import's status request leaves before the activity starts.
        val import = Robolectric.buildActivity(ImportDataActivity::class.java).create()
        // The always-false predicate lets the reply arrive during AppRun's bound of 50, before
        // start and resume.
        AppRun.runUntil(50) { false }
        import.start().postCreate(null).resume().visible()
        assertEquals(DashboardTVActivity::class.java.name, AppRun.nextScreen(import.get())?.component?.className)
    }

    @Test
    fun theGuideHasThePanelsProgrammesAfterTheImport() {
        AppRun.loginToDashboard()
        val db = Common.liveStreamDBHandler!!
        // The guide may be filled after the dashboard opens, so this waits until the channel has
        // programmes.
        assertTrue(AppRun.runUntil { db.getEPG("citynews.local").isNotEmpty() })
        // Compared as sets, so programme order and repeated titles do not affect the result.
        assertEquals(setOf("Morning Brief", "City Desk", "Market Hour"), db.getEPG("citynews.local").map { it.title }.toSet())
    }

    @Test
    fun aTokenKindPlaylistKeepsItsServerForTheNextLaunch() {
        // The type is switched before logging in, so the saved playlist is of the token kind.
        AppConst.LOGIN_TYPE = AppConst.TYPE_ONESTREAM_API
        AppRun.loginToDashboard()
        // A second launch must re-authorise straight into the dashboard, using the server saved
        // with that playlist.
        assertEquals(DashboardTVActivity::class.java.name, AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))?.component?.className)
    }

    @Test
    fun aVerifiedTVCodesCredentialsLogIn() {
        val login = loginScreen()
        // Four Down presses move focus onto the mobile-login button, which the next line checks.
        repeat(4) { AppRun.press(login, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(R.id.cl_login_with_mobile_button, login.window.decorView.findFocus()?.id)
        AppRun.press(login, KeyEvent.KEYCODE_DPAD_CENTER)
        // The request intent is kept so its result can be delivered back to the login screen.
        val request = AppRun.nextScreen(login)!!
        val mobile = AppRun.start(request) as LoginWithMobileActivity
        // Behind the maker's panel, which refuses the code and then the app's DNS: its answers once the code is used
        mobile.onTVCodeVerificationSuccess(TVCodeVerifyCallBack().apply { result = "success"; username = "demo"; password = "demo123" })
        // Hands the mobile screen's result code back to the login activity as the result of that
        // request, with no data intent.
        shadowOf(login).receiveResult(request, shadowOf(mobile).resultCode, null)
        AppRun.runUntil(20) { false }
        val viewModel = ViewModelProvider(login)[LoginViewModel::class.java]
        // Reflection reads the private _uiEventAction flow so the panel's DNS event can be emitted
        // directly; renaming the field or changing its type breaks this test.
        @Suppress("UNCHECKED_CAST")
        val events = LoginViewModel::class.java.getDeclaredField("_uiEventAction").apply { isAccessible = true }
            .get(viewModel) as MutableSharedFlow<LoginViewModel.UiEvent>
        // Emitted in the view model's own scope, as if the panel had replied. The login must then
        // open the import and keep the username in the login prefs.
        viewModel.viewModelScope.launch { events.emit(LoginViewModel.UiEvent.OnDNSReceivedFromPanel(StandInServers.baseUrl)) }
        assertEquals(ImportDataActivity::class.java.name, AppRun.nextScreen(login)?.component?.className)
        assertEquals("demo", login.loginSharedPrefs.getString(AppConst.LOGIN_PREF_USERNAME, ""))
    }

    @Test
    fun theLoginSliderGoesRoundItsPages() {
        val indicators = loginScreen().findViewById<RadioGroup>(R.id.indicator_group)
        // Starts with the indicator that is checked when the screen opens.
        val shown = arrayListOf(indicators.checkedRadioButtonId)
        // The predicate records the checked id only when it changes, so a page that stays shown
        // across steps is recorded once. It always returns false, so the loop runs its full bound
        // of 130.
        AppRun.runUntil(130) {
            if (indicators.checkedRadioButtonId != shown.last()) shown += indicators.checkedRadioButtonId
            false
        }
        // The checked ids must run 0, 1, 2 and then back to 0, so the slider wraps after its last
        // page; only the first five changes are compared.
        assertEquals(listOf(0, 1, 2, 0, 1), shown.take(5))
    }
}
