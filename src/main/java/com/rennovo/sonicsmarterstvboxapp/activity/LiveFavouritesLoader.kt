/*
 * Rebuilds the shared live favourites list from a list of stream IDs, looking up each one in the
 * repository on the IO dispatcher.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncLiveFavourites(channelList: ArrayList<String>) {
    // The list is cleared on the caller's dispatcher, before the switch to IO.
    AppConst.liveFavouritesList.clear()
    withContext(Dispatchers.IO) {
        if (channelList.isNotEmpty())
            for (list in channelList) {
                if (list != null) {
                    // There is no catch here: a null repository or lookup result throws to the
                    // caller and leaves the list partly filled.
                    val model =
                        Common.repo?.getSingleLiveMovieInfoFromDB(
                            list,
                            "live"
                        )!!
                    // Records whose streamId differs from the requested ID are not added.
                    if (model.streamId == list)
                        AppConst.liveFavouritesList.add(
                            model
                        )
                }
            }
    }
}
