/*
 * A Coil image listener that shows a secondary title TextView when a poster fails to load and
 * hides it when the poster loads. It leaves the TextView alone when the stream is blocked.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import android.widget.TextView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class AddToFavPopupImageListener(
    private val isStreamBlocked: Boolean,
    private val tvMovieNameSecondary: TextView,

    ) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)

        // Any exception from changing the visibility is swallowed, so a failed update leaves the
        // text as it was.
        try {
            if (!isStreamBlocked)
                tvMovieNameSecondary.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            if (!isStreamBlocked)
                tvMovieNameSecondary.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

}
