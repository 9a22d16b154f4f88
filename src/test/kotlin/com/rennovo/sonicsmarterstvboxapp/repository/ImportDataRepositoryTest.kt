/*
 * Logs in through the app's own DI wiring, stores the playlist ID with Common.setUserID, then
 * imports live categories and live streams through ImportDataRepository and reads them back. The
 * login has to come first, because its playlistID is passed to both import calls. The login, user
 * and import repositories share the one object from provideMyCustomRepositoryClassObj, so the
 * reads see what the import wrote. A second round with a wrong password must leave the stored
 * categories as they were, and neither round may emit an event.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.di.AppModule
import com.rennovo.sonicsmarterstvboxapp.impl.AuthRepositoryInterfaceImpl
import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseURLInterceptorSBP
import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseUrlInterceptor
import com.rennovo.sonicsmarterstvboxapp.layerresponses.PlaylistValidationResult
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetCategoriesResponseModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetStreamsResponseModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServers

/** Job 9: import of a playlist's live categories and streams from the panel stand-in into the database. */
@RunWith(RobolectricTestRunner::class)
class ImportDataRepositoryTest {

    @Test
    fun importsLiveCategoriesAndStreamsAndAWrongPasswordWritesNothing() = runBlocking {
        StandInServers.start()
        val context = RuntimeEnvironment.getApplication()
        Common.arrangePlaylistImagesArray() // as the splash screen does before any login
        val m = AppModule.INSTANCE
        val loginPrefs = m.provideLoginSharedPreferences(context)
        // commit() writes synchronously, so the server URL is stored before the interceptors,
        // which are given these same preferences, handle the first request.
        loginPrefs.edit().putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, AppConst.HARDCODED_URL).commit()
        val loginApi = m.provideLoginApi(m.provideRetrofit_LOGIN_URL(m.provideOkHttpClient(BaseUrlInterceptor(loginPrefs, context))))
        val sbpApi = m.provideSBPPanelApi(m.provideRetrofit_SBP_PANEL_BASE_URL(m.provideOkHttpClientSBPPanel(BaseURLInterceptorSBP(loginPrefs, context))))
        val authRepo = m.provideAuthRepository(AuthRepositoryInterfaceImpl(loginApi, sbpApi, loginPrefs))
        val repo = m.provideMyCustomRepositoryClassObj()
        // The import follows a login, which saves the server and the playlist's id (LoginActivity: Common.setUserID)
        val login = LoginValidationRepository(repo, authRepo, context, loginPrefs, m.provideSettingsSharedPreferences(context))
            .validateLogin(MultiUserDBModel().apply { name = "Home"; username = "demo"; password = "demo123"; loggedInUsing = AppConst.TYPE_API }, false, ArrayList())
        // The cast throws if the login did not succeed, which stops the test here; the playlist ID
        // it yields is then passed to both import calls.
        val userID = (login as PlaylistValidationResult.OnPlaylistValidationSuccess).playlistValidationSuccessParams.playlistID
        Common.setUserID(userID, context)
        val userRepo = UserRepository(repo, authRepo, context)
        val importRepo = ImportDataRepository(repo, authRepo, userRepo, context)
        val events = ArrayList<ImportDataRepository.RepoEvent>()
        // UNDISPATCHED runs the collector at once, up to its first suspension, so it is already
        // subscribed when the imports start; with the default start it would wait until the
        // runBlocking body first suspends.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { importRepo.events.collect { events += it } }

        assertEquals(GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB"),
            importRepo.getLiveCategories("demo", "demo123", AppConst.TYPE_API, "", userID))
        assertEquals(GetStreamsResponseModel.onStreamsResponseSavedToDB("successfully saved to DB", true, false, false, false),
            importRepo.getLiveStreams("demo", "demo123", AppConst.TYPE_API, "", userID))
        val categories = userRepo.getAllliveCategoriesForParental()
        // Each entry reads ID:name:counter:sortingPos. For example, "1:News:2:1" says category 1
        // counts two streams, which are the two listed for it just below, and "3:Kids:1:3" counts
        // the single Cartoon Corner.
        assertEquals(listOf("1:News:2:1", "2:Sports:1:2", "3:Kids:1:3", "4:Adult XXX:1:4"),
            categories.map { "${it.liveStreamCategoryID}:${it.liveStreamCategoryName}:${it.liveStreamCounter}:${it.sortingPos}" })
        assertEquals(listOf("City News", "World Report"), repo.getAllLiveStreasWithCategoryId("1", "live", false).map { it.name })
        assertEquals(listOf("Cartoon Corner"), repo.getAllLiveStreasWithCategoryId("3", "live", false).map { it.name })

        // A wrong password: the panel answers with its login object, and nothing is written or cleared
        assertNotEquals(GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB"),
            importRepo.getLiveCategories("demo", "wrong", AppConst.TYPE_API, "", userID))
        // The cast also checks the result type: a wrong password still yields
        // onStreamsResponseSavedToDB, with emptyLive set.
        assertTrue((importRepo.getLiveStreams("demo", "wrong", AppConst.TYPE_API, "", userID) as GetStreamsResponseModel.onStreamsResponseSavedToDB).emptyLive)
        // Compares the IDs and counters taken before the failed round with those read after it, so
        // a clear or a rewrite of the counts would show here.
        assertEquals(categories.map { it.liveStreamCategoryID to it.liveStreamCounter },
            userRepo.getAllliveCategoriesForParental().map { it.liveStreamCategoryID to it.liveStreamCounter })
        // Cancelled before the last check because runBlocking waits for its children, and a
        // collector that is still collecting would keep the test from returning.
        collector.cancel()
        assertEquals(emptyList<Any>(), events) // the live import reports through its results; no events
    }
}
