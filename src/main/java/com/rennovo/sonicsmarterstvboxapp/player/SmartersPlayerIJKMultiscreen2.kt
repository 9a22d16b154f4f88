/*
 * Plays one stream inside a multi-screen layout. It is a FrameLayout that owns an IMediaPlayer, a
 * swappable render view and a subtitle TextView, and it updates the loading, status, play/pause
 * and track-picker views passed in through setActivity. Playback begins once both a URI and a
 * render surface exist. openVideo then builds the player and attaches listeners that route its
 * events into statusChange, which updates those views, retries failures after a delay and rebuilds
 * the track lists on the first frame. setActivity must run first, because the retry handler and
 * every external view stay null until it does.
 */
package com.rennovo.sonicsmarterstvboxapp.player

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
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
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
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
import tv.danmaku.ijk.media.player.IjkTimedText
import tv.danmaku.ijk.media.player.TextureMediaPlayer
import tv.danmaku.ijk.media.player.misc.ITrackInfo
import tv.danmaku.ijk.media.player.misc.IjkMediaFormat

/**
 * Implements MediaController.MediaPlayerControl so an attached IMediaController can call start,
 * pause, seekTo and the position getters on this view rather than on the player itself;
 * attachMediaController passes this view, not the player, to the controller.
 */
class SmartersPlayerIJKMultiscreen2: FrameLayout,
    MediaController.MediaPlayerControl {
    private val TAG = "SmartersPlayerMulti2"
    private var mAppContext: Context? = null
    /**
     * Set from the constructor context and replaced by setActivity; used as the context for the
     * track radio buttons and for the retry toast.
     */
    private var mActivity: Activity? = null
    /**
     * Created in initVideoView and filled by mOnTimedTextListener; the subtitle radio group also
     * hides or shows it when a track is disabled or picked.
     */
    private var subtitleDisplay: TextView? = null
    /**
     * The render view currently attached as a child; mSHCallback ignores surface events from any
     * other view, and setRenderView swaps it.
     */
    var mRenderView: IRenderView? = null
    /**
     * Non-null only between onSurfaceCreated and onSurfaceDestroyed of the current render view;
     * openVideo returns without doing anything while it is null.
     */
    private var mSurfaceHolder: IRenderView.ISurfaceHolder? = null
    private var mMediaPlayer: IMediaPlayer? = null
    private var mMediaController: IMediaController? = null
    /**
     * The view passed as UIView to setActivity; statusChange makes it visible again after
     * buffering or preparation, and showStatus hides it to reveal the error text.
     */
    private var mVideoView2: SmartersPlayerIJKMultiscreen2? = null
    /**
     * Main-looper handler created in setActivity. It carries the delayed retry, and both
     * hideTitleBarAndFooter and removeHandlerCallback clear everything queued on it, so they also
     * cancel a retry that is waiting to run.
     */
    private var handler: Handler? = null
    /**
     * Kept apart from handler, so clearing the aspect-ratio hide timer in toggleAspectRatio does
     * not cancel a pending retry, and clearing handler does not leave the label stuck.
     */
    private var handlerAspectRatio: Handler? = null
    private var appVideLoading2: ProgressBar? = null
    private var llAddChannel2: LinearLayout? = null
    private var appVideoStatus2: LinearLayout? = null
    private var appVideoStatusText2: TextView? = null
    private var appVideoBox2: LinearLayout? = null
    private var llPlayerHeaderFooter2: LinearLayout? = null
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    private var mSurfaceWidth = 0
    private var mSurfaceHeight = 0
    private var mVideoRotationDegree = 0
    /**
     * Source to play. statusChange sets it to null when retries run out, and from then on
     * openVideo returns early until a new URI is set.
     */
    var mUri: Uri? = null
    private var flSubFontSize: FrameLayout? = null
    var fontSize: String? = null
    /**
     * Number of reopen attempts since the last good state. It is reset to 0 on PLAYING,
     * BUFFERING_END and PREPARED, and compared with maxRetry in statusChange.
     */
    var retryCount = 0
    /**
     * Set on the first STATE_PREPARED status and never cleared by this class; read through
     * playerIsPrepared.
     */
    private var playerPrepared = false
    /**
     * Overlay shown while preparing or buffering and hidden once the first video frame is
     * reported.
     */
    private var tempView:LinearLayout? = null

    /**
     * Taken from setVideoURI. When true, statusChange moves focus to whichever of the pause or
     * play icons it has just made visible.
     */
    private var fullscreen = false
    /**
     * Request headers passed to setDataSource on the non-file path; both public setVideoURI
     * overloads pass null.
     */
    private var mHeaders: Map<String, String>? = null
    /**
     * Last percentage reported by the buffering listener; openVideo resets it to 0 for each new
     * player.
     */
    private var mCurrentBufferPercentage = 0
    private var mSeekWhenPrepared = 0 // recording the seek position while preparing
    private val mCanPause = true
    private val mCanSeekBack = true
    private val mCanSeekForward = true

    /**
     * Caller-supplied listeners called from the internal ones. Info and prepared events are
     * forwarded before this view reacts to them; completion and error events are forwarded after
     * statusChange has already run.
     */
    private var mOnPreparedListener: IMediaPlayer.OnPreparedListener? = null
    private var mOnCompletionListener: IMediaPlayer.OnCompletionListener? = null
    private var mOnErrorListener: IMediaPlayer.OnErrorListener? = null
    private var mOnInfoListener: IMediaPlayer.OnInfoListener? = null
    private var ivPause2: ImageView? = null
    private var ivPlay2: ImageView? = null
    private var llAspectRatio2: LinearLayout? = null
    private var llAspectRatioText2: TextView? = null
    private var mHudViewHolder: InfoHudViewHolder? = null
    private var mEnableBackgroundPlay = false

    /**
     * Codes shared by mCurrentState, mTargetState and status. STATE_BUFFERING_END is only ever
     * passed to statusChange and is never stored in mCurrentState.
     */
    private val STATE_ERROR = -1

    private val STATE_IDLE = 0

    private val STATE_PREPARING = 1
    private val STATE_PREPARED = 2
    private val STATE_PLAYING = 3
    private val STATE_PAUSED = 4
    private val STATE_PLAYBACK_COMPLETED = 5
    private val STATE_BUFFERING_END = 6

    /**
     * Last value passed to statusChange and readable from outside. It follows UI events such as
     * buffering and first-frame rendering, and is independent of mCurrentState.
     */
    var status: Int = STATE_IDLE

    /**
     * Where the player actually is in its lifecycle; isInPlaybackState reads it.
     */
    private var mCurrentState = STATE_IDLE
    /**
     * The state callers asked for. start sets PLAYING even before preparation, so that
     * mPreparedListener or onSurfaceChanged can start playback once it becomes possible.
     */
    private var mTargetState = STATE_IDLE

    /**
     * Render types stored in mAllRenders; RENDER_NONE leaves the pane without any render view.
     */
    val RENDER_NONE = 0
    val RENDER_SURFACE_VIEW = 1
    val RENDER_TEXTURE_VIEW = 2
    private var audioManager: AudioManager? = null
    /**
     * With retryCount starting at 0, errors schedule reopen attempts 1 to 5; the error that
     * follows the fifth attempt finds retryCount equal to 5 and gives up.
     */
    private val maxRetry: Int = 5
    /**
     * Render types enabled in settings, rebuilt by initRenders; it always holds at least one
     * entry.
     */
    private val mAllRenders: MutableList<Int> = ArrayList()
    private var mCurrentRenderIndex = 0
    /**
     * Render type installed by initRenders; later setRender calls do not update it.
     */
    private var mCurrentRender: Int = RENDER_NONE
    /**
     * Per-call guards in showSubTitle. They ensure each radio group gets exactly one Disable
     * button, added just before the first track of that type.
     */
    private var disableVideoTrack = false
    private var disableAudioTrack = false
    private var disableSubTitleTrack = false
    private var videoRadioGroup: RadioGroup? = null
    private var audioRadioGroup: RadioGroup? = null
    private var subtitleRadioGroup: RadioGroup? = null
    private var dialog: androidx.appcompat.app.AlertDialog? = null
    private var viewDialogShadow: View? = null
    private var tvNoVideoTrack: TextView? = null
    private var tvNoAudioTrack: TextView? = null
    private var tvNoSubtitleTrack: TextView? = null
    private var tvSubFontSize: TextView? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null

    /**
     * Cycle order for toggleAspectRatio; positions 0 to 5 match the label cases in that method.
     */
    private val allAspectRatios = intArrayOf(
        IRenderView.AR_ASPECT_FIT_PARENT,
        IRenderView.AR_ASPECT_FILL_PARENT,
        IRenderView.AR_ASPECT_WRAP_CONTENT,
        IRenderView.AR_MATCH_PARENT,
        IRenderView.AR_16_9_FIT_PARENT,
        IRenderView.AR_4_3_FIT_PARENT
    )
    /**
     * Starts at position 3, AR_MATCH_PARENT, so the first toggle moves to the 16:9 fit-parent
     * ratio.
     */
    private var mCurrentAspectRatioIndex = 3
    private var mCurrentAspectRatio = allAspectRatios[3]
    /**
     * Set per showSubTitle call when a track of each type is found; they decide which "no track"
     * labels are shown.
     */
    private var audioTrackFound = false
    private var videoTrackFound = false
    private var subtitleTrackFound = false

    /**
     * Compared with "visible" each time a subtitle cue arrives; any other value keeps
     * subtitleDisplay hidden. Nothing in this class assigns it.
     */
    var subtitleStatus: String = "visible"

    /**
     * True from the moment an error schedules a retry; set false only when the retry limit is
     * reached.
     */
    var retrying:Boolean = false
    /**
     * All three constructors cast the context to MultiScreenIJKActivity, so inflating this view
     * with any other context throws ClassCastException. initVideoView then sets up the player,
     * render and subtitle view.
     */
    constructor(context: Context) : super(context) {
        mAppContext = context
        mActivity = context as MultiScreenIJKActivity
        initVideoView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mAppContext = context
        mActivity = context as MultiScreenIJKActivity
        initVideoView(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        mAppContext = context
        mActivity = context as MultiScreenIJKActivity
        initVideoView(context)
    }

    /**
     * When background play is enabled in settings, starts MediaPlayerService and adopts the player
     * it holds. The next openVideo still releases that player and builds a new one.
     */
    private fun initBackground() {
        mEnableBackgroundPlay = Common.getEnableBackgroundPlay(mAppContext!!)
        if (mEnableBackgroundPlay) {
            MediaPlayerService.intentToStart(context)
            mMediaPlayer = MediaPlayerService.mediaPlayer
            mHudViewHolder?.setMediaPlayer(mMediaPlayer)
        }
    }

    /**
     * Collects enabled render types in the order surface, texture, none, and falls back to a
     * surface view when none is enabled. It then installs the entry at mCurrentRenderIndex.
     * Example: with only texture and none enabled the list is [2, 0], so index 0 selects the
     * texture render.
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
     * Runs initBackground and initRenders first, so the render view is added to this layout before
     * the subtitle view. It then resets the size and state fields and builds the subtitle TextView
     * from the saved font size.
     */
    private fun initVideoView(context: Context) {
        loginPreferencesSharedPref = context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE
        )
        initBackground()
        initRenders()
        mVideoWidth = 0
        mVideoHeight = 0
        // Taking focus lets onKeyDown receive the media keys for this pane.
        this.setFocusable(true)
        this.setFocusableInTouchMode(true)
        requestFocus()
        mCurrentState = STATE_IDLE
        mTargetState = STATE_IDLE

        // A null preference falls back to 20sp. A value that is not a number throws inside the try
        // and is swallowed, which leaves the TextView at its default size.
        val subFontSize = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, AppConst.defaultSubtitleFontSize)
        subtitleDisplay = TextView(context)
        try
        {
            subtitleDisplay?.setTextSize(TypedValue.COMPLEX_UNIT_SP,subFontSize?.toFloat() ?: 20.0f)
        }catch (e:Exception)
        {
            //Do nothing
        }
        subtitleDisplay?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                AppResources.color.white, null
            )
        )
        subtitleDisplay?.gravity = Gravity.CENTER
        // Full width and bottom-aligned, with a 40 pixel bottom margin, since setMargins takes
        // pixels.
        val layoutParams_txtSubtitle = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        layoutParams_txtSubtitle.setMargins(0, 0, 0, 40)
        addView(subtitleDisplay, layoutParams_txtSubtitle)
    }

    /**
     * Binds only when both a player and a controller exist. The controller is anchored to the
     * parent view when there is one, and enabled only while isInPlaybackState holds.
     */
    private fun attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController!!.setMediaPlayer(this)
            val anchorView = if (this.getParent() is View) this.getParent() as View else this
            mMediaController!!.setAnchorView(anchorView)
            mMediaController!!.setEnabled(isInPlaybackState)
        }
    }

    /**
     * A null holder detaches any display from the player; a null player is ignored.
     */
    private fun bindSurfaceHolder(mp: IMediaPlayer?, holder: IRenderView.ISurfaceHolder?) {
        if (mp == null) return
        if (holder == null) {
            mp.setDisplay(null)
            return
        }
        holder.bindToMediaPlayer(mp)
    }

    /**
     * Maps player info codes onto statusChange. Rendering start counts as prepared, buffering
     * start and code 10005 show the loading views, and buffering end hides them; the other listed
     * codes are only logged. The lambda always returns true, reporting the event as handled.
     */
    private val mInfoListener = IMediaPlayer.OnInfoListener { mp: IMediaPlayer, arg1: Int, arg2: Int ->
        if (mOnInfoListener != null) {
            mOnInfoListener!!.onInfo(mp, arg1, arg2)
        }
        when (arg1) {
            IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                // The PREPARED UI branch therefore runs when the first video frame is drawn, not
                // when preparation finishes. The loading views and track lists wait for that
                // frame.
                statusChange(STATE_PREPARED)
                Log.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:")
            }

            IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED -> {
                // Rotation is kept so that a render view installed later by setRenderView gets the
                // same rotation.
                mVideoRotationDegree = arg2
                Log.d(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: $arg2")
                if (mRenderView != null) mRenderView!!.setVideoRotation(arg2)
            }

            IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START -> Log.d(
                TAG,
                "MEDIA_INFO_AUDIO_RENDERING_START:"
            )

            IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                statusChange(STATE_PREPARING)
                Log.d(TAG, "MEDIA_INFO_BUFFERING_START:")
            }

            IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                statusChange(STATE_BUFFERING_END)
                Log.d(TAG, "MEDIA_INFO_BUFFERING_END:")
            }

            IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH -> Log.d(
                TAG,
                "MEDIA_INFO_NETWORK_BANDWIDTH: $arg2"
            )

            IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING -> Log.d(
                TAG,
                "MEDIA_INFO_BAD_INTERLEAVING:"
            )

            IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE -> Log.d(TAG, "MEDIA_INFO_NOT_SEEKABLE:")
            IMediaPlayer.MEDIA_INFO_METADATA_UPDATE -> Log.d(
                TAG,
                "MEDIA_INFO_METADATA_UPDATE:"
            )

            IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE ->
                Log.d(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:")

            IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT ->
                Log.d(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:")

            700 ->
                Log.d(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:")

            10005 -> {
                statusChange(STATE_PREPARING)
                Log.d(TAG, "MEDIA_INFO_OPEN_INPUT:")
            }
        }
        true
    }

    fun removeHandlerCallback()
    {
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Marks the player prepared, reads the video size and starts playback if start was already
     * requested. With a known size it starts only if the render view needs no resize or the
     * surface already matches the video; otherwise onSurfaceChanged starts it. A pending
     * mSeekWhenPrepared is applied in onSurfaceChanged, not here.
     */
    var mPreparedListener: IMediaPlayer.OnPreparedListener = IMediaPlayer.OnPreparedListener { mp: IMediaPlayer ->
        mCurrentState = STATE_PREPARED

        if (mOnPreparedListener != null) {
            // Passes mMediaPlayer, the view's current player, rather than the mp argument.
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
                // The sample aspect ratio values come from the last size-change callback and are
                // still 0 if none has arrived yet.
                mRenderView!!.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen)
                if (!mRenderView!!.shouldWaitForResize() ||
                    mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight
                ) {
                    // We didn't actually change the size (it was already at the size
                    // we need), so we won't get a "surface changed" callback, so
                    // start the video here instead of in the callback.
                    if (mTargetState == STATE_PLAYING) {
                        start()
                        if (mMediaController != null) {
                            mMediaController!!.show()
                        }
                    }
                }
            }
        } else {
            // We don't know the video size yet, but should start anyway.
            // The video size might be reported to us later.
            if (mTargetState == STATE_PLAYING) {
                start()
            }
        }
    }

    /**
     * Reads the size and sample aspect ratio back from the player instead of from the callback
     * arguments. It updates the render view and requests a relayout only for a non-zero size.
     */
    var mSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener =
        IMediaPlayer.OnVideoSizeChangedListener { mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int ->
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
     * At the end of a stream, hides the controller and calls statusChange(STATE_ERROR). The
     * delayed reopen used for errors therefore runs and counts toward maxRetry. The caller's
     * completion listener is called afterwards.
     */
    private val mCompletionListener = IMediaPlayer.OnCompletionListener { mp: IMediaPlayer ->
        mTargetState = STATE_PLAYBACK_COMPLETED
        mCurrentState = STATE_PLAYBACK_COMPLETED

        if (mMediaController != null) {
            mMediaController!!.hide()
        }

        // mCurrentState is PLAYBACK_COMPLETED at this point, so the reopen inside statusChange
        // starts from a completed player.
        statusChange(STATE_ERROR)

        if (mOnCompletionListener != null) {
            mOnCompletionListener!!.onCompletion(mMediaPlayer)
        }
    }

    /**
     * Central UI state handler. ERROR either gives up after maxRetry attempts or schedules a
     * reopen 3000 ms later on handler. The other states toggle the loading, play/pause and status
     * views. PREPARED also rebuilds the track lists and mutes this pane unless its box is
     * focusable.
     */
    private fun statusChange(status: Int) {
        this.status = status

        if (status == STATE_ERROR) {
            // Example: an error with retryCount 4 schedules attempt 5. If that attempt fails too,
            // retryCount is 5, so this branch shows the error text and stops playback.
            if (retryCount >= maxRetry) {
                hideAll()
                // Once this is null, openVideo returns at once, so later surface callbacks cannot
                // restart this stream.
                mUri = null
                val mResources: Resources = this@SmartersPlayerIJKMultiscreen2.getResources()
                showStatus(mResources.getString(AppResources.string.small_problem))
                stopPlayback()
                retrying = false
                return
            }

            retrying = true

            // handler exists only after setActivity. Before that call nothing is scheduled, even
            // though retrying is already true. The count rises inside the runnable, so the toast
            // shows the attempt about to run, for example (1/5) for the first.
            handler?.postDelayed(Runnable {
                retryCount += 1
                hideAll()
                Common.showToast(mActivity, getResources().getString(AppResources.string.play_back_error) + " ($retryCount/$maxRetry)")
                // openVideo releases the failed player and prepares a new one. The start call that
                // follows only records PLAYING as the target, because the new player is still
                // preparing.
                openVideo()
                start()
            }, 3000)
            return
        } else if (status == STATE_PREPARING) {
            // Used for both buffering start and info code 10005. The loading overlay and spinner
            // come up and the add-channel prompt is hidden.
            tempView?.visibility = View.VISIBLE
            appVideLoading2?.visibility = View.VISIBLE
            llAddChannel2?.visibility = View.GONE
            return
        } else if (status == STATE_PLAYING) {
            // Any successful state clears the retry count, so a stream that recovers gets the full
            // five attempts again on its next failure.
            retryCount = 0
            ivPlay2?.visibility = View.GONE
            ivPause2?.visibility = View.VISIBLE
            if (fullscreen) ivPause2?.requestFocus()
            appVideLoading2?.visibility = View.GONE
            return
        } else if (status == STATE_BUFFERING_END) {
            retryCount = 0
            appVideoStatus2?.visibility = View.GONE
            mVideoView2?.visibility = View.VISIBLE
            ivPlay2?.visibility = View.GONE
            ivPause2?.visibility = View.VISIBLE
            appVideLoading2?.visibility = View.GONE
            return
        } else if (status == STATE_PREPARED) {
            // The activity is asked to reconcile box focus and mute state before this pane
            // decides, further down, whether to mute itself.
            tempView?.visibility = View.GONE
            (mAppContext as? MultiScreenIJKActivity)?.let {
                it.checkCurrentBoxFocusAndMuteUmute()
            }
            retryCount = 0
            playerPrepared = true
            // Track lists are rebuilt with the views stored by setActivity every time a first
            // frame is reported, including after each retry.
            showSubTitle(videoRadioGroup, audioRadioGroup, subtitleRadioGroup, tvNoVideoTrack, tvNoAudioTrack, tvNoSubtitleTrack, tvSubFontSize, flSubFontSize)
            appVideoStatus2?.visibility = View.GONE
            mVideoView2?.visibility = View.VISIBLE
            ivPlay2?.visibility = View.GONE
            ivPause2?.visibility = View.VISIBLE
            appVideLoading2?.visibility = View.GONE
            llAddChannel2?.visibility = View.GONE
            // A pane whose box view is missing or not focusable plays muted; unMutePlayer restores
            // full volume.
            if(appVideoBox2 == null || !appVideoBox2!!.isFocusable)
            {
                mutePlayer()
            }


            return
        } else if (status == STATE_PAUSED) {
            ivPlay2?.visibility = View.VISIBLE
            ivPause2?.visibility = View.GONE
            if (fullscreen) ivPlay2?.requestFocus()
        }
    }

    /**
     * Maps a player-type setting to its display label; unknown types get the N/A string.
     */
    fun getPlayerText(context: Context, playerType: Int): String {
        return if (playerType == Common.PV_PLAYER__AndroidMediaPlayer) {
            context.getString(AppResources.string.VideoView_player_AndroidMediaPlayer)
        } else if (playerType == Common.PV_PLAYER__IjkMediaPlayer) {
            context.getString(AppResources.string.VideoView_player_IjkMediaPlayer)
        } else if (playerType == Common.PV_PLAYER__IjkExoMediaPlayer) {
            context.getString(AppResources.string.VideoView_player_IjkExoMediaPlayer)
        } else {
            context.getString(AppResources.string.N_A)
        }
    }

    /**
     * Maps a render type to its display label; anything other than the three render constants gets
     * N/A.
     */
    fun getRenderText(context: Context, renderType: Int): String {
        return if (renderType == RENDER_NONE) {
            context.getString(AppResources.string.VideoView_render_none)
        } else if (renderType == RENDER_SURFACE_VIEW) {
            context.getString(AppResources.string.VideoView_render_surface_view)
        } else if (renderType == RENDER_TEXTURE_VIEW) {
            context.getString(AppResources.string.VideoView_render_texture_view)
        } else {
            context.getString(AppResources.string.N_A)
        }
    }

    /**
     * Only detaches the output surface. The player is not stopped or released, so onSurfaceCreated
     * can bind a new surface to it later.
     */
    fun releaseWithoutStop() {
        if (mMediaPlayer != null)
            mMediaPlayer!!.setDisplay(null)
    }

    fun setContext(context: Context?) {
        mAppContext = context
    }

    /*
     * release the media player in any state
     */
    fun release(clearTargetState: Boolean) {
        // Resets and then releases the player and drops the reference. With clearTargetState
        // false, the requested state survives, so a later openVideo resumes toward it. Audio focus
        // is abandoned only when a player existed.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.reset()
            mMediaPlayer!!.release()
            mMediaPlayer = null
            mCurrentState = STATE_IDLE
            if (clearTargetState) {
                mTargetState = STATE_IDLE
            }
            val am = mAppContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.abandonAudioFocus(null)
        }
    }

    /**
     * Rebuilds the player from mUri; openVideo returns early without a URI or a surface.
     */
    fun resume(): Unit {
        openVideo()
    }

    /**
     * Releases the player but keeps mTargetState, so resume restarts playback if start had been
     * requested.
     */
    fun suspend() {
        release(false)
    }

    /**
     * Sample aspect ratio from the size-change listener; setRenderView applies these values only
     * when both are positive.
     */
    private var mVideoSarNum = 0
    private var mVideoSarDen = 0

    val playerIsPrepared: Boolean
        get() = playerPrepared

    /**
     * Stores the activity, the two handlers and every externally owned view this pane updates. It
     * must run before playback, because until it does the handlers do not exist and all view
     * updates through these fields are skipped.
     */
    fun setActivity(activity: Activity?, UIView: SmartersPlayerIJKMultiscreen2?,
                    adStatus:LinearLayout?,adPlay:ImageView?, adPause:ImageView?, adStatusText:TextView?,
                    adLoading:ProgressBar?,adAddChannel:LinearLayout?,appVideoBox:LinearLayout?,
                    llPlayerHeaderFooter:LinearLayout?, aspectRatioLayout: LinearLayout?, aspectRatioText: TextView?,
                    videoRadioGroup: RadioGroup?,audioRadioGroup: RadioGroup?,subtitleRadioGroup: RadioGroup?,
                    tvNoAudioTrack:TextView?,tvNoVideoTrack:TextView?, tvNoSubtitleTrack:TextView?,tvSubFontSize:TextView?,flSubFontSize:FrameLayout?,
                    viewDialogShadow:View?, tempView:LinearLayout?
    ) {
        mActivity = activity
        mVideoView2 = UIView
        appVideoStatus2 = adStatus
        ivPlay2 = adPlay
        ivPause2 = adPause
        appVideoStatusText2 = adStatusText
        appVideLoading2 = adLoading
        llAddChannel2 = adAddChannel
        appVideoBox2 = appVideoBox
        llPlayerHeaderFooter2 = llPlayerHeaderFooter
        // Both handlers use the main looper, so the retry runnable and the label-hide runnable
        // touch views on the UI thread.
        handler = Handler(Looper.getMainLooper())
        handlerAspectRatio = Handler(Looper.getMainLooper())
        llAspectRatio2 = aspectRatioLayout
        llAspectRatioText2 = aspectRatioText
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
     * Hides any previous controller before replacing it; the new controller is attached only if a
     * player already exists.
     */
    fun setMediaController(controller: IMediaController) {
        if (mMediaController != null) {
            mMediaController!!.hide()
        }
        mMediaController = controller
        attachMediaController()
    }

    fun setOnPreparedListener(l: IMediaPlayer.OnPreparedListener) {
        mOnPreparedListener = l
    }

    fun setOnCompletionListener(l: IMediaPlayer.OnCompletionListener) {
        mOnCompletionListener = l
    }

    fun setOnErrorListener(l: IMediaPlayer.OnErrorListener) {
        mOnErrorListener = l
    }

    fun setOnInfoListener(l: IMediaPlayer.OnInfoListener) {
        mOnInfoListener = l
    }

    /**
     * A new source clears the pending seek, stops and releases any current player, then tries to
     * open. Without a surface, openVideo returns and onSurfaceCreated opens the video later.
     */
    private fun setVideoURI(uri: Uri, headers: Map<String, String>?, fullscreen: Boolean, title: String?)
    {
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
     * Parses the path as a URI. A plain file path gives a URI without a scheme, which openVideo
     * can route through FileMediaDataSource.
     */
    fun setVideoPath(path: String?, fullscreen:Boolean, title: String?) {
        setVideoURI(Uri.parse(path), fullscreen,title)
    }

    fun setVideoURI(uri: Uri,fullscreen: Boolean,title: String?) {
        setVideoURI(uri, null, fullscreen,title)
    }

    /**
     * Connects surface events from the current render view to the player. Each method first drops
     * events from a render view that setRenderView has since replaced.
     */
    var mSHCallback: IRenderView.IRenderCallback = object : IRenderView.IRenderCallback {
        override fun onSurfaceChanged(
            holder: IRenderView.ISurfaceHolder,
            format: Int, w: Int, h: Int,
        ) {
            if (holder.getRenderView() !== mRenderView) {
                Log.e(TAG, "onSurfaceChanged: unmatched render callback\n")
                return
            }

            mSurfaceWidth = w
            mSurfaceHeight = h
            // Playback starts here only if start was requested and the surface is usable: either
            // the render view needs no resize or the new surface matches the video size. A seek
            // recorded before preparation is applied first.
            val isValidState = (mTargetState == STATE_PLAYING)
            val hasValidSize = (mRenderView != null && !mRenderView!!.shouldWaitForResize()) ||
                    (mVideoWidth == w && mVideoHeight == h)
            if (mMediaPlayer != null && isValidState && hasValidSize) {
                if (mSeekWhenPrepared != 0) {
                    seekTo(mSeekWhenPrepared)
                }
                start()
            }
        }

        override fun onSurfaceCreated(holder: IRenderView.ISurfaceHolder, width: Int, height: Int) {
            if (holder.getRenderView() !== mRenderView) {
                Log.e(TAG, "onSurfaceCreated: unmatched render callback\n")
                return
            }
            // An existing player is bound to the new surface. Otherwise this is where a URI that
            // was set before any surface existed finally gets opened.
            mSurfaceHolder = holder
            if (mMediaPlayer != null) bindSurfaceHolder(
                mMediaPlayer,
                holder
            ) else openVideo()
        }

        override fun onSurfaceDestroyed(holder: IRenderView.ISurfaceHolder) {
            if (holder.getRenderView() !== mRenderView) {
                Log.e(TAG, "onSurfaceDestroyed: unmatched render callback\n")
                return
            }
            // The player keeps running without a display until the next onSurfaceCreated binds it
            // again.
            mSurfaceHolder = null
            releaseWithoutStop()
        }
    }

    /**
     * Publishes the current player in MediaPlayerService's shared field; initBackground in a later
     * view adopts it when background play is enabled.
     */
    fun enterBackground() {
        MediaPlayerService.mediaPlayer = mMediaPlayer
    }

    /**
     * Clears the service's shared player reference. The player itself is not stopped here.
     */
    fun stopBackgroundPlay() {
        MediaPlayerService.mediaPlayer = null
    }

    /**
     * Fully detaches the old render view (display, callback and child view) before installing the
     * new one, so its callbacks no longer reach the player. The new view receives the known size,
     * sample aspect ratio and rotation. Registering mSHCallback is what links its surface events
     * to the player.
     */
    fun setRenderView(renderView: IRenderView?) {
        if (mRenderView != null) {
            if (mMediaPlayer != null) mMediaPlayer!!.setDisplay(null)
            val renderUIView: View = mRenderView!!.getView()
            mRenderView!!.removeRenderCallback(mSHCallback)
            mRenderView = null
            removeView(renderUIView)
        }

        // A null view leaves the pane with no render view, which is how RENDER_NONE is applied.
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

        // The render view is centred with WRAP_CONTENT inside this FrameLayout.
        val renderUIView = mRenderView!!.getView()
        val lp =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        renderUIView.layoutParams = lp
        addView(renderUIView)

        mRenderView!!.addRenderCallback(mSHCallback)
        mRenderView!!.setVideoRotation(mVideoRotationDegree)
    }

    /**
     * Builds a render view for the given type. The texture branch binds an existing player at once
     * and copies its size, sample aspect ratio and the current aspect ratio. The surface branch
     * relies on the surface callbacks instead. Unknown values are logged and leave the current
     * view in place.
     */
    fun setRender(render: Int) {
        if (render == RENDER_NONE) setRenderView(null) else if (render == RENDER_TEXTURE_VIEW) {
            // This local shadows the field; the field itself is set inside setRenderView.
            val mRenderView = TextureRenderView(mAppContext!!)
            if (mMediaPlayer != null) {
                mRenderView.getSurfaceHolder().bindToMediaPlayer(mMediaPlayer)
                mRenderView.setVideoSize(mMediaPlayer!!.getVideoWidth(), mMediaPlayer!!.getVideoHeight())
                mRenderView.setVideoSampleAspectRatio(mMediaPlayer!!.getVideoSarNum(), mMediaPlayer!!.getVideoSarDen())
                mRenderView.setAspectRatio(mCurrentAspectRatio)
            }
            setRenderView(mRenderView)
        } else if (render == RENDER_SURFACE_VIEW) setRenderView(SurfaceRenderView(mAppContext!!)) else {
            Log.e(
                TAG, String.format(
                    Locale.getDefault(),
                    "invalid render %d\n", render
                )
            )
        }
    }

    /**
     * True once a player exists and has passed preparation, that is in PREPARED, PLAYING, PAUSED
     * or PLAYBACK_COMPLETED. start, pause, seekTo, the duration and position getters, and
     * onKeyDown all check it.
     */
    private val isInPlaybackState: Boolean
        get() = (mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING)

    /**
     * The stream value is the track's position in the player's getTrackInfo array, the same number
     * showSubTitle uses as the radio button id.
     */
    fun selectTrack(stream: Int) {
        MediaPlayerCompat.selectTrack(mMediaPlayer, stream)
    }

    fun deselectTrack(stream: Int) {
        MediaPlayerCompat.deselectTrack(mMediaPlayer, stream)
    }

    /**
     * Clearing all messages on handler also cancels a retry scheduled by statusChange.
     */
    fun hideTitleBarAndFooter()
    {
        llPlayerHeaderFooter2?.visibility=View.GONE
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Rebuilds the video, audio and subtitle radio groups from the player's track list. Each group
     * gets one Disable button and then one button per track, whose id is that track's index. The
     * button for the selected track, or Disable when none is selected, starts checked. Choices are
     * saved to preferences and applied through selectTrack or deselectTrack.
     */
    @SuppressLint("SetTextI18n", "ResourceType")
    fun showSubTitle(videoRadioGroup: RadioGroup?, audioRadioGroup: RadioGroup?,
                     subtitleRadioGroup: RadioGroup?, tvNoVideoTrack: TextView?,
                     tvNoAudioTrack: TextView?, tvNoSubtitleTrack: TextView?,
                     tvSubFontSize: TextView?, flSubFontSize: FrameLayout?
    ) {
        // Without a player there is no track information, so the groups keep their previous
        // content.
        if (mMediaPlayer == null) return
        videoRadioGroup?.removeAllViews()
        audioRadioGroup?.removeAllViews()
        subtitleRadioGroup?.removeAllViews()

        try
        {
            val subFontSize = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, AppConst.defaultSubtitleFontSize)
            tvSubFontSize?.setText(subFontSize)
            // The font-size row opens the picker dialog; its click listener is set again on each
            // rebuild.
            flSubFontSize?.let { element -> element.setOnClickListener { subtitleFontPopUp() } }
        }catch (e:Exception)
        {
            //If Subtitle font size is null
        }
        // Reset on each call, so a rebuild after a retry adds the Disable buttons again to the
        // emptied groups.
        subtitleTrackFound = false
        audioTrackFound = false
        videoTrackFound = false
        disableAudioTrack = false
        disableVideoTrack = false
        disableSubTitleTrack = false
        // A result of -1 is what checks the Disable button further down.
        val selectedVideoTrack: Int = MediaPlayerCompat.getSelectedTrack(
            mMediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_VIDEO
        )
        val selectedAudioTrack: Int = MediaPlayerCompat.getSelectedTrack(
            mMediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO
        )
        val selectedSubtitleTrack: Int = MediaPlayerCompat.getSelectedTrack(
            mMediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT
        )
        val trackInfo: Array<ITrackInfo>? = mMediaPlayer?.getTrackInfo()
        if (trackInfo != null && !trackInfo.isEmpty()) {
            // i counts every track, including tracks skipped for lacking an IjkMediaFormat, so
            // button ids stay equal to positions in trackInfo. Example: tracks [video, audio,
            // subtitle] give the ids 0, 1 and 2, each in its own group.
            var i = -1
            for (info in trackInfo) {
                i++
                val trackType = info.getTrackType()
                val mediaFormat = info.getFormat()
                if (mediaFormat != null && mediaFormat is IjkMediaFormat) {
                    when (trackType) {
                        ITrackInfo.MEDIA_TRACK_TYPE_VIDEO -> {
                            videoTrackFound = true
                            if (!disableVideoTrack) {
                                disableVideoTrack = true
                                val videoRadioButton = RadioButton(mActivity)
                                videoRadioButton.text = "Disable"
                                videoRadioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                                videoRadioButton.textSize = 13f
                                videoRadioButton.setId(11111111)
                                videoRadioButton.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null)))
                                videoRadioButton.setPadding(0, 0, 16, 0)
                                videoRadioButton.onFocusChangeListener = OnFocusChangeAccountListener(videoRadioButton)
                                if (selectedVideoTrack == -1) {
                                    videoRadioButton.isChecked = true
                                    // The listener is removed before a pre-checked button joins
                                    // the group, so the initial check is not treated as a user
                                    // choice. It is set again after each track button is added.
                                    videoRadioGroup?.setOnCheckedChangeListener(null)
                                }
                                videoRadioButton.tag="2"
                                videoRadioGroup?.addView(videoRadioButton)
                            }
                            val localRadioButton = RadioButton(mActivity)
                            val contentDescription = info.getInfoInline()
                            localRadioButton.text = "$i, ${info.getInfoInline()}"
                            if (i == -1) {
                                localRadioButton.setId(111)
                            } else {
                                localRadioButton.setId(i)
                            }
                            localRadioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                            localRadioButton.textSize = 13f
                            localRadioButton.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null)))
                            localRadioButton.setPadding(0, 0, 16, 0)
                            localRadioButton.onFocusChangeListener =
                                OnFocusChangeAccountListener(localRadioButton)
                            if (i == selectedVideoTrack) {
                                localRadioButton.isChecked = true
                                videoRadioGroup?.setOnCheckedChangeListener(null)
                            }
                            localRadioButton.tag="2"
                            videoRadioGroup?.addView(localRadioButton)
                            // Disable ids are fixed values kept apart from track ids. Picking
                            // Disable stores -1 and deselects the track that was selected when the
                            // list was built; any other id is stored and selected.
                            videoRadioGroup?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { videoGroup, videoCheckedID ->
                                if (videoCheckedID == 111 || videoCheckedID == 11111111) {
                                    loginPreferencesSharedPref?.edit()?.putInt(
                                        AppConst.LOGIN_PREF_CURRENT_VIDEO_TRACK, -1)?.apply()
                                    deselectTrack(selectedVideoTrack)
                                } else {
                                    loginPreferencesSharedPref?.edit()?.putInt(
                                        AppConst.LOGIN_PREF_CURRENT_VIDEO_TRACK, videoCheckedID)?.apply()
                                    selectTrack(videoCheckedID)
                                }
                            })
                        }
                        ITrackInfo.MEDIA_TRACK_TYPE_AUDIO -> {
                            audioTrackFound = true
                            if (!disableAudioTrack) {
                                disableAudioTrack = true
                                val audioRadioButton = RadioButton(mActivity)
                                audioRadioButton.text = "Disable"
                                audioRadioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                                audioRadioButton.textSize = 13f
                                audioRadioButton.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null)))
                                audioRadioButton.setId(1111111)
                                audioRadioButton.setPadding(0, 0, 16, 0)
                                audioRadioButton.onFocusChangeListener = OnFocusChangeAccountListener(audioRadioButton)
                                if (selectedAudioTrack == -1) {
                                    audioRadioButton.isChecked = true
                                    audioRadioGroup?.setOnCheckedChangeListener(null)
                                }
                                audioRadioButton.tag="2"
                                audioRadioGroup?.addView(audioRadioButton)
                            }
                            val localRadioButton = RadioButton(mActivity)
                            val contentDescription = info.getInfoInline()
                            val audioInfo = info.getLanguage()
                            // The label is index, inline info and language, for example "1,
                            // <info>, und" for an audio track at index 1 that has no language tag.
                            localRadioButton.text = i.toString() + ", " + contentDescription + ", " + buildLanguage(audioInfo)
                            localRadioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                            localRadioButton.textSize = 13f
                            localRadioButton.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null)))
                            if (i == -1) {
                                localRadioButton.setId(1111)
                            } else {
                                localRadioButton.setId(i)
                            }
                            localRadioButton.setPadding(0, 0, 16, 0)
                            localRadioButton.onFocusChangeListener = OnFocusChangeAccountListener(localRadioButton)
                            if (i == selectedAudioTrack) {
                                localRadioButton.isChecked = true
                                audioRadioGroup?.setOnCheckedChangeListener(null)
                            }
                            localRadioButton.tag="2"
                            audioRadioGroup?.addView(localRadioButton)
                            audioRadioGroup?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { audioGroup, audioCheckedID ->
                                if (audioCheckedID == 1111 || audioCheckedID == 1111111) {
                                    loginPreferencesSharedPref?.edit()?.putInt(
                                        AppConst.LOGIN_PREF_CURRENT_AUDIO_TRACK, -1)?.apply()
                                    deselectTrack(selectedAudioTrack)
                                } else {
                                    loginPreferencesSharedPref?.edit()?.putInt(
                                        AppConst.LOGIN_PREF_CURRENT_AUDIO_TRACK, audioCheckedID)?.apply()
                                    // The position is read before switching audio, and the player
                                    // seeks back to it once selectTrack returns.
                                    val currentSeekPosition = (mMediaPlayer?.currentPosition?.toInt())
                                    selectTrack(audioCheckedID)
                                    mMediaPlayer?.seekTo(currentSeekPosition.toString().toLong())
                                }
                            })
                        }
                        ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT -> {
                            subtitleTrackFound = true
                            if (!disableSubTitleTrack) {
                                disableSubTitleTrack = true
                                val subtitleRadioButton = RadioButton(mActivity)
                                subtitleRadioButton.text = "Disable"
                                subtitleRadioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                                subtitleRadioButton.textSize = 13f
                                subtitleRadioButton.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null)))
                                subtitleRadioButton.setId(111111)
                                subtitleRadioButton.setPadding(0, 0, 16, 0)
                                subtitleRadioButton
                                    .onFocusChangeListener = OnFocusChangeAccountListener(subtitleRadioButton)
                                if (selectedSubtitleTrack == -1) {
                                    subtitleRadioButton.isChecked = true
                                    subtitleRadioGroup?.setOnCheckedChangeListener(null)
                                }
                                subtitleRadioButton.tag="2"
                                subtitleRadioGroup?.addView(subtitleRadioButton)
                            }
                            val localRadioButton = RadioButton(mActivity)
                            val contentDescription = info.getInfoInline()
                            localRadioButton.text = "$i, $contentDescription"
                            localRadioButton.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                            localRadioButton.textSize = 13f
                            localRadioButton.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, AppResources.color.white, null)))
                            if (i == -1) {
                                localRadioButton.setId(11111)
                            } else {
                                localRadioButton.setId(i)
                            }
                            localRadioButton.setPadding(0, 0, 16, 0)
                            localRadioButton.onFocusChangeListener = OnFocusChangeAccountListener(localRadioButton)
                            if (i == selectedSubtitleTrack) {
                                localRadioButton.isChecked = true
                                subtitleRadioGroup?.setOnCheckedChangeListener(null)
                            }
                            localRadioButton.tag="2"
                            subtitleRadioGroup?.addView(localRadioButton)
                            subtitleRadioGroup?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { subtitleGroup, subtitleCheckedID ->
                                if (subtitleCheckedID == 11111 || subtitleCheckedID == 111111) {
                                    subtitleDisplay?.visibility = View.GONE
                                    loginPreferencesSharedPref?.edit()?.putInt(
                                        AppConst.LOGIN_PREF_CURRENT_SUBTITLE_TRACK, -1)?.apply()
                                    // Unlike the video and audio groups, this one asks the player
                                    // at click time which subtitle track is selected.
                                    deselectTrack(MediaPlayerCompat.getSelectedTrack(mMediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT))
                                } else {
                                    subtitleDisplay?.visibility = View.VISIBLE
                                    loginPreferencesSharedPref?.edit()?.putInt(
                                        AppConst.LOGIN_PREF_CURRENT_SUBTITLE_TRACK, subtitleCheckedID)?.apply()
                                    selectTrack(subtitleCheckedID)
                                }
                            })
                        }
                    }
                }
            }
            // Each "no track" label is shown only when the loop found no track of its type.
            if (!videoTrackFound) {
                tvNoVideoTrack?.visibility = View.VISIBLE
            } else {
                tvNoVideoTrack?.visibility = View.GONE
            }
            if (!audioTrackFound) {
                tvNoAudioTrack?.visibility = View.VISIBLE
            } else {
                tvNoAudioTrack?.visibility = View.GONE
            }
            if (!subtitleTrackFound) {
                tvNoSubtitleTrack?.visibility = View.VISIBLE
            } else {
                tvNoSubtitleTrack?.visibility = View.GONE
            }
        } else {
            // An empty or missing track list shows all three "no track" labels.
            tvNoVideoTrack?.visibility = View.VISIBLE
            tvNoAudioTrack?.visibility = View.VISIBLE
            tvNoSubtitleTrack?.visibility = View.VISIBLE
        }
    }

    /**
     * An empty language tag appears as "und" in the audio button label.
     */
    private fun buildLanguage(language: String): String {
        return if (TextUtils.isEmpty(language)) "und" else language
    }

    /**
     * Creates and prepares a player for mUri on the current surface, and does nothing until both
     * exist. An earlier player is released first while mTargetState is kept. Any exception during
     * setup marks both states ERROR and runs mErrorListener, which leads into the same retry path
     * as a playback error.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun openVideo() {
        if (mUri == null || mSurfaceHolder == null)  return
        release(false)
        try {
            val am = mAppContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // A failure to request audio focus is ignored, and opening continues.
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        } catch (_: Exception) {}

        appVideoStatus2?.visibility = View.GONE

        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        try {
            // The player type comes from settings; createPlayer also shows the loading spinner for
            // ijk players.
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
            // Local files go through FileMediaDataSource only on API 23 or later, when the setting
            // is on and the URI has no scheme or the file scheme; the whole URI string is used as
            // the file path. Every other URI goes through setDataSource with mHeaders.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Common.getUsingMediaDataSource(mAppContext!!)
                && (scheme.isNullOrEmpty() || scheme.equals("file", ignoreCase = true))
            ) {
                val dataSource = FileMediaDataSource(File(mUri.toString()))
                mMediaPlayer?.setDataSource(dataSource)
            } else {
                mMediaPlayer?.setDataSource(mAppContext, mUri, mHeaders)
            }


            // The surface is bound before prepareAsync, so a surface that already exists receives
            // video from the first frame.
            bindSurfaceHolder(mMediaPlayer, mSurfaceHolder)
            mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer?.setScreenOnWhilePlaying(true)
            // Preparation is asynchronous; mPreparedListener and mInfoListener carry the flow from
            // here.
            mMediaPlayer?.prepareAsync()
            audioManager = mActivity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // we don't set the target state here either, but preserve the
            // target state that was there before.
            mCurrentState = STATE_PREPARING
        } catch (ex: IOException) {
            // All four catch blocks do the same thing. mMediaPlayer may be null here if creating
            // the player itself failed.
            Log.w(TAG, "Unable to open content: $mUri", ex)
            mTargetState = STATE_ERROR
            mCurrentState = STATE_ERROR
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
        }catch (ex: Exception) {
            Log.w(TAG, "Unable to open content: $mUri", ex)
            mTargetState = STATE_ERROR
            mCurrentState = STATE_ERROR
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    /**
     * Read by mOnTimedTextListener for every subtitle cue.
     */
    val showOrHideSubtitles: String
        get() = subtitleStatus

    /**
     * The stored value is reported by getBufferPercentage while a player exists.
     */
    private val mBufferingUpdateListener = IMediaPlayer.OnBufferingUpdateListener { mp: IMediaPlayer, percent: Int ->
        mCurrentBufferPercentage = percent
    }
    /**
     * Marks both states ERROR, hides the controller and triggers the delayed retry through
     * statusChange before the caller's listener runs. The result is true whatever that listener
     * returns.
     */
    private val mErrorListener = IMediaPlayer.OnErrorListener { mp: IMediaPlayer, framework_err: Int, impl_err: Int ->
        Log.d(
            TAG,
            "Error: $framework_err,$impl_err"
        )
        mTargetState = STATE_ERROR
        mCurrentState = STATE_ERROR
        if (mMediaController != null) {
            mMediaController!!.hide()
        }

        statusChange(STATE_ERROR)

        if (mOnErrorListener != null) {
            if (mOnErrorListener!!.onError(
                    mMediaPlayer,
                    framework_err,
                    impl_err
                )
            ) {
                return@OnErrorListener true
            }
        }
        true
    }

    /**
     * Shows each subtitle cue in subtitleDisplay. Null text hides it. Otherwise bold, italic and
     * colour markers are removed and any other brace tags are cut out. Example: "{x}Hello" splits
     * into "" and "x}Hello". The last non-empty piece is at index 1, so both are kept, and the
     * text after each closing brace is appended, giving "Hello".
     */
    private val mOnTimedTextListener = IMediaPlayer.OnTimedTextListener { mp: IMediaPlayer?, text: IjkTimedText? ->
        if (text == null) {
            subtitleDisplay?.visibility = View.GONE
        } else {
            var tempSubtitle = text.getText()
            tempSubtitle =
                tempSubtitle.replace("{\\b1}", "")
                    .replace("{\\b0}", "")
                    .replace("{\\i1}", "")
                    .replace("{\\i0}", "")
                    .replace("{\\c}", "")

            val stringBuilder = StringBuilder()
            try {
                // Only text that still contains an opening brace goes through the splitter.
                // Otherwise stringBuilder stays empty, and the cleaned text is shown as is.
                if (tempSubtitle.contains("{")) {
                    val tagSplit = tempSubtitle.split("\\{".toRegex()).toTypedArray()
                    val result: MutableList<String> = ArrayList()
                    // Empty pieces after the last non-empty one are dropped; if every piece is
                    // empty, nothing is kept.
                    for (i in tagSplit.size - 1 downTo 0) {
                        if (!tagSplit[i].isEmpty()) {
                            result.addAll(listOf(*tagSplit).subList(0, i + 1))
                            break
                        }
                    }
                    for (item in result) {
                        // The text up to and including the first closing brace is dropped; a piece
                        // without one is appended whole.
                        if (item.contains("}")) {
                            val index = item.indexOf("}")
                            if (index != -1) {
                                val finalString = item.substring(index + 1)
                                stringBuilder.append(finalString)
                            }
                        } else {
                            stringBuilder.append(item)
                        }
                    }
                }
            }catch (e:Exception)
            {
                //do nothings
            }
            // The font size is read again for every cue, so a size saved from the picker applies
            // to the next subtitle.
            val subFontSize = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, AppConst.defaultSubtitleFontSize)
            try
            {
                subtitleDisplay?.setTextSize(TypedValue.COMPLEX_UNIT_SP,subFontSize?.toFloat() ?: 20.0f)
            }catch (e:Exception)
            {
                //Do nothing
            }
            // A cue makes the view visible again even if it was hidden by a null cue, as long as
            // subtitleStatus is "visible".
            if (showOrHideSubtitles == "visible") {
                subtitleDisplay?.visibility = View.VISIBLE
            } else {
                subtitleDisplay?.visibility = View.GONE
            }
            // Stripped text is preferred; the marker-cleaned original is shown when stripping
            // produced nothing.
            if (stringBuilder.length > 0) {
                subtitleDisplay?.text = stringBuilder.toString()
            } else {
                subtitleDisplay?.text = tempSubtitle
            }
        }
    }

    /**
     * -1 outside a playback state.
     */
    override fun getDuration(): Int {
        if (isInPlaybackState) {
            return if (mMediaPlayer != null) (mMediaPlayer!!.getDuration().toInt()) else 0
        }
        return -1
    }

    /**
     * 0 outside a playback state.
     */
    override fun getCurrentPosition(): Int {
        if (isInPlaybackState) {
            return if (mMediaPlayer != null) mMediaPlayer!!.getCurrentPosition().toInt() else 0
        }
        return 0
    }

    /**
     * Before preparation the position is only recorded, and onSurfaceChanged applies it later; a
     * recorded position of 0 is never applied.
     */
    override fun seekTo(msec: Int) {
        if (isInPlaybackState) {
            if (mMediaPlayer != null) mMediaPlayer!!.seekTo(msec.toLong())
            mSeekWhenPrepared = 0
        } else {
            mSeekWhenPrepared = msec
        }
    }

    /**
     * False before preparation even if the underlying player reports playing.
     */
    override fun isPlaying(): Boolean {
        return isInPlaybackState && mMediaPlayer != null && (mMediaPlayer!!.isPlaying())
    }

    /**
     * Returns the last buffering percentage while a player exists, and 0 without one.
     */
    override fun getBufferPercentage(): Int {
        return if (mMediaPlayer != null) {
            mCurrentBufferPercentage
        } else {
            0
        }
    }

    /**
     * These three always return true.
     */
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
     * Always 0; the player's audio session is not exposed.
     */
    override fun getAudioSessionId(): Int {
        return 0
    }

    /**
     * Returns an AndroidMediaPlayer for that setting. Any other type gets an IjkMediaPlayer
     * configured from settings, and both ijk branches apply the same options. An ijk player is
     * created only when mUri is set; otherwise the result is null. With the detached
     * surface-texture setting on, the result is wrapped in TextureMediaPlayer.
     */
    fun createPlayer(playerType: Int): IMediaPlayer? {
        val ijkMediaPlayer: IjkMediaPlayer?
        val player = if (playerType == Common.PV_PLAYER__AndroidMediaPlayer) {
            AndroidMediaPlayer()
        } else if (playerType == Common.PV_PLAYER__IjkMediaPlayer) {
            appVideLoading2?.visibility = View.VISIBLE
            if (mUri != null) {
                ijkMediaPlayer = IjkMediaPlayer()
                // Options are set before any data source. Reconnect is on, packet buffering is off
                // and RTSP runs over TCP.
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 1)
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L)
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp")

                // Hardware decoding, auto-rotation and resolution-change handling each follow
                // their own preference, and are switched off explicitly when that preference is
                // off.
                if (Common.getUsingMediaCodec(mAppContext!!)) {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
                    if (Common.getUsingMediaCodecAutoRotate(mAppContext!!)) {
                        ijkMediaPlayer.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-auto-rotate",
                            1
                        )
                    } else {
                        ijkMediaPlayer.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-auto-rotate",
                            0
                        )
                    }
                    if (Common.getMediaCodecHandleResolutionChange(mAppContext!!)) {
                        ijkMediaPlayer.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-handle-resolution-change",
                            1
                        )
                    } else {
                        ijkMediaPlayer.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-handle-resolution-change",
                            0
                        )
                    }
                } else {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
                }
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "subtitle", 1)
                if (Common.getUsingOpenSLES(mAppContext!!)) {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1)
                } else {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0)
                }
                val pixelFormat = Common.getPixelFormat(mAppContext!!)
                if (!pixelFormat.isNullOrEmpty() ) {
                    ijkMediaPlayer.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "overlay-format",
                        "fcc-_es2"
                    )
                } else {
                    ijkMediaPlayer.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "overlay-format",
                        IjkMediaPlayer.SDL_FCC_RV32.toLong()
                    )
                }
                ijkMediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "framedrop",
                    1
                )
                // Asks the player to begin as soon as preparation finishes, besides the start
                // calls made from this view.
                ijkMediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "start-on-prepared",
                    1
                )
                // A missing or empty saved user agent falls back to AppConst.USER_AGENT.
                val userDefaultAgent = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USER_AGENT, AppConst.USER_AGENT)
                if (userDefaultAgent.isNullOrEmpty())
                {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", AppConst.USER_AGENT)
                }
                else{
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", userDefaultAgent)
                }
                ijkMediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec-hevc", 1
                )
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48)
                ijkMediaPlayer
            } else {
                null
            }
        } else {
            appVideLoading2?.visibility = View.VISIBLE
            if (mUri != null) {
                ijkMediaPlayer = IjkMediaPlayer()
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 1)
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L)
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp")

                if (Common.getUsingMediaCodec(mAppContext!!)) {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
                    if (Common.getUsingMediaCodecAutoRotate(mAppContext!!)) {
                        ijkMediaPlayer.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-auto-rotate",
                            1
                        )
                    } else {
                        ijkMediaPlayer.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-auto-rotate",
                            0
                        )
                    }
                    if (Common.getMediaCodecHandleResolutionChange(mAppContext!!)) {
                        ijkMediaPlayer.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-handle-resolution-change",
                            1
                        )
                    } else {
                        ijkMediaPlayer.setOption(
                            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                            "mediacodec-handle-resolution-change",
                            0
                        )
                    }
                } else {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
                }
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "subtitle", 1)
                if (Common.getUsingOpenSLES(mAppContext!!)) {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1)
                } else {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0)
                }
                val pixelFormat = Common.getPixelFormat(mAppContext!!)
                if (!pixelFormat.isNullOrEmpty()) {
                    ijkMediaPlayer.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "overlay-format",
                        "fcc-_es2"
                    )
                } else {
                    ijkMediaPlayer.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "overlay-format",
                        IjkMediaPlayer.SDL_FCC_RV32.toLong()
                    )
                }
                ijkMediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "framedrop",
                    1
                )
                ijkMediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "start-on-prepared",
                    1
                )
                val userDefaultAgent = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USER_AGENT, AppConst.USER_AGENT)
                if (userDefaultAgent.isNullOrEmpty())
                {
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", AppConst.USER_AGENT)
                }
                else{
                    ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", userDefaultAgent)
                }
                ijkMediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec-hevc", 1
                )
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48)
                ijkMediaPlayer
            } else {
                null
            }
        }

        // Wrapping applies to whichever player was built, including a null ijk result.
        if (Common.getEnableDetachedSurfaceTextureView(mAppContext)) {
            return TextureMediaPlayer(player)
        }
        return player
    }

    val isBackgroundPlayEnabled: Boolean
        get() = mEnableBackgroundPlay

    /**
     * Handles media keys only in a playback state with a controller attached; back, volume, menu
     * and call keys always go to the default handling. Toggle keys pause and show the controller,
     * or start and hide it. Play and stop/pause act only when the player is not already in the
     * requested state.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val isKeyCodeSupported =
            keyCode != KeyEvent.KEYCODE_BACK &&
                    keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                    keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                    keyCode != KeyEvent.KEYCODE_VOLUME_MUTE &&
                    keyCode != KeyEvent.KEYCODE_MENU &&
                    keyCode != KeyEvent.KEYCODE_CALL &&
                    keyCode != KeyEvent.KEYCODE_ENDCALL
        if (isInPlaybackState && isKeyCodeSupported && mMediaController != null) {
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            ) {
                // The non-null assertion is backed by isInPlaybackState, which requires a player.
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
     * Starts at once in a playback state. Otherwise it only records PLAYING as the target, which
     * mPreparedListener or onSurfaceChanged honours later.
     */
    override fun start() {
        if (isInPlaybackState) {
            mMediaPlayer!!.start()
            mCurrentState = STATE_PLAYING
        }
        mTargetState = STATE_PLAYING
    }

    /**
     * Pauses only a player that is actually playing, but the PAUSED target is recorded either way,
     * so a later prepare does not auto-start.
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
     * Stops and releases the player and resets both states to IDLE, unlike release(false), which
     * keeps the target. Any exception is swallowed.
     */
    fun stopPlayback() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer!!.stop()
                mMediaPlayer!!.release()
                mMediaPlayer = null
                mTargetState = STATE_IDLE
                mCurrentState = STATE_IDLE
                val am = mAppContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                am.abandonAudioFocus(null)

                if (mSurfaceHolder != null) {
                    if (mSurfaceHolder!!.getSurfaceHolder() != null) {
                        mSurfaceHolder!!.getSurfaceHolder()!!.setFormat(PixelFormat.TRANSPARENT)
                        mSurfaceHolder!!.getSurfaceHolder()!!.setFormat(PixelFormat.OPAQUE)
                    }
                }
            }
        } catch (e: Exception) {
            //do nothing
        }
    }

    /**
     * Replaces the video with the status panel and sets its text.
     */
    private fun showStatus(text: String) {
        mVideoView2?.visibility = View.GONE
        appVideoStatus2?.visibility = View.VISIBLE
        appVideoStatusText2?.text = text
    }

    /**
     * Also clears everything queued on handler through hideTitleBarAndFooter.
     */
    private fun hideAll() {
        appVideLoading2?.visibility = View.GONE
        appVideoStatus2?.visibility = View.GONE
        hideTitleBarAndFooter()
    }

    /**
     * Advances cyclically through allAspectRatios and returns the new value. Example: from index 5
     * the next index is 6 % 6 = 0, fit-parent. The label appears for 3000 ms only when a render
     * view exists; without one, the index still advances and is applied by the next texture
     * render.
     */
    fun toggleAspectRatio(): Int {
        mCurrentAspectRatioIndex++
        mCurrentAspectRatioIndex %= allAspectRatios.size
        mCurrentAspectRatio = allAspectRatios[mCurrentAspectRatioIndex]
        if (mRenderView != null) {
            llAspectRatio2?.visibility = View.VISIBLE
            mRenderView?.setAspectRatio(mCurrentAspectRatio)
            when (mCurrentAspectRatioIndex) {
                0 -> llAspectRatioText2?.text = mAppContext?.resources?.getString(AppResources.string.fit_parent)
                1 -> llAspectRatioText2?.text = mAppContext?.resources?.getString(AppResources.string.fill_parent)
                2 -> llAspectRatioText2?.text = mAppContext?.resources?.getString(AppResources.string.wrap_parent)
                3 -> llAspectRatioText2?.text = mAppContext?.resources?.getString(AppResources.string.match_parent)
                4 -> llAspectRatioText2?.text = "16:9"
                5 -> llAspectRatioText2?.text = "4:3"
            }
            // Hide the aspect ratio label again after a short delay
            handlerAspectRatio?.removeCallbacksAndMessages(null)
            // Earlier hide timers were just removed, so repeated toggles keep the label up until
            // 3000 ms after the last one.
            handlerAspectRatio?.postDelayed({
                llAspectRatio2?.visibility = View.GONE
            }, 3000)
        }
        return mCurrentAspectRatio
    }

    /**
     * Volume 0 on both channels; the player keeps running.
     */
    fun mutePlayer() {
        mMediaPlayer?.setVolume(0f, 0f)
    }

    fun unMutePlayer() {
        mMediaPlayer?.setVolume(1f, 1f)
    }

    /**
     * Opens the font-size dialog only when the app context is MultiScreenIJKActivity, and keeps
     * the shadow view visible until the dialog is dismissed.
     */
    private fun subtitleFontPopUp() {
        val customDialogFontSize: CustomDialogFontSize? = (mAppContext as? MultiScreenIJKActivity)?.let { element ->
            CustomDialogFontSize(
                element
            )
        }
        customDialogFontSize?.setCancelable(true)
        customDialogFontSize?.show()
        // The shadow is shown after show() and hidden by the dismiss listener, whether Submit,
        // Cancel or the back key closes the dialog.
        viewDialogShadow?.visibility = View.VISIBLE
        customDialogFontSize?.setOnDismissListener(DialogInterface.OnDismissListener { dialogInterface: DialogInterface? ->
            viewDialogShadow?.visibility =
                View.GONE
        })
    }

    /**
     * Dialog listing subtitle sizes. The adapter reports taps through onSelectedFontSize. Submit
     * writes the chosen value to preferences and to the size label, while Cancel only dismisses.
     * subtitleDisplay picks up the new size on the next cue.
     */
    inner class CustomDialogFontSize(private val c: Activity) :
        Dialog(c), OnFontSizeSelectionListener {
        private var containerTop: TextView? = null
        private var btnSubmit: LinearLayout? = null
        private var btnCancel: LinearLayout? = null
        /**
         * Empty until the adapter reports a choice; Submit saves whatever it holds at that moment.
         */
        private var selectedFontSize: String = ""
        var rvFontSize: DpadRecyclerView? = null
        private var fontSizeAdapterPlayer: FontSizeAdapterPlayer? = null
        var isLoadedFirstTime: String = "true"


        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_player_font_size)
            containerTop = findViewById<TextView>(AppResources.id.container_top)
            btnSubmit = findViewById<LinearLayout>(AppResources.id.btn_submit)
            btnCancel = findViewById<LinearLayout>(AppResources.id.btn_cancel)
            rvFontSize = findViewById<DpadRecyclerView>(AppResources.id.rv_font_size)
            // Writes the outer fontSize field, which the adapter receives as the size to mark as
            // current.
            fontSize = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, AppConst.defaultSubtitleFontSize)
            setupFontSizeRecyclerView()
            // Sizes 10 to 40 in steps of 2, as strings so they match the stored preference format.
            val itemsFontSize: ArrayList<String> =
                arrayListOf("10","12","14","16","18","20","22","24","26","28","30","32","34","36","38","40")
            fontSizeAdapterPlayer =
                FontSizeAdapterPlayer(this.c, itemsFontSize, fontSize, this)
            rvFontSize?.adapter = fontSizeAdapterPlayer
            // Left and right focus targets keep DPAD movement between the two buttons; the
            // assignments are mirrored for right-to-left locales.
            if (Common.isSelectedLocaleRTL(context)) {
                btnSubmit?.setNextFocusRightId(AppResources.id.btn_cancel)
                btnSubmit?.setNextFocusLeftId(AppResources.id.btn_submit)
                btnCancel?.setNextFocusRightId(AppResources.id.btn_cancel)
                btnCancel?.setNextFocusLeftId(AppResources.id.btn_submit)
            } else {
                btnSubmit?.setNextFocusRightId(AppResources.id.btn_submit)
                btnSubmit?.setNextFocusLeftId(AppResources.id.btn_cancel)
                btnCancel?.setNextFocusRightId(AppResources.id.btn_submit)
                btnCancel?.setNextFocusLeftId(AppResources.id.btn_cancel)
            }
            // The preference and the label are updated before dismiss; an exception skips the rest
            // of the block and leaves the dialog open.
            btnSubmit?.setOnClickListener {
                try {
                    //Apply Changes
                    subtitleFontPref(selectedFontSize)
                    tvSubFontSize?.text = selectedFontSize
                    dismiss()
                } catch (exp: Exception) {
                    //Do nothing
                }
            }
            btnCancel?.setOnClickListener {
                try {
                    dismiss()
                } catch (exp: Exception) {
                    //Do nothing
                }
            }
        }

        /**
         * Configures the DPAD alignment, smooth scrolling, fixed size and focus-out behaviour of
         * the size list. itemSize, 35 passed through Common.convertPixeltoDp, is the alignment
         * offset.
         */
        private fun setupFontSizeRecyclerView() {
            rvFontSize?.setExtraLayoutSpaceStrategy(SmartersPlayerIJKMultiscreen2FontSizeExtraLayoutSpace(this))
            val density: Float = resources.displayMetrics.density
            val itemSize: Int = Common.convertPixeltoDp(35, mAppContext!!)
            val layoutSpaceStrategy: com.rubensousa.dpadrecyclerview.ParentAlignment = com.rubensousa.dpadrecyclerview.ParentAlignment(
                com.rubensousa.dpadrecyclerview.ParentAlignment.Edge.MIN,
                itemSize,
                0.45f,
                true,
                false
            )
            rvFontSize?.setParentAlignment(layoutSpaceStrategy, true)
            val interpolator = LinearInterpolator()
            rvFontSize?.setSmoothScrollBehavior(SmartersPlayerIJKMultiscreen2FontSizeSmoothScroll(interpolator))
            rvFontSize?.setHasFixedSize(true)
            rvFontSize?.setFocusOutAllowed(false, true)
            rvFontSize?.setFocusOutSideAllowed(false, false)
            rvFontSize?.addOnLayoutCompletedListener(SmartersPlayerIJKMultiscreen2FontSizeLayoutCompleted(this@CustomDialogFontSize))
        }

        /**
         * Called by FontSizeAdapterPlayer; only records the value, and nothing is saved until
         * Submit.
         */
        override fun onSelectedFontSize(fontSize: String) {
            this.selectedFontSize = fontSize
        }
    }

    /**
     * Stores the size as a string; a failure while writing is ignored.
     */
    private fun subtitleFontPref(stringFontSize: String?) {
        try {
            loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_SUB_FONT_SIZE, stringFontSize)?.apply()
        } catch (_: Exception) {
            //Do nothing
        }
    }

    /**
     * Focus listener for track radio buttons. Views tagged "2", which covers every button built by
     * showSubTitle, ask the activity to block left and right DPAD events while focused and get the
     * track selector background.
     */
    inner class OnFocusChangeAccountListener(private val view: View?) : View.OnFocusChangeListener {
        private fun performAlphaAnimation(focus: Boolean) {
            if (focus) {
                val anim: ObjectAnimator =
                    ObjectAnimator.ofFloat(view, "alpha", (if (focus) 0.6 else 0.5).toFloat())
                anim.setDuration(150)
                anim.start()
            }
        }

        private fun performScaleXAnimation(focus: Float) {
            val anim: ObjectAnimator =
                ObjectAnimator.ofFloat(view, "scaleX", focus)
            anim.setDuration(150)
            anim.start()
        }

        private fun performScaleYAnimation(focus: Float) {
            val anim: ObjectAnimator =
                ObjectAnimator.ofFloat(view, "scaleY", focus)
            anim.setDuration(150)
            anim.start()
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Focus on an untagged view, or any loss of focus, lifts the left/right DPAD block in
            // the activity.
            if (hasFocus) {
                if (view != null && view.getTag() != null && view.getTag() == "2") {
                    try
                    {
                        (mAppContext as? MultiScreenIJKActivity)?.let { element -> element.setBlockLeftRightDPADEvent(true) }
                    }catch (e:Exception)
                    {
                        //do nothing
                    }
                    v.setBackground(
                        ResourcesCompat.getDrawable(
                            resources,
                            AppResources.drawable.selector_tracks_layout, null
                        )
                    )
                } else {
                    try
                    {
                        (mAppContext as? MultiScreenIJKActivity)?.let { element -> element.setBlockLeftRightDPADEvent(false) }
                    }catch (e:Exception)
                    {
                        //do nothing
                    }
                }
            } else {
                try
                {
                    (mAppContext as? MultiScreenIJKActivity)?.let { element -> element.setBlockLeftRightDPADEvent(false) }
                }catch (e:Exception)
                {
                    //do nothing
                }

            }
        }
    }
}
