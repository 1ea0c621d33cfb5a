package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/** A recorded class: its length and the user-data messages at their times. */
class LiveReplayInfo(val duration: Long, val messages: List<TimedUserData>) {
    class TimedUserData(val timeMs: Long, val data: IUserData)
}
