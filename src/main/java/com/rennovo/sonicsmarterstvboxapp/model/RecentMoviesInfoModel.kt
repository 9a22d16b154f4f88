package com.rennovo.sonicsmarterstvboxapp.model

import java.io.Serializable

data class RecentMoviesInfoModel(
    var id: Int? = 0,
    var num: Int? = 0,
    var name: String? = "",
    var type: String? = "",
    var streamID: String? = "",
    var categoryID: String? = "",
    var refCatID: String? = "",
    var cover: String? = "",
    var backdropPath: String? = "",
    var director: String? = "",
    var cast: String? = "",
    var description: String? = "",
    var genre: String? = "",
    var releaseDate: String? = "",
    var youtubeTrailer: String? = "",
    var rating: String? = "",
    var duration: String? = "",
    var lastModified: String? = "",
    var containerExtension: String? = "",
    var videoQualityName: String? = "",
    var audioQualityName: String? = "",
    var url: String? = "",
    var tmdbID: String? = "",
    var isAdult: String? = "",
    var seasons: Int? = 0,
    var episodeRuntime: String? = "",
    var tmdbMovieNameFilePath: String? = "",
    var episodeRunTime: String? = "",
    var tmdbId: String? = "",
    var movieImage: String? = "",
    var trailerLatest: String? = "",
    var categoryName: String? = "",
    var added: String? = "",
    var categoryId: String? = "",
    var streamId: String? = "",
    var rating5Based: Float? = 0f,
    var formatedDate: String? = "",
) : Serializable {
    var adult: String?
        @JvmName("adultAlias") get() = isAdult
        @JvmName("adultAlias") set(value) { isAdult = value }
}
