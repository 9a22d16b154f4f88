/*
 * Sorts Pair elements ascending by their second value converted with toLong, so 1.2 equals 1.9.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import java.util.Comparator

class SortedByComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return ((o1 as Pair<*, *>).second as Number).toLong().compareTo(((o2 as Pair<*, *>).second as Number).toLong())
    }
}
