/*
 * Rebuilds the movie favourites row from a Firebase snapshot. processMovieFavourites fills the
 * local lists on the IO dispatcher, and the rest runs back on the caller's context. A non-empty
 * result is placed in the shared list and in a "-1" category, which goes to the adapter; an empty
 * result removes the row. Exceptions after the IO step are swallowed.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.MoviesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MoviesFragment.updateFavouritesFromSnapshot(rootSnapshot: DataSnapshot) {
    val favouritesUserDBModelList = ArrayList<LiveStreamsDBModel>()
    // The shared list is cleared before the IO step, so it stays empty if that step throws or
    // finds nothing.
    AppConst.movieFavouritesList.clear()
    val listCategoryIds = ArrayList<String?>()
    val allCategoryWithIndexMap = HashMap<String?, Long?>()
    withContext(Dispatchers.IO) {
        processMovieFavourites(rootSnapshot, allCategoryWithIndexMap, listCategoryIds, favouritesUserDBModelList)
    }
    try {
        if (!favouritesUserDBModelList.isNullOrEmpty()) {
            // The shared list gets every entry, duplicates included; only the row's movies are
            // de-duplicated.
            AppConst.movieFavouritesList.addAll(favouritesUserDBModelList)
            AppConst.movieFavoritesRowShowing = true
            val moviesModelClass = MoviesModelClass()
            moviesModelClass.currentIndexPosition = 0
            moviesModelClass.liveStreamCategoryID = "-1"
            moviesModelClass.liveStreamCategoryName =
                getString(AppResources.string.favorites_camel_case)
            // The counter is taken before de-duplication.
            moviesModelClass.liveStreamCounter = favouritesUserDBModelList.size
            // Drop favourites whose stream id is already in the row
            val tempMovieList = ArrayList<LiveStreamsDBModel>()
            // This keeps the first entry for each stream id, so ids 5, 7, 5 give 5, 7.
            for (i in 0 until favouritesUserDBModelList.size) {
                var isFavouriteAlreadyExists = false
                for (k in tempMovieList) {
                    if (k.streamId.equals(favouritesUserDBModelList[i].streamId)) {
                        isFavouriteAlreadyExists = true
                    }
                }
                if (!isFavouriteAlreadyExists) {
                    tempMovieList.add(favouritesUserDBModelList[i])
                }
            }
            moviesModelClass.moviesList.addAll(tempMovieList)
            try {
                // The first favourite's category and stream id are passed along, and adapter
                // failures are ignored.
                movieCategoriesAdapter?.addFavoritesInAdapter(moviesModelClass, rowIndex, "updateFromfirebase", favouritesUserDBModelList[0].categoryId, favouritesUserDBModelList[0].streamId)
            } catch (e: Exception) {

            }
        } else {
            removeFavoriteRowAndNotifyAdapter()
        }
    } catch (e: Exception) {
    }
}
