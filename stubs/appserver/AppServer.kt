// Stand-in for the app's server: one small HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver) that the app's own Retrofit code reaches through its base-URL setting
// (R.string.app_server_base_url). It computes its answers from the requests and from the data
// files beside it (appserver/data/*.json). Each area's routes live in a file of their own here.
package appserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

object AppServer {
    const val PORT = 18089
    private var server: HttpServer? = null

    /** Starts serving once per process; a server already on the port is taken as this one. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val httpServer = try {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0)
        } catch (e: BindException) {
            return
        }
        httpServer.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        ResourceRoutes.register(httpServer)
        RoomRoutes.register(httpServer)
        LoginRoutes.register(httpServer)
        httpServer.start()
        server = httpServer
    }

    fun reply(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun readData(name: String): String =
        AppServer::class.java.getResourceAsStream("/appserver/data/$name")!!.bufferedReader().use { it.readText() }
}
