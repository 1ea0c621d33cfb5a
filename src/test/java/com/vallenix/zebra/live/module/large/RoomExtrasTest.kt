package com.vallenix.zebra.live.module.large

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.vallenix.zebra.live.module.large.monitor.RoomMonitorViewModel
import com.vallenix.zebra.live.module.large.report.LiveReportViewModel
import com.vallenix.zebra.live.room.LiveRoomActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ReportReasonItem
import unnamed.ReportReasonType
import unnamed.StudentShowVO
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RoomExtrasTest {
    private val controllers = ArrayList<ActivityController<LiveRoomActivity>>()

    private fun startRoom(episodeId: Int): LiveRoomActivity {
        AppServer.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveRoomActivity::class.java)
            .putExtra(LiveRoomActivity.EXTRA_INPUT, """{"episodeId": $episodeId, "teacherId": 7, "messages": []}""")
        return Robolectric.buildActivity(LiveRoomActivity::class.java, intent).also { controllers.add(it) }.setup().get()
    }

    @After
    fun destroyRooms() = controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun logged(text: String) = ShadowLog.getLogs().filter { text in it.msg }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf()

    private fun clickText(root: View, text: String) = views(root).first { it is TextView && it.text == text }.performClick()

    @Test
    fun listedResourcesAreDownloadedIntoAppFiles() {
        startRoom(1001)
        val dir = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "resources")
        waitFor { File(dir, "quiz-answers.json").exists() }
        assertEquals("""{"pages": ["Warm-up", "Fractions", "Quiz"]}""", File(dir, "lesson-slides.json").readText())
        assertEquals(setOf("lesson-slides.json", "quiz-answers.json"), dir.list()!!.toSet()) // "whiteboard" has no file
    }

    @Test
    fun unknownEpisodeShowsErrorDialogWhoseOkRetriesAndCancelLeaves() {
        for (button in listOf("OK", "Cancel")) {
            val room = startRoom(9999)
            val dialog = { room.supportFragmentManager.findFragmentByTag("DownloadErrorDialog") as DialogFragment? }
            waitFor { dialog() != null }
            val fails = logged("getEpisodeFail").size
            val shown = dialog()!!
            clickText(shown.dialog!!.window!!.decorView, button)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(shown.isAdded)
            // The retry fails again and shows the dialog anew.
            if (button == "OK") waitFor { logged("getEpisodeFail").size == fails + 1 && dialog() != null } else {
                assertNull(dialog())
                assertTrue(room.isFinishing)
                assertEquals(0, shadowOf(room).resultCode)
            }
        }
    }

    @Test
    fun mobileDataShowsNoticeAndTakingItLeaves() {
        val room = startRoom(1001)
        val connectivity = room.getSystemService(ConnectivityManager::class.java)
        fun switchTo(transport: Int) {
            val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), caps) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        val notice = "You are on mobile data. Tap to leave the class"
        switchTo(NetworkCapabilities.TRANSPORT_WIFI)
        assertFalse(views(room.window.decorView).any { it is TextView && it.text == notice })
        switchTo(NetworkCapabilities.TRANSPORT_CELLULAR)
        clickText(room.window.decorView, notice)
        assertTrue(room.isFinishing)
        assertEquals(0, shadowOf(room).resultCode)
    }

    @Test
    fun monitorLogsVolumeSpeedsAndMicLevelsAsPerSecondAverages() {
        startRoom(1001)
        assertEquals(1, logged("当前音频输出音量").size)
        assertEquals(1, logged("网络上下行速度").size)
        Thread.sleep(1300) // the started loop samples every 200 ms; leaving the room logs what it has
        controllers.last().pause().stop().destroy()
        assertTrue(logged("micLevels=[0").isNotEmpty())

        // A minute is 300 samples; each second's five average rounded up, a missing level counting -1.
        val monitor = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(RoomMonitorViewModel::class.java)
        val sample = RoomMonitorViewModel::class.java.getDeclaredMethod("logSelfMicLevel", Integer::class.java).apply { isAccessible = true }
        listOf(null, 3, 3, 3, 3).forEach { sample.invoke(monitor, it) }
        repeat(59) { listOf(1, 2, 2, 2, 2).forEach { sample.invoke(monitor, it) } }
        assertEquals(1, logged("micLevels=[3" + ",2".repeat(59) + "]").size)
    }

    @Test
    fun reportKeepsOneReasonSelectedAndResetsWhenAStudentIsChosen() {
        val room = startRoom(1001)
        val report = room.viewModels.filterIsInstance<LiveReportViewModel>().single()
        var chosen: StudentShowVO? = null
        report.chooseStudentShowVO.onEach { chosen = it }.launchIn(room.lifecycleScope)
        report.chooseReason(ReportReasonItem(ReportReasonType.Porn, false))
        report.chooseReason(ReportReasonItem(ReportReasonType.Disturb, false))
        assertEquals(listOf(false, false, true), report.reportReason.value.map { it.selected })
        report.chooseUser(StudentShowVO(3, "Mia"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, false), report.reportReason.value.map { it.selected })
        assertEquals(StudentShowVO(3, "Mia"), chosen)
    }
}
