/*
 * Runs once, on the first completed layout of the categories list: it clears the first-time flag,
 * then after a 150 ms delay on the main thread selects item 0 and focuses the list.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class CategoriesLayoutCompletedListener(val categories: ProgramGuideFragment.CustomDialogLiveCategories) : DpadRecyclerView.OnLayoutCompletedListener {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        if (categories.isRecyclerviewLoadedFirstTime) {
            // The flag is cleared before posting, so later layout passes never schedule another
            // selection.
            categories.isRecyclerviewLoadedFirstTime = false
            val handler = Handler(Looper.getMainLooper())
            // The delayed block reads rvCategories again when it runs, so if it is null by then
            // both calls are skipped.
            handler.postDelayed({
                categories.rvCategories?.setSelectedPosition(0)
                categories.rvCategories?.requestFocus()
            }, 150)
        }
    }

}
