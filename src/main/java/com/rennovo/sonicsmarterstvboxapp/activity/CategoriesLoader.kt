/*
 * Builds the category list for the multi-screen player from the repository's live categories and
 * puts two extra entries at the front. The first is "All" with ID "0", which carries the total
 * count of live streams. The second is favourites with ID "-1", whose count depends on the storage
 * mode. The finished list is published through liveListDetailAvailable, and any exception is
 * swallowed.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun MultiScreenIJKActivity.loadCategoriesFromDb() {
    try {
        context?.let { c ->
            liveListDetailAvailable?.clear()
            liveListDetail = Common.repo?.allLiveCategories
            // The !! throws when the repository is null, and the catch then leaves the method
            // before anything is inserted or assigned.
            val channelCount = Common.repo?.getStreamsCount("live")!!
            val categories = LiveStreamCategoryIdDBModel()
            val model1 = LiveStreamCategoryIdDBModel()
            categories.liveStreamCategoryID = "0"
            categories.liveStreamCategoryName = resources.getString(AppResources.string.all)
            categories.liveStreamCounter = channelCount
            model1.liveStreamCategoryID = "-1"
            model1.liveStreamCategoryName = resources.getString(AppResources.string.favourites)

            if (Common.getAppStoragePreferenceMode(c) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                model1.liveStreamCounter = AppConst.liveFavouritesList.size
            } else if (Common.getAppStoragePreferenceMode(c) == AppConst.APP_STORAGE_PREF_MODE_LOCAL)
                // When the mode is neither Firebase nor local, the favourites counter keeps its
                // default value.
                model1.liveStreamCounter =
                    Common.repo?.getFavouriteCount(
                        "live",
                        Common.getUserID(c)
                    )

            // Inserting at index 0 and then at index 1 puts "All" first and favourites second,
            // ahead of the repository categories.
            liveListDetail?.add(0, categories)
            liveListDetail?.add(1, model1)
            // liveListDetailAvailable now refers to the same list object as liveListDetail.
            liveListDetailAvailable = liveListDetail
        }
    } catch (e: Exception) {
    }
}
