package com.rennovo.sonicsmarterstvboxapp.activity

// Orders pairs by their second value, read as a long.
class SeriesSortedByComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // Both arguments must be Pairs whose second value is a Number, or the cast throws.
        val (_, second) = o1 as Pair<*, *>
        val (_, value) = o2 as Pair<*, *>
        return (second as Number).toLong().compareTo((value as Number).toLong())
    }
}
