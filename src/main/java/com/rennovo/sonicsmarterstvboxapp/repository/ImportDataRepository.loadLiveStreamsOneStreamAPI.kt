package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2

internal suspend fun ImportDataRepository.loadLiveStreamsOneStreamAPI(
    response: w_2,
    oneStreamToken: String
) {
    // Replaces response.a with the token-based result; an exception keeps the previous value.
    response.a = authRepo.getLiveStreamsOneStreamAPI(oneStreamToken)
}
