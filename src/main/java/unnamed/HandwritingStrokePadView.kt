package unnamed

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/** The layer of hand-written strokes. */
class HandwritingStrokePadView(context: Context, attrs: AttributeSet? = null) :
    StrokePadView(context, attrs, Color.rgb(0x1A, 0x3C, 0xA8))
