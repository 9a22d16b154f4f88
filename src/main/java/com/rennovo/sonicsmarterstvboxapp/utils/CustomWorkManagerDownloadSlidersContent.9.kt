package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBMovieImageCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import retrofit2.Call
import java.util.Random

// Worker that fetches VOD and movie information and image data for the sliders.
class CustomWorkManagerDownloadSlidersContent(private val context: Context,workerParams: WorkerParameters) : CoroutineWorker(context,workerParams)
{
    private var currentMovieInfoStreamID : Int = 0
    private var currentMovieNum : Int = 0
    private var tempVodInfoCallbackOneStream : VODSingleStreamInfoCallback? = null
    private lateinit var finalMoviesList : ArrayList<RecentMoviesInfoModel>
    private var currentMovieInfoName : String = ""
    private var currentMovieURL : String = ""
    private var currentMovieCover : String = ""
    private var currentMovieInfoCategoryID : String = ""
    private var currentMovieContainerExtension : String = ""
    private var currentMovieInfoLastModified : String = ""
    private var calledFrom : String = ""
    private var currentlyCompletedLive_Movies_Series : String = ""

    private suspend fun vodInfoOneStream(tempVodInfoCallbackOneStream: VODSingleStreamInfoCallback?)
    {
        calledFrom = "one_stream_api"
        this.tempVodInfoCallbackOneStream = tempVodInfoCallbackOneStream
        // Any failure reading the TMDB id yields an empty string, which routes to the no-TMDB
        // branch.
        val tempTmdbID : String = try
        {
            if (tempVodInfoCallbackOneStream?.info != null)
            {
                tempVodInfoCallbackOneStream.info?.tmdbID.toString()
            }
            else
            {
                ""
            }
        }
        catch (e: Exception)
        {
            ""
        }

        // A blank TMDB id skips the image lookup and builds the entry directly with an empty TMDB
        // path.
        if(tempTmdbID.isNotEmpty())
        {
            // Without a TMDB Retrofit instance no images can be requested, so the error handler
            // runs and the method returns early.
            if (context.retrofitObjectTMDB() == null)
            {
                getMovieImagesResponseError()
                return
            }
            val retrofit = context.retrofitObjectTMDB()
            val getMovieImages: Call<TMDBMovieImageCallback>? = retrofit?.create(RetrofitPost::class.java)?.getMovieImages(tempTmdbID, AppConst.TMDB_API_KEY, "en")
            // Blocking Retrofit call on the worker's coroutine; a null body or a non-2xx status
            // both go to the error path.
            val response = getMovieImages?.execute()

            if (response?.body() == null || !response.isSuccessful)
            {
                getMovieImagesResponseError()
            }
            else
            {
                getMovieImagesResponseSuccess(response.body())
            }
        }
        else
        {
            vodInfoResponseOneStream(tempVodInfoCallbackOneStream, "")
        }
    }

