// Stand-in for the app's server, class room resources: an episode's courseware list and the files
// themselves, both from data/resources.json. An episode it does not know gets a 404.
package appserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer

object ResourceRoutes {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/live/episode/resources") { exchange ->
            val query = query(exchange.requestURI.rawQuery)
            val data = gson.fromJson(AppServer.readData("resources.json"), JsonObject::class.java)
            val ids = data.getAsJsonObject("episodes").getAsJsonArray(query["episodeId"] ?: "")
            if (ids == null) {
                AppServer.reply(exchange, 404, """{"message":"unknown episode ${query["episodeId"]}"}""")
                return@createContext
            }
            val withUrl = query["withUrl"] == "true"
            val host = exchange.requestHeaders.getFirst("Host")
            val list = ids.map { idJson ->
                val id = idJson.asInt
                val resource = data.getAsJsonObject("resources").getAsJsonObject("$id")
                val hasFile = !resource.get("content").isJsonNull
                mapOf(
                    "resourceId" to id,
                    "name" to resource.get("name").asString,
                    "url" to if (withUrl && hasFile) "http://$host/live/resource/file?id=$id" else null,
                )
            }
            AppServer.reply(exchange, 200, gson.toJson(list))
        }
        server.createContext("/live/resource/file") { exchange ->
            val id = query(exchange.requestURI.rawQuery)["id"]
            val resource = gson.fromJson(AppServer.readData("resources.json"), JsonObject::class.java)
                .getAsJsonObject("resources").getAsJsonObject(id ?: "")
            val content = resource?.get("content")
            if (content == null || content.isJsonNull) AppServer.reply(exchange, 404, """{"message":"no file $id"}""")
            else AppServer.reply(exchange, 200, content.asString)
        }
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
}
