/*
 * Drives LiveRoomActivity under Robolectric from launch JSON files and checks, through the
 * activity's ReplayEngineManager, how play, pause, seek, drag, speed and lifecycle change the play
 * status, the tick position and the strokes on the three pads. Each test launches with start and
 * then moves the paused main looper's clock with advance, so timed events fire only when a test
 * advances. Values such as the 12000 ms duration follow from room-replay.json. One test reads the
 * progress the local app server records, and another builds a manager with no replay info to check
 * that its controls refuse.
 */
package com.vallenix.zebra.live.room

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import appserver.RoomRoutes
import com.vallenix.tutor.live.module.stroke.widget.strokepad.ShapeStrokePadView
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.module.stroke.widget.strokepad.TextboxStrokePadView
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.module.stroke.StrokeReplayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.HandwritingStrokePadView
import unnamed.PlayStatus
import unnamed.ReplayController
import unnamed.ReplayControllerImpl
import unnamed.RoomBundle
import unnamed.RoomInterface
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveRoomActivityTest {
    /**
     * Set by start, so activity and manager can only be read after a test has called start.
     */
    private lateinit var controller: ActivityController<LiveRoomActivity>
    private val activity get() = controller.get()
    /**
     * Looks the manager up through the activity's ViewModelProvider on each read, which returns
     * the instance stored for that activity rather than a new one.
     */
    private val manager get() = ViewModelProvider(activity).get(ReplayEngineManager::class.java)

    /**
     * Sets the activity up through resume and then runs what is due at time zero, so the first
     * page's strokes are drawn before a test's first assertion.
     */
    private fun start(input: String) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveRoomActivity::class.java)
            .putExtra(LiveRoomActivity.EXTRA_INPUT, File("src/test/resources/launch/$input").readText())
        controller = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup()
        advance(0)
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due in that span;
     * advance(0) runs only what is due now.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lines on the handwriting, shape and text box pads. */
    private fun pads() = listOf(
        activity.findViewById<HandwritingStrokePadView>(R.id.handwritingStrokePadView).strokes.size,
        activity.findViewById<ShapeStrokePadView>(R.id.shapeStrokePadView).strokes.size,
        activity.findViewById<TextboxStrokePadView>(R.id.textboxStrokePadView).strokes.size,
    )

    @Test
    fun replayPlaysItsStrokesAndRedrawsAPageOnReturn() {
        // Timeline of room-replay.json as these checks trace it: 0 ms gives (1, 0, 0), 2000 ms (1,
        // 1, 0), 3000 ms page 2 with (0, 0, 1), 6500 ms (2, 0, 1), 8500 ms page 1 again.
        start("room-replay.json")
        assertEquals(PlayStatus.Play, manager.playStatus.value)
        assertEquals(listOf(1, 0, 0), pads())
        advance(2000)
        // After 2000 ms of looper time the tick reports 2000 of 12000 ms, so at normal speed play
        // keeps step with the looper's clock.
        assertEquals(2000L, manager.playTick.value!!.positionMs)
        assertEquals(12000L, manager.playTick.value!!.durationMs)
        assertEquals(listOf(1, 1, 0), pads())
        advance(1000) // page 2
        // Turning to page 2 clears page 1's handwriting and shape strokes from their pads.
        assertEquals(listOf(0, 0, 1), pads())
        advance(3500) // a stroke and a real-time stroke on page 2
        assertEquals(listOf(2, 0, 1), pads())
        // Page 1 must come back as exactly the (1, 1, 0) it showed at 2000 ms, neither empty nor
        // holding page 2's strokes.
        advance(2000) // back to page 1: its cached strokes again
        assertEquals(listOf(1, 1, 0), pads())
    }

    @Test
    fun teacherAudioIsOnOnceTheEngineIsReady() {
        start("room-replay.json")
        // ctrl is filled by the claimer callback, and the cast right after expects that call to
        // have happened already, because the engine is ready once start returns.
        var ctrl: ReplayController? = null
        manager.addReplayEngineCtrlClaimer { ctrl = it }
        // Id 77 must be audible straight after the claim, and updateReceiveTeacherAudio(false)
        // must remove it.
        assertTrue(77 in (ctrl as ReplayControllerImpl).audibleTeachers)
        manager.updateReceiveTeacherAudio(false)
        assertFalse(77 in (ctrl as ReplayControllerImpl).audibleTeachers)
    }

    @Test
    fun pauseResumeAndToggle() {
        start("room-replay.json")
        advance(1000)
        // pausePlay returns true while play runs; progress then holds still through 3000 ms of
        // looper time.
        assertTrue(manager.pausePlay())
        val paused = manager.playProgressInMs
        advance(3000)
        assertEquals(paused, manager.playProgressInMs)
        assertEquals(PlayStatus.Pause, manager.playStatus.value)
        manager.togglePlay()
        advance(1000)
        assertEquals(PlayStatus.Play, manager.playStatus.value)
        // One toggle plus 1000 ms gives paused + 1000, so play resumes from the pause point and
        // the paused time is not counted.
        assertEquals(paused + 1000, manager.playProgressInMs)
        manager.togglePlay()
        assertEquals(PlayStatus.Pause, manager.playStatus.value)
        // resumePlay also answers true after a toggle pause, and 500 ms more brings progress to
        // paused + 1500.
        assertTrue(manager.resumePlay())
        advance(500)
        assertEquals(paused + 1500, manager.playProgressInMs)
    }

    @Test
    fun seekByPercentAndByMsRebuildsTheRoom() {
        start("room-replay.json")
        // A seek to 0.5 of the 12000 ms duration lands on 6000 ms, and advance(0) lets the rebuilt
        // room draw the same (2, 0, 1) that straight play reaches by 6500 ms.
        assertTrue(manager.seekTo(0.5f))
        advance(0)
        assertEquals(6000L, manager.playProgressInMs)
        assertEquals(6000L, manager.playTick.value!!.positionMs)
        assertEquals(listOf(2, 0, 1), pads())
        // Seeking back to 1000 ms rebuilds page 1 with only its first stroke, and the shape stroke
        // appears once play passes 2000 ms, as it does in straight play.
        assertTrue(manager.seekTo(1000L))
        advance(0)
        assertEquals(listOf(1, 0, 0), pads())
        advance(1000)
        assertEquals(listOf(1, 1, 0), pads())
    }

    @Test
    fun dragStopsTicksAndEndRestartsFromTheBeginning() {
        start("room-replay.json")
        advance(1000)
        // While a drag is on, ticks stop: the position stays at 1000 although 2000 ms pass.
        assertTrue(manager.onDrag())
        advance(2000)
        assertEquals(1000L, manager.playTick.value!!.positionMs)
        // endProgress marks the end and pauses, and the next resumePlay restarts from 0 with page
        // 1 redrawn to its first stroke.
        assertTrue(manager.endProgress())
        assertTrue(manager.isProgressEnd)
        assertEquals(PlayStatus.Pause, manager.playStatus.value)
        manager.resumePlay()
        assertEquals(0L, manager.playProgressInMs)
        assertEquals(listOf(1, 0, 0), pads())
        advance(2000)
        // After a second end, togglePlay takes the same restart path as resumePlay.
        assertTrue(manager.endProgress())
        manager.togglePlay() // as the play button does
        assertEquals(0L, manager.playProgressInMs)
    }

    @Test
    fun choosingTwoTimesInTheSpeedPopupSpeedsUpPlayAndTicks() {
        start("room-replay.json")
        val rows = activity.findViewById<RecyclerView>(R.id.liveSpeedsView)
        // There are five speed rows and the second is selected at launch; clicking the fifth sets
        // speed 2 and moves the selection to it.
        assertEquals(listOf(false, true, false, false, false), (0 until 5).map { rows.getChildAt(it).isSelected })
        rows.getChildAt(4).performClick()
        advance(0)
        assertEquals(2f, manager.playSpeed.value)
        assertEquals(listOf(false, false, false, false, true), (0 until 5).map { rows.getChildAt(it).isSelected })
        advance(500)
        val position = manager.playTick.value!!.positionMs
        // At speed 2, 500 ms of looper time moves the tick by 1000 ms.
        advance(500)
        assertEquals(position + 1000, manager.playTick.value!!.positionMs)
    }

    @Test
    fun stopAndStartPauseAndResumeAndPauseReportsProgress() {
        // Started before the activity so that the progress report has a server to reach on the
        // local port.
        AppServer.start()
        start("room-replay.json")
        advance(4000)
        // Pausing and stopping the activity pauses play and freezes progress, and starting it
        // again plays on.
        controller.pause()
        controller.stop()
        val stopped = manager.playProgressInMs
        advance(1000)
        assertEquals(PlayStatus.Pause, manager.playStatus.value)
        assertEquals(stopped, manager.playProgressInMs)
        controller.start()
        assertEquals(PlayStatus.Play, manager.playStatus.value)
        // The report arrives on the server's threads, so this waits up to five seconds of wall
        // time, running the looper each round, until key 3001 shows up.
        val until = System.currentTimeMillis() + 5000
        while (RoomRoutes.progress[3001] == null && System.currentTimeMillis() < until) {
            advance(0)
            Thread.sleep(20)
        }
        // Progress arrives in seconds: the 4000 ms position and the 12000 ms duration are recorded
        // as 4 and 12.
        assertEquals(listOf(4, 12), RoomRoutes.progress[3001]!!.let { listOf(it.position, it.duration) })
        // A pause of the user's own outlasts stop and start.
        manager.pausePlay()
        controller.stop()
        controller.start()
        assertEquals(PlayStatus.Pause, manager.playStatus.value)
    }

    @Test
    fun liveRoomDrawsStrokesAsTheyCome() {
        start("room-live.json")
        assertEquals(listOf(0, 0, 0), pads())
        // Live strokes arrive by time: handwriting at 200 ms, a shape at 300 ms and a second
        // handwriting stroke by 600 ms, whose size is 10.
        advance(200)
        assertEquals(listOf(1, 0, 0), pads())
        advance(100)
        assertEquals(listOf(1, 1, 0), pads())
        advance(300)
        assertEquals(listOf(2, 1, 0), pads())
        assertEquals(10, activity.findViewById<HandwritingStrokePadView>(R.id.handwritingStrokePadView).strokes[1].size)
    }

    @Test
    fun hiddenStrokesAreKeptForTheirPage() {
        start("room-replay.json")
        val strokes = ViewModelProvider(activity).get(StrokeReplayViewModel::class.java)
        // With the current stroke hidden, the shape stroke due by 2000 ms is not drawn, yet the
        // view model keeps strokes for page 1 and has none for page 2, which has not been reached.
        strokes.setShouldShowCurrentStroke(false)
        advance(2000)
        assertEquals(listOf(1, 0, 0), pads())
        assertTrue(strokes.hasStrokes(1))
        assertFalse(strokes.hasStrokes(2))
    }

    @Test
    fun withoutReplayInfoTheControlsDoNothing() {
        // Built by hand with a RoomBundle whose third argument is null, so no replay info exists;
        // every control returns false and togglePlay leaves the status at Pause.
        val manager = ReplayEngineManager()
        manager.inject(object : RoomInterface<RoomBundle> {
            val bundle = RoomBundle(1, 2, null)
            override fun getRoom(): Any = BaseRoom()
            override fun getRoomInfo() = bundle
            override fun getRoomBundle() = bundle
        })
        manager.init()
        // Dispatchers.Unconfined runs launched coroutines at once on this thread, so engine setup
        // finishes before the assertions.
        manager.initEngine(CoroutineScope(Dispatchers.Unconfined), null)
        assertFalse(manager.resumePlay())
        assertFalse(manager.seekTo(0.5f))
        assertFalse(manager.seekTo(10L))
        assertFalse(manager.onDrag())
        assertFalse(manager.endProgress())
        manager.togglePlay()
        assertEquals(PlayStatus.Pause, manager.playStatus.value)
    }
}
