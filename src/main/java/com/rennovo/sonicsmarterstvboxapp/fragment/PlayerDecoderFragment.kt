/*
 * Lets the user choose between a hardware and a software player decoder on the settings screen,
 * keeping two radio buttons in step with a string stored in the hosting SettingsActivity's shared
 * preferences. When the view is created, the stored string decides which button is checked.
 * Clicking either row writes the new string, flips both buttons and passes a localized label to
 * the activity. Focus changes tint the focused row white and restore the theme colour when it
 * loses focus, picking the row by its view tag.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentPlayerDecoderBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class PlayerDecoderFragment : Fragment() {
    /**
     * Null until onCreateView inflates the layout; every access uses safe calls, so methods called
     * before that change no views.
     */
    var binding: FragmentPlayerDecoderBinding? = null
    /**
     * Only used while onCreateView sets the initial check state; stays empty if reading the
     * preference throws.
     */
    private var savedDecoder: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayerDecoderBinding.inflate(inflater, container, false)
        try {
            // The cast throws when the host is any other activity; the empty catch then skips
            // setting the initial check state.
            val context = this.context as SettingsActivity
            // The default applies only when the key is absent; a null sharedPrefs makes !! throw,
            // which the catch also swallows.
            savedDecoder = context.sharedPrefs?.getString(
                AppConst.LOGIN_PREF_MEDIA_CODEC, AppConst.defaultDecoder
            )!!
            // The match is exact and case-sensitive, so for example "hardware decoder" falls
            // through to the final branch.
            if (savedDecoder == "Hardware Decoder") {
                binding?.rbHardwareDecoder?.isChecked = true
                binding?.rbSoftwareDecoder?.isChecked = false
            } else if (savedDecoder == "Software Decoder") {
                binding?.rbHardwareDecoder?.isChecked = false
                binding?.rbSoftwareDecoder?.isChecked = true
            } else {
                // Unknown value: fall back to the hardware decoder
                binding?.rbHardwareDecoder?.isChecked = true
                binding?.rbSoftwareDecoder?.isChecked = false
            }
        } catch (e: Exception) {

        }
        // Listeners are attached outside the try, so they are set even when reading the preference
        // failed.
        setupclickListeners()
        setupFocusChangeListener()
        return binding?.root
    }
    /**
     * Fades the back arrow in, then focuses the checked row; if neither button is checked, the
     * software row gets focus.
     */
    fun requestFocusFirstItem() {

        showBackNavigation()
        try {
            if (binding?.rbHardwareDecoder?.isChecked == true) {
                binding?.containerHardwareDecoder?.requestFocus()
            } else {
                binding?.containerSoftwareDecoder?.requestFocus()
            }
        } catch (e: Exception) {

        }
    }
    fun setupclickListeners() {
        // The stored value is the same literal that onCreateView compares against, while the
        // activity receives the localized string resource instead; apply() writes the preference
        // in the background.
        binding?.containerHardwareDecoder?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()
                ?.putString(AppConst.LOGIN_PREF_MEDIA_CODEC, "Hardware Decoder")?.apply()
            binding?.rbHardwareDecoder?.isChecked = true
            binding?.rbSoftwareDecoder?.isChecked = false
            if (context is SettingsActivity) {
                val settingsActivity = context as SettingsActivity
                settingsActivity.updatePlayerDecoderSettings(getString(R.string.hardware_decoder))
            }
        }
        binding?.containerSoftwareDecoder?.setOnClickListener {
            (context as SettingsActivity).sharedPrefs?.edit()
                ?.putString(AppConst.LOGIN_PREF_MEDIA_CODEC, "Software Decoder")?.apply()
            binding?.rbHardwareDecoder?.isChecked = false
            binding?.rbSoftwareDecoder?.isChecked = true
            if (context is SettingsActivity) {
                val settingsActivity = context as SettingsActivity
                settingsActivity.updatePlayerDecoderSettings(getString(R.string.software_decoder))
            }
        }
    }
    private fun setupFocusChangeListener() {
        binding?.containerHardwareDecoder?.onFocusChangeListener =
            OnFocusChangeAccountListener()
        binding?.containerSoftwareDecoder?.onFocusChangeListener =
            OnFocusChangeAccountListener()

    }
    /**
     * Both containers share this class; which row is restyled comes only from the view's tag, so
     * the tags set on the layout must equal these literals.
     */
    inner class OnFocusChangeAccountListener : OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(view: View?, gainFocus: Boolean) {
            if (gainFocus) {
                // A view whose tag matches neither literal is left unchanged.
                if (view?.tag == "container_hardware_decoder") {
                    binding?.rbHardwareDecoder?.buttonTintList =
                        ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            )
                        )
                    binding?.tvHardwareDecoder?.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.white, null)
                    )
                } else if (view?.tag == "container_software_decoder") {
                    binding?.rbSoftwareDecoder?.buttonTintList =
                        ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            )
                        )
                    binding?.tvSoftwareDecoder?.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.white, null)
                    )
                }
            } else {
                // Losing focus restores the theme colour for R.attr.colorKey, while gaining
                // focus always uses white regardless of theme.
                val color = Common.getColorAccordingToTheme(context, R.attr.colorKey)
                if (view?.tag == "container_hardware_decoder") {
                    binding?.rbHardwareDecoder?.buttonTintList =
                        ColorStateList.valueOf(color)
                    binding?.tvHardwareDecoder?.setTextColor(color)
                } else if (view?.tag == "container_software_decoder") {
                    binding?.rbSoftwareDecoder?.buttonTintList =
                        ColorStateList.valueOf(color)
                    binding?.tvSoftwareDecoder?.setTextColor(color)
                }
            }
        }
    }
    /**
     * Always animates alpha from 1 to 0 over 300 ms, whatever the current alpha, so calling it
     * while the arrow is already hidden briefly shows it again.
     */
    fun hideBackNavigation() {
        val fadeOut = ObjectAnimator.ofFloat(
            binding?.ivBack, "alpha",
            1f, 0f
        )
        fadeOut.setDuration(300)
        fadeOut.start()
    }

    /**
     * Mirrors hideBackNavigation, animating from 0 to 1 over 300 ms, and starts from fully
     * transparent even if the arrow is already visible.
     */
    fun showBackNavigation() {
        val fadeIn = ObjectAnimator.ofFloat(
            binding?.ivBack, "alpha",
            0f, 1f
        )
        fadeIn.setDuration(300)
        fadeIn.start()
    }
}
