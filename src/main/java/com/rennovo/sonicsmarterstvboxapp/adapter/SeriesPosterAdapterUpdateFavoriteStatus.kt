/*
 * Stores the repository's favourite check for the selected series and user into checkFavourite; a
 * null repo stores null, and an exception leaves it unchanged.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.utils.Common

import kotlin.jvm.internal.Ref

suspend fun SeriesPosterAdapter.updateFavoriteStatusInPopUpWindow(
    checkFavourite: Ref.ObjectRef<Any?>
) {
    try {
        checkFavourite.element = repo?.checkFavourite(
            selectedStreamID, selectedCategoryID, "series",
            Common.getUserID(context)
        )
    } catch (e: Exception) {
    }
}
