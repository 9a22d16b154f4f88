/*
 * Rebuilds the shared series favourites list from a Firebase snapshot and pushes it into the
 * fragment's categories adapter. SeriesFavoriteDataChangeBody parses the snapshot on the IO
 * dispatcher into a local list. Back on the caller's context, that list refills
 * AppConst.seriesFavouritesList and becomes a favourites category for the adapter. When nothing is
 * parsed, the favourites row is removed instead.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a Firebase favourites change: reloads the favourites list and either
 * updates the favourites row in the adapter or removes it when the list is empty.
 */
internal class FavoriteDataChangeTask(
    private val fragment: SeriesFragment,
    private val rootSnapshot: DataSnapshot
) {
    suspend fun run() {
        // Cleared before parsing, so the shared list is empty while load runs and stays empty when
        // the snapshot yields nothing.
        AppConst.seriesFavouritesList.clear()
        val validSeriesDBModelArrayList: ArrayList<SeriesDBModel> = ArrayList()
        withContext(Dispatchers.IO) {
            SeriesFavoriteDataChangeBody(
                rootSnapshot,
                validSeriesDBModelArrayList
            ).load()
        }
        if (validSeriesDBModelArrayList.isNotEmpty()) {
            AppConst.seriesFavouritesList.addAll(validSeriesDBModelArrayList)
            AppConst.seriesFavoritesRowShowing = true
            val seriesModelClass = SeriesModelClass()
            seriesModelClass.currentIndexPosition = 0
            seriesModelClass.liveStreamCategoryID = "-1"
            seriesModelClass.liveStreamCategoryName =
                fragment.getString(AppResources.string.favorites_camel_case)
            // The counter uses the size before duplicates are dropped, so it can exceed the size
            // of seriesList.
            seriesModelClass.liveStreamCounter = validSeriesDBModelArrayList.size

            // Keeps the first entry for each seriesID in its original order; for example, IDs 5,
            // 7, 5 become 5, 7.
            val tempList = ArrayList<SeriesDBModel>()
            for (model in validSeriesDBModelArrayList) {
                var alreadyExist = false
                for (modelTemp in tempList) {
                    if (modelTemp.seriesID == model.seriesID) {
                        alreadyExist = true
                    }
                }
                if (!alreadyExist) {
                    tempList.add(model)
                }
            }
            seriesModelClass.seriesList.addAll(tempList)
            // Any exception from the adapter update is swallowed; the first parsed entry's
            // category and series IDs are passed along.
            try {
                fragment.seriesCategoriesAdapter?.addFavoritesInAdapter(
                    seriesModelClass,
                    fragment.rowIndex,
                    "updateFromfirebase",
                    validSeriesDBModelArrayList[0].categoryId,
                    validSeriesDBModelArrayList[0].seriesID
                )
            } catch (_: Exception) { }
        } else {
            fragment.removeFavoriteRowAndNotifyAdapter()
        }
    }
}
