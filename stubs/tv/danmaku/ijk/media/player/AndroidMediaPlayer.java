// A stand-in for the IJK media engine's wrapper of the platform player: the same source reader as IjkMediaPlayer.
package tv.danmaku.ijk.media.player;

/**
 * Unlike IJK's, wraps no MediaPlayer.
 */
public class AndroidMediaPlayer extends AbstractMediaPlayer {
}
