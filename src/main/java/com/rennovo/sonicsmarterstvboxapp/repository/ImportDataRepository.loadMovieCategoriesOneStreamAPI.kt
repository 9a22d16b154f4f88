package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun ImportDataRepository.loadMovieCategoriesOneStreamAPI(
    response: ObjectRef<Any?>,
    oneStreamToken: String
) {
    // Movies use getVodCategoriesOneStreamAPI; the result replaces response.element.
    response.element = authRepo.getVodCategoriesOneStreamAPI(oneStreamToken)
}
