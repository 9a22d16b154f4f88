/*
 * Closed set of multi-user screen events, where each data class carries the inputs its handler
 * receives.
 */
package com.rennovo.sonicsmarterstvboxapp.sealedclasses

import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

sealed class MultiUserActivityEvents
{
    data class refreshAdapter(val isFirstTime : Boolean, val calledFrom : String) : MultiUserActivityEvents()

    // The playlist is nullable, so a handler must allow for the case where no playlist is given.
    data class OnDeletePlaylistClicked(val playlist : MultiUserDBModel?) : MultiUserActivityEvents()

    data class CheckAndDeletePlaylistPictureIfExists(val pictureID : String) : MultiUserActivityEvents()

    data object Nothing : MultiUserActivityEvents()
}
