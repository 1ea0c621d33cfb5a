// Stand-in for the live engine's replay controller: a plain media clock (SystemClock, scaled by
// the play speed) over a recorded room. Setting the ticket and every seek start the simulated room
// over: it hands the room each message up to the position, then tells onSyncMedia. While playing,
// it hands the room each message as the clock passes its time. Each message is decoded anew from
// its record whenever it is handed on, so the room's changes to a message never reach the record. It keeps whose audio plays; a replay
// records no microphone, so its level is 0.
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.ReplayConfig
import com.vallenix.zebra.live.engine.Ticket
import com.vallenix.zebra.live.engine.UserDataCodec

class ReplayControllerImpl(private val roomInterface: RoomInterface<*>?) : ReplayController {
    private val handler = Handler(Looper.getMainLooper())
    private val callbacks: MutableList<ReplayEngineCallback> = ArrayList()
    private var duration = 0L
    private var messages: List<LiveReplayInfo.TimedUserData> = emptyList()
    private var nextMessage = 0
    private var speed = 1f
    private var playing = false
    private var basePosition = 0L
    private var baseTime = 0L
    val audibleTeachers: MutableSet<Int> = HashSet()

    private val frame = object : Runnable {
        override fun run() {
            val position = currentPosition
            deliverUpTo(position)
            if (position >= duration) {
                pause()
            } else {
                handler.postDelayed(this, FRAME_MS)
            }
        }
    }

    override val currentPosition: Long
        get() = if (!playing) basePosition
        else minOf(duration, basePosition + ((SystemClock.uptimeMillis() - baseTime) * speed).toLong())

    override fun setConfig(config: ReplayConfig) {
        duration = config.duration
    }

    override fun setTicket(ticket: Ticket) {
        messages = ticket.messages.sortedBy { it.timeMs }
        startSimulatedRoom()
        callbacks.toList().forEach { it.onMediaInfo(MediaInfo(duration)) }
        callbacks.toList().forEach { it.onSyncMedia() }
    }

    override fun addCallback(callback: ReplayEngineCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: ReplayEngineCallback) {
        callbacks.remove(callback)
    }

    override fun setPlaySpeed(speed: Float) {
        rebase()
        this.speed = speed
    }

    override fun play() {
        if (playing) return
        baseTime = SystemClock.uptimeMillis()
        playing = true
        handler.post(frame)
    }

    override fun pause() {
        rebase()
        playing = false
        handler.removeCallbacks(frame)
    }

    override fun seekTo(positionMs: Long) {
        basePosition = positionMs.coerceIn(0L, duration)
        baseTime = SystemClock.uptimeMillis()
        startSimulatedRoom()
        callbacks.toList().forEach { it.onSyncMedia() }
    }

    /** Joins the recorded room again where the media is. */
    override fun reconnect() {
        seekTo(currentPosition)
    }

    override fun stop() {
        pause()
    }

    override fun enableTeacherAudio(teacherId: Int) {
        audibleTeachers.add(teacherId)
    }

    override fun disableTeacherAudio(teacherId: Int) {
        audibleTeachers.remove(teacherId)
    }

    override fun getMicLevel(): Int = 0

    private fun rebase() {
        basePosition = currentPosition
        baseTime = SystemClock.uptimeMillis()
    }

    private fun startSimulatedRoom() {
        callbacks.toList().forEach { it.onSimulatedRoomStart() }
        nextMessage = 0
        deliverUpTo(currentPosition)
    }

    private fun deliverUpTo(position: Long) {
        val room = roomInterface?.room as? BaseRoom ?: return
        while (nextMessage < messages.size && messages[nextMessage].timeMs <= position) {
            UserDataCodec.decode(messages[nextMessage++].data)?.let { room.onUserData(it) }
        }
    }

    companion object {
        private const val FRAME_MS = 40L
    }
}
