/*
 * Sets a fixed User-Agent header, built from the app_name string, on every request passing through
 * this OkHttp interceptor.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.R
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FirebaseUserAgentInterceptor(private val context: Context?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // The value starts with a space, and context must be non-null here or the !! throws.
        val header = " TV - (" + context!!.getString(R.string.app_name) + ")"

        // header() replaces any User-Agent already on the original request.
        val request: Request = original.newBuilder()
            .header("User-Agent", header)
            .build()

        return chain.proceed(request)
    }
}
