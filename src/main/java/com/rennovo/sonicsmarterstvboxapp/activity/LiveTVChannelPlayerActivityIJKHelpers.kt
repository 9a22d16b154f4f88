package com.rennovo.sonicsmarterstvboxapp.activity

import kotlin.jvm.internal.Ref

/** Stores the EPG map of the given channel in [map], or an empty map if loading fails. */
internal fun copyEpgInto(
    activity: LiveTVChannelPlayerActivityIJK,
    map: Ref.ObjectRef<HashMap<String, ArrayList<String>>>,
    currentEpgChannelID: String,
) {
    // Any failure leaves an empty map rather than an unset or stale value, so callers can read the
    // result without null checks.
    try {
        // The result goes into a shared reference so the caller sees it after this returns.
        map.element = activity.showEPGAsync(currentEpgChannelID)
    } catch (e: Exception) {
        map.element = hashMapOf()
    }
}

/** Loads the full channel list for the left side. */
internal suspend fun LiveTVChannelPlayerActivityIJK.loadAllChannelsLeftSide(): String =
    allChannelsWithCatLeftSideAsync()
