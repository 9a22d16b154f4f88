package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref

/**
 * The OneStream episode fetch, whose constructor takes the series ID before the token.
 */
internal class SeriesEpisodeOneStreamRequest(
    private val response: Ref.ObjectRef<Any?>,
    private val repository: ImportDataRepository,
    private val seriesID: String,
    private val oneStreamToken: String
) {
    suspend fun fetch() {
        // Here the series ID comes first, then the token; swapping them sends the wrong value in
        // each slot.
        response.element = repository.authRepo.seasonEpisodeOneStream(seriesID, oneStreamToken)
    }
}
