/*
 * A Coil image listener for the continue-watching poster switches between the artwork and a text
 * title. The secondary name shows when the image fails and hides when it loads.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter.ViewHolder

class SetPosterRequestListener(private val isMovieAdult: Boolean, private val holder: ViewHolder) :
    ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            // Adult titles are left untouched, so their secondary name keeps whatever visibility
            // it already had.
            if (!isMovieAdult) holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            if (!isMovieAdult) holder.tvMovieNameSecondary?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}
