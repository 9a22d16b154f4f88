/*
 * Loads EPG data for an EpgFragment on the IO dispatcher and then hands it to setupResults. It can
 * first show a loading state, and loads channels from the database when the cached list is empty.
 * It then either loads all-channel EPG for the given date, or pulls conditional EPG batches into
 * tempMap until a chunk is full or no more data remain. Those batches are merged into map before
 * setupResults runs.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideFragment
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

internal suspend fun EpgFragment.loadAndSetupEPGInAdapter(
    setStateLoading: Boolean,
    current: LocalDate
) {
    if (setStateLoading) {
        setState(
            ProgramGuideFragment.State.Loading
        )
    }
    withContext(Dispatchers.IO) {
        try {
            if (liveListDetailAvailable.isEmpty())
                loadChannelsFromDB()

            when (loadChannelsWithCondition) {
                AppConst.default_EPG_TIMELINE_OPTION -> {
                    loadEPGFromDBAllChannels(current)
                }

                else -> {
                    while (isMoreEPGDataAvailable) {
                        tempMap.putAll(loadEPGFromDBWithCondition())

                        // The loop ends once tempMap holds at least Common.chunkSize entries, or
                        // when isMoreEPGDataAvailable turns false.
                        if (tempMap.isNotEmpty() && (tempMap.size >= Common.chunkSize)) {
                            break
                        }
                    }
                }
            }

        } catch (e: Exception) {

        }
    }

    //when load all channels epg condition is available
    if (loadChannelsWithCondition == AppConst.default_EPG_TIMELINE_OPTION) {
        if (isMoreEPGDataAvailable)
            setupResults(current, setStateLoading)
        else {
            // Once all-channel EPG is exhausted, the guide starts listening to focus changes
            // before results are set up.
            ProgramGuideFragment.shouldListenToFocusChangeEvent = true
            setupResults(current, setStateLoading)
        }
    } else {
        //When load all channels in background and epg data available condition is not available
        if (tempMap.isNotEmpty())
            map.putAll(tempMap)
        setupResults(current, setStateLoading)
        // Cleared after setupResults, so the next call starts with an empty batch.
        tempMap.clear()

    }
}
