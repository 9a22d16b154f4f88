package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2

internal suspend fun ImportDataRepository.loadSeriesCategories(
    response: w_2,
    username: String,
    password: String
) {
    // Replaces response.a; if the suspend call throws, the previous value is kept.
    response.a = authRepo.getSeriesCategories(username, password)
}
