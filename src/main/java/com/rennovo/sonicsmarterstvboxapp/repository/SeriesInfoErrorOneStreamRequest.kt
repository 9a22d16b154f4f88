package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel

/**
 * Builds the recent-table row only from the repository's current OneStream series fields, so those
 * fields must be set before fetch runs.
 */
internal class SeriesInfoErrorOneStreamRequest(
    private val repository: ImportDataRepository
) {
    // Saves the series info currently held by the repository to the recent table, with no seasons.
    suspend fun fetch() {
        // Each field is copied as it stands, with no null or empty check.
        repository.userRepo.addToRecentMoviesSeriesInfoTableOneStream(
            RecentMoviesInfoModel().apply {
                name = repository.currentSeriesInfoNameOneStream
                director = repository.currentSeriesInfoDirectorOneStream
                backdropPath = repository.currentSeriesInfoBackdropOneStream
                cast = repository.currentSeriesInfoCastOneStream
                streamID = repository.currentSeriesInfoSeriesIDOneStream
                description = repository.currentSeriesInfoPlotOneStream
                genre = repository.currentSeriesInfoGenreOneStream
                categoryID = repository.currentSeriesInfoCategoryIDOneStream
                releaseDate = repository.currentSeriesReleaseDateOneStream
                rating = repository.currentSeriesInfoRatingOneStream
                // This fixed type marks the row as a series rather than a movie.
                type = "series"
                // A zero season count is written here because this path stores the row without any
                // seasons.
                seasons = 0
                cover = repository.currentSeriesInfoCoverOneStream
                youtubeTrailer = repository.currentSeriesInfoTrailerOneStream
                lastModified = repository.currentSeriesInfoLastModifiedOneStream
                tmdbID = repository.currentSeriesInfoTmdbIDOneStream
                episodeRuntime = repository.currentSeriesInfoEpisodeRuntimeOneStream
                num = repository.currentSeriesNumOneStream
            }
        )
    }
}
