/*
 * Keeps the Application passed to init for code that has no Context at hand.
 */
package unnamed

import android.app.Application
import android.content.Context

/** The running application, set when it starts. */
object AppContextProvider {
    /**
     * Both getters throw UninitializedPropertyAccessException if they are called before init.
     */
    private lateinit var application: Application

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun get(): Context = application

    @JvmStatic
    fun getApplication(): Application = application
}
