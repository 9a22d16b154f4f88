/*
 * Sorts category records from lowest to highest sortingPos, using the same rule as the other
 * category comparators here.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel

import java.util.Comparator

/*comparator to sort the live one stream categories*/
class LiveOneStreamCategorySortComparator<T> : Comparator<Any?> {
    /**
     * Each argument is cast to LiveStreamCategoryIdDBModel, and the cast throws on null or any
     * other type; compareValues on 5 and 2 is positive, so 2 comes first.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o1 as LiveStreamCategoryIdDBModel).sortingPos,
            (o2 as LiveStreamCategoryIdDBModel).sortingPos
        )
}
