// Stand-in for the live engine's media player callback (its no-op default): the engine calls
// onBellEnd when a bell it rang has sounded for its length.
package com.vallenix.zebra.live.engine.player

open class DefaultMediaPlayerEngineCallback {
    open fun onBellEnd(bellId: Int) {}
}
