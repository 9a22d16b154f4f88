/*
 * Orders category records by ascending sortingPos, using LiveStreamCategoryIdDBModel as the
 * element type.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel

import java.util.Comparator

/*comparator to sort the movies categories*/
class MoviesCategorySortComparator<T> : Comparator<Any?> {
    /**
     * Both arguments are cast before comparing, so the list must hold only non-null
     * LiveStreamCategoryIdDBModel items; sortingPos 4 against 4 returns zero.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o1 as LiveStreamCategoryIdDBModel).sortingPos,
            (o2 as LiveStreamCategoryIdDBModel).sortingPos
        )
}
