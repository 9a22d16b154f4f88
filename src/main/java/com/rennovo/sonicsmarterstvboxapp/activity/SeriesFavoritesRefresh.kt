/*
 * Rebuilds the series favourites from a database snapshot whose children map series keys to
 * optional Long timestamps. invoke orders the keys newest-first, clears the shared
 * AppConst.seriesFavouritesList and passes the keys to restoreSeriesFavourites on the IO
 * dispatcher. Once that returns, it sets the favourites-row flag, collapses duplicate series IDs
 * into a favourites row model and refreshes the activity's adapter.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SeriesFavoritesRefresh(private val rootSnapshot : DataSnapshot , private val activity : ViewAllVODActivity){

    suspend operator fun invoke() {
        val tempKeys = ArrayList<String?>()
        val tempKeysWithTimeStamp = HashMap<String?, Long>()
        for (singleData in rootSnapshot.children) {
            // Only non-null Long values count as timestamps; any other value, such as a boolean or
            // string, sends the key to the untimed list, where a repeated key is added just once.
            if (!(singleData.value == null || !(singleData.value is Long))) {
                tempKeysWithTimeStamp[singleData.key] = singleData.value as Long
            } else if (!tempKeys.contains(singleData.key)) {
                tempKeys.add(singleData.key)
            }
        }
        // Example: a=5, b=9, c=true gives [c], then [c, a, b] after the ascending sort, then [b,
        // a, c] after reversing; with no timestamps at all the reverse is skipped and untimed keys
        // keep snapshot order.
        if (tempKeysWithTimeStamp.isNotEmpty()) {
            val sortedMap =
                tempKeysWithTimeStamp.entries.sortedBy { it.value }
                    .associateBy({ it.key }, { it.value })
            for (singleData in sortedMap) {
                tempKeys.add(singleData.key)
            }
            tempKeys.reverse()
        }

        // Cleared before the restore call so the emptiness check below sees only what this refresh
        // produced.
        AppConst.seriesFavouritesList.clear()
         withContext(Dispatchers.IO) {
             // Null keys are dropped and the rest are copied into a new ArrayList before the call.
             restoreSeriesFavourites(ArrayList(tempKeys.filterNotNull()))
         }
        if (AppConst.seriesFavouritesList.isNotEmpty()) {
            AppConst.seriesFavoritesRowShowing = true
            val movieModelClass = SeriesModelClass()
            movieModelClass.currentIndexPosition = 0
            movieModelClass.liveStreamCategoryID = "-1"
            movieModelClass.liveStreamCategoryName =
                activity.getString(AppResources.string.favorites_camel_case)
            val modelList = ArrayList<SeriesDBModel>()
            // Keeps the first model for each seriesID by scanning the models already kept, so IDs
            // 7, 3, 7 yield 7, 3.
            for (singleModel in AppConst.seriesFavouritesList) {
                var isPresent = false
                for (singleLost in modelList) {
                    if (singleLost.seriesID == singleModel.seriesID) {
                        isPresent = true
                    }
                }
                if (!isPresent) {
                    modelList.add(singleModel)
                }
            }
            movieModelClass.seriesList.addAll(modelList)
            // Both branches refresh the adapter, so an empty favourites result is also redrawn.
            activity.allMoviesAdapter?.notifyDataSetChanged()
        } else {
            activity.allMoviesAdapter?.notifyDataSetChanged()
        }
    }

}