    private suspend fun vodInfoResponse(callback: VodInfoCallback?, tmdbPath :String)
    {
        currentlyCompletedLive_Movies_Series = "movies"
        try
        {
            // With no info object, no entry is added, but the worker still moves on to the next
            // step.
            if(callback?.info == null)
            {
                proceedFromVodInfo()
                return
            }

            var tempBackDropPath : ArrayList<String?> = ArrayList()
            var tempU_hd_video_width : Any
            tempU_hd_video_width = Any()

            var tempU_video_video_width : Any
            tempU_video_video_width = Any()

            val youtubeTrailer = callback.info?.youTubeTrailer ?: ""
            try
            {
                tempU_hd_video_width = callback.info?.video?.width ?: Any()
            }
            catch (e: Exception)
            {
                // keeps the default value
            }
            try
            {
                tempU_video_video_width = callback.info?.video?.codedWidth ?: Any()
            }
            catch (e: Exception)
            {
                // keeps the default value
            }
            // The HD width wins unless it is zero; then the coded width is used. Either may arrive
            // as Int or Double, and any other type gives no width.
            val tempVideoWidth : Any? = if(tempU_hd_video_width == 0 || tempU_hd_video_width == 0.0)
            {
                if(tempU_video_video_width == 0 || tempU_video_video_width == 0.0){
                    null
                }
                else if(tempU_video_video_width is Double)
                {
                    tempU_video_video_width
                }
                else if(tempU_video_video_width is Int)
                {
                    tempU_video_video_width
                }
                else
                {
                    null
                }
            }
            else if(tempU_hd_video_width is Double)
            {
                tempU_hd_video_width
            }
            else if(tempU_hd_video_width is Int)
            {
                tempU_hd_video_width
            }
            else
            {
                null
            }

            // A Double width is truncated to Int before naming the quality, so 1919.9 is treated
            // as 1919. No usable width gives an empty quality name.
            val videoQuality  = if(tempVideoWidth is Double)
            {
                val temptempVideoWidth = tempVideoWidth as Double
                Common.getVideoQualityName(temptempVideoWidth.toInt())
            }
            else if(tempVideoWidth is Int)
            {
                val temptempVideoWidth = tempVideoWidth as Int
                Common.getVideoQualityName(temptempVideoWidth)
            }
            else
            {
                ""
            }
            val audioQuality = callback.info?.audio?.channelLayout ?: ""
            // A missing duration becomes 0, which formats as "0m".
            val mDurationSeconds :Int = (callback.info?.durationSec) ?: 0

            // Converts seconds to "Xh Ym", or "Ym" under an hour. For example, 5430 seconds gives
            // h = 1, rest = 1830, m = round(30.5) = 31, so the result is "1h 31m". Minutes are
            // rounded, so 3599 seconds gives "60m".
            val movieDuration : String = mDurationSeconds.toFloat().run {
                val h = (this / 3600).toInt()
                val rest = this % 3600
                try
                {
                    val m = Math.round(rest / 60)
                    if (h == 0) "${m}m" else "${h}h ${m}m"
                }
                catch (e: Exception)
                {
                    mDurationSeconds.toString()
                }
            }
            val director : String = callback.info?.director ?: ""
            val cast : String = callback.info?.cast ?: ""
            val releaseDate = callback.info?.releasedate ?: ""
            val rating = callback.info?.rating ?: ""
            val plot = callback.info?.plot ?: ""
            val genre = callback.info?.genre ?: ""
            // A backdrop list of another type, or a null entry, throws here and falls back to an
            // empty path.
            val backDropPath  = try
            {
                if(callback.info?.backdropPath != null)
                {
                    tempBackDropPath = callback.info?.backdropPath as ArrayList<String?>
                }
                if(tempBackDropPath.size<=0)
                {
                    ""
                }
                else
                {
                    // One backdrop is picked at random each run, so repeated runs can show
                    // different images for the same movie.
                    tempBackDropPath[Random().nextInt(tempBackDropPath.size)]!!
                }
            }
            catch (e: Exception)
            {
                ""
            }
            // The name, stream id, category, cover, URL, num, extension and last-modified values
            // come from the current-movie fields, which must already be set before this callback
            // runs.
            val temprecentMoviesInfoModel = RecentMoviesInfoModel()
            temprecentMoviesInfoModel.name  = currentMovieInfoName
            temprecentMoviesInfoModel.director = director
            temprecentMoviesInfoModel.backdropPath = backDropPath
            temprecentMoviesInfoModel.cast = cast
            temprecentMoviesInfoModel.streamID = currentMovieInfoStreamID.toString()
            temprecentMoviesInfoModel.description =   plot
            temprecentMoviesInfoModel.genre =genre
            temprecentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
            temprecentMoviesInfoModel.releaseDate  =   releaseDate
            temprecentMoviesInfoModel.youtubeTrailer = youtubeTrailer
            temprecentMoviesInfoModel.rating = rating
            temprecentMoviesInfoModel.duration = movieDuration
            temprecentMoviesInfoModel.lastModified = currentMovieInfoLastModified
            temprecentMoviesInfoModel.containerExtension  =   currentMovieContainerExtension
            temprecentMoviesInfoModel.type = "movies"
            temprecentMoviesInfoModel.videoQualityName = videoQuality
            temprecentMoviesInfoModel.audioQualityName = audioQuality
            temprecentMoviesInfoModel.cover = currentMovieCover
            temprecentMoviesInfoModel.url =   currentMovieURL
            temprecentMoviesInfoModel.num = currentMovieNum
            temprecentMoviesInfoModel.tmdbMovieNameFilePath = tmdbPath

            // Requires finalMoviesList to be initialised; otherwise the access throws, is caught
            // below, and the entry is dropped.
            finalMoviesList.add(temprecentMoviesInfoModel)
            proceedFromVodInfo()
        }
        catch (e: Exception)
        {
            proceedFromVodInfo()
        }
    }

}
