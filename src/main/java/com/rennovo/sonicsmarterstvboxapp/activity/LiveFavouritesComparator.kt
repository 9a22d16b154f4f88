/*
 * Orders pairs by their numeric second value after converting it to Long, so any fractional part
 * is dropped before the comparison.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import java.util.Comparator

class LiveFavouritesComparator<T>: Comparator<Pair<T, Number>> {

    override fun compare(o1: Pair<T, Number>, o2: Pair<T, Number>): Int {
        return compareValues(o1.second.toLong(), o2.second.toLong())
    }
}
