package com.rennovo.sonicsmarterstvboxapp.fragment

import kotlinx.coroutines.Dispatchers

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.withContext

/**
 * Checks the current channel's favorite status and updates the heart icon.
 */
internal suspend fun LiveFragment.updateFavoriteHeartStatus(
    checkFavourite: Ref.ObjectRef<Any?>,
    tempFound: Ref.ObjectRef<Any?>,
    liveChannel: LiveStreamsDBModel?,
) {
    // Dispatchers.IO supplies the context the repository lookup runs in, and execution resumes on the
    // caller's context afterwards.
    withContext(Dispatchers.IO) {
        try {
            checkFavourite.element = Common.repo?.checkFavourite(
                liveChannel?.streamId,
                liveChannel?.categoryId,
                liveChannel?.streamType,
                Common.getUserID(requireContext()),
            )
        } catch (e: Exception) {
            // errors leave the previous value in place
        }
    }
    // A null or empty result leaves tempFound unchanged, so an earlier value still decides the
    // icon.
    val fav = checkFavourite.element as Collection<*>?
    if (fav != null && fav.isNotEmpty()) {
        tempFound.element = "available"
    }
    // This runs even when the lookup threw, using whatever tempFound already held.
    updateFavoriteHeart(tempFound.element as String?)
}
