/*
 * Appends the categories of the focused tab's section to the caller's list: live for tab 0, movie
 * categories with parent ID zero for tab 1, and main series otherwise.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

internal fun AddEditCategoriesActivity.CustomDialogCategories.loadCategoriesFromDbTask(
    acti:AddEditCategoriesActivity,
    categoryList: ArrayList<LiveStreamCategoryIdDBModel>
) {
    // A null repo adds nothing and exceptions are swallowed, so the caller may get an empty list.
    try {

        if (acti.currentlyFocusedTabIndex==0) {
            categoryList.addAll(Common.repo?.allLiveCategories ?: arrayListOf())
        } else if (acti.currentlyFocusedTabIndex==1) {
            categoryList.addAll(Common.repo?.allMovieCategoriesHavingParentIdZero ?: arrayListOf())
        } else {
            categoryList.addAll(Common.repo?.allSeriesCategoriesMain ?: arrayListOf())
        }

    } catch (e: Exception) {
    }
}
