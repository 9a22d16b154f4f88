package com.rennovo.sonicsmarterstvboxapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the manifest's launcher activity on a TV and runs the main looper (and the app's worker threads) in 100 ms steps. */
object AppRun {
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    fun launcherIntent(): Intent {
        controllers.clear()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    /** Steps until [done] holds or [maxSteps] steps have run; returns whether it held. */
    fun runUntil(maxSteps: Int = 300, done: () -> Boolean): Boolean {
        repeat(maxSteps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Runs [activity] until it starts another activity and destroys it if it finished, as Android would; returns that intent, or null. */
    fun nextScreen(activity: Activity, maxSteps: Int = 300): Intent? {
        val shadow = shadowOf(activity)
        var next: Intent? = null
        runUntil(maxSteps) { next = shadow.nextStartedActivity; next != null }
        if (activity.isFinishing) controllers.remove(activity)?.pause()?.stop()?.destroy()
        return next
    }
}
