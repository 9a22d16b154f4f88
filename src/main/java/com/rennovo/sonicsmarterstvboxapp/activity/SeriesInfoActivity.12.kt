package com.rennovo.sonicsmarterstvboxapp.activity

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.concurrent.TimeUnit

class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {

    private var binding: ActivitySeriesInfoBinding? = null // View binding instance for accessing UI elements

    var FirstSeasonNumber = 0
    var context: Context? = null
    var episodeURLToPlay: String? = null
    @JvmField
    var title: String? = null

    // Data structures for storing season and episode information
    private val seasonsDetailCallbacks1 = ArrayList<SeasonsDetailCallback>()
    val singleSeasonEpisodes = ArrayList<GetEpisdoeDetailsCallback>()
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    var episdoeDetailsCallbacksListRefined = ArrayList<GetEpisdoeDetailsCallback>()
    private val seasonsArray = ArrayList<Int>()


    var play_resume_button_episodeID = ""
    var play_resume_button_containerExtension = ""
    var play_resume_button_episodeName = ""
    var play_resume_button_streamIcon = ""

    var play_resume_button_seek_time = 0
    var play_resume_button_seasonNumber = 0

    var seriesID: String? = null

    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    fun set_episode_data() {
        try {
            // This assigns the same list object, not a copy, so both names refer to one list and
            // changes through either are seen by the other.
            this.episdoeDetailsCallbacksListRefined = episdoeDetailsCallbacksList
            if (binding?.rvEpisodes != null && episdoeDetailsCallbacksListRefined.size != 0) {
                Common.episodeList = episdoeDetailsCallbacksListRefined
                //When the episode data is set, we need to initialize the seasons list and check recently watched episodes
                FirstSeasonNumber = episdoeDetailsCallbacksListRefined[0].seasonNumber ?: 0
                singleSeasonEpisodes.clear()
                this.seasonsArray.clear()

                binding?.clSeasons?.visibility = View.VISIBLE

                // Creating recentlyWatchedSeriesStreams objects for existing episodes watched
                var recentlyWatchedSeriesStreams = ArrayList<ContinueWatchingMoviesSeriesClass>()
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    for (model in AppConst.seriesRecentList) {
                        if (model.seriesID == seriesID && model.isLastWatched.equals("true")) {
                            //we found the episode that is last watched
                            val lastWatched = ContinueWatchingMoviesSeriesClass()
                            lastWatched.seriesID = model.seriesID
                            lastWatched.episodeNumber = model.episodeID
                            lastWatched.id = model.episodeID
                            lastWatched.movieElapsedTime = model.episodeElapsedTime
                            lastWatched.movieDuration = model.episodeTotalDuration
                            lastWatched.seriesCover = model.episodeThumbnail
                            lastWatched.mainSeriesImage = model.episodeThumbnail
                            lastWatched.streamIcon = model.episodeThumbnail
                            lastWatched.movieImage = model.episodeThumbnail
                            lastWatched.recentlyWatchedStatus = model.isLastWatched
                            lastWatched.name = model.episodeName
                            lastWatched.seasonNumber = Common.parseIntZero(model.seasonNum)
                            lastWatched.streamType = "series"
                            recentlyWatchedSeriesStreams.add(lastWatched)
                            break
                        }
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    recentlyWatchedSeriesStreams =
                        Common.repo?.getRecentWatchedBySeriesID(seriesID)!!
                }

                val resume: Boolean
                resume = recentlyWatchedSeriesStreams.isNotEmpty()

                // With no resume entry the labels default to the first episode of the first season
                // in the list, e.g. first season 2 shows "S2:E1".
                if (!resume) {
                    binding?.tvSeasons?.text =
                        context?.getString(R.string.season_number) + " " + FirstSeasonNumber
                    binding?.tvSeasonEpisode?.text = "S" + FirstSeasonNumber + ":E1"
                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                }

                val recentlyWatchedSeriesStreams1 = ArrayList<ContinueWatchingMoviesSeriesClass>()

                //Accessing other recently watched series streams, to get if some of the episodes of this series
                // are watched and we set its progress
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    for (model in AppConst.seriesRecentList) {
                        val recentStream = ContinueWatchingMoviesSeriesClass()
                        recentStream.seriesID = model.seriesID
                        recentStream.episodeNumber = model.episodeID
                        recentStream.id = model.episodeID
                        recentStream.movieElapsedTime = model.episodeElapsedTime
                        recentStream.seriesElapsedTime = model.episodeElapsedTime.toString()
                        recentStream.movieDuration = model.episodeTotalDuration
                        recentStream.seriesDurationSec = model.episodeTotalDuration.toString()
                        recentStream.seriesCover = model.episodeThumbnail
                        recentStream.mainSeriesImage = model.episodeThumbnail
                        recentStream.streamIcon = model.episodeThumbnail
                        recentStream.recentlyWatchedStatus = model.isLastWatched
                        recentStream.seasonNumber = Common.parseIntZero(model.seasonNum)
                        recentStream.streamType = "series"
                        recentlyWatchedSeriesStreams1.add(recentStream)
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    val allStreamsFromRecentWatch =
                        Common.repo?.getAllStreamsFromRecentWatch("all") ?: ArrayList()
                    if (allStreamsFromRecentWatch.isNotEmpty()) {
                        allStreamsFromRecentWatch.filterTo(recentlyWatchedSeriesStreams1) { it.streamType == "series" }
                    }
                }
                for (i in episdoeDetailsCallbacksListRefined.indices) {
                    if (resume) {
                        // Only the first entry of recentlyWatchedSeriesStreams is compared; in
                        // Firebase mode the loop above stops after one match, so there is at most
                        // one entry from that path.
                        if (episdoeDetailsCallbacksListRefined[i].id!! == recentlyWatchedSeriesStreams[0].id.toString()) {
                            // Update UI for recently watched series
                            FirstSeasonNumber =
                                episdoeDetailsCallbacksListRefined[i].seasonNumber!!
                            binding?.tvSeasons?.text =
                                context?.getString(R.string.season_number) + " " + FirstSeasonNumber
                            binding?.tvWatchNow?.text =
                                resources.getString(R.string.small_resume)
                            binding?.tvSeasonEpisode?.text =
                                "S" + FirstSeasonNumber + ":E" + episdoeDetailsCallbacksListRefined[i].episodeNumber
                            binding?.tvSeasonEpisode?.visibility = View.VISIBLE

                            // Extract episode data
                            try {
                                play_resume_button_episodeID =
                                    episdoeDetailsCallbacksListRefined[i].id ?: ""
                                episodeURLToPlay = episdoeDetailsCallbacksListRefined[i].links
                            } catch (e: Exception) {
                            }
                            play_resume_button_containerExtension =
                                episdoeDetailsCallbacksListRefined[i].containerExtension!!
                            play_resume_button_episodeName =
                                episdoeDetailsCallbacksListRefined[i].title!!
                            play_resume_button_streamIcon =
                                episdoeDetailsCallbacksListRefined[i].movieImage!!
                            play_resume_button_seasonNumber =
                                episdoeDetailsCallbacksListRefined[i].seasonNumber!!

                            if (binding?.pbButtonRecentWatch != null) {
                                //If episode is watched and in recently watched data, set the progress
                                val progress: Int
                                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                                    var eapTime = 0L
                                    var durSeconds = 0L
                                    try {
                                        eapTime =
                                            recentlyWatchedSeriesStreams[0].movieElapsedTime!!
                                        durSeconds =
                                            recentlyWatchedSeriesStreams[0].movieDuration!!

                                        // The elapsed time is treated as seconds here and
                                        // converted to milliseconds for the seek position, so 90
                                        // becomes 90000.
                                        play_resume_button_seek_time =
                                            TimeUnit.SECONDS.toMillis(
                                                recentlyWatchedSeriesStreams[0].movieElapsedTime!!
                                            ).toInt()
                                    } catch (e: Exception) {
                                    }

                                    // Firebase stores elapsed time and duration in the same unit,
                                    // so the ratio gives a percentage directly: 300 of 1200 gives
                                    // 25. If either read throws, durSeconds stays 0 and float
                                    // division gives NaN or infinity instead of throwing.
                                    progress = Math.round(
                                        eapTime.toFloat() / durSeconds * 100
                                    )
                                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                    var durSeconds = 0
                                    var eapTime = 0
                                    try {
                                        val seek_time =
                                            recentlyWatchedSeriesStreams[0].seriesElapsedTime!!
                                        val miliseconds = Common.parseIntZero(seek_time)
                                        // In local mode the stored elapsed time is in
                                        // milliseconds; it is rounded to whole seconds so it
                                        // matches duration_sec, e.g. 125400 becomes 125.
                                        eapTime = Math.round(miliseconds.toFloat() / (1000))
                                        play_resume_button_seek_time = miliseconds

                                        var duration =
                                            episdoeDetailsCallbacksListRefined[i].duration_sec ?: "0"
                                        durSeconds = Common.parseIntZero(duration)
                                        // A duration of 0 means the episode details gave no usable
                                        // length, so the duration saved with the watch entry is
                                        // used instead.
                                        if (durSeconds == 0) {
                                            duration =
                                                recentlyWatchedSeriesStreams[0].seriesDurationSec!!
                                            durSeconds = Common.parseIntZero(duration)
                                        } else {
                                            duration =
                                                episdoeDetailsCallbacksListRefined[i].duration_sec
                                                    ?: "0"
                                            durSeconds = Common.parseIntZero(duration)
                                        }
                                    } catch (e: Exception) {
                                    }

                                    // Example: 125 seconds watched of 500 gives 25. Math.round on
                                    // NaN returns 0, so a zero duration with zero elapsed time
                                    // hides the bar.
                                    progress = Math.round(eapTime.toFloat() / durSeconds * 100)
                                } else {
                                    progress = 0
                                }
                                // A progress of 0 covers both an unwatched episode and a failed
                                // calculation, and in both cases the bar is hidden.
                                if (progress != 0) {
                                    binding?.pbButtonRecentWatch?.progress = progress
                                    binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                                } else {
                                    binding?.pbButtonRecentWatch?.progress = progress
                                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                // Populate episodes for the first season
                for (i in episdoeDetailsCallbacksListRefined.indices) {
                    // Add episodes for the current season to the singleSeasonEpisodes list
                    if (episdoeDetailsCallbacksListRefined[i].seasonNumber!! == FirstSeasonNumber) {
                        val episodesCallback = episdoeDetailsCallbacksListRefined[i]
                        for (recent_series in recentlyWatchedSeriesStreams1) {
                            // The episode id is a String and the stored id is compared through
                            // toString(), so both sides are compared as text.
                            if (episdoeDetailsCallbacksListRefined[i].id!! == recent_series.id.toString()) {
                                episodesCallback.elapsed_time =
                                    recent_series.seriesElapsedTime
                                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                                    // in firebase put episode_watched_percentage from movieElapsedTime and movieDuration
                                    var eapTime = 0L
                                    // durSeconds starts at 1 so a failed read does not divide by
                                    // zero, but a null movieDuration still sets it to 0 through
                                    // the elvis fallback.
                                    var durSeconds = 1L

                                    try {
                                        eapTime = recent_series.movieElapsedTime ?: 0
                                    } catch (e: Exception) {
                                    }
                                    try {
                                        durSeconds = recent_series.movieDuration ?: 0
                                    } catch (e: Exception) {
                                    }

                                    var progress = 0

                                    // Example: movieElapsedTime 600 and movieDuration 2400 give 25
                                    // percent.
                                    progress = Math.round(
                                        eapTime.toFloat() / durSeconds * 100
                                    )
                                    episodesCallback.episode_watched_percentage =
                                        progress
                                    // When movieDuration is null this stores the text "null" as
                                    // the duration.
                                    var duration_sec = recent_series.movieDuration.toString()
                                    episodesCallback.duration_sec = duration_sec
                                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                    var durSeconds = 0
                                    var eapTime = 0
                                    try {
                                        val seek_time = recent_series.seriesElapsedTime!!
                                        val miliseconds = Common.parseIntZero(seek_time)
                                        eapTime = Math.round(miliseconds.toFloat() / (1000))
                                        durSeconds = Common.parseIntZero(episodesCallback.duration_sec!!)

                                        // When the episode has no duration, the one saved with the
                                        // watch entry is copied onto it so later screens can use
                                        // it.
                                        if (durSeconds == 0) {
                                            durSeconds = Common.parseIntZero(recent_series.seriesDurationSec!!)
                                            if (durSeconds != 0)
                                                episodesCallback.duration_sec = durSeconds.toString()
                                        } else {
                                            durSeconds = Common.parseIntZero(
                                                episodesCallback.duration_sec!!
                                            )
                                        }
                                    } catch (e: Exception) {
                                    }

                                    var progress = 0
                                    // If both durations parse to 0, the division gives infinity or
                                    // NaN, and Math.round turns that into Int.MAX_VALUE or 0.
                                    progress = Math.round(eapTime.toFloat() / durSeconds * 100)
                                    episodesCallback.episode_watched_percentage =
                                        progress
                                }
                                // Only the first watch entry matching this episode id is used.
                                break
                            }
                        }
                        singleSeasonEpisodes.add(episodesCallback)
                    }
                    // Check if the season number already exists in the seasonsArray
                    if (!this.seasonsArray.contains(episdoeDetailsCallbacksListRefined[i].seasonNumber)) {
                        this.seasonsArray.add(episdoeDetailsCallbacksListRefined[i].seasonNumber!!)
                    }
                }

                // Handle UI for seasons
                if (this.seasonsArray.isNotEmpty()) {
                    // With more than one season an arrow appears and the label is narrower, 90dp
                    // instead of 110dp, leaving room for it. Padding is placed on the end side for
                    // right-to-left locales.
                    if (this.seasonsArray.size > 1) {
                        binding?.ivSeasonsArrow?.visibility = View.VISIBLE
                        try {
                            if (Common.isSelectedLocaleRTL(context)) {
                                val dpAsPixel1 = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10F,
                                    resources.displayMetrics
                                ).toInt()
                                binding?.tvSeasons?.setPadding(
                                    0, 0, dpAsPixel1, 0
                                )
                            } else {
                                val dpAsPixel1 = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    5F,
                                    resources.displayMetrics
                                ).toInt()
                                binding?.tvSeasons?.setPadding(
                                    dpAsPixel1, 0, 0, 0
                                )
                            }
                            val dpAsPixel = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                90F,
                                resources.displayMetrics
                            ).toInt()
                            // This cast assumes tvSeasons sits inside a ConstraintLayout; if it
                            // does not, the exception is caught and the layout is left unchanged.
                            val params = binding?.tvSeasons?.layoutParams as ConstraintLayout.LayoutParams
                            params.width = dpAsPixel
                            binding?.tvSeasons?.layoutParams = params
                        } catch (e: Exception) {
                        }
                    } else {
                        binding?.ivSeasonsArrow?.visibility = View.GONE

                        try {
                            val dpAsPixel1 = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                5F,
                                resources.displayMetrics
                            ).toInt()
                            val dpAsPixel2 = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10F,
                                resources.displayMetrics
                            ).toInt()
                            val dpAsPixel = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                110F,
                                resources.displayMetrics
                            ).toInt()
                            binding?.tvSeasons?.setPadding(
                                dpAsPixel1, 0, dpAsPixel2, 0
                            )
                            val params = binding?.tvSeasons?.layoutParams as ConstraintLayout.LayoutParams
                            params.width = dpAsPixel
                            binding?.tvSeasons?.layoutParams = params
                        } catch (e: Exception) {
                        }
                    }
                }

