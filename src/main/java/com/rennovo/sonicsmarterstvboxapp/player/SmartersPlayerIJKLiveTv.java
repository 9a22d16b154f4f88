// Video view of the live TV player: plays one channel through the IJK engine on the app's render views, retries a failed stream, lists its tracks.
package com.rennovo.sonicsmarterstvboxapp.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK;
import com.rennovo.sonicsmarterstvboxapp.adapter.FontSizeAdapterPlayer;
import com.rennovo.sonicsmarterstvboxapp.interfaces.IRenderView;
import com.rennovo.sonicsmarterstvboxapp.services.MediaPlayerService;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource;
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView;
import com.rennovo.sonicsmarterstvboxapp.utils.TextureRenderView;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import kotlinx.coroutines.CoroutineScope;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.TextureMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkMediaFormat;

/**
 * A FrameLayout that owns one IMediaPlayer, the render view it draws on and a subtitle TextView
 * laid over them. setVideoURI and the render callback open the stream. The player listeners update
 * mCurrentState, and statusChange turns those events into loading, error and track changes on the
 * views that setActivity hands in. mTargetState keeps what the caller last asked for, so a start()
 * made before preparation still takes effect once the player and the surface are both ready.
 */
public class SmartersPlayerIJKLiveTv extends FrameLayout {
    private static final String TAG = "SmartersPlayerLiveTv";
    /**
     * mCurrentState is the state the player is really in and mTargetState the one last requested.
     * STATE_BUFFERING_END is only ever passed to statusChange and is never stored in either field.
     */
    private static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
            STATE_PLAYING = 3, STATE_PAUSED = 4, STATE_PLAYBACK_COMPLETED = 5, STATE_BUFFERING_END = 6;
    /**
     * RENDER_NONE adds no render view, so mRenderView stays null; that is why every listener
     * checks it for null before use.
     */
    private static final int RENDER_NONE = 0, RENDER_SURFACE_VIEW = 1, RENDER_TEXTURE_VIEW = 2;
    /**
     * The number of automatic reopen attempts statusChange makes before it shows the error text. A
     * rendered frame or a buffering end puts retryCount back to 0, so the limit counts consecutive
     * failures only.
     */
    private static final int MAX_RETRY = 5;
    // Ids of the "Disable" buttons of the video, audio and subtitle lists, as in the multi-screen players.
    private static final int[] DISABLE_IDS = {11111111, 1111111, 111111};
    /**
     * The saved preference and mCurrentAspectRatioIndex are indices into this array, so reordering
     * or inserting entries changes what a stored index means. The default index 3 is
     * AR_MATCH_PARENT.
     */
    private static final int[] ALL_ASPECT_RATIOS = {IRenderView.AR_ASPECT_FIT_PARENT, IRenderView.AR_ASPECT_FILL_PARENT,
            IRenderView.AR_ASPECT_WRAP_CONTENT, IRenderView.AR_MATCH_PARENT, IRenderView.AR_16_9_FIT_PARENT,
            IRenderView.AR_4_3_FIT_PARENT};

    /**
     * The constructor's context, used for system services, the settings read through Common and
     * new render views.
     */
    private final Context mAppContext;
    private final SharedPreferences loginPreferencesSharedPref;
    /**
     * Main-thread handler that only carries the delayed retry posted by statusChange;
     * removeHandlerCallback empties it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept for the activity, which reads and replaces the runnable and posts it on this handler;
     * nothing in this class posts to it.
     */
    private final Handler hideShowHeaderFooterHandler = new Handler(Looper.getMainLooper());
    private Runnable hideShowHeaderFooterRunnable;
    private Activity mActivity;
    private IRenderView mRenderView;
    private IRenderView.ISurfaceHolder mSurfaceHolder;
    private IMediaPlayer mMediaPlayer;
    private Uri mUri;
    private int mCurrentState = STATE_IDLE, mTargetState = STATE_IDLE;
    /**
     * Video size and sample aspect ratio come from the player; surface size comes from
     * onSurfaceChanged. Comparing the two decides whether a render view that must wait for a
     * resize may start playback.
     */
    private int mVideoWidth, mVideoHeight, mVideoSarNum, mVideoSarDen, mSurfaceWidth, mSurfaceHeight;
    private int mCurrentAspectRatioIndex;
    /**
     * playerPrepared turns true on the first rendered frame and false again on every openVideo.
     * retrying is true while a reopen is pending or about to be scheduled. fullscreen decides
     * whether the pause button takes focus.
     */
    private boolean mEnableBackgroundPlay, playerPrepared, retrying, fullscreen;
    /**
     * currentWindowIndex is only stored here for the caller; retryCount is also readable and
     * writable from outside.
     */
    private int retryCount, currentWindowIndex;
    private String title, currentEpgChannelID, currentChannelLogo;
    private final TextView subtitleDisplay;

