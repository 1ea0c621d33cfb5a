package unnamed

import com.google.gson.JsonObject

/**
 * A recorded class: its length and the room's user-data messages at their times, as the engine
 * recorded them (each a JSON object whose "type" is the message's type code).
 */
class LiveReplayInfo(val duration: Long, val messages: List<TimedUserData>) {
    class TimedUserData(val timeMs: Long, val data: JsonObject)
}
