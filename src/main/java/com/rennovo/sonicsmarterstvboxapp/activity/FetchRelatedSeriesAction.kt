/*
 * When the shared flag says the category exists, loads related series for the activity's category,
 * shuffles them and trims long lists.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

class FetchRelatedSeriesAction(
    private val isCategoryAvailable: Ref.BooleanRef,
    private val activity: SeriesInfoActivity
) {
    fun execute() {
        // Any exception, including the NPE from `!!` when the repo is null, leaves
        // relatedSeriesList as it was.
        try {
            if (isCategoryAvailable.element) {
                // Safe null check on `Common.repo`
                activity.relatedSeriesList =
                    Common.repo?.getRelatedSeriesStreamsWithCategoryIdLimit(activity.categoryID)!!

                if (activity.relatedSeriesList.isNotEmpty()) {
                    activity.relatedSeriesList.shuffle()
                    // Lists of 16 or fewer stay whole, and longer ones keep their first 15 after
                    // shuffling, so 20 becomes 15.
                    if (activity.relatedSeriesList.size > 16) {
                        activity.relatedSeriesList =
                            activity.relatedSeriesList.take(15) as ArrayList<SeriesDBModel?>
                    }
                }
            }
        } catch (ex: Exception) {
            // Errors are ignored
        }
    }
}
