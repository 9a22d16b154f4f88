package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.VPNConnectivityHelper
import de.blinkt.openvpn.core.VpnStatus

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {
    private var binding: ActivityDashboardTvBinding? = null
    var context: Context? = null
    private var vpnConnectivityHelper: VPNConnectivityHelper? = null

    inner class CustomDialogRuntimePermissionConfirmation(
        private val c: Activity,
        private val permissionMessage: String,
        private val permissionType: String
    ) : Dialog(c) {
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            this.btnExit = findViewById(R.id.btn_exit)
            this.btnCancel = findViewById(R.id.btn_cancel)
            this.tvPositiveButton = findViewById(R.id.tv_positive_button)
            this.tvNegativeButton = findViewById(R.id.tv_negative_button)
            this.tvTitle = findViewById(R.id.container_top)
            this.tvMessage = findViewById(R.id.title_exit_app)
            tvTitle?.text = c.getString(R.string.permissionreq)
            tvMessage?.text = permissionMessage
            tvPositiveButton?.text = c.getString(R.string.ok)
            tvNegativeButton?.text = c.getString(R.string.nothanksst)
            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnExit?.requestFocus()

            btnExit?.setOnClickListener {
                this@CustomDialogRuntimePermissionConfirmation.dismiss()
                // Dismissed before either branch runs, so the dialog is already closed when the
                // notification request or the Settings screen takes over.
                if (permissionType.equals("post_notifications")) {
                    askNotificationPermission()
                } else if (permissionType.equals("draw_over_other_apps")) {
                    try {
                        // The preference is stored as "accepted" before the Settings screen opens,
                        // so it records that the user agreed to be sent there, not that the
                        // permission was granted.
                        Common.setDrawOverOtherAppsRuntimePermissionStatusPrefs(
                            this@DashboardTVActivity,
                            "accepted"
                        )
                        // This will open Settings screen, asking for "Display over other apps" runtime permission
                        startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:$packageName")
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            btnCancel?.setOnClickListener {
                // Only the overlay type records a "denied" preference; cancelling the notification
                // prompt stores nothing.
                if (permissionType.equals("draw_over_other_apps")) {
                    Common.setDrawOverOtherAppsRuntimePermissionStatusPrefs(
                        this@DashboardTVActivity,
                        "denied"
                    )
                }
                this@CustomDialogRuntimePermissionConfirmation.dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        // The buttons are matched by their view tag, not their id, so the layout
                        // must tag the two buttons "btn_exit" and "btn_cancel" or no colour change
                        // happens.
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    // On focus loss the text goes back to the theme's title colour, undoing the
                    // white set on focus gain.
                    try {
                        val color =
                            Common.getColorAccordingToTheme(context, R.attr.textTitle)
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(color)
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(color)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * A plain nested class, unlike the other dialogs, so it holds no reference to the enclosing
     * activity.
     */
    class CustomDialogProgressLoader(c: Activity, val message: String) :
        Dialog(c) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_progress_loader)

            // Locate the TextView in custom_progress_loader.xml
            val progress_message = findViewById<TextView>(R.id.progress_message)

            // Set the progress dialog message
            if (message.isNotEmpty() || message != "") progress_message.text = message
        }
    }

    /**
     * Reuses the exit-app layout; the exit button acts as the refresh button, which is why the
     * focus listener still checks the "btn_exit" tag.
     */
    inner class CustomDialogRefreshAllContent(private val c: Activity) : Dialog(c) {
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null
        var btnRefresh: LinearLayout? = null
        var btnCancel: LinearLayout? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            this.btnRefresh = findViewById(R.id.btn_exit)
            this.btnCancel = findViewById(R.id.btn_cancel)
            this.tvTitle = findViewById(R.id.container_top)
            this.tvMessage = findViewById(R.id.title_exit_app)
            this.tvPositiveButton = findViewById(R.id.tv_positive_button)
            this.tvNegativeButton = findViewById(R.id.tv_negative_button)

            tvTitle?.text = resources.getString(R.string.update_playlist)
            tvMessage?.text = resources.getString(R.string.are_you_sure_you_want_to_update_movies_and_series)
            // Only the positive label is replaced; the negative button keeps whatever text the
            // shared layout gives it.
            tvPositiveButton?.text = resources.getString(R.string.update)
            btnRefresh?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnRefresh?.requestFocus()

            // Refreshing leaves the dashboard: the import screen is started and this activity
            // finished, so the shadow view is not reset here.
            btnRefresh?.setOnClickListener {
                this@CustomDialogRefreshAllContent.dismiss()
                startActivity(Intent(this@DashboardTVActivity, ImportDataActivity::class.java))
                finish()
            }
            // Cancelling must hide the dim shadow drawn behind the dialog and move focus back to
            // the series tab, otherwise the dashboard stays greyed with no focused item.
            btnCancel?.setOnClickListener {
                getBinding()?.viewDialogShadow?.visibility = View.GONE
                getBinding()?.tabSeries?.requestFocus()
                this@CustomDialogRefreshAllContent.dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        val color =
                            Common.getColorAccordingToTheme(context, R.attr.textTitle)
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(color)
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(color)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Focus handler for the dashboard's own views; these functions recolour the icons for focused
     * and unfocused states.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        private fun focusOnAnnouncementIcon(hasFocus: Boolean) {
            if (hasFocus) {
                // SRC_IN tints every opaque pixel of the icon white, keeping only its shape.
                getBinding()?.ivAnnouncement?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                val themeColor = Common.getColorAccordingToTheme(context, R.attr.textTitle)
                getBinding()?.ivAnnouncement?.setColorFilter(themeColor)
            }
        }

        /**
         * Chooses the icon state from the VPN: connected or disconnected when a last connected
         * profile exists, idle otherwise. The first argument is true when focused and follows
         * night mode when not.
         */
        fun focusOnVPNIcon(hasFocus: Boolean) {
            if (hasFocus) {
                // When the helper is null, the idle branch runs but its safe calls do nothing, so
                // no icon is changed.
                if (vpnConnectivityHelper != null && vpnConnectivityHelper?.isLastConnectedProfileAvailable() == true) {
                    if (VpnStatus.isVPNActive()) {
                        vpnConnectivityHelper?.updateVPNIcon(
                            true,
                            vpnConnectivityHelper?.VPN_STATE_CONNECTED
                        )
                    } else {
                        vpnConnectivityHelper?.updateVPNIcon(
                            true,
                            vpnConnectivityHelper?.VPN_STATE_DISCONNECTED
                        )
                    }
                } else {
                    vpnConnectivityHelper?.updateVPNIcon(
                        true,
                        vpnConnectivityHelper?.VPN_STATE_IDLE
                    )
                }
            } else {
                // Same state choice as the focused case; only the first argument differs, taken
                // from the night mode setting so the icon matches the theme when unfocused.
                if (vpnConnectivityHelper != null && vpnConnectivityHelper?.isLastConnectedProfileAvailable() == true) {
                    if (VpnStatus.isVPNActive()) {
                        vpnConnectivityHelper?.updateVPNIcon(
                            Common.getNightMode(context),
                            vpnConnectivityHelper?.VPN_STATE_CONNECTED
                        )
                    } else {
                        vpnConnectivityHelper?.updateVPNIcon(
                            Common.getNightMode(context),
                            vpnConnectivityHelper?.VPN_STATE_DISCONNECTED
                        )
                    }
                } else {
                    vpnConnectivityHelper?.updateVPNIcon(
                        Common.getNightMode(context),
                        vpnConnectivityHelper?.VPN_STATE_IDLE
                    )
                }
            }
        }
    }
}
