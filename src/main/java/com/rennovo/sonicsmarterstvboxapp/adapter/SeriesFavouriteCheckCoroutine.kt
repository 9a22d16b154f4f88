/*
 * Looks up whether a series is among the current user's favourites and sets the holder's favourite
 * icon to match. The query runs on Dispatchers.IO, and the icon is updated after resuming in the
 * caller's context.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View

import kotlin.jvm.internal.Ref

import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeriesFavouriteCheckCoroutine(
    val holder: AllMoviesAdapter.ViewHolder,
    val streamID: Ref.ObjectRef<Any?>,
    val series: Ref.ObjectRef<Any?>,
    var adapter: AllMoviesAdapter
) {
    suspend fun checkFavourite() {
        var checkFavourite = Ref.ObjectRef<Any?>()
        checkFavourite.element =
            withContext(Dispatchers.IO) {
                // streamID must hold a String or null, and series must hold a SeriesDBModel or
                // null.
                Common.repo?.checkFavourite(
                    streamID.element as (String?),
                    (series.element as SeriesDBModel?)?.categoryId,
                    "series",
                    Common.getUserID(adapter.context)
                )
            }
        // A null result counts as size 0, so it hides the icon like an empty list; one match gives
        // size 1 and shows it.
        if ((checkFavourite.element as ArrayList<*>?)?.size ?: 0 > 0) {
            holder.ivFavorite?.visibility = View.VISIBLE
        } else {
            holder.ivFavorite?.visibility = View.GONE
        }
    }
}
