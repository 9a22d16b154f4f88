/*
 * Runs a side panel on the TV dashboard that shows the signed-in name, the app version and a grid
 * of menu rows, each opening a screen or asking the host activity for a dialog. onCreateView
 * builds the binding, fills the name, version and switch-playlist row, and attaches one focus
 * listener per row that recolours the focused row by its view tag; onViewCreated then wires the
 * click handlers. onKeyDown takes a key code and the currently focused view and moves focus
 * between rows by tag, mirrored when Common.isSelectedLocaleRTL is true, closing the panel through
 * the host when focus would leave its outer edge. The binding lives from onCreateView to
 * onDestroyView, so every later access goes through a safe call and does nothing once it is null.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.AllAnnouncementsSBPPanelActivity
import com.rennovo.sonicsmarterstvboxapp.activity.CatchUpActivity
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MultiScreenIJKActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MultiUserActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MyAccountActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.activity.TVGuideActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentProfileBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

class ProfileFragment : Fragment() {

    /**
     * View binding for the panel; set in onCreateView and cleared in onDestroyView, so it is null
     * whenever no view exists.
     */
    var binding: FragmentProfileBinding? = null
    /**
     * Binding of the dashboard layout; closeProfileFragment uses it only to move focus to the
     * series tab, and while it is null that focus move is skipped.
     */
    var mainBinding: ActivityDashboardTvBinding? = null
    /**
     * Login preferences, read in onCreateView to show the playlist name or the user name.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null

    /**
     * Hides the panel through the host only when the context is a DashboardTVActivity and then
     * focuses the series tab. It always returns true, so every key branch that ends here reports
     * the key as consumed even if nothing was hidden.
     */
    private fun closeProfileFragment(): Boolean {
        if (context is DashboardTVActivity) {
            (context as DashboardTVActivity).hideProfileFragment()
            mainBinding?.tabSeries?.requestFocus()
        }
        return true
    }

    /**
     * Shows the app version as "v " plus the package's versionName, e.g. "v 2.1" for versionName
     * "2.1". A null context, a null versionName or any exception from the package lookup leaves
     * the text as "v " with nothing after it.
     */
    private fun initialize() {
        var versionName = ""
        try {
            // Both the package manager and the package name come from the context, so a detached
            // fragment gives a null PackageInfo instead of a crash.
            val pInfo: PackageInfo? = context?.packageManager?.let {
                context?.packageName?.let { it1 -> it.getPackageInfoCompat(it1, 0) }
            }
            versionName = pInfo?.versionName ?: ""
        } catch (e: Exception) {
        }

        binding?.tvVersion?.text = "v $versionName"
    }

    /**
     * Called from onViewCreated, after onCreateView has set the binding. Multiscreen, catch-up and
     * TV guide are ignored when the current app type is M3U; requireContext there throws if a
     * click arrives after the fragment is detached.
     */
    private fun setOnClickListener() {
        // Any failure to start the announcements screen is swallowed, so the click simply does
        // nothing.
        binding?.clAnnouncements?.setOnClickListener {
            try {
                startActivity(Intent(activity, AllAnnouncementsSBPPanelActivity::class.java))
            } catch (e: Exception) {
            }
        }
        // Matches the label chosen in onCreateView: in multi-user mode the row switches playlists,
        // otherwise it logs out.
        binding?.clSwitchPlaylist?.setOnClickListener {
            try {
                // The dashboard is finished after MultiUserActivity starts, so Back from the user
                // list does not return to it.
                if (AppConst.MULTIUSER_ACTIVE) {
                    startActivity(Intent(activity, MultiUserActivity::class.java))
                    activity?.finish()
                } else {
                    // Logout is delegated to the host's dialog, so with any other host activity
                    // the click has no effect.
                    if (context is DashboardTVActivity) {
                        (context as DashboardTVActivity).showUserLogoutDialog()
                    }
                }
            } catch (e: Exception) {
            }
        }
        // Unlike the announcements row, this launch has no try/catch, so a failure here
        // propagates.
        binding?.clSettings?.setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }

        // Refreshing is left to the host's dialog, and only a DashboardTVActivity host gets it.
        binding?.clRefreshContent?.setOnClickListener {

            if (context is DashboardTVActivity) {
                (context as DashboardTVActivity).showRefreshAllContentDialog()
            }
        }

        binding?.clProfileName?.setOnClickListener {
            startActivity(Intent(activity, MyAccountActivity::class.java))
        }

        // The multiscreen screen is opened with CHANNEL_NUM set to 0.
        binding?.clMultiscreen?.setOnClickListener {
            if (Common.getCurrentAPPType(requireContext()) != AppConst.TYPE_M3U) {
                startActivity(
                    Intent(
                        activity,
                        MultiScreenIJKActivity::class.java
                    ).putExtra("CHANNEL_NUM", 0)
                )
            }
        }
        binding?.clCatchup?.setOnClickListener {
            if (Common.getCurrentAPPType(requireContext()) != AppConst.TYPE_M3U) {
                startActivity(Intent(activity, CatchUpActivity::class.java))
            }
        }

        binding?.clTvGuide?.setOnClickListener {
            if (Common.getCurrentAPPType(requireContext()) != AppConst.TYPE_M3U) {
                startActivity(Intent(activity, TVGuideActivity::class.java))
            }
        }
    }

    /**
     * Picks the getPackageInfo overload for the running API level: from Android 13 (TIRAMISU) the
     * int flags are wrapped in PackageInfoFlags, below that the deprecated int overload is used. A
     * missing package throws NameNotFoundException, which initialize catches.
     */
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Preferences are read through the activity, so a fragment with no activity leaves them
        // null and the profile name stays empty.
        loginPreferencesSharedPref = activity?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE
        )
        // initialize runs after the binding exists, because it writes into tvVersion.
        initialize()
        val mBinding = binding
        // The row's icon and text follow the same flag the click handler checks, so what the row
        // says matches what a click does.
        if (AppConst.MULTIUSER_ACTIVE) {
            mBinding?.ivSwitchPlaylist?.setImageResource(AppResources.drawable.switch_add_playlist_icon)
            mBinding?.tvSwitchPlaylist?.text = resources.getString(AppResources.string.switch_playlist)
        } else {
            mBinding?.ivSwitchPlaylist?.setImageResource(AppResources.drawable.icon_logout)
            mBinding?.tvSwitchPlaylist?.text = resources.getString(AppResources.string.logoutt)
        }
        // Each row gets its own listener instance; the listener picks the views to recolour from
        // the row's tag, so the tags in the layout must match the strings it compares.
        mBinding?.clProfileName?.onFocusChangeListener = OnFocusChangeAccountListener()
        mBinding?.clSettings?.onFocusChangeListener = OnFocusChangeAccountListener()
        mBinding?.clRefreshContent?.onFocusChangeListener = OnFocusChangeAccountListener()
        mBinding?.clSwitchPlaylist?.onFocusChangeListener = OnFocusChangeAccountListener()
        mBinding?.clMultiscreen?.onFocusChangeListener = OnFocusChangeAccountListener()
        mBinding?.clCatchup?.onFocusChangeListener = OnFocusChangeAccountListener()
        mBinding?.clTvGuide?.onFocusChangeListener = OnFocusChangeAccountListener()

        // Focus starts on the profile row, so the first D-pad press is handled by its cases in
        // onKeyDown. It is asked for once the panel is in the window: a request made while the
        // view is detached is lost when the fragment manager adds and shows it.
        mBinding?.root?.post { mBinding?.clProfileName?.requestFocus() }
        // Multi-user mode shows the stored playlist name, otherwise the login user name; a missing
        // key shows an empty name.
        if (AppConst.MULTIUSER_ACTIVE) mBinding?.tvProfileName?.text =
            loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_PLAYLIST_NAME, ""
            ) else mBinding?.tvProfileName?.text =
            loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_USERNAME, ""
            )
        return binding?.root
    }

    /**
     * Dropping the binding lets the destroyed view hierarchy be freed; listeners and key handling
     * that fire later find null and change nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding = null
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Inner so it can reach the fragment's binding and resources. On focus gain it tints the row's
     * icon white with SRC_IN, turns its text white and marks the text selected; on focus loss it
     * restores the theme's defaultTextColor and clears the selected state. The profile row only
     * changes its text colour. A tag that is not one of the compared strings leaves everything
     * unchanged.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // The gain path reads resources directly, which needs the fragment to be attached,
            // while each loss branch is guarded by context?.let and is skipped after detach.
            if (hasFocus) {
                if (v.tag != null && v.tag == "cl_profile_name") {
                    binding?.tvProfileName?.setTextColor(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        )
                    )
                } else if (v.tag != null && v.tag == "cl_settings") {
                    binding?.ivSettings?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvSettings?.setTextColor(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        )
                    )
                    binding?.tvSettings?.isSelected = true
                } else if (v.tag != null && v.tag == "cl_my_account") {
                    binding?.ivMyAccount?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvMyAccount?.setTextColor(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        )
                    )
                    binding?.tvMyAccount?.isSelected = true
                } else if (v.tag != null && v.tag == "cl_switch_playlist") {
                    binding?.ivSwitchPlaylist?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvSwitchPlaylist?.setTextColor(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        )
                    )
                    binding?.tvSwitchPlaylist?.isSelected = true
                } else if (v.tag != null && v.tag == "cl_multiscreen") {
                    binding?.ivMultiscreen?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvMultiscreen?.setTextColor(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        )
                    )
                    binding?.tvMultiscreen?.isSelected = true
                } else if (v.tag != null && v.tag == "cl_catchup") {
                    binding?.ivCatchup?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvCatchup?.setTextColor(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        )
                    )
                    binding?.tvCatchup?.isSelected = true
                } else if (v.tag != null && v.tag == "cl_tv_guide") {
                    binding?.ivGuide?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvGuide?.setTextColor(
                        ResourcesCompat.getColor(
                            resources, AppResources.color.white, null
                        )
                    )
                    binding?.tvGuide?.isSelected = true
                }
            } else {
                // Colours are restored with the single-argument setColorFilter, whose default mode
                // is SRC_ATOP, not the SRC_IN used when the row gained focus.
                if (v.tag != null && v.tag == "cl_profile_name") {
                    context?.let {
                        val pinkWhite = Common.getColorAccordingToTheme(
                            it, R.attr.defaultTextColor
                        )
                        binding?.tvProfileName?.setTextColor(
                            pinkWhite
                        )
                    }
                } else if (v.tag != null && v.tag == "cl_settings") {
                    context?.let {
                        val pinkWhite: Int = Common.getColorAccordingToTheme(
                            it, R.attr.defaultTextColor
                        )
                        binding?.tvSettings?.setTextColor(pinkWhite)
                        binding?.ivSettings?.setColorFilter(pinkWhite)
                        binding?.tvSettings?.isSelected = false
                    }
                } else if (v.tag != null && v.tag == "cl_my_account") {
                    context?.let {
                        val pinkWhite: Int = Common.getColorAccordingToTheme(
                            it, R.attr.defaultTextColor
                        )
                        binding?.tvMyAccount?.setTextColor(pinkWhite)
                        binding?.ivMyAccount?.setColorFilter(pinkWhite)
                        binding?.tvMyAccount?.isSelected = false
                    }
                } else if (v.tag != null && v.tag == "cl_switch_playlist") {
                    context?.let {
                        val pinkWhite: Int = Common.getColorAccordingToTheme(
                            it, R.attr.defaultTextColor
                        )
                        binding?.tvSwitchPlaylist?.setTextColor(pinkWhite)
                        binding?.ivSwitchPlaylist?.setColorFilter(pinkWhite)
                        binding?.tvSwitchPlaylist?.isSelected = false
                    }
                } else if (v.tag != null && v.tag == "cl_multiscreen") {
                    context?.let {
                        val pinkWhite: Int = Common.getColorAccordingToTheme(
                            it, R.attr.defaultTextColor
                        )
                        binding?.tvMultiscreen?.setTextColor(pinkWhite)
                        binding?.ivMultiscreen?.setColorFilter(pinkWhite)
                        binding?.tvMultiscreen?.isSelected = false
                    }
                } else if (v.tag != null && v.tag == "cl_catchup") {
                    context?.let {
                        val pinkWhite: Int = Common.getColorAccordingToTheme(
                            it, R.attr.defaultTextColor
                        )
                        binding?.tvCatchup?.setTextColor(pinkWhite)
                        binding?.ivCatchup?.setColorFilter(pinkWhite)
                        binding?.tvCatchup?.isSelected = false
                    }
                } else if (v.tag != null && v.tag == "cl_tv_guide") {
                    context?.let {
                        val pinkWhite: Int = Common.getColorAccordingToTheme(
                            it, R.attr.defaultTextColor
                        )
                        binding?.tvGuide?.setTextColor(pinkWhite)
                        binding?.ivGuide?.setColorFilter(pinkWhite)
                        binding?.tvGuide?.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * Click handlers are set here, after onCreateView has filled the binding they use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListener()
    }

    // D-pad navigation between the menu items, mirrored for right-to-left locales
    fun onKeyDown(keyCode: Int, event: KeyEvent?, focusView: View?) = when (keyCode) {
        // Back is passed to the host's backPressed when the host is a DashboardTVActivity; the key
        // is reported as consumed either way.
        KeyEvent.KEYCODE_BACK -> {
            (context as? DashboardTVActivity)?.backPressed()
            true
        }

        // Returning false leaves vertical moves to the default focus search.
        KeyEvent.KEYCODE_DPAD_DOWN -> {
            false
        }

        KeyEvent.KEYCODE_DPAD_UP -> {
            false
        }

        // The RIGHT and LEFT branches treat settings/refresh, switch playlist/multiscreen and
        // catch-up/TV guide as pairs with the first of each pair on the outer side. Moving outward
        // from an outer row closes the panel, moving inward goes to its partner, and moving past
        // an inner row is swallowed. In a right-to-left locale the same moves happen under the
        // opposite key.
        KeyEvent.KEYCODE_DPAD_RIGHT -> {
            // An untagged focused view returns false, so the key falls through to default
            // handling.
            if (focusView?.tag != null) {
                when (focusView.tag) {
                    "cl_profile_name" -> {
                        // The profile row has no partner: in a right-to-left locale Right closes
                        // the panel, otherwise the key is swallowed so focus cannot leave the row
                        // sideways.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                closeProfileFragment()
                            } else {
                                true
                            }
                        }
                    }

                    "cl_settings" -> {
                        // Example: focus on settings, left-to-right locale, Right moves focus to
                        // refresh and returns true; in a right-to-left locale the same key closes
                        // the panel and focuses the series tab.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                closeProfileFragment()
                            } else {
                                binding?.clRefreshContent?.requestFocus()
                                true
                            }
                        }
                    }

                    "cl_refresh_content" -> {
                        // Refresh is an inner row: right-to-left moves back to settings,
                        // left-to-right swallows the key. The result of requestFocus is ignored
                        // and true is returned in both cases.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                binding?.clSettings?.requestFocus()
                            }
                            true
                        }
                    }

                    "cl_switch_playlist" -> {
                        // Same pattern as settings, with multiscreen as the inner partner.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                closeProfileFragment()
                            } else {
                                binding?.clMultiscreen?.requestFocus()
                                true
                            }
                        }
                    }

                    "cl_multiscreen" -> {
                        // Same pattern as refresh, with switch playlist as the outer partner.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                binding?.clSwitchPlaylist?.requestFocus()
                            }
                            true
                        }
                    }

                    "cl_catchup" -> {
                        // Same pattern as settings, with TV guide as the inner partner.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                closeProfileFragment()
                            } else {
                                binding?.clTvGuide?.requestFocus()
                                true
                            }
                        }
                    }

                    "cl_tv_guide" -> {
                        // Same pattern as refresh, with catch-up as the outer partner.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                binding?.clCatchup?.requestFocus()
                            }
                            true
                        }
                    }

                    "container_announcement" -> {
                        // Behaves like the profile row: it closes the panel only in a
                        // right-to-left locale.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                closeProfileFragment()
                            } else {
                                true
                            }
                        }
                    }
                    "cl_announcements" -> {
                        // Behaves like the profile row: it closes the panel only in a
                        // right-to-left locale.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                closeProfileFragment()
                            } else {
                                true
                            }
                        }
                    }
                    else -> false
                }
            } else false
        }

        // Mirror image of the RIGHT branch: in a left-to-right locale Left closes the panel from
        // the outer rows and moves to the partner from the inner rows.
        KeyEvent.KEYCODE_DPAD_LEFT -> {
            if (focusView?.tag != null) {
                when (focusView.tag) {
                    "cl_profile_name" -> {
                        // In a left-to-right locale Left leaves the panel from the profile row; in
                        // a right-to-left locale the key is swallowed.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                true
                            } else {
                                closeProfileFragment()
                            }
                        }

                    }

                    "cl_settings" -> {
                        // Example: focus on settings, right-to-left locale, Left moves to refresh
                        // and returns true; in a left-to-right locale it closes the panel.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                binding?.clRefreshContent?.requestFocus()
                                true
                            } else {
                                closeProfileFragment()
                            }
                        }
                    }

                    "cl_refresh_content" -> {
                        // Left-to-right moves back to settings; right-to-left swallows the key
                        // because refresh is the edge in that direction.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                true
                            } else {
                                binding?.clSettings?.requestFocus()
                                true
                            }
                        }
                    }

                    "cl_switch_playlist" -> {
                        // Same pattern as settings, with multiscreen as the inner partner.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                binding?.clMultiscreen?.requestFocus()
                                true
                            } else {
                                closeProfileFragment()
                            }
                        }
                    }

                    "cl_multiscreen" -> {
                        // Same pattern as refresh, with switch playlist as the outer partner.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                true
                            } else {
                                binding?.clSwitchPlaylist?.requestFocus()
                                true
                            }
                        }
                    }

                    "cl_catchup" -> {
                        // Same pattern as settings, with TV guide as the inner partner.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                binding?.clTvGuide?.requestFocus()
                                true
                            } else {
                                closeProfileFragment()
                            }
                        }
                    }

                    "cl_tv_guide" -> {
                        // Same pattern as refresh, with catch-up as the outer partner.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                true
                            } else {
                                binding?.clCatchup?.requestFocus()
                                true
                            }
                        }
                    }
                    "cl_announcements" -> {
                        // Closes the panel only in a left-to-right locale, like the profile row.
                        Common.isSelectedLocaleRTL(
                            context
                        ).let {
                            if (it) {
                                true
                            } else {
                                closeProfileFragment()
                            }
                        }
                    }

                    else -> false
                }
            } else false
        }

        // Center is left unconsumed so the default key handling deals with it.
        KeyEvent.KEYCODE_DPAD_CENTER -> {
            false
        }

        else -> false
    }
}
