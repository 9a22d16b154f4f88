package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SplashActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutAskParentalPinNewLayoutBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import compat.ResourceColors
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import theme.ThemeColors
import ui.CompatActivity

object Common {

    lateinit var storage_permissions: Array<String>

    lateinit var storage_permissions_33_notification: Array<String>
    var vodList: ArrayList<LiveStreamsDBModel?>? = null

    class CustomDialogProgressLoader(c: Activity, val message: String) : Dialog(c) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_progress_loader)
            val progressMessage = findViewById<TextView>(AppResources.id.progress_message)
            // An empty message leaves the layout's default text in place.
            if (message.length > 0 || message != "") {
                progressMessage.text = message
            }
        }
    }

    fun setVODSubCatSort(sort: String?, context: Context?) {
        // Mode 0 is Context.MODE_PRIVATE. Passing a null sort removes the "VODSort" key.
        context?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, 0)?.edit()
            ?.putString("VODSort", sort)?.apply()
    }

    fun setisAutoPlayVideos(isaptylogi: Boolean, context: Context) {
        val preferences = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        val editor = preferences.edit()
        editor.putBoolean(AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS, isaptylogi).apply()
    }

    fun setTheme(context: Context?, intTheme: Int, themeName: String) {
        try {
            // Both values share the "theme_data" file but are written in two separate edits, each
            // applied on its own.
            context?.getSharedPreferences("theme_data", 0)?.edit()?.putInt("theme", intTheme)
                ?.apply()
            context?.getSharedPreferences("theme_data", 0)?.edit()
                ?.putString("themeName", themeName)?.apply()
        }catch(_: Exception) {

        }
    }

    /** Save the EPG status flag to the login preferences */
    fun setSmartersEPGStatus(context: Context?, status: Boolean) {
        try {
            context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
                ?.edit()?.putBoolean(AppConst.LOGIN_PREF_SMARTERS_EPG, status)?.apply()
        } catch (_: Exception) {

        }
    }

    fun setUserID(id: Int, context: Context) {
        try {
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
                ?.edit()
                ?.putInt("userID", id)
                ?.apply()
        } catch (e: Exception) {
            println(e.message.toString())
        }
    }

    fun setType(type: String?, context: Context) {
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            ?.edit()
            ?.putString("type", type)
            ?.apply()
    }

    fun showAppExitDialog(activity: Activity?, callbackListener: OnBackClickListenerFromDialog) {
        // This throws if activity is null.
        val dialog = CustomDialogExitApp(activity!!, callbackListener)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The key listener is attached after show(). Back on key-down dismisses the dialog, even
        // though it is not cancelable, and other keys fall through.
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            dialog?.dismiss()
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    fun showAppStoragePreferenceChangedDialog(activity: Activity?, mode: String?) {
        val dialog = CustomDialogAppStoragePreferenceUpdated(activity!!, mode)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener {
            try {
                if (activity is BaseActivity) {
                    activity.hideShadowBehindNotificationDialog()
                }
            } catch (_: Exception) {}
        }
        dialog.show()
    }

    fun showProgressLoader(context: Context, message: String) {
        // A Dialog needs an Activity context, so any other context shows nothing.
        if (context is Activity) {
            // Only one loader is tracked. Calling this again replaces the reference without
            // dismissing the earlier dialog.
            progressDialog = CustomDialogProgressLoader(context, message)
            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
            progressDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                // The loader is not cancelable, so the back key is consumed
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    return keyCode == KeyEvent.KEYCODE_BACK
                }
            })
        }
    }

    fun showPasswordDialog(
        context: Context?,
        listener: CustomKeyboardCallbackListener?,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // The dialog only opens for a CompatActivity, and it is created with that context cast to
        // an Activity.
        if (context != null && context is CompatActivity) {
            CustomDialogAskParentalPin(context as Activity, listener, lifecycleScope).show()
        }
    }

    fun showPushNotificationDataDialog(
        activity: Activity?,
        intentTitle: String,
        intentMessage: String,
        intentImageUrl: String
    ) {
        val dialog = CustomDialogPushNotificationData(activity!!, intentTitle, intentMessage, intentImageUrl)
        // Unlike the other dialogs here, this one can be dismissed with back or an outside touch.
        // Dismissal also hides the shadow behind the dialog.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener {
            try {
                if (activity is BaseActivity) {
                    activity.hideShadowBehindNotificationDialog()
                }
            } catch (_: Exception) {}
        }
        dialog.show()
    }

    private var progressDialog: CustomDialogProgressLoader? = null
    var sourceRefEPG: String? = null

    /**
     * Converts an elapsed time in milliseconds to a "N unit(s) ago" label using only the largest
     * unit that fits. Years count as 365 days and months as 30 days. For example, 90,000,000 ms is
     * 1 day plus 1 hour, and the result is "1 day ago".
     */
    fun toDuration(durationMilli: Long): String? = try {
        val day = TimeUnit.DAYS.toMillis(365)
        val month = TimeUnit.DAYS.toMillis(30)
        val day1 = TimeUnit.DAYS.toMillis(1)
        val hour = TimeUnit.HOURS.toMillis(1)
        val minutes = TimeUnit.MINUTES.toMillis(1)
        val sec = TimeUnit.SECONDS.toMillis(1)
        var res: Long
        val temp: Array<Long?> = arrayOf(day, month, day1, hour, minutes, sec)
        val timeArr: List<Long?> = listOf(*temp)
        val time: List<String?> = listOf("year", "month", "day", "hour", "min", "sec")
        val sb = StringBuffer()
        // The divisors run from largest to smallest, and the loop stops at the first unit whose
        // quotient is positive, so lower units are never appended.
        for (i in timeArr.indices) {
            res = durationMilli / timeArr[i]!!
            if (res > 0) {
                sb.append(res)
                sb.append(" ")
                sb.append(time[i])
                // The plural "s" is added for any count other than 1. For example, 2 gives "2
                // hours ago".
                sb.append(if (res != 1L) "s" else "")
                sb.append(
                    " ago"
                )
                break
            }
        }
        // Durations under one second, or negative ones, leave the buffer empty and fall back to "0
        // sec ago".
        if ("" == sb.toString()) "0 sec ago" else sb.toString()

    } catch (error: Exception) {
        "0 sec ago"
    }


    fun logFirebaseAnalytics(screenName: String, screenClass: String) {
    }

    class  CustomDialogAppStoragePreferenceUpdated(private val activity: Activity, private val mode: String?): Dialog(activity) {
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_exit_app)

            // This shadow is hidden by the dismiss listener set in
            // showAppStoragePreferenceChangedDialog. Both steps apply only when the activity is a
            // BaseActivity.
            try {
                if (activity is BaseActivity) {
                    activity.showShadowBehindNotificationDialog()
                }
            } catch (_: Exception) {}

            btnExit = findViewById<LinearLayout>(AppResources.id.btn_exit)
            btnCancel = findViewById<LinearLayout>(AppResources.id.btn_cancel)
            tvPositiveButton = findViewById<TextView>(AppResources.id.tv_positive_button)
            tvNegativeButton = findViewById<TextView>(AppResources.id.tv_negative_button)
            tvTitle = findViewById<TextView>(AppResources.id.container_top)
            tvMessage = findViewById<TextView>(AppResources.id.title_exit_app)

            tvTitle?.text = context.getString(AppResources.string.alertt)

            if(mode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                tvMessage?.text = context.getString(AppResources.string.app_storage_preferences_have_been_updated_favorites_recently_watched_and_continue_watching_will_sync_across_all_logged_in_devices_using_cloud_storage_please_restart_the_app_to_apply_changes)
            } else {
                tvMessage?.text = context.getString(AppResources.string.app_storage_preferences_have_been_updated_favorites_recently_watched_and_continue_watching_will_save_directly_to_your_device_s_local_storage_please_restart_the_app_to_apply_changes)
            }

            tvNegativeButton?.text = context.getString(AppResources.string.later)
            tvPositiveButton?.text = context.getString(AppResources.string.restart_now)

            btnExit?.setOnFocusChangeListener(OnFocusChangeAccountListener())
            btnCancel?.setOnFocusChangeListener(OnFocusChangeAccountListener())

            btnExit?.requestFocus()

            btnExit?.setOnClickListener {
                try {
                    // A null mode is saved as the local storage mode. The same null also makes the
                    // message above show the local-storage text.
                    setAppStoragePreferenceMode(activity, mode ?: AppConst.APP_STORAGE_PREF_MODE_LOCAL)
                    setAppStoragePreferencesModifiedAndAcceptStatus(activity, "")
                    // The delay lets the preference writes be applied before the dialog closes and
                    // the splash screen restarts the app.
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            dismiss()
                        } catch (_: Exception) {}

                        if (activity is BaseActivity) {
                            val intent = Intent(activity, SplashActivity::class.java)
                            // The intent carries CLEAR_TOP and NEW_TASK so the splash screen
                            // starts on top of a cleared stack, which reloads the app with the new
                            // storage mode.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(Intent(intent))
                        }
                    }, 500)
                } catch (_: Exception) {}
            }

            btnCancel?.setOnClickListener {
                // Choosing "later" records the deferred status and leaves the current storage mode
                // unchanged.
                setAppStoragePreferencesModifiedAndAcceptStatus(activity, "later")
                dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        // The focus colours are picked by view tag, so the layout must tag the
                        // buttons "btn_exit" and "btn_cancel". Untagged views keep their colour.
                        if (view?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(ResourceColors.getColor(context.resources, AppResources.color.white, null))
                        } else if (view?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(ResourceColors.getColor(context.resources, AppResources.color.white, null))
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    try {
                        // When focus is lost, the text returns to the theme's unfocused colour.
                        val defaultColor = getColorAccordingToTheme(context, ThemeColors.unfocusedText)
                        if (view?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(defaultColor)
                        } else if (view?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(defaultColor)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    class CustomDialogAskParentalPin(
        internal val c: Activity,
        internal val listener: CustomKeyboardCallbackListener?,
        private val lifecycleScope: LifecycleCoroutineScope
    ) : Dialog(c, AppResources.style.CustomDialogAnimation) {
        private var bindingAskParentalPinDialog: CustomLayoutAskParentalPinNewLayoutBinding? = null
        private var currentlySelectedField = 1
        private var isPasswordVisible = false
    }

    fun showToast(context: Context?, message: String) {
        // Null contexts and empty messages are skipped, so no blank toast appears.
        if (context != null && message != "" && message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showLongToast(context: Context?, message: String) {
        if (context != null && message != "" && message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    fun unBlockFocus(v: ViewGroup?) {
        try {
            // FOCUS_AFTER_DESCENDANTS lets child views take focus again.
            v?.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
        } catch (e: Exception) {
        }
    }

    /** Decodes a Base64 string into UTF-8 text */
    fun ukde(encoded: String?): String {
        // Base64.DEFAULT accepts line breaks in the input. Malformed input throws
        // IllegalArgumentException, which is not caught here.
        val decodedBytes: ByteArray = Base64.decode(encoded, Base64.DEFAULT)
        return String(decodedBytes, StandardCharsets.UTF_8)
    }

    fun startDashboardAsFreshInstance(context: Context?, isFreshInstance: Boolean) {
        try {
            val intent = Intent(context, DashboardTVActivity::class.java)
            // A fresh instance clears the whole task, so the dashboard becomes its root.
            // overridePendingTransition(0, 0) disables the transition animation.
            if (isFreshInstance) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                if (context is Activity) {
                    context.overridePendingTransition(0, 0)
                }
            }
            // With a null context, nothing is started.
            context?.startActivity(intent)
        } catch (_: Exception) {
        }
    }

}
