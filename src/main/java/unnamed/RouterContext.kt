package unnamed

import android.content.Intent

/** What a route starts its pages from; an Activity is one. */
interface RouterContext {
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
