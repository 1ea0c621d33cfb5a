package com.vallenix.tutor.live.module.stroke.widget.strokepad

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import unnamed.StrokePadView

/** The layer of shapes (lines, rectangles, arrows), each drawn through its points. */
class ShapeStrokePadView(context: Context, attrs: AttributeSet? = null) :
    StrokePadView(context, attrs, Color.rgb(0xC6, 0x28, 0x28))
