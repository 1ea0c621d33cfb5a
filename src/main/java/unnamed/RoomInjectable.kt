package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/** A view model that the start injects the room into and hands the engine's messages. */
interface RoomInjectable {
    fun <T : RoomModel> inject(roomInterface: RoomInterface<T>)

    fun <T : RoomModel> getRoomInterface(): RoomInterface<T>

    fun onUserData(data: IUserData?)

    fun onLiveEngineCtrlReady(liveEngineCtrl: TeacherAudioController) {
    }
}
