package com.rennovo.sonicsmarterstvboxapp.adapter

import V1.e_2
import V1.g_2
import V1.h_2
import V1.r_2
import android.view.View
import android.widget.TextView

class LoadImageListener(
    private val isStreamBlocked: Boolean,
    private val tvMovieNameSecondary: TextView?
) : g_2.b_2 {
    override fun onCancel(request: g_2) = h_2.a(this, request)
    /**
     * Forwards to the interface's default handling first, then reveals the text title as a
     * fallback for the missing image.
     */
    override fun onError(request: g_2, result: e_2) {

        h_2.b(this, request, result)

        try {
            if (!isStreamBlocked) {

                tvMovieNameSecondary?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {

        }
    }

    override fun onStart(request: g_2) = h_2.c(this, request)
    /**
     * Once the image loads, the text title is hidden; blocked streams leave its visibility
     * untouched.
     */
    override fun onSuccess(request: g_2, result: r_2) {

        h_2.d(this, request, result)

        try {
            if (!isStreamBlocked) {

                tvMovieNameSecondary?.visibility = View.GONE
            }

        } catch (e: Exception) {

        }
    }
}
