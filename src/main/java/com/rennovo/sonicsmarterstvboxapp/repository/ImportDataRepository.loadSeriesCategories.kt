package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun ImportDataRepository.loadSeriesCategories(
    response: ObjectRef<Any?>,
    username: String,
    password: String
) {
    // Replaces response.element; if the suspend call throws, the previous value is kept.
    response.element = authRepo.getSeriesCategories(username, password)
}
