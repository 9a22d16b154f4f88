package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetCategoriesResponseModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetStreamsResponseModel

// Holds the suspend handlers that take series category and series stream responses and save
// them to the local database.
class ImportDataRepository(val userRepo: UserRepository) {

    private var emptyLive: Boolean = false
    private var emptyMovies: Boolean = false
    private var emptySeries: Boolean = false

    private suspend fun handleSeriesCategoriesResponseSuccessXtreamCodes(
        getCategoriesSeriesResponseList: List<GetSeriesStreamCategoriesCallback>?,
        type: String,
        userId: Int
    ): GetCategoriesResponseModel {
        if (getCategoriesSeriesResponseList.isNullOrEmpty())
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        val seriesCategories = ArrayList<GetSeriesStreamCategoriesCallback>()
        seriesCategories.addAll(getCategoriesSeriesResponseList)
        userRepo.makeEmptySeriesCategories(userId, type, "user")
        userRepo.addSeriesCategories(
            getCategoriesSeriesResponseList as ArrayList<GetSeriesStreamCategoriesCallback>, "user"
        )

        // A non-zero sorting table means a saved order may exist, so it is reconciled with the new
        // list instead of rebuilt; if no series categories come back, this falls through to a full
        // rebuild below.
        if (userRepo.sortingTableCount() != 0) {
            val categories = userRepo.getAllSeriesCategoriesForParental() ?: ArrayList()
            if (categories.isNotEmpty()) {
                val unavailableCategories = ArrayList<LiveStreamCategoryIdDBModel>()
                val sortedCategories = ArrayList<SortingModelClass>()
                // Collects stored categories missing from the fresh response into
                // unavailableCategories, using the copy made before the main table was replaced.
                filterCategoriesFromSortedCategoriesTableForSeries(
                    categories,
                    unavailableCategories,
                    seriesCategories
                )
                addNewCategoriesIntoSortedCategoriesListForSeries(
                    seriesCategories,
                    categories,
                    sortedCategories,
                    userId
                )
                // Stale rows are deleted before new ones are added, so a category that was dropped
                // and then returns is written again rather than lost.
                deleteUnavailableCategoriesFromSortedCategoriesTable(unavailableCategories)
                if (sortedCategories.isNotEmpty()) {
                    userRepo.addSortingCategories(sortedCategories)
                }
                return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
            }
        }

        // First-time path: every category gets a fresh position in main-table order, starting at
        // 1; for example, three categories get positions 1, 2 and 3.
        val sortedCategories = ArrayList<SortingModelClass>()
        val categories = userRepo.getAllSeriesCategoriesFromMainTable() ?: ArrayList()
        if (categories.isNotEmpty()) {
            for (i in categories.indices) {
                val sortedCategory = SortingModelClass().apply {
                    this.sortingCategoryID = categories[i].liveStreamCategoryID
                    this.sortingCategoryName = categories[i].liveStreamCategoryName
                    this.sortingUserID = userId.toString()
                    this.sortingStreamType = "series"
                    this.sortingType = ""
                    this.sortingPos = (i + 1)
                    this.sortingTimeStamp = System.currentTimeMillis()
                }
                sortedCategories.add(sortedCategory)
            }
        }
        if (sortedCategories.isNotEmpty()) {
            userRepo.addSortingCategories(sortedCategories)
        }
        return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
    }


    private suspend fun handleSeriesStreamsResponseSuccessOneStream(
        seriesStreamsResponse: GetSeriesStreamCallbackOneStream?,
        type: String,
        userId: Int
    ): GetStreamsResponseModel {
        // A null response and an empty list are both reported as a failure with the series-empty
        // flag set, and the stored streams are left untouched.
        if (seriesStreamsResponse?.seriesStreamsList.isNullOrEmpty()) {
            emptySeries = true
            // Each result carries the live and movie flags as they currently stand, so callers get
            // the state of all three types from whichever handler ran last.
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, true
            )
        }
        // Existing series rows are cleared before the insert, so if the insert fails or throws,
        // the table stays empty instead of holding the old data.
        userRepo.makeEmptySeriesStreams(userId, type, "user", false)
        emptySeries = false
        return try {
            // The non-null assertion holds, because a null response or list already returned
            // above.
            if (userRepo.addAllSeriesStreamsOneStreamAPI(
                    seriesStreamsResponse?.seriesStreamsList!!, "user"
                )
            ) {
                emptySeries = false
                GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "successfully saved to DB", true, emptyLive, emptyMovies, false
                )
            } else {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, emptyMovies, true
                )
            }
        } catch (e: Exception) {
            // Any exception during the insert is turned into the same failed result as a false
            // return, so it never reaches the caller.
            emptySeries = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, true
            )
        }
    }

    private suspend fun handleSeriesStreamsResponseSuccessXtreamCodes(
        seriesStreamsResponseList: List<GetSeriesStreamCallback>?,
        type: String,
        userId: Int
    ): GetStreamsResponseModel {
        // As in the one-stream handler, a null or empty list marks series as empty without
        // clearing what is already stored.
        if (seriesStreamsResponseList.isNullOrEmpty()) {
            emptySeries = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, true
            )
        }
        // The clear-then-insert order matches the one-stream handler, so a failed insert here also
        // leaves no series streams saved.
        userRepo.makeEmptySeriesStreams(userId, type, "user", false)
        emptySeries = false
        return try {
            if (userRepo.addAllSeriesStreams(seriesStreamsResponseList, "user")) {
                emptySeries = false
                GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "successfully saved to DB", true, emptyLive, emptyMovies, false
                )
            } else {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, emptyMovies, true
                )
            }
        } catch (e: Exception) {
            emptySeries = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, true
            )
        }
    }

}
