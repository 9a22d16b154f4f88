package com.rennovo.sonicsmarterstvboxapp.fragment

// Orders (key, timestamp) pairs by their timestamp
class SeriesFavoriteSortComparator<T> : Comparator<T?> {
    /**
     * Both values must be Pairs with a numeric second element, or the casts throw.
     */
    override fun compare(a: T?, b: T?): Int {
        var left = ((a as Pair<*, *>).second as Number).toLong()
        var right = ((b as Pair<*, *>).second as Number).toLong()
        return compareValues(left, right)
    }
}
