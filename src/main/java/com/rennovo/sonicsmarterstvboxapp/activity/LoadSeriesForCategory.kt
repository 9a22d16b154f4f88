/*
 * Series counterpart of the movie loader: ID "-1" yields favourites from the local database or the
 * shared in-memory list by storage mode, and any other ID yields the repository's series for that
 * category.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

fun loadSeriesForCategory(activity: ViewAllVODActivity, seriesList: Ref.ObjectRef<ArrayList<SeriesDBModel>?>) {
    if(activity.currentlySelectedCategoryID == "-1") {
        if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            seriesList.element = activity.getFavouriteSeriesFromDB()
        } else{
            // The shared list is assigned by reference, not copied.
            seriesList.element = AppConst.seriesFavouritesList
        }
    } else seriesList.element = Common.repo?.getAllSeriesStreamsWithCategoryId(activity.currentlySelectedCategoryID, false)!!
}
