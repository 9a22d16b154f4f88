/*
 * Shows the TV guide's three option rows (jump to live, day filter, time of day) and sends each
 * click to the host TVGuideActivity. onCreateView inflates the binding first, then attaches the
 * click and focus listeners. It then copies the activity's selected date and time of day into the
 * two labels and gives the jump-to-live row the first focus. When a row gains focus, the shared
 * focus listener colors its label white. When the row loses focus, the label returns to the
 * theme's textColor. The listener finds the label from the row's string tag.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.TVGuideActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentTVGuideOptionsBinding
import com.rennovo.sonicsmarterstvboxapp.utils.Common


class TVGuideOptionsFragment : Fragment() {
    /**
     * Filled only in onCreateView from the host activity and shown in tvDayFilter. It stays empty
     * when the host is not a TVGuideActivity.
     */
    private var programGuideSelectedDate: String = ""
    private var programGuideSelectedTimeOfDay: String = ""
    /**
     * Null until onCreateView inflates it. Every access uses safe calls, so any use before
     * inflation does nothing.
     */
    private var binding: FragmentTVGuideOptionsBinding? = null

    private fun setupClickListeners() {
        binding?.clJumpToLive?.setOnClickListener {
            // Each handler checks the host type before casting, so in any other host the click is
            // ignored.
            if (requireContext() is TVGuideActivity) {
                (requireContext() as TVGuideActivity).autoScrollToCurrentProgram()
            }
        }
        binding?.clDayFilter?.setOnClickListener {
            if (requireContext() is TVGuideActivity) {
                (requireContext() as TVGuideActivity).showProgramGuideDateDialog()
            }
        }
        binding?.clTimeOfDay?.setOnClickListener {
            if (requireContext() is TVGuideActivity) {
                (requireContext() as TVGuideActivity).showProgramGuideTimeOfDayDialog()
            }
        }
    }

    private fun setupFocusChangeListeners() {
        // Each row gets its own listener instance, but the instances behave the same way. The row
        // is told apart by its view tag, not by which instance fires.
        binding?.clJumpToLive?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.clDayFilter?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.clTimeOfDay?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The binding must exist before the setup calls below. If it did not, their safe calls
        // would attach no listeners at all.
        binding = FragmentTVGuideOptionsBinding.inflate(layoutInflater, viewGroup, false)
        setupClickListeners()
        setupFocusChangeListeners()

        // The date and time of day are read from the activity only here. The labels show the
        // values that were current when this view was created.
        if (requireContext() is TVGuideActivity) {
            programGuideSelectedDate = (requireContext() as TVGuideActivity).getProgramGuideSelectedDate()
            binding?.tvDayFilter?.text = programGuideSelectedDate

            programGuideSelectedTimeOfDay =
                (requireContext() as TVGuideActivity).getProgramGuideSelectedTimeOfDay()
            binding?.tvTimeOfDay?.text = programGuideSelectedTimeOfDay
        }
        // Gives the jump-to-live row the initial focus, so D-pad navigation starts there.
        binding?.clJumpToLive?.requestFocus()

        return binding?.root
    }

    /**
     * Maps each row's tag to its label. For example, clDayFilter with tag "cl_day_filter" turns
     * tvDayFilter white on focus and back to the themed textColor on blur.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, isHasFocus: Boolean) {
            if (isHasFocus) {
                // The tag is compared with equals against fixed strings. A view with a null or
                // unknown tag changes no label.
                if (view.tag != null && view.tag == "cl_jump_to_live") {
                    binding?.tvJumpToLive?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                } else if (view.tag != null && view.tag == "cl_day_filter") {
                    binding?.tvDayFilter?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                } else if (view.tag != null && view.tag == "cl_time_of_day") {
                    binding?.tvTimeOfDay?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                }
            } else if (view.tag != null && view.tag == "cl_jump_to_live") {
                // Skips recoloring when the fragment has no context, since the themed color is
                // looked up through the context.
                if (context != null) {
                    binding?.tvJumpToLive?.setTextColor(
                        Common.getColorAccordingToTheme(
                            context,
                            R.attr.textColor
                        )
                    )
                }
            } else if (view.tag != null && view.tag == "cl_day_filter") {
                // The blur branches use the theme attribute R.attr.textColor, while the focus
                // branches use the fixed white color resource.
                binding?.tvDayFilter?.setTextColor(
                    Common.getColorAccordingToTheme(
                        context,
                        R.attr.textColor
                    )
                )
            } else if (view.tag != null && view.tag == "cl_time_of_day") {
                binding?.tvTimeOfDay?.setTextColor(
                    Common.getColorAccordingToTheme(
                        context,
                        R.attr.textColor
                    )
                )
            }
        }
    }
}
