/*
 * Provides a settings screen that switches the in-player network speed display between enabled and
 * disabled. When the view is created it reads the stored string from the host SettingsActivity's
 * shared preferences and mirrors it into two radio buttons. Clicking either option container
 * writes the new value, updates the radios and the cached value, and reports the choice's label to
 * the activity. Focus listeners recolor whichever option gains or loses focus. The host calls
 * requestFocusFirstItem to move focus onto the current choice, and the two back-navigation methods
 * fade a back icon in or out.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentShowNetworkSpeedInPlayerBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common


class ShowNetworkSpeedInPlayerFragment : Fragment() {
    var binding: FragmentShowNetworkSpeedInPlayerBinding? = null
    /**
     * Cached copy of the preference, kept in step by the click handlers so requestFocusFirstItem
     * can pick the right option without reading preferences again.
     */
    private var showNetworkSpeedInPlayer = AppConst.defaultNetworkSpeed

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            FragmentShowNetworkSpeedInPlayerBinding.inflate(inflater, container, false)
        try {
            // If the context is not a SettingsActivity or the preferences are null, the cast or
            // the !! throws; the empty catch then leaves the radios in their layout state and the
            // cached value at the default.
            showNetworkSpeedInPlayer = (context as SettingsActivity).sharedPrefs?.getString(
                AppConst.LOGIN_PREF_NETWORK_SPEED,
                AppConst.defaultNetworkSpeed
            )!!
            // Only the exact string "true" counts as enabled; any other stored value, such as
            // "false", selects the disabled option.
            if (showNetworkSpeedInPlayer == "true") {
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
            } else {
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
            }
        } catch (e: Exception) {
        }
        setupclickListeners()
        setupFocusChangeListener()
        return binding?.root
    }

    private fun setupFocusChangeListener() {
        binding?.containerEnabled?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerDisabled?.onFocusChangeListener = OnFocusChangeAccountListener()
    }


    private fun setupclickListeners() {
        // The value is written with apply(), so the save is asynchronous; the cache and the radios
        // are updated at once, and then the activity receives the localized "enabled" label.
        binding?.containerEnabled?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()?.putString(
                AppConst.LOGIN_PREF_NETWORK_SPEED,
                "true"
            )?.apply()

            showNetworkSpeedInPlayer = "true"

            binding?.rbEnabled?.isChecked = true
            binding?.rbDisabled?.isChecked = false
            if (context is SettingsActivity)
                (context as SettingsActivity).updateNetworkSpeedInPlayerSettings(getString(R.string.enabled))

        }

        // Mirror of the enabled handler: it stores "false", checks the disabled radio and passes
        // the localized "disabled" label to the activity.
        binding?.containerDisabled?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()?.putString(
                AppConst.LOGIN_PREF_NETWORK_SPEED,
                "false"
            )?.apply()

            showNetworkSpeedInPlayer = "false"

            binding?.rbEnabled?.isChecked = false
            binding?.rbDisabled?.isChecked = true
            if (context is SettingsActivity)
                (context as SettingsActivity).updateNetworkSpeedInPlayerSettings(getString(R.string.disabled))
        }
    }

    /**
     * Chooses which radio and label to recolor from the view's tag string, so the containers' tags
     * must be exactly "container_enabled" and "container_disabled"; a view with any other tag is
     * left unchanged.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // Focused option is highlighted in white
                when (v?.tag) {
                    "container_enabled" -> {
                        binding?.rbEnabled?.buttonTintList =
                            ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null))
                        binding?.tvEnabled?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                    }

                    "container_disabled" -> {
                        binding?.rbDisabled?.buttonTintList =
                            ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null))
                        binding?.tvDisabled?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                    }
                }
            } else {
                // The unfocused color comes from the unfocusedItemColor theme attribute, so it
                // follows the active theme rather than using a fixed color resource.
                val themeColor = Common.getColorAccordingToTheme(context, R.attr.unfocusedItemColor)

                when (v?.tag) {
                    "container_enabled" -> {
                        binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(themeColor)
                        binding?.tvEnabled?.setTextColor(themeColor)
                    }

                    "container_disabled" -> {
                        binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(themeColor)
                        binding?.tvDisabled?.setTextColor(themeColor)
                    }
                }
            }
        }
    }

    /**
     * Fades in the back icon, then restores the radios from the cached value and focuses that
     * option's container, so D-pad focus lands on the current choice.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            if (showNetworkSpeedInPlayer == "true") {
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
                binding?.containerEnabled?.requestFocus()
            } else {
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
                binding?.containerDisabled?.requestFocus()
            }
        } catch (e: Exception) {
        }
    }

    fun hideBackNavigation() {
        // Each call builds a new 300 ms animator with fixed start and end values, so the alpha
        // jumps to 1 before it fades to 0, even if the icon is already hidden.
        val alpha = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f).apply {
            duration = 300
        }
        alpha.start()
    }

    fun showBackNavigation() {
        val alpha = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f).apply {
            duration = 300
        }
        alpha.start()
    }
}
