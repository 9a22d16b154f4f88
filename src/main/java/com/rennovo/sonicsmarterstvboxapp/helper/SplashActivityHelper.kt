/*
 * Runs the splash screen for SplashActivity: init() sets the themed logo, arranges playlist images
 * and then decides whether the device counts as a TV. On a non-TV device it shows a non-cancelable
 * alert that can only close the activity. On a TV it stores any title, message and image extras
 * from the launch intent, then either plays the splash video or shows the logo. After a delay or
 * when the video ends it calls listener.onCheckUserAndProceed(), and the route the caller then
 * passes to proceedToActivity picks the next screen, which receives the stored extras. The
 * activity and binding are read through weak references with null-safe calls.
 */
package com.rennovo.sonicsmarterstvboxapp.helper

import android.app.Activity
import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.ImportDataActivity
import com.rennovo.sonicsmarterstvboxapp.activity.LoginActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MultiUserActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SplashActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySplashBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SplashEventListener
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.lang.ref.WeakReference

class SplashActivityHelper(
    private val act: SplashActivity, private val bd: ActivitySplashBinding?, listener: SplashEventListener
) {
    private val activity: WeakReference<SplashActivity> = WeakReference(act)
    private val binding: WeakReference<ActivitySplashBinding?> = WeakReference(bd)
    private val listener: SplashEventListener

    /*initializing variables*/
    private var isDeviceTypeTV: Boolean = true
    /**
     * Delay in milliseconds before the listener callback. Video completion sets it to 0 so the
     * callback fires at once; a failed video layout switch puts it back to 1700.
     */
    private var SPLASH_DISPLAY_LENGTH: Int = 1700
    /**
     * True while the logo layout is shown and false while the video is shown; exposed read-only
     * through shouldDisplayPlayListAuthorizingMessageValue.
     */
    private var shouldDisplayPlayListAuthorizingMessage: Boolean = true
    /**
     * These three stay empty unless the launch intent carried both title and message, and are
     * forwarded as they are by proceedToActivity.
     */
    private var intentTitle: String = ""
    private var intentMessage: String = ""
    private var intentImageUrl: String = ""
    /**
     * Playback offset applied when the video is prepared. At 0 the video plays from the start; any
     * other value seeks there, pauses and schedules the callback instead of playing.
     */
    var position: Int = 0

    private fun alertUserOnMobileDevice(activity: Activity) {
        val dialog: Dialog = CustomDialogAlertUserAboutMobileDevice(activity)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // Returning true for BACK consumes it, so the dialog cannot be dismissed with back; every
        // other key passes through.
        dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }


    private fun checkAppOpenedOnTVOrMobile() {
        try {
            activity.get()?.let {
                val pm = it.packageManager
                // A device with the leanback feature counts as a TV. A null package manager or an
                // exception leaves the value at its default of true.
                isDeviceTypeTV = pm?.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ?: true
            }
        } catch (_: Exception) {
        }
        activity?.get()?.apply {
            if (!isDeviceTypeTV) {
                val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                // Second chance for devices without leanback: running in television UI mode also
                // counts as a TV.
                if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                    isDeviceTypeTV = true
                }
            }
            if (!isDeviceTypeTV) alertUserOnMobileDevice(this)
            else {
                checkIntentData(intent)
                proceedUserAhead(this)
            }
        }
    }


    private fun checkIntentData(intent: Intent) {
        try {
            // Title and message are both required before anything is stored; the image is
            // optional, so an intent with only a title is ignored.
            if (intent.hasExtra("title") && intent.hasExtra("message")) {
                intentTitle = intent.getStringExtra("title") ?: ""
                intentMessage = intent.getStringExtra("message") ?: ""
                if (intent.hasExtra("img")) intentImageUrl = intent.getStringExtra("img") ?: ""
            }
        } catch (_: Exception) {
        }
    }

    private fun initcontrol() {
        // Each call posts its own delayed runnable on the main looper and none is removed here, so
        // the listener runs once per call made.
        Handler(Looper.getMainLooper()).postDelayed({
            this@SplashActivityHelper.listener.onCheckUserAndProceed()
        }, SPLASH_DISPLAY_LENGTH.toLong())
    }

    private fun playSplashVideo(binding: ActivitySplashBinding, activity: SplashActivity) {
        try {
            // If switching to the video layout throws, the logo is shown and the normal 1700 ms
            // delay starts instead.
            videoLayoutVisible(binding)
        } catch (e: Exception) {
            videoLayoutHide(binding)
            SPLASH_DISPLAY_LENGTH = 1700
            initcontrol()
        }
        binding.videoSplash.setOnCompletionListener { mp: MediaPlayer? ->
            SPLASH_DISPLAY_LENGTH = 0
            initcontrol()
        }
        binding.videoSplash.setOnPreparedListener { mp: MediaPlayer? ->
            binding.videoSplash.seekTo(position)
            if (position == 0) binding.videoSplash.start()
            else {
                binding.videoSplash.pause()
                initcontrol()
            }
        }
    }

    private fun proceedUserAhead(activity: SplashActivity) {
        binding.get()?.apply {
            // Both the authorization container and the tagline are hidden before the video-or-logo
            // choice, on either path.
            containerCheckAuthorization.visibility = View.GONE
            llTagline.visibility = View.GONE
            if (AppConst.SPLASH_SCREEN_VIDEO) playSplashVideo(this, activity)
            else {
                videoLayoutHide(this)
                initcontrol()
            }
        }
    }

    private fun setLogoAsLightDarkTheme(binding: ActivitySplashBinding, activity: SplashActivity) {
        try {
            // Night mode gets logo_splash and day mode logo_splash_dark; a failure leaves the
            // layout's own image.
            if (Common.getNightMode(activity)) binding.ivLogo.setImageResource(R.drawable.logo_splash)
            else binding.ivLogo.setImageResource(R.drawable.logo_splash_dark)
        } catch (_: Exception) {
        }

        if (AppConst.useCustomAppBackgrounds) {
            binding.background.setBackgroundResource(R.drawable.custom_bg)
        }
    }

    private fun videoLayoutHide(binding: ActivitySplashBinding) {
        shouldDisplayPlayListAuthorizingMessage = true
        binding.videoSplash.visibility = View.GONE
        binding.ivLogo.visibility = View.VISIBLE
    }

    private fun videoLayoutVisible(binding: ActivitySplashBinding) {
        shouldDisplayPlayListAuthorizingMessage = false
        binding.videoSplash.visibility = View.VISIBLE
        binding.ivLogo.visibility = View.GONE
    }

    val shouldDisplayPlayListAuthorizingMessageValue: Boolean
        get() = shouldDisplayPlayListAuthorizingMessage

    fun init() {
        activity?.get()?.let { splashActivity ->
            binding.get()?.apply {
                setLogoAsLightDarkTheme(this, splashActivity)
            }
        }
        // Runs before the TV check, so it happens even when the mobile alert is shown.
        Common.arrangePlaylistImagesArray()
        checkAppOpenedOnTVOrMobile()
    }

    /**
     * Known routes start their screen, finish the splash and return. Any other string falls
     * through to a recursive call with "multi-user" (when both multi-DNS and multi-user are
     * active) or "login", which always ends because both are handled routes.
     */
    fun proceedToActivity(route: String) {
        activity?.get()?.apply {
            when (route) {
                "dashboard" -> {
                    startActivity(
                        Intent(
                            this, DashboardTVActivity::class.java
                        ).putExtra(AppConst.INTENT_TITLE, intentTitle).putExtra(AppConst.INTENT_MESSAGE, intentMessage).putExtra(AppConst.INTENT_IMAGE, intentImageUrl)
                    ).let { finish() }
                    return
                }

                "login" -> {
                    startActivity(
                        Intent(
                            this@apply, LoginActivity::class.java
                        ).putExtra(AppConst.INTENT_TITLE, intentTitle).putExtra(AppConst.INTENT_MESSAGE, intentMessage).putExtra(AppConst.INTENT_IMAGE, intentImageUrl)
                    ).let { finish() }
                    return
                }

                "multi-user" -> {
                    startActivity(
                        Intent(
                            this, MultiUserActivity::class.java
                        ).putExtra(AppConst.INTENT_TITLE, intentTitle).putExtra(AppConst.INTENT_MESSAGE, intentMessage).putExtra(AppConst.INTENT_IMAGE, intentImageUrl)
                    ).let { finish() }
                    return
                }

                "import" -> {
                    // Unlike the other routes, the import screen gets no title, message or image
                    // extras.
                    startActivity(Intent(this, ImportDataActivity::class.java)).apply {
                        finish()
                    }
                    return
                }

                else -> {
                }
            }
            // unknown route: fall back to the multi-user or login screen
            if (AppConst.MULTIDNS_ACTIVE && AppConst.MULTIUSER_ACTIVE) proceedToActivity("multi-user")
            else proceedToActivity("login")
        }
    }

    /* activity binded alert dialog for showing useable message for mobile users */
    inner class CustomDialogAlertUserAboutMobileDevice(private val c: Activity) : Dialog(c) {
        /**
         * View references are null until onCreate binds them, hence the safe calls below.
         */
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_show_alert_dialog_mobile)
            btnExit = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)
            // The title text goes into the view with id container_top and the message into
            // title_exit_app.
            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)
            tvTitle?.text = "Alert!"
            tvMessage?.text =
                "For Best user experience, " + c.getString(R.string.app_name) + " app is designed for " + ("TV devices specifically. It is not optimized for touch screen devices(Mobile/Tablet).")
            tvNegativeButton?.text = "Exit"
            // The exit button is hidden, so the only action is the cancel button labelled Exit,
            // which dismisses the dialog and finishes the activity.
            btnExit?.visibility = View.GONE
            btnCancel?.requestFocus()
            btnExit?.setOnClickListener { dismiss() }
            btnCancel?.setOnClickListener {
                dismiss()
                c.finish()
            }
        }
    }

    init {
        // Runs after the property initializers above, so listener is set before init() can
        // schedule any callback.
        this.listener = listener
    }
}
