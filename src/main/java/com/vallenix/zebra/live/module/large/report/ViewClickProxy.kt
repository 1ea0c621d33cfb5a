/*
 * Lancet proxy that redirects View.setOnClickListener calls so that non-null listeners are wrapped
 * in ClickListenerWrapper.
 */
package com.vallenix.zebra.live.module.large.report

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

class ViewClickProxy {
    companion object{
        // Hooks View.setOnClickListener so that every non-null listener is wrapped.
        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        fun setOnClickListenerSafely(view: View?, listener: View.OnClickListener?){
            if (listener != null) {
                // A null view with a non-null listener throws NullPointerException here.
                view!!.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // Null listeners pass through unwrapped and clear the click handler; a null view
                // is ignored.
                view?.setOnClickListener(listener)
            }
        }
    }
}
