/*
 * Edits the user agent string stored in the host SettingsActivity's shared preferences.
 * onCreateView fills the edit field with the saved value, falling back to AppConst.USER_AGENT,
 * then wires the save button. On save, a non-empty value is written to the preferences and passed
 * to the activity; an empty one only shows a toast. The back arrow fades in and out through alpha
 * animations, and requestFocusFirstItem both shows the arrow and focuses the edit field.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentUserAgentBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common


class UserAgentFragment : Fragment() {
    /**
     * Null until onCreateView inflates it.
     */
    var binding: FragmentUserAgentBinding? = null

    private fun setupFocusChangeListener() {
        binding?.btnSave?.onFocusChangeListener =
            OnFocusChangeAccountListener()
    }

    fun hideBackNavigation() {
        // Animates ivBack's alpha from 1 to 0 over 300 ms. The view stays in the layout and only
        // becomes transparent.
        val ofFloat =
            ObjectAnimator.ofFloat(
                binding?.ivBack,
                "alpha",
                *floatArrayOf(1.0f, 0.0f)
            )
        ofFloat.duration = 300
        ofFloat.start()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = FragmentUserAgentBinding.inflate(layoutInflater, viewGroup, false)

        try {
            // The cast throws if the host is not a SettingsActivity, and !! throws if the
            // preferences or the value are null. The catch absorbs both, leaving the field as
            // inflated.
            val userAgent =
                ((context as SettingsActivity).sharedPrefs?.getString(
                    AppConst.LOGIN_PREF_USER_AGENT,
                    AppConst.USER_AGENT
                ))!!

            binding?.etUserAgent?.setText(userAgent)
        } catch (e: java.lang.Exception) {
        }

        setupclickListeners()
        setupFocusChangeListener()
        return binding?.root
    }

    /**
     * Fades the back arrow in, then moves focus into the edit field. Any exception from
     * requestFocus is swallowed.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            binding?.etUserAgent?.requestFocus()
        } catch (ignored: java.lang.Exception) {
        }
    }

    fun setupclickListeners() {
        binding?.btnSave?.setOnClickListener {
            val userAgent = binding?.etUserAgent?.text?.toString()

            // A null or empty entry shows the invalid-input toast and writes nothing.
            if (userAgent.isNullOrEmpty() || userAgent == "") {
                Common.showToast(requireContext(), getString(R.string.invalid_input))
            } else {
                // The "saved" toast appears first. apply() then writes the preference
                // asynchronously, and the same string is passed to the host's
                // updateUserAgentSettings.
                Common.showToast(requireContext(), getString(R.string.saved))
                (context as SettingsActivity).sharedPrefs?.edit()
                    ?.putString(
                        AppConst.LOGIN_PREF_USER_AGENT,
                        userAgent
                    )?.apply()
                if (context is SettingsActivity) {
                    (context as SettingsActivity).updateUserAgentSettings(userAgent)
                }
            }
        }
    }

    fun showBackNavigation() {
        // Mirror of hideBackNavigation: animates ivBack's alpha from 0 to 1 over 300 ms.
        val ofFloat =
            ObjectAnimator.ofFloat(
                binding?.ivBack,
                "alpha",
                *floatArrayOf(0.0f, 1.0f)
            )
        ofFloat.duration = 300
        ofFloat.start()
    }

    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(
            view: View?,
            hasFocus: Boolean
        ) {
            // Only btnSave uses this listener. A view tagged "btn_save" turns tvSave white on
            // focus and back to the themed textColor on blur.
            if (hasFocus) {
                if (view?.tag == "btn_save") {
                    binding?.tvSave?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                }
            } else {
                // The themed color is resolved on every blur, even when the tag does not match.
                var color: Int = Common.getColorAccordingToTheme(context, R.attr.textColor)
                if (view?.tag == "btn_save") {
                    binding?.tvSave?.setTextColor(color)
                }
            }
        }
    }
}
