/*
 * Builds the movie category list for the categories dialog and hands it to a new adapter, showing
 * a loading container in the meantime. Repository reads run on the IO dispatcher and fill local
 * lists. Once withContext returns, the views are updated on the caller's dispatcher. The final
 * list puts a favourites entry first, then the top-level categories, then an uncategorised entry
 * when that entry has items. An empty result hides the list and shows the no-category message.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieSeriesCategoryAdapter
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCategoriesFromDb(
    categories: MoviesFragment.CustomDialogMovieCategories,
    fragment: MoviesFragment
) {
    // The loading container is shown before the IO work and hidden again in both branches below.
    categories.containerLoadingCategories?.setVisibility(View.VISIBLE)
    val categoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    val finalCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()

    // Any exception in this block is swallowed. If it happens before the final list is assembled,
    // the list stays empty and the no-category branch runs.
    withContext(Dispatchers.IO) {
        try {
            // With a null contextt nothing is added, so the empty branch runs.
            if (fragment.contextt != null) {
                val movieCats =
                    Common.repo?.allMovieCategoriesHavingParentIdZero ?: ArrayList()
                categoryList.addAll(movieCats)

                val catModel = LiveStreamCategoryIdDBModel()
                // ID -1 marks the favourites entry, and its counter comes from the in-memory
                // favourites list, not from the repository.
                catModel?.liveStreamCategoryID = "-1"
                catModel?.liveStreamCategoryName = fragment.getResources()
                    .getString(R.string.favourites)
                catModel?.liveStreamCounter = AppConst.movieFavouritesList.size

                // The -3 uncategorised entry is added only when it is not already present and the
                // count is above zero. A null repo yields 0, so the entry is skipped.
                if (!fragment.isUncatCategoryAlreadyExists()) {
                    val counter = Common.repo?.getUncatCount(
                        "-3",
                        "movie",
                        Common.getCurrentAPPType(
                            fragment.requireContext()
                        ), false
                    ) ?: 0
                    if (counter > 0) {
                        val uncatModel = LiveStreamCategoryIdDBModel()
                        uncatModel?.liveStreamCategoryID = "-3"
                        uncatModel?.liveStreamCategoryName = fragment.getResources()
                            .getString(R.string.uncategories)
                        uncatModel?.liveStreamCounter = counter
                        categoryList.add(uncatModel)
                    }
                }

                // Favourites goes to index 0, ahead of the others: 5 categories plus uncategorised
                // give 7 entries, with favourites first and uncategorised last.
                finalCategoryList.add(0, catModel)
                finalCategoryList.addAll(categoryList)
            }
        } catch (e: Exception) {
        }
    }

    // The list is non-empty whenever the IO block finished with contextt set, because the
    // favourites entry is always added.
    if (!finalCategoryList.isEmpty()) {
        categories.movieSeriesCategoryAdapter =
            MovieSeriesCategoryAdapter(
                fragment.contextt,
                "vod",
                finalCategoryList,
                "",
                fragment.lifecycleScope,
                Common.repo
            )
        categories.setupCategoriesRecyclerView()

        categories.containerLoadingCategories?.setVisibility(View.GONE)
        categories.tvNoLiveCategoryAvailable?.setVisibility(View.GONE)
        // Focus moves into the list so that D-pad input lands on the categories.
        categories.rvCategories?.requestFocus()
    } else {
        categories.containerLoadingCategories?.setVisibility(View.GONE)
        categories.tvNoLiveCategoryAvailable?.setVisibility(View.VISIBLE)
        categories.rvCategories?.setVisibility(View.GONE)
    }
}
