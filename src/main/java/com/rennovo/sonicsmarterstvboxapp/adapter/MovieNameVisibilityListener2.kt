/*
 * Listens to a Coil image request and switches the holder's secondary name text: visible on
 * failure, gone on success. Both results are skipped while the shared blocked flag is true, and
 * that flag is read through the BooleanRef at callback time, not copied when the listener is
 * built. onCancel and onStart only call the defaults.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.jvm.internal.Ref

class MovieNameVisibilityListener2(
    private val isStreamBlocked: Ref.BooleanRef,
    private val holder: AddStreamsIntoCustomCategoryAdapter.ViewHolder
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            // Shows the fallback name so the card is not left blank when the image fails;
            // exceptions are ignored.
            if (!isStreamBlocked.element) {
                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {

        }

    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            // Hides the fallback name once the image is shown; exceptions are ignored.
            if (!isStreamBlocked.element)
                holder.tvMovieNameSecondary?.visibility = View.GONE
        } catch (e: Exception) {
        }

    }
}
