/*
 * Wraps one video tile of a multi-screen activity in a FrameLayout. It creates an IjkMediaPlayer
 * or AndroidMediaPlayer, attaches it to a surface or texture render view, and exposes it through
 * the MediaController control interface. Playback opens only once both a URI and a surface holder
 * exist: setVideoURI and the render callback's onSurfaceCreated each call openVideo, which builds
 * and configures the player, registers its listeners and prepares it asynchronously. Player events
 * flow into statusChange, which updates the tile views handed in by setActivity and schedules
 * delayed reopen attempts after errors, at most five in a row. mCurrentState records what the
 * player is in, while mTargetState records what callers asked for, so the prepare and surface
 * callbacks can start playback later.
 */
package com.rennovo.sonicsmarterstvboxapp.player

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.PixelFormat
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.OnViewHolderSelectedListener
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.MultiScreenIJKActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.FontSizeAdapterPlayer
import com.rennovo.sonicsmarterstvboxapp.interfaces.IMediaController
import com.rennovo.sonicsmarterstvboxapp.interfaces.IRenderView
import com.rennovo.sonicsmarterstvboxapp.interfaces.OnFontSizeSelectionListener
import com.rennovo.sonicsmarterstvboxapp.services.MediaPlayerService
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView
import com.rennovo.sonicsmarterstvboxapp.utils.TextureRenderView
import com.rennovo.sonicsmarterstvboxapp.viewmodel.InfoHudViewHolder
import java.io.File
import java.io.IOException
import java.util.Locale
import tv.danmaku.ijk.media.player.AndroidMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.TextureMediaPlayer
import tv.danmaku.ijk.media.player.misc.ITrackInfo
import tv.danmaku.ijk.media.player.misc.IjkMediaFormat

class SmartersPlayerIJKMultiscreen3 : FrameLayout, MediaController.MediaPlayerControl {

    private val TAG = "SmartersPlayerMulti3"
    /**
     * Source of the current stream. openVideo returns at once while this is null, and statusChange
     * sets it to null once the retry limit is reached so later surface callbacks cannot reopen the
     * stream.
     */
    var mUri: Uri? = null
    /**
     * Request headers passed with the URI to setDataSource. The public setVideoURI overloads
     * always pass null here.
     */
    private var mHeaders: Map<String, String>? = null
    private var mMediaController: IMediaController? = null
    private var mOnCompletionListener: IMediaPlayer.OnCompletionListener? = null
    private var mOnPreparedListener: IMediaPlayer.OnPreparedListener? = null
    private var mOnErrorListener: IMediaPlayer.OnErrorListener? = null
    private var mOnInfoListener: IMediaPlayer.OnInfoListener? = null
    /**
     * Last percentage reported by the buffering update listener. openVideo resets it to 0, and
     * getBufferPercentage reports it only while a player exists.
     */
    private var mCurrentBufferPercentage = 0
    /**
     * Position in milliseconds asked for by seekTo before the player reached a playback state.
     * onSurfaceChanged applies it before starting, and setVideoURI resets it to 0 so a seek meant
     * for an earlier stream is not carried over.
     */
    private var mSeekWhenPrepared = 0
    /**
     * Render view now in the layout. The surface callbacks compare each holder's render view
     * against this field and ignore callbacks from a view that has been replaced.
     */
    var mRenderView: IRenderView? = null
    /**
     * Holder delivered by the current render view's onSurfaceCreated and cleared again on
     * destruction. openVideo needs it to be non-null, so no player is built before a surface
     * exists.
     */
    private var mSurfaceHolder: IRenderView.ISurfaceHolder? = null
    private var mMediaPlayer: IMediaPlayer? = null
    /**
     * Tile view supplied through setActivity. showStatus hides it, and the prepared and
     * buffering-end statuses show it again.
     */
    private var mVideoView3: SmartersPlayerIJKMultiscreen3? = null
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    private var mSurfaceWidth = 0
    private var mSurfaceHeight = 0
    /**
     * Sample aspect ratio numerator and denominator. Only the video size listener updates them,
     * and they are passed to the render view so non-square pixels are scaled correctly.
     */
    private var mVideoSarNum = 0
    private var mVideoSarDen = 0
    /**
     * Last rotation reported by the player. setRenderView reapplies it, so a render view created
     * later shows the same orientation.
     */
    private var mVideoRotationDegree = 0
    private val mCanPause: Boolean = true
    private val mCanSeekBack: Boolean = true
    private val mCanSeekForward: Boolean = true
    /**
     * State the caller has asked for, such as STATE_PLAYING after start(). It is kept apart from
     * mCurrentState so the prepared listener and onSurfaceChanged can start playback once the
     * player and surface are ready.
     */
    private var mTargetState: Int = 0
    private var STATE_IDLE = 0
    /**
     * Render kinds used by initRenders and setRender. RENDER_NONE removes the render view; the
     * other two build a SurfaceRenderView or a TextureRenderView.
     */
    val RENDER_NONE = 0
    val RENDER_SURFACE_VIEW = 1
    val RENDER_TEXTURE_VIEW = 2
    /**
     * Read from settings in initBackground. When true, the tile takes over the player held by
     * MediaPlayerService.
     */
    private var mEnableBackgroundPlay = false
    private var mAppContext: Context? = null
    private var mActivity: Activity? = null
    /**
     * Preferences holding the subtitle font size, the user agent and the chosen video, audio and
     * subtitle tracks. The track and font-size pickers write to it.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var appVideoStatus3: LinearLayout? = null
    private var ivPlay3: ImageView? = null
    private var ivPause3: ImageView? = null
    private var appVideoStatusText3: TextView? = null
    private var appVideLoading3: ProgressBar? = null
    private var llAddChannel3: LinearLayout? = null
    private var appVideoBox3: LinearLayout? = null
    private var llPlayerHeaderFooter3: LinearLayout? = null
    /**
     * Player states shared by mCurrentState, mTargetState and status. STATE_BUFFERING_END is only
     * used as a status value for statusChange and never becomes mCurrentState.
     */
    private val STATE_ERROR = -1
    private val STATE_PREPARING = 1
    private val STATE_PREPARED = 2
    private val STATE_PLAYING = 3
    private val STATE_PAUSED = 4
    private val STATE_PLAYBACK_COMPLETED = 5
    private val STATE_BUFFERING_END = 6
    /**
     * Last value passed to statusChange. It can differ from mCurrentState, because info events
     * report buffering as STATE_PREPARING while the player is still playing.
     */
    var status = STATE_IDLE
    /**
     * Consecutive reopen attempts. The delayed retry task increments it, and the STATE_PREPARED,
     * STATE_PLAYING and STATE_BUFFERING_END branches of statusChange reset it to 0.
     */
    var retryCount = 0
    /**
     * True while a reopen is scheduled. It becomes false when statusChange gives up after maxRetry
     * attempts.
     */
    var retrying = false
    private var mCurrentState = STATE_IDLE
    /**
     * Set in the STATE_PREPARED branch of statusChange and exposed through playerIsPrepared.
     * Nothing in this class sets it back to false.
     */
    private var playerPrepared = false
    /**
     * Passed to setVideoURI. When true, the play or pause icon takes focus on status changes.
     */
    private var fullscreen = false
    /**
     * Main-thread handlers created in setActivity. Until then both are null, so the retry task and
     * the aspect-ratio label timer are simply not posted.
     */
    private var handler: Handler? = null
    private var handlerAspectRatio: Handler? = null
    private val maxRetry = 5
    /**
     * Render kinds enabled in settings, filled by initRenders in the order surface, texture, none.
     * mCurrentRenderIndex selects from this list and is not changed in this class, so the first
     * entry is used.
     */
    private val mAllRenders: MutableList<Int> = ArrayList()
    private var mCurrentRenderIndex = 0
    private var mCurrentRender = RENDER_NONE
    /**
     * Order in which toggleAspectRatio cycles through the display modes. The indices match the
     * label branches in toggleAspectRatio.
     */
    private val s_allAspectRatio = intArrayOf(
        IRenderView.AR_ASPECT_FIT_PARENT,
        IRenderView.AR_ASPECT_FILL_PARENT,
        IRenderView.AR_ASPECT_WRAP_CONTENT,
        IRenderView.AR_MATCH_PARENT,
        IRenderView.AR_16_9_FIT_PARENT,
        IRenderView.AR_4_3_FIT_PARENT
    )
    /**
     * Starts at index 3, AR_MATCH_PARENT, so the first toggle moves to AR_16_9_FIT_PARENT at index
     * 4.
     */
    private var mCurrentAspectRatioIndex = 3
    private var mCurrentAspectRatio = s_allAspectRatio[3]
    private var mHudViewHolder: InfoHudViewHolder? = null
    private var llAspectRatio3: LinearLayout? = null
    private var llAspectRatioText3: TextView? = null
    private var subtitleDisplay: TextView? = null
    /**
     * Compared with "visible" in the timed-text listener. Any other value hides each incoming
     * subtitle cue.
     */
    var subtitleStatus = "visible"
    /**
     * Working flags for one showSubTitle call. Each disable flag ensures only one Disable button
     * is added per track type, and each found flag decides whether that type's no-track label is
     * shown.
     */
    private var disableVideoTrack = false
    private var disableAudioTrack = false
    private var disableSubTitleTrack = false
    private var videoTrackFound = false
    private var audioTrackFound = false
    private var subtitleTrackFound = false
    /**
     * Overlay shown while the stream is preparing or buffering, and hidden once the prepared
     * status arrives.
     */
    private var tempView: LinearLayout? = null
    private var tvNoVideoTrack: TextView? = null
    private var tvNoSubtitleTrack: TextView? = null
    private var tvNoAudioTrack: TextView? = null
    private var audioRadioGroup: RadioGroup? = null
    private var videoRadioGroup: RadioGroup? = null
    private var subtitleRadioGroup: RadioGroup? = null
    private var flSubFontSize: FrameLayout? = null
    private var tvSubFontSize: TextView? = null
    private var viewDialogShadow: View? = null
    private var dialog: AlertDialog? = null
    var fontSize:String?=null
    private var audioManager: AudioManager? = null

