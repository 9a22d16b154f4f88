/*
 * Lets the user choose between two stream formats, "ts" and "m3u8", saving the choice in the host
 * SettingsActivity's shared preferences and showing it on a pair of radio buttons. onCreateView
 * reads the stored value, checks the matching button, then attaches click and focus listeners to
 * the two row containers. A click on a row writes the preference, updates the radio pair and the
 * local field, and sends the activity a display label. requestFocusFirstItem fades the back arrow
 * in and focuses the row that matches the field, while hideBackNavigation fades the arrow out.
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
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentStreamFormatBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import com.rennovo.sonicsmarterstvboxapp.R

class StreamFormatFragment : Fragment() {

    /**
     * Null until onCreateView runs, and every access goes through safe calls.
     */
    private var binding: FragmentStreamFormatBinding? = null
    /**
     * Holds "ts", "m3u8" or an empty string when nothing is stored, and an empty string is treated
     * the same as "ts".
     */
    private var selectedStreamFormat: String = ""

    private fun setupFocusChangeListener() {
        // Each container gets its own listener, which tells the two rows apart by their view tag.
        binding?.containerTs?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerM3u8?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    fun hideBackNavigation(){
        ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f).apply {
            duration = 300
            start()
        }
    }

    private fun setupclickListeners() {
        // The preference, the field, both radio buttons and the activity label are updated in one
        // handler so they stay in step, and setting both buttons keeps exactly one checked.
        binding?.containerTs?.setOnClickListener {
            (context as SettingsActivity).getSettingsSharedPrefs()?.edit()
                ?.putString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "ts")?.apply()
            selectedStreamFormat = "ts"
            binding?.rbTs?.isChecked = true
            binding?.rbM3u8?.isChecked = false

            // The activity receives a display label such as "MPEGTS (.ts)", not the stored value
            // "ts".
            if (context is SettingsActivity){
                (context as SettingsActivity).updateStreamFormatSettings("MPEGTS (.ts)")
            }
        }
        binding?.containerM3u8?.setOnClickListener {
            (context as SettingsActivity).getSettingsSharedPrefs()?.edit()
                ?.putString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "m3u8")?.apply()
            selectedStreamFormat = "m3u8"
            binding?.rbTs?.isChecked = false
            binding?.rbM3u8?.isChecked = true

            if (context is SettingsActivity){
                (context as SettingsActivity).updateStreamFormatSettings("HLS (.m3u8)")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStreamFormatBinding.inflate(inflater, container, false)
        try {
            // A missing preferences object or key gives an empty string, so the TS branch runs. If
            // anything in the try block throws, the buttons keep their layout states and the field
            // stays empty.
            selectedStreamFormat = (context as SettingsActivity).getSettingsSharedPrefs()
                ?.getString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "") ?: ""
            // An unset format falls back to MPEGTS
            if (selectedStreamFormat == "" || selectedStreamFormat == "ts") {
                binding?.rbTs?.isChecked = true
                binding?.rbM3u8?.isChecked = false
            } else {
                binding?.rbTs?.isChecked = false
                binding?.rbM3u8?.isChecked = true
            }
        } catch (e: Exception) {
        }
        setupclickListeners()
        setupFocusChangeListener()
        return binding?.root
    }

    /**
     * Re-applies the radio state from the field, which clicks may have changed, then focuses the
     * matching row. That focus triggers the listener below, which turns the row white.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            if (selectedStreamFormat == "" || selectedStreamFormat == "ts") {
                binding?.rbTs?.isChecked = true
                binding?.rbM3u8?.isChecked = false
                binding?.containerTs?.requestFocus()
            } else {
                binding?.rbTs?.isChecked = false
                binding?.rbM3u8?.isChecked = true
                binding?.containerM3u8?.requestFocus()
            }
        } catch (e: Exception) {

        }
    }

    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        // Focused rows turn white; unfocused rows use the theme color
        @SuppressLint(value = ["ResourceType"])
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // The tags must match the layout's "container_ts" and "container_m3u8" values, and
                // a view with any other tag is left unchanged.
                if (view?.tag == "container_ts") {
                    binding?.rbTs?.buttonTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(resources, AppResources.color.white, null)
                    )
                    binding?.tvTs?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white,
                            null
                        )
                    )
                } else if (view?.tag == "container_m3u8") {
                    binding?.rbM3u8?.buttonTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(resources, AppResources.color.white, null)
                    )
                    binding?.tvM3u8?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white,
                            null
                        )
                    )
                }
            } else {
                // The unfocused color is resolved from the theme attribute each time a row loses
                // focus, so it follows the current theme.
                val textColor = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                if (view?.tag == "container_ts") {
                    binding?.rbTs?.buttonTintList = ColorStateList.valueOf(textColor)
                    binding?.tvTs?.setTextColor(textColor)
                } else if (view?.tag == "container_m3u8") {
                    binding?.rbM3u8?.buttonTintList = ColorStateList.valueOf(textColor)
                    binding?.tvM3u8?.setTextColor(textColor)
                }
            }
        }
    }

    fun showBackNavigation(){
        // Always animates from 0 to 1 over 300 ms, so the arrow starts fully transparent whatever
        // its current alpha.
        ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f).apply {
            duration = 300
            start()
        }
    }
}
