// A stand-in for the IJK media engine's players: reads the data source it is given (no decoding) and reports to the listeners.
package tv.danmaku.ijk.media.player;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Nothing is decoded, where IJK decodes and plays the media. prepareAsync starts a thread that
 * only reads the source's bytes. It reports prepared after the first read, holds further reads
 * while not playing, and completes once the bytes run out.
 */
public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4, PAUSED = 5,
            COMPLETED = 6, STOPPED = 7, ERROR = 8, END = 9;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int state = IDLE;
    private volatile Thread reader;
    private Context context;
    private Uri uri;
    private Map<String, String> headers;
    private IMediaDataSource dataSource;
    private long position, startedAt;
    private boolean renderingStarted;
    /** Begin playing once prepared (the engine's start-on-prepared option). */
    boolean startOnPrepared = true;
    String userAgent;
    /** Bytes read ahead while not playing (the engine's max-buffer-size option); none unless set. */
    long maxBufferSize;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnBufferingUpdateListener onBufferingUpdate;

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        checkIdle();
        this.context = context;
        this.uri = uri;
        this.headers = headers;
    }

    @Override
    public void setDataSource(IMediaDataSource source) {
        checkIdle();
        this.dataSource = source;
    }

    private void checkIdle() {
        if (state != IDLE) throw new IllegalStateException("setDataSource in state " + state);
        state = INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        if (state != INITIALIZED && state != STOPPED) throw new IllegalStateException("prepareAsync in state " + state);
        state = PREPARING;
        Thread t = new Thread(this::read, "media-source-reader");
        reader = t;
        t.start();
    }

    private InputStream open() throws IOException {
        if (dataSource != null) {
            return new InputStream() {
                long offset;

                @Override
                public int read() throws IOException {
                    byte[] b = new byte[1];
                    return read(b, 0, 1) <= 0 ? -1 : b[0] & 0xff;
                }

                @Override
                public int read(byte[] b, int off, int len) {
                    int n = dataSource.readAt(offset, b, off, len);
                    if (n > 0) offset += n;
                    return n <= 0 ? -1 : n;
                }
            };
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            if (userAgent != null) c.setRequestProperty("User-Agent", userAgent);
            if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (c.getResponseCode() >= 400) throw new IOException("HTTP " + c.getResponseCode() + " for " + uri);
            return c.getInputStream();
        }
        if (scheme == null || "file".equalsIgnoreCase(scheme)) return new FileInputStream(scheme == null ? uri.toString() : uri.getPath());
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            return context.getContentResolver().openInputStream(uri);
        }
        throw new IOException("No reader for " + scheme + " sources");
    }

    /** Prepared once the source yields data; completion when it is read to its end while playing. */
    private void read() {
        Thread me = Thread.currentThread();
        byte[] buf = new byte[8192];
        try (InputStream in = open()) {
            long size = dataSource != null ? dataSource.getSize() : -1, total = 0;
            int n = in.read(buf);
            if (n < 0) throw new IOException("Empty source");
            // Prepared is reported as soon as one read returns data, where IJK prepares only after
            // opening and probing the streams.
            post(me, this::prepared);
            int percent = -1;
            long ahead = 0;
            while (n >= 0) {
                total += n;
                if (size > 0 && total * 100 / size != percent) {
                    final int p = percent = (int) (total * 100 / size);
                    post(me, () -> { if (onBufferingUpdate != null) onBufferingUpdate.onBufferingUpdate(this, p); });
                }
                synchronized (this) {
                    ahead = state == STARTED ? 0 : ahead + n;
                    while (reader == me && state != STARTED && ahead >= maxBufferSize) wait();
                }
                if (reader != me) return;
                n = in.read(buf);
            }
            // A source read to its end while not playing completes once playing.
            synchronized (this) {
                while (reader == me && state != STARTED) wait();
            }
            post(me, () -> {
                pauseClock();
                state = COMPLETED;
                if (onCompletion != null) onCompletion.onCompletion(this);
            });
        } catch (InterruptedException ignored) {
        } catch (Exception e) {
            post(me, () -> {
                state = ERROR;
                if ((onError == null || !onError.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO)) && onCompletion != null) {
                    onCompletion.onCompletion(this);
                }
            });
        }
    }

    private void post(Thread from, Runnable r) {
        main.post(() -> { if (reader == from) r.run(); });
    }

    private void prepared() {
        state = PREPARED;
        if (onPrepared != null) onPrepared.onPrepared(this);
        if (startOnPrepared && state == PREPARED) start();
    }

    private synchronized void stopReader() {
        Thread t = reader;
        reader = null;
        notifyAll();
        if (t != null) t.interrupt();
    }

    private void pauseClock() {
        if (state == STARTED) position += SystemClock.elapsedRealtime() - startedAt;
    }

    @Override
    public synchronized void start() {
        if (state != PREPARED && state != PAUSED && state != COMPLETED) return;
        if (state == COMPLETED) position = 0;
        state = STARTED;
        startedAt = SystemClock.elapsedRealtime();
        notifyAll();
        if (!renderingStarted) {
            renderingStarted = true;
            // Both rendering-start events go out on the first start, with no surface or frame
            // drawn, where IJK sends them when the first audio and video are actually rendered.
            main.post(() -> {
                if (onInfo != null && state != END) {
                    onInfo.onInfo(this, MEDIA_INFO_AUDIO_RENDERING_START, 0);
                    onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public synchronized void pause() {
        if (state != STARTED) return;
        pauseClock();
        state = PAUSED;
    }

    @Override
    public void stop() {
        pauseClock();
        stopReader();
        state = STOPPED;
    }

    @Override
    public void reset() {
        stopReader();
        state = IDLE;
        uri = null;
        dataSource = null;
        position = 0;
        renderingStarted = false;
    }

    @Override
    public void release() {
        reset();
        state = END;
        onPrepared = null;
        onCompletion = null;
        onError = null;
        onInfo = null;
        onBufferingUpdate = null;
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    /** Unknown without decoding, as for a live stream. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public synchronized long getCurrentPosition() {
        // This counts elapsed playing time, not decoded media time, so it keeps growing until
        // completion whatever the source's length.
        return position + (state == STARTED ? SystemClock.elapsedRealtime() - startedAt : 0);
    }

    @Override
    public synchronized void seekTo(long msec) {
        // A seek only resets this clock. The reader keeps its place in the source and no
        // seek-complete event follows, unlike IJK.
        position = Math.max(0, msec);
        startedAt = SystemClock.elapsedRealtime();
    }

    // Frame size, aspect and tracks are unknown without decoding.
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return new ITrackInfo[0];
    }

    // Output goes nowhere: nothing is decoded to draw or play.
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBufferingUpdate = l;
    }

    // No size is known and no subtitles are decoded, so these listeners are never called.
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener l) {
    }
}
