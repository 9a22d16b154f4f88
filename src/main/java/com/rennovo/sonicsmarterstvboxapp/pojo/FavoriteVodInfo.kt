package com.rennovo.sonicsmarterstvboxapp.pojo

/** A favourite movie with its play URL and the position it was left at. */
class FavoriteVodInfo(
    var playUrl: String? = null,
    var movieTitle: String? = null,
    var position: Long = 0L
)
