/*
 * Restores the default category order. For movies, series and live, the categories from the main
 * table are numbered from 1 in table order, and that type's custom categories, fetched by
 * timestamp, follow after them. The sorting and hidden-category tables are then emptied and
 * refilled with this order before the recent streams are compared and updated.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.Common

internal fun DragAndDropActivity.resetDataWork() {
    val newList = ArrayList<SortingModelClass>()

    val userID = Common.getUserID(this)

    // movies
    val mChannelListing =
        Common.repo?.getCustomCategoriesByTimeStamp("movies")
    val allMovies : ArrayList<LiveStreamCategoryIdDBModel>? =
        Common.repo?.allMovieCategoriesFromMainTable

    // Counts the main-table movie rows so that custom rows continue after them: with 3 movie
    // categories those get positions 1 to 3, and two custom ones then get 4 and 5.
    var pos = 0
    if (allMovies.isNullOrEmpty().not()){
        for (i in allMovies!!.indices) {
            val sortingModelClass = SortingModelClass()
            sortingModelClass.sortingCategoryID = allMovies[i].liveStreamCategoryID
            sortingModelClass.sortingCategoryName = allMovies[i].liveStreamCategoryName
            sortingModelClass.sortingUserID = userID.toString()
            sortingModelClass.sortingStreamType = "movies"
            sortingModelClass.sortingType = allMovies[i].customType
            sortingModelClass.sortingPos = i + 1
            pos += 1
            newList.add(sortingModelClass)
        }
    }


    mChannelListing?.let {
        for (obj in it){
            pos += 1
            // The custom row objects themselves are renumbered and added to the list, so their
            // earlier sortingPos is overwritten.
            obj.sortingPos = pos
            newList.add(obj)
        }
    }

    // series
    val sChannelListing =
        Common.repo?.getCustomCategoriesByTimeStamp("series")
    val allSeries : ArrayList<LiveStreamCategoryIdDBModel>? =
        Common.repo?.allSeriesCategoriesFromMainTable
    // Series numbering starts again at 1, separate from movies, because positions are kept per
    // stream type.
    var position = 0
    if (allSeries.isNullOrEmpty().not()) {
        for (i in allSeries!!.indices) {
            val sortingModelClass = SortingModelClass()
            sortingModelClass.sortingCategoryID = allSeries[i].liveStreamCategoryID
            sortingModelClass.sortingCategoryName = allSeries[i].liveStreamCategoryName
            sortingModelClass.sortingUserID = userID.toString()
            sortingModelClass.sortingStreamType = "series"
            sortingModelClass.sortingType = allSeries[i].customType
            sortingModelClass.sortingPos = i + 1
            position += 1
            newList.add(sortingModelClass)
        }
    }


    sChannelListing?.let {
        for (obj in it){
            position += 1
            obj.sortingPos = position
            newList.add(obj)
        }
    }

    // live
    val lChannelListing =
        Common.repo?.getCustomCategoriesByTimeStamp("live")
    val allLive =
        Common.repo?.allLiveCategoriesFromMainTable
    // Live also starts at 1, but it uses let instead of an emptiness check, so an empty list just
    // runs no iterations.
    var livePos = 0
    allLive?.let{
        for (i in it.indices) {
            val sortingModelClass = SortingModelClass()
            sortingModelClass.sortingCategoryID = it[i].liveStreamCategoryID
            sortingModelClass.sortingCategoryName = it[i].liveStreamCategoryName
            sortingModelClass.sortingUserID = userID.toString()
            sortingModelClass.sortingStreamType = "live"
            sortingModelClass.sortingType = it[i].customType
            sortingModelClass.sortingPos = i + 1
            livePos += 1
            newList.add(sortingModelClass)
        }
    }

    lChannelListing?.let {
        for (obj in it){
            livePos += 1
            obj.sortingPos = livePos
            newList.add(obj)
        }
    }
    // Both tables are emptied even when newList ended up empty, which leaves no stored order and
    // no hidden categories.
    Common.repo?.makeEmptySortingTable(true)
    Common.repo?.makeEmptyHiddenCategories()
    // Skips the insert when none of the three sources yielded any rows.
    if (newList.size > 0) {
        Common.repo?.addSortingCategories(newList)
    }
    compareAndUpdateRecentMoviesSeriesInfoStreams()
}
