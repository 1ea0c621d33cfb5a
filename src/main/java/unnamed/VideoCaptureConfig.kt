/*
 * Holds a capture file name and a duration limit in seconds.
 */
package unnamed

data class VideoCaptureConfig(
    val fileName: String,
    val durationLimitSec: Int,
)
