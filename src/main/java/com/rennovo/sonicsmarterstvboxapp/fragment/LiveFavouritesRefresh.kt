/*
 * Rebuilds the shared AppConst.liveFavouritesList from stream ids. It looks each id up in the
 * repository as a "live" record on the IO dispatcher and appends the matches in input order. The
 * list is cleared on the caller's dispatcher before any lookup, so readers see it empty until the
 * refresh finishes.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshLiveFavourites(liveFavourites: ArrayList<String>) {
    var tempModel: LiveStreamsDBModel? = null
    AppConst.liveFavouritesList.clear()
    withContext(Dispatchers.IO) {
        if (liveFavourites.isNotEmpty()) {
            for (streamId in liveFavourites) {
                streamId?.let {
                    // tempModel is shared across iterations and overwritten by each lookup.
                    tempModel = Common.repo?.getSingleLiveMovieInfoFromDB(
                        it,
                        "live"
                    )
                    // A null lookup result is skipped here, and a record whose id differs from the
                    // requested one is left out.
                    if (tempModel?.streamId == streamId)
                        AppConst.liveFavouritesList.add(tempModel as LiveStreamsDBModel)
                }
            }
        }
    }

}
