// Stand-in for the app server's login routes (login/sendCode, login/login): it keeps a
// verification code for each phone, as the SMS the real server sends would carry, and logs a user in
// by code or password, answering that user's accounts from data/login_accounts.json.
package appserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

object LoginRoutes {
    /** The shortest time between two codes for one phone; a phone asking sooner gets 403. */
    const val RESEND_INTERVAL_MS = 60_000L

    /** The code last sent to each phone. */
    val codes = ConcurrentHashMap<String, String>()
    private val sentAt = ConcurrentHashMap<String, Long>()
    private val random = SecureRandom()

    fun register(server: HttpServer) {
        server.createContext("/login/sendCode") { exchange -> sendCode(exchange, form(exchange)) }
        server.createContext("/login/login") { exchange -> login(exchange, form(exchange)) }
    }

    private fun form(exchange: HttpExchange): Map<String, String> =
        exchange.requestBody.bufferedReader().use { it.readText() }.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun phoneOf(form: Map<String, String>): String =
        runCatching { String(Base64.getDecoder().decode(form["phone"].orEmpty())) }.getOrDefault("")

    private fun sendCode(exchange: HttpExchange, form: Map<String, String>) {
        val phone = phoneOf(form)
        if (!phone.matches(Regex("1\\d{10}"))) return AppServer.reply(exchange, 400, """{"message":"bad phone number"}""")
        val now = System.currentTimeMillis()
        synchronized(sentAt) {
            val last = sentAt[phone]
            if (last != null && now - last < RESEND_INTERVAL_MS) {
                return AppServer.reply(exchange, 403, """{"message":"too many requests"}""")
            }
            sentAt[phone] = now
        }
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[phone] = code
        println("[appserver] SMS to $phone: verification code $code")
        AppServer.reply(exchange, 200, "{}")
    }

    private fun login(exchange: HttpExchange, form: Map<String, String>) {
        val phone = phoneOf(form)
        val secret = form["code"].orEmpty()
        val user = users().firstOrNull { it.get("phone").asString == phone }
        val ok = when (form["type"]) {
            // a code is good once
            "code" -> secret.isNotEmpty() && codes.remove(phone, secret)
            "password" -> user != null && user.get("password").asString == secret
            else -> false
        }
        if (!ok) return AppServer.reply(exchange, 401, """{"message":"wrong code or password"}""")
        AppServer.reply(exchange, 200, (user?.getAsJsonArray("accounts") ?: JsonArray()).toString())
    }

    private fun users(): List<JsonObject> =
        JsonParser.parseString(AppServer.readData("login_accounts.json")).asJsonArray.map { it.asJsonObject }
}
