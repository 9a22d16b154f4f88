/*
 * Fills tempFavList with the live stream record for each non-null favourite ID, in list order. A
 * record is kept only when its streamId equals the requested ID, so missing entries and a null
 * repository add nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

suspend fun LiveFragment.liveFavoriteDataChange(
    favouriteIDsList: ArrayList<String?>,
    tempFavList: ArrayList<LiveStreamsDBModel?>,
) {
    if (favouriteIDsList.isNotEmpty()) {
        for (i in favouriteIDsList) {
            if (i != null) {
                val liveStreamsDBModel =
                    Common.repo?.getSingleLiveMovieInfoFromDB(
                        i,
                        "live"
                    ) ?: LiveStreamsDBModel()
                if (liveStreamsDBModel.streamId == i) {
                    tempFavList.add(liveStreamsDBModel)
                }
            }
        }
    }
}
