/*
 * Forwards messages at five levels to android.util.Log under the given tag, passing a null message
 * as the text "null".
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.util.Log

/** The app's logger over android.util.Log. */
object SmartersLog {
    fun e(tag: String?, message: String?) { Log.e(tag, message ?: "null") }
    fun w(tag: String?, message: String?) { Log.w(tag, message ?: "null") }
    fun i(tag: String?, message: String?) { Log.i(tag, message ?: "null") }
    fun d(tag: String?, message: String?) { Log.d(tag, message ?: "null") }
    fun v(tag: String?, message: String?) { Log.v(tag, message ?: "null") }
}
