/*
 * Rebuilds the live favourites from a Firebase snapshot and pushes them into the global list, the
 * category adapter and, when favourites are selected, the channel list. Keys are gathered into a
 * name list, channels are resolved for them on the IO dispatcher, and an empty result removes the
 * favourites row instead.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.View
import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveFragment.applyFavoriteSnapshot(snapshot: DataSnapshot) {
    val children = snapshot.children

    val tmpCatNames = ArrayList<String>()
    val finalFilteredList = ArrayList<LiveStreamsDBModel>()
    val sortMap = HashMap<String, Long>()

    // Each child key lands once: Long-valued children go to sortMap for ordering, all others
    // straight into tmpCatNames, skipping duplicates.
    children.forEach {

        if (it.value != null && it.value is Long) {
            sortMap[it.key] = it.value as Long
        } else {
            if (!tmpCatNames.contains(it.key)) {
                tmpCatNames.add(it.key)
            }
        }
    }

    if (sortMap.isNotEmpty()) {

        val sortedSongNameMap = sortMap.toList()
            .sortedBy { (_, value) -> value }
            .toMap()

        sortedSongNameMap.forEach {
            tmpCatNames.add(it.key)
        }

        // Sorts the whole key list by string, so the Long ordering built above does not survive;
        // when sortMap is empty no sort runs and snapshot order is kept.
        tmpCatNames.sort()

    }

    // Cleared before the lookup so a snapshot that resolves to nothing leaves the global
    // favourites empty.
    AppConst.liveFavouritesList.clear()

    withContext(Dispatchers.IO) {
        fillFavoriteChannels(tmpCatNames, finalFilteredList)
    }

    if (finalFilteredList.isNotEmpty()) {
        AppConst.liveFavouritesList.addAll(finalFilteredList)

        if (this@applyFavoriteSnapshot.leftSideCategoriesAdapter != null) {
            this@applyFavoriteSnapshot.leftSideCategoriesAdapter?.addFavoritesInAdapter(
                finalFilteredList
            )

            val selectedCategoryID = getSelectedCategoryID()

            try {
                // -1 is the id the fetch routine treats as the favourites category; for any other
                // selection the channel adapter is only redrawn.
                if (selectedCategoryID == "-1") {

                    if (binding?.rvChannels?.visibility != View.VISIBLE) {
                        hideNoChannelFound()
                    }

                    if (this@applyFavoriteSnapshot.liveChannelsAdapter != null
                        && this@applyFavoriteSnapshot.liveChannelsAdapter?.itemCount != null
                    ) {
                        this@applyFavoriteSnapshot.liveChannelsAdapter?.updateList(ArrayList(finalFilteredList))
                    }
                } else {
                    this@applyFavoriteSnapshot.liveChannelsAdapter?.notifyDataSetChanged()
                }
            } catch (_: Exception) {
            }
        }

        updateFavoriteStatusInTopRightCorner(finalFilteredList)

    } else {
        removeFavoriteRowAndNotifyAdapter()
    }
}
