package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickProxy {
    // Non-null click listeners are wrapped before being assigned to the view.
    @JvmStatic
    @Proxy
    @TargetClass
    fun proxySetOnClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener is passed through unwrapped, so clearing a click listener still works.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
            return
        }
        view.setOnClickListener(listener)
    }
}
