package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.KeyEvent
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * Player screen for live channels; onKeyDown maps remote and keyboard keys to clicks and focus
 * moves on the player overlay instead of relying on default focus search.
 */
class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var fullScreen: Boolean = false
    private var DPADLastPressTimeVOD: Long = 0
    private val DpadPauseTime = 150
    private var shouldBlockSelectedCategoryChannels = false
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var channelNavigationEnabled: Boolean = false
    /**
     * Media and channel keys return true when consumed even if no action was taken, so the system
     * never also handles them.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                if (channelNavigationEnabled) {
                    // The non-null assertion throws if the binding or player view is null while
                    // channel navigation is enabled.
                    if (binding?.layoutSmartersPlayerLiveIjk?.videoView?.playerIsPrepared!!) {
                        // a first press while paused resumes playback, everything else pauses
                        if (event != null && event.repeatCount == 0 && !binding?.layoutSmartersPlayerLiveIjk?.videoView?.isPlaying!!) {
                            binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.performClick()
                            return true
                        }
                        binding?.layoutSmartersPlayerLiveIjk?.ivPause?.performClick()
                    }
                }
                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // The left/right block check runs before the debounce, so a blocked press neither
                // acts nor resets the timer.
                if (isLeftRightDPADEventBlocked()) return true
                // Left, right, up and down share one timestamp, so any D-pad press within 150 ms
                // of the last accepted one is consumed and ignored. For example, a press at 1000
                // ms accepts, one at 1100 ms is dropped, one at 1160 ms accepts.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                // The timestamp is taken only after a press passes the debounce, so a held key
                // that repeats faster than 150 ms acts at most once per window.
                DPADLastPressTimeVOD = System.currentTimeMillis()

                if (fullScreen) {
                    // With header, settings box and episodes box all hidden, the first press only
                    // reveals the overlay and schedules it to hide after 5000 ms; it never moves
                    // focus in the same press.
                    if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility == View.GONE) {
                        // Any pending hide is cancelled first, so the new 5000 ms countdown starts
                        // fresh rather than an older one hiding the overlay early.
                        stopHeaderFooterRunnable()
                        toggleHeaderAndFooter()
                        autoHideAfterFewSeconds((5000).toLong())
                        return true
                    }
                    // The checks below only apply while the header/footer is visible; otherwise
                    // the key falls through to the default handling at the end.
                    if (getCurrentFocus() != null && getCurrentFocus()?.id == R.id.ll_previous_channel && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        if (binding?.layoutSmartersPlayerLiveIjk?.ivPlay != null && binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.visibility == View.VISIBLE) {
                            binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.requestFocus()
                            return true
                        } else if (binding?.layoutSmartersPlayerLiveIjk?.ivPause != null && binding?.layoutSmartersPlayerLiveIjk?.ivPause?.visibility == View.VISIBLE) {
                            binding?.layoutSmartersPlayerLiveIjk?.ivPause?.requestFocus()
                        }
                        return true
                    }
                    if (getCurrentFocus() != null && getCurrentFocus()?.id == R.id.iv_back && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        // focus order is mirrored for right-to-left locales
                        return if (Common.isSelectedLocaleRTL(this@LiveTVChannelPlayerActivityIJK)) {
                            binding?.layoutSmartersPlayerLiveIjk?.ivAudioSubtitleTrack?.requestFocus()
                            true
                        } else {
                            // No op
                            true
                        }
                    }
                    if (getCurrentFocus() != null && getCurrentFocus()?.id == R.id.iv_audio_subtitle_track && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        // focus order is mirrored for right-to-left locales
                        return if (Common.isSelectedLocaleRTL(this@LiveTVChannelPlayerActivityIJK)) {
                            // No op
                            true
                        } else {
                            if (binding?.layoutSmartersPlayerLiveIjk?.ivBack?.visibility == View.VISIBLE) {
                                binding?.layoutSmartersPlayerLiveIjk?.ivBack?.requestFocus()
                            }
                            true
                        }
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (isLeftRightDPADEventBlocked()) return true
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (fullScreen) {
                    if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility == View.GONE) {
                        stopHeaderFooterRunnable()
                        toggleHeaderAndFooter()
                        autoHideAfterFewSeconds((5000).toLong())
                        return true
                    }
                    // Between the audio/subtitle button and the back button, left and right swap
                    // targets in right-to-left locales; the unmatched direction is consumed so
                    // focus does not leave the header row.
                    if (getCurrentFocus() != null && getCurrentFocus()?.id == R.id.iv_audio_subtitle_track && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        // focus order is mirrored for right-to-left locales
                        return if (Common.isSelectedLocaleRTL(this@LiveTVChannelPlayerActivityIJK)) {
                            if (binding?.layoutSmartersPlayerLiveIjk?.ivBack?.visibility == View.VISIBLE) {
                                binding?.layoutSmartersPlayerLiveIjk?.ivBack?.requestFocus()
                            }
                            true
                        } else {
                            // No op
                            true
                        }
                    }
                    // Focus is already on the next-channel control here; requesting it again keeps
                    // right from moving focus out of the footer.
                    if (getCurrentFocus() != null && getCurrentFocus()?.id == R.id.ll_next_channel && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.requestFocus()
                        return true
                    }
                    if (getCurrentFocus() != null && getCurrentFocus()?.id == R.id.iv_back && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        // focus order is mirrored for right-to-left locales
                        return if (Common.isSelectedLocaleRTL(this@LiveTVChannelPlayerActivityIJK)) {
                            // No op
                            true
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.ivAudioSubtitleTrack?.requestFocus()
                            true
                        }
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (fullScreen) {
                    // Up and down reveal the overlay only when the bottom icons, header/footer and
                    // both boxes are hidden; if the icons are hidden but the header is showing,
                    // the key goes to the default handler.
                    if (binding?.layoutSmartersPlayerLiveIjk?.llBottomFooterIcons != null && binding?.layoutSmartersPlayerLiveIjk?.llBottomFooterIcons?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility == View.GONE) {
                        if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility == View.GONE) {
                            stopHeaderFooterRunnable()
                            toggleHeaderAndFooter()
                            autoHideAfterFewSeconds((5000).toLong())
                            return true
                        }
                        // Passing to super lets the framework's own focus search handle the key
                        // when the overlay is partly shown.
                        return super.onKeyDown(keyCode, event)
                    }

                    if (currentFocus != null && currentFocus!!.id == R.id.iv_play) {
                        binding?.layoutSmartersPlayerLiveIjk?.ivBack?.requestFocus()
                        return true
                    }

                    // From pause, up jumps to back only while the header/footer is visible;
                    // otherwise the key falls through to the default handling.
                    if (currentFocus != null && currentFocus!!.id == R.id.iv_pause) {
                        // let is used on a nullable receiver, so the null check inside guards
                        // against a missing header/footer.
                        binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter.let {
                            if (it != null && it.visibility == View.VISIBLE) {
                                binding?.layoutSmartersPlayerLiveIjk?.ivBack?.requestFocus()
                                return true
                            }
                        }
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()

                if (fullScreen) {
                    if (binding?.layoutSmartersPlayerLiveIjk?.llBottomFooterIcons != null && binding?.layoutSmartersPlayerLiveIjk?.llBottomFooterIcons?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility == View.GONE) {
                        if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility == View.GONE) {
                            stopHeaderFooterRunnable()
                            toggleHeaderAndFooter()
                            autoHideAfterFewSeconds((5000).toLong())
                            return true
                        }
                        return super.onKeyDown(keyCode, event)
                    }

                    // Down from the back button goes to whichever of play or pause is visible; if
                    // neither is, the key falls through.
                    if (currentFocus != null && currentFocus!!.id == R.id.iv_back && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        if (binding!!.layoutSmartersPlayerLiveIjk.ivPlay != null && binding!!.layoutSmartersPlayerLiveIjk.ivPlay.visibility == View.VISIBLE) {
                            binding!!.layoutSmartersPlayerLiveIjk.ivPlay.requestFocus()
                            return true
                        } else if (binding!!.layoutSmartersPlayerLiveIjk.ivPause != null && binding!!.layoutSmartersPlayerLiveIjk.ivPause.visibility == View.VISIBLE) {
                            binding!!.layoutSmartersPlayerLiveIjk.ivPause.requestFocus()
                            return true
                        }
                    }
                    if (currentFocus != null && currentFocus!!.id == R.id.iv_audio_subtitle_track && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        // Down from the audio/subtitle button prefers next-channel and falls back
                        // to the crop control when next-channel is not visible.
                        if (binding?.layoutSmartersPlayerLiveIjk?.llNextChannel != null && binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.visibility == View.VISIBLE) {
                            binding!!.layoutSmartersPlayerLiveIjk.llNextChannel.requestFocus()
                            return true
                        }
                        binding?.layoutSmartersPlayerLiveIjk?.llCrop?.requestFocus()
                        return true
                    }
                }
            }

            // When channel navigation is off, channel up falls through to the default handler,
            // just as channel down does.
            KeyEvent.KEYCODE_CHANNEL_UP -> if (channelNavigationEnabled) {

                // channel navigation is blocked for the selected category
                if (shouldBlockSelectedCategoryChannels) return true
                // Channel keys reuse the on-screen next/previous controls' click handling, so both
                // input paths behave the same.
                binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.performClick()

                return true
            }

            KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                if (channelNavigationEnabled) {

                    // channel navigation is blocked for the selected category
                    if (shouldBlockSelectedCategoryChannels) return true
                    binding?.layoutSmartersPlayerLiveIjk?.llPreviousChannel?.performClick()

                    return true
                }
            }

            else -> {}
        }
        // Keys not consumed above, including D-pad presses that match no focus rule, get the
        // default activity handling.
        return super.onKeyDown(keyCode, event)
    }

}
