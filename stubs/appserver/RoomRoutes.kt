// Stand-in for the app server's class-room routes: POST /room/replay/progress keeps how far each
// episode's replay was watched ({episodeId, position, duration} in seconds) and answers with what it
// kept.
package appserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.ConcurrentHashMap

object RoomRoutes {
    class Progress(val episodeId: Int, val position: Int, val duration: Int)

    /** The last progress of each episode. */
    val progress: MutableMap<Int, Progress> = ConcurrentHashMap()

    fun register(server: HttpServer) {
        server.createContext("/room/replay/progress") { exchange ->
            val body = Gson().fromJson(exchange.requestBody.reader().readText(), Progress::class.java)
            progress[body.episodeId] = body
            AppServer.reply(exchange, 200, Gson().toJson(body))
        }
    }
}
