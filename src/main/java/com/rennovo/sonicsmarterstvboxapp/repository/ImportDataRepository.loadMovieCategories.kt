package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2

internal suspend fun ImportDataRepository.loadMovieCategories(
    response: w_2,
    username: String,
    password: String
) {
    // Movie categories are fetched through getVodCategories; this overwrites response.a.
    response.a = authRepo.getVodCategories(username, password)
}
