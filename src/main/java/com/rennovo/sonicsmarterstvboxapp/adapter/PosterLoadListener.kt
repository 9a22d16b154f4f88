package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Coil [ImageRequest.Listener] that toggles the movie-name-secondary TextView based on load
 * result, for the per-poster ImageView inside [MoviePosterAdapter.PosterViewHolder].
 *
 * Behaviour:
 * - [onSuccess]: sets `holder.tvMovieNameSecondary` to GONE when [isMovieAdult] is false.
 * - [onError]:   sets `holder.tvMovieNameSecondary` to VISIBLE when [isMovieAdult] is false.
 * - [onStart] / [onCancel]: default behaviour.
 *
 * The [isMovieAdult] flag is captured at construction time, before the load starts.
 *
 * @param isMovieAdult true if the movie is adult-rated (the TextView is then left untouched).
 * @param holder       the [MoviePosterAdapter.PosterViewHolder] whose secondary TextView is toggled.
 */
class PosterLoadListener(
    private val isMovieAdult: Boolean,
    private val holder: MoviePosterAdapter.PosterViewHolder,
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        // Any exception from touching the view is swallowed, so a failed toggle never breaks the
        // image load callback.
        try {
            // Adult titles keep whatever visibility the secondary name already had.
            if (!isMovieAdult) holder.tvMovieNameSecondary?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            // With no poster image, the secondary name stands in as the visible label.
            if (!isMovieAdult) holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }
}

/**
 * Shows the secondary title text only when the poster fails to load, so a name appears in place of
 * a missing image.
 */
class SeriesPosterLoadListener(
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
