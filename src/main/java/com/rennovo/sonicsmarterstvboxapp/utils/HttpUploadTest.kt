/*
 * Measures upload speed on its own thread by posting rounds of 512 KiB of random bytes to fileURL.
 * It stops when interrupted, after 15 s, or once 64 MiB (128 rounds) are sent. Callers poll
 * instantUploadRate while it runs and read finalUploadRate once isFinished is true.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/** Posts random data to [fileURL] for up to [TIMEOUT_MS] and reports the rate in Mbps. */
class HttpUploadTest(private val fileURL: String) : Thread() {
    @Volatile var instantUploadRate = 0.0
        private set
    @Volatile var finalUploadRate = 0.0
        private set
    @Volatile var isFinished = false
        private set

    override fun run() {
        var bytes = 0L
        val start = System.nanoTime()
        val chunk = Random.nextBytes(64 * 1024)
        try {
            while (!isInterrupted && System.nanoTime() - start < TIMEOUT_MS * 1_000_000L && bytes < MAX_BYTES) {
                val conn = URL(fileURL).openConnection() as HttpURLConnection
                conn.connectTimeout = 10000
                conn.readTimeout = 10000
                conn.doOutput = true
                conn.requestMethod = "POST"
                // Each POST declares exactly eight chunks, 524,288 bytes, which is what the repeat
                // below writes.
                conn.setFixedLengthStreamingMode(chunk.size * 8)
                try {
                    conn.outputStream.use { out -> repeat(8) { out.write(chunk) } }
                    conn.inputStream.use { it.readBytes() }
                    // Bytes count only after the response is fully read. Any failure ends all
                    // rounds, and the final rate uses what was counted.
                    bytes += chunk.size * 8
                    instantUploadRate = DownloadTest.mbps(bytes, (System.nanoTime() - start) / 1e9)
                } finally {
                    conn.disconnect()
                }
            }
        } catch (e: Exception) {
            SmartersLog.e("HttpUploadTest", e.toString())
        }
        finalUploadRate = DownloadTest.mbps(bytes, (System.nanoTime() - start) / 1e9)
        isFinished = true
    }

    companion object {
        private const val TIMEOUT_MS = 15000
        private const val MAX_BYTES = 64L * 1024 * 1024
    }
}
