package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.validateAndGetAuthTokenOneStream(
    response: w_2,
    playlistModel: MultiUserDBModel?
) {
    // A null model or null fields are sent as empty strings, so the call still runs.
    val username = playlistModel?.username ?: ""
    val password = playlistModel?.password ?: ""
    response.a = authRepo.validateAndGetAuthTokenOneStream(username, password)
}
