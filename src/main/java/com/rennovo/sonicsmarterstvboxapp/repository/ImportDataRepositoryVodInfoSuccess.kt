package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.Random

/**
 * Turns a VOD info response into a recent-history movie entry; every missing field falls back to
 * an empty string or zero instead of failing.
 */
internal suspend fun ImportDataRepository.vodInfoSuccess(vodInfoCallback: VodInfoCallback, userID: Int) {
    var bitrate = ""
    val movies: ArrayList<String?>
    var trailer: Any? = ""
    // A bare Any() marks an unknown size, which the when below turns into an empty quality name.
    var height:Any? = Any()
    var width: Any? = Any()
    try{
        width = vodInfoCallback.info!!.video!!.width
    }catch (e: Exception)
    {
        width = Any()
    }

    try {
        trailer = vodInfoCallback.info!!.youTubeTrailer
    }catch (e: Exception)
    {
        trailer = ""
    }

    try {
        height = vodInfoCallback.info!!.video!!.codedWidth
    }catch (e: Exception)
    {
        height = Any()
    }

    // A zero width is replaced by the value read into height; if both are zero the width becomes
    // null and no quality name is given.
    if(width == 0 || width == 0.0)
    {
        if(height == 0 || height == 0.0)
        {
            width = null
        }else{
            width = height
        }
    }

    // Width may arrive as Double or Int; a Double is truncated, so 1279.9 is passed on as 1279.
    when (width) {
        is Double -> {
            bitrate = Common.getVideoQualityName(width!!.toInt())
        }
        is Int -> {
            bitrate = Common.getVideoQualityName(width!!)
        }
        else -> {
            bitrate = ""
        }
    }

    var audio = ""

    try {
        audio = vodInfoCallback.info!!.audio!!.channelLayout!!
    }catch (e: Exception){
        audio = ""
    }

    val videoDurationSeconds1 = try {
        vodInfoCallback.info!!.durationSec!!
    } catch (e: Exception) {
        0
    }

    // Example: 5430 s gives hours 1.5 (shown as 1), remainder 1830 s, minutes 30.5, so the result
    // is "1h 31m".
    val hours = videoDurationSeconds1 / 3600F
    val minutesF = videoDurationSeconds1 % 3600F
    val minutes = minutesF / 60
    var videoDuration = ""

    videoDuration = try {
        // Under one hour only minutes are shown, e.g. 2700 s becomes "45m".
        if(hours.toInt() == 0)
        {
            "${ Math.round(minutes)}m"
        }else{
            "${hours.toInt()}h ${ Math.round(minutes)}m"
        }
    }catch (e: Exception)
    {
        videoDurationSeconds1.toString()
    }

    var director = try {
        vodInfoCallback.info!!.director!!
    } catch (e: Exception) {
        ""
    }
    var cast = try {
        vodInfoCallback.info!!.cast!!
    } catch (e: Exception) {
        ""
    }
    var releaseDate = try {
        vodInfoCallback.info!!.releasedate!!
    } catch (e: Exception) {
        ""
    }
    var rating = try {
        vodInfoCallback.info!!.rating!!
    } catch (e: Exception)
    {
        ""
    }
    var plot = try {
        vodInfoCallback.info!!.plot!!
    } catch (e: Exception) {
        ""
    }
    var genre = try {
        vodInfoCallback.info!!.genre!!
    } catch (e: Exception) {
        ""
    }
    var movieImage = ""
    try {
        if(vodInfoCallback.info?.backdropPath != null)
        {
            // The cast fails if backdropPath is not a list, and the catch then leaves movieImage
            // empty.
            movies = vodInfoCallback.info!!.backdropPath!! as ArrayList<String?>
        }else{
            movies = arrayListOf()
        }
        movieImage = if(movies.size > 0)
        {
            val randomMovie = Random()
            // One backdrop is chosen at random, so the stored image can differ between calls; a
            // null entry ends in an empty image.
            movies[randomMovie.nextInt(movies.size)]!!

        }else{
            ""
        }
    }catch (e: Exception)
    {
        movieImage = ""
    }

    val recentMovieInfo = RecentMoviesInfoModel()
    recentMovieInfo.name = currentMovieInfoName
    recentMovieInfo.director = director
    recentMovieInfo.backdropPath = movieImage
    recentMovieInfo.cast = cast
    recentMovieInfo.streamID = currentMovieInfoStreamID.toString()
    recentMovieInfo.description = plot
    recentMovieInfo.genre = genre
    recentMovieInfo.categoryID = currentMovieInfoCategoryID
    recentMovieInfo.releaseDate = releaseDate
    recentMovieInfo.youtubeTrailer = trailer.toString()
    recentMovieInfo.rating = rating
    recentMovieInfo.duration = videoDuration
    // lastModified holds the duration in seconds, 0 when it is missing.
    recentMovieInfo.lastModified = videoDurationSeconds1.toString()
    recentMovieInfo.containerExtension = currentMovieContainerExtension
    recentMovieInfo.type = "movies"
    recentMovieInfo.videoQualityName = bitrate
    recentMovieInfo.audioQualityName = audio
    recentMovieInfo.cover = currentMovieCover
    recentMovieInfo.url = currentMovieURL
    recentMovieInfo.num = currentMovieNum

    //insert the movie info into db
    userRepo.addToRecentMoviesSeriesInfoTable(recentMovieInfo,"user",userID)

}
