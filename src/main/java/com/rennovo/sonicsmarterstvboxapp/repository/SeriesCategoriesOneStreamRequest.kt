package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref

/**
 * Runs one series-category fetch with a OneStream token and hands the result back through the
 * shared holder.
 */
internal class SeriesCategoriesOneStreamRequest(
    private val response: Ref.ObjectRef<Any?>,
    private val repository: ImportDataRepository,
    private val oneStreamToken: String
) {
    suspend fun fetch() {
        // Overwrites any earlier value, and is left untouched if the call throws.
        response.element = repository.authRepo.getSeriesCategoriesOneStreamAPI(oneStreamToken)
    }
}
