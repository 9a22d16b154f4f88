/*
 * Lists the archived (catch-up) EPG programmes of one channel in a RecyclerView and starts their
 * playback. Each bind decodes the programme title from Base64, formats its start and stop times,
 * and computes the programme's length in minutes and a compact start stamp. It then hands these,
 * together with the channel fields, to a click handler. Clicking opens a popup offering in-app
 * playback plus every external player stored in ExternalPlayerDataBase, or plays in the app at
 * once when none are stored. A focus listener on each row recolors the row's text and icon and
 * reports the focused position to TVArchiveActivity.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.TVArchiveActivity
import com.rennovo.sonicsmarterstvboxapp.database.ExternalPlayerDataBase
import com.rennovo.sonicsmarterstvboxapp.model.ExternalPlayerModelClass
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common


import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The stream fields are shared by every row; only the dataSet entry differs per position.
 * nowPlaying and nowPlayingFlag together mark the row drawn as currently playing.
 */
class TVArchiveProgramsAdapter(
    private val context: Context?,
    private val dataSet: ArrayList<XMLTVProgrammePojo>?,
    private val nowPlaying: Int?,
    private val nowPlayingFlag: Boolean?,
    private val getActiveLiveStreamCategoryId: String?,
    private val streamID: String?,
    private val streamNum: String?,
    private val streamName: String?,
    private val streamIcon: String?,
    private val streamChannelID: String?,
    private val streamChannelDuration: String?
) : RecyclerView.Adapter<TVArchiveProgramsAdapter.MyViewHolder>() {

    /**
     * Today's date as dd-MMM-yyyy, fixed once at construction; onBindViewHolder compares it with
     * getActiveLiveStreamCategoryId to decide whether the now-playing highlight can apply.
     */
    private var currentFormatDateAfter: String? = null
    /**
     * Read on every bind for the selected player key.
     */
    private var loginSharedPreferences: SharedPreferences? = null



    init {
        loginSharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        // Locale.US keeps the month abbreviation in English whatever the device language, so the
        // string compared during binding has a stable form.
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        currentFormatDateAfter = dateFormat.format(Date())
    }


    /**
     * The non-null assertion makes a null view throw here; the child views are looked up once per
     * holder, so later binds only set text, colors and listeners.
     */
    class MyViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        var tvChannelName: TextView? = view?.findViewById<TextView>(R.id.tv_channel_name)
        var ivArchiveClock: ImageView? = view?.findViewById<ImageView>(R.id.iv_archive_clock)
        var tvDateTime: TextView? = view?.findViewById<TextView>(R.id.tv_date_time)
        var ll_main_layout: ConstraintLayout? = view?.findViewById<ConstraintLayout>(R.id.ll_main_layout)
    }

    // Returns the length of the programme in minutes (0 when the times cannot be parsed)
    private fun datediffernce(epgStart: String?, epgStop: String?): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val epgdate = Date(System.currentTimeMillis())
        val tempepgformat = "yyyy-MM-dd"
        val sdf_epgdate = SimpleDateFormat(tempepgformat, Locale.US)
        val date2 = Date()
        val date4 = Date()
        // A parse failure yields -1 ms, which the integer division below turns into 0 minutes.
        val difference: Long = try {
            val date1 = format.parse(epgStop ?: "")!!
            val date3 = format.parse(epgStart ?: "")!!
            date1.time - date3.time
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        // Example: a start of 10:00:00 and a stop of 10:30:00 on the same day differ by 1,800,000
        // ms, giving 1800 seconds and 30 minutes. Partial minutes are truncated, so 90 seconds
        // gives 1.
        val epgseconds = difference / 1000
        val epgmin = epgseconds / 60 // Minutes
        val epgsec = epgseconds % 60 // remaining seconds
        return epgmin
    }

    private fun playArchive(
        view: View?,
        context: Context?,
        selectedPlayer: String,
        streamId: String?,
        streamNumber: String?,
        streamNAme: String?,
        streamUrl: String?,
        logo: String?,
        startTime: String?,
        channelDuration: String?,
        differnce: String?,
        pos: Int?
    ) {
        // Index 0 of this list holds a placeholder for in-app play, so list index j matches the
        // menu item id: id 0 is the app and id i+1 is externalPlayer[i].
        var listOfExternalPlayer: ArrayList<ExternalPlayerModelClass?> = ArrayList()
        listOfExternalPlayer = ArrayList()
        if (context != null && view != null) {
            val popup = PopupMenu(context, view)
            popup.menuInflater.inflate(R.menu.menu_players_hp, popup.menu)
            val externalPlayer = ExternalPlayerDataBase(context)
                .externalPlayer
            try {
                // The popup appears only when at least one external player is stored; otherwise
                // the else branch starts in-app playback with no menu.
                if (externalPlayer.size > 0) {
                    popup.menu.add(0, 0, 0, context.resources.getString(R.string.nav_play))
                    val myPlayer = ExternalPlayerModelClass()
                    myPlayer.id = 0
                    myPlayer.appName = context.resources.getString(R.string.play_with)
                    listOfExternalPlayer.add(myPlayer)
                    for (i in externalPlayer.indices) {
                        popup.menu.add(
                            0,
                            i + 1,
                            0, context.resources.getString(R.string.play_with) + " " + externalPlayer[i]
                                .appName
                        )
                        listOfExternalPlayer.add(externalPlayer[i])
                    }

                    val finalListOfExternalPlayer: ArrayList<ExternalPlayerModelClass?> =
                        listOfExternalPlayer
                    // The listener scans for the list index equal to the item id. It returns false
                    // after handling a match, and an exception during launch is swallowed, so a
                    // failed start does nothing visible.
                    popup.setOnMenuItemClickListener { item ->
                        try {
                            if (finalListOfExternalPlayer.size > 0) {
                                for (j in finalListOfExternalPlayer.indices) {
                                    if (item.itemId == j) {
                                        // Id 0 plays in the app; an external player entry opens
                                        // the archive stream in that player's app.
                                        if (item.itemId == 0) {
                                            //play with app
                                            Common.playWithPlayerArchive(
                                                context,
                                                selectedPlayer,
                                                streamId ?: "",
                                                streamNumber,
                                                streamNAme,
                                                streamUrl,
                                                logo,
                                                startTime,
                                                channelDuration, differnce, -1, "catchup", pos ?: -1
                                            )
                                        } else {
                                            // The stream id is parsed to an int via parseIntZero
                                            // and combined with the formatted start stamp and the
                                            // minute count to build the timeshift URL; setPackage
                                            // limits the VIEW intent to the chosen player's
                                            // package.
                                            val url = Common.getTimeshiftUrl(context, Common.parseIntZero(streamId ?: ""), startTime ?: "", differnce ?: "")
                                            context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
                                                .setPackage(finalListOfExternalPlayer[j]?.packageName))
                                        }
                                        return@setOnMenuItemClickListener false
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                        false
                    }
                    popup.setOnDismissListener { }
                    popup.show()
                } else {
                    Common.playWithPlayerArchive(
                        context,
                        selectedPlayer,
                        streamId ?: "",
                        streamNumber,
                        streamNAme,
                        streamUrl,
                        logo,
                        startTime,
                        channelDuration, differnce, -1, "catchup", pos ?: -1
                    )
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Reformats an EPG start from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd:HH-mm", dropping seconds;
     * for example a time part of 18:05:00 becomes 18-05 after the date and colon. It returns an
     * empty string when parsing fails.
     */
    private fun startDateFormated(epgstart: String?): String {
        var epgtime = ""
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val epgdate = Date(System.currentTimeMillis())

        val tempepgformat = "yyyy-MM-dd:HH-mm"
        val sdf_epgdate = SimpleDateFormat(tempepgformat, Locale.US)
        val date2 = Date()
        try {
            val date1 =
                format.parse(epgstart ?: "")!!
            epgtime = sdf_epgdate.format(date1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return epgtime
    }

    /**
     * Zero rows when dataSet is null.
     */
    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }

    /**
     * All binding is guarded by a non-null context and a catch-all, so if a step throws, the rest
     * of the row is left as the recycled holder last had it.
     */
    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        try {
            if (context != null) {

                val selectedPlayer = loginSharedPreferences?.getString(
                    AppConst.LOGIN_PREF_SELECTED_PLAYER,
                    ""
                )
                val start = dataSet?.get(i)?.start
                val stop = dataSet?.get(i)?.stop
                val timeFormat =
                    loginSharedPreferences?.getString(AppConst.LOGIN_PREF_TIME_FORMAT, "")
                val strStart = Common.getNewTime(start, context)
                val strEnd = Common.getNewTime(stop, context)
                val differnce = datediffernce(start, stop).toString()
                val epgstart = startDateFormated(start)
                val show_title = dataSet?.get(i)?.title
                // Titles arrive Base64-encoded; the decoded bytes are read as UTF-8 text.
                val programTitleOriginal: ByteArray = Base64.decode(show_title, Base64.DEFAULT)
                val programTitle = String(programTitleOriginal, StandardCharsets.UTF_8)
                holder.tvDateTime?.text = "$strStart - $strEnd"
                holder.tvChannelName?.text = programTitle



                // The playing highlight needs three things to hold: today's date string equals
                // getActiveLiveStreamCategoryId, the row position equals nowPlaying, and
                // nowPlayingFlag is true. Every other row gets the normal selector.
                if (currentFormatDateAfter.equals(getActiveLiveStreamCategoryId)) {
                    if (nowPlaying != null && i == (nowPlaying) && nowPlayingFlag == true) {
                        holder.ll_main_layout?.setBackgroundResource(R.drawable.selector_catchup_program_currently_playing)
                    } else {
                        holder.ll_main_layout?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)
                    }
                } else {
                    holder.ll_main_layout?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)
                }

                // The click passes streamChannelID in the streamUrl slot, the compact start stamp
                // as the start time, and the length in minutes as the difference; position i is
                // captured at bind time.
                holder.ll_main_layout?.setOnClickListener { v ->
                    playArchive(
                        v,
                        context,
                        selectedPlayer!!,
                        streamID,
                        streamNum,
                        streamName,
                        streamChannelID,
                        streamIcon,
                        epgstart,
                        streamChannelDuration,
                        differnce,
                        i
                    )
                }
                // A new listener is attached on each bind so it carries the position currently
                // bound to this holder.
                holder.ll_main_layout?.onFocusChangeListener =
                    OnFocusChangeListener(holder, i)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Keeps the holder and position given at bind time and uses them to restyle that row whenever
     * its focus changes.
     */
    inner class OnFocusChangeListener(myViewHolder: MyViewHolder?, position: Int) :
        View.OnFocusChangeListener {
        private val holder: MyViewHolder?
        private val position: Int

        init {
            holder = myViewHolder
            this.position = position
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    // The smart cast on context records the focused row in the activity only when
                    // the adapter was created with a TVArchiveActivity.
                    if (context is TVArchiveActivity) {
                        context.currentlyFocusedCatchupProgramItemIndex = position
                    }
                } catch (e: Exception) {
                }
                // Focused rows show the title, the time range and the clock icon in white; SRC_IN
                // tints the icon's own shape.
                holder?.tvChannelName?.setTextColor(
                    ResourcesCompat.getColor(
                        context!!.resources,
                        R.color.white,
                        null
                    )
                )
                holder?.tvDateTime?.setTextColor(
                    ResourcesCompat.getColor(
                        context!!.resources,
                        R.color.white,
                        null
                    )
                )
                holder?.ivArchiveClock?.setColorFilter(
                    ResourcesCompat.getColor(
                        context!!.resources,
                        R.color.white,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                // On focus loss, text and icon return to the theme's textColor attribute, so
                // unfocused rows follow the active theme.
                val colorOfText = Common.getColorAccordingToTheme(
                    context,
                    R.attr.textColor
                )
                holder?.tvChannelName?.setTextColor(colorOfText)
                holder?.tvDateTime?.setTextColor(colorOfText)
                holder?.ivArchiveClock?.setColorFilter(colorOfText)
            }
        }

    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; the parent still
     * supplies layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_catchup_programs, parent, false)
        )
    }


}
