package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.TrafficSpeedMeasure

class LiveTVChannelPlayerActivityIJK : BaseActivity(),
    ITrafficSpeedListener {


    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var currentAPPType: String? = null

    private var trafficSpeedMeasure: TrafficSpeedMeasure? = null
    private lateinit var showNetworkConnectionSpeedInPlayerScreen: String


    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null


    private var context: Context? = null


    private var trans_right_out: Animation? = null
    private var fade_out: Animation? = null

    private var fullScreen: Boolean = false
    private var episodesBoxSlideDown: Animation? = null

    private var firebaseDBReference: DatabaseReference? = null
    private var rootNode: String = ""


    // Closes the topmost open panel; in full screen hides the player controls or leaves the screen.
    fun onBackPress() {
        try {
            // The header/footer runnable is stopped first so it cannot change control visibility
            // while back is handled.
            stopHeaderFooterRunnable()


            // Panels close in a fixed order: the episodes box first, then the settings box, then
            // full-screen handling. If not full screen and no panel is open, nothing happens.
            if (binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.getVisibility() == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.startAnimation(
                    episodesBoxSlideDown
                )
                binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.setVisibility(View.GONE)
            } else if (binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.getVisibility() == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.startAnimation(trans_right_out)
                binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.setVisibility(View.GONE)
            } else if (fullScreen) {
                if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.getVisibility() == View.VISIBLE) {

                    // Each view starts its fade-out animation before it is set to GONE.
                    binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.startAnimation(
                        fade_out
                    )

                    if (binding?.layoutSmartersPlayerLiveIjk?.llBrightness != null && binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.getVisibility() == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.startAnimation(fade_out)
                    }
                    if (binding?.layoutSmartersPlayerLiveIjk?.llPausePlay != null && binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.getVisibility() == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.startAnimation(fade_out)
                    }
                    if (binding?.layoutSmartersPlayerLiveIjk?.llVolume != null && binding?.layoutSmartersPlayerLiveIjk?.llVolume?.getVisibility() == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llVolume?.startAnimation(fade_out)
                    }

                    binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.setVisibility(
                        View.GONE
                    )
                    // The visibility checks are repeated because the earlier block only animated
                    // these views and did not hide them.
                    if (binding?.layoutSmartersPlayerLiveIjk?.llBrightness != null && binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.getVisibility() == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.setVisibility(View.GONE)
                    }
                    if (binding?.layoutSmartersPlayerLiveIjk?.llPausePlay != null && binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.getVisibility() == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.setVisibility(View.GONE)
                    }
                    if (binding?.layoutSmartersPlayerLiveIjk?.llVolume != null && binding?.layoutSmartersPlayerLiveIjk?.llVolume?.getVisibility() == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llVolume?.setVisibility(View.GONE)
                    }
                    // Even after the controls are hidden, a visible click-to-play overlay means
                    // back leaves the screen in the same press.
                    if (binding?.layoutSmartersPlayerLiveIjk?.llClickToPlay != null && binding?.layoutSmartersPlayerLiveIjk?.llClickToPlay?.getVisibility() == View.VISIBLE) {
                        finish()
                    }
                } else {
                    // In full screen with the controls already hidden, back closes the activity.
                    finish()
                }
            }
        } catch (e: Exception) {
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLiveTvchannelPlayerIjkBinding.inflate(layoutInflater)
        setContentView(binding?.getRoot())
        context = this@LiveTVChannelPlayerActivityIJK
        try {
            // Firebase setup errors are swallowed. rootNode then stays at its initial value and
            // firebaseDBReference may stay null.
            firebaseDBReference = FirebaseDatabase.getInstance().getReference()
            rootNode = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (e: Exception) {
        }
        // M3U is checked before OneStream because both tests use contains. Any other value falls
        // back to TYPE_API.
        this@LiveTVChannelPlayerActivityIJK.currentAPPType =
            if (Common.getCurrentAPPType(this@LiveTVChannelPlayerActivityIJK).contains(AppConst.TYPE_M3U)
            ) AppConst.TYPE_M3U else if (Common.getCurrentAPPType(this@LiveTVChannelPlayerActivityIJK)
                    .contains(AppConst.TYPE_ONESTREAM_API)
            ) AppConst.TYPE_ONESTREAM_API else AppConst.TYPE_API

        setupRelatedChannelsRecyclerviewPlayerForOneTime()

        initializeVariables()
        handleBackPress()
        rotatePlayerIconsForRTL()

        // The speed views start cleared and hidden whether or not measuring is enabled.
        binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.setText("")
        binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setVisibility(View.GONE)
        binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.setVisibility(View.GONE)
        // The !! throws if loginPreferencesSharedPref is still null here, so this must stay after
        // initializeVariables().
        showNetworkConnectionSpeedInPlayerScreen =
            loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_NETWORK_SPEED,
                AppConst.defaultNetworkSpeed
            )!!
        // The preference is stored as a string, so only the exact text "true" turns on speed
        // measurement.
        if (showNetworkConnectionSpeedInPlayerScreen == "true") {
            // The measurer is created only when the setting is on. Otherwise trafficSpeedMeasure
            // stays null.
            trafficSpeedMeasure = TrafficSpeedMeasure(TrafficSpeedMeasure.TrafficType.ALL)
            trafficSpeedMeasure?.startMeasuring()
        }
    }



    override fun onDestroy() {
        super.onDestroy()


        try {
            // showNetworkConnectionSpeedInPlayerScreen is lateinit. If onCreate failed before
            // assigning it, reading it throws, and this try block absorbs that.
            if (showNetworkConnectionSpeedInPlayerScreen == "true") {
                if (trafficSpeedMeasure != null) {
                    trafficSpeedMeasure?.stopMeasuring()
                }
            }
        } catch (e: Exception) {
        }

        try {
            // release() runs in its own try block, so a failure in stopMeasuring cannot skip it.
            release()
        } catch (e: Exception) {
        }
    }
}
