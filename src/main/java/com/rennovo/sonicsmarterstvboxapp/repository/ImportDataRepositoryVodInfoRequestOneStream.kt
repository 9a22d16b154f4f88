package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import kotlin.jvm.internal.Ref

internal suspend fun ImportDataRepository.vodInfoRequestOneStream(response: Ref.ObjectRef<VodInfoCallback?>,streamID: String, oneStreamToken: String) {
    // Result is delivered through the shared ObjectRef; a null element is passed on unchanged.
    response.element = authRepo.vodInfoOneStream(streamID,oneStreamToken)

}
