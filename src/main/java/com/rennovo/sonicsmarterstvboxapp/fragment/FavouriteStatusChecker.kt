/*
 * Decides whether a live stream is already a favourite by searching an in-memory list when the
 * storage mode is the Firebase mode, and otherwise by querying the repository. A match is written
 * as "available" into the caller's Ref, while no match leaves the Ref unchanged.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

internal class FavouriteStatusChecker(
    private val fragment: EpgFragment,
    private val liveStream: LiveStreamsDBModel,
    private val tempFound: Ref.ObjectRef<String?>
) {
    fun check() {
        val storagePreferenceMode = Common.getAppStoragePreferenceMode(fragment.context)
        if (storagePreferenceMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // The stored IDs are strings, so the stream's ID is turned into text before comparing.
            if (AppConst.liveFavouritesList.any { it.streamId == "${liveStream.streamId}" }) {
                tempFound.element = "available"
            }
        } else {
            var favList: Collection<*>? = null
            // A failed query is swallowed and counts like an empty result, that is, not a
            // favourite.
            try {
                favList = Common.repo?.checkFavourite(liveStream.streamId,liveStream.categoryId,"live",Common.getUserID(fragment.requireContext()))
            } catch (_: Exception) {
            }
            if (favList?.isNotEmpty() == true) {
                tempFound.element = "available"
            }
        }
    }
}
