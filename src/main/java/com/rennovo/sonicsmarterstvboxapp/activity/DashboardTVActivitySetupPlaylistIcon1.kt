/*
 * Listens to a Glide bitmap load but lets Glide handle both outcomes itself, so the target still
 * receives the bitmap or the failure.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DashboardTVActivitySetupPlaylistIcon1 : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // False means the failure is not consumed, so Glide still runs the target's error
        // handling.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // False lets Glide deliver the bitmap to the target as usual.
        return false
    }
}
