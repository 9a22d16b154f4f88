/*
 * Gives the EPG days list focus after its first completed layout, tracked through a string flag on
 * the dialog.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class EPGDaysLayoutCompletedListener(val days: ProgramGuideFragment.CustomDialogEPGDays) : DpadRecyclerView.OnLayoutCompletedListener {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        // Only the exact string "true" triggers this; setting "false" makes later layouts do
        // nothing.
        if (days.isLoadedFirstTime == "true") {
            days.isLoadedFirstTime = "false"
            days.rvEPGDays?.requestFocus()
        }
    }
}
