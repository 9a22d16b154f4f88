/*
 * Checks whether the playlist is already registered and writes the answer into the caller's
 * BooleanRef instead of returning it.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.BooleanRef
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleValidAuthResponseStep2(
    alreadyExists: BooleanRef,
    playlist: MultiUserDBModel
) {
    alreadyExists.element = repo.checkRegistration(playlist)

}
