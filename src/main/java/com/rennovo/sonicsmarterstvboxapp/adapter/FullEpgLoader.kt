/*
 * Fetches a channel's programme list off the main thread and shows it as a four-column table
 * (start, end, title, description) inside views held in the caller's Ref holders. load shows the
 * progress bar and runs loadEpgListAction on the IO dispatcher to fill epgList and status. It then
 * hides the bar and either adds a non-focusable header row plus one focusable row per programme,
 * or swaps the table for the empty view. Because it touches views before and after the IO block,
 * load must run in a coroutine on the main thread.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import java.text.SimpleDateFormat
import java.util.Locale

/** Loads the full EPG for a channel in the background, then builds a TableLayout on the main thread. */
class FullEpgLoader(
    private val progressBar: Ref.ObjectRef<*>,
    private val adapter: MasterSearchAdapter,
    private val tableLayout: Ref.ObjectRef<*>,
    private val emptyEpg: Ref.ObjectRef<*>,
    private val currentEpgChannelId: String,
) {

    /**
     * tableLayout must hold a TableLayout and emptyEpg a View whenever they are used, because
     * those casts are not null-checked; progressBar may be empty. Nothing is returned, and every
     * result shows up as a change to those views.
     */
    suspend fun load() {
        // Filled by loadEpgListAction and read back below as a list of programmes that may be
        // null.
        val epgList = Ref.ObjectRef<Any?>()
        val status = Ref.ObjectRef<Any?>()
        // The status is a string flag: only the exact value "true", set by loadEpgListAction, leads to
        // building the table; anything else, including null, shows the empty view.
        status.element = "false"

        progressBar.element?.let { (it as ProgressBar).visibility = View.VISIBLE }

        // withContext suspends until the loader finishes, then resumes on the caller's dispatcher,
        // so the view updates that follow stay on the main thread.
        withContext(Dispatchers.IO) {
            loadEpgListAction(adapter, epgList, currentEpgChannelId, status)
        }

        progressBar.element?.let { (it as ProgressBar).visibility = View.GONE }

        if (status.element == "true") {
            // Gives a 12-hour clock with an AM/PM marker. Locale.US keeps the marker in English
            // whatever the device locale, and one formatter serves every row.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)

            // The unchecked cast trusts the loader to store an ArrayList of programmes; a null or
            // empty list takes the empty-view branch.
            @Suppress("UNCHECKED_CAST")
            val list = epgList.element as ArrayList<XMLTVProgrammePojo?>?

            if (!list.isNullOrEmpty()) {
                // Resolved once from the current theme and reused for every header and data cell.
                val titleColor = Common.getColorAccordingToTheme(
                    adapter.context,
                    R.attr.shared_color_title,
                )

                // header row
                run {
                    // The header is not focusable, so focus moves only between programme rows; the
                    // final requestFocus relies on this row sitting at index 0.
                    val tableRow = TableRow(adapter.context)
                    tableRow.isFocusable = false
                    tableRow.isFocusableInTouchMode = false

                    val time1 = TextView(adapter.context)
                    // Headings are upper-cased with Locale.ROOT so the result does not depend on
                    // the device locale's casing rules.
                    time1.text = adapter.context.getString(AppResources.string.start_time).uppercase(Locale.ROOT)
                    time1.setBackgroundResource(AppResources.drawable.shape_full_view_epg_title_bar)
                    time1.textSize = 17f
                    time1.setTypeface(null, Typeface.BOLD)
                    time1.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    time1.setPadding(25, 20, 25, 20)
                    time1.setTextColor(titleColor)
                    tableRow.addView(time1)

                    val time2 = TextView(adapter.context)
                    time2.text = adapter.context.getString(AppResources.string.end_time).uppercase(Locale.ROOT)
                    time2.setBackgroundResource(AppResources.drawable.shape_full_view_epg_title_bar)
                    time2.textSize = 17f
                    time2.setTypeface(null, Typeface.BOLD)
                    time2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    time2.setPadding(25, 20, 25, 20)
                    time2.setTextColor(titleColor)
                    tableRow.addView(time2)

                    val title = TextView(adapter.context)
                    title.text = adapter.context.getString(AppResources.string.title).uppercase(Locale.ROOT)
                    title.setBackgroundResource(AppResources.drawable.shape_full_view_epg_title_bar)
                    title.textSize = 17f
                    title.setTypeface(null, Typeface.BOLD)
                    title.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    title.setPadding(25, 20, 25, 20)
                    title.setTextColor(titleColor)
                    tableRow.addView(title)

                    val description = TextView(adapter.context)
                    description.text = adapter.context.getString(AppResources.string.description).uppercase(Locale.ROOT)
                    description.setBackgroundResource(AppResources.drawable.shape_full_view_epg_title_bar)
                    description.textSize = 17f
                    description.setTypeface(null, Typeface.BOLD)
                    description.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    description.setPadding(25, 20, 25, 20)
                    description.setTextColor(titleColor)
                    tableRow.addView(description)

                    (tableLayout.element as TableLayout).addView(tableRow)
                }

                // Rows are added in list order, so the table shows programmes in the order the
                // loader returned them. A null entry still produces a row, with a null title and
                // description.
                list.indices.forEach { i ->
                    val startTime = list[i]?.start
                    val endTime = list[i]?.stop

                    // These default to empty strings, so a conversion or formatting failure leaves
                    // the time cells blank instead of stopping the table. If only the end time
                    // fails to format, the start time is kept.
                    var myStartTime = ""
                    var myEndTime = ""
                    try {
                        val epgStartTime = Common.epgTimeConverter(startTime, adapter.context)
                        val epgEndTime = Common.epgTimeConverter(endTime, adapter.context)
                        myStartTime = simpleDateFormat.format(epgStartTime)
                        myEndTime = simpleDateFormat.format(epgEndTime)
                    } catch (_: Exception) {
                    }

                    val title = list[i]?.title
                    // Newlines become ". " so a multi-line description reads as sentences in one
                    // cell; for example, Live match, a newline, then Highlights becomes "Live
                    // match. Highlights".
                    val description = list[i]?.desc?.replace("\n", ". ")

                    val tableRow = TableRow(adapter.context)
                    // Data rows are focusable in touch mode as well, so a remote or keyboard can
                    // move through them, and the first one can take focus at the end.
                    tableRow.isFocusable = true
                    tableRow.isFocusableInTouchMode = true
                    tableRow.setBackgroundResource(AppResources.drawable.selector_new_table_row)
                    tableRow.gravity = Gravity.CENTER

                    // col 1
                    run {
                        // Each cell wraps its TextView in a horizontal LinearLayout with the
                        // unfocused-row background. The four column blocks differ only in the text
                        // they show.
                        val frameLayout = LinearLayout(adapter.context)
                        frameLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        frameLayout.orientation = LinearLayout.HORIZONTAL
                        frameLayout.setBackgroundResource(AppResources.drawable.shape_table_row_unfocused)
                        val time1 = TextView(adapter.context)
                        time1.text = myStartTime
                        time1.textSize = 16f
                        time1.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        time1.setPadding(25, 20, 25, 20)
                        time1.setTextColor(titleColor)
                        frameLayout.addView(time1)
                        tableRow.addView(frameLayout)
                    }

                    // col 2
                    run {
                        val frameLayout = LinearLayout(adapter.context)
                        frameLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        frameLayout.orientation = LinearLayout.HORIZONTAL
                        frameLayout.setBackgroundResource(AppResources.drawable.shape_table_row_unfocused)
                        val time2 = TextView(adapter.context)
                        time2.text = myEndTime
                        time2.textSize = 16f
                        time2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        time2.setPadding(25, 20, 25, 20)
                        time2.setTextColor(titleColor)
                        frameLayout.addView(time2)
                        tableRow.addView(frameLayout)
                    }

                    // col 3
                    run {
                        val frameLayout = LinearLayout(adapter.context)
                        frameLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        frameLayout.orientation = LinearLayout.HORIZONTAL
                        frameLayout.setBackgroundResource(AppResources.drawable.shape_table_row_unfocused)
                        val titleTextView = TextView(adapter.context)
                        titleTextView.text = title
                        titleTextView.textSize = 16f
                        titleTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        titleTextView.setPadding(25, 20, 25, 20)
                        titleTextView.setTextColor(titleColor)
                        frameLayout.addView(titleTextView)
                        tableRow.addView(frameLayout)
                    }

                    // col 4
                    run {
                        val frameLayout = LinearLayout(adapter.context)
                        frameLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        frameLayout.orientation = LinearLayout.HORIZONTAL
                        frameLayout.setBackgroundResource(AppResources.drawable.shape_table_row_unfocused)
                        val descriptionTextView = TextView(adapter.context)
                        descriptionTextView.text = description
                        descriptionTextView.textSize = 16f
                        descriptionTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        descriptionTextView.setPadding(25, 20, 25, 20)
                        descriptionTextView.setTextColor(titleColor)
                        frameLayout.addView(descriptionTextView)
                        tableRow.addView(frameLayout)
                    }

                    (tableLayout.element as TableLayout).addView(tableRow)
                }

                // Index 1 is the first programme row because the header sits at 0. getChildAt
                // returns null past the end, and any exception here is ignored, so a focus failure
                // never undoes the table already built.
                try {
                    val table = tableLayout.element as TableLayout?
                    if (table != null && table.childCount != 0 && table.getChildAt(1) != null) {
                        table.getChildAt(1).requestFocus()
                    }
                } catch (_: Exception) {
                }
            } else {
                (tableLayout.element as View).visibility = View.GONE
                (emptyEpg.element as View).visibility = View.VISIBLE
            }
        } else {
            (tableLayout.element as View).visibility = View.GONE
            (emptyEpg.element as View).visibility = View.VISIBLE
        }
    }
}
