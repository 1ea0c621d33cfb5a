package unnamed

/** The app's error types. */
object AppContext {
    enum class ErrorType { unknown }
}
