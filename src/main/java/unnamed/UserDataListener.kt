package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/** Takes the engine's user-data messages. */
interface UserDataListener {
    fun onUserData(userData: IUserData?)
}
