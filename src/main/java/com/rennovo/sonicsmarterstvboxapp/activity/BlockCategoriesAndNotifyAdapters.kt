/*
 * Builds the adult-content block list from the parental category lists in Common.repo: movie
 * categories with parent ID zero, series categories and live categories. A category is recorded in
 * AppConst.adultContentMap, keyed by its ID with its name as the value, when its name contains any
 * comma-separated term from Common.getAdultBlockCategoryNamesToBlock(), ignoring case. Entries are
 * only added and never removed here. Any exception ends the scan quietly and keeps whatever
 * entries were already written.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

internal fun DashboardTVActivity.blockCategoriesAndNotifyAdapters() {

    try {
        val listAllMovieCategories =
            Common.repo?.allMovieCategoriesHavingParentIdZeroForParental
        val listAllSeriesCategories =
            Common.repo?.allSeriesCategoriesForParental
        val listLiveStreamCategories =
            Common.repo?.allliveCategoriesForParental
        // The terms are not trimmed, so a space after a comma stays part of the next term. For
        // example, "xxx, adult" yields "xxx" and " adult".
        val adultCategoryNames = Common.getAdultBlockCategoryNamesToBlock().split(",")

        // A null repo or an empty list skips this pass. The other two category kinds are still
        // scanned.
        if (listAllMovieCategories != null && listAllMovieCategories.isNotEmpty()) {
            for (i in 0 until listAllMovieCategories.size) {
                for (j in adultCategoryNames.indices) {
                    // A null category name makes the comparison null, not true, so the category is
                    // never matched. For example, the name "XXX Movies" against the term "xxx"
                    // matches.
                    if (listAllMovieCategories[i].liveStreamCategoryName?.contains(
                            adultCategoryNames[j],
                            ignoreCase = true
                        ) == true
                    ) {
                        // A null ID is stored under the key "". When several terms match, or
                        // several categories share an ID, the same key is written again with the
                        // later name.
                        AppConst.adultContentMap[listAllMovieCategories[i].liveStreamCategoryID
                            ?: ""] = listAllMovieCategories[i].liveStreamCategoryName ?: ""
                    }
                }
            }
        }

        // Series categories follow the same matching and storing rules as the movie pass.
        if (listAllSeriesCategories != null && listAllSeriesCategories.isNotEmpty()) {
            for (i in 0 until listAllSeriesCategories.size) {
                for (j in adultCategoryNames.indices) {
                    if (listAllSeriesCategories[i].liveStreamCategoryName?.contains(
                            adultCategoryNames[j],
                            ignoreCase = true
                        ) == true
                    ) {
                        AppConst.adultContentMap[listAllSeriesCategories[i].liveStreamCategoryID
                            ?: ""] = listAllSeriesCategories[i].liveStreamCategoryName ?: ""
                    }
                }
            }
        }

        // Live categories are matched the same way and go into the same shared map.
        if (listLiveStreamCategories != null && listLiveStreamCategories.isNotEmpty()) {
            for (i in 0 until listLiveStreamCategories.size) {
                for (j in adultCategoryNames.indices) {
                    if (listLiveStreamCategories[i].liveStreamCategoryName?.contains(
                            adultCategoryNames[j],
                            ignoreCase = true
                        ) == true
                    ) {
                        AppConst.adultContentMap[listLiveStreamCategories[i].liveStreamCategoryID
                            ?: ""] = listLiveStreamCategories[i].liveStreamCategoryName ?: ""
                    }
                }
            }
        }

    } catch (e: Exception) {
    }
}
