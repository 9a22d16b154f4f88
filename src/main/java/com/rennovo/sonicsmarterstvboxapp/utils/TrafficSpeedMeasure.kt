/*
 * Samples received and sent byte counters, for this app's uid or the whole device, on the main
 * looper about once a second. Each difference, divided by the elapsed seconds, goes to the
 * registered listener on the main thread.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener

/** Measures download and upload rates in bytes per second once a second from TrafficStats. */
class TrafficSpeedMeasure(private val trafficType: TrafficType) {
    enum class TrafficType { MY_APPLICATION, ALL }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: ITrafficSpeedListener? = null
    /**
     * -1 marks that there is no baseline, so the first tick after a start only records counters.
     */
    private var lastRx = -1L
    private var lastTx = -1L
    private var lastTime = 0L
    private var measuring = false

    private val tick = object : Runnable {
        override fun run() {
            val rx = rxBytes()
            val tx = txBytes()
            val now = System.currentTimeMillis()
            if (lastRx >= 0 && now > lastTime) {
                // For example, 2,500,000 new received bytes over 1250 ms report 2,000,000 bytes
                // per second.
                val seconds = (now - lastTime) / 1000.0
                listener?.onTrafficSpeedMeasure((rx - lastRx) / seconds, (tx - lastTx) / seconds)
            }
            lastRx = rx
            lastTx = tx
            lastTime = now
            // Reschedules itself only while measuring, so stopMeasuring ends the chain.
            if (measuring) handler.postDelayed(this, 1000)
        }
    }

    private fun rxBytes(): Long =
        if (trafficType == TrafficType.ALL) TrafficStats.getTotalRxBytes() else TrafficStats.getUidRxBytes(Process.myUid())

    private fun txBytes(): Long =
        if (trafficType == TrafficType.ALL) TrafficStats.getTotalTxBytes() else TrafficStats.getUidTxBytes(Process.myUid())

    fun startMeasuring() {
        if (measuring) return
        measuring = true
        // A restart drops the old baseline, so bytes moved while stopped are not reported as one
        // burst.
        lastRx = -1L
        handler.post(tick)
    }

    fun stopMeasuring() {
        measuring = false
        handler.removeCallbacks(tick)
    }

    fun registerListener(listener: ITrafficSpeedListener) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }
}
