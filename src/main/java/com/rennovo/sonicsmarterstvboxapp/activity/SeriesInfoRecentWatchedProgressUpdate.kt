/*
 * Works out, for the series shown by SeriesInfoActivity, which episode the play button should
 * start or resume and how far each episode of the chosen season has been watched. Watch history
 * comes either from the in-memory AppConst.seriesRecentList in Firebase storage mode or from
 * Common.repo in local mode. It is read twice: first to find this series' last-watched episode,
 * then to collect every recent series entry. Results come back in three ways: through the Ref
 * holders passed in, through activity fields such as FirstSeasonNumber, the play_resume_button_*
 * fields and episodeURLToPlay, and through Common.episodeList and Common.currentSeasonEpisodeList.
 * episdoeDetailsCallbacksListRefined must already hold the series' episodes, or nothing past the
 * first lookup is computed.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.pojo.FirebaseRecentSeriesEpisodesModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The Ref holders act as out-parameters that the caller reads after the call. resetAdapter is only
 * ever set to true, and only when no last-watched episode is found. multipleItemsReturn receives
 * three strings only when the chosen season has at least one episode.
 */
internal fun SeriesInfoActivity.updateRecentWatchedProgressBarContent(
    recentlyWatchedEpisode: Ref.ObjectRef<ArrayList<ContinueWatchingMoviesSeriesClass>>,
    resetAdapter: Ref.BooleanRef,
    playButtonText: Ref.ObjectRef<String>,
    recentWatchVisibility: Ref.ObjectRef<String>,
    watchedPercentage: Ref.ObjectRef<String>,
    multipleItemsReturn: ArrayList<String>
) {
    // Assigned and read only in the no-history branch near the end; the elapsedTime variables
    // inside the percentage branches shadow it.
    var elapsedTime: String
    var recentWatch = false
    try {
        // Find the last watched episode of this series
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            if (AppConst.seriesRecentList != null && AppConst.seriesRecentList!!.size > 0) {
                for (firebaseRecentSeriesModel in AppConst.seriesRecentList!!) {
                    // Only the first entry for this seriesID whose isLastWatched is the string
                    // "true" is taken, and the break stops there, so the holder gains at most one
                    // Firebase entry.
                    if (firebaseRecentSeriesModel.seriesID == seriesID && firebaseRecentSeriesModel.isLastWatched == "true") {
                        val recentlyWatchedEpisode_inner = ContinueWatchingMoviesSeriesClass()
                        recentlyWatchedEpisode_inner.seriesID = firebaseRecentSeriesModel.seriesID
                        recentlyWatchedEpisode_inner.episodeNumber = firebaseRecentSeriesModel.episodeID
                        recentlyWatchedEpisode_inner.id = firebaseRecentSeriesModel.episodeID
                        // In Firebase mode, elapsed time and total duration are kept as seconds
                        // (Long), which is why the seek time below is converted with
                        // TimeUnit.SECONDS.toMillis.
                        recentlyWatchedEpisode_inner.movieElapsedTime = firebaseRecentSeriesModel.episodeElapsedTime
                        recentlyWatchedEpisode_inner.movieDuration = firebaseRecentSeriesModel.episodeTotalDuration
                        recentlyWatchedEpisode_inner.seriesCover = firebaseRecentSeriesModel.episodeThumbnail
                        recentlyWatchedEpisode_inner.mainSeriesImage = firebaseRecentSeriesModel.episodeThumbnail
                        recentlyWatchedEpisode_inner.streamIcon = firebaseRecentSeriesModel.episodeThumbnail
                        recentlyWatchedEpisode_inner.movieImage = firebaseRecentSeriesModel.episodeThumbnail
                        recentlyWatchedEpisode_inner.recentlyWatchedStatus = firebaseRecentSeriesModel.isLastWatched
                        recentlyWatchedEpisode_inner.name = firebaseRecentSeriesModel.episodeName
                        recentlyWatchedEpisode_inner.seasonNumber = Common.parseIntZero(firebaseRecentSeriesModel.seasonNum)
                        recentlyWatchedEpisode_inner.streamType = "series"

                        recentlyWatchedEpisode.element.add(recentlyWatchedEpisode_inner)
                        break
                    }
                }
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // Local mode replaces the holder's list with whatever the repository returns for this
            // series, and a null repo yields an empty list; only element [0] is read later.
            recentlyWatchedEpisode.element =
                Common.repo?.getRecentWatchedBySeriesID(seriesID) ?: ArrayList()
        }
    } catch (e: Exception) {
    }

    // recentWatch drives every later choice between resuming the last-watched episode and starting
    // the first episode of a season.
    if (recentlyWatchedEpisode.element.size > 0) {
        recentWatch = true
    } else {
       // With no history, the default target is episode 1 of the first listed episode's season,
       // and the progress bar is hidden; a list starting with season 2 gives "S2:E1".
       if (episdoeDetailsCallbacksListRefined!= null && episdoeDetailsCallbacksListRefined.size > 0) {
            FirstSeasonNumber = episdoeDetailsCallbacksListRefined.get(0).seasonNumber ?: FirstSeasonNumber
            resetAdapter.element = true
            playButtonText.element = "S${FirstSeasonNumber}:E1"
            recentWatchVisibility.element = "gone"
        }
    }
    try {
        // Everything below needs the episode list. Any exception anywhere in this block is
        // swallowed and leaves the outputs as set so far, possibly with multipleItemsReturn still
        // empty.
        if (episdoeDetailsCallbacksListRefined!= null && episdoeDetailsCallbacksListRefined.size > 0) {
        var recentlyWatchedEpisodeArray: ArrayList<ContinueWatchingMoviesSeriesClass> =
            ArrayList()

            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                if (AppConst.seriesRecentList != null && AppConst.seriesRecentList!!.size > 0) {
                    // Unlike the first lookup, every Firebase entry is copied here, for all series
                    // and not only the last-watched one. seriesElapsedTime and seriesDurationSec
                    // are filled as strings of the same second values, so the per-episode step can
                    // copy elapsed_time from either mode.
                    for (firebaseRecentSeriesModel in AppConst.seriesRecentList!!) {
                        val recentlyWatchedEpisode_inner = ContinueWatchingMoviesSeriesClass()
                        recentlyWatchedEpisode_inner.seriesID = firebaseRecentSeriesModel.seriesID
                        recentlyWatchedEpisode_inner.episodeNumber = firebaseRecentSeriesModel.episodeID
                        recentlyWatchedEpisode_inner.id = firebaseRecentSeriesModel.episodeID
                        recentlyWatchedEpisode_inner.movieElapsedTime = firebaseRecentSeriesModel.episodeElapsedTime
                        recentlyWatchedEpisode_inner.seriesElapsedTime = firebaseRecentSeriesModel.episodeElapsedTime.toString()
                        recentlyWatchedEpisode_inner.movieDuration = firebaseRecentSeriesModel.episodeTotalDuration
                        recentlyWatchedEpisode_inner.seriesDurationSec = firebaseRecentSeriesModel.episodeTotalDuration.toString()
                        recentlyWatchedEpisode_inner.seriesCover = firebaseRecentSeriesModel.episodeThumbnail
                        recentlyWatchedEpisode_inner.mainSeriesImage = firebaseRecentSeriesModel.episodeThumbnail
                        recentlyWatchedEpisode_inner.streamIcon = firebaseRecentSeriesModel.episodeThumbnail
                        recentlyWatchedEpisode_inner.recentlyWatchedStatus = firebaseRecentSeriesModel.isLastWatched
                        recentlyWatchedEpisode_inner.seasonNumber = Common.parseIntZero(firebaseRecentSeriesModel.seasonNum)
                        recentlyWatchedEpisode_inner.streamType = "series"

                        recentlyWatchedEpisodeArray.add(recentlyWatchedEpisode_inner)
                    }
                }
            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                // The argument "all" fetches every recent stream, and only entries whose
                // streamType is "series" are kept, whichever series they belong to.
                val allStreamsFromRecentWatch =
                    Common.repo?.getAllStreamsFromRecentWatch("all") ?: ArrayList()
                // Keep only the series entries
                for (recentStream in allStreamsFromRecentWatch) {
                    if (recentStream.streamType == "series") {
                        recentlyWatchedEpisodeArray.add(recentStream)
                    }
                }
            }


            // Names the same list object, not a copy.
            var recentlyWatchedEpisodesList = recentlyWatchedEpisodeArray

            // When resuming, the season to list becomes the season of the last-watched episode,
            // matched by id, and a null season number becomes 0. If no episode matches,
            // FirstSeasonNumber keeps its earlier value.
            if (recentWatch && recentlyWatchedEpisode.element.size > 0) {
                episdoeDetailsCallbacksListRefined.firstOrNull {
                    it.id == recentlyWatchedEpisode.element[0].id.toString()
                }?.let { FirstSeasonNumber = it.seasonNumber ?: 0 }
            }

            // One pass over every episode does two jobs: it fills the resume state for the
            // last-watched episode, and it collects the episodes of FirstSeasonNumber with their
            // progress.
            for (z in 0 until episdoeDetailsCallbacksListRefined.size) {
                if (recentWatch && recentlyWatchedEpisode.element.size > 0) {
                    if (episdoeDetailsCallbacksListRefined.get(z).id == recentlyWatchedEpisode.element[0].id.toString()) {
                        val seasonNumber =
                            episdoeDetailsCallbacksListRefined.get(z).seasonNumber
                        val episodeNumber =
                            episdoeDetailsCallbacksListRefined.get(z).episodeNumber
                        // The label comes from the episode list, not the history; season 3 episode
                        // 7 gives "S3:E7".
                        playButtonText.element = "S" + seasonNumber + ":E" + episodeNumber
                        FirstSeasonNumber = episdoeDetailsCallbacksListRefined.get(z).seasonNumber ?: 0
                        try {
                            play_resume_button_episodeID =
                                episdoeDetailsCallbacksListRefined.get(z).id ?: ""
                            episodeURLToPlay =
                                episdoeDetailsCallbacksListRefined.get(z).links
                        } catch (e: Exception) {
                        }
                        play_resume_button_containerExtension =
                            episdoeDetailsCallbacksListRefined.get(z).containerExtension ?: ""
                        play_resume_button_episodeName =
                            episdoeDetailsCallbacksListRefined.get(z).title ?: ""
                        play_resume_button_streamIcon =
                            episdoeDetailsCallbacksListRefined.get(z).movieImage ?: ""
                        // Falls back to FirstSeasonNumber, which was just set from this same field
                        // or to 0.
                        play_resume_button_seasonNumber = episdoeDetailsCallbacksListRefined.get(z).seasonNumber ?: FirstSeasonNumber

                        // Need to get the Episode Percentage
                        var watchPer = 0

                        // Firebase history stores seconds. Elapsed 600 and duration 2400 give
                        // round(600f / 2400f * 100) = 25 and a seek time of 600000 ms.
                        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            var elapsedTime: Long = 0
                            var duration: Long = 0
                            try {
                                elapsedTime = recentlyWatchedEpisode.element[0].movieElapsedTime ?: 0
                                duration = recentlyWatchedEpisode.element[0].movieDuration ?: 0
                                play_resume_button_seek_time = TimeUnit.SECONDS.toMillis(
                                    recentlyWatchedEpisode.element[0].movieElapsedTime ?: 0).toInt()
                            } catch (ignored: Exception) {
                            }
                            // Float division does not throw on a zero duration. When both values
                            // are 0 the result is NaN, which Math.round turns into 0.
                            watchPer = try {
                                Math.round(
                                    elapsedTime.toFloat() / duration.toFloat() * 100
                                )
                            } catch (e: Exception) {
                                0
                            }
                        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                            // Local history stores elapsed time in milliseconds, so it is used
                            // directly as the seek time but divided by 1000 before comparing it
                            // with the duration in seconds; 90000 ms over 1800 s gives round(90f /
                            // 1800 * 100) = 5.
                            var elapsedTime = 0
                            var duration = 0
                            try {
                                elapsedTime = Math.round(
                                    Common.parseIntZero(recentlyWatchedEpisode.element[0].seriesElapsedTime!!)
                                        .toFloat() / 1000
                                )
                                play_resume_button_seek_time = Common.parseIntZero(recentlyWatchedEpisode.element[0].seriesElapsedTime!!)
                                // The episode's own duration_sec is preferred, and the duration
                                // saved with the history entry takes over only when it parses to
                                // 0. A null field throws at !!, and the catch keeps whatever
                                // values were reached so far.
                                if (Common.parseIntZero(
                                        episdoeDetailsCallbacksListRefined.get(z).duration_sec!!
                                    ) == 0
                                ) {
                                    duration = Common.parseIntZero(recentlyWatchedEpisode.element[0].seriesDurationSec!!)
                                } else {
                                    duration =
                                        Common.parseIntZero(episdoeDetailsCallbacksListRefined.get(z).duration_sec!!)
                                }
                            } catch (ignored: Exception) {
                            }
                            watchPer = try {
                                Math.round(
                                    elapsedTime.toFloat() / duration * 100
                                )
                            } catch (e: Exception) {
                                0
                            }
                        }

                        // The resume bar is shown only for a nonzero percentage; the percentage
                        // string is returned either way.
                        if (watchPer != 0) {
                            recentWatchVisibility.element = "visible"
                            watchedPercentage.element = watchPer.toString()
                        } else {
                            recentWatchVisibility.element = "gone"
                            watchedPercentage.element = watchPer.toString()
                        }
                    }
                }

                // Episodes of the chosen season are added to singleSeasonEpisodes in list order,
                // whether or not they have history.
                if (episdoeDetailsCallbacksListRefined.get(z).seasonNumber == FirstSeasonNumber) {

                    // Progress Bar
                    val tmpEpisodeDetailsList = episdoeDetailsCallbacksListRefined.get(z)
                    // tmpEpisodeDetailsList is the same object held in
                    // episdoeDetailsCallbacksListRefined, so the fields set below are also seen
                    // through Common.episodeList.
                    for (b in recentlyWatchedEpisodesList.indices) {
                        // Matching is by episode id alone, not by series. The first matching
                        // history entry wins, and the break skips the rest.
                        if (episdoeDetailsCallbacksListRefined.get(z).id == recentlyWatchedEpisodesList!![b].id.toString()) {
                            // elapsed_time keeps the history's raw string, which is seconds in
                            // Firebase mode and milliseconds in local mode; the no-history branch
                            // below converts it accordingly.
                            tmpEpisodeDetailsList.elapsed_time = recentlyWatchedEpisodesList[b].seriesElapsedTime

                            // Need to get the Episode Percentage
                            var watchPer = 0

                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                                var elapsedTime: Long = 0
                                var duration: Long = 0
                                try {
                                    elapsedTime =
                                        recentlyWatchedEpisodesList!![b].movieElapsedTime ?: 0
                                    duration =
                                        recentlyWatchedEpisodesList!![b].movieDuration ?: 0
                                } catch (ignored: Exception) {
                                }
                                watchPer = try {
                                    Math.round(
                                        elapsedTime.toFloat() / duration.toFloat() * 100
                                    )
                                } catch (e: Exception) {
                                    0
                                }
                                // Firebase mode overwrites the episode's duration_sec with the
                                // stored duration even when the episode already had one.
                                tmpEpisodeDetailsList.duration_sec =
                                    recentlyWatchedEpisodesList!![b].movieDuration.toString()
                            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                var elapsedTime = 0
                                var duration = 0
                                try {
                                    elapsedTime = Math.round(
                                        Common.parseIntZero(recentlyWatchedEpisodesList[b].seriesElapsedTime!!)
                                            .toFloat() / 1000
                                    )
                                    duration =
                                        Common.parseIntZero(tmpEpisodeDetailsList.duration_sec!!)
                                    // Local mode keeps the episode's own duration. It back-fills
                                    // duration_sec from the history entry only when the episode's
                                    // value is 0 and the stored one is not.
                                    if (duration == 0) {
                                        duration =
                                            Common.parseIntZero(recentlyWatchedEpisodesList!![b].seriesDurationSec!!)
                                        if (duration != 0) {
                                            tmpEpisodeDetailsList.duration_sec = duration.toString()
                                        }
                                    }
                                } catch (ignored: Exception) {
                                }
                                watchPer = try {
                                    Math.round(
                                        elapsedTime.toFloat() / duration * 100
                                    )
                                } catch (e: Exception) {
                                    0
                                }
                            }
                            // Set only for episodes with a matching history entry; others keep
                            // whatever episode_watched_percentage they already had.
                            tmpEpisodeDetailsList.episode_watched_percentage = watchPer
                            break
                        }
                    }
                    // singleSeasonEpisodes is appended to and never cleared in this function.
                    singleSeasonEpisodes.add(tmpEpisodeDetailsList)
                }
            }

            if (singleSeasonEpisodes.size > 0) {

                // Without a last-watched entry, the play button targets the first episode of the
                // chosen season, using any elapsed time the history pass attached to it.
                if (!recentWatch) {
                    try {
                        play_resume_button_episodeID =
                            singleSeasonEpisodes[0].id ?: ""
                        episodeURLToPlay =
                            singleSeasonEpisodes[0].links
                    } catch (e: Exception) {
                    }
                    play_resume_button_containerExtension =
                        singleSeasonEpisodes[0].containerExtension ?: ""
                    play_resume_button_episodeName =
                        singleSeasonEpisodes[0].title ?: ""
                    elapsedTime = try {
                        singleSeasonEpisodes[0].elapsed_time ?: "0"
                    } catch (e: Exception) {
                        "0"
                    }
                    // Firebase elapsed_time is seconds and is converted to milliseconds, so "45"
                    // becomes 45000; local values are already milliseconds.
                    play_resume_button_seek_time =
                        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE)
                            TimeUnit.SECONDS.toMillis(Common.parseIntZero(elapsedTime).toLong()).toInt()
                        else Common.parseIntZero(elapsedTime)
                    play_resume_button_streamIcon =
                        singleSeasonEpisodes[0].movieImage ?: ""
                    play_resume_button_seasonNumber = singleSeasonEpisodes[0].seasonNumber ?: FirstSeasonNumber
                }
                // Shared through Common only when the season list is non-empty;
                // Common.currentSeasonEpisodeList refers to the same list object as
                // singleSeasonEpisodes.
                Common.episodeList = episdoeDetailsCallbacksListRefined
                Common.currentSeasonEpisodeList = singleSeasonEpisodes
                // The caller reads these by position: play button label first, then bar
                // visibility, then watched percentage.
                multipleItemsReturn.add(playButtonText.element)
                multipleItemsReturn.add(recentWatchVisibility.element)
                multipleItemsReturn.add(watchedPercentage.element)
            }
        }
    } catch (e: Exception) {
    }
}
