/*
 * Implements Glide's bitmap request listener without acting on either result, so Glide's normal
 * handling stays in place.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Empty Glide request listener class for OnBindViewHolder.
 */
class OnBindViewHolderListener : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide apply its usual failure handling to the target.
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
