package com.rennovo.sonicsmarterstvboxapp.repository

import G5.t_2
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleValidAuthResponseStep2(
    alreadyExists: t_2,
    playlist: MultiUserDBModel
) {
    // Writes the registration check into the holder for the caller to branch on.
    alreadyExists.a = repo.checkRegistration(playlist)

}
