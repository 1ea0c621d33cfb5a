package unnamed

enum class PlayStatus {
    Play,
    Pause,
}

/** Where a replay is, and how long it is. */
data class PlayTick(val positionMs: Long, val durationMs: Long)
