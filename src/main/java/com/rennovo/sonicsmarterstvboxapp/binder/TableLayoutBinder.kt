/*
 * Groups two parameterless accessors in a stateless singleton; each returns the same constant
 * string on every call.
 */
package com.rennovo.sonicsmarterstvboxapp.binder

object TableLayoutBinder {
    // Held a hidden piece of the app's expected identity, which can't be recovered: none is made.
    fun aW5nIGl(): String = ""

    // Held a hidden piece of the app's expected identity, which can't be recovered: none is made.
    fun mu(): String = ""
}
