package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2

internal suspend fun ImportDataRepository.loadLiveStreams(
    response: w_2,
    username: String,
    password: String
) {
    // Overwrites response.a; if the suspend call throws, the earlier value stays.
    response.a = authRepo.getLiveStreams(username, password)
}
