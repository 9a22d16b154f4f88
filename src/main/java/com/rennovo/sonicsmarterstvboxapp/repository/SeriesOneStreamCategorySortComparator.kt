/*
 * Compares category records by sortingPos alone, so a sort with it lists them from the smallest
 * position up.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel

import java.util.Comparator

/*comparator to sort the series one stream categories*/
class SeriesOneStreamCategorySortComparator<T> : Comparator<Any?> {
    /**
     * Both arguments must be non-null LiveStreamCategoryIdDBModel, or the cast throws; equal
     * sortingPos values return zero, so those two records count as equal.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o1 as LiveStreamCategoryIdDBModel).sortingPos,
            (o2 as LiveStreamCategoryIdDBModel).sortingPos
        )
}
