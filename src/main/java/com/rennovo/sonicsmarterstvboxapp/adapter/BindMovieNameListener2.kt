/*
 * Coil listener for list items: when the poster image fails, the secondary name label is shown in
 * its place; when it loads, the label is set to GONE. Items flagged adult keep their label state.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.jvm.internal.Ref

import android.view.View

class BindMovieNameListener2(val isMovieAdult: Ref.BooleanRef, val holder: AllMoviesAdapter.ViewHolder) :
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
        // Exceptions from touching the holder's view are swallowed here, so a failing label update
        // does not propagate into Coil's callback.
        try {
            if (!isMovieAdult.element)
            holder.tvMovieNameSecondary?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}
