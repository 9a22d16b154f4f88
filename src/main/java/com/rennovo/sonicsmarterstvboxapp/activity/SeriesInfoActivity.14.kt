package com.rennovo.sonicsmarterstvboxapp.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.Common.getAppStoragePreferenceMode
import com.rennovo.sonicsmarterstvboxapp.utils.Common.parseIntZero
import com.rennovo.sonicsmarterstvboxapp.utils.Common.repo
import java.util.concurrent.TimeUnit

/**
 * Each season change reruns updateSeason, which rebuilds the episode list, the resume button and
 * per-episode progress from either the Firebase list or the local repo, chosen by
 * getAppStoragePreferenceMode.
 */
class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {
    private var binding: ActivitySeriesInfoBinding? = null
    var context: Context? = null

    var FirstSeasonNumber = 0

    override fun atStart() {

    }


    val singleSeasonEpisodes = java.util.ArrayList<GetEpisdoeDetailsCallback>()

    private var adapterEpisodes: SeriesEpisodesAdapter? = null
    var play_resume_button_episodeID: String = ""
    var play_resume_button_seek_time: Int = 0
    var play_resume_button_seasonNumber: Int = 0
    var title: String? = null
    var seriesID: String? = null
    var play_resume_button_containerExtension: String = ""
    var play_resume_button_episodeName: String = ""
    var play_resume_button_streamIcon: String = ""
    var episodeURLToPlay: String? = null

