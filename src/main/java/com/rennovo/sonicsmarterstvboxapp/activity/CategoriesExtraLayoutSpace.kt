package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

/**
 * Extra space is added only at the start, none at the end.
 */
internal class CategoriesExtraLayoutSpace(private val categories:AddEditCategoriesActivity.CustomDialogCategories) :
    ExtraLayoutSpaceStrategy {
    // Lays out half the list's width of extra space ahead of the start
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // Throws if rvCategories is null; e.g. 800 px wide gives 400 px.
        return categories.rvCategories!!.width / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }
}
