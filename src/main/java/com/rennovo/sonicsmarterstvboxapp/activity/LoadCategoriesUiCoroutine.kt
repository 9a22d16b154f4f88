/*
 * Fills the category picker dialog. It shows a loading container and reads the focused tab's
 * categories into a local list on the IO dispatcher. Back on the caller's context, it builds a
 * MovieSeriesCategoryAdapter for the matching section, stores it on the activity and sets up the
 * list. An empty result hides the list and shows the no-categories message instead.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieSeriesCategoryAdapter
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddEditCategoriesActivity.CustomDialogCategories.loadCategoriesUiCoroutine(
    acti:AddEditCategoriesActivity
) {

    containerLoadingCategories?.visibility = View.VISIBLE

    // This list is filled only inside the IO block and is read after withContext returns, so every
    // read comes after the writes.
    val list = ArrayList<LiveStreamCategoryIdDBModel>()

    withContext(Dispatchers.IO) {
        loadCategoriesFromDbTask(acti, list)
    }


    if (list.isNotEmpty()) {

        val customCategoryIdArray =
            liveStreamCustomCategoryID

        if (acti.currentlyFocusedTabIndex==0) {
            acti.movieSeriesCategoryAdapter = MovieSeriesCategoryAdapter(
                acti,
                "live",
                list, customCategoryIdArray, acti.lifecycleScope, Common.repo
            )
        } else if (acti.currentlyFocusedTabIndex==1) {
            acti.movieSeriesCategoryAdapter = MovieSeriesCategoryAdapter(
                acti,
                "vod",
                list, customCategoryIdArray, acti.lifecycleScope, Common.repo
            )
        } else {
            acti.movieSeriesCategoryAdapter = MovieSeriesCategoryAdapter(
                acti,
                "series",
                list, customCategoryIdArray, acti.lifecycleScope, Common.repo
            )
        }

        setupCategoriesRecyclerView()

        containerLoadingCategories?.visibility = View.GONE
        tvNoLiveCategoryAvailable?.visibility = View.GONE

        // Focus moves to the list only when it has items, so the D-pad lands on a category.
        rvCategories?.requestFocus()
    } else {

        containerLoadingCategories?.visibility = View.GONE
        tvNoLiveCategoryAvailable?.visibility = View.VISIBLE
        rvCategories?.visibility = View.GONE
    }
}
