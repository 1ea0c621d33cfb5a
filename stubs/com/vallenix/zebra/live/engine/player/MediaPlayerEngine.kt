// Stand-in for the live engine's media player that rings bells: a bell sounds for its length on a
// clock (a timer thread), then the engine tells the callback it was handed, from that thread.
package com.vallenix.zebra.live.engine.player

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MediaPlayerEngine {
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "bell-clock").apply { isDaemon = true } }

    fun playBell(bellId: Int, lengthMs: Long, callback: DefaultMediaPlayerEngineCallback) {
        clock.schedule({ callback.onBellEnd(bellId) }, lengthMs, TimeUnit.MILLISECONDS)
    }
}
