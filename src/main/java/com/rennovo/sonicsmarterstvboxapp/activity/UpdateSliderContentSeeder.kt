/*
 * Appends recently added movies and series from the repository to lists owned by the caller. It
 * then copies up to the first three of each into the slider list, movies before series.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/** Fills home slider list from recent movies/series DB (up to 3 each). */
internal class UpdateSliderContentSeeder(
    private val tempMoviesList: ArrayList<RecentMoviesInfoModel>,
    private val tempSeriesList: ArrayList<RecentMoviesInfoModel>,
    private val tempHomeSliderList: ArrayList<RecentMoviesInfoModel>
) {

    fun update() {
        // Any exception, including a null repository or null result hitting !!, is swallowed. A
        // failure while reading series leaves the movie list filled but the slider list untouched.
        try {
            tempMoviesList.addAll(
                Common.repo?.getLastAddedMoviesSeriesFromDB("movies")!!
            )
            tempSeriesList.addAll(
                Common.repo?.getLastAddedMoviesSeriesFromDB("series")!!
            )
            // The lists are appended to and never cleared, so the first three may include entries
            // that were present before this call.
            if (tempMoviesList.size > 3) {
                tempHomeSliderList.addAll(tempMoviesList.subList(0, 3))
            } else {
                tempHomeSliderList.addAll(tempMoviesList)
            }
            if (tempSeriesList.size > 3) {
                tempHomeSliderList.addAll(tempSeriesList.subList(0, 3))
            } else {
                tempHomeSliderList.addAll(tempSeriesList)
            }
        } catch (e: Exception) {
        }
    }
}
