/*
 * Provides a TV settings screen that switches automatic content update on or off and picks an
 * interval of 6 or 12 hours or 1, 2 or 3 days. onCreateView inflates the binding and copies the
 * stored status and interval into the radio buttons and check icons. It then launches a coroutine
 * that reads date records off the main thread and shows the time of the first downloaded record.
 * Click listeners store each new choice through Common and report it to the hosting
 * SettingsActivity. OnFocusChangeAccountListener turns a row white while it has focus and back to
 * a theme colour when focus leaves. All of these share the binding field.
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
import androidx.lifecycle.lifecycleScope

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentAutoUpdateContentBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The duration container holds five rows, each with a check icon, and at most one icon is meant to
 * be visible at a time.
 */
class AutoUpdateContentFragment : Fragment() {
    /**
     * Set in onCreateView. The select and unselect methods reach views only through safe calls, so
     * calling them before inflation does nothing.
     */
    private var binding: FragmentAutoUpdateContentBinding? = null
    /**
     * Holds the coroutine that loads the last-updated time. onCreateView cancels it before
     * launching a new one, so a re-created view does not leave an older load running alongside.
     */
    private var lastUpdatedPlaylistJob: Job? = null

    /**
     * Maps the stored unit and count to one check icon. For example, "days" with 2 calls
     * selectAutoUpdate2days, which shows only iv2Day. Both singular and plural units are accepted
     * because the click handlers store "day" for 1 and "days" for 2 and 3. Any other pair, such as
     * "hours" with 24 or an unknown unit, matches no branch and leaves the icons unchanged.
     */
    private fun selectAutoUpdateContentDuration() {
        val autoUpdateContentHoursOrDays = Common.getAutoUpdateContentHoursOrDays(requireContext())
        val autoUpdateContentDuration = Common.getAutoUpdateContentDuration(requireContext())
        // A string when with no else branch, so unmatched values fall through silently.
        when (autoUpdateContentHoursOrDays) {
            "day", "days" -> {
                when (autoUpdateContentDuration) {
                    1 -> {
                        selectAutoUpdate1day()
                    }

                    2 -> {
                        selectAutoUpdate2days()
                    }

                    3 -> {
                        selectAutoUpdate3days()
                    }
                }
            }

            "hour", "hours" -> {
                when (autoUpdateContentDuration) {
                    6 -> {
                        selectAutoUpdate6Hours()
                    }

                    12 -> {
                        selectAutoUpdate12Hours()
                    }
                }
            }
        }
    }

