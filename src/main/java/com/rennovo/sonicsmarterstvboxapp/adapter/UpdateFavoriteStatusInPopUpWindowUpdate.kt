/*
 * Stores in the shared reference whether the selected VOD stream is a favorite for the current
 * user, or null when repo is null.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import kotlin.jvm.internal.Ref

import com.rennovo.sonicsmarterstvboxapp.utils.Common

suspend fun MoviePosterAdapter.updateFavoriteStatusInPopUpWindowUpdate(checkFavourite: Ref.ObjectRef<Any?>) {
    checkFavourite.element = repo?.checkFavourite(this@updateFavoriteStatusInPopUpWindowUpdate.selectedStreamID, selectedCategoryID,"vod",Common.getUserID(context))
}
