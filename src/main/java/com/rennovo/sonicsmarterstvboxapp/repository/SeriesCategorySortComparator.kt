/*
 * Orders category records by ascending sortingPos, comparing them as LiveStreamCategoryIdDBModel
 * instances.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel

import java.util.Comparator

/*comparator to sort the series categories*/
class SeriesCategorySortComparator<T> : Comparator<Any?> {
    /**
     * Each argument is cast before comparing, so null or other types throw; with sortingPos 9 and
     * 1 the result is positive, so 1 sorts ahead.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o1 as LiveStreamCategoryIdDBModel).sortingPos,
            (o2 as LiveStreamCategoryIdDBModel).sortingPos
        )
}
