/*
 * Fills the caller's ref with the movies to list: ID "-1" means favourites, from the local
 * database or the shared in-memory list depending on storage mode; any other ID queries the
 * repository by category.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

fun loadMoviesForCategory(activity: ViewAllVODActivity, moviesList: Ref.ObjectRef<ArrayList<LiveStreamsDBModel>?>) {
    if(activity.currentlySelectedCategoryID == "-1") {
        if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            moviesList.element = activity.getFavouriteMoviesFromDB()
        } else{
            // Assigns the shared list object itself, so later refreshes of it show through.
            moviesList.element = AppConst.movieFavouritesList
        }
    } else moviesList.element = Common.repo?.getAllLiveStreasWithCategoryId(activity.currentlySelectedCategoryID, "movie", false)!!
}
