/*
 * Deletes the dialog's custom category and empties its streams for the section of the focused tab;
 * it is meant to run off the main thread. Success is written to the caller's holder once the repo
 * calls pass without an exception.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

internal fun AddEditCategoriesActivity.CustomDialogBox.deleteCategoryTask(
    acti: AddEditCategoriesActivity,
    isOperationSuccess: Ref.BooleanRef
) {

    try {

        // A missing ID returns early and leaves the flag false.
        if (catID.isNullOrEmpty()) {
            return
        } else {

            Common.repo?.deleteCustomCategories(catID)

            if (acti.currentlyFocusedTabIndex == 0) {
                Common.repo?.makeEmptyCustomStreams(catID, "live")
            } else if (acti.currentlyFocusedTabIndex == 1) {
                Common.repo?.makeEmptyCustomStreams(catID, "vod")
            } else {
                Common.repo?.makeEmptyCustomStreams(catID, "series")
            }

            isOperationSuccess.element = true
        }

    } catch (e: Exception) {

    }
}
