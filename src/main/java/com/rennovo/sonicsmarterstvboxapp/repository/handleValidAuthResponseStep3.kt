package com.rennovo.sonicsmarterstvboxapp.repository

import G5.u_2
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleValidAuthResponseStep3(
    newPlaylist: MultiUserDBModel,
    serverUrl: String,
    autoId: u_2
) {
    repo.addMultiUser(newPlaylist)
    // magportal2 is set after the insert, so the stored row does not carry this URL.
    newPlaylist.magportal2 = serverUrl
    // The ID is looked up only after addMultiUser, so the new row can be found.
    autoId.a = repo.getLoggedInUserAutoID(newPlaylist)
}
