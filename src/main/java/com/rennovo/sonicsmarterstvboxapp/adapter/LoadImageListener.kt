/*
 * Image-load listener that switches a secondary title text on the result. The text is shown when
 * the poster fails to load and hidden when it loads, so the name appears only in place of a
 * missing image. Blocked streams are left alone, and a null text view is skipped.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import android.view.View
import android.widget.TextView

class LoadImageListener(
    private val isStreamBlocked: Boolean,
    private val tvMovieNameSecondary: TextView?
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) = super.onCancel(request)
    override fun onError(request: ImageRequest, result: ErrorResult) {

        super.onError(request, result)

        try {
            // For a blocked stream, the view keeps whatever visibility the caller gave it.
            if (!isStreamBlocked) {

                tvMovieNameSecondary?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {

        }
    }

    override fun onStart(request: ImageRequest) = super.onStart(request)
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

        super.onSuccess(request, result)

        try {
            if (!isStreamBlocked) {

                tvMovieNameSecondary?.visibility = View.GONE
            }

        } catch (e: Exception) {

        }
    }
}
