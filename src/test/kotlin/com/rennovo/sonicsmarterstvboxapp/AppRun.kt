/*
 * Drives the app's screens inside Robolectric the way a TV box would run them. launcherIntent
 * prepares the process and returns the launcher's intent, start builds and resumes an activity and
 * records its controller, and runUntil and nextScreen advance the main looper until a screen opens
 * the next one. press and useRemote turn key codes into remote presses with D-pad focus moves.
 * loginToDashboard chains all of these from launch through login to a loaded dashboard. The
 * controllers map and processApp persist across calls, so launcherIntent must run first in each
 * test: it clears the map and does the one-time setup for a new Application.
 */
package com.rennovo.sonicsmarterstvboxapp

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.impl.WorkManagerImpl
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the manifest's launcher activity on a TV and runs the main looper (and the app's worker threads) in 100 ms steps. */
object AppRun {
    /**
     * Maps each activity started by start to its controller, so controller and nextScreen can
     * drive its lifecycle later; emptied on every launcherIntent so that activities from an
     * earlier launch are dropped.
     */
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()
    /**
     * The Application that startProcess last ran for, compared by identity: a new Application
     * instance triggers the setup again, while repeated launcherIntent calls with the same app do
     * not.
     */
    private var processApp: Application? = null

    /**
     * The !! throws if the manifest has no launcher activity; the leanback flag lets any
     * hasSystemFeature(FEATURE_LEANBACK) check in the app see a TV.
     */
    fun launcherIntent(): Intent {
        controllers.clear()
        val app = RuntimeEnvironment.getApplication()
        if (processApp !== app) startProcess(app)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /**
     * The host's part of a process start, done once for each Application (each test's app is a new process): Retrofit
     * takes Android's platform (callbacks on the main thread), as it does when the VM is Dalvik; bindService binds the
     * manifest's services for real; the libraries' process-wide state starts empty, and the content providers that the
     * manifest declares are created, as Android creates them before the launcher starts.
     */
    private fun startProcess(app: Application) {
        processApp = app
        // The VM name is swapped only around the class load, and the finally restores it even if
        // the load throws.
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            // forName with initialize=true runs Platform's static initializer now; if the class
            // was already initialized in this JVM nothing reruns, which the null check below
            // handles.
            Class.forName("retrofit2.Platform", true, AppRun::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
        // Retrofit's platform was already chosen in this JVM (a test built a Retrofit without the launcher).
        if (staticField("retrofit2.Platform", "callbackExecutor").get(null) == null) {
            // getDeclaredConstructor with isAccessible reaches the executor's constructor whatever
            // its visibility; writing it into the static field sends callbacks to the main looper
            // that runUntil idles.
            val executor = Class.forName("retrofit2.AndroidMainExecutor").getDeclaredConstructor()
                .apply { isAccessible = true }.newInstance()
            setStatic(staticField("retrofit2.Platform", "callbackExecutor"), executor)
        }
        System.setProperty("robolectric.bindRealServices", "true")

        // With these singletons cleared, the next AppInitializer or WorkManager access builds
        // fresh instances for this Application instead of reusing ones bound to an earlier test's
        // app.
        setStatic(staticField(AppInitializer::class.java.name, "sInstance"), null)
        setStatic(staticField(WorkManagerImpl::class.java.name, "sDelegatedInstance"), null)
        setStatic(staticField(WorkManagerImpl::class.java.name, "sDefaultInstance"), null)
        // ProcessLifecycleOwner is a process-wide singleton; its counters and sent flags are put
        // back to their values before any activity has started, so this test's activities drive it
        // from scratch.
        val owner = ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }

        // orEmpty covers a package whose providers array is null. GET_META_DATA keeps each
        // provider's meta-data, which providers such as androidx.startup's read to find their
        // initializers.
        val providers = app.packageManager.getPackageInfo(app.packageName,
            PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers.orEmpty()
        for (info in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }

    /**
     * Loads and initializes the class, then returns its declared field made accessible; throws if
     * either the class or the field is missing.
     */
    private fun staticField(className: String, name: String) =
        Class.forName(className, true, AppRun::class.java.classLoader).getDeclaredField(name).apply { isAccessible = true }

    /**
     * Writes through sun.misc.Unsafe at the field's static base and offset, which changes static
     * final fields that Field.set refuses; the volatile put makes the new value visible to other
     * threads.
     */
    private fun setStatic(field: java.lang.reflect.Field, value: Any?) {
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = unsafeField.get(null) as sun.misc.Unsafe
        unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
    }

    /**
     * The intent must name an explicit component; the !! throws otherwise.
     */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // A TV has no touch screen, so its windows start out of touch mode (Robolectric's start in it).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // The controller is built but not created yet, so the focus listener can be attached right
        // after create, before start and resume give the first views focus.
        val controller = Robolectric.buildActivity(cls, intent)
        val activity = controller.get()
        // Android's getCurrentFocus is the window's focused view; Robolectric's reads only what a test set.
        controller.create()
        // Copies every later focus change into the shadow, so activity.currentFocus follows the
        // focused view.
        activity.window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener { _, now -> shadowOf(activity).setCurrentFocus(now) }
        // Runs the rest of a real launch in order; topActivityResumed(true) marks this activity as
        // the top resumed one.
        controller.start().postCreate(null).resume().visible().topActivityResumed(true)
        // The listener only reports changes, so the focus already held after resume is copied once
        // here.
        shadowOf(activity).setCurrentFocus(activity.window.decorView.findFocus())
        // Recorded so that nextScreen can destroy the activity and controller can return its
        // controller.
        controllers[activity] = controller
        return activity
    }

    /** [activity]'s controller, to stop it while a screen above it is open and resume it after, as Android does. */
    fun controller(activity: Activity): ActivityController<out Activity> = controllers.getValue(activity)

    /** Steps until [done] holds or [maxSteps] steps have run; returns whether it held. */
    fun runUntil(maxSteps: Int = 300, done: () -> Boolean): Boolean {
        // Each step moves the main looper's clock 100 ms, running due messages and delayed posts,
        // then checks done and sleeps 20 ms of real time so worker threads (network, database) can
        // post results. The default 300 steps cover up to 30 s of looper time; the check after the
        // loop catches a condition a worker thread met during the last sleep.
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
        // nextStartedActivity takes the oldest intent the activity started, or null; the lambda
        // keeps the first non-null one.
        runUntil(maxSteps) { next = shadow.nextStartedActivity; next != null }
        // Only a finishing activity that start recorded is torn down; one that stays open keeps
        // its controller, since it remains below the new screen.
        if (activity.isFinishing) controllers.remove(activity)?.pause()?.stop()?.destroy()
        return next
    }

    /** Presses a remote's key on [activity]'s window (see the other press). */
    fun press(activity: Activity, keyCode: Int) {
        useRemote(activity)
        press(activity.window.decorView, keyCode)
    }

    /**
     * Presses a remote's key on the window whose root is [decor] (an activity's, a dialog's): the focused view takes
     * it, and a D-pad direction that no view takes moves the focus as Android's view root does.
     */
    fun press(decor: View, keyCode: Int) {
        // DOWN and UP are both sent, as a real press does; only DOWN's result decides whether a
        // view took the key.
        val handled = decor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        decor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        val direction = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            else -> null
        }
        // The focus moves only for the four D-pad directions and only when no view consumed DOWN;
        // with nothing focused or no view in that direction, nothing moves.
        if (!handled && direction != null) decor.findFocus()?.focusSearch(direction)?.requestFocus(direction)
        // Three 100 ms steps let clicks, focus changes and posts caused by the key run before the
        // caller checks the outcome.
        runUntil(3) { false }
    }

    /** A TV has no touch screen, so its window is never in touch mode (Robolectric's window starts in it). */
    private fun useRemote(activity: Activity) {
        val decor = activity.window.decorView
        // The focused view, or the decor when nothing has focus, asks to leave touch mode, so the
        // current focus stays where it is.
        if (decor.isInTouchMode) (decor.findFocus() ?: decor).requestFocusFromTouch()
    }

    /**
     * From the launcher (the stand-in servers started): types the credentials into the login screen's fields, moves
     * down from the password to the login control and presses it, and follows the import to the dashboard.
     */
    fun loginToDashboard(username: String = "demo", password: String = "demo123"): DashboardTVActivity {
        // The launcher must open exactly one next screen, and it must be the login screen.
        var screen = start(launcherIntent())
        screen = start(nextScreen(screen) ?: error("the launcher opened no screen"))
        check(screen is LoginActivity) { "the launcher opened ${screen.javaClass.name}" }
        // Five steps let the login screen lay out its fields before they are filled.
        runUntil(5) { false }
        useRemote(screen)
        // Fields not shown among the three ids are skipped, so only the ones on screen are filled;
        // the first two both take the username. Each field is focused, filled and gets its cursor
        // at the end of the text.
        for ((id, text) in listOf(101 to username, 102 to username, 103 to password)) {
            val field = screen.findViewById<EditText>(id)
            if (!field.isShown) continue
            field.requestFocus()
            field.setText(text)
            field.setSelection(text.length)
        }
        // From the last filled field, DOWN must land on the login control, through the screen's
        // own key handling or press's focus search; the check fails the run otherwise.
        press(screen, KeyEvent.KEYCODE_DPAD_DOWN)
        check(screen.window.decorView.findFocus()?.id == R.id.cl_login_button) { "the login control took no focus" }
        press(screen, KeyEvent.KEYCODE_DPAD_CENTER)
        // Follows each screen after login until a dashboard starts, allowing 1500 steps (150 s of
        // looper time) per screen; a screen that opens nothing fails with its class name.
        while (screen !is DashboardTVActivity) {
            val from = screen.javaClass.simpleName
            screen = start(nextScreen(screen, 1500) ?: error("$from opened no next screen"))
        }
        return loaded(screen)
    }

    /**
     * Runs [dashboard] until its sections have loaded and the shimmer is gone, as the user sees it before picking a tab
     * (the remote is not heard before; once loaded, the dashboard moves the focus to Home and would undo a tab's pick).
     */
    fun loaded(dashboard: DashboardTVActivity): DashboardTVActivity {
        // Five pages in the adapter plus a GONE shimmer mean loaded; runUntil's default 300 steps
        // bound the wait, and check throws if it never holds.
        check(runUntil { dashboard.myAdapter?.itemCount == 5 && dashboard.binding?.shimmerLayout?.visibility == View.GONE }) { "the dashboard kept loading" }
        return dashboard
    }
}
