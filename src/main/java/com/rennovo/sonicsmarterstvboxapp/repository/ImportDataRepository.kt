package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel

//Fetching a single movie info from the API callback and saving it as a recent movie.
suspend fun ImportDataRepository.vodInfoSuccessOneStreamAPI(vodInfoCallback: VODSingleStreamInfoCallback) {
    //Info: Fetch all details of cast, crew and all other data.
    try {
        // Only fills the cover when it is still empty, so a value already held on the repository
        // wins over the API response.
        if (currentMovieCoverOneStream.isEmpty()) {
            currentMovieCoverOneStream = vodInfoCallback.info?.movieImage ?: ""
        }
    }catch (_: Exception){}
    try {
        if (currentMovieInfoTMDBIDOneStream.isEmpty()) {
            currentMovieInfoTMDBIDOneStream = vodInfoCallback.info?.tmdbID?.toString() ?: ""
        }
    }catch (_: Exception){}
    // Backdrop, trailer, plot, cast, director, release date and duration are local and always
    // taken from this response, unlike the repository fields that keep earlier values.
    var currentMovieInfoBackDropOneStream = ""
    try {
        currentMovieInfoBackDropOneStream = vodInfoCallback.info?.backdrop ?: ""
        //Info: Falling back to the first backdrop path when no backdrop is given.
        try {
            if (currentMovieInfoBackDropOneStream.isEmpty()) {
                val backdrop = vodInfoCallback.info?.backdropPath ?: arrayListOf()
                if (backdrop.isNotEmpty()) {
                    // Only the first entry of the backdrop list is used when the single backdrop
                    // field is empty.
                    currentMovieInfoBackDropOneStream = backdrop[0]
                }
            }
        }catch (_: Exception){}
    }catch (_: Exception){}
    var currentMovieInfoTrailerOneStream = ""
    try {
        currentMovieInfoTrailerOneStream = vodInfoCallback.info?.youtubeTrailer ?: ""
    }catch (_: Exception){}
    try {
        if (currentMovieInfoGenreOneStream.isEmpty()) {
            currentMovieInfoGenreOneStream = vodInfoCallback.info?.genre ?: ""
        }
    }catch (_: Exception){}
    var currentMovieInfoDiscOneStream  = ""
    try {
        currentMovieInfoDiscOneStream = vodInfoCallback.info?.plot ?: ""
    }catch (_: Exception){}
    var currentMovieInfoCastOneStream  = ""
    try {
        currentMovieInfoCastOneStream = vodInfoCallback.info?.cast ?: ""
    }catch (_: Exception){}
    try {
        if (currentMovieInfoRatingOneStream.isEmpty()) {
            currentMovieInfoRatingOneStream = vodInfoCallback.info?.rating ?: ""
        }
    }catch (_: Exception){}
    var currentMovieInfoDirectorOneStream = ""
    try {
        currentMovieInfoDirectorOneStream = vodInfoCallback.info?.director ?: ""
    }catch (_: Exception){}
    var currentMovieInfoReleaseDateOneStream = ""
    try {
        currentMovieInfoReleaseDateOneStream = vodInfoCallback.info?.releaseDate ?: ""
    }catch (_: Exception){}
    var currentMovieInfoDurationOneStream = ""
    try {
        currentMovieInfoDurationOneStream = vodInfoCallback.info?.durationSecs?.toString() ?: ""
    }catch (_: Exception){}
    try {
        if (currentMovieInfoIsAdultOneStream.isEmpty()) {
            currentMovieInfoIsAdultOneStream = vodInfoCallback.info?.isAdult?.toString() ?: ""
        }
    }catch (_: Exception){}
    try {
        if (currentMovieInfoCategoryIDOneStream.isEmpty()) {
            // With no categories the id is set to an empty string, otherwise the first category is
            // stored as text.
            if (vodInfoCallback.info?.categories.isNullOrEmpty()) {
                currentMovieInfoCategoryIDOneStream = ""
            } else {
                //Info: Fetching the first category id of the movie.
                currentMovieInfoCategoryIDOneStream = vodInfoCallback.info?.categories?.get(0).toString()
            }
        }
    }catch (_:Exception){}
    try {
        if (currentMovieInfoStreamIDOneStream.isEmpty()) {
            // The stream id is taken from the vod block, not from info, and is kept if already
            // set.
            currentMovieInfoStreamIDOneStream = vodInfoCallback.vod?.streamID ?: ""
        }
    }catch (_:Exception){}
    try {
        if (currentMovieInfoNameOneStream.isEmpty()) {
            currentMovieInfoNameOneStream = vodInfoCallback.vod?.name ?: ""
        }
    }catch (_: Exception){}
    var hour = ""
    var minute = ""
    try {
        // Whole hours come from truncating seconds/3600, and minutes are the rounded remainder,
        // e.g. 5430 s gives 1 and round(30.5)=31, so "1h 31m". An empty or non-numeric duration
        // throws here and leaves the value as given.
        hour = (currentMovieInfoDurationOneStream.toFloat()/3600).toInt().toString()
        minute = Math.round(currentMovieInfoDurationOneStream.toFloat()%3600/60).toString()
        //Info: Converting into proper format to display the duration
        currentMovieInfoDurationOneStream = if (hour=="0") {
            "${minute}m"
        }else{
            "${hour}h ${minute}m"
        }
    }catch (_:Exception){}
    try {
        if (currentMovieInfoLinksOneStream.isEmpty()) {
            var tempLinks = ""
            // mp4 is preferred over mkv. When neither is present the existing link is left as it
            // was rather than cleared.
            if (!vodInfoCallback.vod?.links?.mp4.isNullOrEmpty()) {
                tempLinks = vodInfoCallback.vod?.links?.mp4 ?: ""
            }else if (!vodInfoCallback.vod?.links?.mkv.isNullOrEmpty()) {
                tempLinks = vodInfoCallback.vod?.links?.mkv ?: ""
            }
            if (tempLinks.isNotEmpty()) {
                currentMovieInfoLinksOneStream = tempLinks
            }
        }
    }catch (_: Exception){}

    //Info: Inserting all details of a movie to database after getting successful info response
    userRepo.addToRecentMoviesSeriesInfoTableOneStream(
        RecentMoviesInfoModel().apply {
            name = currentMovieInfoNameOneStream
            director = currentMovieInfoDirectorOneStream
            backdropPath = currentMovieInfoBackDropOneStream
            cast = currentMovieInfoCastOneStream
            streamID = currentMovieInfoStreamIDOneStream
            description = currentMovieInfoDiscOneStream
            genre = currentMovieInfoGenreOneStream
            tmdbID = currentMovieInfoTMDBIDOneStream
            adult = currentMovieInfoIsAdultOneStream
            categoryID = currentMovieInfoCategoryIDOneStream
            releaseDate = currentMovieInfoReleaseDateOneStream
            youtubeTrailer = currentMovieInfoTrailerOneStream
            rating = currentMovieInfoRatingOneStream
            duration = currentMovieInfoDurationOneStream
            // Rows written here are always marked as movies in the recent table.
            type = "movie"
            cover = currentMovieCoverOneStream
            url = currentMovieInfoLinksOneStream
            // The number is not read from the response, only from the repository state.
            num = currentMovieNumOneStream
        }
    )
}
