// Stand-in for the app server's class-room routes: POST /room/replay/progress keeps how far each
// episode's replay was watched ({episodeId, position, duration} in seconds) and answers with what it
// kept, the watched share included.
package appserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.ConcurrentHashMap

object RoomRoutes {
    class Progress(val episodeId: Int, val position: Int, val duration: Int)

    /** The last progress of each episode. */
    val progress: MutableMap<Int, Progress> = ConcurrentHashMap()

    fun register(server: HttpServer) {
        server.createContext("/room/replay/progress") { exchange ->
            if (exchange.requestMethod != "POST") {
                AppServer.reply(exchange, 405, "{}")
                return@createContext
            }
            val body = Gson().fromJson(exchange.requestBody.reader().readText(), Progress::class.java)
            if (body == null || body.duration < 0 || body.position < 0) {
                AppServer.reply(exchange, 400, "{}")
                return@createContext
            }
            progress[body.episodeId] = body
            val answer = JsonObject().apply {
                addProperty("episodeId", body.episodeId)
                addProperty("position", body.position)
                addProperty("duration", body.duration)
                addProperty("percent", if (body.duration > 0) body.position * 100 / body.duration else 0)
            }
            AppServer.reply(exchange, 200, answer.toString())
        }
    }
}