    val playerIsPrepared: Boolean
        get() = playerPrepared

    /**
     * Renders each timed-text cue. A null cue hides the subtitle view. Otherwise the bold, italic
     * and colour-reset tags are removed, any other brace-enclosed override blocks are cut out, the
     * saved font size is applied, and the text is shown unless subtitles are switched off.
     */
    private val mOnTimedTextListener: IMediaPlayer.OnTimedTextListener =
        IMediaPlayer.OnTimedTextListener { mp, text ->
            if (text == null) {
                subtitleDisplay?.setVisibility(View.GONE)
            } else {
                // Strip the style override tags from the subtitle text
                var timedText = text.getText();
                timedText = timedText.replace("{\\b1}", "")
                    .replace("{\\b0}", "")
                    .replace("{\\i1}", "")
                    .replace("{\\i0}", "")
                    .replace("{\\c}", "")

                val subs = StringBuilder()

                try {
                    // Only text that still contains a brace is split here. For "{\an8}Hi" the
                    // parts are "" and "\an8}Hi", and keeping what follows each closing brace
                    // leaves "Hi". Text without braces leaves subs empty, so the cleaned timedText
                    // is shown unchanged.
                    if (timedText.contains("{")) {
                        val parts = timedText.split("\\{".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        for (line in parts) {
                            // A part with no closing brace has no override block to cut, so it is
                            // appended whole.
                            if (line.contains("}")) {
                                subs.append(
                                    line.substring(
                                        line.indexOf("}") + 1
                                    )
                                )
                            } else {
                                subs.append(line)
                            }
                        }
                    }
                } catch (ignore: Exception) {
                }

                // Read on every cue, so a size saved from the font dialog applies to the next
                // subtitle without a restart. A missing value falls back to 20 sp; a value that
                // does not parse as a float throws, the exception is swallowed, and the previous
                // size stays.
                val subFontSize: String? = loginPreferencesSharedPref?.getString(
                    AppConst.LOGIN_PREF_SUB_FONT_SIZE,
                    AppConst.defaultSubtitleFontSize
                )

                try {
                    subtitleDisplay?.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, subFontSize?.toFloat() ?: 20f
                    )
                } catch (e: Exception) {
                }

                if (getShowOrHideSubtitles() == "visible") subtitleDisplay?.visibility = View.VISIBLE else subtitleDisplay?.visibility =
                    View.GONE

                // subs is filled only when the cue held braces. Otherwise the text with only the
                // fixed tags removed is shown.
                if (subs.isNotEmpty()) {
                    subtitleDisplay?.setText(subs.toString())
                } else {
                    subtitleDisplay?.setText(timedText)
                }
            }
        }

    /**
     * Passes each info event to the external listener first, then maps events onto statusChange.
     * Buffering start and open-input show the loading state, buffering end clears it, and the
     * start of video rendering counts as prepared. All other events are only logged, and the
     * listener always returns true.
     */
    private val mInfoListener: IMediaPlayer.OnInfoListener =
        IMediaPlayer.OnInfoListener { mp, arg1, arg2 ->
            if (mOnInfoListener != null) {
                mOnInfoListener!!.onInfo(mp, arg1, arg2)
            }
            when (arg1) {
                IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED -> {
                    // Stored so that setRenderView can apply the same rotation to a render view
                    // created later.
                    mVideoRotationDegree = arg2
                    Log.d(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: $arg2")
                    mRenderView?.setVideoRotation(arg2)
                }

                IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH -> {
                    Log.d(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: $arg2")
                }

                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    statusChange(STATE_PREPARING)
                    Log.d(TAG, "MEDIA_INFO_BUFFERING_START:")
                }

                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    statusChange(STATE_BUFFERING_END)
                    Log.d(TAG, "MEDIA_INFO_BUFFERING_END:")
                }

                IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING -> {
                    Log.d(TAG, "MEDIA_INFO_BAD_INTERLEAVING:")
                }

                IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE -> {
                    Log.d(TAG, "MEDIA_INFO_NOT_SEEKABLE:")
                }

                IMediaPlayer.MEDIA_INFO_METADATA_UPDATE -> {
                    Log.d(TAG, "MEDIA_INFO_METADATA_UPDATE:")
                }

                IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE -> {
                    Log.d(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:")
                }

                IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT -> {
                    Log.d(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:")
                }

                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    statusChange(STATE_PREPARED)
                    Log.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:")
                }

                IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START -> {
                    Log.d(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:")
                }

                IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING -> {
                    Log.d(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:")
                }

                IMediaPlayer.MEDIA_INFO_OPEN_INPUT -> {
                    statusChange(STATE_PREPARING)
                    Log.d(TAG, "MEDIA_INFO_OPEN_INPUT:")
                }

                else -> {
                }
            }
            true
        }

    /**
     * Runs when prepareAsync completes. It marks the player prepared, notifies the external
     * listener and the controller, and reads the video size. Playback starts here only if start()
     * was requested earlier. With a known size it also needs a render view that does not wait for
     * a resize, or a surface that already matches; otherwise onSurfaceChanged starts playback
     * later. A stream reporting zero width or height starts at once.
     */
    var mPreparedListener: IMediaPlayer.OnPreparedListener =
        IMediaPlayer.OnPreparedListener { mp ->
            mCurrentState = STATE_PREPARED

            if (mOnPreparedListener != null) {
                // Passes mMediaPlayer, which can be the TextureMediaPlayer wrapper, rather than
                // the callback's own mp argument.
                mOnPreparedListener!!.onPrepared(mMediaPlayer)
            }
            if (mMediaController != null) {
                mMediaController!!.setEnabled(true)
            }
            mVideoWidth = mp.getVideoWidth()
            mVideoHeight = mp.getVideoHeight()

            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mRenderView != null) {
                    mRenderView!!.setVideoSize(mVideoWidth, mVideoHeight)
                    // mVideoSarNum and mVideoSarDen are still 0 here unless the size-changed
                    // listener has already fired.
                    mRenderView!!.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen)
                    if (!mRenderView!!.shouldWaitForResize()
                        || (mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight)
                    ) {
                        if (mTargetState == STATE_PLAYING) {
                            start()
                            if (mMediaController != null) {
                                mMediaController!!.show()
                            }
                        }
                    }
                }
            } else if (mTargetState == STATE_PLAYING) {
                start()
            }
        }

    /**
     * End of stream is handled like a failure: statusChange(STATE_ERROR) schedules a reopen, and
     * once the retry limit is reached the status message is shown. The retry task calls start(),
     * which sets mTargetState from completed back to playing.
     */
    private val mCompletionListener = IMediaPlayer.OnCompletionListener { mp ->
        mTargetState = STATE_PLAYBACK_COMPLETED
        mCurrentState = STATE_PLAYBACK_COMPLETED
        if (mMediaController != null) {
            mMediaController!!.hide()
        }
        statusChange(STATE_ERROR)
        if (mOnCompletionListener != null) {
            mOnCompletionListener!!.onCompletion(mMediaPlayer)
        }
    }

    /**
     * Moves both states to error, hides the controller and enters the retry path through
     * statusChange. openVideo also calls it directly when building the player throws. The external
     * listener is consulted, but the event counts as handled whatever that listener returns.
     */
    private val mErrorListener: IMediaPlayer.OnErrorListener =
        IMediaPlayer.OnErrorListener { mp, framework_err, impl_err ->
            Log.d(TAG, "Error: $framework_err,$impl_err")
            mTargetState = STATE_ERROR
            mCurrentState = STATE_ERROR
            if (mMediaController != null) {
                mMediaController!!.hide()
            }

            statusChange(STATE_ERROR)

            /* If an error handler has been supplied, use it and finish. */
            if (mOnErrorListener != null) {
                if (mOnErrorListener!!.onError(mMediaPlayer, framework_err, impl_err)) {
                    return@OnErrorListener true
                }
            }

            true
        }

    private val mBufferingUpdateListener =
        IMediaPlayer.OnBufferingUpdateListener { mp, percent -> mCurrentBufferPercentage = percent }

