/*
 * Compares strings in natural order; a null on either side throws NullPointerException.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import java.util.Comparator

class StringComparator : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return o1?.compareTo(o2!!)!!
    }
}
