/*
 * Each call reads the uid's cumulative byte count and compares it with the previous reading that a
 * Counter keeps, one Counter per direction.
 */
package unnamed

import android.content.Context
import android.net.TrafficStats
import android.os.SystemClock

/** The app's network speeds in kbps, from Android's traffic counters since the previous reading. */
object NetworkSpeedMonitor {
    private class Counter(val bytes: (Int) -> Long) {
        var lastBytes = -1L
        var lastTime = 0L

        @Synchronized
        fun kbps(uid: Int): Long {
            val now = SystemClock.elapsedRealtime()
            val total = bytes(uid)
            // Returns 0 on the first call, when no time has passed, or when the count has fallen.
            // For example, 50000 bytes over 400 ms gives 50000*8/400 = 1000 kbps.
            val speed = if (lastBytes < 0 || now <= lastTime || total < lastBytes) 0L
                else (total - lastBytes) * 8 / (now - lastTime)
            lastBytes = total
            lastTime = now
            return speed
        }
    }

    private val download = Counter { TrafficStats.getUidRxBytes(it) }
    private val upload = Counter { TrafficStats.getUidTxBytes(it) }

    fun downloadSpeed(context: Context): Long = download.kbps(context.applicationInfo.uid)

    fun uploadSpeed(context: Context): Long = upload.kbps(context.applicationInfo.uid)
}
