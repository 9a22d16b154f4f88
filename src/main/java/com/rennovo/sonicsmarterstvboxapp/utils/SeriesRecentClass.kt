/*
 * Saves how far a series episode has played into a recent-watch store reached through Common.repo.
 * It reads the current episode id, window index and episode list from the shared VideoInfo.myObj
 * object and from Common. setSeriesRecentWatched is the entry point: if a record for the episode
 * already exists, it stores the seek time in preferences and updates the saved time on the IO
 * dispatcher. If none exists, it marks the series' records and inserts a new row. Most other
 * public methods pass a call straight to the repository, and many of them swallow exceptions.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.SharedPreferences
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.player.VideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesRecentClass {

    private fun saveCurrentlyPlayingSeriesTime(
        elapsedTime: String?,
        preferences: SharedPreferences?,
        scope: CoroutineScope,
        duration: Int
    ) {
        // Starts at 0, so a null or unparsable elapsedTime (for example "abc", whose
        // NumberFormatException is caught) is saved as "0" and then skips the database update
        // below.
        var seekTime: Long = 0
        try {
            if (elapsedTime != null) {
                seekTime = elapsedTime.toLong()
            }
        } catch (_: Exception) {
        }

        preferences?.edit()?.putString(
            AppConst.LOGIN_PREF_CURRENT_SEEK_TIME,
            seekTime.toString()
        )?.apply()

        // The preference write above always runs, but the database is only touched when an episode
        // id is set and the seek time is neither -1 nor 0.
        if (VideoInfo.myObj.episodeId != null && seekTime != -1L && seekTime != 0L) {
            // Launches on Main and then switches to IO, so the repository lookup and update run
            // off the main thread.
            scope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    // check for recentWatch already available
                    val mRecentList =
                        getRecentWatchedByEpisodeID(VideoInfo.myObj.episodeId)
                    // Only an existing record is updated; if the episode has no row, nothing is
                    // written.
                    if (!mRecentList.isNullOrEmpty()) {

                        try {
                            // Finds the entry whose id equals the current episode id; if none
                            // matches, index 0 is used.
                            val index = getIndexOfSeries(
                                VideoInfo.myObj.availableSeries,
                                Common.parseIntZero(VideoInfo.myObj.episodeId!!)
                            )

                            // Stays 0 if the lookup throws, so the update then targets id 0.
                            var seriesId = 0
                            try {
                                seriesId = Common.parseIntZero(
                                    VideoInfo.myObj.availableSeries?.get(index)?.id!!
                                )

                            } catch (e: Exception) {
                            }

                            updateSeriesTimeIntoRecentWatch(
                                seriesId,
                                seekTime, duration
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }

    }

    private fun setDataIntoRecentWatchDB(
        availableSeasonsList: List<GetEpisdoeDetailsCallback>?, currentWindowIndex: Int,
        elapsedTime: String,
        duration: Int
    ) {
        try {
            // An out-of-range index throws here; the catch below then skips the insert entirely.
            val item = availableSeasonsList?.get(currentWindowIndex)
            val cwmsc = ContinueWatchingMoviesSeriesClass()
            cwmsc.name = item?.title
            cwmsc.seriesName = item?.series_name
            cwmsc.seriesID = item?.seriesId
            cwmsc.mainSeriesImage = item?.mainSeriesImg
            cwmsc.added = item?.added
            cwmsc.audioQualityName = item?.audioChannel
            cwmsc.categoryID = item?.categoryId
            cwmsc.containerExtension = item?.containerExtension
            cwmsc.description = item?.desc
            cwmsc.duration = item?.duration
            cwmsc.seriesDurationSec = duration.toString()
            cwmsc.seriesElapsedTime = elapsedTime
            cwmsc.episodeNumber = item?.episodeNumber.toString()
            // Falls back to "0" when there is no item, because the record needs a non-null id.
            cwmsc.id = item?.id ?: "0"
            cwmsc.image = item?.image
            cwmsc.movieImage = item?.movieImage
            cwmsc.rating = item?.rating
            cwmsc.seasonNumber = item?.seasonNumber
            cwmsc.num = item?.series_num
            cwmsc.videoQualityName = item?.width
            // Fixed tag that marks this row as a series entry in the shared recent-watch store.
            cwmsc.streamType = "series"
            cwmsc.url = item?.links
            Common.repo?.addStreamIntoRecentWatch(cwmsc)
        } catch (ignored: Exception) {
        }
    }

    private fun setRecentWatchDB(
        availableSeasonsList: List<GetEpisdoeDetailsCallback>?,
        currentEpisodeIndex: Int,
        elapsedTime: String,
        duration: Int
    ) {
        setDataIntoRecentWatchDB(
            availableSeasonsList,
            currentEpisodeIndex,
            elapsedTime, duration
        )
    }

    fun setSeriesRecentWatched(
        elapsedTime: String,
        preferences: SharedPreferences?,
        lifeCycleScopee: CoroutineScope,
        duration: Int
    ) {
        // The repository result is treated as a count: above 0 means a record exists and 0 means
        // none. A negative value matches neither branch, so nothing is saved.
        val isSeriesAvailable = isSeriesStreamAvailable(
            VideoInfo.myObj.episodeId
        )

        if (isSeriesAvailable > 0) {
            saveCurrentlyPlayingSeriesTime(
                elapsedTime,
                preferences,
                lifeCycleScopee,
                duration
            )
        }

        if (isSeriesAvailable == 0) {

            try {
                // The !! throws when the episode list or the item at that index is missing; the
                // catch then skips both the series update and the insert.
                val seriesId =
                    Common.episodeList?.get(VideoInfo.myObj.currentWindowIndex)?.seriesId!!

                // Runs before the insert, so the series' existing records are updated first and
                // the new row is added afterwards.
                updateAllRecordsBySeasonNumRecentWatchDB(
                    seriesId
                )

                setRecentWatchDB(
                    Common.episodeList, VideoInfo.myObj.currentWindowIndex,
                    elapsedTime, duration
                )
            } catch (ignored: Exception) {
            }

        }
    }

    fun updateSeriesElapsedStatus(
        episodeId: String?,
        elapsedTime: Long
    ) {
        Common.repo?.updateSeriesRecentWatch(episodeId, elapsedTime)
    }

    /**
     * As a side effect, stores the id in shared VideoInfo state, which
     * saveCurrentlyPlayingSeriesTime later reads. The !! throws if Common.repo is null.
     */
    fun checkRecentWatch(episodeId: String?): Int {
        VideoInfo.myObj.episodeId = episodeId
        return Common.repo?.isRecentSeriesStreamAvailable(episodeId)!!
    }

    fun deleteEpisodeRecentWatch(episodeIdd: String?) {
        Common.repo?.deleteSeriesRecentwatch(episodeIdd)
    }

    fun updateSeriesTimeIntoRecentWatch(
        id: Int,
        seekTime: Long,
        duration: Int
    ) {
        Common.repo?.updateSeriesEpisodeRecentWatchTime(
            seekTime.toString(),
            id.toString(),
            duration.toString()
        )
    }

    fun getIndexOfSeries(
        availableSeries: MutableList<GetEpisdoeDetailsCallback>?,
        currentSeriesId: Int?
    ): Int {

        // Throws when availableSeries is null; the caller's catch absorbs this. Returns the first
        // match. For example, ids ["5","9"] with current 9 give 1, and current 7 gives 0.
        for (i in availableSeries?.indices!!) {

            val id = availableSeries[i]?.id
            // A null id in the list throws here instead of being skipped.
            val exportTxtResID = Common.parseIntZero(id!!)

            if (exportTxtResID == currentSeriesId) {
                return i
            }
        }
        return 0
    }

    fun setSingleDataIntoRecentWatchDB(cmsc: ContinueWatchingMoviesSeriesClass?){
        try {
            Common.repo?.addStreamIntoRecentWatch(cmsc)
        } catch (ignored: Exception) {
        }
    }

    fun updateAllRecordsBySeasonNumRecentWatchDB(seasonNum: String?) {
        // Repository failures are ignored, so the caller goes on to the insert even if this update
        // fails.
        try {

            Common.repo?.updateAllRecordsBySeriesNumRecentWatchDB(
                seasonNum
            )
        } catch (ignored: Exception) {
        }
    }

    fun isSeriesStreamAvailable(
        episodeId: String?
    ): Int {
        // Unlike checkRecentWatch, this leaves VideoInfo state unchanged.
        return Common.repo?.isRecentSeriesStreamAvailable(episodeId)!!
    }

    fun getRecentWatchedByEpisodeID(episodeNum: String?): java.util.ArrayList<ContinueWatchingMoviesSeriesClass>? {
        return Common.repo?.getRecentWatchedByEpisodeID(episodeNum)
    }

}