    /**
     * Fades ivBack from opaque to transparent over 300 ms. showBackNavigation runs the reverse
     * animation.
     */
    fun hideBackNavigation() {
        val viewAlpha = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f)
        viewAlpha.duration = 300
        viewAlpha.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentAutoUpdateContentBinding.inflate(inflater, container, false)
        // Copies the stored status into the UI. When enabled, the duration block is fully opaque,
        // focus is unblocked and the stored interval is ticked. When disabled, the block is dimmed
        // to half opacity with focus blocked, and all five icons and the last-updated row are
        // hidden. Any exception is swallowed so a view is still returned.
        try {
            if (Common.checkAutoUpdateContentStatus(context)) {
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
                binding?.containerLastUpdatedDuration?.visibility = View.VISIBLE
                binding?.containerDuration?.alpha = 1f
                Common.unBlockFocus(binding?.containerDuration)
                selectAutoUpdateContentDuration()
            } else {
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
                binding?.containerDuration?.alpha = 0.5f
                Common.blockFocus(binding?.containerDuration)
                binding?.iv6Hours?.visibility = View.INVISIBLE
                binding?.iv12Hours?.visibility = View.INVISIBLE
                binding?.iv1Day?.visibility = View.INVISIBLE
                binding?.iv2Day?.visibility = View.INVISIBLE
                binding?.iv3Day?.visibility = View.INVISIBLE
                binding?.containerLastUpdatedDuration?.visibility = View.INVISIBLE
            }
        } catch (_: Exception) {
        }
        // Stops an earlier load before a new one is assigned to the same field.
        try {
            lastUpdatedPlaylistJob?.cancelChildren()
            lastUpdatedPlaylistJob?.cancel()
        } catch (_: Exception) {
        }
        try {
            // Show the time of the last successful download, if any
            lastUpdatedPlaylistJob = lifecycleScope.launch(Dispatchers.Main) {
                // Runs on the main dispatcher in the fragment's lifecycleScope. If the lifecycle
                // is destroyed during this 500 ms wait, the coroutine is cancelled before the
                // query runs.
                delay(500)
                // The query runs on the IO dispatcher. A null Common.repo yields an empty list,
                // and a thrown exception yields null. Both cases reach the else branch that hides
                // the last-updated row.
                val dateDb = withContext(Dispatchers.IO) {
                    try {
                        Common.repo?.getDateDBStatus(Common.getUserID(requireContext())) ?: ArrayList()
                    } catch (_: Exception) {
                        null
                    }
                }
                // Row visibility here only ever changes toward INVISIBLE. A found time fills the
                // text but keeps whatever visibility the status block set.
                if (dateDb != null && dateDb.isNotEmpty()) {
                    var lastUpdatedTimes = ""
                    var isDownloadStatusFound = false
                    // Scans in list order and keeps only the first record whose status equals
                    // DOWNLOADED_STATUS. Later downloaded records are ignored, and a null time
                    // becomes an empty string.
                    for (model in dateDb) {
                        if (model.status == AppConst.DOWNLOADED_STATUS) {
                            isDownloadStatusFound = true
                            lastUpdatedTimes = model.time ?: ""
                            break
                        }
                    }
                    // toLongOrNull turns "12345" into 12345L but turns "" or "abc" into null, so a
                    // matching record with a missing or non-numeric time still hides the row.
                    val lastUpdatedTimestamp = lastUpdatedTimes.toLongOrNull()
                    if (isDownloadStatusFound && lastUpdatedTimestamp != null) {
                        // The stored time is parsed as a Long timestamp. A blank or non-numeric
                        // time hides the last-updated row instead.
                        val lastUpdatedDateTime = Common.convertTimeStampValue(
                            lastUpdatedTimestamp, false
                        )
                        // When auto-update is disabled, the row stays invisible even though its
                        // text is filled, because the status block hid it.
                        binding?.tvLastUpdated?.text = lastUpdatedDateTime
                    } else {
                        // Reached when no record has downloaded status or its time does not parse.
                        binding?.containerLastUpdatedDuration?.visibility = View.INVISIBLE
                    }
                } else {
                    binding?.containerLastUpdatedDuration?.visibility = View.INVISIBLE
                }
            }

        } catch (_: Exception) {
        }
        // Click listeners are set after the initial state is applied. Each of the seven rows then
        // gets its own focus listener, which picks its behaviour from the row's view tag, so the
        // layout tags must match the strings checked in onFocusChange.
        setupClickListener()
        // The non-null assertions rely on the binding just inflated above containing every one of
        // these containers.
        binding?.containerEnabled?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.containerEnabled!!)
        binding?.containerDisabled?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.containerDisabled!!)
        binding?.container6Hours?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.container6Hours!!)
        binding?.container12Hours?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.container12Hours!!)
        binding?.container1Day?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.container1Day!!)
        binding?.container2Day?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.container2Day!!)
        binding?.container3Day?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.container3Day!!)
        return binding?.root
    }

    /**
     * Moves focus into this screen. It fades the back arrow in, re-applies the stored status to
     * the radio buttons and focuses the Enabled row. It then sets what pressing down does from
     * both radio rows, depending on the status.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            if (Common.checkAutoUpdateContentStatus(requireContext())) {
                binding?.rbEnabled?.isChecked = true
                binding?.rbDisabled?.isChecked = false
                binding?.containerEnabled?.requestFocus()
                // Enabled: pressing down from either radio row lands on the first interval row.
                binding?.containerEnabled?.nextFocusDownId = R.id.container_6_hours
                binding?.containerDisabled?.nextFocusDownId = R.id.container_6_hours
            } else {
                binding?.rbEnabled?.isChecked = false
                binding?.rbDisabled?.isChecked = true
                binding?.containerEnabled?.requestFocus()
                // Disabled: down points back at the Enabled row, so focus stays out of the dimmed,
                // blocked duration list.
                binding?.containerEnabled?.nextFocusDownId = R.id.container_enabled
                binding?.containerDisabled?.nextFocusDownId = R.id.container_enabled
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Each selectAutoUpdate method below sets all five icons, showing exactly one and hiding the
     * other four. Together they give the same result as unselectAllEpisodeTime followed by showing
     * a single icon.
     */
    fun selectAutoUpdate12Hours() {
        binding?.iv6Hours?.visibility = View.INVISIBLE
        binding?.iv12Hours?.visibility = View.VISIBLE
        binding?.iv1Day?.visibility = View.INVISIBLE
        binding?.iv2Day?.visibility = View.INVISIBLE
        binding?.iv3Day?.visibility = View.INVISIBLE
    }

    fun selectAutoUpdate1day() {
        binding?.iv6Hours?.visibility = View.INVISIBLE
        binding?.iv12Hours?.visibility = View.INVISIBLE
        binding?.iv1Day?.visibility = View.VISIBLE
        binding?.iv2Day?.visibility = View.INVISIBLE
        binding?.iv3Day?.visibility = View.INVISIBLE
    }

    fun selectAutoUpdate2days() {
        binding?.iv6Hours?.visibility = View.INVISIBLE
        binding?.iv12Hours?.visibility = View.INVISIBLE
        binding?.iv1Day?.visibility = View.INVISIBLE
        binding?.iv2Day?.visibility = View.VISIBLE
        binding?.iv3Day?.visibility = View.INVISIBLE
    }

    fun selectAutoUpdate3days() {
        binding?.iv6Hours?.visibility = View.INVISIBLE
        binding?.iv12Hours?.visibility = View.INVISIBLE
        binding?.iv1Day?.visibility = View.INVISIBLE
        binding?.iv2Day?.visibility = View.INVISIBLE
        binding?.iv3Day?.visibility = View.VISIBLE
    }

    fun selectAutoUpdate6Hours() {
        binding?.iv6Hours?.visibility = View.VISIBLE
        binding?.iv12Hours?.visibility = View.INVISIBLE
        binding?.iv1Day?.visibility = View.INVISIBLE
        binding?.iv2Day?.visibility = View.INVISIBLE
        binding?.iv3Day?.visibility = View.INVISIBLE
    }

    /**
     * Each row gets a click handler that updates the UI first, then stores the choice through
     * Common, and only then notifies SettingsActivity.
     */
    fun setupClickListener() {
        binding?.containerEnabled?.setOnClickListener {
            binding?.rbEnabled?.isChecked = true
            binding?.rbDisabled?.isChecked = false
            binding?.containerDuration?.alpha = 1f
            Common.unBlockFocus(binding?.containerDuration)
            binding?.containerLastUpdatedDuration?.visibility = View.VISIBLE
            try {
                binding?.containerEnabled?.nextFocusDownId = R.id.container_6_hours
                binding?.containerDisabled?.nextFocusDownId = R.id.container_6_hours
            } catch (_: Exception) {
            }
            // Re-reads the stored unit and count, so the interval that was chosen before the last
            // disable gets its tick back. Disabling hides the icons but does not clear the stored
            // interval.
            selectAutoUpdateContentDuration()
            // Stored after the UI update. Enable reports the enabled label with false as the
            // second argument, while disable and every interval click pass true.
            Common.setAutoUpdateContentStatus(requireContext(), true)
            // The host is notified only when the context is a SettingsActivity.
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoUpdateContentSettings(
                    getString(R.string.enabled), false
                )
            }
        }

        // Disabling dims and blocks the duration block, hides every tick and the last-updated row,
        // and stores false. Unlike the enable handler it leaves nextFocusDownId untouched.
        // requestFocusFirstItem resets it on the next entry.
        binding?.containerDisabled?.setOnClickListener {
            binding?.rbEnabled?.isChecked = false
            binding?.rbDisabled?.isChecked = true
            binding?.containerDuration?.alpha = 0.5f
            Common.blockFocus(binding?.containerDuration)
            // Only the icons are cleared. The stored duration and unit stay, so re-enabling
            // restores them.
            unselectAllEpisodeTime()
            Common.setAutoUpdateContentStatus(requireContext(), false)
            binding?.containerLastUpdatedDuration?.visibility = View.INVISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoUpdateContentSettings(
                    getString(R.string.disabled), true
                )
            }
        }

        // Each interval handler clears all ticks, shows its own, and stores the count with its
        // unit. For example, the 12-hour row stores 12 and "hours", which
        // selectAutoUpdateContentDuration later maps back to selectAutoUpdate12Hours. None of
        // these handlers stores an enabled status; they rely on the row being reachable only while
        // enabled.
        binding?.container6Hours?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv6Hours?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoUpdateContentDuration(requireContext(), 6)
            Common.setAutoUpdateContentHoursOrDays(requireContext(), "hours")
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoUpdateContentSettings(
                    getString(R.string.enabled), true
                )
            }

        }

        binding?.container12Hours?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv12Hours?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoUpdateContentDuration(requireContext(), 12)
            Common.setAutoUpdateContentHoursOrDays(requireContext(), "hours")
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoUpdateContentSettings(
                    getString(R.string.enabled), true
                )
            }

        }

        // 1 day is stored with the unit "day", while the 2- and 3-day rows store "days". The
        // reader accepts both, so the pairs stay consistent.
        binding?.container1Day?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv1Day?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoUpdateContentDuration(requireContext(), 1)
            Common.setAutoUpdateContentHoursOrDays(requireContext(), "day")
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoUpdateContentSettings(
                    getString(R.string.enabled), true
                )
            }

        }

        binding?.container2Day?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv2Day?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoUpdateContentDuration(requireContext(), 2)
            Common.setAutoUpdateContentHoursOrDays(requireContext(), "days")
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoUpdateContentSettings(
                    getString(R.string.enabled), true
                )
            }

        }

        binding?.container3Day?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv3Day?.visibility = View.VISIBLE
            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
            Common.setAutoUpdateContentDuration(requireContext(), 3)
            Common.setAutoUpdateContentHoursOrDays(requireContext(), "days")
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateAutoUpdateContentSettings(
                    getString(R.string.enabled), true
                )
            }

        }
    }

    /**
     * Fades ivBack from transparent to opaque over 300 ms. setDuration here has the same effect as
     * the duration property used in hideBackNavigation.
     */
    fun showBackNavigation() {
        val viewAlpha = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f)
        viewAlpha.setDuration(300)
        viewAlpha.start()
    }

    /**
     * Hides all five check icons. It is used before showing one tick and when disabling.
     */
    fun unselectAllEpisodeTime() {
        binding?.iv6Hours?.visibility = View.INVISIBLE
        binding?.iv12Hours?.visibility = View.INVISIBLE
        binding?.iv1Day?.visibility = View.INVISIBLE
        binding?.iv2Day?.visibility = View.INVISIBLE
        binding?.iv3Day?.visibility = View.INVISIBLE
    }

    /**
     * An inner class so it can reach the fragment's binding, context and resources. Its behaviour
     * is chosen from the tag of the view passed to onFocusChange.
     */
    inner class OnFocusChangeAccountListener(private val view: View) :
        View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // On gaining focus, the row's control and label turn white. Radio rows tint the
            // button, and interval rows apply an SRC_IN filter so only the icon's shape takes the
            // colour. Focus on the enable, 1-day, 2-day or 3-day row tells SettingsActivity that
            // navigation between screens is allowed. The disable row sets it false, and the 6- and
            // 12-hour rows leave it as it was.
            if (hasFocus) {
                try {
                    // A tag matching none of these strings changes nothing. Any exception, such as
                    // a failed cast of context, is swallowed.
                    when (view?.tag) {
                        "container_enable" -> {
                            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
                            binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(
                                ResourcesCompat.getColor(
                                    resources, R.color.white, null
                                )
                            )
                            binding?.tvEnabled?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }

                        "container_disable" -> {
                            (context as SettingsActivity).setShouldNavigateBetweenScreens(false)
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

                        "container_6_hours" -> {
                            binding?.iv6Hours?.setColorFilter(
                                ResourcesCompat.getColor(
                                    resources, R.color.white, null
                                ), PorterDuff.Mode.SRC_IN
                            )
                            binding?.tv6Hours?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }

                        "container_12_hours" -> {
                            binding?.iv12Hours?.setColorFilter(
                                ResourcesCompat.getColor(
                                    resources, R.color.white, null
                                ), PorterDuff.Mode.SRC_IN
                            )
                            binding?.tv12Hours?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )

                        }

                        "container_1_day" -> {
                            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
                            binding?.iv1Day?.setColorFilter(
                                ResourcesCompat.getColor(
                                    resources, R.color.white, null
                                ), PorterDuff.Mode.SRC_IN
                            )
                            binding?.tv1Day?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )

                        }

                        "container_2_day" -> {
                            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
                            binding?.iv2Day?.setColorFilter(
                                ResourcesCompat.getColor(
                                    resources, R.color.white, null
                                ), PorterDuff.Mode.SRC_IN
                            )
                            binding?.tv2Day?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }

                        "container_3_day" -> {
                            (context as SettingsActivity).setShouldNavigateBetweenScreens(true)
                            binding?.iv3Day?.setColorFilter(
                                ResourcesCompat.getColor(
                                    resources, R.color.white, null
                                ), PorterDuff.Mode.SRC_IN
                            )
                            binding?.tv3Day?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    }
                } catch (_: Exception) {
                }
            } else {
                // On losing focus, every row returns to the colour resolved from the theme
                // attribute unfocusedColor. This is read before the try block and applied to the
                // radio buttons and labels.
                val themeColor = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                try {
                    when (view?.tag) {
                        "container_enable" -> {
                            binding?.rbEnabled?.buttonTintList = ColorStateList.valueOf(themeColor)
                            binding?.tvEnabled?.setTextColor(themeColor)
                        }

                        "container_disable" -> {
                            binding?.rbDisabled?.buttonTintList = ColorStateList.valueOf(themeColor)
                            binding?.tvDisabled?.setTextColor(themeColor)
                        }

                        "container_6_hours" -> {
                            // The single-argument setColorFilter uses SRC_ATOP, not the SRC_IN
                            // mode used when the row has focus.
                            binding?.iv6Hours?.setColorFilter(themeColor)
                            binding?.tv6Hours?.setTextColor(themeColor)
                        }

                        "container_12_hours" -> {
                            binding?.iv12Hours?.setColorFilter(themeColor)
                            binding?.tv12Hours?.setTextColor(themeColor)
                        }

                        "container_1_day" -> {
                            binding?.iv1Day?.setColorFilter(themeColor)
                            binding?.tv1Day?.setTextColor(themeColor)
                        }

                        "container_2_day" -> {
                            binding?.iv2Day?.setColorFilter(themeColor)
                            binding?.tv2Day?.setTextColor(themeColor)
                        }

                        "container_3_day" -> {
                            binding?.iv3Day?.setColorFilter(themeColor)
                            binding?.tv3Day?.setTextColor(themeColor)
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
