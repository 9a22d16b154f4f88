/*
 * Finds the stored auto ID for an existing playlist and loads that user's details, returning both
 * through the IntRef and ObjectRef holders.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleValidAuthResponseStep4(
    autoId: IntRef,
    alreadyExistedPlaylist: MultiUserDBModel,
    currentUserDetail: ObjectRef<MultiUserDBModel>
) {
    // The ID is fetched before the lookup, which reads autoId.element.
    autoId.element = repo.getLoggedInUserAutoID(alreadyExistedPlaylist)

    // A missing record yields an empty MultiUserDBModel rather than null.
    currentUserDetail.element = repo.getUserDetails(autoId.element) ?: MultiUserDBModel()
}
