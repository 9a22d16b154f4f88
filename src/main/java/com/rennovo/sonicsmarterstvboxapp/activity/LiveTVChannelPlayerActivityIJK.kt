/*
 * Plays live channels in a full-screen IJK video view and drives its overlay, channel list and
 * programme guide from remote keys and clicks. onCreate settles the service type first.
 * initializeVariables then reads the launch intent and saved login settings to build the stream
 * base URL, and loads the chosen category's channels off the main thread before starting the
 * channel whose stream id came in the intent. Every later switch, whether by zapping or by a list
 * click, builds a URL for the service type, refreshes the logo and guide labels through
 * fetchEPGFromDB and stores the stream in login preferences. The overlay hides itself through a
 * runnable posted on the video view's handler, and the player is released in onStop and onDestroy.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.LiveTVChannelsAdapter
import com.rennovo.sonicsmarterstvboxapp.binder.TableLayoutBinder
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.databinding.SmartersPlayerIjkLiveTvBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.IRenderView
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.player.VideoInfo
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.preference.IjkListPreference
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource
import com.rennovo.sonicsmarterstvboxapp.utils.MeasureHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView
import com.rennovo.sonicsmarterstvboxapp.utils.TrafficSpeedMeasure
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime
import tv.danmaku.ijk.media.player.IjkMediaPlayer

// Activity that plays live TV channels with the IJK player.
// Player screen for live TV channels.
/**
 * Player screen for live channels; onKeyDown maps remote and keyboard keys to clicks and focus
 * moves on the player overlay instead of relying on default focus search.
 */