                // Show the number of episodes
                if (singleSeasonEpisodes.size > 0) {
                    binding?.tvEpisodes?.text =
                        resources.getString(R.string.episodes) + " (" + singleSeasonEpisodes.size + ")"
                }

                // Initialize resume data for the first episode
                if (!resume) {
                    if (singleSeasonEpisodes.size > 0) {
                        try {
                            play_resume_button_episodeID = singleSeasonEpisodes[0].id ?: ""
                            episodeURLToPlay = singleSeasonEpisodes[0].links
                        } catch (e: Exception) {
                        }

                        play_resume_button_containerExtension =
                            singleSeasonEpisodes[0].containerExtension ?: ""
                        play_resume_button_episodeName = singleSeasonEpisodes[0].title ?: ""
                        var elapsedTime = "0"
                        try {
                            elapsedTime = singleSeasonEpisodes[0].elapsed_time ?: "0"
                        } catch (e: Exception) {
                        }
                        // elapsed_time was set from the watch history in the loop above, so the
                        // first episode can still carry a saved position when no last-watched
                        // entry exists.
                        play_resume_button_seek_time = Common.parseIntZero(elapsedTime)
                        play_resume_button_streamIcon = singleSeasonEpisodes[0].movieImage ?: ""
                        play_resume_button_seasonNumber =
                            singleSeasonEpisodes[0].seasonNumber ?: FirstSeasonNumber
                    }
                }

                // The shared episode list is set again after this method has changed the episodes,
                // for example duration_sec and episode_watched_percentage.
                Common.episodeList = episdoeDetailsCallbacksListRefined
                // The shared seasons list is replaced only when this screen has season details, so
                // an empty local list keeps the earlier value.
                if (seasonsDetailCallbacks1.size > 0)
                    Common.seasonsList = seasonsDetailCallbacks1

                Common.currentSeasonEpisodeList = singleSeasonEpisodes
                // Set the episodes adapter for the current season
                setEpisodesAdapter()
            }
        } catch (e: Exception) {
        }
    }

}
