/*
 * Shows a settings page where the user picks how many recently watched live channels to keep, from
 * six fixed options: 5, 10, 20, 30, 40 or 50. When the view is created, the current limit is read
 * from the host SettingsActivity's shared preferences, and a check icon is shown on the matching
 * row. Clicking a row writes the new number back to the same preference key and passes it to the
 * activity as a string. A focus listener on each row recolours that row's icon and label, and
 * requestFocusFirstItem lets the host move focus onto the stored choice.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentChannelsHistoryLimitBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common


import androidx.core.content.res.ResourcesCompat

class ChannelsHistoryLimitFragment : Fragment() {
    /**
     * Holds the inflated layout; every view access goes through it with safe calls, so those calls
     * do nothing while it is null.
     */
    var binding: FragmentChannelsHistoryLimitBinding? = null


    /**
     * Limit loaded from preferences in onCreateView; selectEpisodeTime and requestFocusFirstItem
     * read it to choose a row.
     */
    private var recentlyWatchedLimitLive = 0

    /**
     * Decides which row's icon and label to recolour by the tag of the view that changed focus, so
     * each layout container's tag must be exactly "container_5", "container_10" and so on. A tag
     * that matches none of them changes nothing.
     */
    inner class OnFocusChangeAccountListener(private val view: View) :
        View.OnFocusChangeListener {
        /**
         * On gaining focus, both the check icon and the text turn white, and the icon is tinted
         * with SRC_IN. On losing focus, both take the theme's unfocused colour, and the
         * single-argument setColorFilter tints with SRC_ATOP.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    // For example, focusing the row tagged "container_20" whitens only iv20 and
                    // tv20; the other five rows keep their current colours.
                    if (v?.tag == "container_5") {
                        binding?.iv5?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv5?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            )
                        )
                    } else if (v?.tag == "container_10") {

                        binding?.iv10?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv10?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            )
                        )

                    } else if (v?.tag == "container_20") {

                        binding?.iv20?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv20?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            )
                        )

                    } else if (v?.tag == "container_30") {

                        binding?.iv30?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv30?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            )
                        )

                    } else if (v?.tag == "container_40") {
                        binding?.iv40?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv40?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            )
                        )

                    } else if (v?.tag == "container_50") {

                        binding?.iv50?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tv50?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                null
                            )
                        )

                    }
                } catch (_: Exception) {
                }

            } else {
                // The unfocused colour comes from the current theme's unfocusedColor attribute, so
                // it follows whichever theme the activity applies.
                val mycolor: Int =
                    Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)

                // Any exception while recolouring is swallowed, so a focus change never crashes
                // the page.
                try {
                    if (v?.tag == "container_5") {
                        binding?.iv5?.setColorFilter(mycolor)
                        binding?.tv5?.setTextColor(
                            mycolor
                        )
                    } else if (v?.tag == "container_10") {

                        binding?.iv10?.setColorFilter(mycolor)
                        binding?.tv10?.setTextColor(
                            mycolor
                        )


                    } else if (v?.tag == "container_20") {

                        binding?.iv20?.setColorFilter(mycolor)
                        binding?.tv20?.setTextColor(
                            mycolor
                        )


                    } else if (v?.tag == "container_30") {

                        binding?.iv30?.setColorFilter(mycolor)
                        binding?.tv30?.setTextColor(
                            mycolor
                        )


                    } else if (v?.tag == "container_40") {
                        binding?.iv40?.setColorFilter(mycolor)
                        binding?.tv40?.setTextColor(
                            mycolor
                        )


                    } else if (v?.tag == "container_50") {

                        binding?.iv50?.setColorFilter(mycolor)
                        binding?.tv50?.setTextColor(
                            mycolor
                        )


                    }
                } catch (_: Exception) {
                }

            }

        }
    }

    // binding id onCreateView and define class variables
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container; the fragment framework
        // attaches the returned root.
        binding = FragmentChannelsHistoryLimitBinding.inflate(
            inflater,
            container, false
        )
        // This cast requires the fragment to be hosted by SettingsActivity; any other host throws
        // ClassCastException before the view exists.
        val sharedPref = (context as SettingsActivity).sharedPrefs
        // If the key has never been written, AppConst.recentlyWatchedLimitLive is used as the
        // default.
        val currentEpisodeTime =
            sharedPref?.getInt(
                AppConst.LOGIN_PREF_RECENTLY_WATCHED_LIMIT_LIVE,
                AppConst.recentlyWatchedLimitLive
            )
        // The non-null assertion throws if the activity's sharedPrefs is null, so preferences must
        // be ready before this fragment's view is created.
        recentlyWatchedLimitLive = currentEpisodeTime!!

        // The check icon is set before the click and focus listeners are attached. A stored value
        // outside the six options leaves every icon as the layout defines it.
        try {
            selectEpisodeTime()
        } catch (_: Exception) {
        }
        setupClickListener()

        // Each row gets its own listener instance, but the listener decides what to recolour from
        // the tag of the view passed to onFocusChange, not from its constructor argument.
        binding?.container5?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.container5!!)
        binding?.container10?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.container10!!)
        binding?.container20?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.container20!!)
        binding?.container30?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.container30!!)
        binding?.container40?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.container40!!)
        binding?.container50?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.container50!!)

        // Returns the root of the binding inflated above.
        return binding?.root
    }

    /*
     * Function is used to select episode time at start set unselected time on currently selected time
    * */
    private fun selectEpisodeTime() {
        // Maps the stored limit to the one method that shows only its check icon. For example, a
        // value of 30 calls selectEpisodeTime30, so iv30 becomes visible and the other five are
        // hidden. A value such as 15 matches no branch and changes nothing.
        if (recentlyWatchedLimitLive == 5) {
            selectEpisodeTime5()
        } else if (recentlyWatchedLimitLive == 10) {
            selectEpisodeTime10()
        } else if (recentlyWatchedLimitLive == 20) {
            selectEpisodeTime20()
        } else if (recentlyWatchedLimitLive == 30) {
            selectEpisodeTime30()
        } else if (recentlyWatchedLimitLive == 40) {
            selectEpisodeTime40()
        } else if (recentlyWatchedLimitLive == 50) {
            selectEpisodeTime50()
        }
    }

    /*
     * Function is used to setup click listener on no. view click and
     * then save current episode time in shared pref and
     * hide all episode time view checked icons and show the current click view checked icon
    * */
    fun setupClickListener() {
        // Every row's handler follows the same order: clear all check icons, show this row's icon,
        // save the number, then tell the activity. Clearing first ensures only one icon is visible
        // after any click.
        binding?.container5?.setOnClickListener {
            // Hides all six icons so the previously chosen row loses its check before this row's
            // check appears.
            unselectAllEpisodeTime()
            binding?.iv5?.visibility = View.VISIBLE
            updateChannelHistoryPrefs(5)

            // The activity is notified only when the context is a SettingsActivity, and the value
            // is passed as text ("5"), not as an Int.
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateChannelsHistoryLimitSettings("5")
            }

        }

        binding?.container10?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv10?.visibility = View.VISIBLE
            updateChannelHistoryPrefs(10)
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateChannelsHistoryLimitSettings("10")
            }
        }

        binding?.container20?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv20?.visibility = View.VISIBLE
            updateChannelHistoryPrefs(20)
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateChannelsHistoryLimitSettings("20")
            }
        }

        binding?.container30?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv30?.visibility = View.VISIBLE
            updateChannelHistoryPrefs(30)
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateChannelsHistoryLimitSettings("30")
            }
        }

        binding?.container40?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv40?.visibility = View.VISIBLE
            updateChannelHistoryPrefs(40)
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateChannelsHistoryLimitSettings("40")
            }
        }

        binding?.container50?.setOnClickListener {
            unselectAllEpisodeTime()
            binding?.iv50?.visibility = View.VISIBLE
            updateChannelHistoryPrefs(50)
            if (context is SettingsActivity) {
                (context as SettingsActivity).updateChannelsHistoryLimitSettings("50")
            }
        }
    }

    /*
     * Function is used to save current episode time into shared pref
    * */
    private fun updateChannelHistoryPrefs(playbackEpisodeFlag: Int) {
        (context as SettingsActivity).sharedPrefs?.edit()
            ?.putInt(AppConst.LOGIN_PREF_RECENTLY_WATCHED_LIMIT_LIVE, playbackEpisodeFlag)
            ?.apply()!!
    }

    /*
     * Function is used to hide all iv5 iv10 iv20 iv30 iv40 iv50
    * */
    fun unselectAllEpisodeTime() {
        // INVISIBLE, unlike GONE, keeps each icon's space in the layout, so the rows do not shift
        // when the checkmark moves.
        binding?.iv5?.visibility = View.INVISIBLE
        binding?.iv10?.visibility = View.INVISIBLE
        binding?.iv20?.visibility = View.INVISIBLE
        binding?.iv30?.visibility = View.INVISIBLE
        binding?.iv40?.visibility = View.INVISIBLE
        binding?.iv50?.visibility = View.INVISIBLE
    }

    /*
    * Function is used to select iv5 iv10 iv20 iv30 iv40 iv50 view
    * */
    fun selectEpisodeTime5() {
        // Sets all six icons explicitly, so the result does not depend on what was visible before;
        // only iv5 ends up shown.
        binding?.iv5?.visibility = View.VISIBLE
        binding?.iv10?.visibility = View.INVISIBLE
        binding?.iv20?.visibility = View.INVISIBLE
        binding?.iv30?.visibility = View.INVISIBLE
        binding?.iv40?.visibility = View.INVISIBLE
        binding?.iv50?.visibility = View.INVISIBLE
    }

    /**
     * Same pattern as selectEpisodeTime5, leaving only iv10 visible.
     */
    fun selectEpisodeTime10() {
        binding?.iv5?.visibility = View.INVISIBLE
        binding?.iv10?.visibility = View.VISIBLE
        binding?.iv20?.visibility = View.INVISIBLE
        binding?.iv30?.visibility = View.INVISIBLE
        binding?.iv40?.visibility = View.INVISIBLE
        binding?.iv50?.visibility = View.INVISIBLE
    }

    /**
     * Same pattern, leaving only iv20 visible.
     */
    fun selectEpisodeTime20() {
        binding?.iv5?.visibility = View.INVISIBLE
        binding?.iv10?.visibility = View.INVISIBLE
        binding?.iv20?.visibility = View.VISIBLE
        binding?.iv30?.visibility = View.INVISIBLE
        binding?.iv40?.visibility = View.INVISIBLE
        binding?.iv50?.visibility = View.INVISIBLE
    }

    /**
     * Same pattern, leaving only iv30 visible.
     */
    fun selectEpisodeTime30() {
        binding?.iv5?.visibility = View.INVISIBLE
        binding?.iv10?.visibility = View.INVISIBLE
        binding?.iv20?.visibility = View.INVISIBLE
        binding?.iv30?.visibility = View.VISIBLE
        binding?.iv40?.visibility = View.INVISIBLE
        binding?.iv50?.visibility = View.INVISIBLE
    }

    /**
     * Same pattern, leaving only iv40 visible.
     */
    fun selectEpisodeTime40() {
        binding?.iv5?.visibility = View.INVISIBLE
        binding?.iv10?.visibility = View.INVISIBLE
        binding?.iv20?.visibility = View.INVISIBLE
        binding?.iv30?.visibility = View.INVISIBLE
        binding?.iv40?.visibility = View.VISIBLE
        binding?.iv50?.visibility = View.INVISIBLE
    }

    /**
     * Same pattern, leaving only iv50 visible.
     */
    fun selectEpisodeTime50() {
        binding?.iv5?.visibility = View.INVISIBLE
        binding?.iv10?.visibility = View.INVISIBLE
        binding?.iv20?.visibility = View.INVISIBLE
        binding?.iv30?.visibility = View.INVISIBLE
        binding?.iv40?.visibility = View.INVISIBLE
        binding?.iv50?.visibility = View.VISIBLE
    }

    /**
     * Fades the back arrow in from fully transparent to opaque over 300 milliseconds by animating
     * its alpha property.
     */
    fun showBackNavigation() {
        // The animation always starts from alpha 0, so calling this while the arrow is already
        // visible makes it flash from transparent.
        val animator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f)
        animator.duration = 300 // Animation duration
        animator.start()
    }

    /**
     * The reverse of showBackNavigation: fades the back arrow from opaque to transparent over 300
     * milliseconds. The view stays in place and can still be laid out while it is invisible.
     */
    fun hideBackNavigation() {
        val animator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f)
        animator.duration = 300 // Animation duration
        animator.start()
    }

    /**
     * Called by the host to move focus into this page: it shows the back arrow, then focuses the
     * row for the limit loaded in onCreateView. Focusing a row also fires that row's focus
     * listener, which whitens its icon and label.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {

            // For example, a loaded limit of 40 focuses container40. Any value outside the six
            // options falls through to the final else and focuses container5, so focus always
            // lands on some row. Exceptions here are swallowed.
            if (recentlyWatchedLimitLive == 5) {
                binding?.container5?.requestFocus()
            } else if (recentlyWatchedLimitLive == 10) {
                binding?.container10?.requestFocus()
            } else if (recentlyWatchedLimitLive == 20) {
                binding?.container20?.requestFocus()
            } else if (recentlyWatchedLimitLive == 30) {
                binding?.container30?.requestFocus()
            } else if (recentlyWatchedLimitLive == 40) {
                binding?.container40?.requestFocus()
            } else if (recentlyWatchedLimitLive == 50) {
                binding?.container50?.requestFocus()
            } else binding?.container5?.requestFocus()
        } catch (_: Exception) {
        }
    }

}
