package unnamed

import com.vallenix.zebra.live.engine.ReplayConfig
import com.vallenix.zebra.live.engine.Ticket

/** The replay engine's control: a media clock over a recorded class room. */
interface ReplayController : TeacherAudioController {
    /** Where the media is now, in ms. */
    val currentPosition: Long

    fun setConfig(config: ReplayConfig)

    /** Opens the recording: media info and the simulated room follow. */
    fun setTicket(ticket: Ticket)

    fun addCallback(callback: ReplayEngineCallback)

    fun removeCallback(callback: ReplayEngineCallback)

    fun setPlaySpeed(speed: Float)

    fun play()

    fun pause()

    fun seekTo(positionMs: Long)

    fun reconnect()

    fun stop()
}
