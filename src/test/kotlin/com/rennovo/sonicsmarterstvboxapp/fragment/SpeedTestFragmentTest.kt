/*
 * Robolectric tests that run SpeedTestFragment in a themed FragmentActivity after StandInServers
 * is started. A click on ll_button starts a measurement, and the tests step the main looper with
 * short sleeps until the screen shows it has ended. One test waits for the button text to become
 * the restart string, then parses the ping, download and upload labels. The other runs two rounds,
 * waiting each time for the button to become visible again. Both stop the servers at the end.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServers

/** The speed test reads the server list from the setting (the stand-in on 127.0.0.1), measures ping, download and upload against it and shows the figures. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestFragmentTest {
    /** The stand-in servers started, and the speed test shown in a themed activity. */
    private fun speedTestScreen(): SpeedTestFragment {
        StandInServers.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app theme is applied before the fragment is added, so its views inflate with that
        // theme's attributes.
        activity.setTheme(R.style.AppTheme)
        val fragment = SpeedTestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun measuredFiguresAreShown() {
        val fragment = speedTestScreen()

        fragment.requireView().findViewById<android.view.View>(AppResources.id.ll_button).performClick()
        val restart = fragment.getString(R.string.restart_test)
        val button = fragment.requireView().findViewById<TextView>(AppResources.id.test_button)
        // A 60 s limit, since the measurement makes real transfers; if it passes, the loop ends
        // and the figure checks report the failure.
        val deadline = System.currentTimeMillis() + 60_000
        while (button.text != restart && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The servers are stopped once the button has changed; the figures are already on screen.
        StandInServers.stop()
        // Checks the unit suffix, then parses the number before it: "12.5 Mbps" gives 12.5. A
        // label without the unit fails with its text as the message.
        fun figure(id: Int, unit: String) = fragment.requireView().findViewById<TextView>(id).text.toString()
            .also { assertTrue(it, it.endsWith(unit)) }.removeSuffix(unit).trim().toDouble()
        assertTrue(figure(AppResources.id.ping_text, "ms") > 0)
        assertTrue(figure(AppResources.id.down_text, "Mbps") > 0)
        assertTrue(figure(AppResources.id.upl_text, "Mbps") > 0)
    }

    /** Restart, tapped once a test has finished, runs the test again and brings the button back. */
    @Test
    fun restartAfterAFinishedTestRunsItAgain() {
        val fragment = speedTestScreen()
        val button = fragment.requireView().findViewById<android.view.View>(AppResources.id.ll_button)
        repeat(2) {
            button.performClick()
            val deadline = System.currentTimeMillis() + 60_000
            // The do-while idles once before the first check, so the visibility read reflects the
            // click's effects rather than the state before it.
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            } while (button.visibility != android.view.View.VISIBLE && System.currentTimeMillis() < deadline)
            assertTrue(button.visibility == android.view.View.VISIBLE)
        }
        StandInServers.stop()
    }
}