    private ImageView ivPlay, ivPause;
    private ProgressBar appVideoLoading;
    private LinearLayout appVideoStatus, tempView;
    private TextView appVideoStatusText, tvEpisodeName, tvSubFontSize;
    private View viewDialogShadow;
    /**
     * Index 0 is video, 1 audio and 2 subtitles, matching the types and prefKeys arrays in
     * showTracks and DISABLE_IDS. setActivity replaces these empty arrays, possibly with null
     * entries.
     */
    private RadioGroup[] trackGroups = new RadioGroup[3];
    private TextView[] noTrackViews = new TextView[3];

    /**
     * Reads the saved aspect ratio and attaches the background service's player when background
     * play is on. It then adds the render view, and adds the subtitle view last so that it draws
     * above the video.
     */
    public SmartersPlayerIJKLiveTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAppContext = context;
        loginPreferencesSharedPref = context.getSharedPreferences(AppConst.INSTANCE.getLOGIN_SHARED_PREFERENCE(), Context.MODE_PRIVATE);
        // The index that toggleAspectRatio saved last time; the activity reads the same setting.
        int aspectRatioIndex = loginPreferencesSharedPref.getInt(AppConst.INSTANCE.getASPECT_RATIO(), 3);
        // A stored value outside the array, for example 7 with six modes, falls back to 3.
        mCurrentAspectRatioIndex = aspectRatioIndex >= 0 && aspectRatioIndex < ALL_ASPECT_RATIOS.length ? aspectRatioIndex : 3;
        // With background play on, the player that MediaPlayerService holds plays on here.
        mEnableBackgroundPlay = Common.INSTANCE.getEnableBackgroundPlay(context);
        if (mEnableBackgroundPlay) {
            // The service is started before its player is fetched. If that player is non-null,
            // setRender and onSurfaceCreated bind it to the new surface instead of opening a fresh
            // one.
            MediaPlayerService.Companion.intentToStart(context);
            mMediaPlayer = MediaPlayerService.Companion.getMediaPlayer();
        }
        // The first render that the settings enable: surface, texture, none; a surface if none is.
        if (Common.INSTANCE.getEnableSurfaceView(context) || !(Common.INSTANCE.getEnableTextureView(context) || Common.INSTANCE.getEnableNoView(context))) {
            setRender(RENDER_SURFACE_VIEW);
        } else {
            setRender(Common.INSTANCE.getEnableTextureView(context) ? RENDER_TEXTURE_VIEW : RENDER_NONE);
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The subtitle view is added after the render view, so it is drawn on top of the video.
        subtitleDisplay = new TextView(context);
        applySubtitleFontSize();
        subtitleDisplay.setTextColor(ResourcesCompat.getColor(getResources(), AppResources.color.white, null));
        subtitleDisplay.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // The 40 px bottom margin keeps cues clear of the bottom edge.
        lp.setMargins(0, 0, 0, 40);
        addView(subtitleDisplay, lp);
    }

