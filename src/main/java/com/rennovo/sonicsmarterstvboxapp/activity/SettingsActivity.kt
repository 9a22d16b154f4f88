/*
 * Runs a three-pane settings screen for a D-pad device: a category list on the left, a second pane
 * with the options of the chosen category, and a third pane with the choices for one option.
 * screenNumber records which pane is in front (0, 1 or 2). Each move applies one of three
 * ConstraintSets and fades shadows and a back arrow over 300 ms. Right and left keys, swapped for
 * right-to-left locales, call slideToNextPage and slideToPreviousPage after a 150 ms debounce, and
 * back steps one pane at a time until it closes the activity. The public update methods return to
 * the second pane and, after a delay, write the chosen value into the subtitle of that pane's
 * focused or selected row.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.UpgradeAPKFragment
import com.rennovo.sonicsmarterstvboxapp.adapter.SettingsAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySettingsBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.AboutFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AllowPushNotificationsFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AppStoragePreferencesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AutoClearCacheFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AutoPlayNextEpisodeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AutoUpdateContentFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.BufferSizeLimitFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ChannelsHistoryLimitFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.CollapsibleSidebarMenuFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.CustomizeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.EPGDaysFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.EPGSettingsFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.EPGSourceFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.EPGTimelineFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.FragmentOpenGL
import com.rennovo.sonicsmarterstvboxapp.fragment.FragmentOpenSL
import com.rennovo.sonicsmarterstvboxapp.fragment.GeneralSettingsFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LanguageFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ParentalControlFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.PlayerDecoderFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.PlayerSettingsFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ShowNetworkSpeedInPlayerFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SortingFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SpeedTestFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.StreamFormatFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SubtitleFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SwitchThemeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.UserAgentFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.VPNFragmentSettings
import com.rennovo.sonicsmarterstvboxapp.fragment.WatchingHistoryFragment
import com.rennovo.sonicsmarterstvboxapp.model.EPGSourcesModel
import com.rennovo.sonicsmarterstvboxapp.model.SettingsModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

import java.util.ArrayList

/**
 * Keeps the pane state for the screen: screenNumber and the two navigation flags decide what keys
 * and back do, and the three ConstraintSets hold the layout for each pane position.
 */
class SettingsActivity : BaseActivity() {

    /**
     * Layout for screen 0, cloned in onCreate from the inflated layout, so it records the
     * positions the activity starts with and lets screenNo0_dpadLEFT restore them.
     */
    var constraintSetScreen0 = ConstraintSet()
    /**
     * Screens 1 and 2 are cloned in onCreate from separate layout resources; applying a set moves
     * the existing views and does not rebuild the view tree.
     */
    var constraintSetScreen1 = ConstraintSet()
    var constraintSetScreen2 = ConstraintSet()
    /**
     * 0 means the category list is in front, 1 the second pane and 2 the third pane.
     * slideToNextPage raises it one step at a time, the screenNo*_dpadLEFT methods lower it, and
     * backPressed also handles 3 by dropping it to 0.
     */
    var screenNumber: Int = 0

    /**
     * Set from rvSettings each time a layout pass completes, so it stays null until the list has
     * been laid out once.
     */
    var layoutManagerSettings: RecyclerView.LayoutManager? = null
    var adapterSettings: SettingsAdapter? = null

