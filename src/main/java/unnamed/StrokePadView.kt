package unnamed

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/** A layer of strokes: draws each as a line through its points, scaled from the composer's size to its own. */
open class StrokePadView(context: Context, attrs: AttributeSet?, private val color: Int) : View(context, attrs) {
    private val lines: MutableList<MutableList<Float>> = ArrayList()
    private var composerWidth = 0
    private var composerHeight = 0

    val strokes: List<List<Float>> get() = lines

    fun addLine(points: List<Float>): MutableList<Float> {
        val line = points.toMutableList()
        lines.add(line)
        invalidate()
        return line
    }

    fun extendLine(line: MutableList<Float>, points: List<Float>) {
        line.addAll(points)
        invalidate()
    }

    fun clear() {
        lines.clear()
        invalidate()
    }

    fun setComposerSize(width: Int, height: Int) {
        composerWidth = width
        composerHeight = height
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val scaleX = if (composerWidth > 0) width.toFloat() / composerWidth else 1f
        val scaleY = if (composerHeight > 0) height.toFloat() / composerHeight else 1f
        val paint = StrokeResourceManager.paint(color)
        lines.forEach { line ->
            var i = 2
            while (i + 1 < line.size) {
                canvas.drawLine(line[i - 2] * scaleX, line[i - 1] * scaleY, line[i] * scaleX, line[i + 1] * scaleY, paint)
                i += 2
            }
        }
    }
}
