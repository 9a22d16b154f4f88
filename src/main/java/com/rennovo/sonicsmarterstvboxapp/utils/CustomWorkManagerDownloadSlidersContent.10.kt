package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Worker that collects movie details one response at a time into finalMoviesList; the per-movie
 * fields hold state between responses.
 */
class CustomWorkManagerDownloadSlidersContent(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    private var currentMovieInfoName:String = ""
    private var currentMovieURL:String = ""
    private var currentMovieCover:String = ""
    private var currentMovieInfoCategoryID:String = ""
    private var currentMovieInfoGenreOneStream:String = ""
    private var currentMovieInfoStreamIDOneStream:String = ""
    private var currentMovieInfoTMDBIDOneStream:String = ""
    private var currentMovieInfoIsAdultOneStream:String = ""
    private var currentMovieInfoRatingOneStream:String = ""
    private var currentMovieInfoLastModified:String = ""
    private var finalMoviesList:ArrayList<RecentMoviesInfoModel> = ArrayList()

    private var currentMovieNum = 0

    private var currentlyCompletedLive_Movies_Series:String = ""

    var episodeCover:String = ""

    /***** RECENT ADDED MOVIES STARTS *****/
    private suspend fun vodInfoResponseOneStream(callback : VODSingleStreamInfoCallback?, tmdbMovieNameFilePath: String) {
        try{
            // Set before the null checks so the type is "movies" even when this response is
            // skipped.
            currentlyCompletedLive_Movies_Series = "movies"
            // A missing callback or info block skips building a model but still calls
            // proceedFromVodInfo, so processing moves on to the next item.
            if (callback == null) {
                proceedFromVodInfo()
                return
            }
            if (callback.getInfo() == null) {
                proceedFromVodInfo()
                return
            }
        } catch (e:Exception) {
           //proceed
            proceedFromVodInfo()
            return
        }
        //COVER
        try {
            // Fields kept on the worker are only filled while still empty, so a value already set
            // for the current movie wins over the one in this response.
            if ((currentMovieCover.isEmpty())) {
                val tempM = callback.getInfo()?.movieImage ?: ""
                if (tempM.isNotEmpty()) {
                    currentMovieCover = tempM
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //TMDB
        try {
            if ((currentMovieInfoTMDBIDOneStream.isEmpty())) {
                // tmdbID is converted with toString, so a null becomes "" through the elvis and is
                // then left unset.
                val tempM = (callback.getInfo()?.tmdbID ?: "").toString()
                if (tempM.isNotEmpty()) {
                    currentMovieInfoTMDBIDOneStream = tempM
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //BACKDROP_COVER
        var backdropCover = ""
        try{
            // The single backdrop string is preferred; the first entry of backdropPath is used
            // only when it is empty.
            backdropCover = callback.getInfo()?.backdrop ?: ""
            if (backdropCover.isEmpty()) {
                val backdropPaths = callback.getInfo()?.backdropPath?: ArrayList()
                if (backdropPaths.isNotEmpty()) {
                    backdropCover = backdropPaths[0]
                }
            }
        }  catch (e: java.lang.Exception) {
        }
        //YOUTUBE_TRAILER
        var youtubeTrailer = ""
        try{
            youtubeTrailer = callback.getInfo()?.youtubeTrailer ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //GENRE
        try {
            if (currentMovieInfoGenreOneStream.isEmpty()) {
                val tem = callback.getInfo()?.genre ?: ""
                if (tem.isNotEmpty()) {
                    currentMovieInfoGenreOneStream = tem
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //PLOT
        var plot = ""
        try{
            plot = callback.getInfo()?.plot ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //CAST
        var cast = ""
        try{
            cast = callback.getInfo()?.cast ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //RATING
        try {
            if (currentMovieInfoRatingOneStream.isEmpty()) {
                val tempR = callback.getInfo()?.rating ?: ""
                if (tempR.isNotEmpty()) {
                    currentMovieInfoRatingOneStream = tempR
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //DIRECTOR
        var director = ""
        try{
            director = callback.getInfo()?.director ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //RELEASEDATE
        var releaseDate = ""
        try{
            releaseDate = callback.getInfo()?.releaseDate ?: ""
        }  catch (e: java.lang.Exception) {
        }
        //DURATION
        var duration = ""
        try{
            duration = (callback.getInfo()?.durationSecs ?: "").toString()
        }  catch (e: java.lang.Exception) {
        }
        //ISADULT
        try {
            if (currentMovieInfoIsAdultOneStream.isEmpty()) {
                // isAdult is converted to text the same way; an empty result leaves the stored
                // value unchanged.
                val ad = (callback.getInfo()?.isAdult ?: "").toString()
                if (ad.isNotEmpty()) {
                    currentMovieInfoIsAdultOneStream = ad
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //CATEGORYID
        try {
            if (currentMovieInfoCategoryID.isEmpty()) {
                // Only the first category is kept; an empty or missing list leaves the category ID
                // unchanged.
                if ((callback.getInfo()?.categories?.isNotEmpty())==true) {
                    currentMovieInfoCategoryID = callback.getInfo()?.categories?.get(0).toString()
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //URL_ID
        try {
            if (currentMovieInfoStreamIDOneStream.isEmpty()) {
                val tempId = callback.getVod()?.streamID ?: ""
                if (tempId.isNotEmpty()) {
                    currentMovieInfoStreamIDOneStream = tempId
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //NAME
        try {
            if (currentMovieInfoName.isEmpty()) {
                val gg = callback.getVod()?.name ?: ""
                if (gg.isNotEmpty()) {
                    currentMovieInfoName = gg
                }
            }
        } catch (e: java.lang.Exception) {
        }
        //FORMAT DURATION
        try{
            // durationSecs arrives as text; a non-numeric value throws here and leaves duration as
            // the raw string. Example: 5430 gives 1 (5430/3600 truncated) and round(1830/60) = 31,
            // so "1h 31m".
            val durationGG = (duration.toFloat()/3600).toInt()
            var tempStr1 = "${durationGG}h "
            val tems = Math.round((duration.toFloat()%3600)/60)
            // Under one hour the hour part is dropped, so 2700 seconds becomes "45m" rather than
            // "0h 45m".
            if(durationGG == 0) {
                tempStr1 = ""
            }
            val tempStr2 = "${tems}m"
            duration = "$tempStr1$tempStr2"
        }
        catch (e: Exception) {
        }
        //URL
        var url = ""
        try {
            if (currentMovieURL.isEmpty()) {
                // mp4 is taken before mkv; if neither link is present the URL stays empty and the
                // movie is still added.
                if(callback.getVod()?.links?.mp4!=null && (callback.getVod()?.links?.mp4?.isNotEmpty())==true) {
                    url = callback.getVod()?.links?.mp4?:""
                } else if(callback.getVod()?.links?.mkv!=null && (callback.getVod()?.links?.mkv?.isNotEmpty())==true) {
                    url = callback.getVod()?.links?.mkv?:""
                }
                if (url.isNotEmpty()) {
                    currentMovieURL = url
                }
            }
        } catch (e: java.lang.Exception) {
        }

        //PUT DATA
        try {
            // Every model is built from the current-movie fields plus the locals read above; any
            // failure while building it still advances through proceedFromVodInfo.
            val recentMoviesInfoModel = RecentMoviesInfoModel()
            recentMoviesInfoModel.name = currentMovieInfoName
            recentMoviesInfoModel.director = director
            recentMoviesInfoModel.backdropPath = backdropCover
            recentMoviesInfoModel.cast = cast
            recentMoviesInfoModel.streamID = currentMovieInfoStreamIDOneStream
            recentMoviesInfoModel.description = plot
            recentMoviesInfoModel.genre = currentMovieInfoGenreOneStream
            recentMoviesInfoModel.tmdbID = currentMovieInfoTMDBIDOneStream
            recentMoviesInfoModel.isAdult = currentMovieInfoIsAdultOneStream
            recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
            recentMoviesInfoModel.lastModified = currentMovieInfoLastModified
            recentMoviesInfoModel.releaseDate = releaseDate
            recentMoviesInfoModel.youtubeTrailer = youtubeTrailer
            recentMoviesInfoModel.rating = currentMovieInfoRatingOneStream
            recentMoviesInfoModel.duration = duration
            recentMoviesInfoModel.type = currentlyCompletedLive_Movies_Series
            recentMoviesInfoModel.cover = currentMovieCover
            recentMoviesInfoModel.url = currentMovieURL
            recentMoviesInfoModel.num = currentMovieNum
            recentMoviesInfoModel.tmdbMovieNameFilePath = tmdbMovieNameFilePath
            // Entries are appended in the order responses arrive, tagged with currentMovieNum for
            // ordering.
            finalMoviesList.add(recentMoviesInfoModel)
            proceedFromVodInfo()
        } catch (e : Exception) {
            //proceed
            proceedFromVodInfo()
        }
    }
    /***** RECENT ADDED MOVIES ENDS *****/

    //FUNCTION_DO_WORK
    override suspend fun doWork(): Result {
        // coroutineScope waits for the IO work to finish before reporting success, so the result
        // is always success when doWorkOnBackground returns.
        return coroutineScope {
            // The download itself runs on the IO dispatcher
            withContext(Dispatchers.IO) {
                doWorkOnBackground()
            }
            Result.success()
        }
    }

    private fun printLog(error: String) {
    }
}
