/*
 * Same shape as android.media.MediaDataSource: positional reads into a caller buffer, a total
 * size, and close.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import org.jetbrains.annotations.Nullable;

public interface IMediaDataSource {

    int readAt(long position, @Nullable byte[] buffer, int offset, int size);

    long getSize();

    void close();
}
