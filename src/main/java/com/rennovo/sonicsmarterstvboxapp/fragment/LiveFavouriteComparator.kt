/*
 * Orders pairs ascending by their second element as a Long; non-numeric seconds throw.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

class LiveFavouriteComparator<T> : java.util.Comparator<Pair<*, *>> {
    override fun compare(o1: Pair<*, *>, o2: Pair<*, *>): Int {
        return (o1.second as Number).toLong().compareTo((o2.second as Number).toLong())
    }
}
