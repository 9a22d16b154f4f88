package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.view.animation.Animation
import android.widget.ProgressBar
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.adapter.LiveTVChannelsAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.IRenderView
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.TrafficSpeedMeasure
import kotlinx.coroutines.Job
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var elv: String? = null
    var df: DateFormat? = null
    var fr: SimpleDateFormat? = null
    var programTimeFormat: SimpleDateFormat? = null
    private var mFilePath: String? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var settingsPreferences: SharedPreferences? = null
    private var opened_vlc_id: Int = 0

    // Aspect ratio modes the player cycles through
    private var s_allAspectRatio: IntArray = intArrayOf(
        IRenderView.AR_ASPECT_FIT_PARENT,
        IRenderView.AR_ASPECT_FILL_PARENT,
        IRenderView.AR_ASPECT_WRAP_CONTENT,
        IRenderView.AR_MATCH_PARENT,
        IRenderView.AR_16_9_FIT_PARENT,
        IRenderView.AR_4_3_FIT_PARENT
    )
    /**
     * Index 3 selects AR_MATCH_PARENT in s_allAspectRatio, so playback starts stretched to the
     * view until the user cycles modes; the value must stay within 0..5.
     */
    private var mCurrentAspectRatioIndex: Int = 3
    private var opened_stream_id: String = "0"
    var currentlyPlayingChannelStreamID: String? = null
    var currentAPPType: String? = null
    var currentEpgChannelID: String? = null
    var una: String? = null
    var uk: String? = null
    var ukd: String? = null
    var unad: String? = null
    var allowedFormat: String? = null
    var currentChannelName: String? = null
    var currentChannelLogo: String? = null
    var rootNode: String = ""
    var firebaseDBReference: DatabaseReference? = null
    private var context: Context? = null
    var fmw: String? = null

    /**
     * Both links start empty and stay so until a stream is chosen.
     */
    private var tsLink: String = ""
    private var m3u8Link: String = ""
    private var opened_cat_id: String = ""
    private var catID: String = ""
    private var catName: String = ""
    private var firstplayedChannelNumber: Int = 0
    private var firstplayedCatNumber: String = "0"
    private var choosedCatFromLeftList: String = "0"
    var currentlyFocusedChannelIndex: Int = 0
    var selectedPositionOfLeftSideChannel: Int = 0

    var liveChannelsAdapter: LiveTVChannelsAdapter? = null
    private var app_video_loading: ProgressBar? = null

    private var fetchEPGFromDBJOB: Job? = null
    private var fade_in: Animation? = null
    private var fade_out: Animation? = null
    private var episodesBoxSlideDown: Animation? = null
    private var episodesBoxSlideUp: Animation? = null
    private var fadeOut: Animation? = null
    private var fadeIn: Animation? = null
    private var trans_bottom_in: Animation? = null
    private var trans_top_out: Animation? = null
    private var trans_right_in: Animation? = null
    private var trans_zoom_out: Animation? = null
    private var trans_zoom_in: Animation? = null
    private var trans_right_out: Animation? = null
    private var trans_top_in: Animation? = null
    private var handler: Handler? = null
    private var mHandler: Handler? = null
    var handlerHeaderFooter: Handler? = null
    private var mFilePath1: String = ""
    private var dt: Date = Date()

    private var trafficSpeedMeasure: TrafficSpeedMeasure? = null

    private var rq: Boolean = true

    private var shouldBlockSelectedCategoryChannels: Boolean = false

    private var handlerJumpChannel: Handler? = null

    var replayChannelAfterMultiscreenClosed: Boolean = false

    private var fullScreen: Boolean = true

    private var blockLeftRightDPADEvent: Boolean = false

    private var handlerAspectRatio: Handler? = null
    /**
     * Minimum gap in milliseconds between accepted DPAD presses, compared against
     * DPADLastPressTimeVOD.
     */
    private val DpadPauseTime = 150
    private var DPADLastPressTimeVOD: Long = 0
    var liveListDetailAvailableChannels: ArrayList<LiveStreamsDBModel> = ArrayList()
    var listViewType: String = "player"
    var currentProgramStreamID: String = ""
    var showNetworkConnectionSpeedInPlayerScreen: String = AppConst.defaultNetworkSpeed

    var linkToPlay: String = ""


    private fun autoHideAfterFewSeconds(timeToHide: Long) {
        try {
            // The runnable is stored on the video view so the same instance can later be removed
            // from hideShowHeaderFooterHandler; replacing it first means a later removeCallbacks
            // only cancels the newest hide.
            binding?.layoutSmartersPlayerLiveIjk?.videoView?.hideShowHeaderFooterRunnable= Runnable { hideHeaderFooter() }

            // The !! throws if binding or the view is null, and the catch turns that into a silent
            // no-op, so no auto-hide is scheduled before the layout exists.
            binding?.layoutSmartersPlayerLiveIjk?.videoView?.hideShowHeaderFooterHandler
                ?.postDelayed(binding?.layoutSmartersPlayerLiveIjk?.videoView?.hideShowHeaderFooterRunnable!!, timeToHide)
        }catch (e:Exception){

        }

    }

    /**
     * Each key is removed in its own editor and apply, so the three removals are written
     * separately; any failure is swallowed and leaves the remaining track choices in place.
     */
    private fun clearAudioVideoSubtitleSharedPrefs() {
        try {
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_SUBTITLE_TRACK)?.apply()
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_AUDIO_TRACK)?.apply()
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_VIDEO_TRACK)?.apply()
        } catch (e: Exception) {

        }
    }



    private fun handleBackPress() {
        // On Android 13 and later the platform dispatcher is used, so back goes through
        // OnBackInvokedDispatcher instead of onBackPressedDispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // PRIORITY_DEFAULT lets a callback registered at a higher priority take back events
            // first; this callback is never unregistered here, so it stays active for the
            // activity's lifetime.
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackPress()
            }
        } else {
            // Passing this as the lifecycle owner ties the callback to the activity, so it is
            // dropped when the activity is destroyed.
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPress()
                    }
                })
        }
    }

}
