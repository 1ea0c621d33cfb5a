package unnamed

import android.content.Context

object DensityUtil {
    /** dp in pixels, rounded. */
    fun dp(value: Int, context: Context): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()
}
