package unnamed

import android.graphics.Paint

/** The paints the stroke pads share, one a colour; release drops them. */
object StrokeResourceManager {
    private val paints = HashMap<Int, Paint>()

    fun paint(color: Int): Paint = paints.getOrPut(color) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = 4f
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun release() {
        paints.clear()
    }
}
