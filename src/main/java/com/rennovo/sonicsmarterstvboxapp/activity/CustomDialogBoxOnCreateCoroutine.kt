/*
 * Runs the delete-category flow for the confirmation dialog. It closes the dialog and its shadow
 * first, then deletes the category on the IO dispatcher. After that it refreshes the adapter of
 * the focused tab and shows a result toast. The IO task returns nothing, so it reports success
 * through a shared boolean holder.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun AddEditCategoriesActivity.CustomDialogBox.onCreateCoroutine(
    acti:AddEditCategoriesActivity
) {

    // Starts false, and only deleteCategoryTask sets it true, so an early return or an exception
    // leads to the failure toast.
    val isOperationSuccess = Ref.BooleanRef()

    try {
        acti.hideDialogShadow()
        dismiss()
    } catch (e: Exception) {

    }

    withContext(Dispatchers.IO) {
        deleteCategoryTask(acti,isOperationSuccess)
    }

    try {
        // Tab 0 is live, 1 is movies and 2 is series; the matching sorting flag is set before that
        // adapter is notified.
        if (acti.currentlyFocusedTabIndex == 1) {
            AppConst.shouldNotifyMoviesSectionForSorting = true
            acti.notifyMoviesAdapter()
        } else if (acti.currentlyFocusedTabIndex == 2) {
            AppConst.shouldNotifySeriesSectionForSorting = true
            acti.notifySeriesAdapter()
        } else if (acti.currentlyFocusedTabIndex == 0) {
            AppConst.shouldNotifyLiveSectionForSorting = true
            acti.notifyLiveAdapter()
        }
    }catch (e:Exception){}

    try {
        if (isOperationSuccess.element) {
            Common.showToast(
                context,
                context.resources.getString(R.string.custom_category_deleted)
            )
        } else {
            Common.showToast(context, context.resources.getString(R.string.something_wrong))
        }
    } catch (e: Exception) {

    }


}
