package unnamed

/** One play speed the replay offers. */
data class SpeedConfig(val speed: Float)
