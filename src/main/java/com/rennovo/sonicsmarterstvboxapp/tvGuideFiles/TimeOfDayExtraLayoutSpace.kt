/*
 * Reserves extra layout space before the start of the time-of-day list, equal to half its width,
 * and none after its end.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

import androidx.recyclerview.widget.RecyclerView

class TimeOfDayExtraLayoutSpace(val day: ProgramGuideFragment.CustomDialogEPGTimeOfDay) : ExtraLayoutSpaceStrategy {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // Integer division of the current width; a null rvEPGTimeOfDay throws on the assertion.
        return day.rvEPGTimeOfDay?.width!! / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }

}
