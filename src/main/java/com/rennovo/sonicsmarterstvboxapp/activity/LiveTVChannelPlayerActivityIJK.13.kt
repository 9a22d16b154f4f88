package com.rennovo.sonicsmarterstvboxapp.activity

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.utils.TrafficSpeedMeasure
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var blockLeftRightDPADEvent = false
    private var currentChannelLogo: String? = null
    private var currentlyPlayingChannelStreamID: String? = null
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    private var fade_in: Animation? = null
    private var firebaseDBReference: DatabaseReference? = null
    private var mHandler: Handler? = null
    private var replayChannelAfterMultiscreenClosed = false
    private var trafficSpeedMeasure: TrafficSpeedMeasure? = null
    private var fullScreen = false
    private var showNetworkConnectionSpeedInPlayerScreen: String = ""
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Cancels any pending hide so the header and footer remain visible for a fresh
                // 5000 ms after each up or down press.
                stopHeaderFooterRunnable()
                autoHideAfterFewSeconds(5000)

                return true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                stopHeaderFooterRunnable()
                autoHideAfterFewSeconds(5000)

                return true
            }
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (fullScreen) {
                    // When the player is not yet prepared, the header and footer still toggle, but
                    // no play or pause focus is requested and the settings and episodes boxes are
                    // not checked.
                    if (binding?.layoutSmartersPlayerLiveIjk?.videoView?.playerIsPrepared!!) {
                        // Toggling is skipped while the settings or episodes panel is open, so the
                        // centre key stays with that panel.
                        if (binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility == View.GONE) {
                            toggleHeaderAndFooter()
                            // Focus goes to whichever control will act next: pause while playing,
                            // play otherwise.
                            if (binding?.layoutSmartersPlayerLiveIjk?.videoView?.isPlaying!!) {
                                binding?.layoutSmartersPlayerLiveIjk?.ivPause?.requestFocus()
                            } else {
                                binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.requestFocus()
                            }
                        }
                    } else {
                        toggleHeaderAndFooter()
                    }

                    // Centre and enter are consumed only in full screen; otherwise they fall
                    // through to the default handling.
                    return true
                }
            }



        }
        return super.onKeyUp(keyCode, event)
    }

    @Override
    override fun onPause() {
        super.onPause()
        try {
            // Listener registration, removal and stopping happen only when the setting is the
            // exact string "true", so any other value, including empty, leaves the meter
            // untouched.
            if (showNetworkConnectionSpeedInPlayerScreen.equals("true")) {
                if (trafficSpeedMeasure != null) {
                    trafficSpeedMeasure!!.removeListener()
                }
            }
        } catch (ex: Exception) {
        }
    }

    @Override
    override fun onResume() {
        super.onResume()
        try {
            if (showNetworkConnectionSpeedInPlayerScreen.equals("true")) {
                if (trafficSpeedMeasure != null) {
                    trafficSpeedMeasure!!.registerListener(this)
                }
            }
        } catch (ex: Exception) {
        }
        if (replayChannelAfterMultiscreenClosed) {
            // Restarts playback at the player's current window index after returning from the
            // multiscreen view; this throws if the binding or video view is null.
            playNextChannel(binding?.layoutSmartersPlayerLiveIjk?.videoView?.currentWindowIndex!!)
        }
    }

    @Override
    override fun onStop() {
        try {
            if (showNetworkConnectionSpeedInPlayerScreen.equals("true")) {
                if (trafficSpeedMeasure != null) {
                    trafficSpeedMeasure!!.stopMeasuring()
                }
            }
        } catch (ex: Exception) {
        }
        try {
            release()
        } catch (ex: Exception) {
        }

        // Release runs before super.onStop() so playback stops while the view is still attached;
        // each step has its own try block so a failure in stopping speed measuring never prevents
        // the player from being released.
        super.onStop()
    }

    @Override
    override fun onTrafficSpeedMeasure(upstream: Double, downStream: Double) {
        if (showNetworkConnectionSpeedInPlayerScreen.equals("true")) {
            // Speed callbacks can arrive off the main thread, so the label is updated on the UI
            // thread.
            runOnUiThread {
                binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed!!.text =
                    StringBuilder().append(getString(R.string.net_speed)).append(" ")
                        .append(streamKbpsToString(downStream.toInt())).toString()
            }
        }
    }

    fun release() {

        try {
            // If the view has background play enabled, playback continues via enterBackground
            // instead of being stopped and released.
            if (!binding?.layoutSmartersPlayerLiveIjk?.videoView?.isBackgroundPlayEnabled!!) {
                if (binding?.layoutSmartersPlayerLiveIjk?.videoView != null) {
                    binding?.layoutSmartersPlayerLiveIjk?.videoView!!.stopPlayback()
                    binding?.layoutSmartersPlayerLiveIjk?.videoView!!.release(true)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView!!.stopBackgroundPlay()
                }
            } else {
                if (binding?.layoutSmartersPlayerLiveIjk?.videoView != null) {
                    binding?.layoutSmartersPlayerLiveIjk?.videoView!!.enterBackground()
                }
            }
        }catch (ex : Exception){

        }
        try {
            // Wrapped separately because the native library may not be loaded, which surfaces as
            // UnsatisfiedLinkError rather than an Exception; any error here is ignored.
            IjkMediaPlayer.native_profileEnd()
        } catch (e: UnsatisfiedLinkError) {
        } catch (e: Exception) {
        }
    }


    fun setCurrentlyPlayingChannelStreamID(currentlyPlayingChannelStreamID: String?) {
        this.currentlyPlayingChannelStreamID = currentlyPlayingChannelStreamID
    }


    fun setFadeIn(fadeIn: Animation?) {
        this.fadeIn = fadeIn
    }


    fun setFadeOut(fadeOut: Animation?) {
        this.fadeOut = fadeOut
    }


    fun setFirebaseDBReference(firebaseDBReference: DatabaseReference?) {
        this.firebaseDBReference = firebaseDBReference
    }


    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }


    fun setMHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }


    fun shouldBlockLeftRightDPADEvent(blockLeftRightDPADEvent: Boolean) {
        this.blockLeftRightDPADEvent = blockLeftRightDPADEvent
    }

    /**
     * To show header and Footer
     */
    fun showHeaderFooter() {
        // Runs only when both the settings box and the header/footer are hidden, so a repeated
        // call does not restart the fade animation.
        if (binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.GONE) {
            updateChannelLogo(currentChannelLogo)
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.startAnimation(fade_in)
            binding?.layoutSmartersPlayerLiveIjk?.llBottomFooterIcons?.startAnimation(fade_in)
            binding?.layoutSmartersPlayerLiveIjk?.llTopRightSetting?.startAnimation(fade_in)
            binding?.layoutSmartersPlayerLiveIjk?.llTopLeftBack?.startAnimation(fade_in)
            binding?.layoutSmartersPlayerLiveIjk?.llBottomFooterIcons?.visibility = View.VISIBLE
            binding?.layoutSmartersPlayerLiveIjk?.llTopRightSetting?.visibility = View.VISIBLE
            binding?.layoutSmartersPlayerLiveIjk?.llTopLeftBack?.visibility = View.VISIBLE
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility = View.VISIBLE
            try {
                // Prefers the pause button when it is visible, otherwise play; if neither is
                // visible, focus stays where it is.
                if (binding?.layoutSmartersPlayerLiveIjk?.ivPause != null && binding?.layoutSmartersPlayerLiveIjk?.ivPause?.visibility == View.VISIBLE) {
                    binding?.layoutSmartersPlayerLiveIjk?.ivPause?.requestFocus()
                } else if (binding?.layoutSmartersPlayerLiveIjk?.ivPlay != null && binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.visibility == View.VISIBLE) {
                    binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.requestFocus()
                }
            } catch (e: Exception) {
            }

        }
    }

}
