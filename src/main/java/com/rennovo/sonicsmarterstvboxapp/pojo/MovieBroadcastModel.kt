package com.rennovo.sonicsmarterstvboxapp.pojo

import java.io.Serializable

/** The movie the player reports back to the info screen: which one it is, where it was left. */
class MovieBroadcastModel(
    var movieId: Int? = null,
    var movieInfoId: Int? = null,
    var position: Int? = null,
    var extension: String? = null,
    var movietitle: String? = null
) : Serializable
