package com.rennovo.sonicsmarterstvboxapp.model

import java.io.Serializable

data class SeriesDBModelOneStream(
    var id: Int? = 0,
    var num: String? = "",
    var name: String? = "",
    var seriesID: String? = "",
    var streamId: String? = "",
    var streamIcon: String? = "",
    var cover: String? = "",
    var backdrop: String? = "",
    var movieImage: String? = "",
    var plot: String? = "",
    var cast: String? = "",
    var director: String? = "",
    var genre: String? = "",
    var releaseDate: String? = "",
    var last_modified: String? = "",
    var added: String? = "",
    var rating: String? = "",
    var ratingFromTen: String? = "",
    var categoryId: String? = "",
    var tmdbID: String? = "",
    var isAdult: String? = "",
    var youTubeTrailer: String? = "",
    var youtubeTrailer: String? = "",
    var episodeRunTime: String? = "",
    var movieDuraton: String? = "",
    var links: String? = "",
) : Serializable
