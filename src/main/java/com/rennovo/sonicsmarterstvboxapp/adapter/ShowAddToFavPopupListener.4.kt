package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import android.widget.TextView

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Same behaviour as LoadImageListener: the secondary name appears on image error and hides on
 * success, unless the stream is blocked.
 */
class ShowAddToFavPopupListener(
    private val isStreamBlocked: Boolean,
    private val tvMovieNameSecondary: TextView?
) : ImageRequest.Listener {

    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            // Blocked streams leave visibility unchanged.
            if (!isStreamBlocked) {
                tvMovieNameSecondary?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            if (!isStreamBlocked) {
                tvMovieNameSecondary?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }
}
