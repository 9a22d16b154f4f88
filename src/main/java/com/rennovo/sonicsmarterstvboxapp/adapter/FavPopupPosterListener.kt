package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import android.widget.TextView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Coil [ImageRequest.Listener] for the poster shown in the add-to-favourites popup.
 *
 * Toggles the movie-name-secondary TextView based on load result:
 * - [onSuccess]: hides text if stream is not blocked.
 * - [onError]: shows text if stream is not blocked.
 * - [onStart] / [onCancel]: default behaviour.
 *
 * @param isStreamBlocked true if the stream is blocked; the TextView is then left untouched.
 * @param tvMovieNameSecondary reference to the text view to show/hide.
 */
class FavPopupPosterListener(
    private val isStreamBlocked: Boolean,
    private val tvMovieNameSecondary: TextView?,
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        // The TextView may be null; the safe call then makes this a no-op.
        try {
            // When the stream is blocked, the secondary name keeps its current visibility.
            if (!isStreamBlocked) tvMovieNameSecondary?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            // Shown on a failed load so the popup still identifies the title without the poster.
            if (!isStreamBlocked) tvMovieNameSecondary?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }
}
