// A stand-in for the IJK media engine's subtitle text.
package tv.danmaku.ijk.media.player;

public class IjkTimedText {
    private final String text;

    /**
     * Takes only the text; the real class also takes and keeps a bounds rectangle.
     */
    public IjkTimedText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
