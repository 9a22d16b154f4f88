/*
 * Wraps one call's outcome in exactly one of four sealed cases, so a when expression over it can
 * cover them all without an else branch.
 */
package com.rennovo.sonicsmarterstvboxapp.callback

import retrofit2.Response

/** Outcome of one API call: the parsed body, an HTTP error, a thrown exception or an unfollowed redirect. */
sealed class APIResult<out T> {
    data class Success<out T>(val data: T) : APIResult<T>()
    data class Error(val code: Int?, val message: String?) : APIResult<Nothing>()
    data class Exception(val throwable: Throwable) : APIResult<Nothing>()
    data class Redirect(val response: Response<*>?) : APIResult<Nothing>()
}
