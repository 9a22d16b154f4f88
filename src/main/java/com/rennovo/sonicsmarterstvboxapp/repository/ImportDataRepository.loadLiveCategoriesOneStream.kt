package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun ImportDataRepository.loadLiveCategoriesOneStream(
    response: ObjectRef<Any?>,
    oneStreamToken: String
) {
    // Overwrites response.element with the token-based result; an exception leaves the prior value.
    response.element = authRepo.getLiveCategoriesOneStream(oneStreamToken)
}
