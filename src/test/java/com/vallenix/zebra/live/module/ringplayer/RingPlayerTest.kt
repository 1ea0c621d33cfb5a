/*
 * Checks that a bell rung on RingPlayer stays its current bell after its 100 ms have run out on
 * the engine's own clock, and clears only once the main looper, which Robolectric keeps paused, is
 * run.
 */
package com.vallenix.zebra.live.module.ringplayer

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RingPlayer

@RunWith(RobolectricTestRunner::class)
class RingPlayerTest {
    @Test
    fun bellEndReachesRingPlayerOnItsHandler() {
        val player = RingPlayer()
        player.ring(7, 100)
        Thread.sleep(300)
        // the engine's clock has ended the bell, but the ring ends only on the handler's thread
        assertEquals(7, player.ringingBellId)
        // Polls for up to three seconds, draining the looper each round, since the bell's end may
        // reach the looper's queue only after some wall time.
        val until = System.currentTimeMillis() + 3000
        while (player.ringingBellId != null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(player.ringingBellId)
    }
}
