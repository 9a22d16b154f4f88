package com.rennovo.sonicsmarterstvboxapp.fragment

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener that ties imageView2 to the load result. A failure hides it but keeps its layout
 * space, and a ready drawable makes it visible. Both callbacks return false, so Glide still puts
 * the resource or its error drawable on the target.
 */
class TopPicksSeriesPosterAndNameOneStreamRequestListener1(private val homeFragment: HomeFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Any exception from changing visibility is swallowed here instead of reaching Glide's
        // callback.
        try {
            homeFragment.binding?.imageView2?.visibility = View.INVISIBLE
        } catch (ignored: Exception) {
        }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        try {
            homeFragment.binding?.imageView2?.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
        return false
    }
}
