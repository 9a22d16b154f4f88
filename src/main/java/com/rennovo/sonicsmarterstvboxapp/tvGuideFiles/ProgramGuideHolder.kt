/*
 * Contract between the guide screen and its row adapters. Rows read the shared manager, the
 * time-row scroll and the hour width from the holder, and they report a cell's focus or click back
 * to it with their channel index.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideSchedule

/** What the guide's rows and cells need from the screen that holds them. */
interface ProgramGuideHolder<T> {
    val programGuideManager: ProgramGuideManager<T>

    /** Horizontal scroll of the time row in pixels; every channel row is lined up with it. */
    val timelineRowScrollOffset: Int

    /** Pixels that one hour of programmes takes in a row. */
    val widthPerHour: Int

    fun onScheduleSelectedInternal(channelIndex: Int, schedule: ProgramGuideSchedule<T>)

    fun onScheduleClickedInternal(channelIndex: Int, schedule: ProgramGuideSchedule<T>)
}
