/*
 * Toggles the selection of every stream the active adapter shows by editing that adapter's
 * selection map on the IO dispatcher. The map is keyed by stream id as a string, or by series id
 * for series. The activity's areAllStreamsSelected flag picks the direction, but this code neither
 * flips that flag nor refreshes the adapter. An empty list leaves the map unchanged.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Selects or deselects every stream shown by the current adapter.
 */
class SelectAllStreamsTask(
    private val activity: AddIntoCustomCategoriesActivity
) {
    suspend operator fun invoke(): Unit = withContext(Dispatchers.IO) {
        // A null liveAdapter or moviesAdapter sends control to the final branch, as does any
        // adapter type other than "live" or "vod".
        if (activity.adapterType == "live" && activity.liveAdapter != null) {
            try {
                if (activity.liveAdapter?.liveStreamsList?.isNotEmpty() == true) {
                    // Deselecting removes only the ids that are shown. For example, with ids 5 and
                    // 7 shown and a selection holding 3, 5 and 7, only "3" remains.
                    if (activity.areAllStreamsSelected) {
                        activity.liveAdapter?.liveStreamsList?.forEach { i ->
                            activity.liveAdapter?.hashMappedOldSelectedData?.remove(i?.streamId.toString())
                        }
                    } else {
                        // Selecting puts each shown stream under its id and replaces any entry
                        // with that key. A null item makes i!! throw; the catch swallows it, and
                        // the items before it stay selected.
                        activity.liveAdapter?.liveStreamsList?.forEach { i ->
                            if (!activity.isCustomCategory) {
                                // Outside a custom category, the stream's categoryId is copied
                                // into customSid before it is stored.
                                i?.customSid = i?.categoryId
                            }
                            activity.liveAdapter?.hashMappedOldSelectedData?.put(i?.streamId.toString(), i!!)
                        }
                    }
                }
            } catch (_: Exception) {
            }
        } else if (activity.adapterType == "vod" && activity.moviesAdapter != null) {
            try {
                if (activity.moviesAdapter?.movieStreamsList?.isNotEmpty() == true) {
                    if (activity.areAllStreamsSelected) {
                        activity.moviesAdapter?.movieStreamsList?.forEach { i ->
                            activity.moviesAdapter?.hashMappedOldSelectedData?.remove(i?.streamId.toString())
                        }
                    } else {
                        activity.moviesAdapter?.movieStreamsList?.forEach { i ->
                            if (!activity.isCustomCategory) {
                                i?.customSid = i?.categoryId
                            }
                            activity.moviesAdapter?.hashMappedOldSelectedData?.put(i?.streamId.toString(), i!!)
                        }
                    }
                }
            } catch (_: Exception) {
            }
        } else {
            if (activity.seriesAdapter != null) {
                try {
                    if (activity.seriesAdapter?.seriesStreamsList?.isNotEmpty() == true) {
                        if (activity.areAllStreamsSelected) {
                            activity.seriesAdapter?.seriesStreamsList?.forEach { i ->
                                activity.seriesAdapter?.hashMappedOldSelectedDataSeries?.remove(i?.seriesID.toString())
                            }
                        } else {
                            activity.seriesAdapter?.seriesStreamsList?.forEach { i ->
                                if (!activity.isCustomCategory) {
                                    // For series, refCatId takes the role that customSid has for
                                    // live streams and movies.
                                    i?.refCatId = i?.categoryId
                                }
                                activity.seriesAdapter?.hashMappedOldSelectedDataSeries?.put(i?.seriesID.toString(), i!!)
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
