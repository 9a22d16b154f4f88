package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import H4.e_2

import androidx.recyclerview.widget.RecyclerView

class CategoriesExtraLayoutSpace(val categories: ProgramGuideFragment.CustomDialogLiveCategories) : e_2 {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // Start gets half the list width as extra layout space, e.g. 1000 px wide gives 500 px;
        // the end gets none.
        return categories.rvCategories?.width!! / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }
}
