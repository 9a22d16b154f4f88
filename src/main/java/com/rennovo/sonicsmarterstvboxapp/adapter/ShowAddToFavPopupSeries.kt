/*
 * Awaits the series recent-watch update for streamID, then lets a DashboardTVActivity host remove
 * the series item at position, then closes the popup if it is showing.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity

internal suspend fun ContinueWatchingMoviesSeriesAdapter.showAddToFavPopupSeries(
    position: Int,
    streamID: String
) {
    updateAllRecordsBySeriesRecentWatch(streamID)



    // With any other context type the removal is skipped, but the popup is still closed.
    when (context) {
        is DashboardTVActivity -> (context as DashboardTVActivity).notifyItemRemoveFromSeriesContinueWatchingAdapter(
            position
        )

    }

    try {
        if (popupWindow != null) {
            if (popupWindow?.isShowing!!) {
                popupWindow?.dismiss()
            }
        }
    } catch (e: Exception) {
    }
}