    /**
     * Refreshes the season's episode list, the resume button and the watch progress shown for each episode.
     */
    @SuppressLint("SetTextI18n")
    fun updateSeason(selectedSeasonNumber: Int) {
        FirstSeasonNumber = selectedSeasonNumber
        binding?.tvSeasons?.text = resources.getString(R.string.season_number) + " " + selectedSeasonNumber
        singleSeasonEpisodes.clear()
        var recentModelListBySeriesID = ArrayList<ContinueWatchingMoviesSeriesClass>()
        // In Firebase mode only the first entry for this series flagged isLastWatched "true" is
        // taken, so the list holds at most one record.
        if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
            for (recentSeriesModel in AppConst.seriesRecentList) {
                if (recentSeriesModel.seriesID == seriesID && recentSeriesModel.isLastWatched == "true") {
                    val c = ContinueWatchingMoviesSeriesClass()
                    c.seriesID = recentSeriesModel.seriesID
                    c.episodeNumber = recentSeriesModel.episodeID
                    c.id = recentSeriesModel.episodeID
                    c.movieElapsedTime = recentSeriesModel.episodeElapsedTime
                    c.movieDuration = recentSeriesModel.episodeTotalDuration
                    c.seriesCover = recentSeriesModel.episodeThumbnail
                    c.mainSeriesImage = recentSeriesModel.episodeThumbnail
                    c.streamIcon = recentSeriesModel.episodeThumbnail
                    c.movieImage = recentSeriesModel.episodeThumbnail
                    c.recentlyWatchedStatus = recentSeriesModel.isLastWatched
                    c.name = recentSeriesModel.episodeName
                    c.seasonNumber = parseIntZero(recentSeriesModel.seasonNum)
                    c.streamType = "series"
                    recentModelListBySeriesID.add(c)
                    break
                }
            }
        }
        else if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // The !! throws when repo is null in local mode.
            recentModelListBySeriesID = repo?.getRecentWatchedBySeriesID(seriesID)!!
        }
        var check = false
        if (recentModelListBySeriesID.size > 0) {
            check = true
        } else {
            // With no last-watched record the label falls back to episode 1 of the selected
            // season.
            binding?.tvSeasonEpisode?.text = "S" + selectedSeasonNumber + ":E1"
            binding?.pbButtonRecentWatch?.visibility = View.GONE
        }

        val allRecentStreamData = ArrayList<ContinueWatchingMoviesSeriesClass>()

        // In Firebase mode every recent entry is copied, for any series; matching to this series
        // happens later through episode id.
        if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
            for (recentSeriesModel in AppConst.seriesRecentList) {
                val stream = ContinueWatchingMoviesSeriesClass()
                stream.seriesID = recentSeriesModel.seriesID
                stream.episodeNumber = recentSeriesModel.episodeID
                stream.id = recentSeriesModel.episodeID
                stream.movieElapsedTime = recentSeriesModel.episodeElapsedTime
                stream.seriesElapsedTime = recentSeriesModel.episodeElapsedTime.toString()
                stream.movieDuration = recentSeriesModel.episodeTotalDuration
                stream.seriesDurationSec = recentSeriesModel.episodeTotalDuration.toString()
                stream.seriesCover = recentSeriesModel.episodeThumbnail
                stream.mainSeriesImage = recentSeriesModel.episodeThumbnail
                stream.streamIcon = recentSeriesModel.episodeThumbnail
                stream.recentlyWatchedStatus = recentSeriesModel.isLastWatched
                stream.seasonNumber = parseIntZero(recentSeriesModel.seasonNum)
                stream.streamType = "series"
                allRecentStreamData.add(stream)
            }
        }
        else if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // A null repo gives an empty list, so episodes just get no progress.
            val recentListData = repo?.getAllStreamsFromRecentWatch("all") ?: ArrayList<ContinueWatchingMoviesSeriesClass>()
            if (recentListData.isNotEmpty()) {
                for (stream in recentListData) {
                    if (stream.streamType == "series") {
                        allRecentStreamData.add(stream)
                    }
                }
            }
        }

        // Walks every episode of the series, not just the selected season, so the resume target
        // can sit in another season than the one being shown.
        for (`episdoeDetail ` in episdoeDetailsCallbacksListRefined.indices) {
            // The resume button tracks the last-watched episode whatever season is selected; check
            // is true only when a last-watched record exists for this series.
            if (check && episdoeDetailsCallbacksListRefined[`episdoeDetail `].id == recentModelListBySeriesID.get(0).id.toString()) {
                binding?.tvWatchNow?.text = resources.getString(R.string.small_resume)
                binding?.tvSeasonEpisode?.text = "S" + episdoeDetailsCallbacksListRefined[`episdoeDetail `].seasonNumber + ":E" + episdoeDetailsCallbacksListRefined[`episdoeDetail `].episodeNumber
                binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                try {
                    play_resume_button_episodeID = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).id ?: ""
                    episodeURLToPlay = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).links

                } catch (e: Exception) {

                }

                // These use !!, so a matching episode with a null containerExtension, title,
                // movieImage or seasonNumber throws outside any try block.
                play_resume_button_containerExtension = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).containerExtension!!
                play_resume_button_episodeName = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).title!!
                play_resume_button_streamIcon = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).movieImage!!
                play_resume_button_seasonNumber = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).seasonNumber!!


                var `in` = 0
                if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
                    var elapsed_time: Long = 0
                    var totalD_time: Long = 0
                    try {
                        elapsed_time = recentModelListBySeriesID.get(0).movieElapsedTime!!
                        totalD_time = recentModelListBySeriesID.get(0).movieDuration!!
                        try {
                            // Firebase stores elapsed time in seconds while the seek position is
                            // in milliseconds, e.g. 90 s becomes 90000.
                            play_resume_button_seek_time = TimeUnit.SECONDS.toMillis(recentModelListBySeriesID.get(0).movieElapsedTime!!).toInt()

                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                    }
                    try {
                        val x: Float = elapsed_time.toFloat()
                        // Percent watched from seconds, e.g. 600 of 2400 rounds to 25. With a zero
                        // duration the float division gives Infinity or NaN instead of throwing,
                        // and Math.round turns that into Int.MAX_VALUE or 0.
                        `in` = Math.round((x / totalD_time) * 100)
                    } catch (e: Exception) {
                    }
                }
                else if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    var elapsed_time = 0
                    var totalD_time = 0
                    try {
                        //GET NUMBER OF SEEK TIME FROM DATABASE
                        elapsed_time = parseIntZero(recentModelListBySeriesID.get(0).seriesElapsedTime!!)
                        val x: Float? = (elapsed_time.toFloat() / 1000)
                        // Here `in` briefly holds elapsed seconds, e.g. 90000 ms gives 90, before
                        // it is turned into a percent below.
                        `in` = Math.round(x!!)

                        try {
                            play_resume_button_seek_time = elapsed_time

                            totalD_time = parseIntZero(episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).duration_sec!!)
                            // Duration from the episode details wins; a zero there falls back to
                            // the duration kept in the recent record.
                            if (totalD_time == 0) {
                                totalD_time = parseIntZero(recentModelListBySeriesID.get(0).seriesDurationSec ?: "")

                            } else {
                                totalD_time = parseIntZero(episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).duration_sec ?: "")
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                    }

                    try {
                        // Converts the elapsed seconds in `in` into a percent, e.g. 90 of 1800
                        // gives 5.
                        val x: Float? = (`in`.toFloat() / totalD_time) * 100
                        `in` = Math.round(x!!)
                    } catch (e: Exception) {
                    }
                }

                // A zero percent hides the bar only when it is already visible, so it is not reset
                // every pass.
                if (`in` != 0) {
                    binding?.pbButtonRecentWatch?.progress =`in`
                    binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                }else {
                    if (binding?.pbButtonRecentWatch?.visibility == View.VISIBLE) {
                        binding?.pbButtonRecentWatch?.progress =`in`
                        binding?.pbButtonRecentWatch?.visibility = View.GONE
                    }
                }
            }


            // Only episodes of the selected season reach the adapter list.
            if (episdoeDetailsCallbacksListRefined[`episdoeDetail `].seasonNumber != null && episdoeDetailsCallbacksListRefined[`episdoeDetail `].seasonNumber == selectedSeasonNumber) {
                val episodes = episdoeDetailsCallbacksListRefined[`episdoeDetail `]
                if (!allRecentStreamData.isEmpty()) {
                    var totalD_time = 0
                    for (i in allRecentStreamData.indices) {
                        if (episdoeDetailsCallbacksListRefined[`episdoeDetail `].id == allRecentStreamData[i].id) {
                            // The episode object from the shared list is changed in place, so its
                            // progress fields stay set for later season switches.
                            episodes.elapsed_time = allRecentStreamData[i].seriesElapsedTime
                            var `in` = 0
                            if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
                                var elapsed_time: Long = 0
                                var totalD_time: Long = 0
                                try {
                                    elapsed_time = allRecentStreamData[i].movieElapsedTime!!
                                    totalD_time = allRecentStreamData[i].movieDuration!!
                                } catch (e: Exception) {
                                }
                                try {
                                    val x: Float = elapsed_time.toFloat()
                                    `in` = Math.round((x / totalD_time) * 100)
                                } catch (e: Exception) {
                                }
                                // Firebase mode always overwrites the episode duration with the
                                // recorded one.
                                episodes.duration_sec = allRecentStreamData[i].movieDuration.toString()
                            }
                            else if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                try {
                                    val x: Float? = (parseIntZero(allRecentStreamData[i].seriesElapsedTime!!).toFloat() / 1000)
                                    `in` = Math.round(x!!)
                                    totalD_time = parseIntZero(episodes.duration_sec!!)
                                    if (totalD_time == 0) {
                                        totalD_time = parseIntZero(allRecentStreamData[i].seriesDurationSec ?: "")

                                        // A duration found in the recent record is saved back onto
                                        // the episode so later passes can use it.
                                        if (totalD_time != 0) {
                                            episodes.duration_sec = totalD_time.toString()
                                        }
                                    } else {
                                        totalD_time = parseIntZero(episodes.duration_sec ?: "")
                                    }

                                } catch (e: Exception) {
                                }

                                try {
                                    val x: Float? = (`in`.toFloat() / totalD_time) * 100
                                    `in` = Math.round(x!!)
                                } catch (e: Exception) {
                                }

                            }
                            episodes.episode_watched_percentage = `in`
                            break
                        }else {
                            // Progress is cleared only when the series has no last-watched record;
                            // otherwise earlier values on the shared object are kept.
                            if (!check) {
                                episodes.elapsed_time = ""
                                episodes.episode_watched_percentage = 0
                            }
                        }
                    }
                }
                else{
                    if(!check) {
                        episodes.elapsed_time = ""
                        episodes.episode_watched_percentage = 0
                    }
                }
                singleSeasonEpisodes.add(episodes)
            }

        }

        if(singleSeasonEpisodes.size>0) {
            binding?.tvEpisodes?.text = resources.getString(R.string.episodes) + " (" + singleSeasonEpisodes.size + ")"
        }
        // With no resume record the button plays the first episode of the selected season, from
        // its stored elapsed time or 0.
        if (!check && singleSeasonEpisodes.size > 0) {
            try {
                play_resume_button_episodeID = singleSeasonEpisodes.get(0).id ?: ""
                episodeURLToPlay = singleSeasonEpisodes.get(0).links

            } catch (e: Exception) {

            }

            play_resume_button_containerExtension = singleSeasonEpisodes.get(0).containerExtension ?: ""
            play_resume_button_episodeName = singleSeasonEpisodes.get(0).title ?: ""
            play_resume_button_seek_time = parseIntZero(try {
                singleSeasonEpisodes.get(0).elapsed_time ?: "0"
            } catch (e: Exception) {
                "0"
            })
            play_resume_button_streamIcon = singleSeasonEpisodes.get(0).movieImage ?: ""
            // FirstSeasonNumber holds the selected season at this point, so it serves as the
            // fallback.
            play_resume_button_seasonNumber = singleSeasonEpisodes.get(0).seasonNumber ?: FirstSeasonNumber
        }
        // Kept in shared Common fields so other screens see the full series list and the current
        // season's episodes.
        Common.episodeList = episdoeDetailsCallbacksListRefined
        Common.currentSeasonEpisodeList = singleSeasonEpisodes
        // The adapter is refreshed only once it exists; the first build is left to other code.
        if (adapterEpisodes != null) {
            adapterEpisodes?.updateAdapter(Common.currentSeasonEpisodeList)
                // updateSeasonDelayed runs 500 ms later, once the RecyclerView has had time to
                // take the new list.
                binding?.rvEpisodes?.postDelayed({
                    updateSeasonDelayed(this)
                }, 500)
        }

    }
    
    /**
     * Holds every episode of the series across seasons; updateSeason filters it and writes
     * progress into its items.
     */
    var episdoeDetailsCallbacksListRefined = java.util.ArrayList<GetEpisdoeDetailsCallback>()

}
