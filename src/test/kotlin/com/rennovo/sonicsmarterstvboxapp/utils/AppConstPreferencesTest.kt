/*
 * Runs the real screens from the launcher to LoginActivity, logs in through its views and checks
 * that it moves on to ImportDataActivity. It then checks what the login left behind: the live
 * stream URL built from the stored account, the single saved user row, and a stored user ID equal
 * to that row's auto ID.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.widget.EditText
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.ImportDataActivity
import com.rennovo.sonicsmarterstvboxapp.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServers

/** What login stores under AppConst's preference file and keys is what playback and the next start read (user ID, saved playlist). */
@RunWith(RobolectricTestRunner::class)
class AppConstPreferencesTest {
    @Test
    fun loginStoresTheAccountWherePlaybackAndSplashReadIt() {
        val server = StandInServers.start()
        val login = AppRun.start(AppRun.nextScreen(AppRun.start(AppRun.launcherIntent()))!!) as LoginActivity
        login.findViewById<EditText>(102).setText("demo")
        login.findViewById<EditText>(103).setText("demo123")
        login.findViewById<android.view.View>(R.id.cl_login_button).performClick()
        assertEquals(ImportDataActivity::class.java.name, AppRun.nextScreen(login)?.component?.className)

        val app = RuntimeEnvironment.getApplication()
        // The expected URL appends live/demo/demo123/7.ts straight to the server's base, so it
        // relies on that base ending in a slash.
        assertEquals(server + "live/demo/demo123/7.ts", Common.getUrlLive(app, 7, ".ts", "live"))
        val saved = Common.repo!!.getAllUsers().single() // the row the splash authorises on the next start
        assertEquals("demo", saved.username)
        assertEquals(Common.repo!!.getLoggedInUserAutoID(saved), Common.getUserID(app))
    }
}
