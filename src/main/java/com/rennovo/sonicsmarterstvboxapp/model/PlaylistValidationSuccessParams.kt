/*
 * Groups five playlist values into one data class; each defaults to 0, an empty string or false,
 * so callers may pass only some of them by name.
 */
package com.rennovo.sonicsmarterstvboxapp.model

data class PlaylistValidationSuccessParams(
    val playlistID: Int = 0,
    val currentAppType: String = "",
    val checkPlaylistAutoUpdateStatus: Boolean = false,
    val playlistAddedFirstTimeAddedMessageRes: Int = 0,
    val routeToScreen: String = ""
)
