/*
 * Keeps the guide's channels, their programmes keyed by channel id and the shown time span, and
 * tells registered listeners when the data or the span changes. Rows are built on demand by
 * getSchedulesForChannel, which clips to the span and fills gaps. Callers must therefore set the
 * data and the span before asking for rows.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideChannel
import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideSchedule

/** The guide's channels, each channel's programmes and the time span that the grid shows. */
class ProgramGuideManager<T> {

    interface Listener {
        fun onSchedulesUpdated()
        fun onTimeRangeUpdated()
    }

    private val channels = ArrayList<ProgramGuideChannel>()
    private val channelEntries = HashMap<String, List<ProgramGuideSchedule<T>>>()
    private val listeners = ArrayList<Listener>()

    var fromUtcMillis = 0L
        private set
    var toUtcMillis = 0L
        private set

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun getChannel(index: Int): ProgramGuideChannel? = channels.getOrNull(index)

    fun getChannelCount(): Int = channels.size

    fun setData(
        newChannels: List<ProgramGuideChannel>,
        entries: Map<String, List<ProgramGuideSchedule<T>>>,
        fromUtcMillis: Long,
        toUtcMillis: Long
    ) {
        channels.clear()
        channels.addAll(newChannels)
        channelEntries.clear()
        channelEntries.putAll(entries)
        this.fromUtcMillis = fromUtcMillis
        this.toUtcMillis = toUtcMillis
        // Listeners are called on a copy of the list, so one may add or remove listeners during
        // the callback.
        listeners.toList().forEach { it.onSchedulesUpdated() }
    }

    fun setTimeRange(fromUtcMillis: Long, toUtcMillis: Long) {
        this.fromUtcMillis = fromUtcMillis
        this.toUtcMillis = toUtcMillis
        listeners.toList().forEach { it.onTimeRangeUpdated() }
    }

    /**
     * The programmes of the channel at index that overlap the shown span, in start order, with
     * empty slots (no programme) filling the gaps, so that a row covers the whole span.
     */
    fun getSchedulesForChannel(index: Int): List<ProgramGuideSchedule<T>> {
        val channel = getChannel(index) ?: return emptyList()
        val result = ArrayList<ProgramGuideSchedule<T>>()
        var covered = fromUtcMillis
        for (schedule in (channelEntries[channel.id] ?: emptyList()).sortedBy { it.startsAtMillis }) {
            // Example with the span 10:00–12:00 and programmes 9:00–10:30 and 11:00–11:30. The
            // result is the 9:00 programme, a gap 10:30–11:00, the 11:00 programme and a closing
            // gap 11:30–12:00. A programme that ends by covered, or starts at or after the end, is
            // skipped.
            if (schedule.endsAtMillis <= covered || schedule.startsAtMillis >= toUtcMillis) continue
            if (schedule.startsAtMillis > covered) result.add(gap(covered, schedule.startsAtMillis))
            result.add(schedule)
            covered = schedule.endsAtMillis
        }
        if (covered < toUtcMillis) result.add(gap(covered, toUtcMillis))
        return result
    }

    /**
     * A gap's id is its negated start time, so each gap in a row gets its own id.
     */
    private fun gap(from: Long, to: Long) = ProgramGuideSchedule<T>(-from, from, to, null, null)

    /** Index in getSchedulesForChannel of the programme running at the given time, or -1. */
    fun getScheduleIndexAt(channelIndex: Int, timeMillis: Long): Int =
        getSchedulesForChannel(channelIndex).indexOfFirst { it.startsAtMillis <= timeMillis && it.endsAtMillis > timeMillis }
}
