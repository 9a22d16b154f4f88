/*
 * Shows a two-choice subtitle setting (enabled or disabled) inside the settings screen and keeps
 * it in the host SettingsActivity's shared preferences. onCreateView reads the stored flag into
 * activeSubtitles, checks the matching radio button and attaches the click and focus listeners to
 * the two row containers. A click writes the new flag, updates the field and the radios, then
 * passes a localized label to the activity. The host calls requestFocusFirstItem, which re-applies
 * the radios from activeSubtitles, focuses the row for the current choice and fades the back arrow
 * in. All of this relies on binding being set by onCreateView first.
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
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSubtitleBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

class SubtitleFragment : Fragment() {
    /**
     * Stays null until onCreateView runs, and the view updates use safe calls, so they are skipped
     * while it is null.
     */
    var binding: FragmentSubtitleBinding? = null
    /**
     * Mirrors the stored preference. It is loaded in onCreateView, changed by each click and read
     * by requestFocusFirstItem, which does not re-read the preferences.
     */
    var activeSubtitles: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSubtitleBinding.inflate(inflater, container, false)
        try {
            // The cast assumes the host is SettingsActivity. If the cast fails or sharedPrefs is
            // null, !! throws and the catch leaves the field at false (on first creation) and the
            // radios as the layout defines them. A missing key yields
            // AppConst.defaultActiveSubtitles.
            activeSubtitles = (context as SettingsActivity).sharedPrefs?.getBoolean(
                AppConst.LOGIN_PREF_ACTIVE_SUBTITLES,
                AppConst.defaultActiveSubtitles
            )!!
            if (activeSubtitles) {
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
            } else {
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
            }
        } catch (ignored: Exception) {}
        setupclickListeners()
        setupFocusChangeListener()
        return binding?.root
    }

    private fun setupFocusChangeListener() {
        binding?.containerEnabled?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerDisabled?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    // Focused row is drawn in white; on focus loss it goes back to the theme color.
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // Only the two containers get this listener, and they are told apart by their
                // string tags. A view with any other tag is left unchanged.
                if (view?.tag == "container_enabled") {
                    binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(resources, AppResources.color.white, null)
                    )
                    binding?.tvEnabled?.setTextColor(
                        ResourcesCompat.getColor(resources, AppResources.color.white, null)
                    )
                } else if (view?.tag == "container_disabled") {
                    binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(resources, AppResources.color.white, null)
                    )
                    binding?.tvDisabled?.setTextColor(
                        ResourcesCompat.getColor(resources, AppResources.color.white, null)
                    )
                }
            } else {
                // Resolved from the current theme's unselected attribute on every focus loss, so
                // the colour follows the active theme.
                val unselectedTintColor = Common.getColorAccordingToTheme(context, R.attr.unselected)
                if (view?.tag == "container_enabled") {
                    binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(unselectedTintColor)
                    binding?.tvEnabled?.setTextColor(unselectedTintColor)
                } else if (view?.tag == "container_disabled") {
                    binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(unselectedTintColor)
                    binding?.tvDisabled?.setTextColor(unselectedTintColor)
                }
            }
        }
    }

    /**
     * Restores the radios from the in-memory flag, then focuses the matching row. For example,
     * false checks rbDisabled and focuses containerDisabled.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            if (activeSubtitles) {
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
                binding?.containerEnabled?.requestFocus()
            } else {
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
                binding?.containerDisabled?.requestFocus()
            }
        } catch (ignored: Exception) {}
    }

    private fun setupclickListeners() {
        // Order per click: persist with apply, which writes asynchronously, then set the field and
        // radios, then tell the activity. The first cast throws if the host is not
        // SettingsActivity.
        binding?.containerEnabled?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()
                ?.putBoolean(AppConst.LOGIN_PREF_ACTIVE_SUBTITLES, true)?.apply()
            activeSubtitles = true
            binding?.rbEnabled?.isChecked = true
            binding?.rbDisabled?.isChecked = false
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateSubtitlesSettings(getString(AppResources.string.enabled))
            }
        }
        binding?.containerDisabled?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()
                ?.putBoolean(AppConst.LOGIN_PREF_ACTIVE_SUBTITLES, false)?.apply()
            activeSubtitles = false
            binding?.rbEnabled?.isChecked = false
            binding?.rbDisabled?.isChecked = true
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateSubtitlesSettings(getString(AppResources.string.disabled))
            }
        }
    }

    public fun hideBackNavigation() {
        // Animates only alpha from 1 to 0 over 300 ms. The arrow keeps its layout space and
        // visibility state.
        val objectAnimator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f)
        objectAnimator.duration = 300
        objectAnimator.start()
    }

    public fun showBackNavigation() {
        // Reverses hideBackNavigation, fading alpha from 0 to 1 over 300 ms. It starts from 0 even
        // if the arrow is already fully shown.
        val objectAnimator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f)
        objectAnimator.duration = 300
        objectAnimator.start()
    }
}
