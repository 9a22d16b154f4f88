package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetCategoriesResponseModel

class ImportDataRepository {
    private val userRepo = UserRepository()

    /**
     * Saves the movie categories from a OneStream response and keeps the per-user sorting table in
     * step with them. Returns "failed" when the response or its category list is null or empty,
     * and in that case nothing is cleared or written.
     */
    private suspend fun handleVodCategoriesResponseSuccessOneStreamAPI(
        vodCategoriesResponse: LiveStreamCategoriesCallbackOneStream?,
        move: String,
        userId: Int
    ): GetCategoriesResponseModel {

        if (vodCategoriesResponse == null){
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        }else{
            val moviesCategoryContent = ArrayList<LiveStreamCategoriesCallbackOneStream.Content>()
            if (vodCategoriesResponse.categoryList.isNullOrEmpty()) {
                return GetCategoriesResponseModel.getCategoriesResponse("failed")
            } else {
                moviesCategoryContent.addAll(vodCategoriesResponse.categoryList!!)
            }
            // The user's existing movie categories are cleared only after the response has been
            // checked, so a failed response leaves the stored categories in place.
            userRepo.makeEmptyMovieCategory(userId, move, "user")

            // This is the same list object as moviesCategoryContent, not a copy, so both helpers
            // below see the same list.
            val moviesCategoryContentWithParentalControlArray = moviesCategoryContent

            userRepo.addMovieCategoriesOneStream(vodCategoriesResponse.categoryList)

            // With an existing sort order, merge into it; otherwise build one from the main table.
            if (userRepo.sortingTableCount() != 0) {
                // A sorting table that is not empty but has no parent-zero movie categories falls
                // through to the else branch, which rebuilds the order from the main table.
                val mainList = userRepo.getAllMovieCategoriesHavingParentIdZeroForParental()

                if (!mainList.isNullOrEmpty()) {
                    val deleteIfCategoriesNotAvailableArray = ArrayList<LiveStreamCategoryIdDBModel>()
                    val sortingMoviesCategories = ArrayList<SortingModelClass>()
                    // Fills deleteIfCategoriesNotAvailableArray with sorted entries that are no
                    // longer in the response. It has to run before the delete call below, which
                    // consumes that list.
                    filterCategoriesFromSortedCategoriesTableForMoviesOneStream(
                        mainList,
                        deleteIfCategoriesNotAvailableArray,
                        moviesCategoryContentWithParentalControlArray,
                    )
                    // Collects the categories that have no sorting row yet into
                    // sortingMoviesCategories. Only those are inserted, so existing positions are
                    // kept.
                    addNewCategoriesIntoSortedCategoriesListForMoviesOneStream(
                        moviesCategoryContentWithParentalControlArray,
                        mainList,
                        sortingMoviesCategories,
                        userId
                    )
                    deleteUnavailableCategoriesFromSortedCategoriesTable(
                        deleteIfCategoriesNotAvailableArray
                    )

                    // The insert is skipped when nothing new arrived, so an unchanged category
                    // list writes no sorting rows.
                    if (sortingMoviesCategories.isNotEmpty()) {
                        userRepo.addSortingCategories(sortingMoviesCategories)
                    }
                    return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
                } else {
                    val array = ArrayList<SortingModelClass>()
                    val mainList = userRepo.getAllMovieCategoriesFromMainTable() ?: ArrayList()
                    if (mainList.isNotEmpty()) {
                        // Positions are 1-based and follow the main-table order. For example,
                        // three categories get sortingPos 1, 2 and 3.
                        mainList.forEachIndexed { arrayIndex, item ->
                            val sortingCategories = SortingModelClass()
                            sortingCategories.sortingCategoryID = item.liveStreamCategoryID
                            sortingCategories.sortingCategoryName = item.liveStreamCategoryName
                            sortingCategories.sortingUserID = userId.toString()
                            sortingCategories.sortingStreamType = "movies"
                            sortingCategories.sortingType = ""
                            sortingCategories.sortingPos = arrayIndex + 1
                            // Each row reads the clock separately, so the timestamps within one
                            // batch may differ slightly.
                            sortingCategories.sortingTimeStamp = System.currentTimeMillis()
                            array.add(sortingCategories)
                        }
                    }
                    if (array.isNotEmpty()) {
                        userRepo.addSortingCategories(array)
                    }
                    return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
                }
            } else {
                val sortingMoviesCategories = ArrayList<SortingModelClass>()
                val mainList = userRepo.getAllMovieCategoriesFromMainTable() ?: ArrayList()
                if (mainList.isNotEmpty()) {
                    mainList.forEachIndexed { arrayIndex, item ->
                        val sortingCategories = SortingModelClass()
                        sortingCategories.sortingCategoryID = item.liveStreamCategoryID
                        sortingCategories.sortingCategoryName = item.liveStreamCategoryName
                        sortingCategories.sortingUserID = userId.toString()
                        sortingCategories.sortingStreamType = "movies"
                        sortingCategories.sortingType = ""
                        sortingCategories.sortingPos = arrayIndex + 1
                        sortingCategories.sortingTimeStamp = System.currentTimeMillis()
                        sortingMoviesCategories.add(sortingCategories)
                    }
                }
                if (sortingMoviesCategories.isNotEmpty()) {
                    userRepo.addSortingCategories(sortingMoviesCategories)
                }
                return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
            }
        }
    }
    /**
     * The Xtream Codes counterpart of the OneStream handler. It takes the category list directly
     * and uses the Xtream-specific filter and merge helpers, with the same "failed" and
     * "successfully saved to DB" results.
     */
    private suspend fun handleVodCategoriesResponseSuccessXtreamCodes(
        vodCategoriesResponse: List<VodCategoriesCallback>?,
        move: String,
        userId: Int
    ): GetCategoriesResponseModel {

        if (vodCategoriesResponse == null || vodCategoriesResponse.isNullOrEmpty()){
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        }else{
            val moviesCategoryContent = ArrayList<VodCategoriesCallback>()
            // The check on the line above already ensures a non-empty list, so this branch never
            // returns.
            if (vodCategoriesResponse.isNullOrEmpty()) {
                return GetCategoriesResponseModel.getCategoriesResponse("failed")
            } else {
                moviesCategoryContent.addAll(vodCategoriesResponse)
            }
            // As in the OneStream handler, existing categories are cleared only once the response
            // is known to be non-empty.
            userRepo.makeEmptyMovieCategory(userId, move, "user")

            val moviesCategoryContentWithParentalControlArray = moviesCategoryContent

            // The "user" argument matches the one passed when clearing, so the rows just cleared
            // are the ones being replaced.
            userRepo.addMovieCategories(vodCategoriesResponse, "user")

            // With an existing sort order, merge into it; otherwise build one from the main table.
            if (userRepo.sortingTableCount() != 0) {
                val mainList = userRepo.getAllMovieCategoriesHavingParentIdZeroForParental()

                if (!mainList.isNullOrEmpty()) {
                    val deleteIfCategoriesNotAvailableArray = ArrayList<LiveStreamCategoryIdDBModel>()
                    val sortingMoviesCategories = ArrayList<SortingModelClass>()
                    // Must run before deleteUnavailableCategoriesFromSortedCategoriesTable, which
                    // reads the list built here.
                    filterCategoriesFromSortedCategoriesTableForMovies(
                        mainList,
                        deleteIfCategoriesNotAvailableArray,
                        moviesCategoryContentWithParentalControlArray,
                    )
                    addNewCategoriesIntoSortedCategoriesListForMovies(
                        moviesCategoryContentWithParentalControlArray,
                        mainList,
                        sortingMoviesCategories,
                        userId
                    )
                    deleteUnavailableCategoriesFromSortedCategoriesTable(
                        deleteIfCategoriesNotAvailableArray
                    )

                    if (sortingMoviesCategories.isNotEmpty()) {
                        userRepo.addSortingCategories(sortingMoviesCategories)
                    }
                    return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
                } else {
                    val array = ArrayList<SortingModelClass>()
                    val mainList = userRepo.getAllMovieCategoriesFromMainTable() ?: ArrayList()
                    if (mainList.isNotEmpty()) {
                        // Builds a fresh order from the main table with 1-based positions and the
                        // stream type "movies", the same as the first-time branch below.
                        mainList.forEachIndexed { arrayIndex, item ->
                            val sortingCategories = SortingModelClass()
                            sortingCategories.sortingCategoryID = item.liveStreamCategoryID
                            sortingCategories.sortingCategoryName = item.liveStreamCategoryName
                            sortingCategories.sortingUserID = userId.toString()
                            sortingCategories.sortingStreamType = "movies"
                            sortingCategories.sortingType = ""
                            sortingCategories.sortingPos = arrayIndex + 1
                            sortingCategories.sortingTimeStamp = System.currentTimeMillis()
                            array.add(sortingCategories)
                        }
                    }
                    if (array.isNotEmpty()) {
                        userRepo.addSortingCategories(array)
                    }
                    return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
                }
            } else {
                // Runs when the sorting table is empty. Every main-table category gets a position
                // in stored order, and an empty main table writes nothing but still reports
                // success.
                val sortingMoviesCategories = ArrayList<SortingModelClass>()
                val mainList = userRepo.getAllMovieCategoriesFromMainTable() ?: ArrayList()
                if (mainList.isNotEmpty()) {
                    mainList.forEachIndexed { arrayIndex, item ->
                        val sortingCategories = SortingModelClass()
                        sortingCategories.sortingCategoryID = item.liveStreamCategoryID
                        sortingCategories.sortingCategoryName = item.liveStreamCategoryName
                        sortingCategories.sortingUserID = userId.toString()
                        sortingCategories.sortingStreamType = "movies"
                        sortingCategories.sortingType = ""
                        sortingCategories.sortingPos = arrayIndex + 1
                        sortingCategories.sortingTimeStamp = System.currentTimeMillis()
                        sortingMoviesCategories.add(sortingCategories)
                    }
                }
                if (sortingMoviesCategories.isNotEmpty()) {
                    userRepo.addSortingCategories(sortingMoviesCategories)
                }
                return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
            }
        }
    }
}
