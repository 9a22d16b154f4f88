package com.rennovo.sonicsmarterstvboxapp.repository

import G5.w_2

internal suspend fun ImportDataRepository.loadLiveCategoriesOneStream(
    response: w_2,
    oneStreamToken: String
) {
    // Overwrites response.a with the token-based result; an exception leaves the prior value.
    response.a = authRepo.getLiveCategoriesOneStream(oneStreamToken)
}
