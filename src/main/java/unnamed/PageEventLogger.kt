package unnamed

/** The app's statistics client: its events go to the event log. */
fun statClient(): EventLogger = EventLogger

fun pageEventLogger(client: EventLogger): PageEventLogger = PageEventLogger(client)

/** Logs a page's events through a statistics client. */
class PageEventLogger(private val client: EventLogger) {
    fun logEvent(event: String) = client.log(event)
}
