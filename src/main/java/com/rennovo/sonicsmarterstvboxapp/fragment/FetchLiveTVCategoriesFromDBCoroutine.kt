/*
 * Builds the fragment's live-TV category list from the repository categories, an optional
 * uncategorised entry appended at the end, and All, Favourites and Recently watched inserted at
 * the front. The result is copied into liveListDetailAvailableCategories, and a starting category
 * is picked. catID, catName, currentCategoryIndex and Common.liveCategoriesList are then set to
 * match that category. The live stream count is passed back to the caller through countAll.
 * Exceptions are swallowed, and the latest EPG is fetched afterwards.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

suspend fun LiveFragment.fetchLiveTVCategoriesFromDB(countAll: Ref.IntRef) {
    try {
        // Appends to whatever the list already holds; a null repository adds nothing.
        allLiveCategories.addAll(
            Common.repo?.getAllLiveCategories() ?: ArrayList<LiveStreamCategoryIdDBModel>()
        )
        // A null repository gives 0, and this count becomes the All entry's counter.
        countAll.element = Common.repo?.getStreamsCount("live") ?: 0
        val listCatAll = LiveStreamCategoryIdDBModel()
        val listCatFav = LiveStreamCategoryIdDBModel()
        val listCatUncat = LiveStreamCategoryIdDBModel()
        val listCatRecentlyWatched = LiveStreamCategoryIdDBModel()
        listCatAll.liveStreamCategoryID = "0"
        listCatAll.liveStreamCategoryName = resources!!.getString(R.string.all)
        listCatAll.liveStreamCounter = countAll.element
        listCatFav.liveStreamCategoryID = "-1"
        listCatFav.liveStreamCategoryName = resources!!.getString(R.string.favourites)
        // The entry is added only when no uncategorised entry exists yet and the repository
        // reports a positive count.
        if (!isUncatCategoryAlreadyExists()) {
            countUncat =
                Common.repo?.getUncatCount("-2", "live", currentAPPType, false) ?: 0
            if (countUncat != 0) {
                if (countUncat > 0) {
                    listCatUncat.liveStreamCategoryID = "-2"
                    listCatUncat.liveStreamCategoryName = resources!!.getString(R.string.uncategories)
                    listCatUncat.liveStreamCounter = countUncat
                    // Appended after the repository categories, so after the three inserts below
                    // it is the last element.
                    allLiveCategories.add(allLiveCategories.size, listCatUncat)
                }
            }
        }
        listCatRecentlyWatched.liveStreamCategoryID = "-6"
        listCatRecentlyWatched.liveStreamCategoryName =
            resources!!.getString(R.string.recently_watched)

        // Inserted in this order so All, Favourites and Recently watched sit at indexes 0, 1 and
        // 2, matching the indexes set in the when below.
        allLiveCategories.add(0, listCatAll)
        allLiveCategories.add(1, listCatFav)
        allLiveCategories.add(2, listCatRecentlyWatched)
        liveListDetailAvailableCategories.addAll(allLiveCategories)

        // Pick the first category that is not adult content; fall back to "All" if every one is locked
        if (allLiveCategories.size >= 4) {
            val firstPlayCatIndexArrayList = ArrayList<String>()
            // Starting at index 3 skips the special entries. Each visited category overwrites
            // opened_cat_id, catID and catName even when it is locked. For example, [All, Fav,
            // Recent, adult, News] records locked for index 3 and stops at News.
            for (i in 3 until allLiveCategories.size) {
                opened_cat_id = allLiveCategories[i].liveStreamCategoryID ?: ""
                catID = opened_cat_id
                catName = allLiveCategories[i].liveStreamCategoryName ?: ""
                if (Common.isAdultContent(catID)) {
                    firstPlayCatIndexArrayList.add("locked")
                } else {
                    firstPlayCatIndexArrayList.add("unlocked")
                    opened_cat_id = allLiveCategories[i].liveStreamCategoryID ?: ""
                    catName = allLiveCategories[i].liveStreamCategoryName ?: ""
                    catID = opened_cat_id
                    firstplayedCatNumber = catID
                    selectedCatID = catID
                    choosedCatFromLeftList = catID
                    break
                }
            }
            // Without this reset, opened_cat_id would still hold the last locked category.
            if (!firstPlayCatIndexArrayList.contains("unlocked")) {
                firstPlayCatIndexArrayList.clear()
                opened_cat_id = "0"
                catID = opened_cat_id
                selectedCatID = catID
                choosedCatFromLeftList = catID
                firstplayedCatNumber = catID
            }
            firstPlayCatIndexArrayList.clear()
        } else {
            // Fewer than four entries means only the special categories are present.
            opened_cat_id = "0"
            catID = opened_cat_id
            selectedCatID = catID
            choosedCatFromLeftList = catID
            firstplayedCatNumber = catID
        }
        // A null category id became "" above, and the "" branch treats it as uncategorised.
        when (opened_cat_id) {
            "0" -> {
                catID = "0"
                catName = resources!!.getString(R.string.all)
                currentCategoryIndex = 0
                Common.liveCategoriesList = liveListDetailAvailableCategories
            }

            "-1" -> {
                catID = "-1"
                catName = resources!!.getString(R.string.favourites)
                currentCategoryIndex = 1
                Common.liveCategoriesList = liveListDetailAvailableCategories
            }

            "" -> {
                // M3U sources identify uncategorised by an empty id, other types by -2.
                catID =
                    if (currentAPPType == AppConst.TYPE_M3U) "" else "-2"
                catName = resources!!.getString(R.string.uncategories)
                if (allLiveCategories.size > 0)
                    // Relies on the uncategorised entry being last in the list.
                    currentCategoryIndex = allLiveCategories.size - 1
                Common.liveCategoriesList = liveListDetailAvailableCategories
            }

            "-2" -> {
                catID =
                    if (currentAPPType == AppConst.TYPE_M3U) "" else "-2"
                catName = resources!!.getString(R.string.uncategories)
                if (allLiveCategories.size > 0)
                    currentCategoryIndex = allLiveCategories.size - 1
                Common.liveCategoriesList = liveListDetailAvailableCategories
            }

            "-6" -> {
                catID = "-6"
                catName = resources!!.getString(R.string.recently_watched)
                currentCategoryIndex = 2
                Common.liveCategoriesList = liveListDetailAvailableCategories
            }

            else -> {
                // If no id matches, currentCategoryIndex keeps its previous value.
                for (i in liveListDetailAvailableCategories.indices) {
                    val catListId = liveListDetailAvailableCategories[i].liveStreamCategoryID ?: ""
                    if (catListId == catID) {
                        currentCategoryIndex = i
                        break
                    }
                }
                Common.liveCategoriesList = liveListDetailAvailableCategories
            }
        }
    } catch (e: Exception) {
    }
    // This call is outside the try, so the EPG refresh runs even when category loading throws.
    fetchLatestEPGFromDB()
}
