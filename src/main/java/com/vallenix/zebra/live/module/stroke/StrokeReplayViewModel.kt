/*
 * Replay stroke view model that drops every cached page of strokes when the replay engine reports
 * a simulated room start.
 */
package com.vallenix.zebra.live.module.stroke

import unnamed.ReplayEngineCallback
import unnamed.ReplayEngineCallbackAdapter
import unnamed.ReplayEngineCallbackProvider

class StrokeReplayViewModel: StrokeViewModel(), ReplayEngineCallbackProvider {

    /**
     * Each read builds a new callback object.
     */
    override val replayEngineCallback: ReplayEngineCallback?
        get() = object: ReplayEngineCallbackAdapter() {

            override fun onSimulatedRoomStart() {
                clearStrokeInfoCache()
            }
        }
}