    /**
     * Connects the render view's surface lifecycle to the player. Creation binds the new surface,
     * or opens the video when no player exists yet. Destruction only detaches the display. A size
     * change applies a pending seek and starts playback when start() was requested and the size is
     * usable.
     */
    var mSHCallback: IRenderView.IRenderCallback = object : IRenderView.IRenderCallback {
        override fun onSurfaceChanged(
            holder: IRenderView.ISurfaceHolder,
            format: Int,
            w: Int,
            h: Int
        ) {
            if (holder.renderView != mRenderView) {
                Log.e(TAG, "onSurfaceChanged: unmatched render callback\n")
                return
            }

            mSurfaceWidth = w
            mSurfaceHeight = h
            // A render view that resizes itself is ready at any size. Otherwise the surface must
            // match the video exactly, so a 1920x1080 video waits for a 1920x1080 surface.
            val isValidState = mTargetState == STATE_PLAYING
            val hasValidSize = (mRenderView != null && !mRenderView!!.shouldWaitForResize()) || (mVideoWidth == w && mVideoHeight == h)
            if (mMediaPlayer != null && isValidState && hasValidSize) {
                if (mSeekWhenPrepared != 0) {
                    // The outer seekTo is named explicitly because this runs inside the callback
                    // object. It seeks only in a playback state; before that it keeps the value
                    // pending.
                    this@SmartersPlayerIJKMultiscreen3.seekTo(mSeekWhenPrepared)
                }
                start()
            }
        }

        override fun onSurfaceCreated(holder: IRenderView.ISurfaceHolder, width: Int, height: Int) {
            if (holder.renderView != mRenderView) {
                Log.e(TAG, "onSurfaceCreated: unmatched render callback\n")
                return
            }

            // Stored before openVideo is called, because openVideo returns early while the holder
            // is null.
            mSurfaceHolder = holder
            if (mMediaPlayer != null)
                bindSurfaceHolder(mMediaPlayer, holder)
            else
                openVideo()
        }

        override fun onSurfaceDestroyed(holder: IRenderView.ISurfaceHolder) {
            if (holder.renderView != mRenderView) {
                Log.e(TAG, "onSurfaceDestroyed: unmatched render callback\n")
                return
            }

            mSurfaceHolder = null
            // Only the display is detached; the player is neither stopped nor released. A later
            // onSurfaceCreated binds the new surface to the same player.
            releaseWithoutStop()
        }
    }

