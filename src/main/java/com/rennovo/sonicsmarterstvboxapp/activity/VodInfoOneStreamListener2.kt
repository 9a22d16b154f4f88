/*
 * Implements a Coil ImageRequest.Listener. Each of its four overrides for start, success, error
 * and cancel simply calls the interface default, so attaching it adds no behavior of its own.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class VodInfoOneStreamListener2 : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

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
