package unnamed

import android.app.Activity
import android.content.Intent

object ActivityStartProxy {
    /** Records the page start, then starts the activity. */
    @JvmStatic
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        PageStartTracker.onStartActivity(activity, intent)
        activity.startActivityForResult(intent, requestCode)
    }
}
