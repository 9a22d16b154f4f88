/*
 * Measures download speed on its own thread. It reads the test files in turn and updates a running
 * rate after every chunk, stopping at the time limit, on interruption or on an error. Other
 * threads poll the rates and check isFinished before reading the final rate.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import java.net.HttpURLConnection
import java.net.URL

/** Downloads the test files below [fileURL] for up to [TIMEOUT_MS] and reports the rate in Mbps. */
class DownloadTest(private val fileURL: String) : Thread() {
    @Volatile var instantDownloadRate = 0.0
        private set
    @Volatile var finalDownloadRate = 0.0
        private set
    @Volatile var isFinished = false
        private set

    override fun run() {
        var bytes = 0L
        val start = System.nanoTime()
        val buffer = ByteArray(16 * 1024)
        try {
            loop@ for (name in FILES) {
                val conn = URL(fileURL + name).openConnection() as HttpURLConnection
                conn.connectTimeout = 10000
                conn.readTimeout = 10000
                try {
                    conn.inputStream.use { input ->
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            bytes += n
                            val seconds = (System.nanoTime() - start) / 1e9
                            instantDownloadRate = mbps(bytes, seconds)
                            // The labelled break leaves the file loop too, so the time limit
                            // covers all files together.
                            if (isInterrupted || seconds * 1000 >= TIMEOUT_MS) break@loop
                        }
                    }
                } finally {
                    conn.disconnect()
                }
            }
        } catch (e: Exception) {
            SmartersLog.e("DownloadTest", e.toString())
        }
        // Written before isFinished. Because both are volatile, a reader that sees isFinished true
        // also sees this rate, which counts the bytes read before any error.
        finalDownloadRate = mbps(bytes, (System.nanoTime() - start) / 1e9)
        isFinished = true
    }

    companion object {
        private const val TIMEOUT_MS = 15000
        private val FILES = listOf("random2000x2000.jpg", "random3000x3000.jpg", "random4000x4000.jpg")

        /**
         * Example: 15,000,000 bytes in 10 s give 15,000,000 × 8 / 1e6 / 10 = 12 Mbps.
         */
        fun mbps(bytes: Long, seconds: Double) = if (seconds <= 0) 0.0 else bytes * 8 / 1e6 / seconds
    }
}
