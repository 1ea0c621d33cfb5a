/*
 * Builds the title bar in code: a horizontal LinearLayout with the back text first and a title
 * TextView that takes the rest of the width.
 */
package com.bramenia.android.metis.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bramenia.android.metis.login.R

/** A dialog's title bar: a back button and a title. */
class TitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val backButton = TextView(context).apply {
        setText(R.string.login_role_back)
        // 12dp in pixels, truncated by toInt; e.g. at density 2.0 this is 24 px.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton)
        // Width 0 with weight 1 makes the title fill whatever space the back button leaves.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
