package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var context: Context? = null
    private var fade_in: Animation? = null

    fun showHeaderFooterMobile() {
        // The inner panels are only revealed when the outer header and footer were hidden, so
        // calling this while it is already shown does nothing.
        if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.GONE) {
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.startAnimation(
                fade_in
            )
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility = View.VISIBLE
            if (binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.visibility == View.GONE) {
                binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.startAnimation(fade_in)
                binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.visibility = View.VISIBLE
            }
            if (binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.visibility == View.GONE) {
                binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.startAnimation(fade_in)
                binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.visibility = View.VISIBLE
            }
            if (binding?.layoutSmartersPlayerLiveIjk?.llVolume?.visibility == View.GONE) {
                binding?.layoutSmartersPlayerLiveIjk?.llVolume?.startAnimation(fade_in)
                binding?.layoutSmartersPlayerLiveIjk?.llVolume?.visibility = View.VISIBLE
            }
        }
    }

    fun showShadowBehindDialog() {
        binding?.layoutSmartersPlayerLiveIjk?.viewDialogShadow?.visibility = View.VISIBLE
    }

    /**
     * Clearing every callback and message on the video view's handler cancels any pending
     * auto-hide of the header and footer.
     */
    fun stopHeaderFooterRunnable() {
        if (binding?.layoutSmartersPlayerLiveIjk?.videoView?.getHideShowHeaderFooterHandler() != null) {
            binding?.layoutSmartersPlayerLiveIjk?.videoView?.getHideShowHeaderFooterHandler()
                ?.removeCallbacksAndMessages(null)
        }
    }

    fun updateChannelLogo(logoUrl: String?) {
        // If Common.getNightMode throws, the id falls back to 0, so the placeholder and fallback
        // drawable use resource id 0.
        val defaultLogoResId = try {
            if (Common.getNightMode(context)) {
                R.drawable.logo_announcements
            } else {
                R.drawable.logo_announcements_dark
            }
        } catch (e: Exception) {
            0
        }

        // Any failure while loading, such as a null context or a missing logo view hitting !!,
        // drops to the catch and shows the default logo instead.
        try {
            // A null or empty URL skips the network load and shows the bundled default logo
            // directly.
            if (logoUrl != null && logoUrl != "") {
                Glide.with(context!!)
                    .load(logoUrl)
                    .override(80, 55)
                    .placeholder(defaultLogoResId)
                    .into(binding?.layoutSmartersPlayerLiveIjk?.ivChannelLogo!!)
            } else {
                binding?.let { binding ->
                    binding.layoutSmartersPlayerLiveIjk?.ivChannelLogo?.setImageDrawable(
                        ResourcesCompat.getDrawable(context!!.resources, defaultLogoResId, null)
                    )
                }
            }
        } catch (e: Exception) {
            binding?.let { binding ->
                binding.layoutSmartersPlayerLiveIjk?.ivChannelLogo?.setImageDrawable(
                    ResourcesCompat.getDrawable(context!!.resources, defaultLogoResId, null)
                )
            }
        }
    }

    /**
     * Always returns 0.
     */
    fun ux(): Int {
        return 0
    }
}
