/*
 * Requests a OneStream auth token for the playlist's credentials and places the untyped result in
 * the response holder.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.validateAndGetAuthTokenOneStream(
    response: ObjectRef<Any?>,
    playlistModel: MultiUserDBModel?
) {
    // A null playlist or null fields become empty strings, so the request is still made.
    val username = playlistModel?.username ?: ""
    val password = playlistModel?.password ?: ""
    response.element = authRepo.validateAndGetAuthTokenOneStream(username, password)
}
