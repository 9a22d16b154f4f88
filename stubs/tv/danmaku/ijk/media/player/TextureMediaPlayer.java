// A stand-in for the IJK media engine's player wrapper that keeps the surface texture: hands every call to the wrapped player.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class TextureMediaPlayer implements IMediaPlayer {
    private final IMediaPlayer player;

    public TextureMediaPlayer(IMediaPlayer player) {
        this.player = player;
    }

    public IMediaPlayer getInternalMediaPlayer() {
        return player;
    }

    /**
     * The display and the surface are always passed on here. The real wrapper passes them on only
     * while it holds no surface texture of its own, and this stub never keeps one.
     */
    @Override public void setDisplay(SurfaceHolder holder) { player.setDisplay(holder); }
    @Override public void setSurface(Surface surface) { player.setSurface(surface); }
    @Override public void setDataSource(Context c, Uri uri, Map<String, String> headers) { player.setDataSource(c, uri, headers); }
    @Override public void setDataSource(IMediaDataSource source) { player.setDataSource(source); }
    @Override public void setAudioStreamType(int streamType) { player.setAudioStreamType(streamType); }
    @Override public void setScreenOnWhilePlaying(boolean screenOn) { player.setScreenOnWhilePlaying(screenOn); }
    @Override public void prepareAsync() { player.prepareAsync(); }
    @Override public void start() { player.start(); }
    @Override public void pause() { player.pause(); }
    @Override public void stop() { player.stop(); }
    @Override public void reset() { player.reset(); }
    @Override public void release() { player.release(); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override public long getDuration() { return player.getDuration(); }
    @Override public long getCurrentPosition() { return player.getCurrentPosition(); }
    @Override public void seekTo(long msec) { player.seekTo(msec); }
    @Override public int getVideoWidth() { return player.getVideoWidth(); }
    @Override public int getVideoHeight() { return player.getVideoHeight(); }
    @Override public int getVideoSarNum() { return player.getVideoSarNum(); }
    @Override public int getVideoSarDen() { return player.getVideoSarDen(); }
    @Override public void setVolume(float left, float right) { player.setVolume(left, right); }
    @Override public ITrackInfo[] getTrackInfo() { return player.getTrackInfo(); }
    @Override public void setOnPreparedListener(OnPreparedListener l) { player.setOnPreparedListener(l); }
    @Override public void setOnCompletionListener(OnCompletionListener l) { player.setOnCompletionListener(l); }
    @Override public void setOnErrorListener(OnErrorListener l) { player.setOnErrorListener(l); }
    @Override public void setOnInfoListener(OnInfoListener l) { player.setOnInfoListener(l); }
    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { player.setOnBufferingUpdateListener(l); }
    @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { player.setOnVideoSizeChangedListener(l); }
    @Override public void setOnTimedTextListener(OnTimedTextListener l) { player.setOnTimedTextListener(l); }
}
