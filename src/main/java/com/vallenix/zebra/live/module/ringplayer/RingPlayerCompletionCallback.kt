/*
 * Relays the engine's bell-end event by posting ringPlayer.onBellEnd onto the player's own
 * handler, so it runs on that handler's thread.
 */
package com.vallenix.zebra.live.module.ringplayer

import com.vallenix.zebra.live.engine.player.DefaultMediaPlayerEngineCallback
import unnamed.RingPlayer

class RingPlayerCompletionCallback(private val ringPlayer: RingPlayer) : DefaultMediaPlayerEngineCallback() {

    override fun onBellEnd(bellId: Int) {
        ringPlayer.handler.post { ringPlayer.onBellEnd(bellId) }
    }
}
