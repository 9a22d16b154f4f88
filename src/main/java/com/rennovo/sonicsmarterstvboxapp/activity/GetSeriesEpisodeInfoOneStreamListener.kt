/*
 * Implements Coil's ImageRequest.Listener, with start, success, error and cancel each delegating
 * straight to the interface's default.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class GetSeriesEpisodeInfoOneStreamListener : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    /**
     * A failed load triggers nothing extra from this class.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
    }
}
