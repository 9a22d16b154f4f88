package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import android.view.animation.Animation
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.databinding.SmartersPlayerIjkLiveTvBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener

class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var fade_out: Animation? = null

    // Fades out the player's header, footer and side controls, then hides them.
    private fun hideHeaderFooter() {
        // This only acts while the header/footer is showing. A second call after hiding does
        // nothing, and a null binding skips the whole method.
        if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.startAnimation(fade_out)
            binding?.layoutSmartersPlayerLiveIjk?.llBottomFooterIcons?.startAnimation(fade_out)
            binding?.layoutSmartersPlayerLiveIjk?.llTopRightSetting?.startAnimation(fade_out)
            binding?.layoutSmartersPlayerLiveIjk?.llTopLeftBack?.startAnimation(fade_out)

            // Fade out the side controls that are currently visible
            if (binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.visibility == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.startAnimation(fade_out)
            }
            if (binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.visibility == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.startAnimation(fade_out)
            }
            if (binding?.layoutSmartersPlayerLiveIjk?.llVolume?.visibility == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.llVolume?.startAnimation(fade_out)
            }

            // Visibility is set right after the fades start, without waiting for them to finish.
            // fade_out is the same instance for every view.
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility = View.GONE

            // Hide the side controls that are still visible
            if (binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.visibility == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.visibility = View.GONE
            }
            if (binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.visibility == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.visibility = View.GONE
            }
            if (binding?.layoutSmartersPlayerLiveIjk?.llVolume?.visibility == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.llVolume?.visibility = View.GONE
            }

            binding?.layoutSmartersPlayerLiveIjk?.llBottomFooterIcons?.visibility = View.GONE
            binding?.layoutSmartersPlayerLiveIjk?.llTopRightSetting?.visibility = View.GONE
            binding?.layoutSmartersPlayerLiveIjk?.llTopLeftBack?.visibility = View.GONE
        }
    }
}
