package com.rennovo.sonicsmarterstvboxapp.repository

import G5.u_2
import G5.w_2
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleValidAuthResponseStep4(
    autoId: u_2,
    alreadyExistedPlaylist: MultiUserDBModel,
    currentUserDetail: w_2
) {
    // The ID is fetched before the lookup, which reads autoId.a.
    autoId.a = repo.getLoggedInUserAutoID(alreadyExistedPlaylist)

    // If nothing is found, an empty MultiUserDBModel stands in, never null.
    currentUserDetail.a = repo.getUserDetails(autoId.a) ?: MultiUserDBModel()
}
