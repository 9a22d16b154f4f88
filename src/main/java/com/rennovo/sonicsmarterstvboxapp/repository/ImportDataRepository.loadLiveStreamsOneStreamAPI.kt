package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun ImportDataRepository.loadLiveStreamsOneStreamAPI(
    response: ObjectRef<Any?>,
    oneStreamToken: String
) {
    // Replaces response.element with the token-based result; an exception keeps the previous value.
    response.element = authRepo.getLiveStreamsOneStreamAPI(oneStreamToken)
}
