package unnamed

/** What a dialog hands back: how it ended and the data it ended with. */
data class DialogResult<T>(val status: ResultStatus, val data: T)

enum class ResultStatus { Success }

fun interface ResultListener<T> {
    fun onResult(result: DialogResult<T>)
}
