package com.rennovo.sonicsmarterstvboxapp.fragment

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Toggles imageView2 with the outcome of a Glide request. It is made INVISIBLE, which keeps its
 * space, on failure and VISIBLE when the resource is ready. Neither callback claims the event, so
 * Glide still updates the target.
 */
class TopPicksSeriesPosterAndNameRequestListener1(private val homeFragment: HomeFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Errors from the view update are ignored, so a failure here never stops Glide's own
        // handling.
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
