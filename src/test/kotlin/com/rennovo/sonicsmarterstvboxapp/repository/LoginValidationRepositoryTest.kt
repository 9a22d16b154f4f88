/*
 * Wires the login and panel APIs as the DI module does, then calls validateLogin for three
 * accounts and checks that each gives a different PlaylistValidationResult. An active account
 * succeeds and leaves the server port and username in the login preferences, the lapsed account
 * gets an expiry status, and a wrong password gets the invalid-details error. The server URL has
 * to be saved before the first validation. The local login helper blocks on each suspending call,
 * so the test itself needs no coroutine.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.di.AppModule
import com.rennovo.sonicsmarterstvboxapp.impl.AuthRepositoryInterfaceImpl
import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseURLInterceptorSBP
import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseUrlInterceptor
import com.rennovo.sonicsmarterstvboxapp.layerresponses.PlaylistValidationResult
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServers

/** Job 3: the built-in server login against the panel stand-in, wired as the app's DI module wires it. */
@RunWith(RobolectricTestRunner::class)
class LoginValidationRepositoryTest {

    @Test
    fun loginTellsActiveExpiredAndWrongPasswordApart() {
        val base = StandInServers.start()
        val context = RuntimeEnvironment.getApplication()
        Common.arrangePlaylistImagesArray() // as the splash screen does before any login
        val m = AppModule.INSTANCE
        val loginPrefs = m.provideLoginSharedPreferences(context)
        val settingsPrefs = m.provideSettingsSharedPreferences(context)
        // LoginActivity saves the built-in server URL before it validates
        loginPrefs.edit().putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, AppConst.HARDCODED_URL).commit()
        val loginApi = m.provideLoginApi(m.provideRetrofit_LOGIN_URL(m.provideOkHttpClient(BaseUrlInterceptor(loginPrefs, context))))
        val sbpApi = m.provideSBPPanelApi(m.provideRetrofit_SBP_PANEL_BASE_URL(m.provideOkHttpClientSBPPanel(BaseURLInterceptorSBP(loginPrefs, context))))
        val repository = LoginValidationRepository(m.provideMyCustomRepositoryClassObj(),
            m.provideAuthRepository(AuthRepositoryInterfaceImpl(loginApi, sbpApi, loginPrefs)), context, loginPrefs, settingsPrefs)
        fun login(user: String, pass: String) = runBlocking {
            repository.validateLogin(MultiUserDBModel().apply {
                name = "Home"; username = user; password = pass; loggedInUsing = AppConst.TYPE_API
            }, false, ArrayList())
        }

        val active = login("demo", "demo123")
        // The result's toString is the failure message, so a failed login shows which result came
        // back.
        assertTrue(active.toString(), active is PlaylistValidationResult.OnPlaylistValidationSuccess)
        assertEquals(base.substringAfterLast(':').trimEnd('/'), loginPrefs.getString(AppConst.LOGIN_PREF_SERVER_PORT, ""))
        assertEquals("demo", loginPrefs.getString(AppConst.LOGIN_PREF_USERNAME, ""))

        assertEquals(PlaylistValidationResult.ShowPlaylistStatusExpiresStatus("Expired"), login("lapsed", "lapsed123"))
        // A wrong password comes back as an OnError that carries the string resource, not as a
        // thrown exception.
        assertEquals(PlaylistValidationResult.OnError(R.string.invalid_details), login("demo", "wrong"))
    }
}
