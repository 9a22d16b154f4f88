package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.EPGSourcesModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

/**
 * Fills the refs in place instead of returning values; when no sources exist, sourceRef keeps
 * whatever value it had on entry.
 */
internal fun loadEpgSourceState(
    allEPGSources: Ref.ObjectRef<ArrayList<EPGSourcesModel>?>,
    sourceRef: Ref.ObjectRef<String?>,
    isSourceAvailable: Ref.BooleanRef,
    epgChannelsCountForCurrentSourceRef: Ref.IntRef
) {
    try {
        allEPGSources.element = Common.repo?.getEpgSources()
        if (allEPGSources.element != null && allEPGSources.element!!.size > 0) {
            //If even one source is added, get the currently active source and get total number of channels available
            val activeSources = Common.repo?.getActiveEPGSource()
            if (activeSources != null && activeSources.size > 0) {
                // Only the first active source is used, as its idAuto in string form.
                sourceRef.element = activeSources[0].idAuto.toString()
            }
            isSourceAvailable.element = true
        } else {
            //No sources available to process
            isSourceAvailable.element = false
        }
        // Runs even when no sources exist; -1 means no count came back because there is no repo or
        // it returned null.
        epgChannelsCountForCurrentSourceRef.element =
            Common.repo?.getTotalNumberOFChannelsWithEPG(sourceRef.element!!) ?: -1
    } catch (ex: java.lang.Exception) {
        //On any error, treat the source as unavailable
        isSourceAvailable.element = false
    }
}
