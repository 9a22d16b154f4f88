package com.rennovo.sonicsmarterstvboxapp.repository

import G5.u_2
import G5.w_2
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleOneStreamValidAuthResponseStep3(
    autoId: u_2,
    alreadyExistedPlaylist: MultiUserDBModel,
    currentUserDetail: w_2
) {
    // The auto ID must be set first, because the detail lookup below reads it back from autoId.a.
    autoId.a = repo.getLoggedInUserAutoID(alreadyExistedPlaylist)
    // If no stored user matches, a blank MultiUserDBModel is used, so the result is never null.
    currentUserDetail.a = repo.getUserDetails(autoId.a) ?: MultiUserDBModel()
}
