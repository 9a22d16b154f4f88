/*
 * Lists the configured EPG sources on the settings screen, one row per EPGSourcesModel, and shows
 * each source's import state. onBindViewHolder fills a row in two stages: first the name, link and
 * radio button according to whether the source is the default, then the status widgets from the
 * record that Common.repo holds under the "epg" key and the source's idAuto. Clicks and focus
 * changes are sent back to the hosting SettingsActivity. All rows share one main-thread Handler,
 * so a newly focused row cancels the delayed name selection that another row posted earlier.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.model.EPGSourcesModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import java.util.Locale

/**
 * A null epgSourceList is allowed. The adapter then reports zero items, and onBindViewHolder is
 * never reached.
 */
class EPGSourcesAdapter(private val context: Context, private val epgSourceList: ArrayList<EPGSourcesModel>?) :
    RecyclerView.Adapter<EPGSourcesAdapter.ViewHolder>() {
    /**
     * One Handler serves every row. Because it is cleared with removeCallbacksAndMessages(null),
     * at most one delayed name selection is pending at any time across the whole list.
     */
    private var handlerEPGSourceNameScroller: Handler? = null

    init {
        // Bound to the main looper so the delayed runnable changes views on the UI thread.
        handlerEPGSourceNameScroller = Handler(Looper.getMainLooper())
    }

    override fun getItemCount(): Int {
        return try {
            // When the list is null, the !! throws and the catch returns 0 instead of crashing.
            epgSourceList?.size!!
        } catch (e: Exception) {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_epg_sources_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {

            // idAuto becomes the key for the status lookup further down. If the item is null this
            // is null, and the key passed becomes the text "null".
            val integer = epgSourceList?.get(position)?.idAuto
            val defaultSource = epgSourceList?.get(position)?.default_source
            // The nullable String equals extension returns false for null, so only the exact value
            // "1" marks a row as the default.
            if (defaultSource.equals("1")) {
                // The text alignment of the three labels follows the selected locale's direction,
                // with END for right-to-left and START otherwise. It is set only in this
                // default-row branch.
                if (Common.isSelectedLocaleRTL(context)) {
                    holder.tvEPGSourceName?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    holder.tvEPGSourceLink?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    holder.tvEPGSourceStatus?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                } else {
                    holder.tvEPGSourceName?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    holder.tvEPGSourceLink?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    holder.tvEPGSourceStatus?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                var name = epgSourceList?.get(position)?.name
                // Only the first character is upper-cased with Locale.ROOT and the rest is kept as
                // is. For example, "xmltv guide" becomes "Xmltv guide". Null or empty names skip
                // this step.
                if (!name.isNullOrEmpty()) {
                    name = name.substring(0, 1).uppercase(Locale.ROOT) + name.substring(1, name.length)
                }

                val sourceType = epgSourceList?.get(position)?.source_type
                // Panel-type sources get the built-in label and have no link row. Other sources
                // show their URL beneath the name.
                if (sourceType == AppConst.EPG_SOURCE_TYPE_PANEL)
                {
                    holder.tvEPGSourceName?.text = name + " - " + context.resources.getString(R.string.inbuilt_epg_source) + " " + context.resources.getString(R.string.default_option)
                    holder.tvEPGSourceLink?.visibility = View.GONE
                } else {
                    holder.tvEPGSourceName?.text = name + " " + context.resources.getString(R.string.default_option)
                    holder.tvEPGSourceLink?.visibility = View.VISIBLE
                }
                // The radio button only shows which source is the default. Clicking the row opens
                // the editor and does not change this state.
                holder.rbEpgSource?.isChecked = true

            } else {
                var name = epgSourceList?.get(position)?.name
                if (!name.isNullOrEmpty()) {
                    name = name.substring(0, 1).uppercase(Locale.ROOT) + name.substring(1, name.length)
                }

                // A non-default row starts with progress, status and last-updated hidden. The
                // status block below may show them again if a record exists.
                holder.progress?.visibility = View.GONE
                holder.tvEPGSourceStatus?.visibility = View.GONE
                holder.tvLastUpdatedEPG?.visibility = View.GONE
                holder.rbEpgSource?.isChecked = false

                val sourceType = epgSourceList?.get(position)?.source_type
                if (sourceType == AppConst.EPG_SOURCE_TYPE_PANEL)
                {
                    holder.tvEPGSourceName?.text = name + " - " + context.resources.getString(R.string.inbuilt_epg_source)
                    holder.tvEPGSourceLink?.visibility = View.GONE
                } else {
                    holder.tvEPGSourceName?.text = name
                    holder.tvEPGSourceLink?.visibility = View.VISIBLE
                }
            }

            // Both the repo and the record may be null. In that case none of the branches below
            // run, and the row keeps the visibilities set above.
            val dateDBStatus = Common.repo?.getDateDBStatus("epg", integer.toString())
            dateDBStatus?.let {

                if (it.status != null && it.status.equals(AppConst.PROCESSING_STATUS)) {
                    // The stored time is read as epoch milliseconds. An unparseable or missing
                    // value gives a diff of 0, so the row is shown as still updating.
                    val startTime = dateDBStatus.time?.toLongOrNull()
                    val diff =
                        if (startTime != null) (System.currentTimeMillis() - startTime) else 0L
                    // An import still processing after 10 minutes is shown as failed
                    if (diff > 600000) {
                        // For example, an import started 11 minutes ago gives a diff of 660000,
                        // which is more than 600000, so the row shows the failed text in red and
                        // no spinner.
                        holder.progress?.visibility = View.GONE
                        holder.ivArrowRight?.visibility = View.VISIBLE
                        holder.tvEPGSourceLink?.visibility = View.GONE
                        holder.tvEPGSourceStatus?.visibility = View.VISIBLE
                        holder.tvEPGSourceStatus?.text =
                            context.resources.getString(R.string.d_failed)
                        holder.tvEPGSourceStatus?.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.red_status,
                                null
                            )
                        )
                        holder.tvLastUpdatedEPG?.visibility = View.GONE
                    } else {
                        // Inside the 10-minute window the spinner replaces the arrow. INVISIBLE
                        // keeps the arrow's space so the layout does not shift.
                        holder.progress?.visibility = View.VISIBLE
                        holder.ivArrowRight?.visibility = View.INVISIBLE
                        holder.tvEPGSourceStatus?.visibility = View.VISIBLE
                        holder.tvEPGSourceStatus?.text =
                            context.resources.getString(R.string.updating)
                        val color = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                        holder.tvEPGSourceStatus?.setTextColor(color)
                        holder.tvLastUpdatedEPG?.visibility = View.GONE
                    }

                } else if (it.status != null && it.status.equals(AppConst.DOWNLOADED_STATUS)) {

                    holder.progress?.visibility = View.GONE
                    holder.ivArrowRight?.visibility = View.VISIBLE
                    holder.tvEPGSourceStatus?.visibility = View.VISIBLE
                    holder.tvEPGSourceStatus?.text = context.resources.getString(R.string.downloaded)
                    holder.tvEPGSourceStatus?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.green_status,
                            null
                        )
                    )
                    // A null or empty time leaves diff at 0, and toDuration is then called with
                    // zero elapsed time.
                    var diff: Long = 0
                    if (it.time != null && !it.time.equals("")) {
                        // A non-numeric time makes toLong throw. The outer catch then skips the
                        // rest of the binding, including the link text and the listeners.
                        diff = System.currentTimeMillis() - dateDBStatus.time!!.toLong()
                    }
                    holder.tvLastUpdatedEPG?.text =
                        context.resources.getString(R.string.last_updated) + " " + Common.toDuration(
                            diff
                        )
                    holder.tvLastUpdatedEPG?.visibility = View.VISIBLE

                } else if (it.status != null && it.status.equals(AppConst.NOT_DOWNLOADED_STATUS)) {

                    // Sources that are not downloaded hide the arrow and show the red
                    // not-downloaded label with no last-updated line.
                    holder.progress?.visibility = View.GONE
                    holder.tvEPGSourceStatus?.visibility = View.VISIBLE
                    holder.ivArrowRight?.visibility = View.INVISIBLE
                    holder.tvEPGSourceStatus?.text =
                        context.resources.getString(R.string.not_downloaded)
                    holder.tvEPGSourceStatus?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.red_status,
                            null
                        )
                    )
                    holder.tvLastUpdatedEPG?.visibility = View.GONE

                } else if (it.status != null && it.status.equals(AppConst.FAILED_STATUS)) {

                    holder.progress?.visibility = View.GONE
                    holder.tvEPGSourceStatus?.visibility = View.VISIBLE
                    holder.ivArrowRight?.visibility = View.INVISIBLE
                    holder.tvEPGSourceStatus?.text = context.resources.getString(R.string.d_failed)
                    holder.tvEPGSourceStatus?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.red_status,
                            null
                        )
                    )
                    holder.tvLastUpdatedEPG?.visibility = View.GONE

                } else {

                    // Any unrecognised status falls back to the not-downloaded text. The arrow's
                    // visibility is left as it was from an earlier binding of this view.
                    holder.progress?.visibility = View.GONE
                    holder.tvEPGSourceStatus?.visibility = View.VISIBLE
                    holder.tvEPGSourceStatus?.text =
                        context.resources.getString(R.string.not_downloaded)
                    holder.tvEPGSourceStatus?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.red_status,
                            null
                        )
                    )
                    holder.tvLastUpdatedEPG?.visibility = View.GONE
                }

            }

            // The link text is set for every row, even when the panel branch has hidden it.
            holder.tvEPGSourceLink?.text = epgSourceList?.get(position)?.epgurl

            // The click listener captures the position from this binding and passes that item to
            // SettingsActivity.editEPGSource. With any other context, the click does nothing.
            holder.llContainer?.setOnClickListener {
                if(context is SettingsActivity) {
                    context.editEPGSource(epgSourceList?.get(position))
                }
            }

            // Each binding installs a new listener holding this holder and position, which
            // replaces the one left by a previous binding of the recycled view.
            holder.llContainer?.onFocusChangeListener =
                OnFocusChangeAccountListener(holder, position)
        } catch (e: Exception) {
        }
    }

    /**
     * Focus handling for a row. On gaining focus it updates the SettingsActivity flags, schedules
     * the name selection and turns the row's content white. On losing focus it undoes these
     * changes. Each step has its own try so that one failure does not skip the others.
     */
    inner class OnFocusChangeAccountListener(
        private val holder: ViewHolder?,
        var position: Int
    ) :
        View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (context is SettingsActivity) {
                        context.setShouldNavigateBetweenScreens(true)
                    }
                } catch (e: Exception) {
                }
                try {
                    // The flag is the string "true", not a Boolean. For a list of 5 sources, only
                    // position 4 sets it. Without a SettingsActivity the cast throws and is
                    // ignored.
                    if (position == epgSourceList?.size!! - 1) {
                        (context as SettingsActivity).isLastItemInEPGSourcesAdapter = "true"
                    }
                } catch (e: Exception) {
                }
                try {
                    // Any selection still pending from a previously focused row is removed before
                    // a new one is posted.
                    handlerEPGSourceNameScroller?.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                }
                try {
                    // The name view is marked selected only after 1.5 seconds of continuous focus.
                    // Losing focus earlier cancels this.
                    handlerEPGSourceNameScroller?.postDelayed({
                        holder?.tvEPGSourceName?.isSelected =
                            true
                    }, 1500)
                } catch (e: Exception) {
                }
                try {
                    // White SRC_IN tinting replaces the arrow's own colours with solid white while
                    // the row is focused.
                    holder?.ivArrowRight?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    holder?.tvEPGSourceLink?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        )
                    )
                    holder?.tvEPGSourceName?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        )
                    )
                    holder?.tvLastUpdatedEPG?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        )
                    )
                    holder?.rbEpgSource?.buttonTintList =  ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        ))
                } catch (e: Exception) {
                }
            } else {
                // Losing focus always resets the flag to "false", whichever row it was.
                try {
                    (context as SettingsActivity).isLastItemInEPGSourcesAdapter = "false"
                } catch (e: Exception) {
                }
                try {
                    // The name is deselected and the pending runnable is dropped, so a row that
                    // loses focus quickly is never selected.
                    holder?.tvEPGSourceName?.isSelected = false
                    handlerEPGSourceNameScroller?.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                }
                // Unfocused colours come from the theme's unfocusedColor attribute, the same
                // colour bind uses for the updating label. Unlike the focused path, this step is
                // not wrapped in a try.
                val color = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                holder?.ivArrowRight?.setColorFilter(color)
                holder?.tvEPGSourceName?.setTextColor(color)
                holder?.tvEPGSourceLink?.setTextColor(color)
                holder?.tvLastUpdatedEPG?.setTextColor(color)
                holder?.rbEpgSource?.buttonTintList = ColorStateList.valueOf(color)
            }
        }

    }

    /**
     * Looks up the row's views once per holder. The fields are nullable, so if a layout lacks an
     * id, the safe calls on that view do nothing.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvEPGSourceName: TextView? = null
        var tvEPGSourceLink: TextView? = null
        var tvEPGSourceStatus: TextView? = null
        var tvLastUpdatedEPG: TextView? = null
        var llContainer: ConstraintLayout? = null
        var ivArrowRight: ImageView? = null
        var rbEpgSource: RadioButton? = null
        var progress: ProgressBar? = null

        init {
            tvEPGSourceName =
                itemView.findViewById(R.id.tv_epg_source_name)
            tvEPGSourceLink =
                itemView.findViewById(R.id.tv_epg_source_link)
            tvEPGSourceStatus =
                itemView.findViewById(R.id.tv_epg_source_status)
            tvLastUpdatedEPG = itemView.findViewById(R.id.tv_last_updated_epg)
            llContainer =
                itemView.findViewById(R.id.container_epg_source)
            ivArrowRight = itemView.findViewById(R.id.iv_arrow_right)
            rbEpgSource = itemView.findViewById(R.id.rb_epg_source)
            progress = itemView.findViewById(R.id.progress)
        }
    }

}
