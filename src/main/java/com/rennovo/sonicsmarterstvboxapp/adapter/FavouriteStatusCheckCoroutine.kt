/*
 * Runs a favourite lookup for the adapter's selected VOD stream and category during construction,
 * writing the repository's result into the shared reference for the caller to read afterwards.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import kotlin.jvm.internal.Ref

import com.rennovo.sonicsmarterstvboxapp.utils.Common

class FavouriteStatusCheckCoroutine(
    val checkFavourite: Ref.ObjectRef<Any?>,
    val adapter: AllMoviesAdapter
) {
    init {
        check()
    }

    private fun check() {
        checkFavourite.element = Common.repo?.checkFavourite(
            adapter.selectedStreamID,
            adapter.selectedCategoryID,
            "vod",
            Common.getUserID(adapter.context)
        )
    }
}
