package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel

/**
 * Builds a recent-history entry for the current series from the repository's current series fields
 * and stores it for the given user.
 */
internal suspend fun ImportDataRepository.seriesInfoSuccess(userID: Int)
{
    val recentSeriesInfo = RecentMoviesInfoModel()

    recentSeriesInfo.name = currentSeriesInfoName
    recentSeriesInfo.director = currentSeriesInfoDirector
    recentSeriesInfo.backdropPath = currentSeriesInfoBackdrop
    recentSeriesInfo.cast = currentSeriesInfoCast
    recentSeriesInfo.streamID = currentSeriesInfoSeriesID
    recentSeriesInfo.description = currentSeriesInfoPlot
    recentSeriesInfo.genre = currentSeriesInfoGenre
    recentSeriesInfo.categoryID = currentSeriesInfoCategoryID
    recentSeriesInfo.releaseDate = currentSeriesReleaseDate
    recentSeriesInfo.rating = currentSeriesInfoRating
    recentSeriesInfo.type = "series"
    recentSeriesInfo.url = currentMovieURL
    // Season count is taken from the size of seasonsArray at call time, so it must already be
    // filled for this series.
    recentSeriesInfo.seasons = seasonsArray.size
    recentSeriesInfo.cover = currentSeriesInfoCover
    recentSeriesInfo.youtubeTrailer = currentSeriesInfoTrailer
    recentSeriesInfo.lastModified = currentSeriesInfoLastModified
    recentSeriesInfo.num = currentSeriesNum


    // Stored under the "user" label with userID; the entry's type is "series" so it can be told
    // apart from movies.
    userRepo.addToRecentMoviesSeriesInfoTable(recentSeriesInfo,"user",userID)

}
