/*
 * Sends a replay's watched position and length to the app's server as a POST that nothing waits
 * on. Each report call builds a new service from ApiFactory, posts a ReplayProgress body and
 * enqueues it, so the caller returns at once. The outcome, either the response code or the
 * failure, goes only to the event log.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Tells the app's server how far a replay was watched. */
object ReplayProgressReporter {
    class ReplayProgress(val episodeId: Int, val position: Int, val duration: Int)

    interface ReplayProgressApi {
        @POST("room/replay/progress")
        fun report(@Body progress: ReplayProgress): Call<ResponseBody>
    }

    fun report(episodeId: Int, positionS: Int, durationS: Int) {
        ApiFactory.createService(ReplayProgressApi::class.java)
            .report(ReplayProgress(episodeId, positionS, durationS))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Closes the body so its connection is released; the content is never read.
                    response.body()?.close()
                    EventLogger.log("replay progress $positionS/$durationS s of $episodeId: ${response.code()}")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    EventLogger.log("replay progress of $episodeId not sent: $t")
                }
            })
    }
}
