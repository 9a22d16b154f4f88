package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2

internal suspend fun ImportDataRepository.loadLiveCategories(
    response: w_2,
    username: String,
    password: String
) {
    // Replaces whatever response.a held before; a failure in the call leaves it unchanged.
    response.a = authRepo.getLiveCategories(username, password)
}
