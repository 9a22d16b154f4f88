package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2

internal suspend fun ImportDataRepository.loadMovieCategoriesOneStreamAPI(
    response: w_2,
    oneStreamToken: String
) {
    // Movies use getVodCategoriesOneStreamAPI; the result replaces response.a.
    response.a = authRepo.getVodCategoriesOneStreamAPI(oneStreamToken)
}
