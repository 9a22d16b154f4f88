/*
 * Appends each given series ID that the repository resolves to a matching series onto the shared
 * favourites list; unresolved IDs are skipped and the list is not cleared first.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun restoreSeriesFavourites(tempList: ArrayList<String>) {
    if (tempList.isNotEmpty()) {
        tempList.forEach { seriesId ->
            val singleSeriesInfo = Common.repo?.getSeriesStreamsWithSeriesId(seriesId.toString()) ?: return@forEach
            if (seriesId == singleSeriesInfo.seriesID.toString()) {
                AppConst.seriesFavouritesList.add(singleSeriesInfo)
            }
        }
    }
}
