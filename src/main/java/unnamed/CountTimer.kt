package unnamed

import android.os.Handler
import android.os.Looper

/** Calls onTick on the main thread every interval while started. */
abstract class CountTimer {
    private var interval = 1000L
    private val handler = Handler(Looper.getMainLooper())
    private var started = false
    private val tick = object : Runnable {
        override fun run() {
            onTick()
            handler.postDelayed(this, interval)
        }
    }

    abstract fun onTick()

    fun start() {
        if (started) return
        started = true
        handler.postDelayed(tick, interval)
    }

    fun stop() {
        started = false
        handler.removeCallbacks(tick)
    }

    /** Takes effect from the next tick on. */
    fun setInterval(interval: Long) {
        this.interval = interval
        if (started) {
            handler.removeCallbacks(tick)
            handler.postDelayed(tick, interval)
        }
    }
}
