/*
 * Lets the user switch a stored auto-clear-cache flag on or off through two selectable rows on a
 * settings screen. On creation it inflates the view binding, reads the flag from the host
 * SettingsActivity's shared preferences (default AppConst.defaultAutoClearCache) and checks the
 * matching radio button. Clicking a row saves the new value, updates both radios and hands an
 * enabled or disabled label to the activity. requestFocusFirstItem re-syncs the radios from
 * storage, focuses the checked row and fades in the back arrow, while a focus listener whitens the
 * focused row and restores the theme text colour when focus leaves.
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
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentAutoClearCacheBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common


class AutoClearCacheFragment : Fragment() {
    /**
     * Set in onCreateView, and every view access goes through safe calls on it.
     */
    var binding: FragmentAutoClearCacheBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentAutoClearCacheBinding.inflate(inflater, container, false)

        // Any exception is swallowed here, including a context that is not a SettingsActivity or a
        // null sharedPrefs making res!! throw, and the radios then keep their layout defaults.
        try {
            val res = (context as SettingsActivity).sharedPrefs?.getBoolean(
                AppConst.LOGIN_PREF_AUTO_CLEAR_CACHE, AppConst.defaultAutoClearCache
            )
            if (res!!) {
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
            } else {
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
            }
        } catch (e: Exception) {

        }
        // Listeners are attached only after the binding exists, since both methods reach views
        // through it.
        setupclickListeners()
        setupFocusChangeListener()
        return binding?.root
    }

    /**
     * Reads the preference again rather than trusting the radios, so the checked state matches
     * storage; for example a stored true checks rbEnabled and puts focus on containerEnabled.
     */
    fun requestFocusFirstItem(){
        showBackNavigation()

        try {
            //for selection and guid with check item
            val res = (context as SettingsActivity).sharedPrefs?.getBoolean(
                AppConst.LOGIN_PREF_AUTO_CLEAR_CACHE, AppConst.defaultAutoClearCache
            )
            if (res!!) {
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
     * Each handler writes the preference with apply, which saves in the background, then checks
     * one radio and unchecks the other, so exactly one stays checked.
     */
    fun setupclickListeners() {
        //enable
        binding?.containerEnabled?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()
                ?.putBoolean(AppConst.LOGIN_PREF_AUTO_CLEAR_CACHE, true)
                ?.apply()
            binding?.rbEnabled?.isChecked = true
            binding?.rbDisabled?.isChecked = false

            // The activity gets the localized label string rather than the boolean.
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoClearCacheSettings(getString(
                        R.string.enabled))
            }
        }

        //disabled
        binding?.containerDisabled?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()
                ?.putBoolean(AppConst.LOGIN_PREF_AUTO_CLEAR_CACHE, false)
                ?.apply()
            binding?.rbEnabled?.isChecked = false
            binding?.rbDisabled?.isChecked = true
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoClearCacheSettings(getString(
                        R.string.disabled))
            }
        }
    }

    /**
     * Both rows share one listener class, which tells them apart by view tag.
     */
    private fun setupFocusChangeListener() {
        binding?.containerEnabled?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerDisabled?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Always animates alpha from 0 to 1 over 300 ms, so the arrow jumps to invisible first if it
     * was already visible.
     */
    fun showBackNavigation() {
        ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f).apply {
            duration = 300
            start()
        }
    }

    /**
     * Mirror of showBackNavigation, fading ivBack from 1 to 0 over 300 ms.
     */
    fun hideBackNavigation() {
        ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f).apply {
            duration = 300
            start()
        }
    }

    /**
     * Inner so it can reach the fragment's binding, resources and context; a view whose tag
     * matches neither literal is left unchanged.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {


            // focused item is highlighted in white, unfocused ones use the theme color
            if (hasFocus) {
                if (v?.tag == "container_enabled") {
                    binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                    binding?.tvEnabled?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                } else if (v?.tag == "container_disabled") {
                    binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                    binding?.tvDisabled?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                }
            } else {
                // The theme colour is resolved from the TextColor attribute on every focus loss,
                // so the row follows the current theme.
                val theamColor = Common.getColorAccordingToTheme(context, R.attr.TextColor)
                if (v?.tag == "container_enabled") {
                    binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(theamColor)
                    binding?.tvEnabled?.setTextColor(theamColor)
                } else if (v?.tag == "container_disabled") {
                    binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(theamColor)
                    binding?.tvDisabled?.setTextColor(theamColor)
                }

            }
        }
    }
}
