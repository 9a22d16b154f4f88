/*
 * Rebuilds the shared movie favourites list from a Firebase snapshot whose child keys are taken as
 * stream IDs. Keys with Long values and all other keys are merged into one ID list. Each ID is
 * looked up in the repository on the IO dispatcher, and only exact ID matches are kept. The
 * activity's movie adapter is then notified, and the function must be called from a coroutine.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshMovieFavourites(activity: ViewAllVODActivity, rootSnapshot: DataSnapshot) {
    val tempList = ArrayList<String>()
    val mapNumbers = HashMap<String, Long>()
    rootSnapshot.children.forEach {
        if(it.value != null && it.value is Long) mapNumbers[it.key] = it.value as Long
        else if(!tempList.contains(it.key)) tempList.add(it.key)
    }
    if(mapNumbers.isNotEmpty()){
        val mapSorted = mapNumbers.toList().sortedBy { it.second }.toMap()
        mapSorted.forEach {
            tempList.add(it.key)
        }
        tempList.sort()
    }
    // Cleared first so that entries from the previous snapshot do not remain.
    AppConst.movieFavouritesList.clear()
    withContext(Dispatchers.IO) {
        if (tempList.isNotEmpty()) {
            tempList.forEach { streamId ->
                val singleMovieInfo = Common.repo?.getSingleLiveMovieInfoFromDB(streamId, "movie") ?: return@forEach
                if (streamId == singleMovieInfo.streamId) {
                    AppConst.movieFavouritesList.add(singleMovieInfo)
                }
            }
        }
    }
    if(AppConst.movieFavouritesList.isNotEmpty()) {
        activity.allMoviesAdapter?.notifyDataSetChanged()
    } else activity.allMoviesAdapter?.notifyDataSetChanged()
}
