/*
 * Turns per-series, per-episode watch records (field maps keyed by series ID and then episode ID)
 * into continue-watching entries for series. Parsed episodes are appended to the shared
 * AppConst.seriesRecentList, and a pending player-return or watched-completely flag triggers a
 * local broadcast. Only episodes marked last watched then become ContinueWatchingMoviesSeriesClass
 * entries, enriched from the series repository. Those entries are ordered newest first by series
 * timestamp, cut to one per series, and merged into the shared
 * AppConst.continueWatchingSeriesListFromFirebase. Both output lists come from the caller and keep
 * whatever they already held.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.pojo.FirebaseRecentSeriesEpisodesModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.Collections

/**
 * The two per-series maps are read by series ID and passed through toString, so a missing key
 * yields the string "null". allEpisodesTempList and tempSeriesContList are filled here and read
 * back later in the same call.
 */
suspend fun updateRecentlyWatchedSeries(
    instance: HomeFragment,
    seriesIDMap: LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Any>>>,
    allEpisodesTempList: ArrayList<FirebaseRecentSeriesEpisodesModel>,
    seriesIDTimeStampMap: LinkedHashMap<String, Any>,
    seriesIDshowInRecentWatchListMap: LinkedHashMap<String, Any>,
    tempSeriesContList: ArrayList<ContinueWatchingMoviesSeriesClass>
) {
    // A throw outside the per-field tries stops parsing of every remaining episode, and episodes
    // added before it stay in allEpisodesTempList.
    try {
        for ((seriesId, episodes) in seriesIDMap) {
            for ((episodeId, episodeFields) in episodes) {
                val firebaseRecentSeriesEpisodesModel =
                    FirebaseRecentSeriesEpisodesModel()
                // Each field is set inside its own try, so one bad value leaves that field at the
                // model's default while the episode is still added.
                try {
                    firebaseRecentSeriesEpisodesModel!!.seriesID = seriesId
                } catch (unused: Exception) {
                }
                try {
                    firebaseRecentSeriesEpisodesModel.episodeID = episodeId
                } catch (unused2: Exception) {
                }
                try {
                    val duration = episodeFields["duration"]
                    // A numeric duration of any of these four boxed types is converted to Long, so
                    // a Double of 1800.7 becomes 1800. Any other type, such as a String, leaves
                    // the field unset.
                    if (duration is Long) {
                        firebaseRecentSeriesEpisodesModel!!.episodeTotalDuration =
                            duration

                    } else if (duration is Int) {
                        firebaseRecentSeriesEpisodesModel!!.episodeTotalDuration =
                            (duration.toLong())

                    } else if (duration is Float) {
                        firebaseRecentSeriesEpisodesModel!!.episodeTotalDuration =
                            (duration.toLong())

                    } else if (duration is Double) {
                        firebaseRecentSeriesEpisodesModel!!.episodeTotalDuration =
                            (duration.toLong())

                    }
                } catch (unused3: Exception) {
                }
                try {
                    val timeline = episodeFields["timeline"]
                    // The elapsed position gets the same conversion as duration and may arrive as
                    // Long, Int, Float or Double.
                    if (timeline is Long) {
                        firebaseRecentSeriesEpisodesModel!!.episodeElapsedTime =
                            timeline

                    } else if (timeline is Int) {
                        firebaseRecentSeriesEpisodesModel!!.episodeElapsedTime =
                            (timeline.toLong())

                    } else if (timeline is Float) {
                        firebaseRecentSeriesEpisodesModel!!.episodeElapsedTime =
                            (timeline.toLong())

                    } else if (timeline is Double) {
                        firebaseRecentSeriesEpisodesModel!!.episodeElapsedTime =
                            (timeline.toLong())

                    }
                } catch (unused4: Exception) {
                }
                try {
                    val lastWatched = episodeFields["lastWatched"]
                    // lastWatched is kept only when it is a String, and later it is compared with
                    // the literal "true". A Boolean true is therefore ignored here, and that
                    // episode never becomes a continue-watching entry.
                    if (lastWatched is String) {
                        firebaseRecentSeriesEpisodesModel!!.isLastWatched =
                            lastWatched

                    }
                } catch (unused5: Exception) {
                }
                try {
                    val season = episodeFields["season"]
                    if (season is String) {
                        firebaseRecentSeriesEpisodesModel!!.seasonNum = (season)
                    }
                } catch (unused6: Exception) {
                }
                try {
                    val episodeName = episodeFields["episodeName"]
                    if (episodeName is String) {
                        firebaseRecentSeriesEpisodesModel!!.episodeName =
                            episodeName

                    }
                } catch (unused7: Exception) {
                }
                try {
                    val thumbnail = episodeFields["thumbnail"]
                    if (thumbnail is String) {
                        firebaseRecentSeriesEpisodesModel!!.episodeThumbnail =
                            thumbnail

                    }
                } catch (unused8: Exception) {
                }
                allEpisodesTempList.add(firebaseRecentSeriesEpisodesModel!!)
            }
        }
    } catch (exception: Exception) {
    }
    // Every parsed episode, last watched or not, is appended to the shared recent list. This
    // function never removes earlier entries, so repeated calls accumulate.
    if (!allEpisodesTempList.isEmpty()) {
        AppConst.seriesRecentList.addAll(allEpisodesTempList)
    }
    try {
        // Both flags are cleared before the context check, so they reset even when contextt is
        // null and no broadcast is sent.
        if (AppConst.isBackPressedFromPlayerScreen || AppConst.isSeriesWatchedCompletely) {
            AppConst.isSeriesWatchedCompletely = false
            AppConst.isBackPressedFromPlayerScreen = false
            if (instance.contextt != null) {
                val intent =
                    Intent(AppConst.ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO)
                intent.action =
                    AppConst.ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO
                LocalBroadcastManager.getInstance(instance.contextt!!).sendBroadcast(intent)
            }
        }
    } catch (exception2: java.lang.Exception) {
    }
    if (!allEpisodesTempList.isEmpty()) {
        try {
            for (firebaseRecentSeriesEpisodesModel2 in allEpisodesTempList) {
                // Only episodes whose lastWatched text is exactly "true" become entries, and all
                // others stay only in the recent list.
                if ((firebaseRecentSeriesEpisodesModel2!!.isLastWatched == "true")) {
                    val seriesStreamsWithSeriesId =
                        Common.repo?.getSeriesStreamsWithSeriesId(firebaseRecentSeriesEpisodesModel2!!.seriesID)
                    val continueWatchingMoviesSeriesClass =
                        ContinueWatchingMoviesSeriesClass()
                    // The timestamp is the series-level value, so every episode of one series gets
                    // the same one. A missing or non-numeric value makes toLong throw, and the
                    // single catch around this loop then skips all episodes not yet processed.
                    continueWatchingMoviesSeriesClass!!.setTimestamp(seriesIDTimeStampMap[firebaseRecentSeriesEpisodesModel2!!.seriesID].toString().toLong())
                    // A missing key becomes the string "null", which later fails the "true" check
                    // and drops the entry.
                    continueWatchingMoviesSeriesClass!!.setShowInContinueWatchingList(
                        seriesIDshowInRecentWatchListMap[firebaseRecentSeriesEpisodesModel2!!.seriesID].toString()
                    )
                    continueWatchingMoviesSeriesClass!!.setSeriesID(
                        firebaseRecentSeriesEpisodesModel2!!.seriesID
                    )
                    continueWatchingMoviesSeriesClass!!.setEpisodeNumber(
                        firebaseRecentSeriesEpisodesModel2!!.episodeID
                    )
                    continueWatchingMoviesSeriesClass!!.setId(
                        (firebaseRecentSeriesEpisodesModel2!!.episodeID)
                    )
                    continueWatchingMoviesSeriesClass!!.setMovieElapsedTime(
                        (firebaseRecentSeriesEpisodesModel2!!.episodeElapsedTime)
                    )
                    continueWatchingMoviesSeriesClass!!.setMovieDuration(
                        (firebaseRecentSeriesEpisodesModel2!!.episodeTotalDuration)
                    )
                    continueWatchingMoviesSeriesClass!!.setSeriesCover(
                        firebaseRecentSeriesEpisodesModel2!!.episodeThumbnail
                    )
                    continueWatchingMoviesSeriesClass!!.setCategoryID(
                        seriesStreamsWithSeriesId?.categoryId
                    )
                    continueWatchingMoviesSeriesClass!!.setMainSeriesImage(
                        firebaseRecentSeriesEpisodesModel2!!.episodeThumbnail
                    )
                    continueWatchingMoviesSeriesClass!!.setStreamIcon(
                        firebaseRecentSeriesEpisodesModel2!!.episodeThumbnail
                    )
                    continueWatchingMoviesSeriesClass!!.setRefCatID(
                        seriesStreamsWithSeriesId?.refCatId
                    )
                    continueWatchingMoviesSeriesClass!!.setMovieImage(
                        firebaseRecentSeriesEpisodesModel2!!.episodeThumbnail
                    )
                    continueWatchingMoviesSeriesClass!!.setRecentlyWatchedStatus(
                        firebaseRecentSeriesEpisodesModel2!!.isLastWatched
                    )
                    continueWatchingMoviesSeriesClass!!.setName(
                        firebaseRecentSeriesEpisodesModel2!!.episodeName
                    )
                    continueWatchingMoviesSeriesClass!!.setSeasonNumber(
                        Common.parseIntZero(firebaseRecentSeriesEpisodesModel2!!.seasonNum)
                    )
                    continueWatchingMoviesSeriesClass!!.setStreamType(
                        "series"
                    )
                    continueWatchingMoviesSeriesClass!!.setRating(
                        seriesStreamsWithSeriesId?.rating
                    )
                    continueWatchingMoviesSeriesClass!!.setSeriesName(
                        seriesStreamsWithSeriesId?.name
                    )
                    tempSeriesContList.add(continueWatchingMoviesSeriesClass)
                }
            }
        } catch (exception3: Exception) {
        }
    }
    try {
        if (!tempSeriesContList.isEmpty()) {
            // Sorting ascending and then reversing gives newest first: series X at 300 and Y at
            // 500 sort to [X, Y] and reverse to [Y, X]. Collections.sort is stable, so entries
            // with equal timestamps, such as two last-watched episodes of one series, keep their
            // insertion order, and the reverse puts the later-added one first.
            Collections.sort(
                tempSeriesContList,
                TimestampAscendingComparator()
            )
            tempSeriesContList.reverse()
            // Keep one entry per series
            val arrayList: java.util.ArrayList<ContinueWatchingMoviesSeriesClass> =
                ArrayList<ContinueWatchingMoviesSeriesClass>()
            // An entry survives only if both of its flags equal "true". The first one seen per
            // series ID is kept, which after the reverse is the newest, or in a tie the episode
            // added last.
            for (continueWatchingMoviesSeriesClass2 in tempSeriesContList) {
                if ("true" == continueWatchingMoviesSeriesClass2.showInContinueWatchingList) {
                    if ("true" == continueWatchingMoviesSeriesClass2.recentlyWatchedStatus) {
                        var alreadyKept = "false"
                        for (continueWatchingMoviesSeriesClass3 in arrayList) {
                            if (continueWatchingMoviesSeriesClass2.seriesID == continueWatchingMoviesSeriesClass3.getSeriesID()) {
                                alreadyKept = "true"
                                break
                            }
                        }
                        if ("true" != alreadyKept) {
                            arrayList!!.add(continueWatchingMoviesSeriesClass2)
                        }
                    }
                }
            }
            if (!arrayList.isEmpty()) {
                // A kept entry is added to the shared list only if contains, which relies on the
                // model's equals, does not already find it. Entries already in the shared list are
                // never removed here.
                for (continueWatchingMoviesSeriesClass4 in arrayList!!) {
                    if (!AppConst.continueWatchingSeriesListFromFirebase.contains(
                            continueWatchingMoviesSeriesClass4
                        )
                    ) {
                        AppConst.continueWatchingSeriesListFromFirebase.add(
                            continueWatchingMoviesSeriesClass4
                        )
                    }
                }
                // Returning skips the clear below, so the shared list is emptied only when entries
                // were built but none passed the filters. When no entries were built at all, the
                // shared list is left as it was.
                return
            }
            AppConst.continueWatchingSeriesListFromFirebase.clear()
        }
    } catch (exception4: Exception) {
    }
}
