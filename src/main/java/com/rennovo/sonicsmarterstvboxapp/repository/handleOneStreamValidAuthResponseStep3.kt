package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleOneStreamValidAuthResponseStep3(
    autoId: IntRef,
    alreadyExistedPlaylist: MultiUserDBModel,
    currentUserDetail: ObjectRef<MultiUserDBModel>
) {
    // The auto ID must be set first, because the detail lookup below reads it back from autoId.element.
    autoId.element = repo.getLoggedInUserAutoID(alreadyExistedPlaylist)
    // If no stored user matches, a blank MultiUserDBModel is used, so the result is never null.
    currentUserDetail.element = repo.getUserDetails(autoId.element) ?: MultiUserDBModel()
}
