/*
 * Fills the activity's live, movie and series category lists and its temporary hidden-category
 * list from Common.repo, then passes them to filterSectionWiseCategoriesList. Each section first
 * appends the repository's parental categories. It then adds one uncategorized entry (IDs -2, -3
 * or -5) holding that section's count, but only if no such entry exists yet. Lists are appended to
 * and never cleared here, so calling this twice without clearing would duplicate entries.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

internal fun DragAndDropActivity.loadCategoriesFromDbBody() {
    // Any exception ends the whole load at that step, so some lists stay partly filled and
    // filtering never runs.
    try {
        // A null repo adds nothing, and a null list makes !! throw into the catch below.
        liveCategoryList!!.addAll(Common.repo?.allliveCategoriesForParental ?: ArrayList())
        if (!isUncatCategoryAlreadyExists("live")) {
            val uncatCounterLive =
                Common.repo?.getUncatCount("-2", "live", Common.getCurrentAPPType(this), true) ?: 0
            // The two checks together mean the count must be above zero. For example, 7 adds an
            // entry with counter 7, while 0 or a negative count adds nothing.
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
        // The existence check is keyed "movies", but the count query below is passed "movie".
        if (!isUncatCategoryAlreadyExists("movies")) {
            val uncatCounterMovies = Common.repo?.getUncatCount(
                "-3",
                "movie",
                Common.getCurrentAPPType(this),
                true
            )
                ?: 0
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
            // Series counts come from their own query, which takes no section name.
            val uncatCounterSeries =
                Common.repo?.getUncatCountSeries(
                    "-5",
                    true,
                    Common.getCurrentAPPType(this)
                )
                    ?: 0
            if (uncatCounterSeries > 0) {
                val uncatRecord = LiveStreamCategoryIdDBModel()
                uncatRecord.liveStreamCategoryID = "-5"
                uncatRecord.liveStreamCategoryName = resources.getString(R.string.uncategories)
                uncatRecord.liveStreamCounter = uncatCounterSeries
                seriesCategoryList!!.add(uncatRecord)
            }
        }

        // Hidden categories are loaded once for the current user ID and cover all sections.
        hiddenCategoriesListTemp!!.addAll(
            Common.repo?.getAllHiddenCategoriesFromDB(
                Common.getUserID(
                    this
                )
            ) ?: ArrayList()
        )

        // This is reached only if every load above succeeded.
        filterSectionWiseCategoriesList()
    } catch (e: Exception) {
        // Errors while loading categories are ignored
    }
}
