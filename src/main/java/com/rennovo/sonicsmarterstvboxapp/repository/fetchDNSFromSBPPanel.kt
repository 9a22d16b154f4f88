package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef
import com.google.gson.JsonObject

/**
 * Stores the panel DNS result in the holder's element field instead of returning it.
 */
internal suspend fun LoginValidationRepository.fetchDNSFromSBPPanel(
    response: ObjectRef<Any?>,
    jsobObject: JsonObject
) {
    response.element = authRepo.getDNSFromPanel(jsobObject)
}
