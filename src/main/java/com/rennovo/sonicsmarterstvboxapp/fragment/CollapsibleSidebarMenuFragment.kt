/*
 * A settings screen that lets the user show or hide a collapsible sidebar menu, saving the choice
 * through Common and reflecting it in two radio buttons and a preview icon. onCreateView reads the
 * stored status, applies it to the views, picks a hint by layout direction, and then wires the
 * click and focus listeners. A click saves the new value, raises
 * AppConst.shouldCheckCollapsibleSidebarMenuStatus and passes a Show or Hide label to a hosting
 * SettingsActivity. collapsibleSidebarMenuStatus caches the stored value, which both the click
 * guards and requestFocusFirstItem read.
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
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentCollapsibleSidebarMenuBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class CollapsibleSidebarMenuFragment : Fragment() {

    /**
     * Null until onCreateView runs, and every access uses safe calls, so calling any method before
     * inflation changes nothing.
     */
    private var binding: FragmentCollapsibleSidebarMenuBinding? = null

    /**
     * Holds "visible" or "gone" once read. Every value except "visible", including this empty
     * start value, is treated as hidden.
     */
    private var collapsibleSidebarMenuStatus = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCollapsibleSidebarMenuBinding.inflate(inflater, container, false)

        try {
            // If this read throws, the catch skips both branches, so the status stays empty and
            // the radio buttons keep their layout defaults.
            collapsibleSidebarMenuStatus = Common.getCollapsibleSidebarMenuVisibilityStatus(requireContext())
            if (collapsibleSidebarMenuStatus == "visible") {
                collapsibleSidebarEnabled()
            } else {
                collapsibleSidebarDisabled()
            }
        } catch (_: Exception){}

        try {
            // RTL locales mirror the screen, so the hint names the top left corner instead of the
            // top right.
            if (Common.isSelectedLocaleRTL(requireContext())) {
                binding?.tvHint?.text = getString(R.string.show_hide_collapsible_sidebar_menu_at_top_left_side_in_movies_or_series_section)
            } else {
                binding?.tvHint?.text = getString(R.string.show_hide_collapsible_sidebar_menu_at_top_right_side_in_movies_or_series_section)
            }
        } catch (_: Exception) {}

        setupclickListeners()
        setupFocusChangeListener()

        return binding?.root
    }

    private fun setupclickListeners() {
        binding?.containerEnabled?.setOnClickListener {
            // Guard against repeat taps: if the status is already "visible", tapping this row
            // neither saves nor notifies the host.
            if (collapsibleSidebarMenuStatus != "visible") {
                Common.setCollapsibleSidebarMenuVisibilityStatus(requireContext(), "visible")
                collapsibleSidebarMenuStatus = "visible"
                collapsibleSidebarEnabled()
                AppConst.shouldCheckCollapsibleSidebarMenuStatus = true
                // Only a SettingsActivity host gets the label; under any other host the value is
                // still saved and the flag is still set.
                if (context is SettingsActivity) {
                    (context as SettingsActivity).updateCollapsibleSidebarMenuSettings(getString(R.string.show))
                }
            }
        }
        binding?.containerDisabled?.setOnClickListener {
            if (collapsibleSidebarMenuStatus != "gone") {
                Common.setCollapsibleSidebarMenuVisibilityStatus(requireContext(), "gone")
                collapsibleSidebarMenuStatus = "gone"
                collapsibleSidebarDisabled()
                AppConst.shouldCheckCollapsibleSidebarMenuStatus = true
                if (context is SettingsActivity) {
                    (context as SettingsActivity).updateCollapsibleSidebarMenuSettings(getString(R.string.hide))
                }
            }
        }
    }

    private fun setupFocusChangeListener() {
        binding?.containerEnabled?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerDisabled?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Rows are told apart by their tag strings, so a view with any other tag is ignored. A focused
     * row turns white, and a row that loses focus returns to the theme's COLOR_PRIMARY.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                if (v?.tag == "container_enabled") {
                    binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null))
                    binding?.tvEnabled?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                } else if (v?.tag == "container_disabled") {
                    binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null))
                    binding?.tvDisabled?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
            } else {
                val colorPrimary = Common.getColorAccordingToTheme(context, R.attr.COLOR_PRIMARY)
                if (v?.tag == "container_enabled") {
                    binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(colorPrimary)
                    binding?.tvEnabled?.setTextColor(colorPrimary)
                } else if (v?.tag == "container_disabled") {
                    binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(colorPrimary)
                    binding?.tvDisabled?.setTextColor(colorPrimary)
                }
            }
        }
    }

    /**
     * Reapplies the cached status to the views before moving focus, so D-pad focus lands on the
     * row that matches the current choice.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            if (collapsibleSidebarMenuStatus == "visible") {
                collapsibleSidebarEnabled()
                binding?.containerEnabled?.requestFocus()
            } else {
                collapsibleSidebarDisabled()
                binding?.containerDisabled?.requestFocus()
            }
        } catch (_: Exception) {}
    }

    /**
     * Both radio buttons are set by hand to keep them mutually exclusive, and the preview icon is
     * removed from layout with GONE.
     */
    private fun collapsibleSidebarDisabled() {
        binding?.rbEnabled?.isChecked = false
        binding?.rbDisabled?.isChecked = true
        binding?.containerSidebarIcon?.visibility = View.GONE
    }

    private fun collapsibleSidebarEnabled() {
        binding?.rbEnabled?.isChecked = true
        binding?.rbDisabled?.isChecked = false
        binding?.containerSidebarIcon?.visibility = View.VISIBLE
    }

    fun showBackNavigation() {
        // Always animates from 0 to 1, so an arrow that is already shown blinks out and fades back
        // in over 300 ms.
        val animator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0.0f, 1.0f)
        animator.duration = 300
        animator.start()
    }

    fun hideBackNavigation() {
        // The reverse fade, from 1 to 0, always starting fully opaque.
        val animator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1.0f, 0.0f)
        animator.duration = 300
        animator.start()
    }
}
