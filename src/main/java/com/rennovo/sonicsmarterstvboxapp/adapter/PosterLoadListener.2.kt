package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Shows the secondary title text only when the poster fails to load, so a name appears in place of
 * a missing image.
 */
class PosterLoadListener(
    private val isMovieAdult: Boolean,
    private val holder: SeriesPosterAdapter.PosterViewHolder
) : ImageRequest.Listener {

    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            // Adult items never have their secondary title shown or hidden here.
            if (!isMovieAdult) holder.tvMovieNameSecondary?.visibility =
                View.VISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            if (!isMovieAdult) holder.tvMovieNameSecondary?.visibility =
                View.GONE
        } catch (_: Exception) {
        }
    }

}
