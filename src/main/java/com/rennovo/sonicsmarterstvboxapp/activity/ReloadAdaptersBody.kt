/*
 * Repopulates the live, movie and series category lists and the hidden-category list with the same
 * steps as the initial load, then filters them by section. After that it always starts the
 * recently-added movies and series worker. The worker runs even when the category reload fails,
 * because it sits outside the try block. Lists are appended to, not cleared, so stale entries must
 * be removed before this is called.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

internal fun DragAndDropActivity.reloadAdaptersBody() {
    // A failure at any step skips every later step, including filtering, and leaves the lists
    // partly filled.
    try {
        liveCategoryList!!.addAll(
            Common.repo?.allliveCategoriesForParental ?: ArrayList()
        )
        if (!isUncatCategoryAlreadyExists("live")) {
            val uncatCounterLive = Common.repo?.getUncatCount("-2",
                "live",
                Common.getCurrentAPPType(this),
                true) ?: 0
            // Only positive counts produce an entry. For example, a count of 4 adds a "-2" entry
            // with counter 4.
            if (uncatCounterLive != 0) {
                if (uncatCounterLive > 0) {
                    val uncatRecord = LiveStreamCategoryIdDBModel()
                    uncatRecord.liveStreamCategoryID = "-2"
                    uncatRecord.liveStreamCategoryName = resources.getString(R.string.uncategories)
                    uncatRecord.liveStreamCounter = uncatCounterLive
                    liveCategoryList!!.add(uncatRecord)
                }
            }
        }

        movieCategoryList!!.addAll(
            Common.repo?.allMovieCategoriesHavingParentIdZeroForParental ?: ArrayList()
        )
        // This is checked under "movies", while the count below is queried with "movie".
        if (!isUncatCategoryAlreadyExists("movies")) {
            val uncatCounterMovies = Common.repo?.getUncatCount("-3",
                "movie",
                Common.getCurrentAPPType(this),
                true) ?: 0
            if (uncatCounterMovies > 0) {
                val uncatRecord = LiveStreamCategoryIdDBModel()
                uncatRecord.liveStreamCategoryID = "-3"
                uncatRecord.liveStreamCategoryName = resources.getString(R.string.uncategories)
                uncatRecord.liveStreamCounter = uncatCounterMovies
                movieCategoryList!!.add(uncatRecord)
            }
        }

        seriesCategoryList!!.addAll(
            Common.repo?.allSeriesCategoriesForParental ?: ArrayList()
        )
        if (!isUncatCategoryAlreadyExists("series")) {
            // The series count uses a separate query with no section name.
            val uncatCounterSeries = Common.repo?.getUncatCountSeries("-5",
                true,
                Common.getCurrentAPPType(this)) ?: 0
            if (uncatCounterSeries > 0) {
                val uncatRecord = LiveStreamCategoryIdDBModel()
                uncatRecord.liveStreamCategoryID = "-5"
                uncatRecord.liveStreamCategoryName =
                    resources.getString(R.string.uncategories)
                uncatRecord.liveStreamCounter = uncatCounterSeries
                seriesCategoryList!!.add(uncatRecord)
            }
        }

        // This list is filled from the user's hidden categories across all sections.
        hiddenCategoriesListTemp!!.addAll(
            Common.repo?.getAllHiddenCategoriesFromDB(Common.getUserID(this)) ?: ArrayList()
        )

        // Filtering runs only when every load above completed without an exception.
        filterSectionWiseCategoriesList()
    } catch (_: Exception) {
        // Errors while reloading categories are ignored
    }
    // Runs whether or not the reload threw.
    runRecentlyAddedMoviesSeriesWorker()
}
