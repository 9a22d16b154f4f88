/*
 * Coil listener for a popup's secondary name label: a failed image load shows the label, a
 * successful one sets it to GONE, and adult content leaves it unchanged either way.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import android.view.View
import android.widget.TextView

/**
 * Here the adult flag is a plain value fixed at construction, and the label is passed directly
 * rather than through a view holder.
 */
class PopupSecondaryNameListener(
    private val isAdultContent: Boolean,
    private val tvMovieNameSecondary: TextView
) :
    ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            if(!isAdultContent)
                tvMovieNameSecondary.visibility = View.VISIBLE
        } catch (err: Exception) {

        }
    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            if(!isAdultContent)
                tvMovieNameSecondary.visibility = View.GONE
        } catch (_: Exception) {

        }
    }
}
