package unnamed

import android.app.Application

/** The app context under its other name (see AppContextProvider), with the app's error types. */
object AppContext {
    @JvmStatic
    fun getApplication(): Application = AppContextProvider.getApplication()

    enum class ErrorType { unknown }
}