    /** Hands over the activity and the player's views; all of them may be null. */
    public void setActivity(Activity activity, Animation fadeIn, Animation fadeOut, Animation transBottomIn,
                            Animation transZoomIn, Animation transRightOut, Animation transTopIn, Animation transTopOut,
                            Animation transRightIn, CoroutineScope scope, TableLayout hudView, SeekBar sbBrightness,
                            SeekBar sbVolume, TextView tvBrightness, TextView tvVolume, ImageView ivPlay, ImageView ivPause,
                            SmartersPlayerIJKLiveTv videoView, LinearLayout llPausePlay, ProgressBar appVideoLoading,
                            LinearLayout appVideoStatus, TextView appVideoStatusText, LinearLayout llPlayerHeaderFooter,
                            RadioGroup videoRadioGroup, RadioGroup audioRadioGroup, RadioGroup subtitleRadioGroup,
                            TextView tvNoVideoTrack, TextView tvNoAudioTrack, TextView tvNoSubtitleTrack,
                            TextView tvSubFontSize, FrameLayout flSubFontSize, RelativeLayout rlSettingsBox,
                            RelativeLayout rlEpisodesBox, LinearLayout llBrightness, LinearLayout llVolume,
                            LinearLayout llBottomFooterIcons, LinearLayout llTopRightSetting, LinearLayout llTopLeftBack,
                            LinearLayout tempView, TextView tvEpisodeName, View viewDialogShadow) {
        mActivity = activity;
        this.ivPlay = ivPlay;
        this.ivPause = ivPause;
        this.appVideoLoading = appVideoLoading;
        this.appVideoStatus = appVideoStatus;
        this.appVideoStatusText = appVideoStatusText;
        // This order must match the per-type indices that showTracks uses.
        this.trackGroups = new RadioGroup[]{videoRadioGroup, audioRadioGroup, subtitleRadioGroup};
        this.noTrackViews = new TextView[]{tvNoVideoTrack, tvNoAudioTrack, tvNoSubtitleTrack};
        this.tvSubFontSize = tvSubFontSize;
        this.tempView = tempView;
        this.tvEpisodeName = tvEpisodeName;
        this.viewDialogShadow = viewDialogShadow;
        // A title set before the views arrived is copied into the header now.
        if (tvEpisodeName != null) tvEpisodeName.setText(title);
        if (tvSubFontSize != null) tvSubFontSize.setText(subtitleFontSize());
        if (flSubFontSize != null) flSubFontSize.setOnClickListener(v -> showFontSizeDialog());
    }

    public Runnable getHideShowHeaderFooterRunnable() {
        return hideShowHeaderFooterRunnable;
    }

    public void setHideShowHeaderFooterRunnable(Runnable runnable) {
        hideShowHeaderFooterRunnable = runnable;
    }

    public Handler getHideShowHeaderFooterHandler() {
        return hideShowHeaderFooterHandler;
    }

    public String getTitle() {
        return title;
    }

    /** The channel's "number - name", shown in the player's header. */
    public void setTitle(String title) {
        this.title = title;
        if (tvEpisodeName != null) tvEpisodeName.setText(title);
    }

    public String getCurrentEpgChannelID() {
        return currentEpgChannelID;
    }

    public void setCurrentEpgChannelID(String currentEpgChannelID) {
        this.currentEpgChannelID = currentEpgChannelID;
    }

    public String getCurrentChannelLogo() {
        return currentChannelLogo;
    }

    public void setCurrentChannelLogo(String currentChannelLogo) {
        this.currentChannelLogo = currentChannelLogo;
    }

    public int getCurrentWindowIndex() {
        return currentWindowIndex;
    }

