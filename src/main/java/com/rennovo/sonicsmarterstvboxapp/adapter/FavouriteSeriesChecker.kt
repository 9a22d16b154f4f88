/*
 * Asks the adapter's repo whether its selected stream and category are a "series" favourite for
 * the current user, and stores the answer in the shared Ref.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.utils.Common

import kotlin.jvm.internal.Ref

class FavouriteSeriesChecker(
    private val checkFavourite: Ref.ObjectRef<Any?>,
    private val adapter: MasterSearchAdapter,
) {
    fun check() {
        // A null repo stores null; an exception leaves the previous value untouched.
        try {
            checkFavourite.element = adapter.repo?.checkFavourite(
                adapter.selectedStreamID,
                adapter.selectedCategoryID,
                "series",
                Common.getUserID(adapter.context),
            )
        } catch (_: Exception) {
        }
    }
}
