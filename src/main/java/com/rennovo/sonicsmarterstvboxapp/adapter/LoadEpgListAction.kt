/*
 * Loads EPG data for a channel into the caller's epgList holder. It records the outcome in
 * isEPGAvailable as the string "true" or "false".
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.EPGListModel
import kotlin.jvm.internal.Ref

suspend fun loadEpgListAction(
    adapter: MasterSearchAdapter,
    epgList: Ref.ObjectRef<Any?>,
    currentEpgChannelID: String?,
    isEPGAvailable: Ref.ObjectRef<Any?>
) {
    try {
        epgList.element = adapter.repo?.getEPG(currentEpgChannelID)
        isEPGAvailable.element = "true"
    } catch (e: Exception) {
        // If getEPG throws, epgList keeps its previous element.
        isEPGAvailable.element = "false"
    }
}
