package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref

/**
 * Runs one series-stream fetch with a username and password and hands the result back through the
 * holder.
 */
internal class SeriesStreamsRequest(
    private val response: Ref.ObjectRef<Any?>,
    private val repository: ImportDataRepository,
    private val username: String,
    private val password: String
) {
    suspend fun fetch() {
        // The holder is typed Any?, so the caller must cast the result back to its real type.
        response.element = repository.authRepo.getSeriesStreams(username, password)
    }
}
