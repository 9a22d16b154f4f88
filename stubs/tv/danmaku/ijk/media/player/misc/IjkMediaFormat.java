// A stand-in for the IJK media engine's own track format.
package tv.danmaku.ijk.media.player.misc;

/**
 * Empty here; the real class holds the engine's format values and answers their getters.
 */
public class IjkMediaFormat implements IMediaFormat {
}
