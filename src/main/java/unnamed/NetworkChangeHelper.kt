package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** A notice over the top of the activity's screen; taking it (a tap) calls onSwitchTo3G. */
class NetworkChangeHelper(private val activity: Activity, private val listener: Listener) {

    interface Listener {
        fun onSwitchTo3G()
    }

    private var notice: TextView? = null

    /** Shows the notice with text, or changes the text of the one showing. */
    fun update(text: String) {
        val view = notice ?: TextView(activity).also {
            val pad = (12 * activity.resources.displayMetrics.density).toInt()
            it.setPadding(pad, pad, pad, pad)
            it.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82))
            it.setTextColor(Color.BLACK)
            it.setOnClickListener { listener.onSwitchTo3G() }
            activity.findViewById<ViewGroup>(android.R.id.content).addView(
                it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
            notice = it
        }
        view.text = text
    }

    fun release() {
        notice?.let { (it.parent as? ViewGroup)?.removeView(it) }
        notice = null
    }
}
