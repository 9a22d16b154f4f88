package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleOneStreamValidAuthResponseStep4(
    autoId: IntRef,
    alreadyExistedPlaylist: MultiUserDBModel,
    currentUserDetail: ObjectRef<MultiUserDBModel>
) {
    // The auto ID is read first, since getUserDetails takes it from autoId.element on the next line.
    autoId.element = repo.getLoggedInUserAutoID(alreadyExistedPlaylist)
    // A missing user falls back to an empty MultiUserDBModel rather than null.
    currentUserDetail.element = repo.getUserDetails(autoId.element) ?: MultiUserDBModel()
}
