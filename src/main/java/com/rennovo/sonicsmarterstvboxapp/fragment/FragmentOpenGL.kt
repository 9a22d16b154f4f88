/*
 * Lets the user switch an OpenGL preference between enabled and disabled on a focus-driven
 * settings screen. onCreateView reads the stored value from the hosting SettingsActivity's shared
 * preferences, sets the two radio buttons to match, then wires click and focus listeners. Clicking
 * either container writes the preference, updates the in-memory openGL value and the radio
 * buttons, and passes a localized label to the activity's updateOpenGLSettings.
 * requestFocusFirstItem fades in ivBack and moves focus to the container for the current value,
 * and the focus listener recolors that row's radio button and label.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentOpenGlBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R
import androidx.core.content.res.ResourcesCompat

class FragmentOpenGL : Fragment() {
    // "checked" when OpenGL is enabled; the disabled state is stored as an empty preference
    var openGL: String = ""
    /**
     * Set in onCreateView; the let blocks skip UI updates while it is null.
     */
    private var binding: FragmentOpenGlBinding? = null
    private fun setupFocusChangeListener() {
        binding?.let {
            it.containerEnabled?.onFocusChangeListener = OnFocusChangeAccountListener()
            it.containerDisabled?.onFocusChangeListener = OnFocusChangeAccountListener()
        }
    }

    /**
     * Always animates alpha from 1 to 0 over 300 ms, whatever the current alpha, so a repeated
     * call makes ivBack jump back to opaque before fading again.
     */
    fun hideBackNavigation() {
        val animator =
            ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f).setDuration(300)
        animator.start()
    }

    /**
     * Mirror of hideBackNavigation, always starting from alpha 0.
     */
    fun showBackNavigation() {
        val animator =
            ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f).setDuration(300)
        animator.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOpenGlBinding.inflate(inflater, container, false)
        try {
            // If the host is not a SettingsActivity, or the !! fails on a null value, the empty
            // catch swallows the exception: openGL stays "" and the radio buttons keep their
            // layout defaults.
            openGL = ((context as SettingsActivity).sharedPrefs?.getString(AppConst.LOGIN_PREF_OPENGL, ""))!!

            // Three cases: "" shows disabled; "checked" shows enabled; any other stored value is
            // reset to "" and shown as disabled.
            if (openGL == "") {
                binding?.let {
                    it.rbEnabled.isChecked = false
                    it.rbDisabled.isChecked = true
                }
            } else {
                if (openGL == "checked") {
                    openGL = "checked"
                    binding?.let {
                        it.rbEnabled.isChecked = true
                        it.rbDisabled.isChecked = false
                    }
                } else {
                    openGL = ""
                    binding?.let {
                        it.rbEnabled.isChecked = false
                        it.rbDisabled.isChecked = true
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Listeners are attached even when reading the preference failed.
        setupclickListeners()
        setupFocusChangeListener()
        return binding?.root
    }
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            // Only the exact value "checked" selects enabled, so "", "unchecked" and anything else
            // all focus the disabled row.
            if (openGL == "checked") {
                binding?.let {
                    it.rbEnabled.isChecked = true
                    it.rbDisabled.isChecked = false
                    // Requesting focus fires OnFocusChangeAccountListener, which turns this row
                    // white.
                    it.containerEnabled?.requestFocus()
                }
            } else {
                binding?.let {
                    it.rbEnabled.isChecked = false
                    it.rbDisabled.isChecked = true
                    it.containerDisabled?.requestFocus()
                }
            }
        } catch (exception: Exception) {
        }
    }

    fun setupclickListeners() {
        binding?.let {
            // Writes "checked" with apply(), which stores the preference without blocking this
            // click handler.
            it.containerEnabled?.setOnClickListener {
                ((context as SettingsActivity).sharedPrefs?.edit()?.putString(AppConst.LOGIN_PREF_OPENGL, "checked")?.apply())
                openGL = "checked"
                binding?.let {
                    it.rbEnabled.isChecked = true
                    it.rbDisabled.isChecked = false
                }

                if (context is SettingsActivity) {
                    (context as SettingsActivity).updateOpenGLSettings(getString(AppResources.string.enabled))
                }

            }
        }
        binding?.let {
            it.containerDisabled?.setOnClickListener {
                ((context as SettingsActivity).sharedPrefs?.edit()?.putString(AppConst.LOGIN_PREF_OPENGL, "")?.apply())
                // Memory holds "unchecked" while the preference holds ""; both count as disabled,
                // because requestFocusFirstItem tests only for "checked" and onCreateView maps ""
                // to disabled.
                openGL = "unchecked"
                binding?.let {
                    it.rbEnabled.isChecked = false
                    it.rbDisabled.isChecked = true
                }

                if (context is SettingsActivity) {
                    (context as SettingsActivity).updateOpenGLSettings(getString(AppResources.string.disabled))
                }

            }
        }
    }

    /**
     * Picks the row by view tag, so a view whose tag is neither "container_enabled" nor
     * "container_disabled" is left unchanged. Gaining focus paints that row's radio tint and label
     * white; losing focus paints them with the theme's unfocusedColor.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                if (v?.tag == "container_enabled") {
                    binding?.let {
                        it.rbEnabled.buttonTintList = ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white,
                                null
                            )
                        )
                        it.tvEnabled.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                    }
                } else if (v?.tag == "container_disabled") {
                    binding?.let {
                        it.rbDisabled.buttonTintList = ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white,
                                null
                            )
                        )

                        it.tvDisabled.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                    }
                }
            }
      else {
                // Resolved from the current theme on each focus loss, so the unfocused color
                // follows the active theme.
                var color = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                if (v?.tag == "container_enabled") {
                    binding?.let {
                        it.rbEnabled.buttonTintList = ColorStateList.valueOf(color)
                        it.tvEnabled.setTextColor(color)
                    }
                } else if (v?.tag == "container_disabled") {
                    binding?.let {
                        it.rbDisabled.buttonTintList = ColorStateList.valueOf(color)
                        it.tvDisabled.setTextColor(color)
                    }
                }
            }
        }
    }
}
