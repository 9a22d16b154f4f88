/*
 * Image-load listeners used by the add-to-favourites popup toggle a secondary name TextView as a
 * fallback for missing artwork. The two Coil listeners take a blocked-stream flag and leave the
 * text alone when it is set; one holds a nullable view and the other a non-null one. The Glide
 * bitmap listener reacts only to failures and never consumes the event.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import android.widget.TextView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ShowAddToFavPopupListener(private val isStreamBlocked: Boolean, private val tvMovieNameSecondary: TextView?) :
    ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        try {
            // A failed load shows the name in place of the image, and the try block swallows any
            // exception from the view update.
            if (!isStreamBlocked) tvMovieNameSecondary?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            // A successful load hides the name because the artwork now identifies the stream.
            if (!isStreamBlocked) tvMovieNameSecondary?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}

/**
 * Glide request listener for ShowAddToFavPopup that shows the secondary channel name when the image fails to load.
 *
 * @param tvChannelNameSecondary The TextView to update.
 */
class ShowAddToFavPopupBitmapListener(private val tvChannelNameSecondary: TextView) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        tvChannelNameSecondary.visibility = View.VISIBLE
        // Returning false lets Glide continue its normal failure handling, such as applying an
        // error drawable to the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide set the bitmap on the target as usual.
        return false
    }
}

class ShowAddToFavPopupNameListener(
    private val isStreamBlocked: Boolean,
    private val tvMovieNameSecondary: TextView
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) = super.onCancel(request)
    override fun onError(request: ImageRequest, result: ErrorResult) {

        super.onError(request, result)

        try {
            // Blocked streams never reveal their name here.
            if (!isStreamBlocked) {

                tvMovieNameSecondary.visibility = View.VISIBLE
            }

        } catch (e: Exception) {

        }
    }

    override fun onStart(request: ImageRequest) = super.onStart(request)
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
