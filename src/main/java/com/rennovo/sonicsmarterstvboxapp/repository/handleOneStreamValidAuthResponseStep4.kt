package com.rennovo.sonicsmarterstvboxapp.repository

import G5.u_2
import G5.w_2
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleOneStreamValidAuthResponseStep4(
    autoId: u_2,
    alreadyExistedPlaylist: MultiUserDBModel,
    currentUserDetail: w_2
) {
    // The auto ID is read first, since getUserDetails takes it from autoId.a on the next line.
    autoId.a = repo.getLoggedInUserAutoID(alreadyExistedPlaylist)
    // A missing user falls back to an empty MultiUserDBModel rather than null.
    currentUserDetail.a = repo.getUserDetails(autoId.a) ?: MultiUserDBModel()
}
