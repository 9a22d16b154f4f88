/*
 * Binds each settings row's title, subtitle and icon, and reacts to focus on the row's container.
 * Focus recolours the row and, in SettingsActivity only, swaps the third pane to the fragment
 * registered for the row. The fragment table is a constructor parameter that maps a row's
 * fragmentNames to a factory, so a subclass can supply its own table and reuse the same binding
 * and focus logic. A row whose name has no entry gets an EmptyFragment.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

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
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.fragment.EmptyFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AllowPushNotificationsFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AppStoragePreferencesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AutoClearCacheFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AutoPlayNextEpisodeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.AutoUpdateContentFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.CollapsibleSidebarMenuFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LanguageFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SortingFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.StreamFormatFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SubtitleFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.UserAgentFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.WatchingHistoryFragment
import com.rennovo.sonicsmarterstvboxapp.model.SettingsSubOptionsModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * The general settings list (and, with its own fragments, the EPG one). Focusing a row shows its
 * fragment in the third pane of SettingsActivity, as PlayerSettingsAdapter does.
 */
open class GeneralSettingsAdapter(
    private val context: Context,
    private val itemsList: ArrayList<SettingsSubOptionsModel>?,
    private val fragments: Map<String, () -> Fragment> = mapOf(
        "fragment_allow_push_notifications" to { AllowPushNotificationsFragment() },
        "fragment_stream_format" to { StreamFormatFragment() },
        "fragment_active_subtitle" to { SubtitleFragment() },
        "fragment_sort" to { SortingFragment() },
        "fragment_autoplay_next_episode" to { AutoPlayNextEpisodeFragment() },
        "fragment_auto_update_content" to { AutoUpdateContentFragment() },
        "fragment_collapsible_sidebar_menu" to { CollapsibleSidebarMenuFragment() },
        "fragment_auto_clear_cache" to { AutoClearCacheFragment() },
        "fragment_watching_history" to { WatchingHistoryFragment() },
        "fragment_app_storage_preferences" to { AppStoragePreferencesFragment() },
        "fragment_user_agent" to { UserAgentFragment() },
        "fragment_language" to { LanguageFragment() }
    )
) : RecyclerView.Adapter<GeneralSettingsAdapter.ViewHolder>() {

    // A null list shows no rows.
    override fun getItemCount(): Int = itemsList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_adapter_sub_items, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemsList?.get(position) ?: return
        holder.tvSettingsTitle?.text = item.settingsName
        holder.tvSettingsSubTitle?.text = item.settingsExtraInfo
        holder.ivSettings?.setImageResource(item.settingsIcons)
        // The listener is set on the inner container, not on itemView, so the row reacts only when
        // that container takes focus; rebinding replaces the earlier listener.
        holder.llContainer?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onFocus(holder, item, hasFocus) }
    }

    private fun onFocus(holder: ViewHolder, item: SettingsSubOptionsModel, hasFocus: Boolean) {
        // Outside SettingsActivity nothing happens, not even the recolouring.
        val activity = context as? SettingsActivity ?: return
        // Focused rows turn white; unfocused ones take the theme's unfocusedColor attribute.
        val color = if (hasFocus) ResourcesCompat.getColor(activity.resources, R.color.white, null)
        else Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
        holder.ivSettings?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        holder.ivArrowRight?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        holder.tvSettingsTitle?.setTextColor(color)
        holder.tvSettingsSubTitle?.setTextColor(color)
        holder.tvSettingsTitle?.isSelected = hasFocus
        // Losing focus only restores the colours; the third pane keeps its fragment until another
        // row gains focus.
        if (!hasFocus) return
        activity.updateThirdFragmentTitle(item.settingsName)
        // A new fragment instance is built on every focus gain, even when the check below decides
        // not to use it.
        val fragment = fragments[item.fragmentNames]?.invoke() ?: EmptyFragment()
        val current = activity.supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments)
        // Replacing only when the class differs keeps the current fragment and its state. This
        // holds when focus returns to the same row or moves between rows mapped to the same class,
        // such as two rows without an entry that both get EmptyFragment.
        if (current == null || current.javaClass != fragment.javaClass) {
            // commit schedules the replacement rather than running it at once, so findFragmentById
            // may still return the old fragment if focus moves again before it runs.
            activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fl_third_container_fragments, fragment).commit()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivSettings: ImageView? = itemView.findViewById(R.id.iv_settings)
        val ivArrowRight: ImageView? = itemView.findViewById(R.id.iv_arrow_right)
        val tvSettingsTitle: TextView? = itemView.findViewById(R.id.tv_settings_title)
        val tvSettingsSubTitle: TextView? = itemView.findViewById(R.id.tv_settings_subtitle)
        val llContainer: ConstraintLayout? = itemView.findViewById(R.id.ll_container)
    }
}
