/*
 * Fetches the activity's category streams from the shared repository on the IO dispatcher and
 * appends them to one of three caller-owned lists. The lists are never cleared here, so entries
 * from earlier calls stay in place.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the streams of the activity's category into the list matching its adapter type.
 */
class LoadCategoryContentsTask(
    private val activity: AddIntoCustomCategoriesActivity,
    private val allStreamsLive: ArrayList<LiveStreamsDBModel>,
    private val allStreamsMovies: ArrayList<LiveStreamsDBModel>,
    private val allStreamsSeries: ArrayList<SeriesDBModel>
) {
    /**
     * Returns the result of addAll, which is true only when at least one stream was appended, so a
     * null repository or an empty category gives false.
     */
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        var success: Boolean
        if (activity.adapterType == "live") {
            success = allStreamsLive.addAll(
                Common.repo?.getAllLiveStreasWithCategoryId(activity.categoryID, "live", false) ?: arrayListOf()
            )
        } else if (activity.adapterType == "vod") {
            // The "vod" type queries the repository with the type "movie".
            success = allStreamsMovies.addAll(
                Common.repo?.getAllLiveStreasWithCategoryId(activity.categoryID, "movie", false) ?: arrayListOf()
            )
        } else {
            // Any adapter type other than "live" or "vod" loads series.
            success = allStreamsSeries.addAll(
                Common.repo?.getAllSeriesStreamsWithCategoryId(activity.categoryID, false) ?: arrayListOf()
            )
        }
        success
    }
}
