/*
 * Looks up, on the IO dispatcher, the favourite rows of type "vod" for this activity's stream,
 * category and current user; returns null when Common.repo is unset and throws when context is
 * null.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MoviesInfoActivity.checkFavouriteStatus(): ArrayList<FavouriteDBModel>? {
    return withContext(Dispatchers.IO) {
        return@withContext Common.repo?.checkFavourite(
            streamID,
            categoryID,
            "vod",
            Common.getUserID(context!!)
        )
    }
}
