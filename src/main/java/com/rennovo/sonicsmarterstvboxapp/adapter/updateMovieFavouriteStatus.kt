/*
 * Checks whether the adapter's selected stream and category is a "vod" favourite for the current
 * user. The result goes into the shared reference.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

internal fun updateMovieFavouriteStatus(checkFavourite: Ref.ObjectRef<ArrayList<FavouriteDBModel>?>, adapter: TopPicksAdapter){
    try {
        // A null repo stores null, and an exception leaves the earlier value unchanged.
        checkFavourite.element = adapter.repo?.checkFavourite(adapter.currentlySelectedStreamID, adapter.selectedCategoryID, "vod", Common.getUserID(adapter.context))
    } catch (e: Exception) {
    }
}
