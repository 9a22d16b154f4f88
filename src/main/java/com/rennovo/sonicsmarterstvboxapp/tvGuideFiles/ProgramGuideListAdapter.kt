/*
 * Builds one channel row of guide cells. It copies that row's gap-filled programme list from the
 * holder's manager and sizes each cell by the time it covers inside the shown span. Focus and
 * clicks go to the holder along with the row's channel index.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideSchedule

/** The programme cells of one channel row; a cell is as wide as its time inside the shown span. */
class ProgramGuideListAdapter<T>(
    private val res: Resources,
    private val programGuideHolder: ProgramGuideHolder<T>,
    private val channelIndex: Int
) : RecyclerView.Adapter<ProgramGuideListAdapter.ProgramViewHolder>() {

    /**
     * A snapshot taken once: later setData or setTimeRange calls on the manager do not reach this
     * adapter, and updateProgram edits only this copy.
     */
    private val schedules = ArrayList(programGuideHolder.programGuideManager.getSchedulesForChannel(channelIndex))

    class ProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_program_title)
    }

    override fun getItemCount(): Int = schedules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder =
        ProgramViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.programguide_item_program, parent, false))

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        val schedule = schedules[position]
        // Set on every bind because a recycled view may have held a cell of another length.
        holder.itemView.layoutParams.width = widthOf(schedule)
        holder.title.text = schedule.displayTitle ?: res.getString(R.string.no_program_found)
        // Both listeners are replaced on each bind, so a recycled view reports the schedule it now
        // shows.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) programGuideHolder.onScheduleSelectedInternal(channelIndex, schedule)
        }
        holder.itemView.setOnClickListener {
            // Empty slots have no programme, so clicking them does nothing, although focusing them
            // is still reported.
            if (schedule.program != null) programGuideHolder.onScheduleClickedInternal(channelIndex, schedule)
        }
    }

    /** Pixels of the schedule's part inside the shown span. */
    fun widthOf(schedule: ProgramGuideSchedule<*>): Int {
        val manager = programGuideHolder.programGuideManager
        // Only the part inside the span counts. A programme from 9:30 to 10:30 in a span starting
        // at 10:00 gives 1,800,000 ms, and with widthPerHour 300 that is 1,800,000 × 300 /
        // 3,600,000 = 150 px.
        val millis = minOf(schedule.endsAtMillis, manager.toUtcMillis) - maxOf(schedule.startsAtMillis, manager.fromUtcMillis)
        // Multiplying before dividing keeps the Long result exact to the pixel. A part of zero or
        // less still gets a 1 px cell.
        return (millis * programGuideHolder.widthPerHour / 3_600_000L).toInt().coerceAtLeast(1)
    }

    fun getSchedule(position: Int): ProgramGuideSchedule<T>? = schedules.getOrNull(position)

    /** Replaces the programme with the same id in this row; false when the row does not hold it. */
    fun updateProgram(program: ProgramGuideSchedule<*>): Boolean {
        val index = schedules.indexOfFirst { it.id == program.id }
        if (index < 0) return false
        // The cast is unchecked, so the caller must pass a schedule of this row's type T.
        @Suppress("UNCHECKED_CAST")
        schedules[index] = program as ProgramGuideSchedule<T>
        // Rebinding that position also recomputes the cell's width.
        notifyItemChanged(index)
        return true
    }
}
