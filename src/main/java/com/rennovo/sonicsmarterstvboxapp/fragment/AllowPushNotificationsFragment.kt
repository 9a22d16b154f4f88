/*
 * Shows an enabled/disabled choice that mirrors whether the app may draw over other apps, a status
 * read through Common. onResume refreshes the cached flag and sets the radio buttons and hint box
 * from it. Clicking the option opposite the current status opens the system overlay-permission
 * screen, and the next onResume picks up the change. The host calls requestFocusFirstItem and
 * showBackNavigation on entry and hideBackNavigation on exit; the exit path reports "allowed" or
 * "not allowed" text to a SettingsActivity. requestFocusFirstItem and hideBackNavigation read the
 * flag cached by the last onResume rather than querying again.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentAllowPushNotificationsBinding
import com.rennovo.sonicsmarterstvboxapp.utils.Common


class AllowPushNotificationsFragment : Fragment() {

    private var binding: FragmentAllowPushNotificationsBinding? = null
    /**
     * Written only by checkPermissionStatus; stays at its previous value, false at first, if the
     * lookup throws.
     */
    private var isDrawOverOtherAppsPermissionGranted = false

    private fun checkPermissionStatus() {
        try {
            isDrawOverOtherAppsPermissionGranted = Common.getDrawOverOtherAppsPermissionStatus(requireContext())
        } catch (e: Exception) {
        }
    }

    private fun hideHint() {
        try {
            binding?.tvNote?.visibility = View.GONE
            binding?.tvNoteHeading?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    private fun redirectUserToPermissionScreen() {
        // The overlay-permission settings action exists only from API 23, so on older devices a
        // click opens nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The package URI opens this app's own entry; if no activity handles the intent,
                // startActivity throws and the exception is swallowed.
                startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName)))
            } catch (e: Exception) {
            }
        }
    }

    private fun setupFocusChangeListener() {
        binding?.containerEnabled?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerDisabled?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Both handlers query the live status instead of the cached flag. With the permission granted,
     * clicking Enabled does nothing and clicking Disabled opens settings; with it denied, the
     * reverse holds.
     */
    private fun setupclickListeners() {
        binding?.containerEnabled?.setOnClickListener {
            if (!Common.getDrawOverOtherAppsPermissionStatus(requireContext())) {
                redirectUserToPermissionScreen()
            }
        }

        binding?.containerDisabled?.setOnClickListener {
            if (Common.getDrawOverOtherAppsPermissionStatus(requireContext())) {
                redirectUserToPermissionScreen()
            }
        }
    }

    private fun showHint() {
        try {
            binding?.tvNote?.visibility = View.VISIBLE
            binding?.tvNoteHeading?.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * The reported text comes from the flag cached at the last resume, and the back arrow fades
     * from alpha 1 to 0 over 300 ms.
     */
    fun hideBackNavigation() {
        hideHint()
        val text = if (isDrawOverOtherAppsPermissionGranted) {
            getString(R.string.allowed)
        } else {
            getString(R.string.not_allowed)
        }

        // The text is passed on only when the host context is a SettingsActivity; any other host
        // gets nothing.
        if (context is SettingsActivity) {
            val settingsActivity = context as SettingsActivity
            settingsActivity.updateAllowPushNotificationSettings(text)
        }
        ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f).apply {
            duration = 300
            start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllowPushNotificationsBinding.inflate(inflater, container, false)

        try {
            // The hint string is formatted with the app name as its argument.
            binding?.tvHint?.text = resources.getString(R.string.please_allow_appname_pro_to_draw_over_other_apps_to_receive_latest_notifications_on_android_tv, resources.getString(R.string.app_name))
        } catch (e: Exception) {
        }

        // The note views start hidden and are shown only when showBackNavigation runs.
        hideHint()

        try {
            binding?.tvNoteHeading?.text = getString(R.string.if_you_re_unable_to_click_the_or_button_you_need_to_manually_enable_this_setting_on_your_tv)
            // The HTML-marked string, with the app name inserted, is turned into styled text for
            // the step-by-step note.
            binding?.tvNote?.text = Common.getTextSequenceFromHTML(getString(R.string._1_open_tv_b_settings_b_br_2_navigate_to_b_apps_b_br_3_under_the_b_permissions_b_section_select_b_special_app_access_b_br_4_choose_b_display_over_other_apps_b_br_5_enable_or_disable_the_b_smarters_pro_b_app, getString(R.string.app_name)))
        } catch (e: Exception) {
        }

        setupclickListeners()
        setupFocusChangeListener()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the system settings screen, so the UI
        // tracks changes made there.
        checkPermissionStatus()
        // The checked radio matches the permission, and the hint box is visible only while the
        // permission is missing.
        if (isDrawOverOtherAppsPermissionGranted) {
            binding?.containerHint?.visibility = View.GONE
            binding?.rbEnabled?.isChecked = true
            binding?.rbDisabled?.isChecked = false
        } else {
            binding?.containerHint?.visibility = View.VISIBLE
            binding?.rbEnabled?.isChecked = false
            binding?.rbDisabled?.isChecked = true
        }
    }

    /**
     * Repeats onResume's radio and hint setup, then focuses the option that matches the current
     * status, e.g. Disabled when the permission is missing.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            if (isDrawOverOtherAppsPermissionGranted) {
                binding?.containerHint?.visibility = View.GONE
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
                binding?.containerEnabled?.requestFocus()
            } else {
                binding?.containerHint?.visibility = View.VISIBLE
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
                binding?.containerDisabled?.requestFocus()
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Reverses hideBackNavigation: fades the arrow from alpha 0 to 1 over 300 ms and reveals the
     * notes.
     */
    fun showBackNavigation() {
        ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f).apply {
            duration = 300
            start()
        }
        showHint()
    }

    /**
     * Tells the containers apart by their view tag strings; a view with any other tag is left
     * unchanged. Focus tints the radio and label white, and losing focus applies the theme's
     * unfocusedColor attribute.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                when {
                    v?.tag == "container_enabled" -> {
                        binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null))
                        binding?.tvEnabled?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                    }

                    v?.tag == "container_disabled" -> {
                        binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null))
                        binding?.tvDisabled?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                    }
                }
            } else {
                val color = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                when {
                    v?.tag == "container_enabled" -> {
                        binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(color)
                        binding?.tvEnabled?.setTextColor(color)
                    }

                    v?.tag == "container_disabled" -> {
                        binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(color)
                        binding?.tvDisabled?.setTextColor(color)
                    }
                }
            }
        }
    }
}
