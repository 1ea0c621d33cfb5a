package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/** A finished stroke: a line through its points (x, y, x, y, ...) in composer coordinates. */
interface StrokeItem {
    val strokeType: Int
    val points: List<Float>
}

/** A stroke the teacher starts drawing now; its points follow in RealTimeStroke messages. */
class RealTimeStrokeHeader(val strokeId: Int, val strokeType: Int) : IUserData {
    override val type: Int get() = 130403
}

/** More points of a stroke being drawn. */
class RealTimeStroke(val strokeId: Int, val points: List<Float>) : IUserData {
    override val type: Int get() = 130404
}

interface RealTimeStrokeListener {
    fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader)

    fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke)

    fun onRealTimeStrokeEnd()
}

/** Hears of each stroke before it is drawn. */
fun interface OnStrokeListener {
    fun onStrokeStart()
}
