/*
 * Orders category records by ascending sortingPos, so they can be passed to any sort call that
 * takes a Comparator.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel

import java.util.Comparator

/*comparator to sort the live categories*/
class LiveCategorySortComparator<T> : Comparator<Any?> {
    /**
     * Both arguments must be non-null LiveStreamCategoryIdDBModel objects or the cast throws;
     * positions 1 and 3 give a negative result, so 1 sorts first.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o1 as LiveStreamCategoryIdDBModel).sortingPos,
            (o2 as LiveStreamCategoryIdDBModel).sortingPos
        )
}
