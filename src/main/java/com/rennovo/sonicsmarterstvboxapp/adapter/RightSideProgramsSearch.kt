/*
 * Lists programme search results in a RecyclerView and lets the user pick one to watch its live
 * channel. Each row shows the title, the start and stop times, and a progress bar when the
 * programme is airing now. A click on a row that is not highlighted moves the highlight to it and
 * shows its details in the DashboardTVActivity side box. A click on the highlighted row plays the
 * channel. For adult categories the click opens a password dialog instead, and the dialog calls
 * back into onSubmitButtonPressed. The selected* fields carry the clicked row's data across that
 * callback.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common


import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RightSideProgramsSearch( private val context: Context, private val programsList: ArrayList<XMLTVProgrammePojo>, private val timeFormat: String?, private val programTimeFormat: SimpleDateFormat, private val isCurrentCategoryAdult: String, private val lifecycleScope: LifecycleCoroutineScope): RecyclerView.Adapter<RightSideProgramsSearch.ViewHolder>(), CustomKeyboardCallbackListener {
    /**
     * Holds the index of the highlighted row. It starts at 0, so the first row is highlighted at
     * once, and a click on it plays the channel without showing its description first.
     */
    private var selected_list_position = 0

    /**
     * The click listener fills these fields just before it plays the channel or opens the password
     * dialog. onSubmitButtonPressed can then play the same row later.
     */
    private var selectedLogo = ""
    private var selectedName = ""
    private var selectedStreamId = -1
    private var selectedCategoryId = ""
    private var selectedNum = ""
    private var selectedUrl = ""
    private var selectedPosition = -1

    /**
     * Does nothing unless the context is a DashboardTVActivity.
     */
    private fun loadProgramDescriptionInSideBox(title: String, description: String, programStartTime: String, programStopTime: String, progress: Int) {
        if (context is DashboardTVActivity) {
            context.loadDescriptionInSideBox(title, description, programStartTime, programStopTime, progress)
        }
    }

    /**
     * Only logo, name, stream id and category id become extras. The stream id is sent as a String,
     * so a stream id of 12 is sent as "12". Nothing starts when the context is not a
     * DashboardTVActivity.
     */
    private fun playLiveChannel(logo: String, name: String, streamId: Int, categoryId: String, num: String, liveStreamUrl: String, position: Int) {
        if (context is DashboardTVActivity) {
            val playerNormalIntent = Intent(context, LiveTVChannelPlayerActivityIJK::class.java)
                .putExtra("channel_icon", logo)
                .putExtra("channel_name", name)
                .putExtra("streamID", streamId.toString())
                .putExtra("categoryID", categoryId)

            context.startActivity(playerNormalIntent)
        }
    }

    /**
     * Clears the ArrayList the caller passed in, not a copy, so the caller's list is emptied too.
     * Any exception is ignored.
     */
    fun clearDataSet() {
        try {
            programsList.clear()
            notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return programsList.size
    }

    /**
     * Plays whatever row the last click stored. This adapter is passed as the listener to
     * Common.showPasswordDialog when the category is adult.
     */
    override fun onSubmitButtonPressed() {
        playLiveChannel(selectedLogo, selectedName, selectedStreamId, selectedCategoryId, selectedNum, selectedUrl, selectedPosition)
    }

    /**
     * The whole bind is wrapped in a try block. An exception at any step leaves the row only
     * partly bound and is ignored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            var title = ""
            var description = ""
            var categoryId = ""
            var liveStreamUrl = ""
            var logo = ""
            var num = ""
            var streamId = -1
            var programStartTime = ""
            var programStopTime = ""
            var progress = 0

            // Any null field becomes an empty string before use. The stream id goes through
            // Common.parseIntZero.
            programsList.get(position).apply {
                title = this.title ?: ""
                description = this.desc ?: ""
                categoryId = this.liveCategoryId ?: ""
                liveStreamUrl = this.url ?: ""
                logo = this.liveLogo ?: ""
                num = this.liveNum ?: ""
                streamId = Common.parseIntZero(this.liveStreamID ?: "")
            }

            // Trims characters at or below space from both ends and turns each apostrophe into a
            // space. For example, "  Kid's Show" becomes "Kid s Show".
            title = title.trim { it <= ' ' }.replace("'", " ")
            holder.tvProgramTitle?.text = title

            programsList.get(position).apply {
                val programStart = this.start ?: ""
                val programEnd = this.stop ?: ""

                val epgStartDateFinal = Common.epgTimeConverter(programStart, context)
                val epgStopDateFinal = Common.epgTimeConverter(programEnd, context)

                // Common.getPercentageLeft gives the share left, and the code turns it into the
                // share elapsed. For example, 30 left gives a progress of 70. If the share left is
                // 0 or 100, progress ends up 0, the bar is hidden, the time texts are not written,
                // and the side box gets empty times.
                if (Common.isEventVisible(epgStartDateFinal, epgStopDateFinal, context)) {
                    progress = Common.getPercentageLeft(epgStartDateFinal, epgStopDateFinal, context)
                    if (progress != 0) {
                        progress = 100 - progress

                        if (progress != 0) {
                            programStartTime = programTimeFormat.format(epgStartDateFinal)?: ""
                            programStopTime = " - " + programTimeFormat.format(epgStopDateFinal)
                            holder.tvProgramStartDate?.text = programStartTime
                            holder.tvProgramStopDate?.text = programStopTime
                            holder.pbRecentWatch?.progress = progress
                            holder.pbRecentWatch?.visibility = View.VISIBLE
                        } else {
                            holder.pbRecentWatch?.visibility = View.GONE
                        }
                    } else {
                        holder.pbRecentWatch?.visibility = View.GONE
                    }
                } else {
                    // For a programme not airing now, no bar is shown and the time text depends on
                    // whether it falls on the current day.
                    holder.pbRecentWatch?.visibility = View.GONE

                    val currentDate: Date = Date()
                    // Only the two-digit day of the month, formatted in Locale.US, is compared
                    // against the programme's start day.
                    val currentDay: String = SimpleDateFormat("dd", Locale.US).format(currentDate)
                    val programDay: String = SimpleDateFormat("dd", Locale.US).format(epgStartDateFinal)
                    val programDateFormatter: SimpleDateFormat = SimpleDateFormat("EEE MMM dd", Locale.US)

                    if (currentDay == programDay) {
                        programStartTime = programTimeFormat.format(epgStartDateFinal)?: ""
                        programStopTime = " - " + programTimeFormat.format(epgStopDateFinal)

                        holder.tvProgramStartDate?.text = programStartTime
                        holder.tvProgramStopDate?.text = programStopTime
                    } else {

                        // Programmes on another day get the date in front of the time, for example
                        // "Tue Mar 05, " followed by the start time.
                        programStartTime = programDateFormatter.format(epgStartDateFinal).toString() + ", " + programTimeFormat.format(epgStartDateFinal)
                        programStopTime = " - " + programTimeFormat.format(epgStopDateFinal)

                        holder.tvProgramStartDate?.text = programStartTime
                        holder.tvProgramStopDate?.text = programStopTime
                    }
                }
            }

            // The listener keeps this bind's local values and its position. A click uses the row
            // as it was when bound.
            holder.clContainer?.setOnClickListener(View.OnClickListener {
                selectedLogo = logo
                selectedCategoryId = categoryId
                selectedName = title
                selectedNum = num
                selectedPosition = position
                selectedUrl = liveStreamUrl
                selectedStreamId = streamId

                // A click only plays the channel when it lands on the row that is already
                // highlighted.
                if (position == selected_list_position) {

                    //If click on adult category
                    if (isCurrentCategoryAdult == "true") {
                        // Playback waits for the dialog's callback to onSubmitButtonPressed.
                        // isCurrentCategoryAdult must equal "true" exactly.
                        Common.showPasswordDialog(context, this, lifecycleScope)
                        return@OnClickListener
                    }

                    playLiveChannel(selectedLogo, selectedName, selectedStreamId, selectedCategoryId, selectedNum, selectedUrl, selectedPosition)

                } else {
                    // Rebinds every row so the old and new highlight both repaint.
                    selected_list_position = position
                    loadProgramDescriptionInSideBox(title, description, programStartTime, programStopTime, progress)
                    notifyDataSetChanged()
                }
            })

            // The highlighted row gets the selected background and white text. Every other row
            // gets the box background and the theme colour.
            if (selected_list_position == position) {
                holder.clContainer?.setBackgroundResource(R.drawable.selector_live_selected_item)

                holder.tvProgramTitle?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                holder.tvProgramStartDate?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                holder.tvProgramStopDate?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
            } else {
                holder.clContainer?.setBackgroundResource(R.drawable.selector_live_channels_box)

                // Resolves the text colour from the current theme attribute through
                // Common.getColorAccordingToTheme.
                val colorFinal = Common.getColorAccordingToTheme(context, R.attr.currentTheme)
                holder.tvProgramTitle?.setTextColor(colorFinal)
                holder.tvProgramStartDate?.setTextColor(colorFinal)
                holder.tvProgramStopDate?.setTextColor(colorFinal)
            }

            // A new focus listener is set on each bind so it carries the current position.
            holder.clContainer?.onFocusChangeListener = OnFocusChangeAccountListener(holder, position)
        } catch (_: Exception) { }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_layout_programs_search, parent, false)
        return ViewHolder(view)
    }

    /**
     * Cancelling leaves the stored selection in place, so a later submit would still play it.
     */
    override fun onCancelButtonPressed() { }

    /**
     * Looks up the views once per holder. A view whose id is missing from the layout stays null,
     * and the ?. calls skip it.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvProgramTitle: TextView? = null
        var tvProgramStartDate: TextView? = null
        var tvProgramStopDate: TextView? = null
        var pbRecentWatch: SeekBar? = null
        var clContainer: ConstraintLayout? = null

        init {
            tvProgramTitle = itemView.findViewById(R.id.tv_program_title)
            tvProgramStartDate = itemView.findViewById(R.id.tv_program_start_date)
            tvProgramStopDate = itemView.findViewById(R.id.tv_program_stop_date)
            pbRecentWatch = itemView.findViewById(R.id.pb_recent_watch)
            clContainer = itemView.findViewById(R.id.cl_container_program)
        }
    }

    /**
     * On any focus change, gained or lost, asks the dashboard to pause the master search
     * animation. On gain it stores the row index in AppConst.CURRENT_ITEM_INDEX and marks the
     * title selected, which lets a marquee-ellipsized TextView scroll. On loss it clears that
     * selection.
     */
    inner class OnFocusChangeAccountListener(private val holder: ViewHolder, private val itemIndex: Int) : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (context is DashboardTVActivity) {
                (context).pauseRecyclerviewAnimationInMasterSearch(true)
            }

            if (hasFocus) {
                AppConst.CURRENT_ITEM_INDEX = itemIndex

                holder.tvProgramTitle?.isSelected = true
            } else {
                holder.tvProgramTitle?.isSelected = false
            }
        }
    }
}
