/*
 * Subclasses the GL handwriting pad view, adding no behavior and forwarding constructor arguments
 * unchanged.
 */
package com.vallenix.tutor.live.module.stroke.widget.opengl

import android.content.Context
import android.util.AttributeSet

/**
 * JvmOverloads emits Java constructors taking one, two or three arguments, defaulting attrs to
 * null and defStyleAttr to 0.
 */
class GLDrawableHandwritingStrokePadView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : GLHandwritingStrokePadView(context, attrs, defStyleAttr) {

}
