/*
 * Holds one RedressEngine, built by init and released by close, and runs redress on bitmaps in the
 * context given by pk1.b(). Timing is logged and recorded for each non-null result. init and close
 * are synchronized so that creating and closing the engine cannot interleave. redress reads the
 * engine without locking and returns null if it is missing or closed.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

object RedressHelper {

    private var instance: RedressEngine? = null
    private var client: RedressModelInfo? = null
    private var cachedClient: RedressClient? = null

    fun getRedressResult() = cachedClient


    @Synchronized
    fun init(context: Application, updateConfig: Boolean) {

        // Returns early only when no config update is requested and the monitor is disabled.
        if (!updateConfig && !RedressMonitor.getInstance().isEnabled()) {
            return
        }
        // A new engine is built when there is none or the current one is closed; an open engine is
        // kept, even on a config update.
        if (instance?.isClosed != false) {
            // Prefer the configured model when it is valid, otherwise fall back to the default one
            instance = (client?.takeIf { it.isValid() }?.run {
                RedressEngine.createWithModel(context, url, md5, RedressSettings.enableAcceleration(), !RedressSettings.disableCache())
            } ?: RedressEngine.createDefault(context, RedressSettings.enableAcceleration(), !RedressSettings.disableCache())).apply { start() }
        }
    }

    suspend fun redress(bitmap: Bitmap): RedressResult? {
        val client = instance ?: return null
        if (client.isClosed) {
            return null;
        }
        return withContext(pk1.b()) {
            try {
                val startTime = SystemClock.elapsedRealtime()
                val result = client.redress(bitmap)
                if (result != null) {
                    // Duration counts only the client.redress call, in elapsed-realtime
                    // milliseconds.
                    val duration = SystemClock.elapsedRealtime() - startTime
                    EventLogger.create()
                        .put("duration", duration)
                        .put("originWH", "${bitmap.width},${bitmap.height}")
                        .put("resultWH", "${result.d().width},${result.d().height}")
                        .put("resultPoints", result.e())
                        .log("/time/checkOcrPage/redress")
                    RedressMonitor.getInstance().recordDuration(duration)
                    RedressResult(result.d(), result.e(), duration)
                } else {
                    null
                }

            } catch (e: Exception) {
                // Cancellation is neither logged nor reported; every exception path returns null.
                if (e !is CancellationException) {
                    AppLogger.error("redress", e)
                    CrashReporter.report(e)
                }
                null
            }

        }

    }

    @Synchronized
    fun close() {
        instance?.close()
        // Clearing the field lets the next init build a fresh engine.
        instance = null
    }

}
