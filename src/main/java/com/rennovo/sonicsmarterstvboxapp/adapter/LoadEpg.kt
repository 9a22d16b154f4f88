package com.rennovo.sonicsmarterstvboxapp.adapter

import kotlin.jvm.internal.Ref

/**
 * Loads the EPG list for the specified channel.
 *
 * @param epgList Output parameter to store the EPG list.
 * @param currentEpgChannelID The ID of the EPG channel.
 * @param isEPGAvailable Output parameter to store the EPG availability status.
 */
fun LiveTVChannelsAdapter.loadEpg(
    epgList: Ref.ObjectRef<Any?>,
    currentEpgChannelID: String,
    isEPGAvailable: Ref.ObjectRef<String>
) {
    try {
        epgList.element = repo?.getEPG(currentEpgChannelID)
        // This is set after getEPG returns, even when a null repo leaves the list null.
        isEPGAvailable.element = "true"
    } catch (e: Exception) {
        // On failure epgList keeps its previous value.
        isEPGAvailable.element = "false"
    }
}
