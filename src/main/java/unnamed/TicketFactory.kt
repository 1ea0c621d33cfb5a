package unnamed

import com.vallenix.zebra.live.engine.ReplayConfig
import com.vallenix.zebra.live.engine.Ticket

/** The ticket that opens a replay's recording; none without replay info. */
object TicketFactory {
    fun create(replayInfo: LiveReplayInfo?): Ticket? = replayInfo?.let { Ticket(it.messages) }
}

/** The replay's media settings. */
object ReplayConfigFactory {
    fun create(replayInfo: LiveReplayInfo?): ReplayConfig = ReplayConfig(replayInfo?.duration ?: 0L)
}
