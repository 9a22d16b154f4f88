/*
 * Drives the settings menu list: each row shows a name and an icon from a SettingsModel, and
 * moving focus onto a row is what opens its page. Binding attaches a focus listener that remembers
 * the row's position. When the row gains focus, the listener tints the row white, updates the host
 * activity's title, and swaps fragments into two containers: a second pane that holds the chosen
 * settings page and a third pane that is blanked with an EmptyFragment. Losing focus paints the
 * row back in the theme's unfocused color. The host context must be a SettingsActivity, because
 * every focus-gained step casts to it, and each row's fragmentNames string selects which page
 * loads.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.UpgradeAPKFragment
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.fragment.AboutFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.CustomizeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.EPGSettingsFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.EmptyFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.GeneralSettingsFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ParentalControlFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.PlayerSettingsFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SpeedTestFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SwitchThemeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.VPNFragmentSettings
import com.rennovo.sonicsmarterstvboxapp.model.SettingsModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

/**
 * The list is declared nullable, but getItemCount and onBindViewHolder force it with !!. A null
 * list, or an item with a null icon, therefore throws as soon as RecyclerView asks for the count
 * or binds that row. The stored context is used for fragment transactions and theme lookups, not
 * for inflation.
 */
class SettingsAdapter(private val context: Context, private val settingsData: ArrayList<SettingsModel>?) :
    RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates from the parent's context, so the row picks up the parent's theme rather than
        // that of the stored context.
        val inflater: LayoutInflater = LayoutInflater.from(
            parent.context
        )
        // Passing parent with attachToRoot false gives the row layout params sized for the
        // RecyclerView while leaving attachment to the RecyclerView itself, which needs a view
        // that has no parent yet.
        val binding: View = inflater.inflate(AppResources.layout.settings_adapter, parent, false)
        // Each holder looks up its child views once, here, so rebinding only sets data and never
        // searches the view tree again.
        return ViewHolder(binding)
    }

    /**
     * Runs for every row that scrolls into view or is rebound. It replaces the focus listener each
     * time, so the listener always carries the position this holder currently shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the Data according to their position in the list
        val settingsNames = settingsData?.get(position)?.settingsName
        // The name may be null and is set as it is, which shows an empty label. The icon is a
        // resource id and is forced non-null just below.
        val settingsIcons = settingsData?.get(position)?.settingsIcons

        // Set the data accordingly
        holder.tvSettingsName.text = settingsNames
        // Throws a NullPointerException if the list is null or the item has no icon. The value
        // must be a valid drawable resource id.
        holder.ivSettings.setImageResource(settingsIcons!!)
        // A fresh listener is made on each bind and overwrites the old one. A recycled holder
        // therefore never reacts with the position of the row it showed before. Focus change, not
        // a click, is what opens a settings page.
        holder.llContainer.onFocusChangeListener = OnFocusChangeAccountListener(holder, position)
    }

    override fun getItemCount(): Int {
        // Zero items gives an empty menu, but a null list throws here rather than counting as
        // empty.
        return settingsData?.size!!
    }

    /**
     * Caches the four child views of settings_adapter that binding and the focus listener restyle.
     * Each id must exist in that layout for the lookups to yield a view.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSettings: ImageView = itemView.findViewById(AppResources.id.iv_settings)
        /**
         * The arrow is never given an image here. It is only tinted on focus changes, together
         * with the icon.
         */
        var ivArrowRight: ImageView = itemView.findViewById(AppResources.id.iv_arrow_right)
        var tvSettingsName: TextView = itemView.findViewById(AppResources.id.tv_settings_name)
        /**
         * This container is the view whose focus drives page loading, so it must be able to take
         * focus for the listener to fire at all.
         */
        var llContainer: ConstraintLayout = itemView.findViewById(AppResources.id.ll_container)
    }

    /**
     * Holds the adapter position captured at bind time and reads settingsData at that index on
     * every focus change, so the list must still have an item there. The holder is nullable, but
     * onBindViewHolder only ever passes a non-null one.
     */
    inner class OnFocusChangeAccountListener(private val holder: ViewHolder?, var position: Int) :
        View.OnFocusChangeListener {

        /**
         * Gaining focus styles the row, retitles the activity and loads pages; losing focus only
         * restyles. Both branches touch only this holder's views, so other rows keep whatever
         * colors they last received.
         */
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // The whole gained-focus path sits in one try block. If a step throws, such as the
                // cast when context is not a SettingsActivity or the lookup when position is out
                // of range, the exception is caught and the later steps are skipped. The title is
                // set first, so a failed cast there also leaves the row without its white styling.
                try {
                    (context as SettingsActivity).changeTitleOfFragment(
                        settingsData?.get(
                            position
                        )?.settingsName
                    )
                    // White is applied with SRC_IN, which keeps the icon's alpha shape and
                    // replaces the color of every visible pixel, so any icon renders as a solid
                    // white silhouette.
                    holder?.let {
                        it.ivSettings.setColorFilter(
                            ResourcesCompat.getColor(
                                (context as SettingsActivity).resources,
                                AppResources.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    // The arrow gets the same white tint, so the whole row reads as selected.
                    holder?.let {
                        it.ivArrowRight.setColorFilter(
                            ResourcesCompat.getColor(
                                (context as SettingsActivity).resources,
                                AppResources.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    // The label uses setTextColor rather than a filter; the unfocused branch
                    // restores it from the theme.
                    holder?.let {
                        it.tvSettingsName.setTextColor(
                            ResourcesCompat.getColor(
                                (context as SettingsActivity).resources,
                                AppResources.color.white,
                                null
                            )
                        )
                    }

                    // Dispatches on the item's fragmentNames key. Each known key sets whether the
                    // activity should allow navigation to the right, then loads a page into the
                    // second container only when that container does not already hold the same
                    // fragment type, so refocusing the same row does not rebuild its page. Most
                    // keys also blank the third container. A null or unknown key falls to else and
                    // blanks both containers.
                    when (settingsData?.get(position)?.fragmentNames) {
                        "fragment_general_settings" -> {
                            (context as SettingsActivity).setShouldNavigateToRight(true)
                            // Unlike most keys, General settings leaves the third container
                            // untouched, so whatever it holds stays. Right navigation is enabled
                            // before the type check, so it is set even when the page is already
                            // showing.
                            if ((context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                ) !is GeneralSettingsFragment
                            ) {
                                // Replace, rather than add, removes whatever fragment held the
                                // second container, and the fade pair animates both the outgoing
                                // and the incoming fragment.
                                val fragment = GeneralSettingsFragment()
                                val transaction =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                // commit() only schedules the transaction on the main thread, so
                                // the new fragment is not yet in place when this listener returns.
                                transaction
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment
                                    )
                                    .commit()
                            }
                        }

                        "fragment_epg" -> {
                            // The second container's current fragment is read before either
                            // transaction is built. The third-pane commit below is deferred and
                            // targets a different container, so it could not change this result.
                            val fragment: Fragment? =
                                (context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                )
                            (context as SettingsActivity).setShouldNavigateToRight(true)
                            // The third container is cleared on every focus, even when the EPG
                            // page is already showing, so anything opened there from an earlier
                            // page is dropped.
                            val fragment1 = EmptyFragment()
                            val transaction =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            // Two separate transactions give two scheduled commits, and they run
                            // in commit order: the third container first, then the second.
                            transaction
                                .replace(
                                    AppResources.id.fl_third_container_fragments,
                                    fragment1
                                )
                                .commit()
                            // Example: focus moves from General settings to EPG. The lookup finds
                            // GeneralSettingsFragment, so an EPGSettingsFragment replaces it.
                            // Focusing EPG again finds EPGSettingsFragment, and only the third
                            // container is re-blanked.
                            if (fragment !is EPGSettingsFragment) {
                                val fragment2 = EPGSettingsFragment()
                                val transaction2 =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction2.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                transaction2
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment2
                                    )
                                    .commit()
                            }
                        }

                        "fragment_parental_control" -> {
                            // Parental control turns right navigation off. Otherwise it follows
                            // the same sequence as EPG: clear the third container, then load the
                            // second only if a different type is showing.
                            val fragment: Fragment? =
                                (context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                )
                            (context as SettingsActivity).setShouldNavigateToRight(false)
                            val fragment1 = EmptyFragment()
                            val transaction =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            transaction
                                .replace(
                                    AppResources.id.fl_third_container_fragments,
                                    fragment1
                                )
                                .commit()
                            // The type check uses the fragment looked up before the third
                            // container was replaced, not a fresh lookup.
                            if (fragment !is ParentalControlFragment) {
                                val fragment2 = ParentalControlFragment()
                                val transaction2 =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction2.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                transaction2
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment2
                                    )
                                    .commit()
                            }
                        }

                        "fragment_customize" -> {
                            // Customize repeats the parental control sequence, with
                            // CustomizeFragment and right navigation off.
                            val fragment: Fragment? =
                                (context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                )
                            (context as SettingsActivity).setShouldNavigateToRight(false)
                            val fragment1 = EmptyFragment()
                            val transaction =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            transaction
                                .replace(
                                    AppResources.id.fl_third_container_fragments,
                                    fragment1
                                )
                                .commit()
                            if (fragment !is CustomizeFragment) {
                                val fragment2 = CustomizeFragment()
                                val transaction2 =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction2.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                transaction2
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment2
                                    )
                                    .commit()
                            }
                        }

                        "fragment_player_settings" -> {
                            (context as SettingsActivity).setShouldNavigateToRight(true)
                            // Player settings matches General settings: right navigation on, the
                            // third container left as it is, and the page replaced only if a
                            // different type is showing.
                            if ((context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                ) !is PlayerSettingsFragment
                            ) {
                                val fragment = PlayerSettingsFragment()
                                val transaction =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                transaction
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment
                                    )
                                    .commit()
                            }
                        }

                        "fragment_about" -> {
                            (context as SettingsActivity).setShouldNavigateToRight(false)
                            // About, speed test, theme switching, VPN and upgrade each turn right
                            // navigation off and blank the third container. They then check the
                            // second container's type directly rather than through a saved
                            // variable; with deferred commits the result is the same.
                            val fragment = EmptyFragment()
                            val transaction =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            transaction
                                .replace(
                                    AppResources.id.fl_third_container_fragments,
                                    fragment
                                )
                                .commit()
                            // This check runs after the third-pane commit is scheduled, but it
                            // reads only the second container, which that commit does not touch.
                            if ((context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                ) !is AboutFragment
                            ) {
                                val fragment1 = AboutFragment()
                                val transaction2 =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction2.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                transaction2
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment1
                                    )
                                    .commit()
                            }
                        }

                        "fragment_speed_test" -> {
                            (context as SettingsActivity).setShouldNavigateToRight(false)
                            // Speed test follows the About sequence, so a speed test page that is
                            // already showing is kept rather than rebuilt when its row regains
                            // focus.
                            val fragment = EmptyFragment()
                            val transaction =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            transaction
                                .replace(
                                    AppResources.id.fl_third_container_fragments,
                                    fragment
                                )
                                .commit()
                            if ((context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                ) !is SpeedTestFragment
                            ) {
                                val fragment1 = SpeedTestFragment()
                                val transaction2 =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction2.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                transaction2
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment1
                                    )
                                    .commit()
                            }
                        }

                        "fragment_switch_theme" -> {
                            (context as SettingsActivity).setShouldNavigateToRight(false)
                            // Theme switching follows the same sequence with SwitchThemeFragment.
                            val fragment = EmptyFragment()
                            val transaction =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            transaction
                                .replace(
                                    AppResources.id.fl_third_container_fragments,
                                    fragment
                                )
                                .commit()
                            if ((context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                ) !is SwitchThemeFragment
                            ) {
                                val fragment1 = SwitchThemeFragment()
                                val transaction2 =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction2.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                transaction2
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment1
                                    )
                                    .commit()
                            }
                        }

                        "fragment_vpn" -> {
                            (context as SettingsActivity).setShouldNavigateToRight(false)
                            // The fragment_vpn key loads VPNFragmentSettings, and the type check
                            // names that same class, so refocusing this row is detected.
                            val fragment = EmptyFragment()
                            val transaction =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            transaction
                                .replace(
                                    AppResources.id.fl_third_container_fragments,
                                    fragment
                                )
                                .commit()
                            if ((context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                ) !is VPNFragmentSettings
                            ) {
                                val fragment1 = VPNFragmentSettings()
                                val transaction2 =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction2.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                transaction2
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment1
                                    )
                                    .commit()
                            }
                        }

                        "fragment_upgrade_apk" -> {
                            (context as SettingsActivity).setShouldNavigateToRight(false)
                            // Upgrade follows the same sequence: clear the third container, then
                            // load the second only if a different type is showing.
                            val fragment = EmptyFragment()
                            val transaction =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            transaction
                                .replace(
                                    AppResources.id.fl_third_container_fragments,
                                    fragment
                                )
                                .commit()
                            if ((context as SettingsActivity).supportFragmentManager.findFragmentById(
                                    AppResources.id.fl_second_container_fragments
                                ) !is UpgradeAPKFragment
                            ) {
                                val fragment1 = UpgradeAPKFragment()
                                val transaction2 =
                                    (context as SettingsActivity).supportFragmentManager.beginTransaction()
                                transaction2.setCustomAnimations(
                                    AppResources.anim.fade_in,
                                    AppResources.anim.fade_out
                                )
                                transaction2
                                    .replace(
                                        AppResources.id.fl_second_container_fragments,
                                        fragment1
                                    )
                                    .commit()
                            }
                        }

                        else -> {
                            (context as SettingsActivity).setShouldNavigateToRight(false)
                            // A key with no page lands here. The second container is replaced with
                            // an EmptyFragment on every focus, with no type check, so focusing
                            // such a row always rebuilds the blank pane.
                            val fragment = EmptyFragment()
                            val transaction =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            transaction
                                .replace(
                                    AppResources.id.fl_second_container_fragments,
                                    fragment
                                )
                                .commit()

                            // The third container is blanked as well, leaving both panes empty
                            // while this row has focus.
                            val fragment1 = EmptyFragment()
                            val transaction2 =
                                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                            transaction2.setCustomAnimations(
                                AppResources.anim.fade_in,
                                AppResources.anim.fade_out
                            )
                            transaction2
                                .replace(
                                    AppResources.id.fl_third_container_fragments,
                                    fragment1
                                )
                                .commit()
                        }
                    }
                } catch (e: Exception) {

                }

            } else {
                // Losing focus never touches the activity title or the fragments; the pages stay
                // until another row gains focus. The color is resolved from the theme's
                // unfocusedColor attribute through Common on each focus loss, and this branch sits
                // outside the try block.
                val color = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                // The label returns to the theme color, undoing the white set when focus arrived.
                holder?.let {
                    it.tvSettingsName.setTextColor(
                        color
                    )
                }
                holder?.let {
                    // setColorFilter with only a color uses SRC_ATOP. For an opaque color this
                    // yields the same solid silhouette as the SRC_IN tint in the focused branch.
                    it.ivSettings.setColorFilter(
                        color
                    )
                }
                // The arrow returns to the same unfocused color as the icon and the label, so the
                // whole row reads as unselected.
                holder?.let {
                    it.ivArrowRight.setColorFilter(
                        color
                    )
                }
            }
        }
    }
}
