package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetCategoriesResponseModel

// Saves live category responses (one-stream API and Xtream Codes) and keeps the
// sorted categories table in step with them.
class ImportDataRepository(val userRepo: UserRepository) {
    /**
     * Both null and an empty category list return "failed" before anything is written, so the
     * stored categories are only cleared when a non-empty replacement has arrived.
     */
    private suspend fun handleLiveCategoriesResponseSuccessOneStreamAPI(
        liveStreamCategoriesCallbackOneStream: LiveStreamCategoriesCallbackOneStream?,
        myUse: String, id: Int
    ): GetCategoriesResponseModel {

        val list: ArrayList<LiveStreamCategoriesCallbackOneStream.Content>
        if (liveStreamCategoriesCallbackOneStream == null) {
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        } else {
            if (liveStreamCategoriesCallbackOneStream.categoryList == null || liveStreamCategoriesCallbackOneStream.categoryList?.isEmpty() == true) {
                return GetCategoriesResponseModel.getCategoriesResponse("failed")
            } else {
                list = ArrayList()
                list.addAll(liveStreamCategoriesCallbackOneStream.categoryList!!)





                // The user's live categories are cleared before the new ones are added, so the
                // main table holds only this response and categories from an earlier import do not
                // linger.
                userRepo.makeEmptyLiveCategory(id, myUse, "user")
                userRepo.addLiveCategoriesOneStream(
                    liveStreamCategoriesCallbackOneStream.categoryList, "user"
                )


                // When the sorting table has rows, it is reconciled with the new response instead
                // of being rebuilt, which keeps existing positions for categories that still
                // exist.
                if (userRepo.sortingTableCount() != 0) {
                    var localCategoryListForSorting =
                        (userRepo.getAllliveCategoriesForParental()
                            ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>



                    // If the sorted categories read back empty although the table count is
                    // non-zero, the rows are rebuilt from the main table the same way as when the
                    // table starts empty.
                    if (localCategoryListForSorting.isNotEmpty()) {

                        val unSortedList = ArrayList<LiveStreamCategoryIdDBModel>()
                        val newSortingList = ArrayList<SortingModelClass>()
                        //contains Categories Not Available Anymore.
                        filterCategoriesFromSortedCategoriesTableForLiveOneStream(
                            localCategoryListForSorting, unSortedList, list
                        )
                        // This runs after the filter step and reads the same local list, so
                        // categories already sorted are skipped and only new ones get sorting
                        // rows.
                        addNewCategoriesIntoSortedCategoriesListForLiveOneStream(
                            list, localCategoryListForSorting, newSortingList, id
                        )


                        // Stale categories are removed first and new ones inserted after, so a
                        // category that is both removed and re-added is never deleted after its
                        // new row is written.
                        deleteUnavailableCategoriesFromSortedCategoriesTable(unSortedList)
                        if (newSortingList.isNotEmpty()) {
                            userRepo.addSortingCategories(newSortingList)
                        }

                    } else {


                        val listOfSortingCategories = ArrayList<SortingModelClass>()

                        // Rows are built from the main table just written, not from the response,
                        // so they use the IDs and names as stored.
                        val listOfAvailableCategories =
                            (userRepo.getAllLiveCategoriesFromMainTable()
                                ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>




                        for (position in listOfAvailableCategories.indices) {
                            val stickerModelClass = SortingModelClass()
                            stickerModelClass.sortingCategoryID =
                                listOfAvailableCategories[position].liveStreamCategoryID
                            stickerModelClass.sortingCategoryName =
                                listOfAvailableCategories[position].liveStreamCategoryName
                            stickerModelClass.sortingUserID = id.toString()
                            stickerModelClass.sortingStreamType = "live"
                            stickerModelClass.sortingType = ""
                            // Positions are one-based and follow the main table order, for example
                            // three categories get positions 1, 2 and 3.
                            stickerModelClass.sortingPos = position + 1
                            stickerModelClass.sortingTimeStamp = System.currentTimeMillis()
                            listOfSortingCategories.add(stickerModelClass)
                        }



                        // An empty main table writes no sorting rows, yet the method still reports
                        // success.
                        if (listOfSortingCategories.isNotEmpty()) {
                            userRepo.addSortingCategories(listOfSortingCategories)
                        }

                    }
                } else {


                    val listOfSortingCategories = ArrayList<SortingModelClass>()

                    // Rows are built from the main table just written, not from the response, so
                    // they use the IDs and names as stored.
                    val listOfAvailableCategories =
                        (userRepo.getAllLiveCategoriesFromMainTable()
                            ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>




                    for (position in listOfAvailableCategories.indices) {
                        val stickerModelClass = SortingModelClass()
                        stickerModelClass.sortingCategoryID =
                            listOfAvailableCategories[position].liveStreamCategoryID
                        stickerModelClass.sortingCategoryName =
                            listOfAvailableCategories[position].liveStreamCategoryName
                        stickerModelClass.sortingUserID = id.toString()
                        stickerModelClass.sortingStreamType = "live"
                        stickerModelClass.sortingType = ""
                        // Positions are one-based and follow the main table order, for example
                        // three categories get positions 1, 2 and 3.
                        stickerModelClass.sortingPos = position + 1
                        stickerModelClass.sortingTimeStamp = System.currentTimeMillis()
                        listOfSortingCategories.add(stickerModelClass)
                    }


                    if (listOfSortingCategories.isNotEmpty()) {
                        userRepo.addSortingCategories(listOfSortingCategories)
                    }
                }


            }

        }

        // Every path that reaches here has saved the categories, whether or not any sorting rows
        // were added.
        return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
    }

    /**
     * Same flow as the one-stream handler, but the response is the category list itself, so a null
     * or empty list is the only failure case.
     */
    private suspend fun handleLiveCategoriesResponseSuccessXtreamCodes(
        it: List<LiveStreamCategoriesCallback>?,
        myUse: String, id: Int
    ): GetCategoriesResponseModel {

        val list: ArrayList<LiveStreamCategoriesCallback>
        if (it == null || it.isEmpty()) {
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        } else {
            list = ArrayList()
            list.addAll(it)




            userRepo.makeEmptyLiveCategory(id, myUse, "user")
            userRepo.addLiveCategories(
                it, "user"
            )


            // When the sorting table has rows, it is reconciled with the new response instead of
            // being rebuilt, which keeps existing positions for categories that still exist.
            if (userRepo.sortingTableCount() != 0) {
                var localCategoryListForSorting =
                    (userRepo.getAllliveCategoriesForParental()
                        ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>



                // If the sorted categories read back empty although the table count is non-zero,
                // the rows are rebuilt from the main table the same way as when the table starts
                // empty.
                if (localCategoryListForSorting.isNotEmpty()) {

                    val unSortedList = ArrayList<LiveStreamCategoryIdDBModel>()

                    val newSortingList = ArrayList<SortingModelClass>()

                    //contains Categories Not Available Anymore.
                    filterCategoriesFromSortedCategoriesTableForLive(
                        localCategoryListForSorting, unSortedList, list
                    )
                    // This runs after the filter step and reads the same local list, so categories
                    // already sorted are skipped and only new ones get sorting rows.
                    addNewCategoriesIntoSortedCategoriesListForLive(
                        list, localCategoryListForSorting, newSortingList, id
                    )


                    // Stale categories are removed first and new ones inserted after, so a
                    // category that is both removed and re-added is never deleted after its new
                    // row is written.
                    deleteUnavailableCategoriesFromSortedCategoriesTable(unSortedList)
                    if (newSortingList.isNotEmpty()) {
                        userRepo.addSortingCategories(newSortingList)
                    }

                } else {


                    val listOfSortingCategories = ArrayList<SortingModelClass>()

                    val listOfAvailableCategories =
                        (userRepo.getAllLiveCategoriesFromMainTable()
                            ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>




                    for (position in listOfAvailableCategories.indices) {
                        val stickerModelClass = SortingModelClass()
                        stickerModelClass.sortingCategoryID =
                            listOfAvailableCategories[position].liveStreamCategoryID
                        stickerModelClass.sortingCategoryName =
                            listOfAvailableCategories[position].liveStreamCategoryName
                        stickerModelClass.sortingUserID = id.toString()
                        stickerModelClass.sortingStreamType = "live"
                        stickerModelClass.sortingType = ""
                        // Positions are one-based and follow the main table order, for example
                        // three categories get positions 1, 2 and 3.
                        stickerModelClass.sortingPos = position + 1
                        stickerModelClass.sortingTimeStamp = System.currentTimeMillis()
                        listOfSortingCategories.add(stickerModelClass)
                    }



                    if (listOfSortingCategories.isNotEmpty()) {
                        userRepo.addSortingCategories(listOfSortingCategories)
                    }

                }
            } else {


                val listOfSortingCategories = ArrayList<SortingModelClass>()

                val listOfAvailableCategories =
                    (userRepo.getAllLiveCategoriesFromMainTable()
                        ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>




                for (position in listOfAvailableCategories.indices) {
                    val stickerModelClass = SortingModelClass()
                    stickerModelClass.sortingCategoryID =
                        listOfAvailableCategories[position].liveStreamCategoryID
                    stickerModelClass.sortingCategoryName =
                        listOfAvailableCategories[position].liveStreamCategoryName
                    stickerModelClass.sortingUserID = id.toString()
                    stickerModelClass.sortingStreamType = "live"
                    stickerModelClass.sortingType = ""
                    // Positions are one-based and follow the main table order, for example three
                    // categories get positions 1, 2 and 3.
                    stickerModelClass.sortingPos = position + 1
                    stickerModelClass.sortingTimeStamp = System.currentTimeMillis()
                    listOfSortingCategories.add(stickerModelClass)
                }


                if (listOfSortingCategories.isNotEmpty()) {
                    userRepo.addSortingCategories(listOfSortingCategories)
                }
            }


        }


        return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
    }

}
