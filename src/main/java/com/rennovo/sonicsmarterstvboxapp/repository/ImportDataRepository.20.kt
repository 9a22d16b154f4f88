package com.rennovo.sonicsmarterstvboxapp.repository

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.component.KoinComponent

/**
 * Holds every local DAO plus the remote repositories, so a single import run can fetch from the
 * server and store locally; implements KoinComponent so members can also be resolved through Koin.
 */
class ImportDataRepository(
    private val movieDao: MovieDao,
    private val categoryDao: CategoryDao,
    private val seriesInfoDao: SeriesInfoDao,
    private val liveStreamsDao: LiveStreamsDao,
    private val episodeDao: EpisodeDao,
    private val logsDao: LogsDao,
    private val favouriteDoa: FavouriteDoa,
    private val movieRemoteRepository: MovieRemoteRepository,
    private val seriesInfoRemoteRepository: SeriesInfoRemoteRepository,
    private val categoryRemoteRepository: CategoryRemoteRepository,
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) : KoinComponent {
    // Events reported while importing data: empty list notices, success messages and stream type updates.
    sealed class RepoEvent {
        data object Loading : RepoEvent()
        data object Done : RepoEvent()
        data class Success(val message: String) : RepoEvent()
        /**
         * Carries the per-source sizes of the last added movie and series lists, kept separately
         * for Xtream Codes and OneStream API logins.
         */
        data class UpdateCurrentStreamTypeResponse(
            val streamType: String,
            val requestCount: Int,
            val lastAddedMoviesListXtreamCodesSize: Int,
            val lastAddedSeriesListXtreamCodesSize: Int,
            val lastAddedMoviesListOneStreamAPISize: Int,
            val lastAddedSeriesListOneStreamAPISize: Int,
            val loginType: String
        ) : RepoEvent()

        /**
         * Carries the full login (username, password, token, user ID) so a listener can retry the
         * movie fetch without looking it up again.
         */
        data class OnEmptyMoviesListFound(
            val username: String,
            val password: String,
            val loginType: String,
            val oneStreamToken: String,
            val userID: Int
        ) : RepoEvent()

        /**
         * Same fields as OnEmptyMoviesListFound, raised for series instead.
         */
        data class OnEmptySeriesListFound(
            val username: String,
            val password: String,
            val loginType: String,
            val oneStreamToken: String,
            val userID: Int
        ) : RepoEvent()
    }
}
