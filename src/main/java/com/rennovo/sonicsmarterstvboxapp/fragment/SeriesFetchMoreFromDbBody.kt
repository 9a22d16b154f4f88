/*
 * Appends the items returned by the fragment's traverseDataAndReturnList to tempMoviesList and
 * returns addAll's result, which is true only when the list changed.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.SeriesModelClass

internal class SeriesFetchMoreFromDbBody internal constructor(
    private val tempMoviesList: ArrayList<SeriesModelClass>,
    private val fragment: SeriesFragment
) {
    public final suspend fun load(): Boolean {
        return this.tempMoviesList.addAll(this.fragment.traverseDataAndReturnList())
    }
}
