package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel

/**
 * OneStream counterpart of seriesInfoSuccess: reads the OneStream fields, takes no user ID and
 * sets no url.
 */
internal suspend fun ImportDataRepository.seriesInfoSuccessOneStreamAPI()
{
    val recentSeriesInfo = RecentMoviesInfoModel()

    recentSeriesInfo.name = currentSeriesInfoNameOneStream
    recentSeriesInfo.director = currentSeriesInfoDirectorOneStream
    recentSeriesInfo.backdropPath = currentSeriesInfoBackdropOneStream
    recentSeriesInfo.cast = currentSeriesInfoCastOneStream
    recentSeriesInfo.streamID = currentSeriesInfoSeriesIDOneStream
    recentSeriesInfo.description = currentSeriesInfoPlotOneStream
    recentSeriesInfo.genre = currentSeriesInfoGenreOneStream
    recentSeriesInfo.categoryID = currentSeriesInfoCategoryIDOneStream
    recentSeriesInfo.releaseDate =currentSeriesReleaseDateOneStream
    recentSeriesInfo.rating = currentSeriesInfoRatingOneStream
    recentSeriesInfo.type = "series"
    // seasonsArray is shared with the non-OneStream path, so it must hold this series' seasons
    // when this runs.
    recentSeriesInfo.seasons = seasonsArray.size
    recentSeriesInfo.cover = currentSeriesInfoCoverOneStream
    recentSeriesInfo.youtubeTrailer = currentSeriesInfoTrailerOneStream
    recentSeriesInfo.lastModified = currentSeriesInfoLastModifiedOneStream
    // Only this path records a TMDB ID, and it stores episode runtime as the duration.
    recentSeriesInfo.tmdbID = currentSeriesInfoTmdbIDOneStream
    recentSeriesInfo.duration = currentSeriesInfoEpisodeRuntimeOneStream
    recentSeriesInfo.num = currentSeriesNumOneStream
    // Uses the OneStream table method, which takes no user label or ID.
    userRepo.addToRecentMoviesSeriesInfoTableOneStream(recentSeriesInfo)

}
