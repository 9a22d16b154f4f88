/*
 * Gives the time-of-day list focus after its first completed layout, tracked through a string flag
 * on the dialog.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class TimeOfDayLayoutCompletedListener(val day: ProgramGuideFragment.CustomDialogEPGTimeOfDay) : DpadRecyclerView.OnLayoutCompletedListener {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        // Only the exact string "true" triggers this; setting "false" makes later layouts do
        // nothing.
        if (day.isLoadedFirstTime == "true") {
            day.isLoadedFirstTime = "false"
            day.rvEPGTimeOfDay?.requestFocus()
        }
    }
}
