/*
 * Holds one process-wide ClientState that describes the user, the device and the host app. It
 * publishes that state through two Observables: one carries the whole state and one carries only
 * the user id. An initialize function must run before setUserId or any read of the lateinit
 * fields, or those reads throw. The first initialize creates the Observables, and later calls post
 * the rebuilt state into the existing ones.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object ClientStateHolder {
    @JvmStatic
    lateinit var currentState: ClientState
    @JvmStatic
    lateinit var observable: Observable<ClientState>
    lateinit var userIdObservable: Observable<Int>

    var initialized = false

    /**
     * 初始化
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        context: Context,
        userId: Int,
        hostAppVersion: String,
        kePrefix: Int,
        extension: Map<String, String> = emptyMap()
    ) {
        val deviceId = getDeviceId(context).toString()
        initializeWithDeviceId(context, userId, deviceId, hostAppVersion, kePrefix, extension)
    }

    /**
     * 如果要自定义 device id 的话, 使用以下方法初始化
     */
    @JvmStatic
    @JvmOverloads
    fun initializeWithDeviceId(
        context: Context,
        userId: Int,
        deviceId: String,
        hostAppVersion: String,
        kePrefix: Int,
        extension: Map<String, String> = emptyMap()
    ) {
        // Reads the apphub:buildId meta-data entry. A missing package or key gives null, which is
        // stored as an empty release.
        val buildId = try {
            context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )?.metaData?.getString("apphub:buildId")
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        currentState = ClientState(
            userId = userId,
            deviceId = deviceId,
            kePrefix = kePrefix,
            osVersion = Build.VERSION.RELEASE,
            appVersion = hostAppVersion,
            model = Build.MODEL,
            manufacturer = Build.MANUFACTURER,
            extension = extension,
            release = buildId ?: ""
        )

        if (initialized) {
            observable.post(currentState)
            userIdObservable.post(currentState.userId)
        } else {
            observable = Observable(currentState)
            userIdObservable = Observable(currentState.userId)
            initialized = true
        }
    }


    /**
     * The lock only serializes setUserId calls with each other, because initialize is not
     * synchronized.
     */
    @JvmStatic
    @Synchronized
    fun setUserId(userId: Int) {
        // copy keeps every other field and replaces only userId.
        currentState = currentState.copy(userId = userId)
        observable.set(currentState)
        userIdObservable.set(currentState.userId)
    }
}
