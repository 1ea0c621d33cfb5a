package unnamed

import android.content.Context
import android.content.Intent

/** Records each page start (the intent's target) in the app's event log. */
object PageStartTracker {
    @JvmStatic
    fun onStartActivity(context: Context?, intent: Intent) {
        val target = intent.component?.className ?: intent.action
        EventLogger.log("/page/start $target ${intent.dataString.orEmpty()}".trimEnd())
    }
}
