/*
 * One shared instance builds a new ClientConfig on each call, reading the download URL from string
 * resources through the application context.
 */
package unnamed

/** The app's settings that ship with it (values/strings_dialogs.xml). */
class ConfigManager private constructor() {
    fun getClientConfig(): ClientConfig = ClientConfig(AppContextProvider.get().getString(R.string.pc_download_url))

    companion object {
        private val INSTANCE = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE
    }
}

data class ClientConfig(val pcDownloadUrl: String)
