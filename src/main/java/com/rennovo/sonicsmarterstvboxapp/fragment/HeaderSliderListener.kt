/*
 * A Glide listener for the home screen's header slider image that keeps the indicator and the
 * slider details in step with the fragment's selectedIndex once a load finishes, whether it
 * succeeded or failed. On success it first starts the slide_left2 animation. Each step is wrapped
 * on its own, so one failure does not skip the rest.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.request.target.Target

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.load.engine.GlideException

class HeaderSliderListener(
    private val fragment: HomeFragment
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        try {
            // selectedIndex is read when the callback fires, so the index is whatever the fragment
            // holds at that moment.
            fragment.binding?.indicatorGroup?.check(fragment.selectedIndex - 1)
        } catch (ignored: Exception) {
        }
        try {
            fragment.setSliderInfo(fragment.selectedIndex - 1)
        } catch (ignored: Exception) {
        }
        // Returning false lets Glide go on with its default handling of the failure.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        try {
            fragment.binding?.sliderImageView1?.startAnimation(fragment.slide_left2)
        } catch (ignored: Exception) {
        }
        try {
            fragment.binding?.indicatorGroup?.check(fragment.selectedIndex - 1)
        } catch (ignored: Exception) {
        }
        try {
            fragment.setSliderInfo(fragment.selectedIndex - 1)
        } catch (ignored: Exception) {
        }
        // Returning false lets Glide set the drawable on the target itself.
        return false
    }
}
