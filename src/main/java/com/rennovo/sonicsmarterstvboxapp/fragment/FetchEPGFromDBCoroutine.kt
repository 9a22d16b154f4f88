/*
 * Fills the caller's ObjectRef with the programme map that showEPGAsync returns for one EPG
 * channel ID.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import kotlin.jvm.internal.Ref

suspend fun LiveFragment.fetchEPGFromDB(
    epgDetailsList: Ref.ObjectRef<HashMap<String, XMLTVProgrammePojo>?>,
    liveFragment: LiveFragment,
    currentEpgChannelID: String,
) {

    try {
        epgDetailsList.element = liveFragment.showEPGAsync(currentEpgChannelID)
    } catch (e: Exception) {
        // Any exception yields an empty map, not null.
        epgDetailsList.element = hashMapOf()
    }

}
