package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import android.widget.TextView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Shows the secondary title when the image fails and hides it on success, unless the stream is
 * blocked.
 */
class ShowAddToFavPopupListener(private val isStreamBlocked: Boolean, private val tvMovieNameSecondary: TextView?) :
    ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            // Exceptions from the visibility change are swallowed so the image request is not
            // disturbed.
            if (!isStreamBlocked) tvMovieNameSecondary?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            if (!isStreamBlocked) tvMovieNameSecondary?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}
