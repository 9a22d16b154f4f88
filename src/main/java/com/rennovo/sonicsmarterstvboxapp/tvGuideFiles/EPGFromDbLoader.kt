package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import kotlin.jvm.internal.Ref

// Loads the EPG of a channel into the given reference; an empty map on failure.
internal fun loadEPGFromDB(
    map: Ref.ObjectRef<HashMap<String, Any>>,
    fragment: ProgramGuideFragment,
    currentEpgChannelID: String
) {
    try {
        map.element = fragment.showEPGAsync(currentEpgChannelID)
    } catch (ex: Exception) {
        map.element = hashMapOf()
    }
}