    /**
     * Reads width, height and sample aspect ratio from the player rather than from the callback
     * arguments, passes them to the render view, and requests a new layout. Zero sizes are
     * ignored.
     */
    var mSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener =
        IMediaPlayer.OnVideoSizeChangedListener { mp, width, height, sarNum, sarDen ->
            mVideoWidth = mp.getVideoWidth()
            mVideoHeight = mp.getVideoHeight()
            mVideoSarNum = mp.getVideoSarNum()
            mVideoSarDen = mp.getVideoSarDen()
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mRenderView != null) {
                    mRenderView!!.setVideoSize(mVideoWidth, mVideoHeight)
                    mRenderView!!.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen)
                }
                requestLayout()
            }
        }


    /**
     * Each constructor casts the context to MultiScreenIJKActivity, so inflating this view under
     * any other context throws ClassCastException.
     */
    constructor(context: Context) : super(context) {
        this.mAppContext = context
        this.mActivity = context as MultiScreenIJKActivity
        initVideoView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.mAppContext = context
        this.mActivity = context as MultiScreenIJKActivity
        initVideoView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this.mAppContext = context
        this.mActivity = context as MultiScreenIJKActivity
        initVideoView(context)
    }

    /**
     * Preferences are loaded first, because the player setup reads them. Background play may
     * supply an existing player before initRenders adds the render view, and that render view
     * triggers the surface callbacks later. Both states start idle.
     */
    private fun initVideoView(context: Context) {
        loginPreferencesSharedPref =
            context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        initBackground()
        initRenders()
        mVideoWidth = 0
        mVideoHeight = 0
        setFocusable(true)
        setFocusableInTouchMode(true)
        requestFocus()
        mCurrentState = STATE_IDLE
        mTargetState = STATE_IDLE
    }

    /**
     * Hands the current player to MediaPlayerService so it can outlive this view.
     * stopBackgroundPlay clears that reference with null.
     */
    fun enterBackground() {
        MediaPlayerService.setMediaPlayer(mMediaPlayer)
    }

    val isBackgroundPlayEnabled: Boolean
        get() = mEnableBackgroundPlay

    fun stopBackgroundPlay() {
        MediaPlayerService.setMediaPlayer(null)
    }

    /**
     * When background play is enabled, starts the service and takes whatever player it currently
     * holds as mMediaPlayer.
     */
    private fun initBackground() {
        mEnableBackgroundPlay = Common.getEnableBackgroundPlay(mAppContext!!)
        if (mEnableBackgroundPlay) {
            MediaPlayerService.intentToStart(getContext())
            mMediaPlayer = MediaPlayerService.getMediaPlayer()
            if (mHudViewHolder != null) mHudViewHolder!!.setMediaPlayer(mMediaPlayer)
        }
    }

    /**
     * Builds the render list from the surface, texture and no-view settings, and falls back to a
     * surface view when none is enabled. For example, enabling only texture and no-view gives [2,
     * 0], and index 0 selects the texture view.
     */
    private fun initRenders() {
        mAllRenders.clear()
        if (Common.getEnableSurfaceView(mAppContext!!)) {
            mAllRenders.add(RENDER_SURFACE_VIEW)
        }
        if (Common.getEnableTextureView(mAppContext!!)) {
            mAllRenders.add(RENDER_TEXTURE_VIEW)
        }
        if (Common.getEnableNoView(mAppContext!!)) {
            mAllRenders.add(RENDER_NONE)
        }
        if (mAllRenders.isEmpty()) {
            mAllRenders.add(RENDER_SURFACE_VIEW)
        }

        mCurrentRender = mAllRenders[mCurrentRenderIndex]
        setRender(mCurrentRender)
    }

    /**
     * Replaces the render view. The old view is detached from the player, its callback is removed
     * and it is taken out of the layout. The new view is added centred at wrap-content size, given
     * any known size, sample aspect ratio and rotation, and registered for surface callbacks.
     * Passing null only removes the old view.
     */
    fun setRenderView(renderView: IRenderView?) {
        if (mRenderView != null) {
            if (mMediaPlayer != null) mMediaPlayer!!.setDisplay(null)

            val renderUIView = mRenderView?.getView()
            mRenderView?.removeRenderCallback(mSHCallback)
            mRenderView = null
            removeView(renderUIView)
        }

        if (renderView == null) {
            return
        }

        mRenderView = renderView
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            renderView.setVideoSize(mVideoWidth, mVideoHeight)
        }
        if (mVideoSarNum > 0 && mVideoSarDen > 0) {
            renderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen)
        }
        val renderUIView: View? = mRenderView?.getView()
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        renderUIView?.setLayoutParams(lp)
        addView(renderUIView)
        mRenderView?.addRenderCallback(mSHCallback)
        mRenderView?.setVideoRotation(mVideoRotationDegree)
    }

    /**
     * A texture view can be bound to an existing player at once and given its size, sample aspect
     * ratio and aspect mode. A surface view gets the player only through onSurfaceCreated. Unknown
     * values are logged and change nothing.
     */
    fun setRender(render: Int) {
        when (render) {
            RENDER_NONE ->
                setRenderView(null)

            RENDER_TEXTURE_VIEW -> {
                val textureRenderView = TextureRenderView(mAppContext!!)
                if (mMediaPlayer != null) {
                    textureRenderView.getSurfaceHolder().bindToMediaPlayer(mMediaPlayer)
                    textureRenderView.setVideoSize(mMediaPlayer!!.getVideoWidth(), mMediaPlayer!!.getVideoHeight())
                    textureRenderView.setVideoSampleAspectRatio(mMediaPlayer!!.getVideoSarNum(), mMediaPlayer!!.getVideoSarDen())
                    textureRenderView.setAspectRatio(mCurrentAspectRatio)
                }
                setRenderView(textureRenderView)
            }

            RENDER_SURFACE_VIEW -> {
                val surfaceRenderView = SurfaceRenderView(mAppContext!!)
                setRenderView(surfaceRenderView)
            }

            else -> Log.e(TAG, String.format(Locale.getDefault(), "invalid render %d\n", render))
        }
    }

    /**
     * @param path       the path of the video.
     * @param fullscreen whether the player is shown in full screen.
     */
    fun setVideoPath(path: String?, fullscreen: Boolean, type: String?) {
        setVideoURI(Uri.parse(path), fullscreen, type)
    }

    /**
     * @param uri        the URI of the video.
     * @param fullscreen whether the player is shown in full screen.
     */
    fun setVideoURI(
        uri: Uri,
        fullscreen: Boolean,
        type: String?
    ) {
        setVideoURI(uri, null as Map<String, String>?, fullscreen, type)
    }

    /**
     * @param uri        the URI of the video.
     * @param headers    the headers for the URI request.
     * @param fullscreen whether the player is shown in full screen.
     */
    private fun setVideoURI(uri: Uri?, headers: Map<String, String>?, fullscreen: Boolean, type: String?) {
        // Any current player is stopped and released before the new URI is opened. If no surface
        // exists yet, openVideo returns and onSurfaceCreated opens the stream later. The layout
        // and redraw requests pick up the cleared view.
        mUri = uri
        mHeaders = headers
        mSeekWhenPrepared = 0
        this.fullscreen = fullscreen
        stopPlayback()
        openVideo()
        requestLayout()
        invalidate()
    }

    /**
     * Stops and releases the player, returns both states to idle and gives up audio focus.
     * Switching the surface format to transparent and back to opaque drops the last frame. It does
     * nothing without a player, and an exception at any step silently skips the steps after it.
     */
    fun stopPlayback() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer!!.stop()
                mMediaPlayer!!.release()
                mMediaPlayer = null
                mTargetState = STATE_IDLE
                mCurrentState = STATE_IDLE

                val audioManager = mAppContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.abandonAudioFocus(null)

                // Clear the player surface after stopping
                if (mSurfaceHolder != null && mSurfaceHolder!!.getSurfaceHolder() != null) {
                    mSurfaceHolder?.getSurfaceHolder()?.setFormat(PixelFormat.TRANSPARENT)
                    mSurfaceHolder?.getSurfaceHolder()?.setFormat(PixelFormat.OPAQUE)
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Releases the player but keeps mTargetState. When resume reopens the stream, a playback that
     * was requested before starts again from the prepared listener.
     */
    fun suspend() {
        release(false)
    }

    fun resume() {
        openVideo()
    }

    /**
     * Maps a player setting value to its display label. Any unknown value shows the N/A string.
     */
    fun getPlayerText(context: Context, playerValue: Int): String {
        val idValue: Int
        if (playerValue == Common.PV_PLAYER__AndroidMediaPlayer) {
            idValue = AppResources.string.VideoView_player_AndroidMediaPlayer
        } else if (playerValue == Common.PV_PLAYER__IjkMediaPlayer) {
            idValue = AppResources.string.VideoView_player_IjkMediaPlayer
        } else if (playerValue == Common.PV_PLAYER__IjkExoMediaPlayer) {
            idValue = AppResources.string.VideoView_player_IjkExoMediaPlayer
        } else {
            idValue = AppResources.string.N_A
        }
        return context.getString(idValue)
    }

    /**
     * Maps a render kind to its display label. Any unknown value shows the N/A string.
     */
    fun getRenderText(context: Context, renderValue: Int): String {
        val idValue: Int
        if (renderValue == RENDER_NONE) {
            idValue = AppResources.string.VideoView_render_none
        } else if (renderValue == RENDER_SURFACE_VIEW) {
            idValue = AppResources.string.VideoView_render_surface_view
        } else if (renderValue == RENDER_TEXTURE_VIEW) {
            idValue = AppResources.string.VideoView_render_texture_view
        } else {
            idValue = AppResources.string.N_A
        }
        return context.getString(idValue)
    }

    /**
     * Moves to the next of the six display modes and wraps around with the modulo: from index 5
     * (4:3) it goes back to 0 (fit parent). The index and the returned mode change even without a
     * render view, but the label and its timer are updated only when one exists.
     */
    fun toggleAspectRatio(): Int {
        mCurrentAspectRatioIndex++
        mCurrentAspectRatioIndex %= s_allAspectRatio.size
        mCurrentAspectRatio = s_allAspectRatio[mCurrentAspectRatioIndex]
        if (mRenderView != null) {
            llAspectRatio3?.setVisibility(View.VISIBLE)
            mRenderView!!.setAspectRatio(mCurrentAspectRatio)

            if (mCurrentAspectRatioIndex == 0) {
                llAspectRatioText3?.setText(
                    mAppContext?.getResources()?.getString(AppResources.string.fit_parent)
                )
            } else if (mCurrentAspectRatioIndex == 1) {
                llAspectRatioText3?.setText(
                    mAppContext?.getResources()?.getString(AppResources.string.fill_parent)
                )
            } else if (mCurrentAspectRatioIndex == 2) {
                llAspectRatioText3?.setText(
                    mAppContext?.getResources()?.getString(AppResources.string.wrap_parent)
                )
            } else if (mCurrentAspectRatioIndex == 3) {
                llAspectRatioText3?.setText(
                    mAppContext?.getResources()?.getString(AppResources.string.match_parent)
                )
            } else if (mCurrentAspectRatioIndex == 4) {
                llAspectRatioText3?.setText("16:9")
            } else if (mCurrentAspectRatioIndex == 5) {
                llAspectRatioText3?.setText("4:3")
            }

            // Cancelling the pending hide first restarts the 3000 ms countdown, so the label stays
            // for 3 seconds after the last press.
            handlerAspectRatio?.removeCallbacksAndMessages(null)
            handlerAspectRatio?.postDelayed(
                { llAspectRatio3?.setVisibility(View.GONE) },
                3000
            )

        }
        return mCurrentAspectRatio
    }

    /**
     * Without a player there is nothing to bind. A null holder detaches the player's display
     * instead.
     */
    private fun bindSurfaceHolder(mp: IMediaPlayer?, holder: IRenderView.ISurfaceHolder?) {
        if (mp == null)
            return
        if (holder == null) {
            mp.setDisplay(null)
            return
        }
        holder.bindToMediaPlayer(mp)
    }

    /**
     * Detaches the display and keeps the player and its state. Used when the surface is destroyed.
     */
    fun releaseWithoutStop() {
        if (mMediaPlayer != null)
            mMediaPlayer!!.setDisplay(null)
    }

    /**
     * release the media player in any state
     */
    fun release(clearTargetState: Boolean) {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.reset()
            mMediaPlayer!!.release()
            mMediaPlayer = null

            mCurrentState = STATE_IDLE
            if (clearTargetState) {
                mTargetState = STATE_IDLE
            }

            val audioManager = mAppContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.abandonAudioFocus(null)
        }
    }

    /**
     * Needs both a URI and a surface holder; otherwise it returns and waits for the missing one.
     * It releases the old player, requests audio focus, creates and configures a new player,
     * chooses its data source, binds the surface and starts asynchronous preparation. Any failure
     * sets both states to error and goes through mErrorListener, which begins the retry cycle.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun openVideo() {
        if (mUri == null || mSurfaceHolder == null) {
            return
        }
        release(false)

        try {
            val audioManager =
                mAppContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        } catch (ex: Exception) {
        }

        // Hides the status message left by an earlier failure before a new attempt starts.
        appVideoStatus3?.setVisibility(View.GONE)
        try {
            mMediaPlayer = createPlayer(Common.getPlayer(mAppContext!!))

            mMediaPlayer?.setOnPreparedListener(mPreparedListener)
            mMediaPlayer?.setOnVideoSizeChangedListener(mSizeChangedListener)
            mMediaPlayer?.setOnCompletionListener(mCompletionListener)
            mMediaPlayer?.setOnErrorListener(mErrorListener)
            mMediaPlayer?.setOnInfoListener(mInfoListener)
            mMediaPlayer?.setOnBufferingUpdateListener(mBufferingUpdateListener)
            mMediaPlayer?.setOnTimedTextListener(mOnTimedTextListener)

            mCurrentBufferPercentage = 0
            val scheme = mUri?.scheme
            // Local files can be read through a media data source
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Common.getUsingMediaDataSource(mAppContext!!)
                && (scheme.isNullOrEmpty()
                        || scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true))
            ) {
                // A URI without a scheme, such as /sdcard/a.mp4, is used directly as a file path.
                // This route needs API 23 and the media-data-source setting; everything else goes
                // through the URI and headers.
                val fileMediaDataSource = FileMediaDataSource(File(mUri.toString()))
                mMediaPlayer?.setDataSource(fileMediaDataSource)
            } else {
                mMediaPlayer?.setDataSource(mAppContext, mUri, mHeaders)
            }
            // The surface is bound before prepareAsync so decoded video has somewhere to draw.
            bindSurfaceHolder(mMediaPlayer, mSurfaceHolder)
            mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer?.setScreenOnWhilePlaying(true)
            mMediaPlayer?.prepareAsync()

            audioManager = mActivity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // Set only after prepareAsync has been issued. The prepared listener then moves the
            // state to prepared.
            mCurrentState = STATE_PREPARING
        } catch (ex: IOException) {
            Log.w(TAG, "Unable to open content: $mUri", ex)
            mTargetState = STATE_ERROR
            mCurrentState = STATE_ERROR
            // The player passed on here may be partly configured, or null if createPlayer itself
            // threw.
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        } catch (ex: IllegalArgumentException) {
            Log.w(TAG, "Unable to open content: $mUri", ex)
            mTargetState = STATE_ERROR
            mCurrentState = STATE_ERROR
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        } catch (ex: NullPointerException) {
            Log.w(TAG, "Unable to open content: $mUri", ex)
            mTargetState = STATE_ERROR
            mCurrentState = STATE_ERROR
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        } catch (ex: Exception) {
            Log.w(TAG, "Unable to open content: $mUri", ex)
            mTargetState = STATE_ERROR
            mCurrentState = STATE_ERROR
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    /**
     * Chooses the player type from settings. The Android player gets no options. Both other values
     * build an IjkMediaPlayer with the same options: reconnect, packet buffering off, RTSP over
     * TCP, hardware decoding as configured, subtitles, OpenSL ES as configured, an overlay format,
     * frame dropping, start on prepare and a user agent. The result is wrapped in
     * TextureMediaPlayer when detached surface textures are enabled.
     */
    fun createPlayer(playerValue: Int): IMediaPlayer? {
        var mediaPlayer: IMediaPlayer? = null
        if (playerValue == Common.PV_PLAYER__AndroidMediaPlayer) {
            val androidMediaPlayer = AndroidMediaPlayer()
            mediaPlayer = androidMediaPlayer
        } else if (playerValue == Common.PV_PLAYER__IjkMediaPlayer) {
            // Shows the loading indicator before the player exists, so the tile looks busy while
            // preparing.
            appVideLoading3?.setVisibility(View.VISIBLE)
            if (mUri != null) {
                var ijkMediaPlayer: IjkMediaPlayer? = IjkMediaPlayer()

                // Enable reconnect
                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 1)

                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0)

                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp")

                // Auto-rotate and resolution-change handling are set only when hardware decoding
                // is on. With it off, only mediacodec 0 is set.
                if (Common.getUsingMediaCodec(mAppContext!!)) {
                    ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
                    if (Common.getUsingMediaCodecAutoRotate(mAppContext!!)) {
                        ijkMediaPlayer!!.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-auto-rotate",
                            1
                        )
                    } else {
                        ijkMediaPlayer!!.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-auto-rotate",
                            0
                        )
                    }

                    if (Common.getMediaCodecHandleResolutionChange(mAppContext!!)) {
                        ijkMediaPlayer!!.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-handle-resolution-change",
                            1
                        )
                    } else {
                        ijkMediaPlayer!!.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-handle-resolution-change",
                            0
                        )
                    }
                } else {
                    ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
                }

                // Enable subtitles
                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "subtitle", 1)

                // OpenSL ES audio output
                if (Common.getUsingOpenSLES(mAppContext!!)) {
                    ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1)
                } else {
                    ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0)
                }

                // Set video format
                val pixelFormat = Common.getPixelFormat(mAppContext!!)
                // Only whether the pixel-format setting is empty matters here; its value itself is
                // not passed to the player.
                if (!pixelFormat.isNullOrEmpty()) {
                    ijkMediaPlayer!!.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "overlay-format",
                        "fcc-_es2"
                    )
                } else {
                    ijkMediaPlayer!!.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "overlay-format",
                        IjkMediaPlayer.SDL_FCC_RV32.toLong()
                    )
                }

                // Allow frame dropping
                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)

                // Start playing automatically
                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1)

                // A user agent that is saved but empty falls back to the default, the same as one
                // that was never saved.
                val MyuserAgent: String? = loginPreferencesSharedPref?.getString(
                    AppConst.LOGIN_PREF_USER_AGENT,
                    AppConst.USER_AGENT
                )
                if (MyuserAgent.isNullOrEmpty()) ijkMediaPlayer!!.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "user_agent",
                    AppConst.USER_AGENT
                )
                else ijkMediaPlayer!!.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "user_agent",
                    MyuserAgent
                )

                ijkMediaPlayer!!.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec-hevc",
                    1
                )
                ijkMediaPlayer!!.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_CODEC,
                    "skip_loop_filter",
                    48
                )

                mediaPlayer = ijkMediaPlayer!!
            }
        } else {
            appVideLoading3?.setVisibility(View.VISIBLE)
            if (mUri != null) {
                var ijkMediaPlayer: IjkMediaPlayer? = IjkMediaPlayer()

                // Enable reconnect
                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 1)

                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0)

                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp")

                if (Common.getUsingMediaCodec(mAppContext!!)) {
                    ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
                    if (Common.getUsingMediaCodecAutoRotate(mAppContext!!)) {
                        ijkMediaPlayer!!.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-auto-rotate",
                            1
                        )
                    } else {
                        ijkMediaPlayer!!.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-auto-rotate",
                            0
                        )
                    }

                    if (Common.getMediaCodecHandleResolutionChange(mAppContext!!)) {
                        ijkMediaPlayer!!.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-handle-resolution-change",
                            1
                        )
                    } else {
                        ijkMediaPlayer!!.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-handle-resolution-change",
                            0
                        )
                    }
                } else {
                    ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
                }

                // Enable subtitles
                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "subtitle", 1)

                // OpenSL ES audio output
                if (Common.getUsingOpenSLES(mAppContext!!)) {
                    ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1)
                } else {
                    ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0)
                }

                // Set video format
                val pixelFormat = Common.getPixelFormat(mAppContext!!)
                if (!pixelFormat.isNullOrEmpty()) {
                    ijkMediaPlayer!!.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "overlay-format",
                        "fcc-_es2"
                    )
                } else {
                    ijkMediaPlayer!!.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "overlay-format",
                        IjkMediaPlayer.SDL_FCC_RV32.toLong()
                    )
                }

                // Allow frame dropping
                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)

                // Start playing automatically
                ijkMediaPlayer!!.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1)

                val MyuserAgent: String? = loginPreferencesSharedPref?.getString(
                    AppConst.LOGIN_PREF_USER_AGENT,
                    AppConst.USER_AGENT
                )
                if (MyuserAgent.isNullOrEmpty()) ijkMediaPlayer!!.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "user_agent",
                    AppConst.USER_AGENT
                )
                else ijkMediaPlayer!!.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "user_agent",
                    MyuserAgent
                )

                ijkMediaPlayer!!.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec-hevc",
                    1
                )
                ijkMediaPlayer!!.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_CODEC,
                    "skip_loop_filter",
                    48
                )

                mediaPlayer = ijkMediaPlayer!!
            }
        }

        // Wraps whichever player was built, so mMediaPlayer and all listener arguments refer to
        // the wrapper from then on.
        if (Common.getEnableDetachedSurfaceTextureView(mAppContext)) {
            mediaPlayer = TextureMediaPlayer(mediaPlayer)
        }

        return mediaPlayer
    }

    /**
     * Also calls hideTitleBarAndFooter, which clears every pending task on handler.
     */
    private fun hideAll() {
        appVideLoading3?.setVisibility(View.GONE)
        appVideoStatus3?.setVisibility(View.GONE)
        hideTitleBarAndFooter()
    }

    /**
     * Hides the video tile and shows the status text in its place.
     */
    private fun showStatus(statusMessage: String) {
        mVideoView3?.setVisibility(View.GONE)
        appVideoStatus3?.setVisibility(View.VISIBLE)
        appVideoStatusText3?.text = statusMessage
    }


    /**
     * Maps each status onto the tile's views and the retry policy. An error either gives up after
     * maxRetry attempts, clearing the URI, showing the message and stopping playback, or posts a
     * reopen 3 seconds later. Example: the first five errors in a row each schedule a reopen, with
     * toasts counting 1/5 to 5/5; the sixth sees retryCount 5 and gives up.
     */
    private fun statusChange(newStatus: Int) {
        status = newStatus
        if (newStatus == STATE_ERROR) {
            if (retryCount >= maxRetry) {
                hideAll()
                // With the URI cleared, openVideo becomes a no-op, so later surface callbacks
                // cannot restart the failed stream.
                mUri = null
                val largeTextToast = resources.getString(AppResources.string.small_problem)
                showStatus(largeTextToast)
                stopPlayback()
                retrying = false
            } else {
                retrying = true
                // Posted on the same handler that hideTitleBarAndFooter and removeHandlerCallback
                // clear, so calling either of them before the delay ends cancels this reopen.
                handler?.postDelayed({
                    retryCount++
                    hideAll()
                    val smallTextToast = mActivity?.resources?.getString(AppResources.string.play_back_error)
                    Common.showToast(mActivity, "$smallTextToast ($retryCount/$maxRetry)")
                    openVideo()
                    // The new player is still preparing at this point, so start() only records the
                    // target state; the prepared listener starts playback.
                    start()
                }, 3 * 1000.toLong())
            }
        } else if (newStatus == STATE_PREPARING) {
            tempView?.visibility = View.VISIBLE
            appVideLoading3?.setVisibility(View.VISIBLE)
            llAddChannel3?.setVisibility(View.GONE)
        } else if (newStatus == STATE_PLAYING) {
            retryCount = 0
            ivPlay3?.setVisibility(View.GONE)
            ivPause3?.setVisibility(View.VISIBLE)
            if (fullscreen) ivPause3?.requestFocus()
            appVideLoading3?.setVisibility(View.GONE)
        } else if (newStatus == STATE_BUFFERING_END) {
            retryCount = 0
            appVideoStatus3?.setVisibility(View.GONE)
            mVideoView3?.setVisibility(View.VISIBLE)
            ivPlay3?.setVisibility(View.GONE)
            ivPause3?.setVisibility(View.VISIBLE)
            appVideLoading3?.setVisibility(View.GONE)
        } else if (newStatus == STATE_PREPARED) {
            tempView?.visibility = View.GONE
            // Lets the activity recheck which tile has focus and set mute or unmute to match.
            if (mAppContext is MultiScreenIJKActivity) (mAppContext as MultiScreenIJKActivity).checkCurrentBoxFocusAndMuteUmute()
            retryCount = 0
            playerPrepared = true
            // Runs on every prepared status, including each reopen and each video-rendering-start
            // event, so the track lists are rebuilt each time.
            showSubTitle(
                videoRadioGroup, audioRadioGroup, subtitleRadioGroup, tvNoVideoTrack,
                tvNoAudioTrack, tvNoSubtitleTrack, tvSubFontSize, flSubFontSize
            )
            appVideoStatus3?.setVisibility(View.GONE)
            mVideoView3?.setVisibility(View.VISIBLE)
            ivPlay3?.setVisibility(View.GONE)
            ivPause3?.setVisibility(View.VISIBLE)
            appVideLoading3?.setVisibility(View.GONE)
            llAddChannel3?.setVisibility(View.GONE)

            // Only the focused box keeps its sound
            if (appVideoBox3?.isFocusable() != true) {
                // appVideoBox3 counts as focused only when it is focusable. A missing box also
                // mutes, because a null result does not equal true.
                mutePlayer()
            }
        } else if (newStatus == STATE_PAUSED) {
            ivPlay3?.setVisibility(View.VISIBLE)
            ivPause3?.setVisibility(View.GONE)
            if (fullscreen) ivPlay3?.requestFocus()
        }
    }

    /**
     * Cancels every pending task on handler, including a scheduled reopen.
     */
    fun removeHandlerCallback() {
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Hides the header and footer and clears handler, which also cancels any scheduled reopen.
     */
    fun hideTitleBarAndFooter() {
        llPlayerHeaderFooter3?.visibility = View.GONE
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Hides the previous controller before replacing it. The new controller is bound only when a
     * player already exists.
     */
    fun setMediaController(controller: IMediaController) {
        if (mMediaController != null) {
            mMediaController!!.hide()
        }
        mMediaController = controller
        attachMediaController()
    }

    private fun attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController!!.setMediaPlayer(this)
            // Anchors the controller to the parent view when there is one, otherwise to this view.
            val anchorView = if (this.parent is View)
                this.parent as View
            else
                this
            mMediaController!!.setAnchorView(anchorView)
            mMediaController!!.setEnabled(isInPlaybackState)
        }
    }

    /**
     * Register a callback to be invoked when the media file
     * is loaded and ready to go.
     *
     * @param l The callback that will be run
     */
    fun setOnPreparedListener(l: IMediaPlayer.OnPreparedListener) {
        mOnPreparedListener = l
    }

    /**
     * Register a callback to be invoked when the end of a media file
     * has been reached during playback.
     *
     * @param l The callback that will be run
     */
    fun setOnCompletionListener(l: IMediaPlayer.OnCompletionListener) {
        mOnCompletionListener = l
    }

    /**
     * Register a callback to be invoked when an error occurs
     * during playback or setup.
     *
     * @param l The callback that will be run
     */
    fun setOnErrorListener(l: IMediaPlayer.OnErrorListener) {
        mOnErrorListener = l
    }

    /**
     * Register a callback to be invoked when an informational event
     * occurs during playback or setup.
     *
     * @param l The callback that will be run
     */
    fun setOnInfoListener(l: IMediaPlayer.OnInfoListener) {
        mOnInfoListener = l
    }

    /**
     * True from prepared onward: prepared, playing, paused or completed. The control methods use
     * it to choose between acting now and recording what was asked.
     */
    private val isInPlaybackState: Boolean
        get() = (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING)

    /**
     * The target is set even when the player is not ready, so the prepared listener or
     * onSurfaceChanged starts playback later.
     */
    override fun start() {
        if (isInPlaybackState) {
            mMediaPlayer?.start()
            mCurrentState = STATE_PLAYING
        }
        mTargetState = STATE_PLAYING
    }

    /**
     * Pauses only a player that is actually playing, but always records the paused target so a
     * pending auto-start is cancelled.
     */
    override fun pause() {
        if (isInPlaybackState) {
            if (mMediaPlayer!!.isPlaying()) {
                mMediaPlayer!!.pause()
                mCurrentState = STATE_PAUSED
            }
        }
        mTargetState = STATE_PAUSED
    }

    /**
     * Returns -1 before a playback state is reached.
     */
    override fun getDuration(): Int {
        if (isInPlaybackState) {
            if (mMediaPlayer != null) return mMediaPlayer!!.getDuration().toInt()
            return 0
        }

        return -1
    }

    /**
     * Returns 0 whenever the player is not in a playback state.
     */
    override fun getCurrentPosition(): Int {
        if (isInPlaybackState) {
            if (mMediaPlayer != null) return mMediaPlayer!!.getCurrentPosition().toInt()
            return 0
        }
        return 0
    }

    /**
     * Outside a playback state the position is saved in mSeekWhenPrepared and applied by
     * onSurfaceChanged before starting.
     */
    override fun seekTo(msec: Int) {
        if (isInPlaybackState) {
            mMediaPlayer?.seekTo(msec.toLong())
            mSeekWhenPrepared = 0
        } else {
            mSeekWhenPrepared = msec
        }
    }

    override fun isPlaying(): Boolean {
        return if (isInPlaybackState) {
            if (mMediaPlayer != null) {
                if (mMediaPlayer!!.isPlaying()) true else false
            } else false
        } else false
    }

    /**
     * Returns 0 without a player, otherwise the last reported percentage.
     */
    override fun getBufferPercentage(): Int {
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage
        }
        return 0
    }

    override fun canPause(): Boolean {
        return mCanPause
    }

    override fun canSeekBackward(): Boolean {
        return mCanSeekBack
    }

    override fun canSeekForward(): Boolean {
        return mCanSeekForward
    }

    /**
     * Always returns 0; no audio session id is taken from the player.
     */
    override fun getAudioSessionId(): Int {
        return 0
    }

    /**
     * Sets both channels to zero volume. The player keeps running, and unMutePlayer restores full
     * volume.
     */
    fun mutePlayer() {
        mMediaPlayer?.setVolume(0f, 0f)
    }

    fun unMutePlayer() {
        mMediaPlayer?.setVolume(1f, 1f)
    }

    /**
     * Handles media keys only in a playback state and with a controller attached. Back, volume,
     * menu and call keys always go to the parent. Play/pause toggles playback, play only starts,
     * and stop or pause only pause; each of these keys is consumed even when nothing changed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val isKeyCodeSupported =
            (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL)
        if (isInPlaybackState && isKeyCodeSupported && mMediaController != null) {
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (mMediaPlayer!!.isPlaying()) {
                    pause()
                    mMediaController?.show()
                } else {
                    start()
                    mMediaController?.hide()
                }
                return true
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (!mMediaPlayer!!.isPlaying()) {
                    start()
                    mMediaController?.hide()
                }
                return true
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
            ) {
                if (mMediaPlayer!!.isPlaying()) {
                    pause()
                    mMediaController?.show()
                }
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Passes the track index to MediaPlayerCompat together with the current player. The index
     * comes from the button ids built in showSubTitle.
     */
    fun selectTrack(track: Int) {
        MediaPlayerCompat.selectTrack(mMediaPlayer, track)
    }

    fun deselectTrack(track: Int) {
        MediaPlayerCompat.deselectTrack(mMediaPlayer, track)
    }

    /**
     * Get show or hide subtitle
     */
    fun getShowOrHideSubtitles(): String {
        return subtitleStatus
    }

    /**
     * Dialog that lists subtitle font sizes from 10 to 40 in steps of 2. The adapter reports each
     * pick through onSelectedFontSize. Submit saves the picked size and shows it in the tile's
     * font-size label; Cancel closes without saving.
     */
    inner class CustomDialogFontSize(private val c: Activity) : Dialog(c), OnFontSizeSelectionListener {
        var rvFontSize: DpadRecyclerView? = null
        private var containerTop: TextView? = null
        private var btnSubmit: LinearLayout? = null
        private var btnCancel: LinearLayout? = null
        private var fontSizeAdapterPlayer: FontSizeAdapterPlayer? = null
        private var selectedFontSize: String = ""
        var isLoadedFirstTime = "true"

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_player_font_size)
            containerTop = findViewById(AppResources.id.container_top)
            btnSubmit = findViewById(AppResources.id.btn_submit)
            btnCancel = findViewById(AppResources.id.btn_cancel)
            rvFontSize = findViewById(AppResources.id.rv_font_size)

            // Writes the outer fontSize field, which the adapter receives as the current choice to
            // mark.
            fontSize = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, AppConst.defaultSubtitleFontSize)
            setupFontSizeRecyclerView()
            val list = arrayListOf(
                 "10",
                 "12",
                 "14",
                 "16",
                 "18",
                 "20",
                 "22",
                 "24",
                 "26",
                 "28",
                 "30",
                 "32",
                 "34",
                 "36",
                 "38",
                 "40",
            )

            fontSizeAdapterPlayer = FontSizeAdapterPlayer(c, list, fontSize, this)
            rvFontSize?.adapter = fontSizeAdapterPlayer

            // Keeps D-pad left and right moving between the two buttons, mirrored for
            // right-to-left locales. Pressing toward the outer edge leaves focus on the same
            // button.
            if (Common.isSelectedLocaleRTL(context)) {
                btnSubmit?.nextFocusRightId = AppResources.id.btn_cancel
                btnSubmit?.nextFocusLeftId = AppResources.id.btn_submit
                btnCancel?.nextFocusRightId = AppResources.id.btn_cancel
                btnCancel?.nextFocusLeftId = AppResources.id.btn_submit
            } else {
                btnSubmit?.nextFocusRightId = AppResources.id.btn_submit
                btnSubmit?.nextFocusLeftId = AppResources.id.btn_cancel
                btnCancel?.nextFocusRightId = AppResources.id.btn_submit
                btnCancel?.nextFocusLeftId = AppResources.id.btn_cancel
            }


            // Saves first and then updates the label, so the timed-text listener reads the new
            // size on the next cue.
            btnSubmit?.setOnClickListener { view ->
                try {
                    subtitleFontPref(selectedFontSize)
                    tvSubFontSize?.text = selectedFontSize
                    dismiss()
                } catch (e: Exception) {
                }
            }

            btnCancel?.setOnClickListener { view ->
                try {
                    dismiss()
                } catch (e: Exception) {
                }
            }

        }

        /**
         * Configures D-pad scrolling for the size list. It adds extra layout space of half the
         * list width at the start, aligns the selected item at 45 percent of the list from the min
         * edge with an offset from Common.convertPixeltoDp(35, ...), scrolls smoothly with a
         * linear interpolator and the default duration, and limits focus leaving the list through
         * the two focus-out settings.
         */
        private fun setupFontSizeRecyclerView() {
            rvFontSize?.setExtraLayoutSpaceStrategy(
                object : ExtraLayoutSpaceStrategy {
                    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                        return (rvFontSize?.width ?: 0) / 2
                    }
                }
            )
            val itemLenghtPx = Common.convertPixeltoDp(35, mAppContext!!)

            val config = ParentAlignment(
                ParentAlignment.Edge.MIN,
                itemLenghtPx,
                0.45f,
                true,
                false,
            )

            rvFontSize?.setParentAlignment(config, true)
            val interpolator = LinearInterpolator()
            rvFontSize?.setSmoothScrollBehavior(
                object : DpadRecyclerView.SmoothScrollByBehavior {
                    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                        return RecyclerView.UNDEFINED_DURATION
                    }

                    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
                        return interpolator
                    }
                }
            )
            rvFontSize?.setHasFixedSize(true)
            rvFontSize?.setFocusOutAllowed(false, true)
            rvFontSize?.setFocusOutSideAllowed(false, false)
            rvFontSize?.addOnViewHolderSelectedListener(object : OnViewHolderSelectedListener {})
        }

        /**
         * Only stores the pick. Nothing is saved until Submit is pressed.
         */
        override fun onSelectedFontSize(fontSize: String) {
            selectedFontSize = fontSize
        }

    }


    /**
     * Rebuilds the video, audio and subtitle radio groups from the player's track list. For each
     * type present it adds one Disable button, then one button per track labelled with its index
     * and info, and checks the selected track, or Disable when the code receives -1. Choosing a
     * button saves the choice and selects or deselects the track. Types with no tracks show their
     * no-track label.
     */
    @SuppressLint("SetTextI18n", "ResourceType")
    fun showSubTitle(
        videoRadioGroup: RadioGroup?, audioRadioGroup: RadioGroup?, subtitleRadioGroup: RadioGroup?, tvNoVideoTrack: TextView?,
        tvNoAudioTrack: TextView?, tvNoSubtitleTrack: TextView?, tvSubFontSize: TextView?,flSubFontSize: FrameLayout?) {
        if (mMediaPlayer == null) {
            return
        }
        val videoRadioGroup_ = videoRadioGroup
        val audioRadioGroup_ = audioRadioGroup
        val subtitleRadioGroup_ = subtitleRadioGroup
        // The groups are emptied first because this runs on every prepared status and would
        // otherwise gain duplicate buttons.
        videoRadioGroup?.removeAllViews()
        audioRadioGroup?.removeAllViews()
        subtitleRadioGroup?.removeAllViews()

        try {
            val subFontSize = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, AppConst.defaultSubtitleFontSize)
            tvSubFontSize?.setText(subFontSize)
            // The font-size row opens the dialog, which writes the same preference read here and
            // in the timed-text listener.
            flSubFontSize?.setOnClickListener {
                subtitleFontPopUp()
            }
        } catch (e: Exception) {
        }


        // Reset on each call, so the Disable buttons and no-track labels reflect only the current
        // track list.
        subtitleTrackFound = false
        audioTrackFound = false
        videoTrackFound = false
        disableAudioTrack = false
        disableVideoTrack = false
        disableSubTitleTrack = false
        // Captured once, when the lists are built. The video and audio listeners deselect these
        // indices later, even if another track has been chosen since.
        val previousSelectedVideoTrack = MediaPlayerCompat.getSelectedTrack(mMediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_VIDEO)
        val previousSelectedAudioTrack = MediaPlayerCompat.getSelectedTrack(mMediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO)
        val previousSelectedSubtitleTrack = MediaPlayerCompat.getSelectedTrack(mMediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT)

        val trackInfos: Array<ITrackInfo>? = mMediaPlayer?.getTrackInfo()
        if (trackInfos != null && trackInfos.isNotEmpty()) {
            // The index counts every entry in the track info array, including entries that get no
            // button, so button ids match the player's track indices. Example: video, audio, audio
            // gives ids 0, 1 and 2.
            var index = -1
            for (trackInfo in trackInfos) {
                index += 1
                val trackType = trackInfo.getTrackType()
                val format = trackInfo.getFormat()
                // Tracks whose format is not an IjkMediaFormat get no button but still use up an
                // index.
                if (format != null && format is IjkMediaFormat) {
                    when (trackType) {
                        ITrackInfo.MEDIA_TRACK_TYPE_VIDEO -> {
                            videoTrackFound = true
                            if (!disableVideoTrack) {
                                disableVideoTrack = true
                                val radioButton = RadioButton(mActivity)
                                radioButton.text = "Disable"
                                radioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                                radioButton.textSize = 13f
                                // Fixed id that the listener recognises as Disable. Each type has
                                // its own: 11111111 for video, 1111111 for audio and 111111 for
                                // subtitles.
                                radioButton.id = 11111111
                                radioButton.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null));
                                radioButton.setPadding(0, 0, 16, 0)
                                radioButton.onFocusChangeListener = OnFocusChangeAccountListener(radioButton)
                                if (previousSelectedVideoTrack == -1) {
                                    radioButton.isChecked = true
                                    // Clearing the group listener before the checked button is
                                    // added stops RadioGroup from reporting the restored selection
                                    // as a new choice. The listener is set again after each button
                                    // is added.
                                    videoRadioGroup?.setOnCheckedChangeListener(null)
                                }
                                radioButton.tag = "2"
                                videoRadioGroup_?.addView(radioButton)
                            }

                            val radioButton = RadioButton(mActivity)
                            radioButton.text = "$index, ${trackInfo.getInfoInline()}"
                            if (index == -1) {
                                radioButton.id = 111
                            } else {
                                radioButton.id = index
                            }
                            radioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                            radioButton.textSize = 13f
                            radioButton.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null));
                            radioButton.setPadding(0, 0, 16, 0)
                            radioButton.onFocusChangeListener = OnFocusChangeAccountListener(radioButton)
                            if (index == previousSelectedVideoTrack) {
                                radioButton.isChecked = true
                                videoRadioGroup?.setOnCheckedChangeListener(null)
                            }
                            radioButton.tag = "2"
                            videoRadioGroup_?.addView(radioButton)
                            // Set again after every button with identical logic, so the last one
                            // set handles all choices in this group.
                            videoRadioGroup_?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup, selectedId: Int ->
                                if (selectedId == 111 || selectedId == 11111111) {
                                    // Disable saves -1 and deselects the track that was selected
                                    // when the list was built.
                                    loginPreferencesSharedPref?.edit()
                                        ?.putInt(AppConst.LOGIN_PREF_CURRENT_VIDEO_TRACK, -1)
                                        ?.apply(); deselectTrack(previousSelectedVideoTrack)
                                } else {
                                    loginPreferencesSharedPref?.edit()
                                        ?.putInt(AppConst.LOGIN_PREF_CURRENT_VIDEO_TRACK, selectedId)
                                        ?.apply(); selectTrack(selectedId)
                                }
                            })
                        }

                        ITrackInfo.MEDIA_TRACK_TYPE_AUDIO -> {
                            audioTrackFound = true
                            if (!disableAudioTrack) {
                                disableAudioTrack = true
                                val radioButton = RadioButton(mActivity)
                                radioButton.text = "Disable"
                                radioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                                radioButton.textSize = 13f
                                radioButton.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null));
                                radioButton.id = 1111111
                                radioButton.setPadding(0, 0, 16, 0)
                                radioButton.onFocusChangeListener = OnFocusChangeAccountListener(radioButton)
                                if (previousSelectedAudioTrack == -1) {
                                    radioButton.isChecked = true
                                    audioRadioGroup?.setOnCheckedChangeListener(null)
                                }
                                radioButton.tag = "2"
                                audioRadioGroup_?.addView(radioButton)
                            }
                            val radioButton = RadioButton(mActivity)
                            val infoInline = trackInfo.getInfoInline()
                            val language = trackInfo.getLanguage()
                            radioButton.text = "$index, $infoInline, ${buildLanguage(language)}"
                            radioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                            radioButton.textSize = 13f
                            radioButton.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null));
                            if (index == -1) {
                                radioButton.id = 1111
                            } else {
                                radioButton.id = index
                            }
                            radioButton.setPadding(0, 0, 16, 0)
                            radioButton.onFocusChangeListener = OnFocusChangeAccountListener(radioButton)
                            if (index == previousSelectedAudioTrack) {
                                radioButton.isChecked = true
                                audioRadioGroup?.setOnCheckedChangeListener(null)
                            }
                            radioButton.tag = "2"
                            audioRadioGroup_?.addView(radioButton)
                            audioRadioGroup_?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group: RadioGroup, selectedId: Int ->
                                if (selectedId == 1111 || selectedId == 1111111) {
                                    loginPreferencesSharedPref?.edit()
                                        ?.putInt(AppConst.LOGIN_PREF_CURRENT_AUDIO_TRACK, -1)
                                        ?.apply(); deselectTrack(previousSelectedAudioTrack)
                                } else {
                                    loginPreferencesSharedPref?.edit()
                                        ?.putInt(AppConst.LOGIN_PREF_CURRENT_AUDIO_TRACK, selectedId)
                                        ?.apply()
                                    // The position is read before switching the audio track and
                                    // sought back to afterwards, so playback continues from the
                                    // same place.
                                    val playerCurrentPosition = mMediaPlayer?.getCurrentPosition()
                                        ?.toInt()
                                    selectTrack(selectedId)
                                    mMediaPlayer?.seekTo(playerCurrentPosition.toString().toLong())
                                }
                            })
                        }

                        ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT -> {
                            subtitleTrackFound = true
                            if (!disableSubTitleTrack) {
                                disableSubTitleTrack = true
                                val radioButton = RadioButton(mActivity)
                                radioButton.text = "Disable"
                                radioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                                radioButton.textSize = 13f
                                radioButton.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null));
                                radioButton.id = 111111
                                radioButton.setPadding(0, 0, 16, 0)
                                radioButton.onFocusChangeListener = OnFocusChangeAccountListener(radioButton)
                                if (previousSelectedSubtitleTrack == -1) {
                                    radioButton.isChecked = true
                                    subtitleRadioGroup?.setOnCheckedChangeListener(null)
                                }
                                radioButton.tag = "2"
                                subtitleRadioGroup_?.addView(radioButton)
                            }
                            val radioButton = RadioButton(mActivity)
                            radioButton.text = "${index}, ${trackInfo.getInfoInline()}"
                            radioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                            radioButton.textSize = 13f
                            radioButton.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null));
                            if (index == -1) {
                                radioButton.id = 11111
                            } else {
                                radioButton.id = index
                            }
                            radioButton.setPadding(0, 0, 16, 0)
                            radioButton.onFocusChangeListener = OnFocusChangeAccountListener(radioButton)
                            if (index == previousSelectedSubtitleTrack) {
                                radioButton.isChecked = true
                                subtitleRadioGroup?.setOnCheckedChangeListener(null)
                            }
                            radioButton.tag = "2"
                            subtitleRadioGroup_?.addView(radioButton)
                            subtitleRadioGroup_?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group: RadioGroup, selectedId: Int ->
                                if (selectedId == 11111 || selectedId == 111111) {
                                    // Unlike video and audio, subtitle Disable looks up the
                                    // selected subtitle track when it is clicked, and hides the
                                    // subtitle view.
                                    subtitleDisplay?.visibility = View.GONE
                                    loginPreferencesSharedPref?.edit()
                                        ?.putInt(AppConst.LOGIN_PREF_CURRENT_SUBTITLE_TRACK, -1)
                                        ?.apply(); deselectTrack(MediaPlayerCompat.getSelectedTrack(mMediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT))
                                } else {
                                    subtitleDisplay?.visibility = View.VISIBLE
                                    loginPreferencesSharedPref?.edit()
                                        ?.putInt(AppConst.LOGIN_PREF_CURRENT_SUBTITLE_TRACK, selectedId)
                                        ?.apply()
                                    selectTrack(selectedId)
                                }
                            })
                        }

                        else -> {
                        }
                    }
                }
            }

            // Each no-track label shows only for a type that had no track with an IjkMediaFormat.
            if (!videoTrackFound) tvNoVideoTrack?.visibility = View.VISIBLE else tvNoVideoTrack?.visibility = View.GONE
            if (!audioTrackFound) tvNoAudioTrack?.visibility = View.VISIBLE else tvNoAudioTrack?.visibility = View.GONE
            if (!subtitleTrackFound) tvNoSubtitleTrack?.visibility = View.VISIBLE else tvNoSubtitleTrack?.visibility = View.GONE

        } else {
            // With no track info at all, every no-track label is shown.
            tvNoVideoTrack?.visibility = View.VISIBLE
            tvNoAudioTrack?.visibility = View.VISIBLE
            tvNoSubtitleTrack?.visibility = View.VISIBLE
        }
    }
    /**
     * Empty or null languages show as "und".
     */
    private fun buildLanguage(language: String?): String {
        if (TextUtils.isEmpty(language)) {
            return "und"
        }
        return language!!
    }


    /**
     * The dialog opens only when mAppContext is a MultiScreenIJKActivity. The shadow view is shown
     * behind it and hidden again on dismiss.
     */
    private fun subtitleFontPopUp() {
        val dialog: Dialog? = if (mAppContext is MultiScreenIJKActivity) CustomDialogFontSize(
            (mAppContext as MultiScreenIJKActivity)
        ) else null
        dialog?.setCancelable(true)
        dialog?.show()

        viewDialogShadow?.setVisibility(View.VISIBLE)
        dialog?.setOnDismissListener {
            viewDialogShadow?.setVisibility(View.GONE)
        }
    }

    /**
     * Stores the size as a string under the key that the timed-text listener and showSubTitle
     * read. Any exception is swallowed.
     */
    private fun subtitleFontPref(selFontSize: String?) {
        try {
            val editor = loginPreferencesSharedPref?.edit()
            editor?.putString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, selFontSize)
            editor?.apply()
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Replaces the context used for preferences, system services and resources. The activity-only
     * features depend on it being a MultiScreenIJKActivity.
     */
    fun setContext(context: Context?) {
        mAppContext = context
    }

    /**
     * Wires the tile's views into this player and creates the two main-thread handlers. Until it
     * runs, statusChange updates no views, and an error schedules no retry because handler is
     * null.
     */
    fun setActivity(
        mActivity: Activity?,
        mVideoView3: SmartersPlayerIJKMultiscreen3?,
        appVideoStatus3: LinearLayout?,
        ivPlay3: ImageView?,
        ivPause3: ImageView?,
        appVideoStatusText3: TextView?,
        appVideLoading3: ProgressBar?,
        llAddChannel3: LinearLayout?,
        appVideoBox3: LinearLayout?,
        llPlayerHeaderFooter3: LinearLayout?,
        llAspectRatio3: LinearLayout?,
        llAspectRatioText3: TextView?,
        videoRadioGroup: RadioGroup?, audioRadioGroup: RadioGroup?, subtitleRadioGroup: RadioGroup?,
        tvNoAudioTrack: TextView?, tvNoVideoTrack: TextView?, tvNoSubtitleTrack: TextView?,
        tvSubFontSize: TextView?,flSubFontSize: FrameLayout?,viewDialogShadow:View?,
        tempView: LinearLayout?) {
        this.mActivity = mActivity
        this.mVideoView3 = mVideoView3

        this.appVideoStatus3 = appVideoStatus3
        this.ivPlay3 = ivPlay3
        this.ivPause3 = ivPause3
        this.appVideoStatusText3 = appVideoStatusText3
        this.appVideLoading3 = appVideLoading3
        this.llAddChannel3 = llAddChannel3
        this.appVideoBox3 = appVideoBox3
        this.llPlayerHeaderFooter3 = llPlayerHeaderFooter3
        handler = Handler(Looper.getMainLooper())
        handlerAspectRatio = Handler(Looper.getMainLooper())
        this.llAspectRatio3 = llAspectRatio3
        this.llAspectRatioText3 = llAspectRatioText3
        this.videoRadioGroup = videoRadioGroup
        this.audioRadioGroup = audioRadioGroup
        this.subtitleRadioGroup = subtitleRadioGroup
        this.tvNoAudioTrack = tvNoAudioTrack
        this.tvNoVideoTrack = tvNoVideoTrack
        this.tvNoSubtitleTrack = tvNoSubtitleTrack
        this.tvSubFontSize = tvSubFontSize
        this.flSubFontSize = flSubFontSize
        this.viewDialogShadow = viewDialogShadow
        this.tempView = tempView
    }


    /**
     * Focus handler for the track radio buttons. When a view tagged "2" gains focus, it asks the
     * activity to block left and right D-pad events and gives the focused view the track selector
     * background. Focus on any other view, and any focus loss, unblock those events.
     */
    inner class OnFocusChangeAccountListener(private val view: View?) :
        View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(
            v: View,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                // The tag is checked on the view passed to the constructor, while the background
                // is set on the view that received focus.
                if (view != null && view.getTag() != null && view.getTag().equals("2")) {
                    try {
                        if (mAppContext is MultiScreenIJKActivity) {
                            (mAppContext as MultiScreenIJKActivity).setBlockLeftRightDPADEvent(true)
                        }
                    } catch (e: Exception) {
                    }
                    v.background = ResourcesCompat.getDrawable(resources, AppResources.drawable.selector_tracks_layout, context.theme)
                } else {
                    try {
                        if (mAppContext is MultiScreenIJKActivity) {
                            (mAppContext as MultiScreenIJKActivity).setBlockLeftRightDPADEvent(false)
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                try {
                    if (mAppContext is MultiScreenIJKActivity) {
                        (mAppContext as MultiScreenIJKActivity).setBlockLeftRightDPADEvent(false)
                    }
                } catch (e: Exception) {
                }
            }
        }

        private fun performAlphaAnimation(isFadeOut: Boolean) {
            if (isFadeOut) {
                val transparency = if (isFadeOut) 0.6f else 0.5f
                val alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", transparency)
                alphaAnimation.duration = 150
                alphaAnimation.start()
            }
        }

        private fun performScaleXAnimation(incrementScale: Float) {
            val scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", incrementScale)
            scaleXAnimation.duration = 150
            scaleXAnimation.start()
        }

        private fun performScaleYAnimation(incrementScale: Float) {
            val scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", incrementScale)
            scaleYAnimation.duration = 150
            scaleYAnimation.start()
        }
    }


}
