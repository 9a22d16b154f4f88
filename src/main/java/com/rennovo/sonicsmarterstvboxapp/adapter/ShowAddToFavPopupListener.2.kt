package com.rennovo.sonicsmarterstvboxapp.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide request listener for ShowAddToFavPopup that shows the secondary channel name when the image fails to load.
 *
 * @param tvChannelNameSecondary The TextView to update.
 */
class ShowAddToFavPopupListener(private val tvChannelNameSecondary: TextView) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // The secondary channel name becomes visible as a text fallback when the image cannot
        // load.
        tvChannelNameSecondary.visibility = View.VISIBLE
        // Returning false keeps Glide's default failure handling, so any error drawable is still
        // applied.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // On success the name's visibility is not changed here.
        return false
    }
}
