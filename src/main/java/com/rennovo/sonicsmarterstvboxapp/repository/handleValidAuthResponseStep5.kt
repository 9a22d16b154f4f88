package com.rennovo.sonicsmarterstvboxapp.repository

import G5.u_2
import G5.w_2
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleValidAuthResponseStep5(
    autoId: u_2,
    alreadyExistedPlaylist: MultiUserDBModel,
    currentUserDetail: w_2
) {
    // The auto ID must come first, because getUserDetails reads autoId.a.
    autoId.a = repo.getLoggedInUserAutoID(alreadyExistedPlaylist)

    // A missing user yields a blank MultiUserDBModel instead of null.
    currentUserDetail.a = repo.getUserDetails(autoId.a) ?: MultiUserDBModel()
}
