package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.IntRef
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleValidAuthResponseStep3(
    newPlaylist: MultiUserDBModel,
    serverUrl: String,
    autoId: IntRef
) {
    // magportal2 is set before the insert, so the stored row carries this URL.
    newPlaylist.magportal2 = serverUrl
    repo.addMultiUser(newPlaylist)
    // The ID is looked up only after addMultiUser, so the new row can be found.
    autoId.element = repo.getLoggedInUserAutoID(newPlaylist)
}
