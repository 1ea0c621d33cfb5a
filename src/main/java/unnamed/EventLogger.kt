package unnamed

import android.util.Log

/** The app's event log: each event is written to Android's log. */
object EventLogger {
    const val TAG = "EventLogger"

    @JvmStatic
    fun log(event: String) {
        Log.i(TAG, event)
    }
}
