/*
 * Builds the first sorting rows for the current user when the sorting table is empty. It reads
 * movie, series and live categories from the shared Common.repo in that order and writes all rows
 * in one batch. If Common.repo is null, the count reads as 0 and every category list is null, so
 * nothing is written.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/** Seeds the sorting table from the main category tables (movies, series, live) when it is empty. */
internal class SetupViewPagerSortingSeeder(private val activity: DashboardTVActivity) {

    fun seed() {
        // A nonzero count ends the method at once, so seeding only runs against an empty table and
        // positions saved earlier are kept.
        val count = Common.repo?.sortingTableCount() ?: 0
        if (count != 0) return
        val tempDataList = ArrayList<SortingModelClass>()
        val userID = Common.getUserID(activity)

        val movieCategories: ArrayList<LiveStreamCategoryIdDBModel>? =
            Common.repo?.getAllMovieCategoriesFromMainTable()
        if (movieCategories != null) {
            for (i in 0 until movieCategories.size) {
                val sortingModel = SortingModelClass()
                sortingModel.sortingCategoryID = movieCategories[i].liveStreamCategoryID
                sortingModel.sortingCategoryName = movieCategories[i].liveStreamCategoryName
                // The user ID is turned into a string by concatenation, and the same value tags
                // every row of all three stream types.
                sortingModel.sortingUserID = "" + userID
                sortingModel.sortingStreamType = "movies"
                // Every seeded row gets an empty sorting type.
                sortingModel.sortingType = ""
                // Positions are 1-based and restart for each stream type. For example, three movie
                // categories get 1, 2 and 3, and the first series category gets 1 again.
                sortingModel.sortingPos = i + 1
                // The clock is read for each row, so timestamps within one batch may differ
                // slightly.
                sortingModel.sortingTimeStamp = System.currentTimeMillis()
                tempDataList.add(sortingModel)
            }
        }

        // Series rows follow the movie rows in the batch, built the same way but with their own
        // position count.
        val seriesCategories: ArrayList<LiveStreamCategoryIdDBModel>? =
            Common.repo?.getAllSeriesCategoriesFromMainTable()
        if (seriesCategories != null) {
            for (i in 0 until seriesCategories.size) {
                val sortingModel = SortingModelClass()
                sortingModel.sortingCategoryID = seriesCategories[i].liveStreamCategoryID
                sortingModel.sortingCategoryName = seriesCategories[i].liveStreamCategoryName
                sortingModel.sortingUserID = "" + userID
                sortingModel.sortingStreamType = "series"
                sortingModel.sortingType = ""
                sortingModel.sortingPos = i + 1
                sortingModel.sortingTimeStamp = System.currentTimeMillis()
                tempDataList.add(sortingModel)
            }
        }

        val liveCategories: ArrayList<LiveStreamCategoryIdDBModel>? =
            Common.repo?.getAllLiveCategoriesFromMainTable()
        if (liveCategories != null) {
            for (i in 0 until liveCategories.size) {
                val sortingModel = SortingModelClass()
                sortingModel.sortingCategoryID = liveCategories[i].liveStreamCategoryID
                sortingModel.sortingCategoryName = liveCategories[i].liveStreamCategoryName
                sortingModel.sortingUserID = "" + userID
                sortingModel.sortingStreamType = "live"
                sortingModel.sortingType = ""
                sortingModel.sortingPos = i + 1
                sortingModel.sortingTimeStamp = System.currentTimeMillis()
                tempDataList.add(sortingModel)
            }
        }

        // The repository write happens only when at least one category was found; if all three
        // lists are null or empty, nothing is inserted.
        if (tempDataList.size > 0) {
            Common.repo?.addSortingCategories(tempDataList)
        }
    }
}
