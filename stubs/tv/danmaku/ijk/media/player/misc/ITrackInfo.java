// A stand-in for the IJK media engine's track description.
package tv.danmaku.ijk.media.player.misc;

import android.media.MediaPlayer;

/**
 * Lacks IJK's UNKNOWN, SUBTITLE and METADATA track-type constants.
 */
public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_VIDEO = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO;
    int MEDIA_TRACK_TYPE_AUDIO = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO;
    int MEDIA_TRACK_TYPE_TIMEDTEXT = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT;

    int getTrackType();

    IMediaFormat getFormat();

    String getInfoInline();

    String getLanguage();
}
