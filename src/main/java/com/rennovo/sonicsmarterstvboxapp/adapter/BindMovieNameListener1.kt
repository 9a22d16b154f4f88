/*
 * Coil image-request listener that switches a list item's secondary name label by load outcome:
 * the label is shown when the image fails, removed from layout when it loads, and left untouched
 * for adult items.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.jvm.internal.Ref

import android.view.View

/**
 * The adult flag is read through the shared reference when each callback fires, not captured at
 * construction.
 */
class BindMovieNameListener1(val isMovieAdult: Ref.BooleanRef, val holder: AllMoviesAdapter.ViewHolder) :
    ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            if (!isMovieAdult.element)
                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        } catch (_: Exception) {

        }
    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            if (!isMovieAdult.element)
                holder.tvMovieNameSecondary?.visibility = View.GONE
        } catch (_: Exception) {

        }
    }
}
