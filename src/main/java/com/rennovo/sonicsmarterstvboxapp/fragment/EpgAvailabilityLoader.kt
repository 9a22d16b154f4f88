/*
 * Fetches the EPG for one channel into a caller-owned Ref and records in a second Ref, as the text
 * "true" or "false", whether the lookup ran without error.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

internal class EpgAvailabilityLoader(
    private val currentEpgChannelID: String?,
    private val isEPGAvailable: Ref.ObjectRef<String?>,
    private val epgList: Ref.ObjectRef<Any?>
) {
    fun load() {
        try {
            if (!currentEpgChannelID.isNullOrEmpty()) {
                // A null repo yields null here, yet the flag below still becomes "true"; if getEPG
                // throws, epgList keeps its earlier value.
                epgList.element = Common.repo?.getEPG(currentEpgChannelID)
                isEPGAvailable.element = "true"
            } else {
                isEPGAvailable.element = "false"
            }
        } catch (_: Exception) {
            isEPGAvailable.element = "false"
        }
    }
}
