package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import kotlin.jvm.internal.Ref

/**
 * Writes the vodInfo result into the caller's ObjectRef rather than returning it.
 */
internal suspend fun ImportDataRepository.vodInfoRequest(
    response: Ref.ObjectRef<VodInfoCallback?>,
    username: String,
    password: String,
    streamID: Int
) {
    response.element = authRepo.vodInfo(username,password, streamID)
}
