package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun ImportDataRepository.loadLiveStreams(
    response: ObjectRef<Any?>,
    username: String,
    password: String
) {
    // Overwrites response.element; if the suspend call throws, the earlier value stays.
    response.element = authRepo.getLiveStreams(username, password)
}
