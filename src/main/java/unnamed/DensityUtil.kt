package unnamed

import android.content.Context

object DensityUtil {
    fun dp(value: Int, context: Context): Int = DimenUtils.dp2px(value, context)
}
