/*
 * Writes an account straight into the login preferences, with no login, and checks the live,
 * movie, series and timeshift URLs that Common builds from it. It also checks the time shift that
 * Common reads from the EPG shift setting. savePlaylist overwrites the same keys each time, so a
 * later call switches the protocol and server for the checks that follow it.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Common builds the stream URLs of live, movie, series and catch-up playback from the saved playlist. */
@RunWith(RobolectricTestRunner::class)
class CommonStreamUrlTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Both ports are saved so that each check shows which one the protocol picks: 8080 for HTTP,
     * 8443 for HTTPS.
     */
    private fun savePlaylist(protocol: String, serverUrl: String) {
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_USERNAME, "user")
            .putString(AppConst.LOGIN_PREF_PASSWORD, "pass")
            .putString(AppConst.LOGIN_PREF_SERVER_URL, serverUrl)
            .putString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, protocol)
            .putString(AppConst.LOGIN_PREF_SERVER_PORT, "8080")
            .putString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "8443")
            .commit()
    }

    @Test
    fun streamUrlsFollowTheSavedPlaylist() {
        savePlaylist(AppConst.HTTP, "tv.example.com")
        assertEquals("http://tv.example.com:8080/live/user/pass/7.ts", Common.getUrlLive(context, 7, ".ts", "live"))
        // With an empty extension, the expected URL loses the type segment as well as the suffix.
        assertEquals("http://tv.example.com:8080/user/pass/7", Common.getUrlLive(context, 7, "", "live"))
        assertEquals("http://tv.example.com:8080/movie/user/pass/9.mkv", Common.getUrlLive(context, 9, ".mkv", "movie"))
        assertEquals("http://tv.example.com:8080/series/user/pass/11.mp4", Common.getUrlLive(context, 11, ".mp4", "series"))

        context.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "default").commit()
        assertEquals(
            "http://tv.example.com:8080/timeshift/user/pass/60/2024-01-05:10-00/7.ts",
            Common.getTimeshiftUrl(context, 7, "2024-01-05:10-00", "60")
        )

        savePlaylist(AppConst.HTTPS, "https://tv example.com")
        assertEquals("https://tv%20example.com:8443/live/user/pass/7.ts", Common.getUrlLive(context, 7, ".ts", "live"))
    }

    @Test
    fun epgTimeShiftCountsHalfHours() {
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_SELECTED_EPG_SHIFT, "-5:30hrs+").commit()
        // 5:30 is 11 half hours of 1,800,000 ms each, 19,800,000 in all, and the result is
        // positive despite the leading minus.
        assertEquals(19_800_000L, Common.getTimeShiftMilliSeconds(context))
    }
}
