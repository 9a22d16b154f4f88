package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref

/**
 * Fetches the seasons and episodes for one series ID using a username and password.
 */
internal class SeriesEpisodeRequest(
    private val response: Ref.ObjectRef<Any?>,
    private val repository: ImportDataRepository,
    private val username: String,
    private val password: String,
    private val seriesID: String
) {
    suspend fun fetch() {
        // Arguments go in the order username, password, series ID, as seasonsEpisode expects.
        response.element = repository.authRepo.seasonsEpisode(username, password, seriesID)
    }
}
