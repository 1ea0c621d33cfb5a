package unnamed

import android.view.View
import com.vallenix.tutor.live.module.stroke.widget.strokepad.ShapeStrokePadView
import com.vallenix.zebra.live.module.stroke.widget.strokepad.TextboxStrokePadView

/** The stroke layers over a page: each stroke goes to the layer of its type. */
class StrokePad(
    container: View,
    private val handwritingStrokePadView: HandwritingStrokePadView,
    private val shapeStrokePadView: ShapeStrokePadView,
    private val textBoxStrokePadView: TextboxStrokePadView
) {
    companion object {
        const val STROKE_TYPE_SHAPE = 2
        const val STROKE_TYPE_TEXTBOX = 3
    }

    private val pads: List<StrokePadView> = listOf(handwritingStrokePadView, shapeStrokePadView, textBoxStrokePadView)
    private val realTimeLines = HashMap<Int, Pair<StrokePadView, MutableList<Float>>>()

    private fun padOf(strokeType: Int): StrokePadView = when (strokeType) {
        STROKE_TYPE_SHAPE -> shapeStrokePadView
        STROKE_TYPE_TEXTBOX -> textBoxStrokePadView
        else -> handwritingStrokePadView
    }

    fun applyStroke(stroke: StrokeItem) {
        padOf(stroke.strokeType).addLine(stroke.points)
    }

    fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader) {
        val pad = padOf(header.strokeType)
        realTimeLines[header.strokeId] = pad to pad.addLine(emptyList())
    }

    /** Points of a stroke whose header never came are dropped. */
    fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke) {
        val (pad, line) = realTimeLines[rtStroke.strokeId] ?: return
        pad.extendLine(line, rtStroke.points)
    }

    fun clear() {
        realTimeLines.clear()
        pads.forEach { it.clear() }
    }

    fun setComposerSize(width: Int, height: Int) {
        pads.forEach { it.setComposerSize(width, height) }
    }
}
