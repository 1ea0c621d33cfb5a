package unnamed

import com.vallenix.zebra.live.engine.MediaInfo

/** What the replay engine tells its listeners. */
interface ReplayEngineCallback {
    fun onMediaInfo(mediaInfo: MediaInfo?)

    /** The media and the room are in step again (after the ticket is set, a seek, a reconnect). */
    fun onSyncMedia()

    /** The simulated room starts over: its messages up to the media position follow. */
    fun onSimulatedRoomStart()
}

open class ReplayEngineCallbackAdapter : ReplayEngineCallback {
    override fun onMediaInfo(mediaInfo: MediaInfo?) {
    }

    override fun onSyncMedia() {
    }

    override fun onSimulatedRoomStart() {
    }
}

/** A view model that listens to the replay engine through its callback. */
interface ReplayEngineCallbackProvider {
    val replayEngineCallback: ReplayEngineCallback?
}
