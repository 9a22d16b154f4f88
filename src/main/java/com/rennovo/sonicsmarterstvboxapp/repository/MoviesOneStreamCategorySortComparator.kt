/*
 * Compares category records by sortingPos only, so a sort with it puts smaller positions first and
 * leaves the other fields out of the ordering.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel

import java.util.Comparator

/*comparator to sort the movie one stream categories*/
class MoviesOneStreamCategorySortComparator<T> : Comparator<Any?> {
    /**
     * Both arguments need to be non-null LiveStreamCategoryIdDBModel, or the cast throws; with
     * sortingPos 0 and 7 the result is negative, so 0 leads.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o1 as LiveStreamCategoryIdDBModel).sortingPos,
            (o2 as LiveStreamCategoryIdDBModel).sortingPos
        )
}
