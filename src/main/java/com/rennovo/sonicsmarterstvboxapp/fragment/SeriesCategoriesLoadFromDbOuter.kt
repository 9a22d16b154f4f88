/*
 * Loads the series categories into the dialog and shows either the list or the empty message. It
 * shows the loading container and creates fresh holders. It then runs
 * SeriesCategoriesLoadFromDbBody off the calling thread and fills the dialog's views from the
 * result. The views are only touched after the load returns, on the caller's context, so load
 * should be called from a coroutine that may update views.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.View
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieSeriesCategoryAdapter
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class SeriesCategoriesLoadFromDbOuter internal constructor(
    private val dialog: SeriesFragment.CustomDialogSeriesCategories,
    private val fragment: SeriesFragment
) {
    public final suspend fun load() {
        if ((this.dialog.containerLoadingCategories != null)) {
                this.dialog.containerLoadingCategories!!.setVisibility(View.VISIBLE)
            }
            val  categoryList = Ref.ObjectRef<ArrayList<LiveStreamCategoryIdDBModel>>()
            categoryList.element = ArrayList<LiveStreamCategoryIdDBModel>()

            val  finalCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()

            // The load runs on the dispatcher from Dispatchers.IO; the views are only touched after it
            // returns.
            withContext(Dispatchers.IO) {
                SeriesCategoriesLoadFromDbBody(fragment, categoryList, finalCategoryList)
                    .load()
            }
            // The body adds favourites whenever it runs with a context, so this list is empty only
            // when contextt was null or an exception hit before that insert.
            if (!finalCategoryList.isEmpty()) {
                // The adapter is assigned before setupCategoriesRecyclerView runs, and it shares
                // the fragment's lifecycleScope and the same repo.
                this.dialog.movieSeriesCategoryAdapter = MovieSeriesCategoryAdapter(
                    this.fragment.contextt,
                    "series",
                    finalCategoryList,
                    "",
                    this.fragment.lifecycleScope,
                    Common.repo
                )
                this.dialog.setupCategoriesRecyclerView()
                this.dialog.containerLoadingCategories?.setVisibility(View.GONE)
                this.dialog.tvNoLiveCategoryAvailable?.setVisibility(View.GONE)
                // Focus moves to the list so D-pad input lands on the categories once they are
                // shown.
                this.dialog.rvCategories?.requestFocus()
            } else {
                this.dialog.containerLoadingCategories?.setVisibility(View.GONE)
                this.dialog.tvNoLiveCategoryAvailable?.setVisibility(View.VISIBLE)
                // The empty case hides the list as well as the loading container.
                this.dialog.rvCategories?.setVisibility(View.GONE)
            }

    }
}
