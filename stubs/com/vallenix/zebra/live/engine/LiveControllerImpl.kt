// Stand-in for the live engine's controller of a live class (com.vallenix.zebra.live.engine): it
// pushes the room's messages to the room in order, one every PUSH_INTERVAL_MS on the main thread,
// as the live server would, and keeps whose audio plays. It has no microphone: its level is 0.
package com.vallenix.zebra.live.engine

import android.os.Handler
import android.os.Looper
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import unnamed.RoomInterface
import unnamed.TeacherAudioController

class LiveControllerImpl(private val roomInterface: RoomInterface<*>) : TeacherAudioController {
    private val handler = Handler(Looper.getMainLooper())
    val audibleTeachers: MutableSet<Int> = HashSet()

    fun connect(messages: List<IUserData>) {
        messages.forEachIndexed { index, data ->
            handler.postDelayed({ (roomInterface.room as BaseRoom).onUserData(data) }, PUSH_INTERVAL_MS * (index + 1))
        }
    }

    fun disconnect() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun enableTeacherAudio(teacherId: Int) {
        audibleTeachers.add(teacherId)
    }

    override fun disableTeacherAudio(teacherId: Int) {
        audibleTeachers.remove(teacherId)
    }

    override fun getMicLevel(): Int = 0

    companion object {
        const val PUSH_INTERVAL_MS = 100L
    }
}
