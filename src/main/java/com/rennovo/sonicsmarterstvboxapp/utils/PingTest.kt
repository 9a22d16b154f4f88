/*
 * Times round trips on its own thread, pausing 200 ms after each success. It publishes the latest
 * time in instantRtt and the mean of successes in avgRtt, and sets isFinished when done.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

/** Measures [count] round trips in ms to [serverIpAddress]: an echo to "host", a TCP connect to "host:port". */
class PingTest(private val serverIpAddress: String, private val count: Int) : Thread() {
    @Volatile var instantRtt = 0.0
        private set
    @Volatile var avgRtt = 0.0
        private set
    @Volatile var isFinished = false
        private set

    override fun run() {
        val host = serverIpAddress.substringBefore(':')
        // A missing or non-numeric port gives null, so the echo check is used instead.
        val port = serverIpAddress.substringAfter(':', "").toIntOrNull()
        var total = 0.0
        var done = 0
        for (i in 0 until if (host.isEmpty()) 0 else count) {
            if (isInterrupted) break
            try {
                val start = System.nanoTime()
                if (port != null) Socket().use { it.connect(InetSocketAddress(host, port), 5000) }
                else if (!InetAddress.getByName(host).isReachable(5000)) continue
                // An unreachable host or a thrown error is skipped without counting, so successes
                // of 10, 20 and 30 ms give avgRtt 20 however many attempts failed.
                instantRtt = (System.nanoTime() - start) / 1_000_000.0
                total += instantRtt
                done++
                avgRtt = total / done
                sleep(200)
            } catch (e: InterruptedException) {
                break
            } catch (e: Exception) {
                SmartersLog.e("PingTest", e.toString())
            }
        }
        isFinished = true
    }
}
