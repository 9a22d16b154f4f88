/*
 * Application class that tracks every created activity, sets up shared database handlers, the
 * repository and networking libraries at startup, and kills the whole process once the app has
 * stayed in the background for a set delay. A process-level ON_STOP schedules killRunnable on the
 * main-thread handler, and any activity resume cancels it, so only an unbroken background period
 * leads to shutdown. When the runnable fires, the VPN services are stopped, any LaunchVPN activity
 * disconnects, all tracked activities finish, and the process is killed half a second later.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.jakewharton.threetenabp.AndroidThreeTen

import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.database.MultiUserDBHandler
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.LaunchVPN

import dagger.hilt.android.HiltAndroidApp

import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNStatusService
import de.blinkt.openvpn.core.keepVPNAlive

import com.androidnetworking.AndroidNetworking

@HiltAndroidApp
class MyCustomApplicationClass : Hilt_MyCustomApplicationClass(), LifecycleObserver {

    private val tag = MyCustomApplicationClass::class.java.name
    /**
     * Kept in step by the lifecycle callbacks: an activity is added when created and removed when
     * destroyed, and killAllActivities finishes and clears the whole list.
     */
    val activityList: MutableList<Activity> = mutableListOf()

    /**
     * Bound to the main looper, so killRunnable runs on the UI thread. Scheduling and cancelling
     * must use this same handler and the same killRunnable instance, or removeCallbacks will not
     * match the pending post.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val killRunnable = Runnable {
        killAllActivities()
    }


    private fun killAllActivities() {
        try {
            // Each service stop is wrapped on its own, so a failure stopping one service does not
            // skip the others.
            stopService(Intent(this, OpenVPNService::class.java))
        } catch (_: Exception) {
        }
        try {
            stopService(Intent(this, OpenVPNStatusService::class.java))
        } catch (_: Exception) {
        }
        try {
            stopService(Intent(this, keepVPNAlive::class.java))
        } catch (_: Exception) {
        }
        try {
            // Iterates a copy, because finishing activities can lead onActivityDestroyed to remove
            // entries from the live list.
            activityList.toList().forEach {
                if (it is LaunchVPN)
                    it.disconnectVPNServiceOnHomeButtonPress()
                it.finish()
            }
            activityList.clear()
        } catch (_: Exception) {
        }

        SmartersLog.e(tag, "app killed successfully")
        // Delays the kill by 500 ms, which gives the queued finish and stopService requests time
        // to be handled first.
        Handler(Looper.getMainLooper()).postDelayed({
            Process.killProcess(Process.myPid())
        }, 500)


    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityList.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityList.remove(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                SmartersLog.e(tag, "killRunnable is killed")
                // Any resumed activity means the user is back, so the pending background kill is
                // cancelled here.
                handler.removeCallbacks(killRunnable)
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {


            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }
        })

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed right after the base context is attached, before classes from
        // secondary dex files are needed.
        MultiDex.install(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        SmartersLog.e(tag, "App went to background")
        // ProcessLifecycleOwner sends ON_STOP for the process as a whole, after its last started
        // activity stops, not for each single activity.
        scheduleKillAllActivities()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        SmartersLog.d(tag, "App returned to foreground")

    }

    override fun onCreate() {
        super.onCreate()
        // Registering here lets onAppBackgrounded and onAppForegrounded receive process-wide start
        // and stop events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityCallbacks()
        Common.liveStreamDBHandler = LiveStreamDBHandler(applicationContext)
        Common.multiUserDBHandler = MultiUserDBHandler(applicationContext)
        Common.repo = MyCustomRepositoryClass()

        try {
            AndroidNetworking.initialize(applicationContext)
        } catch (_: Exception) {
        }

        try {
            AndroidThreeTen.init(this)
        } catch (_: Exception) {
        }
    }

    fun scheduleKillAllActivities(
        delayMillis: Long = AppConst.KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS
    ) {
        SmartersLog.e(tag, "killRunnable is killed")
        // Removing the old post first keeps at most one kill pending, so a second call restarts
        // the countdown from that call.
        handler.removeCallbacks(killRunnable)   // cancel previous
        SmartersLog.e(tag, "killRunnable is started")
        handler.postDelayed(killRunnable, delayMillis)
    }


}
