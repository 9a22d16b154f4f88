/*
 * Resolves an already-saved playlist to its auto ID and user details, writing both into the
 * caller's holders instead of returning them.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

internal suspend fun LoginValidationRepository.handleValidAuthResponseStep5(
    autoId: IntRef,
    alreadyExistedPlaylist: MultiUserDBModel,
    currentUserDetail: ObjectRef<MultiUserDBModel>
) {
    // The auto ID must come first, because getUserDetails reads autoId.element.
    autoId.element = repo.getLoggedInUserAutoID(alreadyExistedPlaylist)

    // If no details exist for that ID, a blank MultiUserDBModel is stored instead of null.
    currentUserDetail.element = repo.getUserDetails(autoId.element) ?: MultiUserDBModel()
}
