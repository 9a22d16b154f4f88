/*
 * Receives Firebase Cloud Messaging pushes and shows each user-facing one as a floating panel
 * drawn over other apps. The panel has OK, Dismiss and an options menu, all reachable with
 * remote-control focus. Deliveries take two paths. handleIntent sees raw intents and acts only
 * when the app is not in the foreground, while onMessageReceived covers foreground deliveries. On
 * both paths, marker titles set a panel-update flag instead of showing a panel.
 * showPushNotificationDialog builds the panel on the main thread, adds it to the WindowManager and
 * starts a countdown that fades it out and detaches it through removeWindow. The shared
 * countdownTimer and isViewNotificationClickedWhenAppForeground fields tie these steps together.
 */
package com.rennovo.sonicsmarterstvboxapp.notifications

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SplashActivity
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomWorkManagerClass
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.R

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Lifetime of a panel before its fade begins: 10,000 ms, passed to CountDownTimer as
     * millisInFuture.
     */
    private var NOTIFICATION_AUTO_DISMISS_AFTER_MILLIS = 10_000L
    /**
     * Tick interval of 1,000 ms, so onTick fires about ten times before onFinish; ticks only check
     * whether the timer has been cleared.
     */
    private var NOTIFICATION_TIMER_STEP_COUNT = 1_000L
    /**
     * Holds only the most recently started timer. A second panel shown before the first is gone
     * replaces this reference, and removeWindow for either panel cancels whichever timer is stored
     * here.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Read when OK is clicked, not when the panel is built. true sends the content to the running
     * app by local broadcast; false starts SplashActivity with it. handleIntent sets it to false,
     * onMessageReceived to true, so the last delivery decides it for every open panel.
     */
    private var isViewNotificationClickedWhenAppForeground = false
    /**
     * Tag string of the panel control that last gained focus, written by
     * OnFocusChangeAccountListener; it stays empty until some control is focused.
     */
    private var selectedButton = ""

    private fun launchSmartersProAndDisplayNotificationContent(
        title: String,
        message: String,
        image: String
    ) {
        // Passes the content as the extras "title", "message" and "img". The message here is the
        // custom HTML body from the push, not the plain body shown in the panel.
        val i = Intent(this, SplashActivity::class.java)
            .putExtra("title", title)
            .putExtra("message", message)
            .putExtra("img", image)
        // Starting an activity from a Service context, which has no task of its own, needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    /**
     * Opens the system screen where the user grants or withdraws draw-over-other-apps for this
     * package. It is reached from the first entry of the panel's options menu.
     */
    private fun launchSystemDialogForPermissionChange() {
        // The overlay permission screen exists only from API 23 (M); below that, nothing happens.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any failure to start the settings screen is ignored, and the caller still removes
            // the panel afterwards.
            try {
                val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }catch (exc: Exception){

            }
        }
    }

    override fun handleIntent(intent: Intent?) {
        // The superclass handling runs first; this override only adds the panel for deliveries
        // that arrive while the app is not in the foreground.
        super.handleIntent(intent)

        val appProcessInfo: ActivityManager.RunningAppProcessInfo
        var appProcessState = ""

        try {
            appProcessInfo = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills the info for this process. Importance FOREGROUND or VISIBLE
            // counts as foreground; any other value, or an exception, leaves the state "" and is
            // treated as background.
            ActivityManager.getMyMemoryState(appProcessInfo)
            appProcessState = if(appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE){
                "foreground"
            } else{
                ""
            }
        }catch (exc: Exception){
        }

        val processState = appProcessState

        // While the app is in the foreground, onMessageReceived shows the notification instead
        if(processState != "foreground"){
            SmartersLog.e("firebasee", "handleIntent() called")
        }else{
            return
        }

        try{
            // Reads the raw FCM keys: "gcm.notification.title", "gcm.notification.body" and
            // "gcm.notification.image" from the notification part, plus "custombody" from the data
            // part. Keys match case-insensitively, and a missing or null value leaves that field
            // "".
            if(intent != null && intent?.extras != null && intent?.extras?.keySet() != null){

                var pushNotificationTitle = ""
                var pushNotificationBody = ""
                var pushNotificationCustomBody = ""
                var pushNotificationImage = ""

                val bundle = intent?.extras
                val keySet = bundle?.keySet() ?: HashSet<String>()
                for (key in keySet) {

                    // Values of any type are accepted and turned into text with toString.
                    val outStr = bundle?.get(key)

                    if (key.equals("gcm.notification.title", ignoreCase = true)) {
                        if (outStr != null)
                            pushNotificationTitle = outStr.toString()
                    } else if (key.equals("gcm.notification.body", ignoreCase = true)) {
                        if (outStr != null)
                            pushNotificationBody = outStr.toString()
                    }else if(key.equals("custombody", ignoreCase = true)){
                        if(outStr != null)
                            pushNotificationCustomBody = outStr.toString()
                    }else if(key.equals("gcm.notification.image", ignoreCase = true)){
                        if(outStr != null){
                            pushNotificationImage = outStr.toString()
                        }
                    }
                }

                // These titles mark a background panel update, not a message for the user. They set
                // the update flag and queue one CustomWorkManagerClass run instead of showing
                // anything.
                if(!pushNotificationTitle.equals("This app has been updated in the background.", ignoreCase = true) &&
                    !pushNotificationTitle.equals("8333whmcssmarters156168514", ignoreCase = true))
                {
                    // Marks the panel as a background delivery, so its OK button launches the app
                    // from SplashActivity rather than broadcasting.
                    isViewNotificationClickedWhenAppForeground = false
                    showPushNotificationDialog(pushNotificationTitle, pushNotificationBody, pushNotificationCustomBody, pushNotificationImage)
                }else{
                    try {
                        Common.setSBPPanelAPIUpdateStatus(this, true)
                        // The request has no constraints, and each marker push enqueues a new one;
                        // nothing merges repeated requests.
                        val workRequest = OneTimeWorkRequest.Builder(CustomWorkManagerClass::class.java).build()
                        WorkManager.getInstance(applicationContext).enqueue(workRequest)
                    }catch (exc: Exception){    }
                }
            }
        }catch (exc: Exception){
            // An exception while reading the extras drops the message without showing anything.
            return
        }
    }

    /**
     * Tears down one panel. It stops the auto-dismiss timer first so its onFinish cannot start a
     * fade for a view that is already gone, then detaches the view. It is reached from the back
     * key, Dismiss, OK, the options entry and the end or cancel of the fade, so it can run more
     * than once for the same view. The try block absorbs the exception WindowManager throws for a
     * view that is not attached.
     */
    fun removeWindow(
        rootContainer: ConstraintLayout?,
        windowManager: WindowManager?,
        notificationView: View?
    ){
        try{
            countdownTimer?.cancel()
            countdownTimer = null
            windowManager?.removeViewImmediate(notificationView)
            windowManager?.removeView(notificationView)
        }catch (exc: Exception){

        }
    }

    /**
     * Starts one countdown of NOTIFICATION_AUTO_DISMISS_AFTER_MILLIS that ticks every
     * NOTIFICATION_TIMER_STEP_COUNT. When it ends, the root container fades from alpha 1 to 0 over
     * 500 ms, and the window is then removed. The timer is stored in countdownTimer so
     * removeWindow can stop it early.
     */
    @SuppressLint("SetTextI18n")
    private fun runCountDownTimerAndVerifyCodeAtIntervalOf5Sec(
        rootContainer: ConstraintLayout?,
        windowManager: WindowManager?,
        notificationView: View?
    ){
        try{
            countdownTimer = object : CountDownTimer(NOTIFICATION_AUTO_DISMISS_AFTER_MILLIS, NOTIFICATION_TIMER_STEP_COUNT) {

                override fun onTick(millisUntilFinished: Long) {
                    try{
                        // countdownTimer becomes null only in removeWindow. A tick that sees null
                        // stops this timer, so onFinish will not run a fade for a panel that was
                        // already closed.
                        if(countdownTimer == null){
                            cancel()
                        }
                    }catch (e: Exception){  }
                }

                override fun onFinish() {
                    try {

                        // The window stays attached during the 500 ms fade. Only the end or cancel
                        // of the animation removes it, which is why both of those listener
                        // callbacks call removeWindow.
                        val rootAnimator = ObjectAnimator.ofFloat(rootContainer, "alpha", 1.0f, 0.0f).apply {
                            this.duration = 500
                            addListener(object: Animator.AnimatorListener{
                                override fun onAnimationStart(animation: Animator) {

                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    removeWindow(rootContainer, windowManager, notificationView)
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    removeWindow(rootContainer, windowManager, notificationView)
                                }

                                override fun onAnimationRepeat(animation: Animator) {

                                }
                            })
                        }
                        // onFinish runs on the looper of the thread that created the timer, which
                        // is the main looper here because the timer is built inside the Handler
                        // post, so starting a view animation from it is allowed.
                        rootAnimator.start()
                    } catch (ie: Exception) {
                        println(ie.message.toString())
                    }
                }
            }.start()
        }catch (exc: Exception){
            exc.printStackTrace()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        SmartersLog.e("firebasee", "onMessageReceived() called")

        try {
            // Title and body come from the notification payload and the HTML body from data key
            // "custombody"; any missing part becomes "".
            val pushNotificationTitle = message.notification?.title ?: ""
            val pushNotificationBody = message.notification?.body ?: ""
            val pushNotificationCustomBody = message.data["custombody"] ?: ""
            // imageUrl is a nullable Uri, and toString on null gives the text "null". So with no
            // image, the value handed on is "null", not "".
            val pushNotificationImage = message.notification?.imageUrl.toString()

            // These titles signal a panel update rather than a notification to show
            val whmcsSmarters = pushNotificationTitle.equals(
                "8333whmcssmarters156168514",
                ignoreCase = true
            )
            val sbpUpdateMessage = pushNotificationTitle.equals(
                "This app has been updated in the background.",
                ignoreCase = true
            )

            if (whmcsSmarters || sbpUpdateMessage) {
                try {
                    // In the foreground, the update flag is followed by a local broadcast of
                    // ACTION_UPDATE_SBP_ANNOUNCEMENTS to receivers inside the running app, instead
                    // of the WorkManager request used on the background path.
                    Common.setSBPPanelAPIUpdateStatus(this, true)

                    val intent = Intent(AppConst.ACTION_UPDATE_SBP_ANNOUNCEMENTS)
                    intent.action = AppConst.ACTION_UPDATE_SBP_ANNOUNCEMENTS
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                } catch (exc: Exception) {

                }
            } else {
                // Foreground delivery, so OK will broadcast the content to the running app instead
                // of relaunching it.
                isViewNotificationClickedWhenAppForeground = true
                SmartersLog.e("push_noti", "showing push notification dialog")
                showPushNotificationDialog(pushNotificationTitle, pushNotificationBody, pushNotificationCustomBody, pushNotificationImage)
            }
        }catch (exc: Exception){

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    @SuppressLint("SetTextI18n")
    fun showPushNotificationDialog(title: String, message: String, messageTextHTML: String, image: String){
        SmartersLog.e("push_noti", "inside showPushNotificationDialog()")

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (android.provider.Settings.canDrawOverlays(this)) {

                Handler(Looper.getMainLooper()).post {

                    try {
                        // rootContainer and notificationView are declared as vars up front so the
                        // back-key and button closures capture them and see the values assigned
                        // further down.
                        var rootContainer: ConstraintLayout? = null
                        var notificationView: View? = null
                        val windowManager = this.getSystemService(WINDOW_SERVICE) as WindowManager
                        var popupWindow: PopupWindow? = null

                        SmartersLog.e("push_noti", "creating push notification dialog")
                        var layoutParams: WindowManager.LayoutParams? = null
                        // API 26+ requires TYPE_APPLICATION_OVERLAY for app overlays, and older
                        // versions use TYPE_PHONE. FLAG_NOT_TOUCH_MODAL lets touches outside the
                        // panel reach what is beneath it. Leaving out FLAG_NOT_FOCUSABLE lets the
                        // panel take remote key focus.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            layoutParams = WindowManager.LayoutParams(
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                                PixelFormat.TRANSPARENT
                            )
                        } else {
                            layoutParams = WindowManager.LayoutParams(
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.TYPE_PHONE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                                PixelFormat.TRANSPARENT
                            )
                        }
                        // Pinned to the top end corner, flush with the end edge and 100 px below
                        // the top.
                        layoutParams.gravity = Gravity.TOP or Gravity.END
                        layoutParams.x = 0
                        layoutParams.y = 100

                        // Built with the app's theme so the focus drawables resolve ?attr/colorPrimary
                        val themed = ContextThemeWrapper(this, Common.getTheme(this))
                        // Root that closes the overlay when the back key is released
                        val linear = object: LinearLayout(themed) {
                            override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
                                // Acting only on ACTION_UP removes the window once per press; the
                                // matching ACTION_DOWN still passes to super.
                                if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                                    removeWindow(rootContainer, windowManager, notificationView)
                                    return true
                                }
                                return super.dispatchKeyEvent(event)
                            }
                        }
                        // Inflating with a non-null root returns that root. notificationView is
                        // therefore the LinearLayout itself, the view added to and removed from
                        // the WindowManager, so its back-key handling covers the whole panel.
                        notificationView = View.inflate(
                            themed,
                            AppResources.layout.layout_push_notification_tv,
                            linear
                        )
                        rootContainer = notificationView?.findViewById(AppResources.id.root_container)
                        val tvTitle = notificationView?.findViewById<TextView>(AppResources.id.tv_title)
                        val tvMessage = notificationView?.findViewById<TextView>(AppResources.id.tv_message)
                        val btnOK = notificationView?.findViewById<TextView>(AppResources.id.btn_ok)
                        val btnDismiss = notificationView?.findViewById<TextView>(AppResources.id.btn_dismiss)
                        val optionsMenu = notificationView?.findViewById<LinearLayout>(AppResources.id.options_menu)

                        // Makes the three controls reachable with D-pad focus moves.
                        btnOK?.isFocusable = true
                        btnDismiss?.isFocusable = true
                        optionsMenu?.isFocusable = true

                        tvTitle?.text = title
                        tvMessage?.text = message

                        // Each control gets its own listener, which styles it by view tag, so the
                        // layout must tag the controls "btn_ok", "btn_dismiss" and "options_menu".
                        btnOK?.onFocusChangeListener = OnFocusChangeAccountListener()
                        btnDismiss?.onFocusChangeListener = OnFocusChangeAccountListener()
                        optionsMenu?.onFocusChangeListener = OnFocusChangeAccountListener()

                        btnDismiss?.setOnClickListener {
                            removeWindow(rootContainer, windowManager, notificationView)
                        }

                        btnOK?.setOnClickListener {

                            // The panel is removed before the app is brought forward or the
                            // broadcast is sent.
                            removeWindow(rootContainer, windowManager, notificationView)

                            if(isViewNotificationClickedWhenAppForeground){
                                try {
                                    // The content travels through shared AppConst fields rather
                                    // than intent extras. Receivers read these after the
                                    // broadcast, and a later OK overwrites them.
                                    AppConst.apply { NOTIFICATION_TITLE = title
                                        NOTIFICATION_MESSAGE = messageTextHTML
                                        NOTIFICATION_IMAGE = image
                                    }

                                    val intent = Intent(AppConst.ACTION_RECEIVE_NOTIFICATION_APP_FOREGROUND)
                                    intent.action = AppConst.ACTION_RECEIVE_NOTIFICATION_APP_FOREGROUND
                                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                                }catch (exc: Exception){
                                }
                            }else{
                                launchSmartersProAndDisplayNotificationContent(title, messageTextHTML, image)
                            }
                        }

                        optionsMenu?.setOnClickListener { it ->
                            SmartersLog.e("push_noti", "options menu clicked")
                            try {
                                // Each click on the options menu inflates and shows a fresh popup.
                                val popupView = LayoutInflater.from(it.context).inflate(AppResources.layout.custom_menu_notification_window, null)
                                SmartersLog.e("push_noti", "popupView inflated")

                                val width = this.resources.getDimensionPixelSize(R.dimen.popupWidth)
                                val height = this.resources.getDimensionPixelSize(R.dimen.popupHeight)
                                SmartersLog.e("push_noti", "setting width: $width")
                                SmartersLog.e("push_noti", "setting height: $height")
                                // Passing focusable as true lets the popup take remote focus, so
                                // its option can be selected and the back key closes it.
                                popupWindow = PopupWindow(popupView, width, height, true)
                                SmartersLog.e("push_noti", "popupView initialied")

                                val menuOptions = popupView.findViewById<TextView>(AppResources.id.option1)
                                menuOptions.setOnClickListener {
                                    try {
                                        SmartersLog.e("push_noti", "option1 clicked")
                                        launchSystemDialogForPermissionChange()
                                        // The panel is removed after the settings screen is
                                        // requested, whether or not that screen opened.
                                        removeWindow(rootContainer, windowManager, notificationView)
                                    } catch (exc: Exception) {
                                    }
                                }
                                // Drops the popup below the options control, moved 100 px toward
                                // the start and 10 px down.
                                popupWindow?.showAsDropDown(it, -100, 10, Gravity.CENTER)
                                SmartersLog.e("push_noti", "popupWindow?.showAsDropDown called")
                            } catch (e: Exception) {
                                SmartersLog.e("push_noti", "inside exception")
                                System.out.println("exception: " + e.message)
                            }
                        }

                        try{
                            // If addView fails, for example when the permission was withdrawn
                            // after the check, the error is swallowed. The focus request and timer
                            // below still run.
                            windowManager.addView(notificationView, layoutParams)
                            SmartersLog.e("push_noti", "windowManager.addView called")
                        } catch (e: java.lang.Exception){

                        }

                        // OK takes the focus once the overlay is in its window: a request made
                        // before it is attached is refused.
                        btnOK?.post { btnOK.requestFocus() }
                        SmartersLog.e("push_noti", "btnOK?.requestFocus()")
                        // The timer is started last, so the 10 s countdown begins only after the
                        // view has been added.
                        runCountDownTimerAndVerifyCodeAtIntervalOf5Sec(rootContainer, windowManager, notificationView)
                    } catch (exp: Exception) {
                        // Any exception while building the panel is discarded, and no panel
                        // appears.
                        exp.message
                    }
                }
            }
        }

    }

    /**
     * Swaps a control's look on focus change: the focused drawable with white text or icon, or the
     * unfocused drawable with black. It is an inner class so it can use the service's resources
     * and write selectedButton. Views with any other tag keep their look.
     */
    inner class OnFocusChangeAccountListener: View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {

            if (hasFocus) {

                // equals on the tag compares it to a String, so only a tag that is exactly this
                // string matches.
                if (view?.tag != null && view.tag.equals("btn_ok")) {
                    selectedButton = "btn_ok"
                    view.setBackgroundResource(AppResources.drawable.shape_window_notification_button_focused)
                    (view as TextView).setTextColor(ResourcesCompat.getColor(this@MyFirebaseMessagingService.resources, AppResources.color.white, null))
                }
                else if(view?.tag != null && view.tag.equals("btn_dismiss")) {
                    selectedButton = "btn_dismiss"
                    view.setBackgroundResource(AppResources.drawable.shape_window_notification_button_focused)
                    (view as TextView).setTextColor(ResourcesCompat.getColor(this@MyFirebaseMessagingService.resources, AppResources.color.white, null))
                }
                else if(view?.tag != null && view.tag.equals("options_menu")) {
                    SmartersLog.e("push_noti", "current focus options_menu")
                    selectedButton = "options_menu"
                    // The options control is a LinearLayout whose icon_menu ImageView is tinted
                    // with SRC_IN, which replaces the icon's own colours with white.
                    view.setBackgroundResource(AppResources.drawable.shape_window_options_menu_bg_focused)
                    (view as LinearLayout).findViewById<ImageView>(AppResources.id.icon_menu).setColorFilter(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
            } else {

                // On losing focus, selectedButton is left unchanged, so it keeps naming the last
                // control that had focus.
                if (view?.tag != null && view.tag.equals("btn_ok")) {
                    view.setBackgroundResource(AppResources.drawable.shape_window_notification_button_unfocused)
                    (view as TextView).setTextColor(ResourcesCompat.getColor(this@MyFirebaseMessagingService.resources, AppResources.color.black, null))
                }
                else if(view?.tag != null && view.tag.equals("btn_dismiss")) {
                    view.setBackgroundResource(AppResources.drawable.shape_window_notification_button_unfocused)
                    (view as TextView).setTextColor(ResourcesCompat.getColor(this@MyFirebaseMessagingService.resources, AppResources.color.black, null))
                }
                else if(view?.tag != null && view.tag.equals("options_menu")) {
                    // Restores the unfocused background and tints icon_menu black again.
                    view.setBackgroundResource(AppResources.drawable.shape_window_options_menu_bg_unfocused)
                    (view as LinearLayout).findViewById<ImageView>(AppResources.id.icon_menu).setColorFilter(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.black,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }
}
