/*
 * Validates the playlist's Xtream credentials through the auth repository and puts the untyped
 * result in the caller's ObjectRef.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.ObjectRef
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.proceedToValidateXtreamLogin(
    response: ObjectRef<Any?>,
    playlistModel: MultiUserDBModel
) {
    // A null username or password is sent as an empty string, so the call still runs.
    val username = playlistModel.username ?: ""
    val password = playlistModel.password ?: ""
    response.element = authRepo.validateLogin(username, password)
}
