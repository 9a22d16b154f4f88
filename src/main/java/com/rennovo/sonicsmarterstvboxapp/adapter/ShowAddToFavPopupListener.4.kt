package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import android.widget.TextView

import V1.e_2
import V1.g_2
import V1.r_2

/**
 * Same behaviour as LoadImageListener: the secondary name appears on image error and hides on
 * success, unless the stream is blocked.
 */
class ShowAddToFavPopupListener(
    private val isStreamBlocked: Boolean,
    private val tvMovieNameSecondary: TextView?
) : g_2.b_2 {

    override fun onCancel(request: g_2) {
        super.onCancel(request)
    }

    override fun onError(request: g_2, result: e_2) {
        super.onError(request, result)
        try {
            // Blocked streams leave visibility unchanged.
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
