package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import H4.e_2

import androidx.recyclerview.widget.RecyclerView

class TimeOfDayExtraLayoutSpace(val day: ProgramGuideFragment.CustomDialogEPGTimeOfDay) : e_2 {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // Start gets half the list width as extra layout space, e.g. 1920 px wide gives 960 px;
        // the end gets none.
        return day.rvEPGTimeOfDay?.width!! / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }

}
