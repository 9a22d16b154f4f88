/*
 * Saves the order the user arranged on screen. After a short pause, it reads the reordered lists
 * from the fragments for live, movies and series and numbers each list from 1. It then replaces
 * the sorting table with them. The hidden-category table is rewritten separately from
 * hiddenCategoriesListTemp, and recent movies and series are re-checked last. Any exception in
 * either step is caught and ignored, so the method always reaches its final call.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.delay

internal suspend fun DragAndDropActivity.saveIntoDbWork() {
    try {
        // A CancellationException from this delay is caught by the outer handler like any other
        // exception, so the rest of the method still runs.
        delay(500)
        try {
            val newList = ArrayList<SortingModelClass>()
            // Fragment index 0 is read as live, 1 as movies and 2 as series. Each list's displayed
            // order becomes its positions from 1, so the third live row gets sortingPos 3.
            val mChannelListing =
                getReOrderedListFromFragments(0)
            if (!mChannelListing.isNullOrEmpty()) {
                val userID = Common.getUserID(this)
                for (i in mChannelListing.indices) {
                    val sortingModelClass = SortingModelClass()
                    sortingModelClass.sortingCategoryID =
                        mChannelListing[i].liveStreamCategoryID
                    sortingModelClass.sortingCategoryName =
                        mChannelListing[i].liveStreamCategoryName
                    sortingModelClass.sortingUserID = userID.toString()
                    sortingModelClass.sortingStreamType = "live"
                    sortingModelClass.sortingType = mChannelListing[i].customType
                    sortingModelClass.sortingPos = i + 1
                    newList.add(sortingModelClass)
                }
            }
            val mChannelListingMovies =
                getReOrderedListFromFragments(1)
            if (!mChannelListingMovies.isNullOrEmpty()) {
                val userID = Common.getUserID(this)
                for (i in mChannelListingMovies.indices) {
                    val sortingModelClass = SortingModelClass()
                    sortingModelClass.sortingCategoryID =
                        mChannelListingMovies[i].liveStreamCategoryID
                    sortingModelClass.sortingCategoryName =
                        mChannelListingMovies[i].liveStreamCategoryName
                    sortingModelClass.sortingUserID = userID.toString()
                    sortingModelClass.sortingStreamType = "movies"
                    sortingModelClass.sortingType = mChannelListingMovies[i].customType
                    sortingModelClass.sortingPos = i + 1
                    newList.add(sortingModelClass)
                }
            }
            val mChannelListingSeries =
                getReOrderedListFromFragments(2)
            if (!mChannelListingSeries.isNullOrEmpty()) {
                val userID = Common.getUserID(this)
                for (i in mChannelListingSeries.indices) {
                    val sortingModelClass = SortingModelClass()
                    sortingModelClass.sortingCategoryID =
                        mChannelListingSeries[i].liveStreamCategoryID
                    sortingModelClass.sortingCategoryName =
                        mChannelListingSeries[i].liveStreamCategoryName
                    sortingModelClass.sortingUserID = userID.toString()
                    sortingModelClass.sortingStreamType = "series"
                    sortingModelClass.sortingType = mChannelListingSeries[i].customType
                    sortingModelClass.sortingPos = i + 1
                    newList.add(sortingModelClass)
                }
            }
            // The table is cleared only once the new order is built, so a failure while reading
            // the lists keeps the stored order.
            Common.repo?.makeEmptySortingTable(true)
            // With no rows from any fragment, the table stays empty instead of being restored.
            if (newList.size > 0) {
                Common.repo?.addSortingCategories(newList)
            }
        } catch (e: java.lang.Exception) {
        }
    }catch (e: Exception) {
    }
    // This has its own try, so hidden categories are still written when saving the order failed.
    try {
        Common.repo?.makeEmptyHiddenCategories()
        // The hidden set is replaced as a whole: the table is emptied first, then filled from
        // hiddenCategoriesListTemp.
        Common.repo?.addPasswordStatus(hiddenCategoriesListTemp)
    }catch (e:Exception){
    }
    // Runs whatever happened above, since every earlier failure is caught.
    compareAndUpdateRecentMoviesSeriesInfoStreams()
}
