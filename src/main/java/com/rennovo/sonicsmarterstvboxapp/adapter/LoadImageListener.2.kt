package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import android.widget.TextView

import V1.e_2
import V1.g_2
import V1.r_2

/**
 * Image load callback: the secondary name text is the fallback shown when the image fails and
 * hidden when it loads.
 */
class LoadImageListener(
    private val isStreamBlocked: Boolean,
    private val tvMovieNameSecondary: TextView?
) : g_2.b_2 {

    override fun onCancel(request: g_2) {
        super.onCancel(request)
    }

    override fun onError(request: g_2, result: e_2) {
        super.onError(request, result)
        try {
            // Blocked streams keep their name text untouched in both outcomes.
            if (!isStreamBlocked) {
                tvMovieNameSecondary?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart(request: g_2) {
        super.onStart(request)
    }

    override fun onSuccess(request: g_2, result: r_2) {
        super.onSuccess(request, result)
        try {
            if (!isStreamBlocked) {
                tvMovieNameSecondary?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }
}
