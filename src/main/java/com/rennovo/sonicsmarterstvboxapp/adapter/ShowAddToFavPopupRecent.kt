/*
 * Awaits the recent-watch update for streamID, then lets a DashboardTVActivity host remove the
 * item at position, then closes the popup if it is showing.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity

internal suspend fun ContinueWatchingMoviesSeriesAdapter.showAddToFavPopupRecent(position: Int, streamID: String?) {
    updateAllRecordsRecentWatch(streamID)
    when (context) {
        is DashboardTVActivity -> (context as DashboardTVActivity).notifyItemRemoveFromContinueWatchingAdapter(position)

    }

    // Exceptions while checking or closing the popup are swallowed.
    try {
        if (popupWindow != null) {
            if (popupWindow?.isShowing!!) {
                popupWindow?.dismiss()
            }
        }
    } catch (e: Exception) {
    }
}
