/*
 * Rebuilds the recently watched live channels from a Firebase snapshot. Child keys become stream
 * ids, each is looked up in the database on the IO dispatcher, and the resolved rows replace the
 * global recent list. When the category adapter already has items the recent row is updated, and
 * if the recent category is selected the channel list and the player's channel list get fresh
 * copies with the playing channel's position recorded. A snapshot that resolves to no rows removes
 * the recent row.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveFragment.applyRecentSnapshot(snapshot: DataSnapshot) {
    val children = snapshot.children

    val tmpCatNames = ArrayList<LiveStreamsDBModel>()
    val finalFilteredList = ArrayList<String>()
    val sortMap = HashMap<String, Long>()

    // Non-Long children are appended in snapshot order without duplicates; Long-valued ones are
    // held back to be ordered by value.
    children.forEach {
        if (it.value != null && it.value is Long) {
            sortMap[it.key] = it.value as Long
        } else {
            if (!finalFilteredList.contains(it.key)) {
                finalFilteredList.add(it.key)
            }
        }
    }

    if (sortMap.isNotEmpty()) {

        // Ascending by value and appended after the non-Long keys: children {a: 30, b: 10, c: "x"}
        // give [c, b, a].
        val sortedSongNameMap = sortMap.toList()
            .sortedBy { (_, value) -> value }
            .toMap()

        sortedSongNameMap.forEach {
            finalFilteredList.add(it.key)
        }

        // Keys keep the Long value order built just above.

    }

    AppConst.liveRecentList.clear()

    withContext(Dispatchers.IO) {
        if (finalFilteredList.isNotEmpty()) {
            finalFilteredList.forEach {
                // A missing row, or a null repo, yields an empty LiveStreamsDBModel rather than
                // skipping the id, so the list keeps one entry per key.
                val singleRow = Common.repo?.getSingleLiveMovieInfoFromDB(it, "live")
                    ?: LiveStreamsDBModel()

                tmpCatNames.add(singleRow)
            }
        }
    }

    if (tmpCatNames.isNotEmpty()) {
        AppConst.liveRecentList.addAll(tmpCatNames)

        // The recent row is only touched once the category adapter has items; otherwise just the
        // global list is updated.
        if (this@applyRecentSnapshot.leftSideCategoriesAdapter != null
            && this@applyRecentSnapshot.leftSideCategoriesAdapter?.itemCount != null
            && (this@applyRecentSnapshot.leftSideCategoriesAdapter?.itemCount ?: 0) > 0
        ) {
            this@applyRecentSnapshot.leftSideCategoriesAdapter?.addRecentInAdapter(tmpCatNames)

            val selectedCategoryID = getSelectedCategoryID()

            if (selectedCategoryID == "-6") {

                try {
                    if (this@applyRecentSnapshot.liveChannelsAdapter != null) {
                        val listCopy: MutableList<LiveStreamsDBModel> =
                            mutableListOf()

                        listCopy.addAll(tmpCatNames)

                        // tmpCatNames is emptied and refilled with copies, so the player list
                        // below receives those copies; when the channel adapter is null it keeps
                        // the database rows.
                        tmpCatNames.clear()

                        // Falls back to an empty string when the preferences object or the stored
                        // value is absent.
                        val playingRecentChannelID = this@applyRecentSnapshot.loginPreferencesSharedPref?.getString(
                            AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO, ""
                        ) ?: ""

                        val dum_size = listCopy.size
                        for (i in 0 until dum_size) {
                            if (listCopy[i] != null) {

                                // Exact match: only the stream whose id equals the currently
                                // playing id saved sets the position.
                                if (listCopy[i].streamId == playingRecentChannelID) {
                                    // With no match both positions keep their earlier values; with
                                    // repeated ids the last match wins.
                                    selectedPositionOfLeftSideChannel = i
                                    opened_vlc_id = selectedPositionOfLeftSideChannel
                                }

                                // Each row is rebuilt field by field into a new object, so the
                                // adapter and global list hold instances separate from listCopy.
                                val dum = LiveStreamsDBModel()

                                dum.num = listCopy[i].num
                                dum.name = listCopy[i].name
                                dum.streamType = listCopy[i].streamType
                                dum.streamId = listCopy[i].streamId
                                dum.streamIcon = listCopy[i].streamIcon
                                dum.epgChannelId = listCopy[i].epgChannelId
                                dum.added = listCopy[i].added
                                dum.categoryId = listCopy[i].categoryId
                                dum.customSid = listCopy[i].customSid
                                dum.tvArchive = listCopy[i].tvArchive
                                dum.directSource = listCopy[i].directSource
                                dum.tvArchiveDuration = listCopy[i].tvArchiveDuration
                                dum.typeName = listCopy[i].typeName
                                dum.categoryName = listCopy[i].categoryName
                                dum.seriesNo = listCopy[i].seriesNo
                                dum.live = listCopy[i].live
                                dum.m3u8Link = listCopy[i].m3u8Link
                                dum.tsLink = listCopy[i].tsLink
                                dum.isAdult = listCopy[i].isAdult
                                dum.contaiinerExtension = listCopy[i].contaiinerExtension
                                dum.url = listCopy[i].url

                                tmpCatNames.add(dum)
                            }
                        }

                        AppConst.liveRecentList.clear()
                        AppConst.liveRecentList.addAll(tmpCatNames)

                        this.liveChannelsAdapter?.updateList(ArrayList(tmpCatNames))
                    }
                } catch (_: Exception) {
                }
                // Runs even if the adapter update threw, in its own try so a failure here is
                // ignored too.
                try {
                    liveListDetailAvailableChannelsPlayer.clear()
                    liveListDetailAvailableChannelsPlayer.addAll(tmpCatNames)
                } catch (_: Exception) {
                }
            }
        }
    } else {
        removeRecentRowAndNotifyAdapter()
    }
}
