/*
 * Intercepts View.setOnClickListener calls through a Lancet proxy, wrapping any non-null listener
 * in ClickListenerWrapper and passing null straight through.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ClickListenerProxy {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListenerSafe(target: View, l: View.OnClickListener?) {
        if (l != null) target.setOnClickListener(ClickListenerWrapper(l))
        else target.setOnClickListener(l)
    }
}
