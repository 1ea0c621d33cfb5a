package unnamed

import android.os.Handler
import android.os.Looper
import com.vallenix.zebra.live.engine.player.MediaPlayerEngine
import com.vallenix.zebra.live.module.ringplayer.RingPlayerCompletionCallback

/** Rings the class bell through the engine's media player; a ring lasts until the engine ends it. */
class RingPlayer {
    private val mediaPlayer = MediaPlayerEngine()
    val handler = Handler(Looper.getMainLooper())
    var ringingBellId: Int? = null
        private set

    fun ring(bellId: Int, lengthMs: Long) {
        ringingBellId = bellId
        mediaPlayer.playBell(bellId, lengthMs, RingPlayerCompletionCallback(this))
    }

    fun onBellEnd(bellId: Int) {
        EventLogger.log("bellEnd $bellId")
        if (ringingBellId == bellId) ringingBellId = null
    }
}
