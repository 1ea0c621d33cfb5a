package com.vallenix.zebra.live.module.stroke.widget.strokepad

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import unnamed.StrokePadView

/** The layer of text boxes, each drawn as its outline through its points. */
class TextboxStrokePadView(context: Context, attrs: AttributeSet? = null) :
    StrokePadView(context, attrs, Color.rgb(0x2E, 0x7D, 0x32))
