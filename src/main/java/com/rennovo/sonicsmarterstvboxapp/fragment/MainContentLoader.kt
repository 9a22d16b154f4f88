/*
 * Refills the fragment's category list from Common.repo and appends an uncategorised category when
 * the repo reports uncategorised series. It then collects the fragment's traversed series into
 * tempSeriesList. In local storage mode it also reloads favourites from the database. Any
 * exception ends the run silently and keeps whatever was already added.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * Loads the series categories (adding an uncategorised entry when needed),
 * fills the temporary series list and, in local storage mode, loads favourites.
 */
internal class MainContentLoader(
    private val fragment: SeriesFragment,
    private val tempSeriesList: ArrayList<SeriesModelClass>
) {
    suspend fun run() {
        try {
            fragment.seriesCategoryList.clear()
            // A null repo leaves the list empty instead of failing.
            fragment.seriesCategoryList.addAll(
                Common.repo?.getAllSeriesCategoriesMain() ?: ArrayList()
            )

            // Add Uncategories in category list.
            if (!fragment.isUncatCategoryAlreadyExists()) {
                var totalCount =
                    Common.repo?.getUncatCountSeries(
                        "-5",
                        false,
                        Common.getCurrentAPPType(fragment.contextt!!)
                    ) ?: 0

                // The entry goes at the end, so currentIndexPosition equals its index; for
                // example, four existing categories give position 4.
                if (totalCount > 0) {
                    val categoryIdDBModel = LiveStreamCategoryIdDBModel()
                    categoryIdDBModel.liveStreamCategoryID = "-6"
                    categoryIdDBModel.liveStreamCategoryName =
                        fragment.resources.getString(AppResources.string.uncategories)
                    categoryIdDBModel.liveStreamCounter = totalCount
                    categoryIdDBModel.currentIndexPosition = fragment.seriesCategoryList.size
                    fragment.seriesCategoryList.add(categoryIdDBModel)
                }
            }

            // Taken after the optional uncategorised entry, so the count includes it.
            fragment.totalCount = fragment.seriesCategoryList.size
            // tempSeriesList is appended to, not cleared, so earlier contents remain.
            tempSeriesList.addAll(fragment.traverseDataAndReturnList())

            if (Common.getAppStoragePreferenceMode(fragment.contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                fragment.getFavouritesFromDB()
            }
        } catch (_: Exception) {
        }
    }
}
