/*
 * Shows a settings page where the user picks one of two EPG timeline options, stored under one key
 * in the host SettingsActivity's shared preferences. onCreateView reads the stored value to check
 * one of two radio buttons, then wires click and focus listeners onto their containers. A click
 * writes that container's value and sets both buttons so only one is checked. Focus changes turn a
 * container's radio tint and label white when focused and the theme color when not.
 * requestFocusFirstItem fades in the back icon and focuses whichever option is checked.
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
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentEPGTimelineBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

class EPGTimelineFragment : Fragment() {
    private var binding: FragmentEPGTimelineBinding? = null
    private var savedEPGTimelineOption: String = ""

    /**
     * Tells the two containers apart only by their view tag strings, so layout tags must match
     * these literals exactly; a view with any other tag gets no color change.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                if (v?.tag == "container_channels_with_epg") {
                    binding?.apply {
                        rbChannelsWithEpg.buttonTintList =
                            ColorStateList.valueOf(
                                ResourcesCompat.getColor(resources, AppResources.color.white, null)
                            )
                        tvChannelsWithEpg.setTextColor(
                            ResourcesCompat.getColor(resources, AppResources.color.white, null)
                        )
                    }
                } else if (v?.tag == "container_show_all_channels") {
                    binding?.apply {
                        rbShowAllChannels.buttonTintList =
                            ColorStateList.valueOf(
                                ResourcesCompat.getColor(resources, AppResources.color.white, null)
                            )
                        tvShowAllChannels.setTextColor(
                            ResourcesCompat.getColor(resources, AppResources.color.white, null)
                        )
                    }
                }
            } else {
                // The unfocused color comes from the theme attribute each time focus is lost, so
                // it follows whichever theme the context currently applies.
                val appThemeColor = Common.getColorAccordingToTheme(context, R.attr.themeColor)

                if (v?.tag == "container_channels_with_epg") {
                    binding?.apply {
                        rbChannelsWithEpg.buttonTintList = ColorStateList.valueOf(appThemeColor)
                        tvChannelsWithEpg.setTextColor(appThemeColor)
                    }
                } else if (v?.tag == "container_show_all_channels") {
                    binding?.apply {
                        rbShowAllChannels.buttonTintList = ColorStateList.valueOf(appThemeColor)
                        tvShowAllChannels.setTextColor(appThemeColor)
                    }
                }
            }
        }
    }

    private fun setupFocusChangeListener() {
        binding?.containerChannelsWithEpg?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerShowAllChannels?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Fades the back icon's alpha from 1 to 0 over 300 ms; only alpha changes, so the view's
     * visibility is untouched.
     */
    fun hideBackNavigation() {
        val animator =
            ObjectAnimator.ofFloat(
                binding?.ivBack,
                "alpha",
                1f,
                0f
            )
        animator.duration = 300
        animator.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEPGTimelineBinding.inflate(inflater, container, false)

        try {
            // If the context is not a SettingsActivity the cast throws, and a null sharedPrefs
            // makes the !! below throw; both are swallowed by the catch, leaving the radio buttons
            // as the layout inflated them.
            val sharedPref = (context as SettingsActivity).sharedPrefs ?.getString(AppConst.LOGIN_PREF_EPG_TIMELINE_OPTION, AppConst.default_EPG_TIMELINE_OPTION)

            savedEPGTimelineOption = sharedPref!!
            // Only the default value checks "show all channels"; any other stored string, e.g.
            // "channels_with_epg_only", checks the EPG-only button.
            if (sharedPref == AppConst.default_EPG_TIMELINE_OPTION) {
                binding?.rbShowAllChannels ?.isChecked = true
                binding?.rbChannelsWithEpg ?.isChecked = false
            } else {
                binding?.rbShowAllChannels ?.isChecked = false
                binding?.rbChannelsWithEpg ?.isChecked = true
            }
        } catch (e: Exception) {
        }

        // Listeners go on the containers rather than the radio buttons, so the containers handle
        // clicks and focus.
        setupClickListeners()
        setupFocusChangeListener()

        return binding?.root
    }

    fun requestFocusFirstItem() {
        showBackNavigation()
        
        try {
            // The !! throws when binding is null, before onCreateView or after the view is gone,
            // and the catch then skips focusing.
            if (binding?.rbChannelsWithEpg ?.isChecked!!) {
                binding?.containerChannelsWithEpg ?.requestFocus()
            } else {
                binding?.containerShowAllChannels ?.requestFocus()
            }
        } catch (e: Exception) { }
    }

    /**
     * Each click saves with apply(), an asynchronous write, and sets both buttons explicitly so
     * the pair never shows two checks; the values match what onCreateView compares against.
     */
    fun setupClickListeners() {
        binding?.containerChannelsWithEpg ?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs ?.edit() ?.putString(AppConst.LOGIN_PREF_EPG_TIMELINE_OPTION, "channels_with_epg_only") ?.apply()
            binding?.rbChannelsWithEpg ?.isChecked = true
            binding?.rbShowAllChannels ?.isChecked = false
        }

        binding?.containerShowAllChannels ?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs ?.edit() ?.putString(AppConst.LOGIN_PREF_EPG_TIMELINE_OPTION, AppConst.default_EPG_TIMELINE_OPTION) ?.apply()
            binding?.rbShowAllChannels ?.isChecked = true
            binding?.rbChannelsWithEpg ?.isChecked = false
        }
    }

    /**
     * Mirror of hideBackNavigation: fades the back icon's alpha from 0 to 1 over 300 ms, starting
     * from 0 even if the icon is already visible.
     */
    fun showBackNavigation() {
        val animator =
            ObjectAnimator.ofFloat(
                binding?.ivBack,
                "alpha",
                0f,
                1f
            )
        animator.duration = 300
        animator.start()
    }
}
