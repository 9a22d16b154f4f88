package com.rennovo.sonicsmarterstvboxapp.adapter

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import android.view.View
import android.widget.TextView

class ShowAddToFavPopupListener(
    private val isStreamBlocked: Boolean,
    private val tvMovieNameSecondary: TextView
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) = super.onCancel(request)
    override fun onError(request: ImageRequest, result: ErrorResult) {

        super.onError(request, result)

        try {
            if (!isStreamBlocked) {

                tvMovieNameSecondary.visibility = View.VISIBLE
            }

        } catch (e: Exception) {

        }
    }

    override fun onStart(request: ImageRequest) = super.onStart(request)
    /**
     * Unlike onError, success also sets the secondary title visible, so it stays shown in both
     * outcomes.
     */
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

        super.onSuccess(request, result)

        try {
            if (!isStreamBlocked) {

                tvMovieNameSecondary.visibility = View.VISIBLE
            }

        } catch (e: Exception) {

        }
    }

}
