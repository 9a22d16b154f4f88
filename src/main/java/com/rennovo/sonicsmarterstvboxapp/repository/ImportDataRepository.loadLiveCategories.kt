package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun ImportDataRepository.loadLiveCategories(
    response: ObjectRef<Any?>,
    username: String,
    password: String
) {
    // Replaces whatever response.element held before; a failure in the call leaves it unchanged.
    response.element = authRepo.getLiveCategories(username, password)
}
