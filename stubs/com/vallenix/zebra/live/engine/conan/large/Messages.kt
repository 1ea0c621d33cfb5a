// Stand-in for the live engine's large-class messages (com.vallenix.zebra.live.engine.conan.large).
package com.vallenix.zebra.live.engine.conan.large

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.PageState

/** The room's state on entering. */
class RoomInfo(val pageState: PageState?) : IUserData {
    override val type: Int get() = 130600
}

/** A snapshot of the room after a reconnect. */
class RoomSnapshot(val pageState: PageState?) : IUserData {
    override val type: Int get() = 130601
}

/** The teacher of the room. */
class TeacherInfo(val teacherId: Int) : IUserData {
    override val type: Int get() = 130602
}
