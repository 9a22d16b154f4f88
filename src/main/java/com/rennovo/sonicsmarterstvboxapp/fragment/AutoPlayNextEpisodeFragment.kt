/*
 * Shows the autoplay-next-episode setting as a pair of enabled/disabled rows plus six countdown
 * rows (10s to 60s), and keeps them in step with shared preferences and the hosting
 * SettingsActivity. onCreateView inflates the binding, paints the stored state, then wires click
 * listeners through setupClickListener and one focus listener per row. Clicks write the boolean to
 * sharedPrefs or the countdown string through Common, redraw the checkmarks and report to the
 * activity with updateAutoPLayNextEpisodeSettings. Every method works through the shared binding
 * field, and context is cast to SettingsActivity throughout, so the host must be one.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentAutoPlayNextEpisodeBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class AutoPlayNextEpisodeFragment : Fragment() {
    /**
     * Holds the inflated views; null until onCreateView assigns it, so the ?. calls elsewhere do
     * nothing before then while the !! uses throw.
     */
    var binding: FragmentAutoPlayNextEpisodeBinding? = null

    /**
     * Shows the checkmark for the stored countdown. The six strings must match those written by
     * the countdown click listeners, e.g. "30s" lands on selectEpisodeTime30s; any other value
     * leaves the checkmarks as they were, and a null result throws at the !!.
     */
    private fun selectEpisodeTime() {
        when (Common.getAutoPlayEpisodeTime(requireContext())!!) {
            "10s" -> selectEpisodeTime10s()
            "20s" -> selectEpisodeTime20s()
            "30s" -> selectEpisodeTime30s()
            "40s" -> selectEpisodeTime40s()
            "50s" -> selectEpisodeTime50s()
            "60s" -> selectEpisodeTime60s()
        }
    }

    /**
     * Fades the back arrow from opaque to transparent over 300 ms, always starting from alpha 1
     * whatever the current alpha is; showBackNavigation is the reverse.
     */
    fun hideBackNavigation() {
        val visibilityAnimator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f)
        visibilityAnimator.duration = 300
        visibilityAnimator.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentAutoPlayNextEpisodeBinding.inflate(inflater, container, false)

        // Requires the host to be a SettingsActivity with sharedPrefs set; this read sits outside
        // the try below, so a failure here propagates out of onCreateView.
        val autoplaySettings =
            (context as SettingsActivity).sharedPrefs?.getBoolean(
                AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS, AppConst.defaultAutoPlayVideos
            )!!

        try {
            // Enabled: the duration rows get full opacity, become focusable again, and the stored
            // countdown gets its checkmark.
            if (autoplaySettings) {
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
                binding?.containerDuration?.alpha = 1f
                Common.unBlockFocus(binding?.containerDuration)
                selectEpisodeTime()
            } else {
                // Disabled: the duration rows are dimmed to half opacity and blocked from focus,
                // and no countdown shows as selected.
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
                binding?.containerDuration?.alpha = 0.5f
                Common.blockFocus(binding?.containerDuration)

                // Hides every checkmark, the same as unselectAllEpisodeTime.
                binding?.iv10s?.visibility = View.INVISIBLE
                binding?.iv20s?.visibility = View.INVISIBLE
                binding?.iv30s?.visibility = View.INVISIBLE
                binding?.iv40s?.visibility = View.INVISIBLE
                binding?.iv50s?.visibility = View.INVISIBLE
                binding?.iv60s?.visibility = View.INVISIBLE
            }

        } catch (e: Exception) {

        }

        // Click listeners are wired before the focus listeners; both read binding, which is
        // already assigned here.
        setupClickListener()

        // Each of the eight rows gets its own listener; the listener tells rows apart by the
        // view's tag, so each row's tag in the layout must match one of the strings in
        // onFocusChange.
        binding?.containerEnabled?.setOnFocusChangeListener(
            OnFocusChangeAccountListener(
                binding!!.containerEnabled
            )
        )
        binding?.containerDisabled?.setOnFocusChangeListener(
            OnFocusChangeAccountListener(
                binding!!.containerDisabled
            )
        )
        binding?.container10s?.setOnFocusChangeListener(
            OnFocusChangeAccountListener(
                binding!!.container10s
            )
        )
        binding?.container20s?.setOnFocusChangeListener(
            OnFocusChangeAccountListener(
                binding!!.container20s
            )
        )
        binding?.container30s?.setOnFocusChangeListener(
            OnFocusChangeAccountListener(
                binding!!.container30s
            )
        )
        binding?.container40s?.setOnFocusChangeListener(
            OnFocusChangeAccountListener(
                binding!!.container40s
            )
        )
        binding?.container50s?.setOnFocusChangeListener(
            OnFocusChangeAccountListener(
                binding!!.container50s
            )
        )
        binding?.container60s?.setOnFocusChangeListener(
            OnFocusChangeAccountListener(
                binding!!.container60s
            )
        )

        return binding?.root
    }

    /**
     * Recolours a row's radio button or checkmark icon and its label as D-pad focus enters or
     * leaves it. Rows are identified by tag string, and each branch runs inside a try, so a
     * failure such as a host that is not a SettingsActivity is swallowed and the colours stay as
     * they were.
     */
    inner class OnFocusChangeAccountListener(private val view: View) :
        View.OnFocusChangeListener {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    // On gaining focus the row turns white. The enabled row and the 20s to 60s
                    // rows also set the activity's navigate-between-screens flag to true; the
                    // disabled row sets it false.
                    if (v?.tag == "container_enable") {
                        (context as SettingsActivity).setShouldNavigateBetweenScreens(true)

                        binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )
                        binding?.tvEnabled?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )

                    } else if (v?.tag == "container_disable") {
                        (context as SettingsActivity).setShouldNavigateBetweenScreens(false)

                        binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )
                        binding?.tvDisabled?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )

                    } else if (v?.tag == "container_10s") {
                        // SRC_IN keeps the icon's shape and replaces its colour with white.
                        binding?.iv10s?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv10s?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )

                    } else if (v?.tag == "container_20s") {
                        (context as SettingsActivity).setShouldNavigateBetweenScreens(true)

                        binding?.iv20s?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv20s?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )

                    } else if (v?.tag == "container_30s") {
                        (context as SettingsActivity).setShouldNavigateBetweenScreens(true)

                        binding?.iv30s?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv30s?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )

                    } else if (v?.tag == "container_40s") {
                        (context as SettingsActivity).setShouldNavigateBetweenScreens(true)

                        binding?.iv40s?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv40s?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )

                    } else if (v?.tag == "container_50s") {
                        (context as SettingsActivity).setShouldNavigateBetweenScreens(true)

                        binding?.iv50s?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv50s?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )

                    } else if (v?.tag == "container_60s") {
                        (context as SettingsActivity).setShouldNavigateBetweenScreens(true)

                        binding?.iv60s?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv60s?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )

                    }

                } catch (e: Exception) {

                }

            } else {
                // Losing focus restores the theme's unfocusedTextColor, looked up on each event so
                // it follows the current theme.
                val unfocusedColor =
                    Common.getColorAccordingToTheme(context, R.attr.unfocusedTextColor)
                try {
                    if (v?.tag == "container_enable") {
                        binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(unfocusedColor)
                        binding?.tvEnabled?.setTextColor(unfocusedColor)

                    } else if (v?.tag == "container_disable") {
                        binding?.rbDisabled?.buttonTintList =
                            ColorStateList.valueOf(unfocusedColor)
                        binding?.tvDisabled?.setTextColor(unfocusedColor)

                    } else if (v?.tag == "container_10s") {
                        binding?.iv10s?.setColorFilter(unfocusedColor)
                        binding?.tv10s?.setTextColor(unfocusedColor)

                    } else if (v?.tag == "container_20s") {
                        binding?.iv20s?.setColorFilter(unfocusedColor)
                        binding?.tv20s?.setTextColor(unfocusedColor)

                    } else if (v?.tag == "container_30s") {
                        binding?.iv30s?.setColorFilter(unfocusedColor)
                        binding?.tv30s?.setTextColor(unfocusedColor)

                    } else if (v?.tag == "container_40s") {
                        binding?.iv40s?.setColorFilter(unfocusedColor)
                        binding?.tv40s?.setTextColor(unfocusedColor)

                    } else if (v?.tag == "container_50s") {
                        binding?.iv50s?.setColorFilter(unfocusedColor)
                        binding?.tv50s?.setTextColor(unfocusedColor)

                    } else if (v?.tag == "container_60s") {
                        binding?.iv60s?.setColorFilter(unfocusedColor)
                        binding?.tv60s?.setTextColor(unfocusedColor)

                    }

                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Gives focus to the enabled row and sets where D-pad down goes from the two top rows. It also
     * fades the back arrow in and resyncs the radio buttons with the stored boolean.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            val autoplaySettings =
                (context as SettingsActivity).sharedPrefs?.getBoolean(
                    AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS, AppConst.defaultAutoPlayVideos
                )

            // Enabled: down from either top row goes to the 10s row. Disabled: each top row's down
            // target is itself, so focus stays on the top pair while the duration rows are
            // blocked. Example: autoplay off, focus on containerDisabled, down pressed, focus
            // stays on containerDisabled.
            if (autoplaySettings!!) {
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
                binding?.containerEnabled?.requestFocus()
                // container10s!! throws when binding is null; the catch absorbs it and the focus
                // setup is skipped.
                binding?.containerEnabled?.nextFocusDownId = binding?.container10s!!.id
                binding?.containerDisabled?.nextFocusDownId = binding?.container10s!!.id
            } else {
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
                binding?.containerEnabled?.requestFocus()
                binding?.containerEnabled?.nextFocusDownId = binding?.containerEnabled!!.id
                binding?.containerDisabled?.nextFocusDownId = binding?.containerDisabled!!.id
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Each selectEpisodeTime method leaves exactly one of the six checkmarks visible. INVISIBLE
     * rather than GONE keeps the icons' space, so the row labels do not shift.
     */
    fun selectEpisodeTime10s() {
        binding?.iv10s?.visibility = View.VISIBLE
        binding?.iv20s?.visibility = View.INVISIBLE
        binding?.iv30s?.visibility = View.INVISIBLE
        binding?.iv40s?.visibility = View.INVISIBLE
        binding?.iv50s?.visibility = View.INVISIBLE
        binding?.iv60s?.visibility = View.INVISIBLE
    }

    fun selectEpisodeTime20s() {
        binding?.iv10s?.visibility = View.INVISIBLE
        binding?.iv20s?.visibility = View.VISIBLE
        binding?.iv30s?.visibility = View.INVISIBLE
        binding?.iv40s?.visibility = View.INVISIBLE
        binding?.iv50s?.visibility = View.INVISIBLE
        binding?.iv60s?.visibility = View.INVISIBLE
    }

    fun selectEpisodeTime30s() {
        binding?.iv10s?.visibility = View.INVISIBLE
        binding?.iv20s?.visibility = View.INVISIBLE
        binding?.iv30s?.visibility = View.VISIBLE
        binding?.iv40s?.visibility = View.INVISIBLE
        binding?.iv50s?.visibility = View.INVISIBLE
        binding?.iv60s?.visibility = View.INVISIBLE
    }

    fun selectEpisodeTime40s() {
        binding?.iv10s?.visibility = View.INVISIBLE
        binding?.iv20s?.visibility = View.INVISIBLE
        binding?.iv30s?.visibility = View.INVISIBLE
        binding?.iv40s?.visibility = View.VISIBLE
        binding?.iv50s?.visibility = View.INVISIBLE
        binding?.iv60s?.visibility = View.INVISIBLE
    }

    fun selectEpisodeTime50s() {
        binding?.iv10s?.visibility = View.INVISIBLE
        binding?.iv20s?.visibility = View.INVISIBLE
        binding?.iv30s?.visibility = View.INVISIBLE
        binding?.iv40s?.visibility = View.INVISIBLE
        binding?.iv50s?.visibility = View.VISIBLE
        binding?.iv60s?.visibility = View.INVISIBLE
    }

    fun selectEpisodeTime60s() {
        binding?.iv10s?.visibility = View.INVISIBLE
        binding?.iv20s?.visibility = View.INVISIBLE
        binding?.iv30s?.visibility = View.INVISIBLE
        binding?.iv40s?.visibility = View.INVISIBLE
        binding?.iv50s?.visibility = View.INVISIBLE
        binding?.iv60s?.visibility = View.VISIBLE
    }

    /**
     * Wires all eight rows. Each handler updates the views first, then persists the change, then
     * notifies the SettingsActivity through updateAutoPLayNextEpisodeSettings with the label to
     * show and a boolean flag.
     */
    fun setupClickListener() {
        // Turning autoplay on restores the duration rows and points D-pad down from the top pair
        // at the 10s row, replacing the self-pointing targets requestFocusFirstItem sets while
        // disabled.
        binding?.containerEnabled?.setOnClickListener {
            binding?.rbEnabled?.isChecked = true
            binding?.rbDisabled?.isChecked = false
            binding?.containerDuration?.alpha = 1f
            Common.unBlockFocus(binding?.containerDuration)

            try {
                binding?.containerEnabled?.nextFocusDownId = binding?.container10s!!.id
                binding?.containerDisabled?.nextFocusDownId = binding?.container10s!!.id
            } catch (e: Exception) {

            }

            // Redraws the checkmark from the stored countdown string, so the earlier choice
            // reappears; this call is not inside a try.
            selectEpisodeTime()
            val prefs = (context as SettingsActivity).sharedPrefs
            // apply() writes to disk asynchronously, but the in-memory value is seen at once by
            // the next getBoolean, such as the one in requestFocusFirstItem.
            prefs?.edit()?.putBoolean(AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS, true)?.apply()

            // This handler passes false as the second argument; the disabled and countdown
            // handlers pass true.
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoPLayNextEpisodeSettings(
                    getString(R.string.enabled), false
                )
            }
        }

        // Turning autoplay off dims and blocks the duration rows and hides every checkmark, but
        // leaves the stored countdown string as it is, so turning it back on shows the same choice
        // again.
        binding?.containerDisabled?.setOnClickListener {
            binding?.rbEnabled?.isChecked = false
            binding?.rbDisabled?.isChecked = true
            binding?.containerDuration?.alpha = 0.5f
            Common.blockFocus(binding?.containerDuration)

            unselectAllEpisodeTime()
            val prefs = (context as SettingsActivity).sharedPrefs
            prefs?.edit()?.putBoolean(AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS, false)?.apply()
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)

            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoPLayNextEpisodeSettings(
                    getString(R.string.disabled), true
                )
            }
        }

        // Countdown rows clear all checkmarks, show their own, then store their label string for
        // selectEpisodeTime to match later.
        binding?.container10s?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv10s?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            // The stored string must stay identical to the "10s" case in selectEpisodeTime, or the
            // choice is not redrawn when the page is rebuilt.
            Common.setAutoPlayEpisodeTime(requireContext(), "10s")

            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoPLayNextEpisodeSettings(
                    getString(R.string.enabled), true
                )
            }
        }

        // Same steps as the 10s row, storing "20s".
        binding?.container20s?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv20s?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoPlayEpisodeTime(requireContext(), "20s")

            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoPLayNextEpisodeSettings(
                    getString(R.string.enabled), true
                )
            }
        }

        // Same steps as the 10s row, storing "30s".
        binding?.container30s?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv30s?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoPlayEpisodeTime(requireContext(), "30s")

            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoPLayNextEpisodeSettings(
                    getString(R.string.enabled), true
                )
            }
        }

        // Example: clicking this row stores "40s"; on the next onCreateView with autoplay on,
        // selectEpisodeTime maps it to selectEpisodeTime40s and only this checkmark shows.
        binding?.container40s?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv40s?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoPlayEpisodeTime(requireContext(), "40s")

            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoPLayNextEpisodeSettings(
                    getString(R.string.enabled), true
                )
            }
        }

        // Same steps as the 10s row, storing "50s".
        binding?.container50s?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv50s?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoPlayEpisodeTime(requireContext(), "50s")

            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoPLayNextEpisodeSettings(
                    getString(R.string.enabled), true
                )
            }
        }

        // Same steps as the 10s row, storing "60s".
        binding?.container60s?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv60s?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoPlayEpisodeTime(requireContext(), "60s")

            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoPLayNextEpisodeSettings(
                    getString(R.string.enabled), true
                )
            }
        }
    }

    /**
     * Fades the back arrow in from transparent to opaque over 300 ms, always starting at alpha 0;
     * requestFocusFirstItem calls it when this page takes focus.
     */
    fun showBackNavigation() {
        val visibilityAnimator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f)
        visibilityAnimator.duration = 300
        visibilityAnimator.start()
    }

    /**
     * Hides all six checkmarks; the countdown click handlers call it before showing their own, and
     * the disabled handler calls it on its own.
     */
    fun unselectAllEpisodeTime() {
        binding?.iv10s?.visibility = View.INVISIBLE
        binding?.iv20s?.visibility = View.INVISIBLE
        binding?.iv30s?.visibility = View.INVISIBLE
        binding?.iv40s?.visibility = View.INVISIBLE
        binding?.iv50s?.visibility = View.INVISIBLE
        binding?.iv60s?.visibility = View.INVISIBLE
    }
}
