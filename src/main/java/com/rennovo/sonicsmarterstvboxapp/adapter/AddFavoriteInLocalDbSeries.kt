/*
 * Saves a series as a favourite in the local database under the "series" type. The insert runs on
 * the IO dispatcher with exceptions swallowed, then the row's star icon is shown in the caller's
 * context.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AllMoviesAdapter.addFavoriteInLocalDbSeries(
    holder: AllMoviesAdapter.ViewHolder,
    series: SeriesDBModel?,
    adapter: AllMoviesAdapter
) {
    withContext(Dispatchers.IO) {
        //add into local db
        try {
            val favouriteDMModel = FavouriteDBModel()
            favouriteDMModel.categoryID = series?.categoryId
            // The series id goes into the shared streamID column, so favourites of both kinds are
            // keyed by one field.
            favouriteDMModel.streamID = series?.seriesID
            favouriteDMModel.name = series?.name
            favouriteDMModel.num = series?.num.toString()
            favouriteDMModel.userID = Common.getUserID(adapter.context)
            Common.repo?.addToFavourite(favouriteDMModel, "series")
        } catch (e: Exception) {
        }
    }
    //show star icon
    holder.ivFavorite?.visibility = View.VISIBLE

}
