package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2
import O3.i_2

/**
 * Stores the panel DNS result in the holder's a field instead of returning it.
 */
internal suspend fun LoginValidationRepository.fetchDNSFromSBPPanel(
    response: w_2,
    jsobObject: i_2
) {
    response.a = authRepo.getDNSFromPanel(jsobObject)
}
