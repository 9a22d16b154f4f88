/*
 * Rebuilds the fragment's movie category list from the repository and appends a "-3" uncategorised
 * entry when that category is not already present and the count is positive. It then stores the
 * total and fills the caller's list from traverseDataAndReturnList. Favourites are reloaded from
 * the DB only in local storage mode. Any exception ends the work silently, leaving whatever was
 * built so far.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.MoviesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

internal suspend fun MoviesFragment.loadMovieCategories(tempMoviesList: ArrayList<MoviesModelClass>) {
    try {
        movieCategoryList.clear()
        movieCategoryList.addAll(Common.repo?.getAllMovieCategoriesHavingParentIdZero() ?: ArrayList())

        if (!isUncatCategoryAlreadyExists()) {
            val uncatCount = Common.repo?.getUncatCount("-3", "movie", Common.getCurrentAPPType(requireContext()), false) ?: 0
            if (uncatCount > 0) {
                val uncatCat = LiveStreamCategoryIdDBModel().apply {
                    liveStreamCategoryID = "-3"
                    liveStreamCategoryName = resources.getString(AppResources.string.uncategories)
                    liveStreamCounter = uncatCount
                    // The entry is appended last, so its index is the size before the add, for
                    // example 4 after four categories.
                    currentIndexPosition = movieCategoryList.size
                }
                movieCategoryList.add(uncatCat)
            }
        }
        totalCount = movieCategoryList.size
        tempMoviesList.addAll(traverseDataAndReturnList())

        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            getFavouritesFromDB()
        }
    } catch (e: Exception) {

    }
}
