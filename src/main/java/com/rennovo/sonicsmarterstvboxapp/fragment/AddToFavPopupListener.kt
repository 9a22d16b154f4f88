/*
 * Coil image-request listener that makes a secondary channel-name TextView visible when the image
 * request fails, so the name shows in place of the image; start, success and cancel just run the
 * default callbacks.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.view.View
import android.widget.TextView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class AddToFavPopupListener(private var tvChannelNameSecondary: TextView) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        // Any exception from setting visibility is swallowed, so a failed image never crashes the
        // caller.
        try {
            tvChannelNameSecondary.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
    }
}
