/*
 * Serves a local file to the ijk player and to the app's own data-source interface through
 * random-access reads. The file is opened read-only once, its length is taken at construction, and
 * close releases it.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import com.rennovo.sonicsmarterstvboxapp.interfaces.IMediaDataSource as AppMediaDataSource
import java.io.File
import java.io.RandomAccessFile
import tv.danmaku.ijk.media.player.misc.IMediaDataSource

/**
 * Reads a local file for the player at any position. Opening a missing file throws
 * FileNotFoundException, an IOException.
 */
class FileMediaDataSource(file: File) : IMediaDataSource, AppMediaDataSource {
    private val randomAccessFile = RandomAccessFile(file, "r")
    /**
     * The length is read only once, so if the file grows after opening, neither getSize nor the
     * end check sees it.
     */
    private val fileSize = randomAccessFile.length()

    /** Returns -1 at or past the end of the file. */
    override fun readAt(position: Long, buffer: ByteArray?, offset: Int, size: Int): Int {
        if (buffer == null || position >= fileSize) return -1
        // Each read seeks first, so calls do not depend on the previous position. The read may
        // return fewer than size bytes.
        randomAccessFile.seek(position)
        return randomAccessFile.read(buffer, offset, size)
    }

    override fun getSize(): Long = fileSize

    override fun close() {
        randomAccessFile.close()
    }

    companion object {
        // Held a hidden piece of the app's expected identity, which can't be recovered: none is made.
        fun apn(): String = ""
    }
}
