// A stand-in for the IJK media engine's own player: pure Java, no native libraries; keeps the options that change its behaviour.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 'R' | 'V' << 8 | '3' << 16 | '2' << 24;

    // There are no native libraries to load or profile.
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    /**
     * Only start-on-prepared and max-buffer-size are kept, and every other option is dropped; the
     * real player passes all options to its native engine.
     */
    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER && "start-on-prepared".equals(name)) startOnPrepared = value != 0;
        if (category == OPT_CATEGORY_PLAYER && "max-buffer-size".equals(name)) maxBufferSize = value;
    }

    public void setOption(int category, String name, String value) {
        if (category == OPT_CATEGORY_FORMAT && "user_agent".equals(name)) userAgent = value;
    }

    // No tracks are known without decoding: none is selected, and selecting does nothing.
    public int getSelectedTrack(int trackType) {
        return -1;
    }

    public void selectTrack(int track) {
    }

    public void deselectTrack(int track) {
    }
}
