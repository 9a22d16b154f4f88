// A stand-in for the IJK media engine's track format.
package tv.danmaku.ijk.media.player.misc;

/**
 * Declares no getters; the real interface reads string and integer format values by key.
 */
public interface IMediaFormat {
}
