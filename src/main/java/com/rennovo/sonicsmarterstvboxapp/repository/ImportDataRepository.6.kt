package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallbackOneStreamAPI
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetCategoriesResponseModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetStreamsResponseModel

// Imports live stream and series category data and saves it to the database.
class ImportDataRepository(val userRepo: UserRepository) {

    /**
     * Each flag is true when its last import was empty or failed; every result carries the movie
     * and series flags as they stand now.
     */
    private var emptyLive = false
    private var emptyMovies = false
    private var emptySeries = false

    private suspend fun handleLiveStreamsResponseSuccessOneStream(liveStreamsCbOneStream: LiveStreamsCallbackOneStreamAPI?, playlistId: String, userId: Int): GetStreamsResponseModel {

        // A null or empty list counts as failure and sets emptyLive without touching existing
        // rows.
        if (liveStreamsCbOneStream == null || liveStreamsCbOneStream.liveStreamsList == null || liveStreamsCbOneStream.liveStreamsList!!.isEmpty()) {
            emptyLive = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, true, emptyMovies, emptySeries)
        }

        // Existing live streams for this user and playlist are cleared before the insert, so if
        // the insert then fails the old rows are already gone and the result reports failure.
        userRepo.makeEmptyLiveStreams(userId, playlistId, "user", false)
        emptyLive = false

        var saved = false
        try {
            saved = userRepo.addAllAvailableChannelOneStreamAPI(liveStreamsCbOneStream.liveStreamsList, "user")
        } catch (e: Exception) {
            // A failed insert is reported as not saved
        }

        val db = if (saved) {
            emptyLive = false
            GetStreamsResponseModel.onStreamsResponseSavedToDB("successfully saved to DB", true, false, emptyMovies, emptySeries)
        } else {
            emptyLive = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, true, emptyMovies, emptySeries)
        }
        return db
    }

    private suspend fun handleLiveStreamsResponseSuccessXtreamCodes(liveStreamsList: List<LiveStreamsCallback>?, playlistId: String, userId: Int): GetStreamsResponseModel {

        if (liveStreamsList == null || liveStreamsList.isEmpty()) {
            emptyLive = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, true, emptyMovies, emptySeries)
        }

        // Existing rows are cleared before inserting, so a failed insert leaves no live streams
        // for this playlist and user.
        userRepo.makeEmptyLiveStreams(userId, playlistId, "user", false)
        emptyLive = false

        var saved = false
        try {
            saved = userRepo.addAllAvailableChannel(liveStreamsList, "user")
        } catch (e: Exception) {
            // A failed insert is reported as not saved
        }

        val db = if (saved) {
            emptyLive = false
            GetStreamsResponseModel.onStreamsResponseSavedToDB("successfully saved to DB", true, false, emptyMovies, emptySeries)
        } else {
            emptyLive = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, true, emptyMovies, emptySeries)
        }
        return db
    }

    private suspend fun handleSeriesCategoriesResponseSuccessOneStreamAPI(seriesCatCbOneStream: LiveStreamCategoriesCallbackOneStream?, playlistId: String, userId: Int): GetCategoriesResponseModel {

        // A null or empty category list returns failure before anything is cleared, so the stored
        // series categories stay as they were.
        if (seriesCatCbOneStream == null || seriesCatCbOneStream.categoryList == null || seriesCatCbOneStream.categoryList!!.isEmpty()) {
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        }

        // The list is copied so the filtering and adding helpers work on their own list rather
        // than the response's categoryList.
        val categoriesList = ArrayList<LiveStreamCategoriesCallbackOneStream.Content>()
        categoriesList.addAll(seriesCatCbOneStream.categoryList!!)

        userRepo.makeEmptySeriesCategories(userId, playlistId, "user")
        userRepo.addSeriesCategoriesOneStream(seriesCatCbOneStream.categoryList)

        val sortCatsCount = userRepo.sortingTableCount()
         // Sort order is only kept incrementally when the sorting table already has rows;
         // otherwise it is rebuilt from the series category table.
         if (sortCatsCount != 0) {
             val sortedCatList = userRepo.getAllSeriesCategoriesForParental() ?: arrayListOf()
             if (sortedCatList.isNotEmpty()) {
                 val removedCatsList = ArrayList<LiveStreamCategoryIdDBModel>()
                 val addedCatsList = ArrayList<SortingModelClass>()
                 // Order matters: stale sorted categories are collected first, new ones are
                 // appended next, and only then are the stale ones deleted.
                 filterCategoriesFromSortedCategoriesTableForSeriesOneStream(sortedCatList, removedCatsList, categoriesList)
                 addNewCategoriesIntoSortedCategoriesListForSeriesOneStream(categoriesList, sortedCatList, addedCatsList, userId)
                 deleteUnavailableCategoriesFromSortedCategoriesTable(removedCatsList)
                 if (addedCatsList.isNotEmpty()) {
                     userRepo.addSortingCategories(addedCatsList)
                 }
             } else {
                 addSortingFromMainTable(userId)
             }
         } else {
             addSortingFromMainTable(userId)
         }

        return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
    }

     private suspend fun addSortingFromMainTable(userId: Int) {
        val seriesCategoriesMainTableList = userRepo.getAllSeriesCategoriesFromMainTable() ?: arrayListOf()
        val sortingList = ArrayList<SortingModelClass>()
        // Positions start at 1 and follow the order of the main table, for example three
        // categories get positions 1, 2 and 3.
        var sortIndex = 1
        for (x in seriesCategoriesMainTableList) {
            val smc = SortingModelClass()
            smc.sortingCategoryID = x.liveStreamCategoryID
            smc.sortingCategoryName = x.liveStreamCategoryName
            smc.sortingUserID = userId.toString()
            smc.sortingStreamType = "series"
            smc.sortingType = ""
            smc.sortingPos = sortIndex++
            smc.sortingTimeStamp = System.currentTimeMillis()
            sortingList.add(smc)
        }
        // With no series categories in the main table nothing is inserted and the sorting table is
        // left unchanged.
        if (sortingList.isNotEmpty()) {
            userRepo.addSortingCategories(sortingList)
        }
    }
}