    public void setCurrentWindowIndex(int currentWindowIndex) {
        this.currentWindowIndex = currentWindowIndex;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isRetrying() {
        return retrying;
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    public boolean getPlayerIsPrepared() {
        return playerPrepared;
    }

    public boolean isBackgroundPlayEnabled() {
        return mEnableBackgroundPlay;
    }

    /** Cancels a pending retry. */
    public void removeHandlerCallback() {
        // removeCallbacksAndMessages(null) drops every pending post on handler. This leaves
        // retrying and retryCount as they are; the caller uses the setters for those.
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops the current stream and opens the new one; it plays once prepared if start() was called. */
    public void setVideoURI(Uri uri, boolean fullscreen, String title) {
        // stopPlayback clears mTargetState, so the caller must call start() after this for the new
        // stream to play.
        mUri = uri;
        this.fullscreen = fullscreen;
        stopPlayback();
        // openVideo does nothing until the render view reports a surface; when one arrives,
        // onSurfaceCreated calls openVideo again.
        openVideo();
        requestLayout();
        invalidate();
    }

    private boolean isInPlaybackState() {
        // Preparing does not count as ready, so start() and pause() then only record the target
        // state.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /** Plays now if the player is ready, else as soon as it is. */
    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        // The target is set even when the player is not ready, so mPreparedListener or
        // onSurfaceChanged starts playback later.
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // A player that is not playing is left alone; only the target changes.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    public void stopPlayback() {
        try {
            if (mMediaPlayer != null) {
                // stop comes before release, and the player is nulled only if both succeed. Any
                // exception skips the rest of the teardown.
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
                mCurrentState = STATE_IDLE;
                mTargetState = STATE_IDLE;
                abandonAudioFocus();
                // The surface's pixel format is cycled once the player has let go of the holder.
                if (mSurfaceHolder != null && mSurfaceHolder.getSurfaceHolder() != null) {
                    mSurfaceHolder.getSurfaceHolder().setFormat(PixelFormat.TRANSPARENT);
                    mSurfaceHolder.getSurfaceHolder().setFormat(PixelFormat.OPAQUE);
                }
            }
        } catch (Exception e) {
            // nothing to stop
        }
    }

    /** Releases the player in any state; the target state stays unless clearTargetState. */
    public void release(boolean clearTargetState) {
        // Unlike stopPlayback, this uses reset rather than stop and leaves the surface holder
        // untouched. openVideo calls it with false, so a start() made before opening survives the
        // reopen.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) mTargetState = STATE_IDLE;
            abandonAudioFocus();
        }
    }

    /** Hands the player to MediaPlayerService, which keeps it playing. */
    public void enterBackground() {
        // mMediaPlayer still refers to the same player; the constructor fetches it back from the
        // service when background play is on.
        MediaPlayerService.Companion.setMediaPlayer(mMediaPlayer);
    }

    public void stopBackgroundPlay() {
        MediaPlayerService.Companion.setMediaPlayer(null);
    }

    /** Next of the six AR_* modes, wrapping round; it is kept for the next start. */
    public int toggleAspectRatio() {
        // For example, from index 5 (AR_4_3_FIT_PARENT), (5 + 1) % 6 = 0 gives
        // AR_ASPECT_FIT_PARENT.
        mCurrentAspectRatioIndex = (mCurrentAspectRatioIndex + 1) % ALL_ASPECT_RATIOS.length;
        // Saved under the key the constructor reads, so the choice is still in effect the next
        // time this view is built.
        loginPreferencesSharedPref.edit().putInt(AppConst.INSTANCE.getASPECT_RATIO(), mCurrentAspectRatioIndex).apply();
        if (mRenderView != null) mRenderView.setAspectRatio(ALL_ASPECT_RATIOS[mCurrentAspectRatioIndex]);
        return ALL_ASPECT_RATIOS[mCurrentAspectRatioIndex];
    }

    private void abandonAudioFocus() {
        AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
        // The null listener matches the null listener that openVideo passes to requestAudioFocus.
        if (am != null) am.abandonAudioFocus(null);
    }

    /**
     * Called only from the constructor. A texture view binds an existing player at once and copies
     * its video size and ratio. A surface view waits for onSurfaceCreated to bind. RENDER_NONE
     * adds nothing.
     */
    private void setRender(int render) {
        if (render == RENDER_TEXTURE_VIEW) {
            TextureRenderView renderView = new TextureRenderView(mAppContext);
            if (mMediaPlayer != null) {
                renderView.getSurfaceHolder().bindToMediaPlayer(mMediaPlayer);
                renderView.setVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                renderView.setVideoSampleAspectRatio(mMediaPlayer.getVideoSarNum(), mMediaPlayer.getVideoSarDen());
            }
            setRenderView(renderView);
        } else if (render == RENDER_SURFACE_VIEW) {
            setRenderView(new SurfaceRenderView(mAppContext));
        }
    }

    private void setRenderView(IRenderView renderView) {
        mRenderView = renderView;
        // The aspect mode is applied before the view is added. WRAP_CONTENT with centre gravity
        // lets the render view measure itself from the video size and that mode.
        renderView.setAspectRatio(ALL_ASPECT_RATIOS[mCurrentAspectRatioIndex]);
        View view = renderView.getView();
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(view);
        renderView.addRenderCallback(mSHCallback);
    }

    /** Callbacks from a render view other than the current one are ignored. */
    private final IRenderView.IRenderCallback mSHCallback = new IRenderView.IRenderCallback() {
        @Override
        public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
            // A late callback from a render view that has been replaced must not take over the
            // holder or open a player.
            if (holder.getRenderView() != mRenderView) return;
            mSurfaceHolder = holder;
            // An existing player, from the service or from before the surface was recreated, is
            // rebound. Otherwise a pending URI is opened now.
            if (mMediaPlayer != null) holder.bindToMediaPlayer(mMediaPlayer);
            else openVideo();
        }

        @Override
        public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int w, int h) {
            if (holder.getRenderView() != mRenderView) return;
            mSurfaceWidth = w;
            mSurfaceHeight = h;
            // For example, with a 1280x720 video, a 1280x720 surface starts playback. A 1920x1080
            // surface on a view that waits for resize does not, until a later change brings it to
            // the video size.
            boolean hasValidSize = !mRenderView.shouldWaitForResize() || (mVideoWidth == w && mVideoHeight == h);
            if (mMediaPlayer != null && mTargetState == STATE_PLAYING && hasValidSize) start();
        }

        @Override
        public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
            if (holder.getRenderView() != mRenderView) return;
            mSurfaceHolder = null;
            // Detaching the display keeps the player from drawing to a surface that no longer
            // exists.
            if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
        }
    };

    /** Opens a new player for mUri once a surface exists; the outcome comes through the listeners. */
    private void openVideo() {
        // Both setVideoURI and onSurfaceCreated call this, so whichever comes second actually
        // opens the stream.
        if (mUri == null || mSurfaceHolder == null) return;
        // release(false) drops any previous player but keeps mTargetState, so an earlier start()
        // still applies to the new one.
        release(false);
        // Stays false until the first rendered frame reaches statusChange.
        playerPrepared = false;
        AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Hides the error text left by an earlier failure.
        if (appVideoStatus != null) appVideoStatus.setVisibility(View.GONE);
        try {
            // createPlayer shows the loading indicator when it builds an IJK player.
            mMediaPlayer = createPlayer(Common.INSTANCE.getPlayer(mAppContext));
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mp -> {
                // A live stream that ends is reopened like a failed one.
                mCurrentState = mTargetState = STATE_PLAYBACK_COMPLETED;
                statusChange(STATE_ERROR);
            });
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            // A null cue hides the subtitle line.
            mMediaPlayer.setOnTimedTextListener((mp, text) -> showSubtitle(text == null ? null : text.getText()));
            String scheme = mUri.getScheme();
            // Only a URI with no scheme or the file scheme goes through FileMediaDataSource, and
            // only on API 23 or later. Network streams always take the context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Common.INSTANCE.getUsingMediaDataSource(mAppContext)
                    && (TextUtils.isEmpty(scheme) || "file".equalsIgnoreCase(scheme))) {
                mMediaPlayer.setDataSource(new FileMediaDataSource(new File(mUri.toString())));
            } else {
                mMediaPlayer.setDataSource(mAppContext, mUri, null);
            }
            // The surface is bound before prepareAsync, so the first decoded frame has a target.
            mSurfaceHolder.bindToMediaPlayer(mMediaPlayer);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; the result arrives later through mPreparedListener or
            // mErrorListener.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (Exception ex) {
            Log.w(TAG, "Unable to open content: " + mUri, ex);
            // A failure in any step above goes through the same error path and counts against
            // MAX_RETRY. The listener does not read its player argument, which may be null if
            // createPlayer threw.
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** The engine chosen in the settings, with the options the multi-screen players set. */
    private IMediaPlayer createPlayer(int playerType) {
        IMediaPlayer player;
        if (playerType == Common.INSTANCE.getPV_PLAYER__AndroidMediaPlayer()) {
            player = new AndroidMediaPlayer();
        } else {
            // Only the IJK branch shows the spinner; statusChange hides it later.
            if (appVideoLoading != null) appVideoLoading.setVisibility(View.VISIBLE);
            IjkMediaPlayer ijk = new IjkMediaPlayer();
            int opt = IjkMediaPlayer.OPT_CATEGORY_PLAYER;
            ijk.setOption(opt, "reconnect", 1);
            ijk.setOption(opt, "packet-buffering", 0L);
            ijk.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
            boolean mediaCodec = Common.INSTANCE.getUsingMediaCodec(mAppContext);
            ijk.setOption(opt, "mediacodec", mediaCodec ? 1 : 0);
            if (mediaCodec) {
                ijk.setOption(opt, "mediacodec-auto-rotate", Common.INSTANCE.getUsingMediaCodecAutoRotate(mAppContext) ? 1 : 0);
                ijk.setOption(opt, "mediacodec-handle-resolution-change", Common.INSTANCE.getMediaCodecHandleResolutionChange(mAppContext) ? 1 : 0);
            }
            ijk.setOption(opt, "subtitle", 1);
            ijk.setOption(opt, "opensles", Common.INSTANCE.getUsingOpenSLES(mAppContext) ? 1 : 0);
            // An empty pixel format setting selects RV32; any other value selects the "fcc-_es2"
            // overlay.
            if (TextUtils.isEmpty(Common.INSTANCE.getPixelFormat(mAppContext))) {
                ijk.setOption(opt, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            } else {
                ijk.setOption(opt, "overlay-format", "fcc-_es2");
            }
            ijk.setOption(opt, "framedrop", 1);
            // With start-on-prepared, the IJK engine begins output by itself once prepared,
            // whatever mTargetState holds.
            ijk.setOption(opt, "start-on-prepared", 1);
            String userAgent = loginPreferencesSharedPref.getString(AppConst.INSTANCE.getLOGIN_PREF_USER_AGENT(), AppConst.INSTANCE.getUSER_AGENT());
            // A saved user agent that is empty falls back to the default one.
            ijk.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", TextUtils.isEmpty(userAgent) ? AppConst.INSTANCE.getUSER_AGENT() : userAgent);
            // The buffer size chosen in the player settings (MB), in bytes as the engine takes it.
            ijk.setOption(opt, "max-buffer-size", loginPreferencesSharedPref.getInt(AppConst.INSTANCE.getLOGIN_PREF_BUFFER_SIZE(), AppConst.INSTANCE.getDefaultBufferSize()) * 1024L * 1024L);
            ijk.setOption(opt, "mediacodec-hevc", 1);
            ijk.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
            player = ijk;
        }
        // When the detached surface texture setting is on, TextureMediaPlayer wraps whichever
        // engine was built.
        return Common.INSTANCE.getEnableDetachedSurfaceTextureView(mAppContext) ? new TextureMediaPlayer(player) : player;
    }

    /**
     * The sample aspect ratio used here is the one mSizeChangedListener stored last; it stays 0/0
     * if no size change has arrived yet.
     */
    private final IMediaPlayer.OnPreparedListener mPreparedListener = mp -> {
        mCurrentState = STATE_PREPARED;
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        if (mVideoWidth != 0 && mVideoHeight != 0 && mRenderView != null) {
            mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
            mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            // A surface already at the video's size sends no change, so it starts here.
            if ((!mRenderView.shouldWaitForResize() || (mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight))
                    && mTargetState == STATE_PLAYING) start();
        } else if (mTargetState == STATE_PLAYING) {
            // With no known video size or no render view, playback starts at once if it was
            // requested.
            start();
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = (mp, width, height, sarNum, sarDen) -> {
        // Sizes are read back from the player rather than from the callback arguments.
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        mVideoSarNum = mp.getVideoSarNum();
        mVideoSarDen = mp.getVideoSarDen();
        if (mVideoWidth != 0 && mVideoHeight != 0 && mRenderView != null) {
            mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
            mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            // requestLayout makes the render view measure again for the new size and ratio.
            requestLayout();
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = (mp, what, extra) -> {
        Log.d(TAG, "Error: " + what + "," + extra);
        // Setting both states to error drops any pending start request. Returning true marks the
        // error as handled.
        mCurrentState = mTargetState = STATE_ERROR;
        statusChange(STATE_ERROR);
        return true;
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = (mp, what, extra) -> {
        // The first rendered frame, not the prepared callback, counts as prepared for the player's
        // views.
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            statusChange(STATE_PREPARED);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START || what == IMediaPlayer.MEDIA_INFO_OPEN_INPUT) {
            // Opening input and a buffering start both show the loading views.
            statusChange(STATE_PREPARING);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            statusChange(STATE_BUFFERING_END);
        } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED && mRenderView != null) {
            // extra holds the new rotation, which the render view applies.
            mRenderView.setVideoRotation(extra);
        }
        return true;
    };

    /** Shows a status on the player's views; an error retries up to MAX_RETRY times, 3 s apart. */
    private void statusChange(int status) {
        if (status == STATE_ERROR) {
            // For example, when the sixth error arrives with retryCount at 5, no retry is
            // scheduled. Clearing mUri keeps a later surface creation from reopening the stream.
            if (retryCount >= MAX_RETRY) {
                setVisible(appVideoLoading, false);
                mUri = null;
                setVisible(appVideoStatus, true);
                if (appVideoStatusText != null) appVideoStatusText.setText(getResources().getString(AppResources.string.small_problem));
                stopPlayback();
                retrying = false;
                return;
            }
            // Each error schedules its own retry; removeHandlerCallback cancels any that are
            // pending.
            retrying = true;
            handler.postDelayed(() -> {
                // The count increases when the attempt runs, not when it is scheduled, so the
                // first toast reads "(1/5)".
                retryCount++;
                setVisible(appVideoLoading, false);
                setVisible(appVideoStatus, false);
                Common.INSTANCE.showToast(mActivity, getResources().getString(AppResources.string.play_back_error) + " (" + retryCount + "/" + MAX_RETRY + ")");
                // openVideo followed by start() sets the target to playing, so the new player
                // starts once prepared.
                openVideo();
                start();
            }, 3000);
        } else if (status == STATE_PREPARING) {
            setVisible(tempView, true);
            setVisible(appVideoLoading, true);
        } else if (status == STATE_PREPARED || status == STATE_BUFFERING_END) {
            // Any frame or buffering end restores the full retry budget.
            retryCount = 0;
            retrying = false;
            if (status == STATE_PREPARED) {
                setVisible(tempView, false);
                playerPrepared = true;
                // The track lists are rebuilt each time rendering starts, including after a retry.
                showTracks();
            }
            setVisible(appVideoStatus, false);
            setVisible(appVideoLoading, false);
            setVisible(ivPlay, false);
            setVisible(ivPause, true);
            // The pause button takes focus only in fullscreen and only on the first frame, not
            // after buffering.
            if (fullscreen && ivPause != null && status == STATE_PREPARED) ivPause.requestFocus();
        }
    }

    /**
     * Every view passed to setActivity may be null, so every visibility change goes through this
     * check.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the video, audio and subtitle lists of the settings box: a "Disable" button, then one
     * button a track whose id is its index in the player's track info. A choice is saved and applied.
     */
    private void showTracks() {
        if (mMediaPlayer == null) return;
        int[] types = {ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT};
        String[] prefKeys = {AppConst.INSTANCE.getLOGIN_PREF_CURRENT_VIDEO_TRACK(), AppConst.INSTANCE.getLOGIN_PREF_CURRENT_AUDIO_TRACK(),
                AppConst.INSTANCE.getLOGIN_PREF_CURRENT_SUBTITLE_TRACK()};
        ITrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();
        for (int t = 0; t < 3; t++) {
            RadioGroup group = trackGroups[t];
            if (group == null) continue;
            // The listener is removed before rebuilding, so adding buttons that start out checked
            // neither saves nor applies a choice.
            group.setOnCheckedChangeListener(null);
            group.removeAllViews();
            // The currently selected track for this type; -1 checks the Disable button.
            int selected = MediaPlayerCompat.INSTANCE.getSelectedTrack(mMediaPlayer, types[t]);
            boolean found = false;
            for (int i = 0; trackInfo != null && i < trackInfo.length; i++) {
                ITrackInfo info = trackInfo[i];
                // Only tracks of this type whose format is IjkMediaFormat are listed.
                if (info.getTrackType() != types[t] || !(info.getFormat() instanceof IjkMediaFormat)) continue;
                // The Disable button is added just before the first matching track. A type with no
                // tracks therefore gets no buttons, and its "no track" view shows instead.
                if (!found) group.addView(trackButton(DISABLE_IDS[t], "Disable", selected == -1));
                found = true;
                // For example, index 2 of an audio track with no language reads "2, <inline info>,
                // und".
                String text = i + ", " + info.getInfoInline();
                if (types[t] == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    text += ", " + (TextUtils.isEmpty(info.getLanguage()) ? "und" : info.getLanguage());
                }
                // The button id is the track's index in trackInfo, which selectTrack receives
                // directly.
                group.addView(trackButton(i, text, i == selected));
            }
            setVisible(noTrackViews[t], !found);
            final int type = t;
            final String prefKey = prefKeys[t];
            group.setOnCheckedChangeListener((g, checkedId) -> {
                // Choosing Disable saves -1. Any other choice saves the checked id, which is a
                // trackInfo index.
                boolean off = checkedId == DISABLE_IDS[type];
                loginPreferencesSharedPref.edit().putInt(prefKey, off ? -1 : checkedId).apply();
                // Turning subtitles off also hides the on-screen cue; choosing a track shows the
                // view again.
                if (type == 2) setVisible(subtitleDisplay, !off);
                // Disabling deselects whichever track of this type the player has selected now.
                if (off) MediaPlayerCompat.INSTANCE.deselectTrack(mMediaPlayer, MediaPlayerCompat.INSTANCE.getSelectedTrack(mMediaPlayer, types[type]));
                else MediaPlayerCompat.INSTANCE.selectTrack(mMediaPlayer, checkedId);
            });
        }
    }

    private RadioButton trackButton(int id, String text, boolean checked) {
        // Each button gets its track index, or a DISABLE_IDS value, as its view id so the change
        // listener can tell them apart.
        RadioButton button = new RadioButton(getContext());
        int white = ResourcesCompat.getColor(getResources(), AppResources.color.white, null);
        button.setId(id);
        button.setText(text);
        button.setTextColor(white);
        button.setTextSize(13f);
        button.setButtonTintList(ColorStateList.valueOf(white));
        button.setPadding(0, 0, 16, 0);
        button.setChecked(checked);
        // While a track button has focus, left and right move within the list, not to another channel.
        button.setOnFocusChangeListener((v, hasFocus) -> {
            if (mActivity instanceof LiveTVChannelPlayerActivityIJK) {
                ((LiveTVChannelPlayerActivityIJK) mActivity).shouldBlockLeftRightDPADEvent(hasFocus);
            }
            // The highlight drawable is set when a button gains focus.
            if (hasFocus) v.setBackground(ResourcesCompat.getDrawable(getResources(), AppResources.drawable.selector_tracks_layout, getContext().getTheme()));
        });
        return button;
    }

    /** Shows a subtitle cue without its style tags such as {\an8}; null hides the line. */
    private void showSubtitle(String text) {
        if (text == null) {
            subtitleDisplay.setVisibility(View.GONE);
            return;
        }
        // For example, "{\an8}Hello" becomes "Hello". A cue made only of tags is shown unchanged.
        String plain = text.replaceAll("\\{[^}]*\\}", "");
        // The size is read again for every cue, so a size saved in the dialog applies from the
        // next cue on.
        applySubtitleFontSize();
        subtitleDisplay.setText(plain.isEmpty() ? text : plain);
        subtitleDisplay.setVisibility(View.VISIBLE);
    }

    private String subtitleFontSize() {
        // The size is stored as a string, and applySubtitleFontSize parses it as a float in sp.
        return loginPreferencesSharedPref.getString(AppConst.INSTANCE.getLOGIN_PREF_SUB_FONT_SIZE(), AppConst.INSTANCE.getDefaultSubtitleFontSize());
    }

    private void applySubtitleFontSize() {
        try {
            // A saved value that is not a number throws here and leaves the current size.
            subtitleDisplay.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(subtitleFontSize()));
        } catch (Exception e) {
            // a size that is not a number keeps the current one
        }
    }

    /** The subtitle size list (10 to 40 sp); the size picked is saved on submit and used from the next cue. */
    private void showFontSizeDialog() {
        // The dialog needs the activity as its context; without one nothing opens.
        if (mActivity == null) return;
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(AppResources.layout.custom_layout_player_font_size);
        // A one-element array lets the adapter callback and the submit listener share the pick.
        final String[] picked = {subtitleFontSize()};
        DpadRecyclerView rvFontSize = dialog.findViewById(AppResources.id.rv_font_size);
        ArrayList<String> sizes = new ArrayList<>(Arrays.asList("10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30", "32", "34", "36", "38", "40"));
        if (rvFontSize != null) {
            // The adapter callback only updates the pick; nothing is saved until submit.
            rvFontSize.setAdapter(new FontSizeAdapterPlayer(mActivity, sizes, picked[0], fontSize -> picked[0] = fontSize));
            rvFontSize.requestFocus();
        }
        View submit = dialog.findViewById(AppResources.id.btn_submit);
        if (submit != null) submit.setOnClickListener(v -> {
            // Only the preference and the label change here; the subtitle view picks up the new
            // size at its next cue.
            loginPreferencesSharedPref.edit().putString(AppConst.INSTANCE.getLOGIN_PREF_SUB_FONT_SIZE(), picked[0]).apply();
            if (tvSubFontSize != null) tvSubFontSize.setText(picked[0]);
            dialog.dismiss();
        });
        View cancel = dialog.findViewById(AppResources.id.btn_cancel);
        if (cancel != null) cancel.setOnClickListener(v -> dialog.dismiss());
        // The shadow is shown while the dialog is open and hidden on every kind of dismiss.
        dialog.setOnDismissListener(d -> setVisible(viewDialogShadow, false));
        setVisible(viewDialogShadow, true);
        dialog.show();
    }
}