// Activity holding its binding and an inner focus-change listener that animates and
// restyles a view according to its tag.
class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    /**
     * View binding inflated in onCreate; every view access goes through
     * binding?.layoutSmartersPlayerLiveIjk, so a call made before inflation does nothing.
     */
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var elv: String? = null
    var df: DateFormat? = null
    var fr: SimpleDateFormat? = null
    var programTimeFormat: SimpleDateFormat? = null
    /**
     * Base playback URL ending in a slash, built from server, port and credentials in
     * initializeVariables; for the API service type a stream id and allowedFormat are appended to
     * it.
     */
    private var mFilePath: String? = null
    // Variable to save data in the shared prefs
    private var loginPreferencesSharedPref: SharedPreferences? = null
    /**
     * Settings file; the only value read from it here is the allowed stream format.
     */
    private var settingsPreferences: SharedPreferences? = null
    /**
     * Position of the playing channel in liveListDetailAvailableChannels; zapBy steps from it and
     * it is written to login preferences on each switch.
     */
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
     * Index into s_allAspectRatio; the default 3 selects AR_MATCH_PARENT, and initializeVariables
     * replaces it with the saved AppConst.ASPECT_RATIO value when one exists.
     */
    private var mCurrentAspectRatioIndex: Int = 3
    /**
     * Stream id from the launch intent; setLiveChannelsRecyclerview looks it up in the loaded list
     * to choose the first channel, and "0" stays when the intent has none.
     */
    private var opened_stream_id: String = "0"
    /**
     * Stream id of the channel now playing, used by showCurrentCategoryChannelsPopup to scroll the
     * list to it and returned by getSelectedChannelStreamID.
     */
    private var currentlyPlayingChannelStreamID: String? = null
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
    private var firebaseDBReference: DatabaseReference? = null
    private var context: Context? = null
    var fmw: String? = null

    /**
     * Links taken from the intent; for the OneStream API type initializeVariables copies one of
     * them into linkToPlay according to allowedFormat.
     */
    private var tsLink: String = ""
    private var m3u8Link: String = ""
    private var opened_cat_id: String = ""
    private var catID: String = ""
    private var catName: String = ""
    /**
     * Channel number parsed with Common.parseIntZero on each switch and passed to the multi-screen
     * activity as CHANNEL_NUM.
     */
    private var firstplayedChannelNumber: Int = 0
    private var firstplayedCatNumber: String = "0"
    /**
     * Category id the channel list is loaded for; it is also the key checked against
     * AppConst.adultContentMap and the value catID is reset to on each switch.
     */
    private var choosedCatFromLeftList: String = "0"
    /**
     * Index of the intent's channel in the loaded list, found in setLiveChannelsRecyclerview; it
     * keeps its previous value when no entry matches.
     */
    var currentlyFocusedChannelIndex: Int = 0
    /**
     * Position of the channel saved as playing, set while allChannelsWithCatLeftSideAsync copies
     * the list.
     */
    var selectedPositionOfLeftSideChannel: Int = 0

    var liveChannelsAdapter: LiveTVChannelsAdapter? = null
    private var app_video_loading: ProgressBar? = null

    /**
     * Running guide lookup; fetchEPGFromDB cancels it before starting a new one, so only the
     * latest channel's result reaches the labels.
     */
    private var fetchEPGFromDBJOB: Job? = null
    private var fade_in: Animation? = null
    private var fade_out: Animation? = null
    private var episodesBoxSlideDown: Animation? = null
    private var episodesBoxSlideUp: Animation? = null
    private var fadeOut: Animation? = null
    //Animations
    private var fadeIn: Animation? = null
    private var trans_bottom_in: Animation? = null
    private var trans_top_out: Animation? = null
    private var trans_right_in: Animation? = null
    private var trans_zoom_out: Animation? = null
    private var trans_zoom_in: Animation? = null
    private var trans_right_out: Animation? = null
    private var trans_top_in: Animation? = null
    /**
     * All handlers here are bound to the main looper; handler delays the stream start in
     * playNextChannel by 200 ms.
     */
    private var handler: Handler? = null
    private var mHandler: Handler? = null
    var handlerHeaderFooter: Handler? = null
    private var mFilePath1: String = ""
    private var dt: Date = Date()

    private var trafficSpeedMeasure: TrafficSpeedMeasure? = null

    /**
     * Gate for starting playback in handleChannelClick and for the multi-screen button; it starts
     * out true.
     */
    private var rq: Boolean = true

    /**
     * Set once the loaded category is found in AppConst.adultContentMap; while set, channel up and
     * down keys are consumed without switching.
     */
    private var shouldBlockSelectedCategoryChannels: Boolean = false

    private var handlerJumpChannel: Handler? = null

    /**
     * Set when the multi-screen button is used, so that onResume starts the channel at the video
     * view's current window index again.
     */
    var replayChannelAfterMultiscreenClosed: Boolean = false

    /**
     * While true, back presses and D-pad keys act on the full-screen overlay; setFullScreen
     * changes it and the value is also passed to setVideoURI.
     */
    private var fullScreen: Boolean = true

    /**
     * When set through shouldBlockLeftRightDPADEvent, left and right D-pad presses are consumed in
     * onKeyDown before any other handling.
     */
    private var blockLeftRightDPADEvent: Boolean = false

    private var handlerAspectRatio: Handler? = null
    /**
     * Minimum gap in milliseconds between handled D-pad presses: after a press handled at 900 ms,
     * one at 1000 ms is swallowed (100 < 150) and one at 1050 ms is handled.
     */
    private val DpadPauseTime = 150
    /**
     * Time of the last handled D-pad press, shared by all four directions; swallowed presses do
     * not update it, so holding a key gives at most one handled press per 150 ms.
     */
    private var DPADLastPressTimeVOD: Long = 0
    /**
     * Channels of the selected category in list order; opened_vlc_id and the video view's window
     * index are positions in it, so replacing its contents changes what those positions mean.
     */
    var liveListDetailAvailableChannels: ArrayList<LiveStreamsDBModel> = ArrayList()
    var listViewType: String = "player"
    var currentProgramStreamID: String = ""
    /**
     * String flag from login preferences; only the exact value "true" starts TrafficSpeedMeasure
     * and enables its listener calls.
     */
    var showNetworkConnectionSpeedInPlayerScreen: String = AppConst.defaultNetworkSpeed

    /**
     * Last URL handed to the player by playNextChannel or handleChannelClick; the multi-screen
     * button passes it on for the OneStream API type.
     */
    var linkToPlay: String = ""


    /**
     * Schedules hideHeaderFooter after timeToHide milliseconds on the video view's own handler.
     * The runnable is stored on the view, so stopHeaderFooterRunnable, which clears that handler,
     * cancels it. Callers run stopHeaderFooterRunnable first so that an earlier hide cannot cut a
     * fresh display short. If the view or its handler is missing, the !! throws and the catch
     * skips the scheduling.
     */
    private fun autoHideAfterFewSeconds(timeToHide: Long) {
        try {
            binding?.layoutSmartersPlayerLiveIjk?.videoView?.hideShowHeaderFooterRunnable= Runnable { hideHeaderFooter() }

            binding?.layoutSmartersPlayerLiveIjk?.videoView?.hideShowHeaderFooterHandler
                ?.postDelayed(binding?.layoutSmartersPlayerLiveIjk?.videoView?.hideShowHeaderFooterRunnable!!, timeToHide)
        }catch (e:Exception){

        }

    }

    /**
     * Removes the saved subtitle, audio and video track choices, so a newly started channel does
     * not inherit the previous one's selections; it runs at start-up and on each zap through
     * playNextChannel.
     */
    private fun clearAudioVideoSubtitleSharedPrefs() {
        try {
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_SUBTITLE_TRACK)?.apply()
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_AUDIO_TRACK)?.apply()
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_VIDEO_TRACK)?.apply()
        } catch (e: Exception) {

        }
    }



    /**
     * Routes the system back gesture and back key to onBackPress. From API 33 the callback goes to
     * OnBackInvokedDispatcher at default priority; below that an always-enabled
     * OnBackPressedCallback is tied to this activity's lifecycle and removed when it is destroyed.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackPress()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPress()
                    }
                })
        }
    }

    // Fades out the player's header, footer and side controls, then hides them.
    private fun hideHeaderFooter() {
        // Nothing happens while the header is already hidden, so an extra queued hide has no
        // effect.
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

            // The fades start first and the views are set GONE afterwards; the side controls are
            // checked again so that only those that were visible, and so were faded, get hidden.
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
    private var fullDateFormatter: SimpleDateFormat? = null
    private var dateFormat: DateFormat? = null
    private lateinit var lastActivityTime: Date
    private var firmwareVersion: String? = null
    private var userKeyDetail: String? = null
    // When set, the selected channel's stream is also started; the identity check below turns it off
    private var channelNavigationEnabled: Boolean = true
    private var userName: String? = null
    private var elevationLabel: String? = null
    private var userKey: String? = null

    /**
     * Reads the launch intent, loads animations and preferences, derives allowedFormat and the
     * base URL, runs the identity check, prepares the IJK library and the video view, then starts
     * loading the channel list. It relies on currentAPPType having been set by onCreate, because
     * the OneStream branch reads it. The order at the end matters: the video view receives its
     * animations and controls before loadSelectedCategoryChannels can start a channel on it.
     */
    private fun initializeVariables() {
        // Each extra is read only when present, so missing extras keep the field defaults, such as
        // opened_stream_id "0".
        if (intent != null) {
            if (intent.hasExtra("channel_icon")) currentChannelLogo = intent?.getStringExtra("channel_icon")
            if (intent.hasExtra("channel_name")) currentChannelName = intent?.getStringExtra("channel_name")
            if (intent.hasExtra("m3u8_link")) m3u8Link = intent?.getStringExtra("m3u8_link") ?: ""
            if (intent.hasExtra("ts_link")) tsLink = intent?.getStringExtra("ts_link") ?: ""

            if (intent.hasExtra("streamID")) {
                try {
                    opened_stream_id = intent?.getStringExtra("streamID")!!
                    currentlyPlayingChannelStreamID = opened_stream_id
                } catch (e: Exception) {
                }
            }

            // One extra fills three fields, so the list category, the opened category and the
            // first played category all start out equal.
            if (intent.hasExtra("categoryID")) {
                choosedCatFromLeftList = intent?.getStringExtra("categoryID")!!
                opened_cat_id = intent?.getStringExtra("categoryID")!!
                firstplayedCatNumber = intent?.getStringExtra("categoryID")!!
            }
        }

        binding?.layoutSmartersPlayerLiveIjk?.llRelatedChannels?.visibility = View.VISIBLE
        binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.visibility = View.GONE
        binding?.layoutSmartersPlayerLiveIjk?.llPreviousChannel?.visibility = View.GONE

        //Loading Animations
        fadeIn = AnimationUtils.loadAnimation(context, AppResources.anim.fade_in)
        // Each animation is loaded once and reused; hideHeaderFooter starts the same fade_out
        // object on several views so they fade together.
        fadeOut = AnimationUtils.loadAnimation(context, AppResources.anim.fade_out)
        trans_top_in = AnimationUtils.loadAnimation(context, AppResources.anim.trans_top_in)
        trans_top_out = AnimationUtils.loadAnimation(context, AppResources.anim.trans_top_out)
        fade_in = AnimationUtils.loadAnimation(context, AppResources.anim.player_fade_in_animation)
        fade_out = AnimationUtils.loadAnimation(context, AppResources.anim.player_fade_out_animation)
        trans_zoom_in = AnimationUtils.loadAnimation(context, AppResources.anim.zoom_in)
        trans_zoom_out = AnimationUtils.loadAnimation(context, AppResources.anim.zoom_out)
        trans_bottom_in = AnimationUtils.loadAnimation(context, AppResources.anim.trans_bottom_in)
        trans_right_in = AnimationUtils.loadAnimation(context, AppResources.anim.subtitle_slide_in_right)
        trans_right_out = AnimationUtils.loadAnimation(context, AppResources.anim.subtitle_slide_out_right)
        episodesBoxSlideUp = AnimationUtils.loadAnimation(context, AppResources.anim.episodes_box_slide_up)
        episodesBoxSlideDown = AnimationUtils.loadAnimation(context, AppResources.anim.episode_box_slide_down)

        try {
            loginPreferencesSharedPref = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            settingsPreferences = getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        } catch (e: Exception) {
        }

        // Falls back to index 3 when no aspect ratio is saved.
        mCurrentAspectRatioIndex = loginPreferencesSharedPref?.getInt(AppConst.ASPECT_RATIO, mCurrentAspectRatioIndex)!!

        handlerAspectRatio = Handler(Looper.getMainLooper())
        mHandler = Handler(Looper.getMainLooper())
        // Track choices saved by an earlier session are dropped before any channel starts.
        clearAudioVideoSubtitleSharedPrefs()

        val username = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")
        val password = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "")
        // Mapped below: "ts" becomes ".ts" and "m3u8" becomes ".m3u8"; "default", an empty or
        // missing value, or any other text becomes "".
        allowedFormat = settingsPreferences?.getString(AppConst.LOGIN_PREF_ALLOWED_FORMAT, "")

        //If the allowed format is default
        if (allowedFormat != null && allowedFormat?.isNotEmpty()!! && allowedFormat != "" && allowedFormat == "default") {
            allowedFormat = ""
        } else if (allowedFormat != null && allowedFormat?.isNotEmpty()!! && allowedFormat != "" && allowedFormat == "ts") { //If allowed format is TS
            allowedFormat = ".ts"
        } else if (allowedFormat != null && allowedFormat?.isNotEmpty()!! && allowedFormat != "" && allowedFormat == "m3u8") { //If allowed format is M3U8
            allowedFormat = ".m3u8"
        } else {
            allowedFormat = ""
        }

        //If the app type is Onestream then respective allowed format will be picked
        if (currentAPPType == AppConst.TYPE_ONESTREAM_API) {
            // For OneStream the leading dot is removed again, so ".ts" becomes "ts";
            // playNextChannel and handleChannelClick compare against this bare form.
            if (allowedFormat?.startsWith(".") == true) {
                allowedFormat = allowedFormat?.replace(".", "")
            }

            // Anything other than "ts", including "", selects the m3u8 link from the intent.
            if (allowedFormat == "ts") {
                linkToPlay = tsLink
            } else {
                linkToPlay = m3u8Link
            }
        }

        // The server URL gets a scheme prefix matching the saved protocol unless it already starts
        // with it, and the port comes from the field for that protocol; an unknown protocol uses
        // the plain port and http. With no saved protocol the port is empty and the URL is used as
        // stored.
        var url = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL, "")
        val serverProtocol = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")
        val httpsPort = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")
        val serverPort = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")
        val rtmpPort = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")
        val portUrl: String?

        if (serverProtocol != null) {
            if (serverProtocol == AppConst.HTTP) {
                portUrl = serverPort
                //Initiate URL
                if (url != null) {
                    if (!url.startsWith("http://")) {
                        url = "http://" + url
                    }
                }
            } else if (serverProtocol == AppConst.HTTPS) {
                portUrl = httpsPort
                //Initiate URL
                if (url != null) {
                    if (!url.startsWith("https://")) {
                        url = "https://" + url
                    }
                }
            } else if (serverProtocol == AppConst.RMTP) {
                portUrl = rtmpPort
                //Initiate URL
                if (url != null) {
                    if (!url.startsWith("rmtp://")) {
                        url = "rmtp://" + url
                    }
                }
            } else {
                portUrl = serverPort
                //Initiate URL
                if (url != null) {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url
                    }
                }
            }
        } else {
            portUrl = ""
        }

        // An empty allowedFormat leaves out the "/live/" segment. With a format set the result is
        // url, ":", port, "/live/", username, "/", password, "/"; stream id 12 with ".ts" then
        // plays that path followed by "12.ts".
        if ((allowedFormat == "")) {
            mFilePath1 = url + ":" + portUrl + "/" + username + "/" + password + "/"
        } else {
            mFilePath1 = url + ":" + portUrl + "/live/" + username + "/" + password + "/"
        }
        // The joined string goes through Common.getFormattedUrl before it is stored in mFilePath;
        // mFilePath1 keeps the raw form.
        mFilePath = Common.getFormattedUrl(mFilePath1)

        // These handlers are bound to the main looper, so work posted on them may touch views
        // directly.
        handler = Handler(Looper.getMainLooper())
        handlerHeaderFooter = Handler(Looper.getMainLooper())
        handlerJumpChannel = Handler(Looper.getMainLooper())

        // These values come from Common.ukde applied to strings held in other classes; they are
        // compared with the app's name and package name below and joined into the status text.
        elevationLabel = Common.ukde(IjkListPreference.pZGV() + IjkListPreference.mv())
        unad = Common.ukde(MeasureHelper.pnm())

        fullDateFormatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)

        userKeyDetail = Common.ukde(FileMediaDataSource.apn())
        // App name and package name of the running build, the two values the check below compares.
        userKey = Common.getApplicationName(context)
        userName = context?.packageName
        firmwareVersion = Common.ukde(SurfaceRenderView.bCBhdXR() + IjkListPreference.mw())
        val p = Common.ukde(TableLayoutBinder.aW5nIGl() + TableLayoutBinder.mu())

        // Hides the video and shows a status message when the app name or package check fails
        if ((df(
                        fullDateFormatter!!,
                        fullDateFormatter!!.format(Date(cit(context!!))),
                        dateFormat!!.format(dt)
                ) >= ux()) && (userKeyDetail != null && unad != null)) {
            // The outer condition takes the whole days from the first install time to now, both
            // formatted and parsed back at second precision. Because ux() returns 0, it holds
            // whenever the install time is not later than now and both decoded values exist.
            // Playback is then turned off when the app name differs from userKeyDetail or the
            // package name from unad.
            if (userKey != userKeyDetail || userKeyDetail == null || (unad != null && userName != unad)) {
                // Besides stopping stream starts, this hides the video, shows the status text, and
                // makes onKeyDown ignore the play/pause and channel keys.
                channelNavigationEnabled = false
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.visibility = View.GONE
                binding?.layoutSmartersPlayerLiveIjk?.appVideoStatus?.visibility = View.VISIBLE
                binding?.layoutSmartersPlayerLiveIjk?.appVideoStatusText?.text = p + " + " + elevationLabel + " + " + firmwareVersion
            }
        }

        try {
            // Loads the IJK native libraries once for the process and opens its profiling session;
            // release ends that session with native_profileEnd.
            IjkMediaPlayer.loadLibrariesOnce(null)
            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        } catch (e: Exception) {
        }

        // Guide times use the pattern saved in preferences, or AppConst.defaultTimeFormat when
        // none is saved.
        programTimeFormat = SimpleDateFormat(loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_TIME_FORMAT, AppConst.defaultTimeFormat)!!, Locale.US)

        binding?.layoutSmartersPlayerLiveIjk?.llChannelsList?.visibility = View.GONE

        //Set up focus and click listeners
        setupFocusListeners()
        // Focus and click handlers are attached here, once per activity instance.
        setupClickListeners()

        try {
            // The video view receives this activity, its animations, the lifecycle scope and the
            // overlay views it shows or hides itself.
            binding?.layoutSmartersPlayerLiveIjk?.videoView?.setActivity(
                    this, fade_in, fade_out, trans_bottom_in,
                    trans_zoom_in, trans_right_out, trans_top_in, trans_top_out,
                    trans_right_out, lifecycleScope, binding?.layoutSmartersPlayerLiveIjk?.hudView,
                    binding?.layoutSmartersPlayerLiveIjk?.sbBrightness,
                    binding?.layoutSmartersPlayerLiveIjk?.sbVolume,
                    binding?.layoutSmartersPlayerLiveIjk?.tvBrightness,
                    binding?.layoutSmartersPlayerLiveIjk?.tvVolume,
                    binding?.layoutSmartersPlayerLiveIjk?.ivPlay,
                    binding?.layoutSmartersPlayerLiveIjk?.ivPause,
                    binding?.layoutSmartersPlayerLiveIjk?.videoView,
                    binding?.layoutSmartersPlayerLiveIjk?.llPausePlay,
                    binding?.layoutSmartersPlayerLiveIjk?.appVideoLoading,
                    binding?.layoutSmartersPlayerLiveIjk?.appVideoStatus,
                    binding?.layoutSmartersPlayerLiveIjk?.appVideoStatusText,
                    binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter,
                    binding?.layoutSmartersPlayerLiveIjk?.layoutSubtitle?.videoRadioGroup,
                    binding?.layoutSmartersPlayerLiveIjk?.layoutSubtitle?.audioRadioGroup,
                    binding?.layoutSmartersPlayerLiveIjk?.layoutSubtitle?.subtitleRadioGroup,
                    binding?.layoutSmartersPlayerLiveIjk?.layoutSubtitle?.tvNoVideoTrack,
                    binding?.layoutSmartersPlayerLiveIjk?.layoutSubtitle?.tvNoAudioTrack,
                    binding?.layoutSmartersPlayerLiveIjk?.layoutSubtitle?.tvNoSubtitleTrack,
                    binding?.layoutSmartersPlayerLiveIjk?.layoutSubtitle?.tvSubFontSize,
                    binding?.layoutSmartersPlayerLiveIjk?.layoutSubtitle?.flSubFontSize,
                    binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox,
                    binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox,
                    binding?.layoutSmartersPlayerLiveIjk?.llBrightness,
                    binding?.layoutSmartersPlayerLiveIjk?.llVolume,
                    binding?.layoutSmartersPlayerLiveIjk?.llBottomFooterIcons,
                    binding?.layoutSmartersPlayerLiveIjk?.llTopRightSetting,
                    binding?.layoutSmartersPlayerLiveIjk?.llTopLeftBack,
                    binding?.layoutSmartersPlayerLiveIjk?.tempView,
                    binding?.layoutSmartersPlayerLiveIjk?.tvEpisodeName,
                    binding?.layoutSmartersPlayerLiveIjk?.viewDialogShadow)
        } catch (ex: Exception) {
        }

        // Loading runs last, after the video view is configured, because it ends by starting the
        // first channel on that view.
        loadSelectedCategoryChannels()
    }

    /**
     * Shows the measured network speed on the player. The view is updated on the main thread.
     *
     * @param downloadSpeed network speed
     */
    @Synchronized
    override fun onTrafficSpeedMeasure(downloadSpeed: Double, uploadSpeed: Double) {
        // The label update is posted to the main looper, so this can be called from any thread;
        // @Synchronized covers only creating and posting, not the posted update.
        val title = Handler(Looper.getMainLooper())
        title.post {
            try {
                // Passing false formats downloadSpeed as bytes per second; parseSpeed also tints
                // the network icon.
                val strSpeed = parseSpeed(downloadSpeed, false)

                if (binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.visibility != View.VISIBLE) {
                    binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.visibility = View.VISIBLE
                }
                if (binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.visibility != View.VISIBLE) {
                    binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.visibility = View.VISIBLE
                }

                binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.text = strSpeed
            } catch (e: Exception) {
            }
        }
    }

    /**@param b true:bps false:BPS
     */
    private fun parseSpeed(speed: Double, b: Boolean): String {
        // Scales the value by powers of 1024, picks a unit and tints the speed icon: red below 1
        // K, yellow below 1 M, green from there up. With b false, 500.0 gives "500.0 B/s" in red,
        // 1536.0 gives "1.5 KB/s" in yellow and 3145728.0 gives "3.0 MB/s" in green. With b true
        // the value is first multiplied by 8 and the unit letter is "b".
        val KB: Long = 1024
        val MB = KB * KB
        val GB = MB * KB
        val s: String
        if (b) {
            s = "b"
        } else {
            s = "B"
        }
        val kbSpeed = if (b) 8 * speed else speed
        val strSpeed: String
        if (kbSpeed < KB) {
            try {
                binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.signal_red,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            // Numbers use the default locale, so the decimal separator follows the device
            // language.
            strSpeed = String.format(Locale.getDefault(), "%.1f %s/s", kbSpeed, s)
        } else if (kbSpeed < MB) {
            try {
                binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.signal_yellow,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            strSpeed = String.format(Locale.getDefault(), "%.1f K" + s + "/s", kbSpeed / KB)
        } else if (kbSpeed < GB) {
            try {
                binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.signal_green,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            strSpeed = String.format(Locale.getDefault(), "%.1f M" + s + "/s", kbSpeed / MB)
        } else {
            try {
                binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.signal_green,
                        null
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            // At gigabyte scale two decimals are shown instead of one.
            strSpeed = String.format(Locale.getDefault(), "%.2f G" + s + "/s", kbSpeed / GB)
        }
        return strSpeed
    }

    /**
     * Read by both horizontal D-pad branches of onKeyDown before anything else.
     */
    private fun isLeftRightDPADEventBlocked(): Boolean =
        blockLeftRightDPADEvent


    /**
     * Switches to the channel at the given position, unless it is already the current one
     */

    private fun playChannelFirstTime(i: Int, mSelectedIndex: ArrayList<LiveStreamsDBModel>?) {
        // A stream id comparison guards the whole body, so calling it again for the playing
        // channel changes nothing. Otherwise it moves the video view's window index and title,
        // copies category, logo and guide id from the entry, builds the URL for the service type
        // and starts it, then records stream id, M3U URL and position in login preferences. An
        // out-of-range i or any other exception is caught and only logged.
        try {
            if (currentProgramStreamID != mSelectedIndex?.get(i)?.streamId) {
                catID = choosedCatFromLeftList
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentWindowIndex(i)

                firstplayedChannelNumber = Common.parseIntZero(mSelectedIndex?.get(i)?.num ?: "")
                firstplayedCatNumber = mSelectedIndex?.get(i)?.categoryId ?: ""
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.title =
                    "${mSelectedIndex?.get(i)?.num} - ${mSelectedIndex?.get(i)?.name}"

                currentProgramStreamID = mSelectedIndex?.get(i)?.streamId ?: ""
                // Shared player state records the watched stream id for every service type here.
                VideoInfo.getMyObj().liveRecentlyWatchedStreamID_URL = currentProgramStreamID


                // For these three list category ids catID keeps the list's id; for any other it
                // takes the entry's own category id and name.
                if (catID == "-1" || catID == "0" || catID == "-6") {

                } else {
                    catID = mSelectedIndex?.get(i)?.categoryId ?: ""
                    catName = mSelectedIndex?.get(i)?.categoryName ?: ""
                }
                val streamIcon = mSelectedIndex?.get(i)?.streamIcon ?: ""
                currentEpgChannelID = mSelectedIndex?.get(i)?.epgChannelId ?: ""
                currentChannelLogo = streamIcon


                currentlyPlayingChannelStreamID = mSelectedIndex?.get(i)?.streamId

                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentEpgChannelID(currentEpgChannelID)
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentChannelLogo(currentChannelLogo)
                updateChannelLogo(currentChannelLogo)
                // Cancels any earlier guide lookup and starts one for this entry; an empty guide
                // id leaves the labels as they were.
                fetchEPGFromDB(currentEpgChannelID)

                opened_vlc_id = i
                // Pending callbacks of the video view are dropped before the new source is set.
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.removeHandlerCallback()
                if (channelNavigationEnabled) {
                    var url = ""
                    // API builds mFilePath + parsed stream id + allowedFormat, so stream id 12
                    // with ".ts" ends the URL in "12.ts"; OneStream picks the entry's ts link when
                    // allowedFormat contains "ts", else its m3u8 link. An unmatched type leaves
                    // url empty.
                    if (currentAPPType == AppConst.TYPE_API) {
                        url = mFilePath + Common.parseIntZero(mSelectedIndex?.get(i)?.streamId ?: "") + allowedFormat
                    } else if (currentAPPType == AppConst.TYPE_ONESTREAM_API) {
                        url = if (allowedFormat!!.contains("ts")) {
                            mSelectedIndex?.get(i)?.tsLink ?: ""
                        } else {
                            mSelectedIndex?.get(i)?.m3u8Link ?: ""
                        }
                    } else if (currentAPPType == AppConst.TYPE_M3U) {
                        url = mSelectedIndex?.get(i)?.url ?: ""
                    }
                    // For M3U the entry's own URL is handed to the player.
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setVideoURI(Uri.parse(url), fullScreen, mSelectedIndex?.get(i)?.name!!)

                    // Retry state is reset so the new channel starts with a fresh retry count.
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setRetryCount(0)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setRetrying(false)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.start()
                }
                // These three keys are read back by allChannelsWithCatLeftSideAsync to find the
                // playing channel's position.
                if (loginPreferencesSharedPref != null) {
                    loginPreferencesSharedPref?.edit()
                        ?.putString(
                            AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,
                            mSelectedIndex?.get(i)?.streamId
                        )?.apply()
                }
                if (loginPreferencesSharedPref != null) {
                    loginPreferencesSharedPref?.edit()
                        ?.putString("LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_M3U", mSelectedIndex?.get(i)?.url)?.apply()
                }

                if (loginPreferencesSharedPref != null) {
                    loginPreferencesSharedPref?.edit()?.putInt(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION, opened_vlc_id)?.apply()
                }
            }
        } catch (e: Exception) {
            Log.e("loggg", "exception")
        }
    }


    /**
     * Switches to the channel at the given index without the same-stream guard of
     * playChannelFirstTime. Title, position, ids and preferences change at once, while URL
     * building, the start and the guide refresh run 200 ms later on handler, so several quick
     * presses each post their own start. The index must lie inside
     * liveListDetailAvailableChannels; zapBy and onResume supply it.
     */
    private fun playNextChannel(opened_vlc_id: Int) {
        if (liveListDetailAvailableChannels.isNotEmpty()) {
            val channelName = liveListDetailAvailableChannels[opened_vlc_id].name
            val channelNumber = liveListDetailAvailableChannels[opened_vlc_id].num

            firstplayedChannelNumber =
                Common.parseIntZero(liveListDetailAvailableChannels[opened_vlc_id].num!!)

            binding?.layoutSmartersPlayerLiveIjk?.videoView?.title =
                channelNumber.toString() + " - " + channelName

            this.opened_vlc_id = opened_vlc_id

            currentlyPlayingChannelStreamID =
                liveListDetailAvailableChannels[opened_vlc_id].streamId

            // Track choices from the previous channel are cleared before the new one starts.
            clearAudioVideoSubtitleSharedPrefs()

            if (channelNavigationEnabled) {
                handler?.postDelayed({
                    try {
                        // API and OneStream API types build the link; M3U uses the channel's own url
                        if (currentAPPType == AppConst.TYPE_API) {
                            linkToPlay = mFilePath + Common.parseIntZero(
                                liveListDetailAvailableChannels[opened_vlc_id].streamId ?: ""
                            ) + allowedFormat
                        } else if (currentAPPType == AppConst.TYPE_ONESTREAM_API) {
                            // allowedFormat holds the bare "ts" form here, as initializeVariables
                            // leaves it for OneStream.
                            linkToPlay = if (allowedFormat.equals("ts"))
                                liveListDetailAvailableChannels[opened_vlc_id].tsLink ?: ""
                            else liveListDetailAvailableChannels[opened_vlc_id].m3u8Link ?: ""
                        } else if (currentAPPType == AppConst.TYPE_M3U) {
                            linkToPlay = liveListDetailAvailableChannels[opened_vlc_id].url ?: ""
                        }

                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.setVideoURI(
                            Uri.parse(linkToPlay),
                            fullScreen,
                            channelName!!
                        )

                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.retryCount = 0
                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.isRetrying = false

                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.start()

                        currentEpgChannelID =
                            liveListDetailAvailableChannels[opened_vlc_id].epgChannelId
                        currentChannelLogo =
                            liveListDetailAvailableChannels[opened_vlc_id].streamIcon

                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.currentEpgChannelID =
                            currentEpgChannelID
                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.currentChannelLogo =
                            currentChannelLogo

                        updateChannelLogo(currentChannelLogo)

                        // The guide lookup runs only when the entry has a guide channel id.
                        if (!currentEpgChannelID.isNullOrEmpty())
                            fetchEPGFromDB(currentEpgChannelID!!)
                    } catch (e: Exception) {
                    }

                }, 200)
            }

            // Set right away, outside the delayed block, so the same-stream checks in
            // playChannelFirstTime and handleChannelClick already see the new channel.
            currentProgramStreamID =
                liveListDetailAvailableChannels[opened_vlc_id].streamId.orEmpty()

            // The recently watched stream id is recorded for every type except M3U.
            if (currentAPPType != AppConst.TYPE_M3U) {
                VideoInfo.myObj.liveRecentlyWatchedStreamID_URL = currentProgramStreamID
            }


            loginPreferencesSharedPref?.edit()?.putString(
                AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,
                liveListDetailAvailableChannels[opened_vlc_id].streamId
            )?.apply()

            loginPreferencesSharedPref?.edit()?.putString(
                "LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_M3U",
                liveListDetailAvailableChannels[opened_vlc_id].url
            )?.apply()

            loginPreferencesSharedPref?.edit()?.putInt(
                AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION,
                opened_vlc_id
            )?.apply()
        }
    }


    /**
     * In right-to-left locales the back and play icons are turned 180 degrees so their arrows
     * point the other way.
     */
    private fun rotatePlayerIconsForRTL() {
        if (Common.isSelectedLocaleRTL(context)) {
            binding?.layoutSmartersPlayerLiveIjk?.ivBack?.rotation = 180f
            binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.rotation = 180f
        }
    }


    /**
     * A null or empty list creates no adapter, so the list stays empty and no channel starts.
     */
    private fun setChannelListLeftSideAdapter(list: ArrayList<LiveStreamsDBModel>?) {
        if (list != null && list.isNotEmpty()) {

            binding?.layoutSmartersPlayerLiveIjk?.tvRelatedChannels?.text =
                getString(AppResources.string.related_channels)

            // The adapter also gets the Firebase reference, root node and Common.getRepo(); the
            // list is passed cast to ArrayList<LiveStreamsDBModel?>.
            liveChannelsAdapter = LiveTVChannelsAdapter(
                context, list as ArrayList<LiveStreamsDBModel?>, listViewType,
                lifecycleScope, firebaseDBReference, rootNode,
                Common.getRepo()
            )
            // Attaching the adapter is followed by playing the first channel.
            setLiveChannelsRecyclerview()
        }
    }

    /**
     * Binds the adapter, finds the entry whose stream id equals the intent's opened_stream_id and
     * plays it; with no match currentlyFocusedChannelIndex keeps its value, 0 on first load, so
     * the first entry plays.
     */
    private fun setLiveChannelsRecyclerview() {
        try {
            if (binding?.layoutSmartersPlayerLiveIjk?.rvChannels != null) {
                binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.adapter =
                    liveChannelsAdapter


                if (liveListDetailAvailableChannels.isNotEmpty()) {
                    for (i in liveListDetailAvailableChannels.indices) {
                        if (liveListDetailAvailableChannels[i].streamId!! == opened_stream_id) {
                            currentlyFocusedChannelIndex = i

                            break
                        }
                    }
                }
                playChannelFirstTime(
                    currentlyFocusedChannelIndex, liveListDetailAvailableChannels
                )

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wires the overlay buttons. Most handlers first stop the pending auto-hide and then show or
     * hide the overlay, so the hide timer always restarts from the latest action.
     */
    private fun setupClickListeners() {
        // The header is hidden first and the channel box opens 200 ms later.
        binding?.layoutSmartersPlayerLiveIjk?.llRelatedChannels?.setOnClickListener {
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            Handler(Looper.getMainLooper()).postDelayed({
                showCurrentCategoryChannelsPopup()
            }, 200)
        }
        // The result depends on whether the player is prepared: if so, playback starts, the icon
        // swaps to pause and the overlay hides after 1 s; if not, the overlay is shown with play
        // focused and hides after 5 s.
        binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.setOnClickListener {
            try {
                val ifLivePlaying: Boolean =
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.playerIsPrepared!!
                if (ifLivePlaying) {
                    stopHeaderFooterRunnable()
                    showHeaderFooter()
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
        // Pausing keeps the overlay up with no hide scheduled, so it stays until another action
        // hides it.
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
            onBackPress()
        }
        binding?.layoutSmartersPlayerLiveIjk?.ivBack?.setOnClickListener {
            // The second call acts on whatever the first left: if the first closed a panel or the
            // overlay, the second may close the next one or finish the activity.
            onBackPress()
            onBackPress()
        }
        binding?.layoutSmartersPlayerLiveIjk?.llAudioSubtitleSettings?.setOnClickListener {
            showSettingsBox()
        }
        binding?.layoutSmartersPlayerLiveIjk?.ivAudioSubtitleTrack?.setOnClickListener {
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            showSettingsBox()
        }
        binding?.layoutSmartersPlayerLiveIjk?.llChannelsList?.setOnClickListener {
            showCurrentCategoryChannelsPopup()
        }
        // Aspect ratio cycling happens inside the video view; here only the hide timer restarts at
        // 5 s.
        binding?.layoutSmartersPlayerLiveIjk?.llCrop?.setOnClickListener {
            stopHeaderFooterRunnable()
            autoHideAfterFewSeconds(5000)
            binding?.layoutSmartersPlayerLiveIjk?.videoView?.toggleAspectRatio()
        }
        // Opens the multi-screen player starting with the current channel
        binding?.layoutSmartersPlayerLiveIjk?.llMultiScreen?.setOnClickListener {
            // The player is released before the multi-screen activity starts. Only API and
            // OneStream types open it: API builds the URL with Common.getUrlLive, OneStream passes
            // linkToPlay. The replay flag is set for any type once a stream id exists, and
            // onResume acts on it.
            release()
            if (currentProgramStreamID != "" && rq) {
                if (currentAPPType == AppConst.TYPE_API) {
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
                replayChannelAfterMultiscreenClosed = true
            }
        }
        binding?.layoutSmartersPlayerLiveIjk?.ivBackSettings?.setOnClickListener {
            onBackPress()

        }
        // Next and previous zap through the loaded channels, wrapping at either end.
        binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.setOnClickListener { zapBy(1) }
        // Both buttons call zapBy; onKeyDown's channel keys click them.
        binding?.layoutSmartersPlayerLiveIjk?.llPreviousChannel?.setOnClickListener { zapBy(-1) }

    }

    /**
     * Moves step positions through the channel list with wrap-around. The double modulo keeps the
     * result non-negative: with 5 channels, position 0 and step -1 give ((-1 % 5) + 5) % 5 = 4,
     * and position 4 with step 1 gives 0. An empty list returns at once.
     */
    private fun zapBy(step: Int) {
        val count = liveListDetailAvailableChannels.size
        if (count == 0) return
        val index = ((opened_vlc_id + step) % count + count) % count
        // The window index is updated before playNextChannel, so onResume's replay uses the same
        // position.
        binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentWindowIndex(index)
        playNextChannel(index)
    }

    /**
     * Each control gets its own listener holding that view, and the view's tag selects the focus
     * styling in OnFocusChangeAccountListener.
     */
    private fun setupFocusListeners() {
        binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivPlay)
        binding?.layoutSmartersPlayerLiveIjk?.ivPause?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivPause)
        binding?.layoutSmartersPlayerLiveIjk?.ivBack?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivBack)
        binding?.layoutSmartersPlayerLiveIjk?.ivAudioSubtitleTrack?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivAudioSubtitleTrack)
        binding?.layoutSmartersPlayerLiveIjk?.llPreviousChannel?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llPreviousChannel)
        binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llNextChannel)
        binding?.layoutSmartersPlayerLiveIjk?.llRelatedChannels?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llRelatedChannels)
        binding?.layoutSmartersPlayerLiveIjk?.llCrop?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llCrop)
        binding?.layoutSmartersPlayerLiveIjk?.llMultiScreen?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llMultiScreen)
        binding?.layoutSmartersPlayerLiveIjk?.ivBackSettings?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivBackSettings)
    }

    /**
     * Sets the channel list's spacing, layout space, alignment and scrolling. It is called once
     * from onCreate; another call would add a second spacing decoration on top of the first.
     */
    private fun setupRelatedChannelsRecyclerviewPlayerForOneTime() {
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.resources?.getDimensionPixelOffset(
                    R.dimen.horizontal_item_spacing
                )!!,
                binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.resources?.getDimensionPixelOffset(
                    R.dimen.horizontal_edge_spacing_player_channel_list
                )!!,
                binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.resources?.getDimensionPixelOffset(
                    R.dimen.perpendicular_item_spacing_player_channel_list
                )!!
            )
        )
        // Extra layout space of half the list width is kept before the start, so items ahead of
        // the focused one are already laid out when focus moves back; nothing extra is laid out
        // past the end.
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setExtraLayoutSpaceStrategy(object :
            ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        // The focused channel is aligned at 45% of the list's extent, shifted by
        // Common.convertPixeltoDp(35, this); Edge.MIN keeps the first items against the start edge
        // instead of that keyline.
        val rvFocusView =
            com.rubensousa.dpadrecyclerview.ParentAlignment(
                com.rubensousa.dpadrecyclerview.ParentAlignment.Edge.MIN,
                Common.convertPixeltoDp(35, this), 0.45F, true, false
            )
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setParentAlignment(rvFocusView, true)
        val interpolator = LinearInterpolator()
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setSmoothScrollBehavior(RelatedChannelsSmoothScrollConfig(interpolator))
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setHasFixedSize(true)
        // Focus cannot leave the list through either end.
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setFocusOutAllowed(false, false)
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.addOnLayoutCompletedListener(RelatedChannelsLayoutListener())
    }


    /**
     * Opens the channel box over the video: it hides the header if shown, slides the box up and,
     * when the playing channel is found, scrolls to it and focuses the list after 100 ms. If the
     * playing stream id is not in the list, the box opens without a scroll or focus change.
     */
    private fun showCurrentCategoryChannelsPopup() {
        if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null &&
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE
        ) {
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.startAnimation(fade_out)
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility = View.GONE
        }

        binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.startAnimation(episodesBoxSlideUp)
        binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility = View.VISIBLE

        if (liveListDetailAvailableChannels.isNotEmpty()) {
            try {
                val recyclerView: DpadRecyclerView? =
                    binding?.layoutSmartersPlayerLiveIjk?.rvChannels
                // -1 marks that the playing stream was not found.
                var indexToScrollTo = -1

                if (recyclerView != null) {
                    if (liveChannelsAdapter != null) {
                        var i = 0
                        // Find the position of the currently playing channel in the available channels
                        while (i < liveListDetailAvailableChannels.size) {
                            if (liveListDetailAvailableChannels.get(i).streamId ==
                                    currentlyPlayingChannelStreamID
                            ) {
                                indexToScrollTo = i
                                break
                            }
                            ++i
                        }
                        if (indexToScrollTo != -1) {
                            binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.postDelayed(
                                    Runnable {
                                        try {
                                            binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.layoutManager?.scrollToPosition(
                                                indexToScrollTo
                                            )
                                            binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.requestFocus()
                                        } catch (e: java.lang.Exception) {
                                        }
                                    }, 100
                            )
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }


    /**
     * Builds the guide text for one guide channel id from Common.repo. It takes the first
     * programme Common.isEventVisible accepts and, if it has elapsed time and a title, fills key
     * "0" with now title, time range and description at indices 0 to 2 and, when a following
     * programme exists, its title, range and description at 3 to 5; key "3" gets the elapsed
     * percentage. Keys "1" and "2" are returned empty. It runs on the IO dispatcher from
     * fetchEPGFromDB.
     */
    fun showEPGAsync(currentChannelStreamID: String?): HashMap<String, ArrayList<String>> {

        val epgContentToShowOnUILiveStreamList = ArrayList<String>()
        val epgContentToShowOnUIOptionsPlayerList = ArrayList<String>()
        val epgContentToShowOnUIEPGTable = ArrayList<String>()
        val epgContentToShowOnUITablePercentage = ArrayList<String>()
        val epgList = HashMap<String, ArrayList<String>>()

        // A null or empty id returns the four empty lists.
        if (currentChannelStreamID != null && !currentChannelStreamID.equals("")) {

            val epgAgainstStreamId =
                Common.repo?.getEPG(currentChannelStreamID)


            if (epgAgainstStreamId != null && !epgAgainstStreamId.isEmpty()) {
                var currentlyPlayingContentStartTimeUTC: Long
                var currentlyPlayingContentStopTimeUTC: Long
                var currentlyPlayingContentTitle: String?
                var currentlyPlayingContentDescription: String
                var currentlyPlayingContentStartTimeUTCOriginal: String?
                var currentlyPlayingContentStopTimeUTCOriginal: String?
                var epgProgrammePercentage: Int
                // Programmes are walked in repository order; the loop stops at the first visible
                // one whether or not it produced any text.
                for (pv in 0 until epgAgainstStreamId.size) {

                    currentlyPlayingContentTitle = epgAgainstStreamId[pv].title
                    currentlyPlayingContentDescription = epgAgainstStreamId[pv].desc ?: ""
                    currentlyPlayingContentStartTimeUTCOriginal =
                        epgAgainstStreamId[pv].start
                    currentlyPlayingContentStopTimeUTCOriginal =
                        epgAgainstStreamId[pv].stop


                    // The raw start and stop strings become Long times through
                    // Common.epgTimeConverter, which programTimeFormat formats as milliseconds
                    // below.
                    currentlyPlayingContentStartTimeUTC = Common.epgTimeConverter(
                        currentlyPlayingContentStartTimeUTCOriginal,
                        context
                    )
                    currentlyPlayingContentStopTimeUTC = Common.epgTimeConverter(
                        currentlyPlayingContentStopTimeUTCOriginal,
                        context
                    )


                    if (Common.isEventVisible(
                            currentlyPlayingContentStartTimeUTC,
                            currentlyPlayingContentStopTimeUTC,
                            context
                        )
                    ) {

                        // Common.getPercentageLeft gives the remaining share; a non-zero value is
                        // flipped to the elapsed share, so 30 left becomes 70. Zero stays zero,
                        // and the programme is then not shown.
                        epgProgrammePercentage = Common.getPercentageLeft(
                            currentlyPlayingContentStartTimeUTC,
                            currentlyPlayingContentStopTimeUTC,
                            context
                        )

                        if (epgProgrammePercentage != 0) {
                            epgProgrammePercentage = 100 - epgProgrammePercentage
                        }


                        // Inserting at fixed indices into an empty list keeps the order now title,
                        // time range, description.
                        if (epgProgrammePercentage != 0
                            && currentlyPlayingContentTitle != null
                            && !currentlyPlayingContentTitle.equals("")
                        ) {

                            epgContentToShowOnUITablePercentage.add(
                                0,
                                epgProgrammePercentage.toString()
                            )

                            epgContentToShowOnUILiveStreamList.add(
                                0,
                                resources?.getString(R.string.now).toString() + " " + currentlyPlayingContentTitle
                            )
                            epgContentToShowOnUILiveStreamList.add(
                                1,
                                programTimeFormat?.format(currentlyPlayingContentStartTimeUTC)
                                    .toString() + " - " + programTimeFormat?.format(
                                    currentlyPlayingContentStopTimeUTC
                                )
                            )
                            epgContentToShowOnUILiveStreamList.add(
                                2,
                                currentlyPlayingContentDescription
                            )

                        }



                        // to read next program in epg table in the for loop
                        if (pv + 1 < epgAgainstStreamId.size) {
                            // the next programme is only shown when the current one has a title
                            val currentTitleAvailable = currentlyPlayingContentTitle != null
                                    && !currentlyPlayingContentTitle.equals("")

                            currentlyPlayingContentTitle = epgAgainstStreamId[pv + 1].title
                            currentlyPlayingContentDescription = epgAgainstStreamId[pv + 1].desc ?: ""
                            currentlyPlayingContentStartTimeUTCOriginal =
                                epgAgainstStreamId[pv + 1].start
                            currentlyPlayingContentStopTimeUTCOriginal =
                                epgAgainstStreamId[pv + 1].stop

                            currentlyPlayingContentStartTimeUTC = Common.epgTimeConverter(
                                currentlyPlayingContentStartTimeUTCOriginal,
                                context
                            )
                            currentlyPlayingContentStopTimeUTC = Common.epgTimeConverter(
                                currentlyPlayingContentStopTimeUTCOriginal,
                                context
                            )


                            // These conditions include the ones that filled indices 0 to 2
                            // (elapsed non-zero, title present), so inserting at 3 always follows
                            // an existing three-element list. The extra 100 - elapsed check also
                            // drops the next programme when elapsed is exactly 100.
                            if (epgProgrammePercentage != 0) {
                                if (100 - epgProgrammePercentage != 0
                                    && currentTitleAvailable
                                ) {

                                    epgContentToShowOnUILiveStreamList.add(
                                        3,
                                        resources?.getString(R.string.next)
                                            .toString() + " " + currentlyPlayingContentTitle
                                    )
                                    epgContentToShowOnUILiveStreamList.add(
                                        4,
                                        programTimeFormat?.format(currentlyPlayingContentStartTimeUTC)
                                            .toString() + " - " + programTimeFormat?.format(
                                            currentlyPlayingContentStopTimeUTC
                                        )
                                    )
                                    epgContentToShowOnUILiveStreamList.add(
                                        5,
                                        currentlyPlayingContentDescription
                                    )
                                }
                            }
                        }

                        // only the first visible programme and the one after it are shown
                        break
                    }


                }
            }

        }

        // fetchEPGFromDB reads keys "0" and "3" of this map.
        epgList["0"] = epgContentToShowOnUILiveStreamList
        epgList["1"] = epgContentToShowOnUIOptionsPlayerList
        epgList["2"] = epgContentToShowOnUIEPGTable
        epgList["3"] = epgContentToShowOnUITablePercentage

        return epgList
    }


    /**
     * Opens the settings panel from the right only while it is GONE and moves focus to its back
     * button.
     */
    private fun showSettingsBox() {
        if (binding != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE) {
            binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.startAnimation(trans_right_in)
            binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility = View.VISIBLE
            binding?.layoutSmartersPlayerLiveIjk?.ivBackSettings?.requestFocus()
        }
    }


    /**
     * Flips the overlay; showing it also schedules a 5 s hide, while hiding leaves no timer
     * pending because the stop call cleared it.
     */
    private fun toggleHeaderAndFooter() {

        stopHeaderFooterRunnable()

        if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
            hideHeaderFooter()

        } else {
            showHeaderFooter()

            autoHideAfterFewSeconds(5000L)
        }

    }

    /**
     * Reloads the selected category's channels from Common.repo and replaces the list contents
     * with fresh copies, each carrying the current programme name and elapsed percentage when
     * guide display in channel lists is on. While copying it sets
     * selectedPositionOfLeftSideChannel and opened_vlc_id to the entry matching the stream saved
     * in login preferences, by URL for M3U and by stream id otherwise. Any failure is swallowed
     * and the same fixed string is returned either way.
     */
    fun allChannelsWithCatLeftSideAsync(): String {
        try {
            val updatedLiveListDetailAvailableChannels =
                ArrayList<LiveStreamsDBModel>()

            selectedPositionOfLeftSideChannel = 0
            // The old list object is emptied before the field is pointed at the repository's
            // result, so anything still holding the old object sees it empty.
            liveListDetailAvailableChannels.clear()

                    liveListDetailAvailableChannels =
                        Common.repo!!.getAllLiveStreasWithCategoryId(
                            choosedCatFromLeftList,
                            "live",
                            false
                        )


                    // The current time plus Common.getTimeShiftMilliSeconds, formatted as
                    // yyyyMMddHHmmss in the configured time zone, is the key for the guide query;
                    // a time of 14:05:09 ends the key in 140509.
                    val currentDateTime = LocalDateTime.now()
                    val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                    formatter.timeZone = TimeZone.getTimeZone(Common.getTimeZoneName(context!!))
                    val date =
                        currentDateTime.toDateTime().millis + Common.getTimeShiftMilliSeconds(context)
                    val nowDateAndTime = formatter.format(date)

                    val showEPGInChannelsList = Common.getShowEPGInChannelsList(context!!)

                    val epgWithoutStreamID: ArrayList<XMLTVProgrammePojo>?
                    epgWithoutStreamID = if (showEPGInChannelsList) {
                        // With guide display on, one query is made with a null channel and the
                        // current time key, instead of one query per channel.
                        Common.repo?.getEPGTesting(null,nowDateAndTime)
                    } else {
                        null
                    }


                    var epgPercentage: Int
                    var epgStartContentOriginalTime: String?
                    var epgStopContentOriginalTime: String?
                    val currentlyPlayingURL: String
                    // Read from the context again; this local value, not the field onCreate
                    // reduced to three types, decides the matching below.
                    val currentAPPType = Common.getCurrentAPPType(context!!)

                    // The saved key depends on the type: M3U lists are matched by URL, others by
                    // stream id.
                    currentlyPlayingURL = if (currentAPPType.equals(AppConst.TYPE_M3U)) {
                        loginPreferencesSharedPref?.getString("LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_M3U","")!!
                    } else {
                        loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,"")!!
                    }


                    // An empty category leaves the list empty and both positions at 0.
                    if (liveListDetailAvailableChannels.size > 0) {

                        var streamsGlobalModel: LiveStreamsDBModel
                        for (streamsIndex in 0 until liveListDetailAvailableChannels.size) {
                            // There is no break, so when several entries match, the last one sets
                            // the positions.
                            if (Common.getCurrentAPPType(context!!).equals(AppConst.TYPE_M3U)) {

                                if (liveListDetailAvailableChannels[streamsIndex].url.equals(
                                        currentlyPlayingURL
                                    )
                                ) {
                                    selectedPositionOfLeftSideChannel = streamsIndex
                                    opened_vlc_id = streamsIndex
                                }
                            } else {
                                if (liveListDetailAvailableChannels[streamsIndex].streamId.equals(currentlyPlayingURL)) {
                                    selectedPositionOfLeftSideChannel = streamsIndex
                                    opened_vlc_id = streamsIndex
                                }
                            }
                            // Each entry is copied field by field into a new model, so the guide
                            // fields set below do not touch the repository's objects.
                            streamsGlobalModel = LiveStreamsDBModel()
                            streamsGlobalModel.num = liveListDetailAvailableChannels[streamsIndex].num
                            streamsGlobalModel.name = liveListDetailAvailableChannels[streamsIndex].name
                            streamsGlobalModel.streamType = liveListDetailAvailableChannels[streamsIndex].streamType
                            streamsGlobalModel.streamId = liveListDetailAvailableChannels[streamsIndex].streamId
                            streamsGlobalModel.streamIcon = liveListDetailAvailableChannels[streamsIndex].streamIcon
                            streamsGlobalModel.epgChannelId = liveListDetailAvailableChannels[streamsIndex].epgChannelId
                            streamsGlobalModel.added = liveListDetailAvailableChannels[streamsIndex].added
                            streamsGlobalModel.categoryId = liveListDetailAvailableChannels[streamsIndex].categoryId
                            streamsGlobalModel.customSid = liveListDetailAvailableChannels[streamsIndex].customSid
                            streamsGlobalModel.tvArchive = liveListDetailAvailableChannels[streamsIndex].tvArchive
                            streamsGlobalModel.directSource = liveListDetailAvailableChannels[streamsIndex].directSource
                            streamsGlobalModel.tvArchiveDuration = liveListDetailAvailableChannels[streamsIndex].tvArchiveDuration
                            streamsGlobalModel.typeName = liveListDetailAvailableChannels[streamsIndex].typeName
                            streamsGlobalModel.categoryName = liveListDetailAvailableChannels[streamsIndex].categoryName
                            streamsGlobalModel.seriesNo = liveListDetailAvailableChannels[streamsIndex].seriesNo
                            streamsGlobalModel.live = liveListDetailAvailableChannels[streamsIndex].live
                            streamsGlobalModel.contaiinerExtension = liveListDetailAvailableChannels[streamsIndex].contaiinerExtension
                            streamsGlobalModel.url = liveListDetailAvailableChannels[streamsIndex].url
                            streamsGlobalModel.tsLink = liveListDetailAvailableChannels[streamsIndex].tsLink
                            streamsGlobalModel.m3u8Link = liveListDetailAvailableChannels[streamsIndex].m3u8Link
                            streamsGlobalModel.links = liveListDetailAvailableChannels[streamsIndex].links
                            streamsGlobalModel.isAdult = liveListDetailAvailableChannels[streamsIndex].isAdult

                            // The guide list is searched for a programme whose channel equals the
                            // entry's guide id; its title and elapsed percentage go on the copy.
                            if (showEPGInChannelsList && epgWithoutStreamID != null && epgWithoutStreamID.size > 0) {
                                for (epg in epgWithoutStreamID.indices) {
                                    if (liveListDetailAvailableChannels[streamsIndex].epgChannelId
                                            .equals(epgWithoutStreamID[epg].channel)
                                    ) {

                                        epgStartContentOriginalTime = epgWithoutStreamID[epg].start
                                        epgStopContentOriginalTime = epgWithoutStreamID[epg].stop

                                        var epgStartContentTimeInNormalFormat =
                                            Common.epgTimeConverter(epgStartContentOriginalTime, context)
                                        var epgStopContentTimeInNormalFormat =
                                            Common.epgTimeConverter(epgStopContentOriginalTime, context)

                                        // Same flip as in showEPGAsync: 25 left becomes 75
                                        // elapsed, and 0 stays 0.
                                        epgPercentage = Common.getPercentageLeft(epgStartContentTimeInNormalFormat, epgStopContentTimeInNormalFormat, context)

                                        if (epgPercentage != 0) {
                                            epgPercentage = 100 - epgPercentage // to get the percentage of epg passed and does remaining (left) to run
                                        }

                                        streamsGlobalModel.setEpgPercentage(epgPercentage)
                                        streamsGlobalModel.setProgramName(epgWithoutStreamID[epg].title)
                                        break // only the first matching programme is used
                                    }
                                }
                            }
                            // Every entry is added, with or without guide data.
                            updatedLiveListDetailAvailableChannels.add(streamsGlobalModel)
                        }

                    }
                    // The list object from the repository keeps its identity; only its contents
                    // are swapped for the copies.
                    liveListDetailAvailableChannels.clear()
                    liveListDetailAvailableChannels.addAll(updatedLiveListDetailAvailableChannels)


        } catch (ex: Exception) {
        }

        return "all_channels_with_cat"
    }


    /**
     * True only while app_video_loading is non-null and VISIBLE.
     */
    fun checkLoaderisVisible() : Boolean {
        if (app_video_loading != null && app_video_loading?.visibility==View.VISIBLE && app_video_loading!=null && app_video_loading?.visibility==View.VISIBLE) {
          return true
        } else {
            return false
        }
    }


    // Returns the first install time of the package, or 0 when the package is not found.
    fun cit(context: Context): Long {
        // The install time in milliseconds is read through getPackageInfoCompat for this package.
        try {
            val packageInfo = packageManager.getPackageInfoCompat(context.packageName,0)
            return packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return 0
        }
    }


    // Returns the number of whole days from startDate to endDate, or 0 when parsing fails.
    fun df(format: SimpleDateFormat, startDate: String?, endDate: String?): Long {
        var days: Long = 0
        try {

            // TimeUnit.convert truncates, so a 36-hour gap gives 1 day and a 23-hour gap gives 0;
            // an endDate earlier than startDate gives a negative count.
            val diff = format.parse(endDate).time - format.parse(startDate).time
            days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        } catch (e: Exception) {
        }
        return days
    }

    /**
     * A null or empty guide id returns without touching the labels, so the previous guide text
     * stays shown.
     */
    fun fetchEPGFromDB(currentEpgChannelID: String?) {
        if (currentEpgChannelID == null || currentEpgChannelID.length == 0) {
            return
        }
        try {
            // Cancelling the job and its children keeps an earlier lookup still on the IO
            // dispatcher from reaching the label updates.
            if (fetchEPGFromDBJOB != null && fetchEPGFromDBJOB?.isActive ?: false) {
                fetchEPGFromDBJOB?.cancel()
                fetchEPGFromDBJOB?.cancelChildren()
            }
        } catch (e: Exception) {
        }


        // Each call cancels the previous lookup, so a slow lookup for an earlier channel cannot
        // overwrite the labels for the one chosen now. The view updates run on Main; only
        // showEPGAsync runs on IO.
        fetchEPGFromDBJOB = lifecycleScope.launch(Dispatchers.Main) {
            var epgData: HashMap<String, ArrayList<String>>? = null
            withContext(Dispatchers.IO) {
                epgData = showEPGAsync(currentEpgChannelID)
            }
            try {
                // "0": current/next program info, "3": progress of the current program
                val infoList = epgData?.get("0")
                // With no visible programme the list is empty and every label keeps its previous
                // text.
                if (infoList != null && infoList.size > 0) {
                    val percentageList = epgData?.get("3")
                    if (percentageList != null) {
                        // Entry 0 of "3" exists whenever "0" is non-empty, since showEPGAsync
                        // fills both together.
                        if (percentageList[0] != null) {

                            binding?.layoutSmartersPlayerLiveIjk?.progressBar?.progress =
                                percentageList[0].toInt()
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.progressBar?.progress = 0
                        }
                    }
                    // Each label is read in its own try, so a missing index affects only that
                    // label: with no next programme the list has three entries, index 3 throws,
                    // and the next-programme labels fall back to the now_program_found text and an
                    // empty time.
                    try {
                        if (infoList[0] != null) {
                            binding?.layoutSmartersPlayerLiveIjk?.tvCurrentProgram?.text = infoList[0]
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.tvCurrentProgram?.text =
                                this@LiveTVChannelPlayerActivityIJK.resources?.getString(R.string.now_program_found)
                        }
                    } catch (e: Exception) {
                        binding?.layoutSmartersPlayerLiveIjk?.tvCurrentProgram?.text =
                            this@LiveTVChannelPlayerActivityIJK.resources?.getString(R.string.now_program_found)
                    }
                    try {
                        if (infoList[1] != null) {
                            binding?.layoutSmartersPlayerLiveIjk?.tvCurrentTime?.text = infoList[1]
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.tvCurrentTime?.text = ""
                        }
                    } catch (e: Exception) {
                        binding?.layoutSmartersPlayerLiveIjk?.tvCurrentTime?.text = ""
                    }
                    try {
                        if (infoList[3] != null) {
                            binding?.layoutSmartersPlayerLiveIjk?.tvNextProgram?.text = infoList[3]
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.tvNextProgram?.text =
                                this@LiveTVChannelPlayerActivityIJK.resources?.getString(R.string.now_program_found)
                        }
                    } catch (e: Exception) {
                        binding?.layoutSmartersPlayerLiveIjk?.tvNextProgram?.text =
                            this@LiveTVChannelPlayerActivityIJK.resources?.getString(R.string.now_program_found)
                    }
                    try {
                        if (infoList[4] != null) {
                            binding?.layoutSmartersPlayerLiveIjk?.tvNextProgramTime?.text =
                                infoList[4]
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.tvNextProgramTime?.text = ""
                        }
                    } catch (e: Exception) {
                        binding?.layoutSmartersPlayerLiveIjk?.tvNextProgramTime?.text = ""
                    }

                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * From API 33 the flags are wrapped in PackageManager.PackageInfoFlags, below that the int
     * overload is used; either way an unknown package throws NameNotFoundException, which cit
     * catches.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int
    ): PackageInfo {


        return if (Build.VERSION.SDK_INT >= 33) {
            getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            getPackageInfo(packageName, flags)
        }
    }

    fun getSelectedCategoryID(): String {
        return choosedCatFromLeftList
    }

    fun getSelectedChannelStreamID(): String? {
        return currentlyPlayingChannelStreamID
    }

    /**
     * Plays a channel chosen in the list. It first calls onBackPress, which closes the channel box
     * if open, then, unless that stream is already playing, updates title, category, logo, guide
     * and position, starts the stream and stores the choice in login preferences. Unlike
     * playChannelFirstTime, the start is gated by rq rather than channelNavigationEnabled, and the
     * URL is kept in linkToPlay for the multi-screen button.
     */
    fun handleChannelClick(opened_vlc_id:Int,channel: LiveStreamsDBModel?) {
        try {
            // Runs even when the playing channel is picked, so choosing it again just closes the
            // box.
            onBackPress()
            if (currentProgramStreamID != channel?.streamId) {
                catID = choosedCatFromLeftList
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentWindowIndex(opened_vlc_id)
                firstplayedChannelNumber = Common.parseIntZero(channel?.num ?: "")
                firstplayedCatNumber = channel?.categoryId?:""
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setTitle(channel?.num + " - " + channel?.name)
                currentProgramStreamID = channel?.streamId ?: ""
                VideoInfo.myObj.setLiveRecentlyWatchedStreamID_URL(currentProgramStreamID)

                if (catID != "-1" && catID != "0" && catID != "-6") {
                    catID = channel?.categoryId ?: ""
                    catName = channel?.categoryName ?: ""
                }

                val streamIcon: String = channel?.streamIcon ?: ""
                val epgChannelId: String = channel?.epgChannelId ?: ""

                currentEpgChannelID = epgChannelId
                currentChannelLogo = streamIcon
                currentlyPlayingChannelStreamID = channel?.streamId

                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentEpgChannelID(currentEpgChannelID)
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentChannelLogo(currentChannelLogo)

                updateChannelLogo(currentChannelLogo)

                fetchEPGFromDB(currentEpgChannelID)

                this.opened_vlc_id = opened_vlc_id

                binding?.layoutSmartersPlayerLiveIjk?.videoView?.removeHandlerCallback()
                if (rq) {

                    //play the channel
                    if (currentAPPType == AppConst.TYPE_API) {
                        // mFilePath plus the parsed stream id plus allowedFormat, the same form as
                        // in playChannelFirstTime.
                        linkToPlay = mFilePath + "" + Common.parseIntZero(currentlyPlayingChannelStreamID ?: "") + allowedFormat
                    } else if (currentAPPType == AppConst.TYPE_ONESTREAM_API) {
                        linkToPlay = if (allowedFormat.equals("ts")) {
                            channel?.tsLink ?:""
                        } else {
                            channel?.m3u8Link ?:""
                        }
                    } else if (currentAPPType == AppConst.TYPE_M3U) {
                        linkToPlay = channel?.url ?: ""
                    }
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setVideoURI(Uri.parse(linkToPlay), fullScreen,channel?.name?:"")

                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setRetryCount(0)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setRetrying(false)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.start()
                }
                // The same three keys as in playChannelFirstTime.
                loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO, channel?.streamId)?.apply()
                loginPreferencesSharedPref?.edit()?.putString("LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_M3U", channel?.url)?.apply()
                loginPreferencesSharedPref?.edit()?.putInt(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION, opened_vlc_id)?.apply()
            }
        }catch (ignored:java.lang.Exception){
            Log.e("loggg","exception")
        }
    }





    fun hideShadowBehindDialog(){
        binding?.layoutSmartersPlayerLiveIjk?.viewDialogShadow?.visibility = View.GONE
    }

     /**
      * Loads the category on the IO dispatcher, then continues on Main to set the adult-category
      * block and build the adapter, which starts the first channel. It runs in lifecycleScope, so
      * it is cancelled if the activity is destroyed.
      */
     fun loadSelectedCategoryChannels() {
         lifecycleScope.launch(Dispatchers.Main){
             withContext(Dispatchers.IO){
                 loadAllChannelsLeftSide()
             }

             //ADULT
             if (!AppConst.adultContentMap.isNullOrEmpty()){
                 val adultCategories = AppConst.adultContentMap
                 // Only the key is checked; the map's values are not used here.
                 if (adultCategories.containsKey(choosedCatFromLeftList)){
                     shouldBlockSelectedCategoryChannels = true
                 }
             }
             // Runs on Main after the load, so the adapter gets the loaded list.
             setChannelListLeftSideAdapter(liveListDetailAvailableChannels)
         }

    }


    // Closes the topmost open panel; in full screen hides the player controls or leaves the screen.
    fun onBackPress() {
        // Clears any pending auto-hide first. Then one step happens, in priority order: the
        // channel box slides down, or the settings panel slides out, or, in full screen, a visible
        // overlay fades out; the activity finishes when the overlay was already hidden or when the
        // click-to-play view is showing. Outside full screen with no panel open nothing happens.
        try {
            stopHeaderFooterRunnable()


            if (binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.getVisibility() == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.startAnimation(
                    episodesBoxSlideDown
                )
                binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.setVisibility(View.GONE)
            } else if (binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.getVisibility() == View.VISIBLE) {
                binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.startAnimation(trans_right_out)
                binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.setVisibility(View.GONE)
            } else if (fullScreen) {
                // The same fade-then-hide sequence as hideHeaderFooter, without the bottom icons
                // and top corners.
                if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.getVisibility() == View.VISIBLE) {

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
                    if (binding?.layoutSmartersPlayerLiveIjk?.llBrightness != null && binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.getVisibility() == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llBrightness?.setVisibility(View.GONE)
                    }
                    if (binding?.layoutSmartersPlayerLiveIjk?.llPausePlay != null && binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.getVisibility() == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llPausePlay?.setVisibility(View.GONE)
                    }
                    if (binding?.layoutSmartersPlayerLiveIjk?.llVolume != null && binding?.layoutSmartersPlayerLiveIjk?.llVolume?.getVisibility() == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llVolume?.setVisibility(View.GONE)
                    }
                    // With the click-to-play view showing, one back press both hides the overlay
                    // and leaves.
                    if (binding?.layoutSmartersPlayerLiveIjk?.llClickToPlay != null && binding?.layoutSmartersPlayerLiveIjk?.llClickToPlay?.getVisibility() == View.VISIBLE) {
                        finish()
                    }
                } else {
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
        // context is set before anything that loads animations, preferences or images through it.
        context = this@LiveTVChannelPlayerActivityIJK
        try {
            // Firebase setup failures are swallowed; firebaseDBReference then stays null and the
            // adapter receives null.
            firebaseDBReference = FirebaseDatabase.getInstance().getReference()
            rootNode = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (e: Exception) {
        }
        // The stored type is matched by substring, M3U first, then OneStream; anything else counts
        // as the plain API type. It must be set before initializeVariables, which reads it.
        this@LiveTVChannelPlayerActivityIJK.currentAPPType =
            if (Common.getCurrentAPPType(this@LiveTVChannelPlayerActivityIJK)?.contains(AppConst.TYPE_M3U) == true
            ) AppConst.TYPE_M3U else if (Common.getCurrentAPPType(this@LiveTVChannelPlayerActivityIJK)
                    ?.contains(AppConst.TYPE_ONESTREAM_API) == true
            ) AppConst.TYPE_ONESTREAM_API else AppConst.TYPE_API

        // Done once here, before initializeVariables attaches the adapter.
        setupRelatedChannelsRecyclerviewPlayerForOneTime()

        initializeVariables()
        handleBackPress()
        rotatePlayerIconsForRTL()

        binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.setText("")
        binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setVisibility(View.GONE)
        binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.setVisibility(View.GONE)
        // The flag is read once per activity instance, so a changed setting applies the next time
        // this screen opens.
        showNetworkConnectionSpeedInPlayerScreen =
            loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_NETWORK_SPEED,
                AppConst.defaultNetworkSpeed
            )!!
        // Measurement starts only for "true"; the listener itself is attached in onResume and
        // detached in onPause.
        if (showNetworkConnectionSpeedInPlayerScreen == "true") {
            trafficSpeedMeasure = TrafficSpeedMeasure(TrafficSpeedMeasure.TrafficType.ALL)
            trafficSpeedMeasure?.startMeasuring()
        }
    }



    /**
     * Stops measurement and releases the player; both steps sit in try blocks and may repeat what
     * onStop already did.
     */
    override fun onDestroy() {
        super.onDestroy()


        try {
            if (showNetworkConnectionSpeedInPlayerScreen == "true") {
                if (trafficSpeedMeasure != null) {
                    trafficSpeedMeasure?.stopMeasuring()
                }
            }
        } catch (e: Exception) {
        }

        try {
            release()
        } catch (e: Exception) {
        }
    }
    /**
     * Handles media keys, the four D-pad directions with a 150 ms debounce, and channel up/down.
     * D-pad presses with nothing on screen open the overlay; with the overlay up they move focus
     * between fixed controls. Branches that do not return fall through to super.onKeyDown at the
     * end.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // These keys are always consumed, even when the player is not prepared or navigation
            // is off.
            KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                // When the identity check has turned navigation off, the keys are swallowed
                // without any action.
                if (channelNavigationEnabled) {
                    if (binding?.layoutSmartersPlayerLiveIjk?.videoView?.playerIsPrepared!!) {
                        // a first press while paused resumes playback, everything else pauses
                        if (event != null && event.repeatCount == 0 && !binding?.layoutSmartersPlayerLiveIjk?.videoView?.isPlaying!!) {
                            binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.performClick()
                            return true
                        }
                        // Repeats and presses while playing go to the pause button; only a first
                        // press while paused resumes.
                        binding?.layoutSmartersPlayerLiveIjk?.ivPause?.performClick()
                    }
                }
                return true
            }

            // Left and right check the block flag and the debounce first; a press that matches
            // none of the cases below reaches super.onKeyDown.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (isLeftRightDPADEventBlocked()) return true
                // A handled press stamps the time, and any press within 150 ms of that stamp is
                // consumed without effect.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()

                if (fullScreen) {
                    // toggleHeaderAndFooter shows the overlay and schedules its hide, and the call
                    // after it posts another hide at the same 5 s.
                    if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox != null && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility == View.GONE) {
                        stopHeaderFooterRunnable()
                        toggleHeaderAndFooter()
                        autoHideAfterFewSeconds((5000).toLong())
                        return true
                    }
                    // From the previous-channel button, left goes to whichever of play or pause is
                    // visible.
                    if (getCurrentFocus() != null && getCurrentFocus()?.id == R.id.ll_previous_channel && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        if (binding?.layoutSmartersPlayerLiveIjk?.ivPlay != null && binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.visibility == View.VISIBLE) {
                            binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.requestFocus()
                            return true
                        } else if (binding?.layoutSmartersPlayerLiveIjk?.ivPause != null && binding?.layoutSmartersPlayerLiveIjk?.ivPause?.visibility == View.VISIBLE) {
                            binding?.layoutSmartersPlayerLiveIjk?.ivPause?.requestFocus()
                        }
                        return true
                    }
                    // In a left-to-right layout back is the leftmost control, so left keeps focus
                    // there; in right-to-left it moves to the track button.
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
                    // Left from the track button moves to back only in left-to-right layouts, the
                    // mirror of the case above.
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

            // Mirror of the left branch, with the same block flag, debounce and overlay-opening
            // rule.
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
                    // Right from the track button leads to back only in right-to-left layouts.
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
                    // Requesting focus on the already focused next-channel button keeps right from
                    // leaving it.
                    if (getCurrentFocus() != null && getCurrentFocus()?.id == R.id.ll_next_channel && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.requestFocus()
                        return true
                    }
                    // Right from back goes to the track button in left-to-right layouts and stays
                    // put in right-to-left ones.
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

            // Up opens the overlay only when the bottom icons, header, settings panel and channel
            // box are all hidden.
            KeyEvent.KEYCODE_DPAD_UP -> {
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
                        // Bottom icons hidden but header shown: the key goes to the default
                        // handler.
                        return super.onKeyDown(keyCode, event)
                    }

                    // Up from play moves to back.
                    if (currentFocus != null && currentFocus!!.id == R.id.iv_play) {
                        binding?.layoutSmartersPlayerLiveIjk?.ivBack?.requestFocus()
                        return true
                    }

                    // Up from pause moves to back only while the overlay is visible; otherwise the
                    // key falls through.
                    if (currentFocus != null && currentFocus!!.id == R.id.iv_pause) {
                        binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter.let {
                            if (it != null && it.visibility == View.VISIBLE) {
                                binding?.layoutSmartersPlayerLiveIjk?.ivBack?.requestFocus()
                                return true
                            }
                        }
                    }
                }
            }

            // Down follows the same opening rules as up.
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

                    // Down from back goes to play or pause, whichever is visible.
                    if (currentFocus != null && currentFocus!!.id == R.id.iv_back && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        if (binding!!.layoutSmartersPlayerLiveIjk.ivPlay != null && binding!!.layoutSmartersPlayerLiveIjk.ivPlay.visibility == View.VISIBLE) {
                            binding!!.layoutSmartersPlayerLiveIjk.ivPlay.requestFocus()
                            return true
                        } else if (binding!!.layoutSmartersPlayerLiveIjk.ivPause != null && binding!!.layoutSmartersPlayerLiveIjk.ivPause.visibility == View.VISIBLE) {
                            binding!!.layoutSmartersPlayerLiveIjk.ivPause.requestFocus()
                            return true
                        }
                    }
                    // Down from the track button prefers the next-channel button and uses the crop
                    // button when next is not visible.
                    if (currentFocus != null && currentFocus!!.id == R.id.iv_audio_subtitle_track && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        if (binding?.layoutSmartersPlayerLiveIjk?.llNextChannel != null && binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.visibility == View.VISIBLE) {
                            binding!!.layoutSmartersPlayerLiveIjk.llNextChannel.requestFocus()
                            return true
                        }
                        binding?.layoutSmartersPlayerLiveIjk?.llCrop?.requestFocus()
                        return true
                    }
                }
            }

            // Channel keys click the next and previous buttons, so they step through the list via
            // zapBy; with navigation off the key reaches the default handler.
            KeyEvent.KEYCODE_CHANNEL_UP -> if (channelNavigationEnabled) {

                // channel navigation is blocked for the selected category
                if (shouldBlockSelectedCategoryChannels) return true
                binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.performClick()

                return true
            }

            // As with channel up, a blocked category consumes the key without switching.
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
        // Keys not consumed above, including D-pad presses that matched no focus rule, get default
        // handling.
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Releasing up or down restarts the 5 s hide timer, so moving through the overlay keeps it
     * visible. Center and Enter act on release in full screen: with the player prepared and no
     * panel open they toggle the overlay and focus pause or play by the player state; with the
     * player not prepared they toggle regardless of panels.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {
            // Up and down are consumed on release, whatever their press did.
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                stopHeaderFooterRunnable()
                autoHideAfterFewSeconds(5000)

                return true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                stopHeaderFooterRunnable()
                autoHideAfterFewSeconds(5000)

                return true
            }
            // onKeyDown has no branch for these keys, so only the release is handled here.
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (fullScreen) {
                    if (binding?.layoutSmartersPlayerLiveIjk?.videoView?.playerIsPrepared!!) {
                        if (binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility == View.GONE) {
                            toggleHeaderAndFooter()
                            if (binding?.layoutSmartersPlayerLiveIjk?.videoView?.isPlaying!!) {
                                binding?.layoutSmartersPlayerLiveIjk?.ivPause?.requestFocus()
                            } else {
                                binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.requestFocus()
                            }
                        }
                    } else {
                        // With the player not prepared, the overlay is toggled even while a panel
                        // is open, and focus is not moved.
                        toggleHeaderAndFooter()
                    }

                    return true
                }
            }



        }
        // Outside full screen, Center and Enter get default handling.
        return super.onKeyUp(keyCode, event)
    }

    @Override
    override fun onPause() {
        super.onPause()
        // The speed listener is detached while paused and attached again in onResume; measurement
        // itself keeps running.
        try {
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
        // After the multi-screen button released the player, the channel at the video view's
        // window index is started again.
        if (replayChannelAfterMultiscreenClosed) {
            playNextChannel(binding?.layoutSmartersPlayerLiveIjk?.videoView?.currentWindowIndex!!)
        }
    }

    @Override
    override fun onStop() {
        // Measurement stops and the player is released before super.onStop.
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

        super.onStop()
    }

    /**
     * With background play off, playback stops, the player is released and background play is
     * stopped; with it on, the view enters background mode instead. The IJK profiling session
     * opened in initializeVariables is then ended, with UnsatisfiedLinkError caught in case the
     * native library is not loaded. It is called from onStop, onDestroy and the multi-screen
     * button, so it can run more than once.
     */
    fun release() {

        try {
            // The !! throws when the video view is missing, and the catch then skips this block.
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


    /**
     * Lets other components stop left and right keys from moving focus or opening the overlay;
     * onKeyDown consumes them while the flag is set.
     */
    fun shouldBlockLeftRightDPADEvent(blockLeftRightDPADEvent: Boolean) {
        this.blockLeftRightDPADEvent = blockLeftRightDPADEvent
    }

    /**
     * To show header and Footer
     */
    fun showHeaderFooter() {
        // Acts only when the settings panel and the header are both hidden; focus goes to pause or
        // play, whichever is visible. No hide is scheduled here, callers do that.
        if (binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE && binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.GONE) {
            // The logo is reloaded each time the overlay appears.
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
                if (binding?.layoutSmartersPlayerLiveIjk?.ivPause != null && binding?.layoutSmartersPlayerLiveIjk?.ivPause?.visibility == View.VISIBLE) {
                    binding?.layoutSmartersPlayerLiveIjk?.ivPause?.requestFocus()
                } else if (binding?.layoutSmartersPlayerLiveIjk?.ivPlay != null && binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.visibility == View.VISIBLE) {
                    binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.requestFocus()
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Variant that also brings back brightness, play/pause and volume controls, each faded in only
     * if it was GONE; it does not move focus or schedule a hide.
     */
    fun showHeaderFooterMobile() {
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
     * Clears every callback and message on the video view's hide handler, since the null token
     * matches all of them.
     */
    fun stopHeaderFooterRunnable() {
        if (binding?.layoutSmartersPlayerLiveIjk?.videoView?.getHideShowHeaderFooterHandler() != null) {
            binding?.layoutSmartersPlayerLiveIjk?.videoView?.getHideShowHeaderFooterHandler()
                ?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Loads the logo with Glide at 80 by 55 pixels, showing a theme-dependent default while
     * loading; an empty or null URL, or any failure, sets that default drawable directly. Night
     * mode picks logo_announcements, day mode logo_announcements_dark.
     */
    fun updateChannelLogo(logoUrl: String?) {
        val defaultLogoResId = try {
            if (Common.getNightMode(context)) {
                R.drawable.logo_announcements
            } else {
                R.drawable.logo_announcements_dark
            }
        } catch (e: Exception) {
            0
        }

        try {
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
     * Threshold for the day count in initializeVariables; with 0 the condition holds for any
     * non-negative count.
     */
    fun ux(): Int {
        return 0
    }

    /**
     * Styles a control by its tag string when focus changes. Tags "1", "2", "3" and "9" scale to
     * 1.08 with the focused shadow and return to 1.0 with the plain shadow; "4" to "7", "13", "14"
     * and "44" get the light shadow while focused and no background after; "8", "10", "11", "12"
     * and any other tag are left alone. Tag "1" also shows llBack while focused and tag "2"
     * llAudioSubtitleSettings. The tag is compared with ==, so a non-String tag never matches.
     */
    inner class OnFocusChangeAccountListener(private val view: View?) : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (view != null && view.tag != null && view.tag == "1") {
                    v.setBackgroundResource(AppResources.drawable.icon_shadow_focused)
                    performScaleXAnimation(1.08f)
                    performScaleYAnimation(1.08f)
                    binding?.layoutSmartersPlayerLiveIjk?.llBack?.visibility =
                        View.VISIBLE
                } else if (view != null && view.tag != null && view.tag == "2") {
                    v.setBackgroundResource(AppResources.drawable.icon_shadow_focused)
                    performScaleXAnimation(1.08f)
                    performScaleYAnimation(1.08f)
                    binding?.layoutSmartersPlayerLiveIjk?.llAudioSubtitleSettings?.visibility =
                        View.VISIBLE
                } else if (view != null && view.tag != null && view.tag == "3") {
                    v.setBackgroundResource(AppResources.drawable.icon_shadow_focused)
                    performScaleXAnimation(1.08f)
                    performScaleYAnimation(1.08f)
                } else if (view != null && view.tag != null && view.tag == "4") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "5") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "6") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "7") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "8") {
                    // This tag keeps its current look.
                } else if (view != null && view.tag != null && view.tag == "9") {
                    v.setBackgroundResource(AppResources.drawable.icon_shadow_focused)
                    performScaleXAnimation(1.08f)
                    performScaleYAnimation(1.08f)
                } else if (view != null && view.tag != null && view.tag == "10") {
                    // This tag keeps its current look.
                } else if (view != null && view.tag != null && view.tag == "11") {
                    // This tag keeps its current look.
                } else if (view != null && view.tag != null && view.tag == "12") {
                    // This tag keeps its current look.
                } else if (view != null && view.tag != null && view.tag == "13") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "14") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "44") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                }
            } else if (view != null && view.tag != null && view.tag == "1") {
                v.background = ResourcesCompat.getDrawable(
                    resources, AppResources.drawable.icon_shadow,
                    null
                )
                performScaleXAnimation(1.0f)
                performScaleYAnimation(1.0f)
                performAlphaAnimation(hasFocus)
                binding?.layoutSmartersPlayerLiveIjk?.llBack?.visibility =
                    View.GONE
            } else if (view != null && view.tag != null && view.tag == "2") {
                v.background = ResourcesCompat.getDrawable(
                    resources, AppResources.drawable.icon_shadow,
                    null
                )
                performScaleXAnimation(1.0f)
                performScaleYAnimation(1.0f)
                performAlphaAnimation(hasFocus)
                binding?.layoutSmartersPlayerLiveIjk?.llAudioSubtitleSettings?.visibility =
                    View.GONE
            } else if (view != null && view.tag != null && view.tag == "3") {
                v.background = ResourcesCompat.getDrawable(
                    resources, AppResources.drawable.icon_shadow,
                    null
                )
                performScaleXAnimation(1.0f)
                performScaleYAnimation(1.0f)
                performAlphaAnimation(hasFocus)
            } else if (view != null && view.tag != null && view.tag == "4") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "5") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "6") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "7") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "8") {
                // This tag keeps its current look.
            } else if (view != null && view.tag != null && view.tag == "9") {
                v.background = ResourcesCompat.getDrawable(
                    resources, AppResources.drawable.icon_shadow,
                    null
                )
                performScaleXAnimation(1.0f)
                performScaleYAnimation(1.0f)
                performAlphaAnimation(hasFocus)
            } else if (view != null && view.tag != null && view.tag == "10") {
                // This tag keeps its current look.
            } else if (view != null && view.tag != null && view.tag == "11") {
                // This tag keeps its current look.
            } else if (view != null && view.tag != null && view.tag == "12") {
                // This tag keeps its current look.
            } else if (view != null && view.tag != null && view.tag == "13") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "14") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "44") {
                v.background = null
            }
        }

        /**
         * The animators target the stored view, which setupFocusListeners makes the same view that
         * receives the focus event; each runs 150 ms from the current scale.
         */
        private fun performScaleXAnimation(scaleX: Float) {
            val scaleXAnimator =
                ObjectAnimator.ofFloat(view, "scaleX", scaleX)
            scaleXAnimator.duration = 150
            scaleXAnimator.start()
        }

        private fun performScaleYAnimation(scaleY: Float) {
            val scaleXAnimator =
                ObjectAnimator.ofFloat(view, "scaleY", scaleY)
            scaleXAnimator.duration = 150
            scaleXAnimator.start()
        }

        /**
         * Animates alpha to 0.6 over 150 ms when hasFocus is true and does nothing when it is
         * false.
         */
        private fun performAlphaAnimation(hasFocus: Boolean) {
            if (hasFocus) {
                val alpha = if (hasFocus) 0.6.toFloat() else 0.5.toFloat()
                val scaleXAnimator =
                    ObjectAnimator.ofFloat(view, "alpha", alpha)
                scaleXAnimator.duration = 150
                scaleXAnimator.start()
            }
        }
    }

}
