package unnamed

/** Where the app's server is: the base-URL setting. */
object ApiHost {
    val baseUrl: String
        get() = AppContextProvider.get().getString(R.string.app_server_base_url)
}
