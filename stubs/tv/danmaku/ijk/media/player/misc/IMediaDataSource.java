// A stand-in for the IJK media engine's random-access data source.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size);

    long getSize();

    void close() throws IOException;
}
