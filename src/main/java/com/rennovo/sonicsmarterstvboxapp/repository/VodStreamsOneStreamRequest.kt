package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref

/**
 * The OneStream form of the VOD-stream fetch, which authenticates with a token instead of
 * credentials.
 */
internal class VodStreamsOneStreamRequest(
    private val response: Ref.ObjectRef<Any?>,
    private val repository: ImportDataRepository,
    private val oneStreamToken: String
) {
    suspend fun fetch() {
        // Overwrites the holder only when the call returns.
        response.element = repository.authRepo.getVodStreamsOneStreamAPI(oneStreamToken)
    }
}
