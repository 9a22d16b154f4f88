package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.proceedToValidateXtreamLogin(
    response: w_2,
    playlistModel: MultiUserDBModel
) {
    // A null username or password is sent as an empty string, not skipped.
    val username = playlistModel.username ?: ""
    val password = playlistModel.password ?: ""
    response.a = authRepo.validateLogin(username, password)
}
