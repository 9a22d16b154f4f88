package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun ImportDataRepository.loadMovieCategories(
    response: ObjectRef<Any?>,
    username: String,
    password: String
) {
    // Movie categories are fetched through getVodCategories; this overwrites response.element.
    response.element = authRepo.getVodCategories(username, password)
}
