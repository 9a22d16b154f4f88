/*
 * Binds a list of live-channel records to rows of a multi-screen channel list, filling in number,
 * name, logo, current programme and its progress, and sends each row click to whichever activity
 * hosts it. In the multi-screen player a click stores the chosen stream id, number and, for one
 * API type, a ts or m3u8 link in adapter fields. An adult channel first opens a password dialog
 * through Common with this adapter as its callback, and onSubmitButtonPressed then plays the
 * stored selection. In the catch-up activity a click opens an archive popup instead, and a per-row
 * focus listener switches colours between white and the theme text colour.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.CatchUpActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MultiScreenIJKActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

/**
 * A null list gives zero rows, and when shouldCheckIndividualChannelAdultStatus is false every
 * channel counts as non-adult and plays without a password.
 */
class MultiPlayerChannelsAdapter(
    private val context: Context, 
    private val filteredList: ArrayList<LiveStreamsDBModel>?,
    private val shouldCheckIndividualChannelAdultStatus: Boolean,
    private val lifecycleScope: LifecycleCoroutineScope
) :
    RecyclerView.Adapter<MultiPlayerChannelsAdapter.ViewHolder>(), CustomKeyboardCallbackListener {

    private var sharedPreferences: SharedPreferences?
    private var allowedFormat: String? = null
    private var settingsPreferences: SharedPreferences?
    private var selectedStreamID: String = ""
    /**
     * selectedStreamID, selectedNum and selectedLinkToPlay keep the pending choice between a click
     * and the password callback; all rows share them, so the latest click wins.
     */
    private var selectedNum: String = ""
    private var selectedLinkToPlay: String = ""


    init {
        sharedPreferences =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        settingsPreferences = context.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        // The format setting is read once, so a change made while the adapter exists is only
        // picked up by a new adapter.
        allowedFormat = settingsPreferences?.getString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "")
    }

    override fun getItemCount(): Int = filteredList?.count() ?: 0


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The links are read before the try block so the click listener captures them; a missing
        // link becomes an empty string.
        val m3u8Link = filteredList?.get(position)?.m3u8Link ?: ""
        val tsLink = filteredList?.get(position)?.tsLink ?: ""
        val customSid = filteredList?.get(position)?.customSid ?: ""
        val categoryId = filteredList?.get(position)?.categoryId ?: ""

        var isCurrentChannelAdult = false

        try {
            // Determine adult status for this specific channel only if individual checking is enabled
            if (shouldCheckIndividualChannelAdultStatus) {
                // Custom categories are checked by their customSid instead of the category id; for
                // example, categoryId "custom5" makes the check use customSid.
                isCurrentChannelAdult = if (categoryId.startsWith("custom")) {
                    Common.isAdultContent(customSid)
                } else {
                    Common.isAdultContent(categoryId)
                }
            }

            val name = filteredList?.get(position)?.name
            val num = filteredList?.get(position)?.num
            val streamIcon = filteredList?.get(position)?.streamIcon
            val programName = filteredList?.get(position)?.programName
            val programTime = filteredList?.get(position)?.programTime
            val epgPercentage = filteredList?.get(position)?.epgPercentage


            // Number and name are written only when present; otherwise the recycled view keeps
            // whatever text it already shows.
            if (!num.isNullOrEmpty()) {
                holder.tvChannelNum?.text = num
            }

            if (!name.isNullOrEmpty()) {
                holder.tvChannelName?.text = name
            }

            // The programme fields are cleared first, so values from a previously bound channel do
            // not linger while this row is filled.
            holder.tvProgramInfo?.text = ""
            holder.tvProgramDuration?.text = ""
            holder.progressBarProgram?.visibility = View.GONE


            try {
                // If the logo view is missing, the !! throws and the empty catch swallows it, so
                // the rest of the row is still bound.
                Glide.with(context).asDrawable().load(streamIcon).into(holder.ivChannelLogo!!)
            } catch (_: Exception) {
            }

            // With no programme name, the row shows the localized "no program found" text.
            if (!programName.isNullOrEmpty()) {
                holder.tvProgramInfo?.text = programName
            } else {
                holder.tvProgramInfo?.text =
                    context.getString(AppResources.string.no_program_found)
            }

            if (!programTime.isNullOrEmpty()) {
                holder.tvProgramDuration?.text = programTime
            } else {
                holder.tvProgramDuration?.text = ""
            }

            // A null percentage is not equal to 0, so it takes the first branch and is shown as
            // 0 there. Either branch leaves the bar visible.
            if (epgPercentage != 0) {
                holder.progressBarProgram?.visibility = View.VISIBLE
                holder.progressBarProgram?.progress = epgPercentage ?: 0
            } else {
                holder.progressBarProgram?.visibility = View.VISIBLE
                holder.progressBarProgram?.progress = 0
            }

            // The listener captures position and isCurrentChannelAdult as they were at bind time.
            holder.containerLiveChannel?.setOnClickListener {
                try {
                    if (context is MultiScreenIJKActivity) {

                        // For this app type a row with an empty streamId ignores the click, and no
                        // direct link is passed on.
                        if (Common.getCurrentAPPType(context) == AppConst.TYPE_API) {
                            if (!filteredList?.get(position)?.streamId.isNullOrEmpty()) {

                                selectedNum = filteredList?.get(position)?.num.orEmpty()
                                selectedStreamID = filteredList?.get(position)?.streamId.orEmpty()
                                // Clearing the link stops a link stored by an earlier click of the
                                // other app type from being played after the password step.
                                selectedLinkToPlay = ""

                                // Use the specific channel's adult status
                                if (isCurrentChannelAdult) {
                                    showPasswordDialog()
                                } else {
                                    (context as MultiScreenIJKActivity).handleChannelClick(
                                        selectedStreamID,
                                        selectedNum,
                                        ""
                                    )
                                }
                            }
                        } else if (Common.getCurrentAPPType(context) == AppConst.TYPE_ONESTREAM_API) {

                            // Dots are stripped from the stored field itself, for example ".ts"
                            // becomes "ts", so later clicks skip this step.
                            if (allowedFormat != null && allowedFormat!!.contains(".")) {
                                allowedFormat = allowedFormat?.replace(".", "")
                            }

                            // For example, "ts" or "mpegts" selects tsLink, while "m3u8" selects
                            // m3u8Link.
                            selectedLinkToPlay = if (allowedFormat!!.endsWith("ts"))
                                tsLink
                            else
                                m3u8Link

                            selectedNum = filteredList?.get(position)?.num.orEmpty()
                            selectedStreamID = filteredList?.get(position)?.streamId.orEmpty()

                            // Use the specific channel's adult status
                            if (isCurrentChannelAdult) {
                                showPasswordDialog()
                            } else {
                                (context as MultiScreenIJKActivity).handleChannelClick(
                                    selectedStreamID,
                                    selectedNum,
                                    selectedLinkToPlay
                                )
                            }
                        }


                    } else if (context is CatchUpActivity) {
                        // Catch-up rows without a streamId do nothing; otherwise the archive popup
                        // receives the row's EPG id, stream id, number, name, icon and archive
                        // duration.
                        if (!filteredList?.get(position)?.streamId.isNullOrEmpty()) {
                            (context as CatchUpActivity).showTVArchivePopup(
                                filteredList?.get(position)?.epgChannelId,
                                filteredList?.get(position)?.streamId,
                                filteredList?.get(position)?.num,
                                filteredList?.get(position)?.name,
                                filteredList?.get(position)?.streamIcon,
                                filteredList?.get(position)?.tvArchiveDuration
                            )
                        }
                    }

                } catch (e: Exception) {
                }
            }

            // A new listener is set on every bind, so it always refers to the holder now showing
            // this row.
            holder.containerLiveChannel?.onFocusChangeListener =
                OnFocusChangeAccountListener(holder)

        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(AppResources.layout.layout_live_channels_adapter_multiscreen, parent, false)
        return ViewHolder(view)
    }

    /**
     * Recolours the holder's arrow and text views when the row container gains or loses focus.
     */
    inner class OnFocusChangeAccountListener(private val holder: ViewHolder?) :
        View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // When focused, the arrow is tinted white with SRC_IN, so its shape keeps only the
            // white colour, and all four text views turn white.
            if (hasFocus) {

                holder?.ivArrowIconRight?.setColorFilter(
                    ResourcesCompat.getColor(context.resources, AppResources.color.white, null),
                    PorterDuff.Mode.SRC_IN
                )

                holder?.tvChannelName?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        AppResources.color.white,
                        null
                    )
                )
                holder?.tvChannelNum?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        AppResources.color.white,
                        null
                    )
                )
                holder?.tvProgramDuration?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        AppResources.color.white,
                        null
                    )
                )
                holder?.tvProgramInfo?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        AppResources.color.white,
                        null
                    )
                )
            } else {
                // When unfocused, every view takes the colour resolved from the theme's textColor
                // attribute, which brings back the theme look for this row.
                val currentThemeColorCode =
                    Common.getColorAccordingToTheme(context, R.attr.textColor)
                // The single-argument setColorFilter uses Android's default SRC_ATOP mode, not the
                // SRC_IN used for the focused state.
                holder?.ivArrowIconRight?.setColorFilter(currentThemeColorCode)
                holder?.tvChannelName?.setTextColor(currentThemeColorCode)
                holder?.tvChannelNum?.setTextColor(currentThemeColorCode)
                holder?.tvProgramDuration?.setTextColor(currentThemeColorCode)
                holder?.tvProgramInfo?.setTextColor(currentThemeColorCode)
            }
        }
    }

    /**
     * Looks up the row's views once per inflated layout; each field is nullable and stays null if
     * the layout lacks that id.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvChannelNum: TextView? = null
        var tvChannelName: TextView? = null
        var tvProgramInfo: TextView? = null
        var tvProgramDuration: TextView? = null
        var progressBarProgram: SeekBar? = null
        var containerLiveChannel: ConstraintLayout? = null
        var ivChannelLogo: ImageView? = null
        var ivArrowIconRight: ImageView? = null

        init {
            tvChannelNum = view.findViewById(AppResources.id.tv_channel_num)
            tvChannelName = view.findViewById(AppResources.id.tv_channel_name)
            tvProgramInfo = view.findViewById(AppResources.id.tv_program_info)
            tvProgramDuration = view.findViewById(AppResources.id.tv_program_duration)
            progressBarProgram = view.findViewById(AppResources.id.pb_program)
            containerLiveChannel = view.findViewById(AppResources.id.cl_live_channel)
            ivChannelLogo = view.findViewById(AppResources.id.iv_channel_logo)
            ivArrowIconRight = view.findViewById(AppResources.id.iv_arrow_icon_right)
        }
    }

    /**
     * Called by the password dialog on submit; it plays the selection stored by the last
     * adult-channel click.
     */
    override fun onSubmitButtonPressed() {
        loadChannel(selectedStreamID, selectedNum, selectedLinkToPlay)
    }

    /**
     * Cancelling leaves the stored selection in place until the next click overwrites it.
     */
    override fun onCancelButtonPressed() {

    }

    /**
     * The adapter passes itself as the keyboard callback and hands over the lifecycle scope for
     * Common's dialog.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(context, this, lifecycleScope) 
    }

    /**
     * The cast holds because showPasswordDialog is only reached from the MultiScreenIJKActivity
     * branch of the click listener.
     */
    private fun loadChannel(streamId: String, streamNum: String, streamLink: String) {
        (context as MultiScreenIJKActivity).handleChannelClick(streamId, streamNum, streamLink)
    }

}
