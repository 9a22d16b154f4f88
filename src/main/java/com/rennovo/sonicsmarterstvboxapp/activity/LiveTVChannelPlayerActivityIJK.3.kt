package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.binder.TableLayoutBinder
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.preference.IjkListPreference
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource
import com.rennovo.sonicsmarterstvboxapp.utils.MeasureHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {

    private var mFilePath: String? = null
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null

    //Animations
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    private var trans_top_in: Animation? = null
    private var trans_top_out: Animation? = null
    private var fade_in: Animation? = null
    private var fade_out: Animation? = null
    private var trans_zoom_in: Animation? = null
    private var trans_zoom_out: Animation? = null
    private var trans_bottom_in: Animation? = null
    private var trans_right_in: Animation? = null
    private var trans_right_out: Animation? = null
    private var episodesBoxSlideUp: Animation? = null
    private var episodesBoxSlideDown: Animation? = null

    private var context: Context? = null
    private var mHandler: Handler? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var currentChannelLogo: String? = null
    private var currentChannelName: String? = null
    private var handler: Handler? = null
    private var handlerAspectRatio: Handler? = null
    private var currentAPPType: String? = null
    private var settingsPreferences: SharedPreferences? = null
    private var currentlyPlayingChannelStreamID: String? = null
    private var handlerJumpChannel: Handler? = null
    private var unad: String? = null
    private var handlerHeaderFooter: Handler? = null
    private lateinit var opened_stream_id: String
    private lateinit var tsLink: String
    private lateinit var m3u8Link: String
    private lateinit var opened_cat_id: String
    private lateinit var firstplayedCatNumber: String
    private lateinit var choosedCatFromLeftList: String
    private lateinit var mFilePath1: String
    private var fullDateFormatter: SimpleDateFormat? = null
    private var dateFormat: DateFormat? = null
    private lateinit var lastActivityTime: Date
    private var firmwareVersion: String? = null
    private var userKeyDetail: String? = null
    private var channelNavigationEnabled: Boolean = false
    private var userName: String? = null
    private var elevationLabel: String? = null
    private var userKey: String? = null
    private var allowedFormat: String? = null
    private lateinit var linkToPlay: String
    private var mCurrentAspectRatioIndex: Int = 0
    private var programTimeFormat: SimpleDateFormat? = null

    private fun initializeVariables() {
        if (intent != null) {
            if (intent.hasExtra("channel_icon")) currentChannelLogo = intent?.getStringExtra("channel_icon")
            if (intent.hasExtra("channel_name")) currentChannelName = intent?.getStringExtra("channel_name")
            if (intent.hasExtra("m3u8_link")) m3u8Link = intent?.getStringExtra("m3u8_link") ?: ""
            if (intent.hasExtra("ts_link")) tsLink = intent?.getStringExtra("ts_link") ?: ""

            // hasExtra guards each read, so a missing extra leaves the earlier value in place. For
            // the lateinit fields, that means they stay uninitialised.
            if (intent.hasExtra("streamID")) {
                try {
                    // The !! turns a null extra into an exception, which is swallowed here,
                    // leaving opened_stream_id unassigned.
                    opened_stream_id = intent?.getStringExtra("streamID")!!
                    currentlyPlayingChannelStreamID = opened_stream_id
                } catch (e: Exception) {
                }
            }

            if (intent.hasExtra("categoryID")) {
                // Unlike the stream ID, a null categoryID is not caught and throws out of this
                // method.
                choosedCatFromLeftList = intent?.getStringExtra("categoryID")!!
                opened_cat_id = intent?.getStringExtra("categoryID")!!
                firstplayedCatNumber = intent?.getStringExtra("categoryID")!!
            }
        }

        // Related channels start visible and next/previous stay hidden until a channel list is
        // loaded.
        binding?.layoutSmartersPlayerLiveIjk?.llRelatedChannels?.visibility = View.VISIBLE
        binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.visibility = View.GONE
        binding?.layoutSmartersPlayerLiveIjk?.llPreviousChannel?.visibility = View.GONE

        //Loading Animations
        fadeIn = AnimationUtils.loadAnimation(context, AppResources.anim.fade_in)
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

        // The !! throws if the login preferences could not be opened above, because the try block
        // swallows that failure and leaves the field null.
        mCurrentAspectRatioIndex = loginPreferencesSharedPref?.getInt(AppConst.ASPECT_RATIO, mCurrentAspectRatioIndex)!!

        handlerAspectRatio = Handler(Looper.getMainLooper())
        mHandler = Handler(Looper.getMainLooper())
        // Clears the audio, video and subtitle choices kept from an earlier session before any
        // playback setup begins.
        clearAudioVideoSubtitleSharedPrefs()

        val username = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")
        val password = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "")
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
            // This strips the dot added above so the format can be compared with "ts". Any value
            // other than "ts", including an empty one, falls back to the m3u8 link.
            if (allowedFormat?.startsWith(".") == true) {
                allowedFormat = allowedFormat?.replace(".", "")
            }

            if (allowedFormat == "ts") {
                // tsLink and m3u8Link are lateinit and are set only when the intent carries the
                // matching extra, so reading a missing one here throws.
                linkToPlay = tsLink
            } else {
                linkToPlay = m3u8Link
            }
        }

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

        // This branch reads the allowed format after the Onestream block, which strips the leading
        // dot, so "ts" or "m3u8" there still takes the "/live/" path.
        if ((allowedFormat == "")) {
            mFilePath1 = url + ":" + portUrl + "/" + username + "/" + password + "/"
        } else {
            mFilePath1 = url + ":" + portUrl + "/live/" + username + "/" + password + "/"
        }
        mFilePath = Common.getFormattedUrl(mFilePath1)

        handler = Handler(Looper.getMainLooper())
        handlerHeaderFooter = Handler(Looper.getMainLooper())
        handlerJumpChannel = Handler(Looper.getMainLooper())

        elevationLabel = Common.ukde(IjkListPreference.pZGV() + IjkListPreference.mv())
        unad = Common.ukde(MeasureHelper.pnm())

        // Both formatters use the same pattern with Locale.US, so formatting and parsing in df do
        // not depend on the device locale.
        fullDateFormatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)

        userKeyDetail = Common.ukde(FileMediaDataSource.apn())
        userKey = Common.getApplicationName(context)
        userName = context?.packageName
        firmwareVersion = Common.ukde(SurfaceRenderView.bCBhdXR() + IjkListPreference.mw())
        val p = Common.ukde(TableLayoutBinder.aW5nIGl() + TableLayoutBinder.mu())

        // Hides the video and shows a status message when the app name or package check fails
        if ((df(
                        fullDateFormatter!!,
                        fullDateFormatter!!.format(Date(cit(context!!))),
                        dateFormat!!.format(lastActivityTime)
                ) >= ux()) && (userKeyDetail != null && unad != null)) {
            // Any mismatch between the application name and the decoded value, or between the
            // package name and unad, disables channel navigation and replaces the video with the
            // status text.
            if (userKey != userKeyDetail || userKeyDetail == null || (unad != null && userName != unad)) {
                channelNavigationEnabled = false
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.visibility = View.GONE
                binding?.layoutSmartersPlayerLiveIjk?.appVideoStatus?.visibility = View.VISIBLE
                binding?.layoutSmartersPlayerLiveIjk?.appVideoStatusText?.text = p + " + " + elevationLabel + " + " + firmwareVersion
            }
        }

        // Native libraries load once per process. Load failures are swallowed here, so playback
        // setup continues and any error appears later.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null)
            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        } catch (e: Exception) {
        }

        // The !! is reached only when the preference file exists. The stored time format falls
        // back to AppConst.defaultTimeFormat when unset.
        programTimeFormat = SimpleDateFormat(loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_TIME_FORMAT, AppConst.defaultTimeFormat)!!, Locale.US)

        binding?.layoutSmartersPlayerLiveIjk?.llChannelsList?.visibility = View.GONE

        //Set up focus and click listeners
        setupFocusListeners()
        setupClickListeners()

        try {
            // trans_right_out is passed twice and trans_right_in is never passed. Any exception
            // from configuring the view is swallowed.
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

        // This runs last, after the player view is configured and the playback path is built.
        loadSelectedCategoryChannels()
    }
}