    /** Variables used in Keypad Routine */
    private var DPADLastPressTimeVOD: Long = 0
    /**
     * Debounce window in milliseconds for up and down. All four directions check the same
     * DPADLastPressTimeVOD, so a handled press in one direction also drops presses in the other
     * directions for the window.
     */
    private val DpadPauseTime = 150
    /**
     * Window for left and right, checked in onKeyDown before any pane move.
     */
    private val DpadPauseTimeLeftRight = 150
    /**
     * Null until onCreate inflates it. Later reads go through ?., so view updates made before that
     * point do nothing.
     */
    var binding : ActivitySettingsBinding? = null
    /**
     * Both preference files are opened in onCreate and handed out through sharedPrefs and
     * getSettingsSharedPrefs.
     */
    private var loginSharedPreferences: SharedPreferences? = null
    private var settingsSharedPreferences: SharedPreferences? = null
    /**
     * Root database reference. It is set only when the storage mode is Firebase and getInstance
     * succeeds, and stays null in every other case.
     */
    var ref: DatabaseReference? = null
    private val currentlySelectedFrag = ""
    /**
     * Stored as a string and compared with "true" in onKeyDown. Any other value, "false" included,
     * leaves a down press on the EPG source row to normal handling.
     */
    var isLastItemInEPGSourcesAdapter: String = "false"
    /**
     * When false, left and right return false from onKeyDown without moving panes; backPressed
     * sets it back to true.
     */
    private var shouldNavigateBetweenScreens: Boolean = true   // for Navigation between screens
    fun setShouldNavigateBetweenScreens(value: Boolean) { shouldNavigateBetweenScreens = value }
    /**
     * When false, right on screen 1 does not open the third pane. The step from screen 0 to screen
     * 1 is not affected.
     */
    private var shouldNavigateToRight: Boolean = true //   sometimes we need to disable right navigation. and we can decide with this variable.
    fun setShouldNavigateToRight(value: Boolean) { shouldNavigateToRight = value }
    /**
     * Order matters here: the binding root must be the content view before constraintSetScreen0
     * clones binding?.layout, and all three sets must be filled before any key moves panes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Private preference files named by AppConst constants, read back later through the two
        // getters.
        loginSharedPreferences = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        settingsSharedPreferences = getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)

        // Only the Firebase storage mode gets a database reference. An exception from getInstance
        // is swallowed, which leaves ref null.
        when (Common.getAppStoragePreferenceMode(this)) {
            AppConst.APP_STORAGE_PREF_MODE_FIREBASE -> {
                try { ref = FirebaseDatabase.getInstance().reference } catch (ignore: Exception) {
                }
            }
        }

        // Cloning the live layout has to follow setContentView, because before that
        // binding?.layout has no positions to copy.
        constraintSetScreen0.clone(binding?.layout)
        constraintSetScreen1.clone(this, R.layout.activity_settings_1)
        constraintSetScreen2.clone(this, R.layout.activity_settings_2)

        // The category rows and the list settings are in place before the list is asked for focus
        // on the next line.
        setSettingsAdapter()

        // Initial focus is on the category list, which matches screenNumber 0.
        binding?.rvSettings?.requestFocus()
        // Clears a flag shared through AppConst each time this activity is created.
        AppConst.shouldAnimateFragmentOnResume = false

        // Registered after the views and state exist, because backPressed reads screenNumber and
        // changes the layout.
        handleBackPress()
    }

    /**
     * Both branches send back to backPressed. API 33 and up use OnBackInvokedDispatcher at default
     * priority. Older versions use an OnBackPressedCallback that is always enabled and tied to
     * this activity's lifecycle.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                backPressed()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        backPressed()
                    }
                },
            )
        }
    }

    /**
     * Moves from the third pane back to the second. It lowers screenNumber, applies the screen 1
     * layout, fades the third pane's shadow back in, focuses the first row of the second pane and
     * hides the third fragment's back navigation. slideToPreviousPage, backPressed and most update
     * methods call it. Any exception is swallowed, and screenNumber has already been lowered when
     * that happens.
     */
    private fun screenNo1_dpadLEFT() {
        try {
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            // Lets the category list take focus again. This pairs with Common.blockFocus in
            // slideToNextPage.
            Common.unBlockFocus(binding?.rvSettings)
            constraintSetScreen1.applyTo(binding?.layout)
            val animationSet = AnimatorSet()
            // The third pane's shadow goes from alpha 0 to 1 over 300 ms, the reverse of the fade
            // in slideToNextPage's screen 2 branch.
            animationSet.playTogether(
                ObjectAnimator.ofFloat(binding?.vThirdContainerShadow, "alpha", 0F, 1F),
            )
            animationSet.duration = 300
            animationSet.start()

            // first request focus to first item of the active second container Fragment
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            // Only these five second-pane types get first-row focus here. For any other type focus
            // is left where it is, and the method goes on to the third-pane step.
            if (mFragmentSecondContainer is GeneralSettingsFragment) {
                (mFragmentSecondContainer as GeneralSettingsFragment).requestFocusFirstItem()
            } else if (mFragmentSecondContainer is PlayerSettingsFragment) {
                (mFragmentSecondContainer as PlayerSettingsFragment).requestFocusFirstItem()
            } else if (mFragmentSecondContainer is AboutFragment) {
                (mFragmentSecondContainer as AboutFragment).requestFocusFirstItem()
            } else if (mFragmentSecondContainer is EPGSettingsFragment) {
                (mFragmentSecondContainer as EPGSettingsFragment).requestFocusFirstItem()
            } else if (mFragmentSecondContainer is CustomizeFragment) {
                (mFragmentSecondContainer as CustomizeFragment).requestFocusFirstItem()
            } else if (mFragmentSecondContainer is UpgradeAPKFragment) {
                // The upgrade pane continues straight on to the category list, so screenNumber is
                // lowered twice in total, for example 2 to 1 here and then 1 to 0 inside
                // screenNo0_dpadLEFT.
                screenNo0_dpadLEFT()
                return  // return as we dont want to perform next instructions below
            }

            // then hide back navigation of the active third container Fragment
            val mFragmentThirdContainer = supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)
            // At most one branch runs, so only the fragment type currently in the third container
            // hides its back navigation. A type that is not listed is left as it is.
            if (mFragmentThirdContainer is StreamFormatFragment) {
                (mFragmentThirdContainer as StreamFormatFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is SubtitleFragment) {
                (mFragmentThirdContainer as SubtitleFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is CollapsibleSidebarMenuFragment) {
                (mFragmentThirdContainer as CollapsibleSidebarMenuFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is AllowPushNotificationsFragment) {
                (mFragmentThirdContainer as AllowPushNotificationsFragment).hideBackNavigation()
            }else if (mFragmentThirdContainer is SortingFragment) {
                (mFragmentThirdContainer as SortingFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is AutoPlayNextEpisodeFragment) {
                (mFragmentThirdContainer as AutoPlayNextEpisodeFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is AutoUpdateContentFragment) {
                (mFragmentThirdContainer as AutoUpdateContentFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is AutoClearCacheFragment) {
                (mFragmentThirdContainer as AutoClearCacheFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is WatchingHistoryFragment) {
                (mFragmentThirdContainer as WatchingHistoryFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is AppStoragePreferencesFragment) {
                (mFragmentThirdContainer as AppStoragePreferencesFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is ChannelsHistoryLimitFragment) {
                (mFragmentThirdContainer as ChannelsHistoryLimitFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is UserAgentFragment) {
                (mFragmentThirdContainer as UserAgentFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is LanguageFragment) {
                (mFragmentThirdContainer as LanguageFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is ShowNetworkSpeedInPlayerFragment) {
                (mFragmentThirdContainer as ShowNetworkSpeedInPlayerFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is PlayerDecoderFragment) {
                (mFragmentThirdContainer as PlayerDecoderFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is BufferSizeLimitFragment) {
                (mFragmentThirdContainer as BufferSizeLimitFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is FragmentOpenSL) {
                (mFragmentThirdContainer as FragmentOpenSL).hideBackNavigation()
            } else if (mFragmentThirdContainer is FragmentOpenGL) {
                (mFragmentThirdContainer as FragmentOpenGL).hideBackNavigation()
            } else if (mFragmentThirdContainer is EPGSourceFragment) {
                (mFragmentThirdContainer as EPGSourceFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is EPGDaysFragment) {
                (mFragmentThirdContainer as EPGDaysFragment).hideBackNavigation()
            } else if (mFragmentThirdContainer is EPGTimelineFragment) {
                (mFragmentThirdContainer as EPGTimelineFragment).hideBackNavigation()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Moves from the second pane back to the category list. It lowers screenNumber, restores the
     * layout cloned in onCreate, fades the back arrow out and the second pane's shadow in over 300
     * ms, and focuses the list. It is also reached from screenNo1_dpadLEFT for the upgrade pane
     * and from backPressed when screenNumber is 3.
     */
    fun screenNo0_dpadLEFT() {
        try {
            // Lowered before the layout changes. From 1 this gives 0; from 2 when called through
            // screenNo1_dpadLEFT it ends at 0 as well.
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            Common.unBlockFocus(binding?.rvSettings)
            constraintSetScreen0.applyTo(binding?.layout)
            val animationSet = AnimatorSet()
            animationSet.playTogether(
                ObjectAnimator.ofFloat(binding?.ivSecondContainerBackArrow, "alpha", 1F, 0F),
                ObjectAnimator.ofFloat(binding?.vSecondContainerShadow, "alpha", 0F, 1F),
            )
            animationSet.duration = 300
            animationSet.start()
            // Focus returns to rvSettings last, after unBlockFocus and the layout change, so the
            // list is able to take it.
            binding?.rvSettings?.requestFocus()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Builds the category rows and sets up rvSettings for D-pad scrolling. Each SettingsModel
     * carries a title, an icon and a key string. The VPN row is added only when
     * AppConst.ENABLE_VPN is on, which gives 9 rows without it and 10 with it, and the update row
     * always comes last.
     */
    private fun setSettingsAdapter() {
        val arrayListSettings: ArrayList<SettingsModel> = ArrayList()
        arrayListSettings.add(SettingsModel(getString(R.string.general_settings), R.drawable.icon_general_settings, "fragment_general_settings"))
        arrayListSettings.add(SettingsModel(getString(R.string.epg), R.drawable.icon_epg, "fragment_epg"))
        arrayListSettings.add(SettingsModel(getString(R.string.parental_control), R.drawable.icon_parental_control, "fragment_parental_control"))
        arrayListSettings.add(SettingsModel(getString(R.string.customize_categories), R.drawable.icon_customize_categories, "fragment_customize"))
        arrayListSettings.add(SettingsModel(getString(R.string.player_settings), R.drawable.icon_player_settings, "fragment_player_settings"))
        arrayListSettings.add(SettingsModel(getString(R.string.about), R.drawable.icon_about, "fragment_about"))
        arrayListSettings.add(SettingsModel(getString(R.string.speed_test), R.drawable.icon_speed_test, "fragment_speed_test"))
        arrayListSettings.add(SettingsModel(getString(R.string.switch_theme), R.drawable.icon_switch_theme, "fragment_switch_theme"))
        if (AppConst.ENABLE_VPN) {
            arrayListSettings.add(SettingsModel(getString(R.string.vpn), R.drawable.icon_vpn_settings, "fragment_vpn"))
        }
        arrayListSettings.add(SettingsModel(getString(R.string.check_app_update), R.drawable.icon_upgrade_apk, "fragment_upgrade_apk"))
        adapterSettings = SettingsAdapter(this, arrayListSettings)

        // left side category recyclerView customization
        binding?.rvSettings?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            // Lays out extra space before the start of the list equal to half the width reported
            // by rvSettings, for example 200 px for a 400 px list, so rows before the focused one
            // are prepared ahead of scrolling. The !! throws if binding or rvSettings is null when
            // this runs.
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                var mExtraLayoutSpace = binding?.rvSettings?.getWidth()!! / 2
                return mExtraLayoutSpace
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                // No extra space is laid out past the end of the list.
                return 0
            }
        })
        val spaceBetweenItems = Common.convertPixeltoDp(0, this)
        // Alignment to the minimum edge with the given offset, a fraction of 0.5 that is enabled,
        // and the keyline not preferred over the edge. The focused row is held at the middle of
        // the list, while rows near the start stay against the start edge and leave no gap.
        val regionRange = com.rubensousa.dpadrecyclerview.ParentAlignment.Edge.MIN
        val layoutManager = com.rubensousa.dpadrecyclerview.ParentAlignment(
            regionRange, spaceBetweenItems, 0.5f,
            true, false,
        )
        // The second argument asks for the new alignment to be applied with smooth scrolling.
        binding?.rvSettings?.setParentAlignment(layoutManager,
            true,
        )
        val linearInterpolator = LinearInterpolator()
        // Every smooth scroll uses a linear curve and lasts 200 ms, whatever the distances dx and
        // dy are.
        binding?.rvSettings?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return linearInterpolator
            }

            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return 200 // You can also add logic to send different durations for larger scrolls
            }
        })
        // setHasFixedSize lets RecyclerView skip re-measuring the list when the adapter's content
        // changes.
        binding?.rvSettings?.setHasFixedSize(true)
        // Focus may leave neither at the front nor at the back, so up on the first row and down on
        // the last row keep focus inside the list.
        binding?.rvSettings?.setFocusOutAllowed(
            false,
            false,
        )
        // The adapter is attached after the layout space, alignment, scroll and focus settings are
        // in place.
        binding?.rvSettings?.setAdapter(adapterSettings)
        // Stores the layout manager after each layout completes. Before the first pass,
        // layoutManagerSettings stays null.
        binding?.rvSettings?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                layoutManagerSettings = binding?.rvSettings?.getLayoutManager()
            }
        })
    }

    /**
     * Shows the shared dim layer. The null check makes calls made before the binding exists do
     * nothing.
     */
    fun showDialogShadow() {
        if (binding?.viewDialogShadow != null) {
            binding?.viewDialogShadow?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the dim layer with GONE, so it takes no space in the layout. Like showDialogShadow, it
     * does nothing before the binding exists.
     */
    fun hideDialogShadow() {
        if (binding?.viewDialogShadow != null) {
            binding?.viewDialogShadow?.visibility = View.GONE
        }
    }

    /**
     * Writes the title above the second pane. A null title is passed to the TextView as is, and
     * any exception is swallowed.
     */
    fun changeTitleOfFragment(title: String?) {
        try {
            if (binding != null) {
                if (binding?.tvSecondContainerTitle != null) {
                    binding?.tvSecondContainerTitle?.text = title
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Login preferences opened in onCreate; null if read before onCreate has run.
     */
    val sharedPrefs: SharedPreferences? get() {
        return loginSharedPreferences
    }

    /**
     * Settings preferences opened in onCreate; null before that point, like sharedPrefs.
     */
    fun getSettingsSharedPrefs(): SharedPreferences? {
        return settingsSharedPreferences
    }

    /**
     * Moves one pane to the right and returns whether the key was used. From screen 0 it always
     * goes to screen 1 and returns true. From screen 1 it goes to screen 2 only while
     * shouldNavigateToRight is true. On screen 2, or on screen 1 with right moves off, nothing
     * changes and false is returned.
     */
    private fun slideToNextPage(): Boolean {
        if (screenNumber == 0) {
            screenNumber++
            Common.animationCompleteCallback(binding?.layout)
            // Keeps the category list from taking focus while a pane to its right is in front. The
            // back moves undo this with Common.unBlockFocus.
            Common.blockFocus(binding?.rvSettings)
            constraintSetScreen1.applyTo(binding?.layout)
            val animationSet = AnimatorSet()
            // The back arrow fades in and the second pane's shadow fades out, the reverse of
            // screenNo0_dpadLEFT.
            animationSet.playTogether(
                ObjectAnimator.ofFloat(binding?.ivSecondContainerBackArrow, "alpha", 0F, 1F),
                ObjectAnimator.ofFloat(binding?.vSecondContainerShadow, "alpha", 1F, 0F),
            )
            animationSet.duration = 300
            animationSet.start()

            // now request focus to first item of recyclerview according to active second container Fragment
            try {
                // The lookup by container id gives the fragment currently shown there, or null.
                // Null matches no branch, so no row gets focus.
                val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
                if (mFragmentSecondContainer is GeneralSettingsFragment) {
                    (mFragmentSecondContainer as GeneralSettingsFragment).requestFocusFirstItem()
                } else if (mFragmentSecondContainer is EPGSettingsFragment) {
                    (mFragmentSecondContainer as EPGSettingsFragment).requestFocusFirstItem()
                } else if (mFragmentSecondContainer is ParentalControlFragment) {
                    (mFragmentSecondContainer as ParentalControlFragment).requestFocusFirstItem()
                } else if (mFragmentSecondContainer is CustomizeFragment) {
                    (mFragmentSecondContainer as CustomizeFragment).requestFocusFirstItem()
                } else if (mFragmentSecondContainer is PlayerSettingsFragment) {
                    (mFragmentSecondContainer as PlayerSettingsFragment).requestFocusFirstItem()
                } else if (mFragmentSecondContainer is AboutFragment) {
                    (mFragmentSecondContainer as AboutFragment).requestFocusFirstItem()
                } else if (mFragmentSecondContainer is SpeedTestFragment) {
                    (mFragmentSecondContainer as SpeedTestFragment).requestFocusFirstItem()
                } else if (mFragmentSecondContainer is SwitchThemeFragment) {
                    (mFragmentSecondContainer as SwitchThemeFragment).requestFocusFirstItem()
                } else if (mFragmentSecondContainer is VPNFragmentSettings) {
                    (mFragmentSecondContainer as VPNFragmentSettings).requestFocusFirstItem()
                } else if (mFragmentSecondContainer is UpgradeAPKFragment) {
                    (mFragmentSecondContainer as UpgradeAPKFragment).requestFocusFirstItem()
                }
            } catch (ignore: Exception) {
            }
            // Returns true even when the second pane holds none of the listed types or the focus
            // request threw.
            return true
        } else if (screenNumber == 1 && shouldNavigateToRight) {
            // From here the third pane is brought forward. This branch changes the layout before
            // it checks which fragment is shown.
            screenNumber++
            Common.animationCompleteCallback(binding?.layout)
            Common.blockFocus(binding?.rvSettings)
            constraintSetScreen2.applyTo(binding?.layout)
            val animationSet = AnimatorSet()
            animationSet.playTogether(
                ObjectAnimator.ofFloat(binding?.vThirdContainerShadow, "alpha", 1F, 0F),
            )
            animationSet.duration = 300
            animationSet.start()

            try {
                // now request focus to first item of recyclerview according to active third container Fragment
                val mFragmentThirdContainer = supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)
                // Each branch returns true after it focuses the first row. If the chain ends
                // without a match, or an exception is caught, control falls through to return
                // false at the bottom, even though screenNumber is now 2 and the layout has
                // changed.
                if (mFragmentThirdContainer is StreamFormatFragment) {
                    (mFragmentThirdContainer as StreamFormatFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is SubtitleFragment) {
                    (mFragmentThirdContainer as SubtitleFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is CollapsibleSidebarMenuFragment) {
                    (mFragmentThirdContainer as CollapsibleSidebarMenuFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is AllowPushNotificationsFragment) {
                    (mFragmentThirdContainer as AllowPushNotificationsFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is SortingFragment) {
                    (mFragmentThirdContainer as SortingFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is AutoPlayNextEpisodeFragment) {
                    (mFragmentThirdContainer as AutoPlayNextEpisodeFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is AutoUpdateContentFragment) {
                    (mFragmentThirdContainer as AutoUpdateContentFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is AutoClearCacheFragment) {
                    (mFragmentThirdContainer as AutoClearCacheFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is WatchingHistoryFragment) {
                    (mFragmentThirdContainer as WatchingHistoryFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is AppStoragePreferencesFragment) {
                    (mFragmentThirdContainer as AppStoragePreferencesFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is ChannelsHistoryLimitFragment) {
                    (mFragmentThirdContainer as ChannelsHistoryLimitFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is UserAgentFragment) {
                    (mFragmentThirdContainer as UserAgentFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is LanguageFragment) {
                    (mFragmentThirdContainer as LanguageFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is ShowNetworkSpeedInPlayerFragment) {
                    (mFragmentThirdContainer as ShowNetworkSpeedInPlayerFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is PlayerDecoderFragment) {
                    (mFragmentThirdContainer as PlayerDecoderFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is BufferSizeLimitFragment) {
                    (mFragmentThirdContainer as BufferSizeLimitFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is FragmentOpenSL) {
                    (mFragmentThirdContainer as FragmentOpenSL).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is FragmentOpenGL) {
                    (mFragmentThirdContainer as FragmentOpenGL).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is EPGSourceFragment) {
                    (mFragmentThirdContainer as EPGSourceFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is EPGDaysFragment) {
                    (mFragmentThirdContainer as EPGDaysFragment).requestFocusFirstItem()
                    return true
                } else if (mFragmentThirdContainer is EPGTimelineFragment) {
                    (mFragmentThirdContainer as EPGTimelineFragment).requestFocusFirstItem()
                    return true
                }
            } catch (ignore: Exception) {
            }
        }
        // Reached on screen 2, on screen 1 with right moves off, and on the step from 1 to 2 when
        // no listed third-pane type matched.
        return false
    }

    /**
     * Steps one pane to the left and returns true. On screen 0 it returns false, so the key is
     * left to default handling. Unlike backPressed, it does not handle screen 3.
     */
    private fun slideToPreviousPage(): Boolean {
        if (screenNumber == 1) {
            screenNo0_dpadLEFT()
            return true
        } else if (screenNumber == 2) {
            screenNo1_dpadLEFT()
            return true
        }
        return false
    }

    /**
     * Activity onKeyDown only receives keys that the focused views did not consume. A press within
     * 150 ms of the last handled one is consumed with no action: with the last press at 1000 ms, a
     * press at 1100 is dropped and one at 1160 runs. Dropped presses do not update the timestamp,
     * so a held key gets through about once per window.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // prevent double switching of category on double tap of right arrow
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                }

                // prevent double switching of category on both hold as well as tap of right arrow
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (shouldNavigateBetweenScreens) {
                    // In right-to-left locales the keys are swapped: right goes back a pane and
                    // left goes forward.
                    return if (Common.isSelectedLocaleRTL(this@SettingsActivity)) {
                        slideToPreviousPage()
                    } else {
                        slideToNextPage()
                    }
                } else {
                    // False leaves the key unconsumed, so default focus movement can act on it
                    // while pane moves are off.
                    return false
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // prevent double switching of category on double tap of left arrow
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                }

                // prevent double switching of category on both hold as well as tap of left arrow
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (shouldNavigateBetweenScreens) {
                    // Same mirroring as for right: in right-to-left locales left opens the next
                    // pane.
                    return if (Common.isSelectedLocaleRTL(this@SettingsActivity)) {
                        slideToNextPage()
                    } else {
                        slideToPreviousPage()
                    }
                } else {
                    return false
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                // prevent double switching of category on double tap of Dpad_Up
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    // After the debounce, up falls through to super.onKeyDown at the end of the
                    // method.
                    return true
                }
                // prevent double switching of category on both hold as well as tap of Dpad_Up
                DPADLastPressTimeVOD = System.currentTimeMillis()
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // prevent double switching of category on double tap of Dpad_Down
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                // prevent double switching of category on both hold as well as tap of Dpad_Down
                DPADLastPressTimeVOD = System.currentTimeMillis()

                // handle last item navigation in recyclerview
                val currentFocus = currentFocus
                // Special case for the last EPG source row. When the focused view is that row and
                // the flag says it is the last item, down moves to the refresh button of the EPG
                // source pane and the key is consumed.
                if ((
                        currentFocus != null &&
                            currentFocus.id == R.id.container_epg_source
                        ) &&
                    isLastItemInEPGSourcesAdapter == "true"
                ) {
                    try {
                        // Looked up in the third container, as editEPGSource does for
                        // EPGSourceFragment.
                        val mFragmentThirdContainer = supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)
                        // Any other third-pane fragment leaves the key unhandled, and it falls
                        // through to return false below.
                        if (mFragmentThirdContainer is EPGSourceFragment) {
                            (mFragmentThirdContainer as EPGSourceFragment).setFocusOnRefreshEpgSourceButton()
                            return true
                        }
                    } catch (ignore: Exception) {
                    }
                }
                return false // false allows to go through other overridden methods, rather than returning true which exit from here and dont work below method
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Steps one pane back per press. Screen 0 finishes the activity, 1 goes to 0 and 2 goes to 1.
     * For 3, screenNumber is first lowered by 2 and screenNo0_dpadLEFT lowers it once more, so 3
     * becomes 1 and then 0 with the list shown. Any other value only re-enables pane moves.
     */
    fun backPressed() {
        // Every back press turns left and right pane moves back on, whatever pane is in front.
        if (!shouldNavigateBetweenScreens) {
            // enable animation to run again
            shouldNavigateBetweenScreens = true
        }
        if (screenNumber == 0) {
            finish()
        } else if (screenNumber == 1) {
            screenNo0_dpadLEFT()
        } else if (screenNumber == 2) {
            screenNo1_dpadLEFT()
        } else if (screenNumber == 3) {
            screenNumber = screenNumber - 2 // decrement 2 and then another decrement below
            screenNo0_dpadLEFT()
        }
    }

    fun hideSoftKeyboard() {
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isActive) {
                currentFocus
            }
        } catch (ignore: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Forwards the source to the edit popup of the EPG source pane, but only when that fragment is
     * in the third container. In every other case, or on an exception, nothing happens.
     */
    fun editEPGSource(epgSourcesModel: EPGSourcesModel?) {
        try {
            val mFragment = supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)
            if (mFragment is EPGSourceFragment) {
                (mFragment as EPGSourceFragment).showEPGEditSourcePopUp(epgSourcesModel)
            }
        } catch (ignore: Exception) {
        }
    }

    fun updateThirdFragmentTitle(title: String?) {
    }

    /**
     * Returns to the second pane, then after 500 ms writes the result into the subtitle of the row
     * focused at that moment in GeneralSettingsFragment's list. The delay is longer than the 300
     * ms slide. Nothing is written if another fragment is in the second pane or no row is focused.
     */
    fun updateAutoClearCacheSettings(result: String?) {
        screenNo1_dpadLEFT()
        // A main-looper handler so the delayed view write runs on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is GeneralSettingsFragment) {
                // The subtitle view is looked up twice, once for the check and again for the
                // write. A null focused child or a missing view skips the write.
                if ((mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Writes a count with a singular or plural word after it into the focused row of the general
     * settings list, after the same return and 500 ms delay as the other general settings updates.
     */
    fun updateContinueWatchingSettings(result: String?) {
        screenNo1_dpadLEFT()
        // A null or empty result still moves back to the second pane but skips the subtitle write.
        if (result != null) {
            if (result.isNotEmpty()) {
                var item = "item"
                try {
                    // A value above 1 picks the plural: "3" gives "3 items", "1" gives "1 item"
                    // and "0" gives "0 item". If parsing throws, the singular stays.
                    if (Common.parseIntZero(result) > 1) {
                        item = "items"
                    }
                } catch (ignore: Exception) {
                }
                // The suffix is worked out before the post, so the delayed write uses the text
                // chosen here.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
                    if (mFragmentSecondContainer is GeneralSettingsFragment) {
                        if ((mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                            (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = "$result $item"
                        }
                    }
                }, 500)
            }
        }
    }

    /**
     * resultRight picks one of two paths. When it is true, the method returns to the second pane
     * and writes to its focused row after 500 ms. When it is false, no pane moves and the write
     * goes to the row at the list's selected position, which does not depend on where focus is.
     */
    fun updateAutoPLayNextEpisodeSettings(result: String?, resultRight: Boolean) {
        if (resultRight) {
            screenNo1_dpadLEFT()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
                if (mFragmentSecondContainer is GeneralSettingsFragment) {
                    if ((
                            mFragmentSecondContainer as GeneralSettingsFragment
                            ).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null
                    ) {
                        (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                    }
                }
            }, 500)
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
                if (mFragmentSecondContainer is GeneralSettingsFragment) {
                    // The list's selected row is the auto-play row this pane was opened from.
                    val list = (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings
                    // findViewHolderForAdapterPosition gives null when the selected row is not
                    // laid out, and the ?. chain then writes nothing.
                    list?.findViewHolderForAdapterPosition(list.selectedPosition)?.itemView?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }, 500)
        }
    }

    /**
     * Same two paths as updateAutoPLayNextEpisodeSettings, for the auto update value: a return and
     * a focused-row write when resultRight is true, otherwise a write to the selected row.
     */
    fun updateAutoUpdateContentSettings(result: String?, resultRight: Boolean) {
        if (resultRight) {
            screenNo1_dpadLEFT()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
                if (mFragmentSecondContainer is GeneralSettingsFragment) {
                    if ((
                            mFragmentSecondContainer as GeneralSettingsFragment
                            ).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null
                    ) {
                        (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                    }
                }
            }, 500)
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
                if (mFragmentSecondContainer is GeneralSettingsFragment) {
                    // The list's selected row is the auto update row this pane was opened from
                    // (its place in the list depends on which rows show).
                    val list = (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings
                    list?.findViewHolderForAdapterPosition(list.selectedPosition)?.itemView?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }, 500)
        }
    }

    /**
     * Also sets the AppConst flag for a changed channel history limit, right away, before the
     * delayed subtitle write.
     */
    fun updateChannelsHistoryLimitSettings(result: String?) {
        screenNo1_dpadLEFT()
        AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistoryLimitChanged = true
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is GeneralSettingsFragment) {
                if ((mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Moves no pane and waits only 100 ms, because no slide has to finish first. It writes to
     * whichever general settings row is focused.
     */
    fun updateAllowPushNotificationSettings(result: String?) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is GeneralSettingsFragment) {
                if ((
                        mFragmentSecondContainer as GeneralSettingsFragment
                        ).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null
                ) {
                    (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 100)
    }

    /**
     * Same return and 500 ms write into the focused general settings row, for the collapsible
     * sidebar value.
     */
    fun updateCollapsibleSidebarMenuSettings(result: String?) {
        screenNo1_dpadLEFT()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is GeneralSettingsFragment) {
                if ((
                        mFragmentSecondContainer as GeneralSettingsFragment
                        ).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null
                ) {
                    (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Same flow for the stream format choice; the target is again GeneralSettingsFragment's list.
     */
    fun updateStreamFormatSettings(result: String?) {
        screenNo1_dpadLEFT()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is GeneralSettingsFragment) {
                if ((mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild
                        ?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Same flow for the subtitle choice.
     */
    fun updateSubtitlesSettings(result: String?) {
        screenNo1_dpadLEFT()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is GeneralSettingsFragment) {
                if ((mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Same flow for the user agent value.
     */
    fun updateUserAgentSettings(result: String?) {
        screenNo1_dpadLEFT()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is GeneralSettingsFragment) {
                if ((mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as GeneralSettingsFragment).binding?.rvGeneralSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Player settings updates follow the same return and 500 ms write, but they look for
     * PlayerSettingsFragment and its rvPlayerSettings list. If the general settings fragment is in
     * the second pane, nothing is written.
     */
    fun updateNetworkSpeedInPlayerSettings(result: String?) {
        screenNo1_dpadLEFT()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is PlayerSettingsFragment) {
                if ((mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Same player pane flow for the OpenGL value.
     */
    fun updateOpenGLSettings(result: String?) {
        screenNo1_dpadLEFT()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is PlayerSettingsFragment) {
                if ((mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild
                        ?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Same player pane flow for the OpenSL value.
     */
    fun updateOpenSLSettings(result: String?) {
        screenNo1_dpadLEFT()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is PlayerSettingsFragment) {
                if ((mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild
                        ?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Same player pane flow for the decoder choice.
     */
    fun updatePlayerDecoderSettings(result: String?) {
        screenNo1_dpadLEFT()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is PlayerSettingsFragment) {
                if ((mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }

    /**
     * Same player pane flow for the buffer size limit.
     */
    fun updateBufferSizeLimitSettings(result: String?) {
        screenNo1_dpadLEFT()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFragmentSecondContainer = supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
            if (mFragmentSecondContainer is PlayerSettingsFragment) {
                if ((mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild?.findViewById<TextView>(R.id.tv_settings_subtitle) != null) {
                    (mFragmentSecondContainer as PlayerSettingsFragment).binding?.rvPlayerSettings?.focusedChild
                        ?.findViewById<TextView>(R.id.tv_settings_subtitle)?.text = result
                }
            }
        }, 500)
    }
}
