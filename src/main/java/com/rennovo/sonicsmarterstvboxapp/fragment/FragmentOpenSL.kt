/*
 * Provides a settings page that switches an OpenSL ES option on or off through two selectable
 * rows, storing "checked" or "unchecked" in the host SettingsActivity's shared preferences.
 * onCreateView reads the stored value into openSL, ticks the matching radio button, and then wires
 * the click and focus listeners. A click writes the preference, updates openSL and both buttons,
 * and passes the enabled or disabled label to the activity. requestFocusFirstItem uses openSL to
 * move focus to the selected row, so it depends on onCreateView having run. Focus changes turn the
 * focused row white and restore a theme colour when focus leaves.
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
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentOpenSLBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common


class FragmentOpenSL : Fragment() {
    private var binding: FragmentOpenSLBinding? = null
    /**
     * Holds the in-memory copy of the choice. After onCreateView reads the preference
     * successfully, it is always "checked" or "unchecked". Until then it is "", which
     * requestFocusFirstItem treats as unchecked.
     */
    var openSL = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOpenSLBinding.inflate(inflater, container, false)
        try {
            // If the host is not a SettingsActivity, or the !! finds no value, the empty catch
            // swallows the exception. The radio buttons then keep their layout defaults and openSL
            // stays "".
            openSL = (context as SettingsActivity).sharedPrefs?.getString(AppConst.LOGIN_PREF_OPENSL_ES, "")!!
            // A missing key reads as "", so it selects Disabled just as any unrecognised value
            // does.
            if (openSL == "") {
                openSL = "unchecked"
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
            } else if (openSL == "checked") {
                openSL = "checked"
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
            } else {
                openSL = "unchecked"
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
            }
        } catch (e: Exception) {
        }

        setupclickListeners()
        setupFocusChangeListener()


        return binding?.root
    }


    /**
     * Reapplies the checked state from openSL rather than rereading preferences. It then focuses
     * the selected row so that D-pad navigation starts on the current choice.
     */
    fun requestFocusFirstItem() {

        showBackNavigation()
        try {

            if (openSL == "checked") {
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


    /**
     * Each row saves its value with apply(), which writes to disk asynchronously. It then updates
     * local state and sends the activity a localised label rather than the stored string.
     */
    fun setupclickListeners() {
        binding?.containerEnabled?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()
                ?.putString(
                    AppConst.LOGIN_PREF_OPENSL_ES,"checked"
                )?.apply()
            openSL = "checked"
            binding?.rbEnabled?.isChecked = true
            binding?.rbDisabled?.isChecked = false

            if (context is SettingsActivity) {
                (context as SettingsActivity).updateOpenSLSettings(getString(R.string.enabled))
            }


        }

        binding?.containerDisabled?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()
                ?.putString(
                    AppConst.LOGIN_PREF_OPENSL_ES,"unchecked"
                )?.apply()
            openSL = "unchecked"
            binding?.rbEnabled?.isChecked = false
            binding?.rbDisabled?.isChecked = true

            if (context is SettingsActivity) {
                (context as SettingsActivity).updateOpenSLSettings(getString(R.string.disabled))
            }

        }


    }

    private fun setupFocusChangeListener() {
        binding?.containerEnabled?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerDisabled?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Tells the rows apart only by their view tag strings. A view with any other tag is ignored in
     * both the gained-focus and lost-focus paths.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                if (view?.tag == "container_enabled") {
                    // A focused row uses white for both the radio tint and the label text.
                    binding?.rbEnabled?.buttonTintList =
                        ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null))
                    binding?.tvEnabled?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                } else if (view?.tag == "container_disabled") {
                    binding?.rbDisabled?.buttonTintList =
                        ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null))
                    binding?.tvDisabled?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }


            } else {
                // Focus left the option: fall back to the theme's colour
                val color: Int = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                if (view?.tag == "container_enabled") {

                    binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(color)
                    binding?.tvEnabled?.setTextColor(color)
                } else if (view?.tag == "container_disabled") {

                    binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(color)
                    binding?.tvDisabled?.setTextColor(color)
                }


            }
        }
    }

    fun showBackNavigation() {
        // Fades the back arrow from fully transparent to opaque over 300 ms. The fade always
        // restarts at alpha 0, whatever the current alpha is.
        ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f).apply {
            duration = 300
            start()
        }
    }

    /**
     * Runs the reverse fade, from opaque to transparent over 300 ms.
     */
    fun hideBackNavigation() {
        ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f).apply {
            duration = 300
            start()
        }
    }


}
