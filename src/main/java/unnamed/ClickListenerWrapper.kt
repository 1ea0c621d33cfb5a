package unnamed

import android.util.Log
import android.view.View

/**
 * Hands each click to the wrapped listener; a listener that throws is logged instead of crashing
 * the app.
 */
class ClickListenerWrapper(private val listener: View.OnClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            listener.onClick(v)
        } catch (e: Exception) {
            Log.e("ClickListenerWrapper", "click listener failed", e)
        }
    }
}
