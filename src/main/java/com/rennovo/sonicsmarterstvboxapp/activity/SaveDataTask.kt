/*
 * Overwrites the opened custom category with the current selection on the IO dispatcher. For the
 * activity's adapter type it raises the matching sort-notify flag, empties the category's stored
 * streams, then writes the values of that adapter's selection map. Emptying must come before the
 * insert so that the saved set is exactly the selection rather than a merge with what was stored.
 * A null adapter passes a null list to the repository.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the streams of the opened custom category with the current selection.
 */
class SaveDataTask(
    private val activity: AddIntoCustomCategoriesActivity
) {
    /**
     * The result is whatever the repository's add call returns, null when the repository is
     * missing, or Unit when any step throws; a throw after the emptying step can leave the
     * category emptied.
     */
    suspend operator fun invoke(): Any? = withContext(Dispatchers.IO) {
        try {
            if (activity.adapterType == "live") {
                // The flag is set before the repository calls, so it stays raised even if the
                // repository is null or a call fails.
                AppConst.shouldNotifyLiveSectionForSorting = true
                Common.repo?.makeEmptyCustomStreams(activity.openedCustomCategoryID, "live")
                Common.repo?.let {
                    it.addAllAvailableMoviesFromAddIntoCustomPage(
                        activity.liveAdapter?.hashMappedOldSelectedData?.values?.toMutableList(),
                        activity.openedCustomCategoryID
                    )
                }
            } else if (activity.adapterType == "vod") {
                AppConst.shouldNotifyMoviesSectionForSorting = true
                Common.repo?.makeEmptyCustomStreams(activity.openedCustomCategoryID, "vod")
                Common.repo?.let {
                    it.addAllAvailableMoviesFromAddIntoCustomPage(
                        activity.moviesAdapter?.hashMappedOldSelectedData?.values?.toMutableList(),
                        activity.openedCustomCategoryID
                    )
                }
            } else {
                AppConst.shouldNotifySeriesSectionForSorting = true
                Common.repo?.makeEmptyCustomStreams(activity.openedCustomCategoryID, "series")
                Common.repo?.let {
                    it.addAllAvailableSeriesFromAddIntoCustomPage(
                        activity.seriesAdapter?.hashMappedOldSelectedDataSeries?.values?.toMutableList(),
                        activity.openedCustomCategoryID
                    )
                }
            }
        } catch (e: Exception) {
            Unit
        }
    }
}
