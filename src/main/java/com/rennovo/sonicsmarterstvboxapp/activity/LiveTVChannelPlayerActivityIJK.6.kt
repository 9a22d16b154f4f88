package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.player.VideoInfo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var linkToPlay: String = ""
    private var currentProgramStreamID: String = ""
    private var allowedFormat: String? = null
    private var context: Context? = null
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var replayChannelAfterMultiscreenClosed: Boolean = false
    private var rq: Boolean = false
    private var firstplayedChannelNumber = 0
    private var currentAPPType: String? = ""

    private fun setupClickListeners() {
        binding?.layoutSmartersPlayerLiveIjk?.llRelatedChannels?.setOnClickListener {
            // Stopping the pending auto-hide first keeps an older timer from hiding the controls
            // in the middle of this action.
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            // The 200 ms delay lets the header and footer finish hiding before the category popup
            // opens over them.
            Handler(Looper.getMainLooper()).postDelayed({
                showCurrentCategoryChannelsPopup()
            }, 200)
        }
        binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.setOnClickListener {
            try {
                val ifLivePlaying: Boolean =
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.playerIsPrepared!!
                if (ifLivePlaying) {
                    stopHeaderFooterRunnable()
                    showHeaderFooter()
                    // When the player is ready, playback resumes and the controls hide after 1000
                    // ms; otherwise they stay up for 5000 ms so the play button can be pressed
                    // again.
                    autoHideAfterFewSeconds(1000)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.start()
                    binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.visibility = View.GONE
                    binding?.layoutSmartersPlayerLiveIjk?.ivPause?.visibility = View.VISIBLE
                    binding?.layoutSmartersPlayerLiveIjk?.ivPause?.requestFocus()
                } else {
                    stopHeaderFooterRunnable()
                    showHeaderFooter()
                    autoHideAfterFewSeconds(5000)
                    binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.visibility = View.VISIBLE
                    binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.requestFocus()
                }
            } catch (e: Exception) {
            }
        }
        binding?.layoutSmartersPlayerLiveIjk?.ivPause?.setOnClickListener {
            try {
                stopHeaderFooterRunnable()
                showHeaderFooter()
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.pause()
                binding?.layoutSmartersPlayerLiveIjk?.ivPause?.visibility = View.GONE
                binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.visibility = View.VISIBLE
                binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.requestFocus()
            } catch (e: Exception) {
            }
        }
        binding?.layoutSmartersPlayerLiveIjk?.llBackClick?.setOnClickListener {
            handleBackClick(it)
        }
        binding?.layoutSmartersPlayerLiveIjk?.ivBack?.setOnClickListener {
            // onBackPress is called twice on purpose, so one click on this icon does the work of
            // two back presses.
            onBackPress()
            onBackPress()
        }
        binding?.layoutSmartersPlayerLiveIjk?.llAudioSubtitleSettings?.setOnClickListener {
            handleAudioSubtitleSettingsClick(it)
        }
        binding?.layoutSmartersPlayerLiveIjk?.ivAudioSubtitleTrack?.setOnClickListener {
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            showSettingsBox()
        }
        binding?.layoutSmartersPlayerLiveIjk?.llChannelsList?.setOnClickListener {
            handleChannelsListClick(it)
        }
        binding?.layoutSmartersPlayerLiveIjk?.llCrop?.setOnClickListener {
            stopHeaderFooterRunnable()
            autoHideAfterFewSeconds(5000)
            binding?.layoutSmartersPlayerLiveIjk?.videoView?.toggleAspectRatio()
        }
        // Opens the multi-screen player starting with the current channel
        binding?.layoutSmartersPlayerLiveIjk?.llMultiScreen?.setOnClickListener {
            // The player is released before any check, so even when no stream ID is known or rq is
            // false the current playback stops and nothing is launched.
            release()
            // Both conditions are needed: an empty stream ID means nothing is playing yet, and rq
            // must be set before multi-screen may open.
            if (currentProgramStreamID != "" && rq) {
                if (currentAPPType == AppConst.TYPE_API) {
                    // The API path builds the URL from the stream ID parsed as an integer (zero
                    // when it does not parse) in the allowed format, while the OneStream path
                    // reuses linkToPlay as is.
                    val channelUrlMultiScreen = Common.getUrlLive(
                        context,
                        Common.parseIntZero(currentProgramStreamID),
                        allowedFormat, "live"
                    )
                    VideoInfo.myObj.liveRecentlyWatchedStreamID_URL = currentProgramStreamID
                    startActivity(
                        Intent(this, MultiScreenIJKActivity::class.java)
                            .putExtra(
                                "CHANNEL_NUM",
                                firstplayedChannelNumber
                            )
                            .putExtra(
                                AppConst.URL, channelUrlMultiScreen
                            )
                    )
                } else if (currentAPPType == AppConst.TYPE_ONESTREAM_API) {
                    VideoInfo.myObj.liveRecentlyWatchedStreamID_URL = currentProgramStreamID
                    startActivity(
                        Intent(this, MultiScreenIJKActivity::class.java)
                            .putExtra(
                                "CHANNEL_NUM",
                                firstplayedChannelNumber
                            )
                            .putExtra(
                                AppConst.URL, linkToPlay
                            )
                    )
                }
                // Set whenever the outer check passes, even when the app type matches neither
                // branch and no activity is started.
                replayChannelAfterMultiscreenClosed = true
            }
        }
        binding?.layoutSmartersPlayerLiveIjk?.ivBackSettings?.setOnClickListener {
            onBackPress()

        }

    }

}
